/*
 * Connects SubscriptionDialog's webView field to the view with id webView and clears it again on
 * unbind. The one-argument constructor searches the dialog window's decor view, and
 * findRequiredViewAsType fails when the view is absent or is not a WebView.
 */
package mm.com.sellel.a.screens.home.dialog_subscription;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import mm.com.sellel.a.R;

public class SubscriptionDialog_ViewBinding implements Unbinder {
  private SubscriptionDialog target;

  public SubscriptionDialog_ViewBinding(SubscriptionDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public SubscriptionDialog_ViewBinding(SubscriptionDialog target, View source) {
    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
  }

  @Override
  public void unbind() {
    SubscriptionDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the field makes any later unbind call throw.
    this.target = null;

    target.webView = null;
  }
}
