/*
 * Library screen presenter that stores the model it is given and inherits its view handling from
 * BasePresenter typed to LibraryView.
 */
package mm.com.sellel.a.screens.library.impl;

import mm.com.sellel.a.common.mvp.BasePresenter;
import mm.com.sellel.a.screens.library.LibraryModel;
import mm.com.sellel.a.screens.library.LibraryPresenter;
import mm.com.sellel.a.screens.library.LibraryView;

public class DefaultLibraryPresenter
        extends BasePresenter<LibraryView>
        implements LibraryPresenter
{
    LibraryModel model;

    public DefaultLibraryPresenter(LibraryModel model) {

        this.model = model;
    }
}
