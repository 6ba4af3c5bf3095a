/*
 * Connects a payment dialog's fields and click handlers to the views of whichever layout it has
 * inflated, and later detaches them again. The constructor looks up each id in the source view and
 * stores the result on the dialog. Most ids are optional, so one class can serve several layouts
 * where absent views stay null. Views that get a click handler are also kept in this object's own
 * fields, so that unbind can remove their listeners after it has nulled every dialog field. Each
 * instance supports only one unbind.
 */
package mm.com.sellel.a.screens.home.dialog.payment;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatSpinner;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import mm.com.sellel.a.R;

public class PremiumDialog_ViewBinding implements Unbinder {
  /**
   * Holds the bound dialog until unbind; a null value here means the bindings have already been
   * cleared.
   */
  private PremiumDialog target;

  /**
   * This and the other View fields hold only the views that received a click listener, so unbind
   * can detach them; an optional view that was absent leaves its field null.
   */
  private View view7f090083;

  private View view7f090090;

  private View view7f090093;

  private View view7f0902e1;

  private View view7f090094;

  private View view7f090082;

  /**
   * Binds against the window's decor view, so the dialog's content view must already be set or
   * every required lookup fails.
   */
  public PremiumDialog_ViewBinding(PremiumDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public PremiumDialog_ViewBinding(final PremiumDialog target, View source) {
    this.target = target;

    View view;
    // Optional lookups return null when the id is not in the inflated layout, while tvTitle is
    // required and throws IllegalStateException if tv_title is missing.
    target.viewFlipper = Utils.findOptionalViewAsType(source, R.id.viewSwitcher, "field 'viewFlipper'", ViewFlipper.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvMessage = Utils.findOptionalViewAsType(source, R.id.tv_message, "field 'tvMessage'", TextView.class);
    target.tvMessage1 = Utils.findOptionalViewAsType(source, R.id.tv_message_1, "field 'tvMessage1'", TextView.class);
    target.tvMessage2 = Utils.findOptionalViewAsType(source, R.id.tv_message_2, "field 'tvMessage2'", TextView.class);
    target.tvNumber = Utils.findOptionalViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    target.tvNumber2 = Utils.findOptionalViewAsType(source, R.id.tv_number2, "field 'tvNumber2'", TextView.class);
    target.tvPlan = Utils.findOptionalViewAsType(source, R.id.tv_plan, "field 'tvPlan'", TextView.class);
    target.tvPlan2 = Utils.findOptionalViewAsType(source, R.id.tv_plan2, "field 'tvPlan2'", TextView.class);
    target.etPin = Utils.findOptionalViewAsType(source, R.id.et_pin, "field 'etPin'", EditText.class);
    target.tvError = Utils.findOptionalViewAsType(source, R.id.tv_error, "field 'tvError'", TextView.class);
    // Uses a plain findViewById because this button is optional yet still needs a listener;
    // castView passes a null view through as a null field.
    view = source.findViewById(R.id.btn_confirm);
    target.btnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
    // The listener and the stored view exist only when the layout contains the button, which is
    // why unbind checks this field for null.
    if (view != null) {
      view7f090083 = view;
      // The debouncing listener drops a repeated tap that arrives before the previous click has
      // been handled, so onConfirm is not run twice by a double tap.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onConfirm();
        }
      });
    }
    view = source.findViewById(R.id.btn_resend);
    target.btnResend = Utils.castView(view, R.id.btn_resend, "field 'btnResend'", Button.class);
    if (view != null) {
      view7f090090 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onResend();
        }
      });
    }
    // btn_subscribe is required, so a layout without it throws here, naming onSubscribeClick, and
    // no null check is needed below.
    view = Utils.findRequiredView(source, R.id.btn_subscribe, "method 'onSubscribeClick'");
    target.btnSubscribe = Utils.castView(view, R.id.btn_subscribe, "field 'btnSubscribe'", Button.class);
    view7f090093 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubscribeClick();
      }
    });
    // tv_terms_title is optional but clickable, so it follows the same guarded pattern as the
    // confirm and resend buttons.
    view = source.findViewById(R.id.tv_terms_title);
    target.tvTermsTitle = Utils.castView(view, R.id.tv_terms_title, "field 'tvTermsTitle'", TextView.class);
    if (view != null) {
      view7f0902e1 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onTermOfUse();
        }
      });
    }
    target.tvTermsTitle2 = Utils.findOptionalViewAsType(source, R.id.tv_terms_title_2, "field 'tvTermsTitle2'", TextView.class);
    target.ivPin = Utils.findOptionalViewAsType(source, R.id.iv_pin, "field 'ivPin'", ImageView.class);
    target.scrollView = Utils.findOptionalViewAsType(source, R.id.tnc_scrollview, "field 'scrollView'", ScrollView.class);
    target.tvTnc = Utils.findOptionalViewAsType(source, R.id.tv_tnc, "field 'tvTnc'", TextView.class);
    target.tvTncTitle = Utils.findOptionalViewAsType(source, R.id.tv_tnc_title, "field 'tvTncTitle'", TextView.class);
    view = source.findViewById(R.id.btn_tnc_accept);
    target.acceptBtn = Utils.castView(view, R.id.btn_tnc_accept, "field 'acceptBtn'", AppCompatButton.class);
    if (view != null) {
      view7f090094 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.OnTncAccept();
        }
      });
    }
    target.tvTncMore = Utils.findOptionalViewAsType(source, R.id.tv_tnc_more, "field 'tvTncMore'", TextView.class);
    target.webView = Utils.findOptionalViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    target.webViewContainer = Utils.findOptionalViewAsType(source, R.id.webViewContainer, "field 'webViewContainer'", FrameLayout.class);
    target.spinnerPlan = Utils.findOptionalViewAsType(source, R.id.spinner_plan, "field 'spinnerPlan'", AppCompatSpinner.class);
    target.spinnerPayment = Utils.findOptionalViewAsType(source, R.id.spinner_payment, "field 'spinnerPayment'", AppCompatSpinner.class);
    // The cancel button is required but has no field on the dialog; it only routes clicks to
    // onCancelClick.
    view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onCancelClick'");
    view7f090082 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancelClick();
      }
    });
  }

  @Override
  public void unbind() {
    PremiumDialog target = this.target;
    // Calling unbind a second time throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the dialog's view fields lets the view tree be released even if the dialog object
    // lives on.
    target.viewFlipper = null;
    target.tvTitle = null;
    target.tvMessage = null;
    target.tvMessage1 = null;
    target.tvMessage2 = null;
    target.tvNumber = null;
    target.tvNumber2 = null;
    target.tvPlan = null;
    target.tvPlan2 = null;
    target.etPin = null;
    target.tvError = null;
    target.btnConfirm = null;
    target.btnResend = null;
    target.btnSubscribe = null;
    target.tvTermsTitle = null;
    target.tvTermsTitle2 = null;
    target.ivPin = null;
    target.scrollView = null;
    target.tvTnc = null;
    target.tvTncTitle = null;
    target.acceptBtn = null;
    target.tvTncMore = null;
    target.webView = null;
    target.webViewContainer = null;
    target.spinnerPlan = null;
    target.spinnerPayment = null;

    // Listeners on optional views are removed only if those views were found during binding.
    if (view7f090083 != null) {
      view7f090083.setOnClickListener(null);
      view7f090083 = null;
    }
    if (view7f090090 != null) {
      view7f090090.setOnClickListener(null);
      view7f090090 = null;
    }
    // The subscribe and cancel views are required, so they are always set and are cleared without
    // a null check.
    view7f090093.setOnClickListener(null);
    view7f090093 = null;
    if (view7f0902e1 != null) {
      view7f0902e1.setOnClickListener(null);
      view7f0902e1 = null;
    }
    if (view7f090094 != null) {
      view7f090094.setOnClickListener(null);
      view7f090094 = null;
    }
    view7f090082.setOnClickListener(null);
    view7f090082 = null;
  }
}
