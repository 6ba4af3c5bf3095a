/*
 * Fills the six view fields of a playlist row holder from the row layout and clears them on
 * unbind. Every lookup is required, so a layout missing any of these IDs, or holding one of the
 * wrong view type, fails as soon as the holder is bound instead of failing later with a null
 * field. After unbind the holder's fields are null, and unbind cannot be called twice.
 */
package mm.com.sellel.a.screens.profile.impl;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import mm.com.sellel.a.R;

public class ProfilePlaylistsAdapter$ViewHolderPlaylist_ViewBinding implements Unbinder {
  private ProfilePlaylistsAdapter.ViewHolderPlaylist target;

  public ProfilePlaylistsAdapter$ViewHolderPlaylist_ViewBinding(ProfilePlaylistsAdapter.ViewHolderPlaylist target,
    View source) {
    this.target = target;

    // The cover and the follow button are looked up as ImageViews; the other four fields are
    // TextViews.
    target.ivCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'ivCover'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvArtist = Utils.findRequiredViewAsType(source, R.id.tv_artist, "field 'tvArtist'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    // The field name string appears only in the error message for a failed lookup.
    target.tvFollowersCount =
      Utils.findRequiredViewAsType(source, R.id.tv_followers_count, "field 'tvFollowersCount'", TextView.class);
    target.btnFollow = Utils.findRequiredViewAsType(source, R.id.btn_follow, "field 'btnFollow'", ImageView.class);
  }

  @Override
  public void unbind() {
    ProfilePlaylistsAdapter.ViewHolderPlaylist target = this.target;
    // The first unbind clears the target reference, so a repeated unbind throws instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCover = null;
    target.tvName = null;
    target.tvArtist = null;
    target.tvCount = null;
    target.tvFollowersCount = null;
    target.btnFollow = null;
  }
}
