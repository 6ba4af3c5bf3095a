/*
 * Callbacks the presenter makes to the screen after tracks are added or when a request fails.
 */
package mm.com.sellel.a.screens.add_to_playlist;

import java.util.List;

import mm.com.sellel.a.common.mvp.BindView;
import mm.com.sellel.a.model.Track;

public interface AddToPlaylistView extends BindView {

    void onAdded(List<Track> result, String playlistName);

    void showError(String message);
}
