package com.google.android.exoplayer2.trackselection;

/**
 * Stand-in for ExoPlayer 2.5's {@code trackselection.DefaultTrackSelector}: a holder; the stand-in
 * player selects no tracks.
 */
public class DefaultTrackSelector {

    public DefaultTrackSelector() {
    }
}
