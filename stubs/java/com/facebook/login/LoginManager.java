package com.facebook.login;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.facebook.AccessToken;
import com.facebook.AccessTokenSource;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookSdk;

import java.util.Collection;
import java.util.Collections;
import java.util.Date;

/**
 * Stand-in for Facebook Login's {@code LoginManager}: a plain sign-in service with no dialog.
 * logInWithReadPermissions signs in the stand-in's one Facebook user ({@link #STAND_IN_USER_ID}):
 * it sets the current token of the real facebook-core ({@code AccessToken.setCurrentAccessToken},
 * so the SDK must be initialized), valid 60 days with the asked permissions granted, then posts
 * onSuccess to the registered callback on the main looper. logOut clears the current token.
 * AccessToken and CallbackManager are the real facebook-core classes.
 */
public class LoginManager {

    /** The Facebook user id the stand-in signs in. */
    public static final String STAND_IN_USER_ID = "100000000000001";

    private static final long TOKEN_LIFETIME_MS = 60L * 24 * 60 * 60 * 1000;

    private static LoginManager instance;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private FacebookCallback<LoginResult> callback;

    private LoginManager() {
    }

    public static synchronized LoginManager getInstance() {
        if (instance == null) instance = new LoginManager();
        return instance;
    }

    public void registerCallback(CallbackManager callbackManager, FacebookCallback<LoginResult> callback) {
        this.callback = callback;
    }

    public void logInWithReadPermissions(Activity activity, Collection<String> permissions) {
        Date now = new Date();
        AccessToken token = new AccessToken("standin-fb-token-" + STAND_IN_USER_ID,
                FacebookSdk.getApplicationId(), STAND_IN_USER_ID, permissions,
                Collections.<String>emptyList(), Collections.<String>emptyList(),
                AccessTokenSource.TEST_USER, new Date(now.getTime() + TOKEN_LIFETIME_MS), now, now);
        AccessToken.setCurrentAccessToken(token);
        final FacebookCallback<LoginResult> callback = this.callback;
        final LoginResult result = new LoginResult(token);
        handler.post(() -> {
            if (callback != null) callback.onSuccess(result);
        });
    }

    public void logOut() {
        AccessToken.setCurrentAccessToken(null);
    }
}
