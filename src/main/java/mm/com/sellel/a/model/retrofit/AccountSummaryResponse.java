/*
 * Copies the first subscription plan in the account summary onto the User returned by
 * UserManager.getInstance().getUser(), and changes that object instead of creating a new one. Plan
 * details, the expiry dates and the suspension flag are read in three separate try blocks. A
 * failure in one block keeps whatever fields it had already set and still lets the later blocks
 * run.
 */
package mm.com.sellel.a.model.retrofit;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import mm.com.sellel.a.common.utils.UserManager;
import mm.com.sellel.a.model.User;

public class AccountSummaryResponse {

    @SerializedName("memberId")
    private String memberId;
    @SerializedName("hasPassword")
    private Boolean hasPassword;
    @SerializedName("subscriptionPlanCodes")
    private List<String> subscriptionPlanCodes = null;
    @SerializedName("subscriptionPlans")
    private List<UserResponse.SubscriptionPlan> subscriptionPlans = null;

    public List<String> getSubscriptionPlanCodes() {
        return subscriptionPlanCodes;
    }

    public List<UserResponse.SubscriptionPlan> getSubscriptionPlans() {
        return subscriptionPlans;
    }

    public User toUser() {
        User user = UserManager.getInstance().getUser();
        // Only the first plan is read. A null or empty list returns the user unchanged.
        if (subscriptionPlans != null && subscriptionPlans.size() > 0) {
            // try getting Plan Details
            try {
                user.planId = subscriptionPlans.get(0).getSubscriptionplanId();
                user.planName = subscriptionPlans.get(0).getName();
                // A null condition throws here, which skips the rest of this block but not the
                // later blocks.
                user.autoRenew = subscriptionPlans.get(0).getCondition().getAutoRenew();
                user.subscriptionPlanCode = subscriptionPlans.get(0).getSubscriptionPlanCode();
                user.paymentType = subscriptionPlans.get(0).getCondition().getPaymentType();

                // The count arrives as a string. A non-numeric value makes parseInt throw, so
                // subscriptionCurrentStatus is not set.
                String fullPlayCount = subscriptionPlans.get(0).getCondition().getStreamingFullTrackCount();

                if (fullPlayCount != null) { // no count given, so set 0
                    user.streamingFullTrackCount = Integer.parseInt(fullPlayCount);
                } else {
                    user.streamingFullTrackCount = 0;
                }
                // getCurrentStatus may derive "CANCELLED" or "" when the server sends no status.
                user.subscriptionCurrentStatus = subscriptionPlans.get(0).getCondition().getCurrentStatus();

            } catch (Exception e) {
                e.printStackTrace();
            }
            // try getting next renewal date
            try {

                String strDate = subscriptionPlans.get(0).getCondition().getExpiryDate();

                if (!TextUtils.isEmpty(strDate)) {
                    // The string must match this pattern, with milliseconds and a zone offset. Any
                    // other shape throws ParseException, which is caught below and leaves both
                    // dates unset.
                    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.ENGLISH);
                    try {
                        Date mDate = dateFormat.parse(strDate);
                        // Both fields hold the same instant, formatted in the device time zone:
                        // zero-padded day/month/year, and unpadded day with an English month
                        // abbreviation.
                        user.expireDate = new SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH).format(mDate);
                        user.nextRenewalDate = new SimpleDateFormat("d MMM yyyy", Locale.ENGLISH).format(mDate);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // check if account is suspended or not
            try {
                // Throws when the condition or the plan code is null. The catch then keeps the
                // user's previous isSuspended value.
                user.isSuspended = subscriptionPlans.get(0).isSuspended();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return user;
    }

}
