/*
 * RecyclerView adapter for a list of PlaylistWithTracks, where each row shows a Glide-loaded
 * cover, the playlist name and up to three numbered track preview lines. On bind, the row's
 * position is stored as its view tag. The holder's click listener reads that tag back to pick the
 * item for the OnPlaylistClickListener. updateSongList copies new tracks into a matching item and
 * refreshes only that row.
 */
package mm.com.sellel.a.screens.playlists;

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
import com.jaychang.srv.SimpleViewHolder;

import java.util.ArrayList;
import java.util.List;

import mm.com.sellel.a.R;
import mm.com.sellel.a.model.PlaylistWithTracks;

public class PlayListsAdapter extends RecyclerView.Adapter<PlayListsAdapter.ItemViewHolder> {

    /**
     * The constructor replaces this initial list with the caller's list, keeping the reference, so
     * outside changes to that list show up here.
     */
    private List<PlaylistWithTracks> items = new ArrayList<>();
    private static final int DEFAULT_TRACK_COUNT = 3;
    /**
     * Matches the -1 that List.indexOf returns when no element is equal.
     */
    public static final int WRONG_INDEX = -1;
    private OnPlaylistClickListener onPlaylistClickListener;

	private RequestOptions options = new RequestOptions();

    public PlayListsAdapter(List<PlaylistWithTracks> items, OnPlaylistClickListener onPlaylistClickListener) {
        this.items = items;
        this.onPlaylistClickListener = onPlaylistClickListener;
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.playlist_item, parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        PlaylistWithTracks item = items.get(position);
        // The click listener set in ItemViewHolder reads this tag to find which item was clicked.
        holder.itemView.setTag(position);

	    Glide.with(holder.itemView.getContext()).load(item.getImage())
			    .apply(options.centerCrop())
			    .into(holder.cover);

        holder.hotTitle.setText(item.getNames().getName());
        setTracksPreview(items.get(position), holder);
    }

    private void setTracksPreview(PlaylistWithTracks item, ItemViewHolder holder) {
        // All three lines are cleared first because holders are recycled; without this, a playlist
        // with fewer tracks would keep the previous item's text.
        holder.firstTrack.setText("");
        holder.secondTrack.setText("");
        holder.thirdTrack.setText("");

        // With a null or empty track list, the preview rows are left empty.
        if (item.getTracks() != null && item.getTracks().size() != 0) {
            List<TextView> tracks = new ArrayList<>();
            tracks.add(holder.firstTrack);
            tracks.add(holder.secondTrack);
            tracks.add(holder.thirdTrack);

            // Caps the preview at three rows: with 2 tracks, rows one and two are filled and the
            // third stays empty; with 5 tracks, only the first 3 are shown.
            int count = item.getTracks().size() < DEFAULT_TRACK_COUNT ? item.getTracks().size() : DEFAULT_TRACK_COUNT;
            for (int i = 0; i < count; i++) {
                // Each line is formatted from the hot_tracks_preview string with a 1-based number,
                // the track title and the artist name.
                tracks.get(i).setText(holder.itemView.getContext()
                        .getString(R.string.hot_tracks_preview,
                                String.valueOf(i + 1),
                                item.getTracks().get(i).getTitle().getName(),
                                item.getTracks().get(i).getArtistName().getName()));
            }
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void updateSongList(PlaylistWithTracks playlist) {
        // Lookup uses PlaylistWithTracks equality; when no item matches, the call does nothing.
        int index = items.indexOf(playlist);
        if (index != WRONG_INDEX) {
            // Only the track list is copied into the stored item, so its other fields are kept.
            items.get(index).setTracks(playlist.getTracks());
            notifyItemChanged(index);
        }
    }

    /**
     * A non-static inner class, so the click listener can reach the adapter's items and listener.
     */
    public class ItemViewHolder extends SimpleViewHolder {

        @BindView(R.id.cover)
        ImageView cover;
        @BindView(R.id.title)
        TextView hotTitle;
        @BindView(R.id.first_track)
        TextView firstTrack;
        @BindView(R.id.second_track)
        TextView secondTrack;
        @BindView(R.id.third_track)
        TextView thirdTrack;


        public ItemViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

            // The listener is set once per holder and reads the tag at click time, so it uses the
            // position from the latest bind; with no OnPlaylistClickListener set, clicks are
            // ignored.
            view.setOnClickListener((v)-> {
                if (onPlaylistClickListener != null) {
                    onPlaylistClickListener.onPlaylistClick(items.get((Integer) v.getTag()));
                }
            });
        }
    }

    public interface OnPlaylistClickListener {
        void onPlaylistClick(PlaylistWithTracks item);
    }

}
