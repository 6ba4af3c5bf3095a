/*
 * Binds the artist header holder's title text view and more button from the header layout, and
 * clears both on unbind.
 */
package mm.com.sellel.a.screens.search;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import mm.com.sellel.a.R;

public class ArtistSection$HeaderViewHolder_ViewBinding implements Unbinder {
    private ArtistSection.HeaderViewHolder target;

    public ArtistSection$HeaderViewHolder_ViewBinding(ArtistSection.HeaderViewHolder target,
                                                      View source) {
        this.target = target;

        // Fails at bind time, naming the field, if tv_name is absent or not a TextView; tv_more
        // only has to exist.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvTitle'", TextView.class);
        target.btnMore = Utils.findRequiredView(source, R.id.tv_more, "field 'btnMore'");
    }

    @Override
    public void unbind() {
        ArtistSection.HeaderViewHolder target = this.target;
        // A second unbind throws because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.btnMore = null;
    }
}
