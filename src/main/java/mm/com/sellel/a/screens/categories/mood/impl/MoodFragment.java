/*
 * Adapts the shared category fragment to moods by returning the mood title string, the Mood
 * category constant and the fragment_mood layout.
 */
package mm.com.sellel.a.screens.categories.mood.impl;

import mm.com.sellel.a.R;
import mm.com.sellel.a.screens.categories.common.CategoryAdapter;
import mm.com.sellel.a.screens.categories.common.impl.CategoryFragment;

/**
 * Fragment for displaying the mood category.
 */
public class MoodFragment extends CategoryFragment {

    public static final String TAG = "MOODS";

    @Override
    protected String getToolbarTitle() {
        // Reads the string through getActivity(), so the fragment must be attached when this is
        // called.
        return getActivity().getString(R.string.mood);
    }

    @Override
    protected CategoryAdapter.Category getCategory() {
        return CategoryAdapter.Category.Mood;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mood;
    }
}
