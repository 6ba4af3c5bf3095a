/*
 * Butter Knife binding for a video row holder. The constructor looks up the poster image and title
 * views in the row and stores them on the holder, and unbind clears them again.
 */
package mm.com.sellel.a.screens.video;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import mm.com.sellel.a.R;

public class VideosAdapter$ViewHolderVideo_ViewBinding implements Unbinder {
  private VideosAdapter.ViewHolderVideo target;

  public VideosAdapter$ViewHolderVideo_ViewBinding(VideosAdapter.ViewHolderVideo target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, naming the
    // field in the message.
    target.ivPoster = Utils.findRequiredViewAsType(source, R.id.ivPoster, "field 'ivPoster'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    VideosAdapter.ViewHolderVideo target = this.target;
    // A second unbind fails here because target was set to null by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPoster = null;
    target.tvTitle = null;
  }
}
