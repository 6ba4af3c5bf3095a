/*
 * View contract for the hot screen: it shows one playlist with its tracks under a title.
 */
package mm.com.sellel.a.screens.categories.hot;

import mm.com.sellel.a.common.mvp.BindView;
import mm.com.sellel.a.model.PlaylistWithTracks;

public interface HotView extends BindView {
    void showTracks(String title, PlaylistWithTracks playlist);
}
