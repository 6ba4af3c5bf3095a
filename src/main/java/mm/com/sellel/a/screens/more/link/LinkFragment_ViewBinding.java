/*
 * Wires a LinkFragment to its views: the constructor finds the web view and the progress panel in
 * the given root view and stores them on the fragment, and unbind later drops those references
 * again.
 */
package mm.com.sellel.a.screens.more.link;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import mm.com.sellel.a.R;

public class LinkFragment_ViewBinding implements Unbinder {
  private LinkFragment target;

  public LinkFragment_ViewBinding(LinkFragment target, View source) {
    this.target = target;

    // Required lookups throw if the id is not in the inflated layout.
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    target.loadLinkProgressPanel = Utils.findRequiredView(source, R.id.loadLinkProgressPanel, "field 'loadLinkProgressPanel'");
  }

  @Override
  public void unbind() {
    LinkFragment target = this.target;
    // A second unbind fails here because the first one already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.loadLinkProgressPanel = null;
  }
}
