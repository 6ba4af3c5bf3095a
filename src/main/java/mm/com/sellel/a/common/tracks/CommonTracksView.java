/*
 * View callbacks the track presenter uses to show errors, play and shuffle state, and the media
 * source name.
 */
package mm.com.sellel.a.common.tracks;

import mm.com.sellel.a.common.mvp.BindView;

public interface CommonTracksView extends BindView {
    void showError(String message);

    void onPlayStateChanged(boolean isPlaying);

    void setShuffleModeEnabled(boolean enabled);

    void notifyDataSetChanged();

    String getMediaSourceName();
}
