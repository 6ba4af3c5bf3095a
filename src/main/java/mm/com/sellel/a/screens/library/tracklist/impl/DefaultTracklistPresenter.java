/*
 * Presenter for a track list that chooses the query from the content type and reuses
 * CommonTrackBasePresenter for shared track behaviour by exposing its model through getModel.
 * notifyDataSetChanged reaches the view only while a view is attached. onDestroy unregisters the
 * callback before the base class teardown runs.
 */
package mm.com.sellel.a.screens.library.tracklist.impl;

import io.realm.OrderedRealmCollection;

import mm.com.sellel.a.common.tracks.CommonTrackBasePresenter;
import mm.com.sellel.a.common.tracks.CommonTracksModel;
import mm.com.sellel.a.model.realm.RealmTrack;
import mm.com.sellel.a.screens.home.ContentType;
import mm.com.sellel.a.screens.library.tracklist.TracklistModel;
import mm.com.sellel.a.screens.library.tracklist.TracklistPresenter;
import mm.com.sellel.a.screens.library.tracklist.TracklistView;

public class DefaultTracklistPresenter extends CommonTrackBasePresenter<TracklistView> implements TracklistPresenter {

	private TracklistModel model;

    public DefaultTracklistPresenter(TracklistModel model) {
		this.model = model;
	}

	@Override
	public OrderedRealmCollection<RealmTrack> getData(String id, ContentType contentType) {

    	// Only ALBUM queries by album ID, and every other type falls through to the artist query.
    	// For example, the ID "42" with ALBUM returns that album's tracks, while with any other
    	// type it is treated as an artist ID. A null contentType throws NullPointerException at
    	// the switch.
    	switch (contentType) {

			case ALBUM:
				return model.findTracksByAlbumID(id);
			default:
				return model.findTracksByArtistID(id);

		}

	}

	@Override
	protected CommonTracksModel getModel() {
		return model;
	}

	@Override
	public void notifyDataSetChanged() {
		if (isViewAttached()) {
			view().notifyDataSetChanged();
		}
	}

	@Override
	public void onDestroy() {
		unregisterCallback();
		super.onDestroy();
	}
}
