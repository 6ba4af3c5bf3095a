package com.android.billingclient.api;

/**
 * Stand-in for Google Play Billing 1.x's {@code BillingClientStateListener}: hears that the
 * connection is set up (the stand-in always reports OK) or lost (never, here).
 */
public interface BillingClientStateListener {

    void onBillingSetupFinished(int responseCode);

    void onBillingServiceDisconnected();
}
