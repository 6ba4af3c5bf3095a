/*
 * Shows Home.SubMenu entries as cells, each with a background image loaded by Glide and a
 * localized name. The Category value passed in picks which item layout is inflated for every cell.
 * A tap on a cell's image reaches the OnCategoryClickListener with the SubMenu at that position.
 * The items list is kept by reference and read on every bind and count, so it must not be null.
 */
package mm.com.sellel.a.screens.categories.common;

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

import java.util.List;

import mm.com.sellel.a.R;
import mm.com.sellel.a.model.Home;

public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.CategoryViewHolder> {

    private List<Home.SubMenu> items;
    private Category category;
    private OnCategoryClickListener onClickListener;
    /**
     * Created once and shared by every bind call.
     */
    private RequestOptions options;

    public CategoryAdapter(List<Home.SubMenu> items, OnCategoryClickListener onClickListener,
                           Category category) {
        this.onClickListener = onClickListener;
        this.items = items;
        this.category = category;
        options = new RequestOptions();
    }

    @Override
    public CategoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        // Genre inflates genres_item; every other value, which is only Mood today, falls through
        // to mood_item.
        switch (category) {
            case Genre:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.genres_item, parent, false);
                break;
            default:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.mood_item, parent, false);
                break;
        }
        return new CategoryViewHolder(view, onClickListener);
    }

    @Override
    public void onBindViewHolder(CategoryViewHolder holder, int position) {
        Glide.with(holder.itemView.getContext())
                .load(items.get(position).getBackgroundImage())
                .apply(options.centerCrop())
                .into(holder.image);
        // The text is the SubMenu's locale name, read from items at each bind.
        holder.name.setText(items.get(position).getNames().getLocaleName());
    }

    @Override
    public int getItemCount() {
        // A null items list throws here; DefaultCategoryPresenter.getItems returns null when no
        // category was set.
        return items.size();
    }

    /**
     * Kept as an inner class so the click lambda can read the adapter's items list.
     */
    public class CategoryViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.genre_name)
        TextView name;
        @BindView(R.id.image)
        ImageView image;

        public CategoryViewHolder(View itemView, OnCategoryClickListener listener) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The position is read when the click happens, not when the holder is built, so a
            // holder rebound to another row reports that row's SubMenu. Only the image listens for
            // clicks; the name text does not.
            image.setOnClickListener(v -> listener.onCategoryClick(items.get(getAdapterPosition())));
        }
    }

    /**
     * Chooses the item layout in onCreateViewHolder.
     */
    public enum  Category {
        Genre,
        Mood
    }
}
