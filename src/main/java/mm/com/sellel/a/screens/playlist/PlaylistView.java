/*
 * Callbacks the playlist presenter uses to update the screen: name, remote or local info, removal,
 * follower count, follow state with an enabled flag, and privacy changes with the local playlist.
 */
package mm.com.sellel.a.screens.playlist;

import mm.com.sellel.a.common.tracks.CommonTracksView;
import mm.com.sellel.a.model.PlayList;
import mm.com.sellel.a.model.realm.RealmPlaylist;

public interface PlaylistView extends CommonTracksView {

    void setPlaylistName(String name);

    void setLocalPlaylistInfo(RealmPlaylist info);

    void setPlaylistInfo(PlayList info);

    void onPlaylistRemoved();

    void setNumberOfFollowers(int number);

    void setFollow(boolean isFollow, boolean enable);

    void updatePlaylistPrivacy(boolean isPublic, RealmPlaylist realmPlaylist);
}
