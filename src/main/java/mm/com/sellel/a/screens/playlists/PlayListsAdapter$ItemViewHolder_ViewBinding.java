/*
 * Binds the five view fields of a PlayListsAdapter item holder by resource id from the row view,
 * and clears them again on unbind. No click listeners are set here, because the holder attaches
 * its own. unbind can run only once, since the first call clears the target.
 */
package mm.com.sellel.a.screens.playlists;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import mm.com.sellel.a.R;

public class PlayListsAdapter$ItemViewHolder_ViewBinding implements Unbinder {
	private PlayListsAdapter.ItemViewHolder target;

	public PlayListsAdapter$ItemViewHolder_ViewBinding(PlayListsAdapter.ItemViewHolder target,
			View source) {
		this.target = target;

		target.cover = Utils.findRequiredViewAsType(source, R.id.cover, "field 'cover'", ImageView.class);
		// The holder's hotTitle field is looked up by R.id.title, not by an id that matches its
		// name.
		target.hotTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'hotTitle'", TextView.class);
		target.firstTrack = Utils.findRequiredViewAsType(source, R.id.first_track, "field 'firstTrack'", TextView.class);
		target.secondTrack = Utils.findRequiredViewAsType(source, R.id.second_track, "field 'secondTrack'", TextView.class);
		target.thirdTrack = Utils.findRequiredViewAsType(source, R.id.third_track, "field 'thirdTrack'", TextView.class);
	}

	@Override
	public void unbind() {
		PlayListsAdapter.ItemViewHolder target = this.target;
		// A second unbind throws because the target was already set to null.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.cover = null;
		target.hotTitle = null;
		target.firstTrack = null;
		target.secondTrack = null;
		target.thirdTrack = null;
	}
}
