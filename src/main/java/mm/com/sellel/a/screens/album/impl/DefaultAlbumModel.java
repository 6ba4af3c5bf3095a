/*
 * Provides album screen data access. Each method forwards its arguments and callback unchanged to
 * the network repository, except insertRecentlyPlayed, which writes to the database repository.
 * Results and failures reach the caller only through the given ObjectCallback; nothing is cached
 * or transformed here. The two repository fields are inherited from CommonDefaultTracksModel and
 * filled in by the injected constructor.
 */
package mm.com.sellel.a.screens.album.impl;

import java.util.List;

import javax.inject.Inject;

import mm.com.sellel.a.common.callback.ObjectCallback;
import mm.com.sellel.a.common.tracks.CommonDefaultTracksModel;
import mm.com.sellel.a.model.Album;
import mm.com.sellel.a.model.Track;
import mm.com.sellel.a.model.retrofit.AlbumsResponse;
import mm.com.sellel.a.model.retrofit.AlbumsTrackViewCountResponse;
import mm.com.sellel.a.repository.DatabaseRepository;
import mm.com.sellel.a.repository.network.NetworkRepository;
import mm.com.sellel.a.screens.album.AlbumModel;

public class DefaultAlbumModel extends CommonDefaultTracksModel implements AlbumModel {

    /**
     * Dagger builds this through DefaultAlbumModel_Factory, passing both repositories.
     */
    @Inject
    public DefaultAlbumModel(NetworkRepository networkRepository,
                             DatabaseRepository databaseRepository) {
        this.networkRepository = networkRepository;
        this.databaseRepository = databaseRepository;
    }

    @Override
    public void getAlbum(String id, ObjectCallback<AlbumsResponse> callback) {
        networkRepository.getAlbum(id, callback);
    }

    @Override
    public void getAlbumTracks(String id, String startIndex, String length, ObjectCallback<List<Track>> callback) {
        networkRepository.getAlbumTracks(id, startIndex, length, callback);
    }

    @Override
    public void checkFollowStatus(String userId, String contentId, ObjectCallback<Boolean> callback) {
        networkRepository.checkFollowStatus(userId, contentId, callback);
    }

    @Override
    public void deleteFollow(String userId, String contentId, ObjectCallback<Boolean> callback) {
        networkRepository.deleteFollow(userId, contentId, callback);
    }

    @Override
    public void putFollow(String userId, String contentId, ObjectCallback<Boolean> callback) {
        networkRepository.putFollow(userId, contentId, callback);
    }

    @Override
    public void insertRecentlyPlayed(Album album) {
        // The album's own id is passed as the second argument, so a null album throws
        // NullPointerException here before the repository is reached.
        databaseRepository.insertRecentlyPlayed(album, album.getId());
    }

    @Override
    public void getAlbumTracksViewCount(String id, ObjectCallback<AlbumsTrackViewCountResponse> callback) {
        networkRepository.getAlbumsTrackViewCount(id, callback);
    }
}
