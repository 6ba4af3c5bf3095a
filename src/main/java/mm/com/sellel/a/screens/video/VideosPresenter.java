/*
 * Presenter contract for the videos screen: a category is set first, and getVideos then gives the
 * list to show.
 */
package mm.com.sellel.a.screens.video;

import java.util.List;

import mm.com.sellel.a.common.mvp.Presenter;
import mm.com.sellel.a.model.Home;
import mm.com.sellel.a.model.VideoItem;

public interface VideosPresenter extends Presenter<VideosView> {
    void setCategory(Home.Category category);

    List<VideoItem> getVideos();
}
