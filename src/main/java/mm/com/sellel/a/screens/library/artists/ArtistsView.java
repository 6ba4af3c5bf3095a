/*
 * View type for the artists screen; it adds nothing to BindView.
 */
package mm.com.sellel.a.screens.library.artists;

import mm.com.sellel.a.common.mvp.BindView;

public interface ArtistsView extends BindView {
}
