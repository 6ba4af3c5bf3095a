/*
 * Wires OfflineFragment's go-online button to a debounced call of onOnline, and unbind clears the
 * listener once; a second unbind throws IllegalStateException because the target is nulled first.
 */
package mm.com.sellel.a.screens.main;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import mm.com.sellel.a.R;

public class OfflineFragment_ViewBinding implements Unbinder {
  private OfflineFragment target;

  private View view2131296390;

  public OfflineFragment_ViewBinding(final OfflineFragment target, View source) {
    this.target = target;

    View view;
    // Throws if the layout lacks this button; the quoted text names the handler in the error.
    view = Utils.findRequiredView(source, R.id.btn_go_to_online, "method 'onOnline'");
    view2131296390 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onOnline();
      }
    });
  }

  @Override
  public void unbind() {
    OfflineFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    view2131296390.setOnClickListener(null);
    view2131296390 = null;
  }
}
