/*
 * Shows albums as rows with cover, title, artist and track count, and passes the id of a tapped
 * album to an AlbumListener. onBindViewHolder fills each row and stores its position in the view's
 * tag. The click handler set up in ViewHolderAlbum reads that tag back to find the album in the
 * shared items list.
 */
package mm.com.sellel.a.common.adapters;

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
import mm.com.sellel.a.model.Album;

public class AlbumAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<Album> items;
    private AlbumListener listener;
    private RequestOptions options;

    public AlbumAdapter(List<Album> items, AlbumListener listener) {
        this.items = items;
        this.listener = listener;
        // The image options are built once here and applied to every cover load: they crop to fill
        // and show the placeholder both while loading and on error.
        this.options = new RequestOptions();
        options.centerCrop();
        options.placeholder(R.drawable.ic_placeholder);
        options.error(R.drawable.ic_placeholder);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolderAlbum(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_album_linear, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        Album album = items.get(position);

        // The click handler looks the album up through this tag, so it must be set on every bind.
        holder.itemView.setTag(position);

        ViewHolderAlbum albumHolder = (ViewHolderAlbum) holder;
        albumHolder.tvName.setText(album.getTitle().getName());
        albumHolder.tvArtist.setText(album.getArtistName().getName());
        // The album's track count is formatted into the tracks string resource.
        albumHolder.tvCount.setText(holder.itemView.getContext().getString(R.string.tracks, album.getTracks()));

        Glide.with(holder.itemView.getContext())
                .load(album.getImageUrl())
                .apply(options)
                .into(albumHolder.ivCover);


    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * This class is non-static so its click handler can reach the adapter's items and listener.
     */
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

            itemView.setOnClickListener(view -> {
                // With no listener, taps do nothing.
                if (listener != null) {
                    listener.onAlbum(items.get((Integer) view.getTag()).getId());
                }
            });


        }
    }

    public interface AlbumListener {
        void onAlbum(String albumId);
    }
}
