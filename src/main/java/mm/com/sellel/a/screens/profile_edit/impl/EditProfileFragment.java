/*
 * Shows the signed-in user's profile and sends each edit to the presenter. When the view is
 * created, the fields are filled from the user cached in UserManager. Name, email and phone go to
 * the presenter only when their field loses focus. Birth date comes from a date picker and gender
 * from a choice dialog; both are shown at once and also sent to the presenter. The presenter calls
 * back through the EditProfileView setProgress methods, which disable a field while its update
 * runs. The same screen opens the avatar screen, the logout confirmation and the subscription
 * dialogs, and sets the toolbar of whichever host activity implements MainScreenToolbarHelper.
 */
package mm.com.sellel.a.screens.profile_edit.impl;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.media.session.MediaControllerCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.webkit.ValueCallback;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import mm.com.sellel.a.R;
import mm.com.sellel.a.common.mvp.PresenterFragment;
import mm.com.sellel.a.common.utils.UserManager;
import mm.com.sellel.a.model.PaymentChannel;
import mm.com.sellel.a.model.User;
import mm.com.sellel.a.screens.home.dialog.payment.PremiumDialog;
import mm.com.sellel.a.screens.home.dialog.payment.ReportPaymentDialog;
import mm.com.sellel.a.screens.home.dialog.payment.SubscriptionFailDialog;
import mm.com.sellel.a.screens.login.impl.LoginActivity;
import mm.com.sellel.a.screens.main.impl.MainActivity;
import mm.com.sellel.a.screens.main.impl.MainScreenToolbarHelper;
import mm.com.sellel.a.screens.profile.avatar.impl.AvatarFragment;
import mm.com.sellel.a.screens.profile_edit.EditProfilePresenter;
import mm.com.sellel.a.screens.profile_edit.EditProfileView;

/**
 * The fragment serves as both the view given to its presenter, since getBindView returns this, and
 * the listener that receives the date from the birth-date picker.
 */
public class EditProfileFragment extends PresenterFragment<EditProfilePresenter, EditProfileView> implements EditProfileView, DatePickerDialog.OnDateSetListener {

    public static final String TAG = "EditProfileFragment";
    /**
     * Because this flag is static, all instances share it. Nothing here resets it, so after the
     * first avatar click every later onResume reloads the avatar in every instance.
     */
    private static boolean changeAvatarClicked = false;

    @BindView(R.id.iv_avatar)
    ImageView ivAvatar;

    @BindView(R.id.et_username)
    EditText etUsername;

    @BindView(R.id.et_email)
    EditText etEmail;

    @BindView(R.id.et_phone)
    EditText etPhone;

    @BindView(R.id.tv_subscription)
    TextView tvSubscription;

    @BindView(R.id.tv_dob)
    TextView tvDob;

    @BindView(R.id.tv_gender)
    TextView tvGender;

    @BindView(R.id.pb_username)
    ProgressBar pbUsername;

    @BindView(R.id.pb_email)
    ProgressBar pbEmail;

    @BindView(R.id.pb_phone)
    ProgressBar pbPhone;

    /**
     * The touch listener on this view clears focus when the user taps outside the focused field.
     * It returns false, so the touch still reaches the views underneath.
     */
    @BindView(R.id.touch_intercepter)
    FrameLayout touchIntercepter;

    @BindView(R.id.tv_next_renewal_date_title)
    View tvNextRenewalDateTitle;

    @BindView(R.id.tv_next_renewal_date)
    TextView tvNextRenewalDate;

    @BindView(R.id.iv_sub_edit)
    View ivSubEdit;

    /**
     * This is the host activity when it implements the helper. It is null before attach and after
     * detach, and updateToolbar checks for that.
     */
    private MainScreenToolbarHelper mainScreenToolbarHelper;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_edit_profile, null);

        // Binding must come first, because it fills every @BindView field and wires the click
        // handlers used below.
        ButterKnife.bind(this, rootView);

        // On the Done key, the keyboard is hidden and focus is cleared, which fires the focus
        // listeners below and so commits the edit. The phone field gets no such listener.
        etUsername.setOnEditorActionListener(new DoneOnEditorActionListener());
        etEmail.setOnEditorActionListener(new DoneOnEditorActionListener());

        // Each watcher shows the field's hint only while the field is empty, so the prompt and
        // typed text never appear together.
        etUsername.addTextChangedListener(new TextChangeListener(getString(R.string.profile_click_username), etUsername));
        etEmail.addTextChangedListener(new TextChangeListener(getString(R.string.profile_click_email), etEmail));
        etPhone.addTextChangedListener(new TextChangeListener(getString(R.string.profile_click_phone), etPhone));

        // Edits reach the presenter only when a field loses focus, not on each keystroke, so
        // clearFocus is what commits a change.
        etUsername.setOnFocusChangeListener((view, hasFocus) -> {
            if (!hasFocus) {
                getPresenter().onNameChanged(etUsername.getText().toString());
            }
        });
        etEmail.setOnFocusChangeListener((view, hasFocus) -> {
            if (!hasFocus) {
                getPresenter().onEmailChanged(etEmail.getText().toString());
            }
        });
        etPhone.setOnFocusChangeListener((view, hasFocus) -> {
            if (!hasFocus) {
                getPresenter().onPhoneChanged(etPhone.getText().toString());
            }
        });

        //to lose focus of the edit fields when user clicks outside the focused one
        touchIntercepter.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Only ACTION_DOWN is checked, so each tap is tested once rather than again on
                // every move and up event.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    onTouch(event, etUsername);
                    onTouch(event, etEmail);
                    onTouch(event, etPhone);
                }
                return false;
            }

            private void onTouch(MotionEvent event, EditText editText) {
                if (editText.isFocused()) {
                    Rect outRect = new Rect();
                    editText.getGlobalVisibleRect(outRect);
                    // A tap whose raw position falls outside the focused field's visible rectangle
                    // clears focus on all three fields and hides the keyboard.
                    if (!outRect.contains((int) event.getRawX(), (int) event.getRawY())) {
                        clearFocus();
                    }
                }
            }
        });

        // The fields are refilled from the cached user each time the view is created. The setText
        // calls also fire the hint watchers, so filled fields lose their hints.
        User user = UserManager.getInstance().getUser();
        setAvatar();
        setName(user.userName);
        setBirthday(user.birthdayDate);
        setPhoneNumber(user.phoneNumber);
        setEmail(user.email);
        setGender(user.gender);
        setSubscription();

        return rootView;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // On attach, a host that implements the helper becomes the toolbar target and gets this
        // screen's toolbar mode and title right away.
        if (context instanceof MainScreenToolbarHelper) {
            mainScreenToolbarHelper = (MainScreenToolbarHelper) context;
            updateToolbar();
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // This path sets the helper only below API level M; at M and above, only onAttach(Context)
        // does it.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) { // for SDK_INT <= 22
            if (activity instanceof MainScreenToolbarHelper) {
                mainScreenToolbarHelper = (MainScreenToolbarHelper) activity;
                updateToolbar();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The toolbar mode and title are reapplied on each resume, for example after coming back
        // from the avatar screen.
        updateToolbar();
        // The avatar is reloaded from the user's imageUrl only once the change-avatar screen has
        // been opened.
        if(changeAvatarClicked){
            setAvatar();
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Clearing the helper turns updateToolbar into a no-op until the fragment is attached
        // again.
        mainScreenToolbarHelper = null;
    }

    @Override
    protected EditProfileView getBindView() {
        return this;
    }

    @Override
    public void setProgressUserName(boolean showProgress) {
        pbUsername.setVisibility(showProgress ? View.VISIBLE : View.GONE);
        etUsername.setEnabled(!showProgress);
    }

    @Override
    public void setProgressEmail(boolean showProgress) {
        pbEmail.setVisibility(showProgress ? View.VISIBLE : View.GONE);
        // For Facebook logins, the field's enabled state is left alone, so the end of a progress
        // run does not re-enable an email that setEmail locked.
        if (UserManager.getInstance().getUser().loginType != User.LoginType.FACEBOOK)
            etEmail.setEnabled(!showProgress);
    }

    @Override
    public void setProgressPhone(boolean showProgress) {
        pbPhone.setVisibility(showProgress ? View.VISIBLE : View.GONE);

        // For MSISDN logins the phone field is treated the same way, so a locked phone number
        // stays disabled after progress ends.
        if (UserManager.getInstance().getUser().loginType != User.LoginType.MSISDN)
            etPhone.setEnabled(!showProgress);
    }

    @Override
    public void setProgressDob(boolean showProgress) {
        tvDob.setEnabled(!showProgress);
    }

    @Override
    public void setProgressGender(boolean showProgress) {
        tvGender.setEnabled(!showProgress);
    }

    /**
     * The month arrives zero-based, the same as Calendar.MONTH: picking 5 March 1990 gives year
     * 1990, month 2, day 5. Hour and minute keep their values from getInstance. The label is
     * updated directly and does not wait for the presenter.
     */
    @Override
    public void onDateSet(DatePicker datePicker, int year, int month, int day) {
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.YEAR, year);
        cal.set(Calendar.MONTH, month);
        cal.set(Calendar.DAY_OF_MONTH, day);
        getPresenter().onDobChanged(cal.getTimeInMillis());
        setBirthday(cal.getTimeInMillis());
    }

    @OnClick(R.id.layout_change_picture)
    void onClickChangeAvatar() {
        openFragment(new AvatarFragment(), "AVATAR_FRAGMENT");
        // Setting the flag makes onResume reload the avatar when the user comes back from
        // AvatarFragment.
        changeAvatarClicked = true;
    }

    @OnClick(R.id.tv_dob)
    void onClickDob() {
        Calendar myCalendar = Calendar.getInstance();

        // A birthdayDate of 0, which setBirthday treats as unset, opens the picker at the epoch
        // date.
        myCalendar.setTimeInMillis(UserManager.getInstance().getUser().birthdayDate);
        DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(), R.style.DatePickerDialog, this,
                myCalendar.get(Calendar.YEAR), myCalendar.get(Calendar.MONTH), myCalendar.get(Calendar.DAY_OF_MONTH));
        // The maximum date is now, so no future birth date can be picked.
        datePickerDialog.getDatePicker().setMaxDate(Calendar.getInstance().getTimeInMillis());
        datePickerDialog.show();
    }

    @OnClick(R.id.tv_logout)
    void onClickLogout() {
        new MaterialDialog.Builder(getActivity())
                .title(R.string.profile_logout)
                .content(R.string.profile_logout_text)
                .positiveText(android.R.string.ok)
                .onPositive((dialog, which) ->{
                    // The media session is told to run its logout action before UserManager logs
                    // out.
                    MediaControllerCompat.getMediaController(getActivity()).getTransportControls()
                            .sendCustomAction("action_logout", null);
                    UserManager.getInstance().logOut(new ValueCallback<Boolean>() {
                        @Override
                        public void onReceiveValue(Boolean aBoolean) {
                            // The logout callback may arrive after the fragment has detached, in
                            // which case no login screen is started.
                            if(getActivity()!= null){
                                if(getActivity().getIntent()!= null){
                                    getActivity().getIntent().putExtra("POSITION",0);
                                }
                                LoginActivity.Start(getActivity());
                            }

                        }
                    });
                })
                .negativeText(android.R.string.cancel)
                .autoDismiss(true)
                .show();
    }

    @OnClick(R.id.iv_sub_edit)
    public void onSubEdit(){
        // The host activity must be MainActivity, or the cast in the billing listener fails. A
        // billing choice starts a "subs" purchase flow for the chosen SKU's name.
        PremiumDialog premiumDialog = new PremiumDialog(getActivity(), PremiumDialog.Type.customPayment,
                getPresenter().getNetworkRepository());
        premiumDialog.setBillingListener((paymentChannel, skuIds) ->
                ((MainActivity)getActivity()).getBillingManager().initiatePurchaseFlow(skuIds.name(),
                        paymentChannel, "subs"))
                .setMsisdnListener(new PremiumDialog.MsisdnListener() {
                    @Override
                    public void onSuccess(PaymentChannel channel, PremiumDialog.Type type) {
                        ReportPaymentDialog reportPaymentDialog = new ReportPaymentDialog(getActivity(),
                                type, channel, getPresenter().getNetworkRepository());
                        // The subscription row is rebuilt after the payment report dialog is
                        // dismissed, so it reflects the user's updated plan state.
                        reportPaymentDialog.setOnDismissListener(dialog-> {
                            setSubscription();
                        });
                        reportPaymentDialog.show();
                    }

                    @Override
                    public void onError(PaymentChannel channel, PremiumDialog.Type type) {
                        SubscriptionFailDialog failDialog = new SubscriptionFailDialog(getActivity(), type);
                        failDialog.show();
                    }
                })
                .show();
    }

    @OnClick(R.id.tv_gender)
    void onClickGender() {
        User user = UserManager.getInstance().getUser();
        // MALE maps to 0, FEMALE to 1, and anything else to -1, which means no preselection. The
        // positive handler reads indexes back with the same mapping, so both assume the gender
        // array lists male first and female second.
        int selectedItemIndex = -1;
        if (user.gender == User.Gender.FEMALE)
            selectedItemIndex = 1;
        else if (user.gender == User.Gender.MALE)
            selectedItemIndex = 0;
        new MaterialDialog.Builder(getActivity())
                .title(R.string.profile_gender)
                .items(R.array.gender)
                .itemsCallbackSingleChoice(selectedItemIndex, (dialog, itemView, which, text) -> false)
                .positiveText(android.R.string.ok)
                .onPositive((dialog, which) -> {
                    if (which == DialogAction.POSITIVE) {
                        User.Gender gender = User.Gender.NONE;
                        // A selected index of -1, or any index other than 0 and 1, leaves the
                        // gender as NONE.
                        int position = dialog.getSelectedIndex();
                        switch (position) {
                            case -1: {
                                gender = User.Gender.NONE;
                            }
                            break;

                            case 0: {
                                gender = User.Gender.MALE;
                            }
                            break;

                            case 1: {
                                gender = User.Gender.FEMALE;
                            }
                            break;
                        }
                        // The label is updated before the presenter is told, so the screen shows
                        // the new value even while saving runs.
                        setGender(gender);
                        getPresenter().onGenderChanged(gender);

                    }
                })
                .negativeText(android.R.string.cancel)
                .show();
    }

    private void setName(String name) {
        etUsername.setText(name);
    }

    private void setEmail(String email) {
        // A null or empty email leaves the field untouched, so its hint stays and it is never
        // disabled for that reason.
        if (!TextUtils.isEmpty(email)) {
            etEmail.setText(email);
            if (UserManager.getInstance().getUser().loginType == User.LoginType.FACEBOOK) {
                etEmail.setEnabled(false);
            }
        }
    }

    private void setPhoneNumber(String phoneNumber) {
        // A null or empty phone number leaves the field as it is. A number that is present is
        // locked for MSISDN logins, whose number is fixed.
        if (!TextUtils.isEmpty(phoneNumber)) {
            etPhone.setText(phoneNumber);
            if (UserManager.getInstance().getUser().loginType == User.LoginType.MSISDN) {
                etPhone.setEnabled(false);
            }
        }
    }

    private void setBirthday(long millis) {
        // Zero means no birth date, so the prompt text is shown in the inactive colour.
        if (millis != 0) {
            Date date = new Date(millis);
            // Dates are shown as day/month/year, so 5 March 1990 appears as "05/03/1990".
            SimpleDateFormat formatter = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());
            tvDob.setText(formatter.format(date));
            tvDob.setTextColor(ContextCompat.getColor(getActivity(), R.color.white));
        } else {
            tvDob.setText(R.string.profile_click_dob);
            tvDob.setTextColor(ContextCompat.getColor(getActivity(), R.color.inactive_text_color));
        }
    }

    private void setGender(User.Gender gender) {
        // Null and NONE both show the "click" prompt in the inactive colour; any other value shows
        // male or female in white.
        if (gender != null && gender != User.Gender.NONE) {
            tvGender.setText(getString(gender == User.Gender.MALE ? R.string.profile_male : R.string.profile_female));
            tvGender.setTextColor(ContextCompat.getColor(getActivity(), R.color.white));
        } else {
            tvGender.setText(R.string.profile_click_gender);
            tvGender.setTextColor(ContextCompat.getColor(getActivity(), R.color.inactive_text_color));
        }
    }

    private void setSubscription() {
        User user = UserManager.getInstance().getUser();
        // A suspended account shows the suspended label in place of the plan name.
        tvSubscription.setText(UserManager.getInstance().isSuspended() ? getString(R.string.suspended) : user.planName);
        // A free plan shows the edit icon at first. A non-null status then overrides that:
        // "PAUSED", "ONHOLD" or an empty string hides it, and any other status shows it even on a
        // paid plan. A null status keeps the free-plan rule.
        ivSubEdit.setVisibility(UserManager.getInstance().isFreePlan() ? View.VISIBLE : View.GONE);
        if(UserManager.getInstance().getUser().subscriptionCurrentStatus !=null){
            if    (UserManager.getInstance().getUser().subscriptionCurrentStatus.equals("PAUSED")|| UserManager.getInstance().getUser().subscriptionCurrentStatus.equals("ONHOLD")
                    || UserManager.getInstance().getUser().subscriptionCurrentStatus.equals("")){
                ivSubEdit.setVisibility(View.GONE);
            }else {
                ivSubEdit.setVisibility(View.VISIBLE);
            }
        }
        // Only paid plans show the renewal date. For a free plan both the title and the date are
        // hidden, and nothing in this method shows them again.
        if (!UserManager.getInstance().isFreePlan()) {
            tvNextRenewalDate.setText(user.expireDate);
        } else {
            tvNextRenewalDateTitle.setVisibility(View.GONE);
            tvNextRenewalDate.setVisibility(View.GONE);
        }
    }

    private void clearFocus() {
        etUsername.clearFocus();
        etEmail.clearFocus();
        etPhone.clearFocus();
        // All views in the window share one window token, so the email field's token is enough to
        // hide the keyboard whichever field had focus.
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Activity.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(etEmail.getWindowToken(), 0);
    }

    private void updateToolbar() {
        if (mainScreenToolbarHelper != null) {
            mainScreenToolbarHelper.setToolbarMode(MainScreenToolbarHelper.Mode.DEFAULT);
            mainScreenToolbarHelper.setToolbarTitle(getString(R.string.profile_details));
        }
    }

    private void setAvatar() {
        // The placeholder appears while the image loads and also when loading fails.
        RequestOptions requestOptions = new RequestOptions()
                .centerCrop()
                .placeholder(R.drawable.ic_placeholder)
                .error(R.drawable.ic_placeholder);
        Glide.with(getActivity())
                .load(UserManager.getInstance().getUser().imageUrl)
                .apply(requestOptions)
                .into(ivAvatar);
    }

    private class DoneOnEditorActionListener implements TextView.OnEditorActionListener {

        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            // Returning true consumes the Done action; any other editor action returns false and
            // keeps its default handling.
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                clearFocus();
                return true;
            }
            return false;
        }
    }

    private class TextChangeListener implements TextWatcher {

        /**
         * This is the prompt restored when the field becomes empty.
         */
        private final String hint;
        private final EditText editText;

        private TextChangeListener(String hint, EditText editText) {
            this.hint = hint;
            this.editText = editText;
        }

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            // The check reads the field's own text rather than the callback's arguments, so the
            // hint reflects the field's full current content.
            if (!TextUtils.isEmpty(editText.getText().toString()))
                editText.setHint("");
            else editText.setHint(hint);
        }

        @Override
        public void afterTextChanged(Editable editable) {

        }
    }
}
