/*
 * Presenter for the all-tracks screen: a BasePresenter bound to AllTracksView that keeps the model
 * passed to its constructor and adds no behaviour of its own.
 */
package mm.com.sellel.a.screens.library.all_tracks.impl;

import mm.com.sellel.a.common.mvp.BasePresenter;
import mm.com.sellel.a.screens.library.all_tracks.AllTracksModel;
import mm.com.sellel.a.screens.library.all_tracks.AllTracksPresenter;
import mm.com.sellel.a.screens.library.all_tracks.AllTracksView;

public class DefaultAllTracksPresenter extends BasePresenter<AllTracksView> implements AllTracksPresenter {

    AllTracksModel model;

    public DefaultAllTracksPresenter(AllTracksModel model) {
        this.model = model;
    }
}
