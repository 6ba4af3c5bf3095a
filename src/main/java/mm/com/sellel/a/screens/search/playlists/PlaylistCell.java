/*
 * Renders one PlayList as a row in a SimpleRecyclerView: name, owner, follower count, cover image,
 * and either a track count or a red private marker. The cell holds the item, and onBindViewHolder
 * fills the holder's views from it. The holder keeps the count text's original colors so a reused
 * row can drop the private style again.
 */
package mm.com.sellel.a.screens.search.playlists;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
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
import mm.com.sellel.a.model.PlayList;

public class PlaylistCell extends SimpleCell<PlayList, PlaylistCell.ViewHolder> {

    /**
     * Shared by every bind of this cell, and the placeholder stays visible while Glide loads the
     * cover.
     */
    private RequestOptions options = new RequestOptions().placeholder(R.drawable.ic_placeholder);

    public PlaylistCell(PlayList item) {
        super(item);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.item_search_playlist;
    }

    @Override
    protected ViewHolder onCreateViewHolder(ViewGroup parent, View cellView) {
        return new ViewHolder(cellView);
    }

    @Override
    protected void onBindViewHolder(ViewHolder holder, int position, Context context, Object payload) {
        PlayList item = getItem();

        holder.tvName.setText(item.getName());
        holder.tvByName.setText(context.getString(R.string.by, item.getMemberName()));
        holder.tvCountFollowers.setText(context.getString(R.string.followers, item.getNumberOfSubscribers()));

        // Only the exact string "Y" counts as shared, and any other value takes the private
        // branch. Each branch resets the text color, the color filter and the icon that the other
        // branch sets, because recycled holders keep the previous row's state.
        if(item.getShared().equals("Y")){
            holder.tvCount.setTextColor(holder.defaultCountColors);
            holder.ivFollowers.clearColorFilter();
            holder.ivFollowers.setImageResource(R.drawable.ic_heart);
            holder.tvCount.setText(context.getString(R.string.tracks,item.getNumberOfItems()));
        }else {
            holder.tvCount.setTextColor(Color.RED);
            holder.tvCount.setText(holder.tvCount.getContext().getString(R.string.private_str));
            holder.ivFollowers.setImageResource(R.drawable.ic_lock);
            holder.ivFollowers.setColorFilter(Color.RED);
        }

        Glide.with(context)
                .load(item.getCoverArtURL())
                .apply(options.centerCrop())
                .into(holder.ivCover);


    }

    @Override
    protected long getItemId() {
        // The stable id is the playlist ID's hashCode, widened to long.
        return getItem().getPlaylistID().hashCode();
    }

    public static class ViewHolder extends SimpleViewHolder {
        @BindView(R.id.iv_cover) ImageView ivCover;
        @BindView(R.id.tv_name) TextView tvName;
        @BindView(R.id.tv_by_name) TextView tvByName;
        @BindView(R.id.tv_count) TextView tvCount;
        @BindView(R.id.tv_count_followers) TextView tvCountFollowers;
        @BindView(R.id.iv_followers) ImageView ivFollowers;
        private ColorStateList defaultCountColors;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Captured before any bind can turn the text red, so the shared branch can put the
            // original colors back.
            defaultCountColors = tvCount.getTextColors();
        }
    }
}
