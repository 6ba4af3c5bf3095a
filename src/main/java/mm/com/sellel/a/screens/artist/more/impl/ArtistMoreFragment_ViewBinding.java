/*
 * Binds an ArtistMoreFragment's views from a root view and sends clicks on three of them to the
 * fragment's handlers, then undoes that in unbind. The constructor looks up each view by resource
 * id, stores it on the fragment, keeps its own reference to each clickable view and attaches a
 * debouncing listener. unbind clears the fragment's fields and detaches those same listeners, and
 * can succeed only once per binding.
 */
package mm.com.sellel.a.screens.artist.more.impl;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import mm.com.sellel.a.R;

public class ArtistMoreFragment_ViewBinding implements Unbinder
{
	private ArtistMoreFragment target;

	/**
	 * The clickable views are kept here as well, so unbind can still reach them to remove
	 * listeners after it has nulled the fragment's fields.
	 */
	private View view7f090240;

	private View view7f090202;

	private View view7f090180;

	public ArtistMoreFragment_ViewBinding(final ArtistMoreFragment target, View source)
	{
		this.target = target;

		View view;
		// Each required lookup fails, using the quoted description, if the id is absent from
		// source.
		target.recyclerView = Utils.findRequiredViewAsType(source, R.id.track_list, "field 'recyclerView'", RecyclerView.class);
		target.topPanel = Utils.findRequiredView(source, R.id.topPanel, "field 'topPanel'");
		view = Utils.findRequiredView(source, R.id.shuffle, "field 'shuffleView' and method 'onShuffleClick'");
		target.shuffleView = view;
		view7f090240 = view;
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View p0)
			{
				// Unlike the other two handlers, onShuffleClick is called without the clicked
				// view.
				target.onShuffleClick();
			}
		});
		view = Utils.findRequiredView(source, R.id.play_stop, "field 'playStop' and method 'onPlayAllClick'");
		target.playStop = view;
		view7f090202 = view;
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View p0)
			{
				target.onPlayAllClick(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.list_type_selector, "field 'listTypeSelector' and method 'onChangeListViewClick'");
		target.listTypeSelector = view;
		view7f090180 = view;
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View p0)
			{
				target.onChangeListViewClick(p0);
			}
		});
	}

	@Override
	public void unbind()
	{
		ArtistMoreFragment target = this.target;
		// A second unbind call fails here because the first one set target to null.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.recyclerView = null;
		target.topPanel = null;
		target.shuffleView = null;
		target.playStop = null;
		target.listTypeSelector = null;

		view7f090240.setOnClickListener(null);
		view7f090240 = null;
		view7f090202.setOnClickListener(null);
		view7f090202 = null;
		view7f090180.setOnClickListener(null);
		view7f090180 = null;
	}
}
