/*
 * Binds the album row holder's cover image and its title, artist and track-count text views from
 * the row layout; unbind nulls them and can run only once.
 */
package mm.com.sellel.a.screens.search;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import mm.com.sellel.a.R;

public class AlbumSection$ItemViewHolder_ViewBinding implements Unbinder {
    private AlbumSection.ItemViewHolder target;

    public AlbumSection$ItemViewHolder_ViewBinding(AlbumSection.ItemViewHolder target,
                                                   View source) {
        this.target = target;

        // Each lookup fails at bind time if its id is absent from the layout or the view has
        // another type, naming the field in the error.
        target.cover = Utils.findRequiredViewAsType(source, R.id.cover, "field 'cover'", ImageView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.artist = Utils.findRequiredViewAsType(source, R.id.artist, "field 'artist'", TextView.class);
        target.tracks = Utils.findRequiredViewAsType(source, R.id.tracks, "field 'tracks'", TextView.class);
    }

    @Override
    public void unbind() {
        AlbumSection.ItemViewHolder target = this.target;
        // Thrown on a second call, since target is nulled below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.cover = null;
        target.title = null;
        target.artist = null;
        target.tracks = null;
    }
}
