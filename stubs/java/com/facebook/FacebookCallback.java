package com.facebook;

/**
 * Stand-in for the Facebook SDK's {@code FacebookCallback} (in facebook-common, not in the
 * facebook-core on the class path): how a sign-in result reaches the caller. The LoginManager
 * stand-in calls onSuccess.
 */
public interface FacebookCallback<RESULT> {

    void onSuccess(RESULT result);

    void onCancel();

    void onError(FacebookException error);
}
