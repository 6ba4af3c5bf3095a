/*
 * Finds the album row's cover, title, artist and track-count views in the given layout, checks
 * them against their expected types and stores them in the holder; unbind nulls those fields
 * again.
 */
package mm.com.sellel.a.screens.search.album;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import mm.com.sellel.a.R;

public class AlbumCell$ViewHolder_ViewBinding implements Unbinder {
  private AlbumCell.ViewHolder target;

  public AlbumCell$ViewHolder_ViewBinding(AlbumCell.ViewHolder target, View source) {
    this.target = target;

    target.cover = Utils.findRequiredViewAsType(source, R.id.cover, "field 'cover'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.artist = Utils.findRequiredViewAsType(source, R.id.artist, "field 'artist'", TextView.class);
    target.tracks = Utils.findRequiredViewAsType(source, R.id.tracks, "field 'tracks'", TextView.class);
  }

  @Override
  public void unbind() {
    AlbumCell.ViewHolder target = this.target;
    // target is cleared before the fields, so a second unbind finds it null and throws rather than
    // silently repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cover = null;
    target.title = null;
    target.artist = null;
    target.tracks = null;
  }
}
