/*
 * Holds an item parsed by Gson with type, id, name, images and a nested Data block of counts,
 * artists, release date and a Member whose name is read. Name and background image getters fall
 * back to other fields when theirs are empty.
 */
package mm.com.sellel.a.model;

import android.text.TextUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class FollowItem implements Serializable {


    public static class Member implements Serializable {
        @SerializedName("name")
        private String name;

        public String getName() {
            return name;
        }
    }

    public static class Data implements Serializable {
        /**
         * Gson fills this from either totalTrack or numberOfTracks, whichever the JSON carries.
         */
        @SerializedName(value = "totalTrack", alternate = "numberOfTracks")
        private int totalTrack;
        @SerializedName("artists")
        private List<Track.Artist> artists = null;
        @SerializedName("releaseDate")
        private String releaseDate;
        @SerializedName("numberOfFollowers")
        private int numberOfFollowers;
        @SerializedName("member")
        private Member member;

        public List<Track.Artist> getArtists() {
            return artists;
        }

        public int getTotalTrack() {
            return totalTrack;
        }

        public String getReleaseDate() {
            return releaseDate;
        }


        public int getNumberOfFollowers() {
            return numberOfFollowers;
        }

        public Member getMember() {
            return member;
        }
    }

    @SerializedName("type")
    private String type;
    @SerializedName("id")
    private String id;
    @SerializedName("name")
    private String name;
    @SerializedName("names")
    private Names names;
    @SerializedName("image")
    private String image;
    @SerializedName("backgroundimage")
    protected String backgroundImage;
    @SerializedName("data")
    private Data data;

    /**
     * Has no SerializedName, so Gson reads it from an isFollowed key; it starts true and keeps
     * that when the key is absent.
     */
    @Expose
    private boolean isFollowed = true;

    public String getType() {
        return type;
    }

    public String getId() {
        return id;
    }

    /**
     * Uses name when non-empty, otherwise delegates to names, whose getName prefers the my text.
     */
    public String getName() {
        if (!TextUtils.isEmpty(name)) {
            return name;
        }
        return names.getName();
    }

    public String getImage() {
        return image;
    }

    /**
     * Falls back to image when backgroundImage is null or empty.
     */
    public String getBackgroundImage() {
        return TextUtils.isEmpty(backgroundImage) ? image : backgroundImage;
    }

    public Data getData() {
        return data;
    }

    public boolean isFollowed() {
        return isFollowed;
    }
}
