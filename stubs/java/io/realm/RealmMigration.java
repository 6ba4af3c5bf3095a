/*
 * Stand-in for Realm (io.realm): the schema migration a configuration may carry. The stand-in accepts
 * it and never calls it (see DynamicRealm).
 */
package io.realm;

public interface RealmMigration {

    void migrate(DynamicRealm realm, long oldVersion, long newVersion);
}
