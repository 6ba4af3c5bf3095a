/*
 * Shows an album's tracks as rows with name, download status and view count, and forwards row taps
 * to a Category.TrackListener. Each bind stores the adapter position in the tags of the row and of
 * its add and more icons. The click handlers, attached once per holder, read that tag back to find
 * the touched track. The list is held by reference, so changes made to it appear after a notify
 * call.
 */
package mm.com.sellel.a.screens.album;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import mm.com.sellel.a.R;
import mm.com.sellel.a.model.Track;
import mm.com.sellel.a.ui.view.Category;
import mm.com.sellel.a.ui.view.StatusIndicator;

public class AlbumTrackAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<Track> items;
    private Category.TrackListener categoryListener;
    /**
     * Holds whichever holder was bound last; every onBindViewHolder call overwrites it.
     */
    public ViewHolderTrack vhTrack;

    public List<Track> getItems() {
        return items;
    }

    public AlbumTrackAdapter(List<Track> items, Category.TrackListener categoryListener) {
        this.items = items;
        this.categoryListener = categoryListener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolderTrack(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_track_in_album, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        Track item = items.get(position);
        // Tags are reset on every bind because holders are recycled; without this a click would
        // resolve to the position the holder showed before.
        holder.itemView.setTag(position);
        vhTrack = (ViewHolderTrack) holder;
        vhTrack.ivAdd.setTag(position);
        vhTrack.ivMore.setTag(position);
        vhTrack.tvName.setText(item.getTitle().getName());
        vhTrack.indicator.setStatus(item.getTrackStatus());
        // A zero count shows an empty label instead of "0".
        if (item.getViewCount() == 0) {
            vhTrack.tvViewCount.setText("");
        } else {
            vhTrack.tvViewCount.setText(String.valueOf(item.getViewCount()));
        }

    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class ViewHolderTrack extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.view_indicator)
        StatusIndicator indicator;
        @BindView(R.id.iv_add)
        View ivAdd;
        @BindView(R.id.iv_more)
        View ivMore;
        @BindView(R.id.tv_view_count)
        TextView tvViewCount;

        ViewHolderTrack(View view) {
            super(view);
            ButterKnife.bind(this, view);
            view.setOnClickListener(v -> {
                if (categoryListener != null) {
                    // Passes the whole list together with the tapped index, so the listener gets
                    // the full queue and the starting position.
                    categoryListener.onTrack(items, (int) v.getTag());
                }
            });
            ivAdd.setOnClickListener(v -> {
                if (categoryListener != null) {
                    // Only the track id is handed on for adding to a playlist, while the more icon
                    // below passes the whole Track.
                    categoryListener.addToPlaylist(items.get((int) v.getTag()).getId());
                }
            });
            ivMore.setOnClickListener(v -> {
                if (categoryListener != null) {
                    categoryListener.onActionList(items.get((int) v.getTag()));
                }
            });
        }
    }

}
