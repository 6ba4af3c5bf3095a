/*
 * Binds ReportPaymentDialog's text fields and cancel button to an inflated layout and releases
 * them on unbind. Only tv_plan and btn_cancel are required, so the same binding fits the trial,
 * Google and report layouts, leaving any other absent views as null fields. The cancel view is
 * kept so its listener can be removed later.
 */
package mm.com.sellel.a.screens.home.dialog.payment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import mm.com.sellel.a.R;

public class ReportPaymentDialog_ViewBinding implements Unbinder {
  private ReportPaymentDialog target;

  private View view7f090082;

  public ReportPaymentDialog_ViewBinding(ReportPaymentDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public ReportPaymentDialog_ViewBinding(final ReportPaymentDialog target, View source) {
    this.target = target;

    View view;
    target.tvMessage = Utils.findOptionalViewAsType(source, R.id.tv_message_1, "field 'tvMessage'", TextView.class);
    target.tvMessage2 = Utils.findOptionalViewAsType(source, R.id.tv_message_2, "field 'tvMessage2'", TextView.class);
    // tv_plan is the only required field, so any layout used by this dialog must contain it or
    // binding throws IllegalStateException.
    target.tvPlan = Utils.findRequiredViewAsType(source, R.id.tv_plan, "field 'tvPlan'", TextView.class);
    target.tvPrice = Utils.findOptionalViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvAdvice = Utils.findOptionalViewAsType(source, R.id.tv_advice, "field 'tvAdvice'", TextView.class);
    target.tvTitle = Utils.findOptionalViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The cancel button is required and has no dialog field; it only forwards debounced clicks to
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
    ReportPaymentDialog target = this.target;
    // A second unbind throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMessage = null;
    target.tvMessage2 = null;
    target.tvPlan = null;
    target.tvPrice = null;
    target.tvAdvice = null;
    target.tvTitle = null;

    // The cancel view was always set during binding, so it is detached without a null check.
    view7f090082.setOnClickListener(null);
    view7f090082 = null;
  }
}
