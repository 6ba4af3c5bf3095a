package mm.com.sellel.a.common.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.text.TextUtils;

import java.nio.charset.Charset;
import java.util.UUID;

/**
 * Identifiers of this installation and device, for sign-in bodies, play logs and feedback mails.
 */
public class DeviceUtils {

    private static final String PREFS_NAME = "device";
    private static final String KEY_DEVICE_ID = "device_id";

    /**
     * A random UUID made on first use and kept in the app's own preferences, so it stays the same
     * for this installation and changes after a reinstall. Sent as "uuid:" + id at sign-in.
     */
    public static synchronized String getDeviceId(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        String deviceId = preferences.getString(KEY_DEVICE_ID, null);
        if (TextUtils.isEmpty(deviceId)) {
            deviceId = UUID.randomUUID().toString();
            preferences.edit().putString(KEY_DEVICE_ID, deviceId).apply();
        }
        return deviceId;
    }

    /**
     * An id that needs no Context: a name-based UUID of the hardware build fields, so it is the
     * same on every call on one device model and build. Used as the play-log journal's device id.
     */
    public static String getAltDeviceId() {
        String build = Build.MANUFACTURER + Build.MODEL + Build.BRAND + Build.BOARD + Build.DEVICE + Build.PRODUCT;
        return UUID.nameUUIDFromBytes(build.getBytes(Charset.forName("UTF-8"))).toString();
    }

    /**
     * "Manufacturer Model" for feedback mails, e.g. "Samsung SM-G930F"; the model alone when it
     * already starts with the manufacturer, e.g. "Google Pixel 3".
     */
    public static String getDeviceName() {
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        if (model != null && manufacturer != null && model.toLowerCase().startsWith(manufacturer.toLowerCase())) {
            return capitalize(model);
        }
        return capitalize(manufacturer) + " " + model;
    }

    private static String capitalize(String text) {
        if (TextUtils.isEmpty(text)) {
            return "";
        }
        return Character.toUpperCase(text.charAt(0)) + text.substring(1);
    }
}
