/*
 * Shows one artist as a list cell. It names the row layout and creates its holder. On bind it
 * loads the artist image into the cover, with a placeholder, and sets the title from the artist's
 * name.
 */
package mm.com.sellel.a.screens.search.artists;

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
import mm.com.sellel.a.model.Track;

public class ArtistCell extends SimpleCell<Track.Artist, ArtistCell.ViewHolder> {
    /**
     * The placeholder fills the cover view until the artist image has loaded.
     */
    private RequestOptions options = new RequestOptions()
            .placeholder(R.drawable.ic_placeholder);

    public ArtistCell(Track.Artist artist) {
        super(artist);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.artist_item;
    }

    @Override
    protected ArtistCell.ViewHolder onCreateViewHolder(ViewGroup parent, View cellView) {
        return new ArtistCell.ViewHolder(cellView);
    }

    @Override
    protected void onBindViewHolder(ArtistCell.ViewHolder holder, int position, Context context, Object payload) {
        Track.Artist artist = getItem();
        Glide.with(holder.itemView.getContext())
                .load(getItem().getImageUrl())
                .apply(options.centerCrop())
                .into(holder.cover);
        holder.artistTitle.setText(artist.getNames().getName());
    }

    @Override
    protected long getItemId() {
        // The row id comes from the hash of the artist id, so the same artist gives the same id on
        // every bind.
        return getItem().getId().hashCode();
    }

    public static class ViewHolder extends SimpleViewHolder {

        @BindView(R.id.cover)
        ImageView cover;
        @BindView(R.id.title)
        TextView artistTitle;

        ViewHolder(View view) {
            super(view);
            // Fills cover and artistTitle from the row view as soon as the holder is built.
            ButterKnife.bind(this, view);
        }
    }
}
