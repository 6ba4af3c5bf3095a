package com.google.android.exoplayer2;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.google.android.exoplayer2.audio.AudioAttributes;
import com.google.android.exoplayer2.source.ExtractorMediaSource;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * Stand-in for ExoPlayer 2.5's {@code SimpleExoPlayer}: a player device that decodes and sounds
 * nothing. State and position come from the calls and from time ({@link SystemClock}):
 * <ul>
 * <li>{@code prepare} goes to BUFFERING, then (posted) loads the media: a local file or an
 * http(s) URL is opened (on the main looper, blocking; 5 s timeouts; a Range request for the first
 * 4 KiB) and, if it is a WAV file, its duration read from the header; other media
 * last {@link #DEFAULT_DURATION_MS}. Then READY; a file or URL that can't be opened gives IDLE and
 * a source error instead.</li>
 * <li>While READY with playWhenReady, the position grows with elapsed time; at the duration the
 * player goes to ENDED (playWhenReady stays true). {@code seekTo} moves the position: the
 * player buffers (BUFFERING), then is READY again, also after ENDED.</li>
 * <li>The media counts as fully buffered once READY.</li>
 * </ul>
 * Listeners hear state changes on the main looper; {@code setPlayWhenReady} notifies them at once,
 * as 2.5 does. {@code release} drops pending notifications.
 */
public class SimpleExoPlayer implements Player {

    /** Duration of media whose length can't be read from a WAV header. */
    public static final long DEFAULT_DURATION_MS = 180_000;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final CopyOnWriteArraySet<EventListener> listeners = new CopyOnWriteArraySet<>();
    private final Runnable endTask = this::reachEnd;
    private int state = STATE_IDLE;
    private boolean playWhenReady;
    private Uri uri;
    private long durationMs;
    private long positionMs;
    // SystemClock.elapsedRealtime() when the position started to grow; -1 while it stands still
    private long clockStartMs = -1;
    private float volume = 1f;
    private AudioAttributes audioAttributes;
    private boolean released;

    SimpleExoPlayer() {
    }

    public void addListener(EventListener listener) {
        listeners.add(listener);
    }

    public void removeListener(EventListener listener) {
        listeners.remove(listener);
    }

    public void setAudioAttributes(AudioAttributes audioAttributes) {
        this.audioAttributes = audioAttributes;
    }

    public void setVolume(float volume) {
        this.volume = volume;
    }

    public void prepare(ExtractorMediaSource mediaSource) {
        if (released) throw new IllegalStateException("Player is released");
        stopClock();
        handler.removeCallbacksAndMessages(null);
        uri = mediaSource.getUri();
        durationMs = 0;
        positionMs = 0;
        state = STATE_BUFFERING;
        postStateChanged();
        handler.post(this::load);
    }

    public void setPlayWhenReady(boolean playWhenReady) {
        if (this.playWhenReady == playWhenReady) return;
        stopClock();
        this.playWhenReady = playWhenReady;
        startClockIfPlaying();
        notifyStateChanged();
    }

    public boolean getPlayWhenReady() {
        return playWhenReady;
    }

    public int getPlaybackState() {
        return state;
    }

    public void seekTo(long positionMs) {
        stopClock();
        this.positionMs = Math.max(0, durationMs > 0 ? Math.min(positionMs, durationMs) : positionMs);
        if (state == STATE_READY || state == STATE_ENDED) {
            // As 2.5 does, a seek buffers at the new position, then the player is ready again.
            state = STATE_BUFFERING;
            postStateChanged();
            handler.post(() -> {
                state = STATE_READY;
                startClockIfPlaying();
                notifyStateChanged();
            });
        }
        handler.post(() -> {
            for (EventListener listener : listeners) listener.onPositionDiscontinuity();
        });
    }

    public long getCurrentPosition() {
        if (clockStartMs < 0) return positionMs;
        return Math.min(durationMs, positionMs + SystemClock.elapsedRealtime() - clockStartMs);
    }

    public long getContentPosition() {
        return getCurrentPosition();
    }

    public long getBufferedPosition() {
        return state == STATE_READY || state == STATE_ENDED ? durationMs : getCurrentPosition();
    }

    public void release() {
        stopClock();
        handler.removeCallbacksAndMessages(null);
        released = true;
        state = STATE_IDLE;
    }

    private void load() {
        try {
            durationMs = readDurationMs(uri);
        } catch (IOException e) {
            state = STATE_IDLE;
            notifyStateChanged();
            ExoPlaybackException error = ExoPlaybackException.createForSource(e);
            for (EventListener listener : listeners) listener.onPlayerError(error);
            return;
        }
        positionMs = Math.min(positionMs, durationMs);
        state = STATE_READY;
        startClockIfPlaying();
        notifyStateChanged();
    }

    private void reachEnd() {
        stopClock();
        positionMs = durationMs;
        state = STATE_ENDED;
        notifyStateChanged();
    }

    private void startClockIfPlaying() {
        if (state == STATE_READY && playWhenReady) {
            clockStartMs = SystemClock.elapsedRealtime();
            handler.postDelayed(endTask, durationMs - positionMs);
        }
    }

    private void stopClock() {
        positionMs = getCurrentPosition();
        clockStartMs = -1;
        handler.removeCallbacks(endTask);
    }

    private void notifyStateChanged() {
        for (EventListener listener : listeners) listener.onPlayerStateChanged(playWhenReady, state);
    }

    /** Posted notifications report the values current when they are delivered, as 2.5 does. */
    private void postStateChanged() {
        handler.post(this::notifyStateChanged);
    }

    private static long readDurationMs(Uri uri) throws IOException {
        String scheme = uri.getScheme();
        long ms = -1;
        if (scheme == null || scheme.equals("file")) {
            File file = new File(uri.getPath());
            if (!file.isFile()) throw new FileNotFoundException(file.getPath());
            try (InputStream in = new FileInputStream(file)) {
                ms = wavDurationMs(in);
            }
        } else if (scheme.equals("http") || scheme.equals("https")) {
            HttpURLConnection connection = (HttpURLConnection) new URL(uri.toString()).openConnection();
            connection.setConnectTimeout(5000);
            connection.setReadTimeout(5000);
            connection.setRequestProperty("Range", "bytes=0-4095");
            try {
                int code = connection.getResponseCode();
                if (code / 100 != 2) throw new IOException("Response code: " + code);
                try (InputStream in = connection.getInputStream()) {
                    ms = wavDurationMs(in);
                }
            } finally {
                connection.disconnect();
            }
        }
        return ms > 0 ? ms : DEFAULT_DURATION_MS;
    }

    /** The duration a RIFF/WAVE header states (data size / byte rate), or -1. */
    private static long wavDurationMs(InputStream in) throws IOException {
        byte[] head = new byte[4096];
        int n = 0;
        int read;
        while (n < head.length && (read = in.read(head, n, head.length - n)) > 0) n += read;
        ByteBuffer buffer = ByteBuffer.wrap(head, 0, n).order(ByteOrder.LITTLE_ENDIAN);
        if (n < 12 || !tag(head, 0).equals("RIFF") || !tag(head, 8).equals("WAVE")) return -1;
        long byteRate = 0;
        long at = 12;
        while (at + 8 <= n) {
            String id = tag(head, (int) at);
            long size = buffer.getInt((int) at + 4) & 0xffffffffL;
            if (id.equals("fmt ") && at + 20 <= n) {
                byteRate = buffer.getInt((int) at + 16) & 0xffffffffL;
            } else if (id.equals("data")) {
                return byteRate > 0 && size != 0xffffffffL ? size * 1000 / byteRate : -1;
            }
            at += 8 + size + (size & 1);
        }
        return -1;
    }

    private static String tag(byte[] bytes, int at) {
        return new String(bytes, at, 4, StandardCharsets.US_ASCII);
    }
}
