package mm.com.sellel.a.common.utils;

import io.realm.DynamicRealm;
import io.realm.Realm;

/**
 * Hooks App's Realm configuration needs: what a new database starts with and how an older one is
 * brought up to the current schema version (1).
 */
public class DatabaseUtils {

    /**
     * Runs once, when the database file is created. The library starts empty: playlists come from
     * the sync service, tracks from downloads and playlists, recently-played rows from playback,
     * and the log journal is created by the first play log. Nothing in the repository expects a
     * row to exist beforehand, so nothing is written here.
     */
    public static class InitialData implements Realm.Transaction {

        @Override
        public void execute(Realm realm) {
        }
    }

    /**
     * Version 1 is the first schema, so no older schema exists to migrate; App also asks Realm to
     * recreate the file when a migration would be needed.
     */
    public static class RealmMigration implements io.realm.RealmMigration {

        @Override
        public void migrate(DynamicRealm realm, long oldVersion, long newVersion) {
        }
    }
}
