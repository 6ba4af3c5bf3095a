package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.Collections;

/**
 * Stand-in for Google Play Billing 1.x's {@code BillingClient}: a store that sells nothing, so
 * every answer is unpaid. startConnection reports OK (posted on the main looper);
 * launchBillingFlow shows no dialog and answers ITEM_UNAVAILABLE, both as its return value and
 * (posted) to the PurchasesUpdatedListener with no purchases (SERVICE_DISCONNECTED when not
 * connected); queryPurchases returns an empty list; endConnection disconnects.
 */
public class BillingClient {

    /** Response codes (int constants, as in 1.x). */
    public interface BillingResponse {
        int SERVICE_DISCONNECTED = -1;
        int OK = 0;
        int USER_CANCELED = 1;
        int ITEM_UNAVAILABLE = 4;
    }

    /** Product types. */
    public interface SkuType {
        String INAPP = "inapp";
        String SUBS = "subs";
    }

    public static final class Builder {

        private PurchasesUpdatedListener listener;

        private Builder() {
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public BillingClient build() {
            if (listener == null) throw new IllegalArgumentException("Please provide a valid listener");
            return new BillingClient(listener);
        }
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final PurchasesUpdatedListener listener;
    private boolean connected;

    private BillingClient(PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public void startConnection(BillingClientStateListener stateListener) {
        connected = true;
        handler.post(() -> stateListener.onBillingSetupFinished(BillingResponse.OK));
    }

    public void endConnection() {
        connected = false;
    }

    public int launchBillingFlow(Activity activity, BillingFlowParams params) {
        int responseCode = connected ? BillingResponse.ITEM_UNAVAILABLE : BillingResponse.SERVICE_DISCONNECTED;
        handler.post(() -> listener.onPurchasesUpdated(responseCode, null));
        return responseCode;
    }

    public Purchase.PurchasesResult queryPurchases(String skuType) {
        return new Purchase.PurchasesResult(
                connected ? BillingResponse.OK : BillingResponse.SERVICE_DISCONNECTED,
                Collections.<Purchase>emptyList());
    }
}
