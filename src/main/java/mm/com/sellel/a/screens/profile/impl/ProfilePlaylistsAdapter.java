/*
 * Lists followed playlists as rows that show a cover image, name, owner, track count, follower
 * count and follow state. The adapter keeps the list it was given without copying it, so the item
 * count and row contents follow that list. onBindViewHolder stores each row's position in its view
 * tag. A tap on the row reads the tag back, looks up that item and passes its ID to the listener's
 * onPlaylist.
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

public class ProfilePlaylistsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
  private List<FollowItem> items;
  private FollowItemListener listener;
  private RequestOptions options;

  public ProfilePlaylistsAdapter(List<FollowItem> items, FollowItemListener listener) {
    this.items = items;
    this.listener = listener;
    // One shared Glide option set: covers are center-cropped, and the placeholder is shown both
    // while loading and when loading fails.
    options =
      new RequestOptions().centerCrop().placeholder(R.drawable.ic_placeholder).error(R.drawable.ic_placeholder);
  }

  @NonNull @Override
  public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    // attachToRoot is false because RecyclerView adds the row to the parent itself.
    return new ViewHolderPlaylist(LayoutInflater.from(parent.getContext())
      .inflate(R.layout.view_profile_playlist, parent, false));
  }

  @Override public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
    FollowItem item = items.get(position);
    // The position is read back by the click listener
    holder.itemView.setTag(position);
    // This cast holds because onCreateViewHolder only ever creates ViewHolderPlaylist.
    ViewHolderPlaylist viewHolderPlaylist = (ViewHolderPlaylist)holder;
    viewHolderPlaylist.tvName.setText(item.getName());
    // The owner name, track count and follower count go through formatted string resources; the
    // owner comes from the item's nested data member.
    viewHolderPlaylist.tvArtist.setText(holder.itemView.getContext().getString(R.string.by,
      item.getData().getMember().getName()));
    viewHolderPlaylist.tvCount.setText(holder.itemView.getContext().getString(R.string.tracks,
      item.getData().getTotalTrack()));
    viewHolderPlaylist.tvFollowersCount.setText(holder.itemView.getContext()
      .getString(R.string.followers, item.getData().getNumberOfFollowers()));
    // The selected state shows whether the playlist is followed; no click handler is attached to
    // the button here.
    viewHolderPlaylist.btnFollow.setSelected(item.isFollowed());
    // The request is tied to the row's context, and the image goes into the cover view with the
    // shared options.
    Glide.with(holder.itemView.getContext()).load(item.getBackgroundImage()).apply(options).into(viewHolderPlaylist.ivCover);
  }

  @Override public int getItemCount() {
    return items.size();
  }

  public class ViewHolderPlaylist extends RecyclerView.ViewHolder {
    @BindView(R.id.iv_cover) ImageView ivCover;
    @BindView(R.id.tv_name) TextView tvName;
    @BindView(R.id.tv_artist) TextView tvArtist;
    @BindView(R.id.tv_count) TextView tvCount;
    @BindView(R.id.tv_followers_count) TextView tvFollowersCount;
    @BindView(R.id.btn_follow) ImageView btnFollow;

    ViewHolderPlaylist(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);

      // The listener is set once per holder, not on each bind, so it looks up the item from the
      // current tag. For example, a holder last bound at position 3 reports the ID of
      // items.get(3). A null listener makes taps do nothing.
      itemView.setOnClickListener(v -> {
        if (listener != null) {
          listener.onPlaylist(items.get((int)v.getTag()).getId());
        }
      });
    }
  }
}
