package com.google.android.exoplayer2.source;

import android.net.Uri;
import android.os.Handler;

import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.upstream.DataSource;

/**
 * Stand-in for ExoPlayer 2.5's {@code source.ExtractorMediaSource}: the media a
 * {@code SimpleExoPlayer} is prepared with. Only its URI is used. One 5-argument constructor, so
 * that the app's {@code null, null} for the handler and listener is not ambiguous.
 */
public final class ExtractorMediaSource {

    /** 2.5's listener type for load errors; the stand-in never calls it. */
    public interface EventListener {
    }

    private final Uri uri;

    public ExtractorMediaSource(Uri uri, DataSource.Factory dataSourceFactory,
                                DefaultExtractorsFactory extractorsFactory, Handler eventHandler,
                                EventListener eventListener) {
        this.uri = uri;
    }

    /** The stand-in's own accessor: what the stand-in player plays. */
    public Uri getUri() {
        return uri;
    }
}
