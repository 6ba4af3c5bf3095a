/*
 * Supplies one titled section of track rows to a sectioned RecyclerView adapter, with a more_view
 * header and item_track_linear rows given to the superclass as layout ids. Binding fills each row
 * from the Track at its position, loads the cover with Glide and stores the position as a view
 * tag. Clicks read that tag back and pass the matching track, or the position itself, to the
 * TrackListener. The header's button goes to the more-click listener.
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
import mm.com.sellel.a.ui.view.StatusIndicator;

public class TrackSection extends StatelessSection {

    private String categoryName;
    /**
     * Holds the caller's list itself, so positions read by the click handlers index this same
     * list; a null list fails on size().
     */
    private List<Track> items = new ArrayList<>();
    /**
     * One option set with a placeholder, reused for every cover load in this section.
     */
    private RequestOptions options = new RequestOptions()
            .placeholder(R.drawable.ic_placeholder);

    private OnTrackMoreClickListener onTrackMoreClickListener;
    private TrackListener trackListener;

    public TrackSection(String categoryName,
                        List<Track> items,
                        OnTrackMoreClickListener onTrackMoreClickListener,
                        TrackListener trackListener) {
        super(new SectionParameters.Builder(R.layout.item_track_linear)
                .headerResourceId(R.layout.more_view)
                .build());
        this.items = items;
        this.categoryName = categoryName;
        this.onTrackMoreClickListener = onTrackMoreClickListener;
        this.trackListener = trackListener;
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
        // The click listeners read this tag, and it must be reset on each bind because holders are
        // recycled for other positions.
        itemHolder.itemView.setTag(position);
        Track track = items.get(position);
        itemHolder.ivAdd.setTag(position);
        itemHolder.ivMore.setTag(position);
        // These getter chains expect a title, artist name and album names to be present; a missing
        // one throws during binding.
        itemHolder.tvName.setText(track.getTitle().getName());
        itemHolder.tvArtist.setText(track.getArtistName().getName());
        itemHolder.tvAlbum.setText(track.getAlbum().getNames().getName());
        itemHolder.indicator.setStatus(track.getTrackStatus());
        // Glide ties the request to the row's context and replaces any earlier load into the same
        // ImageView, so a recycled row does not keep a stale cover.
        Glide.with(holder.itemView.getContext())
                .load(track.getImageUrl())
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
        // A new listener is set on each header bind, and it calls the more-click listener without
        // a null check.
        headerHolder.btnMore.setOnClickListener(v -> onTrackMoreClickListener.onTrackMoreClick());
    }

    public interface OnTrackMoreClickListener {
        void onTrackMoreClick();
    }

    public class ItemViewHolder extends SimpleViewHolder {
        @BindView(R.id.iv_cover)
        ImageView ivCover;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_artist)
        TextView tvArtist;
        @BindView(R.id.tv_album)
        TextView tvAlbum;
        @BindView(R.id.view_indicator)
        StatusIndicator indicator;
        @BindView(R.id.iv_add)
        View ivAdd;
        @BindView(R.id.iv_more)
        View ivMore;

        /**
         * Listeners are registered once per holder and resolve the row only at click time from the
         * itemView tag. For example, a holder last bound at position 3 reports items.get(3). Each
         * listener skips the call when trackListener is null.
         */
        ItemViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            view.setOnClickListener(v -> {
                if (trackListener != null)
                    trackListener.onTrack(items.get((int) itemView.getTag()));
            });
            ivAdd.setOnClickListener(v -> {
                if (trackListener != null)
                    trackListener.addToPlaylist(items.get((int) itemView.getTag()));
            });
            ivMore.setOnClickListener(v -> {
                if (trackListener != null)
                    trackListener.onActionList((int) itemView.getTag());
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
