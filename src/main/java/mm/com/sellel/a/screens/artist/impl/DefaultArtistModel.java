/*
 * Network-backed ArtistModel: each artist method hands its arguments and callback unchanged to
 * NetworkRepository, with no caching or transformation here. The two repositories go into fields
 * declared in CommonDefaultTracksModel, which supplies the shared track operations.
 */
package mm.com.sellel.a.screens.artist.impl;

import java.util.List;

import javax.inject.Inject;

import mm.com.sellel.a.common.callback.ObjectCallback;
import mm.com.sellel.a.common.tracks.CommonDefaultTracksModel;
import mm.com.sellel.a.model.Album;
import mm.com.sellel.a.model.Track;
import mm.com.sellel.a.model.retrofit.ArtistsResponse;
import mm.com.sellel.a.repository.DatabaseRepository;
import mm.com.sellel.a.repository.network.NetworkRepository;
import mm.com.sellel.a.screens.artist.ArtistModel;

public class DefaultArtistModel extends CommonDefaultTracksModel implements ArtistModel {

    @Inject
    public DefaultArtistModel(NetworkRepository networkRepository, DatabaseRepository databaseRepository) {
        // Both fields are assigned directly, because they belong to the base class and are not
        // passed to a super constructor.
        this.networkRepository = networkRepository;
        this.databaseRepository = databaseRepository;
    }

    @Override
    public void getArtistInfo(String id, ObjectCallback<ArtistsResponse> callback) {
        networkRepository.getArtistInfo(id, callback);
    }

    @Override
    public void getArtistsAlbums(String id, String from, String limit, ObjectCallback<List<Album>> callback) {
        // The two paging strings reach the repository in the same positions in which they were
        // received.
        networkRepository.getArtistsAlbums(id, from, limit, callback);
    }

    @Override
    public void getArtistsTracks(String id, String from, String limit, ObjectCallback<List<Track>> callback) {
        networkRepository.getArtistsTracks(id, from, limit, callback);
    }

    @Override
    public void checkFollowStatus(String type, String id, ObjectCallback<Boolean> callback) {
        // Follow checks and changes go straight to the network, and the callback's Boolean is
        // whatever the repository reports.
        networkRepository.checkFollowStatus(type, id, callback);
    }

    @Override
    public void deleteFollow(String type, String id, ObjectCallback<Boolean> callback) {
        networkRepository.deleteFollow(type, id, callback);
    }

    @Override
    public void putFollow(String type, String id, ObjectCallback<Boolean> callback) {
        networkRepository.putFollow(type, id, callback);
    }
}
