/*
 * Stand-in for Realm (io.realm): the ordered collection type of results and lists; the app only
 * uses it as a java.util.List.
 */
package io.realm;

import java.util.List;

public interface OrderedRealmCollection<E> extends List<E> {
}
