/*
 * Artist detail screen. It reads the artist id from its arguments, asks the presenter to load
 * info, tracks, albums and follow status, and renders the results through the ArtistView
 * callbacks. Scrolling fades the host toolbar's background and title in; the current alpha is kept
 * in a field so it can be reapplied on attach and on resume. Taps on tracks, albums, the follow
 * and share buttons, and action menus become presenter calls, EventBus playback events or new
 * fragments.
 */
package mm.com.sellel.a.screens.artist.impl;

import android.app.Activity;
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

import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

import mm.com.sellel.a.R;
import mm.com.sellel.a.common.adapters.AlbumAdapter;
import mm.com.sellel.a.common.events.EventDataSetChanged;
import mm.com.sellel.a.common.events.PlayMedia;
import mm.com.sellel.a.common.mvp.PresenterFragment;
import mm.com.sellel.a.model.Album;
import mm.com.sellel.a.model.Track;
import mm.com.sellel.a.screens.add_to_playlist.impl.AddToPlaylistFragment;
import mm.com.sellel.a.screens.album.impl.AlbumFragment;
import mm.com.sellel.a.screens.artist.ArtistPresenter;
import mm.com.sellel.a.screens.artist.ArtistView;
import mm.com.sellel.a.screens.artist.more.impl.ArtistMoreFragment;
import mm.com.sellel.a.screens.home.ContentType;
import mm.com.sellel.a.screens.main.impl.MainScreenToolbarHelper;
import mm.com.sellel.a.ui.view.AritstCategory;
import mm.com.sellel.a.ui.widget.ActionMenu;

import org.greenrobot.eventbus.EventBus;

public class ArtistFragment extends PresenterFragment<ArtistPresenter, ArtistView> implements ArtistView, AritstCategory.CategoryListener, AlbumAdapter.AlbumListener, ActionMenu.ActionMenuListener {

    public static final String TAG = "ArtistFragment";
    /**
     * The argument key has the same text as TAG; it only has to match between newInstance and
     * onViewCreated.
     */
    private final static String ARG_ID = "ArtistFragment";
    @BindView(R.id.iv_cover)
    ImageView ivCover;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.nestedScrollView)
    NestedScrollView nestedScrollView;
    @BindView(R.id.btn_follow)
    View btnFollow;
    @BindView(R.id.categoryTracks)
    AritstCategory categoryTracks;
    @BindView(R.id.categoryAlbums)
    AritstCategory categoryAlbums;
    /**
     * Artist id read in onViewCreated and reused for the follow, share, playback and more-screen
     * calls.
     */
    private String id;
    /**
     * Stays empty until setArtistInfo runs, so the toolbar title is blank before the info arrives.
     */
    private String title = "";
    private Track.Artist artist;
    /**
     * Last toolbar alpha, 0 to 255, which updateToolbar reapplies after attach or resume.
     */
    private int alpha;
    /**
     * Set only when the host implements MainScreenToolbarHelper and cleared in onDetach; while it
     * is null, every toolbar update is a no-op.
     */
    private MainScreenToolbarHelper mainScreenToolbarHelper;

    public ArtistFragment() {
    }

    /**
     * Stores the id in the arguments bundle, so it survives the fragment being recreated.
     */
    public static ArtistFragment newInstance(String id) {
        ArtistFragment fragment = new ArtistFragment();
        Bundle args = new Bundle();
        args.putString(ARG_ID, id);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Nullable
    @Override
    public View onCreateView(final LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable final Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_artist, null);
        ButterKnife.bind(this, view);

        // Must run after ButterKnife.bind, because it uses nestedScrollView and btnFollow.
        setListeners();

        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // getArguments() is used without a null check, which holds when the fragment is made
        // through newInstance.
        id = getArguments().getString(ARG_ID);
        // setArtistId runs first, so the presenter has the id before the four loads start; albums
        // are requested with 0 as the second argument.
        getPresenter().setArtistId(id);
        getPresenter().getArtistInfo(id);
        getPresenter().getArtistsTracks(id, 0);
        getPresenter().getArtistsAlbums(id, 0);
        getPresenter().checkFollowStatus(ContentType.ARTIST.toString(), id);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // On API 23 and up only this overload captures the helper; the Activity overload assigns
        // it only on older versions.
        if (context instanceof MainScreenToolbarHelper) {
            mainScreenToolbarHelper = (MainScreenToolbarHelper) context;
            updateToolbar();
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M && activity instanceof MainScreenToolbarHelper) {
            mainScreenToolbarHelper = (MainScreenToolbarHelper) activity;
            updateToolbar();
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
        mainScreenToolbarHelper = null;
    }

    /**
     * Resets the toolbar to DEFAULT mode and reapplies the stored alpha, so coming back to this
     * screen restores the scroll-based fade.
     */
    private void updateToolbar() {
        if (mainScreenToolbarHelper != null) {
            mainScreenToolbarHelper.setToolbarMode(MainScreenToolbarHelper.Mode.DEFAULT);
            setAlpha(alpha);
        }
    }

    /**
     * The alpha is stored only while a helper is attached; for example, 128 gives a
     * half-transparent dark grey background and a half-transparent white title.
     */
    public void setAlpha(int alpha) {
        if (mainScreenToolbarHelper != null) {
            this.alpha = alpha;
            mainScreenToolbarHelper.setToolbarBackground(
                    new ColorDrawable(Color.argb(alpha, 0x33, 0x33, 0x33)));
            setActionbarTextColor(Color.argb(alpha, 255, 255, 255));
        }
    }

    /**
     * The parameter is a full ARGB colour, not just an alpha, and one span applies it to the whole
     * title.
     */
    public void setActionbarTextColor(int alpha) {
        if (mainScreenToolbarHelper != null) {
            Spannable spannable = new SpannableString(title);
            spannable.setSpan(new ForegroundColorSpan(alpha),
                    0,
                    spannable.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            mainScreenToolbarHelper.setToolbarTitle(spannable);
        }
    }

    private void setListeners() {
        nestedScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(final NestedScrollView view, final int scrollX, final int scrollY, final int oldScrollX, final int oldScrollY) {
                // Clamps scrollY to 0 up to headerHeight; with a 200px header and scrollY 50 the
                // ratio is 0.25 and the alpha is 63, and any scroll past 200px gives 255.
                float max = getResources().getDimension(R.dimen.headerHeight);
                float ratio = Math.min(Math.max(scrollY, 0), max) / max;
                setAlpha((int) (255 * ratio));
            }
        });

        // The follow button stays disabled until setFollow reports the first status.
        btnFollow.setEnabled(false);
    }

    @Override
    public void setArtistInfo(Track.Artist artist) {
        this.artist = artist;
        // The title uses the artist's display name, while getMediaSourceName uses the English name
        // instead.
        title = artist.getNames().getName();
        tvName.setText(title);

        // Glide loads the image circle-cropped and shows the placeholder while loading and on
        // error; passing this fragment ties the request to its lifecycle.
        Glide.with(this)
                .load(artist.getImageUrl())
                .apply(new RequestOptions().circleCrop()
                        .placeholder(R.drawable.ic_placeholder)
                        .error(R.drawable.ic_placeholder))
                .into(ivCover);
    }

    @Override
    public void addTracks(int countTracks, List<Track> tracks) {
        // This fragment is passed twice, as both listener types it implements, so category events
        // come back to the methods below.
        categoryTracks.initArtistCategory(getActivity(), countTracks, tracks, ContentType.TRACK, this, this);
        categoryTracks.setName(getString(R.string.tracks_str));
    }

    @Override
    public void addAlbums(List<Album> albums) {
        // A null album list is shown with a count of 0.
        categoryAlbums.initArtistCategory(getActivity(), albums != null ? albums.size() : 0, albums, ContentType.ALBUM, this, this);
        categoryAlbums.setName(getString(R.string.albums));
    }

    @Override
    public void setFollow(boolean follow, boolean showToast) {
        // Enabled here because setListeners leaves the button disabled at the start.
        btnFollow.setEnabled(true);
        btnFollow.setSelected(follow);
        if (showToast) {
            showToast(getString(follow ? R.string.followed : R.string.unfollowed));
        }
    }

    @Override
    public void notifyDataSetChanged() {
        // Only the tracks category is refreshed; the albums are left unchanged.
        categoryTracks.notifyTracksDataSetChanged();
    }

    @Override
    public void setShuffleModeEnabled(boolean enabled) {

    }

    @Override
    public void onPlayStateChanged(boolean playWhenReady) {

    }

    @Override
    public void showError(String text) {
        Toast.makeText(getActivity(), text, Toast.LENGTH_SHORT).show();
    }

    @Override
    public String getMediaSourceName() {
        // Returns "artist: " followed by the English name, or just "artist" before the info has
        // loaded.
        return artist != null ? "Artist".toLowerCase() + ": " + artist.getNames().getEn() : "Artist".toLowerCase();
    }

    @Override
    protected ArtistView getBindView() {
        return this;
    }

    @OnClick(R.id.btn_follow)
    public void onFollow() {
        // The selected state mirrors the last reported follow status, so a click unfollows when
        // the button is selected and follows otherwise.
        if (btnFollow.isSelected()) {
            getPresenter().deleteFollow(ContentType.ARTIST.toString(), id);
        } else {
            getPresenter().putFollow(ContentType.ARTIST.toString(), id);
        }
    }

    @OnClick(R.id.btn_share)
    public void onShareArtist() {
        getPresenter().shareArtist(getActivity(), id, title);
    }

    @Override
    public void onTrack(List items, int position) {
        // Playback is requested through EventBus with the list, the tapped position, the artist
        // id, the source name and the presenter's track loader.
        EventBus.getDefault().post(new PlayMedia(items, position, id, getMediaSourceName(), getPresenter().getTrackLoader()));
    }

    @Override
    public void addToPlaylist(String id) {
        openFragment(AddToPlaylistFragment.newInstance(id), getString(R.string.add_to_playlist));
    }

    @Override
    public void onActionList(Object objectMedia) {
        // The menu hides its go-to-artist entry; the chosen actions come back through the
        // ActionMenuListener methods below.
        new ActionMenu(getActivity(), objectMedia)
                .setActionMenuListener(this)
                .hideGoToArtist()
                .show();
    }

    @Override
    public void onDownload(String id, String downloadUrl) {
        getPresenter().downloadTrack(id, downloadUrl);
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
        // Another artist opens as a new ArtistFragment with its own arguments, on top of this one.
        openFragment(ArtistFragment.newInstance(id), ArtistFragment.TAG);
    }

    @Override
    public void onAlbum(String id) {
        openFragment(AlbumFragment.newInstance(id), "AlbumFragment");
    }

    @Override
    public void onShare(String id, String title, String artistName, String image) {
        getPresenter().shareTrack(getActivity(), id, title, artistName, image);
    }

    @Override
    public void onMore(ContentType contentType) {
        // The more screen receives the artist id, the chosen content type as text and this
        // screen's source name.
        openFragment(ArtistMoreFragment.newInstance(id, contentType.toString(), getMediaSourceName()), "ArtistMoreFragment");
    }

    @Override
    public void notifyDataSetChanged(EventDataSetChanged event) {
        // Data-change events are passed on to the presenter instead of refreshing views here.
        getPresenter().notifyDataSetChanged();
    }

}
