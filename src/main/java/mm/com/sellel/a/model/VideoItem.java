/*
 * Holds one video entry read from JSON through Gson keys, and implements Parcelable so it can be
 * passed inside an Android Parcel. The Parcel constructor and writeToParcel must agree on field
 * order.
 */
package mm.com.sellel.a.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class VideoItem implements Parcelable {

    @SerializedName("type")
    private String type;
    @SerializedName("id")
    private String id;
    @SerializedName("names")
    private Names names;
    @SerializedName("image")
    private String image;
    @SerializedName("eventLink")
    private String eventLink;
    /**
     * The JSON key "backgroundColor" is stored as color.
     */
    @SerializedName("backgroundColor")
    private String color;
    @SerializedName("data")
    private Home.Item.Data data;

    public VideoItem() {}

    /**
     * Reads type, id, image, eventLink and color in exactly the order writeToParcel writes them;
     * changing one order without the other would shift the values between fields.
     */
    protected VideoItem(Parcel in) {
        type = in.readString();
        id = in.readString();
        image = in.readString();
        eventLink = in.readString();
        color = in.readString();
    }

    public static final Creator<VideoItem> CREATOR = new Creator<VideoItem>() {
        @Override
        public VideoItem createFromParcel(Parcel in) {
            return new VideoItem(in);
        }

        @Override
        public VideoItem[] newArray(int size) {
            return new VideoItem[size];
        }
    };

    public String getType() { return type; }
    public String getId() { return id; }
    public Names getNames() { return names; }
    public String getImage() { return image; }
    public String getEventLink() { return eventLink; }
    public Home.Item.Data getData() { return data; }
    public String getColor() {
        return color;
    }

    @Override
    public int describeContents() {
        // Returns 0 because the parcel carries only strings and no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(type);
        dest.writeString(id);
        dest.writeString(image);
        dest.writeString(eventLink);
        dest.writeString(color);
    }
}
