package mm.com.sellel.a.screens.album;

import mm.com.sellel.a.common.tracks.CommonTracksView;
import mm.com.sellel.a.model.Album;

public interface AlbumView extends CommonTracksView {

    void setAlbumInfo(Album album);

    /**
     * The fragment shows a followed or unfollowed toast only when canShowMessage is true. The
     * button state is updated either way.
     */
    void setFollow(boolean isFollow, boolean canShowMessage);
}
