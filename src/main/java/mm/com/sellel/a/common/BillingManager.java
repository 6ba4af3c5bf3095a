package mm.com.sellel.a.common;

import android.app.Activity;
import android.text.TextUtils;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;

import java.util.List;

import mm.com.sellel.a.model.PaymentChannel;

/**
 * Google Play subscriptions for one screen: connects to Play Billing, launches the purchase of a
 * SKU (SkuIds) and reports every outcome to the screen with the payment channel the user chose,
 * so it can confirm the purchase with the server. Nothing is unlocked here: the plan only changes
 * when the server's account summary says so.
 */
public class BillingManager implements PurchasesUpdatedListener {

    private final Activity activity;
    private final BillingUpdatesListener billingUpdatesListener;
    private final BillingClient billingClient;
    private boolean serviceConnected;
    /**
     * Channel of the purchase in progress, reported back with its outcome.
     */
    private PaymentChannel paymentChannel;
    private String skuId;

    public BillingManager(Activity activity, BillingUpdatesListener billingUpdatesListener) {
        this.activity = activity;
        this.billingUpdatesListener = billingUpdatesListener;
        billingClient = BillingClient.newBuilder(activity).setListener(this).build();

        // Connect right away, so a purchase can start without waiting.
        startServiceConnection(billingUpdatesListener::onBillingClientSetupFinished, null);
    }

    /**
     * Starts the Play purchase screen for the SKU ("subs" for subscriptions). The outcome arrives
     * in onPurchasesUpdated, also when the purchase cannot even start (Play Billing reports a
     * failed launch to the listener too).
     */
    public void initiatePurchaseFlow(String skuId, PaymentChannel paymentChannel, String billingType) {
        this.skuId = skuId;
        this.paymentChannel = paymentChannel;
        executeServiceRequest(() -> {
            BillingFlowParams params = BillingFlowParams.newBuilder()
                    .setSku(skuId)
                    .setType(billingType)
                    .build();
            billingClient.launchBillingFlow(activity, params);
        });
    }

    public void setPaymentChannel(PaymentChannel paymentChannel) {
        this.paymentChannel = paymentChannel;
    }

    /**
     * Ends the connection; call when the screen is destroyed.
     */
    public void destroy() {
        billingClient.endConnection();
        serviceConnected = false;
    }

    /**
     * Every purchase outcome, OK or not. The screen gets the purchases, the channel, the response
     * code (0 is OK), the channel's price, the purchased SKU, the number of periods the channel
     * sells (1 for "1 month") and the purchase token for the server.
     */
    @Override
    public void onPurchasesUpdated(int responseCode, List<Purchase> purchases) {
        Purchase purchase = purchases != null && !purchases.isEmpty() ? purchases.get(0) : null;
        billingUpdatesListener.onPurchasesUpdated(purchases, paymentChannel, responseCode,
                getPrice(paymentChannel),
                purchase != null && !TextUtils.isEmpty(purchase.getSku()) ? purchase.getSku() : skuId,
                getPeriodCount(paymentChannel),
                purchase != null ? purchase.getPurchaseToken() : null);
    }

    /**
     * Runs the request at once when connected, otherwise after connecting; a failed connection
     * is reported as the purchase's outcome.
     */
    private void executeServiceRequest(Runnable request) {
        if (serviceConnected) {
            request.run();
        } else {
            startServiceConnection(request, () -> onPurchasesUpdated(BillingClient.BillingResponse.SERVICE_DISCONNECTED, null));
        }
    }

    private void startServiceConnection(Runnable onConnected, Runnable onFailed) {
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(int responseCode) {
                serviceConnected = responseCode == BillingClient.BillingResponse.OK;
                if (serviceConnected) {
                    if (onConnected != null) {
                        onConnected.run();
                    }
                } else if (onFailed != null) {
                    onFailed.run();
                }
            }

            @Override
            public void onBillingServiceDisconnected() {
                serviceConnected = false;
            }
        });
    }

    /**
     * The channel's price as a number, e.g. "1,999 MMK" gives 1999.
     */
    private static Float getPrice(PaymentChannel channel) {
        if (channel == null || channel.getPaymentPrice() == null) {
            return null;
        }
        String digits = channel.getPaymentPrice().replaceAll("[^0-9.]", "");
        return digits.isEmpty() ? null : Float.valueOf(digits);
    }

    /**
     * The number in the channel's period, e.g. "1 month" gives 1.
     */
    private static Integer getPeriodCount(PaymentChannel channel) {
        if (channel == null || channel.getPaymentPeriod() == null) {
            return null;
        }
        String digits = channel.getPaymentPeriod().replaceAll("\\D+", "");
        return digits.isEmpty() ? null : Integer.valueOf(digits);
    }

    /**
     * What a screen hears from its BillingManager.
     */
    public interface BillingUpdatesListener {
        void onBillingClientSetupFinished();

        void onConsumeFinished(String token, int result);

        void onPurchasesUpdated(List<Purchase> purchases, PaymentChannel paymentChannel, Integer responseCode,
                                Float price, String productId, Integer periodCount, String token);
    }
}
