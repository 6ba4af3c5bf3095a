/*
 * Drives the app's NetworkRepository, taken from the App that Host.boot creates, against the local
 * server through one ordered sequence: login, signup, search, follow, and playlist changes. Each
 * repository call takes a callback. awaitUser and await pass it a callback that stores the result,
 * then run the app through Host.runUntil for up to 5000 ms until something is stored. A failure is
 * stored as a "failed …" string, so assertions can compare it. The steps depend on their order:
 * the login before signup must fail, the follow state flips, and the id from createPlaylist feeds
 * the later playlist calls.
 */
package mm.com.sellel.a;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import java.util.List;
import java.util.function.Consumer;

import host.Host;
import mm.com.sellel.a.common.ResponseCode;
import mm.com.sellel.a.common.callback.Callback;
import mm.com.sellel.a.common.callback.ObjectCallback;
import mm.com.sellel.a.model.PlayList;
import mm.com.sellel.a.model.Track;
import mm.com.sellel.a.model.User;
import mm.com.sellel.a.model.retrofit.CreatePlaylistResponse;
import mm.com.sellel.a.model.retrofit.UserResponse;
import mm.com.sellel.a.repository.network.NetworkRepository;
import mm.com.sellel.a.screens.splash.impl.DefaultSplashModel;

/** The network repository as the app builds it, against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class NetworkRepositoryTest {

    @Test
    public void signsUpLogsInSearchesFollowsAndKeepsAPlaylist() throws Exception {
        NetworkRepository repository = ((App) Host.boot()).networkRepository;
        String token = "fb-phone:+959111222333";
        // Before any signup the login fails, and awaitUser reports it as "failed " followed by
        // ERROR_ACC_NOT_FOUND.
        assertEquals("failed " + ResponseCode.ERROR_ACC_NOT_FOUND,
                awaitUser(c -> repository.loginMsisdn("959111222333", token, c)));
        assertEquals("959111222333", ((User) awaitUser(c -> repository.signUpMsisdn("959111222333", token, c))).phoneNumber);
        // The same login after signup now yields a User rather than a failure string.
        assertTrue(awaitUser(c -> repository.loginMsisdn("959111222333", token, c)) instanceof User);

        List<Track> found = await(c -> repository.searchTracks("rain", 5, 0, c));
        assertEquals("t3", found.get(0).getId());

        // Follow, check, unfollow, check: the last check must read false, which shows deleteFollow
        // undid putFollow.
        assertTrue(NetworkRepositoryTest.<Boolean>await(c -> repository.putFollow("ARTIST", "ar1", c)));
        assertTrue(NetworkRepositoryTest.<Boolean>await(c -> repository.checkFollowStatus("ARTIST", "ar1", c)));
        assertTrue(NetworkRepositoryTest.<Boolean>await(c -> repository.deleteFollow("ARTIST", "ar1", c)));
        // assertEquals with a boxed Boolean, so a failure string here also fails the assertion.
        assertEquals(false, NetworkRepositoryTest.<Boolean>await(c -> repository.checkFollowStatus("ARTIST", "ar1", c)));

        // The id of the new playlist feeds the update, rename, listing and removal below.
        String id = NetworkRepositoryTest.<CreatePlaylistResponse>await(
                c -> repository.createPlaylist("Road trip", false, c)).getPlaylistID();
        assertTrue(NetworkRepositoryTest.<Boolean>await(c -> repository.updatePlaylistItems(id, "t1,t2", c)));
        assertTrue(NetworkRepositoryTest.<Boolean>await(c -> repository.renamePlaylist(id, "Drive", c)));
        List<PlayList> mine = await(c -> repository.getMemberPlaylists("300", c));
        // The rename and the item update must both show in the member's playlist list.
        assertEquals("Drive", mine.get(0).getName());
        assertEquals("t1,t2", mine.get(0).getItems());
        assertTrue(NetworkRepositoryTest.<Boolean>await(c -> repository.removePlaylist(id, c)));
    }

    /**
     * The app's LoginCallback adapts the Callback<UserResponse> the repository takes to the
     * Callback<User> built here.
     */
    private static Object awaitUser(Consumer<Callback<UserResponse>> call) throws InterruptedException {
        // A one-element array, so the anonymous callback can store its result for the waiting
        // code.
        Object[] result = new Object[1];
        call.accept(new DefaultSplashModel.LoginCallback(User.LoginType.MSISDN, new Callback<User>() {
            @Override
            public void onSuccess(User user) {
                result[0] = user;
            }

            @Override
            public void onFailure(int code) {
                result[0] = "failed " + code;
            }
        }));
        // If 5000 ms pass without an answer, result[0] stays null and null is returned.
        Host.runUntil(() -> result[0] != null, 5000);
        return result[0];
    }

    @SuppressWarnings("unchecked")
    private static <T> T await(Consumer<ObjectCallback<T>> call) throws InterruptedException {
        Object[] result = new Object[1];
        call.accept(new ObjectCallback<T>() {
            @Override
            public void onSuccess(T object) {
                result[0] = object;
            }

            @Override
            public void onFailure(int code, String message) {
                result[0] = "failed " + code + " " + message;
            }
        });
        Host.runUntil(() -> result[0] != null, 5000);
        // The cast is unchecked: a failure string comes back as T, so a caller that expects a
        // Boolean or a list fails with a ClassCastException where it uses the result.
        return (T) result[0];
    }
}
