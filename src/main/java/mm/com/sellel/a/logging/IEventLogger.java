package mm.com.sellel.a.logging;

import mm.com.sellel.a.common.events.NetworkState;
import mm.com.sellel.a.model.User;

/**
 * Contract shared by each analytics back end. Callers invoke every method on each logger, and each
 * implementation decides which events and keys it actually sends; an empty body means that back
 * end records nothing. Arguments are passed through as given, with no null or length checks, so
 * empty or null values reach the analytics service unchanged. All duration values are strings
 * except the video duration, which is an int. The sixth parameter of the play methods is called
 * category here; the Firebase logger sends it under that key, while the Facebook logger receives
 * it under the same name and does not send it. When the same event is sent by both
 * implementations it uses identical event and key names, so changing a name in one place splits
 * that event across two names in reports unless the other implementation changes too.
 */
public interface IEventLogger {

    /**
     * Logs when the user, during UI session, streams a track to the device
     *
     * @param track - name of song
     * @param album - album name of song
     * @param artist - name of the artist
     * @param durationStreamed - duration of song streamed
     * @param id - id of the user
     * @param category 
     */

    void logPlayTrackStream(String track, String album, String artist, String durationStreamed, String id,String category);

    /**
     * Logs when the user streams a preview of a track
     */
    void logPlayTrackStreamPreview(String track, String album, String artist, String durationStreamed, String id,String category);
    /**
     * Logs when the user, during UI session, plays a track that has been downloaded/cached on the device when the user
     * was online earlier.
     *
     * @param track - name of song
     * @param album - album name of song
     * @param artist - name of the artist
     * @param durationPlayed - duration of song played
     * @param id - user id of person
     * @param category 
     */

    void logPlayTrackOffline(String track, String album, String artist, String durationPlayed, String id,String category);

    /**
     * Logs when the user plays a cached track
     *
     * @param track - name of song
     * @param album - album name of song
     * @param artist - name of the artist
     * @param durationPlayed - how much duration played
     * @param id - user id of person
     * @param category
     */

    void logPlayTrackCache(String track, String album, String artist, String durationPlayed, String id,String category);

    /**
     * Logs when the user, during UI session, downloads a track to the device
     * @param track - name of song
     * @param album - album name of song
     * @param artist - name of the artist
     * @param connection - connection state of users network
     * @param id - id
     * @param duration - duration of the track
     * @param category 
     */

    void logDownloadTrack(String track, String album, String artist, NetworkState connection, String id, String duration,String category);

    /**
     * Logs when the user, during UI session, downloads an album to the device
     *
     * @param album - album name of song
     * @param artist - name of the artist
     * @param connection - connection state of users network
     * @param id - user id of person
     */

    void logDownloadAlbum(String album, String artist, NetworkState connection, String id);

    /**
     * Logs when the user createes an account with the app service
     * @param memberId - user id of person
     * @param loginType - type of login
     * @param plan - name of the plan
     * @param region - region of user
     */

    void logSignUp(String memberId, User.LoginType loginType, String plan, String region);

    /**
     * Logs when the user logs in successfully to the app's back end
     *
     * @param user - the logged-in user
     */

    void logLogin(User user);

    /**
     * Logs when a user, during UI session, creates a user playlist
     *
     * @param playlist - name of the playlist
     * @param userId - user id of person
     */

    void logPlaylistCreated(String playlist, String userId);

    /**
     * Logs when a user, during UI session, removes playlist
     *
     * @param playlistName - name of the playlist
     * @param userId - user id of person
     */

    void logPlaylistRemove(String playlistName, String userId);

    /**
     * Logs when a user, during UI session, adds a track to an existing user playlist
     * @param track
     * @param playlist
     * @param userId
     */

    void logAddToPlaylist(String track, String playlist, String userId);


    /**
     * Logs when a user, during UI session, follows an artist.
     * @param artist
     * @param userId
     */

    void logFollowArtist(String artist, String userId);

    /**
     * Logs when a user, during UI session, un-follows an artist.
     * @param artist
     * @param userId
     */

    void logUnFollowArtist(String artist, String userId);

    /**
     * Logs when a user, during UI session, follows an album.
     * @param album
     * @param artist
     * @param userId
     */

    void logFollowAlbum(String album, String artist, String userId);

    /**
     * Logs when a user, during UI session, un-follows an album.
     * @param playlist
     * @param artist
     * @param userId
     */

    void logUnFollowAlbum(String playlist, String artist, String userId);

    /**
     * Logs when a user, during UI session, follows a user playlist
     * @param playlist
     * @param userId
     */

    void logFollowPlaylist(String playlist, String userId);

    /**
     * Logs when a user, during UI session, un-follows a user playlist
     * @param playlist
     * @param userId
     */

    void logUnFollowPlaylist(String playlist, String userId);

    /**
     * Logs the keyword query user types as well as the search result item user clicks on
     * Also Facebook search specific method logging
     *
     * @param keyword - search keyword
     * @param type - search string
     * @param album - content type
     */
    void logSearchResultClick(String keyword, String type, String album);

    /**
     * Logs when user looks at lyrics
     * @param userId
     * @param trackName
     * @param artistName
     * @param albumName
     */

    void logLyric(String userId, String trackName, String artistName, String albumName);

    /**
     * Logs when a user, during UI session,changes language of text
     * @param language
     */
    void logLanguageChange(String language);

    /**
     * Logs when user plays a playlist
     *
     * @param playlistName
     * @param userId
     * @param connection
     */
    void logPlaylistPlay(String playlistName, String userId, NetworkState connection);

    /**
     *
     * Logs when user changes to offline mode
     * @param mode
     * @param offlineModeState
     */
    void logOfflineMode(NetworkState mode, String offlineModeState);

    /**
     *
     * Logs when user changes to go online mode
     * @param mode
     * @param offlineModeState
     */
    void logGoOnline(NetworkState mode, String offlineModeState);

    /**
     * Logs when user shares a track
     * @param trackName
     * @param album
     * @param artist
     * @param id
     */
    void logShareTrack(String trackName, String album, String artist, String id, String shareMethod, NetworkState connectivityStatus);

    /**
     * Logs when user shares an album
     * @param album
     * @param artist
     * @param id
     */
    void logShareAlbum(String album, String artist, String id, String shareMethod, NetworkState connectivityStatus);

    /**
     * Logs when user shares an artist
     * @param artist
     * @param id
     */
    void logShareArtist(String artist, String id, String shareMethod, NetworkState connectivityStatus);

    /**
     * Logs when user shares a playlist
     * @param playlist
     * @param id
     */
    void logSharePlaylist(String playlist, String id, String shareMethod, NetworkState connectivityStatus);


    /**
     * Logs when user unsubscribes the plan
     * @param id
     * @param plan
     */
    void logUnsubscribe(String id, String plan);

    /**
     * Logs when user removes a song from the playlist
     * @param id
     * @param track
     * @param playlist
     */
    void removeSongPlaylist(String id, String track, String playlist);

    /**
     * Logs when user deletes a song
     * @param id
     * @param track
     * @param album
     * @param artist
     */
    void deleteSong(String id, String track, String album, String artist);

    /**
     * Logs when a user clicks on banner
     * @param id
     * @param name
     */
    void homeBanner(String id, String name);

    /**
     * Logs when a plan subscription succeeds
     * @param id
     * @param plan
     */
    void subscribeSuccess(String id, String plan);

    /**
     * Logs when a plan subscription fails
     * @param id
     * @param plan
     */
    void subscribeFail(String id, String plan);

    /**
     * Logs category of page
     * @param name
     */
    void category(String name);

    /**
     * Logs when a menu field is clicked
     * @param eventName
     * @param name
     */
    void menu(String eventName, String name);

    /**
     * Logs when a video is played
     *
     * @param title - title of video
     * @param id
     * @param duration - duration of video
     * @param status - network status
     */
    void logVideoPlayed(String title, String id, int duration, NetworkState status);

    /**
     * Returns a fixed name per implementation: "FacebookEventLogger" or "FirebaseEventLogger". The
     * Facebook logger also uses this string as its logcat tag, so it should stay distinct between
     * implementations to tell their output apart.
     */
    String getLoggerTag();
}
