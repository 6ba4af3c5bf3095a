/*
 * RecyclerView adapter with one row per SubMenu. Each row gets a center-cropped Glide image, the
 * item's name, and up to three preview lines built from that SubMenu's own child items. The list
 * is held by reference, not copied. A row click sends the SubMenu at the holder's current adapter
 * position to the category listener.
 */
package mm.com.sellel.a.screens.categories.hot;

import android.content.Context;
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

import java.util.ArrayList;
import java.util.List;

import mm.com.sellel.a.R;
import mm.com.sellel.a.model.Home;
import mm.com.sellel.a.screens.categories.common.OnCategoryClickListener;

public class HotAdapter extends RecyclerView.Adapter<HotAdapter.HotViewHolder> {

    /**
     * Upper bound on the preview lines filled per row, since the holder has exactly three track
     * TextViews.
     */
    private static final int MIN_COUNT_TRACKS_PREVIEW = 3;

    private List<Home.SubMenu> items;
    private OnCategoryClickListener onClickListener;
    /**
     * Built once in the constructor and applied to every row's Glide request.
     */
    private RequestOptions options;

    public HotAdapter(List<Home.SubMenu> items, OnCategoryClickListener onClickListener) {
        this.items = items;
        this.onClickListener = onClickListener;
        this.options = new RequestOptions();
    }

    @NonNull
    @Override
    public HotViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself.
        View view = LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.playlist_item, parent, false);

        return new HotViewHolder(view, onClickListener);
    }

    @Override
    public void onBindViewHolder(@NonNull HotViewHolder holder, int position) {
        Glide.with(holder.itemView.getContext())
                .load(items.get(position).getBackgroundImage())
                .apply(options.centerCrop())
                .into(holder.cover);
        holder.hotTitle.setText(items.get(position).getNames().getName());

        setTracksPreview(items.get(position), holder.itemView.getContext(), holder);
    }

    /**
     * Each filled line uses the hot_tracks_preview format with the zero-based index i as a string,
     * the child's name and its artist names, so the first line gets "0".
     */
    private void setTracksPreview(Home.SubMenu subMenu, Context context, HotViewHolder holder) {
        List<TextView> tvsTracks = new ArrayList<>();
        tvsTracks.add(holder.firstTrack);
        tvsTracks.add(holder.secondTrack);
        tvsTracks.add(holder.thirdTrack);
        // Capped at the preview limit: 5 items fill 3 lines, 2 items fill 2, and an empty list
        // fills none. Lines beyond the count are cleared.
        int minTracks = subMenu.getItems().size() < MIN_COUNT_TRACKS_PREVIEW ? subMenu.getItems().size() : MIN_COUNT_TRACKS_PREVIEW;
        for (int i = 0; i < minTracks; i++) {
            tvsTracks.get(i).setText(context.getString(R.string.hot_tracks_preview, String.valueOf(i), subMenu.getItems().get(i).getNames().getName(), subMenu.getItems().get(i).getData().getArtistNames()));
        }
        // Needed because holders are recycled: without it, a row with fewer items would keep lines
        // from its previous bind.
        for (int i = minTracks; i < tvsTracks.size(); i++) {
            tvsTracks.get(i).setText("");
        }
    }


    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Non-static inner class, so the click lambda can read the adapter's items.
     */
    public class HotViewHolder extends RecyclerView.ViewHolder {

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

        public HotViewHolder(View itemView, OnCategoryClickListener listener) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The position is read at click time, so the SubMenu matches the row's current place
            // even if rows moved after binding.
            itemView.setOnClickListener(v -> listener.onCategoryClick(items.get(getAdapterPosition())));

        }
    }
}
