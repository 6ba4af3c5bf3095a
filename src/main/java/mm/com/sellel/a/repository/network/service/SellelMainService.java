/*
 * Retrofit interface for the main backend: IP lookup, sign-up and login, membership and
 * subscription, playlists, follows, uploads, payments and vouchers. Each method returns an unsent
 * Call. A path with a leading slash starts at the host root. Paths without one, such as the
 * payment init, unsub, in-app subscribe, updateMember and paymentType routes, are resolved
 * relative to the base URL's path. Only the methods that declare an access_token header send one.
 */
package mm.com.sellel.a.repository.network.service;

import java.util.List;
import java.util.Map;

import mm.com.sellel.a.common.IPProvider;
import mm.com.sellel.a.model.PaymentRedirectBody;
import mm.com.sellel.a.model.PaymentRedirectionUrl;
import mm.com.sellel.a.model.PaymentTypes;
import mm.com.sellel.a.model.PictureResponse;
import mm.com.sellel.a.model.PlayList;
import mm.com.sellel.a.model.PlayLists;
import mm.com.sellel.a.model.retrofit.AccountSummaryResponse;
import mm.com.sellel.a.model.retrofit.AlbumsTrackViewCountResponse;
import mm.com.sellel.a.model.retrofit.CheckFollowStatusResponse;
import mm.com.sellel.a.model.retrofit.CheckMsisdn;
import mm.com.sellel.a.model.retrofit.CountryResponse;
import mm.com.sellel.a.model.retrofit.CreatePlaylistResponse;
import mm.com.sellel.a.model.retrofit.DeductStreamingCount;
import mm.com.sellel.a.model.retrofit.Follow;
import mm.com.sellel.a.model.retrofit.GetMsisidn;
import mm.com.sellel.a.model.retrofit.NumberOfFollowersResponse;
import mm.com.sellel.a.model.retrofit.SubscribeMsisdnBody;
import mm.com.sellel.a.model.retrofit.SubscribeResponse;
import mm.com.sellel.a.model.retrofit.UnsubscribeBody;
import mm.com.sellel.a.model.retrofit.UpdatePlaylist;
import mm.com.sellel.a.model.retrofit.UpdateResponse;
import mm.com.sellel.a.model.retrofit.UpgradeSubscriptionPlan;
import mm.com.sellel.a.model.retrofit.UserResponse;
import mm.com.sellel.a.model.retrofit.VoucherResponse;
import mm.com.sellel.a.screens.profile.impl.FollowItemsResponse;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface SellelMainService {
    @GET("/api_services/resources/ip")
    Call<IPProvider.IpResponse> getIpAddress();

    @GET
    Call<GetMsisidn> getXmssidn(@Url String path);

    /**
     * The Map is written as the request body by the configured converter. signUp and login share
     * this shape and differ only in path.
     */
    @POST("/api_sso/resources/accounts")
    @Headers({"Accept: application/json", "Content-type: application/json"})
    Call<UserResponse> signUp(@Body Map<String, String> params);

    @POST("/api_sso/resources/auth/login")
    @Headers({"Accept: application/json", "Content-type: application/json"})
    Call<UserResponse> login(@Body Map<String, String> params);

    /**
     * The mobilePhone query value comes from the phoneNumber argument.
     */
    @GET("/OTTREST/resources/members/services/SELLEL/summaries")
    Call<AccountSummaryResponse> getAccountSummary(
            @Query("email") String email,
            @Query("mobilePhone") String phoneNumber);

    /**
     * Unlike the unsubscribe further down, this one passes the token and Content-Type per call,
     * sends a plain Map and returns the raw ResponseBody.
     */
    @POST("/api_membership/resources/member/autorenew")
    Call<ResponseBody> unsubscribe(@Header("access_token") String accessToken,
                                   @Header("Content-Type") String contentType,
                                   @Body Map<String, String> map);

    @POST("/api_services/resources/song/getPlayCountByID")
    Call<AlbumsTrackViewCountResponse> getAlbumTrackViewCount(@Body Map<String, String> body);

    /**
     * playlistIDs is sent as a single query value, exactly as given.
     */
    @GET("/OTT_API/getPlaylists.php")
    Call<PlayLists> getPlaylists(@Header("access_token") String accessToken,
                                 @Query("playlistIDs") String playlistIDs);

    /**
     * The memberID query value comes from the first argument, named memberId.
     */
    @GET("/OTT_API/getMemberPlaylists.php")
    Call<PlayLists> getMemberPlaylists(@Query("memberID") String memberId,
                                       @Query("length") String length);

    /**
     * With no leading slash, this path is joined to the base URL's path instead of replacing it.
     */
    @POST("api_services/resources/pg/init")
    Call<PaymentRedirectionUrl> getRedirectUrl(@Header("access_token") String accessToken, @Body PaymentRedirectBody body);

    @Multipart
    @POST("/OTTREST/resources/members/images")
    Call<PictureResponse> uploadAvatar(
            @Header("access_token") String accessToken,
            @Part MultipartBody.Part file);

    /**
     * Follows the same multipart pattern as uploadAvatar, with the part built by the caller.
     */
    @Multipart
    @POST("/OTTREST/resources/action_log/activitieslog")
    Call<ResponseBody> uploadLogs(@Header("access_token") String accessToken, @Part MultipartBody.Part logs);

    /**
     * The version and type go in the query string, and the token goes in a header.
     */
    @GET("/OTTREST/resources/generic/getClientVersionInfo")
    Call<UpdateResponse> getUpdateInfo(@Header("access_token") String accessToken, @Query("version") String version, @Query("type") String type);

    /* Follow Items */
    @GET("/OTTREST/resources/relationships/follow")
    Call<FollowItemsResponse> getFollowItems(@Query("length") int length);

    /**
     * PUT adds the follow described by the Follow body. deleteFollow and checkFollowStatus address
     * the same resource through type and id path segments.
     */
    @PUT("/OTTREST/resources/relationships/follow")
    Call<ResponseBody> putFollow(@Body Follow follow);

    @DELETE("/OTTREST/resources/relationships/follow/{type}/ids/{id}")
    Call<ResponseBody> deleteFollow(@Path("type") String type, @Path("id") String id);

    @GET("/OTTREST/resources/relationships/follow/{type}/ids/{id}/status")
    Call<CheckFollowStatusResponse> checkFollowStatus(@Path("type") String type, @Path("id") String id);

    /**
     * The type segment is fixed to PLAYLIST, so only the id query varies.
     */
    @GET("/OTTREST/resources/relationships/follow/PLAYLIST/summaries")
    Call<NumberOfFollowersResponse> getNumberOfFollowers(@Query("id") String id);

    @POST("/OTT_API/updatePlaylist.php")
    Call<ResponseBody> updatePlaylist(@Body UpdatePlaylist updatePlaylist);

    /**
     * Removal and creation both use GET with query parameters.
     */
    @GET("/OTT_API/removePlaylist.php")
    Call<ResponseBody> removePlaylist(@Query("playlistID") String playlistId);

    /**
     * Retrofit writes the boolean as "true" or "false" in the shared parameter.
     */
    @GET("/OTT_API/createPlaylist.php")
    Call<CreatePlaylistResponse> createPlaylist(@Query("memberID") String memberID,
                                                @Query("name") String name,
                                                @Query("shared") boolean isShared);

    /* Search Playlists */
    @GET("/OTTREST/resources/playlists/search/{keyword}")
    Call<List<PlayList>> searchPlaylists(@Header("access_token") String accessToken,
                                        @Header("Authorization") String token,
                                        @Header("Content-type") String type,
                                        @Path("keyword") String keyword,
                                        @Query("rows") int row,
                                         @Query("start") int start);

    /* Mpt */
    @POST("/api_services/resources/mpt/otp/generate")
    Call<SubscribeResponse> generateOTP(@Body SubscribeMsisdnBody body);

    /**
     * Generate, regenerate and verify share one body type and one response type, and differ only
     * in path.
     */
    @POST("/api_services/resources/mpt/otp/regenerate")
    Call<SubscribeResponse> reGenerateOTP(@Body SubscribeMsisdnBody body);

    @POST("/api_services/resources/mpt/otp/verify")
    Call<SubscribeResponse> verify(@Body SubscribeMsisdnBody body);

    /**
     * This path is relative and uses a different body and result type from the unsubscribe above.
     */
    @POST("api_services/resources/mpt/unsub")
    Call<SubscribeResponse> unsubscribe(@Body UnsubscribeBody body);

    /**
     * Sends only msisdn. isSubFreeTrial adds telco and maps to the same CheckMsisdn type.
     */
    @GET("/api_services/resources/mpt/isMPT")
    Call<CheckMsisdn> isMTP(@Query("msisdn") String msisdn);

    @GET("/api_services/resources/mpt/isSubFreeTrial")
    Call<CheckMsisdn> isSubFreeTrial(@Query("msisdn") String msisdn, @Query("telco") String telco);

    /**
     * This path is relative, and the reply comes back as a raw ResponseBody.
     */
    @POST("api_membership/resources/member/subscribe/inApp")
    Call<ResponseBody> upgradeSubscriptionPlan(@Body UpgradeSubscriptionPlan upgradeInfo);

    @POST("/api_membership/resources/member/count/deduct")
    Call<ResponseBody> deductStreamingFullTrackCount(@Body DeductStreamingCount deductStreamingCount);


    @FormUrlEncoded
    @POST("OTT_API/updateMember.php")
    Call<ResponseBody> updateProfile(@FieldMap Map<String, Object> map);

    /* Payment */
    @GET("api_services/resources/pg/paymentType")
    Call<PaymentTypes> getPaymentTypes(@Query("msisdn") String msisdn, @Query("channel") String channel);

    /* Voucher */
    @POST("/api_membership/resources/voucher/redeem")
    Call<VoucherResponse> sendCoupon(@Body Map<String, String> map);

    /**
     * Takes no arguments, and the country list comes wrapped in CountryResponse.
     */
    @GET("/api_services/resources/country/fbacckit/list")
    Call<CountryResponse> getAvailableCountries();
}
