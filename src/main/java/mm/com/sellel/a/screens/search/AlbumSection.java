/*
 * Shows albums as one section of a sectioned search results list: a header with the category name
 * and a more button, then one row per album with cover, title, artist and track count. Each bound
 * row stores its position as its view tag, and the row's click listener, set once in
 * ItemViewHolder, reads that tag back to pick the album whose id goes to
 * OnAlbumClickListener.onAlbum. The header's more button calls onAlbumMoreClick.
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
import mm.com.sellel.a.model.Album;

public class AlbumSection extends StatelessSection {

    private OnAlbumClickListener onAlbumClickListener;
    /**
     * The constructor stores the caller's list itself; row count, binding and click lookups all
     * read from it.
     */
    private List<Album> items = new ArrayList<>();
    private RequestOptions options = new RequestOptions()
            .placeholder(R.drawable.ic_placeholder);
    private String categoryName;

    public AlbumSection(String categoryName, List<Album> items, OnAlbumClickListener onAlbumClickListener) {
        // Rows inflate album_item and the header inflates more_view.
        super(new SectionParameters.Builder(R.layout.album_item).headerResourceId(R.layout.more_view).build());
        this.items = items;
        this.categoryName = categoryName;
        this.onAlbumClickListener = onAlbumClickListener;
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
        // The position stored as tag is what the row's click listener reads to find the album, so
        // it is refreshed on every bind of a recycled view.
        holder.itemView.setTag(position);
        Album album = items.get(position);
        holder.itemView.setTag(position);
        itemHolder.title.setText(album.getTitle().getName());
        // The artist name may be null. The artist view is cleared when it is absent.
        if (album.getArtistName() != null) {
            itemHolder.artist.setText(album.getArtistName().getName());
        } else {
            itemHolder.artist.setText("");
        }
        // The track count is turned into a String before it fills the format, so a count of 12 is
        // passed as the text "12".
        itemHolder.tracks.setText(holder.itemView.getContext().getString(R.string.search_albums_track_count,String.valueOf(album.getTracks())));

        Glide.with(holder.itemView.getContext())
                .load(album.getImageUrl())
                .apply(options.centerCrop())
                .into(itemHolder.cover);
    }

    @Override
    public RecyclerView.ViewHolder getHeaderViewHolder(View view) {
        return new HeaderViewHolder(view);
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder) {
        HeaderViewHolder headerHolder = (HeaderViewHolder) holder;
        headerHolder.tvTitle.setText(categoryName);

        // The listener is set on every header bind, replacing the previous one on that button.
        headerHolder.btnMore.setOnClickListener(view -> {
            onAlbumClickListener.onAlbumMoreClick();
        });
    }

    public interface OnAlbumClickListener {
        void onAlbum(String id);

        void onAlbumMoreClick();
    }

    public class ItemViewHolder extends SimpleViewHolder {

        @BindView(R.id.cover)
        ImageView cover;

        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.artist)
        TextView artist;
        @BindView(R.id.tracks)
        TextView tracks;

        ItemViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

            // Set once per holder; the lambda reads the tag at click time, so after rebinding it
            // reports the album at the newest position.
            view.setOnClickListener(clicked -> {
                if (onAlbumClickListener != null)
                    onAlbumClickListener.onAlbum(items.get((int) clicked.getTag()).getId());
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
