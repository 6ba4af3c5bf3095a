/*
 * ButterKnife binding for the playlist track view holder. The constructor fills each view field
 * from the inflated item layout, and unbind clears them again. Every referenced id must exist in
 * whichever layout the holder was inflated from.
 */
package mm.com.sellel.a.screens.playlist;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import mm.com.sellel.a.R;
import mm.com.sellel.a.ui.view.StatusIndicator;

public class PlaylistTracksAdapter$ViewHolderTrack_ViewBinding implements Unbinder {
  private PlaylistTracksAdapter.ViewHolderTrack target;

  public PlaylistTracksAdapter$ViewHolderTrack_ViewBinding(PlaylistTracksAdapter.ViewHolderTrack target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is absent or the view is not of the given class; the
    // quoted field name goes into that error message.
    target.ivCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'ivCover'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvArtist = Utils.findRequiredViewAsType(source, R.id.tv_artist, "field 'tvArtist'", TextView.class);
    target.tvAlbum = Utils.findRequiredViewAsType(source, R.id.tv_album, "field 'tvAlbum'", TextView.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.view_indicator, "field 'indicator'", StatusIndicator.class);
    // ivAdd and ivMore are declared as plain View, so only presence is checked and no cast is
    // made.
    target.ivAdd = Utils.findRequiredView(source, R.id.iv_add, "field 'ivAdd'");
    target.ivMore = Utils.findRequiredView(source, R.id.iv_more, "field 'ivMore'");
  }

  @Override
  public void unbind() {
    PlaylistTracksAdapter.ViewHolderTrack target = this.target;
    // A second unbind finds target already null and throws, so unbinding can happen only once per
    // binding.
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
