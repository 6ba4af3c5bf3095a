/*
 * Drives the home screen: it loads the Home data through HomeModel, keeps it, and pushes banners,
 * categories and tab names to the attached HomeView. updateView fetches only while nothing is
 * stored, then update fills the view; later calls reuse the stored data. Banner and tab clicks map
 * items in that data to view navigation. A pending category id and type, set through
 * setNextCategory and setNextCategoryType, is opened once the data is shown and is then cleared.
 */
package mm.com.sellel.a.screens.home.impl;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import mm.com.sellel.a.common.callback.ObjectCallback;
import mm.com.sellel.a.common.tracks.CommonTrackBasePresenter;
import mm.com.sellel.a.common.tracks.CommonTracksModel;
import mm.com.sellel.a.logging.EventLogger;
import mm.com.sellel.a.model.Home;
import mm.com.sellel.a.screens.home.ContentType;
import mm.com.sellel.a.screens.home.HomeModel;
import mm.com.sellel.a.screens.home.HomePresenter;
import mm.com.sellel.a.screens.home.HomeView;

public class DefaultHomePresenter extends CommonTrackBasePresenter<HomeView> implements HomePresenter {

    private final double BANNER_ASPECT_RATIO = 2.678;

    private Home home;
    private HomeModel homeModel;
    private String nextCategoryId;
    private String nextCategoryType;

    public DefaultHomePresenter(HomeModel homeModel) {
        this.homeModel = homeModel;
    }

    @Override
    public void updateView() {
        super.updateView();

        // A failed fetch leaves home null, so the next updateView tries again.
        if (home == null)
            homeModel.getHome(new ObjectCallback<Home>() {
                @Override
                public void onSuccess(Home result) {
                    // The data is stored before update() runs, so it is kept even if the view has
                    // detached in the meantime. In that case update does nothing until a later
                    // updateView.
                    DefaultHomePresenter.this.home = result;
                    update();
                }

                @Override
                public void onFailure(int code, String message) {
                    // The error text is the code and message joined by a space, for example "404
                    // Not Found".
                    if (isViewAttached())
                        view().showError(code + " " + message);
                }
            });
        else update();
    }

    @Override
    protected CommonTracksModel getModel() {
        return homeModel;
    }

    private void update() {
        if (isViewAttached() && home != null) {
            if (home.getBanners() != null && home.getBanners().size() > 0) {
                view().initBanner(home);
            }

            if (home.getHome() != null && home.getHome().size() > 0) {
                // Categories are cleared before they are added, so repeated updates don't
                // duplicate them. Only the first home entry's sub-menus are shown, and empty
                // sub-menus are skipped.
                view().clearCategories();
                for (Home.SubMenu subMenu : home.getHome().get(0).getSubMenus()) {
                    if (subMenu.getItems() != null && subMenu.getItems().size() > 0) {
                        // A sub-menu counts as tracks when its first item's type, upper-cased,
                        // equals TRACK's name; dataSetChanged then runs on all of its items.
                        if (subMenu.getItems().get(0).getType().toUpperCase().equals(ContentType.TRACK.toString()))
                            dataSetChanged(subMenu.getItems());
                        view().addCategory(subMenu);
                    }
                }
            }

            if (home.getGenre() != null && home.getGenre().size() > 0) {
                // Each tab label is the locale name of the first entry in its list. A null or
                // empty list leaves that label unchanged.
                view().setNameGenres(home.getGenre().get(0).getNames().getLocaleName());
            }

            if (home.getHot() != null && home.getHot().size() > 0) {
                view().setNameHot(home.getHot().get(0).getNames().getLocaleName());
            }

            if (home.getMood() != null && home.getMood().size() > 0) {
                view().setNameMood(home.getMood().get(0).getNames().getLocaleName());
            }

            if (home.getVideo() != null && home.getVideo().size() > 0) {
                view().setNameVideo(home.getVideo().get(0).getNames().getLocaleName());
            }

            view().setVisibleCategories();

            // A pending target is opened only when both id and type are non-empty; otherwise it
            // waits for a later update.
            if (nextCategoryId != null && !nextCategoryId.isEmpty() && nextCategoryType != null && !nextCategoryType.isEmpty()) {
                openNext();
            }
        }
    }

    @Override
    public void onBannerClick(int position) {
        // Only the first banner group is used, and position indexes its items, so a position
        // outside that list throws.
        Home.Banner.Item banner = this.home.getBanners().get(0).getItems().get(position);
        if (banner.getItem() != null) {
            // valueOf throws IllegalArgumentException for a type that is not a ContentType
            // constant. Other constants match no case here but are still logged below.
            switch (ContentType.valueOf(banner.getItem().getType().toUpperCase(Locale.ROOT))) {
                case TRACK:
                    // A one-item list is built so the single track plays from index 0.
                    view().onTrack(new ArrayList<Home.Item>() {
                        {
                            add(banner.getItem());
                        }
                    }, 0);
                    break;
                case ALBUM:
                    view().onAlbum(banner.getItem().getId());
                    break;
                case ARTIST:
                    view().onArtist(banner.getItem().getId());
                    break;
                case PLAYLIST:
                    view().onPlaylist(banner.getItem());
                    break;
            }

            EventLogger.getInstance().homeBanner(banner.getItem().getId(), banner.getNames().getEn());
        }

        // This check is separate from the item branch, so a banner with both an item and an event
        // link triggers both.
        if (banner.getEventLink() != null) {
            view().onEventLink(banner.getNames().getName(), banner.getEventLink());
        }
    }

    @Override
    public void onTabClick(int tab) {
        // Tabs 0 to 3 map to genre, hot, mood and video, and each opens the first entry of its
        // list. Any other index, an empty list, or missing data does nothing.
        if (home != null) {
            if (tab == 0 && home.getGenre() != null && home.getGenre().size() > 0) view().onGenres(home.getGenre().get(0));
            if (tab == 1 && home.getHot() != null && home.getHot().size() > 0) view().onHot(home.getHot().get(0));
            if (tab == 2 && home.getMood() != null && home.getMood().size() > 0) view().onMood(home.getMood().get(0));
            if (tab == 3 && home.getVideo() != null && home.getVideo().size() > 0) view().onVideo(home.getVideo().get(0));
        }
    }

    @Override
    public void setNextCategory(String categoryId) {
        this.nextCategoryId = categoryId;
    }

    @Override
    public void setNextCategoryType(String nextCategoryType) {
        this.nextCategoryType = nextCategoryType;
    }

    @Override
    public void notifyDataSetChanged() {
        // Reruns dataSetChanged over the same track sub-menus that update picks, then asks the
        // view to refresh. The view call runs even when no data is stored.
        if (this.home != null && this.home.getHome() != null && this.home.getHome().size() > 0) {
            for (Home.SubMenu subMenu : home.getHome().get(0).getSubMenus()) {
                if (subMenu.getItems() != null && subMenu.getItems().size() > 0) {
                    if (subMenu.getItems().get(0).getType().toUpperCase().equals(ContentType.TRACK.toString()))
                        dataSetChanged(subMenu.getItems());
                }
            }
        }

        if (isViewAttached()) view().notifyDataSetChanged();
    }

    @Override
    public void openNext() {
        // Before the home is loaded and shown, update() opens it then.
        if (home == null || !isViewAttached()) return;
        // A null type makes this string switch throw. An unknown type matches no case, but the
        // pending values are still cleared below.
        switch (nextCategoryType) {
            case "home":
                openSubMenu(home.getHome(), nextCategoryId, nextCategoryType);
                break;
            case "genre":
                openSubMenu(home.getGenre(), nextCategoryId, nextCategoryType);
                break;
            case "mood":
                openSubMenu(home.getMood(), nextCategoryId, nextCategoryType);
                break;
            case "hot":
                openSubMenu(home.getHot(), nextCategoryId, nextCategoryType);
                break;
        }

        // Clearing the pending values means each target opens at most once, so later updates don't
        // reopen it.
        nextCategoryId = null;
        nextCategoryType = null;
    }

    /**
     * Searches each category's sub-menus in order and opens the first one whose code equals id,
     * passing type along. It returns false when the list is null or nothing matches, and openNext
     * ignores the result.
     */
    private boolean openSubMenu(List<Home.Category> categories, String id, String type) {
        if (categories == null) return false;
        for (Home.Category category : categories) {
            for (Home.SubMenu subMenu : category.getSubMenus()) {
                if (subMenu.getCode().equals(id)) {
                    view().openNext(subMenu, type);
                    return true;
                }
            }
        }

        return false;
    }
}
