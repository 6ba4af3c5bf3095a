/*
 * Binds a track row's five child views to ViewHolderTrack fields by resource id and clears them
 * again on unbind. Construction fails at once if any id is missing from the row layout, and unbind
 * can succeed only once per binding.
 */
package mm.com.sellel.a.screens.album;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import mm.com.sellel.a.R;
import mm.com.sellel.a.ui.view.StatusIndicator;

public class AlbumTrackAdapter$ViewHolderTrack_ViewBinding implements Unbinder {
  private AlbumTrackAdapter.ViewHolderTrack target;

  @UiThread
  public AlbumTrackAdapter$ViewHolderTrack_ViewBinding(AlbumTrackAdapter.ViewHolderTrack target,
      View source) {
    this.target = target;

    // findRequiredView throws when the id is absent from the row, naming the field in the message.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.view_indicator, "field 'indicator'", StatusIndicator.class);
    target.ivAdd = Utils.findRequiredView(source, R.id.iv_add, "field 'ivAdd'");
    target.ivMore = Utils.findRequiredView(source, R.id.iv_more, "field 'ivMore'");
    target.tvViewCount = Utils.findRequiredViewAsType(source, R.id.tv_view_count, "field 'tvViewCount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AlbumTrackAdapter.ViewHolderTrack target = this.target;
    // target is nulled on the first call, so a second unbind throws here instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.indicator = null;
    target.ivAdd = null;
    target.ivMore = null;
    target.tvViewCount = null;
  }
}
