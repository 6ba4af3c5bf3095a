/*
 * RecyclerView adapter for the More rows. Each row shows an item's label and icon. A tap looks up
 * the item at the holder's current position and passes its activity class and bundle to the
 * listener. The list and listener are fixed at construction.
 */
package mm.com.sellel.a.screens.more.common;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import mm.com.sellel.a.R;

public class MoreItemsAdapter extends RecyclerView.Adapter<MoreItemsAdapter.MoreItemsViewHolder> {

    private List<MoreItem> itemsList;
    private MoreItemClickListener onClickListener;

    public MoreItemsAdapter(List<MoreItem> itemsList, MoreItemClickListener onClickListener) {
        this.itemsList = itemsList;
        this.onClickListener = onClickListener;
    }

    @Override
    public MoreItemsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View rootView = LayoutInflater.from(parent.getContext()).inflate(R.layout.more_item, parent, false);
        // The listener is handed to each holder, which sets one click handler per row view for the
        // holder's whole life.
        return new MoreItemsViewHolder(rootView, onClickListener);
    }

    @Override
    public void onBindViewHolder(MoreItemsViewHolder holder, int position) {
        // Both values are resource ids, so setText and setImageResource resolve them from
        // resources.
        holder.moreText.setText(itemsList.get(position).getFragmentNameResource());
        holder.moreIcon.setImageResource(itemsList.get(position).getIconResource());
    }

    @Override
    public int getItemCount() {
        return itemsList.size();
    }

    /**
     * Not static, because the click lambda reads the adapter's itemsList.
     */
    public class MoreItemsViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.more_text)
        TextView moreText;

        @BindView(R.id.more_icon)
        ImageView moreIcon;

        public MoreItemsViewHolder(View itemView, MoreItemClickListener onClickListener) {
            super(itemView);

            ButterKnife.bind(this, itemView);

            // getAdapterPosition is read on each click, so a recycled holder reports the item it
            // currently shows, not the one it was created for.
            itemView.setOnClickListener((v) -> onClickListener.onItemClick(itemsList.get(getAdapterPosition()).getActivityClass(), itemsList.get(getAdapterPosition()).getBundle()));
        }
    }
}
