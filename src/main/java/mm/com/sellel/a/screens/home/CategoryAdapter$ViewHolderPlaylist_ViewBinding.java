/*
 * Binds the playlist holder's cover image and three text lines to views found by id in the item
 * view, and nulls them again in unbind. Every lookup is required, so any layout used for playlist
 * rows must contain all five ids. Unbind works only once; after it the target is null and another
 * call throws IllegalStateException.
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

public class CategoryAdapter$ViewHolderPlaylist_ViewBinding implements Unbinder {
  private CategoryAdapter.ViewHolderPlaylist target;

  @UiThread
  public CategoryAdapter$ViewHolderPlaylist_ViewBinding(CategoryAdapter.ViewHolderPlaylist target, View source) {
    this.target = target;

    target.ivCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'ivCover'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    // All three entry views are bound, even though the adapter hides the first and never writes
    // the third.
    target.tvEntry = Utils.findRequiredViewAsType(source, R.id.tv_entry, "field 'tvEntry'", TextView.class);
    target.tvEntry2 = Utils.findRequiredViewAsType(source, R.id.tv_entry2, "field 'tvEntry2'", TextView.class);
    target.tvEntry3 = Utils.findRequiredViewAsType(source, R.id.tv_entry3, "field 'tvEntry3'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CategoryAdapter.ViewHolderPlaylist target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCover = null;
    target.tvName = null;
    target.tvEntry = null;
    target.tvEntry2 = null;
    target.tvEntry3 = null;
  }
}
