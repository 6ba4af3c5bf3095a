/*
 * Binds SubscriptionFailDialog's two message views and its cancel button to the inflated layout,
 * and clears them on unbind. All three ids are required, so a layout missing any of them throws
 * IllegalStateException during binding. The cancel view is kept in a field so its listener can be
 * removed.
 */
package mm.com.sellel.a.screens.home.dialog.payment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import mm.com.sellel.a.R;

public class SubscriptionFailDialog_ViewBinding implements Unbinder {
  private SubscriptionFailDialog target;

  private View view7f090082;

  public SubscriptionFailDialog_ViewBinding(SubscriptionFailDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public SubscriptionFailDialog_ViewBinding(final SubscriptionFailDialog target, View source) {
    this.target = target;

    View view;
    // Both message views are required here because the dialog sets their text without null checks.
    target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'tvMessage'", TextView.class);
    target.tvMessage2 = Utils.findRequiredViewAsType(source, R.id.tv_message2, "field 'tvMessage2'", TextView.class);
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
    SubscriptionFailDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMessage = null;
    target.tvMessage2 = null;

    // The required cancel view is always present, so its listener is removed without a guard.
    view7f090082.setOnClickListener(null);
    view7f090082 = null;
  }
}
