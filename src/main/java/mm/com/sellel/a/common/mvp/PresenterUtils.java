/*
 * Helpers that create random UUID tags and store or read them in a Bundle under one fixed key.
 */
package mm.com.sellel.a.common.mvp;

import android.os.Bundle;

import java.util.UUID;

public class PresenterUtils {

    private static final String sBundleTagId = "UniqueTag";

    public static String generateUniqueTag() {
        return UUID.randomUUID().toString();
    }

    public static void saveTag(Bundle outState, String tag) {
        outState.putString(sBundleTagId, tag);
    }

    public static String loadTag(Bundle savedInstanceState) {
        // A null bundle, as on first creation, yields null so callers generate a new tag.
        if (savedInstanceState == null) {
            return null;
        }
        return savedInstanceState.getString(sBundleTagId);
    }
}
