/*
 * Holds a phone number check result: the msisdn, the isMPT and isSubFreeTrial flags, and a
 * country.
 */
package mm.com.sellel.a.model.retrofit;

import com.google.gson.annotations.SerializedName;

public class CheckMsisdn {

  @SerializedName("msisdn")
  private String msisdn;
  @SerializedName("isMPT")
  private Boolean isMPT;
  @SerializedName("isSubFreeTrial")
  private Boolean isSubFreeTrial;
  @SerializedName("country")
  private String country;

  public String getMsisdn() {
    return msisdn;
  }

  /**
   * The flag is boxed and is null when the key is missing, so unboxing it directly can throw.
   */
  public Boolean isMPT() {
    return isMPT;
  }

  public Boolean isSubFreeTrial() {
    return isSubFreeTrial;
  }

  public String getCountry() {
    return country;
  }
}
