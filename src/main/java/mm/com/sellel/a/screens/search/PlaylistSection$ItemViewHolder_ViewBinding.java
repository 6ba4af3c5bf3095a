/*
 * Binds the playlist row holder's cover and follower icon images and its name, by-name, count and
 * follower-count text views from the row layout, and nulls all six on unbind.
 */
package mm.com.sellel.a.screens.search;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import mm.com.sellel.a.R;

public class PlaylistSection$ItemViewHolder_ViewBinding implements Unbinder {
    private PlaylistSection.ItemViewHolder target;

    public PlaylistSection$ItemViewHolder_ViewBinding(PlaylistSection.ItemViewHolder target,
                                                      View source) {
        this.target = target;

        // Each lookup checks both that the id exists and that the view has the expected widget
        // type, failing with the quoted field name otherwise.
        target.ivCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'ivCover'", ImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvByName = Utils.findRequiredViewAsType(source, R.id.tv_by_name, "field 'tvByName'", TextView.class);
        target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
        target.tvCountFollowers = Utils.findRequiredViewAsType(source, R.id.tv_count_followers, "field 'tvCountFollowers'", TextView.class);
        target.ivFollowers = Utils.findRequiredViewAsType(source, R.id.iv_followers, "field 'ivFollowers'", ImageView.class);
    }

    @Override
    public void unbind() {
        PlaylistSection.ItemViewHolder target = this.target;
        // Clearing target before the fields means a second unbind throws instead of repeating.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // From here on the holder's view fields are null until it is bound again.
        target.ivCover = null;
        target.tvName = null;
        target.tvByName = null;
        target.tvCount = null;
        target.tvCountFollowers = null;
        target.ivFollowers = null;
    }
}
