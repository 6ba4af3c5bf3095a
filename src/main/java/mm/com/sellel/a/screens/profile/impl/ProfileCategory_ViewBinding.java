/*
 * ButterKnife binding for ProfileCategory. It assigns the four views by id, routes clicks on both
 * the "more" text and the arrow to onMoreClickListener, and on unbind clears the fields and
 * removes both click listeners. The one-argument constructor uses the view itself as the source.
 */
package mm.com.sellel.a.screens.profile.impl;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import mm.com.sellel.a.R;

public class ProfileCategory_ViewBinding implements Unbinder {
  private ProfileCategory target;

  private View tvMoreView;

  private View ivMoreView;

  @UiThread
  public ProfileCategory_ViewBinding(ProfileCategory target) {
    this(target, target);
  }

  @UiThread
  public ProfileCategory_ViewBinding(final ProfileCategory target, View source) {
    this.target = target;

    View view;
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    // The raw view is kept in a field so that unbind can detach its click listener later.
    view = Utils.findRequiredView(source, R.id.tv_more, "field 'tvMore' and method 'onMoreClickListener'");
    target.tvMore = Utils.castView(view, R.id.tv_more, "field 'tvMore'", TextView.class);
    tvMoreView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap calls
    // onMoreClickListener once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onMoreClickListener();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_right_arrow, "field 'ivMore' and method 'onMoreClickListener'");
    target.ivMore = Utils.castView(view, R.id.iv_right_arrow, "field 'ivMore'", ImageView.class);
    ivMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onMoreClickListener();
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_items, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ProfileCategory target = this.target;
    // Unbinding twice throws, because the target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvMore = null;
    target.ivMore = null;
    target.recyclerView = null;

    // The anonymous listeners hold the target, so they are removed before the stored views are
    // nulled.
    tvMoreView.setOnClickListener(null);
    tvMoreView = null;
    ivMoreView.setOnClickListener(null);
    ivMoreView = null;
  }
}
