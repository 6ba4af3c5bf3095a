/*
 * Retrofit interface for the catalogue endpoints under /ddexapi: tracks, artists, albums, their
 * searches, audio URLs and lyrics. Each method only describes a request and returns a Call, which
 * must be executed or enqueued before anything is sent. A List<String> id parameter expands to one
 * query pair per element, so ids ["a","b"] become ?id=a&id=b. The leading slash on each fixed path
 * starts it at the host root of the base URL.
 */
package mm.com.sellel.a.repository.network.service;

import java.util.List;

import mm.com.sellel.a.model.AlbumList;
import mm.com.sellel.a.model.ArtistList;
import mm.com.sellel.a.model.TrackList;
import mm.com.sellel.a.model.retrofit.AlbumsResponse;
import mm.com.sellel.a.model.retrofit.ArtistsResponse;
import mm.com.sellel.a.model.retrofit.TrackAudioResponse;
import mm.com.sellel.a.model.retrofit.TracksResponse;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface DDEXAPIService {
    /* Track */

    @GET("/ddexapi/tracks")
    Call<TrackList> getTracks(@Header("Authorization") String token, @Header("region") String region, @Query("id") List<String> ids);

    /**
     * Same path as the overload above, but without Authorization or region headers, and the result
     * maps to TracksResponse instead of TrackList.
     */
    @GET("/ddexapi/tracks")
    Call<TracksResponse> getTracks(@Query("id") List<String> ids);

    /**
     * The search methods page with int length and offset. Here region goes in the query string,
     * while searchArtists sends it as a header.
     */
    @GET("/ddexapi/search/tracks")
    Call<TrackList> searchTracks(@Header("Authorization") String token, @Query("region") String region, @Query("region") String region1, @Query("keyword") String keyword, @Query("length") int length, @Query("offset") int offset);

    @GET("/ddexapi/tracks/audio")
    Call<TrackAudioResponse> getTrackAudioURL(@Query("id") String id, @Query("bitrate") String bitrate);

    @GET
    Call<ResponseBody> getLyrics(@Url String url);

    /* Artist */
    @GET("/ddexapi/artists")
    Call<ArtistsResponse> getArtists(@Query("id") List<String> id);

    @GET("/ddexapi/artists/{id}/tracks")
    Call<TracksResponse> getArtistsTracks(@Path("id") String artistId,@Query("offset") String offset,@Query("length") String
            length);

    @GET("/ddexapi/artists/{id}/albums")
    Call<AlbumsResponse> getArtistsAlbums(@Path("id") String artistId, @Query("offset") String offset, @Query("length") String length);

    @GET("/ddexapi/search/artists")
    Call<ArtistList> searchArtists(@Header("Authorization") String token, @Header("region") String region, @Query("keyword") String keyword, @Query("length") int length, @Query("offset") int offset);

    /* Album */

    @GET("/ddexapi/albums")
    Call<AlbumsResponse> getAlbums(@Query("id") List<String> id);

    @GET("/ddexapi/albums/{id}/tracks")
    Call<TracksResponse> getAlbumTracks(@Path("id") String id, @Query("offset") String offset, @Query("length") String length);

    @GET("/ddexapi/search/albums")
    Call<AlbumList> searchAlbums(@Header("Authorization") String token, @Query("region") String region, @Query("region") String region1, @Query("keyword") String keyword, @Query("length") int length, @Query("offset") int offset);


}
