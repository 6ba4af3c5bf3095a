/*
 * Sends each app analytics event to several sinks through one shared object that implements the
 * same IEventLogger contract as the sinks themselves. initialize builds that single instance, and
 * its constructor fills a static list with the FacebookEventLogger, FirebaseEventLogger and
 * DatabaseEventLogger instances; getInstance then hands the object to callers. Every log method
 * checks the list and passes its arguments unchanged to each sink in list order. Two
 * package-private static helpers turn a login type and a network state into string values from the
 * nested constant classes, which also hold event names and field keys.
 */
package mm.com.sellel.a.logging;

import android.content.Context;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import mm.com.sellel.a.common.events.NetworkState;
import mm.com.sellel.a.model.User;
import mm.com.sellel.a.repository.DatabaseRepository;

/**
 * Callers hold one IEventLogger and this class relays each call to every registered IEventLogger,
 * so adding a sink only means adding it to the list in the constructor.
 */
public class EventLogger implements IEventLogger {
    /**
     * Returned by getLoggerTag, so this composite reports the tag "EventLogger".
     */
    private static final String TAG = "EventLogger";
    /**
     * Static rather than per-instance, so each initialize call rebuilds this one list, and any
     * EventLogger object already handed out reads the new list too.
     */
    private static List<IEventLogger> loggers;
    /**
     * Null until initialize runs, then replaced by each later initialize call.
     */
    private static EventLogger instance;

    public static EventLogger getInstance() {
        // Throws NullPointerException with this message if initialize has not run yet, so
        // initialize must be called before any caller asks for the logger.
        return Objects.requireNonNull(instance, "You must initialize instance before using");
    }

    public static void initialize(Context context, DatabaseRepository repository) {
        // Calling this again replaces both the shared instance and, through the constructor, the
        // shared sink list.
        instance = new EventLogger(context, repository);
    }

    /**
     * Has no elements and SOURCE retention, so it is absent from class files and cannot be read by
     * reflection at run time.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface LogLanguage {
    }

    /**
     * Private, so the only way in is initialize. The add order below fixes the order in which
     * every event reaches the sinks.
     */
    private EventLogger(Context context, DatabaseRepository repository) {
        loggers = new ArrayList<>();
        // The Context goes to the first two sinks and the repository to the third; each sink comes
        // from its own getInstance factory.
        loggers.add(FacebookEventLogger.getInstance(context));
        loggers.add(FirebaseEventLogger.getInstance(context));
        loggers.add(DatabaseEventLogger.getInstance(repository));
    }

    @Override
    public void logPlayTrackStream(String track, String album, String artist, String durationStreamed,
                                   String id, String category) {
        // Returns without forwarding anything while the sink list is unset; the same guard opens
        // every forwarding method below.
        if (loggers == null) return;
        // Sinks are called one after another on the caller's thread; an exception from one ends
        // the loop, so the sinks after it miss that event.
        for (IEventLogger logger : loggers) {
            // Arguments are passed exactly as received, so durationStreamed stays a String and any
            // formatting is done before this call.
            logger.logPlayTrackStream(track, album, artist, durationStreamed, id, category);
        }
    }

    @Override
    public void logPlayTrackStreamPreview(String track, String album, String artist, String durationStreamed,
                                          String id, String category) {
        if (loggers == null) return;

        for (IEventLogger logger : loggers) {
            // Same arguments as a full stream, but each sink's own preview method is called, so
            // the sinks can record previews under a separate event.
            logger.logPlayTrackStreamPreview(track, album, artist, durationStreamed, id, category);
        }
    }

    @Override
    public void logPlayTrackOffline(String track, String album, String artist, String durationPlayed,
                                    String id, String category) {
        if (loggers == null) return;

        for (IEventLogger logger : loggers) {
            // Offline and cache plays carry durationPlayed instead of durationStreamed, and each
            // goes to its own sink method.
            logger.logPlayTrackOffline(track, album, artist, durationPlayed, id, category);
        }
    }

    @Override
    public void logPlayTrackCache(String track, String album, String artist, String durationPlayed,
                                  String id, String category) {
        if (loggers == null) return;

        for (IEventLogger logger : loggers) {
            logger.logPlayTrackCache(track, album, artist, durationPlayed, id, category);
        }
    }

    @Override
    public void logDownloadTrack(String track, String album, String artist, NetworkState connection,
                                 String id, String duration, String category) {
        if (loggers == null) return;

        for (IEventLogger logger : loggers) {
            // The NetworkState object is passed through whole; getNetworkState below is one way to
            // turn it into "wifi", "data" or "notConnected".
            logger.logDownloadTrack(track, album, artist, connection, id, duration, category);
        }
    }

    @Override
    public void logDownloadAlbum(String contentId, String contentName, NetworkState networkState, String artistName) {
        if (loggers == null) return;

        for (IEventLogger logger : loggers) {
            logger.logDownloadAlbum(contentId, contentName, networkState, artistName);
        }
    }

    @Override
    public void logSignUp(String memberId, User.LoginType loginType, String plan, String region) {
        if (loggers == null) return;

        for (IEventLogger logger : loggers) {
            // The LoginType enum is passed unconverted; getLoginType maps it to an account-type
            // string.
            logger.logSignUp(memberId, loginType, plan, region);
        }
    }

    @Override
    public void logLogin(User user) {
        if (loggers == null) return;

        for (IEventLogger logger : loggers) {
            // The whole User object is forwarded, so each sink picks the fields it needs.
            logger.logLogin(user);
        }
    }

    @Override
    public void logPlaylistCreated(String playlistID, String playlistName) {
        if (loggers == null) return;

        for (IEventLogger logger : loggers) {
            logger.logPlaylistCreated(playlistID, playlistName);
        }
    }

    @Override
    public void logPlaylistRemove(String playlistID, String playlistName) {
        if (loggers == null) return;

        for (IEventLogger logger : loggers) {
            logger.logPlaylistRemove(playlistID, playlistName);
        }
    }

    @Override
    public void logAddToPlaylist(String trackId, String trackName, String PlaylistName) {
        if (loggers == null) return;

        for (IEventLogger logger : loggers) {
            logger.logAddToPlaylist(trackId, trackName, PlaylistName);
        }
    }

    @Override
    public void logFollowArtist(String artistId, String artistName) {
        if (loggers == null) return;

        for (IEventLogger logger : loggers) {
            logger.logFollowArtist(artistId, artistName);
        }
    }

    @Override
    public void logUnFollowArtist(String artistId, String artistName) {
        if (loggers == null) return;

        for (IEventLogger logger : loggers) {
            logger.logUnFollowArtist(artistId, artistName);
        }
    }

    @Override
    public void logFollowAlbum(String albumId, String albumName, String artistName) {
        if (loggers == null) return;

        for (IEventLogger logger : loggers) {
            logger.logFollowAlbum(albumId, albumName, artistName);
        }
    }

    @Override
    public void logUnFollowAlbum(String albumId, String albumName, String artistName) {
        if (loggers == null) return;

        for (IEventLogger logger : loggers) {
            logger.logUnFollowAlbum(albumId, albumName, artistName);
        }
    }

    @Override
    public void logFollowPlaylist(String playlistID, String playlistName) {
        if (loggers == null) return;

        for (IEventLogger logger : loggers) {
            logger.logFollowPlaylist(playlistID, playlistName);
        }
    }

    @Override
    public void logUnFollowPlaylist(String playlistID, String playlistName) {
        if (loggers == null) return;

        for (IEventLogger logger : loggers) {
            logger.logUnFollowPlaylist(playlistID, playlistName);
        }
    }

    @Override
    public void logSearchResultClick(String keyword, String searchName, String name) {
        if (loggers == null) return;

        for (IEventLogger logger : loggers) {
            logger.logSearchResultClick(keyword, searchName, name);
        }
    }

    @Override
    public void logLyric(String contentId, String contentName, String artistName, String albumName) {
        if (loggers == null) return;

        for (IEventLogger logger : loggers) {
            logger.logLyric(contentId, contentName, artistName, albumName);
        }
    }

    @Override
    public void logLanguageChange(String language) {
        if (loggers == null) return;

        for (IEventLogger logger : loggers) {
            logger.logLanguageChange(language);
        }
    }

    @Override
    public void logPlaylistPlay(String playlistId, String playlistName, NetworkState networkState) {
        if (loggers == null) return;

        for (IEventLogger logger : loggers) {
            logger.logPlaylistPlay(playlistId, playlistName, networkState);
        }
    }

    @Override
    public void logOfflineMode(NetworkState networkState, String offlineModeState) {
        if (loggers == null) return;

        for (IEventLogger logger : loggers) {
            // The String form is the interface method; the boolean overload below funnels into it.
            logger.logOfflineMode(networkState, offlineModeState);
        }
    }

    /**
     * Not part of the interface, so it is reached only through an EventLogger reference. It maps
     * true to EventParam.ON ("ON") and false to OFF ("OFF"), then reuses the String overload, so
     * the null guard and fan-out are shared.
     */
    public void logOfflineMode(NetworkState networkState, boolean isOfflineState) {
        logOfflineMode(networkState, isOfflineState ? EventParam.ON : EventParam.OFF);
    }

    @Override
    public void logGoOnline(NetworkState networkState, String offlineModeState) {
        if (loggers == null) return;

        for (IEventLogger logger : loggers) {
            logger.logGoOnline(networkState, offlineModeState);
        }
    }

    /**
     * Same mapping as the offline-mode overload: logGoOnline(state, false) ends up forwarding
     * "OFF" to every sink.
     */
    public void logGoOnline(NetworkState networkState, boolean goOnline) {
        logGoOnline(networkState, goOnline ? EventParam.ON : EventParam.OFF);
    }

    @Override
    public void logShareTrack(String contentId, String TrackName, String trackType, String artistName,
                              String method, NetworkState networkState) {

        if (loggers == null) return;

        for (IEventLogger logger : loggers) {
            // The share method string is passed through as is, next to the network state.
            logger.logShareTrack(contentId, TrackName, trackType, artistName, method, networkState);
        }
    }

    @Override
    public void logShareAlbum(String contentId, String album, String artistName, String albumType,
                              NetworkState networkState) {

        if (loggers == null) return;

        for (IEventLogger logger : loggers) {
            logger.logShareAlbum(contentId, album, artistName, albumType, networkState);
        }
    }

    @Override
    public void logShareArtist(String contentId, String artistName, String albumType,
                               NetworkState networkState) {

        if (loggers == null) return;

        for (IEventLogger logger : loggers) {
            logger.logShareArtist(contentId, artistName, albumType, networkState);
        }
    }

    @Override
    public void logSharePlaylist(String contentId, String playlist, String playlistType,
                                 NetworkState networkState) {

        if (loggers == null) return;

        for (IEventLogger logger : loggers) {
            logger.logSharePlaylist(contentId, playlist, playlistType, networkState);
        }
    }

    @Override
    public void logUnsubscribe(String id, String plan) {
        if (loggers == null) return;

        for (IEventLogger logger : loggers) {
            logger.logUnsubscribe(id, plan);
        }
    }

    @Override
    public void deleteSong(String contentId, String contentName, String artistName, String album) {
        if (loggers == null) return;

        for (IEventLogger logger : loggers) {
            // Named without the log prefix like the methods after it, but it follows the same
            // guard-and-forward pattern.
            logger.deleteSong(contentId, contentName, artistName, album);
        }
    }

    @Override
    public void removeSongPlaylist(String trackId, String trackName, String playlistName) {
        if (loggers == null) return;

        for (IEventLogger logger : loggers) {
            logger.removeSongPlaylist(trackId, trackName, playlistName);
        }
    }

    @Override
    public void homeBanner(String id, String name) {
        if (loggers == null) return;

        for (IEventLogger logger : loggers) {
            logger.homeBanner(id, name);
        }
    }

    @Override
    public void subscribeSuccess(String id, String plan) {
        if (loggers == null) return;

        for (IEventLogger logger : loggers) {
            logger.subscribeSuccess(id, plan);
        }
    }

    @Override
    public void subscribeFail(String id, String plan) {
        if (loggers == null) return;

        for (IEventLogger logger : loggers) {
            logger.subscribeFail(id, plan);
        }
    }

    @Override
    public void category(String name) {
        if (loggers == null) return;

        for (IEventLogger logger : loggers) {
            logger.category(name);
        }
    }

    @Override
    public void menu(String name, String type) {
        if (loggers == null) return;

        for (IEventLogger logger : loggers) {
            logger.menu(name, type);
        }
    }

    @Override
    public void logVideoPlayed(String videoId, String videoTitle, int duration, NetworkState networkState) {
        if (loggers == null) return;

        for (IEventLogger logger : loggers) {
            // Duration is an int here, while the track play methods take their durations as
            // Strings.
            logger.logVideoPlayed(videoId, videoTitle, duration, networkState);
        }
    }

    /**
     * Package-private, so only code in this package can call it. Example: FACEBOOK gives
     * ACC_TYPE_SNS, "SNS"; MSISDN_MPT gives "MSISDN_MPT".
     */
    static String getLoginType(User.LoginType type) {
        String loginType;
        // Switching on a null enum throws NullPointerException, so callers must pass a non-null
        // type.
        switch (type) {
            case MSISDN:
                loginType = EventParam.ACC_TYPE_MSISDN;
                break;
            case MSISDN_MPT:
                loginType = EventParam.ACC_TYPE_MSISDN_MPT;
                break;
            case FACEBOOK:
                loginType = EventParam.ACC_TYPE_SNS;
                break;
            // Any LoginType other than the three listed maps to an empty string, not to
            // EventParam.UNKNOWN.
            default:
                loginType = "";
        }
        return loginType;
    }

    // Status 1 is wifi, 2 is mobile data, anything else is not connected.
    static String getNetworkState(NetworkState state) {
        // Reads the status field directly, so a null state throws NullPointerException. Example:
        // status 2 returns "data" and status 0 returns "notConnected".
        switch (state.status) {
            case 1:
                return EventParam.WIFI;
            case 2:
                return EventParam.DATA;
            default:
                return EventParam.NOT_CONNECTED;
        }
    }

    @Override
    public String getLoggerTag() {
        // Gives the composite's own tag, not the tag of any sink.
        return TAG;
    }

    /**
     * Event name strings. Most are package-private; only the four MENU_ names are public, so they
     * are the only names code outside this package can use.
     */
    public static class EventName {
        static final String PLAY_STREAM = "stream_song";
        static final String PLAY_PREVIEW = "stream_previewsong";
        static final String PLAY_CACHE = "cache_play";
        static final String DOWNLOAD = "download_track";
        static final String DOWNLOAD_ALBUM = "download_album";
        static final String SHARE_ALBUM = "share_album";
        static final String SHARE_ARTIST = "share_artist";
        static final String SHARE_PLAYLIST = "share_playlist";
        static final String SIGN_UP = "sign_up";
        static final String LOGIN = "login";
        static final String OFFLINE_MODE = "offline_mode";
        static final String GO_ONLINE = "go_online";
        static final String SHARE_TRACK = "share_track";
        static final String PLAY_OFFLINE = "offline_play";
        static final String PLAYLIST_CREATED = "playlist_created";
        static final String PLAYLIST_REMOVE = "playlist_remove";
        static final String FOLLOW_ARTIST = "follow_artist";
        static final String UNFOLLOW_ARTIST = "unfollow_artist";
        static final String FOLLOW_ALBUM = "follow_album";
        static final String UNFOLLOW_ALBUM = "unfollow_album";
        static final String FOLLOW_PLAYLIST = "follow_playlist";
        static final String UNFOLLOW_PLAYLIST = "unfollow_playlist";
        static final String SEARCH = "fb_mobile_search";
        static final String LYRIC = "lyric";
        /**
         * Unlike the other names it uses mixed case with no underscore, so each sink gets exactly
         * this spelling.
         */
        static final String LANGUAGE_CHANGE = "LanguageChange";
        static final String PLAYLIST_PLAY = "playlist_play";
        static final String PLAYLIST_ADDED_TO = "added_to_playlist";
        static final String UNSUBSCRIBE = "unsubscribe";
        static final String DELETE_SONG = "delete_song";
        static final String REMOVE_SONG_PLAYLIST = "remove_songplaylist";
        static final String HOME_BANNER = "home_banner";
        static final String SUBSCRIBE_SUCCESS = "subscribe_success";
        static final String SUBSCRIBE_FAIL = "subscribe_fail";
        static final String CATEGORY = "category";

        public static final String MENU_HOME = "menu_home";
        public static final String MENU_LIBRARY = "menu_library";
        public static final String MENU_PROFILE = "menu_profile";
        public static final String MENU_MORE = "menu_more";
        /**
         * Package-private like most names above, even though it sits after the public menu
         * constants.
         */
        static final String PLAY_VIDEO = "play_video";
    }

    /**
     * Parameter values, all public. ON and OFF feed the boolean overloads, WIFI, DATA and
     * NOT_CONNECTED feed getNetworkState, and the ACC_TYPE values feed getLoginType.
     */
    public static class EventParam {
        public static final String PLAYLIST = "Playlist";
        public static final String TRACK = "Track";
        public static final String ALBUM = "Album";
        public static final String ARTIST = "Artist";

        public static final String WIFI = "wifi";
        public static final String DATA = "data";
        public static final String NOT_CONNECTED = "notConnected";

        public static final String ON = "ON";
        public static final String OFF = "OFF";

        public static final String UNKNOWN = "Unknown";

        public static final String LANGUAGE_ENG = "English";
        public static final String LANGUAGE_MYANMAR = "Myanmar";

        public static final String ACC_TYPE_SNS = "SNS";
        public static final String ACC_TYPE_MSISDN = "MSISDN";
        public static final String ACC_TYPE_MSISDN_MPT = "MSISDN_MPT";
        public static final String LIBRARY = "Library";
    }

    /**
     * Keys for the fields attached to events, with a mix of public and package-private visibility.
     */
    public static class EventField {
        /**
         * The content id key is the short string "id", not "content_id".
         */
        public static final String CONTENT_ID = "id";

        public static final String CONTENT_TYPE = "content_type";
        static final String APP_VERSION = "app_version";
        static final String REGION = "region";
        static final String USER_ID = "user_id";
        static final String DEVICE = "device";
        static final String CONNECTION = "connection";
        static final String DURATION_STREAMED = "duration_streamed";
        /**
         * Uses mixed case, unlike the snake_case keys around it.
         */
        static final String SHARE_METHOD = "ShareMethod";
        public static final String TRACK_NAME = "track_name";
        public static final String PLAYLIST_NAME = "playlist_name";
        public static final String ALBUM_NAME = "album_name";
        public static final String ARTIST_NAME = "artist_name";
        public static final String PLAYLIST_ID = "playlist_id";
        public static final String VIDEO_TITLE = "video_title";

        static final String SEARCH_CLICK_CONTENT = "fb_content_type";
        static final String SEARCH_CLICK_NAME = "fb_search_string";
        static final String SEARCH_KEYWORD = "search_keyword";
        static final String PLAN_NAME = "plan_name";
        static final String PLAN_TYPE = "plan_type";
        /**
         * Holds the same text, "offline_mode", as EventName.OFFLINE_MODE: one is used as a field
         * key, the other as an event name.
         */
        static final String OFFLINE_MODE_STATE = "offline_mode";
        static final String LANGUAGE = "language";
        static final String MODEL = "model";
        static final String DURATION_PLAYED = "duration_played";
        public static final String CATEGORY = "category";
        static final String BANNER_TITLE = "banner_title";
        static final String ACC_TYPE = "account_type";
    }

    /**
     * Like LogLanguage, an empty annotation kept only in source, so it has no effect at run time.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface LogContentType {
    }

    /**
     * Also an empty annotation with SOURCE retention, absent from class files.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface OfflineModeState {
    }
}
