/*
 * Looks up each view PlayerActivity needs from a root view, stores it in the activity's fields,
 * and attaches click listeners that call the activity's shuffle, next, previous, pause/resume and
 * repeat handlers. The constructor does every lookup at once, so a missing id or a view of the
 * wrong type fails right away through Butter Knife's Utils helpers rather than at first use.
 * unbind reverses this work: it nulls the activity's view fields and removes each listener, and it
 * may be called only once per binding.
 */
package mm.com.sellel.a.screens.player.impl;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import mm.com.sellel.a.R;

public class PlayerActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a null value marks this binding as already cleared.
   */
  private PlayerActivity target;

  /**
   * Holds the pause button only so that unbind can remove its click listener. Each of the other
   * View fields below holds one clicked view for the same reason.
   */
  private View view7f09008b;

  private View view7f09008a;

  private View view7f09008c;

  private View view7f090092;

  private View view7f09008f;

  /**
   * Binds against the window's decor view, so the activity's content view must already be set when
   * this runs or the required lookups throw.
   */
  public PlayerActivity_ViewBinding(PlayerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws if its id is absent or the view has another type, and the message names the
   * quoted field or method. target is final because the anonymous listeners below capture it.
   */
  public PlayerActivity_ViewBinding(final PlayerActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    target.viewHeader = Utils.findRequiredView(source, R.id.view_header, "field 'viewHeader'");
    target.viewBottomControl = Utils.findRequiredView(source, R.id.view_bottom_control, "field 'viewBottomControl'");
    // The shuffle button gets both a field and a click handler, so it is also kept in its own
    // field for unbind.
    view = Utils.findRequiredView(source, R.id.btn_shuffle, "field 'btnShuffle' and method 'onShuffle'");
    target.btnShuffle = view;
    view7f090092 = view;
    // DebouncingOnClickListener ignores repeat clicks that arrive in quick succession, so a fast
    // double tap does not call onShuffle twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onShuffle();
      }
    });
    target.ivPlayPause = Utils.findRequiredViewAsType(source, R.id.iv_play_pause, "field 'ivPlayPause'", ImageView.class);
    target.ivRepeat = Utils.findRequiredViewAsType(source, R.id.iv_repeat, "field 'ivRepeat'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onNext'");
    target.btnNext = view;
    view7f09008a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onNext();
      }
    });
    target.vNext = Utils.findRequiredView(source, R.id.iv_next, "field 'vNext'");
    view = Utils.findRequiredView(source, R.id.btn_prev, "field 'btnPrev' and method 'onPrev'");
    target.btnPrev = view;
    view7f09008c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPrev();
      }
    });
    target.vPrev = Utils.findRequiredView(source, R.id.iv_prev, "field 'vPrev'");
    target.ivCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'ivCover'", ImageView.class);
    target.ivCover2 = Utils.findRequiredView(source, R.id.iv_cover2, "field 'ivCover2'");
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvName2 = Utils.findRequiredViewAsType(source, R.id.tv_name2, "field 'tvName2'", TextView.class);
    target.viewName = Utils.findRequiredView(source, R.id.view_name, "field 'viewName'");
    target.viewName2 = Utils.findRequiredView(source, R.id.view_name2, "field 'viewName2'");
    target.tvArtist = Utils.findRequiredViewAsType(source, R.id.tv_artist, "field 'tvArtist'", TextView.class);
    target.tvCurrentDuration = Utils.findRequiredViewAsType(source, R.id.tv_current_duration, "field 'tvCurrentDuration'", TextView.class);
    target.tvDuration = Utils.findRequiredViewAsType(source, R.id.tv_duration, "field 'tvDuration'", TextView.class);
    target.seekBar = Utils.findRequiredViewAsType(source, R.id.seek_bar, "field 'seekBar'", SeekBar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_items, "field 'recyclerView'", RecyclerView.class);
    // The pause and repeat buttons get handlers only, and the activity has no field for them.
    // These private fields are the only references kept.
    view = Utils.findRequiredView(source, R.id.btn_pause, "method 'onPauseResume'");
    view7f09008b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPauseResume();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_repeat, "method 'onRepeat'");
    view7f09008f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRepeat();
      }
    });
  }

  @Override
  public void unbind() {
    // Copying the field into a local lets the method clear this.target first and still null the
    // activity's views. A second call finds null and throws.
    PlayerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tvToolbarTitle = null;
    target.viewHeader = null;
    target.viewBottomControl = null;
    target.btnShuffle = null;
    target.ivPlayPause = null;
    target.ivRepeat = null;
    target.btnNext = null;
    target.vNext = null;
    target.btnPrev = null;
    target.vPrev = null;
    target.ivCover = null;
    target.ivCover2 = null;
    target.tvName = null;
    target.tvName2 = null;
    target.viewName = null;
    target.viewName2 = null;
    target.tvArtist = null;
    target.tvCurrentDuration = null;
    target.tvDuration = null;
    target.seekBar = null;
    target.recyclerView = null;

    // Listeners are removed as well, because otherwise each view would keep a listener that holds
    // the activity.
    view7f090092.setOnClickListener(null);
    view7f090092 = null;
    view7f09008a.setOnClickListener(null);
    view7f09008a = null;
    view7f09008c.setOnClickListener(null);
    view7f09008c = null;
    view7f09008b.setOnClickListener(null);
    view7f09008b = null;
    view7f09008f.setOnClickListener(null);
    view7f09008f = null;
  }
}
