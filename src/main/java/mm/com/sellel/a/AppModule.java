/*
 * Dagger module for the whole app graph. It binds the two repository interfaces to their Realm and
 * Retrofit implementations as singletons, supplies the default EventBus, and declares one injector
 * per activity, service and fragment that receives field injection. Each
 * @ContributesAndroidInjector method becomes a subcomponent whose factory is added to a map keyed
 * by class, and dispatching injectors look classes up in that map. AndroidSupportInjectionModule
 * declares the maps these entries go into. Entries with a modules list give extra bindings to that
 * screen only.
 */
package mm.com.sellel.a;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.android.ContributesAndroidInjector;
import dagger.android.support.AndroidSupportInjectionModule;

import javax.inject.Singleton;

import mm.com.sellel.a.common.annotations.ActivityScope;
import mm.com.sellel.a.common.annotations.FragmentScope;
import mm.com.sellel.a.common.annotations.ServiceScope;
import mm.com.sellel.a.player.PlaybackService;
import mm.com.sellel.a.repository.DatabaseRepository;
import mm.com.sellel.a.repository.RealmDatabaseRepository;
import mm.com.sellel.a.repository.network.NetworkRepository;
import mm.com.sellel.a.repository.network.RetrofitNetworkRepository;
import mm.com.sellel.a.screens.add_to_playlist.impl.AddToPlaylistFragment;
import mm.com.sellel.a.screens.add_to_playlist.inject.AddToPlaylistModule;
import mm.com.sellel.a.screens.album.impl.AlbumFragment;
import mm.com.sellel.a.screens.album.inject.AlbumModule;
import mm.com.sellel.a.screens.artist.impl.ArtistFragment;
import mm.com.sellel.a.screens.artist.inject.ArtistModule;
import mm.com.sellel.a.screens.artist.more.impl.ArtistMoreFragment;
import mm.com.sellel.a.screens.artist.more.inject.ArtistMoreModule;
import mm.com.sellel.a.screens.categories.genres.impl.GenresFragment;
import mm.com.sellel.a.screens.categories.hot.impl.HotFragment;
import mm.com.sellel.a.screens.categories.mood.impl.MoodFragment;
import mm.com.sellel.a.screens.home.impl.HomeFragment;
import mm.com.sellel.a.screens.library.SyncPlaylistsService;
import mm.com.sellel.a.screens.library.albums.impl.LibraryAlbumsFragment;
import mm.com.sellel.a.screens.library.all_tracks.impl.AllTracksFragment;
import mm.com.sellel.a.screens.library.all_tracks.inject.AllTracksModule;
import mm.com.sellel.a.screens.library.artists.impl.LibraryArtistsFragment;
import mm.com.sellel.a.screens.library.edit_tracks.impl.EditTracksFragment;
import mm.com.sellel.a.screens.library.impl.LibraryFragment;
import mm.com.sellel.a.screens.library.playlists.impl.LibraryPlaylistsFragment;
import mm.com.sellel.a.screens.library.recently_played.impl.RecentlyPlayedFragment;
import mm.com.sellel.a.screens.library.tracklist.impl.TracklistFragment;
import mm.com.sellel.a.screens.library.tracks.impl.LibraryTracksFragment;
import mm.com.sellel.a.screens.login.impl.LoginActivity;
import mm.com.sellel.a.screens.main.impl.MainActivity;
import mm.com.sellel.a.screens.manage_subscription.impl.ManageSubscriptionFragment;
import mm.com.sellel.a.screens.more.preferences.PrefActivity;
import mm.com.sellel.a.screens.more.preferences.impl.PrefFragment;
import mm.com.sellel.a.screens.more.preferences.unsubscribe.impl.UnsubscribeFragment;
import mm.com.sellel.a.screens.player.impl.PlayerActivity;
import mm.com.sellel.a.screens.player.lyrics.impl.LyricsFragment;
import mm.com.sellel.a.screens.playlist.impl.PlaylistFragment;
import mm.com.sellel.a.screens.playlists.impl.PlayListsFragment;
import mm.com.sellel.a.screens.profile.avatar.impl.AvatarFragment;
import mm.com.sellel.a.screens.profile.impl.ProfileFragment;
import mm.com.sellel.a.screens.profile_edit.impl.EditProfileFragment;
import mm.com.sellel.a.screens.redemption.impl.RedemptionFragment;
import mm.com.sellel.a.screens.search.album.impl.AlbumsSearchFragment;
import mm.com.sellel.a.screens.search.album.inject.AlbumsSearchModule;
import mm.com.sellel.a.screens.search.artists.impl.ArtistsSearchFragment;
import mm.com.sellel.a.screens.search.artists.inject.ArtistsSearchModule;
import mm.com.sellel.a.screens.search.impl.SearchFragment;
import mm.com.sellel.a.screens.search.playlists.impl.PlaylistsSearchFragment;
import mm.com.sellel.a.screens.search.track.impl.TracksSearchFragment;
import mm.com.sellel.a.screens.splash.impl.SplashActivity;
import mm.com.sellel.a.screens.tracks.impl.TracksFragment;
import mm.com.sellel.a.screens.video.impl.VideosFragment;

import org.greenrobot.eventbus.EventBus;

@Module(includes = AndroidSupportInjectionModule.class)
public abstract class AppModule {

    @SuppressWarnings("unused")
    @Binds
    @Singleton
    abstract DatabaseRepository provideDatabaseRepository(RealmDatabaseRepository repository);

    /**
     * Same pattern for NetworkRepository: App's networkRepository field and every other injection
     * site share one RetrofitNetworkRepository per component.
     */
    @SuppressWarnings("unused")
    @Binds
    @Singleton
    abstract NetworkRepository provideNetworkRepository(RetrofitNetworkRepository repository);

    @SuppressWarnings("unused")
    @ActivityScope
    @ContributesAndroidInjector
    abstract SplashActivity splashActivityInjector();

    /**
     * Every class injected through AndroidInjection needs its own entry; without one, injection
     * fails at runtime because no injector factory is bound for that class.
     */
    @SuppressWarnings("unused")
    @ActivityScope
    @ContributesAndroidInjector
    abstract LoginActivity loginActivityInjector();

    /**
     * MainActivity and PlayerActivity follow the same activity pattern and have no screen module
     * of their own.
     */
    @SuppressWarnings("unused")
    @ActivityScope
    @ContributesAndroidInjector
    abstract MainActivity mainActivityInjector();

    @SuppressWarnings("unused")
    @ActivityScope
    @ContributesAndroidInjector
    abstract PlayerActivity playerActivityInjector();

    @SuppressWarnings("unused")
    @ServiceScope
    @ContributesAndroidInjector
    abstract PlaybackService playbackServiceInjector();

    @SuppressWarnings("unused")
    @ActivityScope
    @ContributesAndroidInjector
    abstract PrefActivity prefActivityInjector();

    /**
     * SyncPlaylistsService is the second service entry and is scoped the same way.
     */
    @SuppressWarnings("unused")
    @ServiceScope
    @ContributesAndroidInjector
    abstract SyncPlaylistsService syncPlaylistsServiceInjector();

    @SuppressWarnings("unused")
    @FragmentScope
    @ContributesAndroidInjector
    abstract HomeFragment homeFragmentInjector();

    /**
     * Dagger ignores method names here; only the return type and annotations matter, and each
     * return type may appear in one entry only, or the map gets a duplicate key.
     */
    @SuppressWarnings("unused")
    @FragmentScope
    @ContributesAndroidInjector
    abstract ManageSubscriptionFragment manageSubscriptionFragment();

    @SuppressWarnings("unused")
    @FragmentScope
    @ContributesAndroidInjector
    abstract SearchFragment searchFragmentInjector();

    @SuppressWarnings("unused")
    @FragmentScope
    @ContributesAndroidInjector
    abstract LibraryFragment libraryFragmentInjector();

    @SuppressWarnings("unused")
    @FragmentScope
    @ContributesAndroidInjector
    abstract ProfileFragment profileFragmentInjector();

    @SuppressWarnings("unused")
    @FragmentScope
    @ContributesAndroidInjector
    abstract PlaylistFragment playlistFragmentInjector();

    @SuppressWarnings("unused")
    @FragmentScope
    @ContributesAndroidInjector
    abstract RedemptionFragment redemptionFragmentInjector();

    @SuppressWarnings("unused")
    @FragmentScope
    @ContributesAndroidInjector
    abstract EditProfileFragment editProfileFragmentInjector();

    @SuppressWarnings("unused")
    @FragmentScope
    @ContributesAndroidInjector
    abstract AvatarFragment avatarFragmentInjector();

    @SuppressWarnings("unused")
    @FragmentScope
    @ContributesAndroidInjector
    abstract GenresFragment genresFragmentInjector();

    @SuppressWarnings("unused")
    @FragmentScope
    @ContributesAndroidInjector
    abstract HotFragment hotFragmentInjector();

    @SuppressWarnings("unused")
    @FragmentScope
    @ContributesAndroidInjector
    abstract MoodFragment moodFragmentInjector();

    @SuppressWarnings("unused")
    @FragmentScope
    @ContributesAndroidInjector
    abstract RecentlyPlayedFragment recentlyPlayedFragmentInjector();

    @SuppressWarnings("unused")
    @FragmentScope
    @ContributesAndroidInjector
    abstract TracklistFragment tracklistFragmentInjector();

    @SuppressWarnings("unused")
    @FragmentScope
    @ContributesAndroidInjector
    abstract LibraryPlaylistsFragment libraryPlaylistsFragmentInjector();

    @SuppressWarnings("unused")
    @FragmentScope
    @ContributesAndroidInjector
    abstract PrefFragment prefFragmentInjector();

    @SuppressWarnings("unused")
    @FragmentScope
    @ContributesAndroidInjector
    abstract UnsubscribeFragment unsubscribeFragmentInjector();

    @SuppressWarnings("unused")
    @FragmentScope
    @ContributesAndroidInjector
    abstract PlayListsFragment playlistsFragmentInjector();

    @SuppressWarnings("unused")
    @FragmentScope
    @ContributesAndroidInjector
    abstract TracksFragment tracksFragmentInjector();

    @SuppressWarnings("unused")
    @FragmentScope
    @ContributesAndroidInjector(modules = AddToPlaylistModule.class)
    abstract AddToPlaylistFragment addToPlaylistFragmentInjector();

    @SuppressWarnings("unused")
    @FragmentScope
    @ContributesAndroidInjector
    abstract EditTracksFragment editTracksFragmentInjector();

    @SuppressWarnings("unused")
    @FragmentScope
    @ContributesAndroidInjector
    abstract LibraryAlbumsFragment libraryAlbumsFragmentInjector();

    @SuppressWarnings("unused")
    @FragmentScope
    @ContributesAndroidInjector
    abstract LibraryArtistsFragment libraryArtistsFragmentInjector();

    @SuppressWarnings("unused")
    @FragmentScope
    @ContributesAndroidInjector
    abstract LibraryTracksFragment libraryTracksFragmentInjector();

    /**
     * ArtistModule's bindings are visible only while ArtistFragment is being injected.
     */
    @SuppressWarnings("unused")
    @FragmentScope
    @ContributesAndroidInjector(modules = ArtistModule.class)
    abstract ArtistFragment artistFragmentInjector();

    /**
     * AllTracksModule applies to AllTracksFragment alone.
     */
    @SuppressWarnings("unused")
    @FragmentScope
    @ContributesAndroidInjector(modules = AllTracksModule.class)
    abstract AllTracksFragment allTracksFragmentInjector();

    @SuppressWarnings("unused")
    @FragmentScope
    @ContributesAndroidInjector(modules = AlbumModule.class)
    abstract AlbumFragment albumFragmentInjector();

    @SuppressWarnings("unused")
    @FragmentScope
    @ContributesAndroidInjector
    abstract VideosFragment videosFragmentInjector();

    /**
     * ArtistMoreModule is likewise limited to ArtistMoreFragment.
     */
    @SuppressWarnings("unused")
    @FragmentScope
    @ContributesAndroidInjector(modules = ArtistMoreModule.class)
    abstract ArtistMoreFragment artistMoreFragmentInjector();

    @SuppressWarnings("unused")
    @FragmentScope
    @ContributesAndroidInjector
    abstract TracksSearchFragment tracksSearchFragmentInjector();

    /**
     * The artist and album search fragments carry their own modules, while the track and playlist
     * search fragments next to them do not.
     */
    @SuppressWarnings("unused")
    @FragmentScope
    @ContributesAndroidInjector(modules = ArtistsSearchModule.class)
    abstract ArtistsSearchFragment artistsSearchFragmentInjector();

    @SuppressWarnings("unused")
    @FragmentScope
    @ContributesAndroidInjector(modules = AlbumsSearchModule.class)
    abstract AlbumsSearchFragment albumsSearchFragmentInjector();

    @SuppressWarnings("unused")
    @FragmentScope
    @ContributesAndroidInjector
    abstract PlaylistsSearchFragment playlistsSearchFragmentInjector();
    /**
     * LyricsFragment is the last contributed injector; a new screen needs a method like this one,
     * with a return type not already used above.
     */
    @SuppressWarnings("unused")
    @FragmentScope
    @ContributesAndroidInjector
    abstract LyricsFragment lyricsFragmentInjector();

    @Provides
    @Singleton
    public static EventBus provideEventBus() {
        return EventBus.getDefault();
    }

}
