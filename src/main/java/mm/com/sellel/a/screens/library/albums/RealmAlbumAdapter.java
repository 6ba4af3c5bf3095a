/*
 * Shows Realm albums in a RecyclerView. Each row gets the title, artist name, a formatted track
 * count and a cover image loaded by Glide, and tapping a row sends the album's id and title to a
 * Listener. The collection goes to RealmRecyclerViewAdapter with auto-update on, so the list
 * follows changes in the Realm results. The click listener is set once per holder and finds the
 * album when the row is tapped.
 */
package mm.com.sellel.a.screens.library.albums;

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
import mm.com.sellel.a.model.realm.RealmAlbum;

public class RealmAlbumAdapter
        extends RealmRecyclerViewAdapter<RealmAlbum, RealmAlbumAdapter.ViewHolderAlbum> {

    private RequestOptions options;
    private Listener listener;

    public RealmAlbumAdapter(OrderedRealmCollection<RealmAlbum> data, Listener listener) {
        super(data, true);
        // These options are shared by every row: the image is center-cropped, and the placeholder
        // shows while loading and after an error.
        options = new RequestOptions();
        options.centerCrop();
        options.placeholder(R.drawable.ic_placeholder);
        options.error(R.drawable.ic_placeholder);
        this.listener = listener;
    }

    @Override
    public ViewHolderAlbum onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated against the parent so it gets its layout params, but it is not
        // attached; RecyclerView adds it itself.
        return new ViewHolderAlbum(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_album_linear, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolderAlbum holder, int position) {
        RealmAlbum album = getItem(position);
        // The bound position is stored as the tag; the click listener reads the holder's
        // current adapter position instead.
        holder.itemView.setTag(position);
        holder.tvName.setText(album.getTitle());
        holder.tvArtist.setText(album.getArtistName());
        // The album's track count is passed as the format argument of R.string.tracks.
        holder.tvCount.setText(holder.itemView.getContext().getString(R.string.tracks, album.getTracks()));
        Glide.with(holder.itemView.getContext())
                .load(album.getImageUrl())
                .apply(options.centerCrop())
                .into(holder.ivCover);
    }

    /**
     * Receives the id and title of the tapped album.
     */
    public interface Listener {
        void onAlbum(String id, String title);
    }

    public class ViewHolderAlbum extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_cover)
        ImageView ivCover;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_artist)
        TextView tvArtist;
        @BindView(R.id.tv_count)
        TextView tvCount;

        ViewHolderAlbum(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Attached once per holder; the item itself is resolved at click time from the adapter position.
            itemView.setOnClickListener(v -> {
                // With no listener, taps are ignored.
                if (listener != null) {
                    int position = getAdapterPosition();
                    // NO_POSITION means the holder is not currently bound to a position; the null
                    // check below also covers getItem returning null.
                    RealmAlbum album = position == RecyclerView.NO_POSITION ? null : getItem(position);
                    if (album != null) {
                        listener.onAlbum(album.getId(), album.getTitle());
                    }
                }
            });
        }
    }
}
