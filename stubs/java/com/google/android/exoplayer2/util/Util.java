package com.google.android.exoplayer2.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.media.AudioManager;
import android.os.Build;

/**
 * Stand-in for ExoPlayer 2.5's {@code util.Util}: the user agent and the music stream's audio usage
 * and content type (values of {@code android.media.AudioAttributes}).
 */
public final class Util {

    private Util() {
    }

    public static String getUserAgent(Context context, String applicationName) {
        String versionName;
        try {
            versionName = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            versionName = "?";
        }
        return applicationName + "/" + versionName + " (Linux;Android " + Build.VERSION.RELEASE
                + ") ExoPlayerLib/2.5-standin";
    }

    /** Music maps to media usage; the app asks for nothing else. */
    public static int getAudioUsageForStreamType(int streamType) {
        return streamType == AudioManager.STREAM_MUSIC
                ? android.media.AudioAttributes.USAGE_MEDIA : android.media.AudioAttributes.USAGE_UNKNOWN;
    }

    /** Music maps to music content; the app asks for nothing else. */
    public static int getAudioContentTypeForStreamType(int streamType) {
        return streamType == AudioManager.STREAM_MUSIC
                ? android.media.AudioAttributes.CONTENT_TYPE_MUSIC : android.media.AudioAttributes.CONTENT_TYPE_UNKNOWN;
    }
}
