/*
 * Carries the single playlistID string parsed from the response.
 */
package mm.com.sellel.a.model.retrofit;

import com.google.gson.annotations.SerializedName;

public class CreatePlaylistResponse {

  @SerializedName("playlistID")
  private String playlistID;

  public String getPlaylistID() {
    return playlistID;
  }
}
