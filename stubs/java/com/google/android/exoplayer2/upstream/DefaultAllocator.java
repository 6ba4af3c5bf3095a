package com.google.android.exoplayer2.upstream;

/**
 * Stand-in for ExoPlayer 2.5's {@code upstream.DefaultAllocator}: a holder; the stand-in player
 * allocates no buffers.
 */
public final class DefaultAllocator {

    public DefaultAllocator(boolean trimOnReset, int individualAllocationSize) {
    }
}
