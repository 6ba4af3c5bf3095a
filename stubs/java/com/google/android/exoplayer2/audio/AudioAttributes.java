package com.google.android.exoplayer2.audio;

/**
 * Stand-in for ExoPlayer 2.5's {@code audio.AudioAttributes}: usage and content type, built with
 * its Builder. The stand-in player keeps them and plays no sound.
 */
public final class AudioAttributes {

    public final int usage;
    public final int contentType;

    private AudioAttributes(int usage, int contentType) {
        this.usage = usage;
        this.contentType = contentType;
    }

    public static final class Builder {

        private int usage;
        private int contentType;

        public Builder setUsage(int usage) {
            this.usage = usage;
            return this;
        }

        public Builder setContentType(int contentType) {
            this.contentType = contentType;
            return this;
        }

        public AudioAttributes build() {
            return new AudioAttributes(usage, contentType);
        }
    }
}
