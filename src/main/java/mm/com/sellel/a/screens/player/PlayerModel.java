/*
 * Player model contract. It extends the shared track model with an asynchronous lookup of a
 * track's audio URL and with a re-login that reports the user through a callback, and it restates
 * getTrackInfo.
 */
package mm.com.sellel.a.screens.player;

import mm.com.sellel.a.common.callback.Callback;
import mm.com.sellel.a.common.callback.ObjectCallback;
import mm.com.sellel.a.common.tracks.CommonTracksModel;
import mm.com.sellel.a.model.User;
import mm.com.sellel.a.model.retrofit.TracksResponse;

/**
 * model for player
 *
 */
public interface PlayerModel extends CommonTracksModel {

    void getTrackAudioURL(String trackId, ObjectCallback<String> callback);

    @Override
    void getTrackInfo(String trackId, ObjectCallback<TracksResponse> callback);

    void reLogin(Callback<User> userCallback);

}
