/*
 * Binds the fragment's view reference and releases it again. The constructor finds the playlists
 * RecyclerView in the inflated view and stores it on the fragment, and unbind clears that field.
 */
package mm.com.sellel.a.screens.playlists.impl;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import mm.com.sellel.a.R;

public class PlayListsFragment_ViewBinding implements Unbinder {
  private PlayListsFragment target;

  @UiThread
  public PlayListsFragment_ViewBinding(PlayListsFragment target, View source) {
    this.target = target;

    // Throws if the view with this id is missing or is not a RecyclerView.
    target.playlists = Utils.findRequiredViewAsType(source, R.id.playlists, "field 'playlists'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PlayListsFragment target = this.target;
    // A second unbind fails fast rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.playlists = null;
  }
}
