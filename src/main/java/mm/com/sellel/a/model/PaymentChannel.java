/*
 * Holds one payment option parsed by Gson: plan, channel, price, currency, code and period, all as
 * strings with setters. Value equality over all six fields lets two options with the same values
 * count as one in hash-based collections.
 */
package mm.com.sellel.a.model;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public class PaymentChannel {

    @SerializedName("paymentPlan")
    private String paymentPlan;
    @SerializedName("paymentChannel")
    private String paymentChannel;
    @SerializedName("paymentPrice")
    private String paymentPrice;
    /**
     * Read from the paymentCurrency key although the field is named currency.
     */
    @SerializedName("paymentCurrency")
    private String currency;
    @SerializedName("paymentCode")
    private String paymentCode;
    @SerializedName("paymentPeriod")
    private String paymentPeriod;

    public String getPaymentPlan() {
        return paymentPlan;
    }

    public void setPaymentPlan(String paymentPlan) {
        this.paymentPlan = paymentPlan;
    }

    public String getPaymentChannel() {
        return paymentChannel;
    }

    public void setPaymentChannel(String paymentChannel) {
        this.paymentChannel = paymentChannel;
    }

    public String getPaymentPrice() {
        return paymentPrice;
    }

    public void setPaymentPrice(String paymentPrice) {
        this.paymentPrice = paymentPrice;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public String getPaymentCode() {
        return paymentCode;
    }

    public void setPaymentCode(String paymentCode) {
        this.paymentCode = paymentCode;
    }

    public String getPaymentPeriod() {
        return paymentPeriod;
    }

    public void setPaymentPeriod(String paymentPeriod) {
        this.paymentPeriod = paymentPeriod;
    }

    /**
     * Equal when all six fields match; Objects.equals treats two nulls as equal, so missing fields
     * compare without error.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof PaymentChannel)) return false;
        PaymentChannel that = (PaymentChannel) o;
        return Objects.equals(getPaymentPlan(), that.getPaymentPlan()) &&
                Objects.equals(getPaymentCode(), that.getPaymentCode()) &&
                Objects.equals(getPaymentChannel(), that.getPaymentChannel()) &&
                Objects.equals(getPaymentPrice(), that.getPaymentPrice()) &&
                Objects.equals(getCurrency(), that.getCurrency()) &&
                Objects.equals(getPaymentPeriod(), that.getPaymentPeriod());
    }

    /**
     * Hashes the same six fields as equals, so equal options share a hash. Changing a field
     * through a setter changes the hash, so an option stored in a HashSet or as a map key must not
     * be mutated.
     */
    @Override
    public int hashCode() {
        return Objects.hash(getPaymentPlan(), getPaymentCode(), getPaymentChannel(), getPaymentPrice(), getCurrency(), getPaymentPeriod());
    }
}
