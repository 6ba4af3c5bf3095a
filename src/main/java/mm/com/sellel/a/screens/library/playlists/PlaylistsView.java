/*
 * View contract that only needs a way to show error messages.
 */
package mm.com.sellel.a.screens.library.playlists;

import mm.com.sellel.a.common.mvp.BindView;

public interface PlaylistsView extends BindView {
    void showError(String message);
}
