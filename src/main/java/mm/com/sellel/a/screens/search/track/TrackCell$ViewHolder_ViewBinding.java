/*
 * Butter Knife binding for TrackCell.ViewHolder. The constructor finds each annotated view inside
 * the cell's root view and assigns it to the holder. unbind() nulls those fields again so the
 * holder stops referencing the views.
 */
package mm.com.sellel.a.screens.search.track;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import mm.com.sellel.a.R;
import mm.com.sellel.a.ui.view.StatusIndicator;

public class TrackCell$ViewHolder_ViewBinding implements Unbinder {
  private TrackCell.ViewHolder target;

  public TrackCell$ViewHolder_ViewBinding(TrackCell.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the inflated layout, and the AsType form also
    // checks the view's class. The quoted text names the field in that error.
    target.ivCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'ivCover'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvArtist = Utils.findRequiredViewAsType(source, R.id.tv_artist, "field 'tvArtist'", TextView.class);
    target.tvAlbum = Utils.findRequiredViewAsType(source, R.id.tv_album, "field 'tvAlbum'", TextView.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.view_indicator, "field 'indicator'", StatusIndicator.class);
    // ivAdd and ivMore are declared as plain View, so these lookups need no type check.
    target.ivAdd = Utils.findRequiredView(source, R.id.iv_add, "field 'ivAdd'");
    target.ivMore = Utils.findRequiredView(source, R.id.iv_more, "field 'ivMore'");
  }

  @Override
  public void unbind() {
    TrackCell.ViewHolder target = this.target;
    // Unbinding works only once: a second call finds target null and throws.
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
