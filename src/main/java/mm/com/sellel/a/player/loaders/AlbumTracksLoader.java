/*
 * Fetches one page of an album's tracks by passing the offset and limit, together with the album
 * id set earlier, to AlbumModel; setAlbumId must be called before loadNextPart.
 */
package mm.com.sellel.a.player.loaders;

import mm.com.sellel.a.common.callback.ObjectCallback;
import mm.com.sellel.a.screens.album.AlbumModel;

public class AlbumTracksLoader implements TracksLoader {

    private AlbumModel albumModel;
    private String albumId;

    public AlbumTracksLoader(AlbumModel albumModel) {
        this.albumModel = albumModel;
    }

    @Override
    public void loadNextPart(String nextPageOffset, String pageLimit, ObjectCallback callback) {
        albumModel.getAlbumTracks(albumId, pageLimit, nextPageOffset, callback);
    }

    public void setAlbumId(String albumId) {
        this.albumId = albumId;
    }
}
