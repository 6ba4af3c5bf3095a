/*
 * Binds RecentlyPlayedFragment's list. The constructor sets the fragment's recyclerView field from
 * the rv_items view. unbind nulls that field and forgets the fragment, and the binding can be
 * cleared only once.
 */
package mm.com.sellel.a.screens.library.recently_played.impl;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import mm.com.sellel.a.R;

public class RecentlyPlayedFragment_ViewBinding implements Unbinder {
  private RecentlyPlayedFragment target;

  @UiThread
  public RecentlyPlayedFragment_ViewBinding(RecentlyPlayedFragment target, View source) {
    this.target = target;

    // Throws if the inflated layout has no rv_items view of type RecyclerView.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_items, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    RecentlyPlayedFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field so that a repeated unbind hits the check above.
    this.target = null;

    target.recyclerView = null;
  }
}
