package mm.com.sellel.a.screens.library.edit_tracks;

import java.util.List;

import mm.com.sellel.a.common.mvp.Presenter;
import mm.com.sellel.a.model.Track;

public interface EditTracksPresenter extends Presenter<EditTracksView> {
    /**
     * Loads the local playlist and hands it to the view.
     */
    void getPlaylistInfo(String playlistId);

    List<Track> getData(String itemsId);

    /**
     * Saves items (comma-separated track ids in their new order) as the playlist's tracks.
     */
    void updatePlaylist(String items);
}
