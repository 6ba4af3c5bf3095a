package mm.com.sellel.a.model;

import com.google.gson.annotations.SerializedName;

/**
 * Gson body of a web-payment start. The keys name the values PremiumDialog passes in this order:
 * the msisdn, the client channel ("android"), the payment channel, its payment code and the
 * price as a whole number.
 */
public class PaymentRedirectBody {

    @SerializedName("msisdn")
    private String msisdn;
    @SerializedName("channel")
    private String channel;
    @SerializedName("paymentChannel")
    private String paymentChannel;
    @SerializedName("paymentCode")
    private String paymentCode;
    @SerializedName("price")
    private Integer price;

    public PaymentRedirectBody(String msisdn, String channel, String paymentChannel, String paymentCode, Integer price) {
        this.msisdn = msisdn;
        this.channel = channel;
        this.paymentChannel = paymentChannel;
        this.paymentCode = paymentCode;
        this.price = price;
    }
}
