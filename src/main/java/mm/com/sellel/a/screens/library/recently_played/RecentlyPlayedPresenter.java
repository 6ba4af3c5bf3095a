/*
 * Presenter for the recently played screen, exposing the same ordered Realm collection that a
 * RecentlyPlayedAdapter can be built from.
 */
package mm.com.sellel.a.screens.library.recently_played;

import io.realm.OrderedRealmCollection;

import mm.com.sellel.a.common.mvp.Presenter;
import mm.com.sellel.a.model.realm.RealmRecentlyPlayed;

public interface RecentlyPlayedPresenter extends Presenter<RecentlyPlayedView>
{
    OrderedRealmCollection<RealmRecentlyPlayed> getData();
}
