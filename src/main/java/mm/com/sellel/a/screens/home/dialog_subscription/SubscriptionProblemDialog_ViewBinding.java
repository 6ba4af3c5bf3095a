/*
 * Connects SubscriptionProblemDialog's manage button, message text and cancel image to their views
 * by id, and releases them on unbind. The one-argument constructor looks them up in the dialog
 * window's decor view. Each lookup fails at once if its view is missing or has a different type,
 * so the dialog never runs with one of these fields left null.
 */
package mm.com.sellel.a.screens.home.dialog_subscription;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import mm.com.sellel.a.R;

public class SubscriptionProblemDialog_ViewBinding implements Unbinder {
  private SubscriptionProblemDialog target;

  public SubscriptionProblemDialog_ViewBinding(SubscriptionProblemDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public SubscriptionProblemDialog_ViewBinding(SubscriptionProblemDialog target, View source) {
    this.target = target;

    target.btnManageGoogleSubs = Utils.findRequiredViewAsType(source, R.id.btn_manage_google_subs, "field 'btnManageGoogleSubs'", AppCompatButton.class);
    target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tv_message_1, "field 'tvMessage'", TextView.class);
    target.btnCancel = Utils.findRequiredViewAsType(source, R.id.btn_cancel, "field 'btnCancel'", ImageView.class);
  }

  @Override
  public void unbind() {
    SubscriptionProblemDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a second unbind throws instead of running again.
    this.target = null;

    target.btnManageGoogleSubs = null;
    target.tvMessage = null;
    target.btnCancel = null;
  }
}
