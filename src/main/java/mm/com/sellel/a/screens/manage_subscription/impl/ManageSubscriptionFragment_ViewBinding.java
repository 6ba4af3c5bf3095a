/*
 * Binds the fragment's description text view and subscription button from its inflated view, and
 * nulls both fields on unbind. It installs no listeners, because the fragment sets the button's
 * click handler itself in onCreateView.
 */
package mm.com.sellel.a.screens.manage_subscription.impl;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import mm.com.sellel.a.R;

public class ManageSubscriptionFragment_ViewBinding implements Unbinder {
  private ManageSubscriptionFragment target;

  public ManageSubscriptionFragment_ViewBinding(ManageSubscriptionFragment target, View source) {
    this.target = target;

    target.tvManageSubscriptionDesc = Utils.findRequiredViewAsType(source, R.id.tvManageSubscriptionDesc, "field 'tvManageSubscriptionDesc'", AppCompatTextView.class);
    // The button is stored as a plain View, so only its presence is checked, not its type.
    target.btnGooglePlaySubs = Utils.findRequiredView(source, R.id.btnGooglePlaySubs, "field 'btnGooglePlaySubs'");
  }

  @Override
  public void unbind() {
    ManageSubscriptionFragment target = this.target;
    // A second unbind throws rather than running again on a cleared binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvManageSubscriptionDesc = null;
    target.btnGooglePlaySubs = null;
  }
}
