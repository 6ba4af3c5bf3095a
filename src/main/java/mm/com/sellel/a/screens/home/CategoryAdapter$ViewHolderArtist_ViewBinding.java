/*
 * Fills the artist holder's cover and name fields from the item view by id, and clears them in
 * unbind. Unbind works only once, because it nulls the stored target and a second call throws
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

public class CategoryAdapter$ViewHolderArtist_ViewBinding implements Unbinder {
  private CategoryAdapter.ViewHolderArtist target;

  @UiThread
  public CategoryAdapter$ViewHolderArtist_ViewBinding(CategoryAdapter.ViewHolderArtist target, View source) {
    this.target = target;

    // A required lookup throws if the layout lacks the id or holds a view of another type.
    target.ivCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'ivCover'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CategoryAdapter.ViewHolderArtist target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCover = null;
    target.tvName = null;
  }
}
