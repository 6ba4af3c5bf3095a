/*
 * Presenter contract for the player screen, extending the shared track presenter bound to
 * PlayerView. It covers progress, duration and seeking, repeat mode, cover and lyrics data, paging
 * of the list, re-login, and clamp and interpolate helpers for scrolling.
 */
package mm.com.sellel.a.screens.player;

import android.net.Uri;
import android.view.View;

import mm.com.sellel.a.common.tracks.CommonTrackPresenter;
import mm.com.sellel.a.model.Track;

/**
 * interface for presenter of player
 *
 */
public interface PlayerPresenter extends CommonTrackPresenter<PlayerView> {

    void updateProgress();

    long getDuration();

    String getStringDuration();

    void seekTo(int position);

    int getRepeatMode();

    Uri getCoverUri();

    void loadNextPage();

    float clamp(float value, float min, float max);

    void interpolate(View cortinaView, View small, View big, float scrollPercentage, boolean smallFab);

    void reLogin();

    Track.LyricsUrls getLyricsUrl();

    void logLyric();
}
