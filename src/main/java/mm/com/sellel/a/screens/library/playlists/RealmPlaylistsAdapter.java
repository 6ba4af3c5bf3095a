/*
 * RecyclerView adapter over a Realm playlist collection. It inflates item_playlist rows and fills
 * each one from a RealmPlaylist. A shared value of "Y" gives a white heart and a follower count;
 * any other value gives a red lock and the private label. Covers load through Glide with one
 * shared set of options. Row clicks look up the current item and pass it to the Listener.
 */
package mm.com.sellel.a.screens.library.playlists;

import android.graphics.Color;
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

import io.realm.OrderedRealmCollection;
import io.realm.RealmRecyclerViewAdapter;

import mm.com.sellel.a.R;
import mm.com.sellel.a.model.realm.RealmPlaylist;

public class RealmPlaylistsAdapter extends RealmRecyclerViewAdapter<RealmPlaylist, RealmPlaylistsAdapter.ViewHolderPlaylist> {

    private Listener listener;
    /**
     * One options object serves all rows. It is configured once in the constructor and applied on
     * every bind.
     */
    private RequestOptions options = new RequestOptions();

    public RealmPlaylistsAdapter(@Nullable OrderedRealmCollection<RealmPlaylist> data, Listener listener) {
        // Passing true turns on auto-update, so the adapter reacts to changes in the Realm
        // collection without manual notify calls.
        super(data, true);
        this.options.centerCrop();
        this.options.placeholder(R.drawable.ic_placeholder);
        this.options.error(R.drawable.ic_placeholder);
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolderPlaylist onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing false lets the RecyclerView attach the row itself while the parent's layout
        // params still apply.
        return new ViewHolderPlaylist(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_playlist, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolderPlaylist holder, int position) {
        RealmPlaylist item = getItem(position);

        // The position at bind time is stored on the row as its tag.
        holder.itemView.setTag(position);

        holder.tvName.setText(item.getName());

        // The first entry line is hidden for every playlist. Only the track count and status lines
        // are shown.
        holder.tvEntry.setVisibility(View.GONE);
        // For example, a playlist with 12 tracks passes 12 into the tracks format string.
        holder.tvEntry2.setText(holder.itemView.getContext().getString(R.string.tracks, item.getTotalTrack()));

        // The match is exact, so "y" or any other value counts as private. getShared() must be
        // non-null here.
        holder.ivFollowers.setImageResource(item.getShared().equals("Y") ? R.drawable.ic_heart : R.drawable.ic_lock);
        holder.tvEntry3.setText(item.getShared().equals("Y") ? holder.itemView.getContext().getString(R.string.followers, item.getNumberOfSubscribers())
                : holder.itemView.getContext().getString(R.string.private_str));

        // The icon tint and the label color follow the same rule as the icon, white for shared and
        // red for private.
        holder.ivFollowers.setColorFilter(item.getShared().equals("Y") ? Color.WHITE : Color.RED);
        holder.tvEntry3.setTextColor(item.getShared().equals("Y") ? Color.WHITE : Color.RED);

        // The placeholder shows while the cover loads and also when loading fails, centre-cropped
        // into the cover view.
        Glide.with(holder.itemView.getContext()).load(item.getCoverArtURL()).apply(options).into(holder.ivCover);
    }

    public class ViewHolderPlaylist extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_cover)
        ImageView ivCover;
        @BindView(R.id.tv_name)
        TextView  tvName;
        @BindView(R.id.tv_entry)
        TextView  tvEntry;
        @BindView(R.id.tv_entry2)
        TextView  tvEntry2;
        @BindView(R.id.iv_followers)
        ImageView ivFollowers;
        @BindView(R.id.tv_entry3)
        TextView  tvEntry3;

        ViewHolderPlaylist(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(v -> {
                // The position is read at click time rather than captured at bind. It can be
                // NO_POSITION while the row is being removed, and then the click is ignored.
                int pos = getAdapterPosition();
                if (listener != null && pos != RecyclerView.NO_POSITION) listener.onPlaylist(getItem(pos));
            });
        }
    }

    /**
     * Callback for a tapped playlist row. It receives the item at the row's current position.
     */
    public interface Listener {
        void onPlaylist(RealmPlaylist playlist);
    }
}
