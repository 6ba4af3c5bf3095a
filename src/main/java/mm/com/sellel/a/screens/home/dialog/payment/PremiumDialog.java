/*
 * Runs a premium subscription dialog whose layout and flow depend on the Type given to the
 * constructor. For customPayment, plans and payment channels load asynchronously from
 * NetworkRepository into two linked spinners. The chosen channel then goes to a BillingListener
 * with a SKU, reopens the dialog as a day-type one, or goes to WebPaymentDialog. For trial and
 * day, a terms page leads to an OTP request, a 4-digit PIN entry checked by verifyOTP, and a
 * resend button locked by a three-minute countdown. The OTP flow keeps planCode and transId
 * between requests, so an OTP must be generated before confirm or resend can use them.
 */
package mm.com.sellel.a.screens.home.dialog.payment;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewFlipper;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

import mm.com.sellel.a.R;
import mm.com.sellel.a.common.ResponseCode;
import mm.com.sellel.a.common.SkuIds;
import mm.com.sellel.a.common.callback.Callback;
import mm.com.sellel.a.common.callback.ObjectCallback;
import mm.com.sellel.a.common.events.Code;
import mm.com.sellel.a.common.utils.UserManager;
import mm.com.sellel.a.common.utils.Utils;
import mm.com.sellel.a.model.PaymentChannel;
import mm.com.sellel.a.model.PaymentRedirectionUrl;
import mm.com.sellel.a.model.PaymentTypes;
import mm.com.sellel.a.repository.network.NetworkRepository;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class PremiumDialog extends Dialog {


    /**
     * Returns this so it can be chained with setMsisdnListener before show(); makeGooglePayment
     * only dismisses when this listener has been set.
     */
    public PremiumDialog setBillingListener(BillingListener billingListener) {
        this.billingListener = billingListener;
        return this;
    }

    private BillingListener billingListener;
    private MsisdnListener msisdnListener;
    private NetworkRepository networkRepository;
    /**
     * Sent as the channel argument to both getPaymentTypes and getRedirectUrl.
     */
    private static final String CHANNEL = "android";
    /**
     * Asset files read with Utils.readFromFile; the short terms are shown first and the full ones
     * only after the "more" link is tapped.
     */
    private static final String FULL_TNC_NAME = "tnc_full.htm";
    private static final String SHORT_TNC_NAME = "tnc_short.htm";
    /**
     * Matched case-insensitively as a substring of the selected payment channel name, so any
     * channel whose name contains "google" takes the SKU purchase route.
     */
    public static final String GOOGLE_CHANNEL = "google";
    /**
     * Matched as a lowercase substring of the selected channel's payment plan; a match reopens the
     * flow as a day-type dialog.
     */
    private static final String DAILY_PLAN = "daily";
    /**
     * Chooses the inflated layout, the texts filled in by setInfo and the branch taken by
     * makePayment.
     */
    private PremiumDialog.Type type;

    public PremiumDialog setMsisdnListener(MsisdnListener msisdnListener) {
        this.msisdnListener = msisdnListener;
        return this;
    }

    /**
     * The dialog is made non-cancelable, so it closes only through the cancel button or the flow's
     * own dismiss calls. Every handled type also triggers a payment-types request through init.
     */
    public PremiumDialog(Context context, PremiumDialog.Type type, NetworkRepository networkRepository) {
        super(context, R.style.PremiumDialogStyle);
        this.type = type;
        this.networkRepository = networkRepository;

        // day and trial inflate the same layout and PIN watcher; they differ only in the texts set
        // by setInfo and the plan code sent by makePayment.
        switch (type) {
            case customPayment:
                init(R.layout.view_premium_subscribe);
                break;
            case trial:
                 init(R.layout.view_premium_msisdn_dialog);
                 setPinTextListener();
                 break;
            case day:
                 init(R.layout.view_premium_msisdn_dialog);
                 setPinTextListener();
                break;

        }
        setCancelable(false);
    }


    /**
     * The view must be set and bound before setInfo touches the fields. getPaymentTypes only
     * starts a request, and its callback fills the spinners later.
     */
    private void init(int layoutId) {
        View view = getLayoutInflater().inflate(layoutId, null);
        super.setContentView(view);
        ButterKnife.bind(this, view);
        setInfo();
        getPaymentTypes();
    }

    /**
     * The bound views are spread over different layouts, and the code null-checks most of them
     * before use.
     */
    @BindView(R.id.tv_number)
    TextView tvNumber;
    @BindView(R.id.tv_message)
    TextView tvMessage;
    @BindView(R.id.tv_plan)
    TextView tvPlan;
    @BindView(R.id.tv_number2)
    TextView tvNumber2;
    @BindView(R.id.tv_plan2)
    TextView tvPlan2;
    @BindView(R.id.et_pin)
    EditText etPin;
    @BindView(R.id.btn_confirm)
    Button btnConfirm;
    @BindView(R.id.tv_message_1)
    TextView tvMessage1;
    @BindView(R.id.tv_message_2)
    TextView tvMessage2;
    @BindView(R.id.spinner_plan)
    AppCompatSpinner spinnerPlan;
    @BindView(R.id.spinner_payment)
    AppCompatSpinner spinnerPayment;
    @BindView(R.id.btn_resend)
    Button btnResend;
    @BindView(R.id.tv_error)
    TextView tvError;
    @BindView(R.id.iv_pin)
    ImageView ivPin;
    @BindView(R.id.btn_subscribe)
    Button btnSubscribe;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_terms_title)
    TextView tvTermsTitle;
    @BindView(R.id.tv_terms_title_2)
    TextView tvTermsTitle2;
    @BindView(R.id.viewSwitcher)
    ViewFlipper viewFlipper;

    /**
     * Fills labels from UserManager state. isHaveMyPhoneNumber picks between string variants,
     * isSuspended swaps in the suspended message and button label, and the terms area starts with
     * the short terms text.
     */
    private void setInfo() {
        if (tvNumber != null) tvNumber.setText("+" + UserManager.getInstance().getUser().phoneNumber);
        if (tvMessage != null)
            tvMessage.setText(UserManager.getInstance().isHaveMyPhoneNumber() ? R.string.premium_message_my : R.string.premium_message);
        if (tvNumber2 != null) tvNumber2.setText("+" + UserManager.getInstance().getUser().phoneNumber);
        if (tvPlan != null) tvPlan.setText(getText(type.equals(Type.day) ? R.string.premium_daily_plan : R.string.premium_weekly_trial_plan_my));
        if (tvPlan2 != null) tvPlan2.setText(getText(type.equals(Type.day) ? R.string.premium_daily_plan : R.string.premium_weekly_trial_plan_my));
        if (!type.equals(Type.customPayment)) {
            // tvTitle is used without a null check, and only for the trial and day types.
            tvTitle.setText(type.equals(Type.day) ? R.string.premium_title_msisdn : R.string.premium_title_trial_msisdn);
        }
        if (tvMessage1 != null) {
            if (UserManager.getInstance().isSuspended()) {
                tvMessage1.setText(getText(R.string.suspended_message));
            } else {
                tvMessage1.setText(getText(type.equals(Type.day)
                        ? R.string.premium_message_msisdn_1 : R.string.premium_message_msisdn_trial_my));
            }
        }
        if (tvMessage2 != null)
            tvMessage2.setText(getText(R.string.premium_message_msisdn_2));
        // For example, a customPayment dialog for a user with a phone number gets proceed_kh,
        // while a day dialog for a suspended user gets continue_my.
        if (type.equals(Type.customPayment) && btnSubscribe != null)
            btnSubscribe.setText(getText(UserManager.getInstance().isHaveMyPhoneNumber() ? R.string.proceed_kh : R.string.proceed));
        else if (btnSubscribe != null) btnSubscribe.setText(getText(UserManager.getInstance().isSuspended() ? R.string.continue_my : R.string.subscribe_my));
        if (type.equals(Type.customPayment)) {
            if (tvTermsTitle != null)
                tvTermsTitle.setText(getText(!UserManager.getInstance().isHaveMyPhoneNumber() ? R.string.tc_subscribe : R.string.tc_subscribe_my));
        } else {
            if (tvTermsTitle != null) tvTermsTitle.setText(getText(R.string.tc_subscribe_my));
        }

        if (type.equals(Type.customPayment)) {
           if (tvTermsTitle2 != null) tvTermsTitle2.setText(getText(!UserManager.getInstance().isHaveMyPhoneNumber() ? R.string.tc_subscribe_2 : R.string.tc_subscribe_2_my));
        } else
           if (tvTermsTitle2 != null)  tvTermsTitle2.setText(getText(R.string.tc_subscribe_2_my));

        if (btnConfirm != null) btnConfirm.setText(getText(R.string.confirm_my));

        setTncText(Utils.readFromFile(getContext(), SHORT_TNC_NAME));
        setTitleText(R.string.charging_terms_title_shorts_my);

        // Tapping "more" swaps in the full terms and title. It hides the link so it cannot be
        // tapped again and scrolls back to the top so the longer text starts at its heading.
        if (tvTncMore != null) {
            tvTncMore.setText(getText(R.string.charging_terms_more_my));
            tvTncMore.setPaintFlags(tvTncMore.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
            tvTncMore.setOnClickListener(v -> {
                setTitleText(R.string.charging_terms_title_full_my);
                setTncText(Utils.readFromFile(getContext(), FULL_TNC_NAME));
                tvTncMore.setVisibility(View.GONE);
                scrollView.fullScroll(View.FOCUS_UP);
            });
        }

        if (acceptBtn != null) acceptBtn.setText(getText(R.string.accept_terms_my));
    }

    /**
     * The underline flag is OR-ed in so the view's existing paint flags are kept.
     */
    private void setTitleText(int id) {
        if (tvTncTitle != null) {
            tvTncTitle.setText(getText(id));
            tvTncTitle.setPaintFlags(tvTncTitle.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        }
    }

    /**
     * The terms assets are rendered as HTML markup, not shown as plain text.
     */
    private void setTncText(String tncText) {
        if (tvTnc != null) tvTnc.setText(Html.fromHtml(tncText));
    }

    /**
     * Resolves a string resource through the dialog's context, so callers can pass resource ids
     * where a String is needed.
     */
    private String getText(int id) {
        return getContext().getString(id);
    }

    /**
     * Any edit hides the invalid-PIN error. Confirm is enabled only at exactly four characters:
     * "123" and "12345" leave it disabled, "1234" enables it.
     */
    private void setPinTextListener() {
        if (etPin != null) {
            etPin.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    showInvalidPinError(false);
                }

                @Override
                public void afterTextChanged(Editable s) {
                    if (btnConfirm == null) return;
                    btnConfirm.setEnabled(s.length() == 4);

                }
            });
        }
    }

    @BindView(R.id.btn_tnc_accept)
    AppCompatButton acceptBtn;
    @BindView(R.id.tv_tnc)
    TextView tvTnc;
    @BindView(R.id.tv_tnc_title)
    TextView tvTncTitle;
    @BindView(R.id.tv_tnc_more)
    TextView tvTncMore;
    @BindView(R.id.tnc_scrollview)
    ScrollView scrollView;

    /**
     * If the layout has a flipper, the click only advances to the terms page and the accept button
     * later calls makePayment. Without a flipper, payment starts at once.
     */
    @OnClick(R.id.btn_subscribe)
    public void onSubscribeClick() {
        if (viewFlipper != null) {
            if (tvTermsTitle != null) tvTermsTitle.setVisibility(View.INVISIBLE);
            viewFlipper.showNext();
        } else {
            makePayment();
        }
    }

    @Optional
    @OnClick(R.id.btn_tnc_accept)
    public void OnTncAccept() {
        makePayment();
    }

    /**
     * The plan code strings passed to getOtp are kept in planCode for the later verify and resend
     * calls; customPayment goes through the spinner selection instead.
     */
    private void makePayment() {
        switch (type) {
            case day:
                //SUBSCRIBE FOR DAILY
                getOtp("PREMIUM-DAILY");
                return;
            case trial:
                getOtp("PREMIUM-TRIAL");
                return;
            case customPayment:
                makeCustomPayment();
                return;
        }
    }

    @OnClick(R.id.tv_terms_title)
    @Optional
    public void onTermOfUse() {
    }


    /**
     * planCode is set by getOtp, and transId by getOtp's success and again by each successful
     * resend; onConfirm and onResend send whatever values these hold.
     */
    private String planCode;
    private String transId;
    private ArrayAdapter<String> paymentTypeAdapter;
    private ArrayAdapter<String> planTypeAdapter;

    /**
     * The channel is captured before the request and is null when either spinner is unbound. A
     * true result reports success, false shows the PIN error, and ERROR_GENERIC reports an error
     * and dismisses; other failures only toast. Both listener calls pass Type.day, whatever this
     * dialog's type is.
     */
    @OnClick(R.id.btn_confirm)
    @Optional
    public void onConfirm() {
        PaymentChannel channel = getSelectedPaymentChannel();
        networkRepository.verifyOTP(getNumberPhone(), planCode, transId, etPin.getText().toString().trim(), new ObjectCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean result) {
                // The response can arrive after the dialog has closed; the isShowing check keeps a
                // late result from calling the listener or dismissing again.
                if (isShowing()) {
                    if (result) {
                        if (msisdnListener != null)
                            msisdnListener.onSuccess(channel, Type.day);
                        dismiss();
                    } else showInvalidPinError(true);
                }
            }

            @Override
            public void onFailure(int errorCode, String description) {
                if (errorCode == ResponseCode.ERROR_GENERIC) {
                    if (msisdnListener != null)
                        msisdnListener.onError(channel, Type.day);
                    dismiss();

                } else showError(description);
            }
        });
    }

    /**
     * On success the new transId replaces the old one, so the next confirm verifies against it.
     * The old timer is cancelled before a new one starts, so only one countdown writes to the
     * button.
     */
    @OnClick(R.id.btn_resend)
    @Optional
    public void onResend() {
        networkRepository.reGenerateOTP(getNumberPhone(), planCode, transId, new ObjectCallback<String>() {
            @Override
            public void onSuccess(String transId) {
                if (isShowing()) {
                    PremiumDialog.this.transId = transId;
                    onCancelCountDown();
                    startCountDown();
                }
            }

            @Override
            public void onFailure(int errorCode, String description) {
                showError(description);
            }
        });
    }

    private String getNumberPhone() {
        return UserManager.getInstance().getUser().phoneNumber;
    }

    private CountDownTimer countDownTimer;

    /**
     * Runs 180000 ms with a tick every 1000 ms; with 95000 ms left the label shows 95 followed by
     * the resend_pin text. A tick after the dialog has closed cancels the timer. Without a resend
     * button, no timer is created.
     */
    private void startCountDown() {
        if (btnResend == null) return;
        btnResend.setEnabled(false);
        countDownTimer = new CountDownTimer(180000, 1000) {
            public void onTick(long millisUntilFinished) {
                if (isShowing())
                    btnResend.setText(String.format(Locale.ENGLISH, "%d" + getText(R.string.resend_pin), millisUntilFinished / 1000));
                else countDownTimer.cancel();
            }

            public void onFinish() {
                if (isShowing()) {
                    btnResend.setText(getText(R.string.resend));
                    btnResend.setEnabled(true);
                }
            }
        };
        countDownTimer.start();
    }


    private PaymentTypes paymentTypes;

    /**
     * Takes one of three routes for a selected channel. A google channel maps PREMIUM-MONTHLY or
     * PREMIUM-WEEKLY to a SKU, and any other code does nothing. A daily plan closes this dialog
     * and opens a day-type one with both listeners. Everything else fetches a web payment URL.
     * With no matching channel, nothing happens.
     */
    public void makeCustomPayment() {
        String paymentType = paymentTypeAdapter.getItem(spinnerPayment.getSelectedItemPosition());
        PaymentChannel channel = getSelectedPaymentChannel();

        if (channel != null) {
            if (paymentType.toLowerCase().contains(GOOGLE_CHANNEL)) {
                SkuIds sku = null;
                switch (channel.getPaymentCode()) {
                    case "PREMIUM-MONTHLY":
                        sku = SkuIds.sellel_monthly;
                        break;
                    case "PREMIUM-WEEKLY":
                        sku = SkuIds.sellel_weekly;
                        break;
                }
                if (sku != null) makeGooglePayment(sku);

            } else if (getSelectedPaymentChannel().getPaymentPlan().toLowerCase().contains(DAILY_PLAN)) {
                 dismiss();
                 PremiumDialog dialog = new PremiumDialog(getContext(), Type.day, networkRepository);
                 dialog.setBillingListener(billingListener);
                 dialog.setMsisdnListener(msisdnListener);
                 dialog.show();
            } else {
                getRedirectionUrl(channel);
            }
        }
    }

    /**
     * Returns the first channel whose name and period both equal the two spinner selections. It
     * returns null when a spinner is unbound or nothing matches, and it relies on paymentTypes and
     * both adapters having been set by getPaymentTypes.
     */
    private PaymentChannel getSelectedPaymentChannel() {
        if (spinnerPlan == null || spinnerPayment == null) return null;
        String paymentPlan = planTypeAdapter.getItem(spinnerPlan.getSelectedItemPosition());
        String paymentType = paymentTypeAdapter.getItem(spinnerPayment.getSelectedItemPosition());
        for (PaymentChannel channel : paymentTypes.getPaymentChannels()) {
            if (channel.getPaymentChannel().equals(paymentType)
                    && channel.getPaymentPeriod().equals(paymentPlan)) {
                return  channel;
            }
        }
        return null;
    }

    /**
     * The dialog is dismissed only when a billing listener exists; otherwise it stays open.
     */
    private void makeGooglePayment(SkuIds skuId) {
        if (billingListener != null) {
            billingListener.onBillingConfirm(getSelectedPaymentChannel(), skuId);
            dismiss();
        }
    }


    /**
     * planCode is stored before the request so later verify and resend calls use it. On success
     * the transId is kept, the flipper advances to the PIN page with confirm shown, and the resend
     * countdown starts.
     */
    private void getOtp(String plan) {
        this.planCode = plan;
        networkRepository.generateOTP(getNumberPhone(), plan, new ObjectCallback<String>() {
            @Override
            public void onSuccess(String transId) {
                if (isShowing()) {
                    tvTermsTitle.setVisibility(View.VISIBLE);
                    PremiumDialog.this.transId = transId;
                    if (viewFlipper != null) {
                        viewFlipper.showNext();
                        if (btnConfirm != null) btnConfirm.setVisibility(View.VISIBLE);
                    }
                    startCountDown();
                }
            }

            @Override
            public void onFailure(int errorCode, String description) {
                showError(description);
            }
        });
    }

    /**
     * The result is stored even when it is null or empty; such a result returns before any adapter
     * is built, so subscribe is never enabled. Plan names are deduplicated through a HashSet, so
     * spinner order follows the set, not the server list.
     */
    private void getPaymentTypes() {
        networkRepository.getPaymentTypes(getNumberPhone(), CHANNEL, new Callback<PaymentTypes>() {
            @Override
            public void onSuccess(PaymentTypes aPaymentTypes) {
                paymentTypes = aPaymentTypes;

                if (aPaymentTypes == null || aPaymentTypes.getPaymentChannels() == null || aPaymentTypes.getPaymentChannels().size() == 0) return;

                if (spinnerPlan != null) {
                    Set<String> plans = new HashSet<>();
                    for (PaymentChannel model : aPaymentTypes.getPaymentChannels()) {
                        plans.add(model.getPaymentPeriod());
                    }
                    planTypeAdapter = new ArrayAdapter<>(getContext(), R.layout.spinner_white_item, plans.toArray(new String[0]));
                    spinnerPlan.setAdapter(planTypeAdapter);
                    // Subscribe is enabled only once a plan adapter exists, so a click cannot read
                    // an empty spinner.
                    if (btnSubscribe != null) btnSubscribe.setEnabled(true);
                    // Changing the plan rebuilds the payment spinner so it lists only channels
                    // offered for that period.
                    spinnerPlan.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                            setPaymentChannelsAdapter();
                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> parent) {

                        }
                    });
                }
                // Fills the payment spinner for the initial plan selection; it returns at once
                // when there is no payment spinner.
                setPaymentChannelsAdapter();

            }

            @Override
            public void onFailure(int errorCode) {

            }
        });
    }


    /**
     * The price is reduced to its digits before parsing, so "1,500 / week" becomes 1500 and "4.99"
     * becomes 499. A failed request leaves this dialog open with no message.
     */
    private void getRedirectionUrl(PaymentChannel channel) {
        networkRepository.getRedirectUrl(UserManager.getInstance().getUser().authorizationToken,
                getNumberPhone(),
                CHANNEL,
                channel.getPaymentChannel(),
                channel.getPaymentCode(),
                Integer.valueOf(channel.getPaymentPrice().replaceAll("\\D+", "")),
                new Callback<PaymentRedirectionUrl>() {
            @Override
            public void onSuccess(PaymentRedirectionUrl paymentRedirectionUrl) {
                // This dialog closes before the web payment dialog opens. The web dialog receives
                // the same MsisdnListener, and its window is stretched to full screen only after
                // show(), once the window exists.
                dismiss();
                new HashMap<>();
                Dialog dialog = new WebPaymentDialog(getContext(), channel, paymentRedirectionUrl, msisdnListener);
                dialog.show();
                dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
            }

            @Override
            public void onFailure(int errorCode) {

            }
        });
    }

    /**
     * Collects distinct channel names for the selected period; for channels (A, weekly), (B,
     * weekly) and (A, monthly), choosing weekly lists A and B. A new adapter replaces the old one,
     * which resets the payment selection.
     */
    private void setPaymentChannelsAdapter() {
        if (spinnerPayment == null) return;
        String paymentPlan = planTypeAdapter.getItem(spinnerPlan.getSelectedItemPosition());
        Set<String> paymentChannelsNames = new HashSet<>();
        for (PaymentChannel model : paymentTypes.getPaymentChannels()) {
            if (model.getPaymentPeriod().equals(paymentPlan)) {
                paymentChannelsNames.add(model.getPaymentChannel());
            }
        }
        paymentTypeAdapter = new ArrayAdapter<>(getContext(), R.layout.spinner_white_item, paymentChannelsNames.toArray(new String[0]));
        if (spinnerPayment != null) spinnerPayment.setAdapter(paymentTypeAdapter);
    }

    /**
     * The timer exists only after startCountDown has run at least once, hence the null check.
     */
    private void onCancelCountDown() {
        if (countDownTimer != null) countDownTimer.cancel();
    }

    @OnClick(2131296386)
    public void onCancelClick() {
        dismiss();
    }


    /**
     * Showing the error turns the PIN text and icon red, and hiding it returns both to light gray.
     * The message text is set on every call.
     */
    private void showInvalidPinError(boolean show) {
        if (tvError != null) {
            tvError.setVisibility(show ? View.VISIBLE : View.GONE);
            tvError.setText(getText(R.string.invalid_pin));
        }
        if (etPin != null) etPin.setTextColor(ContextCompat.getColor(getContext(), show ? R.color.red : R.color.lightGray));
        if (ivPin != null) ivPin.setColorFilter(ContextCompat.getColor(getContext(), !show ? R.color.lightGray : R.color.red), PorterDuff.Mode.SRC_IN);
    }

    /**
     * Registration here and unregistration in onStop limit Code events to the time the dialog is
     * shown.
     */
    @Override
    protected void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.webViewContainer)
    FrameLayout webViewContainer;
    /**
     * Writing the received code into the PIN field fires the text watcher, which clears the error
     * and enables confirm when the code has four characters.
     */
    @Subscribe
    public void onCode(Code event) {
        if (etPin != null) etPin.setText(event.getCode());
    }

    /**
     * Cancels the countdown first so the timer stops when the dialog closes by any path.
     */
    @Override
    public void dismiss() {
        onCancelCountDown();
        super.dismiss();
    }

    /**
     * Errors are toasted only while the dialog is visible, so late callbacks after dismissal stay
     * silent.
     */
    private void showError(String description) {
        if (isShowing()) Toast.makeText(getContext(), description, Toast.LENGTH_SHORT).show();
    }

    /**
     * trial and day run the OTP flow, and customPayment runs the spinner flow.
     */
    public enum Type {
        trial, day, customPayment, suspended
    }

    /**
     * Called from onConfirm after PIN verification and handed on to WebPaymentDialog for web
     * payments.
     */
    public interface MsisdnListener {
        void onSuccess(PaymentChannel channel, Type type);
        void onError(PaymentChannel channel, Type type);
    }

    /**
     * Receives the selected channel and the SKU mapped from its payment code when a google channel
     * is chosen.
     */
    public interface BillingListener {
        void onBillingConfirm(PaymentChannel channel, SkuIds skuId);
    }
}
