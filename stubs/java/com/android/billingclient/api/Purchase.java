package com.android.billingclient.api;

import java.util.List;

/**
 * Stand-in for Google Play Billing 1.x's {@code Purchase}: the type of a bought product, with the
 * getters a billing manager reads. The stand-in store never makes one: every purchase list it
 * gives is empty or null.
 */
public class Purchase {

    private final String orderId;
    private final String sku;
    private final String purchaseToken;

    private Purchase(String orderId, String sku, String purchaseToken) {
        this.orderId = orderId;
        this.sku = sku;
        this.purchaseToken = purchaseToken;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getSku() {
        return sku;
    }

    public String getPurchaseToken() {
        return purchaseToken;
    }

    /** What queryPurchases answers: a response code and the owned purchases. */
    public static class PurchasesResult {

        private final int responseCode;
        private final List<Purchase> purchasesList;

        PurchasesResult(int responseCode, List<Purchase> purchasesList) {
            this.responseCode = responseCode;
            this.purchasesList = purchasesList;
        }

        public int getResponseCode() {
            return responseCode;
        }

        public List<Purchase> getPurchasesList() {
            return purchasesList;
        }
    }
}
