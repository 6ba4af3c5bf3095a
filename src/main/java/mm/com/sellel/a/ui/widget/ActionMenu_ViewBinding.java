/*
 * Connects ActionMenu's annotated fields and click handlers to the views in a layout. The
 * constructor finds each view by id in a source view, stores it in the matching ActionMenu field,
 * and keeps the four clickable views. Each clickable view gets a debounced listener that calls its
 * ActionMenu handler. unbind reverses all of this by clearing the fields and detaching the
 * listeners, and a second unbind call throws.
 */
package mm.com.sellel.a.ui.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import mm.com.sellel.a.R;

public class ActionMenu_ViewBinding implements Unbinder {
  private ActionMenu target;

  private View tvDownloadView;
  private View tvGoAlbumView;
  private View tvGoArtistView;
  private View tvShareView;

  public ActionMenu_ViewBinding(ActionMenu target) {
    // Without an explicit source, views are searched in the window's decor view. ActionMenu's
    // ButterKnife.bind(this, view) supplies the inflated layout as the source instead.
    this(target, target.getWindow().getDecorView());
  }

  public ActionMenu_ViewBinding(final ActionMenu target, View source) {
    this.target = target;

    // Throws with the quoted field name if the id is missing from the source or the view has a
    // different type.
    target.ivCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'ivCover'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvArtist = Utils.findRequiredViewAsType(source, R.id.tv_artist, "field 'tvArtist'", TextView.class);
    target.tvAlbum = Utils.findRequiredViewAsType(source, R.id.tv_album, "field 'tvAlbum'", TextView.class);
    View view;
    // The description names both the field and the handler method, so a missing id is reported
    // against both.
    view = Utils.findRequiredView(source, R.id.tv_download, "field 'tvDownload' and method 'onDownload'");
    target.tvDownload = Utils.castView(view, R.id.tv_download, "field 'tvDownload'", TextView.class);
    tvDownloadView = view;
    // The debouncing listener drops taps that follow too closely after a handled one, so a quick
    // double tap does not run the action twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDownload();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_goto_album, "field 'tvGoAlbum' and method 'onGoToAlbum'");
    target.tvGoAlbum = Utils.castView(view, R.id.tv_goto_album, "field 'tvGoAlbum'", TextView.class);
    tvGoAlbumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGoToAlbum();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_goto_artist, "field 'tvGoArtist' and method 'onGoToArtist'");
    target.tvGoArtist = Utils.castView(view, R.id.tv_goto_artist, "field 'tvGoArtist'", TextView.class);
    tvGoArtistView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGoToArtist();
      }
    });
    // No listener is attached here. The artist rows added later in setContentView each set their
    // own.
    target.layoutListArtist = Utils.findRequiredViewAsType(source, R.id.listArtist, "field 'layoutListArtist'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_share, "field 'tvShare' and method 'onShare'");
    target.tvShare = Utils.castView(view, R.id.tv_share, "field 'tvShare'", TextView.class);
    tvShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShare();
      }
    });
    target.dividerAlbum = Utils.findRequiredView(source, R.id.divider_album, "field 'dividerAlbum'");
    target.dividerArtist = Utils.findRequiredView(source, R.id.divider_artist, "field 'dividerArtist'");
  }

  @Override
  public void unbind() {
    ActionMenu target = this.target;
    // A second unbind fails fast because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clears the reference first and works through a local copy, so the binding no longer holds
    // the dialog.
    this.target = null;

    target.ivCover = null;
    target.tvName = null;
    target.tvArtist = null;
    target.tvAlbum = null;
    target.tvDownload = null;
    target.tvGoAlbum = null;
    target.tvGoArtist = null;
    target.layoutListArtist = null;
    target.tvShare = null;
    target.dividerAlbum = null;
    target.dividerArtist = null;

    // Detaching the listeners stops the views from holding the dialog through the anonymous
    // listener classes.
    tvDownloadView.setOnClickListener(null);
    tvDownloadView = null;
    tvGoAlbumView.setOnClickListener(null);
    tvGoAlbumView = null;
    tvGoArtistView.setOnClickListener(null);
    tvGoArtistView = null;
    tvShareView.setOnClickListener(null);
    tvShareView = null;
  }
}
