/*
 * Connects a LibraryTracksFragment to its inflated layout: the constructor finds each required
 * view by id, stores it in the fragment's fields and attaches debounced click listeners that call
 * the fragment's handlers. unbind reverses this by nulling those fields and removing the
 * listeners, and it can succeed only once per binding.
 */
package mm.com.sellel.a.screens.library.tracks.impl;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import mm.com.sellel.a.R;

public class LibraryTracksFragment_ViewBinding implements Unbinder {
  private LibraryTracksFragment target;

  /**
   * These references to the clickable views are kept here so unbind can remove their listeners
   * after the fragment's own fields are nulled.
   */
  private View shuffleViewBinding;

  private View playStopBinding;

  private View listTypeSelectorBinding;

  private View btnRemoveAllBinding;

  public LibraryTracksFragment_ViewBinding(final LibraryTracksFragment target, View source) {
    this.target = target;

    View view;
    // A view missing from the layout makes the lookup throw; the quoted text names the field and
    // method in that error.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.track_list, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.shuffle, "field 'shuffleView' and method 'onShuffleClick'");
    target.shuffleView = view;
    shuffleViewBinding = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShuffleClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.play_stop, "field 'playStop' and method 'onPlayAllClick'");
    target.playStop = view;
    playStopBinding = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on so the handler can flip its selected state.
        target.onPlayAllClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.list_type_selector, "field 'listTypeSelector' and method 'onChangeListViewClick'");
    target.listTypeSelector = view;
    listTypeSelectorBinding = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChangeListViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_remove_all, "field 'btnRemoveAll' and method 'onRemoveAll'");
    target.btnRemoveAll = view;
    btnRemoveAllBinding = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The handler does its own empty-list check before showing the confirmation dialog.
        target.onRemoveAll();
      }
    });
  }

  @Override
  public void unbind() {
    LibraryTracksFragment target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.shuffleView = null;
    target.playStop = null;
    target.listTypeSelector = null;
    target.btnRemoveAll = null;

    // Removing the listeners stops the views from calling back into the fragment once the binding
    // is cleared.
    shuffleViewBinding.setOnClickListener(null);
    shuffleViewBinding = null;
    playStopBinding.setOnClickListener(null);
    playStopBinding = null;
    listTypeSelectorBinding.setOnClickListener(null);
    listTypeSelectorBinding = null;
    btnRemoveAllBinding.setOnClickListener(null);
    btnRemoveAllBinding = null;
  }
}
