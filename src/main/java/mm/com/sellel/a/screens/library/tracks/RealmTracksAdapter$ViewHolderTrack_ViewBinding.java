/*
 * Attaches a track row holder to the child views of its row and releases them again. The
 * constructor looks up each view by id and stores it in the holder's fields. unbind clears the
 * same fields and drops the target reference, so a second unbind fails.
 */
package mm.com.sellel.a.screens.library.tracks;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import mm.com.sellel.a.R;
import mm.com.sellel.a.ui.view.StatusIndicator;

public class RealmTracksAdapter$ViewHolderTrack_ViewBinding implements Unbinder {
  private RealmTracksAdapter.ViewHolderTrack target;

  public RealmTracksAdapter$ViewHolderTrack_ViewBinding(RealmTracksAdapter.ViewHolderTrack target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the row or the view has a different
    // type. The quoted field name goes into that error message.
    target.ivCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'ivCover'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvArtist = Utils.findRequiredViewAsType(source, R.id.tv_artist, "field 'tvArtist'", TextView.class);
    target.tvAlbum = Utils.findRequiredViewAsType(source, R.id.tv_album, "field 'tvAlbum'", TextView.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.view_indicator, "field 'indicator'", StatusIndicator.class);
    // ivAdd and ivMore are declared as plain View, so only their presence is checked, not their
    // type.
    target.ivAdd = Utils.findRequiredView(source, R.id.iv_add, "field 'ivAdd'");
    target.ivMore = Utils.findRequiredView(source, R.id.iv_more, "field 'ivMore'");
  }

  @Override
  public void unbind() {
    RealmTracksAdapter.ViewHolderTrack target = this.target;
    // Clearing target below is what makes this check fail on any later call.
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
