/*
 * Declares the app's network operations: catalogue lookups and search, playlist edits, sign-up and
 * login, OTP subscription, profile edits, payments and vouchers, follows and uploads. Every method
 * returns void, so a result can only reach the caller through the callback passed as the last
 * argument. Two callback types appear, Callback and ObjectCallback, and the one a method takes
 * fixes the shape of what it delivers. Paging arguments are Strings in the catalogue lookups but
 * ints in the search methods.
 */
package mm.com.sellel.a.repository.network;

import java.util.List;

import mm.com.sellel.a.common.callback.Callback;
import mm.com.sellel.a.common.callback.ObjectCallback;
import mm.com.sellel.a.model.Album;
import mm.com.sellel.a.model.FollowItem;
import mm.com.sellel.a.model.Home;
import mm.com.sellel.a.model.PaymentRedirectionUrl;
import mm.com.sellel.a.model.PaymentTypes;
import mm.com.sellel.a.model.PlayList;
import mm.com.sellel.a.model.Track;
import mm.com.sellel.a.model.User;
import mm.com.sellel.a.model.retrofit.AlbumsResponse;
import mm.com.sellel.a.model.retrofit.AlbumsTrackViewCountResponse;
import mm.com.sellel.a.model.retrofit.ArtistsResponse;
import mm.com.sellel.a.model.retrofit.CheckMsisdn;
import mm.com.sellel.a.model.retrofit.CreatePlaylistResponse;
import mm.com.sellel.a.model.retrofit.GetMsisidn;
import mm.com.sellel.a.model.retrofit.TracksResponse;
import mm.com.sellel.a.model.retrofit.UpdateResponse;
import mm.com.sellel.a.model.retrofit.UserResponse;
import mm.com.sellel.a.model.retrofit.VoucherResponse;

public interface NetworkRepository {

    void cancelDownload(Long downloadId);

    /**
     * Delivers a Long through the callback rather than returning it; cancelDownload takes a Long
     * downloadId of the same type.
     */
    void downloadTrack(String trackId, String bitrate, String title, ObjectCallback<Long> callback);

    /**
     * Takes the bitrate as a String, as downloadTrack does, and hands the callback a String.
     */
    void getTrackAudioURL(String id, String bitrate, ObjectCallback<String> callback);

    void getArtistInfo(String id, ObjectCallback<ArtistsResponse> callback);

    /**
     * Here offset and len are Strings, unlike the int length and offset of the search methods at
     * the end of the interface.
     */
    void getArtistsTracks(String id, String offset, String len, ObjectCallback<List<Track>> callback);

    void getArtistsAlbums(String id, String offset, String length, ObjectCallback<List<Album>> callback);

    void getAlbum(String albumId, ObjectCallback<AlbumsResponse> callback);

    void getAlbumTracks(String id, String offset, String len, ObjectCallback<List<Track>> callback);

    void getLyrics(String url, ObjectCallback<String> callback);

    /**
     * This overload and the next take the same ids String and differ only in callback type. This
     * one yields a List<Track>, and the next yields the whole TracksResponse.
     */
    void getTracks(String ids, Callback<List<Track>> callback);

    void getTracks(String ids, ObjectCallback<TracksResponse> callback);

    void getPlaylists(String playListIds, Callback<List<PlayList>> callback);

    /**
     * Playlists are looked up by the current user's member id, unlike getPlaylists, which takes
     * playlist ids. The argument is the page length.
     */
    void getMemberPlaylists(String length, ObjectCallback<List<PlayList>> callback);

    /**
     * The playlist edits from here through renamePlaylist report their outcome as a Boolean.
     */
    void removePlaylist(String playListId, ObjectCallback<Boolean> callback);

    void updatePlaylistItems(String playlistId, String trackIds, ObjectCallback<Boolean> callback);

    void updatePlaylistPrivacy(String playlistId, boolean isShared, ObjectCallback<Boolean> callback);

    void renamePlaylist(String playlistId, String name, ObjectCallback<Boolean> callback);

    /**
     * Delivers the full CreatePlaylistResponse rather than a Boolean.
     */
    void createPlaylist(String playlistName, boolean isPublic, ObjectCallback<CreatePlaylistResponse> callback);

    /**
     * Sign-up and login each come in three forms: msisdn with an idToken, msisdn alone in the Mpt
     * variants, and a Facebook user id. Each form delivers a UserResponse.
     */
    void signUpMsisdn(String msisdn, String idToken, Callback<UserResponse> callback);

    void signUpMsisdnMpt(String msisdn, Callback<UserResponse> callback);

    /**
     * Needs the email and full name that loginFacebook does not take.
     */
    void signUpFacebook(String userId, String email, String fullName, Callback<UserResponse> callback);

    void loginMsisdn(String msisdn, String idToken, Callback<UserResponse> callback);

    void loginMsisdnMpt(String msisdn, Callback<UserResponse> callback);

    void loginFacebook(String userId, Callback<UserResponse> callback);

    void getAlbumsTrackViewCount(String ids, ObjectCallback<AlbumsTrackViewCountResponse> callback);

    void getHome(ObjectCallback<Home> callback);

    /**
     * Delivers the CheckMsisdn object itself, while isSubFreeTrial reduces its answer to a
     * Boolean.
     */
    void isMTP(String msisdn,
               ObjectCallback<CheckMsisdn> callback);

    void isSubFreeTrial(String msisdn, ObjectCallback<Boolean> callback);

    void sendLogs(String file, Callback<Boolean> callback);

    /* Subscription */

    void generateOTP(String msisdn, String
            planId, ObjectCallback<String> callback);

    /**
     * Takes the same arguments as generateOTP, plus a transaction id.
     */
    void reGenerateOTP(String msisdn, String planId, String transactionId, ObjectCallback<String> callback);

    /**
     * Takes the same msisdn, plan id and transaction id as reGenerateOTP plus the otp, and reports
     * the result as a Boolean.
     */
    void verifyOTP(String msisdn,
                   String planId,
                   String transactionId,
                   String otp,
                   ObjectCallback<Boolean> callback);

    /* Profile Update */

    void updateName(String name, Callback<Void> callback);

    /**
     * The profile setters use Callback<Void>, so their callbacks carry no value.
     */
    void updateEmail(String email, Callback<Void> callback);

    void updatePhone(String phone, Callback<Void> callback);

    /**
     * The birthday is a primitive long, so it cannot be null.
     */
    void updateBirthday(long birthday, Callback<Void> callback);

    /**
     * Gender is passed as the User.Gender enum.
     */
    void updateGender(User.Gender gender, Callback<Void> callback);

    /**
     * Looks a User up by email and phoneNumber together.
     */
    void getAccountSummary(String
                                   email, String phoneNumber, ObjectCallback<User> callback);

    /**
     * This overload is keyed by msisdn. The one below takes only a callback.
     */
    void unsubscribe(
            String
                    msisdn,
            ObjectCallback<Boolean> callback);

    /**
     * This overload uses Callback, while the msisdn overload above uses ObjectCallback.
     */
    void unsubscribe(Callback<Boolean> callback);

    void getXmsisdn(ObjectCallback<GetMsisidn> callback);

    /* Voucher */
    void getRedirectUrl(String accessToken, String msisdn,
                        String channel,
                        String paymentChannel,
                        String paymentCode,
                        Integer price,
                        Callback<PaymentRedirectionUrl> callback);

    /**
     * Takes the same msisdn and channel as getRedirectUrl, which also needs an access token,
     * payment channel, payment code and a boxed Integer price.
     */
    void getPaymentTypes(String msisdn, String channel, Callback<PaymentTypes> callback);

    void sendRedeemCode(String coupon, String msisdn, ObjectCallback<VoucherResponse> callback);

    /**
     * Delivers the countries as a List<String>.
     */
    void getAvailableCountries(Callback<List<String>> callback);

    /* Upgrade SubScription Plan */
    void upgradeSubscriptionPlan(Integer clientId, String packageName, String purchaseToken, String sku, Integer subType, Float price, String currencyCode, Integer telcoType, ObjectCallback<Boolean> callback);


    /**
     * getRedirectUrl and this method are the only ones in the interface that take an accessToken
     * argument.
     */
    void getUpdateInfo(String accessToken, String versionName, Callback<UpdateResponse> callback);

    /* Follow Items */
    void getFollowItems(Callback<List<FollowItem>> callback);

    /**
     * Follow operations name their target by a type string plus an id. putFollow adds a follow,
     * deleteFollow removes one, and each of the three reports a Boolean.
     */
    void checkFollowStatus(String type, String id, ObjectCallback<Boolean> callback);

    /**
     * Takes only a playlist id and delivers the count as an Integer.
     */
    void getNumberOfFollowers(String playlistId, ObjectCallback<Integer> callback);

    void putFollow(String followType, String id, ObjectCallback<Boolean> callback);

    void deleteFollow(String followType, String id, ObjectCallback<Boolean> callback);

    /**
     * Takes an image path String and delivers a String result.
     */
    void uploadImage(String imagePath, Callback<String> callback);

    /* Track */

    void searchTracks(String query, int length, int offset, ObjectCallback<List<Track>> callback);

    /* Album */

    void searchAlbums(String query, int length, int offset, Callback<List<Album>> callback);


    /* Artist */

    void searchArtists(String query, int length, int offset, Callback<List<Track.Artist>> callback);

    /* Playlist */

    void searchPlaylists(String query, int length, int offset, Callback<List<PlayList>> callback);

    /**
     * Takes the memberId explicitly, unlike getMemberPlaylists.
     */
    void deductStreamingFullTrackCount(String memberId, String trackId, ObjectCallback<Boolean> callback);
}
