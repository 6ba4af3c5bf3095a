/*
 * ButterKnife binding for a playlist row holder. The constructor looks up six views in the row by
 * id and stores them in the holder's fields. unbind() later sets them back to null, so the holder
 * must not touch those fields after unbind. A second unbind() throws, because target is cleared
 * the first time.
 */
package mm.com.sellel.a.screens.library.playlists;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import mm.com.sellel.a.R;

public class RealmPlaylistsAdapter$ViewHolderPlaylist_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind().
   */
  private RealmPlaylistsAdapter.ViewHolderPlaylist target;

  @UiThread
  public RealmPlaylistsAdapter$ViewHolderPlaylist_ViewBinding(
      RealmPlaylistsAdapter.ViewHolderPlaylist target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type. The quoted
    // text names the field in that error.
    target.ivCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'ivCover'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvEntry = Utils.findRequiredViewAsType(source, R.id.tv_entry, "field 'tvEntry'", TextView.class);
    target.tvEntry2 = Utils.findRequiredViewAsType(source, R.id.tv_entry2, "field 'tvEntry2'", TextView.class);
    target.ivFollowers = Utils.findRequiredViewAsType(source, R.id.iv_followers, "field 'ivFollowers'", ImageView.class);
    target.tvEntry3 = Utils.findRequiredViewAsType(source, R.id.tv_entry3, "field 'tvEntry3'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RealmPlaylistsAdapter.ViewHolderPlaylist target = this.target;
    // This guards against calling unbind twice on the same binding.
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
