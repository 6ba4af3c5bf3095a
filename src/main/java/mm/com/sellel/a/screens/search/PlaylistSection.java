/*
 * Shows playlists as one section of a sectioned search results list: a header with the category
 * name and a more button, then one row per PlayList with cover, name, by-line, follower count and
 * either a track count or a private marker. Binding a row stores its position as the view tag, and
 * the holder's click listener reads that tag to pass the whole PlayList to
 * OnPlaylistClickListener.onPlaylistClick. The more button calls onPlaylistMoreClick.
 */
package mm.com.sellel.a.screens.search;

import android.content.res.ColorStateList;
import android.graphics.Color;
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
import mm.com.sellel.a.model.PlayList;

public class PlaylistSection extends StatelessSection {

    private OnPlaylistClickListener onPlaylistClickListener;
    private List<PlayList> items = new ArrayList<>();
    private RequestOptions options = new RequestOptions()
            .placeholder(R.drawable.ic_placeholder);
    private String categoryName;

    public PlaylistSection(String categoryName, List<PlayList> items, OnPlaylistClickListener onPlaylistClickListener) {
        // Rows inflate item_search_playlist and the header inflates more_view.
        super(new SectionParameters.Builder(R.layout.item_search_playlist).headerResourceId(R.layout.more_view).build());
        this.items = items;
        this.categoryName = categoryName;
        this.onPlaylistClickListener = onPlaylistClickListener;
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
        // The click listener set in ItemViewHolder reads this tag to find the playlist, so every
        // bind refreshes it for recycled views.
        holder.itemView.setTag(position);
        PlayList playList = items.get(position);
        itemHolder.tvName.setText(playList.getName());
        itemHolder.tvByName.setText(holder.itemView.getContext().getString(R.string.by, playList.getMemberName()));
        itemHolder.tvCountFollowers.setText(holder.itemView.getContext().getString(R.string.followers, playList.getNumberOfSubscribers()));
        // Only the exact value "Y" counts as shared; any other value takes the private branch.
        if (playList.getShared().equals("Y")) {
            itemHolder.ivFollowers.setImageResource(R.drawable.ic_heart);
            // Holders are reused, so a row last bound as private would keep its red lock tint and
            // red count text; this branch clears the filter and restores the colors saved when the
            // holder was built.
            itemHolder.ivFollowers.clearColorFilter();
            itemHolder.tvCount.setTextColor(itemHolder.countTextColors);
            itemHolder.tvCount.setText(holder.itemView.getContext().getString(R.string.tracks, playList.getNumberOfItems()));
        } else {
            // The private branch shows a fixed text in place of the track count, so
            // getNumberOfItems is not read.
            itemHolder.tvCount.setTextColor(Color.RED);
            itemHolder.tvCount.setText(itemHolder.tvCount.getContext().getString(R.string.private_str));
            itemHolder.ivFollowers.setImageResource(R.drawable.ic_lock);
            itemHolder.ivFollowers.setColorFilter(Color.RED);
        }

        Glide.with(holder.itemView.getContext())
                .load(playList.getCoverArtURL())
                .apply(options.centerCrop())
                .into(itemHolder.ivCover);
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
            onPlaylistClickListener.onPlaylistMoreClick();
        });
    }

    public interface OnPlaylistClickListener {
        void onPlaylistClick(PlayList playList);

        void onPlaylistMoreClick();
    }

    public class ItemViewHolder extends SimpleViewHolder {

        @BindView(R.id.iv_cover)
        ImageView ivCover;
        @BindView(R.id.iv_followers)
        ImageView ivFollowers;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_by_name)
        TextView tvByName;
        @BindView(R.id.tv_count)
        TextView tvCount;
        @BindView(R.id.tv_count_followers)
        TextView tvCountFollowers;
        /**
         * The count view's colors as inflated, captured before any bind can turn them red.
         */
        ColorStateList countTextColors;


        ItemViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // Must run right after binding the views and before any onBindItemViewHolder call, or
            // the saved colors could already be red.
            countTextColors = tvCount.getTextColors();

            // Unlike the album and artist sections, the click hands over the PlayList object
            // rather than an id.
            view.setOnClickListener(clicked -> {
                if (onPlaylistClickListener != null)
                    onPlaylistClickListener.onPlaylistClick(items.get((int) clicked.getTag()));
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
