/*
 * Fills a track row holder's view fields by id when constructed and clears them again in unbind.
 * Every lookup is required: findRequiredViewAsType fails if the id is missing from the inflated
 * layout or the view has another type, and the quoted field name is used in that error.
 */
package mm.com.sellel.a.screens.tracks;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import mm.com.sellel.a.R;
import mm.com.sellel.a.ui.view.StatusIndicator;

public class TracksAdapter$ViewHolderTrack_ViewBinding implements Unbinder {
  private TracksAdapter.ViewHolderTrack target;

  public TracksAdapter$ViewHolderTrack_ViewBinding(TracksAdapter.ViewHolderTrack target,
      View source) {
    this.target = target;

    target.ivCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'ivCover'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvArtist = Utils.findRequiredViewAsType(source, R.id.tv_artist, "field 'tvArtist'", TextView.class);
    target.tvAlbum = Utils.findRequiredViewAsType(source, R.id.tv_album, "field 'tvAlbum'", TextView.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.view_indicator, "field 'indicator'", StatusIndicator.class);
    // ivAdd and ivMore are declared as plain View in the holder, so they need no type check.
    target.ivAdd = Utils.findRequiredView(source, R.id.iv_add, "field 'ivAdd'");
    target.ivMore = Utils.findRequiredView(source, R.id.iv_more, "field 'ivMore'");
  }

  @Override
  public void unbind() {
    TracksAdapter.ViewHolderTrack target = this.target;
    // unbind may run only once. The target is nulled before the fields are cleared, so a second
    // call throws instead of clearing them again.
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
