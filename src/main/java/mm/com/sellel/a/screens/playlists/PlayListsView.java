/*
 * View contract for the playlists screen: it shows one playlist's tracks or an error message.
 */
package mm.com.sellel.a.screens.playlists;

import mm.com.sellel.a.common.mvp.BindView;
import mm.com.sellel.a.model.PlaylistWithTracks;

public interface PlayListsView extends BindView {

    void showTracks(PlaylistWithTracks item);

    void showError(String message);
}
