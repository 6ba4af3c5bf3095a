package mm.com.sellel.a.player;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.RemoteException;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaControllerCompat;
import android.view.KeyEvent;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;

import mm.com.sellel.a.R;
import mm.com.sellel.a.model.Track;
import mm.com.sellel.a.screens.player.impl.PlayerActivity;

/**
 * The media-style notification of PlaybackService: cover, title and artist with previous,
 * play/pause and next buttons. While playing it keeps the service in the foreground; when paused
 * it stays but can be swiped away, which stops playback.
 */
public class MediaNotificationManager {

    private static final String CHANNEL_ID = "playback";
    private static final int NOTIFICATION_ID = 412;

    private final PlaybackService service;
    private final MediaControllerCompat controller;
    private final NotificationManagerCompat notificationManager;
    private Track track;
    private boolean started;

    /**
     * The session token must already be set on the service; the controller reads the session's
     * metadata, whose cover bitmap arrives after the track starts.
     */
    public MediaNotificationManager(PlaybackService service) throws RemoteException {
        this.service = service;
        this.controller = new MediaControllerCompat(service, service.getSessionToken());
        this.notificationManager = NotificationManagerCompat.from(service);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager manager = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                    service.getString(R.string.playback_channel_name), NotificationManager.IMPORTANCE_LOW));
        }

        // The cover arrives as new metadata once Glide has loaded it: redraw with it.
        controller.registerCallback(new MediaControllerCompat.Callback() {
            @Override
            public void onMetadataChanged(MediaMetadataCompat metadata) {
                if (started && MediaNotificationManager.this.track != null) {
                    notificationManager.notify(NOTIFICATION_ID, build(MediaNotificationManager.this.track));
                }
            }
        });
    }

    /**
     * Shows or refreshes the notification for the track; a null track shows nothing.
     */
    public void startNotification(Track track) {
        if (track == null) {
            return;
        }
        this.track = track;
        Notification notification = build(track);
        // PlaybackService has just asked to be started in the foreground, which requires this call.
        service.startForeground(NOTIFICATION_ID, notification);
        if (!service.isPlaying()) {
            // Paused: leave the foreground but keep the notification.
            service.stopForeground(false);
        }
        started = true;
    }

    public void stopNotification() {
        started = false;
        track = null;
        service.stopForeground(true);
        notificationManager.cancel(NOTIFICATION_ID);
    }

    private Notification build(Track track) {
        boolean playing = service.isPlaying();
        NotificationCompat.Builder builder = new NotificationCompat.Builder(service, CHANNEL_ID);

        // At most three buttons, all shown in the compact view too.
        int actions = 0;
        if (!service.isFirst()) {
            builder.addAction(R.drawable.ic_hint_back, service.getString(R.string.playback_previous),
                    mediaButtonIntent(KeyEvent.KEYCODE_MEDIA_PREVIOUS));
            actions++;
        }
        builder.addAction(playing ? R.drawable.ic_player_pause : R.drawable.ic_player_play,
                service.getString(playing ? R.string.playback_pause : R.string.playback_play),
                mediaButtonIntent(playing ? KeyEvent.KEYCODE_MEDIA_PAUSE : KeyEvent.KEYCODE_MEDIA_PLAY));
        actions++;
        if (!service.isLast()) {
            builder.addAction(R.drawable.ic_hint_next, service.getString(R.string.playback_next),
                    mediaButtonIntent(KeyEvent.KEYCODE_MEDIA_NEXT));
            actions++;
        }
        int[] compactActions = new int[actions];
        for (int i = 0; i < actions; i++) {
            compactActions[i] = i;
        }

        builder.setStyle(new androidx.media.app.NotificationCompat.MediaStyle()
                .setMediaSession(service.getSessionToken())
                .setShowActionsInCompactView(compactActions)
                .setShowCancelButton(true)
                .setCancelButtonIntent(mediaButtonIntent(KeyEvent.KEYCODE_MEDIA_STOP)))
                .setSmallIcon(R.drawable.ic_player_play)
                .setColor(ContextCompat.getColor(service, R.color.colorPrimary))
                .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                .setOnlyAlertOnce(true)
                .setOngoing(playing)
                .setContentTitle(track.getTitle().getName())
                .setContentText(track.getArtistName().getName())
                .setContentIntent(contentIntent())
                .setDeleteIntent(mediaButtonIntent(KeyEvent.KEYCODE_MEDIA_STOP))
                .setLargeIcon(getCover(track));
        return builder.build();
    }

    /**
     * The session's cover bitmap, when the session already shows this track with one.
     */
    private Bitmap getCover(Track track) {
        MediaMetadataCompat metadata = controller.getMetadata();
        if (metadata != null && metadata.getDescription() != null
                && track.getId() != null && track.getId().equals(metadata.getDescription().getMediaId())) {
            return metadata.getDescription().getIconBitmap();
        }
        return null;
    }

    /**
     * A media-button key sent to PlaybackService, whose onStartCommand hands it to the session
     * like any headset button.
     */
    private PendingIntent mediaButtonIntent(int keyCode) {
        Intent intent = new Intent(Intent.ACTION_MEDIA_BUTTON)
                .setClass(service, PlaybackService.class)
                .putExtra(Intent.EXTRA_KEY_EVENT, new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
        return PendingIntent.getService(service, keyCode, intent, pendingIntentFlags());
    }

    private PendingIntent contentIntent() {
        Intent intent = new Intent(service, PlayerActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        return PendingIntent.getActivity(service, 0, intent, pendingIntentFlags());
    }

    private static int pendingIntentFlags() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                ? PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE
                : PendingIntent.FLAG_UPDATE_CURRENT;
    }
}
