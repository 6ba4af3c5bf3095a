/*
 * Shows recently played albums and playlists from a live Realm collection in a RecyclerView, with
 * one row layout per content type. Each item's type string picks a ContentType, and that
 * constant's ordinal serves as the view type, so getItemViewType, onCreateViewHolder and
 * onBindViewHolder must agree on the mapping. Holders fill in the text and load covers with Glide.
 * Their click handlers pass album or playlist ids to the listener, or send an error message when
 * offline mode blocks the item.
 */
package mm.com.sellel.a.screens.library.recently_played;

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

import java.util.Locale;

import io.realm.OrderedRealmCollection;
import io.realm.RealmRecyclerViewAdapter;

import mm.com.sellel.a.R;
import mm.com.sellel.a.model.realm.RealmRecentlyPlayed;
import mm.com.sellel.a.screens.home.ContentType;
import mm.com.sellel.a.screens.more.preferences.PreferencesController;

public class RecentlyPlayedAdapter extends RealmRecyclerViewAdapter<RealmRecentlyPlayed, RecyclerView.ViewHolder>
{
    /**
     * Shared Glide options, set up once in the constructor and applied to every cover load:
     * center-cropped, with the placeholder shown both while loading and on failure.
     */
    private RequestOptions options = new RequestOptions();
    private RecentlyPlayedListener listener;

    /**
     * Callbacks for row taps; showError receives a message that is already localised.
     */
    public interface RecentlyPlayedListener
    {
        void onAlbum(String albumId);

        void onPlaylist(String playlistId, boolean isLocal);

        void showError(String string);
    }

    public RecentlyPlayedAdapter(OrderedRealmCollection<RealmRecentlyPlayed> data, RecentlyPlayedListener listener)
    {
        // true turns on auto-updates, so the list follows changes to the Realm results.
        super(data, true);
        options.centerCrop();
        options.placeholder(R.drawable.ic_placeholder);
        options.error(R.drawable.ic_placeholder);

        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        // The view type is an ordinal from getItemViewType, turned back into its ContentType here.
        switch (ContentType.values()[viewType])
        {
            case ALBUM:
                return new ViewHolderAlbum(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_album_linear, parent, false));
            case PLAYLIST:
                return new ViewHolderPlaylist(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_playlist, parent, false));
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
    {
        final RealmRecentlyPlayed item = getItem(position);
        switch (ContentType.values()[holder.getItemViewType()])
        {
            case ALBUM:
                // The album id is stored on the row, and the album click handler reads it back.
                holder.itemView.setTag(item.getId());
                ViewHolderAlbum viewHolderAlbum = (ViewHolderAlbum) holder;
                viewHolderAlbum.tvName.setText(item.getTitle().getName());
                viewHolderAlbum.tvArtist.setText(item.getSubtitle().getName());
                viewHolderAlbum.tvCount.setText(holder.itemView.getContext().getString(R.string.tracks, item.getTotalTrack()));

                Glide.with(holder.itemView.getContext()).load(item.getImageUrl()).apply(options).into(viewHolderAlbum.ivCover);
                break;
            case PLAYLIST:
                holder.itemView.setTag(position);
                ViewHolderPlaylist viewHolderPlaylist = (ViewHolderPlaylist) holder;

                viewHolderPlaylist.tvName.setText(item.getTitle().getName());
                viewHolderPlaylist.tvEntry.setText(holder.itemView.getContext().getString(R.string.by, item.getSubtitle().getName()));
                // Visibility is set in both cases so a recycled holder never keeps its previous
                // row's state; local playlists hide the "by" line.
                viewHolderPlaylist.tvEntry.setVisibility(item.isLocal() ? View.GONE : View.VISIBLE);
                viewHolderPlaylist.tvEntry2.setText(holder.itemView.getContext().getString(R.string.tracks, item.getTotalTrack()));
                // Local playlists show a heart icon and a followers count; other rows get resource
                // 0 and an empty string, which clears whatever a reused row showed.
                viewHolderPlaylist.ivFollowers.setImageResource(item.isLocal() ? R.drawable.ic_heart : 0);
                viewHolderPlaylist.tvEntry3.setText(item.isLocal() ? holder.itemView.getContext().getString(R.string.followers, item.getNumberOfSubscribers()) : "");

                Glide.with(holder.itemView.getContext()).load(item.getImageUrl()).apply(options).into(viewHolderPlaylist.ivCover);
                break;
        }
    }

    @Override
    public int getItemViewType(int position)
    {
        // Example: a type of "album" becomes "ALBUM" and yields ALBUM's ordinal. Locale.ROOT keeps
        // the upper-casing independent of the device language. A type that names no ContentType
        // makes valueOf throw IllegalArgumentException.
        return ContentType.valueOf(getItem(position).getType().toUpperCase(Locale.ROOT)).ordinal();
    }

    public class ViewHolderPlaylist extends RecyclerView.ViewHolder
    {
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

        ViewHolderPlaylist(View view)
        {
            super(view);
            ButterKnife.bind(this, view);
            view.setOnClickListener(view1 ->
            {
                if (listener != null)
                {
                    // The current adapter position is read here, since rows can shift after binding.
                    int position = getAdapterPosition();
                    if (position == RecyclerView.NO_POSITION)
                        return;
                    RealmRecentlyPlayed item = getItem(position);
                    // Playlists open when offline mode is off, or when the playlist is local;
                    // otherwise the listener gets the online-only message.
                    if (!PreferencesController.getInstance().isOfflineMode() || (item.isLocal() && PreferencesController.getInstance().isOfflineMode()))
                        listener.onPlaylist(item.getId(), item.isLocal());
                    else
                        listener.showError(view.getContext().getString(R.string.only_available_online));
                }
            });
        }
    }

    public class ViewHolderAlbum extends RecyclerView.ViewHolder
    {
        @BindView(R.id.iv_cover)
        ImageView ivCover;
        @BindView(R.id.tv_name)
        TextView  tvName;
        @BindView(R.id.tv_artist)
        TextView  tvArtist;
        @BindView(R.id.tv_count)
        TextView  tvCount;

        ViewHolderAlbum(View view)
        {
            super(view);
            ButterKnife.bind(this, view);
            view.setOnClickListener(view1 ->
            {
                // Albums open only when offline mode is off; the id comes from the tag set in
                // onBindViewHolder.
                if (listener != null)
                    if (!PreferencesController.getInstance().isOfflineMode())
                        listener.onAlbum(view1.getTag().toString());
                    else
                        listener.showError(view.getContext().getString(R.string.only_available_online));
            });
        }
    }
}
