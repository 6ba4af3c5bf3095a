/*
 * Fragment that shows a category's videos in a vertical list and opens a fullscreen player on tap.
 * onCreate moves the selected category from the activity's shared CategoryViewModel into the
 * presenter. onCreateView then binds the list and fills an adapter with the presenter's videos,
 * which relies on that earlier step. If the host activity implements MainScreenToolbarHelper, it
 * gets default toolbar mode and the title from the arguments on attach and on each resume.
 */
package mm.com.sellel.a.screens.video.impl;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import mm.com.sellel.a.R;
import mm.com.sellel.a.common.mvp.PresenterFragment;
import mm.com.sellel.a.model.VideoItem;
import mm.com.sellel.a.screens.categories.common.CategoryViewModel;
import mm.com.sellel.a.screens.main.impl.MainScreenToolbarHelper;
import mm.com.sellel.a.screens.video.VideosAdapter;
import mm.com.sellel.a.screens.video.VideosPresenter;
import mm.com.sellel.a.screens.video.VideosView;
import mm.com.sellel.a.screens.video.video_player.FullscreenVideoPlayerActivity;

public class VideosFragment extends PresenterFragment<VideosPresenter, VideosView> implements VideosView, VideosAdapter.OnVideoClickListener {
    /**
     * Argument key for the toolbar title that newInstance stores.
     */
    public static final String TITLE = "TITLE";

    /**
     * This prefix is stripped from an event link to leave the video id passed to the player.
     */
    public static final String VIDEO_LINK_PART = "https://www.youtube.com/watch?v=";

    private MainScreenToolbarHelper mainScreenToolbarHelper;

    /**
     * The arguments bundle survives fragment recreation, so the title is read from it rather than
     * kept in a field.
     */
    public static VideosFragment newInstance(String title) {
        Bundle bundle = new Bundle();
        bundle.putString(TITLE, title);
        VideosFragment fragment = new VideosFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The toolbar is set right away as well, so it is right before the first resume.
        if (context instanceof MainScreenToolbarHelper) {
            mainScreenToolbarHelper = (MainScreenToolbarHelper) context;
            updateToolbar();
        }
    }

    // Older platforms only deliver the Activity variant of onAttach
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The version check stops newer platforms from repeating the setup already done in
        // onAttach(Context).
        if (Build.VERSION.SDK_INT < 23) {
            if (activity instanceof MainScreenToolbarHelper) {
                mainScreenToolbarHelper = (MainScreenToolbarHelper) activity;
                updateToolbar();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reapplied on every resume so the shared toolbar shows this screen's mode and title each
        // time the fragment returns to the foreground.
        updateToolbar();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so the fragment keeps no reference to a detached activity; updateToolbar then
        // does nothing.
        mainScreenToolbarHelper = null;
    }

    private void updateToolbar() {
        if (mainScreenToolbarHelper != null) {
            mainScreenToolbarHelper.setToolbarMode(MainScreenToolbarHelper.Mode.DEFAULT);
            if (getArguments() != null) {
                mainScreenToolbarHelper.setToolbarTitle(getArguments().getString(TITLE));
            }
        }
    }

    @Override
    protected VideosView getBindView() {
        return this;
    }

    @BindView(R.id.rvVideos)
    RecyclerView rvVideos;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A retained instance keeps this fragment object and its presenter across configuration
        // changes, so onCreate does not run again on rotation.
        setRetainInstance(true);
        // The cast assumes the host is an AppCompatActivity. The CategoryViewModel is scoped to
        // that activity, so this reads the data set on the instance other fragments of the same
        // activity share.
        presenter.setCategory(ViewModelProviders
                .of(((AppCompatActivity) getActivity()))
                .get(CategoryViewModel.class).getData());
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_videos, null);
        ButterKnife.bind(this, view);
        initList();
        return view;
    }

    private void initList() {
        rvVideos.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        // The adapter keeps the presenter's list object itself, not a copy.
        rvVideos.setAdapter(new VideosAdapter(presenter.getVideos(), this));
    }

    @Override
    public void onVideoClick(VideoItem video) {
        Intent intent = new Intent(getActivity(), FullscreenVideoPlayerActivity.class);
        // Example: a link made of the prefix plus "abc123" becomes "abc123"; a link without the
        // prefix passes through unchanged.
        intent.putExtra("VIDEO_ID", video.getEventLink().replace(VIDEO_LINK_PART, ""));
        // The player gets the English name, while the list rows show the localized name.
        intent.putExtra("VIDEO_TITLE", video.getNames().getEn());
        startActivity(intent);
    }
}
