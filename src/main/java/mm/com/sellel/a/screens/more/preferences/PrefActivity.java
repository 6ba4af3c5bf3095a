/*
 * Hosts the settings screens and handles subscription purchase results for them. On creation it
 * adds the settings fragment once, keeps the toolbar title in step with the fragment back stack,
 * and creates a BillingManager that reports back to this activity. When a purchase update carries
 * a payment channel, it shows a success or failure dialog and passes the payment details to the
 * presenter. The billing manager lives from onCreate to onDestroy and fragments reach it through
 * getBillingManager.
 */
package mm.com.sellel.a.screens.more.preferences;

import android.app.FragmentManager;
import android.os.Bundle;

import com.android.billingclient.api.Purchase;

import java.util.List;

import mm.com.sellel.a.R;
import mm.com.sellel.a.common.BillingManager;
import mm.com.sellel.a.common.mvp.PresenterActivity;
import mm.com.sellel.a.common.utils.UserManager;
import mm.com.sellel.a.model.PaymentChannel;
import mm.com.sellel.a.screens.home.dialog.payment.PremiumDialog;
import mm.com.sellel.a.screens.home.dialog.payment.ReportPaymentDialog;
import mm.com.sellel.a.screens.home.dialog.payment.SubscriptionFailDialog;
import mm.com.sellel.a.screens.more.preferences.impl.PrefFragment;

public class PrefActivity extends PresenterActivity<MainPrefPresenter, MainPrefView> implements MainPrefView,
        FragmentManager.OnBackStackChangedListener, BillingManager.BillingUpdatesListener {

    private BillingManager mBillingManager;

    /**
     * Returns null before onCreate has run and after nothing else; destroy does not clear the
     * field.
     */
    public BillingManager getBillingManager() {
        return mBillingManager;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        overridePendingTransition(R.anim.trans_left_in, R.anim.trans_left_out);
        // The tag lookup stops a second settings fragment being added when the activity is
        // recreated and the fragment manager has already restored one.
        if(getFragmentManager().findFragmentByTag(getString(R.string.more_settings))==null)
            getFragmentManager().beginTransaction().replace(android.R.id.content, new PrefFragment(), getString(R.string.more_settings)).commit();
        initToolbar(getToolbarText());
        getFragmentManager().addOnBackStackChangedListener(this);
        mBillingManager = new BillingManager(this, this);
    }

    @Override
    protected void onDestroy() {
        if(mBillingManager != null) {
            mBillingManager.destroy();
        }
        getFragmentManager().removeOnBackStackChangedListener(this);
        super.onDestroy();
    }

    @Override
    public void onBackStackChanged() {
        initToolbar(getToolbarText());
    }

    /**
     * The name of the top back stack entry becomes the title, falling back to the settings title
     * when the stack is empty.
     */
    private String getToolbarText(){
        String tag=getTopFragmentTag();
        if(tag==null)
            return getString(R.string.more_settings);
        return tag;
    }

    private String getTopFragmentTag(){
        // Index of the top entry: with two entries this is 1, with none it is -1 and null is
        // returned.
        int count=getFragmentManager().getBackStackEntryCount()-1;
        if(count>=0)
            return getFragmentManager().getBackStackEntryAt(count).getName();
        return null;
    }

    protected void initToolbar(String title){
        if(getSupportActionBar()!=null){
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setTitle(title);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.trans_right_in, R.anim.trans_right_out);
    }

    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    protected MainPrefView getBindView() {
        return this;
    }

    @Override
    public void onBillingClientSetupFinished() {

    }

    @Override
    public void onPurchasesUpdated(List<Purchase> purchases, PaymentChannel paymentChannel,
                                   Integer response, Float price, String currency,
                                   Integer months, String token) {
        // Skips dialogs and reporting once the activity is closing.
        if(isFinishing())
            return;
        if (paymentChannel != null) {
            // Response 0 counts as success; response must not be null here because it is unboxed.
            if(response.intValue() == 0) {
                new ReportPaymentDialog(this, PremiumDialog.Type.customPayment, paymentChannel, null).show();
            } else {
                new SubscriptionFailDialog(this, PremiumDialog.Type.customPayment).show();
            }
            // The presenter is called for both outcomes, with the response passed as the status
            // and the token as the order id; member id and region come from the current user, so
            // one must be logged in.
            getPresenter().upgradeSubscriptionPlan(UserManager.getInstance().getUser().memberId,
                    UserManager.getInstance().getUser().region,
                    paymentChannel.getPaymentCode(), token,
                    response, price, currency, months);
        }
    }

    @Override
    public void onConsumeFinished(String token, int result) {

    }
}
