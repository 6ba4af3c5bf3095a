/*
 * Binds the fragment's albumsList field to the view with that id through ButterKnife and clears
 * the field again on unbind.
 */
package mm.com.sellel.a.screens.search.album.impl;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaychang.srv.SimpleRecyclerView;

import mm.com.sellel.a.R;

public class AlbumsSearchFragment_ViewBinding implements Unbinder {
  private AlbumsSearchFragment target;

  public AlbumsSearchFragment_ViewBinding(AlbumsSearchFragment target, View source) {
    this.target = target;

    // Fails when binding if the layout has no view with this id or it is not a SimpleRecyclerView.
    target.albumsList = Utils.findRequiredViewAsType(source, R.id.albumsList, "field 'albumsList'", SimpleRecyclerView.class);
  }

  @Override
  public void unbind() {
    AlbumsSearchFragment target = this.target;
    // A second unbind throws, so the fragment nulls its Unbinder after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.albumsList = null;
  }
}
