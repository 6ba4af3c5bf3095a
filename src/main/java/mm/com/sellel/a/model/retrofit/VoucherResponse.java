package mm.com.sellel.a.model.retrofit;

/**
 * Gson response of a voucher redemption. Callers only look at whether the call succeeded, so no
 * field of the body is read.
 */
public class VoucherResponse {
}
