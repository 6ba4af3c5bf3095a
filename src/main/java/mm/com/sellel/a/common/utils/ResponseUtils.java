/*
 * Turns a numeric error code into a string resource id for display; every code other than -1 gets
 * the generic message.
 */
package mm.com.sellel.a.common.utils;

import mm.com.sellel.a.R;

public class ResponseUtils {

    public static int getErrorMessageRes(int errorCode) {
        switch (errorCode) {
            // -1 means no network connection
            case -1:
                return R.string.error_no_internet;
            default:
                return R.string.error_generic;
        }
    }
}
