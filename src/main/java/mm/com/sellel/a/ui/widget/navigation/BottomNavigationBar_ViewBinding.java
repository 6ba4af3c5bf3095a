/*
 * Wires BottomNavigationBar to its inflated layout. It looks up the mini strip, hint, cover and
 * progress views, puts a debouncing click listener on each of the four tabs that calls
 * onTabSelected, and fills tabViews in the order home, library, profile, more. unbind reverses
 * this by clearing the fields and listeners, and it may run only once.
 */
package mm.com.sellel.a.ui.widget.navigation;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import mm.com.sellel.a.R;

public class BottomNavigationBar_ViewBinding implements Unbinder {
  private BottomNavigationBar target;

  private View tabHome;
  private View tabLibrary;
  private View tabProfile;
  private View tabMore;

  public BottomNavigationBar_ViewBinding(BottomNavigationBar target) {
    // Uses the bar itself as the view tree to search.
    this(target, target);
  }

  public BottomNavigationBar_ViewBinding(final BottomNavigationBar target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with an exception when the id is missing from the layout; the
    // description string names the field or method in that error.
    target.viewMini = Utils.findRequiredView(source, R.id.view_mini, "field 'viewMini'");
    target.ivHint = Utils.findRequiredViewAsType(source, R.id.iv_hint, "field 'ivHint'", ImageView.class);
    target.ivCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'ivCover'", ImageView.class);
    target.pbMiniPlayer = Utils.findRequiredViewAsType(source, R.id.pb_mini_player, "field 'pbMiniPlayer'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.tab_home, "method 'onTabSelected'");
    // Kept so that unbind can remove the listener later.
    tabHome = view;
    // Filters rapid repeat clicks, then forwards the tapped view, whose tag onTabSelected parses
    // into a position.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onTabSelected(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tab_library, "method 'onTabSelected'");
    tabLibrary = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onTabSelected(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tab_profile, "method 'onTabSelected'");
    tabProfile = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onTabSelected(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tab_more, "method 'onTabSelected'");
    tabMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onTabSelected(clicked);
      }
    });
    // The tabs are looked up again for the list, and this argument order fixes indices 0 to 3.
    target.tabViews = Utils.listFilteringNull(
        Utils.findRequiredView(source, R.id.tab_home, "field 'tabViews'"), 
        Utils.findRequiredView(source, R.id.tab_library, "field 'tabViews'"), 
        Utils.findRequiredView(source, R.id.tab_profile, "field 'tabViews'"), 
        Utils.findRequiredView(source, R.id.tab_more, "field 'tabViews'"));
  }

  @Override
  public void unbind() {
    BottomNavigationBar target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewMini = null;
    target.ivHint = null;
    target.ivCover = null;
    target.pbMiniPlayer = null;
    target.tabViews = null;

    // Clearing the listeners releases the tabs' references to the target.
    tabHome.setOnClickListener(null);
    tabHome = null;
    tabLibrary.setOnClickListener(null);
    tabLibrary = null;
    tabProfile.setOnClickListener(null);
    tabProfile = null;
    tabMore.setOnClickListener(null);
    tabMore = null;
  }
}
