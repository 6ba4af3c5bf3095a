/*
 * Shows Realm tracks in a RecyclerView as grid or linear rows and forwards taps to a listener.
 * Each holder binds its views once. Binding fills the texts and the status from the track and
 * loads the cover with Glide. Taps on the row, the add button and the more button look up the
 * holder's current adapter position, then either call the listener or pass it an error message.
 * Offline mode is read from preferences once, when the adapter is built, and it decides which of
 * those actions are allowed.
 */
package mm.com.sellel.a.screens.library.tracks;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import io.realm.OrderedRealmCollection;
import io.realm.RealmRecyclerViewAdapter;

import mm.com.sellel.a.R;
import mm.com.sellel.a.common.utils.ListMode;
import mm.com.sellel.a.common.utils.TrackStatus;
import mm.com.sellel.a.common.utils.UserManager;
import mm.com.sellel.a.model.realm.RealmTrack;
import mm.com.sellel.a.screens.more.preferences.PreferencesController;
import mm.com.sellel.a.ui.view.Category;
import mm.com.sellel.a.ui.view.StatusIndicator;

public class RealmTracksAdapter extends RealmRecyclerViewAdapter<RealmTrack, RealmTracksAdapter.ViewHolderTrack> {

    private ListMode listMode;
    private Listener listener;
    private RequestOptions options = new RequestOptions();
    private boolean isOfflineMode;

    public RealmTracksAdapter(OrderedRealmCollection<RealmTrack> data, ListMode mode, Listener listener) {
        // true turns on Realm auto-update, so the adapter refreshes its rows itself when the
        // backing collection changes.
        super(data, true);

        // One options object is reused for every cover load. It uses center crop and shows the
        // same placeholder while loading and after a failed load.
        options.centerCrop();
        options.placeholder(R.drawable.ic_placeholder);
        options.error(R.drawable.ic_placeholder);

        listMode = mode;
        this.listener = listener;
        // Read only here, so a later preference change reaches only adapters created after it.
        isOfflineMode = PreferencesController.getInstance().isOfflineMode();
    }

    @Override
    public ViewHolderTrack onCreateViewHolder(ViewGroup parent, int viewType) {
        // Grid mode inflates the grid layout, and every other mode uses the linear layout. Both
        // layouts must contain every id the holder binds, or ButterKnife throws.
        switch (listMode) {
            case Grid:
                return new ViewHolderTrack(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.track_grid_item, parent, false));
            default:
                return new ViewHolderTrack(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_track_linear, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(ViewHolderTrack holder, int position) {
        RealmTrack item = getItem(position);

        // The position is stored as a tag on the row and both buttons; the click handlers use the
        // holder's current adapter position to find the item.
        holder.itemView.setTag(position);
        holder.ivAdd.setTag(position);
        holder.ivMore.setTag(position);
        holder.tvName.setText(item.getTitle());
        holder.tvArtist.setText(item.getArtistName());
        holder.tvAlbum.setText(item.getAlbumName());
        holder.indicator.setStatus(item.getStatus());
        // In offline mode both buttons are shown in the activated state. Their click handlers
        // refuse the action in that mode.
        holder.ivAdd.setActivated(isOfflineMode);
        holder.ivMore.setActivated(isOfflineMode);
        Glide.with(holder.itemView.getContext())
                .load(item.getImageUrl())
                .apply(options.centerCrop())
                .into(holder.ivCover);
    }

    @Override
    public int getItemViewType(int position) {
        // Grid gives type 0 and every other mode gives 1. Because the types differ, RecyclerView
        // does not reuse a holder inflated for the other layout.
        return listMode.equals(ListMode.Grid) ? 0 : 1;
    }

    /**
     * Only stores the mode. Rows already created keep their layout until the list is refreshed and
     * new holders are created.
     */
    public void setListMode(ListMode mode) {
        listMode = mode;
    }

    /**
     * Adds an error callback to the track callbacks. The adapter uses it for every tap it refuses.
     */
    public interface Listener extends Category.TrackListener {
        void showError(String err);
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
            // Views must be bound before the listeners below are attached, because those listeners
            // read ivAdd and ivMore.
            ButterKnife.bind(this, itemView);

            itemView.setOnClickListener(v -> {
                int pos = getAdapterPosition();
                // NO_POSITION occurs while the row is being removed or the data is changing, so
                // taps in that state are ignored.
                if (listener != null && pos != RecyclerView.NO_POSITION) {
                    // Offline, a track plays only if it is DOWNLOADED and the user is not on the
                    // free plan. An offline tap on a downloaded track on the free plan shows the
                    // premium message, and an offline tap on any other status shows the
                    // online-only message. Online, every tap plays.
                    if (isOfflineMode) {
                        if (getItem(pos).getStatus().equals(TrackStatus.DOWNLOADED)) {
                            if (!UserManager.getInstance().isFreePlan()) {
                                // The listener receives the whole collection and the tapped index,
                                // not just the one track.
                                listener.onTrack(getData(), pos);
                            }
                            else {
                                listener.showError(v.getContext().getString(R.string.track_only_available_premium));
                            }
                        }
                        else {
                            listener.showError(v.getContext().getString(R.string.track_only_available_online));
                        }
                    }
                    else {
                        listener.onTrack(getData(), pos);
                    }
                }
            });

            ivAdd.setOnClickListener(v -> {
                int pos = getAdapterPosition();
                if (listener != null && pos != RecyclerView.NO_POSITION) {
                    // Adding to a playlist is refused offline. Online, only the track id is passed
                    // on.
                    if (isOfflineMode)
                        listener.showError(v.getContext().getString(R.string.only_available_online));
                    else
                        listener.addToPlaylist(getItem(pos).getId());
                }
            });

            ivMore.setOnClickListener(v -> {
                int pos = getAdapterPosition();
                if (listener != null && pos != RecyclerView.NO_POSITION) {
                    // Online, the whole track object goes to the action list callback, unlike the
                    // add button, which passes only the id.
                    if (isOfflineMode)
                        listener.showError(v.getContext().getString(R.string.only_available_online));
                    else
                        listener.onActionList(getItem(pos));
                }
            });
        }
    }
}
