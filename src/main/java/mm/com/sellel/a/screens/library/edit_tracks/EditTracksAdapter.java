package mm.com.sellel.a.screens.library.edit_tracks;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import mm.com.sellel.a.R;
import mm.com.sellel.a.model.Track;

/**
 * The tracks of a playlist being edited: rows are reordered by dragging (the handle or a long
 * press) and removed by swiping or by removeAll. The adapter works on its own copy of the list and
 * remembers each removed track, so the screen can save getIds() and log getEventRemoves().
 */
public class EditTracksAdapter extends RecyclerView.Adapter<EditTracksAdapter.ViewHolder> {

    private final List<Track> tracks;
    private final List<EventRemove> eventRemoves = new ArrayList<>();
    private final OnStartDragListener dragListener;

    public EditTracksAdapter(List<Track> tracks, OnStartDragListener dragListener) {
        this.tracks = new ArrayList<>(tracks);
        this.dragListener = dragListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_edit_track, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Track track = tracks.get(position);
        holder.tvName.setText(track.getTitle().getName());
        holder.tvArtist.setText(track.getArtistName().getName());
    }

    @Override
    public int getItemCount() {
        return tracks.size();
    }

    /**
     * Moves the row at from to to, one step at a time, as a drag passes over the rows.
     */
    public void onItemMove(int from, int to) {
        if (from < to) {
            for (int i = from; i < to; i++) {
                Collections.swap(tracks, i, i + 1);
            }
        } else {
            for (int i = from; i > to; i--) {
                Collections.swap(tracks, i, i - 1);
            }
        }
        notifyItemMoved(from, to);
    }

    public void onItemDismiss(int position) {
        if (position < 0 || position >= tracks.size()) {
            return;
        }
        Track track = tracks.remove(position);
        eventRemoves.add(new EventRemove(track.getId(), track.getTitle().getName()));
        notifyItemRemoved(position);
    }

    public void removeAll() {
        for (Track track : tracks) {
            eventRemoves.add(new EventRemove(track.getId(), track.getTitle().getName()));
        }
        tracks.clear();
        notifyDataSetChanged();
    }

    /**
     * The remaining track ids in their current order, comma-separated ("" when none are left).
     */
    public String getIds() {
        List<String> ids = new ArrayList<>();
        for (Track track : tracks) {
            ids.add(track.getId());
        }
        return TextUtils.join(",", ids);
    }

    public List<EventRemove> getEventRemoves() {
        return eventRemoves;
    }

    /**
     * A track removed from the playlist, kept for the removal log.
     */
    public static class EventRemove {
        private final String id;
        private final String trackName;

        EventRemove(String id, String trackName) {
            this.id = id;
            this.trackName = trackName;
        }

        public String getId() {
            return id;
        }

        public String getTrackName() {
            return trackName;
        }
    }

    public interface OnStartDragListener {
        void onStartDrag(RecyclerView.ViewHolder viewHolder);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        final TextView tvName;
        final TextView tvArtist;

        @SuppressLint("ClickableViewAccessibility")
        ViewHolder(View view) {
            super(view);
            tvName = view.findViewById(R.id.tv_name);
            tvArtist = view.findViewById(R.id.tv_artist);
            // Touching the handle starts a drag at once, without the long press.
            view.findViewById(R.id.drag_handle).setOnTouchListener((v, event) -> {
                if (event.getActionMasked() == MotionEvent.ACTION_DOWN && dragListener != null) {
                    dragListener.onStartDrag(this);
                }
                return false;
            });
        }
    }
}
