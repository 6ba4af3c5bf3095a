/*
 * Shows the playback queue as a list of track rows. onBindViewHolder fills each row from the
 * QueueItem's description and stores the row's position as a tag on the row and its two action
 * views. The listeners, attached once per holder, read that tag back to find the item and forward
 * it to the track listener. Offline mode, read at construction, disables the add and more actions.
 */
package mm.com.sellel.a.screens.player;

import android.support.v4.media.session.MediaSessionCompat.QueueItem;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

import mm.com.sellel.a.R;
import mm.com.sellel.a.common.utils.TrackStatus;
import mm.com.sellel.a.screens.more.preferences.PreferencesController;
import mm.com.sellel.a.ui.view.Category;
import mm.com.sellel.a.ui.view.StatusIndicator;

/**
 * adapter for showing queue list
 *
 */
public class PlayerAdapter extends RecyclerView.Adapter<PlayerAdapter.ViewHolderTrack> {

    private List<QueueItem> items;
    private RequestOptions options;
    /**
     * May be null; every click handler checks it and then does nothing.
     */
    private Category.TrackListener trackListener;

    /**
     * Read once from preferences; a mode change reaches the rows only through a new adapter.
     */
    private boolean isOfflineMode;

    public PlayerAdapter(List<QueueItem> items, Category.TrackListener trackListener) {
        this.items = items;
        this.trackListener = trackListener;
        // Placeholder and error use the same drawable, so a missing or failed cover looks like an
        // unloaded one.
        options = new RequestOptions();
        options.placeholder(R.drawable.ic_placeholder);
        options.error(R.drawable.ic_placeholder);
        isOfflineMode = PreferencesController.getInstance().isOfflineMode();
    }

    @NonNull
    @Override
    public ViewHolderTrack onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolderTrack(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_track_linear, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolderTrack holder, int position) {
        QueueItem item = items.get(position);
        // Tags are refreshed on each bind, so a recycled holder's listeners act on the row now
        // shown rather than the one it was created for.
        holder.itemView.setTag(position);
        holder.ivAdd.setTag(position);
        holder.ivMore.setTag(position);
        holder.tvName.setText(item.getDescription().getTitle());
        holder.tvArtist.setText(item.getDescription().getSubtitle());
        holder.tvAlbum.setText(item.getDescription().getDescription());
        // Extras must carry METADATA_STATUS holding a TrackStatus constant name; valueOf throws
        // for an unknown name or null.
        holder.indicator.setStatus(TrackStatus.valueOf(item.getDescription().getExtras().getString("METADATA_STATUS")));

        holder.ivAdd.setEnabled(!isOfflineMode);
        holder.ivMore.setEnabled(!isOfflineMode);

        Glide.with(holder.itemView.getContext())
                .load(item.getDescription().getIconUri())
                .apply(options.dontAnimate().centerCrop())
                .into(holder.ivCover);
    }

    @Override
    public int getItemCount() {
        return items.size();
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
            // onTrack receives the whole queue plus the tapped index, for example index 2 to start
            // from the third item.
            itemView.setOnClickListener(v -> {
                if (trackListener != null) {
                    trackListener.onTrack(items, (Integer) v.getTag());
                }
            });
            ivAdd.setOnClickListener(v -> {
                if (trackListener != null) {
                    // The add action sends only the media id of the tagged item.
                    trackListener.addToPlaylist(items.get((Integer) v.getTag()).getDescription().getMediaId());
                }
            });
            ivMore.setOnClickListener(v -> {
                if (trackListener != null) {
                    trackListener.onActionList(items.get((Integer) v.getTag()));
                }
            });
        }
    }
}
