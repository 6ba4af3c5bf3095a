/*
 * One section of a sectioned RecyclerView: a header with the SubMenu's localized name and a 'more'
 * button, then one row per PlaylistWithTracks showing a Glide cover, the name and up to three
 * numbered track previews. Clicks go to OnHotPlaylistClickListener. Binding stores each row's
 * position as the view tag, and a click reads it back. changeItem copies newly loaded tracks into
 * a matching playlist and returns its index or -1.
 */
package mm.com.sellel.a.screens.categories.hot;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.jaychang.srv.SimpleViewHolder;

import io.github.luizgrp.sectionedrecyclerviewadapter.SectionParameters;
import io.github.luizgrp.sectionedrecyclerviewadapter.StatelessSection;

import java.util.ArrayList;
import java.util.List;

import mm.com.sellel.a.R;
import mm.com.sellel.a.model.Home;
import mm.com.sellel.a.model.PlaylistWithTracks;

public class HotSection extends StatelessSection {

    /**
     * This is the same value List.indexOf returns when nothing matches; changeItem passes it back
     * unchanged.
     */
    public static final int WRONG_INDEX = -1;
    private static final int DEFAULT_TRACK_COUNT = 3;

    private Home.SubMenu category;
    /**
     * The constructor replaces this empty list with the caller's list, held by reference rather
     * than copied.
     */
    private List<PlaylistWithTracks> items = new ArrayList<>();
    private OnHotPlaylistClickListener onHotPlaylistClickListener;
    private RequestOptions options = new RequestOptions();

    public HotSection(Home.SubMenu category, List<PlaylistWithTracks> items, OnHotPlaylistClickListener onHotPlaylistClickListener) {
        // playlist_item is the row layout and more_view is the header layout.
        super(new SectionParameters.Builder(R.layout.playlist_item)
                .headerResourceId(R.layout.more_view)
                .build());

        this.items = items;
        this.category = category;
        this.onHotPlaylistClickListener = onHotPlaylistClickListener;
    }

    @Override
    public int getContentItemsTotal() {
        return items.size();
    }


    @Override
    public RecyclerView.ViewHolder getItemViewHolder(View view) {
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        ItemViewHolder itemHolder = (ItemViewHolder) holder;
        // Stores the position, an index into this section's items, so the row's click listener can
        // read it back.
        holder.itemView.setTag(position);
        PlaylistWithTracks track = items.get(position);
        Glide.with(itemHolder.itemView.getContext())
                .load(track.getBackgroundImage())
                .apply(options.centerCrop())
                .into(itemHolder.cover);
        itemHolder.hotTitle.setText(track.getNames().getName());

        setTracksPreview(items.get(position), itemHolder);
    }

    /**
     * Clears all three lines first because holders are recycled, so a playlist with fewer tracks
     * never shows leftover text.
     */
    private void setTracksPreview(PlaylistWithTracks playlist, ItemViewHolder holder) {
        holder.firstTrack.setText("");
        holder.secondTrack.setText("");
        holder.thirdTrack.setText("");
        // Tracks may be null or empty here. In that case all preview lines stay empty.
        if (playlist.getTracks() == null || playlist.getTracks().size() == 0)
            return;
        List<TextView> tvsTracks = new ArrayList<>();
        tvsTracks.add(holder.firstTrack);
        tvsTracks.add(holder.secondTrack);
        tvsTracks.add(holder.thirdTrack);
        // Worked case: 5 tracks give 3 lines, while 2 tracks fill the first two lines and the
        // third stays cleared; numbers are i + 1, so lines read 1, 2, 3.
        int minTracks = playlist.getTracks().size() < DEFAULT_TRACK_COUNT ? playlist.getTracks().size() : DEFAULT_TRACK_COUNT;
        for (int i = 0; i < minTracks; i++) {
            tvsTracks.get(i).setText(holder.itemView.getContext().getString(R.string.hot_tracks_preview, String.valueOf(i + 1), playlist.getTracks().get(i).getTitle().getName(), playlist.getTracks().get(i).getArtistName().getName()));
        }

    }


    @Override
    public RecyclerView.ViewHolder getHeaderViewHolder(View view) {
        return new HeaderViewHolder(view);
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder) {
        HeaderViewHolder headerHolder = (HeaderViewHolder) holder;
        headerHolder.tvTitle.setText(category.getNames().getLocaleName());
        // Reassigned on every bind, so a recycled header always opens this section's category.
        headerHolder.btnMore.setOnClickListener(v -> onHotPlaylistClickListener.onMoreClick(category));
    }

    /**
     * The match uses List.indexOf, so the item's equals decides it. On a match only the stored
     * element's tracks are replaced, the stored object is kept, and the index is returned;
     * otherwise -1 comes back and the list is untouched.
     */
    public int changeItem(PlaylistWithTracks item){
        int index = items.indexOf(item);
        if(index != WRONG_INDEX){
            items.get(index).setTracks(item.getTracks());
        }
        return index;
    }

    public interface OnHotPlaylistClickListener {
        void onPlaylistClick(PlaylistWithTracks playlist);

        void onMoreClick(Home.SubMenu category);
    }

    public class HeaderViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        TextView tvTitle;

        @BindView(R.id.tv_more)
        View btnMore;

        HeaderViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Inner class, so the click lambda can reach the section's items and listener.
     */
    public class ItemViewHolder extends SimpleViewHolder {

        @BindView(R.id.cover)
        ImageView cover;
        @BindView(R.id.title)
        TextView hotTitle;
        @BindView(R.id.first_track)
        TextView firstTrack;
        @BindView(R.id.second_track)
        TextView secondTrack;
        @BindView(R.id.third_track)
        TextView thirdTrack;

        public ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Reads the tag set in onBindItemViewHolder to find the playlist; with a null listener
            // the click does nothing.
            itemView.setOnClickListener(v -> {
                if (onHotPlaylistClickListener != null)
                    onHotPlaylistClickListener.onPlaylistClick(items.get((int) v.getTag()));
            });
        }
    }
}
