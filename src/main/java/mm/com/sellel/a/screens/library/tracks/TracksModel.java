/*
 * Adds two Realm queries to the shared tracks model: all tracks, and only downloaded tracks.
 */
package mm.com.sellel.a.screens.library.tracks;

import io.realm.RealmResults;

import mm.com.sellel.a.common.tracks.CommonTracksModel;
import mm.com.sellel.a.model.realm.RealmTrack;

public interface TracksModel extends CommonTracksModel {
    RealmResults<RealmTrack> findAllTracks();
    RealmResults<RealmTrack> findAllDownloadedTracks();
}
