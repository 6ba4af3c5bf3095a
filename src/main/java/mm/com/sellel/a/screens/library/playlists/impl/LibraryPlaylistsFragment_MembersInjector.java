/*
 * Dagger members injector for LibraryPlaylistsFragment. Its only job is to give the fragment a
 * presenter through PresenterFragment's injector. That has to happen before onCreateView, which
 * reads the presenter.
 */
package mm.com.sellel.a.screens.library.playlists.impl;

import dagger.MembersInjector;

import javax.inject.Provider;

import mm.com.sellel.a.common.mvp.PresenterFragment_MembersInjector;
import mm.com.sellel.a.screens.library.playlists.PlaylistsPresenter;

public final class LibraryPlaylistsFragment_MembersInjector implements MembersInjector<LibraryPlaylistsFragment> {
  private final Provider<PlaylistsPresenter> presenterProvider;

  public LibraryPlaylistsFragment_MembersInjector(Provider<PlaylistsPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<LibraryPlaylistsFragment> create(
      Provider<PlaylistsPresenter> presenterProvider) {
    return new LibraryPlaylistsFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(LibraryPlaylistsFragment instance) {
    // The presenter provider is asked once for each injection, and the result goes into the
    // inherited presenter field.
    PresenterFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
  }
}
