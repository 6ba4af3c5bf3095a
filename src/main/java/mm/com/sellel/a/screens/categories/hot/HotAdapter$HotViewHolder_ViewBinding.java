/*
 * Butter Knife binding for HotAdapter.HotViewHolder: the constructor looks up the cover image, the
 * title and three track preview TextViews in the row view by id and assigns them to the holder's
 * fields; unbind() nulls those fields and can run only once.
 */
package mm.com.sellel.a.screens.categories.hot;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import mm.com.sellel.a.R;

public class HotAdapter$HotViewHolder_ViewBinding implements Unbinder {
  private HotAdapter.HotViewHolder target;

  public HotAdapter$HotViewHolder_ViewBinding(HotAdapter.HotViewHolder target, View source) {
    this.target = target;

    // Throws IllegalStateException naming the field when the id is absent or the view has another
    // type.
    target.cover = Utils.findRequiredViewAsType(source, R.id.cover, "field 'cover'", ImageView.class);
    target.hotTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'hotTitle'", TextView.class);
    target.firstTrack = Utils.findRequiredViewAsType(source, R.id.first_track, "field 'firstTrack'", TextView.class);
    target.secondTrack = Utils.findRequiredViewAsType(source, R.id.second_track, "field 'secondTrack'", TextView.class);
    target.thirdTrack = Utils.findRequiredViewAsType(source, R.id.third_track, "field 'thirdTrack'", TextView.class);
  }

  @Override
  public void unbind() {
    HotAdapter.HotViewHolder target = this.target;
    // A second unbind() lands here, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cover = null;
    target.hotTitle = null;
    target.firstTrack = null;
    target.secondTrack = null;
    target.thirdTrack = null;
  }
}
