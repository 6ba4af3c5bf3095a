/*
 * Carries per-track view counts, read from the singular key "result" rather than "results".
 */
package mm.com.sellel.a.model.retrofit;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import mm.com.sellel.a.model.TracksViewCount;

public class AlbumsTrackViewCountResponse {

  @SerializedName("result")
  private List<TracksViewCount> tracksViewCountList = null;

  public List<TracksViewCount> getTracksViewCountList() {
    return tracksViewCountList;
  }
}
