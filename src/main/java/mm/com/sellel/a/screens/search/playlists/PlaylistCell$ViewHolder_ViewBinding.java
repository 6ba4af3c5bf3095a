/*
 * Connects a PlaylistCell.ViewHolder to the six views of its cell layout and releases them again.
 * The constructor finds each view by id in source and stores it on the holder. unbind clears those
 * fields and its own reference, and it works only once.
 */
package mm.com.sellel.a.screens.search.playlists;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import mm.com.sellel.a.R;

public class PlaylistCell$ViewHolder_ViewBinding implements Unbinder {
  private PlaylistCell.ViewHolder target;

  public PlaylistCell$ViewHolder_ViewBinding(PlaylistCell.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing or the view has another type, and the
    // quoted field name goes into that error.
    target.ivCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'ivCover'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvByName = Utils.findRequiredViewAsType(source, R.id.tv_by_name, "field 'tvByName'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.tvCountFollowers = Utils.findRequiredViewAsType(source, R.id.tv_count_followers, "field 'tvCountFollowers'", TextView.class);
    target.ivFollowers = Utils.findRequiredViewAsType(source, R.id.iv_followers, "field 'ivFollowers'", ImageView.class);
  }

  @Override
  public void unbind() {
    PlaylistCell.ViewHolder target = this.target;
    // A second unbind fails here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCover = null;
    target.tvName = null;
    target.tvByName = null;
    target.tvCount = null;
    target.tvCountFollowers = null;
    target.ivFollowers = null;
  }
}
