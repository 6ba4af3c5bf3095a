/*
 * Callbacks that drive the player screen: progress and duration text, new track metadata, repeat
 * mode, lyrics visibility, enabling next and previous, and replacing the queue list.
 */
package mm.com.sellel.a.screens.player;

import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaSessionCompat.QueueItem;

import java.util.List;

import mm.com.sellel.a.common.tracks.CommonTracksView;

public interface PlayerView extends CommonTracksView {

    void setCurrentProgress(int progress);

    void setCurrentDuration(CharSequence time);

    void onMetadataChanged(MediaMetadataCompat metadataCompat);

    void onRepeat(int repeatMode);

    void onLyricsVisible(boolean visible);

    void onNextEnabled(boolean enabled);

    void onPrevEnabled(boolean enabled);

    void setList(List<QueueItem> queue);
}
