/*
 * Binds the two views of an artist row holder by finding required views in the row and assigning
 * them to its fields, and clears both fields again on unbind.
 */
package mm.com.sellel.a.screens.search.artists;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import mm.com.sellel.a.R;

public class ArtistCell$ViewHolder_ViewBinding implements Unbinder {
  private ArtistCell.ViewHolder target;

  public ArtistCell$ViewHolder_ViewBinding(ArtistCell.ViewHolder target, View view) {
    this.target = target;

    target.cover = Utils.findRequiredViewAsType(view, R.id.cover, "field 'cover'", ImageView.class);
    target.artistTitle = Utils.findRequiredViewAsType(view, R.id.title, "field 'artistTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    ArtistCell.ViewHolder target = this.target;
    // A second unbind throws, because the first one nulls the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cover = null;
    target.artistTitle = null;
  }
}
