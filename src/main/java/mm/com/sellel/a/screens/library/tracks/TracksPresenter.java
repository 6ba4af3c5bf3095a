/*
 * Extends the common track presenter with a status filter. In the default implementation, setType
 * must be called before getData, which returns the matching tracks.
 */
package mm.com.sellel.a.screens.library.tracks;

import io.realm.OrderedRealmCollection;

import mm.com.sellel.a.common.tracks.CommonTrackPresenter;
import mm.com.sellel.a.common.utils.TrackStatus;
import mm.com.sellel.a.model.realm.RealmTrack;

public interface TracksPresenter extends CommonTrackPresenter<TracksView> {
    OrderedRealmCollection<RealmTrack> getData();
    void setType(TrackStatus status);
}
