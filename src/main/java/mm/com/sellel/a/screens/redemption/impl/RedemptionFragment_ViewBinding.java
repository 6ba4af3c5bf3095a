/*
 * Binds the redemption fragment's edit field and OK button from an inflated view, and clears both
 * again on unbind.
 */
package mm.com.sellel.a.screens.redemption.impl;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import mm.com.sellel.a.R;

public class RedemptionFragment_ViewBinding implements Unbinder {
  private RedemptionFragment target;

  public RedemptionFragment_ViewBinding(RedemptionFragment target, View source) {
    this.target = target;

    // The required lookups throw if either id is missing or if the edit field has the wrong type.
    target.etRedeem = Utils.findRequiredViewAsType(source, R.id.etRedeem, "field 'etRedeem'", EditText.class);
    target.btnRedeemptionOK = Utils.findRequiredView(source, R.id.btnRedemptionOK, "field 'btnRedeemptionOK'");
  }

  @Override
  public void unbind() {
    RedemptionFragment target = this.target;
    // A second unbind fails at once instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etRedeem = null;
    target.btnRedeemptionOK = null;
  }
}
