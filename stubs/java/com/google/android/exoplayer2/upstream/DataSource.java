package com.google.android.exoplayer2.upstream;

/**
 * Stand-in for ExoPlayer 2.5's {@code upstream.DataSource}: a type and its functional
 * {@code Factory}. The stand-in player reads no data through it.
 */
public interface DataSource {

    interface Factory {
        DataSource createDataSource();
    }
}
