/*
 * Adapter showing followed albums with cover, name, first artist, track count and follow state,
 * and reporting row clicks as album ids to a FollowItemListener. Each bind stores the row's
 * position in its tag, and the holder's click handler reads that tag back to find the item.
 */
package mm.com.sellel.a.screens.profile.impl;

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
import mm.com.sellel.a.model.FollowItem;

public class ProfileAlbumsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<FollowItem> items;
    private FollowItemListener listener;
    private RequestOptions options;

    public ProfileAlbumsAdapter(List<FollowItem> items, FollowItemListener listener) {
        this.items = items;
        this.listener = listener;
        // One set of Glide options is built per adapter and reused for every row. Images are
        // centre-cropped, and the placeholder shows both while loading and on failure.
        options = new RequestOptions()
                .centerCrop()
                .placeholder(R.drawable.ic_placeholder)
                .error(R.drawable.ic_placeholder);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.view_profile_album, parent, false);
        return new ProfileAlbumsAdapter.ViewHolderAlbum(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        FollowItem followItem = items.get(position);
        // The click listener set up in ViewHolderAlbum reads this tag. It is refreshed on every
        // bind because holders are recycled across positions.
        holder.itemView.setTag(position);

        ProfileAlbumsAdapter.ViewHolderAlbum viewHolder = (ProfileAlbumsAdapter.ViewHolderAlbum) holder;
        viewHolder.tvName.setText(followItem.getName());
        // Requires data with at least one artist, and only the first artist's name is shown.
        viewHolder.tvArtist.setText(followItem.getData().getArtists().get(0).getNames().getName());
        viewHolder.tvCount.setText(holder.itemView.getContext().getString(R.string.tracks, followItem.getData().getTotalTrack()));
        viewHolder.btnFollow.setSelected(followItem.isFollowed());

        Glide.with(holder.itemView.getContext())
                .load(followItem.getImage())
                .apply(options)
                .into(viewHolder.ivCover);
    }

    @Override
    public int getItemCount() {
        return items.size();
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
        @BindView(R.id.btn_follow)
        ImageView btnFollow;

        ViewHolderAlbum(View root) {
            super(root);
            ButterKnife.bind(this, itemView);
            // The listener is attached once per holder rather than once per bind, so it looks up
            // the item through the tag instead of capturing it. With a null listener, clicks do
            // nothing.
            root.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onAlbum(items.get((int)v.getTag()).getId());
                }
            });
        }
    }
}
