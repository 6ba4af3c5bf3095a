package com.android.billingclient.api;

import java.util.List;

/**
 * Stand-in for Google Play Billing 1.x's {@code PurchasesUpdatedListener}: hears the outcome of a
 * purchase flow. From the stand-in: never OK, purchases always null.
 */
public interface PurchasesUpdatedListener {

    void onPurchasesUpdated(int responseCode, List<Purchase> purchases);
}
