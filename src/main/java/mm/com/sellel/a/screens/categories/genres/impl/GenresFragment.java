/*
 * Genres variant of the shared category fragment, supplying only its toolbar title from the genres
 * string resource, the Genre category value and the genres layout id.
 */
package mm.com.sellel.a.screens.categories.genres.impl;

import mm.com.sellel.a.R;
import mm.com.sellel.a.screens.categories.common.CategoryAdapter;
import mm.com.sellel.a.screens.categories.common.impl.CategoryFragment;

public class GenresFragment extends CategoryFragment {

    public static final String TAG = "GENRES";

    @Override
    protected String getToolbarTitle() {
        return getActivity().getString(R.string.genres);
    }

    @Override
    protected CategoryAdapter.Category getCategory() {
        return CategoryAdapter.Category.Genre;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_genres;
    }

}
