package com.google.android.exoplayer2;

/**
 * Stand-in for ExoPlayer 2.5's {@code Timeline}: a type only (a listener parameter). The stand-in
 * player never reports timelines.
 */
public final class Timeline {

    private Timeline() {
    }
}
