/*
 * ButterKnife binding that fills HotFragment's list field from the inflated layout and clears it
 * again on unbind.
 */
package mm.com.sellel.a.screens.categories.hot.impl;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import mm.com.sellel.a.R;

public class HotFragment_ViewBinding implements Unbinder {
  private HotFragment target;

  public HotFragment_ViewBinding(HotFragment target, View source) {
    this.target = target;

    // Throws if the layout lacks category_list_hot or if that view is not a RecyclerView.
    target.hotsList = Utils.findRequiredViewAsType(source, R.id.category_list_hot, "field 'hotsList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    HotFragment target = this.target;
    // A second unbind fails here, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.hotsList = null;
  }
}
