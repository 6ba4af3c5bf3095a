/*
 * Presenter for the recently-played screen that holds the model and hands its collection straight
 * to the view side, with no caching or transformation of its own.
 */
package mm.com.sellel.a.screens.library.recently_played.impl;

import io.realm.OrderedRealmCollection;

import mm.com.sellel.a.common.mvp.BasePresenter;
import mm.com.sellel.a.model.realm.RealmRecentlyPlayed;
import mm.com.sellel.a.screens.library.recently_played.RecentlyPlayedModel;
import mm.com.sellel.a.screens.library.recently_played.RecentlyPlayedPresenter;
import mm.com.sellel.a.screens.library.recently_played.RecentlyPlayedView;

public class DefaultRecentlyPlayedPresenter extends BasePresenter<RecentlyPlayedView> implements RecentlyPlayedPresenter {

    RecentlyPlayedModel model;

    public DefaultRecentlyPlayedPresenter(RecentlyPlayedModel model) {
        this.model = model;
    }

    @Override
    public OrderedRealmCollection<RealmRecentlyPlayed> getData() {
        // The model is queried on every call, and the model in turn asks the repository each time.
        return model.findAllRecentlyPlayed();
    }

}
