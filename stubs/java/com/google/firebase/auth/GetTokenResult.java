package com.google.firebase.auth;

/**
 * Stand-in for Firebase Auth's {@code GetTokenResult}: the ID token of a {@link FirebaseUser}
 * ({@code "fb-phone:" + phoneNumber}).
 */
public class GetTokenResult {

    private final String token;

    GetTokenResult(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }
}
