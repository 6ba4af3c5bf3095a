/*
 * Pairs a content id with a view count, read from the JSON keys "contentID" and "count".
 */
package mm.com.sellel.a.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class TracksViewCount implements Serializable{

    @SerializedName("contentID")
    protected String contentID;

    @SerializedName("count")
    protected int count;


    public String getContentID() {
        return contentID;
    }

    public int getCount() {
        return count;
    }
}
