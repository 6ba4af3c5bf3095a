/*
 * Model contract for a track list that adds lookups of stored tracks by album ID or by artist ID
 * to the shared track model.
 */
package mm.com.sellel.a.screens.library.tracklist;

import io.realm.RealmResults;

import mm.com.sellel.a.common.tracks.CommonTracksModel;
import mm.com.sellel.a.model.realm.RealmTrack;

public interface TracklistModel extends CommonTracksModel {

    RealmResults<RealmTrack> findTracksByAlbumID(String albumID);

    RealmResults<RealmTrack> findTracksByArtistID(String artistID);

}
