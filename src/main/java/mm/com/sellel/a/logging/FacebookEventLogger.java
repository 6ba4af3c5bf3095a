/*
 * Turns the app's analytics calls into Facebook App Events. Each method builds a fresh Bundle,
 * usually starting from getTrackBundle or getSystemInformationBundle, adds its event-specific keys
 * and passes the event name and bundle to log. log sends the event through the one AppEventsLogger
 * and also writes it to the Android log under EVENT_LOGGER. A single instance is kept in a static
 * field and created on first use by getInstance. The category argument of the play and download
 * methods is accepted but never put in any bundle here.
 */
package mm.com.sellel.a.logging;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;

import com.facebook.appevents.AppEventsLogger;

import mm.com.sellel.a.common.events.NetworkState;
import mm.com.sellel.a.model.User;

public class FacebookEventLogger implements IEventLogger {
    /**
     * Created once in the constructor and used only by log, so every event from this class goes
     * through the same AppEventsLogger.
     */
    private AppEventsLogger eventsLogger;
    private static FacebookEventLogger instance = null;
    private static final String EVENT_LOGGER = "FacebookEventLogger";

    /**
     * The first call builds the logger with the context given then; every later call returns that
     * same object and ignores its context argument.
     */
    public static IEventLogger getInstance(Context context) {
        if(instance==null){
            instance = new FacebookEventLogger(context);
            return instance;
        }
        return instance;
    }
    /**
     * Private, so getInstance is the only way to get an instance and only one AppEventsLogger is
     * created through this class.
     */
    private FacebookEventLogger(Context context) {
        eventsLogger = AppEventsLogger.newLogger(context);
    }

    @Override
    public void logPlayTrackStream(String track, String album, String artist, String durationStreamed, String id, String category) {
        // Sends the four shared track keys plus duration_streamed exactly as the caller formatted
        // it; the category argument is dropped.
        Bundle params = getTrackBundle(track, album, artist,id);

        params.putString("duration_streamed", durationStreamed);
        log("stream_song", params);
    }

    @Override
    public void logPlayTrackStreamPreview(String track, String album, String artist, String durationStreamed, String id, String category) {

    }

    @Override
    public void logPlayTrackOffline(String track, String album, String artist, String durationPlayed, String id, String category) {
        Bundle params = getTrackBundle(track, album, artist,id);

        // Same shape as the cache event below; only the event name tells an offline play from a
        // cached play in reports.
        params.putString("duration_played", durationPlayed);

        log("offline_play", params);
    }

    @Override
    public void logPlayTrackCache(String track, String album, String artist, String durationPlayed, String id, String category) {
        Bundle params = getTrackBundle(track, album, artist,id);

        params.putString("duration_played", durationPlayed);
        log("cache_play", params);
    }

    @Override
    public void logDownloadTrack(String track, String album, String artist, NetworkState connection, String id, String duration, String category) {
        Bundle params = getTrackBundle(track, album, artist,id);

        // EventLogger.getNetworkState turns the caller's NetworkState into the string stored under
        // connection; the duration and category arguments are not sent.
        params.putString("connection", EventLogger.getNetworkState(connection));
        log("download_track", params);
    }

    @Override
    public void logDownloadAlbum(String album, String artist, NetworkState connection, String id) {
        // Reuses the track bundle with an empty track name, so track_name is present but empty and
        // the key set matches the track events.
        Bundle params = getTrackBundle("", album, artist,id);
        params.putString("connection", EventLogger.getNetworkState(connection));

        log("download_album", params);
    }

    @Override
    public void logSignUp(String memberId, User.LoginType loginType, String plan, String region) {
        // Starts from an empty bundle, so unlike logLogin it carries no device or app_version
        // keys, and memberId is never sent.
        Bundle params = new Bundle();

        params.putString("account_type", EventLogger.getLoginType(loginType));
        params.putString("plan_type", plan);
        params.putString("region", region);
        log("sign_up", params);
    }

    @Override
    public void logLogin(User user) {
        // Device, model and app_version come first, then only user.planName is taken from the
        // user; a null user throws NullPointerException at the next line.
        Bundle params = getSystemInformationBundle();
        params.putString("plan_name", user.planName);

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

    }

    @Override
    public void logAddToPlaylist(String track, String playlist, String userId) {
        Bundle params = new Bundle();
        params.putString("track_name", track);
        params.putString("id", userId);
        // The playlist argument goes under playlist_id here, while the other playlist events put
        // their playlist argument under playlist_name.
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
        // The argument named playlist is the value sent as album_name, matching the key used by
        // logFollowAlbum.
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
        // fb_mobile_search, fb_search_string and fb_content_type are the Facebook SDK's standard
        // search event and parameter names. The type argument fills the search string, album fills
        // the content type, and keyword is also sent under the custom key search_keyword.
        Bundle params = new Bundle();
        params.putString("search_keyword", keyword);
        params.putString("fb_search_string", type);
        params.putString("fb_content_type", album);
        log("fb_mobile_search", params);
    }

    @Override
    public void logLyric(String userId, String trackName, String artistName, String albumName) {
        // The interface passes userId first, so the arguments are reordered here into
        // getTrackBundle's track, album, artist, id order.
        Bundle params = getTrackBundle(trackName, albumName, artistName,userId);

        log("lyric", params);
    }

    @Override
    public void logLanguageChange(String language) {
        Bundle params = new Bundle();
        params.putString("language", language);

        // The event name is sent exactly as written, in camel case, so reports list it under that
        // spelling.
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
        params.putString("connection", EventLogger.getNetworkState(connection));

        // logGoOnline sends the same two keys; only the event name separates going offline from
        // going online.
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
        Bundle params = getTrackBundle(trackName, album, artist, id);
        // The key is spelled ShareMethod, with capitals, in all four share events, and reports
        // group by that exact spelling.
        params.putString("ShareMethod", shareMethod);
        params.putString("connection", EventLogger.getNetworkState(connection));

        log("share_track", params);
    }

    @Override
    public void logShareAlbum(String album, String artist, String id, String shareMethod, NetworkState connection) {
        Bundle params = new Bundle();

        params.putString("album_name", album);
        params.putString("artist_name", artist);
        params.putString("id", id);
        params.putString("ShareMethod", shareMethod);
        params.putString("connection", EventLogger.getNetworkState(connection));
        log("share_album", params);
    }

    @Override
    public void logShareArtist(String artist, String id, String shareMethod, NetworkState connection) {
        Bundle params = new Bundle();

        params.putString("artist_name", artist);
        params.putString("id", id);
        params.putString("ShareMethod", shareMethod);
        params.putString("connection", EventLogger.getNetworkState(connection));
        log("share_artist", params);
    }

    @Override
    public void logSharePlaylist(String playlist, String id, String shareMethod, NetworkState connection) {
        Bundle params = new Bundle();

        params.putString("playlist_name", playlist);
        params.putString("id", id);
        params.putString("ShareMethod", shareMethod);
        params.putString("connection", EventLogger.getNetworkState(connection));
        log("share_playlist", params);
    }

    @Override
    public void logUnsubscribe(String id, String plan) {
        Bundle params = new Bundle();
        params.putString("id", id);
        params.putString("plan_name", plan);
        log("unsubscribe",params);
    }

    @Override
    public void logVideoPlayed(String title, String id, int duration, NetworkState connectivityStatus) {
        Bundle params = new Bundle();

        params.putString("video_title", title);
        params.putString("id", id);
        // Stored with putInt, so duration_played stays numeric for this event while the play
        // events send it as a string.
        params.putInt("duration_played", duration);
        params.putString("connection", EventLogger.getNetworkState(connectivityStatus));

        log("play_video", params);
    }

    @Override
    public void removeSongPlaylist(String id, String trackName, String playlistName) {

    }

    @Override
    public void deleteSong(String id, String trackName, String albumName, String artistName) {

    }

    @Override
    public void homeBanner(String id, String name) {

    }

    @Override
    public void subscribeSuccess(String id, String plan) {

    }

    @Override
    public void subscribeFail(String id, String plan) {

    }

    @Override
    public void category(String name) {

    }

    @Override
    public void menu(String eventName, String name) {

    }

    @Override
    public String getLoggerTag() {
        // Returns the same tag that log uses for its Android log line.
        return EVENT_LOGGER;
    }

    /**
     * Builds a new bundle on every call, so callers can add keys without affecting other events. A
     * null argument is stored as a null value under its key.
     */
    private Bundle getTrackBundle(String track, String album, String artist, String id) {
        Bundle params = new Bundle();
        params.putString("track_name", track);
        params.putString("album_name", album);
        params.putString("artist_name", artist);
        params.putString("id", id);
        return params;
    }

    private Bundle getSystemInformationBundle() {
        Bundle params = new Bundle();
        // Device and model are read from android.os.Build at call time; app_version is a fixed
        // literal and does not follow the installed build unless edited here.
        params.putString("device", android.os.Build.DEVICE);
        params.putString("model", Build.MODEL);
        params.putString("app_version", "1.4");

        return params;
    }

    /**
     * Sends the event to Facebook first, then writes the event name and the bundle's string form
     * to the Android info log.
     */
    private void log(String event, Bundle params) {
        eventsLogger.logEvent(event, params);
        android.util.Log.i(EVENT_LOGGER, event + " " + params.toString());
    }
}
