/*
 * Request body linking a memberId to a subscriptionPlanCode, along with receipt, region, charge,
 * product and result details. The constructor always sets channel to "AndroidClient".
 */
package mm.com.sellel.a.model.retrofit;

import com.google.gson.annotations.SerializedName;

public class UpgradeSubscriptionPlan {

  @SerializedName("memberId")
  private Integer memberId;
  @SerializedName("subscriptionPlanCode")
  private String subscriptionPlanCode;
  @SerializedName("channel")
  private String channel;
  @SerializedName("receipt")
  private String receipt;
  @SerializedName("region")
  private String region;
  @SerializedName("chargeStatus")
  private Integer chargeStatus;
  /**
   * The amount is serialized as a JSON number. A null amount is left out under Gson's default
   * settings.
   */
  @SerializedName("userChargeAmount")
  private Float userChargeAmount;
  @SerializedName("productId")
  private String productId;
  @SerializedName("resultCode")
  private Integer resultCode;

  /**
   * Argument order differs from field order, because region comes before subscriptionPlanCode.
   * Positional calls must follow this signature.
   */
  public UpgradeSubscriptionPlan(Integer memberId, String region,
      String subscriptionPlanCode, String receipt, Integer chargeStatus, Float userChargeAmount,
      String productId, Integer resultCode) {
    this.memberId = memberId;
    this.subscriptionPlanCode = subscriptionPlanCode;
    this.channel = "AndroidClient";
    this.receipt = receipt;
    this.region = region;
    this.chargeStatus = chargeStatus;
    this.userChargeAmount = userChargeAmount;
    this.productId = productId;
    this.resultCode = resultCode;
  }
}
