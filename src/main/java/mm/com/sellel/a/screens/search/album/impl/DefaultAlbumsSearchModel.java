/*
 * Runs album searches by passing the keyword, page size, offset and callback straight to the
 * network repository, which reports results or failure through the callback.
 */
package mm.com.sellel.a.screens.search.album.impl;

import java.util.List;

import javax.inject.Inject;

import mm.com.sellel.a.common.callback.Callback;
import mm.com.sellel.a.model.Album;
import mm.com.sellel.a.repository.network.NetworkRepository;
import mm.com.sellel.a.screens.search.album.AlbumsSearchModel;

public class DefaultAlbumsSearchModel implements AlbumsSearchModel {

  private NetworkRepository repository;

  @Inject
  public DefaultAlbumsSearchModel(NetworkRepository repository) {
    this.repository = repository;
  }

  @Override public void searchAlbums(String keyword, int limit, int offset,
      Callback<List<Album>> callback) {
    repository.searchAlbums(keyword, limit, offset, callback);
  }
}
