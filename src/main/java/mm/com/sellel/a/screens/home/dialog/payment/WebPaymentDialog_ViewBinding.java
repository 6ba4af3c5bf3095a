/*
 * Connects WebPaymentDialog's webView field to the view with id webView and clears it on unbind.
 * The one-argument constructor searches the dialog window's decor view, and findRequiredViewAsType
 * fails if that view is missing or has another type.
 */
package mm.com.sellel.a.screens.home.dialog.payment;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import mm.com.sellel.a.R;

public class WebPaymentDialog_ViewBinding implements Unbinder {
  private WebPaymentDialog target;

  public WebPaymentDialog_ViewBinding(WebPaymentDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public WebPaymentDialog_ViewBinding(WebPaymentDialog target, View source) {
    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
  }

  @Override
  public void unbind() {
    WebPaymentDialog target = this.target;
    // unbind can run only once per binding; a second call throws because target has already been
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
  }
}
