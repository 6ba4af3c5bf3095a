/*
 * Shows a fixed failure layout after a subscription attempt fails, picking message strings by
 * whether the user has their own phone number, and logs a subscribe-fail event with the plan name.
 * Cancel dismisses the dialog.
 */
package mm.com.sellel.a.screens.home.dialog.payment;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import mm.com.sellel.a.R;
import mm.com.sellel.a.common.utils.UserManager;
import mm.com.sellel.a.logging.EventLogger;

public class SubscriptionFailDialog extends Dialog {

    @BindView(R.id.tv_message)
    TextView tvMessage;
    @BindView(R.id.tv_message2)
    TextView tvMessage2;

    public SubscriptionFailDialog(Context context, PremiumDialog.Type plan) {
        super(context, R.style.PremiumDialogStyle);

        init(plan);
    }

    private void init(PremiumDialog.Type plan) {
        // A single layout serves every plan type; the plan only affects the logged event.
        int layoutResId = R.layout.dialog_subscribe_fail;

        View v = getLayoutInflater().inflate(layoutResId, null);
        super.setContentView(v);
        ButterKnife.bind(this, v);

        tvMessage.setText(UserManager.getInstance().isHaveMyPhoneNumber()?
                getContext().getString(R.string.premium_daily_fail_my) :
                getContext().getString(R.string.premium_daily_fail));
        tvMessage2.setText(UserManager.getInstance().isHaveMyPhoneNumber()?
                getContext().getString(R.string.premium_daily_fail2_my) :
                getContext().getString(R.string.premium_daily_fail2));
        // The user is read from UserManager when the dialog is built, and the event gets the
        // plan's enum constant name.
        EventLogger.getInstance().subscribeFail(UserManager.getInstance().getUser().memberId, plan.name());
    }

    @OnClick(R.id.btn_cancel)
    public void onCancelClick() {
        dismiss();
    }

}
