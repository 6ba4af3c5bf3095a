/*
 * Holds a session response and turns it into a new User through toUser. The session response
 * carries loginToken, ddexapi, member, profile and subscription plans. SubscriptionPlan and
 * Condition are shared with AccountSummaryResponse, and Condition derives a status when none is
 * sent. toUser needs member, memberProfile and at least one plan with a condition, because it
 * reads them before any guard. It then fills plan status, expiry dates and suspension in separate
 * try blocks.
 */
package mm.com.sellel.a.model.retrofit;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import mm.com.sellel.a.model.User;

public class UserResponse {

  /**
   * No field has a SerializedName, so the JSON keys must match these names exactly.
   */
  private String loginToken;
  private Member member;
  private String ddexapi;
  private MemberProfile memberProfile;
  private String uniqueIdentifier;
  private String streamingDomain;
  private List<SubscriptionPlan> subscriptionPlans;

  public User toUser() {

    // Unlike AccountSummaryResponse, this starts from a new User. Fields not set below keep
    // whatever User starts with.
    User user = new User();
    user.authorizationToken = loginToken;
    user.DDEXAPIToken = ddexapi;
    user.uuid = uniqueIdentifier;

    // A null member or memberProfile throws out of toUser, because these reads sit outside any
    // try.
    user.region = member.region;
    user.userName = memberProfile.displayName; // get user name from member profile
    user.email = memberProfile.email;

    // This read needs at least one plan and its condition. A null or empty list throws here,
    // before the guarded block below runs.
    user.planId = subscriptionPlans.get(0).subscriptionplanId;
    user.planName = subscriptionPlans.get(0).name;
    user.autoRenew = subscriptionPlans.get(0).condition.autoRenew;

    user.memberId = member.memberID;
    user.phoneNumber = member.msisdn;
    user.imageUrl = memberProfile.profilePictureURL;

    // Only the exact uppercase values MALE and FEMALE set a gender. Any other value leaves gender
    // unset by this method.
    String gender = memberProfile.gender;
    if (!TextUtils.isEmpty(gender)) {
      if (TextUtils.equals(gender, "MALE")) {
        user.gender = User.Gender.MALE;
      } else if (TextUtils.equals(gender, "FEMALE")) {
        user.gender = User.Gender.FEMALE;
      }
    }

    String birthDate = memberProfile.birthDate;
    if (!TextUtils.isEmpty(birthDate)) {
      // Uses the device default locale, unlike the expiry parsing. getTime() gives local midnight
      // in milliseconds, and a parse failure leaves birthdayDate unset.
      SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
      try {
        Date date = sdf.parse(birthDate);
        user.birthdayDate = date.getTime();
      } catch (ParseException e) {
        e.printStackTrace();
      }
    }

    if(subscriptionPlans != null && subscriptionPlans.size() > 0) {

      String subscriptionPlanCode;

      try{
        // parseInt throws on a null or non-numeric count, which skips the status line. Unlike
        // AccountSummaryResponse, a null count is not mapped to 0 here.
        subscriptionPlanCode = getSubscriptionPlanCode();
        user.subscriptionPlanCode = subscriptionPlanCode;
        user.streamingFullTrackCount = Integer.parseInt(subscriptionPlans.get(0).condition.streamingFullTrackCount);
        user.subscriptionCurrentStatus = subscriptionPlans.get(0).getCondition().getCurrentStatus();
      }catch (Exception e){
        e.printStackTrace();
      }
      // expire and renewal dates both come from the expiry date
      try{
        String strDate = subscriptionPlans.get(0).condition.expiryDate;
        if(!TextUtils.isEmpty(strDate)){
          // Uses the same input pattern and output formats as AccountSummaryResponse, so both
          // paths produce matching date strings.
          SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.ENGLISH);
          try {
            Date mDate = dateFormat.parse(strDate);
            user.expireDate = new SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH).format(mDate);
            user.nextRenewalDate = new SimpleDateFormat("d MMM yyyy", Locale.ENGLISH).format(mDate);
          }catch (Exception e){
            e.printStackTrace();
          }
        }
      }catch (Exception e){
        e.printStackTrace();
      }

      // check account is suspended or not
      try {
        // Throws when the condition or the plan code is null, and the catch leaves isSuspended
        // unchanged.
        user.isSuspended = subscriptionPlans.get(0).isSuspended();
      }catch (Exception e){
        e.printStackTrace();
      }
    }
    return user;
  }

  public static class SubscriptionPlan {

    private String status;
    private String name;
    private Condition condition;
    private String subscriptionplanId;
    private String subscriptionPlanCode;

    public String getStatus() {
      return status;
    }

    public String getName() {
      return name;
    }

    public String getSubscriptionplanId() {
      return subscriptionplanId;
    }

    public String getSubscriptionPlanCode() {
      return subscriptionPlanCode;
    }

    public Condition getCondition() {
      return condition;
    }

    /**
     * True only when the plan code is exactly FREE and the status is exactly S. For example, code
     * FREE with status S gives true, and code FREE with a derived CANCELLED gives false.
     */
    public boolean isSuspended(){
      boolean isUserOnHold = getCondition().getCurrentStatus() != null ? getCondition().getCurrentStatus().equals("S") : false;
      return getSubscriptionPlanCode().equals("FREE") && isUserOnHold;
    }
  }

  /**
   * JSON keys here are capitalised, so every field except region needs an explicit SerializedName.
   */
  public static class Condition {

    private String region;
    @SerializedName("AutoRenew")
    private String autoRenew;
    @SerializedName("CurrentStatus")
    private String currentStatus;
    @SerializedName("PaymentType")
    private String paymentType;
    @SerializedName("ExpiryDate")
    private String expiryDate;
    @SerializedName("StreamingFullTrackCount")
    private String streamingFullTrackCount;

    public String getRegion() {
      return region;
    }

    public String getExpiryDate() {
      return expiryDate;
    }

    public String getStreamingFullTrackCount() {
      return streamingFullTrackCount;
    }

    public String getAutoRenew() {
      return autoRenew;
    }

    /**
     * A stored status is returned as is. When none is stored, GOOGLE with autoRenew N saves
     * "CANCELLED" so later calls return it directly; otherwise "" is returned and not saved. That
     * path needs a non-null paymentType, and a non-null autoRenew when the payment type is GOOGLE.
     */
    public String getCurrentStatus() {

      String status = currentStatus;

      if(currentStatus == null) {
        if (paymentType.equals("GOOGLE") && autoRenew.equals("N")) {
          // Google payment without auto renew counts as cancelled
          currentStatus = "CANCELLED";
          return currentStatus;
        }
        // no status given, so return empty
        status = "";
      }

      return status;
    }

    public String getPaymentType() {
      return paymentType;
    }

    /**
     * Changing paymentType changes what getCurrentStatus derives, as long as currentStatus is
     * still null.
     */
    public void setPaymentType(String paymentType) {
      this.paymentType = paymentType;
    }
  }

  /**
   * toUser reads only memberID, region and msisdn from this object.
   */
  private static class Member {

    private String memberID;
    private String userName;
    private String nickname;
    private String email;
    private String region;
    private String serviceCode;
    private String msisdn;
    private String preferredLang;
  }

  /**
   * toUser reads displayName, email, profilePictureURL, gender and birthDate. The int counters
   * read 0 when absent.
   */
  private static class MemberProfile {

    private String gender;
    private String birthDate;
    private String displayName;
    private String profilePictureURL;
    private String facebookID;
    private String followPermission;
    private String profilePermission;
    private String email;
    private String baseRegion;
    private int numberOfFollowers;
    private int numberOfSubscribers;
    private int numberOfFollowings;
    private int numberOfPublicPlaylists;
    private String favoritePlaylistId;
  }

  /**
   * Reads the first plan directly, so it throws when subscriptionPlans is null or empty.
   */
  public String getSubscriptionPlanCode() {
    return subscriptionPlans.get(0).subscriptionPlanCode;
  }
}
