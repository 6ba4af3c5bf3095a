/*
 * Finds MainActivity's toolbar, bottom navigation bar, title, avatar, edit image and search views
 * in a view tree and stores them in the activity's fields. It also wires the title, avatar and
 * edit views so a click calls onToolbarImageClicked through debouncing listeners. The three
 * clickable views are kept here so unbind can detach their listeners and then null every field it
 * set.
 */
package mm.com.sellel.a.screens.main.impl;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import mm.com.sellel.a.R;
import mm.com.sellel.a.ui.widget.navigation.BottomNavigationBar;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. unbind sets it to null, which is how a second unbind call is detected.
   */
  private MainActivity target;

  /**
   * Kept only so unbind can remove the click listener installed on it.
   */
  private View toolbarTitleView;

  private View toolbarAvatarView;

  private View toolbarEditView;

  public MainActivity_ViewBinding(MainActivity target) {
    // Searches from the window's decor view, so every id below must be somewhere in the activity's
    // content.
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has the wrong type. The quoted
    // text only names the field in that error.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.navigationBar = Utils.findRequiredViewAsType(source, R.id.navigationBar, "field 'navigationBar'", BottomNavigationBar.class);
    View view;
    view = Utils.findRequiredView(source, R.id.toolbar_title, "field 'tvToolbarTitle' and method 'onToolbarImageClicked'");
    target.tvToolbarTitle = Utils.castView(view, R.id.toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    toolbarTitleView = view;
    // All three clickable views call the same onToolbarImageClicked. The debouncing listener
    // ignores clicks that arrive before it re-enables itself after a handled click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onToolbarImageClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.toolbar_image, "field 'ivToolbarAvatar' and method 'onToolbarImageClicked'");
    target.ivToolbarAvatar = Utils.castView(view, R.id.toolbar_image, "field 'ivToolbarAvatar'", ImageView.class);
    toolbarAvatarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onToolbarImageClicked();
      }
    });
    target.svSearch = Utils.findRequiredViewAsType(source, R.id.search_view, "field 'svSearch'", SearchView.class);
    view = Utils.findRequiredView(source, R.id.toolbar_image_edit, "field 'ivToolbarEdit' and method 'onToolbarImageClicked'");
    // No cast here, because ivToolbarEdit is stored as a plain View.
    target.ivToolbarEdit = view;
    toolbarEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onToolbarImageClicked();
      }
    });
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind fails fast instead of touching an activity that is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.navigationBar = null;
    target.tvToolbarTitle = null;
    target.ivToolbarAvatar = null;
    target.svSearch = null;
    target.ivToolbarEdit = null;

    // Each listener captures the activity, so it is removed from its view before the view
    // reference is dropped.
    toolbarTitleView.setOnClickListener(null);
    toolbarTitleView = null;
    toolbarAvatarView.setOnClickListener(null);
    toolbarAvatarView = null;
    toolbarEditView.setOnClickListener(null);
    toolbarEditView = null;
  }
}
