/*
 * Stand-in for Realm (io.realm): which database a Realm opens. Its "file" is the app files directory
 * given to Realm.init plus the name, and names one in-memory store; initialData runs when that store is
 * first opened. Schema version, deleteRealmIfMigrationNeeded and the migration are accepted and have
 * nothing to do (see DynamicRealm).
 */
package io.realm;

import java.io.File;

public class RealmConfiguration {

    final String path;
    final Realm.Transaction initialData;

    private RealmConfiguration(Builder builder) {
        path = new File(builder.directory, builder.name).getPath();
        initialData = builder.initialData;
    }

    public static class Builder {

        private final File directory;
        private final String name = "default.realm";
        private Realm.Transaction initialData;

        public Builder() {
            directory = Realm.filesDir();
        }

        public Builder schemaVersion(long schemaVersion) {
            return this;
        }

        public Builder initialData(Realm.Transaction transaction) {
            initialData = transaction;
            return this;
        }

        public Builder deleteRealmIfMigrationNeeded() {
            return this;
        }

        public Builder migration(RealmMigration migration) {
            return this;
        }

        public RealmConfiguration build() {
            return new RealmConfiguration(this);
        }
    }
}
