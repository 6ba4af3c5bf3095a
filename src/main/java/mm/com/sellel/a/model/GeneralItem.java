/*
 * Base item parsed by Gson with type, id, localized names and images; fields are protected so
 * subclasses such as Home.Item share them.
 */
package mm.com.sellel.a.model;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class GeneralItem implements Serializable {

    @SerializedName("type")
    protected String type;
    @SerializedName("id")
    protected String id;
    @SerializedName("names")
    protected Names names;
    @SerializedName("image")
    protected String image;
    @SerializedName("backgroundimage")
    protected String backgroundImage;


    public String getType() {
        return type;
    }


    public String getId() {
        return id;
    }

    public Names getNames() {
        return names;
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
}
