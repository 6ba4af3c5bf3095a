package mm.com.sellel.a.ui.view;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import mm.com.sellel.a.R;
import mm.com.sellel.a.model.Home;
import mm.com.sellel.a.screens.home.CategoryAdapter;
import mm.com.sellel.a.screens.home.ContentType;

/**
 * One row of the home screen: a sub-menu's name, its first items and a "more" link to the whole
 * list. Track rows list their first TRACKS_COUNT tracks one under the other; album, artist and
 * playlist rows show their first ITEMS_COUNT covers side by side.
 */
public class Category extends FrameLayout {

    private static final int TRACKS_COUNT = 5;
    private static final int ITEMS_COUNT = 10;

    private final CategoryAdapter adapter;

    public Category(Context context, Home.SubMenu subMenu, CategoryListener categoryListener) {
        super(context);
        View.inflate(context, R.layout.view_home_category, this);

        List<Home.Item> items = subMenu.getItems() != null ? subMenu.getItems() : new ArrayList<>();
        // The row's kind comes from its first item, as in HomeFragment.onMore.
        boolean isTracks = !items.isEmpty() && ContentType.TRACK.name().equalsIgnoreCase(items.get(0).getType());
        int count = isTracks ? TRACKS_COUNT : ITEMS_COUNT;

        ((TextView) findViewById(R.id.tv_name)).setText(subMenu.getNames().getLocaleName());

        RecyclerView recyclerView = findViewById(R.id.rv_items);
        recyclerView.setLayoutManager(new LinearLayoutManager(context,
                isTracks ? RecyclerView.VERTICAL : RecyclerView.HORIZONTAL, false));
        // The home screen scrolls as a whole, so the row must not scroll or take focus on its own.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setFocusable(false);
        adapter = new CategoryAdapter(count, items, isTracks, categoryListener);
        recyclerView.setAdapter(adapter);

        // "More" only when some items are left out of the row.
        int moreVisibility = items.size() > count ? VISIBLE : GONE;
        OnClickListener onMore = v -> {
            if (categoryListener != null) {
                categoryListener.onMore(subMenu);
            }
        };
        View tvMore = findViewById(R.id.tv_more);
        View ivMore = findViewById(R.id.iv_right_arrow);
        tvMore.setVisibility(moreVisibility);
        ivMore.setVisibility(moreVisibility);
        tvMore.setOnClickListener(onMore);
        ivMore.setOnClickListener(onMore);
    }

    /**
     * Redraws the rows, e.g. after a track's download status changed.
     */
    public void notifyTracksDataSetChanged() {
        adapter.notifyDataSetChanged();
    }

    /**
     * Clicks on a track row. items is the list the row shows (Home.Item, Track, RealmTrack or
     * queue items, depending on the screen) and position the clicked row in it.
     */
    public interface TrackListener<T> {
        void onTrack(List<T> items, int position);

        void addToPlaylist(String id);

        void onActionList(Object item);
    }

    /**
     * Clicks in a home row.
     */
    public interface CategoryListener extends TrackListener<Home.Item> {
        void onAlbum(String id);

        void onArtist(String id);

        void onPlaylist(Home.Item item);

        void onMore(Home.SubMenu subMenu);
    }
}
