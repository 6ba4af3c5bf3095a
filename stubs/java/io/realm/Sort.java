/*
 * Stand-in for Realm (io.realm): the sort order of RealmQuery.findAllSorted.
 */
package io.realm;

public enum Sort {
    ASCENDING,
    DESCENDING
}
