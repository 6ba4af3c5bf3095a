/*
 * Full-screen player that mirrors a media session through its presenter. The presenter pushes
 * metadata, the queue, progress, and button states in through the PlayerView callbacks. Taps and
 * seek-bar drags go back out through the presenter's MediaControllerCompat transport controls. The
 * queue is shown in a RecyclerView whose scrolling collapses the header and turns the large cover
 * and title into compact ones, and reaching the end asks the presenter for another page. Lyrics,
 * artist, album, and add-to-playlist screens are pushed as framework fragments on the back stack,
 * which changes how the options menu is built.
 */
package mm.com.sellel.a.screens.player.impl;

import android.app.AlertDialog;
import android.app.Fragment;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaControllerCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.List;

import mm.com.sellel.a.R;
import mm.com.sellel.a.common.events.BufferedPosition;
import mm.com.sellel.a.common.events.TokenExpired;
import mm.com.sellel.a.common.mvp.PresenterActivity;
import mm.com.sellel.a.common.utils.EndlessRecyclerOnScrollListener;
import mm.com.sellel.a.common.utils.UserManager;
import mm.com.sellel.a.screens.add_to_playlist.impl.AddToPlaylistFragment;
import mm.com.sellel.a.screens.album.impl.AlbumFragment;
import mm.com.sellel.a.screens.artist.impl.ArtistFragment;
import mm.com.sellel.a.screens.login.impl.LoginActivity;
import mm.com.sellel.a.screens.main.impl.MainScreenToolbarHelper;
import mm.com.sellel.a.screens.more.preferences.PreferencesController;
import mm.com.sellel.a.screens.player.PlayerAdapter;
import mm.com.sellel.a.screens.player.PlayerPresenter;
import mm.com.sellel.a.screens.player.PlayerView;
import mm.com.sellel.a.screens.player.lyrics.impl.LyricsFragment;
import mm.com.sellel.a.ui.view.Category;
import mm.com.sellel.a.ui.widget.ActionMenu;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PlayerActivity extends PresenterActivity<PlayerPresenter, PlayerView> implements PlayerView,
        SeekBar.OnSeekBarChangeListener, Category.TrackListener, ActionMenu.ActionMenuListener, MainScreenToolbarHelper {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.iv_cover)
    ImageView ivCover;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_artist)
    TextView tvArtist;
    @BindView(R.id.tv_duration)
    TextView tvDuration;
    @BindView(R.id.iv_play_pause)
    ImageView ivPlayPause;
    @BindView(R.id.iv_repeat)
    ImageView ivRepeat;
    @BindView(R.id.seek_bar)
    SeekBar seekBar;
    @BindView(R.id.tv_current_duration)
    TextView tvCurrentDuration;
    @BindView(R.id.view_header)
    View viewHeader;
    @BindView(R.id.rv_items)
    RecyclerView recyclerView;
    @BindView(R.id.view_bottom_control)
    View viewBottomControl;
    @BindView(R.id.iv_cover2)
    View ivCover2;
    @BindView(R.id.tv_name2)
    TextView tvName2;
    @BindView(R.id.view_name)
    View viewName;
    @BindView(R.id.view_name2)
    View viewName2;
    @BindView(R.id.toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.iv_next)
    View vNext;
    @BindView(R.id.iv_prev)
    View vPrev;
    @BindView(R.id.btn_next)
    View btnNext;
    @BindView(R.id.btn_prev)
    View btnPrev;
    @BindView(R.id.btn_shuffle)
    View btnShuffle;

    private PlayerAdapter playerAdapter;
    /**
     * Lower-cased by getMediaSourceName, so the presenter sees "player" as the source name.
     */
    private final String TAG = "Player";
    private AccelerateDecelerateInterpolator mSmoothInterpolator;
    /**
     * Running sum of every scroll dy since the list was set up; it drives the header collapse and
     * is never reset.
     */
    private int scrollY = 0;
    /**
     * The same list instance is handed to PlayerAdapter, so setList mutates it in place rather
     * than replacing it, otherwise the adapter would keep showing the old queue.
     */
    private List<MediaSessionCompat.QueueItem> trackList;
    /**
     * Captured only when the menu is built with an empty back stack, so onLyricsVisible can toggle
     * it later without re-inflating the menu.
     */
    private MenuItem itemLyrics;

    @Override
    protected PlayerView getBindView() {
        return this;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_player;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The @BindView fields are used right after this call, so binding has to be done by the
        // time super.onCreate returns.
        super.onCreate(savedInstanceState);
        seekBar.setOnSeekBarChangeListener(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        mSmoothInterpolator = new AccelerateDecelerateInterpolator();
        initRecyclerView();
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.player, menu);
        // With no fragment on top, the player shows its own transparent toolbar and actions. When
        // a fragment is pushed, the menu is emptied and only a back arrow remains.
        if (getFragmentManager().getBackStackEntryCount() == 0) {
            toolbar.setTitle("");
            tvToolbarTitle.setText("");
            toolbar.setNavigationIcon(R.drawable.ic_player_arrow);
            toolbar.setBackgroundColor(Color.TRANSPARENT);
            itemLyrics = menu.findItem(R.id.action_lyrics);
            // Lyrics are offered only when the presenter has a lyrics URL object with a non-empty
            // URL. The three network-backed actions are disabled, not hidden, in offline mode.
            itemLyrics.setVisible(getPresenter().getLyricsUrl() != null && !TextUtils.isEmpty(getPresenter().getLyricsUrl().getUrl()));
            itemLyrics.setEnabled(!PreferencesController.getInstance().isOfflineMode());
            menu.findItem(R.id.action_more).setEnabled(!PreferencesController.getInstance().isOfflineMode());
            menu.findItem(R.id.action_add).setEnabled(!PreferencesController.getInstance().isOfflineMode());
        } else {
            toolbar.setNavigationIcon(R.drawable.ic_left_arrow);
            menu.clear();
        }

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_more:
                // The active queue item id is used directly as an index into trackList, so this
                // relies on queue ids matching list positions.
                ActionMenu actionMenu = new ActionMenu(this, trackList.get((int) getPresenter().getMediaControllerCompat().getPlaybackState().getActiveQueueItemId())).setActionMenuListener(this);
                actionMenu.show();

                return true;
            case R.id.action_lyrics:
                // Lyrics go into android.R.id.content, while the other fragments are placed in
                // R.id.content.
                openFragment(LyricsFragment.newInstance(getPresenter().getLyricsUrl(), getPresenter().getCoverUri()), "LyricsFragment", android.R.id.content);
                getPresenter().logLyric();
                return true;
            case R.id.action_add:
                addToPlaylist(trackList.get((int) getPresenter().getMediaControllerCompat().getPlaybackState().getActiveQueueItemId()).getDescription().getMediaId());

                return true;
            default:
                return super.onOptionsItemSelected(item);

        }
    }

    private void initRecyclerView() {
        trackList = new ArrayList<>();
        playerAdapter = new PlayerAdapter(trackList, this);
        recyclerView.setAdapter(playerAdapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                scrollY += dy;
                // Collapse the header as the list scrolls and morph the large views into their compact counterparts
                float diff = (float) (viewHeader.getHeight() / 1.9);
                viewHeader.setTranslationY(-Math.min(Math.max(scrollY, 0), diff));
                float f = getPresenter().clamp(-viewHeader.getTranslationY() / diff, 0, 1);
                getPresenter().interpolate(viewHeader, ivCover, ivCover2, mSmoothInterpolator.getInterpolation(f), true);
                getPresenter().interpolate(viewHeader, tvName, tvName2, mSmoothInterpolator.getInterpolation(f), false);
                getPresenter().interpolate(viewHeader, viewName, viewName2, mSmoothInterpolator.getInterpolation(f), false);
            }
        });

        // Paging is separate from the collapse listener; each time the end of the list is reached,
        // one more page is requested from the presenter.
        recyclerView.addOnScrollListener(new EndlessRecyclerOnScrollListener((LinearLayoutManager) recyclerView.getLayoutManager()) {
            @Override
            public void onLoadMore(int currentPage) {
                getPresenter().loadNextPage();
            }
        });
    }

    @Override
    public void onConnected() {
        super.onConnected();
        getPresenter().onConnected(this);
    }

    @Override
    public void tokenExpired(TokenExpired event) {
        super.tokenExpired(event);
        if (event.isShow()) {
            // Only one session-expired dialog is kept; a repeat show event while it is visible is
            // ignored.
            if (alertDialogSessionExpired == null || !alertDialogSessionExpired.isShowing()) {
                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
                alertDialogBuilder.setTitle(getString(R.string.session_expired));
                alertDialogBuilder.setMessage(getString(R.string.session_expired_description));
                alertDialogBuilder.setPositiveButton(getString(R.string.relogin), (dialog, which) -> getPresenter().reLogin());
                alertDialogBuilder.setNegativeButton(getString(R.string.profile_logout), (dialog, which) -> {
                    // The logout custom action is sent to the media session before the user is
                    // logged out. Login is opened from the logOut callback whatever its result.
                    MediaControllerCompat.getMediaController(this).getTransportControls().sendCustomAction("action_logout", null);
                    UserManager.getInstance().logOut(success -> {
                        LoginActivity.Start(this);
                    });
                });
                alertDialogSessionExpired = alertDialogBuilder.show();
            }
        } else {
            // A hide event dismisses the dialog if one was ever created; the reference is kept,
            // and the isShowing check above lets a later event show a new one.
            if (alertDialogSessionExpired != null) {
                alertDialogSessionExpired.dismiss();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateBufferedPosition(BufferedPosition bufferedPosition) {
        // A zero duration means no track length is known yet; skipping it avoids dividing by zero.
        if (getPresenter().getDuration() != 0L) {
            // Buffered share as a percentage, computed in long math so large millisecond values do
            // not overflow before the division. For example, 30000 buffered of 120000 gives 25.
            seekBar.setSecondaryProgress((int) (bufferedPosition.getPosition() * 100L / getPresenter().getDuration()));
        }
    }

    @Override
    public void onMetadataChanged(MediaMetadataCompat metadata) {
        // Skips updates while the activity is closing, so Glide is not started against a finishing
        // activity.
        if (!isFinishing()) {
            if (metadata != null) {
                Glide.with(this)
                        .load(metadata.getDescription().getIconUri())
                        .apply(new RequestOptions().centerCrop().placeholder(R.drawable.ic_placeholder)
                                .error(R.drawable.ic_placeholder))
                        .into(ivCover);
                tvName.setText(metadata.getString(MediaMetadataCompat.METADATA_KEY_TITLE));
                // Artist and album are joined with a bullet; setSelected lets a marquee-style
                // TextView scroll the long line.
                tvArtist.setText(metadata.getString(MediaMetadataCompat.METADATA_KEY_ARTIST) + " \u2022 " +
                        metadata.getString(MediaMetadataCompat.METADATA_KEY_ALBUM));
                tvArtist.setSelected(true);
                tvDuration.setText(getPresenter().getStringDuration());
                // The presenter pushes the new position back through setCurrentProgress and
                // setCurrentDuration.
                getPresenter().updateProgress();

            }
        }
    }

    @Override
    public void setList(List<MediaSessionCompat.QueueItem> list) {
        trackList.clear();
        // A null list leaves the queue empty instead of failing.
        if (list != null)
            trackList.addAll(list);
        playerAdapter.notifyDataSetChanged();
    }

    @Override
    public void setCurrentProgress(int progress) {
        seekBar.setProgress(progress);
    }

    @Override
    public void setCurrentDuration(CharSequence stringDuration) {
        tvCurrentDuration.setText(stringDuration);
    }

    @Override
    public void onPlayStateChanged(boolean isPlaying) {
        ivPlayPause.setImageResource(isPlaying ? R.drawable.ic_player_pause : R.drawable.ic_player_play);
    }

    @Override
    public void onNextEnabled(boolean isEnabled) {
        vNext.setEnabled(isEnabled);
        btnNext.setEnabled(isEnabled);
    }

    @Override
    public void onPrevEnabled(boolean isEnabled) {
        vPrev.setEnabled(isEnabled);
        btnPrev.setEnabled(isEnabled);
    }

    @Override
    public void setShuffleModeEnabled(boolean enabled) {
        btnShuffle.setSelected(enabled);
    }

    @Override
    public void onLyricsVisible(boolean isLyricsVisible) {
        if (!PreferencesController.getInstance().isOfflineMode()) {
            // In offline mode the lyrics item keeps whatever visibility the menu gave it.
            itemLyrics.setVisible(isLyricsVisible);
        }
    }

    @Override
    public void showError(String error) {
        Toast.makeText(this, error, Toast.LENGTH_SHORT).show();
    }

    @Override
    public String getMediaSourceName() {
        return TAG.toLowerCase();
    }

    @Override
    public void notifyDataSetChanged() {

    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int i, boolean fromTouch) {
        // Only user drags seek. Progress set by setCurrentProgress also fires this callback, and
        // without the check each progress update would seek the player.
        if (fromTouch) {
            getPresenter().seekTo(i);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onTrack(List list, int position) {
        // The adapter position is used as the queue item id, the same position-equals-id rule as
        // the menu actions.
        getPresenter().getMediaControllerCompat().getTransportControls().skipToQueueItem(position);
    }

    @Override
    public void addToPlaylist(String trackId) {
        // The string resource is used as both the back-stack name and the fragment tag.
        openFragment(AddToPlaylistFragment.newInstance(trackId), getString(R.string.add_to_playlist), R.id.content);
    }

    @Override
    public void onActionList(Object item) {
        ActionMenu actionMenu = new ActionMenu(this, item).setActionMenuListener(this);
        actionMenu.show();
    }

    @OnClick(2131296402)
    public void onShuffle() {
        boolean isShuffle = getPresenter().setShuffle();
        btnShuffle.setSelected(isShuffle);
    }

    @OnClick(2131296396)
    public void onPrev() {
        getPresenter().getMediaControllerCompat().getTransportControls().skipToPrevious();
    }

    @OnClick(2131296395)
    public void onPauseResume() {
        if (getPresenter().getMediaControllerCompat() != null) {

            // The icon is switched right away instead of waiting for onPlayStateChanged, so the
            // button responds before the session reports its new state.
            if (getPresenter().getMediaControllerCompat().getPlaybackState().getState() == PlaybackStateCompat.STATE_PLAYING) {
                getPresenter().getMediaControllerCompat().getTransportControls().pause();
                ivPlayPause.setImageResource(R.drawable.ic_player_play);
            } else {
                getPresenter().getMediaControllerCompat().getTransportControls().play();
                ivPlayPause.setImageResource(R.drawable.ic_player_pause);
            }
        }
    }

    @OnClick(2131296394)
    public void onNext() {
        getPresenter().getMediaControllerCompat().getTransportControls().skipToNext();
    }

    @OnClick(2131296399)
    public void onRepeat() {
        // The presenter decides which repeat mode comes next; this overload then applies it.
        onRepeat(getPresenter().getRepeatMode());
    }

    @Override
    public void onRepeat(int repeatMode) {
        // Only the three listed modes change the icon. Any other value leaves the icon as it was
        // but is still forwarded to the session below.
        switch (repeatMode) {
            case PlaybackStateCompat.REPEAT_MODE_NONE:
                ivRepeat.setImageResource(R.drawable.ic_repeat);
                break;
            case PlaybackStateCompat.REPEAT_MODE_ONE:
                ivRepeat.setImageResource(R.drawable.ic_repeat_selected);

                break;
            case PlaybackStateCompat.REPEAT_MODE_ALL:
                ivRepeat.setImageResource(R.drawable.ic_repeat_one);

                break;
        }
        // Runs after the icon update for both the click path and presenter-driven calls, so the
        // session always receives the mode just displayed.
        getPresenter().getMediaControllerCompat().getTransportControls().setRepeatMode(repeatMode);
    }

    @Override
    public void onDownload(String trackId, String trackUri) {
        getPresenter().downloadTrack(trackId, trackUri);
    }

    @Override
    public void onCancelDownload(String trackId) {
        getPresenter().cancelDownload(trackId);
    }

    @Override
    public void onRemoveTrack(String id) {
        getPresenter().removeTrack(id);
    }

    @Override
    public void onArtist(String id) {
        openFragment(ArtistFragment.newInstance(id), "ArtistFragment", R.id.content);
    }

    @Override
    public void onAlbum(String albumId) {
        openFragment(AlbumFragment.newInstance(albumId), "AlbumFragment", R.id.content);
    }

    @Override
    public void onShare(String trackId, String url, String name, String artistName) {
        getPresenter().shareTrack(this, trackId, url, name, artistName);
    }

    private void openFragment(Fragment fragment, String tag, int container) {
        // replace plus addToBackStack under the same tag lets Back pop the fragment and return the
        // menu to the player layout in onCreateOptionsMenu.
        getFragmentManager()
                .beginTransaction()
                .replace(container, fragment, tag)
                .addToBackStack(tag)
                .commit();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Overrides the transition after the default back handling, so leaving slides the screen
        // down.
        overridePendingTransition(R.anim.slide_no_change, R.anim.slide_down);
    }

    @Override
    public void setToolbarMode(Mode mode) {
        // The requested mode is ignored; every call sets the primary color, replacing the
        // transparent background the player menu sets.
        setToolbarBackground(new ColorDrawable(ContextCompat.getColor(this, R.color.colorPrimary)));
    }

    @Override
    public void setToolbarVisibility(boolean isVisible) {

    }

    @Override
    public void setToolbarTitle(CharSequence title) {
        tvToolbarTitle.setText(title);
    }

    @Override
    public void setToolbarBackground(Drawable background) {
        // Guarded because this can be called when the toolbar view is not bound.
        if (toolbar != null) {
            toolbar.setBackground(background);
        }
    }

    @Override
    public void setToolbarAvatarImage(String url) {

    }

    @Override
    public void addListener(Listener listener) {

    }

    @Override
    public void removeListener(Listener listener) {

    }
}
