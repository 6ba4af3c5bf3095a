package mm.com.sellel.a.common.events;

/**
 * A one-time PIN read from an incoming SMS, as SmsReceiver extracted it (digits only).
 */
public class Code {

    private String code;

    public Code(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
