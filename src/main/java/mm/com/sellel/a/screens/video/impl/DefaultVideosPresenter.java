/*
 * Presenter for the videos screen. It holds the category handed in by setCategory and reads the
 * videos straight from it.
 */
package mm.com.sellel.a.screens.video.impl;

import java.util.List;

import mm.com.sellel.a.common.mvp.BasePresenter;
import mm.com.sellel.a.model.Home;
import mm.com.sellel.a.model.VideoItem;
import mm.com.sellel.a.screens.video.VideosModel;
import mm.com.sellel.a.screens.video.VideosPresenter;
import mm.com.sellel.a.screens.video.VideosView;

public class DefaultVideosPresenter extends BasePresenter<VideosView> implements VideosPresenter {
    private Home.Category category;
    private VideosModel videosModel;

    public DefaultVideosPresenter(VideosModel videosModel) {
        this.videosModel = videosModel;
    }

    @Override
    public void setCategory(Home.Category category) {
        this.category = category;
    }

    @Override
    public List<VideoItem> getVideos() {
        // Only a VideoCategory carries items. Any other category, or no category set yet, yields
        // null, so setCategory must come first and callers must expect null.
        if (category instanceof Home.VideoCategory) {
            return ((Home.VideoCategory) category).getItems();
        } else {
            return null;
        }
    }
}
