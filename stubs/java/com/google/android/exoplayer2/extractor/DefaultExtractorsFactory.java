package com.google.android.exoplayer2.extractor;

/**
 * Stand-in for ExoPlayer 2.5's {@code extractor.DefaultExtractorsFactory}: a holder; the stand-in
 * player extracts nothing (it reads only a WAV header for the duration).
 */
public final class DefaultExtractorsFactory {

    public DefaultExtractorsFactory() {
    }
}
