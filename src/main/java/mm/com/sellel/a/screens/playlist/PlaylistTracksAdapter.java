/*
 * RecyclerView adapter that shows a playlist's tracks as grid or linear rows and sends row, add
 * and more-button clicks to a Listener. Each bind stores the adapter position as a tag on the row
 * and both buttons. The click handlers, set up once per view holder, read that tag back to index
 * into the shared data list. An offline-mode flag read at construction decides what clicks may do:
 * offline, only downloaded tracks play and only on a non-free plan, while add and more report an
 * error.
 */
package mm.com.sellel.a.screens.playlist;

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

import java.util.List;

import mm.com.sellel.a.R;
import mm.com.sellel.a.common.utils.ListMode;
import mm.com.sellel.a.common.utils.TrackStatus;
import mm.com.sellel.a.common.utils.UserManager;
import mm.com.sellel.a.model.Track;
import mm.com.sellel.a.screens.more.preferences.PreferencesController;
import mm.com.sellel.a.ui.view.Category;
import mm.com.sellel.a.ui.view.StatusIndicator;

public class PlaylistTracksAdapter extends RecyclerView.Adapter<PlaylistTracksAdapter.ViewHolderTrack> {

    /**
     * Held by reference; getData returns this same list and row clicks pass it to the listener.
     */
    private List<Track> data;
    private RequestOptions options;
    private ListMode listMode;
    private Listener listener;
    private boolean isOfflineMode;

    public PlaylistTracksAdapter(List<Track> data, ListMode listMode, Listener listener) {
        this.data = data;
        options = new RequestOptions();
        options.centerCrop();
        options.placeholder(R.drawable.ic_placeholder);
        options.error(R.drawable.ic_placeholder);
        this.listMode = listMode;
        this.listener = listener;
        // Read once here, so a later change to the offline setting is not seen until a new adapter
        // is built.
        this.isOfflineMode = PreferencesController.getInstance().isOfflineMode();
    }

    @Override
    public ViewHolderTrack onCreateViewHolder(ViewGroup parent, int viewType) {

        // Grid gets the grid item layout; every other mode falls through to the linear layout.
        switch (listMode) {
            case Grid:
                return new ViewHolderTrack(LayoutInflater.from(parent.getContext()).inflate(R.layout.track_grid_item, parent, false));
            default:
                return new ViewHolderTrack(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_track_linear, parent, false));
        }

    }

    @Override
    public void onBindViewHolder(final ViewHolderTrack holder, int position) {

        Track item = data.get(position);

        // The position is rewritten on every bind because holders are reused, and the click
        // lambdas rely on it to find the current track.
        holder.itemView.setTag(position);
        holder.ivAdd.setTag(position);
        holder.ivMore.setTag(position);
        holder.tvName.setText(item.getTitle().getName());
        holder.tvArtist.setText(item.getArtistName().getName());
        holder.tvAlbum.setText(item.getAlbum().getNames().getName());
        holder.indicator.setStatus(item.getTrackStatus());
        // Both buttons carry the offline flag as their activated state, the same for every row.
        holder.ivAdd.setActivated(isOfflineMode);
        holder.ivMore.setActivated(isOfflineMode);

        // The cover loads with the shared options, which use the placeholder drawable both while
        // loading and on error.
        Glide.with(holder.itemView.getContext())
                .load(item.getImageUrl()).apply(options.centerCrop())
                .into(holder.ivCover);
    }

    @Override
    public int getItemViewType(int position) {

        // Grid maps to 0 and everything else to 1, so grid and linear holders sit in separate
        // recycling pools and a holder is never rebound with the wrong layout after setListMode.
        return listMode.equals(ListMode.Grid) ? 0 : 1;
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public List<Track> getData() {
        return data;
    }

    /**
     * Only affects holders created afterwards; nothing here notifies the adapter, so existing rows
     * change only when the caller refreshes it.
     */
    public void setListMode(ListMode listMode) {
        this.listMode = listMode;
    }

    /**
     * Adds error reporting to the shared track callbacks; handlers call showError instead when an
     * action is blocked.
     */
    public interface Listener extends Category.TrackListener {
        void showError(String msg);
    }

    /**
     * Not static, so its click handlers can read the adapter's data, listener and offline flag.
     */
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

        ViewHolderTrack(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // A null listener ignores the click. Offline, a DOWNLOADED track plays on a paid plan,
            // a free plan gets the premium-only message, and any other status gets the online-only
            // message; online, every track plays.
            view.setOnClickListener((clickedView) -> {
                if (listener != null) {
                    if (isOfflineMode) {
                        if (data.get((Integer) clickedView.getTag()).getTrackStatus().equals(TrackStatus.DOWNLOADED)) {
                            if (!UserManager.getInstance().isFreePlan()) {
                                listener.onTrack(data, (Integer) clickedView.getTag());
                            } else {
                                listener.showError(view.getContext().getString(R.string.track_only_available_premium));
                            }
                        } else {
                            listener.showError(view.getContext().getString(R.string.track_only_available_online));
                        }
                    } else {
                        listener.onTrack(data, (Integer) clickedView.getTag());
                    }
                }
            });

            // Offline, add only reports an error; online, it passes the tapped track's id.
            ivAdd.setOnClickListener((clickedView) -> {
                if (listener != null) {
                    if (isOfflineMode) {
                        listener.showError(view.getContext().getString(R.string.only_available_online));
                    } else {
                        listener.addToPlaylist(data.get((Integer) clickedView.getTag()).getId());
                    }
                }
            });

            // Same offline gate as add, but hands the whole Track to onActionList.
            ivMore.setOnClickListener((clickedView) -> {
                if (listener != null) {
                    if (isOfflineMode) {
                        listener.showError(view.getContext().getString(R.string.only_available_online));
                    } else {
                        listener.onActionList(data.get((Integer) clickedView.getTag()));
                    }
                }
            });
        }
    }
}
