/*
 * Shows the success dialog after a premium purchase or trial starts, first refreshing the cached
 * user when a repository is supplied. The constructor starts an account-summary request; on
 * success the returned user is saved and reloaded, and on failure the reason is toasted. In both
 * cases init then inflates a layout chosen by plan type, binds it, fills the plan, price, message
 * and advice texts, and logs a subscribe-success event. With no repository, init runs at once from
 * the cached user.
 */
package mm.com.sellel.a.screens.home.dialog.payment;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import mm.com.sellel.a.R;
import mm.com.sellel.a.common.callback.ObjectCallback;
import mm.com.sellel.a.common.utils.UserManager;
import mm.com.sellel.a.logging.EventLogger;
import mm.com.sellel.a.model.PaymentChannel;
import mm.com.sellel.a.model.User;
import mm.com.sellel.a.repository.network.NetworkRepository;
import mm.com.sellel.a.screens.more.preferences.PreferencesController;

public class ReportPaymentDialog extends Dialog {

    @BindView(R.id.tv_message_1)
    TextView tvMessage;
    @BindView(R.id.tv_message_2)
    TextView tvMessage2;
    @BindView(R.id.tv_plan)
    TextView tvPlan;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_advice)
    TextView tvAdvice;
    @BindView(R.id.tv_title)
    TextView tvTitle;


    /**
     * Depending on the repository, the content view is set either before this constructor returns
     * or later inside the network callback.
     */
    public ReportPaymentDialog(Context context, final PremiumDialog.Type plan, PaymentChannel selectedChannel, NetworkRepository networkRepository) {
        super(context, R.style.PremiumDialogStyle);
        updateAccountSummary(plan,selectedChannel,networkRepository);
    }
    private void updateAccountSummary(final PremiumDialog.Type plan, final PaymentChannel channel, NetworkRepository networkRepository){

        // A null repository skips the refresh and builds the dialog straight from whatever user
        // UserManager already holds.
        if(networkRepository == null){
            init(plan,channel);
            return;
        }
        User user = UserManager.getInstance().getUser();
        if(user != null){
            networkRepository.getAccountSummary(user.email, user.phoneNumber, new ObjectCallback<User>() {
                @Override
                public void onSuccess(User data) {
                    // The user is saved and UserManager is refreshed before init, so the
                    // phone-number check and the memberId that init reads reflect the fetched
                    // account.
                    PreferencesController.getInstance().saveUser(data);
                    UserManager.getInstance().refresh();
                    ReportPaymentDialog.this.init(plan,channel);
                }

                @Override
                public void onFailure(int statusCode, String reason) {
                    // On failure the reason is shown as a toast and the layout is built from the cached user.
                    Toast.makeText(ReportPaymentDialog.this.getContext(), reason, Toast.LENGTH_SHORT).show();
                    ReportPaymentDialog.this.init(plan,channel);
                }
            });
        }
    }

    private void init(PremiumDialog.Type plan, PaymentChannel channel) {
        // Only trial, customPayment and day map to a layout here; for example, customPayment
        // selects dialog_premium_google_success.
        int layoutResId = 0;

        switch (plan){
            case trial:
                layoutResId = R.layout.dialog_premium_trial_success;
                break;
            case customPayment:
                layoutResId = R.layout.dialog_premium_google_success;
                break;
            case day:
                layoutResId = R.layout.view_premium_msisdn_report_dialog;
                break;
        }

        // ButterKnife.bind creates ReportPaymentDialog_ViewBinding on this view, which throws if
        // the chosen layout lacks tv_plan or btn_cancel.
        View v = getLayoutInflater().inflate(layoutResId, null);
        super.setContentView(v);
        ButterKnife.bind(this, v);

        // For a customPayment with a channel, a plan named "Google" (case-insensitive) is shown
        // as-is; any other plan shows a formatted period string built from the channel's payment
        // period.
        if(plan.equals(PremiumDialog.Type.customPayment) && channel != null){
            if(channel.getPaymentPlan().toLowerCase().equals("google")){
                tvPlan.setText(channel.getPaymentPlan());
            }else{
                tvPlan.setText(getContext().getString(UserManager.getInstance().isHaveMyPhoneNumber() ? R.string.success_period_my : R.string.success_period, channel.getPaymentPeriod()));
            }
            // tv_price is optional in the binding, so the price is set only when the inflated
            // layout has it.
            if (tvPrice != null) {
                tvPrice.setText(UserManager.getInstance().isHaveMyPhoneNumber()?
                        getContext().getString(R.string.success_price_my, channel.getCurrency(), channel.getPaymentPrice()):
                        getContext().getString(R.string.success_price,channel.getCurrency(), channel.getPaymentPrice()));
            }
        }

        tvTitle.setText(getContext().getString(R.string.premium_title));
        // Every text choice in this method flips between a "_my" string and a plain one, depending
        // on whether the user has their own phone number.
        tvMessage.setText(getText(UserManager.getInstance().isHaveMyPhoneNumber()? R.string.premium_daily_successful_my : R.string.premium_daily_successful));
        tvMessage2.setText(getText(UserManager.getInstance().isHaveMyPhoneNumber()? R.string.premium_daily_successful2_my : R.string.premium_daily_successful2));
        // The advice text uses the report strings for Google channels and the "_gp" variants
        // otherwise, including when there is no channel.
        if(channel != null && channel.getPaymentPlan().toLowerCase().equals("google")){
            tvAdvice.setText(getText(UserManager.getInstance().isHaveMyPhoneNumber()? R.string.advice_report_my : R.string.advice_report));
        }else{
            tvAdvice.setText(getText(UserManager.getInstance().isHaveMyPhoneNumber()? R.string.advice_report_gp_my : R.string.advice_report_gp));
        }

        // The advice is hidden for the 2C2P and CODAPAY channels; the comparison is exact and
        // case-sensitive.
        if(channel != null && tvAdvice != null && ("2C2P".equals(channel.getPaymentChannel()) || "CODAPAY".equals(channel.getPaymentChannel()))){
            tvAdvice.setVisibility(View.GONE);
        }
        // The event carries the enum constant name, for example "trial", as the plan label.
        EventLogger.getInstance().subscribeSuccess(UserManager.getInstance().getUser().memberId, plan.name());
    }

    /**
     * Resolves a string resource through the dialog's context.
     */
    private String getText(int id) {
        return getContext().getString(id);
    }

    /**
     * Invoked through the binding's debounced listener on btn_cancel.
     */
    @OnClick(R.id.btn_cancel)
    public void onCancelClick() {
        dismiss();
    }

}
