/*
 * ButterKnife binding for the artist row holder. The constructor assigns the cover, name and
 * follow views from the row by id, and unbind sets them back to null.
 */
package mm.com.sellel.a.screens.profile.impl;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import mm.com.sellel.a.R;

public class ProfileArtistsAdapter$ViewHolderArtists_ViewBinding implements Unbinder {
  private ProfileArtistsAdapter.ViewHolderArtists target;

  public ProfileArtistsAdapter$ViewHolderArtists_ViewBinding(ProfileArtistsAdapter.ViewHolderArtists target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type.
    target.ivCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'ivCover'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.btnFollow = Utils.findRequiredViewAsType(source, R.id.btn_follow, "field 'btnFollow'", ImageView.class);
  }

  @Override
  public void unbind() {
    ProfileArtistsAdapter.ViewHolderArtists target = this.target;
    // A second unbind throws, since the target reference was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCover = null;
    target.tvName = null;
    target.btnFollow = null;
  }
}
