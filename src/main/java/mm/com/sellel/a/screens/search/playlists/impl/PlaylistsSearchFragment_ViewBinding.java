/*
 * Finds srvPlaylists by id in the inflated layout and stores it on the fragment. unbind sets it
 * back to null and throws IllegalStateException if it is called a second time.
 */
package mm.com.sellel.a.screens.search.playlists.impl;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaychang.srv.SimpleRecyclerView;

import mm.com.sellel.a.R;

public class PlaylistsSearchFragment_ViewBinding implements Unbinder {
  private PlaylistsSearchFragment target;

  public PlaylistsSearchFragment_ViewBinding(PlaylistsSearchFragment target, View source) {
    this.target = target;

    target.srvPlaylists = Utils.findRequiredViewAsType(source, R.id.srv_playlists, "field 'srvPlaylists'", SimpleRecyclerView.class);
  }

  @Override
  public void unbind() {
    PlaylistsSearchFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.srvPlaylists = null;
  }
}
