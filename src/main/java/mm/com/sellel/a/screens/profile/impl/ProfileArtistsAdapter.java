/*
 * Adapter showing followed artists as rows with cover, name and follow state, and reporting row
 * clicks as artist ids to a FollowItemListener. The position stored in each row's tag on bind is
 * how the click handler finds its item.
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

public class ProfileArtistsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<FollowItem> items;
    private FollowItemListener listener;
    private RequestOptions options;

    public ProfileArtistsAdapter(List<FollowItem> items, FollowItemListener listener) {
        this.items = items;
        this.listener = listener;
        // Shared Glide options for all rows: centre-crop, with the placeholder shown while loading
        // and on error.
        options = new RequestOptions()
                .centerCrop()
                .placeholder(R.drawable.ic_placeholder)
                .error(R.drawable.ic_placeholder);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.view_profile_artist, parent, false);
        return new ProfileArtistsAdapter.ViewHolderArtists(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        FollowItem followItem = items.get(position);
        // Set on every bind because a recycled holder moves between positions, and without it the
        // click handler would report a stale item.
        holder.itemView.setTag(position);
        // The cast holds because onCreateViewHolder only ever creates ViewHolderArtists.
        ViewHolderArtists viewHolder = (ViewHolderArtists) holder;
        viewHolder.tvName.setText(followItem.getName());
        // The follow button's selected state tracks isFollowed.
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

    public class ViewHolderArtists extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_cover)
        ImageView ivCover;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.btn_follow)
        ImageView btnFollow;

        ViewHolderArtists(View root) {
            super(root);
            ButterKnife.bind(this, itemView);
            // There is one listener per holder, attached at creation. It resolves the item by tag
            // at click time and does nothing if no listener was given.
            root.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onArtist(items.get((int)v.getTag()).getId());
                }
            });
        }
    }
}
