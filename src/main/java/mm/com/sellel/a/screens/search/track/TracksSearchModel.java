/*
 * Model contract for track search: on top of the shared track operations, it fetches one page of
 * results for a keyword and hands them to a callback.
 */
package mm.com.sellel.a.screens.search.track;

import java.util.List;

import mm.com.sellel.a.common.callback.ObjectCallback;
import mm.com.sellel.a.common.tracks.CommonTracksModel;
import mm.com.sellel.a.model.Track;

public interface TracksSearchModel extends CommonTracksModel {

    void searchTracks(String tracksKeyword, int length, int offset, ObjectCallback<List<Track>> callback);

}
