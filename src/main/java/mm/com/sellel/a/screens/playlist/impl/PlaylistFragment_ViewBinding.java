/*
 * Binds a PlaylistFragment's view fields to views found by resource id in the source view, and
 * routes clicks on five of those views to fragment methods. The constructor does all the lookups
 * and listener setup; unbind clears the target's fields and detaches the listeners. The five
 * private View fields keep their own references to the clickable views, so listeners can still be
 * removed after the target's fields are nulled. unbind can run only once, because the target
 * reference is cleared on the first call.
 */
package mm.com.sellel.a.screens.playlist.impl;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import mm.com.sellel.a.R;

public class PlaylistFragment_ViewBinding implements Unbinder {
	private PlaylistFragment target;

	/**
	 * Holds the follow button apart from the target so unbind can detach its listener; the other
	 * view fields below serve the same purpose for their buttons.
	 */
	private View view7f090085;

	private View view7f090240;

	private View view7f090202;

	private View view7f090081;

	private View view7f090084;

	public PlaylistFragment_ViewBinding(final PlaylistFragment target, View source) {
		this.target = target;

		View view;
		// findRequiredView fails when the id is not in the source view, and the quoted description
		// names the missing field in that error.
		target.viewHeader = Utils.findRequiredView(source, R.id.view_header, "field 'viewHeader'");
		target.topPanel = Utils.findRequiredView(source, R.id.topPanel, "field 'topPanel'");
		target.bgTopPanel = Utils.findRequiredView(source, R.id.bg_top_panel, "field 'bgTopPanel'");
		target.divider = Utils.findRequiredView(source, R.id.divider, "field 'divider'");
		target.ivCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'ivCover'", ImageView.class);
		target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
		target.tvByName = Utils.findRequiredViewAsType(source, R.id.tv_by_name, "field 'tvByName'", TextView.class);
		target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
		target.tvCountFollowers = Utils.findRequiredViewAsType(source, R.id.tv_count_followers, "field 'tvCountFollowers'", TextView.class);
		target.ivFollowers = Utils.findRequiredViewAsType(source, R.id.iv_followers, "field 'ivFollowers'", ImageView.class);
		target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_items, "field 'recyclerView'", RecyclerView.class);
		// Each clickable view is stored in both the target field and a private field, then given a
		// DebouncingOnClickListener, which drops a click that arrives while a previous debounced
		// click is still pending.
		view = Utils.findRequiredView(source, R.id.btn_follow, "field 'btnFollow' and method 'onFollow'");
		target.btnFollow = view;
		view7f090085 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onFollow();
			}
		});
		view = Utils.findRequiredView(source, R.id.shuffle, "field 'shuffleView' and method 'onShuffleClick'");
		target.shuffleView = view;
		view7f090240 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onShuffleClick();
			}
		});
		// Unlike the other handlers, onPlayAllClick receives the clicked view.
		view = Utils.findRequiredView(source, R.id.play_stop, "field 'playStop' and method 'onPlayAllClick'");
		target.playStop = view;
		view7f090202 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onPlayAllClick(v);
			}
		});
		// The switch is only bound as a field, and no listener is attached to it here.
		target.switchSetToPublic = Utils.findRequiredViewAsType(source, R.id.switchCompat, "field 'switchSetToPublic'", SwitchCompat.class);
		view = Utils.findRequiredView(source, R.id.btn_add_all, "field 'btnAddAll' and method 'onAddAll'");
		target.btnAddAll = view;
		view7f090081 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onAddAll();
			}
		});
		view = Utils.findRequiredView(source, R.id.btn_download_all, "field 'btnDownloadAll' and method 'onDownloadAll'");
		target.btnDownloadAll = view;
		view7f090084 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onDownloadAll();
			}
		});
	}

	@Override
	public void unbind() {
		PlaylistFragment target = this.target;
		// A null target marks bindings that are already cleared, so a second unbind call throws
		// instead of touching views again.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.viewHeader = null;
		target.topPanel = null;
		target.bgTopPanel = null;
		target.divider = null;
		target.ivCover = null;
		target.tvName = null;
		target.tvByName = null;
		target.tvCount = null;
		target.tvCountFollowers = null;
		target.ivFollowers = null;
		target.recyclerView = null;
		target.btnFollow = null;
		target.shuffleView = null;
		target.playStop = null;
		target.switchSetToPublic = null;
		target.btnAddAll = null;
		target.btnDownloadAll = null;

		// Listeners are removed through the private references, since the target's fields were
		// nulled above.
		view7f090085.setOnClickListener(null);
		view7f090085 = null;
		view7f090240.setOnClickListener(null);
		view7f090240 = null;
		view7f090202.setOnClickListener(null);
		view7f090202 = null;
		view7f090081.setOnClickListener(null);
		view7f090081 = null;
		view7f090084.setOnClickListener(null);
		view7f090084 = null;
	}
}
