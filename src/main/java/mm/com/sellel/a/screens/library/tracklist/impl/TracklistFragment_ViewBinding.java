/*
 * Connects a TracklistFragment to its inflated layout. The constructor looks up the list and four
 * controls by id, assigns them to the fragment's fields and sends each control's clicks to the
 * matching handler. unbind undoes all of this. The click views are also kept here, so their
 * listeners can still be removed after the fragment's fields have been cleared.
 */
package mm.com.sellel.a.screens.library.tracklist.impl;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import mm.com.sellel.a.R;

public class TracklistFragment_ViewBinding implements Unbinder {
  private TracklistFragment target;

  private View shuffleClickView;

  private View playStopClickView;

  private View listTypeSelectorClickView;

  private View btnRemoveAllClickView;

  @UiThread
  public TracklistFragment_ViewBinding(TracklistFragment target, View source) {
    this.target = target;

    View view;
    // The required lookups throw when the id is not in the layout, and the message names the field
    // and method that needed it.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.track_list, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.shuffle, "field 'shuffleView' and method 'onShuffleClick'");
    target.shuffleView = view;
    shuffleClickView = view;
    // Clicks pass through ButterKnife's debouncing listener, which suppresses rapid repeat clicks
    // before the handler is called.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShuffleClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.play_stop, "field 'playStop' and method 'onPlayAllClick'");
    target.playStop = view;
    playStopClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPlayAllClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.list_type_selector, "field 'listTypeSelector' and method 'onChangeListViewClick'");
    target.listTypeSelector = view;
    listTypeSelectorClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChangeListViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_remove_all, "field 'btnRemoveAll' and method 'onRemoveAll'");
    target.btnRemoveAll = view;
    btnRemoveAllClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRemoveAll();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TracklistFragment target = this.target;
    // A second call to unbind fails here instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.shuffleView = null;
    target.playStop = null;
    target.listTypeSelector = null;
    target.btnRemoveAll = null;

    // Removing the listeners means the views no longer hold the captured fragment through the
    // anonymous click handlers.
    shuffleClickView.setOnClickListener(null);
    shuffleClickView = null;
    playStopClickView.setOnClickListener(null);
    playStopClickView = null;
    listTypeSelectorClickView.setOnClickListener(null);
    listTypeSelectorClickView = null;
    btnRemoveAllClickView.setOnClickListener(null);
    btnRemoveAllClickView = null;
  }
}
