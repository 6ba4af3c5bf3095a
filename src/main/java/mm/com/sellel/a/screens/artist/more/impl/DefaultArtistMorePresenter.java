/*
 * Keeps paged lists of an artist's tracks and albums for the artist-more view, and loads each next
 * page through the model. setId sets the artist id used by every request and by the tracks loader.
 * Each load asks for LENGTH items starting at the list's current size. On success it appends them
 * and records which artist that list belongs to, and getTracks or getAlbums empties a list whose
 * recorded artist no longer matches id. Results and errors reach the view only while it is
 * attached.
 */
package mm.com.sellel.a.screens.artist.more.impl;

import java.util.ArrayList;
import java.util.List;

import mm.com.sellel.a.common.callback.ObjectCallback;
import mm.com.sellel.a.common.tracks.CommonTrackBasePresenter;
import mm.com.sellel.a.common.tracks.CommonTracksModel;
import mm.com.sellel.a.model.Album;
import mm.com.sellel.a.model.Track;
import mm.com.sellel.a.player.loaders.ArtistTracksLoader;
import mm.com.sellel.a.screens.artist.more.ArtistMoreModel;
import mm.com.sellel.a.screens.artist.more.ArtistMorePresenter;
import mm.com.sellel.a.screens.artist.more.ArtistMoreView;

public class DefaultArtistMorePresenter extends CommonTrackBasePresenter<ArtistMoreView> implements ArtistMorePresenter
{
	/**
	 * Page size, sent as a string: with 40 tracks held, the next request uses offset "40" and
	 * length "20".
	 */
	private final String LENGTH = "20";

	/**
	 * Id of the artist whose tracks were last loaded successfully. When it differs from id, the next
	 * getTracks call empties that list.
	 */
	private String currentId = "";

	/**
	 * Id of the artist whose albums were last loaded successfully. When it differs from id, the next
	 * getAlbums call empties that list.
	 */
	private String albumsId = "";

	private String id;
	private List<Track> tracks = new ArrayList<>();
	private List<Album> albums = new ArrayList<>();

	private ArtistMoreModel artistMoreModel;

	private ArtistTracksLoader artistTrackLoader;

	public DefaultArtistMorePresenter(ArtistMoreModel artistMoreModel)
	{
		this.artistMoreModel = artistMoreModel;
		// The loader is built on the same model and gets its source id from setId.
		artistTrackLoader = new ArtistTracksLoader(artistMoreModel);
	}

	@Override
	public void setId(String id)
	{
		this.id = id;
		artistTrackLoader.setSourceId(id);
	}

	@Override
	public List<Track> getTracks()
	{
		if (!currentId.equals(id))
		{
			tracks.clear();
		}
		dataSetChanged(tracks);
		return tracks;
	}

	@Override
	public List<Album> getAlbums()
	{
		if (!albumsId.equals(id))
		{
			albums.clear();
		}
		return albums;
	}

	@Override
	public void getArtistsAlbums()
	{
		// The offset is the number of albums already held, so if id has changed but getAlbums has
		// not yet cleared the list, the offset still counts the previous artist's albums.
		artistMoreModel.getArtistsAlbums(id, albums.size() + "", LENGTH, new ObjectCallback<List<Album>>()
		{
			@Override
			public void onSuccess(List<Album> result)
			{
				// Results that arrive after the view detaches are dropped, and albumsId is left
				// unchanged.
				if (isViewAttached())
				{
					albumsId = id;
					albums.addAll(result);
					dataSetChanged(tracks);
					view().notifyDataSetChangedAlbums();
				}
			}

			@Override
			public void onFailure(int code, String message)
			{
				if (isViewAttached())
				{
					// Failures are shown as the numeric code, a space and the message, for example
					// code 404 with message "Not Found" gives "404 Not Found".
					view().showError(code + " " + message);
				}
			}
		});
	}

	@Override
	public void getArtistsTracks()
	{
		artistMoreModel.getArtistsTracks(id, tracks.size() + "", LENGTH, new ObjectCallback<List<Track>>()
		{
			@Override
			public void onSuccess(List<Track> result)
			{
				if (isViewAttached())
				{
					currentId = id;
					tracks.addAll(result);
					// Only the newly received page goes to the view, not the whole accumulated
					// list.
					view().notifyDataSetChangedTracks(result);
				}
			}

			@Override
			public void onFailure(int code, String message)
			{
				if (isViewAttached())
				{
					view().showError(code + " " + message);
				}
			}
		});
	}

	@Override
	public ArtistTracksLoader getTracksLoader()
	{
		return artistTrackLoader;
	}

	@Override
	public void onDestroy()
	{
		// The base presenter's callback is removed before its own teardown runs.
		unregisterCallback();
		super.onDestroy();
	}

	@Override
	protected CommonTracksModel getModel()
	{
		// The base presenter works with the same model object that the tracks loader was built on.
		return artistMoreModel;
	}

	@Override
	public void notifyDataSetChanged()
	{
		// dataSetChanged runs even when no view is attached; only the view notification depends on
		// attachment.
		dataSetChanged(tracks);
		if (isViewAttached())
		{
			view().notifyDataSetChanged();
		}
	}
}
