/*
 * Binds and clears the cover ImageView and the name TextView of an AllTracksFragment row holder.
 * The constructor looks both up by id in the row view and fails if either is missing or of another
 * type. unbind nulls them and may run only once.
 */
package mm.com.sellel.a.screens.library.all_tracks.impl;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import mm.com.sellel.a.R;

public class AllTracksFragment$ViewHolder_ViewBinding implements Unbinder {
  private AllTracksFragment.ViewHolder target;

  public AllTracksFragment$ViewHolder_ViewBinding(AllTracksFragment.ViewHolder target, View source) {
    this.target = target;

    target.ivCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'ivCover'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
  }

  @Override
  public void unbind() {
    AllTracksFragment.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call fail at the check above.
    this.target = null;

    target.ivCover = null;
    target.tvName = null;
  }
}
