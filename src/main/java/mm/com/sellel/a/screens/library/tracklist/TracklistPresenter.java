/*
 * Presenter contract for a track list that returns the tracks for an ID, where the content type
 * decides what kind of ID it is.
 */
package mm.com.sellel.a.screens.library.tracklist;

import io.realm.OrderedRealmCollection;

import mm.com.sellel.a.common.tracks.CommonTrackPresenter;
import mm.com.sellel.a.model.realm.RealmTrack;
import mm.com.sellel.a.screens.home.ContentType;

public interface TracklistPresenter extends CommonTrackPresenter<TracklistView> {

	OrderedRealmCollection<RealmTrack> getData(String id, ContentType contentType);

}
