/*
 * Holds the error code and description plus the cgId and transId values.
 */
package mm.com.sellel.a.model.retrofit;

import com.google.gson.annotations.SerializedName;

/**
 *
 * Response of subscribe api
 */

public class SubscribeResponse {
    /**
     * This key is snake_case error_code, while the description key is camelCase errorDesc.
     */
    @SerializedName("error_code")
    private Integer errorCode;
    @SerializedName("errorDesc")
    private String errorDesc;
    @SerializedName("cgId")
    private String cgId;
    @SerializedName("transId")
    private String transId;

    /**
     * A missing error_code reads as 0, so callers cannot tell it apart from an explicit 0.
     */
    public int getErrorCode() {
        return errorCode == null ? 0 :errorCode;
    }

    public String getErrorDesc() {
        return errorDesc;
    }

    public String getCgId() {
        return cgId;
    }

    public String getTransId() {
      return transId;
    }
}
