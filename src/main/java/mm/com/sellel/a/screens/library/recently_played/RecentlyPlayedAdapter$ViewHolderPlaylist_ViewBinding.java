/*
 * Wires the six views of a playlist row into ViewHolderPlaylist by id, and unbind nulls them so
 * the holder stops referencing them. Every view here is required, so a layout that lacks any of
 * these ids makes construction throw.
 */
package mm.com.sellel.a.screens.library.recently_played;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import mm.com.sellel.a.R;

public class RecentlyPlayedAdapter$ViewHolderPlaylist_ViewBinding implements Unbinder {
  private RecentlyPlayedAdapter.ViewHolderPlaylist target;

  public RecentlyPlayedAdapter$ViewHolderPlaylist_ViewBinding(
      RecentlyPlayedAdapter.ViewHolderPlaylist target, View source) {
    this.target = target;

    // The quoted string names the field in the exception raised when the view is missing or has
    // another type.
    target.ivCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'ivCover'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvEntry = Utils.findRequiredViewAsType(source, R.id.tv_entry, "field 'tvEntry'", TextView.class);
    target.tvEntry2 = Utils.findRequiredViewAsType(source, R.id.tv_entry2, "field 'tvEntry2'", TextView.class);
    target.ivFollowers = Utils.findRequiredViewAsType(source, R.id.iv_followers, "field 'ivFollowers'", ImageView.class);
    target.tvEntry3 = Utils.findRequiredViewAsType(source, R.id.tv_entry3, "field 'tvEntry3'", TextView.class);
  }

  @Override
  public void unbind() {
    RecentlyPlayedAdapter.ViewHolderPlaylist target = this.target;
    // unbind may run only once: the target is detached first, so any later call hits this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCover = null;
    target.tvName = null;
    target.tvEntry = null;
    target.tvEntry2 = null;
    target.ivFollowers = null;
    target.tvEntry3 = null;
  }
}
