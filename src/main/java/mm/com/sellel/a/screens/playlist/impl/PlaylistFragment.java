/*
 * Shows one playlist screen: a collapsing header with the cover, name, track count and follower or
 * privacy info, above a track list. The type argument decides the data path: PUBLIC playlists load
 * their info, follow state and follower count through the presenter, and LOCAL ones load stored
 * info, hide follow and add-all, and gain a public/private switch plus a more-actions menu. The
 * presenter pushes results back through the PlaylistView callbacks, and the fragment forwards user
 * actions from the adapter, the action menus and the buttons to it. Scrolling the list drives the
 * header offset and the host toolbar's fade through the shared scrollY and alpha fields.
 */
package mm.com.sellel.a.screens.playlist.impl;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.InputType;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.SwitchCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

import mm.com.sellel.a.R;
import mm.com.sellel.a.common.events.EventDataSetChanged;
import mm.com.sellel.a.common.events.NetworkState;
import mm.com.sellel.a.common.events.PlayMedia;
import mm.com.sellel.a.common.mvp.PresenterFragment;
import mm.com.sellel.a.common.utils.ListMode;
import mm.com.sellel.a.common.utils.PlaylistType;
import mm.com.sellel.a.common.utils.UserManager;
import mm.com.sellel.a.logging.EventLogger;
import mm.com.sellel.a.model.PlayList;
import mm.com.sellel.a.model.Track;
import mm.com.sellel.a.model.realm.RealmPlaylist;
import mm.com.sellel.a.screens.add_to_playlist.impl.AddToPlaylistFragment;
import mm.com.sellel.a.screens.album.impl.AlbumFragment;
import mm.com.sellel.a.screens.artist.impl.ArtistFragment;
import mm.com.sellel.a.screens.home.ContentType;
import mm.com.sellel.a.screens.library.edit_tracks.impl.EditTracksFragment;
import mm.com.sellel.a.screens.main.impl.MainScreenToolbarHelper;
import mm.com.sellel.a.screens.more.preferences.PreferencesController;
import mm.com.sellel.a.screens.playlist.PlaylistPresenter;
import mm.com.sellel.a.screens.playlist.PlaylistTracksAdapter;
import mm.com.sellel.a.screens.playlist.PlaylistView;
import mm.com.sellel.a.ui.widget.ActionMenu;
import mm.com.sellel.a.ui.widget.PlaylistActionMenu;

import org.greenrobot.eventbus.EventBus;

/**
 * Serves as its own PlaylistView and as the listener for the track adapter and both action menus,
 * so every callback here runs on this one instance.
 */
public class PlaylistFragment extends PresenterFragment<PlaylistPresenter, PlaylistView>
        implements PlaylistView, PlaylistTracksAdapter.Listener, ActionMenu.ActionMenuListener, PlaylistActionMenu.ActionMenuListener {

    public static final String TAG = "PlaylistFragment";
    public static final String TYPE = "type";

    @BindView(R.id.bg_top_panel)
    View bgTopPanel;
    @BindView(R.id.topPanel)
    View topPanel;
    @BindView(R.id.view_header)
    View viewHeader;
    @BindView(R.id.divider)
    View divider;
    @BindView(R.id.rv_items)
    RecyclerView recyclerView;
    @BindView(R.id.btn_add_all)
    View btnAddAll;
    @BindView(R.id.btn_download_all)
    View btnDownloadAll;
    @BindView(R.id.btn_follow)
    View btnFollow;
    @BindView(R.id.shuffle)
    View shuffleView;
    @BindView(R.id.iv_cover)
    ImageView ivCover;
    @BindView(R.id.iv_followers)
    ImageView ivFollowers;
    @BindView(R.id.tv_by_name)
    TextView tvByName;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.tv_count_followers)
    TextView tvCountFollowers;
    @BindView(R.id.play_stop)
    View playStop;
    @BindView(R.id.switchCompat)
    SwitchCompat switchSetToPublic;

    /**
     * Running sum of vertical scroll deltas, not a value read back from the RecyclerView. It is
     * reset only by onEdit and restored from saved state.
     */
    private int scrollY = 0;
    private String id;
    private PlaylistTracksAdapter trackAdapter;
    private PlaylistType type;
    private MainScreenToolbarHelper mainScreenToolbarHelper;
    /**
     * The playlist name once loaded; the toolbar title, share text, media source name and rename
     * default all read it, so it stays empty until info arrives.
     */
    private String title = "";

    /**
     * The playlist id is stored under the TAG key, and onCreateView reads it back from there along
     * with the type.
     */
    public static PlaylistFragment newInstance(String id, PlaylistType type) {
        PlaylistFragment fragment = new PlaylistFragment();
        Bundle args = new Bundle();
        args.putString(PlaylistFragment.TAG, id);
        args.putSerializable(TYPE, type);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Picks up the host's toolbar helper only if the context implements it; otherwise every
     * toolbar update below is skipped.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof MainScreenToolbarHelper) {
            mainScreenToolbarHelper = (MainScreenToolbarHelper) context;
            updateToolbar();
        }
    }

    /**
     * The SDK check means this overload sets the helper only below API 23; on 23 and above only
     * the Context overload does.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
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
        mainScreenToolbarHelper = null;
    }

    /**
     * Re-applies the last stored alpha, so returning to the screen restores the toolbar fade that
     * matches the current scroll.
     */
    private void updateToolbar() {
        if (mainScreenToolbarHelper != null) {
            mainScreenToolbarHelper.setToolbarMode(MainScreenToolbarHelper.Mode.DEFAULT);
            setAlpha(alpha);
        }
    }

    /**
     * Last toolbar alpha, 0 to 255, kept so updateToolbar can replay it.
     */
    private int alpha;

    /**
     * The toolbar background is dark grey and the title white, both with the same alpha, so the
     * title fades in together with the bar. The value is stored only while a helper is attached.
     */
    public void setAlpha(int alpha) {
        if (mainScreenToolbarHelper != null) {
            this.alpha = alpha;
            mainScreenToolbarHelper.setToolbarBackground(new ColorDrawable(Color.argb(alpha, 51, 51, 51)));
            setActionbarTextColor(Color.argb(alpha, 255, 255, 255));
        }
    }

    /**
     * Colors the whole title with one span covering index 0 to its length; with an empty title the
     * span is empty.
     */
    public void setActionbarTextColor(int textColor) {
        if (mainScreenToolbarHelper != null) {
            String title = this.title;
            Spannable spannable = new SpannableString(title);
            spannable.setSpan(new ForegroundColorSpan(textColor),
                    0, spannable.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            mainScreenToolbarHelper.setToolbarTitle(spannable);
        }
    }

    @Override
    protected PlaylistView getBindView() {
        return this;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Retaining the instance keeps the fields and the presenter across configuration changes,
        // while the view is rebuilt each time.
        setRetainInstance(true);
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_playlist, null);
        ButterKnife.bind(this, view);
        // The type and id must be set on the presenter before onConnected and initRecyclerView,
        // because initRecyclerView picks its data source by type.
        type = (PlaylistType) getArguments().getSerializable(TYPE);
        id = getArguments().getString(PlaylistFragment.TAG);
        getPresenter().setId(id);
        getPresenter().setType(type);
        getPresenter().onConnected(getActivity());
        // The adapter starts with the data available now and is rebuilt or notified when the
        // playlist info callbacks arrive.
        initRecyclerView("");
        setListeners();
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after ButterKnife binding, so btnDownloadAll is already set when the presenter
        // configures it.
        getPresenter().initDownloadAllBtn(btnDownloadAll);
        // PUBLIC fetches remote info, follow state and follower count; any other type reads stored
        // info and hides the follow and add-all buttons, which apply only to public playlists.
        if(type.equals(PlaylistType.PUBLIC)) {
            getPresenter().getPlaylistInfo();
            getPresenter().checkFollowStatus(ContentType.PLAYLIST.toString());
            getPresenter().getNumberOfFollowers();
        } else {
            getPresenter().getLocalPlaylistInfo();
            btnFollow.setVisibility(View.GONE);
            btnAddAll.setVisibility(View.GONE);
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.playlist, menu);
        MenuItem menuItem = menu.findItem(R.id.action_more);
        MenuItem menuShare = menu.findItem(R.id.action_share);
        // Only local playlists get the more-actions menu, and it is disabled in offline mode; only
        // public ones get share.
        menuItem.setVisible(type.equals(PlaylistType.LOCAL));
        menuItem.setEnabled(!PreferencesController.getInstance().isOfflineMode());
        menuShare.setVisible(type.equals(PlaylistType.PUBLIC));
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_more:
                new PlaylistActionMenu(getActivity())
                        .setActionMenuListener(this)
                        .show();
                return true;
            case R.id.action_share:
                getPresenter().sharePlaylist(getActivity(), id, title);
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * PUBLIC lists come from the presenter's tracks, and others from getData with the given items
     * value. The follow button is disabled again each time, until setFollow reports the status.
     */
    private void initRecyclerView(String title) {
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        List<Track> list = type.equals(PlaylistType.PUBLIC)
                ? getPresenter().getTracks()
                : getPresenter().getData(title);
        trackAdapter = new PlaylistTracksAdapter(list, ListMode.List, this);
        recyclerView.setAdapter(trackAdapter);
        btnFollow.setEnabled(false);
    }

    private void setListeners() {
        // Collapse the header and fade in the toolbar background as the list scrolls
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Example with a header height of 200px: after scrolling 50px, num is 50 and b is
                // 0.25, so the header moves up 50px, the top panel background gets alpha 0.25, the
                // divider 0.75, and the toolbar alpha becomes 63.
                scrollY = scrollY + dy;
                float maxDist = getResources().getDimension(R.dimen.headerPlaylistHeight);
                // Clamps to 0..maxDist, so overscroll below zero or scrolling past the header
                // leaves the header fully shown or fully collapsed.
                float num = Math.min(Math.max(scrollY, 0), maxDist);
                float b = num / maxDist;
                viewHeader.setTranslationY(-num);
                topPanel.setTranslationY(-num);
                bgTopPanel.setAlpha(b);
                divider.setAlpha(1 - b);
                setAlpha((int) (255 * b));
            }
        });

        // Reacts only while the switch is enabled. The switch stays disabled until
        // updatePlaylistPrivacy enables it, so its own setChecked calls there do not send
        // requests.
        switchSetToPublic.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (switchSetToPublic.isEnabled()) {
                    // Only playlists with at least 10 tracks may change privacy. The switch is
                    // disabled until the presenter answers through updatePlaylistPrivacy.
                    if (getPresenter().getRealmPlaylist().getTotalTrack() >= 10) {
                        getPresenter().updatePlaylistPrivacy(isChecked);
                        switchSetToPublic.setEnabled(false);
                    } else {
                        switchSetToPublic.setChecked(!isChecked);
                        Toast.makeText(getActivity(), getString(R.string.only_playlist_with_10_tracks), Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
        // Both controls stay disabled until the presenter reports follow status or privacy state.
        btnFollow.setEnabled(false);
        switchSetToPublic.setEnabled(false);
    }

    @Override
    public void setPlaylistInfo(PlayList playlist) {
        // Hands the playlist items to the presenter's getTracks before filling in the header.
        getPresenter().getTracks(playlist.getItems());
        title = playlist.getName();
        tvName.setText(title);
        tvCount.setText(getString(R.string.tracks, ""+playlist.getTotalTrack()));
        tvByName.setVisibility(View.GONE);
        loadCover(playlist.getCoverArtURL());
    }

    @Override
    public void setLocalPlaylistInfo(RealmPlaylist realmPlaylist) {
        // For local playlists the adapter is recreated with data from the stored items value.
        initRecyclerView(realmPlaylist.getItems());
        title = realmPlaylist.getName();
        tvName.setText(title);
        tvByName.setVisibility(View.GONE);
        tvCount.setText(getString(R.string.tracks, ""+realmPlaylist.getTotalTrack()));
        switchSetToPublic.setVisibility(View.VISIBLE);
        // Shared "Y" means public; any other value shows the private state.
        updatePlaylistPrivacy(realmPlaylist.getShared().equals("Y") ? true : false, realmPlaylist);
        loadCover(realmPlaylist.getCoverArtURL());
    }

    private void loadCover(String url) {
        // Shows the placeholder while loading and also when the load fails, including a null or
        // bad URL.
        Glide.with(ivCover).load(url).apply(new RequestOptions()
                .centerCrop()
                .placeholder(R.drawable.ic_placeholder)
                .error(R.drawable.ic_placeholder)).into(ivCover);
    }

    @Override
    public void notifyDataSetChanged() {
        trackAdapter.notifyDataSetChanged();
    }

    @Override
    public void setNumberOfFollowers(int count) {
        tvCountFollowers.setText(getString(R.string.numberOfFollowers, count));
        ivFollowers.setImageResource(R.drawable.ic_heart);
    }

    @Override
    public void setFollow(boolean isFollow, boolean isRunnable) {
        btnFollow.setEnabled(true);
        btnFollow.setSelected(isFollow);
        if (isRunnable) {
            showToast(isFollow ? getString(R.string.followed) : getString(R.string.unfollowed));
        }
    }

    @Override
    public void onPlayStateChanged(boolean isPlaying) {
        // Updates the play button only when the player's current playlist is this one, so playback
        // of another list does not change it.
        if (id.equals(getPresenter().getCurrentPlaylistId())) {
            playStop.setSelected(isPlaying);
        }
    }

    @Override
    public void setShuffleModeEnabled(boolean isEnabled) {
        shuffleView.setSelected(isEnabled);
    }

    @Override
    public void updatePlaylistPrivacy(boolean isRunnable, RealmPlaylist realmPlaylist) {
        // True means public: follower count in the primary color with a heart. False shows a red
        // private label and lock icon.
        if(isRunnable) {
            switchSetToPublic.setChecked(true);
            tvCountFollowers.setTextColor(ContextCompat.getColor(getActivity(), R.color.textColorPrimary));
            tvCountFollowers.setText(getString(R.string.followers, realmPlaylist.getNumberOfSubscribers()));
            ivFollowers.setImageResource(R.drawable.ic_heart);
            ivFollowers.setColorFilter(ContextCompat.getColor(getActivity(), R.color.textColorPrimary));
        } else {
            switchSetToPublic.setChecked(false);
            tvCountFollowers.setTextColor(Color.RED);
            tvCountFollowers.setText(getString(R.string.private_str));
            ivFollowers.setImageResource(R.drawable.ic_lock);
            ivFollowers.setColorFilter(Color.RED);
        }
        // Enabling happens after setChecked, so the listener ignores the programmatic change. In
        // offline mode the switch stays disabled.
        switchSetToPublic.setEnabled(!PreferencesController.getInstance().isOfflineMode());
        // Free-plan users' download button is left as initDownloadAllBtn set it; others get it
        // enabled unless offline.
        if(!UserManager.getInstance().isFreePlan()) {
            btnDownloadAll.setEnabled(!PreferencesController.getInstance().isOfflineMode());
        }
    }

    @Override
    public void onPlaylistRemoved() {
        // Guards against the presenter answering after the fragment has left its activity.
        if (isAdded()) {
            getActivity().onBackPressed();
        }
    }

    @Override
    public void setPlaylistName(String name) {
        tvName.setText(name);
        title = name;
    }

    @Override
    public void showError(String message) {
        Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public String getMediaSourceName() {
        // Yields "playlist: " followed by the title, for example "playlist: Road Trip".
        return "Playlist".toLowerCase()+": "+title;
    }

    @Override
    public void onTrack(List list, int index) {
        // Playback starts through an EventBus PlayMedia event carrying the list, the tapped index,
        // this playlist id and the source name; the presenter then records the playlist as
        // recently played.
        EventBus.getDefault().post(new PlayMedia(list, index, id, getMediaSourceName()));
        getPresenter().insertRecentlyPlayed();
    }

    @Override
    public void addToPlaylist(String id) {
        openFragment(AddToPlaylistFragment.newInstance(id), getString(R.string.add_to_playlist));
    }

    @Override
    public void onActionList(Object object) {
        new ActionMenu(getActivity(), object)
                .setActionMenuListener(this)
                .show();
    }

    @OnClick(R.id.btn_follow)
    public void onFollow() {
        // The selected state mirrors the follow status from setFollow, so a selected button
        // unfollows and an unselected one follows.
        if (btnFollow.isSelected()) {
            getPresenter().deleteFollow(ContentType.PLAYLIST.toString());
        } else {
            getPresenter().putFollow(ContentType.PLAYLIST.toString());
        }
    }

    @OnClick(R.id.play_stop)
    public void onPlayAllClick(View view) {
        // Offline free-plan users cannot play, so the error is shown before any queue work.
        if(PreferencesController.getInstance().isOfflineMode() && UserManager.getInstance().isFreePlan()) {
            showError(getString(R.string.track_only_available_premium));
            return;
        }

        // Nothing happens for an empty list. Otherwise a queue is made if needed, then play or
        // pause is sent based on the button state, and the selection is flipped.
        if(trackAdapter != null && trackAdapter.getItemCount() > 0) {
            playIsQueueEmpty();
            // Selected means playing, so a selected button sends pause.
            if (view.isSelected()) {
                getPresenter().getMediaControllerCompat().getTransportControls().pause();
            } else {
                getPresenter().getMediaControllerCompat().getTransportControls().play();
            }
            changeSelected(view);
        }
    }

    @OnClick(R.id.shuffle)
    public void onShuffleClick() {
        shuffleView.setSelected(getPresenter().setShuffle());
    }

    /**
     * Posts a fresh queue starting at index 0 only when the player has no queue or is playing
     * another playlist; otherwise the existing queue is resumed or paused. A play is logged with
     * the title, id and current connectivity.
     */
    private void playIsQueueEmpty() {
        if (getPresenter().getMediaControllerCompat().getQueue() == null
                || !id.equals(getPresenter().getCurrentPlaylistId())) {
            if (type.equals(PlaylistType.PUBLIC)) {
                EventBus.getDefault().post(new PlayMedia(getPresenter().getTracks(), 0, id, getMediaSourceName()));
            } else {
                EventBus.getDefault().post(new PlayMedia(trackAdapter.getData(), 0, id, getMediaSourceName()));
            }
            getPresenter().insertRecentlyPlayed();

            EventLogger.getInstance().logPlaylistPlay(title, id, new NetworkState(NetworkState
                    .getConnectivityStatus(getActivity())));
        }
    }

    @OnClick(R.id.btn_add_all)
    public void onAddAll() {
        // getTrackList reads presenter tracks for PUBLIC and adapter data otherwise, so both the
        // null and empty cases are skipped.
        if (trackListIsNotEmpty()) {
            openFragment(AddToPlaylistFragment.newInstance(getTrackList(), tvName.getText().toString()),
                    getString(R.string.add_to_playlist));
        }
    }

    @OnClick(R.id.btn_download_all)
    public void onDownloadAll() {
        if (trackListIsNotEmpty()) {
            final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            builder.setMessage(getString(R.string.download_all));
            builder.setNegativeButton(getString(R.string.cancel), null);
            // The download starts only after the user confirms; cancel does nothing.
            builder.setPositiveButton(getString(R.string.ok), (dialog, which) -> getPresenter().downloadAllTracks(getTrackList()));
            builder.show();
        }
    }

    private void changeSelected(View view) {
        view.setSelected(!view.isSelected());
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

    @Override
    public void onAlbum(String id) {
        openFragment(AlbumFragment.newInstance(id), "AlbumFragment");
    }

    @Override
    public void onShare(String id, String title, String mFileName, String artists) {
        getPresenter().shareTrack(getActivity(), id, title, mFileName, artists);
    }

    @Override
    public void onRename() {
        // The input is prefilled with the current title and accepts 3 to 50 characters before save
        // is allowed; the new name goes to the presenter, which reports back through
        // setPlaylistName.
        new MaterialDialog.Builder(getActivity())
                .title(R.string.rename_playlist).content(R.string.enter_new_name)
                .inputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PERSON_NAME | InputType.TYPE_TEXT_FLAG_CAP_WORDS)
                .input(getString(R.string.name), title, new MaterialDialog.InputCallback() {
                    @Override
                    public void onInput(MaterialDialog dialog, CharSequence input) {
                        getPresenter().onRenamePlaylist(input.toString());
                    }
                }).inputRange(3, 50).positiveText(R.string.save).negativeText(R.string.update_cancel).show();
    }

    @Override
    public void onEdit() {
        // Scrolls to the top and zeroes scrollY, then opens the editor in a posted runnable, so
        // the fragment switch happens after the list has taken the scroll.
        recyclerView.scrollToPosition(0);
        scrollY = 0;
        recyclerView.post(new Runnable() {
            @Override
            public void run() {
                openFragment(EditTracksFragment.newInstance(id, title), "EditTracksFragment");
            }
        });
    }

    @Override
    public void onPlaylistShare() {
        getPresenter().sharePlaylist(getActivity(), id, title);
    }

    @Override
    public void onRemove() {
        new MaterialDialog.Builder(getActivity())
                .title(R.string.remove_playlist)
                .content(R.string.message_remove_playlist)
                .positiveText(android.R.string.ok)
                .negativeText(android.R.string.cancel)
                .onPositive((dialog, which) -> getPresenter().removePlaylist())
                .show();
    }

    @Override
    public void onRemoveAllTracks() {
        // Confirms only when the adapter holds tracks; on OK the adapter's list is passed to the
        // presenter's removeDownloadedTracks.
        if (trackAdapter != null && trackAdapter.getData() != null && trackAdapter.getData().size() > 0) {
            final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            builder.setMessage(getString(R.string.remove_all_songs));
            builder.setNegativeButton(getString(R.string.cancel), null);
            builder.setPositiveButton(getString(R.string.ok), (dialog, which) -> {
                getPresenter().removeDownloadedTracks(trackAdapter.getData());
            });
            builder.show();
        }
    }

    @Override
    public void notifyDataSetChanged(EventDataSetChanged event) {
        getPresenter().notifyDataSetChanged();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (outState != null) {
            // Saves the scroll sum so onViewStateRestored can restore it.
            outState.putInt("scrollY", scrollY);
        }
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        // A public playlist with no tracks loaded keeps scrollY as it is and ignores the saved
        // value.
        if (type.equals(PlaylistType.PUBLIC) && getPresenter().getTracks().isEmpty()) {
            return;
        }

        if (savedInstanceState != null) {
            this.scrollY = savedInstanceState.getInt("scrollY");
        }
    }

    private List<Track> getTrackList() {
        return type.equals(PlaylistType.PUBLIC)
                ? getPresenter().getTracks()
                : trackAdapter.getData();
    }

    private boolean trackListIsNotEmpty() {
        // Calls getTrackList twice; both calls return the same source for a given type.
        return getTrackList() != null && getTrackList().size() != 0;
    }
}
