package com.google.android.exoplayer2.upstream.cache;

/**
 * Stand-in for ExoPlayer 2.5's {@code upstream.cache.LeastRecentlyUsedCacheEvictor}: a holder; the
 * stand-in cache holds nothing to evict.
 */
public final class LeastRecentlyUsedCacheEvictor {

    public LeastRecentlyUsedCacheEvictor(long maxBytes) {
    }
}
