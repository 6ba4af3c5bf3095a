/*
 * Keeps one action log entry as a Realm object, with every value, including time and duration,
 * stored as a String exactly as given. Entries are filled through the thirteen-argument
 * constructor, through set, which assigns the same fields in the same order, or field by field
 * through the setters. Nothing here validates or converts input, so nulls and empty strings are
 * stored as passed.
 */
package mm.com.sellel.a.model.realm;

import io.realm.RealmObject;

public class RealmTrackLog extends RealmObject {
    private String actionType;
    private String memberId;
    private String subscriptionPlanId;
    private String songId;
    /**
     * Kept as text with no parsing or format check here, so callers decide the time format and
     * must agree on it.
     */
    private String actionTime;
    /**
     * Also plain text, independent of any duration format used elsewhere.
     */
    private String duration;
    private String categoryId;
    private String msisdn;
    private String email;
    private String regionCode;
    private String subItemType;
    private String genre;
    private String appVersion;

    /**
     * Empty constructor that Realm uses to create instances; every field stays null until set.
     */
    public RealmTrackLog () {

    }

    /**
     * Argument order matters because all thirteen parameters are Strings: swapping two, such as
     * songId and categoryId, still compiles and stores the values under the wrong fields.
     */
    public RealmTrackLog (String actionType, String memberId, String subscriptionPlanId, String songId, String actionTime, String duration, String categoryId, String msisdn, String email, String regionCode, String subItemType, String genre, String appVersion) {
        setActionType(actionType);
        setMemberId(memberId);
        setSubscriptionPlanId(subscriptionPlanId);
        setSongId(songId);
        setActionTime(actionTime);
        setDuration(duration);
        setCategoryId(categoryId);
        setMsisdn(msisdn);
        // There is no setEmail, so email is assigned directly here.
        this.email = email;
        setRegionCode(regionCode);
        setSubItemType(subItemType);
        setGenre(genre);
        setAppVersion(appVersion);
    }

    /**
     * Performs the same thirteen assignments as the full constructor, so an existing object can be
     * refilled in place; every field is overwritten, including with null.
     */
    public void set (String actionType, String memberId, String subscriptionPlanId, String songId, String actionTime, String duration, String categoryId, String msisdn, String email, String regionCode, String subItemType, String genre, String appVersion) {
        setActionType(actionType);
        setMemberId(memberId);
        setSubscriptionPlanId(subscriptionPlanId);
        setSongId(songId);
        setActionTime(actionTime);
        setDuration(duration);
        setCategoryId(categoryId);
        setMsisdn(msisdn);
        // Assigned directly for the same reason as in the constructor.
        this.email = email;
        setRegionCode(regionCode);
        setSubItemType(subItemType);
        setGenre(genre);
        setAppVersion(appVersion);
    }

    public String getMemberId() {
        return memberId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public String getSubscriptionPlanId() {
        return subscriptionPlanId;
    }

    public void setSubscriptionPlanId(String subscriptionPlanId) {
        this.subscriptionPlanId = subscriptionPlanId;
    }

    public String getSongId() {
        return songId;
    }

    public void setSongId(String songId) {
        this.songId = songId;
    }

    public String getActionTime() {
        return actionTime;
    }

    public void setActionTime(String actionTime) {
        this.actionTime = actionTime;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public String getMsisdn() {
        return msisdn;
    }

    public void setMsisdn(String msisdn) {
        this.msisdn = msisdn;
    }

    public String getEmail() {
        return email;
    }

    /**
     * Writes the email field: after setOrgId("x"), getEmail returns "x" until set or another
     * setOrgId call overwrites it.
     */
    public void setOrgId(String orgId) {
        this.email = orgId;
    }

    public String getRegionCode() {
        return regionCode;
    }

    public void setRegionCode(String regionCode) {
        this.regionCode = regionCode;
    }

    public String getSubItemType() {
        return subItemType;
    }

    public void setSubItemType(String subItemType) {
        this.subItemType = subItemType;
    }

    public String getGenre() {
        return genre;
    }

    public void setGenre(String genre) {
        this.genre = genre;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public String getActionType() {
        return actionType;
    }

    public void setActionType(String actionType) {
        this.actionType = actionType;
    }
}
