/*
 * Stand-in for Realm (io.realm): a list of linked objects held in a model field. A plain list; the
 * objects in it are whatever rows the app put there.
 */
package io.realm;

import java.util.ArrayList;

public class RealmList<E> extends ArrayList<E> implements OrderedRealmCollection<E> {

    public RealmList() {
    }
}
