/*
 * Carries the profilePictureURL value from a Gson-parsed response as profileImageUrl.
 */
package mm.com.sellel.a.model;

import com.google.gson.annotations.SerializedName;

public class PictureResponse {

    @SerializedName("profilePictureURL")
    private String profileImageUrl;

    public String getProfileImageUrl() {
        return profileImageUrl;
    }
}
