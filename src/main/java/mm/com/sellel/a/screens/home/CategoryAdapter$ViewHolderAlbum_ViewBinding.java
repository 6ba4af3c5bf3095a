/*
 * Looks up the album row's cover image and text views inside the item view by id and stores them
 * in the holder's fields, then clears them again in unbind. The constructor runs first. Unbind
 * works only once, because it nulls the stored target and a second call throws
 * IllegalStateException.
 */
package mm.com.sellel.a.screens.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import mm.com.sellel.a.R;

public class CategoryAdapter$ViewHolderAlbum_ViewBinding implements Unbinder {
  private CategoryAdapter.ViewHolderAlbum target;

  @UiThread
  public CategoryAdapter$ViewHolderAlbum_ViewBinding(CategoryAdapter.ViewHolderAlbum target, View source) {
    this.target = target;

    target.ivCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'ivCover'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvArtist = Utils.findRequiredViewAsType(source, R.id.tv_artist, "field 'tvArtist'", TextView.class);
    // This lookup is optional, so tvCount is left null when the inflated layout lacks the id,
    // instead of failing.
    target.tvCount = Utils.findOptionalViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CategoryAdapter.ViewHolderAlbum target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCover = null;
    target.tvName = null;
    target.tvArtist = null;
    target.tvCount = null;
  }
}
