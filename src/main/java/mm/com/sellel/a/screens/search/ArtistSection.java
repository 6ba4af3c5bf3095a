/*
 * Shows artists as one section of a sectioned search results list: a header with the category name
 * and a more button, then one row per Track.Artist with its cover and name. Binding a row stores
 * its position as the row's view tag, and the click listener created with the holder reads that
 * tag to send the artist's id to OnArtistClickListener.onArtist. The more button calls
 * onArtistMoreClick.
 */
package mm.com.sellel.a.screens.search;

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
import mm.com.sellel.a.model.Track;

public class ArtistSection extends StatelessSection {

    private OnArtistClickListener onArtistClickListener;
    /**
     * Holds the caller's list as passed to the constructor; its size is the row count and its
     * entries are looked up by position.
     */
    private List<Track.Artist> items = new ArrayList<>();
    private RequestOptions options = new RequestOptions()
            .placeholder(R.drawable.ic_placeholder);
    private String categoryName;

    public ArtistSection(String categoryName, List<Track.Artist> items, final OnArtistClickListener onArtistClickListener) {
        // Rows inflate artist_item and the header inflates more_view.
        super(new SectionParameters.Builder(R.layout.artist_item).headerResourceId(R.layout.more_view).build());
        this.items = items;
        this.categoryName = categoryName;
        this.onArtistClickListener = onArtistClickListener;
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
        // This tag is the only link from a clicked row back to its artist, so it is rewritten on
        // each bind to match the recycled view's new position.
        holder.itemView.setTag(position);
        Track.Artist artist = items.get(position);

        // Cover loading uses the shared options with a placeholder and center crop.
        Glide.with(itemHolder.itemView.getContext())
                .load(artist.getImageUrl())
                .apply(options.centerCrop())
                .into(itemHolder.cover);

        itemHolder.artistTitle.setText(artist.getNames().getName());
    }

    @Override
    public RecyclerView.ViewHolder getHeaderViewHolder(View view) {
        return new HeaderViewHolder(view);
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder) {
        HeaderViewHolder headerHolder = (HeaderViewHolder) holder;
        headerHolder.tvTitle.setText(categoryName);

        headerHolder.btnMore.setOnClickListener(view -> {
            onArtistClickListener.onArtistMoreClick();
        });
    }

    public interface OnArtistClickListener {
        void onArtist(String id);

        void onArtistMoreClick();
    }

    public class ItemViewHolder extends SimpleViewHolder {

        @BindView(R.id.cover)
        ImageView cover;

        @BindView(R.id.title)
        TextView artistTitle;

        ItemViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

            // Registered once per holder; the tag read at click time gives the latest bound
            // position, so a view rebound from position 2 to 7 reports items.get(7).
            view.setOnClickListener(clicked -> {
                if (onArtistClickListener != null)
                    onArtistClickListener.onArtist(items.get((int) clicked.getTag()).getId());
            });
        }

    }


    public class HeaderViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_name)
        TextView tvTitle;
        @BindView(R.id.tv_more)
        View btnMore;

        HeaderViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, itemView);
        }

    }

}
