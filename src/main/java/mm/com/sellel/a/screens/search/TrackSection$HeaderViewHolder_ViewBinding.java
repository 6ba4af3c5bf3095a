/*
 * Wires the header holder's title text and more-button fields to views found in the supplied
 * layout, and clears them again on unbind.
 */
package mm.com.sellel.a.screens.search;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import mm.com.sellel.a.R;

public class TrackSection$HeaderViewHolder_ViewBinding implements Unbinder {
  private TrackSection.HeaderViewHolder target;

  public TrackSection$HeaderViewHolder_ViewBinding(TrackSection.HeaderViewHolder target,
      View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvTitle'", TextView.class);
    target.btnMore = Utils.findRequiredView(source, R.id.tv_more, "field 'btnMore'");
  }

  @Override
  public void unbind() {
    TrackSection.HeaderViewHolder target = this.target;
    // The first unbind nulls target, so a second call fails here and each binding can be released
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.btnMore = null;
  }
}
