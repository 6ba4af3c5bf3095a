package com.facebook.login;

import com.facebook.AccessToken;

/**
 * Stand-in for Facebook Login's {@code LoginResult}: the access token of a finished sign-in.
 */
public class LoginResult {

    private final AccessToken accessToken;

    LoginResult(AccessToken accessToken) {
        this.accessToken = accessToken;
    }

    public AccessToken getAccessToken() {
        return accessToken;
    }
}
