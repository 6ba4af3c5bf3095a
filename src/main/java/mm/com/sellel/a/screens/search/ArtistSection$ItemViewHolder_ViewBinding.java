/*
 * Binds the artist row holder's cover image and title text to the row layout's cover and title
 * ids, and nulls them on unbind.
 */
package mm.com.sellel.a.screens.search;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import mm.com.sellel.a.R;

public class ArtistSection$ItemViewHolder_ViewBinding implements Unbinder {
    private ArtistSection.ItemViewHolder target;

    public ArtistSection$ItemViewHolder_ViewBinding(ArtistSection.ItemViewHolder target,
                                                    View source) {
        this.target = target;

        target.cover = Utils.findRequiredViewAsType(source, R.id.cover, "field 'cover'", ImageView.class);
        // The title id lands in the artistTitle field; the field name in the message is what a
        // failure reports.
        target.artistTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'artistTitle'", TextView.class);
    }

    @Override
    public void unbind() {
        ArtistSection.ItemViewHolder target = this.target;
        // Only one unbind is allowed per binding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.cover = null;
        target.artistTitle = null;
    }
}
