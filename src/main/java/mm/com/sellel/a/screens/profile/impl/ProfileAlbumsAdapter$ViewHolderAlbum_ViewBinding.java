/*
 * ButterKnife binding for the album row holder. The constructor looks up the five row views by id
 * and assigns them into the holder, and unbind clears them again.
 */
package mm.com.sellel.a.screens.profile.impl;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import mm.com.sellel.a.R;

public class ProfileAlbumsAdapter$ViewHolderAlbum_ViewBinding implements Unbinder {
  private ProfileAlbumsAdapter.ViewHolderAlbum target;

  public ProfileAlbumsAdapter$ViewHolderAlbum_ViewBinding(ProfileAlbumsAdapter.ViewHolderAlbum target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is absent from the layout or the view has another
    // type, so the layout and the holder fields must stay in step.
    target.ivCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'ivCover'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvArtist = Utils.findRequiredViewAsType(source, R.id.tv_artist, "field 'tvArtist'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.btnFollow = Utils.findRequiredViewAsType(source, R.id.btn_follow, "field 'btnFollow'", ImageView.class);
  }

  @Override
  public void unbind() {
    ProfileAlbumsAdapter.ViewHolderAlbum target = this.target;
    // Binding is one-shot: a second unbind throws instead of clearing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCover = null;
    target.tvName = null;
    target.tvArtist = null;
    target.tvCount = null;
    target.btnFollow = null;
  }
}
