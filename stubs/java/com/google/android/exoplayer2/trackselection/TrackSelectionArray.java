package com.google.android.exoplayer2.trackselection;

/**
 * Stand-in for ExoPlayer 2.5's {@code trackselection.TrackSelectionArray}: a type only (a listener
 * parameter). The stand-in player never reports track selections.
 */
public final class TrackSelectionArray {

    private TrackSelectionArray() {
    }
}
