/*
 * Wires the views of an album row into ViewHolderAlbum by id, and clears them again on unbind.
 * Three of the views must exist in the row layout, or construction fails. The count view is
 * optional and stays null when the layout has no tv_count.
 */
package mm.com.sellel.a.screens.library.recently_played;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import mm.com.sellel.a.R;

public class RecentlyPlayedAdapter$ViewHolderAlbum_ViewBinding implements Unbinder {
  private RecentlyPlayedAdapter.ViewHolderAlbum target;

  public RecentlyPlayedAdapter$ViewHolderAlbum_ViewBinding(
      RecentlyPlayedAdapter.ViewHolderAlbum target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception naming the field if the id is absent or the
    // view has another type.
    target.ivCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'ivCover'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvArtist = Utils.findRequiredViewAsType(source, R.id.tv_artist, "field 'tvArtist'", TextView.class);
    target.tvCount = Utils.findOptionalViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
  }

  @Override
  public void unbind() {
    RecentlyPlayedAdapter.ViewHolderAlbum target = this.target;
    // A second unbind throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCover = null;
    target.tvName = null;
    target.tvArtist = null;
    target.tvCount = null;
  }
}
