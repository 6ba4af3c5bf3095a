/*
 * Presenter contract for the playlists screen, tied to a PlayListsView; it stores the playlist
 * list and starts track loading.
 */
package mm.com.sellel.a.screens.playlists;

import java.util.List;

import mm.com.sellel.a.common.mvp.Presenter;
import mm.com.sellel.a.model.PlaylistWithTracks;

public interface PlayListsPresenter extends Presenter<PlayListsView>{
	void loadTracks();

	void setPlayLists(List<PlaylistWithTracks> items);

	List<PlaylistWithTracks> getPlayLists();
}
