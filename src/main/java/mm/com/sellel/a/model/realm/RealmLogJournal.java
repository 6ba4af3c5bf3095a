/*
 * Realm-persisted batch of playback logs for one device and channel, holding a list of
 * RealmTrackLog entries. toString renders the batch as pipe-delimited text: a STARTLOG header line
 * with device id, channel and start date, then one line per track log. Each track log line has
 * seven pipe-separated fields and a brace-wrapped block of quoted key/value pairs. The
 * three-argument constructor sets neither id, end date nor the log list, so those come through
 * their setters.
 */
package mm.com.sellel.a.model.realm;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class RealmLogJournal extends RealmObject{
    private static final String END_OF_LINE = "\n";
    private static final String INNER_DELIMITER = ", ";

    /**
     * Templates for the brace-wrapped block. String.format fills each %s with the field's text,
     * and a null field is written as the word null.
     */
    private final static String EMAIL_NAME = "\"email\":\"%s\"";
    private final static String MSISDN_NAME = "\"msisdn\":\"%s\"";
    private final static String REGION_CODE_NAME = "\"regioncode\":\"%s\"";
    private final static String SUB_ITEM_TYPE_NAME = "\"subitemtype\":\"%s\"";

    /**
     * A boxed key that neither constructor assigns; it stays null until setId is called.
     */
    @PrimaryKey
    private Integer id;
    private String deviceId;
    private String channel;
    private String logStartDate;
    /**
     * Stored but never written by toString; only the start date appears in the header.
     */
    private String logEndDate;
    /**
     * Neither constructor initialises this list, yet toString iterates it directly, so it must be
     * set before rendering.
     */
    private RealmList<RealmTrackLog> trackLogs;

    public RealmLogJournal() {
    }

    public RealmLogJournal(String deviceId, String channel, String logStartDate) {
        this.deviceId = deviceId;
        this.channel = channel;
        this.logStartDate = logStartDate;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public String getLogStartDate() {
        return logStartDate;
    }

    public void setLogStartDate(String logStartDate) {
        this.logStartDate = logStartDate;
    }

    public String getLogEndDate() {
        return logEndDate;
    }

    public void setLogEndDate(String logEndDate) {
        this.logEndDate = logEndDate;
    }

    public RealmList<RealmTrackLog> getTrackLogs() {
        return trackLogs;
    }

    public void setTrackLogs(RealmList<RealmTrackLog> trackLogs) {
        this.trackLogs = trackLogs;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("STARTLOG")
                .append("|")
                .append(deviceId)
                .append("|")
                .append(channel)
                .append("|")
                .append(logStartDate)
                .append(END_OF_LINE);

        // Each entry yields a line like
        // action|member|plan|song|time|duration|category|{"email":"x", "msisdn":"y",
        // "regioncode":"z", "subitemtype":"w"} followed by a newline, in list order.
        for (RealmTrackLog trackLog : trackLogs) {
            builder.append(trackLog.getActionType())
                    .append("|")
                    .append(trackLog.getMemberId())
                    .append("|")
                    .append(trackLog.getSubscriptionPlanId())
                    .append("|")
                    .append(trackLog.getSongId())
                    .append("|")
                    .append(trackLog.getActionTime())
                    .append("|")
                    .append(trackLog.getDuration())
                    .append("|")
                    .append(trackLog.getCategoryId())
                    .append("|")
                    .append("{")
                    .append(String.format(EMAIL_NAME, trackLog.getEmail()))
                    .append(INNER_DELIMITER)
                    .append(String.format(MSISDN_NAME, trackLog.getMsisdn()))
                    .append(INNER_DELIMITER)
                    .append(String.format(REGION_CODE_NAME, trackLog.getRegionCode()))
                    .append(INNER_DELIMITER)
                    .append(String.format(SUB_ITEM_TYPE_NAME, trackLog.getSubItemType()))
                    .append("}")
                    .append(END_OF_LINE);
        }
        return builder.toString();
    }
}
