/*
 * Explains a subscription problem and offers to open a SubscriptionDialog. The constructor
 * inflates the layout, binds three views, sets the message from the user's current subscription
 * status, and wires the manage and cancel buttons. The dialog opened from the manage button is
 * kept in a field so cancelling can close both dialogs.
 */
package mm.com.sellel.a.screens.home.dialog_subscription;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import butterknife.BindView;
import butterknife.ButterKnife;

import mm.com.sellel.a.R;
import mm.com.sellel.a.common.utils.UserManager;

public class SubscriptionProblemDialog extends Dialog {

    @BindView(R.id.btn_manage_google_subs)
    AppCompatButton btnManageGoogleSubs;

    @BindView(R.id.tv_message_1)
    TextView tvMessage;

    @BindView(R.id.btn_cancel)
    ImageView btnCancel;

    SubscriptionDialog subscriptionDialog;

    public SubscriptionProblemDialog(Context context) {
        super(context);
        init();
    }

    private void init() {
        View view = getLayoutInflater().inflate(R.layout.view_premium_problem_dialog, null);
        super.setContentView(view);
        ButterKnife.bind(this, view);
        initLayout();
    }

    private void initLayout() {
        // Only ONHOLD and PAUSED change the message; any other status keeps the layout's own text.
        // A null status throws here.
        if (UserManager.getInstance().getUser().subscriptionCurrentStatus.equals("ONHOLD"))
            tvMessage.setText(R.string.on_hold_description);
        else if (UserManager.getInstance().getUser().subscriptionCurrentStatus.equals("PAUSED"))
            tvMessage.setText(R.string.paused_description);

        btnManageGoogleSubs.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                showSubscriptionDialog();
            }
        });
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                dismissDialog();
            }
        });
    }

    public void showSubscriptionDialog() {
        // Width fills the parent and height follows the content. The field holds the most recently
        // opened dialog so that dismissDialog can reach it.
        subscriptionDialog = new SubscriptionDialog(getContext());
        subscriptionDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        subscriptionDialog.show();
    }

    public void dismissDialog() {
        // The child dialog is cancelled first, if one was opened, and then this dialog.
        if (subscriptionDialog != null)
            subscriptionDialog.cancel();
        cancel();
    }
}
