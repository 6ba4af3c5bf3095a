/*
 * Wires the four view fields of an album row holder to views found by id in the row and clears
 * them again on unbind.
 */
package mm.com.sellel.a.common.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import mm.com.sellel.a.R;

public class AlbumAdapter$ViewHolderAlbum_ViewBinding implements Unbinder {
  private AlbumAdapter.ViewHolderAlbum target;

  public AlbumAdapter$ViewHolderAlbum_ViewBinding(AlbumAdapter.ViewHolderAlbum target, View view) {
    this.target = target;

    // Each lookup fails at once if the id is missing or the view has another type, and the message
    // names the field.
    target.ivCover = Utils.findRequiredViewAsType(view, R.id.iv_cover, "field 'ivCover'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(view, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvArtist = Utils.findRequiredViewAsType(view, R.id.tv_artist, "field 'tvArtist'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(view, R.id.tv_count, "field 'tvCount'", TextView.class);
  }

  @Override
  public void unbind() {
    AlbumAdapter.ViewHolderAlbum target = this.target;
    // Because target is cleared before the fields, a second unbind throws instead of running
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCover = null;
    target.tvName = null;
    target.tvArtist = null;
    target.tvCount = null;
  }
}
