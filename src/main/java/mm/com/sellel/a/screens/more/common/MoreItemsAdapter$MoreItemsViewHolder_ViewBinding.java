/*
 * ButterKnife binder for a single More row holder. It fills the icon and text fields from the row
 * view and clears them on unbind.
 */
package mm.com.sellel.a.screens.more.common;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import mm.com.sellel.a.R;

public class MoreItemsAdapter$MoreItemsViewHolder_ViewBinding implements Unbinder {
  private MoreItemsAdapter.MoreItemsViewHolder target;

  @UiThread
  public MoreItemsAdapter$MoreItemsViewHolder_ViewBinding(MoreItemsAdapter.MoreItemsViewHolder target,
      View source) {
    this.target = target;

    // Both views must exist in the more_item layout with these types, or binding fails when the
    // holder is created.
    target.moreIcon = Utils.findRequiredViewAsType(source, R.id.more_icon, "field 'moreIcon'", ImageView.class);
    target.moreText = Utils.findRequiredViewAsType(source, R.id.more_text, "field 'moreText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MoreItemsAdapter.MoreItemsViewHolder target = this.target;
    // Throws if unbind is called a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.moreIcon = null;
    target.moreText = null;
  }
}
