/*
 * Attaches debounced click listeners from the playlist menu's five action views to
 * PlaylistActionMenu's handlers. No view fields are assigned; each view is kept only so unbind can
 * detach its listener. unbind must be called at most once, because a second call throws.
 */
package mm.com.sellel.a.ui.widget;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import mm.com.sellel.a.R;

public class PlaylistActionMenu_ViewBinding implements Unbinder {
  private PlaylistActionMenu target;

  private View tvRenameView;
  private View tvEditTracksView;
  private View tvRemoveView;
  private View tvShareView;
  private  View tvRemoveAllTracksView;

  public PlaylistActionMenu_ViewBinding(PlaylistActionMenu target) {
    // By default the views are searched in the window's decor view, while ButterKnife.bind(this,
    // view) passes the inflated layout instead.
    this(target, target.getWindow().getDecorView());
  }

  public PlaylistActionMenu_ViewBinding(final PlaylistActionMenu target, View source) {
    this.target = target;

    View view;
    // Throws if the id is absent, and the message names the handler that needed it.
    view = Utils.findRequiredView(source, R.id.tv_rename, "method 'onRename'");
    tvRenameView = view;
    // Debouncing drops a tap that comes too soon after a handled one, so an action such as remove
    // does not fire twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRename();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_edit_tracks, "method 'onEdit'");
    tvEditTracksView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEdit();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_remove, "method 'onRemove'");
    tvRemoveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRemove();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_share, "method 'onShare'");
    tvShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShare();
      }
    });

    view = Utils.findRequiredView(source, R.id.tv_remove_all_tracks, "method 'onRemoveAllTracks'");
    tvRemoveAllTracksView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRemoveAllTracks();
      }
    });
  }

  @Override
  public void unbind() {
    // Checks target before clearing it, so a repeated unbind is reported instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removes each listener before dropping the view reference, so the views no longer lead back
    // to the dialog.
    tvRenameView.setOnClickListener(null);
    tvRenameView = null;
    tvEditTracksView.setOnClickListener(null);
    tvEditTracksView = null;
    tvRemoveView.setOnClickListener(null);
    tvRemoveView = null;
    tvShareView.setOnClickListener(null);
    tvShareView = null;
    tvRemoveAllTracksView.setOnClickListener(null);
    tvRemoveAllTracksView = null;
  }
}
