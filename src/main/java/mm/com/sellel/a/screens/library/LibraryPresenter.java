/*
 * Presenter contract for the library screen, typed to LibraryView, and it adds no methods.
 */
package mm.com.sellel.a.screens.library;

import mm.com.sellel.a.common.mvp.Presenter;

public interface LibraryPresenter extends Presenter<LibraryView> {

}
