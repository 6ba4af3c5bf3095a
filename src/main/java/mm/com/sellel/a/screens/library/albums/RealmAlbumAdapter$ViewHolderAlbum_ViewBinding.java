/*
 * Connects one album row's views to the fields of a RealmAlbumAdapter.ViewHolderAlbum and clears
 * them on unbind. Cover, name and artist are looked up as required views, and the lookup throws if
 * one is missing. The count view is optional, so its field can stay null.
 */
package mm.com.sellel.a.screens.library.albums;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import mm.com.sellel.a.R;

public class RealmAlbumAdapter$ViewHolderAlbum_ViewBinding implements Unbinder {
  private RealmAlbumAdapter.ViewHolderAlbum target;

  public RealmAlbumAdapter$ViewHolderAlbum_ViewBinding(RealmAlbumAdapter.ViewHolderAlbum target,
      View source) {
    this.target = target;

    target.ivCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'ivCover'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvArtist = Utils.findRequiredViewAsType(source, R.id.tv_artist, "field 'tvArtist'", TextView.class);
    // Optional lookup: if tv_count is missing from the layout, tvCount is set to null instead of
    // failing.
    target.tvCount = Utils.findOptionalViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
  }

  @Override
  public void unbind() {
    RealmAlbumAdapter.ViewHolderAlbum target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means any later unbind fails at the check above.
    this.target = null;

    target.ivCover = null;
    target.tvName = null;
    target.tvArtist = null;
    target.tvCount = null;
  }
}
