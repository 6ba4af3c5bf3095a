/*
 * Keeps the signed-in User in memory as one shared instance, loaded from PreferencesController
 * when it is first created and written back there by setUser, saveUser and
 * deductStreamingFullTrackCount. setUser informs registered listeners before it persists. The plan
 * checks read fields of the cached User and treat a missing user as free and limited. logOut
 * clears the stored user and signs out of Facebook Login and Firebase Auth. It then deletes cached
 * Realm data in an async transaction and reports the outcome through a callback.
 */
package mm.com.sellel.a.common.utils;

import android.webkit.ValueCallback;

import com.facebook.login.LoginManager;
import com.google.firebase.auth.FirebaseAuth;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;

import mm.com.sellel.a.model.User;
import mm.com.sellel.a.model.realm.RealmAlbum;
import mm.com.sellel.a.model.realm.RealmArtist;
import mm.com.sellel.a.model.realm.RealmLogJournal;
import mm.com.sellel.a.model.realm.RealmNames;
import mm.com.sellel.a.model.realm.RealmPlaylist;
import mm.com.sellel.a.model.realm.RealmRecentlyPlayed;
import mm.com.sellel.a.model.realm.RealmTrack;
import mm.com.sellel.a.model.realm.RealmTrackLog;
import mm.com.sellel.a.screens.home.dialog.payment.PremiumDialog;
import mm.com.sellel.a.screens.more.preferences.PreferencesController;

public class UserManager {

    /**
     * Public and mutable, with no logic attached here; it starts at day and is shared by every
     * caller of the singleton.
     */
    public PremiumDialog.Type premiumType = PremiumDialog.Type.day;

    private static UserManager instance;

    private List<UserListener> listeners = new ArrayList<>();

    private User user;

    private UserManager() {
        refresh();
    }

    /**
     * Replaces the cached user with the stored copy, so in-memory changes not yet saved are
     * discarded, and the user becomes null if none is stored.
     */
    public void refresh() {
        user = PreferencesController.getInstance().getUser();
    }

    public User getUser() {
        return user;
    }

    /**
     * Returns an empty string rather than null when no user is cached; a cached user's own null
     * name is passed through unchanged.
     */
    public String getUserName() {
        if (user != null) {
            return user.userName;
        }
        return "";
    }

    public String getImageUrl() {
        if (user != null) {
            return user.imageUrl;
        }
        return "";
    }

    /**
     * Listeners see the new user before it is saved; passing null notifies them with null and
     * stores null.
     */
    public void setUser(User user) {
        this.user = user;
        notifyUserUpdated(user);
        saveUser();
    }

    public void logOut(final ValueCallback<Boolean> callback) {
        PreferencesController.getInstance().saveUser(null);
        LoginManager.getInstance().logOut();
        FirebaseAuth.getInstance().signOut();
        // Both the stored and the in-memory user are cleared synchronously, before the Realm
        // cleanup starts, so getUser returns null while deletion is still running.
        user = null;

        final Realm realm = Realm.getDefaultInstance();
        realm.executeTransactionAsync(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                // Downloaded tracks are kept; all other cached data is cleared
                realm.where(RealmTrack.class).not().equalTo("status", TrackStatus.DOWNLOADED.toString()).findAll().deleteAllFromRealm();
                realm.delete(RealmAlbum.class);
                realm.delete(RealmArtist.class);
                realm.delete(RealmPlaylist.class);
                realm.delete(RealmRecentlyPlayed.class);
                realm.delete(RealmLogJournal.class);
                realm.delete(RealmTrackLog.class);
                realm.delete(RealmNames.class);
            }
        }, new Realm.Transaction.OnSuccess() {
            @Override
            public void onSuccess() {
                // The instance opened on the calling thread is closed in either outcome; the
                // callback gets true here and false on error, and a null callback is skipped.
                realm.close();
                if (null != callback) callback.onReceiveValue(true);
            }
        }, new Realm.Transaction.OnError() {
            @Override
            public void onError(Throwable error) {
                realm.close();
                if (null != callback) callback.onReceiveValue(false);
            }
        });
    }

    public void saveUser() {
        PreferencesController.getInstance().saveUser(user);
    }

    public void addUserListener(UserListener listener) {
        listeners.add(listener);
    }

    public void removeUserListener(UserListener listener) {
        listeners.remove(listener);
    }

    private void notifyUserUpdated(User user) {
        for (UserListener userListener : listeners) {
            userListener.onUserUpdated(user);
        }
    }

    public boolean isFreePlan() {
        // Free when there is no user, no plan code, or a code exactly equal to FREE, compared
        // case-sensitively.
        return user == null || user.subscriptionPlanCode == null || user.subscriptionPlanCode.equals("FREE");
    }

    public boolean isLimit30sec() {
        // Example: a FREE user with count 2 is not limited; after two
        // deductStreamingFullTrackCount calls the count is 0 and this returns true. Any non-free
        // plan is never limited while a user exists.
        return user == null || (isFreePlan() && user.streamingFullTrackCount == 0);
    }


    public boolean isAutoRenew() {
        return user != null && user.autoRenew != null && user.autoRenew.equals("Y");
    }


    public boolean isSuspended() {
        // Both flags must be true; a suspended user whose isMPT is false is not reported as
        // suspended.
        return user != null && user.isSuspended && user.isMPT;
    }

    public boolean isHaveMyPhoneNumber() {
        // A Facebook account has no phone number; it gets the English wording.
        return user != null && user.phoneNumber != null && user.phoneNumber.contains("95");
    }

    public void deductStreamingFullTrackCount() {
        // Never goes below zero; it saves only when a decrement happened, and listeners are not
        // notified.
        if (user != null && user.streamingFullTrackCount > 0) {
            user.streamingFullTrackCount--;
            saveUser();
        }
    }

    /**
     * Created lazily on the first call, which also loads the stored user through the private
     * constructor.
     */
    public static UserManager getInstance() {
        if (instance == null) {
            instance = new UserManager();
        }
        return instance;
    }

    public interface UserListener {
        void onUserUpdated(User user);
    }
}
