/*
 * Renders one Album as a cell for the com.jaychang.srv recycler view. It names the album_item
 * layout and builds a holder whose views ButterKnife binds. On bind it fills title, artist and a
 * formatted track count from the wrapped item, and loads the cover with Glide.
 */
package mm.com.sellel.a.screens.search.album;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.jaychang.srv.SimpleCell;
import com.jaychang.srv.SimpleViewHolder;

import mm.com.sellel.a.R;
import mm.com.sellel.a.model.Album;

public class AlbumCell extends SimpleCell<Album, AlbumCell.ViewHolder> {
    private RequestOptions options = new RequestOptions()
            .placeholder(R.drawable.ic_placeholder);

    public AlbumCell(Album item) {
        super(item);
    }

    @Override
    protected long getItemId() {
        // The stable id comes from the album id's hashCode, so two ids that hash alike give the
        // same row id, and a null id throws.
        return getItem().getId().hashCode();
    }

    @Override
    protected ViewHolder onCreateViewHolder(ViewGroup parent, View cellView) {
        return new ViewHolder(cellView);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.album_item;
    }

    @Override
    protected void onBindViewHolder(ViewHolder holder, int position, Context context, Object payload) {
        Album item = getItem();
        holder.title.setText(item.getTitle().getName());
        holder.artist.setText(item.getArtistName().getName());
        // The track count is turned into a string and placed into the search_albums_track_count
        // format resource.
        holder.tracks.setText(holder.itemView.getContext().getString(R.string.search_albums_track_count, String.valueOf(item.getTracks())));
        Glide.with(holder.itemView.getContext())
                .load(item.getImageUrl())
                .apply(options.centerCrop())
                .into(holder.cover);
    }

    public static class ViewHolder extends SimpleViewHolder {
        @BindView(R.id.cover)
        ImageView cover;
        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.artist)
        TextView artist;
        @BindView(R.id.tracks)
        TextView tracks;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
