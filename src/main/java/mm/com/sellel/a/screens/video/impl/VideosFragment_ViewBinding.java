/*
 * Butter Knife binding for the videos fragment. The constructor finds the RecyclerView in the
 * inflated layout and sets rvVideos, and unbind nulls it and marks the binding as used.
 */
package mm.com.sellel.a.screens.video.impl;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import mm.com.sellel.a.R;

public class VideosFragment_ViewBinding implements Unbinder {
  private VideosFragment target;

  public VideosFragment_ViewBinding(VideosFragment target, View source) {
    this.target = target;

    // Throws if rvVideos is missing from the layout or is not a RecyclerView.
    target.rvVideos = Utils.findRequiredViewAsType(source, R.id.rvVideos, "field 'rvVideos'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    VideosFragment target = this.target;
    // Makes a second unbind fail, since target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvVideos = null;
  }
}
