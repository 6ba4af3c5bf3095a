/*
 * Wraps a Gson-parsed album page: lengh as sent, and the results array as albums.
 */
package mm.com.sellel.a.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AlbumList {


    @SerializedName("lengh")
    private int lengh;
    @SerializedName("results")
    private List<Album> albums;

    public int getLengh() {
        return lengh;
    }

    public List<Album> getAlbums() {
        return albums;
    }
}
