/*
 * Maps a JSON object whose keys are HTTP request header names into fields. It reports whether the
 * X-MSISDN entry is present and non-empty.
 */
package mm.com.sellel.a.model.retrofit;

import android.text.TextUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetMsisidn {
    /**
     * Expose matters only for a Gson built with excludeFieldsWithoutExposeAnnotation. A default
     * Gson maps every field anyway.
     */
    @SerializedName("host")
    @Expose
    private String host;
    @SerializedName("connection")
    @Expose
    private String connection;
    @SerializedName("user-agent")
    @Expose
    private String userAgent;
    @SerializedName("accept")
    @Expose
    private String accept;
    @SerializedName("accept-encoding")
    @Expose
    private String acceptEncoding;
    @SerializedName("accept-language")
    @Expose
    private String acceptLanguage;
    @SerializedName("Upgrade-Insecure-Requests")
    @Expose
    private String upgradeInsecureRequests;

    /**
     * Gson matches keys exactly and case-sensitively, so a lowercase x-msisdn key leaves this
     * field null.
     */
    @SerializedName("X-MSISDN")
    @Expose
    private String xMsisdn;

    public String getUpgradeInsecureRequests() {
        return upgradeInsecureRequests;
    }

    public String getConnection() {
        return connection;
    }

    public String getHost() {
        return host;
    }

    public String getAcceptLanguage() {
        return acceptLanguage;
    }

    public String getAccept() {
        return accept;
    }

    public String getUserAgent() {
        return userAgent;
    }

    public String getAcceptEncoding() {
        return acceptEncoding;
    }

    public String getxMsisdn() {
        return xMsisdn;
    }

    /**
     * Returns false both for null and for the empty string, since TextUtils.isEmpty treats them
     * alike.
     */
    public boolean isMsisdn(){
        return !TextUtils.isEmpty(xMsisdn);
    }

}
