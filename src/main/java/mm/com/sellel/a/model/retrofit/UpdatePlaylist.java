/*
 * Request body for updating a playlist, with the keys playlistID, shared, name and items.
 */
package mm.com.sellel.a.model.retrofit;

import com.google.gson.annotations.SerializedName;

public class UpdatePlaylist {

  @SerializedName("playlistID") private String playlistID;
  @SerializedName("shared") private Boolean isShared;
  @SerializedName("name") private String name;
  /**
   * items is a single string, so the caller must combine the item set into one value before
   * sending.
   */
  @SerializedName("items") private String items;

  public UpdatePlaylist(String playlistID, Boolean isShared,
      String name, String items) {
    this.playlistID = playlistID;
    this.isShared = isShared;
    this.name = name;
    this.items = items;
  }

}
