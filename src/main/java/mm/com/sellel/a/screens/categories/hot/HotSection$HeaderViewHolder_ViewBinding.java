/*
 * Butter Knife binding for HotSection.HeaderViewHolder: it finds the title TextView and the 'more'
 * view in the header by id, stores them on the holder, and clears both once on unbind().
 */
package mm.com.sellel.a.screens.categories.hot;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import mm.com.sellel.a.R;

public class HotSection$HeaderViewHolder_ViewBinding implements Unbinder {
  private HotSection.HeaderViewHolder target;

  public HotSection$HeaderViewHolder_ViewBinding(HotSection.HeaderViewHolder target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvTitle'", TextView.class);
    // There is no type cast here, so any View with this id serves as the button.
    target.btnMore = Utils.findRequiredView(source, R.id.tv_more, "field 'btnMore'");
  }

  @Override
  public void unbind() {
    HotSection.HeaderViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.btnMore = null;
  }
}
