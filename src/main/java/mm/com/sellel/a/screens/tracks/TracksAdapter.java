/*
 * RecyclerView adapter for a raw list that mixes Home.Item and Track entries with Loading markers
 * appended while more data is fetched. A Loading entry gets the spinner layout, and any other
 * entry gets the grid or linear row chosen by the current ListMode. Binding stores the row's
 * position and the track id in view tags, and click handlers set up once per holder read them back
 * to report taps to the Category.TrackListener. A non-zero showedItemsCount caps how many entries
 * are shown.
 */
package mm.com.sellel.a.screens.tracks;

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
import mm.com.sellel.a.common.utils.ListMode;
import mm.com.sellel.a.model.Home;
import mm.com.sellel.a.model.Loading;
import mm.com.sellel.a.model.Track;
import mm.com.sellel.a.ui.view.Category;
import mm.com.sellel.a.ui.view.StatusIndicator;

public class TracksAdapter extends RecyclerView.Adapter<TracksAdapter.ViewHolder> {

    /**
     * View type codes. LOADING takes precedence over the list mode in getItemViewType.
     */
    private static final int GRID = 0;
    private static final int LINEAR = 1;
    private static final int LOADING = 2;

    /**
     * Zero means no cap. Only the four-argument constructor sets it.
     */
    private int showedItemsCount;
    /**
     * The constructors copy the caller's entries into this list rather than keeping the caller's
     * list.
     */
    private List items = new ArrayList();
    /**
     * Shared Glide options that show the placeholder drawable while loading and on error.
     */
    private RequestOptions options;

    private Category.TrackListener onTrackClickListener;
    private ListMode listMode;

    public TracksAdapter(int showedItemsCount, List items, Category.TrackListener onTrackClickListener, ListMode mode) {
        this.showedItemsCount = showedItemsCount;
        init(items, onTrackClickListener, mode);
    }

    /**
     * showedItemsCount stays zero here, so every entry is shown.
     */
    public TracksAdapter(List items, Category.TrackListener onTrackClickListener, ListMode mode) {
        init(items, onTrackClickListener, mode);
    }

    private void init(List items, Category.TrackListener onTrackClickListener, ListMode mode) {
        this.items.addAll(items);
        this.onTrackClickListener = onTrackClickListener;
        this.listMode = mode;

        options = new RequestOptions();
        options.placeholder(R.drawable.ic_placeholder);
        options.error(R.drawable.ic_placeholder);
    }

    /**
     * Appends one marker at the end. Calling this twice adds two markers, and hideLoading removes
     * both.
     */
    public void showLoading() {
        items.add(new Loading());
        notifyItemInserted(items.size() - 1);
    }

    /**
     * Removes every Loading marker wherever it sits and notifies each removal on its own.
     */
    public void hideLoading() {
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i) instanceof Loading) {
                int index = items.indexOf(items.get(i));
                items.remove(index);
                notifyItemRemoved(index);
                // the next element has shifted into this slot
                i--;
            }
        }
    }

    public void addItems(List items) {
        // start is read before addAll so the inserted range begins at the old size.
        int start = this.items.size();
        this.items.addAll(items);
        notifyItemRangeInserted(start, items.size());
    }

    /**
     * Appends only the tail of the given list past the current size. For example, with 10 shown
     * and 25 given, indices 10 to 24 are added, which is 15 items.
     */
    public void showItems(List items) {
        int start = this.items.size();
        // The given list must be at least as long as the current one or subList throws. With equal
        // sizes nothing is added and an empty range is notified.
        this.items.addAll(this.items.size(), items.subList(this.items.size(), items.size()));
        notifyItemRangeInserted(start, this.items.size() - start);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewHolder viewHolder;
        switch (viewType) {
            case GRID:
                viewHolder = new ViewHolderTrack(LayoutInflater.from(parent.getContext()).inflate(R.layout.track_grid_item, parent, false));
                break;
            case LINEAR:
                viewHolder = new ViewHolderTrack(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_track_linear, parent, false));
                break;
            default:
                // The only other type returned is LOADING, which gets the loading layout.
                viewHolder = new ViewHolderLoading(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_loading, parent, false));
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(TracksAdapter.ViewHolder holder, final int position) {
        // Two separate checks: only Home.Item and Track entries are bound, and Loading entries
        // leave the holder as inflated.
        if (items.get(position) instanceof Home.Item) {
            ViewHolderTrack track = (ViewHolderTrack) holder;
            Home.Item item = (Home.Item) items.get(position);

            // The ViewHolderTrack click handlers read these tags, so they must be set on every
            // bind of a reused holder.
            track.itemView.setTag(position);
            track.ivAdd.setTag(item.getId());
            track.ivMore.setTag(position);

            track.tvName.setText(item.getNames().getName());
            track.tvArtist.setText(item.getData().getArtistNames());
            track.tvAlbum.setText(item.getData().getAlbum().getNames().getName());

            track.indicator.setStatus(item.getTrackStatus());

            Glide.with(holder.itemView.getContext()).load(item.getImage() ).apply(options.centerCrop()).into(track.ivCover);
        }
        if (items.get(position) instanceof Track) {
            Track track = (Track) items.get(position);
            ViewHolderTrack holderTrack = (ViewHolderTrack)holder;

            holderTrack.itemView.setTag(position);
            holderTrack.ivAdd.setTag(track.getId());
            holderTrack.ivMore.setTag(position);

            holderTrack.tvName.setText(track.getTitle().getName());
            holderTrack.tvArtist.setText(track.getArtistName().getName());
            holderTrack.tvAlbum.setText(track.getAlbum().getNames().getName());

            holderTrack.indicator.setStatus(track.getTrackStatus());

            Glide.with(holder.itemView.getContext()).load(track.getImageUrl() ).apply(options.centerCrop()).into(holderTrack.ivCover);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Checked first, so a marker keeps its spinner in either list mode.
        if (items.get(position) instanceof Loading)
            return LOADING;

        if (listMode.equals(ListMode.Grid)) {
            return GRID;
        } else {
            return LINEAR;
        }
    }

    @Override
    public int getItemCount() {
        if (showedItemsCount != 0) {
            // For example, a cap of 4 with 10 entries shows 4 rows, and with 2 entries it shows 2.
            return Math.min(showedItemsCount, items.size() );
        } else {
            return items.size();
        }
    }

    /**
     * Common base so onCreateViewHolder can return either holder type.
     */
    public abstract class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Listeners are attached once per holder and read the tags at tap time, so they follow
     * whatever the last bind stored.
     */
    public class ViewHolderTrack extends ViewHolder {
        @BindView(R.id.iv_cover) ImageView ivCover;
        @BindView(R.id.tv_name) TextView tvName;
        @BindView(R.id.tv_artist) TextView tvArtist;
        @BindView(R.id.tv_album) TextView tvAlbum;
        @BindView(R.id.view_indicator) StatusIndicator indicator;
        @BindView(R.id.iv_add) View ivAdd;
        @BindView(R.id.iv_more) View ivMore;

        ViewHolderTrack(View view) {
            super(view);
            ButterKnife.bind(this, view);

            view.setOnClickListener(view1 -> {
                if (onTrackClickListener != null) {
                    // The full list, Loading markers included, is passed along with the tapped
                    // position.
                    onTrackClickListener.onTrack(items, (int) view1.getTag());
                }
            });

            ivAdd.setOnClickListener(view2 -> {
                if (onTrackClickListener != null) {
                    // The add button's tag holds the item id, which is passed on as a string.
                    onTrackClickListener.addToPlaylist(view2.getTag().toString());
                }
            });

            ivMore.setOnClickListener(view3 -> {
                if (onTrackClickListener != null) {
                    // Looks up the entry in the full list at the position stored by the last bind.
                    onTrackClickListener.onActionList(items.get((int) view3.getTag()));
                }
            });
        }
    }

    public class ViewHolderLoading extends ViewHolder {
        public ViewHolderLoading(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Changes the type that getItemViewType returns but does not notify the adapter.
     */
    public void setListMode(ListMode listMode) {
        this.listMode = listMode;
    }
}
