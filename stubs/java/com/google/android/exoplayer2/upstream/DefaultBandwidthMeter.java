package com.google.android.exoplayer2.upstream;

/**
 * Stand-in for ExoPlayer 2.5's {@code upstream.DefaultBandwidthMeter}: a holder, passed as the
 * transfer listener of a {@link DefaultDataSourceFactory}; it measures nothing.
 */
public final class DefaultBandwidthMeter {

    public DefaultBandwidthMeter() {
    }
}
