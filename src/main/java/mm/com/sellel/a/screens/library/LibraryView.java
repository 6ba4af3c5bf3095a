/*
 * View contract for the library screen; it adds nothing to BindView.
 */
package mm.com.sellel.a.screens.library;

import mm.com.sellel.a.common.mvp.BindView;

public interface LibraryView extends BindView {

}
