/*
 * Wires a ViewHolderArtist's cover image and name text fields to views found in the item layout,
 * and nulls them again on unbind.
 */
package mm.com.sellel.a.screens.library.artists;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import mm.com.sellel.a.R;

public class RealmArtistsAdapter$ViewHolderArtist_ViewBinding implements Unbinder {
  private RealmArtistsAdapter.ViewHolderArtist target;

  public RealmArtistsAdapter$ViewHolderArtist_ViewBinding(RealmArtistsAdapter.ViewHolderArtist target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is missing or the view has another type, rather
    // than leaving the field null.
    target.ivCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'ivCover'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
  }

  @Override
  public void unbind() {
    RealmArtistsAdapter.ViewHolderArtist target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCover = null;
    target.tvName = null;
  }
}
