/*
 * Request body for subscribing an msisdn to a planCode. The longer constructors also fill transId
 * and otp.
 */
package mm.com.sellel.a.model.retrofit;

public class SubscribeMsisdnBody {
    private String msisdn;
    private String planCode;
    private String transId;
  private String otp;

    public SubscribeMsisdnBody(String msisdn, String planCode) {
        this.msisdn = msisdn;
        this.planCode = planCode;
    }



  /**
   * Fields left unset stay null. Gson omits null fields by default, so the two-argument form sends
   * only msisdn and planCode.
   */
  public SubscribeMsisdnBody(String msisdn, String planCode, String transId) {
    this.msisdn = msisdn;
    this.planCode = planCode;
    this.transId = transId;
  }

  public SubscribeMsisdnBody(String msisdn, String planCode, String transId, String otp) {
    this.msisdn = msisdn;
    this.planCode = planCode;
    this.transId = transId;
    this.otp = otp;
  }
}
