/*
 * Presenter contract for HomeView: banner and tab clicks, plus setting and opening a next
 * category.
 */
package mm.com.sellel.a.screens.home;

import mm.com.sellel.a.common.tracks.CommonTrackPresenter;

public interface HomePresenter extends CommonTrackPresenter<HomeView> {
    void onBannerClick(int position);

    void onTabClick(int position);

    void openNext();

    void setNextCategory(String categoryId);

    void setNextCategoryType(String type);
}
