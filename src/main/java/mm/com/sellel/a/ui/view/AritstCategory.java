package mm.com.sellel.a.ui.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import mm.com.sellel.a.R;
import mm.com.sellel.a.common.adapters.AlbumAdapter;
import mm.com.sellel.a.common.utils.ListMode;
import mm.com.sellel.a.screens.home.ContentType;
import mm.com.sellel.a.screens.tracks.TracksAdapter;

/**
 * A section of the artist page: a title, the artist's first tracks or albums, and a "more" link
 * to the full list. Declared in fragment_artist and filled by initArtistCategory.
 */
public class AritstCategory extends FrameLayout {

    private TextView tvName;
    private View tvMore;
    private View ivMore;
    private RecyclerView recyclerView;
    private RecyclerView.Adapter adapter;

    public AritstCategory(Context context) {
        this(context, null);
    }

    public AritstCategory(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        View.inflate(context, R.layout.view_home_category, this);
        tvName = findViewById(R.id.tv_name);
        tvMore = findViewById(R.id.tv_more);
        ivMore = findViewById(R.id.iv_right_arrow);
        recyclerView = findViewById(R.id.rv_items);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setFocusable(false);
    }

    /**
     * Shows at most count tracks (TRACK) or the given albums (ALBUM); a null list shows none.
     * "More" appears when the list filled the section (count items or more), since only then can
     * the artist have further items, and reports the section's type.
     */
    public void initArtistCategory(Activity activity, int count, List items, ContentType type,
                                   CategoryListener categoryListener, AlbumAdapter.AlbumListener albumListener) {
        List list = items != null ? items : new ArrayList();
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        if (type == ContentType.ALBUM) {
            adapter = new AlbumAdapter(list, albumListener);
        } else {
            adapter = new TracksAdapter(count, list, categoryListener, ListMode.List);
        }
        recyclerView.setAdapter(adapter);

        int moreVisibility = !list.isEmpty() && list.size() >= count ? VISIBLE : GONE;
        OnClickListener onMore = v -> {
            if (categoryListener != null) {
                categoryListener.onMore(type);
            }
        };
        tvMore.setVisibility(moreVisibility);
        ivMore.setVisibility(moreVisibility);
        tvMore.setOnClickListener(onMore);
        ivMore.setOnClickListener(onMore);
    }

    public void setName(String name) {
        tvName.setText(name);
    }

    /**
     * Redraws the rows, e.g. after a track's download status changed; nothing before
     * initArtistCategory.
     */
    public void notifyTracksDataSetChanged() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * The artist page: track clicks plus the "more" link of a section.
     */
    public interface CategoryListener extends Category.TrackListener {
        void onMore(ContentType type);
    }
}
