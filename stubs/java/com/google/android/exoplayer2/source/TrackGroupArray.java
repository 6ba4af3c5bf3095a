package com.google.android.exoplayer2.source;

/**
 * Stand-in for ExoPlayer 2.5's {@code source.TrackGroupArray}: a type only (a listener parameter).
 * The stand-in player never reports tracks.
 */
public final class TrackGroupArray {

    private TrackGroupArray() {
    }
}
