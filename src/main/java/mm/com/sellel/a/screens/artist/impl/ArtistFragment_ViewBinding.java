/*
 * Connects ArtistFragment's view fields and click handlers to an inflated layout. The constructor
 * looks up each required view by id, assigns it to the fragment and attaches debounced listeners
 * for follow and share; unbind reverses all of this. The follow and share views are also kept
 * here, so their listeners can still be removed after the fragment's references are cleared.
 */
package mm.com.sellel.a.screens.artist.impl;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import mm.com.sellel.a.R;
import mm.com.sellel.a.ui.view.AritstCategory;

public class ArtistFragment_ViewBinding implements Unbinder {
  private ArtistFragment target;

  private View btnFollowView;

  private View btnShareView;

  public ArtistFragment_ViewBinding(final ArtistFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type; the
    // description string names the field in that error.
    target.ivCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'ivCover'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'nestedScrollView'", NestedScrollView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_follow, "field 'btnFollow' and method 'onFollow'");
    target.btnFollow = view;
    btnFollowView = view;
    // ButterKnife's debouncing listener drops a click that arrives while another click is still
    // being handled, then calls onFollow.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFollow();
      }
    });
    target.categoryTracks = Utils.findRequiredViewAsType(source, R.id.categoryTracks, "field 'categoryTracks'", AritstCategory.class);
    target.categoryAlbums = Utils.findRequiredViewAsType(source, R.id.categoryAlbums, "field 'categoryAlbums'", AritstCategory.class);
    // The share view is kept only here, since the fragment has a click method for it but no field.
    view = Utils.findRequiredView(source, R.id.btn_share, "method 'onShareArtist'");
    btnShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShareArtist();
      }
    });
  }

  @Override
  public void unbind() {
    ArtistFragment target = this.target;
    // A second unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCover = null;
    target.tvName = null;
    target.nestedScrollView = null;
    target.btnFollow = null;
    target.categoryTracks = null;
    target.categoryAlbums = null;

    // Removing the listeners stops the views from holding the fragment through the anonymous click
    // classes.
    btnFollowView.setOnClickListener(null);
    btnFollowView = null;
    btnShareView.setOnClickListener(null);
    btnShareView = null;
  }
}
