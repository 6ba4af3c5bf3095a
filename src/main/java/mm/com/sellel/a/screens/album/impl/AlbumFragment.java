/*
 * Displays one album: a collapsing header with cover, title, artist and track count above a paged
 * track list, plus follow, share, add-all and download-all buttons. The album id travels in the
 * arguments under TAG. onCreateView hands it to the presenter, and onViewCreated then starts the
 * album, track, follow-status and view-count requests, whose results come back through the
 * AlbumView methods. Scrolling both loads further pages and slides the header up while fading in
 * the host toolbar's background and title. Track taps, row menus and action-menu choices are
 * passed on to the presenter or open other fragments.
 */
package mm.com.sellel.a.screens.album.impl;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

import mm.com.sellel.a.R;
import mm.com.sellel.a.common.events.EventDataSetChanged;
import mm.com.sellel.a.common.events.NetworkState;
import mm.com.sellel.a.common.events.PlayMedia;
import mm.com.sellel.a.common.mvp.PresenterFragment;
import mm.com.sellel.a.common.utils.EndlessRecyclerOnScrollListener;
import mm.com.sellel.a.logging.EventLogger;
import mm.com.sellel.a.model.Album;
import mm.com.sellel.a.screens.add_to_playlist.impl.AddToPlaylistFragment;
import mm.com.sellel.a.screens.album.AlbumPresenter;
import mm.com.sellel.a.screens.album.AlbumTrackAdapter;
import mm.com.sellel.a.screens.album.AlbumView;
import mm.com.sellel.a.screens.artist.impl.ArtistFragment;
import mm.com.sellel.a.screens.home.ContentType;
import mm.com.sellel.a.screens.main.impl.MainScreenToolbarHelper;
import mm.com.sellel.a.ui.view.Category;
import mm.com.sellel.a.ui.widget.ActionMenu;

import org.greenrobot.eventbus.EventBus;

public class AlbumFragment extends PresenterFragment<AlbumPresenter, AlbumView> implements AlbumView, Category.TrackListener, ActionMenu.ActionMenuListener {

    /**
     * Serves both as this fragment's tag and as the argument key holding the album id.
     */
    public static final String TAG = "AlbumFragment";
    @BindView(R.id.rv_items)
    RecyclerView recyclerView;
    @BindView(R.id.btn_download_all)
    View btnDownloadAll;
    @BindView(R.id.btn_follow)
    View btnFollow;
    @BindView(R.id.iv_cover)
    ImageView ivCover;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_artist)
    TextView tvArtist;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.view_header)
    View viewHeader;
    private AlbumTrackAdapter trackAdapter;
    private MainScreenToolbarHelper mainScreenToolbarHelper;

    private Album album;
    /**
     * Empty until setAlbumInfo runs, so the toolbar title is blank before album details arrive.
     */
    private String title = "";
    /**
     * Last toolbar alpha, 0 to 255; updateToolbar reapplies it.
     */
    private int alpha;
    /**
     * Running sum of vertical scroll deltas; it drives the header offset and the toolbar fade and
     * is saved with the instance state.
     */
    private int scrollY = 0;

    private String artistName = "";

    /**
     * The id goes into the arguments so that it is still there when the fragment is recreated;
     * every later use reads it back with getArguments().getString(TAG).
     */
    public static AlbumFragment newInstance(String albumId) {
        AlbumFragment albumFragment = new AlbumFragment();
        Bundle args = new Bundle();
        args.putString(TAG, albumId);
        albumFragment.setArguments(args);
        return albumFragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Only a host that implements MainScreenToolbarHelper gets its toolbar tinted; with any
        // other host the toolbar calls below do nothing.
        if (context instanceof MainScreenToolbarHelper) {
            mainScreenToolbarHelper = (MainScreenToolbarHelper) context;
            updateToolbar();
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Below API 23 this overload repeats the toolbar hookup; from 23 on it is left to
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
        updateToolbar();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // setAlpha and setActionbarTextColor both check this reference, so clearing it stops them
        // from touching a host the fragment has left.
        mainScreenToolbarHelper = null;
    }

    private void updateToolbar() {
        if (mainScreenToolbarHelper != null) {
            mainScreenToolbarHelper.setToolbarMode(MainScreenToolbarHelper.Mode.DEFAULT);
            // Restores this screen's fade level after the host toolbar is switched to its default
            // mode.
            setAlpha(alpha);
        }
    }

    /**
     * Tints the toolbar background grey (51,51,51) and the title white at the same alpha, so both
     * fade together. For example, alpha 128 gives a half-transparent bar and a half-transparent
     * title. When no host is attached, the value is not stored either.
     */
    public void setAlpha(int a) {
        if (mainScreenToolbarHelper != null) {
            this.alpha = a;
            mainScreenToolbarHelper.setToolbarBackground(new ColorDrawable(Color.argb(alpha, 51, 51, 51)));
            setActionbarTextColor(Color.argb(alpha, 255, 255, 255));
        }
    }

    public void setActionbarTextColor(int color) {
        if (mainScreenToolbarHelper != null) {
            Spannable text = new SpannableString(title);
            // One span colours the whole title; before album info arrives the title is empty and
            // the span covers nothing.
            text.setSpan(new ForegroundColorSpan(color), 0, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            mainScreenToolbarHelper.setToolbarTitle(text);
        }
    }

    private void initRecyclerView() {
        // The adapter reads the list returned by getTracks; notifyDataSetChanged later redraws
        // rows from that same list.
        trackAdapter = new AlbumTrackAdapter(getPresenter().getTracks(), this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(trackAdapter);
        // Follow stays disabled until setFollow reports the real status, so a tap cannot act on
        // the default unselected state.
        btnFollow.setEnabled(false);
    }

    private void setListeners() {
        // The cast relies on initRecyclerView having set a LinearLayoutManager, so setListeners
        // has to run after it.
        recyclerView.addOnScrollListener(new EndlessRecyclerOnScrollListener((LinearLayoutManager) recyclerView.getLayoutManager()) {
            @Override
            public void onLoadMore(int current_page) {
                // Each load-more asks the presenter for more tracks; the page number passed in is
                // not used.
                getPresenter().requestTracks();
            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                scrollY += dy;
                float topFull = getResources().getDimension(R.dimen.headerHeight);
                // Clamps the offset to 0..headerHeight. For example, with headerHeight 200px and
                // scrollY 50 the header moves up 50 and alpha is (50/200)*255 = 63; scrollY 300
                // clamps to 200 and gives alpha 255.
                float scrollTranslation = Math.min(Math.max(scrollY, 0), topFull);
                viewHeader.setTranslationY(-scrollTranslation);
                int alpha = (int) ((scrollTranslation / topFull) * 255);
                setAlpha(alpha);
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A retained instance keeps fields such as scrollY, title and album across configuration
        // changes while the view is rebuilt.
        setRetainInstance(true);
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Inflated without a parent, so layout params on the XML root are not applied.
        View view = inflater.inflate(R.layout.fragment_album, null);
        ButterKnife.bind(this, view);
        // setId runs before any request below and before onViewCreated, so the presenter already
        // has the album id when fetching starts.
        getPresenter().setId(getArguments().getString(TAG));
        initRecyclerView();
        setListeners();
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // These calls need the bound views and the id set in onCreateView, which is why they wait
        // until the view exists.
        getPresenter().initDownloadAllBtn(btnDownloadAll);
        getPresenter().getAlbum();
        getPresenter().requestTracks();
        getPresenter().checkFollowStatus(ContentType.ALBUM.toString());
        getPresenter().getAlbumTrackViewCount();
    }

    @Override
    protected AlbumView getBindView() {
        return this;
    }

    @Override
    public void setAlbumInfo(Album album) {
        this.album = album;
        // title feeds both the header text and the toolbar span, but the toolbar shows it only on
        // the next setAlpha call, for example on the next scroll or resume.
        title = album.getTitle().getName();
        tvName.setText(title);
        artistName = album.getArtistName().getName();
        tvArtist.setText(album.getArtistName().getName());
        // Joins the localized track-count string with the album label in parentheses, in the form
        // "<count text> (<label>)".
        tvCount.setText(String.format("%s (%s)", getString(R.string.tracks, album.getTracks() + ""), album.getLabel()));
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .placeholder(R.drawable.ic_placeholder)
                .error(R.drawable.ic_placeholder);
        // The placeholder shows while the cover loads and stays if loading fails.
        Glide.with(ivCover)
                .load(album.getImageUrl())
                .apply(options)
                .into(ivCover);
    }

    @Override
    public void notifyDataSetChanged() {
        trackAdapter.notifyDataSetChanged();
    }

    @Override
    public void setFollow(boolean isFollow, boolean canShowMessage) {
        // This is the only place the follow button is enabled again after initRecyclerView
        // disabled it.
        btnFollow.setEnabled(true);
        // The selected state mirrors following and decides in onFollow whether the next tap
        // unfollows or follows.
        btnFollow.setSelected(isFollow);
        if (canShowMessage) {
            showToast(getString(isFollow ? R.string.followed : R.string.unfollowed));
        }
    }

    @Override
    public void showError(String s) {
        Toast.makeText(getActivity(), s, Toast.LENGTH_SHORT).show();
    }

    @Override
    public String getMediaSourceName() {
        // Before album info loads the label is just "album"; afterwards the English title is
        // appended, as in "album: <English title>".
        return album != null ? "Album".toLowerCase() + ": " + album.getTitle().getEn() : "Album".toLowerCase();
    }

    @OnClick(R.id.btn_follow)
    public void onFollow() {
        if (btnFollow.isSelected()) {
            getPresenter().deleteFollow(ContentType.ALBUM.toString());
        } else {
            getPresenter().putFollow(ContentType.ALBUM.toString());
        }
    }

    @OnClick(R.id.btn_share)
    public void onShareAlbum() {
        // artistName and title stay empty until setAlbumInfo has run, so an early share sends
        // empty values.
        getPresenter().shareAlbum(getActivity(), getArguments().getString(TAG), artistName, title);
    }

    @OnClick(R.id.btn_add_all)
    public void onAddAll() {
        // Does nothing while no tracks are loaded.
        if (getPresenter().getTracks().size() > 0) {
            // Opens the add-to-playlist screen with every loaded track and the album name
            // currently shown in the header.
            openFragment(AddToPlaylistFragment.newInstance(getPresenter().getTracks(), tvName.getText().toString()),
                    getString(R.string.add_to_playlist));
        }
    }

    @OnClick(R.id.btn_download_all)
    public void onDownloadAll() {
        if (getPresenter().getTracks().size() > 0) {
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            builder.setMessage(getString(R.string.download_all));
            // The cancel button has no listener and only dismisses the dialog.
            builder.setNegativeButton(getString(R.string.cancel), null);
            builder.setPositiveButton(getString(R.string.ok), (dialog, which) -> {
                // Downloading and logging happen only after the user confirms; the log entry
                // records title, artist, current connectivity and album id.
                getPresenter().downloadAllTracks(getPresenter().getTracks());

                EventLogger.getInstance().logDownloadAlbum(title,
                        tvArtist.getText().toString(),
                        new NetworkState(NetworkState.getConnectivityStatus(getActivity())),
                        getArguments().getString(TAG));
            });
            builder.show();
        }
    }

    @Override
    public void onTrack(List objects, int position) {
        // Posts the list and tapped index on the event bus with the album id, the source label and
        // the presenter's loader, then records the album as recently played.
        EventBus.getDefault().post(new PlayMedia(objects, position, getArguments().getString(TAG), getMediaSourceName(), getPresenter().getLoader()));
        getPresenter().insertRecentlyPlayed();
    }

    @Override
    public void addToPlaylist(String id) {
        openFragment(AddToPlaylistFragment.newInstance(id), getString(R.string.add_to_playlist));
    }

    @Override
    public void onActionList(Object item) {
        ActionMenu actionMenu = new ActionMenu(getActivity(), item);
        actionMenu.setActionMenuListener(this)
                .hideGoToAlbum()
                .show();
    }

    @Override
    public void onDownload(String id, String url) {
        getPresenter().downloadTrack(id, url);
    }

    @Override
    public void onCancelDownload(String id) {
        getPresenter().cancelDownload(id);
    }

    @Override
    public void onRemoveTrack(String id) {
        getPresenter().removeTrack(id);
    }

    @Override
    public void onArtist(String id) {
        openFragment(ArtistFragment.newInstance(id), "ArtistFragment");
    }

    /**
     * Left empty; the menu opened from onActionList hides its go-to-album entry.
     */
    @Override
    public void onAlbum(String id) {

    }

    /**
     * Playback state changes need no response on this screen.
     */
    @Override
    public void onPlayStateChanged(boolean isPlaying) {

    }

    @Override
    public void setShuffleModeEnabled(boolean isShuffleModeEnabled) {

    }

    @Override
    public void onShare(String id, String title, String artist, String album) {
        getPresenter().shareTrack(getActivity(), id, title, artist, album);
    }

    @Override
    public void notifyDataSetChanged(EventDataSetChanged event) {
        // The refresh is routed through the presenter rather than straight to the adapter.
        getPresenter().notifyDataSetChanged();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // scrollY is stored so that it can be read back in onViewStateRestored.
        if (outState != null) {
            outState.putInt("scrollY", scrollY);
        }
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        // The saved offset is taken only when the presenter already has tracks; otherwise scrollY
        // keeps its current value.
        if (savedInstanceState != null && !getPresenter().getTracks().isEmpty()) {
            scrollY = savedInstanceState.getInt("scrollY");
        }
    }
}
