/*
 * Presenter contract for the track search screen: it holds the keyword and the accumulated
 * results, loads more pages on request, and exposes a TracksLoader that is passed along when a
 * track is played.
 */
package mm.com.sellel.a.screens.search.track;

import java.util.List;

import mm.com.sellel.a.common.tracks.CommonTrackPresenter;
import mm.com.sellel.a.model.Track;
import mm.com.sellel.a.player.loaders.TracksLoader;

public interface TracksSearchPresenter extends CommonTrackPresenter<TracksSearchView> {

    void loadTracks();

    void setKeyword(String keyword);

    String getKeyword();

    void setTracks(List<Track> trackList);

    List<Track> getTracks();

    TracksLoader getLoader();

}
