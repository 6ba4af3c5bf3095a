/*
 * Shows a track's cover and its lyrics, moving the lyrics along with playback. newInstance puts
 * the lyrics URLs and the cover URI into the arguments. onCreateView binds the views, gives the
 * URLs to the presenter and loads the cover with Glide. The presenter later calls setLyrics or
 * showError, and position events from EventBus both move the lyric view and are saved in the
 * presenter, so a recreated view starts at the last known time.
 */
package mm.com.sellel.a.screens.player.lyrics.impl;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.io.ByteArrayInputStream;
import java.nio.charset.Charset;

import mm.com.sellel.a.R;
import mm.com.sellel.a.common.events.CurrentPosition;
import mm.com.sellel.a.common.mvp.PresenterFragment;
import mm.com.sellel.a.model.Track;
import mm.com.sellel.a.screens.player.lyrics.LyricsPresenter;
import mm.com.sellel.a.screens.player.lyrics.LyricsView;
import mm.com.sellel.a.ui.view.LyricView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LyricsFragment extends PresenterFragment<LyricsPresenter, LyricsView> implements LyricsView {

    public static final String TAG = "LyricsFragment";
    public static final String IMG = "cover";

    /**
     * uri must not be null because toString is called on it. The URLs are stored as a Serializable
     * and read back under the same TAG key.
     */
    public static LyricsFragment newInstance(Track.LyricsUrls urls, Uri uri) {
        LyricsFragment fragment = new LyricsFragment();
        Bundle args = new Bundle();
        args.putSerializable(TAG, urls);
        args.putString(IMG, uri.toString());
        fragment.setArguments(args);
        return fragment;
    }

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.iv_cover)
    ImageView ivCover;
    @BindView(R.id.lyric_view)
    LyricView lyricView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_lyrics, null);

        ButterKnife.bind(this, view);

        // Without this call, the presenter's updateView has no URL and loads nothing.
        getPresenter().setUrl((Track.LyricsUrls) getArguments().getSerializable(TAG));

        setCover(getArguments().getString(IMG));

        // The toolbar's navigation button goes through the activity's normal back handling.
        toolbar.setNavigationOnClickListener((v) -> getActivity().onBackPressed());

        return view;
    }

    private void setCover(String uri) {
        Glide.with(getActivity())
                .load(uri)
                .apply(new RequestOptions()
                        .centerCrop())
                .into(ivCover);
    }

    @Override
    public void setLyrics(String raw, boolean isLRC) {
        // The lyrics text is turned into UTF-8 bytes to feed the view's stream input. The saved
        // position is then applied, so the lyrics open at the current playback time instead of the
        // start.
        lyricView.setLyrics(new ByteArrayInputStream(raw.getBytes(Charset.forName("UTF-8"))), isLRC);
        lyricView.setCurrentTimeMillis(getPresenter().getCurrentPosition());
    }

    @Override
    public void showError(String s) {
        Toast.makeText(getActivity(), s, Toast.LENGTH_SHORT).show();
    }

    /**
     * Runs on the main thread because it touches views. It receives events only while the fragment
     * is registered with EventBus, and lyricView must already be bound.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void currentPosition(CurrentPosition position) {
        lyricView.setCurrentTimeMillis(position.getCurrent());
        // Saving the position lets a later setLyrics, after the view is recreated, jump to this
        // time.
        getPresenter().setCurrentPosition(position.getCurrent());
    }

    @Override
    protected LyricsView getBindView() {
        // The fragment is its own LyricsView.
        return this;
    }
}
