/*
 * Builds and holds the app's dependency graph. A caller gets a Builder, supplies an Android
 * Context and calls build, which runs initialize; inject(App) then gives the App two dispatching
 * injectors and the two repositories. Each activity, fragment and service class in the class-keyed
 * map is paired with a provider that returns a new subcomponent builder. That builder must be
 * seeded with the instance before build, and the subcomponent it makes caches one model and one
 * presenter for that instance. The database and network repositories are each created lazily at
 * most once per component and shared by the App, both services and every screen model that asks
 * for them. Activity subcomponents also give their activity a fragment dispatcher built from the
 * same map.
 */
package mm.com.sellel.a;

import android.app.Activity;
import android.app.Fragment;
import android.app.Service;
import android.content.Context;

import com.google.common.collect.ImmutableMap;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

import mm.com.sellel.a.common.BaseActivity_MembersInjector;
import mm.com.sellel.a.common.IPProvider_Factory;
import mm.com.sellel.a.common.mvp.PreferencePresenterFragment_MembersInjector;
import mm.com.sellel.a.common.mvp.PresenterActivity_MembersInjector;
import mm.com.sellel.a.common.mvp.PresenterFragment_MembersInjector;
import mm.com.sellel.a.player.PlaybackService;
import mm.com.sellel.a.player.PlaybackService_MembersInjector;
import mm.com.sellel.a.repository.DatabaseRepository;
import mm.com.sellel.a.repository.RealmDatabaseRepository_Factory;
import mm.com.sellel.a.repository.network.NetworkRepository;
import mm.com.sellel.a.repository.network.RetrofitNetworkRepository_Factory;
import mm.com.sellel.a.screens.add_to_playlist.AddToPlaylistModel;
import mm.com.sellel.a.screens.add_to_playlist.AddToPlaylistPresenter;
import mm.com.sellel.a.screens.add_to_playlist.impl.AddToPlaylistFragment;
import mm.com.sellel.a.screens.add_to_playlist.impl.DefaultAddToPlaylistModel_Factory;
import mm.com.sellel.a.screens.add_to_playlist.inject.AddToPlaylistModule_ProvidePresenterFactory;
import mm.com.sellel.a.screens.album.AlbumModel;
import mm.com.sellel.a.screens.album.AlbumPresenter;
import mm.com.sellel.a.screens.album.impl.AlbumFragment;
import mm.com.sellel.a.screens.album.impl.DefaultAlbumModel_Factory;
import mm.com.sellel.a.screens.album.inject.AlbumModule_ProvidePresenterFactory;
import mm.com.sellel.a.screens.artist.ArtistModel;
import mm.com.sellel.a.screens.artist.ArtistPresenter;
import mm.com.sellel.a.screens.artist.impl.ArtistFragment;
import mm.com.sellel.a.screens.artist.impl.DefaultArtistModel_Factory;
import mm.com.sellel.a.screens.artist.inject.ArtistModule_ProvidePresenterFactory;
import mm.com.sellel.a.screens.artist.more.ArtistMoreModel;
import mm.com.sellel.a.screens.artist.more.ArtistMorePresenter;
import mm.com.sellel.a.screens.artist.more.impl.ArtistMoreFragment;
import mm.com.sellel.a.screens.artist.more.impl.DefaultArtistMoreModel_Factory;
import mm.com.sellel.a.screens.artist.more.inject.ArtistMoreModule_ProvidePresenterFactory;
import mm.com.sellel.a.screens.categories.common.CategoryModel;
import mm.com.sellel.a.screens.categories.common.CategoryPresenter;
import mm.com.sellel.a.screens.categories.common.impl.DefaultCategoryModel_Factory;
import mm.com.sellel.a.screens.categories.genres.impl.GenresFragment;
import mm.com.sellel.a.screens.categories.genres.inject.GenresModule_ProvidePresenterFactory;
import mm.com.sellel.a.screens.categories.hot.HotModel;
import mm.com.sellel.a.screens.categories.hot.HotPresenter;
import mm.com.sellel.a.screens.categories.hot.impl.DefaultHotModel_Factory;
import mm.com.sellel.a.screens.categories.hot.impl.HotFragment;
import mm.com.sellel.a.screens.categories.hot.inject.HotModule_ProvidePresenterFactory;
import mm.com.sellel.a.screens.categories.mood.impl.MoodFragment;
import mm.com.sellel.a.screens.categories.mood.inject.MoodModule_ProvidePresenterFactory;
import mm.com.sellel.a.screens.home.HomeModel;
import mm.com.sellel.a.screens.home.HomePresenter;
import mm.com.sellel.a.screens.home.impl.DefaultHomeModel_Factory;
import mm.com.sellel.a.screens.home.impl.HomeFragment;
import mm.com.sellel.a.screens.home.inject.HomeModule_ProvidePresenterFactory;
import mm.com.sellel.a.screens.library.LibraryModel;
import mm.com.sellel.a.screens.library.LibraryPresenter;
import mm.com.sellel.a.screens.library.SyncPlaylistsService;
import mm.com.sellel.a.screens.library.SyncPlaylistsService_MembersInjector;
import mm.com.sellel.a.screens.library.albums.AlbumsModel;
import mm.com.sellel.a.screens.library.albums.AlbumsPresenter;
import mm.com.sellel.a.screens.library.albums.impl.DefaultAlbumsModel_Factory;
import mm.com.sellel.a.screens.library.albums.impl.LibraryAlbumsFragment;
import mm.com.sellel.a.screens.library.albums.inject.LibraryAlbumsModule_ProvidePresenterFactory;
import mm.com.sellel.a.screens.library.all_tracks.AllTracksModel;
import mm.com.sellel.a.screens.library.all_tracks.AllTracksPresenter;
import mm.com.sellel.a.screens.library.all_tracks.impl.AllTracksFragment;
import mm.com.sellel.a.screens.library.all_tracks.impl.DefaultAllTracksModel_Factory;
import mm.com.sellel.a.screens.library.all_tracks.inject.AllTracksModule_ProvidePresenterFactory;
import mm.com.sellel.a.screens.library.artists.ArtistsModel;
import mm.com.sellel.a.screens.library.artists.ArtistsPresenter;
import mm.com.sellel.a.screens.library.artists.impl.DefaultArtistsModel_Factory;
import mm.com.sellel.a.screens.library.artists.impl.LibraryArtistsFragment;
import mm.com.sellel.a.screens.library.artists.inject.LibraryArtistsModule_ProvidePresenterFactory;
import mm.com.sellel.a.screens.library.edit_tracks.EditTracksModel;
import mm.com.sellel.a.screens.library.edit_tracks.EditTracksPresenter;
import mm.com.sellel.a.screens.library.edit_tracks.impl.DefaultEditTracksModel_Factory;
import mm.com.sellel.a.screens.library.edit_tracks.impl.EditTracksFragment;
import mm.com.sellel.a.screens.library.edit_tracks.inject.EditTracksModule_ProvidePresenterFactory;
import mm.com.sellel.a.screens.library.impl.DefaultLibraryModel_Factory;
import mm.com.sellel.a.screens.library.impl.LibraryFragment;
import mm.com.sellel.a.screens.library.inject.LibraryModule_ProvidePresenterFactory;
import mm.com.sellel.a.screens.library.playlists.PlaylistsModel;
import mm.com.sellel.a.screens.library.playlists.PlaylistsPresenter;
import mm.com.sellel.a.screens.library.playlists.impl.DefaultPlaylistsModel_Factory;
import mm.com.sellel.a.screens.library.playlists.impl.LibraryPlaylistsFragment;
import mm.com.sellel.a.screens.library.playlists.inject.LibraryPlaylistsModule_ProvidePresenterFactory;
import mm.com.sellel.a.screens.library.recently_played.RecentlyPlayedModel;
import mm.com.sellel.a.screens.library.recently_played.RecentlyPlayedPresenter;
import mm.com.sellel.a.screens.library.recently_played.impl.DefaultRecentlyPlayedModel_Factory;
import mm.com.sellel.a.screens.library.recently_played.impl.RecentlyPlayedFragment;
import mm.com.sellel.a.screens.library.recently_played.inject.RecentlyPlayedModule_ProvidePresenterFactory;
import mm.com.sellel.a.screens.library.tracklist.TracklistModel;
import mm.com.sellel.a.screens.library.tracklist.TracklistPresenter;
import mm.com.sellel.a.screens.library.tracklist.impl.DefaultTracklistModel_Factory;
import mm.com.sellel.a.screens.library.tracklist.impl.TracklistFragment;
import mm.com.sellel.a.screens.library.tracklist.inject.TracklistModule_ProvidePresenterFactory;
import mm.com.sellel.a.screens.library.tracks.TracksModel;
import mm.com.sellel.a.screens.library.tracks.TracksPresenter;
import mm.com.sellel.a.screens.library.tracks.impl.DefaultTracksModel_Factory;
import mm.com.sellel.a.screens.library.tracks.impl.LibraryTracksFragment;
import mm.com.sellel.a.screens.library.tracks.inject.LibraryTracksModule_ProvidePresenterFactory;
import mm.com.sellel.a.screens.login.LoginModel;
import mm.com.sellel.a.screens.login.LoginPresenter;
import mm.com.sellel.a.screens.login.impl.DefaultLoginModel_Factory;
import mm.com.sellel.a.screens.login.impl.LoginActivity;
import mm.com.sellel.a.screens.login.inject.LoginModule_ProvidePresenterFactory;
import mm.com.sellel.a.screens.main.MainModel;
import mm.com.sellel.a.screens.main.MainPresenter;
import mm.com.sellel.a.screens.main.impl.DefaultMainModel_Factory;
import mm.com.sellel.a.screens.main.impl.MainActivity;
import mm.com.sellel.a.screens.main.inject.MainModule_ProvidePresenterFactory;
import mm.com.sellel.a.screens.manage_subscription.ManageSubscriptionModel;
import mm.com.sellel.a.screens.manage_subscription.ManageSubscriptionPresenter;
import mm.com.sellel.a.screens.manage_subscription.impl.DefaultManageSubscriptionModel_Factory;
import mm.com.sellel.a.screens.manage_subscription.impl.ManageSubscriptionFragment;
import mm.com.sellel.a.screens.manage_subscription.inject.ManageSubscriptionModule_ProvidePresenterFactory;
import mm.com.sellel.a.screens.more.preferences.MainPrefModel;
import mm.com.sellel.a.screens.more.preferences.MainPrefPresenter;
import mm.com.sellel.a.screens.more.preferences.PrefActivity;
import mm.com.sellel.a.screens.more.preferences.PreferenceModel;
import mm.com.sellel.a.screens.more.preferences.PreferencePresenter;
import mm.com.sellel.a.screens.more.preferences.impl.DefaultMainPrefModel_Factory;
import mm.com.sellel.a.screens.more.preferences.impl.DefaultPreferenceModel_Factory;
import mm.com.sellel.a.screens.more.preferences.impl.PrefFragment;
import mm.com.sellel.a.screens.more.preferences.inject.MainPrefModule_ProvidePresenterFactory;
import mm.com.sellel.a.screens.more.preferences.inject.PreferenceModule_ProvidePresenterFactory;
import mm.com.sellel.a.screens.more.preferences.unsubscribe.UnsubscribeModel;
import mm.com.sellel.a.screens.more.preferences.unsubscribe.UnsubscribePresenter;
import mm.com.sellel.a.screens.more.preferences.unsubscribe.impl.DefaultUnsubscribeModel_Factory;
import mm.com.sellel.a.screens.more.preferences.unsubscribe.impl.UnsubscribeFragment;
import mm.com.sellel.a.screens.more.preferences.unsubscribe.inject.UnsubscribeModule_ProvidePresenterFactory;
import mm.com.sellel.a.screens.player.PlayerModel;
import mm.com.sellel.a.screens.player.PlayerPresenter;
import mm.com.sellel.a.screens.player.impl.DefaultPlayerModel_Factory;
import mm.com.sellel.a.screens.player.impl.PlayerActivity;
import mm.com.sellel.a.screens.player.inject.PlayerModule_ProvidePresenterFactory;
import mm.com.sellel.a.screens.player.lyrics.LyricsModel;
import mm.com.sellel.a.screens.player.lyrics.LyricsPresenter;
import mm.com.sellel.a.screens.player.lyrics.impl.DefaultLyricsModel_Factory;
import mm.com.sellel.a.screens.player.lyrics.impl.LyricsFragment;
import mm.com.sellel.a.screens.player.lyrics.inject.LyricsModule_ProvidePresenterFactory;
import mm.com.sellel.a.screens.playlist.PlaylistModel;
import mm.com.sellel.a.screens.playlist.PlaylistPresenter;
import mm.com.sellel.a.screens.playlist.impl.DefaultPlaylistModel_Factory;
import mm.com.sellel.a.screens.playlist.impl.PlaylistFragment;
import mm.com.sellel.a.screens.playlist.inject.PlaylistModule_ProvidePresenterFactory;
import mm.com.sellel.a.screens.playlists.PlayListsModel;
import mm.com.sellel.a.screens.playlists.PlayListsPresenter;
import mm.com.sellel.a.screens.playlists.impl.DefaultPlayListsModel_Factory;
import mm.com.sellel.a.screens.playlists.impl.PlayListsFragment;
import mm.com.sellel.a.screens.playlists.inject.PlaylistsModule_ProvidePresenterFactory;
import mm.com.sellel.a.screens.profile.ProfileModel;
import mm.com.sellel.a.screens.profile.ProfilePresenter;
import mm.com.sellel.a.screens.profile.avatar.AvatarModel;
import mm.com.sellel.a.screens.profile.avatar.AvatarPresenter;
import mm.com.sellel.a.screens.profile.avatar.impl.AvatarFragment;
import mm.com.sellel.a.screens.profile.avatar.impl.DefaultAvatarModel_Factory;
import mm.com.sellel.a.screens.profile.avatar.inject.AvatarModule_ProvidePresenterFactory;
import mm.com.sellel.a.screens.profile.impl.DefaultProfileModel_Factory;
import mm.com.sellel.a.screens.profile.impl.ProfileFragment;
import mm.com.sellel.a.screens.profile.inject.ProfileModule_ProvidePresenterFactory;
import mm.com.sellel.a.screens.profile_edit.EditProfileModel;
import mm.com.sellel.a.screens.profile_edit.EditProfilePresenter;
import mm.com.sellel.a.screens.profile_edit.impl.DefaultEditProfileModel_Factory;
import mm.com.sellel.a.screens.profile_edit.impl.EditProfileFragment;
import mm.com.sellel.a.screens.profile_edit.inject.EditProfileModule_ProvidePresenterFactory;
import mm.com.sellel.a.screens.redemption.RedemptionModel;
import mm.com.sellel.a.screens.redemption.RedemptionPresenter;
import mm.com.sellel.a.screens.redemption.impl.DefaultRedemptionModel_Factory;
import mm.com.sellel.a.screens.redemption.impl.RedemptionFragment;
import mm.com.sellel.a.screens.redemption.inject.RedemptionModule_ProvidePresenterFactory;
import mm.com.sellel.a.screens.search.SearchModel;
import mm.com.sellel.a.screens.search.SearchPresenter;
import mm.com.sellel.a.screens.search.album.AlbumsSearchModel;
import mm.com.sellel.a.screens.search.album.AlbumsSearchPresenter;
import mm.com.sellel.a.screens.search.album.impl.AlbumsSearchFragment;
import mm.com.sellel.a.screens.search.album.impl.DefaultAlbumsSearchModel_Factory;
import mm.com.sellel.a.screens.search.album.inject.AlbumsSearchModule_ProvidePresenterFactory;
import mm.com.sellel.a.screens.search.artists.ArtistsSearchModel;
import mm.com.sellel.a.screens.search.artists.ArtistsSearchPresenter;
import mm.com.sellel.a.screens.search.artists.impl.ArtistsSearchFragment;
import mm.com.sellel.a.screens.search.artists.impl.DefaultArtistsSearchModel_Factory;
import mm.com.sellel.a.screens.search.artists.inject.ArtistsSearchModule_ProvidePresenterFactory;
import mm.com.sellel.a.screens.search.impl.DefaultSearchModel_Factory;
import mm.com.sellel.a.screens.search.impl.SearchFragment;
import mm.com.sellel.a.screens.search.inject.SearchModule_ProvidePresenterFactory;
import mm.com.sellel.a.screens.search.playlists.PlaylistsSearchModel;
import mm.com.sellel.a.screens.search.playlists.PlaylistsSearchPresenter;
import mm.com.sellel.a.screens.search.playlists.impl.DefaultPlaylistsSearchModel_Factory;
import mm.com.sellel.a.screens.search.playlists.impl.PlaylistsSearchFragment;
import mm.com.sellel.a.screens.search.playlists.inject.PlaylistsSearchModule_ProvidePresenterFactory;
import mm.com.sellel.a.screens.search.track.TracksSearchModel;
import mm.com.sellel.a.screens.search.track.TracksSearchPresenter;
import mm.com.sellel.a.screens.search.track.impl.DefaultTracksSearchModel_Factory;
import mm.com.sellel.a.screens.search.track.impl.TracksSearchFragment;
import mm.com.sellel.a.screens.search.track.inject.TracksSearchModule_ProvidePresenterFactory;
import mm.com.sellel.a.screens.splash.SplashModel;
import mm.com.sellel.a.screens.splash.SplashPresenter;
import mm.com.sellel.a.screens.splash.impl.DefaultSplashModel_Factory;
import mm.com.sellel.a.screens.splash.impl.SplashActivity;
import mm.com.sellel.a.screens.splash.inject.SplashModule_ProvidePresenterFactory;
import mm.com.sellel.a.screens.tracks.impl.TracksFragment;
import mm.com.sellel.a.screens.tracks.inject.TracksModule_ProvidePresenterFactory;
import mm.com.sellel.a.screens.video.VideosModel;
import mm.com.sellel.a.screens.video.VideosPresenter;
import mm.com.sellel.a.screens.video.impl.DefaultVideosModel_Factory;
import mm.com.sellel.a.screens.video.impl.VideosFragment;
import mm.com.sellel.a.screens.video.inject.VideosModule_ProvidePresenterFactory;

/**
 * Root of the graph. The constructor is private, so instances come only from Builder.build, which
 * ensures a non-null Context before initialize runs. The subcomponent and builder classes below
 * are non-static inner classes, so each reads this component's repository providers directly and
 * is tied to the component that created it.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Constant provider wrapping the Context given to Builder; initialize passes it to the Retrofit
   * repository factory, and nothing else here reads it.
   */
  private Provider<Context> contextProvider;

  /**
   * All the builder-provider fields follow one pattern: initialize sets each once to an anonymous
   * Provider whose get() constructs a new builder on every call, with no caching. They are read
   * only in getMapOfClassOfAndProviderOfFactoryOf, where they become the values of the class-keyed
   * map.
   */
  private Provider<AppModule_LoginActivityInjector.LoginActivitySubcomponent.Builder>
      loginActivitySubcomponentBuilderProvider;

  private Provider<AppModule_MainActivityInjector.MainActivitySubcomponent.Builder>
      mainActivitySubcomponentBuilderProvider;

  private Provider<AppModule_PrefActivityInjector.PrefActivitySubcomponent.Builder>
      prefActivitySubcomponentBuilderProvider;

  private Provider<AppModule_SplashActivityInjector.SplashActivitySubcomponent.Builder>
      splashActivitySubcomponentBuilderProvider;

  private Provider<AppModule_HomeFragmentInjector.HomeFragmentSubcomponent.Builder>
      homeFragmentSubcomponentBuilderProvider;

  private Provider<AppModule_PlayerActivityInjector.PlayerActivitySubcomponent.Builder>
      playerActivitySubcomponentBuilderProvider;

  /**
   * Service builders sit in the same map as activity and fragment builders; the subcomponent this
   * one yields injects only the two shared repositories.
   */
  private Provider<AppModule_PlaybackServiceInjector.PlaybackServiceSubcomponent.Builder>
      playbackServiceSubcomponentBuilderProvider;

  private Provider<AppModule_GenresFragmentInjector.GenresFragmentSubcomponent.Builder>
      genresFragmentSubcomponentBuilderProvider;

  private Provider<AppModule_MoodFragmentInjector.MoodFragmentSubcomponent.Builder>
      moodFragmentSubcomponentBuilderProvider;

  private Provider<AppModule_HotFragmentInjector.HotFragmentSubcomponent.Builder>
      hotFragmentSubcomponentBuilderProvider;

  private Provider<AppModule_TracksFragmentInjector.TracksFragmentSubcomponent.Builder>
      tracksFragmentSubcomponentBuilderProvider;

  private Provider<AppModule_LyricsFragmentInjector.LyricsFragmentSubcomponent.Builder>
      lyricsFragmentSubcomponentBuilderProvider;

  /**
   * The module type is spelled PlaylistsFragmentInjector while its subcomponent is
   * PlayListsFragmentSubcomponent; both spellings are used again in initialize and in the builder
   * class and must match exactly.
   */
  private Provider<AppModule_PlaylistsFragmentInjector.PlayListsFragmentSubcomponent.Builder>
      playListsFragmentSubcomponentBuilderProvider;

  private Provider<AppModule_AlbumFragmentInjector.AlbumFragmentSubcomponent.Builder>
      albumFragmentSubcomponentBuilderProvider;

  private Provider<AppModule_SearchFragmentInjector.SearchFragmentSubcomponent.Builder>
      searchFragmentSubcomponentBuilderProvider;

  private Provider<AppModule_ArtistsSearchFragmentInjector.ArtistsSearchFragmentSubcomponent.Builder>
      artistsSearchFragmentSubcomponentBuilderProvider;

  private Provider<AppModule_ArtistFragmentInjector.ArtistFragmentSubcomponent.Builder>
      artistFragmentSubcomponentBuilderProvider;

  private Provider<AppModule_ProfileFragmentInjector.ProfileFragmentSubcomponent.Builder>
      profileFragmentSubcomponentBuilderProvider;

  private Provider<AppModule_EditProfileFragmentInjector.EditProfileFragmentSubcomponent.Builder>
      editProfileFragmentSubcomponentBuilderProvider;

  private Provider<AppModule_ArtistMoreFragmentInjector.ArtistMoreFragmentSubcomponent.Builder>
      artistMoreFragmentSubcomponentBuilderProvider;

  private Provider<AppModule_AlbumsSearchFragmentInjector.AlbumsSearchFragmentSubcomponent.Builder>
      albumsSearchFragmentSubcomponentBuilderProvider;

  private Provider<AppModule_TracksSearchFragmentInjector.TracksSearchFragmentSubcomponent.Builder>
      tracksSearchFragmentSubcomponentBuilderProvider;

  private Provider<AppModule_PlaylistsSearchFragmentInjector.PlaylistsSearchFragmentSubcomponent.Builder>
      playlistsSearchFragmentSubcomponentBuilderProvider;

  private Provider<AppModule_AvatarFragmentInjector.AvatarFragmentSubcomponent.Builder>
      avatarFragmentSubcomponentBuilderProvider;

  private Provider<AppModule_PlaylistFragmentInjector.PlaylistFragmentSubcomponent.Builder>
      playlistFragmentSubcomponentBuilderProvider;

  private Provider<AppModule_LibraryFragmentInjector.LibraryFragmentSubcomponent.Builder>
      libraryFragmentSubcomponentBuilderProvider;

  private Provider<AppModule_RecentlyPlayedFragmentInjector.RecentlyPlayedFragmentSubcomponent.Builder>
      recentlyPlayedFragmentSubcomponentBuilderProvider;

  private Provider<AppModule_LibraryTracksFragmentInjector.LibraryTracksFragmentSubcomponent.Builder>
      libraryTracksFragmentSubcomponentBuilderProvider;

  private Provider<AppModule_LibraryArtistsFragmentInjector.LibraryArtistsFragmentSubcomponent.Builder>
      libraryArtistsFragmentSubcomponentBuilderProvider;

  private Provider<AppModule_LibraryAlbumsFragmentInjector.LibraryAlbumsFragmentSubcomponent.Builder>
      libraryAlbumsFragmentSubcomponentBuilderProvider;

  private Provider<AppModule_LibraryPlaylistsFragmentInjector.LibraryPlaylistsFragmentSubcomponent.Builder>
      libraryPlaylistsFragmentSubcomponentBuilderProvider;

  /**
   * Second service entry; like the playback service, its subcomponent keeps no per-instance
   * providers.
   */
  private Provider<AppModule_SyncPlaylistsServiceInjector.SyncPlaylistsServiceSubcomponent.Builder>
      syncPlaylistsServiceSubcomponentBuilderProvider;

  private Provider<AppModule_EditTracksFragmentInjector.EditTracksFragmentSubcomponent.Builder>
      editTracksFragmentSubcomponentBuilderProvider;

  private Provider<AppModule_TracklistFragmentInjector.TracklistFragmentSubcomponent.Builder>
      tracklistFragmentSubcomponentBuilderProvider;

  private Provider<AppModule_AddToPlaylistFragmentInjector.AddToPlaylistFragmentSubcomponent.Builder>
      addToPlaylistFragmentSubcomponentBuilderProvider;

  private Provider<AppModule_UnsubscribeFragmentInjector.UnsubscribeFragmentSubcomponent.Builder>
      unsubscribeFragmentSubcomponentBuilderProvider;

  private Provider<AppModule_PrefFragmentInjector.PrefFragmentSubcomponent.Builder>
      prefFragmentSubcomponentBuilderProvider;

  private Provider<AppModule_AllTracksFragmentInjector.AllTracksFragmentSubcomponent.Builder>
      allTracksFragmentSubcomponentBuilderProvider;

  private Provider<AppModule_VideosFragmentInjector.VideosFragmentSubcomponent.Builder>
      videosFragmentSubcomponentBuilderProvider;

  private Provider<AppModule_RedemptionFragmentInjector.RedemptionFragmentSubcomponent.Builder>
      redemptionFragmentSubcomponentBuilderProvider;

  /**
   * The enclosing module type here is AppModule_ManageSubscriptionFragment, without the Injector
   * suffix the other modules carry; the name is used as written in the field, in initialize and in
   * the builder class.
   */
  private Provider<AppModule_ManageSubscriptionFragment.ManageSubscriptionFragmentSubcomponent.Builder>
      manageSubscriptionFragmentSubcomponentBuilderProvider;

  /**
   * Cached database repository. DoubleCheck calls the Realm factory at most once, so the App, both
   * services and every model that takes a DatabaseRepository share one instance for the life of
   * the component.
   */
  private Provider<DatabaseRepository> provideDatabaseRepositoryProvider;

  /**
   * The unwrapped Retrofit repository factory, typed as the concrete factory class. Each get() on
   * it makes a new repository. provideNetworkRepositoryProvider wraps this same object for
   * sharing, and the avatar subcomponent reads this field directly.
   */
  private RetrofitNetworkRepository_Factory retrofitNetworkRepositoryProvider;

  /**
   * Cached network repository, shared in the same way as the database one; its first get() builds
   * the repository through retrofitNetworkRepositoryProvider using the stored Context.
   */
  private Provider<NetworkRepository> provideNetworkRepositoryProvider;

  /**
   * Reached only from Builder.build after the Context check. Every provider field is assigned
   * inside initialize before the constructor returns, so inject and the subcomponent builders can
   * rely on them being set.
   */
  private DaggerAppComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Callers chain builder().context(ctx).build(); a new Builder is returned on every call, so no
   * builder state is shared between components.
   */
  public static AppComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Unchecked because each value is a raw-cast provider of one specific subcomponent builder,
   * stored as a provider of AndroidInjector.Factory.
   */
  @SuppressWarnings("unchecked")
  private Map<Class<?>, Provider<AndroidInjector.Factory<?>>>
      getMapOfClassOfAndProviderOfFactoryOf() {
    // Builds a new immutable map on each call, keyed by the concrete activity, fragment or service
    // class. Guava's builder throws IllegalArgumentException from build when a key is added twice,
    // so listing a class a second time fails as soon as the map is built rather than replacing the
    // first entry. The raw (Provider) casts are unchecked; they rely on every subcomponent Builder
    // being usable as an AndroidInjector.Factory.
    return ImmutableMap
        .<Class<?>, Provider<AndroidInjector.Factory<?>>>builder()
        .put(LoginActivity.class, (Provider) loginActivitySubcomponentBuilderProvider)
        .put(MainActivity.class, (Provider) mainActivitySubcomponentBuilderProvider)
        .put(PrefActivity.class, (Provider) prefActivitySubcomponentBuilderProvider)
        .put(SplashActivity.class, (Provider) splashActivitySubcomponentBuilderProvider)
        .put(HomeFragment.class, (Provider) homeFragmentSubcomponentBuilderProvider)
        .put(PlayerActivity.class, (Provider) playerActivitySubcomponentBuilderProvider)
        .put(PlaybackService.class, (Provider) playbackServiceSubcomponentBuilderProvider)
        .put(GenresFragment.class, (Provider) genresFragmentSubcomponentBuilderProvider)
        .put(MoodFragment.class, (Provider) moodFragmentSubcomponentBuilderProvider)
        .put(HotFragment.class, (Provider) hotFragmentSubcomponentBuilderProvider)
        .put(TracksFragment.class, (Provider) tracksFragmentSubcomponentBuilderProvider)
        .put(LyricsFragment.class, (Provider) lyricsFragmentSubcomponentBuilderProvider)
        .put(PlayListsFragment.class, (Provider) playListsFragmentSubcomponentBuilderProvider)
        .put(AlbumFragment.class, (Provider) albumFragmentSubcomponentBuilderProvider)
        .put(SearchFragment.class, (Provider) searchFragmentSubcomponentBuilderProvider)
        .put(ArtistsSearchFragment.class, (Provider) artistsSearchFragmentSubcomponentBuilderProvider)
        .put(ArtistFragment.class, (Provider) artistFragmentSubcomponentBuilderProvider)
        .put(ProfileFragment.class, (Provider) profileFragmentSubcomponentBuilderProvider)
        .put(EditProfileFragment.class, (Provider) editProfileFragmentSubcomponentBuilderProvider)
        .put(ArtistMoreFragment.class, (Provider) artistMoreFragmentSubcomponentBuilderProvider)
        .put(AlbumsSearchFragment.class, (Provider) albumsSearchFragmentSubcomponentBuilderProvider)
        .put(TracksSearchFragment.class, (Provider) tracksSearchFragmentSubcomponentBuilderProvider)
        .put(
            PlaylistsSearchFragment.class,
            (Provider) playlistsSearchFragmentSubcomponentBuilderProvider)
        .put(AvatarFragment.class, (Provider) avatarFragmentSubcomponentBuilderProvider)
        .put(PlaylistFragment.class, (Provider) playlistFragmentSubcomponentBuilderProvider)
        .put(LibraryFragment.class, (Provider) libraryFragmentSubcomponentBuilderProvider)
        .put(
            RecentlyPlayedFragment.class,
            (Provider) recentlyPlayedFragmentSubcomponentBuilderProvider)
        .put(LibraryTracksFragment.class, (Provider) libraryTracksFragmentSubcomponentBuilderProvider)
        .put(LibraryArtistsFragment.class, (Provider) libraryArtistsFragmentSubcomponentBuilderProvider)
        .put(LibraryAlbumsFragment.class, (Provider) libraryAlbumsFragmentSubcomponentBuilderProvider)
        .put(
            LibraryPlaylistsFragment.class,
            (Provider) libraryPlaylistsFragmentSubcomponentBuilderProvider)
        .put(
            SyncPlaylistsService.class,
            (Provider) syncPlaylistsServiceSubcomponentBuilderProvider)
        .put(EditTracksFragment.class, (Provider) editTracksFragmentSubcomponentBuilderProvider)
        .put(TracklistFragment.class, (Provider) tracklistFragmentSubcomponentBuilderProvider)
        .put(
            AddToPlaylistFragment.class,
            (Provider) addToPlaylistFragmentSubcomponentBuilderProvider)
        .put(UnsubscribeFragment.class, (Provider) unsubscribeFragmentSubcomponentBuilderProvider)
        .put(PrefFragment.class, (Provider) prefFragmentSubcomponentBuilderProvider)
        .put(AllTracksFragment.class, (Provider) allTracksFragmentSubcomponentBuilderProvider)
        .put(VideosFragment.class, (Provider) videosFragmentSubcomponentBuilderProvider)
        .put(RedemptionFragment.class, (Provider) redemptionFragmentSubcomponentBuilderProvider)
        .put(
            ManageSubscriptionFragment.class,
            (Provider) manageSubscriptionFragmentSubcomponentBuilderProvider)
        .build();
  }

  /**
   * Builds a fresh Activity dispatcher from the full class-keyed map on each call; the three
   * trailing arguments are empty maps, so the first one is the only source of entries. Fragment
   * and service keys are in that map too, because one map feeds every dispatcher in this class.
   */
  private DispatchingAndroidInjector<Activity> getDispatchingAndroidInjectorOfActivity() {
    return DispatchingAndroidInjector_Factory.<Activity>newDispatchingAndroidInjector(
        getMapOfClassOfAndProviderOfFactoryOf(), ImmutableMap.of(), ImmutableMap.of(), ImmutableMap.of());
   }

  /**
   * Built the same way and from the same map as the activity dispatcher. PlaybackService and
   * SyncPlaylistsService are the service classes among its keys, and the map also carries the
   * activity and fragment keys.
   */
  private DispatchingAndroidInjector<Service> getDispatchingAndroidInjectorOfService() {
    return DispatchingAndroidInjector_Factory.<Service>newDispatchingAndroidInjector(
        getMapOfClassOfAndProviderOfFactoryOf(), ImmutableMap.of(), ImmutableMap.of(), ImmutableMap.of());
   }

  /**
   * Assigns every provider field once. The builder providers come first and capture only the outer
   * instance, so their order among themselves does not matter. The repository steps at the end do
   * depend on order: contextProvider must exist before the Retrofit factory is created, and that
   * factory before DoubleCheck wraps it.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Each anonymous provider returns a new builder per get(). Because the builder classes are
    // inner classes, each builder and the subcomponent it builds use this component's shared
    // repositories.
    this.loginActivitySubcomponentBuilderProvider =
        new Provider<AppModule_LoginActivityInjector.LoginActivitySubcomponent.Builder>() {
          @Override
          public AppModule_LoginActivityInjector.LoginActivitySubcomponent.Builder get() {
            return new LoginActivitySubcomponentBuilder();
          }
        };
    this.mainActivitySubcomponentBuilderProvider =
        new Provider<AppModule_MainActivityInjector.MainActivitySubcomponent.Builder>() {
          @Override
          public AppModule_MainActivityInjector.MainActivitySubcomponent.Builder get() {
            return new MainActivitySubcomponentBuilder();
          }
        };
    this.prefActivitySubcomponentBuilderProvider =
        new Provider<AppModule_PrefActivityInjector.PrefActivitySubcomponent.Builder>() {
          @Override
          public AppModule_PrefActivityInjector.PrefActivitySubcomponent.Builder get() {
            return new PrefActivitySubcomponentBuilder();
          }
        };
    this.splashActivitySubcomponentBuilderProvider =
        new Provider<AppModule_SplashActivityInjector.SplashActivitySubcomponent.Builder>() {
          @Override
          public AppModule_SplashActivityInjector.SplashActivitySubcomponent.Builder get() {
            return new SplashActivitySubcomponentBuilder();
          }
        };
    this.homeFragmentSubcomponentBuilderProvider =
        new Provider<AppModule_HomeFragmentInjector.HomeFragmentSubcomponent.Builder>() {
          @Override
          public AppModule_HomeFragmentInjector.HomeFragmentSubcomponent.Builder get() {
            return new HomeFragmentSubcomponentBuilder();
          }
        };
    // Player activity builders are handed out the same way as the other activity builders; the map
    // lookup by PlayerActivity.class reaches this provider.
    this.playerActivitySubcomponentBuilderProvider =
        new Provider<AppModule_PlayerActivityInjector.PlayerActivitySubcomponent.Builder>() {
          @Override
          public AppModule_PlayerActivityInjector.PlayerActivitySubcomponent.Builder get() {
            return new PlayerActivitySubcomponentBuilder();
          }
        };
    // Returns a builder for the playback service. Its subcomponent injects the shared
    // repositories, so a service and the screens see the same repository objects.
    this.playbackServiceSubcomponentBuilderProvider =
        new Provider<AppModule_PlaybackServiceInjector.PlaybackServiceSubcomponent.Builder>() {
          @Override
          public AppModule_PlaybackServiceInjector.PlaybackServiceSubcomponent.Builder get() {
            return new PlaybackServiceSubcomponentBuilder();
          }
        };
    this.genresFragmentSubcomponentBuilderProvider =
        new Provider<AppModule_GenresFragmentInjector.GenresFragmentSubcomponent.Builder>() {
          @Override
          public AppModule_GenresFragmentInjector.GenresFragmentSubcomponent.Builder get() {
            return new GenresFragmentSubcomponentBuilder();
          }
        };
    this.moodFragmentSubcomponentBuilderProvider =
        new Provider<AppModule_MoodFragmentInjector.MoodFragmentSubcomponent.Builder>() {
          @Override
          public AppModule_MoodFragmentInjector.MoodFragmentSubcomponent.Builder get() {
            return new MoodFragmentSubcomponentBuilder();
          }
        };
    this.hotFragmentSubcomponentBuilderProvider =
        new Provider<AppModule_HotFragmentInjector.HotFragmentSubcomponent.Builder>() {
          @Override
          public AppModule_HotFragmentInjector.HotFragmentSubcomponent.Builder get() {
            return new HotFragmentSubcomponentBuilder();
          }
        };
    this.tracksFragmentSubcomponentBuilderProvider =
        new Provider<AppModule_TracksFragmentInjector.TracksFragmentSubcomponent.Builder>() {
          @Override
          public AppModule_TracksFragmentInjector.TracksFragmentSubcomponent.Builder get() {
            return new TracksFragmentSubcomponentBuilder();
          }
        };
    this.lyricsFragmentSubcomponentBuilderProvider =
        new Provider<AppModule_LyricsFragmentInjector.LyricsFragmentSubcomponent.Builder>() {
          @Override
          public AppModule_LyricsFragmentInjector.LyricsFragmentSubcomponent.Builder get() {
            return new LyricsFragmentSubcomponentBuilder();
          }
        };
    // Builder for the playlists listing fragment. Despite the similar names it is separate from
    // the singular playlist, library playlists and playlists search builders further down.
    this.playListsFragmentSubcomponentBuilderProvider =
        new Provider<AppModule_PlaylistsFragmentInjector.PlayListsFragmentSubcomponent.Builder>() {
          @Override
          public AppModule_PlaylistsFragmentInjector.PlayListsFragmentSubcomponent.Builder get() {
            return new PlayListsFragmentSubcomponentBuilder();
          }
        };
    this.albumFragmentSubcomponentBuilderProvider =
        new Provider<AppModule_AlbumFragmentInjector.AlbumFragmentSubcomponent.Builder>() {
          @Override
          public AppModule_AlbumFragmentInjector.AlbumFragmentSubcomponent.Builder get() {
            return new AlbumFragmentSubcomponentBuilder();
          }
        };
    this.searchFragmentSubcomponentBuilderProvider =
        new Provider<AppModule_SearchFragmentInjector.SearchFragmentSubcomponent.Builder>() {
          @Override
          public AppModule_SearchFragmentInjector.SearchFragmentSubcomponent.Builder get() {
            return new SearchFragmentSubcomponentBuilder();
          }
        };
    this.artistsSearchFragmentSubcomponentBuilderProvider =
        new Provider<AppModule_ArtistsSearchFragmentInjector.ArtistsSearchFragmentSubcomponent.Builder>() {
          @Override
          public AppModule_ArtistsSearchFragmentInjector.ArtistsSearchFragmentSubcomponent.Builder get() {
            return new ArtistsSearchFragmentSubcomponentBuilder();
          }
        };
    this.artistFragmentSubcomponentBuilderProvider =
        new Provider<AppModule_ArtistFragmentInjector.ArtistFragmentSubcomponent.Builder>() {
          @Override
          public AppModule_ArtistFragmentInjector.ArtistFragmentSubcomponent.Builder get() {
            return new ArtistFragmentSubcomponentBuilder();
          }
        };
    this.profileFragmentSubcomponentBuilderProvider =
        new Provider<AppModule_ProfileFragmentInjector.ProfileFragmentSubcomponent.Builder>() {
          @Override
          public AppModule_ProfileFragmentInjector.ProfileFragmentSubcomponent.Builder get() {
            return new ProfileFragmentSubcomponentBuilder();
          }
        };
    this.editProfileFragmentSubcomponentBuilderProvider =
        new Provider<AppModule_EditProfileFragmentInjector.EditProfileFragmentSubcomponent.Builder>() {
          @Override
          public AppModule_EditProfileFragmentInjector.EditProfileFragmentSubcomponent.Builder get() {
            return new EditProfileFragmentSubcomponentBuilder();
          }
        };
    this.artistMoreFragmentSubcomponentBuilderProvider =
        new Provider<AppModule_ArtistMoreFragmentInjector.ArtistMoreFragmentSubcomponent.Builder>() {
          @Override
          public AppModule_ArtistMoreFragmentInjector.ArtistMoreFragmentSubcomponent.Builder get() {
            return new ArtistMoreFragmentSubcomponentBuilder();
          }
        };
    this.albumsSearchFragmentSubcomponentBuilderProvider =
        new Provider<AppModule_AlbumsSearchFragmentInjector.AlbumsSearchFragmentSubcomponent.Builder>() {
          @Override
          public AppModule_AlbumsSearchFragmentInjector.AlbumsSearchFragmentSubcomponent.Builder get() {
            return new AlbumsSearchFragmentSubcomponentBuilder();
          }
        };
    this.tracksSearchFragmentSubcomponentBuilderProvider =
        new Provider<AppModule_TracksSearchFragmentInjector.TracksSearchFragmentSubcomponent.Builder>() {
          @Override
          public AppModule_TracksSearchFragmentInjector.TracksSearchFragmentSubcomponent.Builder get() {
            return new TracksSearchFragmentSubcomponentBuilder();
          }
        };
    this.playlistsSearchFragmentSubcomponentBuilderProvider =
        new Provider<AppModule_PlaylistsSearchFragmentInjector.PlaylistsSearchFragmentSubcomponent.Builder>() {
          @Override
          public AppModule_PlaylistsSearchFragmentInjector.PlaylistsSearchFragmentSubcomponent.Builder get() {
            return new PlaylistsSearchFragmentSubcomponentBuilder();
          }
        };
    this.avatarFragmentSubcomponentBuilderProvider =
        new Provider<AppModule_AvatarFragmentInjector.AvatarFragmentSubcomponent.Builder>() {
          @Override
          public AppModule_AvatarFragmentInjector.AvatarFragmentSubcomponent.Builder get() {
            return new AvatarFragmentSubcomponentBuilder();
          }
        };
    this.playlistFragmentSubcomponentBuilderProvider =
        new Provider<AppModule_PlaylistFragmentInjector.PlaylistFragmentSubcomponent.Builder>() {
          @Override
          public AppModule_PlaylistFragmentInjector.PlaylistFragmentSubcomponent.Builder get() {
            return new PlaylistFragmentSubcomponentBuilder();
          }
        };
    this.libraryFragmentSubcomponentBuilderProvider =
        new Provider<AppModule_LibraryFragmentInjector.LibraryFragmentSubcomponent.Builder>() {
          @Override
          public AppModule_LibraryFragmentInjector.LibraryFragmentSubcomponent.Builder get() {
            return new LibraryFragmentSubcomponentBuilder();
          }
        };
    this.recentlyPlayedFragmentSubcomponentBuilderProvider =
        new Provider<AppModule_RecentlyPlayedFragmentInjector.RecentlyPlayedFragmentSubcomponent.Builder>() {
          @Override
          public AppModule_RecentlyPlayedFragmentInjector.RecentlyPlayedFragmentSubcomponent.Builder get() {
            return new RecentlyPlayedFragmentSubcomponentBuilder();
          }
        };
    this.libraryTracksFragmentSubcomponentBuilderProvider =
        new Provider<AppModule_LibraryTracksFragmentInjector.LibraryTracksFragmentSubcomponent.Builder>() {
          @Override
          public AppModule_LibraryTracksFragmentInjector.LibraryTracksFragmentSubcomponent.Builder get() {
            return new LibraryTracksFragmentSubcomponentBuilder();
          }
        };
    this.libraryArtistsFragmentSubcomponentBuilderProvider =
        new Provider<AppModule_LibraryArtistsFragmentInjector.LibraryArtistsFragmentSubcomponent.Builder>() {
          @Override
          public AppModule_LibraryArtistsFragmentInjector.LibraryArtistsFragmentSubcomponent.Builder get() {
            return new LibraryArtistsFragmentSubcomponentBuilder();
          }
        };
    this.libraryAlbumsFragmentSubcomponentBuilderProvider =
        new Provider<AppModule_LibraryAlbumsFragmentInjector.LibraryAlbumsFragmentSubcomponent.Builder>() {
          @Override
          public AppModule_LibraryAlbumsFragmentInjector.LibraryAlbumsFragmentSubcomponent.Builder get() {
            return new LibraryAlbumsFragmentSubcomponentBuilder();
          }
        };
    this.libraryPlaylistsFragmentSubcomponentBuilderProvider =
        new Provider<AppModule_LibraryPlaylistsFragmentInjector.LibraryPlaylistsFragmentSubcomponent.Builder>() {
          @Override
          public AppModule_LibraryPlaylistsFragmentInjector.LibraryPlaylistsFragmentSubcomponent.Builder get() {
            return new LibraryPlaylistsFragmentSubcomponentBuilder();
          }
        };
    // Builder for the playlist sync service. Like the playback service builder, it produces a
    // subcomponent that only forwards the shared repositories.
    this.syncPlaylistsServiceSubcomponentBuilderProvider =
        new Provider<AppModule_SyncPlaylistsServiceInjector.SyncPlaylistsServiceSubcomponent.Builder>() {
          @Override
          public AppModule_SyncPlaylistsServiceInjector.SyncPlaylistsServiceSubcomponent.Builder get() {
            return new SyncPlaylistsServiceSubcomponentBuilder();
          }
        };
    this.editTracksFragmentSubcomponentBuilderProvider =
        new Provider<AppModule_EditTracksFragmentInjector.EditTracksFragmentSubcomponent.Builder>() {
          @Override
          public AppModule_EditTracksFragmentInjector.EditTracksFragmentSubcomponent.Builder get() {
            return new EditTracksFragmentSubcomponentBuilder();
          }
        };
    this.tracklistFragmentSubcomponentBuilderProvider =
        new Provider<AppModule_TracklistFragmentInjector.TracklistFragmentSubcomponent.Builder>() {
          @Override
          public AppModule_TracklistFragmentInjector.TracklistFragmentSubcomponent.Builder get() {
            return new TracklistFragmentSubcomponentBuilder();
          }
        };
    this.addToPlaylistFragmentSubcomponentBuilderProvider =
        new Provider<AppModule_AddToPlaylistFragmentInjector.AddToPlaylistFragmentSubcomponent.Builder>() {
          @Override
          public AppModule_AddToPlaylistFragmentInjector.AddToPlaylistFragmentSubcomponent.Builder get() {
            return new AddToPlaylistFragmentSubcomponentBuilder();
          }
        };
    this.unsubscribeFragmentSubcomponentBuilderProvider =
        new Provider<AppModule_UnsubscribeFragmentInjector.UnsubscribeFragmentSubcomponent.Builder>() {
          @Override
          public AppModule_UnsubscribeFragmentInjector.UnsubscribeFragmentSubcomponent.Builder get() {
            return new UnsubscribeFragmentSubcomponentBuilder();
          }
        };
    this.prefFragmentSubcomponentBuilderProvider =
        new Provider<AppModule_PrefFragmentInjector.PrefFragmentSubcomponent.Builder>() {
          @Override
          public AppModule_PrefFragmentInjector.PrefFragmentSubcomponent.Builder get() {
            return new PrefFragmentSubcomponentBuilder();
          }
        };
    this.allTracksFragmentSubcomponentBuilderProvider =
        new Provider<AppModule_AllTracksFragmentInjector.AllTracksFragmentSubcomponent.Builder>() {
          @Override
          public AppModule_AllTracksFragmentInjector.AllTracksFragmentSubcomponent.Builder get() {
            return new AllTracksFragmentSubcomponentBuilder();
          }
        };
    this.videosFragmentSubcomponentBuilderProvider =
        new Provider<AppModule_VideosFragmentInjector.VideosFragmentSubcomponent.Builder>() {
          @Override
          public AppModule_VideosFragmentInjector.VideosFragmentSubcomponent.Builder get() {
            return new VideosFragmentSubcomponentBuilder();
          }
        };
    this.redemptionFragmentSubcomponentBuilderProvider =
        new Provider<AppModule_RedemptionFragmentInjector.RedemptionFragmentSubcomponent.Builder>() {
          @Override
          public AppModule_RedemptionFragmentInjector.RedemptionFragmentSubcomponent.Builder get() {
            return new RedemptionFragmentSubcomponentBuilder();
          }
        };
    // Last builder provider; it must be assigned before the map is first built in injectApp, which
    // the constructor order already ensures.
    this.manageSubscriptionFragmentSubcomponentBuilderProvider =
        new Provider<AppModule_ManageSubscriptionFragment.ManageSubscriptionFragmentSubcomponent.Builder>() {
          @Override
          public AppModule_ManageSubscriptionFragment.ManageSubscriptionFragmentSubcomponent.Builder get() {
            return new ManageSubscriptionFragmentSubcomponentBuilder();
          }
        };
    // The Realm repository factory takes no arguments, so it can be wrapped before the Context is.
    // The Context is wrapped on the same line because the next statement hands contextProvider to
    // the Retrofit factory, and a null field there would leave that factory without its Context.
    this.provideDatabaseRepositoryProvider =
        DoubleCheck.provider(
            (Provider) RealmDatabaseRepository_Factory.create());this.contextProvider = InstanceFactory.create(builder.context);
    // The Retrofit factory receives the Context provider and a new IPProvider factory. Left
    // unwrapped, as it is stored here, it would build a new repository on every get().
    this.retrofitNetworkRepositoryProvider =
        RetrofitNetworkRepository_Factory.create(
            contextProvider,
            IPProvider_Factory.create());
    // Wrapping this same factory in DoubleCheck yields the shared network repository; the raw cast
    // retypes the concrete repository provider as a provider of the NetworkRepository interface.
    this.provideNetworkRepositoryProvider =
        DoubleCheck.provider((Provider) retrofitNetworkRepositoryProvider);
  }

  /**
   * Public injection entry for the App; delegates to injectApp and drops its return value.
   */
  @Override
  public void inject(App app) {
    injectApp(app);
  }

  /**
   * Sets four members on the App in a fixed order: the activity dispatcher, the service
   * dispatcher, then the database and network repositories. If nothing has asked for the
   * repositories yet, the two get() calls here create them, so an exception from either
   * repository's construction is thrown out of inject(App).
   */
  private App injectApp(App instance) {
    // Each dispatcher getter builds a new map and a new dispatcher, so the App's dispatchers are
    // separate objects from the fragment dispatchers that activity subcomponents create.
    App_MembersInjector.injectDispatchingAndroidInjector(
        instance, getDispatchingAndroidInjectorOfActivity());
    App_MembersInjector.injectServiceDispatchingAndroidInjector(
        instance, getDispatchingAndroidInjectorOfService());
    // The first get() runs the Realm factory; later calls anywhere in the graph return the same
    // cached object.
    App_MembersInjector.injectDatabaseRepository(instance, provideDatabaseRepositoryProvider.get());
    // Builds the Retrofit repository with the stored Context on first use and returns that cached
    // instance afterwards.
    App_MembersInjector.injectNetworkRepository(instance, provideNetworkRepositoryProvider.get());
    return instance;
  }

  /**
   * Per-injection builder for LoginActivity. loginActivitySubcomponentBuilderProvider makes a new
   * one on each lookup, so a seed set here never carries over to another activity.
   */
  private final class LoginActivitySubcomponentBuilder
      extends AppModule_LoginActivityInjector.LoginActivitySubcomponent.Builder {
    /**
     * Stays null until seedInstance is called; build checks it.
     */
    private LoginActivity seedInstance;

    @Override
    public AppModule_LoginActivityInjector.LoginActivitySubcomponent build() {
      // Guards against build before seeding: the IllegalStateException message is the canonical
      // class name plus " must be set", giving mm.com.sellel.a.screens.login.impl.LoginActivity
      // must be set.
      if (seedInstance == null) {
        throw new IllegalStateException(LoginActivity.class.getCanonicalName() + " must be set");
      }
      return new LoginActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(LoginActivity seedInstance) {
      // Preconditions.checkNotNull throws NullPointerException on a null argument, so a null seed
      // fails here and the field stays unchanged.
      this.seedInstance = Preconditions.checkNotNull(seedInstance);
    }
  }

  /**
   * Holds the providers for one LoginActivity: a constant provider for the activity, a cached
   * login model and a cached presenter. The presenter factory needs both of the others, which
   * fixes the order of steps in initialize.
   */
  private final class LoginActivitySubcomponentImpl
      implements AppModule_LoginActivityInjector.LoginActivitySubcomponent {
    private Provider<LoginActivity> seedInstanceProvider;

    /**
     * Typed as the LoginModel interface; initialize fills it by wrapping the concrete factory
     * below in DoubleCheck.
     */
    private Provider<LoginModel> provideModelProvider;

    /**
     * Concrete factory for the default login model, kept as its own field because
     * provideModelProvider is built on top of it.
     */
    private DefaultLoginModel_Factory defaultLoginModelProvider;

    /**
     * Cached presenter; one per subcomponent, so one per injected LoginActivity.
     */
    private Provider<LoginPresenter> providePresenterProvider;

    /**
     * Runs initialize at once, so the subcomponent is fully wired before build returns it.
     */
    private LoginActivitySubcomponentImpl(LoginActivitySubcomponentBuilder builder) {
      initialize(builder);
    }

    /**
     * Unchecked for the same raw-provider reason as the outer map.
     */
    @SuppressWarnings("unchecked")
    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      // Builds a new Fragment dispatcher on each call from the outer component's full map, so
      // fragments shown in this activity are looked up in the same table as activities and
      // services.
      return DispatchingAndroidInjector_Factory.<Fragment>newDispatchingAndroidInjector(
          getMapOfClassOfAndProviderOfFactoryOf(), ImmutableMap.of(), ImmutableMap.of(), ImmutableMap.of());
     }

    @SuppressWarnings("unchecked")
    private void initialize(final LoginActivitySubcomponentBuilder builder) {
      // Wraps the seeded activity first, then creates the model factory over the shared network
      // repository only; login's model does not take the database repository.
      this.seedInstanceProvider = InstanceFactory.create(builder.seedInstance);this.defaultLoginModelProvider =
          DefaultLoginModel_Factory.create(provideNetworkRepositoryProvider);
      // DoubleCheck keeps the first model made, so every later get() in this subcomponent returns
      // it.
      this.provideModelProvider =
          DoubleCheck.provider((Provider) defaultLoginModelProvider);
      // The presenter factory takes the activity and the cached model; it must be created after
      // both, or it would capture null providers.
      this.providePresenterProvider =
          DoubleCheck.provider(
              (Provider)
                  LoginModule_ProvidePresenterFactory.create(
                      seedInstanceProvider, provideModelProvider));
    }

    @Override
    public void inject(LoginActivity arg0) {
      // Delegates to the private injector; the caller ignores the returned activity.
      injectLoginActivity(arg0);
    }

    /**
     * Sets the fragment dispatcher first, then the presenter. The presenter get() is the point
     * where this subcomponent first creates its model and presenter.
     */
    private LoginActivity injectLoginActivity(LoginActivity instance) {
      BaseActivity_MembersInjector.injectFragmentDispatchingAndroidInjector(
          instance, getDispatchingAndroidInjectorOfFragment());
      PresenterActivity_MembersInjector.injectPresenter(
          instance, providePresenterProvider.get());
      return instance;
    }
  }

  /**
   * Per-injection builder for MainActivity, handed out new by
   * mainActivitySubcomponentBuilderProvider; seedInstance has to be called before build.
   */
  private final class MainActivitySubcomponentBuilder
      extends AppModule_MainActivityInjector.MainActivitySubcomponent.Builder {
    /**
     * Null until seeded.
     */
    private MainActivity seedInstance;

    @Override
    public AppModule_MainActivityInjector.MainActivitySubcomponent build() {
      // With no seed, build throws IllegalStateException reading
      // mm.com.sellel.a.screens.main.impl.MainActivity must be set.
      if (seedInstance == null) {
        throw new IllegalStateException(MainActivity.class.getCanonicalName() + " must be set");
      }
      return new MainActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(MainActivity seedInstance) {
      // A null argument throws NullPointerException before the field is touched.
      this.seedInstance = Preconditions.checkNotNull(seedInstance);
    }
  }

  /**
   * Per-activity graph for MainActivity. Among the activity subcomponents, Main and Player give
   * their models both shared repositories; Login, Pref and Splash pass only the network one.
   */
  private final class MainActivitySubcomponentImpl
      implements AppModule_MainActivityInjector.MainActivitySubcomponent {
    private Provider<MainActivity> seedInstanceProvider;

    private Provider<MainModel> provideModelProvider;

    /**
     * Concrete main model factory; its create takes the database provider first and the network
     * provider second, the reverse of the order most fragment models here use.
     */
    private DefaultMainModel_Factory defaultMainModelProvider;

    private Provider<MainPresenter> providePresenterProvider;

    private MainActivitySubcomponentImpl(MainActivitySubcomponentBuilder builder) {
      initialize(builder);
    }

    /**
     * Unchecked for the raw-provider map values.
     */
    @SuppressWarnings("unchecked")
    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      // A fresh dispatcher per call, over the same map the App's dispatchers use.
      return DispatchingAndroidInjector_Factory.<Fragment>newDispatchingAndroidInjector(
          getMapOfClassOfAndProviderOfFactoryOf(), ImmutableMap.of(), ImmutableMap.of(), ImmutableMap.of());
     }

    @SuppressWarnings("unchecked")
    private void initialize(final MainActivitySubcomponentBuilder builder) {
      // DefaultMainModel_Factory.create takes (database, network); the two providers have
      // different generic types, so passing them in the other order would not compile.
      this.seedInstanceProvider = InstanceFactory.create(builder.seedInstance);this.defaultMainModelProvider =
          DefaultMainModel_Factory.create(
              provideDatabaseRepositoryProvider, provideNetworkRepositoryProvider);
      // Caches the main model for this subcomponent.
      this.provideModelProvider =
          DoubleCheck.provider((Provider) defaultMainModelProvider);
      // Presenter built from the activity and the cached model, and itself cached, so one
      // MainActivity injection gets exactly one presenter.
      this.providePresenterProvider =
          DoubleCheck.provider(
              (Provider)
                  MainModule_ProvidePresenterFactory.create(
                      seedInstanceProvider, provideModelProvider));
    }

    @Override
    public void inject(MainActivity arg0) {
      injectMainActivity(arg0);
    }

    /**
     * Injects the fragment dispatcher before the presenter; the presenter get() is what first
     * builds the model through its cached provider.
     */
    private MainActivity injectMainActivity(MainActivity instance) {
      BaseActivity_MembersInjector.injectFragmentDispatchingAndroidInjector(
          instance, getDispatchingAndroidInjectorOfFragment());
      PresenterActivity_MembersInjector.injectPresenter(
          instance, providePresenterProvider.get());
      return instance;
    }
  }

  /**
   * Per-injection builder for PrefActivity, created new for each lookup of PrefActivity.class in
   * the map.
   */
  private final class PrefActivitySubcomponentBuilder
      extends AppModule_PrefActivityInjector.PrefActivitySubcomponent.Builder {
    private PrefActivity seedInstance;

    @Override
    public AppModule_PrefActivityInjector.PrefActivitySubcomponent build() {
      if (seedInstance == null) {
        // Unseeded build fails with mm.com.sellel.a.screens.more.preferences.PrefActivity must be
        // set.
        throw new IllegalStateException(PrefActivity.class.getCanonicalName() + " must be set");
      }
      return new PrefActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(PrefActivity seedInstance) {
      // Null seeds are rejected here with NullPointerException.
      this.seedInstance = Preconditions.checkNotNull(seedInstance);
    }
  }

  /**
   * Graph for one PrefActivity. Its model type is MainPrefModel, which is distinct from the
   * PreferenceModel that PrefFragment's subcomponent uses further down.
   */
  private final class PrefActivitySubcomponentImpl
      implements AppModule_PrefActivityInjector.PrefActivitySubcomponent {
    private Provider<PrefActivity> seedInstanceProvider;

    private Provider<MainPrefModel> provideModelProvider;

    /**
     * Concrete factory for the default main-preferences model.
     */
    private DefaultMainPrefModel_Factory defaultMainPrefModelProvider;

    private Provider<MainPrefPresenter> providePresenterProvider;

    private PrefActivitySubcomponentImpl(PrefActivitySubcomponentBuilder builder) {
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      // Builds a new Fragment dispatcher per call from the outer map; PrefFragment is among its
      // keys.
      return DispatchingAndroidInjector_Factory.<Fragment>newDispatchingAndroidInjector(
          getMapOfClassOfAndProviderOfFactoryOf(), ImmutableMap.of(), ImmutableMap.of(), ImmutableMap.of());
     }

    @SuppressWarnings("unchecked")
    private void initialize(final PrefActivitySubcomponentBuilder builder) {
      // Wraps the seeded activity, then builds the model factory over the network repository
      // alone.
      this.seedInstanceProvider = InstanceFactory.create(builder.seedInstance);this.defaultMainPrefModelProvider =
          DefaultMainPrefModel_Factory.create(provideNetworkRepositoryProvider);
      // Caches the main-preferences model.
      this.provideModelProvider =
          DoubleCheck.provider((Provider) defaultMainPrefModelProvider);
      // The presenter comes from the MainPref module's factory and depends on the activity and
      // cached model, so it is assigned last.
      this.providePresenterProvider =
          DoubleCheck.provider(
              (Provider)
                  MainPrefModule_ProvidePresenterFactory.create(
                      seedInstanceProvider, provideModelProvider));
    }

    @Override
    public void inject(PrefActivity arg0) {
      injectPrefActivity(arg0);
    }

    /**
     * Same two-step order as the other activity injectors: dispatcher first, then presenter.
     */
    private PrefActivity injectPrefActivity(PrefActivity instance) {
      BaseActivity_MembersInjector.injectFragmentDispatchingAndroidInjector(
          instance, getDispatchingAndroidInjectorOfFragment());
      PresenterActivity_MembersInjector.injectPresenter(
          instance, providePresenterProvider.get());
      return instance;
    }
  }

  /**
   * Per-injection builder for SplashActivity.
   */
  private final class SplashActivitySubcomponentBuilder
      extends AppModule_SplashActivityInjector.SplashActivitySubcomponent.Builder {
    private SplashActivity seedInstance;

    @Override
    public AppModule_SplashActivityInjector.SplashActivitySubcomponent build() {
      if (seedInstance == null) {
        // Build without a seed throws IllegalStateException:
        // mm.com.sellel.a.screens.splash.impl.SplashActivity must be set.
        throw new IllegalStateException(SplashActivity.class.getCanonicalName() + " must be set");
      }
      return new SplashActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(SplashActivity seedInstance) {
      // A null argument throws NullPointerException immediately.
      this.seedInstance = Preconditions.checkNotNull(seedInstance);
    }
  }

  /**
   * Graph for one SplashActivity: activity provider, cached splash model over the network
   * repository, cached presenter.
   */
  private final class SplashActivitySubcomponentImpl
      implements AppModule_SplashActivityInjector.SplashActivitySubcomponent {
    private Provider<SplashActivity> seedInstanceProvider;

    private Provider<SplashModel> provideModelProvider;

    /**
     * Concrete splash model factory, wrapped by provideModelProvider.
     */
    private DefaultSplashModel_Factory defaultSplashModelProvider;

    private Provider<SplashPresenter> providePresenterProvider;

    private SplashActivitySubcomponentImpl(SplashActivitySubcomponentBuilder builder) {
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      // A new Fragment dispatcher per call, built from the outer map.
      return DispatchingAndroidInjector_Factory.<Fragment>newDispatchingAndroidInjector(
          getMapOfClassOfAndProviderOfFactoryOf(), ImmutableMap.of(), ImmutableMap.of(), ImmutableMap.of());
     }

    @SuppressWarnings("unchecked")
    private void initialize(final SplashActivitySubcomponentBuilder builder) {
      // The splash model takes only the network repository, and the database repository is not
      // passed here.
      this.seedInstanceProvider = InstanceFactory.create(builder.seedInstance);this.defaultSplashModelProvider =
          DefaultSplashModel_Factory.create(provideNetworkRepositoryProvider);
      // Caches the splash model so the presenter receives one instance.
      this.provideModelProvider =
          DoubleCheck.provider((Provider) defaultSplashModelProvider);
      // Presenter needs the activity and model providers, both assigned above.
      this.providePresenterProvider =
          DoubleCheck.provider(
              (Provider)
                  SplashModule_ProvidePresenterFactory.create(
                      seedInstanceProvider, provideModelProvider));
    }

    @Override
    public void inject(SplashActivity arg0) {
      injectSplashActivity(arg0);
    }

    /**
     * Fragment dispatcher first, then presenter; the presenter get() is where the model is first
     * created.
     */
    private SplashActivity injectSplashActivity(SplashActivity instance) {
      BaseActivity_MembersInjector.injectFragmentDispatchingAndroidInjector(
          instance, getDispatchingAndroidInjectorOfFragment());
      PresenterActivity_MembersInjector.injectPresenter(
          instance, providePresenterProvider.get());
      return instance;
    }
  }

  /**
   * Per-injection builder for HomeFragment, obtained through the map entry for HomeFragment.class.
   */
  private final class HomeFragmentSubcomponentBuilder
      extends AppModule_HomeFragmentInjector.HomeFragmentSubcomponent.Builder {
    private HomeFragment seedInstance;

    @Override
    public AppModule_HomeFragmentInjector.HomeFragmentSubcomponent build() {
      if (seedInstance == null) {
        // Unseeded build throws IllegalStateException with
        // mm.com.sellel.a.screens.home.impl.HomeFragment must be set.
        throw new IllegalStateException(HomeFragment.class.getCanonicalName() + " must be set");
      }
      return new HomeFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(HomeFragment seedInstance) {
      // Null seeds throw NullPointerException here.
      this.seedInstance = Preconditions.checkNotNull(seedInstance);
    }
  }

  /**
   * Graph for one HomeFragment. Fragment subcomponents have no fragment dispatcher of their own;
   * they provide only the model and presenter.
   */
  private final class HomeFragmentSubcomponentImpl
      implements AppModule_HomeFragmentInjector.HomeFragmentSubcomponent {
    private Provider<HomeFragment> seedInstanceProvider;

    private Provider<HomeModel> provideModelProvider;

    /**
     * Concrete home model factory over both shared repositories.
     */
    private DefaultHomeModel_Factory defaultHomeModelProvider;

    private Provider<HomePresenter> providePresenterProvider;

    private HomeFragmentSubcomponentImpl(HomeFragmentSubcomponentBuilder builder) {
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final HomeFragmentSubcomponentBuilder builder) {
      // Wraps the fragment, then builds the home model factory with network first and database
      // second, the order its create signature takes.
      this.seedInstanceProvider = InstanceFactory.create(builder.seedInstance);this.defaultHomeModelProvider =
          DefaultHomeModel_Factory.create(
              provideNetworkRepositoryProvider, provideDatabaseRepositoryProvider);
      // Caches the home model.
      this.provideModelProvider = DoubleCheck.provider((Provider) defaultHomeModelProvider);
      // Home presenter from the fragment and cached model.
      this.providePresenterProvider =
          DoubleCheck.provider(
              (Provider)
                  HomeModule_ProvidePresenterFactory.create(
                      seedInstanceProvider, provideModelProvider));
    }

    @Override
    public void inject(HomeFragment arg0) {
      injectHomeFragment(arg0);
    }

    /**
     * Sets only the presenter, through PresenterFragment_MembersInjector; no dispatcher is
     * injected into fragments here.
     */
    private HomeFragment injectHomeFragment(HomeFragment instance) {
      PresenterFragment_MembersInjector.injectPresenter(instance, providePresenterProvider.get());
      return instance;
    }
  }

  /**
   * Per-injection builder for PlayerActivity.
   */
  private final class PlayerActivitySubcomponentBuilder
      extends AppModule_PlayerActivityInjector.PlayerActivitySubcomponent.Builder {
    private PlayerActivity seedInstance;

    @Override
    public AppModule_PlayerActivityInjector.PlayerActivitySubcomponent build() {
      if (seedInstance == null) {
        // Without a seed: mm.com.sellel.a.screens.player.impl.PlayerActivity must be set.
        throw new IllegalStateException(PlayerActivity.class.getCanonicalName() + " must be set");
      }
      return new PlayerActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(PlayerActivity seedInstance) {
      // Null is rejected with NullPointerException.
      this.seedInstance = Preconditions.checkNotNull(seedInstance);
    }
  }

  /**
   * Graph for one PlayerActivity; its model takes both shared repositories and its presenter is
   * cached per activity.
   */
  private final class PlayerActivitySubcomponentImpl
      implements AppModule_PlayerActivityInjector.PlayerActivitySubcomponent {
    private Provider<PlayerActivity> seedInstanceProvider;

    private Provider<PlayerModel> provideModelProvider;

    /**
     * Concrete player model factory taking network then database.
     */
    private DefaultPlayerModel_Factory defaultPlayerModelProvider;

    private Provider<PlayerPresenter> providePresenterProvider;

    private PlayerActivitySubcomponentImpl(PlayerActivitySubcomponentBuilder builder) {
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      // A new Fragment dispatcher per call over the outer map; LyricsFragment is among its keys.
      return DispatchingAndroidInjector_Factory.<Fragment>newDispatchingAndroidInjector(
          getMapOfClassOfAndProviderOfFactoryOf(), ImmutableMap.of(), ImmutableMap.of(), ImmutableMap.of());
     }

    @SuppressWarnings("unchecked")
    private void initialize(final PlayerActivitySubcomponentBuilder builder) {
      // The argument order (network, database) follows DefaultPlayerModel_Factory.create, unlike
      // the main model's (database, network).
      this.seedInstanceProvider = InstanceFactory.create(builder.seedInstance);this.defaultPlayerModelProvider =
          DefaultPlayerModel_Factory.create(
              provideNetworkRepositoryProvider, provideDatabaseRepositoryProvider);
      // Caches the player model.
      this.provideModelProvider = DoubleCheck.provider((Provider) defaultPlayerModelProvider);
      // Player presenter from the activity and cached model.
      this.providePresenterProvider =
          DoubleCheck.provider(
              (Provider)
                  PlayerModule_ProvidePresenterFactory.create(
                      seedInstanceProvider, provideModelProvider));
    }

    @Override
    public void inject(PlayerActivity arg0) {
      injectPlayerActivity(arg0);
    }

    /**
     * Dispatcher first, then presenter, the same sequence as the other activities.
     */
    private PlayerActivity injectPlayerActivity(PlayerActivity instance) {
      BaseActivity_MembersInjector.injectFragmentDispatchingAndroidInjector(
          instance, getDispatchingAndroidInjectorOfFragment());
      PresenterActivity_MembersInjector.injectPresenter(
          instance, providePresenterProvider.get());
      return instance;
    }
  }

  /**
   * Builder for a PlaybackService injection; the seed is required for build even though the
   * subcomponent below reads no field from the builder.
   */
  private final class PlaybackServiceSubcomponentBuilder
      extends AppModule_PlaybackServiceInjector.PlaybackServiceSubcomponent.Builder {
    private PlaybackService seedInstance;

    @Override
    public AppModule_PlaybackServiceInjector.PlaybackServiceSubcomponent build() {
      if (seedInstance == null) {
        // Unseeded build throws IllegalStateException: mm.com.sellel.a.player.PlaybackService must
        // be set.
        throw new IllegalStateException(PlaybackService.class.getCanonicalName() + " must be set");
      }
      return new PlaybackServiceSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(PlaybackService seedInstance) {
      // Null throws NullPointerException before assignment.
      this.seedInstance = Preconditions.checkNotNull(seedInstance);
    }
  }

  /**
   * Keeps no fields; the constructor ignores its builder and each inject call reads the outer
   * repository providers.
   */
  private final class PlaybackServiceSubcomponentImpl
      implements AppModule_PlaybackServiceInjector.PlaybackServiceSubcomponent {
    /**
     * Nothing to initialize, because no providers are built per service instance.
     */
    private PlaybackServiceSubcomponentImpl(PlaybackServiceSubcomponentBuilder builder) {
    }

    @Override
    public void inject(PlaybackService arg0) {
      injectPlaybackService(arg0);
    }

    /**
     * Sets the network repository before the database one. Both are the component-wide cached
     * instances, so the service shares them with the App and with every screen model.
     */
    private PlaybackService injectPlaybackService(PlaybackService instance) {
      PlaybackService_MembersInjector.injectNetworkRepository(
          instance, provideNetworkRepositoryProvider.get());
      PlaybackService_MembersInjector.injectDatabaseRepository(
          instance, provideDatabaseRepositoryProvider.get());
      return instance;
    }
  }

  /**
   * Per-injection builder for GenresFragment.
   */
  private final class GenresFragmentSubcomponentBuilder
      extends AppModule_GenresFragmentInjector.GenresFragmentSubcomponent.Builder {
    private GenresFragment seedInstance;

    @Override
    public AppModule_GenresFragmentInjector.GenresFragmentSubcomponent build() {
      if (seedInstance == null) {
        // Unseeded build throws IllegalStateException:
        // mm.com.sellel.a.screens.categories.genres.impl.GenresFragment must be set.
        throw new IllegalStateException(GenresFragment.class.getCanonicalName() + " must be set");
      }
      return new GenresFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(GenresFragment seedInstance) {
      // Null throws NullPointerException.
      this.seedInstance = Preconditions.checkNotNull(seedInstance);
    }
  }

  /**
   * Genres and Mood both expose CategoryModel and CategoryPresenter, but each subcomponent builds
   * its own, so the two screens never share a model instance.
   */
  private final class GenresFragmentSubcomponentImpl
      implements AppModule_GenresFragmentInjector.GenresFragmentSubcomponent {
    private Provider<GenresFragment> seedInstanceProvider;

    private Provider<CategoryModel> provideModelProvider;

    private Provider<CategoryPresenter> providePresenterProvider;

    private GenresFragmentSubcomponentImpl(GenresFragmentSubcomponentBuilder builder) {
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final GenresFragmentSubcomponentBuilder builder) {
      // Only the fragment needs wrapping; the category model has no dependencies to wire.
      this.seedInstanceProvider = InstanceFactory.create(builder.seedInstance);
      // The category model factory takes no arguments and is wrapped inline, so this class has no
      // separate model factory field.
      this.provideModelProvider =
          DoubleCheck.provider((Provider) DefaultCategoryModel_Factory.create());
      // Uses the Genres module's presenter factory; Mood uses its own with the same model and
      // presenter types.
      this.providePresenterProvider =
          DoubleCheck.provider(
              (Provider)
                  GenresModule_ProvidePresenterFactory.create(
                      seedInstanceProvider, provideModelProvider));
    }

    @Override
    public void inject(GenresFragment arg0) {
      injectGenresFragment(arg0);
    }

    /**
     * Sets the presenter; its first get() creates both the category model and the presenter.
     */
    private GenresFragment injectGenresFragment(GenresFragment instance) {
      PresenterFragment_MembersInjector.injectPresenter(instance, providePresenterProvider.get());
      return instance;
    }
  }

  /**
   * Per-injection builder for MoodFragment.
   */
  private final class MoodFragmentSubcomponentBuilder
      extends AppModule_MoodFragmentInjector.MoodFragmentSubcomponent.Builder {
    private MoodFragment seedInstance;

    @Override
    public AppModule_MoodFragmentInjector.MoodFragmentSubcomponent build() {
      if (seedInstance == null) {
        // Without a seed: mm.com.sellel.a.screens.categories.mood.impl.MoodFragment must be set.
        throw new IllegalStateException(MoodFragment.class.getCanonicalName() + " must be set");
      }
      return new MoodFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(MoodFragment seedInstance) {
      // Null throws NullPointerException.
      this.seedInstance = Preconditions.checkNotNull(seedInstance);
    }
  }

  /**
   * Mood screen graph; it shares its types but not its instances with the Genres subcomponent.
   */
  private final class MoodFragmentSubcomponentImpl
      implements AppModule_MoodFragmentInjector.MoodFragmentSubcomponent {
    private Provider<MoodFragment> seedInstanceProvider;

    private Provider<CategoryModel> provideModelProvider;

    private Provider<CategoryPresenter> providePresenterProvider;

    private MoodFragmentSubcomponentImpl(MoodFragmentSubcomponentBuilder builder) {
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final MoodFragmentSubcomponentBuilder builder) {
      this.seedInstanceProvider = InstanceFactory.create(builder.seedInstance);
      // A separate DefaultCategoryModel_Factory and DoubleCheck per subcomponent, so this model is
      // cached apart from the Genres one.
      this.provideModelProvider =
          DoubleCheck.provider((Provider) DefaultCategoryModel_Factory.create());
      // Mood module presenter over the fragment and this subcomponent's cached category model.
      this.providePresenterProvider =
          DoubleCheck.provider(
              (Provider)
                  MoodModule_ProvidePresenterFactory.create(
                      seedInstanceProvider, provideModelProvider));
    }

    @Override
    public void inject(MoodFragment arg0) {
      injectMoodFragment(arg0);
    }

    /**
     * Presenter injection only.
     */
    private MoodFragment injectMoodFragment(MoodFragment instance) {
      PresenterFragment_MembersInjector.injectPresenter(instance, providePresenterProvider.get());
      return instance;
    }
  }

  /**
   * Per-injection builder for HotFragment.
   */
  private final class HotFragmentSubcomponentBuilder
      extends AppModule_HotFragmentInjector.HotFragmentSubcomponent.Builder {
    private HotFragment seedInstance;

    @Override
    public AppModule_HotFragmentInjector.HotFragmentSubcomponent build() {
      if (seedInstance == null) {
        // Unseeded build throws IllegalStateException:
        // mm.com.sellel.a.screens.categories.hot.impl.HotFragment must be set.
        throw new IllegalStateException(HotFragment.class.getCanonicalName() + " must be set");
      }
      return new HotFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(HotFragment seedInstance) {
      // Null throws NullPointerException.
      this.seedInstance = Preconditions.checkNotNull(seedInstance);
    }
  }

  /**
   * Graph for one HotFragment. Unlike its category siblings it has a dedicated HotModel backed by
   * the network repository.
   */
  private final class HotFragmentSubcomponentImpl
      implements AppModule_HotFragmentInjector.HotFragmentSubcomponent {
    private Provider<HotFragment> seedInstanceProvider;

    private Provider<HotModel> provideModelProvider;

    /**
     * Concrete hot model factory.
     */
    private DefaultHotModel_Factory defaultHotModelProvider;

    private Provider<HotPresenter> providePresenterProvider;

    private HotFragmentSubcomponentImpl(HotFragmentSubcomponentBuilder builder) {
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final HotFragmentSubcomponentBuilder builder) {
      // Wraps the fragment, then builds the hot model factory over the network repository only.
      this.seedInstanceProvider = InstanceFactory.create(builder.seedInstance);this.defaultHotModelProvider =
          DefaultHotModel_Factory.create(provideNetworkRepositoryProvider);
      // Caches the hot model.
      this.provideModelProvider = DoubleCheck.provider((Provider) defaultHotModelProvider);
      // Presenter from the Hot module over the fragment and cached model.
      this.providePresenterProvider =
          DoubleCheck.provider(
              (Provider)
                  HotModule_ProvidePresenterFactory.create(
                      seedInstanceProvider, provideModelProvider));
    }

    @Override
    public void inject(HotFragment arg0) {
      injectHotFragment(arg0);
    }

    /**
     * Presenter injection only.
     */
    private HotFragment injectHotFragment(HotFragment instance) {
      PresenterFragment_MembersInjector.injectPresenter(instance, providePresenterProvider.get());
      return instance;
    }
  }

  /**
   * Per-injection builder for TracksFragment, the screen in the tracks package rather than the
   * library one.
   */
  private final class TracksFragmentSubcomponentBuilder
      extends AppModule_TracksFragmentInjector.TracksFragmentSubcomponent.Builder {
    private TracksFragment seedInstance;

    @Override
    public AppModule_TracksFragmentInjector.TracksFragmentSubcomponent build() {
      if (seedInstance == null) {
        // Unseeded build throws IllegalStateException:
        // mm.com.sellel.a.screens.tracks.impl.TracksFragment must be set.
        throw new IllegalStateException(TracksFragment.class.getCanonicalName() + " must be set");
      }
      return new TracksFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(TracksFragment seedInstance) {
      // Null throws NullPointerException.
      this.seedInstance = Preconditions.checkNotNull(seedInstance);
    }
  }

  /**
   * Graph for one TracksFragment. Its model and presenter types are written with full package
   * names because the short names TracksModel, TracksPresenter and DefaultTracksModel_Factory are
   * imported from the library tracks package.
   */
  private final class TracksFragmentSubcomponentImpl
      implements AppModule_TracksFragmentInjector.TracksFragmentSubcomponent {
    private Provider<TracksFragment> seedInstanceProvider;

    /**
     * Fully qualified model type from the tracks package, not the imported library one.
     */
    private Provider<mm.com.sellel.a.screens.tracks.TracksModel> provideModelProvider;

    /**
     * Fully qualified factory for the same reason; writing the short name here would pick the
     * library tracks factory.
     */
    private mm.com.sellel.a.screens.tracks.impl.DefaultTracksModel_Factory defaultTracksModelProvider;

    private Provider<mm.com.sellel.a.screens.tracks.TracksPresenter> providePresenterProvider;

    private TracksFragmentSubcomponentImpl(TracksFragmentSubcomponentBuilder builder) {
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final TracksFragmentSubcomponentBuilder builder) {
      // Builds the tracks-package model factory over network then database.
      this.seedInstanceProvider = InstanceFactory.create(builder.seedInstance);this.defaultTracksModelProvider =
          mm.com.sellel.a.screens.tracks.impl.DefaultTracksModel_Factory.create(
              provideNetworkRepositoryProvider, provideDatabaseRepositoryProvider);
      // Caches that model.
      this.provideModelProvider = DoubleCheck.provider((Provider) defaultTracksModelProvider);
      // Presenter from TracksModule, which comes from the tracks inject package per the imports.
      this.providePresenterProvider =
          DoubleCheck.provider(
              (Provider)
                  TracksModule_ProvidePresenterFactory.create(
                      seedInstanceProvider, provideModelProvider));
    }

    @Override
    public void inject(TracksFragment arg0) {
      injectTracksFragment(arg0);
    }

    /**
     * Presenter injection only.
     */
    private TracksFragment injectTracksFragment(TracksFragment instance) {
      PresenterFragment_MembersInjector.injectPresenter(instance, providePresenterProvider.get());
      return instance;
    }
  }

  /**
   * Per-injection builder for LyricsFragment.
   */
  private final class LyricsFragmentSubcomponentBuilder
      extends AppModule_LyricsFragmentInjector.LyricsFragmentSubcomponent.Builder {
    private LyricsFragment seedInstance;

    @Override
    public AppModule_LyricsFragmentInjector.LyricsFragmentSubcomponent build() {
      if (seedInstance == null) {
        // Without a seed: mm.com.sellel.a.screens.player.lyrics.impl.LyricsFragment must be set.
        throw new IllegalStateException(LyricsFragment.class.getCanonicalName() + " must be set");
      }
      return new LyricsFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(LyricsFragment seedInstance) {
      // Null throws NullPointerException.
      this.seedInstance = Preconditions.checkNotNull(seedInstance);
    }
  }

  /**
   * Graph for one LyricsFragment: cached lyrics model over the network repository and cached
   * presenter.
   */
  private final class LyricsFragmentSubcomponentImpl
      implements AppModule_LyricsFragmentInjector.LyricsFragmentSubcomponent {
    private Provider<LyricsFragment> seedInstanceProvider;

    private Provider<LyricsModel> provideModelProvider;

    /**
     * Concrete lyrics model factory.
     */
    private DefaultLyricsModel_Factory defaultLyricsModelProvider;

    private Provider<LyricsPresenter> providePresenterProvider;

    private LyricsFragmentSubcomponentImpl(LyricsFragmentSubcomponentBuilder builder) {
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final LyricsFragmentSubcomponentBuilder builder) {
      // Only the network repository is passed to the lyrics model.
      this.seedInstanceProvider = InstanceFactory.create(builder.seedInstance);this.defaultLyricsModelProvider =
          DefaultLyricsModel_Factory.create(provideNetworkRepositoryProvider);
      // Caches the lyrics model.
      this.provideModelProvider = DoubleCheck.provider((Provider) defaultLyricsModelProvider);
      // Lyrics presenter from the fragment and cached model.
      this.providePresenterProvider =
          DoubleCheck.provider(
              (Provider)
                  LyricsModule_ProvidePresenterFactory.create(
                      seedInstanceProvider, provideModelProvider));
    }

    @Override
    public void inject(LyricsFragment arg0) {
      injectLyricsFragment(arg0);
    }

    /**
     * Presenter injection only.
     */
    private LyricsFragment injectLyricsFragment(LyricsFragment instance) {
      PresenterFragment_MembersInjector.injectPresenter(instance, providePresenterProvider.get());
      return instance;
    }
  }

  /**
   * Per-injection builder for PlayListsFragment.
   */
  private final class PlayListsFragmentSubcomponentBuilder
      extends AppModule_PlaylistsFragmentInjector.PlayListsFragmentSubcomponent.Builder {
    private PlayListsFragment seedInstance;

    @Override
    public AppModule_PlaylistsFragmentInjector.PlayListsFragmentSubcomponent build() {
      if (seedInstance == null) {
        // Unseeded build throws IllegalStateException:
        // mm.com.sellel.a.screens.playlists.impl.PlayListsFragment must be set.
        throw new IllegalStateException(PlayListsFragment.class.getCanonicalName() + " must be set");
      }
      return new PlayListsFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(PlayListsFragment seedInstance) {
      // Null throws NullPointerException.
      this.seedInstance = Preconditions.checkNotNull(seedInstance);
    }
  }

  /**
   * Graph for the playlists listing screen, wired to PlayListsModel and PlayListsPresenter with
   * the capital L spelling.
   */
  private final class PlayListsFragmentSubcomponentImpl
      implements AppModule_PlaylistsFragmentInjector.PlayListsFragmentSubcomponent {
    private Provider<PlayListsFragment> seedInstanceProvider;

    private Provider<PlayListsModel> provideModelProvider;

    /**
     * Concrete playlists model factory.
     */
    private DefaultPlayListsModel_Factory defaultPlayListsModelProvider;

    private Provider<PlayListsPresenter> providePresenterProvider;

    private PlayListsFragmentSubcomponentImpl(PlayListsFragmentSubcomponentBuilder builder) {
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final PlayListsFragmentSubcomponentBuilder builder) {
      // Builds the playlists model over the network repository only.
      this.seedInstanceProvider = InstanceFactory.create(builder.seedInstance);this.defaultPlayListsModelProvider =
          DefaultPlayListsModel_Factory.create(provideNetworkRepositoryProvider);
      // Caches the playlists model.
      this.provideModelProvider = DoubleCheck.provider((Provider) defaultPlayListsModelProvider);
      // The presenter factory is PlaylistsModule_ProvidePresenterFactory from the playlists inject
      // package, not the library or search playlists modules with similar names.
      this.providePresenterProvider =
          DoubleCheck.provider(
              (Provider)
                  PlaylistsModule_ProvidePresenterFactory.create(
                      seedInstanceProvider, provideModelProvider));
    }

    @Override
    public void inject(PlayListsFragment arg0) {
      injectPlayListsFragment(arg0);
    }

    /**
     * Presenter injection only.
     */
    private PlayListsFragment injectPlayListsFragment(PlayListsFragment instance) {
      PresenterFragment_MembersInjector.injectPresenter(instance, providePresenterProvider.get());
      return instance;
    }
  }

  /**
   * Per-injection builder for AlbumFragment.
   */
  private final class AlbumFragmentSubcomponentBuilder
      extends AppModule_AlbumFragmentInjector.AlbumFragmentSubcomponent.Builder {
    private AlbumFragment seedInstance;

    @Override
    public AppModule_AlbumFragmentInjector.AlbumFragmentSubcomponent build() {
      if (seedInstance == null) {
        // Without a seed: mm.com.sellel.a.screens.album.impl.AlbumFragment must be set.
        throw new IllegalStateException(AlbumFragment.class.getCanonicalName() + " must be set");
      }
      return new AlbumFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(AlbumFragment seedInstance) {
      // Null throws NullPointerException.
      this.seedInstance = Preconditions.checkNotNull(seedInstance);
    }
  }

  /**
   * Graph for one AlbumFragment; the album model takes both shared repositories.
   */
  private final class AlbumFragmentSubcomponentImpl
      implements AppModule_AlbumFragmentInjector.AlbumFragmentSubcomponent {
    private Provider<AlbumFragment> seedInstanceProvider;

    private Provider<AlbumModel> provideModelProvider;

    /**
     * Concrete album model factory.
     */
    private DefaultAlbumModel_Factory defaultAlbumModelProvider;

    private Provider<AlbumPresenter> providePresenterProvider;

    private AlbumFragmentSubcomponentImpl(AlbumFragmentSubcomponentBuilder builder) {
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final AlbumFragmentSubcomponentBuilder builder) {
      // Network first and database second, matching DefaultAlbumModel_Factory.create.
      this.seedInstanceProvider = InstanceFactory.create(builder.seedInstance);this.defaultAlbumModelProvider =
          DefaultAlbumModel_Factory.create(
              provideNetworkRepositoryProvider, provideDatabaseRepositoryProvider);
      // Caches the album model.
      this.provideModelProvider = DoubleCheck.provider((Provider) defaultAlbumModelProvider);
      // Album presenter from the fragment and cached model.
      this.providePresenterProvider =
          DoubleCheck.provider(
              (Provider)
                  AlbumModule_ProvidePresenterFactory.create(
                      seedInstanceProvider, provideModelProvider));
    }

    @Override
    public void inject(AlbumFragment arg0) {
      injectAlbumFragment(arg0);
    }

    /**
     * Presenter injection only.
     */
    private AlbumFragment injectAlbumFragment(AlbumFragment instance) {
      PresenterFragment_MembersInjector.injectPresenter(instance, providePresenterProvider.get());
      return instance;
    }
  }

  /**
   * Per-injection builder for SearchFragment, the search container screen.
   */
  private final class SearchFragmentSubcomponentBuilder
      extends AppModule_SearchFragmentInjector.SearchFragmentSubcomponent.Builder {
    private SearchFragment seedInstance;

    @Override
    public AppModule_SearchFragmentInjector.SearchFragmentSubcomponent build() {
      if (seedInstance == null) {
        // Unseeded build throws IllegalStateException:
        // mm.com.sellel.a.screens.search.impl.SearchFragment must be set.
        throw new IllegalStateException(SearchFragment.class.getCanonicalName() + " must be set");
      }
      return new SearchFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(SearchFragment seedInstance) {
      // Null throws NullPointerException.
      this.seedInstance = Preconditions.checkNotNull(seedInstance);
    }
  }

  /**
   * Graph for one SearchFragment; its model draws on both repositories, while the per-type search
   * screens below get their own subcomponents.
   */
  private final class SearchFragmentSubcomponentImpl
      implements AppModule_SearchFragmentInjector.SearchFragmentSubcomponent {
    private Provider<SearchFragment> seedInstanceProvider;

    private Provider<SearchModel> provideModelProvider;

    /**
     * Concrete search model factory.
     */
    private DefaultSearchModel_Factory defaultSearchModelProvider;

    private Provider<SearchPresenter> providePresenterProvider;

    private SearchFragmentSubcomponentImpl(SearchFragmentSubcomponentBuilder builder) {
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final SearchFragmentSubcomponentBuilder builder) {
      // Builds the search model over network then database.
      this.seedInstanceProvider = InstanceFactory.create(builder.seedInstance);this.defaultSearchModelProvider =
          DefaultSearchModel_Factory.create(
              provideNetworkRepositoryProvider, provideDatabaseRepositoryProvider);
      // Caches the search model.
      this.provideModelProvider = DoubleCheck.provider((Provider) defaultSearchModelProvider);
      // Search presenter over the fragment and cached model.
      this.providePresenterProvider =
          DoubleCheck.provider(
              (Provider)
                  SearchModule_ProvidePresenterFactory.create(
                      seedInstanceProvider, provideModelProvider));
    }

    @Override
    public void inject(SearchFragment arg0) {
      injectSearchFragment(arg0);
    }

    /**
     * Presenter injection only.
     */
    private SearchFragment injectSearchFragment(SearchFragment instance) {
      PresenterFragment_MembersInjector.injectPresenter(instance, providePresenterProvider.get());
      return instance;
    }
  }

  /**
   * Per-injection builder for ArtistsSearchFragment.
   */
  private final class ArtistsSearchFragmentSubcomponentBuilder
      extends AppModule_ArtistsSearchFragmentInjector.ArtistsSearchFragmentSubcomponent.Builder {
    private ArtistsSearchFragment seedInstance;

    @Override
    public AppModule_ArtistsSearchFragmentInjector.ArtistsSearchFragmentSubcomponent build() {
      if (seedInstance == null) {
        // Without a seed: mm.com.sellel.a.screens.search.artists.impl.ArtistsSearchFragment must
        // be set.
        throw new IllegalStateException(ArtistsSearchFragment.class.getCanonicalName() + " must be set");
      }
      return new ArtistsSearchFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(ArtistsSearchFragment seedInstance) {
      // Null throws NullPointerException.
      this.seedInstance = Preconditions.checkNotNull(seedInstance);
    }
  }

  /**
   * Graph for artist search results; the model uses only the network repository.
   */
  private final class ArtistsSearchFragmentSubcomponentImpl
      implements AppModule_ArtistsSearchFragmentInjector.ArtistsSearchFragmentSubcomponent {
    private Provider<ArtistsSearchFragment> seedInstanceProvider;

    private Provider<ArtistsSearchModel> provideModelProvider;

    /**
     * Concrete artist search model factory.
     */
    private DefaultArtistsSearchModel_Factory defaultArtistsSearchModelProvider;

    private Provider<ArtistsSearchPresenter> providePresenterProvider;

    private ArtistsSearchFragmentSubcomponentImpl(ArtistsSearchFragmentSubcomponentBuilder builder) {
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final ArtistsSearchFragmentSubcomponentBuilder builder) {
      // Wraps the fragment, then builds the artist search model over the network repository.
      this.seedInstanceProvider = InstanceFactory.create(builder.seedInstance);this.defaultArtistsSearchModelProvider =
          DefaultArtistsSearchModel_Factory.create(provideNetworkRepositoryProvider);
      // Caches the model.
      this.provideModelProvider = DoubleCheck.provider((Provider) defaultArtistsSearchModelProvider);
      // Artist search presenter.
      this.providePresenterProvider =
          DoubleCheck.provider(
              (Provider)
                  ArtistsSearchModule_ProvidePresenterFactory.create(
                      seedInstanceProvider, provideModelProvider));
    }

    @Override
    public void inject(ArtistsSearchFragment arg0) {
      injectArtistsSearchFragment(arg0);
    }

    /**
     * Presenter injection only.
     */
    private ArtistsSearchFragment injectArtistsSearchFragment(ArtistsSearchFragment instance) {
      PresenterFragment_MembersInjector.injectPresenter(instance, providePresenterProvider.get());
      return instance;
    }
  }

  /**
   * Per-injection builder for ArtistFragment.
   */
  private final class ArtistFragmentSubcomponentBuilder
      extends AppModule_ArtistFragmentInjector.ArtistFragmentSubcomponent.Builder {
    private ArtistFragment seedInstance;

    @Override
    public AppModule_ArtistFragmentInjector.ArtistFragmentSubcomponent build() {
      if (seedInstance == null) {
        // Unseeded build throws IllegalStateException:
        // mm.com.sellel.a.screens.artist.impl.ArtistFragment must be set.
        throw new IllegalStateException(ArtistFragment.class.getCanonicalName() + " must be set");
      }
      return new ArtistFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(ArtistFragment seedInstance) {
      // Null throws NullPointerException.
      this.seedInstance = Preconditions.checkNotNull(seedInstance);
    }
  }

  /**
   * Graph for one ArtistFragment; the artist model takes both repositories.
   */
  private final class ArtistFragmentSubcomponentImpl
      implements AppModule_ArtistFragmentInjector.ArtistFragmentSubcomponent {
    private Provider<ArtistFragment> seedInstanceProvider;

    private Provider<ArtistModel> provideModelProvider;

    /**
     * Concrete artist model factory.
     */
    private DefaultArtistModel_Factory defaultArtistModelProvider;

    private Provider<ArtistPresenter> providePresenterProvider;

    private ArtistFragmentSubcomponentImpl(ArtistFragmentSubcomponentBuilder builder) {
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final ArtistFragmentSubcomponentBuilder builder) {
      // Network then database, the order DefaultArtistModel_Factory.create expects.
      this.seedInstanceProvider = InstanceFactory.create(builder.seedInstance);this.defaultArtistModelProvider =
          DefaultArtistModel_Factory.create(
              provideNetworkRepositoryProvider, provideDatabaseRepositoryProvider);
      // Caches the artist model.
      this.provideModelProvider = DoubleCheck.provider((Provider) defaultArtistModelProvider);
      // Artist presenter from the fragment and cached model.
      this.providePresenterProvider =
          DoubleCheck.provider(
              (Provider)
                  ArtistModule_ProvidePresenterFactory.create(
                      seedInstanceProvider, provideModelProvider));
    }

    @Override
    public void inject(ArtistFragment arg0) {
      injectArtistFragment(arg0);
    }

    /**
     * Presenter injection only.
     */
    private ArtistFragment injectArtistFragment(ArtistFragment instance) {
      PresenterFragment_MembersInjector.injectPresenter(instance, providePresenterProvider.get());
      return instance;
    }
  }

  /**
   * Per-injection builder for ProfileFragment.
   */
  private final class ProfileFragmentSubcomponentBuilder
      extends AppModule_ProfileFragmentInjector.ProfileFragmentSubcomponent.Builder {
    private ProfileFragment seedInstance;

    @Override
    public AppModule_ProfileFragmentInjector.ProfileFragmentSubcomponent build() {
      if (seedInstance == null) {
        // Without a seed: mm.com.sellel.a.screens.profile.impl.ProfileFragment must be set.
        throw new IllegalStateException(ProfileFragment.class.getCanonicalName() + " must be set");
      }
      return new ProfileFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(ProfileFragment seedInstance) {
      // Null throws NullPointerException.
      this.seedInstance = Preconditions.checkNotNull(seedInstance);
    }
  }

  /**
   * Graph for one ProfileFragment; the profile model needs only the network repository.
   */
  private final class ProfileFragmentSubcomponentImpl
      implements AppModule_ProfileFragmentInjector.ProfileFragmentSubcomponent {
    private Provider<ProfileFragment> seedInstanceProvider;

    private Provider<ProfileModel> provideModelProvider;

    /**
     * Concrete profile model factory.
     */
    private DefaultProfileModel_Factory defaultProfileModelProvider;

    private Provider<ProfilePresenter> providePresenterProvider;

    private ProfileFragmentSubcomponentImpl(ProfileFragmentSubcomponentBuilder builder) {
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final ProfileFragmentSubcomponentBuilder builder) {
      // The profile model takes the cached network repository.
      this.seedInstanceProvider = InstanceFactory.create(builder.seedInstance);this.defaultProfileModelProvider =
          DefaultProfileModel_Factory.create(provideNetworkRepositoryProvider);
      // Caches the profile model.
      this.provideModelProvider = DoubleCheck.provider((Provider) defaultProfileModelProvider);
      // Profile presenter.
      this.providePresenterProvider =
          DoubleCheck.provider(
              (Provider)
                  ProfileModule_ProvidePresenterFactory.create(
                      seedInstanceProvider, provideModelProvider));
    }

    @Override
    public void inject(ProfileFragment arg0) {
      injectProfileFragment(arg0);
    }

    /**
     * Presenter injection only.
     */
    private ProfileFragment injectProfileFragment(ProfileFragment instance) {
      PresenterFragment_MembersInjector.injectPresenter(instance, providePresenterProvider.get());
      return instance;
    }
  }

  /**
   * Per-injection builder for EditProfileFragment.
   */
  private final class EditProfileFragmentSubcomponentBuilder
      extends AppModule_EditProfileFragmentInjector.EditProfileFragmentSubcomponent.Builder {
    private EditProfileFragment seedInstance;

    @Override
    public AppModule_EditProfileFragmentInjector.EditProfileFragmentSubcomponent build() {
      if (seedInstance == null) {
        // Unseeded build throws IllegalStateException:
        // mm.com.sellel.a.screens.profile_edit.impl.EditProfileFragment must be set.
        throw new IllegalStateException(EditProfileFragment.class.getCanonicalName() + " must be set");
      }
      return new EditProfileFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(EditProfileFragment seedInstance) {
      // Null throws NullPointerException.
      this.seedInstance = Preconditions.checkNotNull(seedInstance);
    }
  }

  /**
   * Graph for the profile editing screen, backed by the network repository.
   */
  private final class EditProfileFragmentSubcomponentImpl
      implements AppModule_EditProfileFragmentInjector.EditProfileFragmentSubcomponent {
    private Provider<EditProfileFragment> seedInstanceProvider;

    private Provider<EditProfileModel> provideModelProvider;

    /**
     * Concrete edit-profile model factory.
     */
    private DefaultEditProfileModel_Factory defaultEditProfileModelProvider;

    private Provider<EditProfilePresenter> providePresenterProvider;

    private EditProfileFragmentSubcomponentImpl(EditProfileFragmentSubcomponentBuilder builder) {
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final EditProfileFragmentSubcomponentBuilder builder) {
      // Builds the edit-profile model over the shared network repository.
      this.seedInstanceProvider = InstanceFactory.create(builder.seedInstance);this.defaultEditProfileModelProvider =
          DefaultEditProfileModel_Factory.create(provideNetworkRepositoryProvider);
      // Caches the model.
      this.provideModelProvider = DoubleCheck.provider((Provider) defaultEditProfileModelProvider);
      // Edit-profile presenter over the fragment and cached model.
      this.providePresenterProvider =
          DoubleCheck.provider(
              (Provider)
                  EditProfileModule_ProvidePresenterFactory.create(
                      seedInstanceProvider, provideModelProvider));
    }

    @Override
    public void inject(EditProfileFragment arg0) {
      injectEditProfileFragment(arg0);
    }

    /**
     * Presenter injection only.
     */
    private EditProfileFragment injectEditProfileFragment(EditProfileFragment instance) {
      PresenterFragment_MembersInjector.injectPresenter(instance, providePresenterProvider.get());
      return instance;
    }
  }

  /**
   * Per-injection builder for ArtistMoreFragment.
   */
  private final class ArtistMoreFragmentSubcomponentBuilder
      extends AppModule_ArtistMoreFragmentInjector.ArtistMoreFragmentSubcomponent.Builder {
    private ArtistMoreFragment seedInstance;

    @Override
    public AppModule_ArtistMoreFragmentInjector.ArtistMoreFragmentSubcomponent build() {
      if (seedInstance == null) {
        // Without a seed: mm.com.sellel.a.screens.artist.more.impl.ArtistMoreFragment must be set.
        throw new IllegalStateException(ArtistMoreFragment.class.getCanonicalName() + " must be set");
      }
      return new ArtistMoreFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(ArtistMoreFragment seedInstance) {
      // Null throws NullPointerException.
      this.seedInstance = Preconditions.checkNotNull(seedInstance);
    }
  }

  /**
   * Graph for one ArtistMoreFragment; it builds its own model and does not reuse the artist
   * screen's model.
   */
  private final class ArtistMoreFragmentSubcomponentImpl
      implements AppModule_ArtistMoreFragmentInjector.ArtistMoreFragmentSubcomponent {
    private Provider<ArtistMoreFragment> seedInstanceProvider;

    private Provider<ArtistMoreModel> provideModelProvider;

    /**
     * Concrete artist-more model factory.
     */
    private DefaultArtistMoreModel_Factory defaultArtistMoreModelProvider;

    private Provider<ArtistMorePresenter> providePresenterProvider;

    private ArtistMoreFragmentSubcomponentImpl(ArtistMoreFragmentSubcomponentBuilder builder) {
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final ArtistMoreFragmentSubcomponentBuilder builder) {
      // Network then database for the artist-more model.
      this.seedInstanceProvider = InstanceFactory.create(builder.seedInstance);this.defaultArtistMoreModelProvider =
          DefaultArtistMoreModel_Factory.create(
              provideNetworkRepositoryProvider, provideDatabaseRepositoryProvider);
      // Caches the model.
      this.provideModelProvider = DoubleCheck.provider((Provider) defaultArtistMoreModelProvider);
      // Artist-more presenter.
      this.providePresenterProvider =
          DoubleCheck.provider(
              (Provider)
                  ArtistMoreModule_ProvidePresenterFactory.create(
                      seedInstanceProvider, provideModelProvider));
    }

    @Override
    public void inject(ArtistMoreFragment arg0) {
      injectArtistMoreFragment(arg0);
    }

    /**
     * Presenter injection only.
     */
    private ArtistMoreFragment injectArtistMoreFragment(ArtistMoreFragment instance) {
      PresenterFragment_MembersInjector.injectPresenter(instance, providePresenterProvider.get());
      return instance;
    }
  }

  /**
   * Per-injection builder for AlbumsSearchFragment.
   */
  private final class AlbumsSearchFragmentSubcomponentBuilder
      extends AppModule_AlbumsSearchFragmentInjector.AlbumsSearchFragmentSubcomponent.Builder {
    private AlbumsSearchFragment seedInstance;

    @Override
    public AppModule_AlbumsSearchFragmentInjector.AlbumsSearchFragmentSubcomponent build() {
      if (seedInstance == null) {
        // Unseeded build throws IllegalStateException:
        // mm.com.sellel.a.screens.search.album.impl.AlbumsSearchFragment must be set.
        throw new IllegalStateException(AlbumsSearchFragment.class.getCanonicalName() + " must be set");
      }
      return new AlbumsSearchFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(AlbumsSearchFragment seedInstance) {
      // Null throws NullPointerException.
      this.seedInstance = Preconditions.checkNotNull(seedInstance);
    }
  }

  /**
   * Graph for album search results over the network repository.
   */
  private final class AlbumsSearchFragmentSubcomponentImpl
      implements AppModule_AlbumsSearchFragmentInjector.AlbumsSearchFragmentSubcomponent {
    private Provider<AlbumsSearchFragment> seedInstanceProvider;

    private Provider<AlbumsSearchModel> provideModelProvider;

    /**
     * Concrete album search model factory.
     */
    private DefaultAlbumsSearchModel_Factory defaultAlbumsSearchModelProvider;

    private Provider<AlbumsSearchPresenter> providePresenterProvider;

    private AlbumsSearchFragmentSubcomponentImpl(AlbumsSearchFragmentSubcomponentBuilder builder) {
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final AlbumsSearchFragmentSubcomponentBuilder builder) {
      // The album search model receives only the network repository.
      this.seedInstanceProvider = InstanceFactory.create(builder.seedInstance);this.defaultAlbumsSearchModelProvider =
          DefaultAlbumsSearchModel_Factory.create(provideNetworkRepositoryProvider);
      // Caches the model.
      this.provideModelProvider = DoubleCheck.provider((Provider) defaultAlbumsSearchModelProvider);
      // Album search presenter.
      this.providePresenterProvider =
          DoubleCheck.provider(
              (Provider)
                  AlbumsSearchModule_ProvidePresenterFactory.create(
                      seedInstanceProvider, provideModelProvider));
    }

    @Override
    public void inject(AlbumsSearchFragment arg0) {
      injectAlbumsSearchFragment(arg0);
    }

    /**
     * Presenter injection only.
     */
    private AlbumsSearchFragment injectAlbumsSearchFragment(AlbumsSearchFragment instance) {
      PresenterFragment_MembersInjector.injectPresenter(instance, providePresenterProvider.get());
      return instance;
    }
  }

  /**
   * Per-injection builder for TracksSearchFragment.
   */
  private final class TracksSearchFragmentSubcomponentBuilder
      extends AppModule_TracksSearchFragmentInjector.TracksSearchFragmentSubcomponent.Builder {
    private TracksSearchFragment seedInstance;

    @Override
    public AppModule_TracksSearchFragmentInjector.TracksSearchFragmentSubcomponent build() {
      if (seedInstance == null) {
        // Without a seed: mm.com.sellel.a.screens.search.track.impl.TracksSearchFragment must be
        // set.
        throw new IllegalStateException(TracksSearchFragment.class.getCanonicalName() + " must be set");
      }
      return new TracksSearchFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(TracksSearchFragment seedInstance) {
      // Null throws NullPointerException.
      this.seedInstance = Preconditions.checkNotNull(seedInstance);
    }
  }

  /**
   * Graph for track search results. Unlike the artist, album and playlist search screens, its
   * model also takes the database repository.
   */
  private final class TracksSearchFragmentSubcomponentImpl
      implements AppModule_TracksSearchFragmentInjector.TracksSearchFragmentSubcomponent {
    private Provider<TracksSearchFragment> seedInstanceProvider;

    private Provider<TracksSearchModel> provideModelProvider;

    /**
     * Concrete track search model factory.
     */
    private DefaultTracksSearchModel_Factory defaultTracksSearchModelProvider;

    private Provider<TracksSearchPresenter> providePresenterProvider;

    private TracksSearchFragmentSubcomponentImpl(TracksSearchFragmentSubcomponentBuilder builder) {
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final TracksSearchFragmentSubcomponentBuilder builder) {
      // Network then database for the track search model.
      this.seedInstanceProvider = InstanceFactory.create(builder.seedInstance);this.defaultTracksSearchModelProvider =
          DefaultTracksSearchModel_Factory.create(
              provideNetworkRepositoryProvider, provideDatabaseRepositoryProvider);
      // Caches the model.
      this.provideModelProvider = DoubleCheck.provider((Provider) defaultTracksSearchModelProvider);
      // Track search presenter.
      this.providePresenterProvider =
          DoubleCheck.provider(
              (Provider)
                  TracksSearchModule_ProvidePresenterFactory.create(
                      seedInstanceProvider, provideModelProvider));
    }

    @Override
    public void inject(TracksSearchFragment arg0) {
      injectTracksSearchFragment(arg0);
    }

    /**
     * Presenter injection only.
     */
    private TracksSearchFragment injectTracksSearchFragment(TracksSearchFragment instance) {
      PresenterFragment_MembersInjector.injectPresenter(instance, providePresenterProvider.get());
      return instance;
    }
  }

  /**
   * Per-injection builder for PlaylistsSearchFragment.
   */
  private final class PlaylistsSearchFragmentSubcomponentBuilder
      extends AppModule_PlaylistsSearchFragmentInjector.PlaylistsSearchFragmentSubcomponent.Builder {
    private PlaylistsSearchFragment seedInstance;

    @Override
    public AppModule_PlaylistsSearchFragmentInjector.PlaylistsSearchFragmentSubcomponent build() {
      if (seedInstance == null) {
        // Unseeded build throws IllegalStateException:
        // mm.com.sellel.a.screens.search.playlists.impl.PlaylistsSearchFragment must be set.
        throw new IllegalStateException(PlaylistsSearchFragment.class.getCanonicalName() + " must be set");
      }
      return new PlaylistsSearchFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(PlaylistsSearchFragment seedInstance) {
      // Null throws NullPointerException.
      this.seedInstance = Preconditions.checkNotNull(seedInstance);
    }
  }

  /**
   * Graph for playlist search results over the network repository.
   */
  private final class PlaylistsSearchFragmentSubcomponentImpl
      implements AppModule_PlaylistsSearchFragmentInjector.PlaylistsSearchFragmentSubcomponent {
    private Provider<PlaylistsSearchFragment> seedInstanceProvider;

    private Provider<PlaylistsSearchModel> provideModelProvider;

    /**
     * Concrete playlist search model factory.
     */
    private DefaultPlaylistsSearchModel_Factory defaultPlaylistsSearchModelProvider;

    private Provider<PlaylistsSearchPresenter> providePresenterProvider;

    private PlaylistsSearchFragmentSubcomponentImpl(
        PlaylistsSearchFragmentSubcomponentBuilder builder) {
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final PlaylistsSearchFragmentSubcomponentBuilder builder) {
      // Builds the playlist search model over the network repository.
      this.seedInstanceProvider = InstanceFactory.create(builder.seedInstance);this.defaultPlaylistsSearchModelProvider =
          DefaultPlaylistsSearchModel_Factory.create(provideNetworkRepositoryProvider);
      // Caches the model.
      this.provideModelProvider =
          DoubleCheck.provider((Provider) defaultPlaylistsSearchModelProvider);
      // Playlist search presenter.
      this.providePresenterProvider =
          DoubleCheck.provider(
              (Provider)
                  PlaylistsSearchModule_ProvidePresenterFactory.create(
                      seedInstanceProvider, provideModelProvider));
    }

    @Override
    public void inject(PlaylistsSearchFragment arg0) {
      injectPlaylistsSearchFragment(arg0);
    }

    /**
     * Presenter injection only.
     */
    private PlaylistsSearchFragment injectPlaylistsSearchFragment(
        PlaylistsSearchFragment instance) {
      PresenterFragment_MembersInjector.injectPresenter(instance, providePresenterProvider.get());
      return instance;
    }
  }

  /**
   * Per-injection builder for AvatarFragment.
   */
  private final class AvatarFragmentSubcomponentBuilder
      extends AppModule_AvatarFragmentInjector.AvatarFragmentSubcomponent.Builder {
    private AvatarFragment seedInstance;

    @Override
    public AppModule_AvatarFragmentInjector.AvatarFragmentSubcomponent build() {
      if (seedInstance == null) {
        // Without a seed: mm.com.sellel.a.screens.profile.avatar.impl.AvatarFragment must be set.
        throw new IllegalStateException(AvatarFragment.class.getCanonicalName() + " must be set");
      }
      return new AvatarFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(AvatarFragment seedInstance) {
      // Null throws NullPointerException.
      this.seedInstance = Preconditions.checkNotNull(seedInstance);
    }
  }

  /**
   * Graph for one AvatarFragment. It is the one model here built from the outer
   * retrofitNetworkRepositoryProvider rather than provideNetworkRepositoryProvider.
   */
  private final class AvatarFragmentSubcomponentImpl
      implements AppModule_AvatarFragmentInjector.AvatarFragmentSubcomponent {
    private Provider<AvatarFragment> seedInstanceProvider;

    private Provider<AvatarModel> provideModelProvider;

    /**
     * Concrete avatar model factory.
     */
    private DefaultAvatarModel_Factory defaultAvatarModelProvider;

    private Provider<AvatarPresenter> providePresenterProvider;

    private AvatarFragmentSubcomponentImpl(AvatarFragmentSubcomponentBuilder builder) {
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final AvatarFragmentSubcomponentBuilder builder) {
      // Receives retrofitNetworkRepositoryProvider, the unwrapped factory, instead of the
      // DoubleCheck-wrapped provider. The avatar model therefore gets a provider whose get()
      // builds a new Retrofit repository, not the component-wide shared one.
      this.seedInstanceProvider = InstanceFactory.create(builder.seedInstance);this.defaultAvatarModelProvider =
          DefaultAvatarModel_Factory.create(retrofitNetworkRepositoryProvider);
      // Caches the avatar model, so within this subcomponent the model is made once.
      this.provideModelProvider = DoubleCheck.provider((Provider) defaultAvatarModelProvider);
      // Avatar presenter from the fragment and cached model.
      this.providePresenterProvider =
          DoubleCheck.provider(
              (Provider)
                  AvatarModule_ProvidePresenterFactory.create(
                      seedInstanceProvider, provideModelProvider));
    }

    @Override
    public void inject(AvatarFragment arg0) {
      injectAvatarFragment(arg0);
    }

    /**
     * Presenter injection only.
     */
    private AvatarFragment injectAvatarFragment(AvatarFragment instance) {
      PresenterFragment_MembersInjector.injectPresenter(instance, providePresenterProvider.get());
      return instance;
    }
  }

  /**
   * Per-injection builder for PlaylistFragment, the single-playlist screen.
   */
  private final class PlaylistFragmentSubcomponentBuilder
      extends AppModule_PlaylistFragmentInjector.PlaylistFragmentSubcomponent.Builder {
    private PlaylistFragment seedInstance;

    @Override
    public AppModule_PlaylistFragmentInjector.PlaylistFragmentSubcomponent build() {
      if (seedInstance == null) {
        // Unseeded build throws IllegalStateException:
        // mm.com.sellel.a.screens.playlist.impl.PlaylistFragment must be set.
        throw new IllegalStateException(PlaylistFragment.class.getCanonicalName() + " must be set");
      }
      return new PlaylistFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(PlaylistFragment seedInstance) {
      // Null throws NullPointerException.
      this.seedInstance = Preconditions.checkNotNull(seedInstance);
    }
  }

  /**
   * Graph for one playlist screen; its model takes both repositories.
   */
  private final class PlaylistFragmentSubcomponentImpl
      implements AppModule_PlaylistFragmentInjector.PlaylistFragmentSubcomponent {
    private Provider<PlaylistFragment> seedInstanceProvider;

    private Provider<PlaylistModel> provideModelProvider;

    /**
     * Concrete playlist model factory.
     */
    private DefaultPlaylistModel_Factory defaultPlaylistModelProvider;

    private Provider<PlaylistPresenter> providePresenterProvider;

    private PlaylistFragmentSubcomponentImpl(PlaylistFragmentSubcomponentBuilder builder) {
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final PlaylistFragmentSubcomponentBuilder builder) {
      // Network then database for the playlist model.
      this.seedInstanceProvider = InstanceFactory.create(builder.seedInstance);this.defaultPlaylistModelProvider =
          DefaultPlaylistModel_Factory.create(
              provideNetworkRepositoryProvider, provideDatabaseRepositoryProvider);
      // Caches the playlist model.
      this.provideModelProvider = DoubleCheck.provider((Provider) defaultPlaylistModelProvider);
      // PlaylistModule presenter, the singular module, distinct from PlaylistsModule used by the
      // listing screen.
      this.providePresenterProvider =
          DoubleCheck.provider(
              (Provider)
                  PlaylistModule_ProvidePresenterFactory.create(
                      seedInstanceProvider, provideModelProvider));
    }

    @Override
    public void inject(PlaylistFragment arg0) {
      injectPlaylistFragment(arg0);
    }

    /**
     * Presenter injection only.
     */
    private PlaylistFragment injectPlaylistFragment(PlaylistFragment instance) {
      PresenterFragment_MembersInjector.injectPresenter(instance, providePresenterProvider.get());
      return instance;
    }
  }

  /**
   * Per-injection builder for LibraryFragment.
   */
  private final class LibraryFragmentSubcomponentBuilder
      extends AppModule_LibraryFragmentInjector.LibraryFragmentSubcomponent.Builder {
    private LibraryFragment seedInstance;

    @Override
    public AppModule_LibraryFragmentInjector.LibraryFragmentSubcomponent build() {
      if (seedInstance == null) {
        // Without a seed: mm.com.sellel.a.screens.library.impl.LibraryFragment must be set.
        throw new IllegalStateException(LibraryFragment.class.getCanonicalName() + " must be set");
      }
      return new LibraryFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(LibraryFragment seedInstance) {
      // Null throws NullPointerException.
      this.seedInstance = Preconditions.checkNotNull(seedInstance);
    }
  }

  /**
   * Graph for the library container screen; the library sub-screens below each get their own
   * subcomponent and model.
   */
  private final class LibraryFragmentSubcomponentImpl
      implements AppModule_LibraryFragmentInjector.LibraryFragmentSubcomponent {
    private Provider<LibraryFragment> seedInstanceProvider;

    private Provider<LibraryModel> provideModelProvider;

    /**
     * Concrete library model factory.
     */
    private DefaultLibraryModel_Factory defaultLibraryModelProvider;

    private Provider<LibraryPresenter> providePresenterProvider;

    private LibraryFragmentSubcomponentImpl(LibraryFragmentSubcomponentBuilder builder) {
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final LibraryFragmentSubcomponentBuilder builder) {
      // Network then database for the library model.
      this.seedInstanceProvider = InstanceFactory.create(builder.seedInstance);this.defaultLibraryModelProvider =
          DefaultLibraryModel_Factory.create(
              provideNetworkRepositoryProvider, provideDatabaseRepositoryProvider);
      // Caches the library model.
      this.provideModelProvider = DoubleCheck.provider((Provider) defaultLibraryModelProvider);
      // Library presenter.
      this.providePresenterProvider =
          DoubleCheck.provider(
              (Provider)
                  LibraryModule_ProvidePresenterFactory.create(
                      seedInstanceProvider, provideModelProvider));
    }

    @Override
    public void inject(LibraryFragment arg0) {
      injectLibraryFragment(arg0);
    }

    /**
     * Presenter injection only.
     */
    private LibraryFragment injectLibraryFragment(LibraryFragment instance) {
      PresenterFragment_MembersInjector.injectPresenter(instance, providePresenterProvider.get());
      return instance;
    }
  }

  /**
   * Per-injection builder for RecentlyPlayedFragment.
   */
  private final class RecentlyPlayedFragmentSubcomponentBuilder
      extends AppModule_RecentlyPlayedFragmentInjector.RecentlyPlayedFragmentSubcomponent.Builder {
    private RecentlyPlayedFragment seedInstance;

    @Override
    public AppModule_RecentlyPlayedFragmentInjector.RecentlyPlayedFragmentSubcomponent build() {
      if (seedInstance == null) {
        // Unseeded build throws IllegalStateException:
        // mm.com.sellel.a.screens.library.recently_played.impl.RecentlyPlayedFragment must be set.
        throw new IllegalStateException(RecentlyPlayedFragment.class.getCanonicalName() + " must be set");
      }
      return new RecentlyPlayedFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(RecentlyPlayedFragment seedInstance) {
      // Null throws NullPointerException.
      this.seedInstance = Preconditions.checkNotNull(seedInstance);
    }
  }

  /**
   * Graph for the recently played list; its model is built over the database repository alone.
   */
  private final class RecentlyPlayedFragmentSubcomponentImpl
      implements AppModule_RecentlyPlayedFragmentInjector.RecentlyPlayedFragmentSubcomponent {
    private Provider<RecentlyPlayedFragment> seedInstanceProvider;

    private Provider<RecentlyPlayedModel> provideModelProvider;

    /**
     * Concrete recently-played model factory.
     */
    private DefaultRecentlyPlayedModel_Factory defaultRecentlyPlayedModelProvider;

    private Provider<RecentlyPlayedPresenter> providePresenterProvider;

    private RecentlyPlayedFragmentSubcomponentImpl(
        RecentlyPlayedFragmentSubcomponentBuilder builder) {
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final RecentlyPlayedFragmentSubcomponentBuilder builder) {
      // Only the database repository is passed; no network provider is wired into this model.
      this.seedInstanceProvider = InstanceFactory.create(builder.seedInstance);this.defaultRecentlyPlayedModelProvider =
          DefaultRecentlyPlayedModel_Factory.create(provideDatabaseRepositoryProvider);
      // Caches the model.
      this.provideModelProvider =
          DoubleCheck.provider((Provider) defaultRecentlyPlayedModelProvider);
      // Recently-played presenter.
      this.providePresenterProvider =
          DoubleCheck.provider(
              (Provider)
                  RecentlyPlayedModule_ProvidePresenterFactory.create(
                      seedInstanceProvider, provideModelProvider));
    }

    @Override
    public void inject(RecentlyPlayedFragment arg0) {
      injectRecentlyPlayedFragment(arg0);
    }

    /**
     * Presenter injection only.
     */
    private RecentlyPlayedFragment injectRecentlyPlayedFragment(RecentlyPlayedFragment instance) {
      PresenterFragment_MembersInjector.injectPresenter(instance, providePresenterProvider.get());
      return instance;
    }
  }

  /**
   * Per-injection builder for LibraryTracksFragment.
   */
  private final class LibraryTracksFragmentSubcomponentBuilder
      extends AppModule_LibraryTracksFragmentInjector.LibraryTracksFragmentSubcomponent.Builder {
    private LibraryTracksFragment seedInstance;

    @Override
    public AppModule_LibraryTracksFragmentInjector.LibraryTracksFragmentSubcomponent build() {
      if (seedInstance == null) {
        // Without a seed: mm.com.sellel.a.screens.library.tracks.impl.LibraryTracksFragment must
        // be set.
        throw new IllegalStateException(LibraryTracksFragment.class.getCanonicalName() + " must be set");
      }
      return new LibraryTracksFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(LibraryTracksFragment seedInstance) {
      // Null throws NullPointerException.
      this.seedInstance = Preconditions.checkNotNull(seedInstance);
    }
  }

  /**
   * Graph for the library tracks screen. The short names TracksModel, TracksPresenter and
   * DefaultTracksModel_Factory resolve to the imported library tracks package here, unlike in the
   * TracksFragment subcomponent.
   */
  private final class LibraryTracksFragmentSubcomponentImpl
      implements AppModule_LibraryTracksFragmentInjector.LibraryTracksFragmentSubcomponent {
    private Provider<LibraryTracksFragment> seedInstanceProvider;

    private Provider<TracksModel> provideModelProvider;

    /**
     * Library tracks model factory, taken from the import.
     */
    private DefaultTracksModel_Factory defaultTracksModelProvider;

    private Provider<TracksPresenter> providePresenterProvider;

    private LibraryTracksFragmentSubcomponentImpl(
        LibraryTracksFragmentSubcomponentBuilder builder) {
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final LibraryTracksFragmentSubcomponentBuilder builder) {
      // Network then database for the library tracks model.
      this.seedInstanceProvider = InstanceFactory.create(builder.seedInstance);this.defaultTracksModelProvider =
          DefaultTracksModel_Factory.create(
              provideNetworkRepositoryProvider, provideDatabaseRepositoryProvider);
      // Caches the model.
      this.provideModelProvider = DoubleCheck.provider((Provider) defaultTracksModelProvider);
      // Presenter from LibraryTracksModule over the fragment and cached model.
      this.providePresenterProvider =
          DoubleCheck.provider(
              (Provider)
                  LibraryTracksModule_ProvidePresenterFactory.create(
                      seedInstanceProvider, provideModelProvider));
    }

    @Override
    public void inject(LibraryTracksFragment arg0) {
      injectLibraryTracksFragment(arg0);
    }

    /**
     * Presenter injection only.
     */
    private LibraryTracksFragment injectLibraryTracksFragment(LibraryTracksFragment instance) {
      PresenterFragment_MembersInjector.injectPresenter(instance, providePresenterProvider.get());
      return instance;
    }
  }

  /**
   * Per-injection builder for LibraryArtistsFragment.
   */
  private final class LibraryArtistsFragmentSubcomponentBuilder
      extends AppModule_LibraryArtistsFragmentInjector.LibraryArtistsFragmentSubcomponent.Builder {
    private LibraryArtistsFragment seedInstance;

    @Override
    public AppModule_LibraryArtistsFragmentInjector.LibraryArtistsFragmentSubcomponent build() {
      if (seedInstance == null) {
        // Unseeded build throws IllegalStateException:
        // mm.com.sellel.a.screens.library.artists.impl.LibraryArtistsFragment must be set.
        throw new IllegalStateException(LibraryArtistsFragment.class.getCanonicalName() + " must be set");
      }
      return new LibraryArtistsFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(LibraryArtistsFragment seedInstance) {
      // Null throws NullPointerException.
      this.seedInstance = Preconditions.checkNotNull(seedInstance);
    }
  }

  /**
   * Graph for the library artists list; the model uses only the database repository.
   */
  private final class LibraryArtistsFragmentSubcomponentImpl
      implements AppModule_LibraryArtistsFragmentInjector.LibraryArtistsFragmentSubcomponent {
    private Provider<LibraryArtistsFragment> seedInstanceProvider;

    private Provider<ArtistsModel> provideModelProvider;

    /**
     * Concrete library artists model factory.
     */
    private DefaultArtistsModel_Factory defaultArtistsModelProvider;

    private Provider<ArtistsPresenter> providePresenterProvider;

    private LibraryArtistsFragmentSubcomponentImpl(
        LibraryArtistsFragmentSubcomponentBuilder builder) {
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final LibraryArtistsFragmentSubcomponentBuilder builder) {
      // Only the database repository feeds this model.
      this.seedInstanceProvider = InstanceFactory.create(builder.seedInstance);this.defaultArtistsModelProvider =
          DefaultArtistsModel_Factory.create(provideDatabaseRepositoryProvider);
      // Caches the model.
      this.provideModelProvider = DoubleCheck.provider((Provider) defaultArtistsModelProvider);
      // Library artists presenter.
      this.providePresenterProvider =
          DoubleCheck.provider(
              (Provider)
                  LibraryArtistsModule_ProvidePresenterFactory.create(
                      seedInstanceProvider, provideModelProvider));
    }

    @Override
    public void inject(LibraryArtistsFragment arg0) {
      injectLibraryArtistsFragment(arg0);
    }

    /**
     * Presenter injection only.
     */
    private LibraryArtistsFragment injectLibraryArtistsFragment(LibraryArtistsFragment instance) {
      PresenterFragment_MembersInjector.injectPresenter(instance, providePresenterProvider.get());
      return instance;
    }
  }

  /**
   * Per-injection builder for LibraryAlbumsFragment.
   */
  private final class LibraryAlbumsFragmentSubcomponentBuilder
      extends AppModule_LibraryAlbumsFragmentInjector.LibraryAlbumsFragmentSubcomponent.Builder {
    private LibraryAlbumsFragment seedInstance;

    @Override
    public AppModule_LibraryAlbumsFragmentInjector.LibraryAlbumsFragmentSubcomponent build() {
      if (seedInstance == null) {
        // Without a seed: mm.com.sellel.a.screens.library.albums.impl.LibraryAlbumsFragment must
        // be set.
        throw new IllegalStateException(LibraryAlbumsFragment.class.getCanonicalName() + " must be set");
      }
      return new LibraryAlbumsFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(LibraryAlbumsFragment seedInstance) {
      // Null throws NullPointerException.
      this.seedInstance = Preconditions.checkNotNull(seedInstance);
    }
  }

  /**
   * Graph for the library albums list, database-backed like the library artists one.
   */
  private final class LibraryAlbumsFragmentSubcomponentImpl
      implements AppModule_LibraryAlbumsFragmentInjector.LibraryAlbumsFragmentSubcomponent {
    private Provider<LibraryAlbumsFragment> seedInstanceProvider;

    private Provider<AlbumsModel> provideModelProvider;

    /**
     * Concrete library albums model factory.
     */
    private DefaultAlbumsModel_Factory defaultAlbumsModelProvider;

    private Provider<AlbumsPresenter> providePresenterProvider;

    private LibraryAlbumsFragmentSubcomponentImpl(
        LibraryAlbumsFragmentSubcomponentBuilder builder) {
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final LibraryAlbumsFragmentSubcomponentBuilder builder) {
      // Database repository only.
      this.seedInstanceProvider = InstanceFactory.create(builder.seedInstance);this.defaultAlbumsModelProvider =
          DefaultAlbumsModel_Factory.create(provideDatabaseRepositoryProvider);
      // Caches the model.
      this.provideModelProvider = DoubleCheck.provider((Provider) defaultAlbumsModelProvider);
      // Library albums presenter.
      this.providePresenterProvider =
          DoubleCheck.provider(
              (Provider)
                  LibraryAlbumsModule_ProvidePresenterFactory.create(
                      seedInstanceProvider, provideModelProvider));
    }

    @Override
    public void inject(LibraryAlbumsFragment arg0) {
      injectLibraryAlbumsFragment(arg0);
    }

    /**
     * Presenter injection only.
     */
    private LibraryAlbumsFragment injectLibraryAlbumsFragment(LibraryAlbumsFragment instance) {
      PresenterFragment_MembersInjector.injectPresenter(instance, providePresenterProvider.get());
      return instance;
    }
  }

  /**
   * Per-injection builder for LibraryPlaylistsFragment.
   */
  private final class LibraryPlaylistsFragmentSubcomponentBuilder
      extends AppModule_LibraryPlaylistsFragmentInjector.LibraryPlaylistsFragmentSubcomponent.Builder {
    private LibraryPlaylistsFragment seedInstance;

    @Override
    public AppModule_LibraryPlaylistsFragmentInjector.LibraryPlaylistsFragmentSubcomponent build() {
      if (seedInstance == null) {
        // Unseeded build throws IllegalStateException:
        // mm.com.sellel.a.screens.library.playlists.impl.LibraryPlaylistsFragment must be set.
        throw new IllegalStateException(LibraryPlaylistsFragment.class.getCanonicalName() + " must be set");
      }
      return new LibraryPlaylistsFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(LibraryPlaylistsFragment seedInstance) {
      // Null throws NullPointerException.
      this.seedInstance = Preconditions.checkNotNull(seedInstance);
    }
  }

  /**
   * Graph for the library playlists list. Unlike the artist and album lists, its model also takes
   * the network repository.
   */
  private final class LibraryPlaylistsFragmentSubcomponentImpl
      implements AppModule_LibraryPlaylistsFragmentInjector.LibraryPlaylistsFragmentSubcomponent {
    private Provider<LibraryPlaylistsFragment> seedInstanceProvider;

    private Provider<PlaylistsModel> provideModelProvider;

    /**
     * Concrete library playlists model factory.
     */
    private DefaultPlaylistsModel_Factory defaultPlaylistsModelProvider;

    private Provider<PlaylistsPresenter> providePresenterProvider;

    private LibraryPlaylistsFragmentSubcomponentImpl(
        LibraryPlaylistsFragmentSubcomponentBuilder builder) {
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final LibraryPlaylistsFragmentSubcomponentBuilder builder) {
      // Network then database for the library playlists model.
      this.seedInstanceProvider = InstanceFactory.create(builder.seedInstance);this.defaultPlaylistsModelProvider =
          DefaultPlaylistsModel_Factory.create(
              provideNetworkRepositoryProvider, provideDatabaseRepositoryProvider);
      // Caches the model.
      this.provideModelProvider = DoubleCheck.provider((Provider) defaultPlaylistsModelProvider);
      // Presenter from LibraryPlaylistsModule.
      this.providePresenterProvider =
          DoubleCheck.provider(
              (Provider)
                  LibraryPlaylistsModule_ProvidePresenterFactory.create(
                      seedInstanceProvider, provideModelProvider));
    }

    @Override
    public void inject(LibraryPlaylistsFragment arg0) {
      injectLibraryPlaylistsFragment(arg0);
    }

    /**
     * Presenter injection only.
     */
    private LibraryPlaylistsFragment injectLibraryPlaylistsFragment(
        LibraryPlaylistsFragment instance) {
      PresenterFragment_MembersInjector.injectPresenter(instance, providePresenterProvider.get());
      return instance;
    }
  }

  /**
   * Builder for a SyncPlaylistsService injection; build still requires a seed even though the
   * subcomponent keeps nothing from the builder.
   */
  private final class SyncPlaylistsServiceSubcomponentBuilder
      extends AppModule_SyncPlaylistsServiceInjector.SyncPlaylistsServiceSubcomponent.Builder {
    private SyncPlaylistsService seedInstance;

    @Override
    public AppModule_SyncPlaylistsServiceInjector.SyncPlaylistsServiceSubcomponent build() {
      if (seedInstance == null) {
        // Without a seed: mm.com.sellel.a.screens.library.SyncPlaylistsService must be set.
        throw new IllegalStateException(SyncPlaylistsService.class.getCanonicalName() + " must be set");
      }
      return new SyncPlaylistsServiceSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(SyncPlaylistsService seedInstance) {
      // Null throws NullPointerException.
      this.seedInstance = Preconditions.checkNotNull(seedInstance);
    }
  }

  /**
   * Keeps no fields, like the playback service subcomponent; each inject call reads the outer
   * repository providers.
   */
  private final class SyncPlaylistsServiceSubcomponentImpl
      implements AppModule_SyncPlaylistsServiceInjector.SyncPlaylistsServiceSubcomponent {
    /**
     * Nothing to wire per instance, so the builder is ignored.
     */
    private SyncPlaylistsServiceSubcomponentImpl(SyncPlaylistsServiceSubcomponentBuilder builder) {
    }

    @Override
    public void inject(SyncPlaylistsService arg0) {
      injectSyncPlaylistsService(arg0);
    }

    /**
     * Network repository first, database second, each the cached component-wide instance shared
     * with the App and the screens.
     */
    private SyncPlaylistsService injectSyncPlaylistsService(SyncPlaylistsService instance) {
      SyncPlaylistsService_MembersInjector.injectNetworkRepository(
          instance, provideNetworkRepositoryProvider.get());
      SyncPlaylistsService_MembersInjector.injectDatabaseRepository(
          instance, provideDatabaseRepositoryProvider.get());
      return instance;
    }
  }

  /**
   * Per-injection builder for EditTracksFragment.
   */
  private final class EditTracksFragmentSubcomponentBuilder
      extends AppModule_EditTracksFragmentInjector.EditTracksFragmentSubcomponent.Builder {
    private EditTracksFragment seedInstance;

    @Override
    public AppModule_EditTracksFragmentInjector.EditTracksFragmentSubcomponent build() {
      if (seedInstance == null) {
        // Unseeded build throws IllegalStateException:
        // mm.com.sellel.a.screens.library.edit_tracks.impl.EditTracksFragment must be set.
        throw new IllegalStateException(EditTracksFragment.class.getCanonicalName() + " must be set");
      }
      return new EditTracksFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(EditTracksFragment seedInstance) {
      // Null throws NullPointerException.
      this.seedInstance = Preconditions.checkNotNull(seedInstance);
    }
  }

  /**
   * Graph for the track editing screen; its model uses both repositories.
   */
  private final class EditTracksFragmentSubcomponentImpl
      implements AppModule_EditTracksFragmentInjector.EditTracksFragmentSubcomponent {
    private Provider<EditTracksFragment> seedInstanceProvider;

    private Provider<EditTracksModel> provideModelProvider;

    /**
     * Concrete edit-tracks model factory.
     */
    private DefaultEditTracksModel_Factory defaultEditTracksModelProvider;

    private Provider<EditTracksPresenter> providePresenterProvider;

    private EditTracksFragmentSubcomponentImpl(EditTracksFragmentSubcomponentBuilder builder) {
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final EditTracksFragmentSubcomponentBuilder builder) {
      // Network then database for the edit-tracks model.
      this.seedInstanceProvider = InstanceFactory.create(builder.seedInstance);this.defaultEditTracksModelProvider =
          DefaultEditTracksModel_Factory.create(
              provideNetworkRepositoryProvider, provideDatabaseRepositoryProvider);
      // Caches the model.
      this.provideModelProvider = DoubleCheck.provider((Provider) defaultEditTracksModelProvider);
      // Edit-tracks presenter.
      this.providePresenterProvider =
          DoubleCheck.provider(
              (Provider)
                  EditTracksModule_ProvidePresenterFactory.create(
                      seedInstanceProvider, provideModelProvider));
    }

    @Override
    public void inject(EditTracksFragment arg0) {
      injectEditTracksFragment(arg0);
    }

    /**
     * Presenter injection only.
     */
    private EditTracksFragment injectEditTracksFragment(EditTracksFragment instance) {
      PresenterFragment_MembersInjector.injectPresenter(instance, providePresenterProvider.get());
      return instance;
    }
  }

  /**
   * Per-injection builder for TracklistFragment.
   */
  private final class TracklistFragmentSubcomponentBuilder
      extends AppModule_TracklistFragmentInjector.TracklistFragmentSubcomponent.Builder {
    private TracklistFragment seedInstance;

    @Override
    public AppModule_TracklistFragmentInjector.TracklistFragmentSubcomponent build() {
      if (seedInstance == null) {
        // Without a seed: mm.com.sellel.a.screens.library.tracklist.impl.TracklistFragment must be
        // set.
        throw new IllegalStateException(TracklistFragment.class.getCanonicalName() + " must be set");
      }
      return new TracklistFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(TracklistFragment seedInstance) {
      // Null throws NullPointerException.
      this.seedInstance = Preconditions.checkNotNull(seedInstance);
    }
  }

  /**
   * Graph for one tracklist screen over both repositories.
   */
  private final class TracklistFragmentSubcomponentImpl
      implements AppModule_TracklistFragmentInjector.TracklistFragmentSubcomponent {
    private Provider<TracklistFragment> seedInstanceProvider;

    private Provider<TracklistModel> provideModelProvider;

    /**
     * Concrete tracklist model factory.
     */
    private DefaultTracklistModel_Factory defaultTracklistModelProvider;

    private Provider<TracklistPresenter> providePresenterProvider;

    private TracklistFragmentSubcomponentImpl(TracklistFragmentSubcomponentBuilder builder) {
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final TracklistFragmentSubcomponentBuilder builder) {
      // Network then database for the tracklist model.
      this.seedInstanceProvider = InstanceFactory.create(builder.seedInstance);this.defaultTracklistModelProvider =
          DefaultTracklistModel_Factory.create(
              provideNetworkRepositoryProvider, provideDatabaseRepositoryProvider);
      // Caches the model.
      this.provideModelProvider = DoubleCheck.provider((Provider) defaultTracklistModelProvider);
      // Tracklist presenter.
      this.providePresenterProvider =
          DoubleCheck.provider(
              (Provider)
                  TracklistModule_ProvidePresenterFactory.create(
                      seedInstanceProvider, provideModelProvider));
    }

    @Override
    public void inject(TracklistFragment arg0) {
      injectTracklistFragment(arg0);
    }

    /**
     * Presenter injection only.
     */
    private TracklistFragment injectTracklistFragment(TracklistFragment instance) {
      PresenterFragment_MembersInjector.injectPresenter(instance, providePresenterProvider.get());
      return instance;
    }
  }

  /**
   * Per-injection builder for AddToPlaylistFragment.
   */
  private final class AddToPlaylistFragmentSubcomponentBuilder
      extends AppModule_AddToPlaylistFragmentInjector.AddToPlaylistFragmentSubcomponent.Builder {
    private AddToPlaylistFragment seedInstance;

    @Override
    public AppModule_AddToPlaylistFragmentInjector.AddToPlaylistFragmentSubcomponent build() {
      if (seedInstance == null) {
        // Unseeded build throws IllegalStateException:
        // mm.com.sellel.a.screens.add_to_playlist.impl.AddToPlaylistFragment must be set.
        throw new IllegalStateException(AddToPlaylistFragment.class.getCanonicalName() + " must be set");
      }
      return new AddToPlaylistFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(AddToPlaylistFragment seedInstance) {
      // Null throws NullPointerException.
      this.seedInstance = Preconditions.checkNotNull(seedInstance);
    }
  }

  /**
   * Graph for the add-to-playlist screen; its model takes both repositories.
   */
  private final class AddToPlaylistFragmentSubcomponentImpl
      implements AppModule_AddToPlaylistFragmentInjector.AddToPlaylistFragmentSubcomponent {
    private Provider<AddToPlaylistFragment> seedInstanceProvider;

    private Provider<AddToPlaylistModel> provideModelProvider;

    /**
     * Concrete add-to-playlist model factory.
     */
    private DefaultAddToPlaylistModel_Factory defaultAddToPlaylistModelProvider;

    private Provider<AddToPlaylistPresenter> providePresenterProvider;

    private AddToPlaylistFragmentSubcomponentImpl(
        AddToPlaylistFragmentSubcomponentBuilder builder) {
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final AddToPlaylistFragmentSubcomponentBuilder builder) {
      // Network then database for the add-to-playlist model.
      this.seedInstanceProvider = InstanceFactory.create(builder.seedInstance);this.defaultAddToPlaylistModelProvider =
          DefaultAddToPlaylistModel_Factory.create(
              provideNetworkRepositoryProvider, provideDatabaseRepositoryProvider);
      // Caches the model.
      this.provideModelProvider =
          DoubleCheck.provider((Provider) defaultAddToPlaylistModelProvider);
      // Add-to-playlist presenter.
      this.providePresenterProvider =
          DoubleCheck.provider(
              (Provider)
                  AddToPlaylistModule_ProvidePresenterFactory.create(
                      seedInstanceProvider, provideModelProvider));
    }

    @Override
    public void inject(AddToPlaylistFragment arg0) {
      injectAddToPlaylistFragment(arg0);
    }

    /**
     * Presenter injection only.
     */
    private AddToPlaylistFragment injectAddToPlaylistFragment(AddToPlaylistFragment instance) {
      PresenterFragment_MembersInjector.injectPresenter(instance, providePresenterProvider.get());
      return instance;
    }
  }

  /**
   * Per-injection builder for UnsubscribeFragment.
   */
  private final class UnsubscribeFragmentSubcomponentBuilder
      extends AppModule_UnsubscribeFragmentInjector.UnsubscribeFragmentSubcomponent.Builder {
    private UnsubscribeFragment seedInstance;

    @Override
    public AppModule_UnsubscribeFragmentInjector.UnsubscribeFragmentSubcomponent build() {
      if (seedInstance == null) {
        // Without a seed:
        // mm.com.sellel.a.screens.more.preferences.unsubscribe.impl.UnsubscribeFragment must be
        // set.
        throw new IllegalStateException(UnsubscribeFragment.class.getCanonicalName() + " must be set");
      }
      return new UnsubscribeFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(UnsubscribeFragment seedInstance) {
      // Null throws NullPointerException.
      this.seedInstance = Preconditions.checkNotNull(seedInstance);
    }
  }

  /**
   * Graph for the unsubscribe screen, backed by the network repository only.
   */
  private final class UnsubscribeFragmentSubcomponentImpl
      implements AppModule_UnsubscribeFragmentInjector.UnsubscribeFragmentSubcomponent {
    private Provider<UnsubscribeFragment> seedInstanceProvider;

    private Provider<UnsubscribeModel> provideModelProvider;

    /**
     * Concrete unsubscribe model factory.
     */
    private DefaultUnsubscribeModel_Factory defaultUnsubscribeModelProvider;

    private Provider<UnsubscribePresenter> providePresenterProvider;

    private UnsubscribeFragmentSubcomponentImpl(UnsubscribeFragmentSubcomponentBuilder builder) {
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final UnsubscribeFragmentSubcomponentBuilder builder) {
      // Only the network repository is passed.
      this.seedInstanceProvider = InstanceFactory.create(builder.seedInstance);this.defaultUnsubscribeModelProvider =
          DefaultUnsubscribeModel_Factory.create(provideNetworkRepositoryProvider);
      // Caches the model.
      this.provideModelProvider = DoubleCheck.provider((Provider) defaultUnsubscribeModelProvider);
      // Unsubscribe presenter.
      this.providePresenterProvider =
          DoubleCheck.provider(
              (Provider)
                  UnsubscribeModule_ProvidePresenterFactory.create(
                      seedInstanceProvider, provideModelProvider));
    }

    @Override
    public void inject(UnsubscribeFragment arg0) {
      injectUnsubscribeFragment(arg0);
    }

    /**
     * Presenter injection only.
     */
    private UnsubscribeFragment injectUnsubscribeFragment(UnsubscribeFragment instance) {
      PresenterFragment_MembersInjector.injectPresenter(instance, providePresenterProvider.get());
      return instance;
    }
  }

  /**
   * Per-injection builder for PrefFragment.
   */
  private final class PrefFragmentSubcomponentBuilder
      extends AppModule_PrefFragmentInjector.PrefFragmentSubcomponent.Builder {
    private PrefFragment seedInstance;

    @Override
    public AppModule_PrefFragmentInjector.PrefFragmentSubcomponent build() {
      if (seedInstance == null) {
        // Unseeded build throws IllegalStateException:
        // mm.com.sellel.a.screens.more.preferences.impl.PrefFragment must be set.
        throw new IllegalStateException(PrefFragment.class.getCanonicalName() + " must be set");
      }
      return new PrefFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(PrefFragment seedInstance) {
      // Null throws NullPointerException.
      this.seedInstance = Preconditions.checkNotNull(seedInstance);
    }
  }

  /**
   * Graph for the preferences fragment. It uses PreferenceModel and PreferencePresenter, separate
   * from the MainPrefModel and MainPrefPresenter of PrefActivity.
   */
  private final class PrefFragmentSubcomponentImpl
      implements AppModule_PrefFragmentInjector.PrefFragmentSubcomponent {
    private Provider<PrefFragment> seedInstanceProvider;

    private Provider<PreferenceModel> provideModelProvider;

    /**
     * Concrete preference model factory.
     */
    private DefaultPreferenceModel_Factory defaultPreferenceModelProvider;

    private Provider<PreferencePresenter> providePresenterProvider;

    private PrefFragmentSubcomponentImpl(PrefFragmentSubcomponentBuilder builder) {
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final PrefFragmentSubcomponentBuilder builder) {
      // Builds the preference model over the network repository.
      this.seedInstanceProvider = InstanceFactory.create(builder.seedInstance);this.defaultPreferenceModelProvider =
          DefaultPreferenceModel_Factory.create(provideNetworkRepositoryProvider);
      // Caches the model.
      this.provideModelProvider = DoubleCheck.provider((Provider) defaultPreferenceModelProvider);
      // Presenter from PreferenceModule.
      this.providePresenterProvider =
          DoubleCheck.provider(
              (Provider)
                  PreferenceModule_ProvidePresenterFactory.create(
                      seedInstanceProvider, provideModelProvider));
    }

    @Override
    public void inject(PrefFragment arg0) {
      injectPrefFragment(arg0);
    }

    /**
     * The only fragment here injected through PreferencePresenterFragment_MembersInjector instead
     * of PresenterFragment_MembersInjector; swapping the two would target a different member
     * injector.
     */
    private PrefFragment injectPrefFragment(PrefFragment instance) {
      PreferencePresenterFragment_MembersInjector.injectPresenter(
          instance, providePresenterProvider.get());
      return instance;
    }
  }

  /**
   * Per-injection builder for AllTracksFragment.
   */
  private final class AllTracksFragmentSubcomponentBuilder
      extends AppModule_AllTracksFragmentInjector.AllTracksFragmentSubcomponent.Builder {
    private AllTracksFragment seedInstance;

    @Override
    public AppModule_AllTracksFragmentInjector.AllTracksFragmentSubcomponent build() {
      if (seedInstance == null) {
        // Without a seed: mm.com.sellel.a.screens.library.all_tracks.impl.AllTracksFragment must
        // be set.
        throw new IllegalStateException(AllTracksFragment.class.getCanonicalName() + " must be set");
      }
      return new AllTracksFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(AllTracksFragment seedInstance) {
      // Null throws NullPointerException.
      this.seedInstance = Preconditions.checkNotNull(seedInstance);
    }
  }

  /**
   * Graph for the all-tracks list; the model uses only the database repository.
   */
  private final class AllTracksFragmentSubcomponentImpl
      implements AppModule_AllTracksFragmentInjector.AllTracksFragmentSubcomponent {
    private Provider<AllTracksFragment> seedInstanceProvider;

    private Provider<AllTracksModel> provideModelProvider;

    /**
     * Concrete all-tracks model factory.
     */
    private DefaultAllTracksModel_Factory defaultAllTracksModelProvider;

    private Provider<AllTracksPresenter> providePresenterProvider;

    private AllTracksFragmentSubcomponentImpl(AllTracksFragmentSubcomponentBuilder builder) {
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final AllTracksFragmentSubcomponentBuilder builder) {
      // Database repository only.
      this.seedInstanceProvider = InstanceFactory.create(builder.seedInstance);this.defaultAllTracksModelProvider =
          DefaultAllTracksModel_Factory.create(provideDatabaseRepositoryProvider);
      // Caches the model.
      this.provideModelProvider = DoubleCheck.provider((Provider) defaultAllTracksModelProvider);
      // All-tracks presenter.
      this.providePresenterProvider =
          DoubleCheck.provider(
              (Provider)
                  AllTracksModule_ProvidePresenterFactory.create(
                      seedInstanceProvider, provideModelProvider));
    }

    @Override
    public void inject(AllTracksFragment arg0) {
      injectAllTracksFragment(arg0);
    }

    /**
     * Presenter injection only.
     */
    private AllTracksFragment injectAllTracksFragment(AllTracksFragment instance) {
      PresenterFragment_MembersInjector.injectPresenter(instance, providePresenterProvider.get());
      return instance;
    }
  }

  /**
   * Per-injection builder for VideosFragment.
   */
  private final class VideosFragmentSubcomponentBuilder
      extends AppModule_VideosFragmentInjector.VideosFragmentSubcomponent.Builder {
    private VideosFragment seedInstance;

    @Override
    public AppModule_VideosFragmentInjector.VideosFragmentSubcomponent build() {
      if (seedInstance == null) {
        // Unseeded build throws IllegalStateException:
        // mm.com.sellel.a.screens.video.impl.VideosFragment must be set.
        throw new IllegalStateException(VideosFragment.class.getCanonicalName() + " must be set");
      }
      return new VideosFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(VideosFragment seedInstance) {
      // Null throws NullPointerException.
      this.seedInstance = Preconditions.checkNotNull(seedInstance);
    }
  }

  /**
   * Graph for the videos screen over both repositories.
   */
  private final class VideosFragmentSubcomponentImpl
      implements AppModule_VideosFragmentInjector.VideosFragmentSubcomponent {
    private Provider<VideosFragment> seedInstanceProvider;

    private Provider<VideosModel> provideModelProvider;

    /**
     * Concrete videos model factory.
     */
    private DefaultVideosModel_Factory defaultVideosModelProvider;

    private Provider<VideosPresenter> providePresenterProvider;

    private VideosFragmentSubcomponentImpl(VideosFragmentSubcomponentBuilder builder) {
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final VideosFragmentSubcomponentBuilder builder) {
      // Network then database for the videos model.
      this.seedInstanceProvider = InstanceFactory.create(builder.seedInstance);this.defaultVideosModelProvider =
          DefaultVideosModel_Factory.create(
              provideNetworkRepositoryProvider, provideDatabaseRepositoryProvider);
      // Caches the model.
      this.provideModelProvider = DoubleCheck.provider((Provider) defaultVideosModelProvider);
      // Videos presenter.
      this.providePresenterProvider =
          DoubleCheck.provider(
              (Provider)
                  VideosModule_ProvidePresenterFactory.create(
                      seedInstanceProvider, provideModelProvider));
    }

    @Override
    public void inject(VideosFragment arg0) {
      injectVideosFragment(arg0);
    }

    /**
     * Presenter injection only.
     */
    private VideosFragment injectVideosFragment(VideosFragment instance) {
      PresenterFragment_MembersInjector.injectPresenter(instance, providePresenterProvider.get());
      return instance;
    }
  }

  /**
   * Per-injection builder for RedemptionFragment.
   */
  private final class RedemptionFragmentSubcomponentBuilder
      extends AppModule_RedemptionFragmentInjector.RedemptionFragmentSubcomponent.Builder {
    private RedemptionFragment seedInstance;

    @Override
    public AppModule_RedemptionFragmentInjector.RedemptionFragmentSubcomponent build() {
      if (seedInstance == null) {
        // Without a seed: mm.com.sellel.a.screens.redemption.impl.RedemptionFragment must be set.
        throw new IllegalStateException(RedemptionFragment.class.getCanonicalName() + " must be set");
      }
      return new RedemptionFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(RedemptionFragment seedInstance) {
      // Null throws NullPointerException.
      this.seedInstance = Preconditions.checkNotNull(seedInstance);
    }
  }

  /**
   * Graph for the redemption screen, backed by the network repository.
   */
  private final class RedemptionFragmentSubcomponentImpl
      implements AppModule_RedemptionFragmentInjector.RedemptionFragmentSubcomponent {
    private Provider<RedemptionFragment> seedInstanceProvider;

    private Provider<RedemptionModel> provideModelProvider;

    /**
     * Concrete redemption model factory.
     */
    private DefaultRedemptionModel_Factory defaultRedemptionModelProvider;

    private Provider<RedemptionPresenter> providePresenterProvider;

    private RedemptionFragmentSubcomponentImpl(RedemptionFragmentSubcomponentBuilder builder) {
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final RedemptionFragmentSubcomponentBuilder builder) {
      // Only the network repository is passed.
      this.seedInstanceProvider = InstanceFactory.create(builder.seedInstance);this.defaultRedemptionModelProvider =
          DefaultRedemptionModel_Factory.create(provideNetworkRepositoryProvider);
      // Caches the model.
      this.provideModelProvider = DoubleCheck.provider((Provider) defaultRedemptionModelProvider);
      // Redemption presenter.
      this.providePresenterProvider =
          DoubleCheck.provider(
              (Provider)
                  RedemptionModule_ProvidePresenterFactory.create(
                      seedInstanceProvider, provideModelProvider));
    }

    @Override
    public void inject(RedemptionFragment arg0) {
      injectRedemptionFragment(arg0);
    }

    /**
     * Presenter injection only.
     */
    private RedemptionFragment injectRedemptionFragment(RedemptionFragment instance) {
      PresenterFragment_MembersInjector.injectPresenter(instance, providePresenterProvider.get());
      return instance;
    }
  }

  /**
   * Per-injection builder for ManageSubscriptionFragment, nested under the
   * AppModule_ManageSubscriptionFragment type name.
   */
  private final class ManageSubscriptionFragmentSubcomponentBuilder
      extends AppModule_ManageSubscriptionFragment.ManageSubscriptionFragmentSubcomponent.Builder {
    private ManageSubscriptionFragment seedInstance;

    @Override
    public AppModule_ManageSubscriptionFragment.ManageSubscriptionFragmentSubcomponent build() {
      if (seedInstance == null) {
        // Unseeded build throws IllegalStateException:
        // mm.com.sellel.a.screens.manage_subscription.impl.ManageSubscriptionFragment must be set.
        throw new IllegalStateException(ManageSubscriptionFragment.class.getCanonicalName() + " must be set");
      }
      return new ManageSubscriptionFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(ManageSubscriptionFragment seedInstance) {
      // Null throws NullPointerException.
      this.seedInstance = Preconditions.checkNotNull(seedInstance);
    }
  }

  /**
   * Graph for the subscription management screen over the network repository.
   */
  private final class ManageSubscriptionFragmentSubcomponentImpl
      implements AppModule_ManageSubscriptionFragment.ManageSubscriptionFragmentSubcomponent {
    private Provider<ManageSubscriptionFragment> seedInstanceProvider;

    private Provider<ManageSubscriptionModel> provideModelProvider;

    /**
     * Concrete manage-subscription model factory.
     */
    private DefaultManageSubscriptionModel_Factory defaultManageSubscriptionModelProvider;

    private Provider<ManageSubscriptionPresenter> providePresenterProvider;

    private ManageSubscriptionFragmentSubcomponentImpl(
        ManageSubscriptionFragmentSubcomponentBuilder builder) {
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final ManageSubscriptionFragmentSubcomponentBuilder builder) {
      // Builds the manage-subscription model over the network repository.
      this.seedInstanceProvider = InstanceFactory.create(builder.seedInstance);this.defaultManageSubscriptionModelProvider =
          DefaultManageSubscriptionModel_Factory.create(provideNetworkRepositoryProvider);
      // Caches the model.
      this.provideModelProvider =
          DoubleCheck.provider((Provider) defaultManageSubscriptionModelProvider);
      // Presenter from ManageSubscriptionModule over the fragment and cached model.
      this.providePresenterProvider =
          DoubleCheck.provider(
              (Provider)
                  ManageSubscriptionModule_ProvidePresenterFactory.create(
                      seedInstanceProvider, provideModelProvider));
    }

    @Override
    public void inject(ManageSubscriptionFragment arg0) {
      injectManageSubscriptionFragment(arg0);
    }

    /**
     * Presenter injection only.
     */
    private ManageSubscriptionFragment injectManageSubscriptionFragment(
        ManageSubscriptionFragment instance) {
      PresenterFragment_MembersInjector.injectPresenter(instance, providePresenterProvider.get());
      return instance;
    }
  }

  /**
   * Collects the one required input, an Android Context, before the component exists; static
   * because it runs before any component instance does.
   */
  private static final class Builder implements AppComponent.Builder {
    /**
     * Null until context is called; build checks it.
     */
    private Context context;

    @Override
    public AppComponent build() {
      // Without a Context, build throws IllegalStateException reading android.content.Context must
      // be set, so no component can be built without one.
      if (context == null) {
        throw new IllegalStateException(Context.class.getCanonicalName() + " must be set");
      }
      // Each build call makes a new component, so calling build twice on one Builder gives two
      // graphs with separate cached repositories.
      return new DaggerAppComponent(this);
    }

    @Override
    public Builder context(Context context) {
      // A null Context throws NullPointerException here; returning this lets callers chain
      // context(ctx).build().
      this.context = Preconditions.checkNotNull(context);
      return this;
    }
  }
}
