package mm.com.sellel.a.screens.profile;

import java.util.List;

import mm.com.sellel.a.common.mvp.BindView;
import mm.com.sellel.a.model.FollowItem;

/**
 * The profile screen shows the followed albums, artists and playlists in three categories.
 */
public interface ProfileView extends BindView {
    void showAlbums(List<FollowItem> albums);

    void showArtists(List<FollowItem> artists);

    void showPlaylists(List<FollowItem> playlists);
}
