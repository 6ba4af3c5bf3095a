/*
 * Custom FrameLayout showing one category of followed items with a title, a list capped at
 * showItemCount rows and a "more" link. initProfileCategory must run first, since it inflates the
 * layout and binds the views that setItems and setName use. setItems picks a row adapter by
 * ContentType, and the whole list is passed to onMore when "more" is tapped.
 */
package mm.com.sellel.a.screens.profile.impl;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import mm.com.sellel.a.R;
import mm.com.sellel.a.model.FollowItem;
import mm.com.sellel.a.screens.home.ContentType;

public class ProfileCategory extends FrameLayout {

    @BindView(R.id.tv_name)
    protected TextView tvName;
    @BindView(R.id.tv_more)
    protected TextView tvMore;
    @BindView(R.id.iv_right_arrow)
    protected ImageView ivMore;
    @BindView(R.id.rv_items)
    protected RecyclerView recyclerView;

    protected FollowCategoryListener categoryListener;
    protected FollowItemListener followItemListener;

    protected ContentType type;
    protected List<FollowItem> list;
    /**
     * Defaults to no limit, which hides the "more" link. It must be set before setItems to affect
     * the list.
     */
    private int showItemCount = Integer.MAX_VALUE;

    public ProfileCategory(@NonNull Context context) {
        super(context);
    }

    public ProfileCategory(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void initProfileCategory(ContentType type, FollowCategoryListener categoryListener, FollowItemListener followItemListener) {
        this.categoryListener = categoryListener;
        this.followItemListener = followItemListener;
        this.type = type;
        View.inflate(getContext(), R.layout.view_home_category, this);
        ButterKnife.bind(this, this);
    }

    public void setItems(List<FollowItem> list) {
        this.list = list;
        initRecycler();
        // Example: with 7 items and showItemCount 5, 5 rows are shown and both "more" views become
        // visible. With 5 or fewer items, both are hidden.
        tvMore.setVisibility(list.size() > showItemCount ? VISIBLE : GONE);
        ivMore.setVisibility(list.size() > showItemCount ? VISIBLE : GONE);
    }

    public void setShowItemCount(int count) {
        showItemCount = count;
    }

    @OnClick({ R.id.tv_more, R.id.iv_right_arrow })
    public void onMoreClickListener() {
        if (categoryListener != null) {
            // Passes the full list, not just the visible rows, along with the category type.
            categoryListener.onMore(type, list);
        }
    }

    protected void initRecycler() {
        // A null or empty list leaves the RecyclerView untouched.
        if (list != null && list.size() > 0) {
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

            recyclerView.setNestedScrollingEnabled(false);
            recyclerView.setFocusable(false);
            // The visible rows are copied into a new CopyOnWriteArrayList, so the adapter does not
            // share the field's list. subList(0, showItemCount) keeps indices 0 through
            // showItemCount minus 1.
            List<FollowItem> visibleItems = list.size() > showItemCount
                    ? new CopyOnWriteArrayList<>(list.subList(0, showItemCount))
                    : new CopyOnWriteArrayList<>(list);
            // A type other than these three leaves no adapter set.
            switch (type){
                case ARTIST:
                    recyclerView.setAdapter(new ProfileArtistsAdapter(visibleItems, followItemListener));
                    break;
                case ALBUM:
                    recyclerView.setAdapter(new ProfileAlbumsAdapter(visibleItems, followItemListener));
                    break;
                case PLAYLIST:
                    recyclerView.setAdapter(new ProfilePlaylistsAdapter(visibleItems, followItemListener));
                    break;
            }
        }
    }

    public void setName(String name) {
        tvName.setText(name);
    }

    public interface FollowCategoryListener {
        void onMore(ContentType type, List<FollowItem> list);
    }
}
