/*
 * Connects ProfileFragment's three category fields to views in the inflated layout and clears them
 * again on unbind. Each lookup is required, so a missing ID or a view of another type fails while
 * the binding is being built.
 */
package mm.com.sellel.a.screens.profile.impl;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import mm.com.sellel.a.R;

public class ProfileFragment_ViewBinding implements Unbinder {
  private ProfileFragment target;

  public ProfileFragment_ViewBinding(ProfileFragment target, View source) {
    this.target = target;

    // The string names the field in the error raised when the view is absent or of the wrong type.
    target.artistCategory = Utils.findRequiredViewAsType(source, R.id.artist_category, "field 'artistCategory'", ProfileCategory.class);
    target.albumsCategory = Utils.findRequiredViewAsType(source, R.id.albums_category, "field 'albumsCategory'", ProfileCategory.class);
    target.playlistCategory = Utils.findRequiredViewAsType(source, R.id.playlist_category, "field 'playlistCategory'", ProfileCategory.class);
  }

  @Override
  public void unbind() {
    ProfileFragment target = this.target;
    // Unbinding is allowed once; a second call throws because the target reference was already
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.artistCategory = null;
    target.albumsCategory = null;
    target.playlistCategory = null;
  }
}
