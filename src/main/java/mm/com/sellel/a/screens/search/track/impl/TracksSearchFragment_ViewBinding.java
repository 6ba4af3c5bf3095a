/*
 * Looks up the tracksList view in the given root and assigns it to the fragment's trackList field
 * when constructed, then nulls both that field and its own target on unbind. A second unbind call
 * throws because the target is already cleared.
 */
package mm.com.sellel.a.screens.search.track.impl;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaychang.srv.SimpleRecyclerView;

import mm.com.sellel.a.R;

public class TracksSearchFragment_ViewBinding implements Unbinder {

  private TracksSearchFragment target;

  public TracksSearchFragment_ViewBinding(TracksSearchFragment target, View source) {
    this.target = target;

    target.trackList = Utils.findRequiredViewAsType(source, R.id.tracksList, "field 'trackList'",
        SimpleRecyclerView.class);
  }

  @Override
  public void unbind() {
    TracksSearchFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.trackList = null;
  }
}
