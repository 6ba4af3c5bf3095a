/*
 * Supplies the recently played entries as an ordered Realm collection, the type the adapter
 * consumes.
 */
package mm.com.sellel.a.screens.library.recently_played;

import io.realm.OrderedRealmCollection;

import mm.com.sellel.a.model.realm.RealmRecentlyPlayed;

public interface RecentlyPlayedModel
{
    OrderedRealmCollection<RealmRecentlyPlayed> findAllRecentlyPlayed();
}
