package mm.com.sellel.a.screens.home.dialog.payment;

import android.app.Activity;
import android.app.Dialog;
import android.view.Window;

import mm.com.sellel.a.R;

/**
 * Tells a user whose number is not an MPT number that this offer needs one, and offers to log out
 * (to sign in again with an MPT number) or to close.
 */
public class NonMPTDialog extends Dialog {

    public NonMPTDialog(Activity activity, Runnable onLogout) {
        super(activity);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_non_mpt);
        findViewById(R.id.btn_non_mpt_logout).setOnClickListener(v -> {
            dismiss();
            onLogout.run();
        });
        findViewById(R.id.btn_non_mpt_close).setOnClickListener(v -> dismiss());
    }
}
