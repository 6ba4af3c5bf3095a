/*
 * Holds one page of tracks with total, offset and length counters, and gives the first track's
 * lyrics URLs.
 */
package mm.com.sellel.a.model.retrofit;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import mm.com.sellel.a.model.Track;

public class TracksResponse {

  /**
   * These boxed counters stay null when the server omits them, so unboxing needs a null check
   * first.
   */
  @SerializedName("total")
  private Integer total;
  @SerializedName("offset")
  private Integer offset;
  @SerializedName("length")
  private Integer length;
  @SerializedName("results")
  private List<Track> results = null;

  public Integer getTotal() {
    return total;
  }

  public Integer getOffset() {
    return offset;
  }

  public Integer getLength() {
    return length;
  }

  public List<Track> getResults() {
    return results;
  }

  /**
   * Returns null for a missing or empty list, and otherwise whatever the first track holds.
   */
  public Track.LyricsUrls getLyricsUrls() {
    if (results != null && results.size() > 0) {
      return results.get(0).getLyricsUrls();
    } else {
      return null;
    }
  }
}
