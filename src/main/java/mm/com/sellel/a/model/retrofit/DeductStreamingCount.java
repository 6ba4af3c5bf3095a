/*
 * Request body with a member ID and a plan ID. When Gson serializes it, the keys follow the field
 * names memberID and planId.
 */
package mm.com.sellel.a.model.retrofit;

public class DeductStreamingCount {

  private String memberID;
  private String planId;

  public DeductStreamingCount(String memberID, String planId) {
    this.memberID = memberID;
    this.planId = planId;
  }
}
