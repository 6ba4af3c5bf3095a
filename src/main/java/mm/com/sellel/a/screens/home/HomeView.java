/*
 * Screen contract the presenter drives: banner setup, adding and revealing category sections,
 * opening items, categories, videos and event links, setting section names from ids, and deep-link
 * navigation.
 */
package mm.com.sellel.a.screens.home;

import com.youth.banner.Banner;

import java.util.List;

import mm.com.sellel.a.common.tracks.CommonTracksView;
import mm.com.sellel.a.model.Home;

public interface HomeView extends CommonTracksView {
    Banner getBanner();

    void initBanner(Home home);

    void clearCategories();

    void addCategory(Home.SubMenu subMenu);

    void setVisibleCategories();

    void onMood(Home.Category category);

    void onGenres(Home.Category category);

    void onHot(Home.Category category);

    /**
     * Takes the full list and a position, the same shape CategoryAdapter sends on a track tap.
     */
    void onTrack(List<Home.Item> items, int position);

    void onAlbum(String id);

    void onPlaylist(Home.Item item);

    void onArtist(String id);

    void onVideo(Home.VideoCategory videoCategory);

    void onEventLink(String link, String header);

    void setNameMood(String nameId);

    void setNameGenres(String nameId);

    void setNameHot(String nameId);

    void setNameVideo(String nameId);

    void openNext(Home.SubMenu subMenu, String name);

    void openFromDeepLink(String id, String type);

}
