package mm.com.sellel.a.model;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model of a started web payment: the page to open, and for 2C2P the fields of the form
 * WebPaymentDialog fills in. The id is kept as whatever JSON value arrives (number or string).
 */
public class PaymentRedirectionUrl {

    @SerializedName("redirectUrl")
    private String redirectUrl;
    @SerializedName("amount")
    private String amount;
    @SerializedName("currency")
    private String currency;
    @SerializedName("hashValue")
    private String hashValue;
    @SerializedName("merchantId")
    private String merchantId;
    @SerializedName("message")
    private String message;
    @SerializedName("orderId")
    private String orderId;
    @SerializedName("paymentDescription")
    private String paymentDescription;
    @SerializedName("resultUrl1")
    private String resultUrl1;
    @SerializedName("resultUrl2")
    private String resultUrl2;
    @SerializedName("version")
    private String version;
    @SerializedName("id")
    private Object id;

    public String getRedirectUrl() {
        return redirectUrl;
    }

    public String getAmount() {
        return amount;
    }

    public String getCurrency() {
        return currency;
    }

    public String getHashValue() {
        return hashValue;
    }

    public String getMerchantId() {
        return merchantId;
    }

    public String getMessage() {
        return message;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getPaymentDescription() {
        return paymentDescription;
    }

    public String getResultUrl1() {
        return resultUrl1;
    }

    public String getResultUrl2() {
        return resultUrl2;
    }

    public String getVersion() {
        return version;
    }

    public Object getId() {
        return id;
    }
}
