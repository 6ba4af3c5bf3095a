/*
 * Hosts the library screen: a tab strip over a pager whose positions 0 to 2 show recently played,
 * playlists and all tracks, plus an options menu whose create-playlist action shows only on the
 * playlists page. Attaching to a host that implements MainScreenToolbarHelper puts the toolbar in
 * default mode with the library title, and detaching drops that reference. The pager is built in
 * onCreateView and the menu later in onCreateOptionsMenu, so the action's visibility is set both
 * when the menu is created and on each page selection. Choosing the action posts an
 * EventCreatePlaylist on the default EventBus.
 */
package mm.com.sellel.a.screens.library.impl;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;

import mm.com.sellel.a.R;
import mm.com.sellel.a.common.adapters.FragmentPagerAdapter;
import mm.com.sellel.a.common.events.EventCreatePlaylist;
import mm.com.sellel.a.common.mvp.PresenterFragment;
import mm.com.sellel.a.screens.library.LibraryPresenter;
import mm.com.sellel.a.screens.library.LibraryView;
import mm.com.sellel.a.screens.library.all_tracks.impl.AllTracksFragment;
import mm.com.sellel.a.screens.library.playlists.impl.LibraryPlaylistsFragment;
import mm.com.sellel.a.screens.library.recently_played.impl.RecentlyPlayedFragment;
import mm.com.sellel.a.screens.main.impl.MainScreenToolbarHelper;

import org.greenrobot.eventbus.EventBus;

public class LibraryFragment
        extends PresenterFragment<LibraryPresenter, LibraryView>
        implements LibraryView
{

    public static final String TAG = "LibraryFragment";

    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;

    /**
     * Set only while attached to a host that implements the helper; updateToolbar checks it for
     * null before use.
     */
    private MainScreenToolbarHelper mainScreenToolbarHelper;
    /**
     * Stays null until onCreateOptionsMenu runs, which is why changeVisibleMenuItem checks it.
     */
    private MenuItem menuItem;

    @Override
    public void onAttach(Context context)
    {
        super.onAttach(context);
        // Hosts that do not implement the helper are accepted; the toolbar is then left untouched.
        if (context instanceof MainScreenToolbarHelper) {
            mainScreenToolbarHelper = ((MainScreenToolbarHelper) context);
            updateToolbar();
        }
    }

    // Before API 23 only onAttach(Activity) is called by the platform
    @Override
    public void onAttach(Activity activity)
    {
        super.onAttach(activity);
        // From API 23 on, onAttach(Context) handles the host, so the version check keeps the
        // toolbar from being set a second time.
        if (Build.VERSION.SDK_INT < 23 && activity instanceof MainScreenToolbarHelper) {
            mainScreenToolbarHelper = (MainScreenToolbarHelper) activity;
            updateToolbar();
        }
    }

    @Override
    public void onDetach()
    {
        super.onDetach();
        // Cleared so the fragment holds no reference to a host it has left.
        mainScreenToolbarHelper = null;
    }

    private void updateToolbar() {
        if (mainScreenToolbarHelper != null) {
            mainScreenToolbarHelper.setToolbarMode(MainScreenToolbarHelper.Mode.DEFAULT);
            mainScreenToolbarHelper.setToolbarTitle(getString(R.string.library));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Without this the fragment's onCreateOptionsMenu and onOptionsItemSelected are not
        // called.
        setHasOptionsMenu(true);
    }

    @Override
    protected LibraryView getBindView()
    {
        // The fragment serves as its own LibraryView for the presenter.
        return this;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.fragment_library, null);

        // Binding must come before initViewPager, which uses tabLayout and viewPager.
        ButterKnife.bind(this, view);

        initViewPager();

        return view;
    }

    private void initViewPager()
    {
        // The array sets the page count and supplies each page's tag and title; for example, a
        // three-entry array gives positions 0, 1 and 2.
        final String[] pages = getResources().getStringArray(R.array.library_tab);
        viewPager.setAdapter(
                new FragmentPagerAdapter(getChildFragmentManager()) {
                    @Override
                    public Fragment getItem(int position) {
                        // Position 1, the playlists page, is the same index the menu logic checks.
                        switch (position) {
                            case 0:
                                return new RecentlyPlayedFragment();

                            case 1:
                                return new LibraryPlaylistsFragment();

                            case 2:
                                return new AllTracksFragment();
                        }
                        return null;
                    }

                    @Override
                    public String getTag(int position) {
                        return pages[position];
                    }

                    @Override
                    public int getCount() {
                        return pages.length;
                    }

                    @Override
                    public CharSequence getPageTitle(int position) {
                        return pages[position];
                    }
                }
        );
        viewPager.addOnPageChangeListener(
                new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int i, float v, int i1) { }

                    @Override
                    public void onPageSelected(int i) {
                        // Only index 1 shows the create-playlist action; selecting page 0 or 2
                        // hides it.
                        changeVisibleMenuItem(i == 1);
                    }

                    @Override
                    public void onPageScrollStateChanged(int i) { }
                }
        );
        // With autoRefresh true, the tabs are rebuilt from getPageTitle whenever the adapter's
        // data changes.
        tabLayout.setupWithViewPager(viewPager, true);
    }

    private void changeVisibleMenuItem(boolean isVisible) {
        if (menuItem != null) {
            menuItem.setVisible(isVisible);
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater)
    {
        inflater.inflate(R.menu.library, menu);
        menuItem = menu.findItem(R.id.action_create_playlist);
        // The page listener fires only on later selections, so the starting visibility comes from
        // the current item here; opening on page 0, for example, hides the action.
        menuItem.setVisible(viewPager.getCurrentItem() == 1);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        if (item.getItemId() == R.id.action_create_playlist) {
            // Returning true marks the item as handled so it goes no further.
            EventBus.getDefault().post(new EventCreatePlaylist());
            return true;
        }
        // Other items fall through to the superclass.
        return super.onOptionsItemSelected(item);
    }
}
