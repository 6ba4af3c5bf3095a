/*
 * Wraps a list of album results and offers its first entry.
 */
package mm.com.sellel.a.model.retrofit;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import mm.com.sellel.a.model.Album;

public class AlbumsResponse {

  @SerializedName("results")
  private List<Album> results = null;

  public List<Album> getResults() {
    return results;
  }

  /**
   * Returns null when results is missing or empty, so callers must check before use.
   */
  public Album getAlbum() {
    if (results != null && results.size() > 0) {
      return results.get(0);
    } else {
      return null;
    }
  }
}
