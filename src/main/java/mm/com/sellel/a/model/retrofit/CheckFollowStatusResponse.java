/*
 * Holds the isFollowing flag as a boxed Boolean, which is null when the key is absent.
 */
package mm.com.sellel.a.model.retrofit;

import com.google.gson.annotations.SerializedName;

public class CheckFollowStatusResponse {

  @SerializedName("isFollowing")
  private Boolean isFollowing;

  public Boolean isFollowing() {
    return isFollowing;
  }
}
