/*
 * Implements NetworkRepository by turning each request into an asynchronous Retrofit call on one
 * of three services that initialize() builds in the constructor: DDEXAPIService, which adds a
 * Bearer Authorization header; JSONService, used only by getHome; and SellelMainService, which
 * adds an access_token header. Most public methods enqueue one call and map its outcome onto the
 * caller's Callback (status code only) or ObjectCallback (code plus message). A usable body is
 * unwrapped, an error body is parsed through ErrorRestModel with the HTTP status as fallback, and
 * transport failures become ResponseCode values. Tokens, member id and region are read from the
 * UserManager singleton when each call is made, so most methods need a signed-in user. Each search
 * type keeps its latest call in a field so a newer search can cancel it.
 */
package mm.com.sellel.a.repository.network;

import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import com.google.gson.GsonBuilder;

import java.io.File;
import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.inject.Inject;

import mm.com.sellel.a.App;
import mm.com.sellel.a.common.IPProvider;
import mm.com.sellel.a.common.ResponseCode;
import mm.com.sellel.a.common.callback.Callback;
import mm.com.sellel.a.common.callback.ObjectCallback;
import mm.com.sellel.a.common.events.EventOfflineModeChanged;
import mm.com.sellel.a.common.utils.UserManager;
import mm.com.sellel.a.model.Album;
import mm.com.sellel.a.model.AlbumList;
import mm.com.sellel.a.model.ArtistList;
import mm.com.sellel.a.model.FollowItem;
import mm.com.sellel.a.model.Home;
import mm.com.sellel.a.model.PaymentRedirectBody;
import mm.com.sellel.a.model.PaymentRedirectionUrl;
import mm.com.sellel.a.model.PaymentTypes;
import mm.com.sellel.a.model.PictureResponse;
import mm.com.sellel.a.model.PlayList;
import mm.com.sellel.a.model.PlayLists;
import mm.com.sellel.a.model.Track;
import mm.com.sellel.a.model.TrackList;
import mm.com.sellel.a.model.User;
import mm.com.sellel.a.model.retrofit.AccountSummaryResponse;
import mm.com.sellel.a.model.retrofit.AlbumsResponse;
import mm.com.sellel.a.model.retrofit.AlbumsTrackViewCountResponse;
import mm.com.sellel.a.model.retrofit.ArtistsResponse;
import mm.com.sellel.a.model.retrofit.CheckFollowStatusResponse;
import mm.com.sellel.a.model.retrofit.CheckMsisdn;
import mm.com.sellel.a.model.retrofit.CountryResponse;
import mm.com.sellel.a.model.retrofit.CreatePlaylistResponse;
import mm.com.sellel.a.model.retrofit.DeductStreamingCount;
import mm.com.sellel.a.model.retrofit.ErrorRestModel;
import mm.com.sellel.a.model.retrofit.Follow;
import mm.com.sellel.a.model.retrofit.GetMsisidn;
import mm.com.sellel.a.model.retrofit.NumberOfFollowersResponse;
import mm.com.sellel.a.model.retrofit.SubscribeMsisdnBody;
import mm.com.sellel.a.model.retrofit.SubscribeResponse;
import mm.com.sellel.a.model.retrofit.TrackAudioResponse;
import mm.com.sellel.a.model.retrofit.TracksResponse;
import mm.com.sellel.a.model.retrofit.UnsubscribeBody;
import mm.com.sellel.a.model.retrofit.UpdatePlaylist;
import mm.com.sellel.a.model.retrofit.UpdateResponse;
import mm.com.sellel.a.model.retrofit.UpgradeSubscriptionPlan;
import mm.com.sellel.a.model.retrofit.UserResponse;
import mm.com.sellel.a.model.retrofit.VoucherResponse;
import mm.com.sellel.a.repository.network.service.DDEXAPIService;
import mm.com.sellel.a.repository.network.service.JSONService;
import mm.com.sellel.a.repository.network.service.SellelMainService;
import mm.com.sellel.a.screens.more.preferences.PreferencesController;
import mm.com.sellel.a.screens.profile.impl.FollowItemsResponse;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import okhttp3.logging.HttpLoggingInterceptor;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Beyond the four last-search calls, the instance holds only the three service proxies made once
 * by initialize() and the DownloadManager; uploadImage and the Callback-based unsubscribe call
 * getSellelMainService() directly, which builds a fresh proxy with the same settings for that one
 * request.
 */
public class RetrofitNetworkRepository implements NetworkRepository {

    /**
     * Joined in front of the DDEX token, so a token abc is sent as "Bearer abc"; the trailing
     * space is the separator between the scheme and the token.
     */
    private static final String BEARER_TOKEN = "Bearer ";
    /**
     * Sent as snsType only when the account type is SNS, so every SNS login or sign-up is marked
     * as coming from this one provider.
     */
    private static final String SNS_TYPE_FACEBOOK = "FB";
    /**
     * Account type for social logins; getBodyLogin adds snsType and uses the social id as
     * loginName when it sees this value.
     */
    private static final String ACCOUNT_TYPE_SNS = "SNS";
    /**
     * Account type for phone logins that carry a Firebase ID token; it selects the pin,
     * firebaseIdToken and loginName fields in getBodyLogin and the mobilePhone field in signUp.
     */
    private static final String ACCOUNT_TYPE_MSISDN = "MSISDN";
    /**
     * Account type for phone logins without a token; it is compared case-insensitively, unlike the
     * other two, and only sets loginName.
     */
    private static final String ACCOUNT_TYPE_MSISDN_MPT = "MSISDN_MPT";
    /**
     * Channel sent in login and sign-up bodies and passed to the update check.
     */
    private static final String ANDROID_CLIENT = "AndroidClient";
    /**
     * Matches the IOException message OkHttp raises when a call is cancelled, so the search
     * callbacks can report a superseded request as ERROR_CANCELED instead of a generic error.
     */
    private static final String CANCELLED_MESSAGE = "Canceled";
    /**
     * Passed with the user's region to the track and album searches; the artist search does not
     * send it.
     */
    private static final String WORLDWIDE = "WORLDWIDE";
    /**
     * Same text as ANDROID_CLIENT, but used only as the channel value in the voucher body.
     */
    private static final String CHANNEL_ANDROID = "AndroidClient";
    /**
     * Map keys of the voucher redemption body built in sendRedeemCode.
     */
    private static final String VOUCHER_CODE = "voucherCode";
    private static final String CHANNEL = "channel";
    private static final String MSISDN = "msisdn";

    /**
     * Supplies the ip field that signUp adds to the body; login bodies do not carry an address.
     */
    private IPProvider ipProvider;
    /**
     * Set once by initialize() and used only to load the home screen.
     */
    private JSONService jsonService;
    private SellelMainService sellelMainService;
    /**
     * Catalogue proxy whose client attaches the DDEX token to every request when the user has one.
     */
    private DDEXAPIService ddexapiService;
    /**
     * Kept for the constructor's lookup of the download service.
     */
    private Context context;
    /**
     * Enqueues and removes track downloads; the ids it returns are handed to callers by
     * downloadTrack and accepted back by cancelDownload.
     */
    private DownloadManager downloadManager;

    /**
     * Latest search call of each type, reassigned on every search; the next search of the same
     * type cancels it first, so only the newest request reaches its callback as a success.
     */
    private Call<AlbumList> lastSearchAlbumsQuery;
    private Call<TrackList> lastSearchTracksQuery;
    private Call<List<PlayList>> lastSearchPlaylistsQuery;
    private Call<ArtistList> lastSearchArtistsQuery;

    /**
     * One logging interceptor shared by all three clients at BODY level; its Logger has an empty
     * log method, so the formatted request and response text goes nowhere.
     */
    private HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
        @Override
        public void log(String message) {
        }
    }).setLevel(HttpLoggingInterceptor.Level.BODY);


    /**
     * Injected constructor; it resolves the download service and builds all three service proxies
     * before any request method can run.
     */
    @Inject
    public RetrofitNetworkRepository(Context context, IPProvider ipProvider) {
        this.context = context;
        this.ipProvider = ipProvider;
        // The field initializer for interceptor has already run when the constructor body starts,
        // which is why initialize() below can add it to each client.
        downloadManager = (DownloadManager) context.getSystemService(context.DOWNLOAD_SERVICE);
        // Must run before any public method, since every request goes through one of the service
        // fields set here.
        initialize();
    }

    @Override
    public void getAvailableCountries(final Callback<List<String>> callback) {
        // Fetches the list of ISO3 country codes; only an exact 200 with a body counts as success,
        // so another 2xx status is reported through onFailure.
        sellelMainService.getAvailableCountries().enqueue(new retrofit2.Callback<CountryResponse>() {
            @Override
            public void onResponse(Call<CountryResponse> call, Response<CountryResponse> response) {
                if (response.code() == 200 && response.body() != null) {
                    callback.onSuccess(response.body().getIso3Codes());
                } else {
                    try {
                        // Tries the server's own error code first; if the error body cannot be
                        // turned into an ErrorRestModel the exception is swallowed and the bare
                        // HTTP status is reported instead.
                        callback.onFailure(ErrorRestModel.fromJson(response).getCode());
                    } catch (Exception ignored) {
                        callback.onFailure(response.code());
                    }
                }
            }

            @Override
            public void onFailure(Call<CountryResponse> call, Throwable t) {
                // Only a refused connection maps to NO_INTERNET; timeouts and unknown hosts fall
                // through to ERROR_GENERIC here, unlike getHome.
                if (t instanceof ConnectException) {
                    callback.onFailure(ResponseCode.NO_INTERNET);
                } else {
                    callback.onFailure(ResponseCode.ERROR_GENERIC);
                }
            }
        });
    }

    /**
     * Logs in with a social id; getBodyLogin adds snsType and sends userId as loginName.
     */
    @Override
    public void loginFacebook(String userId, Callback<UserResponse> callback) {
        login(ACCOUNT_TYPE_SNS, userId, null, null, null, callback);
    }

    /**
     * Registers a social account, passing userId as the SNS login name and the full name as
     * displayName; email is sent only when non-empty.
     */
    @Override
    public void signUpFacebook(String userId, String email, String fullName, Callback<UserResponse> callback) {
        signUp(ACCOUNT_TYPE_SNS, fullName, email, userId, null, null, callback);
    }

    /**
     * Logs in with a phone number and Firebase ID token; the body carries an empty pin alongside
     * them.
     */
    @Override
    public void loginMsisdn(String msisdn, String idToken, Callback<UserResponse> callback) {
        login(ACCOUNT_TYPE_MSISDN, null, msisdn, idToken, null, callback);
    }

    /**
     * Logs in with only a phone number under the MSISDN_MPT type, so no token or pin is sent.
     */
    @Override
    public void loginMsisdnMpt(String msisdn, Callback<UserResponse> callback) {
        login(ACCOUNT_TYPE_MSISDN_MPT, null, null, null, msisdn, callback);
    }

    @Override
    public void signUpMsisdn(String msisdn, String idToken, final Callback<UserResponse> callback) {
        // The phone number fills both displayName and the login name, and signUp also adds it as
        // mobilePhone because the type is MSISDN.
        signUp(ACCOUNT_TYPE_MSISDN, msisdn, null, null, msisdn, idToken, callback);
    }

    @Override
    public void signUpMsisdnMpt(String msisdn, Callback<UserResponse> callback) {
        // Goes through the eight-argument signUp with every field null except the number, which
        // that method then writes as loginName with an empty displayName.
        signUp(ACCOUNT_TYPE_MSISDN_MPT, null, null, null, null, null, msisdn, callback);
    }


    @Override
    public void getUpdateInfo(String accessToken, String version, final Callback<UpdateResponse> callback) {
        // The access token is passed explicitly here; the main service's interceptor can still
        // replace any same-named header with the stored user token.
        sellelMainService.getUpdateInfo(accessToken, version, ANDROID_CLIENT).enqueue(new retrofit2.Callback<UpdateResponse>() {
            @Override
            public void onResponse(Call<UpdateResponse> call, Response<UpdateResponse> response) {
                // Success requires exactly 200 and a body; any other status reports the server
                // code, or the HTTP status when the error body cannot be parsed.
                if (response.code() == 200 && response.body() != null) {
                    callback.onSuccess(response.body());
                } else {
                    try {
                        callback.onFailure(ErrorRestModel.fromJson(response).getCode());
                    } catch (Exception e) {
                        e.printStackTrace();
                        callback.onFailure(response.code());
                    }
                }
            }

            @Override
            public void onFailure(Call<UpdateResponse> call, Throwable t) {
                if (t instanceof ConnectException) {
                    callback.onFailure(ResponseCode.NO_INTERNET);
                } else {
                    callback.onFailure(ResponseCode.ERROR_GENERIC);
                }
            }
        });
    }

    @Override
    public void getHome(final ObjectCallback<Home> callback) {
        // Loads the home screen from the JSON service, which sends no authentication header.
        jsonService.getHome().enqueue(new retrofit2.Callback<Home>() {
            @Override
            public void onResponse(Call<Home> call, Response<Home> response) {
                // isSuccessful() accepts any 2xx status, so a 204 with no body still reaches
                // onFailure because of the null-body check.
                if (response.isSuccessful() && response.body() != null) {
                    callback.onSuccess(response.body());
                } else {
                    try {
                        callback.onFailure(response.code(), ErrorRestModel.fromJson(response).getMessage());
                    } catch (Exception e) {
                        e.printStackTrace();
                        callback.onFailure(response.code(), "");
                    }
                }
            }

            @Override
            public void onFailure(Call<Home> call, Throwable t) {
                // Connection, timeout and unknown-host failures switch the app into offline mode
                // and post EventOfflineModeChanged; the callback is not invoked in that case, so
                // callers learn of it only through the event.
                if (t instanceof ConnectException || t instanceof SocketTimeoutException || t instanceof UnknownHostException) {
                    PreferencesController.getInstance().setOfflineMode(true);
                    EventBus.getDefault().post(new EventOfflineModeChanged());
                } else {
                    // Any other throwable reaches the callback as ERROR_GENERIC with an empty
                    // message.
                    callback.onFailure(ResponseCode.ERROR_GENERIC, "");
                }
            }
        });
    }

    /**
     * Asks for a streamable URL for one track at the given bitrate; downloadTrack builds on this
     * method to get its download link.
     */
    @Override
    public void getTrackAudioURL(String trackId, String bitrate, final ObjectCallback<String> callback) {
        ddexapiService.getTrackAudioURL(trackId, bitrate).enqueue(new retrofit2.Callback<TrackAudioResponse>() {
            @Override
            public void onResponse(Call<TrackAudioResponse> call, Response<TrackAudioResponse> response) {
                if (response.isSuccessful() && response.body() != null) {
                    // Only the URL string is handed on; it may be null or empty if the body lacks
                    // one, which downloadTrack checks for.
                    callback.onSuccess(response.body().getAudioUrl());
                } else {
                    try {
                        callback.onFailure(response.code(), ErrorRestModel.fromJson(response).getMessage());
                    } catch (Exception e) {
                        e.printStackTrace();
                        callback.onFailure(response.code(), "");
                    }
                }
            }

            @Override
            public void onFailure(Call<TrackAudioResponse> call, Throwable t) {
                // Every transport failure, including a lost connection, is reported as
                // ERROR_GENERIC here.
                callback.onFailure(ResponseCode.ERROR_GENERIC, "");
            }
        });
    }

    /**
     * Comma-separated ids are split into a list for the request; when ids is null or empty no
     * request is made and the callback is never called.
     */
    @Override
    public void getTracks(String ids, final ObjectCallback<TracksResponse> callback) {
        if (!TextUtils.isEmpty(ids)) {
            // String.split drops trailing empty entries but keeps spaces, so "a,b," gives [a, b]
            // while "a, b" gives [a, " b"].
            String[] idArr = ids.split(",");
            List<String> idList = Arrays.asList(idArr);
            ddexapiService.getTracks(idList).enqueue(new retrofit2.Callback<TracksResponse>() {
                @Override
                public void onResponse(Call<TracksResponse> call, Response<TracksResponse> response) {
                    if (response.isSuccessful() && response.body() != null) {
                        callback.onSuccess(response.body());
                    } else {
                        try {
                            callback.onFailure(response.code(), ErrorRestModel.fromJson(response).getMessage());
                        } catch (Exception e) {
                            e.printStackTrace();
                            callback.onFailure(response.code(), "");
                        }
                    }
                }

                @Override
                public void onFailure(Call<TracksResponse> call, Throwable t) {
                    callback.onFailure(ResponseCode.ERROR_GENERIC, "");
                }
            });
        }
    }

    /**
     * Fetches the lyrics text from the given URL through the DDEX client, so the Bearer header is
     * added to that request too.
     */
    @Override
    public void getLyrics(String lyricsUrl, final ObjectCallback<String> callback) {
        ddexapiService.getLyrics(lyricsUrl).enqueue(new retrofit2.Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.isSuccessful() && response.body() != null) {
                    try {
                        // string() reads the whole body into memory; if reading fails, the failure
                        // is reported with the HTTP status of the otherwise successful response.
                        callback.onSuccess(response.body().string());
                    } catch (IOException e) {
                        callback.onFailure(response.code(), "");
                        e.printStackTrace();
                    }
                } else {
                    try {
                        callback.onFailure(response.code(), ErrorRestModel.fromJson(response).getMessage());
                    } catch (Exception e) {
                        e.printStackTrace();
                        callback.onFailure(response.code(), "");
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                callback.onFailure(ResponseCode.ERROR_GENERIC, "");
            }
        });
    }

    /**
     * Loads playlists by a comma-separated id string passed through unchanged, using the user's
     * authorization token.
     */
    @Override
    public void getPlaylists(String playlistIds, final Callback<List<PlayList>> callback) {
        // Requires a signed-in user; with no user in UserManager the token lookup on the next line
        // throws a NullPointerException before any request is sent.
        User user = UserManager.getInstance().getUser();
        sellelMainService.getPlaylists(user.authorizationToken, playlistIds).enqueue(new retrofit2.Callback<PlayLists>() {
            @Override
            public void onResponse(Call<PlayLists> call, Response<PlayLists> response) {
                if (response.isSuccessful() && response.body() != null) {
                    callback.onSuccess(response.body().getPlaylists());
                } else {
                    try {
                        callback.onFailure(ErrorRestModel.fromJson(response).getCode());
                    } catch (Exception e) {
                        e.printStackTrace();
                        callback.onFailure(response.code());
                    }
                }

            }

            @Override
            public void onFailure(Call<PlayLists> call, Throwable t) {
                callback.onFailure(ResponseCode.ERROR_GENERIC);
            }
        });
    }

    /**
     * Overload that returns a plain track list; it sends the DDEX token, the user's region and the
     * split ids, and does nothing when ids is null or empty.
     */
    @Override
    public void getTracks(String ids, final Callback<List<Track>> callback) {
        if (!TextUtils.isEmpty(ids)) {
            String[] idArr = ids.split(",");
            List<String> idList = Arrays.asList(idArr);
            User user = UserManager.getInstance().getUser();
            // The explicit Bearer token duplicates what the DDEX interceptor adds; the
            // interceptor's header() replaces any same-named header, so the stored token is what
            // goes out when present.
            ddexapiService.getTracks(BEARER_TOKEN + user.DDEXAPIToken, user.region,idList).enqueue(new retrofit2.Callback<TrackList>() {
                @Override
                public void onResponse(Call<TrackList> call, Response<TrackList> response) {
                    if (response.isSuccessful() && response.body() != null) {
                        callback.onSuccess(response.body().getTracks());
                    } else {
                        try {
                            callback.onFailure(ErrorRestModel.fromJson(response).getCode());
                        } catch (Exception e) {
                            e.printStackTrace();
                            callback.onFailure(response.code());
                        }
                    }
                }

                @Override
                public void onFailure(Call<TrackList> call, Throwable t) {
                    callback.onFailure(ResponseCode.ERROR_GENERIC);
                }
            });
        }
    }

    /**
     * Searches tracks page by page using length as page size and offset as start; a new call
     * cancels the previous track search, whose callback then receives ERROR_CANCELED.
     */
    @Override
    public void searchTracks(String query, int length, int offset, final ObjectCallback<List<Track>> callback) {
        User user = UserManager.getInstance().getUser();

        // cancel current running request
        if (lastSearchTracksQuery != null) {
            lastSearchTracksQuery.cancel();
        }
        // The query is lower-cased and its spaces become plus signs before it is handed to
        // Retrofit, so "Hello World" is sent as "hello+world".
        lastSearchTracksQuery = ddexapiService.searchTracks(BEARER_TOKEN + user.DDEXAPIToken
                , user.region, WORLDWIDE, query.toLowerCase().replace(" ", "+"), length, offset);
        lastSearchTracksQuery.enqueue(new retrofit2.Callback<TrackList>() {
            @Override
            public void onResponse(Call<TrackList> call, Response<TrackList> response) {
                if (response.isSuccessful() && response.body() != null) {
                    callback.onSuccess(response.body().getTracks());
                } else {
                    try {
                        // The error body is parsed twice, once for the code and once for the
                        // message; if either parse throws, the HTTP status and status message are
                        // reported.
                        callback.onFailure(ErrorRestModel.fromJson(response).getCode(), ErrorRestModel.fromJson(response).getMessage());
                    } catch (Exception e) {
                        e.printStackTrace();
                        callback.onFailure(response.code(), response.message());
                    }
                }
            }

            @Override
            public void onFailure(Call<TrackList> call, Throwable t) {
                // A call cancelled by the next search fails with an IOException whose message is
                // "Canceled"; reporting ERROR_CANCELED lets the screen ignore it rather than show
                // an error.
                if (t instanceof IOException && CANCELLED_MESSAGE.equals(t.getMessage())) {
                    callback.onFailure(ResponseCode.ERROR_CANCELED, "");
                } else {
                    callback.onFailure(ResponseCode.ERROR_GENERIC, "");
                }
            }
        });
    }

    /**
     * Same flow as searchTracks for albums, with its own last-call field, so an album search never
     * cancels a track search.
     */
    @Override
    public void searchAlbums(String query, int length, int offset, final Callback<List<Album>> callback) {
        User user = UserManager.getInstance().getUser();

        // cancel current running request
        if (lastSearchAlbumsQuery != null) {
            lastSearchAlbumsQuery.cancel();
        }
        lastSearchAlbumsQuery = ddexapiService.searchAlbums(BEARER_TOKEN + user.DDEXAPIToken
                , user.region, WORLDWIDE, query.toLowerCase().replace(" ", "+"), length, offset);
        lastSearchAlbumsQuery.enqueue(new retrofit2.Callback<AlbumList>() {
            @Override
            public void onResponse(Call<AlbumList> call, Response<AlbumList> response) {
                if (response.isSuccessful() && response.body() != null) {
                    // Only the album list is forwarded; paging totals carried by AlbumList, if
                    // any, are dropped.
                    callback.onSuccess(response.body().getAlbums());
                } else {
                    try {
                        callback.onFailure(ErrorRestModel.fromJson(response).getCode());
                    } catch (Exception e) {
                        e.printStackTrace();
                        callback.onFailure(response.code());
                    }
                }
            }

            @Override
            public void onFailure(Call<AlbumList> call, Throwable t) {
                if (t instanceof IOException && CANCELLED_MESSAGE.equals(t.getMessage())) {
                    // Cancellation maps to ERROR_CANCELED through the status-only Callback, which
                    // has no message argument.
                    callback.onFailure(ResponseCode.ERROR_CANCELED);
                } else {
                    callback.onFailure(ResponseCode.ERROR_GENERIC);
                }
            }
        });
    }

    /**
     * Artist search sends region but not WORLDWIDE, and otherwise applies the same lower-casing,
     * space replacement and cancellation as the other searches.
     */
    @Override
    public void searchArtists(String query, int length, int offset, final Callback<List<Track.Artist>> callback) {
        User user = UserManager.getInstance().getUser();

        // cancel current running request
        if (lastSearchArtistsQuery != null) {
            lastSearchArtistsQuery.cancel();
        }
        lastSearchArtistsQuery = ddexapiService.searchArtists(BEARER_TOKEN + user.DDEXAPIToken
                ,user.region, query.toLowerCase().replace(" ", "+"), length, offset);
        lastSearchArtistsQuery.enqueue(new retrofit2.Callback<ArtistList>() {
            @Override
            public void onResponse(Call<ArtistList> call, Response<ArtistList> response) {
                if (response.isSuccessful() && response.body() != null) {
                    callback.onSuccess(response.body().getArtists());
                } else {
                    try {
                        callback.onFailure(ErrorRestModel.fromJson(response).getCode());
                    } catch (Exception e) {
                        e.printStackTrace();
                        callback.onFailure(response.code());
                    }
                }
            }

            @Override
            public void onFailure(Call<ArtistList> call, Throwable t) {
                if (t instanceof IOException && CANCELLED_MESSAGE.equals(t.getMessage())) {
                    callback.onFailure(ResponseCode.ERROR_CANCELED);
                } else {
                    callback.onFailure(ResponseCode.ERROR_GENERIC);
                }
            }
        });
    }

    /**
     * Playlist search goes to the main service with both the account token and the Bearer DDEX
     * token, and passes the query unchanged, without lower-casing or space replacement.
     */
    @Override
    public void searchPlaylists(String query, int length, int offset, final Callback<List<PlayList>> callback) {
        User user = UserManager.getInstance().getUser();

        // cancel current running request
        if (lastSearchPlaylistsQuery != null) {
            lastSearchPlaylistsQuery.cancel();
        }
        // The newly assigned call is the one the next playlist search will cancel.
        lastSearchPlaylistsQuery = sellelMainService.searchPlaylists(user.authorizationToken, BEARER_TOKEN + user.DDEXAPIToken
                , "application/json", query, length, offset);
        lastSearchPlaylistsQuery.enqueue(new retrofit2.Callback<List<PlayList>>() {
            @Override
            public void onResponse(Call<List<PlayList>> call, Response<List<PlayList>> response) {
                if (response.isSuccessful() && response.body() != null) {
                    callback.onSuccess(response.body());
                } else {
                    try {
                        // The error body is not parsed here; the HTTP status alone is reported.
                        callback.onFailure(response.code());
                    } catch (Exception e) {
                        e.printStackTrace();
                        callback.onFailure(response.code());
                    }
                }
            }

            @Override
            public void onFailure(Call<List<PlayList>> call, Throwable t) {
                // The explicit null check on the message gives the same result as the
                // constant-first equals used in the other searches.
                if (t instanceof IOException && t.getMessage() != null && t.getMessage().equals(CANCELLED_MESSAGE)) {
                    callback.onFailure(ResponseCode.ERROR_CANCELED);
                } else {
                    callback.onFailure(ResponseCode.ERROR_GENERIC);
                }
            }
        });
    }

    /**
     * Despite the singular name, ids may hold several comma-separated album ids, and the whole
     * AlbumsResponse is returned; empty ids sends nothing and never calls back.
     */
    @Override
    public void getAlbum(String ids, final ObjectCallback<AlbumsResponse> callback) {
        if (!TextUtils.isEmpty(ids)) {
            String[] idArr = ids.split(",");
            List<String> idList = Arrays.asList(idArr);
            ddexapiService.getAlbums(idList).enqueue(new retrofit2.Callback<AlbumsResponse>() {
                @Override
                public void onResponse(Call<AlbumsResponse> call, Response<AlbumsResponse> response) {
                    if (response.isSuccessful() && response.body() != null) {
                        callback.onSuccess(response.body());
                    } else {
                        try {
                            callback.onFailure(response.code(), ErrorRestModel.fromJson(response).getMessage());
                        } catch (Exception e) {
                            e.printStackTrace();
                            callback.onFailure(response.code(), "");
                        }
                    }
                }

                @Override
                public void onFailure(Call<AlbumsResponse> call, Throwable t) {
                    // The throwable's message is forwarded as is and may be null.
                    callback.onFailure(ResponseCode.ERROR_GENERIC, t.getMessage());
                }
            });
        }
    }

    /**
     * Pages through an album's tracks; offset and length are strings passed straight to the
     * service, in that order.
     */
    @Override
    public void getAlbumTracks(String albumId, String offset, String length, final ObjectCallback<List<Track>> callback) {
        ddexapiService.getAlbumTracks(albumId, offset, length).enqueue(new retrofit2.Callback<TracksResponse>() {
            @Override
            public void onResponse(Call<TracksResponse> call, Response<TracksResponse> response) {
                if (response.isSuccessful() && response.body() != null) {
                    callback.onSuccess(response.body().getResults());
                } else {
                    try {
                        callback.onFailure(response.code(), ErrorRestModel.fromJson(response).getMessage());
                    } catch (Exception e) {
                        e.printStackTrace();
                        // If the error body cannot be parsed, the parsing exception's message is
                        // sent with the HTTP status instead of an empty string.
                        callback.onFailure(response.code(), e.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<TracksResponse> call, Throwable t) {
                callback.onFailure(ResponseCode.ERROR_GENERIC, t.getMessage());
            }
        });
    }

    /**
     * Follows an item; only status 201 counts as success, so a 200 from the server would be
     * reported as a failure.
     */
    @Override
    public void putFollow(String followType, String id, final ObjectCallback<Boolean> callback) {
        sellelMainService.putFollow(new Follow(followType, id)).enqueue(new retrofit2.Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.code() == 201) {
                    callback.onSuccess(true);
                } else {
                    try {
                        callback.onFailure(response.code(), ErrorRestModel.fromJson(response).getMessage());
                    } catch (Exception e) {
                        e.printStackTrace();
                        callback.onFailure(response.code(), "");
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                callback.onFailure(ResponseCode.ERROR_GENERIC, "");
            }
        });
    }

    /**
     * Unfollows; only status 204 counts as success, matching a delete that returns no content.
     */
    @Override
    public void deleteFollow(String followType, String id, final ObjectCallback<Boolean> callback) {
        sellelMainService.deleteFollow(followType, id).enqueue(new retrofit2.Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.code() == 204) {
                    callback.onSuccess(true);
                } else {
                    try {
                        callback.onFailure(response.code(), ErrorRestModel.fromJson(response).getMessage());
                    } catch (Exception e) {
                        e.printStackTrace();
                        callback.onFailure(response.code(), "");
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                callback.onFailure(ResponseCode.ERROR_GENERIC, "");
            }
        });
    }

    /**
     * Reports whether the user follows the item; a failed request goes to onFailure rather than
     * returning false.
     */
    @Override
    public void checkFollowStatus(String type, String id, final ObjectCallback<Boolean> callback) {
        sellelMainService.checkFollowStatus(type, id).enqueue(new retrofit2.Callback<CheckFollowStatusResponse>() {
            @Override
            public void onResponse(Call<CheckFollowStatusResponse> call, Response<CheckFollowStatusResponse> response) {
                if (response.isSuccessful() && response.body() != null) {
                    callback.onSuccess(response.body().isFollowing());
                } else {
                    try {
                        callback.onFailure(response.code(), ErrorRestModel.fromJson(response).getMessage());
                    } catch (Exception e) {
                        e.printStackTrace();
                        callback.onFailure(response.code(), "");
                    }
                }
            }

            @Override
            public void onFailure(Call<CheckFollowStatusResponse> call, Throwable t) {
                callback.onFailure(ResponseCode.ERROR_GENERIC, "");
            }
        });
    }

    /**
     * Returns the follower count of one playlist, unboxed from the response body.
     */
    @Override
    public void getNumberOfFollowers(String playlistId, final ObjectCallback<Integer> callback) {
        sellelMainService.getNumberOfFollowers(playlistId).enqueue(new retrofit2.Callback<NumberOfFollowersResponse>() {
            @Override
            public void onResponse(Call<NumberOfFollowersResponse> call, Response<NumberOfFollowersResponse> response) {
                if (response.isSuccessful() && response.body() != null) {
                    callback.onSuccess(response.body().getNumberOfFollowers());
                } else {
                    try {
                        callback.onFailure(response.code(), ErrorRestModel.fromJson(response).getMessage());
                    } catch (Exception e) {
                        e.printStackTrace();
                        callback.onFailure(response.code(), "");
                    }
                }
            }

            @Override
            public void onFailure(Call<NumberOfFollowersResponse> call, Throwable t) {
                callback.onFailure(ResponseCode.ERROR_GENERIC, "");
            }
        });
    }

    /**
     * Accepts one artist id or several comma-separated ones and returns the raw ArtistsResponse;
     * an empty id string sends nothing and never calls back.
     */
    @Override
    public void getArtistInfo(String artistId, final ObjectCallback<ArtistsResponse> callback) {
        if (!TextUtils.isEmpty(artistId)) {
            String[] idArr = artistId.split(",");
            List<String> idList = Arrays.asList(idArr);
            ddexapiService.getArtists(idList).enqueue(new retrofit2.Callback<ArtistsResponse>() {
                @Override
                public void onResponse(Call<ArtistsResponse> call, Response<ArtistsResponse> response) {
                    if (response.isSuccessful() && response.body() != null) {
                        callback.onSuccess(response.body());
                    } else {
                        try {
                            callback.onFailure(response.code(), ErrorRestModel.fromJson(response).getMessage());
                        } catch (Exception e) {
                            e.printStackTrace();
                            callback.onFailure(response.code(), "");
                        }
                    }
                }

                @Override
                public void onFailure(Call<ArtistsResponse> call, Throwable t) {
                    callback.onFailure(ResponseCode.ERROR_GENERIC, "");
                }
            });
        }
    }

    /**
     * Pages through an artist's albums with string offset and length, forwarding only the results
     * list.
     */
    @Override
    public void getArtistsAlbums(String artistId, String offset,String length, final ObjectCallback<List<Album>> callback) {
        ddexapiService.getArtistsAlbums(artistId, offset,length).enqueue(new retrofit2.Callback<AlbumsResponse>() {
            @Override
            public void onResponse(Call<AlbumsResponse> call, Response<AlbumsResponse> response) {
                if (response.isSuccessful() && response.body() != null) {
                    callback.onSuccess(response.body().getResults());
                } else {
                    try {
                        callback.onFailure(response.code(), ErrorRestModel.fromJson(response).getMessage());
                    } catch (Exception e) {
                        e.printStackTrace();
                        callback.onFailure(response.code(), "");
                    }
                }
            }

            @Override
            public void onFailure(Call<AlbumsResponse> call, Throwable t) {
                callback.onFailure(ResponseCode.ERROR_GENERIC, "");
            }
        });
    }

    /**
     * Pages through an artist's tracks with string offset and length, forwarding only the results
     * list.
     */
    @Override
    public void getArtistsTracks(String artistId, String offset, String length,final ObjectCallback<List<Track>> callback) {
        ddexapiService.getArtistsTracks(artistId, offset, length).enqueue(new retrofit2.Callback<TracksResponse>() {
            @Override
            public void onResponse(Call<TracksResponse> call, Response<TracksResponse> response) {
                if(response.isSuccessful() && response.body() != null) {
                    callback.onSuccess(response.body().getResults());
                } else {
                    try {
                        callback.onFailure(response.code(), ErrorRestModel.fromJson(response).getMessage());
                    } catch (Exception e) {
                        e.printStackTrace();
                        callback.onFailure(response.code(), "");
                    }
                }
            }

            @Override
            public void onFailure(Call<TracksResponse> call, Throwable t) {
                callback.onFailure(ResponseCode.ERROR_GENERIC, "");
            }
        });
    }

    /**
     * Shared by the three public login methods; each passes nulls for the fields its account type
     * does not use, and getBodyLogin picks the fields by accountType.
     */
    private void login(String accountType, String snsId, String phoneNumber, String firebaseToken, String mptMsisdn, final Callback<UserResponse> callback) {
        sellelMainService.login(getBodyLogin(accountType, snsId, phoneNumber, firebaseToken,mptMsisdn)).enqueue(new retrofit2.Callback<UserResponse>() {
            @Override
            public void onResponse(Call<UserResponse> call, Response<UserResponse> response) {
                // As with sign-up, only an exact 200 with a body is success, and the UserResponse
                // is handed on unchanged for the caller to store.
                if (response.code() == 200 && response.body() != null) {
                    callback.onSuccess(response.body());
                } else {
                    try {
                        callback.onFailure(ErrorRestModel.fromJson(response).getCode());
                    } catch (Exception e) {
                        e.printStackTrace();
                        callback.onFailure(response.code());
                    }
                }
            }

            @Override
            public void onFailure(Call<UserResponse> call, Throwable t) {
                if (t instanceof ConnectException) {
                    callback.onFailure(ResponseCode.NO_INTERNET);
                } else {
                    callback.onFailure(ResponseCode.ERROR_GENERIC);
                }
            }
        });
    }

    /**
     * Convenience overload for the SNS and MSISDN sign-ups, which have no MPT number; it forwards
     * null for that argument.
     */
    private void signUp(String accountType, String displayName, String email, String snsLoginName, String msisdnLoginName,
                        String firebaseIdToken, Callback<UserResponse> callback) {
        signUp(accountType, displayName, email, snsLoginName, msisdnLoginName, firebaseIdToken, null, callback);
    }


    /**
     * Builds the sign-up body on top of the login body, then adds the IP, display name, optional
     * email and type-specific fields before posting.
     */
    private void signUp(String accountType, String displayName, String email, String snsLoginName, String msisdnLoginName,
                        String firebaseIdToken, String mptMsisdn, final Callback<UserResponse> callback) {
        // The MPT number is deliberately not passed here, so for MSISDN_MPT the login body first
        // holds a null loginName that the block below overwrites.
        Map<String, String> body = getBodyLogin(accountType, snsLoginName, msisdnLoginName, firebaseIdToken,null);
        // The IP is read from IPProvider at the moment of sign-up.
        body.put("ip", ipProvider.getIp());
        body.put("displayName", displayName);
        // An empty or null email is left out of the body entirely rather than sent blank.
        if (!TextUtils.isEmpty(email)) {
            body.put("email", email);
        }
        // Case-sensitive match, so only the exact MSISDN type adds mobilePhone; MSISDN_MPT does
        // not match here.
        if (accountType.equals(ACCOUNT_TYPE_MSISDN)) {
            body.put("mobilePhone", msisdnLoginName);
        }
        // For MPT sign-ups displayName is reset to empty and loginName becomes the MPT number;
        // HashMap.put replaces the values set earlier, and accountType is rewritten with the same
        // value.
        if(accountType.equalsIgnoreCase(ACCOUNT_TYPE_MSISDN_MPT)){
            body.put("displayName","");
            body.put("accountType",accountType);
            body.put("loginName",mptMsisdn);
        }
        // The same 200-only success rule and ConnectException-to-NO_INTERNET mapping apply as in
        // login.
        sellelMainService.signUp(body).enqueue(new retrofit2.Callback<UserResponse>() {
            @Override
            public void onResponse(Call<UserResponse> call, Response<UserResponse> response) {
                if (response.code() == 200 && response.body() != null) {
                    callback.onSuccess(response.body());
                } else {
                    try {
                        callback.onFailure(ErrorRestModel.fromJson(response).getCode());
                    } catch (Exception e) {
                        e.printStackTrace();
                        callback.onFailure(response.code());
                    }
                }
            }

            @Override
            public void onFailure(Call<UserResponse> call, Throwable t) {
                if (t instanceof ConnectException) {
                    callback.onFailure(ResponseCode.NO_INTERNET);
                } else {
                    callback.onFailure(ResponseCode.ERROR_GENERIC);
                }
            }
        });

    }

    /**
     * Each profile setter sends a one-entry map, so a call changes only that field; all of them
     * share updateProfile's result handling.
     */
    @Override
    public void updateName(String name, Callback<Void> callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("displayName", name);
        updateProfile(map, callback);
    }

    @Override
    public void updateEmail(String email, Callback<Void> callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("email", email);
        updateProfile(map, callback);
    }

    @Override
    public void updatePhone(String phone, Callback<Void> callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("mobilePhone", phone);
        updateProfile(map, callback);
    }

    /**
     * Anything other than MALE, including null, is sent as FEMALE.
     */
    @Override
    public void updateGender(User.Gender gender, Callback<Void> callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("gender", gender == User.Gender.MALE ? "MALE" : "FEMALE");
        updateProfile(map, callback);
    }

    /**
     * Formats the epoch-millisecond value as year-month-day using the device's default time zone,
     * so the same instant can give a different calendar day on devices in different zones.
     */
    @Override
    public void updateBirthday(long birthDate, Callback<Void> callback) {
        Map<String, Object> map = new HashMap<>();
        Date date = new Date(birthDate);
        map.put("birthDate", new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(date));
        updateProfile(map, callback);
    }

    /**
     * Shared sender for the profile setters; success requires exactly 200 with a body and reports
     * null, since there is nothing to return.
     */
    private void updateProfile(Map<String, Object> map, final Callback<Void> callback) {
        sellelMainService.updateProfile(map).enqueue(new retrofit2.Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.code() == 200 && response.body() != null) {
                    callback.onSuccess(null);
                } else {
                    try {
                        callback.onFailure(ErrorRestModel.fromJson(response).getCode());
                    } catch (Exception e) {
                        e.printStackTrace();
                        callback.onFailure(response.code());
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // A refused connection maps to NO_INTERNET; other transport errors map to
                // ERROR_GENERIC.
                if (t instanceof ConnectException) {
                    callback.onFailure(ResponseCode.NO_INTERNET);
                } else {
                    callback.onFailure(ResponseCode.ERROR_GENERIC);
                }
            }
        });
    }

    /**
     * Loads every followed item in one request by asking for the largest page size an int allows.
     */
    @Override
    public void getFollowItems(final Callback<List<FollowItem>> callback) {
        // Integer.MAX_VALUE is 2147483647, used as the page size so no second page is needed.
        sellelMainService.getFollowItems(Integer.MAX_VALUE).enqueue(new retrofit2.Callback<FollowItemsResponse>() {
            @Override
            public void onResponse(Call<FollowItemsResponse> call, Response<FollowItemsResponse> response) {
                // A 200 whose body lacks the list is treated as a failure, and then the error body
                // is parsed like any other.
                if (response.code() == 200 && response.body() != null && response.body().followItemList != null) {
                    callback.onSuccess(response.body().followItemList);
                } else {
                    try {
                        callback.onFailure(ErrorRestModel.fromJson(response).getCode());
                    } catch (Exception e) {
                        e.printStackTrace();
                        callback.onFailure(response.code());
                    }
                }
            }

            @Override
            public void onFailure(Call<FollowItemsResponse> call, Throwable t) {
                if (t instanceof ConnectException) {
                    callback.onFailure(ResponseCode.NO_INTERNET);
                } else {
                    callback.onFailure(ResponseCode.ERROR_GENERIC);
                }
            }
        });
    }

    /**
     * Uploads an image file as a multipart part and returns the new profile image URL; it needs a
     * signed-in user for the token.
     */
    @Override
    public void uploadImage(String filePath, final Callback<String> callback) {
        User user = UserManager.getInstance().getUser();

        File file = new File(filePath);
        // The file is streamed from disk when the request is written, so a missing file only fails
        // then, and is reported through onFailure.
        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        // The form field is named file and keeps the file's own name, e.g. /a/b/me.jpg is sent as
        // me.jpg.
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), requestBody);

        // getSellelMainService() builds a new proxy for this single upload instead of using the
        // field; its client still adds the access_token header.
        getSellelMainService().uploadAvatar(user.authorizationToken, part).enqueue(new retrofit2.Callback<PictureResponse>() {
            @Override
            public void onResponse(Call<PictureResponse> call, Response<PictureResponse> response) {
                if (response.code() == 200 && response.body() != null) {
                    callback.onSuccess(response.body().getProfileImageUrl());
                } else {
                    try {
                        callback.onFailure(ErrorRestModel.fromJson(response).getCode());
                    } catch (Exception e) {
                        e.printStackTrace();
                        callback.onFailure(response.code());
                    }
                }
            }

            @Override
            public void onFailure(Call<PictureResponse> call, Throwable t) {
                if (t instanceof ConnectException) {
                    callback.onFailure(ResponseCode.NO_INTERNET);
                } else {
                    callback.onFailure(ResponseCode.ERROR_GENERIC);
                }
            }
        });
    }

    /**
     * Creates a playlist owned by the current member; with no signed-in user it returns at once
     * and the callback is never called.
     */
    @Override
    public void createPlaylist(String playlistName, boolean isPublic, final ObjectCallback<CreatePlaylistResponse> callback) {
        if (UserManager.getInstance().getUser() == null) {
            return;
        }
        sellelMainService.createPlaylist(UserManager.getInstance().getUser().memberId, playlistName, isPublic).enqueue(new retrofit2.Callback<CreatePlaylistResponse>() {
            @Override
            public void onResponse(Call<CreatePlaylistResponse> call, Response<CreatePlaylistResponse> response) {
                if (response.isSuccessful() && response.body() != null) {
                    callback.onSuccess(response.body());
                } else {
                    try {
                        callback.onFailure(response.code(), ErrorRestModel.fromJson(response).getMessage());
                    } catch (Exception e) {
                        e.printStackTrace();
                        callback.onFailure(response.code(), "");
                    }
                }
            }

            @Override
            public void onFailure(Call<CreatePlaylistResponse> call, Throwable t) {
                if (t instanceof ConnectException) {
                    callback.onFailure(ResponseCode.NO_INTERNET, "");
                } else {
                    callback.onFailure(ResponseCode.ERROR_GENERIC, "");
                }
            }
        });
    }

    /**
     * Deletes a playlist; only status 200 counts as success.
     */
    @Override
    public void removePlaylist(String playlistId, final ObjectCallback<Boolean> callback) {
        sellelMainService.removePlaylist(playlistId).enqueue(new retrofit2.Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.code() == 200) {
                    callback.onSuccess(true);
                } else {
                    try {
                        callback.onFailure(response.code(), ErrorRestModel.fromJson(response).getMessage());
                    } catch (Exception e) {
                        e.printStackTrace();
                        callback.onFailure(response.code(), "");
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                if (t instanceof ConnectException) {
                    callback.onFailure(ResponseCode.NO_INTERNET, "");
                } else {
                    callback.onFailure(ResponseCode.ERROR_GENERIC, "");
                }
            }
        });
    }

    /**
     * Loads the member's own playlists; with no signed-in user it returns without calling back.
     */
    @Override
    public void getMemberPlaylists(String length, final ObjectCallback<List<PlayList>> callback) {
        if (UserManager.getInstance().getUser() == null) {
            return;
        }
        // String concatenation turns the member id into text, so a null id would be sent as the
        // word null.
        sellelMainService.getMemberPlaylists("" + UserManager.getInstance().getUser().memberId, length).enqueue(new retrofit2.Callback<PlayLists>() {
            @Override
            public void onResponse(Call<PlayLists> call, Response<PlayLists> response) {
                if (response.isSuccessful() && response.body() != null) {
                    callback.onSuccess(response.body().getPlaylists());
                } else {
                    try {
                        callback.onFailure(response.code(), ErrorRestModel.fromJson(response).getMessage());
                    } catch (Exception e) {
                        e.printStackTrace();
                        callback.onFailure(response.code(), "");
                    }
                }

            }

            @Override
            public void onFailure(Call<PlayLists> call, Throwable t) {
                if (t instanceof ConnectException) {
                    callback.onFailure(ResponseCode.NO_INTERNET, "");
                } else {
                    callback.onFailure(ResponseCode.ERROR_GENERIC, "");
                }
            }
        });
    }

    /**
     * Sends an UpdatePlaylist with only the privacy flag set and the name and items left null;
     * only status 200 counts as success.
     */
    @Override
    public void updatePlaylistPrivacy(String playlistId, boolean isPublic, final ObjectCallback<Boolean> callback) {
        if (UserManager.getInstance().getUser() == null) {
            return;
        }
        sellelMainService.updatePlaylist(new UpdatePlaylist(playlistId, isPublic, null, null)).enqueue(new retrofit2.Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.code() == 200) {
                    callback.onSuccess(true);
                } else {
                    try {
                        callback.onFailure(response.code(), ErrorRestModel.fromJson(response).getMessage());
                    } catch (Exception e) {
                        e.printStackTrace();
                        callback.onFailure(response.code(), "");
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                if (t instanceof ConnectException) {
                    callback.onFailure(ResponseCode.NO_INTERNET, "");
                } else {
                    callback.onFailure(ResponseCode.ERROR_GENERIC, "");
                }
            }
        });
    }

    /**
     * Uses the same update endpoint as updatePlaylistPrivacy but sets only the new name.
     */
    @Override
    public void renamePlaylist(String playlistId, String name, final ObjectCallback<Boolean> callback) {
        if (UserManager.getInstance().getUser() == null) {
            return;
        }
        sellelMainService.updatePlaylist(new UpdatePlaylist(playlistId, null, name, null)).enqueue(new retrofit2.Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.code() == 200) {
                    callback.onSuccess(true);
                } else {
                    try {
                        callback.onFailure(response.code(), ErrorRestModel.fromJson(response).getMessage());
                    } catch (Exception e) {
                        e.printStackTrace();
                        callback.onFailure(response.code(), "");
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                if (t instanceof ConnectException) {
                    callback.onFailure(ResponseCode.NO_INTERNET, "");
                } else {
                    callback.onFailure(ResponseCode.ERROR_GENERIC, "");
                }
            }
        });
    }

    /**
     * Uses the same update endpoint but sets only the item string, passed through as given.
     */
    @Override
    public void updatePlaylistItems(String playlistId, String newItems, final ObjectCallback<Boolean> callback) {
        if (UserManager.getInstance().getUser() == null) {
            return;
        }
        sellelMainService.updatePlaylist(new UpdatePlaylist(playlistId, null, null, newItems)).enqueue(new retrofit2.Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.code() == 200) {
                    callback.onSuccess(true);
                } else {
                    try {
                        callback.onFailure(response.code(), ErrorRestModel.fromJson(response).getMessage());
                    } catch (Exception e) {
                        e.printStackTrace();
                        callback.onFailure(response.code(), "");
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                if (t instanceof ConnectException) {
                    callback.onFailure(ResponseCode.NO_INTERNET, "");
                } else {
                    callback.onFailure(ResponseCode.ERROR_GENERIC, "");
                }
            }
        });
    }

    /**
     * Turns off auto-renewal of the member's current plan; it needs a signed-in user, since
     * memberId and planId are read from it.
     */
    @Override
    public void unsubscribe(final Callback<Boolean> callback) {
        User user = UserManager.getInstance().getUser();
        Map<String, String> body = new HashMap<>();
        body.put("memberId", user.memberId);
        body.put("planId", user.planId);
        // autoRenew N and the channel literal are fixed values; this channel text differs from the
        // ANDROID_CLIENT value used elsewhere.
        body.put("autoRenew", "N");
        body.put("channel", "AndroidChannel");
        getSellelMainService().unsubscribe(user.authorizationToken, "application/json", body).enqueue(new retrofit2.Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // Only status 200 is success, and failures report the HTTP status without reading
                // the error body.
                if (response.code() == 200) {
                    callback.onSuccess(true);
                } else {
                    try {
                        callback.onFailure(response.code());
                    } catch (Exception e) {
                        e.printStackTrace();
                        callback.onFailure(response.code());
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                callback.onFailure(ResponseCode.ERROR_GENERIC);
            }
        });
    }

    /**
     * Two steps: fetches the track's audio URL, then queues it with the system DownloadManager and
     * returns the download id the caller can later pass to cancelDownload.
     */
    @Override
    public void downloadTrack(String trackId, String bitrate, String title, final ObjectCallback<Long> callback) {
        getTrackAudioURL(trackId, bitrate, new ObjectCallback<String>() {
            @Override
            public void onSuccess(String url) {
                // An empty or null URL is reported as 404 with no message, even though the URL
                // request itself succeeded.
                if (!TextUtils.isEmpty(url)) {
                    DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
                    // Downloads may use mobile data or Wi-Fi but not roaming; the file goes to the
                    // app's external files directory, named after the track id with no extension.
                    request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_MOBILE | DownloadManager.Request.NETWORK_WIFI)
                            .setAllowedOverRoaming(false)
                            .setTitle(title)
                            .setDestinationInExternalFilesDir(App.getInstance().getApplicationContext(), null, trackId);

                    // enqueue returns at once with the id of the queued download; completion is
                    // not tracked here.
                    long id = downloadManager.enqueue(request);
                    callback.onSuccess(id);
                } else {
                    callback.onFailure(404, "");
                }
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                // A failed URL lookup passes its code and message through unchanged.
                callback.onFailure(errorCode, msg);
            }
        });
    }

    /**
     * Removes a queued or finished download by its DownloadManager id; a null id throws
     * NullPointerException when unboxed.
     */
    @Override
    public void cancelDownload(Long id) {
        downloadManager.remove(id);
    }

    /**
     * Reports one full-track stream for the member; callback may be null, so every path checks it
     * before calling back.
     */
    @Override
    public void deductStreamingFullTrackCount(String memberId, String id, final ObjectCallback<Boolean> callback) {
        sellelMainService.deductStreamingFullTrackCount(new DeductStreamingCount(memberId, id)).enqueue(new retrofit2.Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (callback != null) {
                    // Any 2xx counts as success and the body is not read.
                    if (response.isSuccessful()) {
                        callback.onSuccess(true);
                    } else {
                        try {
                            callback.onFailure(response.code(), ErrorRestModel.fromJson(response).getMessage());
                        } catch (Exception e) {
                            e.printStackTrace();
                            callback.onFailure(response.code(), "");
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                if (callback != null) {
                    if (t instanceof ConnectException) {
                        callback.onFailure(ResponseCode.NO_INTERNET, "");
                    } else {
                        callback.onFailure(ResponseCode.ERROR_GENERIC, "");
                    }
                }
            }
        });
    }

    /**
     * Uploads a log file the same way as uploadImage, but to the log endpoint; needs a signed-in
     * user, while the callback may be null.
     */
    @Override
    public void sendLogs(String filePath, final Callback<Boolean> callback) {
        File file = new File(filePath);
        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), requestBody);

        sellelMainService.uploadLogs(UserManager.getInstance().getUser().authorizationToken, part)
                .enqueue(new retrofit2.Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        if (callback != null) {
                            // Success requires exactly 200 and a body; the body content is not
                            // read.
                            if (response.code() == 200 && response.body() != null) {
                                callback.onSuccess(true);
                            } else {
                                try {
                                    callback.onFailure(ErrorRestModel.fromJson(response).getCode());
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    callback.onFailure(response.code());
                                }
                            }
                        }

                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        if (callback != null) {
                            if (t instanceof ConnectException) {
                                callback.onFailure(ResponseCode.NO_INTERNET);
                            } else {
                                callback.onFailure(ResponseCode.ERROR_GENERIC);
                            }
                        }
                    }
                });
    }

    /**
     * Redeems a voucher for a phone number; the body holds three entries: the number, the fixed
     * channel and the code.
     */
    @Override
    public void sendRedeemCode(String code, String msisdn, final ObjectCallback<VoucherResponse> callback) {
        Map<String, String> body = new HashMap<>();
        body.put(MSISDN, msisdn);
        body.put(CHANNEL, CHANNEL_ANDROID);
        body.put(VOUCHER_CODE, code);

        sellelMainService.sendCoupon(body).enqueue(new retrofit2.Callback<VoucherResponse>() {
            @Override
            public void onResponse(Call<VoucherResponse> call, Response<VoucherResponse> response) {
                if (response.isSuccessful() && response.body() != null) {
                    callback.onSuccess(response.body());
                } else {
                    try {
                        callback.onFailure(response.code(), ErrorRestModel.fromJson(response).getMessage());
                    } catch (Exception e) {
                        e.printStackTrace();
                        callback.onFailure(response.code(), "");
                    }
                }

            }

            @Override
            public void onFailure(Call<VoucherResponse> call, Throwable t) {
                // Transport failures of any kind, connection loss included, are reported as
                // ERROR_GENERIC.
                callback.onFailure(ResponseCode.ERROR_GENERIC, "");
            }
        });
    }

    /**
     * Fetches the payment options for a number and channel; a null callback is tolerated and the
     * result is then discarded.
     */
    @Override
    public void getPaymentTypes(String msisdn, String channel, final Callback<PaymentTypes> callback) {
        sellelMainService.getPaymentTypes(msisdn, channel).enqueue(new retrofit2.Callback<PaymentTypes>() {
            @Override
            public void onResponse(Call<PaymentTypes> call, Response<PaymentTypes> response) {
                if (callback != null) {
                    if (response.code() == 200 && response.body() != null) {
                        callback.onSuccess(response.body());
                    } else {
                        try {
                            callback.onFailure(ErrorRestModel.fromJson(response).getCode());
                        } catch (Exception e) {
                            e.printStackTrace();
                            callback.onFailure(response.code());
                        }
                    }
                }

            }

            @Override
            public void onFailure(Call<PaymentTypes> call, Throwable t) {
                if (callback != null) {
                    if (t instanceof ConnectException) {
                        callback.onFailure(ResponseCode.NO_INTERNET);
                    } else {
                        callback.onFailure(ResponseCode.ERROR_GENERIC);
                    }
                }
            }
        });
    }

    /**
     * Posts the payment choice and amount with an explicit access token and returns the URL object
     * the caller is redirected to; a null callback is tolerated.
     */
    @Override
    public void getRedirectUrl(String accessToken, String msisdn, String channel, String paymentChannel, String paymentCode, Integer price, final Callback<PaymentRedirectionUrl> callback) {
        sellelMainService.getRedirectUrl(accessToken, new PaymentRedirectBody(msisdn, channel, paymentChannel, paymentCode, price)).enqueue(new retrofit2.Callback<PaymentRedirectionUrl>() {
            @Override
            public void onResponse(Call<PaymentRedirectionUrl> call, Response<PaymentRedirectionUrl> response) {
                if (callback != null) {

                    if (response.code() == 200 && response.body() != null) {
                        callback.onSuccess(response.body());
                    } else {
                        try {
                            callback.onFailure(ErrorRestModel.fromJson(response).getCode());
                        } catch (Exception e) {
                            e.printStackTrace();
                            callback.onFailure(response.code());
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<PaymentRedirectionUrl> call, Throwable t) {
                if (callback != null) {
                    if (t instanceof ConnectException) {
                        callback.onFailure(ResponseCode.NO_INTERNET);
                    } else {
                        callback.onFailure(ResponseCode.ERROR_GENERIC);
                    }
                }

            }
        });
    }

    /**
     * Requests per-album track view counts by sending type ALBUM and the raw comma-separated ids
     * as form fields; the ids are not split here.
     */
    @Override
    public void getAlbumsTrackViewCount(String ids, final ObjectCallback<AlbumsTrackViewCountResponse> callback) {
        Map<String,String> fields = new HashMap<>();
        fields.put("type","ALBUM");
        fields.put("ids", ids);

        // The field map is built first, but with empty ids no request is sent and the callback is
        // never called.
        if (!TextUtils.isEmpty(ids)) {
            sellelMainService.getAlbumTrackViewCount(fields)
                    .enqueue(new retrofit2.Callback<AlbumsTrackViewCountResponse>() {
                        @Override
                        public void onResponse(Call<AlbumsTrackViewCountResponse> call, Response<AlbumsTrackViewCountResponse> response) {
                            if (response.isSuccessful() && response.body() != null) {
                                callback.onSuccess(response.body());
                            } else {
                                try {
                                    callback.onFailure(response.code(), ErrorRestModel.fromJson(response).getMessage());
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    callback.onFailure(response.code(), "");
                                }
                            }
                        }

                        @Override
                        public void onFailure(Call<AlbumsTrackViewCountResponse> call, Throwable t) {
                            callback.onFailure(ResponseCode.ERROR_GENERIC, t.getMessage());
                        }
                    });
        }
    }

    /**
     * Checks a phone number and returns the whole CheckMsisdn body; a null callback is tolerated.
     */
    @Override
    public void isMTP(String msisdn, ObjectCallback<CheckMsisdn> callback) {
        sellelMainService.isMTP(msisdn).enqueue(new retrofit2.Callback<CheckMsisdn>() {
            @Override
            public void onResponse(Call<CheckMsisdn> call, Response<CheckMsisdn> response) {
                if(callback != null){
                    if(response.isSuccessful() && response.body()!=null){
                        callback.onSuccess(response.body());
                    }else{
                        try {
                            callback.onFailure(response.code(), ErrorRestModel.fromJson(response).getMessage());
                        } catch (Exception e) {
                            e.printStackTrace();
                            callback.onFailure(response.code(), "");
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<CheckMsisdn> call, Throwable t) {
                if(callback != null){
                    if(t instanceof ConnectException){
                        callback.onFailure(ResponseCode.NO_INTERNET,"");
                    }else{
                        callback.onFailure(ResponseCode.ERROR_GENERIC,"");
                    }
                }
            }
        });
    }

    /**
     * Uses the same CheckMsisdn response type as isMTP but reads only its free-trial flag, passing
     * the fixed value MPT as the second argument.
     */
    @Override
    public void isSubFreeTrial(String msisdn, ObjectCallback<Boolean> callback) {
        sellelMainService.isSubFreeTrial(msisdn,"MPT").enqueue(new retrofit2.Callback<CheckMsisdn>() {
            @Override
            public void onResponse(Call<CheckMsisdn> call, Response<CheckMsisdn> response) {
                if(callback!=null){
                    if(response.isSuccessful()&& response.body() != null){
                        callback.onSuccess(response.body().isSubFreeTrial());
                    }else{
                        try {
                            callback.onFailure(response.code(), ErrorRestModel.fromJson(response).getMessage());
                        } catch (Exception e) {
                            e.printStackTrace();
                            callback.onFailure(response.code(), "");
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<CheckMsisdn> call, Throwable t) {
                if(callback != null){
                    if(t instanceof ConnectException){
                        callback.onFailure(ResponseCode.NO_INTERNET,"");
                    }else{
                        callback.onFailure(ResponseCode.ERROR_GENERIC,"");
                    }
                }
            }
        });
    }

    /**
     * Starts an OTP subscription for a number and plan and returns the transaction id that
     * reGenerateOTP and verifyOTP take afterwards.
     */
    @Override
    public void generateOTP(String msisdn, String planId, ObjectCallback<String> callback) {
        sellelMainService.generateOTP(new SubscribeMsisdnBody(msisdn,planId))
                .enqueue(new retrofit2.Callback<SubscribeResponse>() {
                    @Override
                    public void onResponse(Call<SubscribeResponse> call, Response<SubscribeResponse> response) {
                        if(callback != null){
                            if(response.isSuccessful() && response.body() != null){
                                // The body carries its own error code: 0 means the OTP was issued,
                                // even though HTTP already reported 2xx.
                                if(response.body().getErrorCode() == 0) {
                                    callback.onSuccess(response.body().getTransId());
                                }else{
                                    // A non-zero body code and its description go to onFailure in
                                    // place of an HTTP status, so callers can receive either kind
                                    // of number.
                                    callback.onFailure(response.body().getErrorCode(), response.body().getErrorDesc());
                                }
                            }else{
                                try {
                                    callback.onFailure(response.code(), ErrorRestModel.fromJson(response).getMessage());
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    callback.onFailure(response.code(),"");
                                }

                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<SubscribeResponse> call, Throwable t) {
                        if(callback != null){
                            if(t instanceof ConnectException) {
                                callback.onFailure(ResponseCode.NO_INTERNET,"");
                            }else{
                                callback.onFailure(ResponseCode.ERROR_GENERIC,"");
                            }
                        }
                    }
                });
    }

    /**
     * Asks for a new OTP within an existing transaction; the result is handled exactly as in
     * generateOTP.
     */
    @Override
    public void reGenerateOTP(String msisdn, String planId, String transactionId, ObjectCallback<String> callback) {
        sellelMainService.reGenerateOTP(new SubscribeMsisdnBody(msisdn,planId,transactionId)).enqueue(new retrofit2.Callback<SubscribeResponse>() {
            @Override
            public void onResponse(Call<SubscribeResponse> call, Response<SubscribeResponse> response) {
                if(callback != null){
                    if(response.isSuccessful() && response.body() != null){
                        if(response.body().getErrorCode() == 0) {
                            callback.onSuccess(response.body().getTransId());
                        }else{
                            callback.onFailure(response.body().getErrorCode(), response.body().getErrorDesc());
                        }
                    }else{
                        try {
                            callback.onFailure(response.code(), ErrorRestModel.fromJson(response).getMessage());
                        } catch (Exception e) {
                            e.printStackTrace();
                            callback.onFailure(response.code(),"");
                        }

                    }
                }
            }

            @Override
            public void onFailure(Call<SubscribeResponse> call, Throwable t) {
                if(callback != null){
                    if(t instanceof ConnectException) {
                        callback.onFailure(ResponseCode.NO_INTERNET,"");
                    }else{
                        callback.onFailure(ResponseCode.ERROR_GENERIC,"");
                    }
                }
            }
        });
    }

    /**
     * Checks an OTP for a transaction: body code 0 gives true, 504 gives false so the caller can
     * ask again, and any other body code is ERROR_GENERIC.
     */
    @Override
    public void verifyOTP(String msisdn, String planId, String transactionId, String otp, ObjectCallback<Boolean> callback) {
        sellelMainService.verify(new SubscribeMsisdnBody(msisdn,planId,transactionId,otp)).enqueue(new retrofit2.Callback<SubscribeResponse>() {
            @Override
            public void onResponse(Call<SubscribeResponse> call, Response<SubscribeResponse> response) {
                if(callback != null){
                    if(response.isSuccessful() && response.body() != null){
                        if(response.body().getErrorCode() == 0) {
                            callback.onSuccess(true);
                        }else if(response.body().getErrorCode() == 504) {                // OTP Fail
                            callback.onSuccess(false);
                        }else{
                            // Body codes other than 0 and 504 lose their value and description
                            // here, unlike in generateOTP.
                            callback.onFailure(ResponseCode.ERROR_GENERIC,"");
                        }
                    }else{
                        try {
                            callback.onFailure(response.code(), ErrorRestModel.fromJson(response).getMessage());
                        } catch (Exception e) {
                            e.printStackTrace();
                            callback.onFailure(response.code(),"");
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<SubscribeResponse> call, Throwable t) {
                if(callback != null){
                    if(t instanceof ConnectException) {
                        callback.onFailure(ResponseCode.NO_INTERNET,"");
                    }else{
                        callback.onFailure(ResponseCode.ERROR_GENERIC,"");
                    }
                }
            }
        });
    }

    /**
     * Overload that ends a phone-number subscription; body code 0 is success, and any other body
     * code is reported with the body's description.
     */
    @Override
    public void unsubscribe(String msisdn, ObjectCallback<Boolean> callback) {
        sellelMainService.unsubscribe(new UnsubscribeBody(msisdn)).enqueue(new retrofit2.Callback<SubscribeResponse>() {
            @Override
            public void onResponse(Call<SubscribeResponse> call, Response<SubscribeResponse> response) {
                if(callback!=null){
                    if(response.isSuccessful()&& response.body() != null){
                        if(response.body().getErrorCode() == 0) {
                            callback.onSuccess(true);
                        }else{
                            callback.onFailure(response.body().getErrorCode(), response.body().getErrorDesc());
                        }
                    }else{
                        try {
                            callback.onFailure(response.code(), ErrorRestModel.fromJson(response).getMessage());
                        } catch (Exception e) {
                            e.printStackTrace();
                            callback.onFailure(response.code(),"");
                        }

                    }
                }
            }

            @Override
            public void onFailure(Call<SubscribeResponse> call, Throwable t) {
                if(callback != null){
                    if(t instanceof ConnectException) {
                        callback.onFailure(ResponseCode.NO_INTERNET,"");
                    }else{
                        callback.onFailure(ResponseCode.ERROR_GENERIC,"");
                    }
                }
            }
        });
    }

    /**
     * Sends every plan field in one UpgradeSubscriptionPlan body; boxed arguments may be null and
     * go into that body as given.
     */
    @Override
    public void upgradeSubscriptionPlan(Integer oldPlanId, String memberId, String msisdn, String currency, Integer subscriptionDays,
                                        Float priceAmt, String priceCode, Integer periodAmt, ObjectCallback<Boolean> callback) {
        sellelMainService.upgradeSubscriptionPlan(new UpgradeSubscriptionPlan(oldPlanId, memberId, msisdn, currency,
                subscriptionDays, priceAmt, priceCode,periodAmt)).enqueue(new retrofit2.Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if(callback!=null){
                    // Success needs a 2xx with a body, but the body itself is not read.
                    if(response.isSuccessful() && response.body()!= null) {
                        callback.onSuccess(true);
                    }else{
                        try {
                            callback.onFailure(response.code(), ErrorRestModel.fromJson(response).getMessage());
                        } catch (Exception e) {
                            e.printStackTrace();
                            callback.onFailure(response.code(),"");
                        }

                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                if(callback != null){
                    if(t instanceof ConnectException) {
                        callback.onFailure(ResponseCode.NO_INTERNET,"");
                    }else{
                        callback.onFailure(ResponseCode.ERROR_GENERIC,"");
                    }
                }
            }
        });
    }

    /**
     * Looks up an account by email and phone and converts the response to a User before handing it
     * on.
     */
    @Override
    public void getAccountSummary(String email, String phoneNumber, ObjectCallback<User> callback) {
        sellelMainService.getAccountSummary(email,phoneNumber).enqueue(new retrofit2.Callback<AccountSummaryResponse>() {
            @Override
            public void onResponse(Call<AccountSummaryResponse> call, Response<AccountSummaryResponse> response) {
                if(callback!=null){
                    if(response.isSuccessful() && response.body()!=null){
                        callback.onSuccess(response.body().toUser());
                    }else{
                        try {
                            callback.onFailure(response.code(), ErrorRestModel.fromJson(response).getMessage());
                        } catch (Exception e) {
                            e.printStackTrace();
                            callback.onFailure(response.code(),"");
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<AccountSummaryResponse> call, Throwable t) {
                if(callback != null){
                    if(t instanceof ConnectException){
                        callback.onFailure(ResponseCode.NO_INTERNET,"");
                    }else{
                        callback.onFailure(ResponseCode.ERROR_GENERIC,"");
                    }
                }
            }
        });
    }

    /**
     * Asks a header endpoint for the phone number; the request goes to a full URL, not to a path
     * under the main service's base URL.
     */
    @Override
    public void getXmsisdn(ObjectCallback<GetMsisidn> callback) {
        // The base comes from the sellel.server.url system property or a built-in default, with
        // the fixed path appended, so setting that property also moves this endpoint.
        sellelMainService.getXmssidn(System.getProperty("sellel.server.url", "http://header.music-service.example") + "/api_sso/resources/headers").enqueue(new retrofit2.Callback<GetMsisidn>() {
            @Override
            public void onResponse(Call<GetMsisidn> call, Response<GetMsisidn> response) {
                if(response.isSuccessful() && response.body() != null){
                    callback.onSuccess(response.body());
                }else{
                    try {
                        callback.onFailure(response.code(), ErrorRestModel.fromJson(response).getMessage());
                    } catch (Exception e) {
                        e.printStackTrace();
                        callback.onFailure(response.code(),"");
                    }
                }
            }

            @Override
            public void onFailure(Call<GetMsisidn> call, Throwable t) {
                if(callback != null){
                    if(t instanceof ConnectException){
                        callback.onFailure(ResponseCode.NO_INTERNET,"");
                    }else{
                        callback.onFailure(ResponseCode.ERROR_GENERIC,"");
                    }
                }
            }
        });
    }

    /**
     * Builds the map shared by login and sign-up: service code and account type, then the fields
     * that type needs, then channel and device details taken from android.os.Build.
     */
    private Map<String, String> getBodyLogin(String accountType, String snsLoginName, String msisdnLoginName,
                                             String firebaseIdToken, String mptLoginName) {
        Map<String, String> bodyLogin = new HashMap<>();
        bodyLogin.put("serviceCode", "SELLEL");
        bodyLogin.put("accountType", accountType);
        // SNS sends the fixed snsType and the social id as loginName; the phone and token
        // arguments are ignored.
        if (accountType.equals(ACCOUNT_TYPE_SNS)) {
            bodyLogin.put("snsType", SNS_TYPE_FACEBOOK);
            bodyLogin.put("loginName", snsLoginName);
        }
        // MSISDN sends an empty pin, the Firebase ID token and the phone number as loginName; a
        // null token is stored as null.
        if (accountType.equals(ACCOUNT_TYPE_MSISDN)) {
            bodyLogin.put("pin","");
            bodyLogin.put("firebaseIdToken", firebaseIdToken);
            bodyLogin.put("loginName", msisdnLoginName);
        }
        // MSISDN_MPT sets only loginName, which signUp later overwrites because it passes null for
        // this argument.
        if (accountType.equalsIgnoreCase(ACCOUNT_TYPE_MSISDN_MPT)){
            bodyLogin.put("loginName",mptLoginName);
        }

        // The device fields below are added for every account type, so the server always sees the
        // handset brand, model and OS release.
        bodyLogin.put("channel", ANDROID_CLIENT);
        bodyLogin.put("handsetBrand", Build.MANUFACTURER);
        bodyLogin.put("handsetModel", Build.MODEL);
        bodyLogin.put("osName", "Android");
        bodyLogin.put("osVersion", Build.VERSION.RELEASE);
        // The app version is a fixed literal, not read from the installed package.
        bodyLogin.put("appVersion", "1.4");
        // The device id is sent with a uuid: prefix, so an id abc is sent as uuid:abc.
        bodyLogin.put("deviceIdentifier", "uuid:" + App.sDeviceId);

        return bodyLogin;
    }

    /**
     * Builds the three service proxies once; called only from the constructor.
     */
    private void initialize() {
        ddexapiService = getDdexapiService();
        jsonService = getJsonService();
        sellelMainService = getSellelMainService();
    }

    private DDEXAPIService getDdexapiService() {
        // All three builders read the same sellel.server.url property, so when it is set every
        // service shares one base URL and only the defaults differ.
        return new Retrofit.Builder()
                .baseUrl(System.getProperty("sellel.server.url", "https://ddexapi.music-service.example"))
                .addConverterFactory(GsonConverterFactory.create())
                .client(new OkHttpClient.Builder()
                        .addInterceptor(interceptor)
                        .addInterceptor(new Interceptor() {
                            @Override
                            public okhttp3.Response intercept(Chain chain) throws IOException {
                                // Runs for every DDEX request after the logging interceptor, so
                                // that interceptor sees the request before the Authorization
                                // header is added.
                                Request original = chain.request();

                                String authorization_token = "";
                                // The token is read per request, so a login or logout takes effect
                                // on the next call without rebuilding the client.
                                if (UserManager.getInstance().getUser() != null) {
                                    authorization_token = UserManager.getInstance().getUser().DDEXAPIToken;
                                }

                                Request.Builder requestBuilder = original.newBuilder();
                                // With no user, a null token or an empty token the request goes
                                // out unchanged; header() otherwise replaces any Authorization
                                // header already set.
                                if (authorization_token != null && !authorization_token.isEmpty()) {
                                    requestBuilder.header("Authorization", BEARER_TOKEN + authorization_token);
                                }

                                // Rebuilding with the original method and body leaves everything
                                // but the header as it was.
                                Request request = requestBuilder.method(original.method(), original.body()).build();

                                return chain.proceed(request);
                            }
                        })
                        .build())
                .build()
                .create(DDEXAPIService.class);
    }

    private JSONService getJsonService() {
        // Its Gson converter keeps nulls when serializing, so null fields of request objects are
        // written as JSON null; the other two services use Gson's default, which omits them.
        return new Retrofit.Builder()
                .baseUrl(System.getProperty("sellel.server.url", "https://cdn.music-service.example"))
                .addConverterFactory(GsonConverterFactory.create(new GsonBuilder()
                        .serializeNulls()
                        .create()))
                .client(new OkHttpClient.Builder()
                        .addInterceptor(interceptor)
                        .build())
                .build().
                        create(JSONService.class);
    }

    private SellelMainService getSellelMainService() {
        // Client for account, playlist, follow and payment calls; its interceptor adds the
        // member's authorization token as an access_token header.
        return new Retrofit.Builder()
                .baseUrl(System.getProperty("sellel.server.url", "https://api.music-service.example"))
                .addConverterFactory(GsonConverterFactory.create())
                .client(new OkHttpClient.Builder()
                        .addInterceptor(interceptor)
                        .addInterceptor(new Interceptor() {
                            @Override
                            public okhttp3.Response intercept(Chain chain) throws IOException {
                                Request original = chain.request();

                                User user = UserManager.getInstance().getUser();
                                // A missing user gives an empty token, which skips the header
                                // below instead of failing.
                                String authorization_token = user != null ? user.authorizationToken : "";

                                Request.Builder requestBuilder = original.newBuilder();
                                // header() replaces any access_token already on the request, so
                                // methods that also pass a token get the stored user's value
                                // whenever one exists.
                                if (authorization_token != null && !authorization_token.isEmpty()) {
                                    requestBuilder.header("access_token", authorization_token);
                                }

                                Request request = requestBuilder.method(original.method(), original.body()).build();

                                return chain.proceed(request);
                            }
                        })
                        .build())
                .build()
                .create(SellelMainService.class);
    }


}
