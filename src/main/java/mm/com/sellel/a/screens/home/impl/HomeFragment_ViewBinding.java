/*
 * Binds HomeFragment's layout to its fields and tab click handlers, and undoes both in unbind. The
 * constructor stores the four tab views so unbind can detach their listeners. Once unbound, the
 * same binding cannot be unbound again.
 */
package mm.com.sellel.a.screens.home.impl;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.youth.banner.Banner;

import mm.com.sellel.a.R;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  private View tabGenresView;
  private View tabHotView;
  private View tabMoodView;
  private View tabVideoView;

  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or has the wrong type. The description
    // string names the field in that error.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.containerHome = Utils.findRequiredViewAsType(source, R.id.container_home, "field 'containerHome'", LinearLayout.class);
    target.tvGenres = Utils.findRequiredViewAsType(source, R.id.tv_genres, "field 'tvGenres'", TextView.class);
    target.tvMood = Utils.findRequiredViewAsType(source, R.id.tv_mood, "field 'tvMood'", TextView.class);
    target.tvHot = Utils.findRequiredViewAsType(source, R.id.tv_hot, "field 'tvHot'", TextView.class);
    target.tvVideo = Utils.findRequiredViewAsType(source, R.id.tv_video, "field 'tvVideo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tab_genres, "method 'onTabClick'");
    tabGenresView = view;
    // The debouncing listener ignores taps that follow a handled click too closely, so a quick
    // double tap calls onTabClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTabClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tab_hot, "method 'onTabClick'");
    tabHotView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTabClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tab_mood, "method 'onTabClick'");
    tabMoodView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTabClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tab_video, "method 'onTabClick'");
    tabVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTabClick(p0);
      }
    });
    // The same four tab views are looked up again for the list field. Null entries are filtered
    // out, although required lookups never return null.
    target.viewTopCategories = Utils.listFilteringNull(
        Utils.findRequiredView(source, R.id.tab_genres, "field 'viewTopCategories'"),
        Utils.findRequiredView(source, R.id.tab_hot, "field 'viewTopCategories'"),
        Utils.findRequiredView(source, R.id.tab_mood, "field 'viewTopCategories'"),
        Utils.findRequiredView(source, R.id.tab_video, "field 'viewTopCategories'"));
  }

  @Override
  public void unbind() {
    HomeFragment target = this.target;
    // A second unbind fails loudly. HomeFragment clears its own reference after the first call to
    // avoid this.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.banner = null;
    target.containerHome = null;
    target.tvGenres = null;
    target.tvMood = null;
    target.tvHot = null;
    target.tvVideo = null;
    target.viewTopCategories = null;

    // Listeners are removed so the tab views no longer reach the fragment after unbinding.
    tabGenresView.setOnClickListener(null);
    tabGenresView = null;
    tabHotView.setOnClickListener(null);
    tabHotView = null;
    tabMoodView.setOnClickListener(null);
    tabMoodView = null;
    tabVideoView.setOnClickListener(null);
    tabVideoView = null;
  }
}
