package com.google.firebase.auth;

/**
 * Stand-in for Firebase Auth's {@code AuthResult}: the result of a sign-in, holding the user.
 */
public interface AuthResult {

    FirebaseUser getUser();
}
