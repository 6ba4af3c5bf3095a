/*
 * Implements IEventLogger by writing track play and download events through a DatabaseRepository;
 * only four of the logging methods write anything and the rest are empty. The class is a lazily
 * created singleton: getInstance(repository) must run before the no-argument getInstance, which
 * otherwise returns null. Every write goes through trackLog, which adds the current time, fixed
 * default values and the device id.
 */
package mm.com.sellel.a.logging;

import android.util.Log;

import androidx.annotation.StringDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import mm.com.sellel.a.common.events.NetworkState;
import mm.com.sellel.a.common.utils.DeviceUtils;
import mm.com.sellel.a.common.utils.UserManager;
import mm.com.sellel.a.model.User;
import mm.com.sellel.a.repository.DatabaseRepository;

public class DatabaseEventLogger implements IEventLogger {
    public static final String TAG = "DatabaseEventLogger";

    /**
     * Lint limits String arguments annotated with this to the ActionType values; with SOURCE
     * retention nothing is checked at runtime.
     */
    @Retention(RetentionPolicy.SOURCE)
    @StringDef({ActionType.STREAMING, ActionType.PREVIEW, ActionType.DOWNLOAD, ActionType.BUYDOWNLOAD, ActionType.OFFLINE, ActionType.CACHEPLAY})
    public @interface LogActionType {}

    public static class ActionType {
        public static final String STREAMING = "STREAMING";
        public static final String PREVIEW = "PREVIEW";
        public static final String DOWNLOAD = "DOWNLOAD";
        public static final String BUYDOWNLOAD = "BUYDOWNLOAD";
        public static final String OFFLINE = "OFFLINE";
        public static final String CACHEPLAY = "CACHEPLAY";
    }

    public static final String START_LOG = "STARTLOG";
    public static final String END_LOG  = "ENDLOG";
    public static final String DEFAULT_CHANNEL = "AndroidClient";
    public static final String DELIMITER        = "|";
    /**
     * trackLog passes this fixed value on every row, separately from its own per-call quality
     * argument.
     */
    public static final String DEFAULT_QUALITY = "MP3-256K-FTD";

    public static final String OTHER_START      = "{";
    public static final String OTHER_END        = "}";
    /**
     * Set once by the first call to getInstance(repository) and never replaced.
     */
    private static DatabaseEventLogger instance;

    private DatabaseRepository databaseRepository;
    private SimpleDateFormat dateFormat;

    private DatabaseEventLogger(DatabaseRepository databaseRepository) {
        // Locale.US keeps the digits ASCII. "Z" writes a numeric offset such as +0630.
        dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss Z", Locale.US);
        this.databaseRepository = databaseRepository;
    }

    /**
     * Only the repository from the first call is kept; later calls ignore their argument and
     * return the existing instance.
     */
    public static IEventLogger getInstance(DatabaseRepository databaseRepository) {
        if (instance == null) {
            instance = new DatabaseEventLogger(databaseRepository);
        }
        return instance;
    }

    /**
     * Returns null until the one-argument overload has run.
     */
    public static DatabaseEventLogger getInstance() {
        return instance;
    }

    /**
     * Formats the current time as date, time and numeric zone offset in the pattern set in the
     * constructor.
     */
    private String getNowDate() {
        return String.valueOf(dateFormat.format(new Date()));
    }

    private void trackLog(@LogActionType String action, String trackId, String quality, String other) {
        // Callers put durations into the quality parameter (logDownloadTrack passes "0") and the
        // category into other, so quality here is a played duration, not an audio format.
        databaseRepository.writeSongLog(trackId, action, getNowDate(), quality, "", DEFAULT_QUALITY, other, DeviceUtils.getAltDeviceId());
        Log.i(getLoggerTag(), "Track log=" + trackId);
    }

    @Override
    public void logPlayTrackStream(String track, String album, String artist, String durationStreamed, String id, String category) {
        // A user limited to 30-second plays has the play recorded as PREVIEW, otherwise as
        // STREAMING; track, album and artist are not stored.
        trackLog(UserManager.getInstance().isLimit30sec() ? ActionType.PREVIEW : ActionType.STREAMING, id, durationStreamed, category);
    }

    /**
     * Writes nothing; preview plays already reach the database through the PREVIEW branch of
     * logPlayTrackStream.
     */
    @Override
    public void logPlayTrackStreamPreview(String track, String album, String artist, String durationStreamed, String id, String category) {
    }

    @Override
    public void logPlayTrackOffline(String track, String album, String artist, String durationPlayed, String id, String category) {
        // Offline and cache plays differ from each other only in the action written.
        trackLog(ActionType.OFFLINE, id, durationPlayed, category);
    }

    @Override
    public void logPlayTrackCache(String track, String album, String artist, String durationPlayed, String id, String category) {
        trackLog(ActionType.CACHEPLAY, id, durationPlayed, category);
    }

    @Override
    public void logAddToPlaylist(String playlistId, String trackId, String trackName) {
        // do nothing
    }

    @Override
    public void logDownloadTrack(String track, String album, String artist, NetworkState connection, String id, String duration, String category) {
        // The duration and connection arguments are not used; every download row carries "0" in
        // the quality slot.
        trackLog(ActionType.DOWNLOAD, id, "0", category);
    }

    @Override
    public void logDownloadAlbum(String albumId, String albumName, NetworkState networkState, String isHQ) {
        // do nothing
    }

    /**
     * Login, sign-up and every method below except getLoggerTag leave the database untouched.
     */
    @Override
    public void logLogin(User user) {

    }

    @Override
    public void logSignUp(String username, User.LoginType type, String country, String affiliateCode) {
    }

    @Override
    public void logVideoPlayed(String videoId, String videoName, int durationMs, NetworkState networkState) {
    }

    @Override
    public void logUnsubscribe(String trackId, String trackName) {
    }

    @Override
    public void logFollowPlaylist(String ownerMobile, String playlistId) {
    }

    @Override
    public void logUnFollowPlaylist(String ownerMobile, String playlistId) {
    }

    @Override
    public void logUnFollowArtist(String artistId, String artistName) {
    }

    @Override
    public void logFollowArtist(String artistId, String artistName) {
    }

    @Override
    public void logFollowAlbum(String albumId, String albumName, String artists) {
    }

    @Override
    public void logUnFollowAlbum(String albumId, String albumName, String artists) {
    }

    @Override
    public void logPlaylistPlay(String playlistId, String playlistName, NetworkState networkState) {
    }

    @Override
    public void logSearchResultClick(String query, String resultId, String resultName) {
    }

    @Override
    public void logPlaylistCreated(String playlistId, String playlistName) {
    }

    @Override
    public void logPlaylistRemove(String playlistId, String playlistName) {
    }

    @Override
    public void logShareTrack(String trackId, String trackName, String artists, String source, String messageBody, NetworkState networkState) {
    }

    @Override
    public void logShareAlbum(String albumId, String albumName, String artists, String source, NetworkState networkState) {
    }

    @Override
    public void logSharePlaylist(String playlistId, String playlistTitle, String source, NetworkState networkState) {
    }

    @Override
    public void logShareArtist(String artistId, String artistName, String source, NetworkState networkState) {
    }

    @Override
    public void category(String value) {
        // do nothing
    }

    @Override
    public void menu(String value, String type) {
        // do nothing
    }

    @Override
    public void homeBanner(String value, String type) {
        // do nothing
    }

    @Override
    public void logOfflineMode(NetworkState networkState, String entry) {
    }

    @Override
    public void logGoOnline(NetworkState networkState, String entry) {
    }

    @Override
    public void deleteSong(String from, String song, String album, String artist) {
    }

    @Override
    public void removeSongPlaylist(String from, String trackId, String name) {
    }

    @Override
    public void logLanguageChange(String language) {
    }

    @Override
    public void logLyric(String artist, String trackId, String trackName, String lyricText) {
    }

    /**
     * Also used by trackLog as the tag for its info log line.
     */
    @Override
    public String getLoggerTag() {
        return TAG;
    }

    /**
     * Subscription outcomes are not recorded by this logger.
     */
    @Override
    public void subscribeSuccess(String packageId, String name) {
        // do nothing
    }

    @Override
    public void subscribeFail(String packageId, String name) {
        // do nothing
    }
}
