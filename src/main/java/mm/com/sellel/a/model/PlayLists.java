/*
 * Wraps a JSON object so that its "playlists" array is deserialized into PlayList objects.
 */
package mm.com.sellel.a.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PlayLists {

    @SerializedName("playlists")
    private List<PlayList> playlists;

    public List<PlayList> getPlaylists() {
        return playlists;
    }
}
