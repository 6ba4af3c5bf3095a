/*
 * Receives Firebase Cloud Messaging messages and turns each one into a system notification that
 * opens SplashActivity when tapped. A message with a notification payload takes its title and body
 * from it, falling back to the app name for an empty title. Otherwise every data entry is copied
 * into a Bundle, whose "title" and "body" keys supply the text and which is attached to the launch
 * intent under "push". Each refreshed registration token is handed to the Facebook SDK's
 * AppEventsLogger.
 */
package mm.com.sellel.a.firebase;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.facebook.appevents.AppEventsLogger;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Map;

import mm.com.sellel.a.R;
import mm.com.sellel.a.screens.splash.impl.SplashActivity;

public class MessagingService extends FirebaseMessagingService {
    /**
     * Serves both as the log tag and as the notification channel id used when building and
     * registering the channel, so changing it moves notifications to a new channel.
     */
    public static final String TAG = "FirebasePush";

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Log.d(TAG, "Message received");

        // The notification payload wins: when it is present the data map is never read and the
        // intent carries no "push" extra.
        if (remoteMessage.getNotification() != null) {
            String title = remoteMessage.getNotification().getTitle();
            String body = remoteMessage.getNotification().getBody();
            if (TextUtils.isEmpty(title)) {
                title = getString(R.string.app_name);
            }

            sendNotification(title, body, null);
        } else
        if (remoteMessage.getData() != null) {
            // Values are copied as plain strings; a data map without "title" or "body" leaves
            // those arguments null, because Bundle.getString returns null for a missing key.
            Bundle extras = new Bundle();
            for (Map.Entry<String, String> entry : remoteMessage.getData().entrySet()) {
                extras.putString(entry.getKey(), entry.getValue());
            }

            sendNotification(extras.getString("title"), extras.getString("body"), extras);
        }
    }

    private void sendNotification(String title, String messageBody, Bundle extras) {
        Intent intent = new Intent(this, SplashActivity.class);
        if (extras != null) {
            intent.putExtra("push", extras);
        }
        // If SplashActivity is already in the task, the activities above it are finished and the
        // existing instance receives this intent.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Request code 0 is shared by every notification. ONE_SHOT lets the intent fire only once;
        // from Android 12 a PendingIntent must also say whether it is mutable.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_ONE_SHOT
                | (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? PendingIntent.FLAG_IMMUTABLE : 0));
        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, TAG)
                .setLargeIcon(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher))
                .setSmallIcon(R.drawable.bell)
                .setContentTitle(title)
                .setContentText(messageBody)
                .setAutoCancel(true)
                .setSound(defaultSoundUri)
                .setDefaults(Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE)
                .setContentIntent(pendingIntent);

        NotificationManager notificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // From Android 8 a notification shows only on a channel that exists.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Creating a channel whose id already exists does not reset the user's settings for
            // it, so this runs on every message without side effects beyond keeping the name
            // current.
            notificationManager.createNotificationChannel(new NotificationChannel(TAG,
                    getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT));
        }
        // The fixed id 0 means each new notification replaces the one before it instead of adding
        // another.
        notificationManager.notify(0, notificationBuilder.build());
    }

    @Override
    public void onNewToken(String token) {
        super.onNewToken(token);
        // Without this the Facebook SDK would keep the old token after Firebase rotates it.
        AppEventsLogger.setPushNotificationsRegistrationId(token);
    }
}
