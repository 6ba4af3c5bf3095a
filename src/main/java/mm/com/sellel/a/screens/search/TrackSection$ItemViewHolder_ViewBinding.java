/*
 * Looks up the track row's cover, name, artist, album, status indicator, add and more views in the
 * given layout and stores them in the holder's fields; unbind drops those references again.
 */
package mm.com.sellel.a.screens.search;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import mm.com.sellel.a.R;
import mm.com.sellel.a.ui.view.StatusIndicator;

public class TrackSection$ItemViewHolder_ViewBinding implements Unbinder {
  private TrackSection.ItemViewHolder target;

  public TrackSection$ItemViewHolder_ViewBinding(TrackSection.ItemViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not of the stated class,
    // and names the field in its message.
    target.ivCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'ivCover'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvArtist = Utils.findRequiredViewAsType(source, R.id.tv_artist, "field 'tvArtist'", TextView.class);
    target.tvAlbum = Utils.findRequiredViewAsType(source, R.id.tv_album, "field 'tvAlbum'", TextView.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.view_indicator, "field 'indicator'", StatusIndicator.class);
    // ivAdd and ivMore are stored as plain views, so no class check is made for them.
    target.ivAdd = Utils.findRequiredView(source, R.id.iv_add, "field 'ivAdd'");
    target.ivMore = Utils.findRequiredView(source, R.id.iv_more, "field 'ivMore'");
  }

  @Override
  public void unbind() {
    TrackSection.ItemViewHolder target = this.target;
    // Guards against a repeat unbind after target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCover = null;
    target.tvName = null;
    target.tvArtist = null;
    target.tvAlbum = null;
    target.indicator = null;
    target.ivAdd = null;
    target.ivMore = null;
  }
}
