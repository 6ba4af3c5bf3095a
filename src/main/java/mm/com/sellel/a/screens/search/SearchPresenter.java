/*
 * Declares what the search screen's presenter offers. It runs keyword searches, either across all
 * result kinds or one kind at a time, and returns the track, album, playlist and artist lists. It
 * also gets and sets the last search text. It extends the shared track presenter, typed to
 * SearchView.
 */
package mm.com.sellel.a.screens.search;

import java.util.List;

import mm.com.sellel.a.common.tracks.CommonTrackPresenter;
import mm.com.sellel.a.model.Album;
import mm.com.sellel.a.model.PlayList;
import mm.com.sellel.a.model.Track;
import mm.com.sellel.a.player.loaders.TracksLoader;

public interface SearchPresenter extends CommonTrackPresenter<SearchView> {

    List<Track> getTracks();

    List<Album> getAlbums();

    List<PlayList> getPlaylists();

    List<Track.Artist> getArtists();

    TracksLoader getLoader();

    Album getAlbum(String keyword);

    Track.Artist getArtist(String keyword);

    void setLastSearchText(String keyword);

    String getLastSearchText();

    String getLastKeyword();

    void clearAll();

    void searchAll(String keyword);

    void searchPlaylists(String keyword);

    void searchTracks(String keyword);

    void searchAlbums(String keyword);

    void searchArtists(String keyword);
}
