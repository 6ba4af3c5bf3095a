/*
 * View contract for the albums screen; it declares nothing beyond BindView.
 */
package mm.com.sellel.a.screens.library.albums;

import mm.com.sellel.a.common.mvp.BindView;

public interface AlbumsView extends BindView {

}
