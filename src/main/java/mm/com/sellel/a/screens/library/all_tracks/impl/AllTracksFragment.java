/*
 * Shows a fixed menu of library sections, read from string and icon array resources, and opens the
 * chosen section inside the parent LibraryFragment. initRecyclerView copies the icon ids out of a
 * TypedArray and builds an anonymous adapter whose row count comes from the titles.
 * onBindViewHolder stores each row's position as its view tag, and the ViewHolder's click listener
 * reads that tag to choose between downloaded tracks, all tracks, artists and albums. The
 * presenter takes no part in what is shown.
 */
package mm.com.sellel.a.screens.library.all_tracks.impl;

import android.content.res.TypedArray;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import mm.com.sellel.a.R;
import mm.com.sellel.a.common.mvp.PresenterFragment;
import mm.com.sellel.a.common.utils.TrackStatus;
import mm.com.sellel.a.screens.library.albums.impl.LibraryAlbumsFragment;
import mm.com.sellel.a.screens.library.all_tracks.AllTracksPresenter;
import mm.com.sellel.a.screens.library.all_tracks.AllTracksView;
import mm.com.sellel.a.screens.library.artists.impl.LibraryArtistsFragment;
import mm.com.sellel.a.screens.library.impl.LibraryFragment;
import mm.com.sellel.a.screens.library.tracks.impl.LibraryTracksFragment;

public class AllTracksFragment extends PresenterFragment<AllTracksPresenter, AllTracksView> implements AllTracksView {

    @BindView(R.id.rv_items)
    RecyclerView recyclerView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.view_list, null);
        // ButterKnife must fill recyclerView before initRecyclerView uses it.
        ButterKnife.bind(this, view);
        initRecyclerView();
        return view;
    }

    private void initRecyclerView() {
        final String[] titles = getResources().getStringArray(R.array.library_all_tracks);
        final TypedArray icons = getResources().obtainTypedArray(R.array.library_all_tracks_icons);
        // The ids are copied into an int array so the adapter never reads the TypedArray after it
        // is recycled below.
        final int[] iconIds = new int[icons.length()];
        for (int i = 0; i < iconIds.length; i++) {
            iconIds[i] = icons.getResourceId(i, 0);
        }
        icons.recycle();

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(new RecyclerView.Adapter() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                // Inflating against parent with attachToRoot false gives the row layout params
                // from the RecyclerView without adding it; RecyclerView adds the row itself.
                return new ViewHolder(LayoutInflater.from(getActivity()).inflate(R.layout.item_all_tracks, parent, false));
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                ViewHolder viewHolder = (ViewHolder) holder;
                // The tag is rewritten on every bind, so a recycled holder reports its current
                // position when clicked, not the one it was first bound to.
                viewHolder.itemView.setTag(position);
                // When the array has no resource at this index, getResourceId returned the default
                // 0.
                viewHolder.ivCover.setImageResource(iconIds[position]);
                // Both arrays are indexed by position up to titles.length - 1, so the icon array
                // needs at least as many entries as the title array.
                viewHolder.tvName.setText(titles[position]);
            }

            @Override
            public int getItemCount() {
                // The title array alone sets the row count. For example, four titles give rows 0
                // to 3, exactly the cases the click listener handles; a fifth title would show a
                // row whose tap opens nothing.
                return titles.length;
            }
        });
    }

    @Override
    protected AllTracksView getBindView() {
        return this;
    }

    /**
     * Non-static inner class, so the click handler can reach the enclosing fragment's
     * getParentFragment and getString.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_cover)
        ImageView ivCover;
        @BindView(R.id.tv_name)
        TextView tvName;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // The item position is stored as the view tag in onBindViewHolder
            view.setOnClickListener(v -> {
                int position = (int) view.getTag();
                // Positions 0 to 3 open downloaded tracks, all tracks (TrackStatus.NONE), artists
                // and albums; any other position matches no case and nothing opens. Each cast
                // requires the parent fragment to be a LibraryFragment; otherwise a
                // ClassCastException is thrown.
                switch (position) {
                    case 0:
                        ((LibraryFragment) getParentFragment())
                                .openFragment(LibraryTracksFragment.newInstance(TrackStatus.DOWNLOADED), getString(R.string.downloaded));
                        break;
                    case 1:
                        ((LibraryFragment) getParentFragment())
                                .openFragment(LibraryTracksFragment.newInstance(TrackStatus.NONE), getString(R.string.tracks_str));
                        break;
                    case 2:
                        ((LibraryFragment) getParentFragment())
                                .openFragment(new LibraryArtistsFragment(), getString(R.string.search_artists));
                        break;
                    case 3:
                        ((LibraryFragment) getParentFragment())
                                .openFragment(new LibraryAlbumsFragment(), getString(R.string.search_albums));
                        break;
                }
            });
        }
    }
}
