package com.google.android.exoplayer2;

/**
 * Stand-in for ExoPlayer 2.5's {@code PlaybackParameters}: a type only (a listener parameter). The
 * stand-in player always plays at normal speed and never reports parameter changes.
 */
public final class PlaybackParameters {

    private PlaybackParameters() {
    }
}
