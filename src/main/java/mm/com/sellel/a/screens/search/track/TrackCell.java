/*
 * Shows one search-result Track as a row in a SimpleRecyclerView. SimpleCell asks this class for
 * the layout and a ViewHolder, then onBindViewHolder fills the holder's views from the cell's
 * track and loads the cover with Glide. Clicks on the row, the add icon and the more icon are
 * wired once per holder and forwarded to the TrackListener given to the cell.
 */
package mm.com.sellel.a.screens.search.track;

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
import mm.com.sellel.a.screens.search.TrackListener;
import mm.com.sellel.a.ui.view.StatusIndicator;

public class TrackCell extends SimpleCell<Track, TrackCell.ViewHolder> {

    private TrackListener trackListener;

    /**
     * The placeholder drawable is shown in ivCover until the cover image arrives.
     */
    private RequestOptions options = new RequestOptions()
            .placeholder(R.drawable.ic_placeholder);

    public TrackCell(Track track, TrackListener trackListener) {
        super(track);
        this.trackListener = trackListener;
    }

    @Override
    protected ViewHolder onCreateViewHolder(ViewGroup parent, View cellView) {
        return new ViewHolder(cellView);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.item_track_linear;
    }

    @Override
    protected void onBindViewHolder(ViewHolder holder, int position, Context context, Object payload) {
        Track track = getItem();
        // Holders are reused across cells, so the click handlers cannot capture a track when they
        // are created; they read this field, which each bind overwrites.
        holder.boundTrack = track;
        // The row position travels in the view tag, so the more-icon handler can pass it to
        // onActionList.
        holder.ivMore.setTag(position);
        holder.tvName.setText(track.getTitle().getName());
        holder.tvArtist.setText(track.getArtistName().getName());
        holder.tvAlbum.setText(track.getAlbum().getNames().getName());
        holder.indicator.setStatus(track.getTrackStatus());
        Glide.with(holder.itemView.getContext())
                .load(track.getImageUrl())
                .apply(options.centerCrop())
                .into(holder.ivCover);
    }

    @Override
    protected long getItemId() {
        // The item id is the hash of the track's id, so tracks with equal ids get equal item ids.
        return getItem().getId().hashCode();
    }

    public class ViewHolder extends SimpleViewHolder {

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

        Track boundTrack;

        ViewHolder(View convertView) {
            super(convertView);
            ButterKnife.bind(this, convertView);
            // Each handler reports the track last bound to this holder and does nothing
            // while trackListener is null.
            convertView.setOnClickListener((v) -> {
                if (trackListener != null) {
                    trackListener.onTrack(boundTrack);
                }
            });
            ivAdd.setOnClickListener((v) -> {
                if (trackListener != null) {
                    trackListener.addToPlaylist(boundTrack);
                }
            });
            ivMore.setOnClickListener((v) -> {
                if (trackListener != null) {
                    // onBindViewHolder stores an Integer in this tag, so the unboxing cast holds
                    // once the cell has been bound.
                    trackListener.onActionList((Integer) v.getTag());
                }
            });
        }

    }
}
