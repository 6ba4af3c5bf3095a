/*
 * Presenter contract for the playlist screen, driving a PlaylistView: it loads remote or local
 * playlist info, tracks and follower counts, follows and unfollows, renames, changes privacy and
 * removes the playlist.
 */
package mm.com.sellel.a.screens.playlist;

import java.util.List;

import mm.com.sellel.a.common.tracks.CommonTrackPresenter;
import mm.com.sellel.a.common.utils.PlaylistType;
import mm.com.sellel.a.model.Track;
import mm.com.sellel.a.model.realm.RealmPlaylist;

public interface PlaylistPresenter extends CommonTrackPresenter<PlaylistView> {

    void getPlaylistInfo();

    void getLocalPlaylistInfo();

    void getTracks(String id);

    List<Track> getTracks();

    void removePlaylist();

    void getNumberOfFollowers();

    void putFollow(String id);

    void checkFollowStatus(String id);

    void deleteFollow(String id);

    void onRenamePlaylist(String name);

    void updatePlaylistPrivacy(boolean isPublic);

    List<Track> getData(String type);

    void insertRecentlyPlayed();

    RealmPlaylist getRealmPlaylist();

    /**
     * Most loaders here take no id; setId and setType are the only members that supply the
     * playlist's identity and kind.
     */
    void setType(PlaylistType playlistType);

    void setId(String id);
}
