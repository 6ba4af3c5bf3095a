/*
 * Fills LyricsFragment's toolbar, cover and lyric view fields from a root view and clears them
 * again on unbind. Each lookup throws if its id is missing or the view has the wrong type.
 */
package mm.com.sellel.a.screens.player.lyrics.impl;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import mm.com.sellel.a.R;
import mm.com.sellel.a.ui.view.LyricView;

public class LyricsFragment_ViewBinding implements Unbinder {
  private LyricsFragment target;

  public LyricsFragment_ViewBinding(LyricsFragment target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.ivCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'ivCover'", ImageView.class);
    target.lyricView = Utils.findRequiredViewAsType(source, R.id.lyric_view, "field 'lyricView'", LyricView.class);
  }

  @Override
  public void unbind() {
    LyricsFragment target = this.target;
    // unbind nulls target before clearing the fields, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.ivCover = null;
    target.lyricView = null;
  }
}
