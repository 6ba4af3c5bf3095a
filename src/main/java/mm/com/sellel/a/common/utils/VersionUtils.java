/*
 * Compares dot-separated numeric version names part by part: 1 when apiVersion is newer, -1 when
 * older, 0 when equal.
 */
package mm.com.sellel.a.common.utils;

public class VersionUtils {

    public static int compareVersionNames(String apiVersion, String curVersion) {
        int res = 0;
        String[] apiVersionNames = apiVersion.split("\\.");
        String[] curVersionNames = curVersion.split("\\.");
        int minIndex = Math.min(apiVersionNames.length, curVersionNames.length);
        for (int i = 0; i < minIndex; i++) {
            // Each part must parse as an int; a part such as "2a" throws NumberFormatException.
            int apiCur = Integer.valueOf(apiVersionNames[i]);
            int cur = Integer.valueOf(curVersionNames[i]);
            if (apiCur < cur) {
                res = -1;
                break;
            } else if (apiCur > cur) {
                res = 1;
                break;
            }
        }
        if (res == 0 && apiVersionNames.length != curVersionNames.length) {
            // With an equal shared prefix the longer name wins, so "1.2.0" ranks above "1.2".
            res = apiVersionNames.length > curVersionNames.length ? 1 : -1;
        }
        return res;
    }
}
