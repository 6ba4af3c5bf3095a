/*
 * Butter Knife binding for HotSection.ItemViewHolder, matching the playlist_item layout the
 * section inflates: five required views are found by id, cast to ImageView or TextView, and then
 * cleared on unbind().
 */
package mm.com.sellel.a.screens.categories.hot;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import mm.com.sellel.a.R;

public class HotSection$ItemViewHolder_ViewBinding implements Unbinder {
  private HotSection.ItemViewHolder target;

  public HotSection$ItemViewHolder_ViewBinding(HotSection.ItemViewHolder target, View source) {
    this.target = target;

    // A missing id or a wrong view type throws an IllegalStateException that names the field.
    target.cover = Utils.findRequiredViewAsType(source, R.id.cover, "field 'cover'", ImageView.class);
    target.hotTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'hotTitle'", TextView.class);
    target.firstTrack = Utils.findRequiredViewAsType(source, R.id.first_track, "field 'firstTrack'", TextView.class);
    target.secondTrack = Utils.findRequiredViewAsType(source, R.id.second_track, "field 'secondTrack'", TextView.class);
    target.thirdTrack = Utils.findRequiredViewAsType(source, R.id.third_track, "field 'thirdTrack'", TextView.class);
  }

  @Override
  public void unbind() {
    HotSection.ItemViewHolder target = this.target;
    // unbind() may run only once; the first call drops target, so a repeat call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cover = null;
    target.hotTitle = null;
    target.firstTrack = null;
    target.secondTrack = null;
    target.thirdTrack = null;
  }
}
