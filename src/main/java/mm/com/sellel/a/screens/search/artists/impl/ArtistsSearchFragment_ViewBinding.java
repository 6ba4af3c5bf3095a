/*
 * Binds the fragment's artistList to the required view with that id and clears it on unbind. A
 * missing or wrongly typed view fails at bind time.
 */
package mm.com.sellel.a.screens.search.artists.impl;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaychang.srv.SimpleRecyclerView;

import mm.com.sellel.a.R;

public class ArtistsSearchFragment_ViewBinding implements Unbinder {
  private ArtistsSearchFragment target;

  public ArtistsSearchFragment_ViewBinding(ArtistsSearchFragment target, View view) {
    this.target = target;

    target.artistList = Utils.findRequiredViewAsType(view, R.id.artistList, "field 'artistList'", SimpleRecyclerView.class);
  }

  @Override
  public void unbind() {
    ArtistsSearchFragment target = this.target;
    // Unbinding twice throws, because the first call nulls the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.artistList = null;
  }
}
