/*
 * Shows home items in a RecyclerView, choosing one of four row kinds for each item from its type
 * string. getItemViewType turns the type into a ContentType ordinal, onCreateViewHolder inflates
 * the matching layout, and onBindViewHolder fills it and stores the position in view tags. Each
 * holder's click listeners, set once per holder, read that tag back to find the item in the shared
 * list and call the CategoryListener. The list can be capped at a fixed count.
 */
package mm.com.sellel.a.screens.home;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;
import java.util.Locale;

import mm.com.sellel.a.R;
import mm.com.sellel.a.model.Home;
import mm.com.sellel.a.ui.view.Category;
import mm.com.sellel.a.ui.view.StatusIndicator;

public class CategoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    // int: if 0 show all items
    private int itemsCount;
    /**
     * Held by reference and indexed by every click listener through the position stored in the
     * view tag.
     */
    private List<Home.Item> items;
    /**
     * Chooses linear over grid layouts for albums and artists, and decides whether the album track
     * count is filled.
     */
    private boolean isLinearView;
    /**
     * Square covers use center crop here; optionsArtist below gives circular artist images. Both
     * show a placeholder while loading and on error.
     */
    private RequestOptions options;
    private RequestOptions optionsArtist;
    /**
     * May be null; every click listener checks it before calling.
     */
    private Category.CategoryListener categoryListener;

    /**
     * Leaves itemsCount at 0, so all items are shown.
     */
    public CategoryAdapter(List<Home.Item> items, boolean isLinearView, Category.CategoryListener categoryListener) {
        init(items, isLinearView, categoryListener);
    }

    public CategoryAdapter(int itemsCount, List<Home.Item> items, boolean isLinearView, Category.CategoryListener categoryListener) {
        this.itemsCount = itemsCount;
        init(items, isLinearView, categoryListener);
    }

    /**
     * Public, so it can point the adapter at a new list and listener, but it calls no notify
     * method itself.
     */
    public void init(List<Home.Item> items, boolean isLinearView, Category.CategoryListener categoryListener) {
        this.items = items;
        this.isLinearView = isLinearView;
        this.categoryListener = categoryListener;

        options = new RequestOptions();
        options.placeholder(R.drawable.ic_placeholder);
        options.error(R.drawable.ic_placeholder);
        options.centerCrop();

        optionsArtist = new RequestOptions();
        optionsArtist.placeholder(R.drawable.ic_placeholder_circle);
        optionsArtist.error(R.drawable.ic_placeholder_circle);
        optionsArtist.circleCrop();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType is the ordinal from getItemViewType, so values()[viewType] recovers the same
        // ContentType.
        switch (ContentType.values()[viewType]) {
            case TRACK:
                // Tracks always use the linear row layout, whatever isLinearView says.
                return new ViewHolderTrack(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_track_linear, parent, false));
            case ALBUM:
                return new ViewHolderAlbum(LayoutInflater.from(parent.getContext()).inflate(isLinearView ? R.layout.item_album_linear : R.layout.item_album, parent, false));
            case ARTIST:
                // In grid mode artists reuse the album grid layout, which therefore has to contain
                // iv_cover and tv_name.
                return new ViewHolderArtist(LayoutInflater.from(parent.getContext()).inflate(isLinearView ? R.layout.item_artist_linear : R.layout.item_album, parent, false));
            case PLAYLIST:
                return new ViewHolderPlaylist(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_playlist, parent, false));
        }
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        Home.Item item = items.get(position);
        // The position goes on the row, and on the track buttons below, so the click listeners
        // find the item for whatever position a recycled holder now shows.
        holder.itemView.setTag(position);

        switch (ContentType.values()[holder.getItemViewType()]) {
            case TRACK:
                ViewHolderTrack viewHolderTrack = (ViewHolderTrack) holder;

                viewHolderTrack.ivAdd.setTag(position);
                viewHolderTrack.ivMore.setTag(position);

                viewHolderTrack.tvName.setText(item.getNames().getName());
                viewHolderTrack.tvArtist.setText(item.getData().getArtistNames());
                viewHolderTrack.tvAlbum.setText(item.getData().getAlbum().getNames().getName());

                viewHolderTrack.indicator.setStatus(item.getTrackStatus());

                Glide.with(holder.itemView.getContext()).load(item.getImage()).apply(options).into(viewHolderTrack.ivCover);
                break;

            case ALBUM:
                ViewHolderAlbum viewHolderAlbum = (ViewHolderAlbum) holder;

                viewHolderAlbum.tvName.setText(item.getNames().getName());
                viewHolderAlbum.tvArtist.setText(item.getData().getArtistNames());

                Glide.with(holder.itemView.getContext()).load(item.getImage()).apply(options).into(viewHolderAlbum.ivCover);

                // Only linear album rows are expected to have tvCount, the one optional view, so
                // grid rows leave it alone.
                if (isLinearView) {
                    viewHolderAlbum.tvCount.setText(holder.itemView.getContext().getString(R.string.tracks, item.getData().getTotalTrack()));
                }
                break;

            case ARTIST:
                ViewHolderArtist viewHolderArtist = (ViewHolderArtist) holder;

                viewHolderArtist.tvName.setText(item.getNames().getName());
                Glide.with(holder.itemView.getContext()).load(item.getImage()).apply(optionsArtist).into(viewHolderArtist.ivCover);
                break;

            case PLAYLIST:
                ViewHolderPlaylist viewHolderPlaylist = (ViewHolderPlaylist) holder;

                viewHolderPlaylist.tvName.setText(item.getNames().getName());
                // Playlist rows hide the first entry line, put the track count on the second and
                // leave the third as laid out. The cover comes from the background image, not
                // getImage.
                viewHolderPlaylist.tvEntry.setVisibility(View.GONE);
                viewHolderPlaylist.tvEntry2.setText(holder.itemView.getContext().getString(R.string.tracks, item.getData().getNumberOfTracks()));
                Glide.with(holder.itemView.getContext()).load(item.getBackgroundImage()).apply(options).into(viewHolderPlaylist.ivCover);
                break;
        }
    }

    @Override
    public int getItemCount() {
        // With 12 items, itemsCount 0 gives 12 and itemsCount 5 gives 5. A cap of 20 still gives
        // 12.
        if (itemsCount == 0) return items.size();
        else return Math.min(items.size(), itemsCount);
    }

    @Override
    public int getItemViewType(int position) {
        // Maps the type string to an ordinal; for example "album" becomes "ALBUM", ordinal 1.
        // Locale.ROOT keeps the upper-casing independent of the device language, since some
        // locales map i to a dotted capital that valueOf would not match. A type outside the four
        // constants makes valueOf throw IllegalArgumentException.
        return ContentType.valueOf(items.get(position).getType().toUpperCase(Locale.ROOT)).ordinal();
    }


    public class ViewHolderTrack extends RecyclerView.ViewHolder {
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

        ViewHolderTrack(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // A row tap passes the whole list and the position, not just the one item.
            itemView.setOnClickListener(v -> {
                if (categoryListener != null)
                    categoryListener.onTrack(items, (Integer) v.getTag());
            });

            // Each button carries its own position tag, so the add button sends the item's id and
            // the more button sends the whole item.
            ivAdd.setOnClickListener(v -> {
                if (categoryListener != null)
                    categoryListener.addToPlaylist(items.get((Integer) v.getTag()).getId());
            });

            ivMore.setOnClickListener(v -> {
                if (categoryListener != null)
                    categoryListener.onActionList(items.get((Integer) v.getTag()));
            });
        }
    }

    public class ViewHolderAlbum extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_cover)
        ImageView ivCover;

        @BindView(R.id.tv_name)
        TextView tvName;

        @BindView(R.id.tv_artist)
        TextView tvArtist;

        @BindView(R.id.tv_count)
        @Nullable
        TextView tvCount;

        ViewHolderAlbum(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Album and artist taps send only the id looked up through the row's tag; playlist
            // taps send the whole item.
            itemView.setOnClickListener(v -> {
                if (categoryListener != null)
                    categoryListener.onAlbum(items.get((Integer) v.getTag()).getId());
            });
        }
    }

    public class ViewHolderArtist extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_cover)
        ImageView ivCover;

        @BindView(R.id.tv_name)
        TextView tvName;

        ViewHolderArtist(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(v -> {
                if (categoryListener != null)
                    categoryListener.onArtist(items.get((Integer) v.getTag()).getId());
            });
        }
    }

    public class ViewHolderPlaylist extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_cover)
        ImageView ivCover;

        @BindView(R.id.tv_name)
        TextView tvName;

        @BindView(R.id.tv_entry)
        TextView tvEntry;

        @BindView(R.id.tv_entry2)
        TextView tvEntry2;

        @BindView(R.id.tv_entry3)
        TextView tvEntry3;

        ViewHolderPlaylist(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(v -> {
                if (categoryListener != null)
                    categoryListener.onPlaylist(items.get((Integer) v.getTag()));
            });
        }
    }
}
