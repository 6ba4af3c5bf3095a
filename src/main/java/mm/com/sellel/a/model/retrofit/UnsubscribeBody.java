package mm.com.sellel.a.model.retrofit;

/**
 Request body of unsubscribe api
 */

public class UnsubscribeBody {
    /**
     * Serialized as a single "msisdn" key.
     */
    private String msisdn;

    public UnsubscribeBody(String msisdn) {
        this.msisdn = msisdn;
    }
}
