/*
 * ButterKnife binder for MoreFragment. It sets the fragment's RecyclerView field from the inflated
 * layout and clears it on unbind.
 */
package mm.com.sellel.a.screens.more.common;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import mm.com.sellel.a.R;

public class MoreFragment_ViewBinding implements Unbinder {
  private MoreFragment target;

  @UiThread
  public MoreFragment_ViewBinding(MoreFragment target, View source) {
    this.target = target;

    // Fails if the layout has no more_items view or that view is not a RecyclerView.
    target.itemsView = Utils.findRequiredViewAsType(source, R.id.more_items, "field 'itemsView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MoreFragment target = this.target;
    // A second unbind throws because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemsView = null;
  }
}
