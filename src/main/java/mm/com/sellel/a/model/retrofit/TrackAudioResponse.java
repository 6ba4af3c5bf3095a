/*
 * Holds the audio entries for a track and exposes the first entry's URL. It also defines string
 * constants for the bitrate choices.
 */
package mm.com.sellel.a.model.retrofit;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TrackAudioResponse {

  @SerializedName("results")
  private List<Result> results = null;

  /**
   * Returns "" rather than null for an absent or empty list. A first entry without audioUrl still
   * yields null.
   */
  public String getAudioUrl() {
    if (results != null && results.size() > 0) {
      return results.get(0).getAudioUrl();
    } else {
      return "";
    }
  }

  /**
   * BITRATE_DEFAULT equals BITRATE_256K, so a check against either one matches the same value.
   */
  public static final String BITRATE_DEFAULT = "256";
  public static final String BITRATE_96K = "96";
  public static final String BITRATE_128K = "128";
  public static final String BITRATE_256K = "256";
  public static final String BITRATE_320K = "320";

  public class Result {

    @SerializedName("audioBitRate")
    private Integer audioBitRate;
    @SerializedName("audioCodec")
    private String audioCodec;
    @SerializedName("audioUrl")
    private String audioUrl;
    @SerializedName("expiry")
    private String expiry;
    @SerializedName("id")
    private String id;

    public String getAudioUrl() {
      return audioUrl;
    }
  }
}
