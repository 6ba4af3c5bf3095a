package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseException;

/**
 * Stand-in for Firebase Auth's {@code FirebaseAuth}: a plain phone sign-in, held in memory for the
 * process (a new process starts signed out; tests that need a clean state call signOut()).
 * <p>
 * {@link #signInWithPhoneNumber(String)} is the stand-in's own sign-in (the real one goes through
 * an SMS code): it makes the current user for an E.164 number ("+" and 7 to 15 digits; spaces,
 * dashes and parentheses are dropped), or fails with a FirebaseException for anything else.
 * <p>
 * The user's ID token is {@code "fb-phone:" + phoneNumber}, e.g. {@code "fb-phone:+959123456789"}.
 * The server stand-in trusts it as the identity of that number.
 */
public class FirebaseAuth {

    private static final FirebaseAuth INSTANCE = new FirebaseAuth();

    private FirebaseUser currentUser;

    private FirebaseAuth() {
    }

    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    public synchronized FirebaseUser getCurrentUser() {
        return currentUser;
    }

    public synchronized void signOut() {
        currentUser = null;
    }

    public synchronized Task<AuthResult> signInWithPhoneNumber(String phoneNumber) {
        String number = phoneNumber == null ? "" : phoneNumber.replaceAll("[\\s()-]", "");
        if (!number.matches("\\+[0-9]{7,15}")) {
            return Tasks.forException(new FirebaseException("Invalid phone number: " + phoneNumber));
        }
        FirebaseUser user = new FirebaseUser(number);
        currentUser = user;
        return Tasks.forResult(() -> user);
    }
}
