/*
 * Stand-in for Realm (io.realm): the live result of a query. It keeps the query and re-runs it when
 * read after the store changed (any added or removed row, any commit), so it always shows the current
 * rows. Iteration walks a snapshot. Adapters with autoUpdate listen to it for commits.
 */
package io.realm;

import java.lang.reflect.Field;
import java.util.AbstractList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class RealmResults<E> extends AbstractList<E> implements OrderedRealmCollection<E> {

    private final RealmQuery<E> query;
    private final Field sortField;
    private final Sort sortOrder;
    private List<E> rows;
    private long version = -1;

    RealmResults(RealmQuery<E> query, Field sortField, Sort sortOrder) {
        this.query = query;
        this.sortField = sortField;
        this.sortOrder = sortOrder;
        rows();
    }

    private synchronized List<E> rows() {
        long current = query.store.version;
        if (current != version) {
            rows = Collections.unmodifiableList(query.evaluate(sortField, sortOrder));
            version = current;
        }
        return rows;
    }

    @Override
    public E get(int location) {
        return rows().get(location);
    }

    @Override
    public int size() {
        return rows().size();
    }

    @Override
    public Iterator<E> iterator() {
        return rows().iterator();
    }

    /** Deletes the matched rows from the Realm; linked objects stay. */
    public boolean deleteAllFromRealm() {
        query.store.checkInTransaction();
        List<E> matched = rows();
        if (matched.isEmpty())
            return false;
        query.store.remove(query.clazz, matched);
        return true;
    }

    void addListener(Runnable listener) {
        query.store.listeners.add(listener);
    }

    void removeListener(Runnable listener) {
        query.store.listeners.remove(listener);
    }
}
