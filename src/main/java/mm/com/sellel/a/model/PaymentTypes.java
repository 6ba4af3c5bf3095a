package mm.com.sellel.a.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model of the payment-type list: every channel offered for each plan.
 */
public class PaymentTypes {

    @SerializedName("paymentChannels")
    private List<PaymentChannel> paymentChannels;

    public List<PaymentChannel> getPaymentChannels() {
        return paymentChannels;
    }
}
