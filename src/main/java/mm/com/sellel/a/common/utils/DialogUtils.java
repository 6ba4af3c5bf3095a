/*
 * Builds and shows an update prompt that tapping outside cannot dismiss. The optional form adds a
 * cancel button wired to negativeCallback and uses the optional text. The forced form offers only
 * the confirm button.
 */
package mm.com.sellel.a.common.utils;

import android.content.Context;

import com.afollestad.materialdialogs.MaterialDialog;

import mm.com.sellel.a.R;

public class DialogUtils {

    public static void showUpdateDialog(boolean optional, Context context,
                                        MaterialDialog.SingleButtonCallback positiveCallback,
                                        MaterialDialog.SingleButtonCallback negativeCallback) {
        MaterialDialog.Builder builder = new MaterialDialog.Builder(context)
                .title(R.string.update)
                .positiveText(R.string.update_confirm)
                .onPositive(positiveCallback)
                .canceledOnTouchOutside(false);
        // In the forced case negativeCallback is never attached, so a caller may pass null for it.
        if (optional)
            builder
                    .negativeText(R.string.update_cancel)
                    .onNegative(negativeCallback)
                    .content(R.string.update_content_optional);
        else
            builder
                    .content(R.string.update_content_force);
        builder.build().show();
    }
}
