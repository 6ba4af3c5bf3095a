/*
 * RecyclerView adapter that shows one row per VideoItem, with a poster loaded through Glide and
 * the item's localized name as the title. It reports row taps back to an OnVideoClickListener. The
 * list passed in is used as is, so later changes to it show only after the adapter is notified.
 */
package mm.com.sellel.a.screens.video;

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

import java.util.ArrayList;
import java.util.List;

import mm.com.sellel.a.R;
import mm.com.sellel.a.model.VideoItem;

public class VideosAdapter extends RecyclerView.Adapter<VideosAdapter.ViewHolderVideo> {
    /**
     * The constructor replaces this, so the empty default list is held only until construction
     * finishes.
     */
    private List<VideoItem> videos = new ArrayList<>();

    /**
     * Shared by all rows: the image is cropped to fill the poster view, and the same placeholder
     * drawable shows while loading and on a failed load.
     */
    private RequestOptions options = new RequestOptions()
            .centerCrop()
            .placeholder(R.drawable.ic_placeholder)
            .error(R.drawable.ic_placeholder);

    private OnVideoClickListener onVideoClickListener;

    public VideosAdapter(List<VideoItem> videos, OnVideoClickListener onVideoClickListener) {
        this.videos = videos;
        this.onVideoClickListener = onVideoClickListener;
    }

    @Override
    public ViewHolderVideo onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view itself.
        return new ViewHolderVideo(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_video, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolderVideo holder, int position) {
        VideoItem item = videos.get(position);
        // Glide is tied to the row's view, so the request follows that view's lifecycle. Loading
        // into the holder's ImageView replaces any earlier request on a recycled row.
        Glide.with(holder.itemView).load(item.getImage()).apply(options).into(holder.ivPoster);
        holder.tvTitle.setText(item.getNames().getLocaleName());
    }

    @Override
    public int getItemCount() {
        return videos.size();
    }

    class ViewHolderVideo extends RecyclerView.ViewHolder {
        @BindView(R.id.ivPoster)
        ImageView ivPoster;
        @BindView(R.id.tvTitle)
        TextView tvTitle;

        public ViewHolderVideo(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The listener is set once per holder and reads the holder's current adapter position
            // at click time, so a recycled holder reports the item it now shows.
            itemView.setOnClickListener(v -> {
                // The null check lets the adapter work without a listener.
                if (onVideoClickListener != null) {
                    onVideoClickListener.onVideoClick(videos.get(getAdapterPosition()));
                }
            });
        }
    }

    public interface OnVideoClickListener {
        void onVideoClick(VideoItem video);
    }
}
