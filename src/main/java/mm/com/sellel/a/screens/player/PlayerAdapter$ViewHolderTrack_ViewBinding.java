/*
 * Binds the seven views of a track row to PlayerAdapter.ViewHolderTrack fields by id and clears
 * them again on unbind. No listeners are set here, since the holder attaches its own clicks.
 */
package mm.com.sellel.a.screens.player;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import mm.com.sellel.a.R;
import mm.com.sellel.a.ui.view.StatusIndicator;

public class PlayerAdapter$ViewHolderTrack_ViewBinding implements Unbinder {
  private PlayerAdapter.ViewHolderTrack target;

  @UiThread
  public PlayerAdapter$ViewHolderTrack_ViewBinding(PlayerAdapter.ViewHolderTrack target,
      View source) {
    this.target = target;

    // Each typed lookup throws if the id is missing or the view has another type, so a wrong row
    // layout fails when the holder is created.
    target.ivCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'ivCover'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvArtist = Utils.findRequiredViewAsType(source, R.id.tv_artist, "field 'tvArtist'", TextView.class);
    target.tvAlbum = Utils.findRequiredViewAsType(source, R.id.tv_album, "field 'tvAlbum'", TextView.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.view_indicator, "field 'indicator'", StatusIndicator.class);
    // These two stay plain Views, because the adapter only toggles them, tags them and listens for
    // clicks.
    target.ivAdd = Utils.findRequiredView(source, R.id.iv_add, "field 'ivAdd'");
    target.ivMore = Utils.findRequiredView(source, R.id.iv_more, "field 'ivMore'");
  }

  @Override
  @CallSuper
  public void unbind() {
    PlayerAdapter.ViewHolderTrack target = this.target;
    // Unbinding twice throws because target is already null.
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
