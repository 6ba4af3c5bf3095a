/*
 * Supplies an artist's albums and tracks for the artist-more screen by passing each request
 * unchanged to the network repository, and inherits shared track behavior from
 * CommonDefaultTracksModel. The injected constructor fills repository fields that are declared in
 * that base class.
 */
package mm.com.sellel.a.screens.artist.more.impl;

import java.util.List;

import javax.inject.Inject;

import mm.com.sellel.a.common.callback.ObjectCallback;
import mm.com.sellel.a.common.tracks.CommonDefaultTracksModel;
import mm.com.sellel.a.model.Album;
import mm.com.sellel.a.model.Track;
import mm.com.sellel.a.repository.DatabaseRepository;
import mm.com.sellel.a.repository.network.NetworkRepository;
import mm.com.sellel.a.screens.artist.more.ArtistMoreModel;

public class DefaultArtistMoreModel extends CommonDefaultTracksModel implements ArtistMoreModel
{
	@Inject
	public DefaultArtistMoreModel(NetworkRepository networkRepository, DatabaseRepository databaseRepository)
	{
		this.networkRepository = networkRepository;
		this.databaseRepository = databaseRepository;
	}

	/**
	 * offset and length are passed as strings, and the result or failure arrives through callback
	 * rather than as a return value.
	 */
	@Override
	public void getArtistsAlbums(String id, String offset, String length, ObjectCallback<List<Album>> callback)
	{
		networkRepository.getArtistsAlbums(id, offset, length, callback);
	}

	@Override
	public void getArtistsTracks(String id, String offset, String length, ObjectCallback<List<Track>> callback)
	{
		networkRepository.getArtistsTracks(id, offset, length, callback);
	}

}
