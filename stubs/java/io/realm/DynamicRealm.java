/*
 * Stand-in for Realm (io.realm): the handle a RealmMigration receives. Never opened here: rows live
 * in memory for one process, so no stored schema is ever older than the code and no migration runs.
 */
package io.realm;

public class DynamicRealm {

    private DynamicRealm() {
    }
}
