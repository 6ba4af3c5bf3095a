/*
 * Connects LibraryArtistsFragment's recyclerView field to the rv_items view of its layout on
 * construction, and unbind puts the field back to null; unbinding twice throws.
 */
package mm.com.sellel.a.screens.library.artists.impl;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import mm.com.sellel.a.R;

public class LibraryArtistsFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind and then set to null, which marks these bindings as cleared.
   */
  private LibraryArtistsFragment target;

  @UiThread
  public LibraryArtistsFragment_ViewBinding(LibraryArtistsFragment target, View source) {
    this.target = target;

    // Throws if the inflated layout has no rv_items view of type RecyclerView.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_items, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    LibraryArtistsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fragment no longer points at the view bound in the constructor.
    target.recyclerView = null;
  }
}
