/*
 * Holds the signed-in account's identity, login method, profile and payment-subscription details
 * as public mutable fields. It has no behaviour of its own. The three string constants sit beside
 * paymentType as fixed payment-type values.
 */
package mm.com.sellel.a.model;

public class User {

    public static final String TWOC_TWOP = "2C2P";
    public static final String CODA = "CODAPAY";
    public static final String VOUCHER = "VOUCHER";

    public enum LoginType { MSISDN, FACEBOOK, MSISDN_MPT }
    public enum Gender {NONE, MALE, FEMALE }

    public long id;
    public LoginType loginType;
    public String userName;
    public String phoneNumber;
    public String email;
    public String authorizationToken;
    public String uuid;

    public String imageUrl;
    public String memberId;
    public String region;
    public long birthdayDate;
    /**
     * Defaults to NONE, so an unset gender is never null.
     */
    public Gender gender = Gender.NONE;

    // Payment Subscription
    public String paymentType;
    public String planId;
    public String expireDate;
    public String subscriptionCurrentStatus;
    public String planName;
    public String nextRenewalDate;
    public String autoRenew;
    public boolean isSuspended;

    public String DDEXAPIToken;
    public boolean isMPT;
    public int streamingFullTrackCount;
    public String subscriptionPlanCode;
}
