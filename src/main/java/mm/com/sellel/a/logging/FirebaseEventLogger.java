/*
 * Sends the app's analytics calls to Firebase Analytics under the same event and key names that
 * the Facebook logger uses. Each method fills a new Bundle, often starting from getTrackBundle or
 * getSystemInformationBundle, and passes it to log, which forwards it to the one FirebaseAnalytics
 * instance and writes nothing to the Android log. Unlike the Facebook logger, the play methods
 * send category and look up the current connection themselves. Several events are also sent only
 * from this class, among them stream_previewsong, playlist_remove, delete_song,
 * remove_songplaylist, home_banner, subscribe_success, subscribe_fail, category and the
 * caller-named menu event. One instance is created lazily and kept in a static field.
 */
package mm.com.sellel.a.logging;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

import mm.com.sellel.a.App;
import mm.com.sellel.a.common.events.NetworkState;
import mm.com.sellel.a.model.User;

public class FirebaseEventLogger implements IEventLogger {

    /**
     * Set by the first getInstance call and never cleared, so the whole process shares one logger.
     */
    private static FirebaseEventLogger instance = null;
    private static final String TAG = "FirebaseEventLogger";
    /**
     * Taken from FirebaseAnalytics.getInstance in the constructor and used only by log.
     */
    private FirebaseAnalytics mFirebaseAnalytics;

    /**
     * The first call fixes the context used to obtain FirebaseAnalytics; every later call returns
     * the stored instance and ignores its argument.
     */
    public static IEventLogger getInstance(Context context) {
        if(instance==null){
            instance = new FirebaseEventLogger(context);
            return instance;
        }
        return instance;
    }

    private FirebaseEventLogger(Context context) {
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);
    }

    @Override
    public void logPlayTrackStream(String track, String album, String artist, String durationStreamed, String id,String category) {
        // Starts with the four track keys, then adds the streamed duration, the connection and the
        // category.
        Bundle params = getTrackBundle(track, album, artist,id);

        params.putString("duration_streamed", durationStreamed);
        // The connection is not passed in but read at call time from the App singleton's
        // application context, so the App instance must already exist when any of the play methods
        // run.
        NetworkState connectionStatus =  new NetworkState(NetworkState.getConnectivityStatus(App.getInstance().getApplicationContext()));
        params.putString("connection", EventLogger.getNetworkState(connectionStatus));
        params.putString("category",category);
        log("stream_song", params);
    }
    @Override
    public void logPlayTrackStreamPreview(String track, String album, String artist, String durationStreamed, String id,String category) {
        Bundle params = getTrackBundle(track, album, artist,id);
        params.putString("duration_streamed", durationStreamed);
        NetworkState connectionStatus =  new NetworkState(NetworkState.getConnectivityStatus(App.getInstance().getApplicationContext()));
        params.putString("connection", EventLogger.getNetworkState(connectionStatus));
        params.putString("category",category);
        // Sends the same keys as stream_song; only the event name stream_previewsong separates
        // preview plays from full streams.
        log("stream_previewsong", params);
    }

    @Override
    public void logPlayTrackOffline(String track, String album, String artist, String durationPlayed, String id,String category) {
        Bundle params = getTrackBundle(track, album, artist,id);

        // Offline and cached plays send duration_played rather than duration_streamed, together
        // with the live connection and the category.
        params.putString("duration_played", durationPlayed);
        NetworkState connectionStatus =  new NetworkState(NetworkState.getConnectivityStatus(App.getInstance().getApplicationContext()));
        params.putString("connection", EventLogger.getNetworkState(connectionStatus));
        params.putString("category",category);
        log("offline_play", params);
    }

    @Override
    public void logPlayTrackCache(String track, String album, String artist, String durationPlayed, String id,String category) {
        Bundle params = getTrackBundle(track, album, artist,id);

        params.putString("duration_played", durationPlayed);
        NetworkState connectionStatus =  new NetworkState(NetworkState.getConnectivityStatus(App.getInstance().getApplicationContext()));
        params.putString("connection", EventLogger.getNetworkState(connectionStatus));
        params.putString("category",category);
        log("cache_play", params);
    }

    @Override
    public void logDownloadTrack(String track, String album, String artist, NetworkState connection, String id, String duration, String category) {
        Bundle params = getTrackBundle(track, album, artist,id);
        // Unlike the play methods, the download events use the NetworkState the caller passes
        // instead of querying the connection again.
        params.putString("connection", EventLogger.getNetworkState(connection));
        // The duration is not sent.
        params.putString("category",category);
        log("download_track", params);
    }

    @Override
    public void logDownloadAlbum(String album, String artist, NetworkState connection, String id) {
        // The empty track name keeps track_name in the bundle; no category is sent for album
        // downloads.
        Bundle params = getTrackBundle("", album, artist,id);
        params.putString("connection", EventLogger.getNetworkState(connection));

        log("download_album", params);
    }

    @Override
    public void logSignUp(String memberId, User.LoginType loginType, String plan, String region) {
        // Starts from the device, model and app_version keys, then adds the new member's id under
        // the key id.
        Bundle params = getSystemInformationBundle();
        params.putString("id", memberId);
        params.putString("account_type", EventLogger.getLoginType(loginType));
        params.putString("plan_type", plan);
        params.putString("region", region);
        log("sign_up", params);
    }

    @Override
    public void logLogin(User user) {
        // Sends the device keys plus four fields read from the user; the member id goes under
        // user_id, not the id key the other events use. A null user throws NullPointerException at
        // the next line.
        Bundle params = getSystemInformationBundle();
        params.putString("user_id", user.memberId);
        params.putString("account_type", EventLogger.getLoginType(user.loginType));
        params.putString("plan_name", user.planName);
        params.putString("region", user.region);

        log("login", params);
    }

    @Override
    public void logPlaylistCreated(String playlist, String userId) {
        Bundle params = new Bundle();
        params.putString("playlist_name", playlist);
        params.putString("id", userId);

        log("playlist_created", params);
    }

    @Override
    public void logPlaylistRemove(String playlistName, String userId) {
        Bundle params = new Bundle();
        params.putString("playlist_name", playlistName);
        params.putString("id", userId);

        log("playlist_remove", params);
    }

    @Override
    public void logAddToPlaylist(String track, String playlist, String userId) {
        Bundle params = new Bundle();
        params.putString("track_name", track);
        params.putString("id", userId);
        // The playlist argument goes under playlist_id, while the other playlist events put their
        // playlist argument under playlist_name.
        params.putString("playlist_id", playlist);

        log("added_to_playlist", params);
    }

    @Override
    public void logFollowArtist(String artist, String userId) {
        Bundle params = new Bundle();
        params.putString("artist_name", artist);
        params.putString("id", userId);

        log("follow_artist", params);
    }

    @Override
    public void logUnFollowArtist(String artist, String userId) {
        Bundle params = new Bundle();
        params.putString("artist_name", artist);
        params.putString("id", userId);

        log("unfollow_artist", params);
    }

    @Override
    public void logFollowAlbum(String album, String artist, String userId) {
        Bundle params = new Bundle();
        params.putString("album_name", album);
        params.putString("artist_name", artist);
        params.putString("id", userId);

        log("follow_album", params);
    }

    @Override
    public void logUnFollowAlbum(String playlist, String artist, String userId) {
        Bundle params = new Bundle();
        // The argument named playlist is sent as album_name, so it appears under the same key as
        // in follow_album.
        params.putString("album_name", playlist);
        params.putString("artist_name", artist);
        params.putString("id", userId);

        log("unfollow_album", params);
    }

    @Override
    public void logFollowPlaylist(String playlist, String userId) {
        Bundle params = new Bundle();
        params.putString("id", userId);
        params.putString("playlist_name", playlist);

        log("follow_playlist", params);
    }

    @Override
    public void logUnFollowPlaylist(String playlist, String userId) {
        Bundle params = new Bundle();
        params.putString("id", userId);
        params.putString("playlist_name", playlist);

        log("unfollow_playlist", params);
    }

    @Override
    public void logSearchResultClick(String keyword, String type, String album) {
        Bundle params = new Bundle();
        // Key and event names match the Facebook logger, so both services report this search under
        // identical names.
        params.putString("search_keyword", keyword);
        params.putString("fb_search_string", type);
        params.putString("fb_content_type", album);
        log("fb_mobile_search", params);
    }

    @Override
    public void logLyric(String userId, String trackName, String artistName, String albumName) {
        // The arguments are reordered into getTrackBundle's order: track, album, artist, then
        // userId as id.
        Bundle params = getTrackBundle(trackName, albumName, artistName,userId);

        log("lyric", params);
    }

    @Override
    public void logLanguageChange(String language) {
        Bundle params = new Bundle();
        params.putString("language", language);

        log("LanguageChange", params);
    }

    @Override
    public void logPlaylistPlay(String playlistName, String userId, NetworkState connection) {
        Bundle params = new Bundle();
        params.putString("id", userId);
        params.putString("playlist_name", playlistName);
        params.putString("connection", EventLogger.getNetworkState(connection));

        log("playlist_play", params);
    }

    @Override
    public void logOfflineMode(NetworkState connection, String offlineModeState) {
        Bundle params = new Bundle();
        params.putString("offline_mode", offlineModeState);
            // offline_mode and go_online carry the same two keys and differ only by event name.
            params.putString("connection", EventLogger.getNetworkState(connection));

        log("offline_mode", params);
    }

    @Override
    public void logGoOnline(NetworkState connection, String offlineModeState) {
        Bundle params = new Bundle();
        params.putString("offline_mode", offlineModeState);
            params.putString("connection", EventLogger.getNetworkState(connection));

        log("go_online", params);
    }

    @Override
    public void logShareTrack(String trackName, String album, String artist, String id, String shareMethod, NetworkState connection) {
        // Only the four track keys are sent; shareMethod and connection are accepted but never put
        // in the bundle, and the other share events here do the same.
        Bundle params = getTrackBundle(trackName, album, artist, id);

        log("share_track", params);
    }

    @Override
    public void logShareAlbum(String album, String artist, String id, String shareMethod, NetworkState connection) {
        Bundle params = new Bundle();

        params.putString("album_name", album);
        params.putString("artist_name", artist);
        params.putString("id", id);

        log("share_album", params);
    }

    @Override
    public void logShareArtist(String artist, String id, String shareMethod, NetworkState connection) {
        Bundle params = new Bundle();

        params.putString("artist_name", artist);
        params.putString("id", id);

        log("share_artist", params);
    }

    @Override
    public void logSharePlaylist(String playlist, String id, String shareMethod, NetworkState connection) {
        Bundle params = new Bundle();

        params.putString("playlist_name", playlist);
        params.putString("id", id);

        log("share_playlist", params);
    }

    @Override
    public void logUnsubscribe(String id, String plan) {
        Bundle params = new Bundle();
        params.putString("plan_name", plan);
        params.putString("id", id);
        log("unsubscribe",params);
    }

    @Override
    public void deleteSong(String id, String trackName, String albumName, String artistName) {
        // Reuses the track bundle, so a deleted song is reported with the same four keys as a
        // play.
        Bundle params = getTrackBundle(trackName, albumName, artistName,id);
        log("delete_song", params);
    }

    @Override
    public void removeSongPlaylist(String id, String trackName, String playlistName) {
        // Sends track and playlist names with the user id; there is no album or artist key.
        Bundle params = new Bundle();
        params.putString("track_name", trackName);
        params.putString("playlist_name", playlistName);
        params.putString("id", id);
        log("remove_songplaylist", params);

    }

    @Override
    public void homeBanner(String id, String name) {
        Bundle params = new Bundle();
        // The name argument is sent as banner_title alongside the id.
        params.putString("banner_title", name);
        params.putString("id", id);
        log("home_banner", params);
    }

    @Override
    public void subscribeSuccess(String id, String plan) {
        // subscribe_success and subscribe_fail send the same plan_name and id keys and differ only
        // by event name.
        Bundle params = new Bundle();
        params.putString("plan_name", plan);
        params.putString("id", id);
        log("subscribe_success", params);
    }

    @Override
    public void subscribeFail(String id, String plan) {
        Bundle params = new Bundle();
        params.putString("plan_name", plan);
        params.putString("id", id);
        log("subscribe_fail", params);
    }

    @Override
    public void category(String name) {
        Bundle params = new Bundle();
        params.putString("category", name);
        log("category", params);
    }

    @Override
    public void menu(String eventName, String name) {
        // The caller's eventName becomes the Firebase event name itself and name goes under
        // user_id. Whatever string is passed must therefore be a name Firebase Analytics accepts,
        // or that event is not recorded.
        Bundle params = new Bundle();
        params.putString("user_id", name);
        log(eventName, params);
    }

    @Override
    public void logVideoPlayed(String title, String id, int duration, NetworkState connectivityStatus) {
        Bundle params = new Bundle();

        params.putString("video_title", title);
        params.putString("id", id);
        // Stored with putInt, so this duration stays numeric while the play events send theirs as
        // strings.
        params.putInt("duration_played", duration);
        params.putString("connection", EventLogger.getNetworkState(connectivityStatus));
        log("play_video", params);
    }

    /**
     * A new bundle on each call, so later keys added by one event never show up in another. Null
     * arguments are stored as null values.
     */
    private Bundle getTrackBundle(String track, String album, String artist, String id) {
        Bundle params = new Bundle();
        params.putString("track_name", track);
        params.putString("album_name", album);
        params.putString("artist_name", artist);
        params.putString("id", id);
        return params;
    }

    /**
     * Device and model come from android.os.Build at call time; app_version is a fixed literal
     * rather than being read from the installed package.
     */
    private Bundle getSystemInformationBundle() {
        Bundle params = new Bundle();
        params.putString("device", android.os.Build.DEVICE);
        params.putString("model", Build.MODEL);
        params.putString("app_version", "1.4");

        return params;
    }

    /**
     * Forwards the event only to Firebase; nothing reaches the Android log, so these events cannot
     * be followed in logcat the way the Facebook logger's can.
     */
    private void log(String event, Bundle params) {
        mFirebaseAnalytics.logEvent(event, params);

    }

    @Override
    public String getLoggerTag() {
        // Returns the TAG constant, the one name that identifies this logger to callers.
        return TAG;
    }
}
