/*
 * Stand-in for Realm (io.realm): the marker interface of storable model classes.
 */
package io.realm;

public interface RealmModel {
}
