/*
 * Stores one artist's id and names as a Realm object, filled through set after the no-argument
 * constructor.
 */
package mm.com.sellel.a.model.realm;

import io.realm.RealmObject;

public class RealmTrackArtist extends RealmObject {
    private String id;
    private String names;

    public RealmTrackArtist(){}

    public void set(String id, String names) {
        this.id = id;
        this.names = names;
    }

    public String getId() {
        return id;
    }

    public String getNames() {
        return names;
    }
}
