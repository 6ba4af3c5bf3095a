/*
 * Connects TracksFragment to its layout: the constructor looks up the list, shuffle, play/stop and
 * list-type views, stores them in the fragment's public fields and wires the three buttons to
 * their click methods. unbind undoes both, nulling the fields and listeners, and can succeed only
 * once per binding.
 */
package mm.com.sellel.a.screens.tracks.impl;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import mm.com.sellel.a.R;

public class TracksFragment_ViewBinding implements Unbinder {
  private TracksFragment target;

  private View shuffleClickView;
  private View playStopClickView;
  private View listTypeSelectorClickView;

  public TracksFragment_ViewBinding(TracksFragment target, View source) {
    this.target = target;

    // The required lookups fail when an id is missing, and the quoted text names the field in the
    // error.
    target.tracks = Utils.findRequiredViewAsType(source, R.id.track_list, "field 'tracks'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.shuffle, "field 'shuffleView' and method 'onShuffleClick'");
    target.shuffleView = view;
    shuffleClickView = view;
    // DebouncingOnClickListener drops clicks that arrive too soon after one already handled, so
    // rapid taps do not toggle a button twice.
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
  }

  @Override
  public void unbind() {
    TracksFragment target = this.target;
    // A second call fails here, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tracks = null;
    target.shuffleView = null;
    target.playStop = null;
    target.listTypeSelector = null;

    // The clicked views are kept in separate fields so their listeners can still be removed after
    // the fragment's fields are nulled.
    shuffleClickView.setOnClickListener(null);
    shuffleClickView = null;
    playStopClickView.setOnClickListener(null);
    playStopClickView = null;
    listTypeSelectorClickView.setOnClickListener(null);
    listTypeSelectorClickView = null;
  }
}
