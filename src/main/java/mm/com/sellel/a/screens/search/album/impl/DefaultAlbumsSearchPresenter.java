/*
 * Holds the search keyword and every album loaded so far, and fetches further pages through the
 * model on request. Each successful page is added to the stored list and passed to the view. A
 * failure only stops the view's loading indicator. setAlbums replaces the list, so it seeds the
 * first page before any load.
 */
package mm.com.sellel.a.screens.search.album.impl;

import java.util.ArrayList;
import java.util.List;

import mm.com.sellel.a.common.callback.Callback;
import mm.com.sellel.a.common.mvp.BasePresenter;
import mm.com.sellel.a.model.Album;
import mm.com.sellel.a.screens.search.album.AlbumsSearchModel;
import mm.com.sellel.a.screens.search.album.AlbumsSearchPresenter;
import mm.com.sellel.a.screens.search.album.AlbumsSearchView;

public class DefaultAlbumsSearchPresenter extends BasePresenter<AlbumsSearchView>
    implements AlbumsSearchPresenter {
  private String keyword;
  private int DEFAULT_SEARCH_LENGTH = 10;
  private List<Album> albumsList;
  private AlbumsSearchModel albumsSearchModel;

  public DefaultAlbumsSearchPresenter(AlbumsSearchModel albumsSearchModel) {
    this.albumsList = new ArrayList<>();
    this.albumsSearchModel = albumsSearchModel;
  }

  @Override public void loadAlbums() {
    // The offset is the number of albums already held. With 10 stored and a page size of 10, the
    // next request asks for results 10 to 19.
    albumsSearchModel.searchAlbums(keyword, DEFAULT_SEARCH_LENGTH, albumsList.size(),
        new Callback<List<Album>>() {
          @Override public void onSuccess(List<Album> album) {
            // Results that arrive after the view has detached are dropped, so they are neither
            // stored nor shown.
            if (view() != null && album != null) {
              albumsList.addAll(album);
              view().showAlbums(album);
            }
          }

          @Override public void onFailure(int errorMessage) {
            if (view() != null) {
              view().setLoadingMore(false);
            }
          }
        });
  }

  @Override
  public void setKeyword(String keyword) {
    this.keyword = keyword;
  }

  @Override
  public String getKeyword() {
    return keyword;
  }

  @Override
  public void setAlbums(List<Album> albumsList) {
    this.albumsList = albumsList;
  }

  @Override
  public List<Album> getAlbums() {
    return albumsList;
  }
}
