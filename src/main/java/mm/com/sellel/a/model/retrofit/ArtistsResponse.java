/*
 * Wraps artist results typed as Track.Artist and offers the first one.
 */
package mm.com.sellel.a.model.retrofit;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import mm.com.sellel.a.model.Track;

public class ArtistsResponse {

  @SerializedName("results")
  private List<Track.Artist> results = null;

  public List<Track.Artist> getResults() {
    return results;
  }

  /**
   * Returns null when results is absent or empty, so callers must check before use.
   */
  public Track.Artist getArtist() {
    if (results != null && results.size() > 0) {
      return results.get(0);
    } else {
      return null;
    }
  }
}
