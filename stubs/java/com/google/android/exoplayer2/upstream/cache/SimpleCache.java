package com.google.android.exoplayer2.upstream.cache;

import java.io.File;

/**
 * Stand-in for ExoPlayer 2.5's {@code upstream.cache.SimpleCache}: a holder; nothing is written to
 * the directory. Several instances on one directory are allowed.
 */
public final class SimpleCache {

    public SimpleCache(File cacheDir, LeastRecentlyUsedCacheEvictor evictor) {
    }
}
