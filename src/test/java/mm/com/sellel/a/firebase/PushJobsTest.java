/*
 * Robolectric tests of the app's push handling: each boots the app through Host and hands
 * Host.deliverPush a data map plus a notification title and body. Each then reads back the single
 * notification posted, through the notification() helper. The first test fires that notification's
 * tap and follows the activities it starts with Host.next. The second checks the title fallback,
 * that a second push replaces the first, and that a new token reaches the app-events logger.
 */
package mm.com.sellel.a.firebase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Bundle;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.util.ReflectionHelpers;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import host.Host;
import mm.com.sellel.a.Ui;
import mm.com.sellel.a.screens.main.impl.MainActivity;
import mm.com.sellel.a.screens.splash.impl.SplashActivity;

@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class PushJobsTest {

    @Before
    public void boot() throws Exception {
        // Runs before each test, so each test starts on a freshly booted app.
        Host.boot();
    }

    /** A data push becomes a notification; its tap opens Splash with the push, which goes on to Main. */
    @Test
    public void pushNotificationTapOpensSplashThenMain() throws Exception {
        Ui.mainWithoutUpsell(Ui.freshNumber(Ui.NOT_MPT));
        Map<String, String> data = new HashMap<>();
        data.put("title", "New album");
        data.put("body", "Morning Songs is out");
        data.put("link", "sellel://album/al1");
        // The notification title and body are null here, so the shown title and text come from the
        // map's entries.
        Host.deliverPush(data, null, null);

        Notification shown = notification();
        assertEquals("New album", shown.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Morning Songs is out", shown.extras.getString(Notification.EXTRA_TEXT));
        // Clears the record of activities started so far, so the activity read next is one that
        // the tap started.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        shown.contentIntent.send();
        Activity splash = Host.next();
        assertEquals(SplashActivity.class, splash.getClass());
        Bundle push = splash.getIntent().getBundleExtra("push");
        assertEquals("sellel://album/al1", push.getString("link"));
        assertEquals(MainActivity.class, Host.next().getClass());
    }

    /** A notification push without a title gets the app's name, and replaces the one showing; a new token reaches Facebook app events. */
    @Test
    public void notificationPushFallsBackToTheAppNameAndNewTokenReachesAppEvents() throws Exception {
        Host.deliverPush(Collections.singletonMap("link", "x"), "", "Hello");
        // notification() requires exactly one notification, so this second push, with title "" and
        // body "Hello again", must have replaced the first.
        Host.deliverPush(Collections.emptyMap(), "", "Hello again");
        Notification shown = notification();
        assertEquals("Sellel", shown.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Hello again", shown.extras.getString(Notification.EXTRA_TEXT));

        Host.newPushToken("token-123");
        // Reads the registration id back from the app-events logger's static method by reflection.
        assertEquals("token-123", ReflectionHelpers.callStaticMethod(
                Class.forName("com.facebook.appevents.AppEventsLoggerImpl"), "getPushNotificationsRegistrationId"));
    }

    private static Notification notification() {
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        // Exactly one notification must be showing, and a channel whose id is MessagingService.TAG
        // must exist.
        assertEquals(1, Shadows.shadowOf(manager).size());
        assertNotNull(manager.getNotificationChannel(MessagingService.TAG));
        Notification n = Shadows.shadowOf(manager).getNotification(0);
        assertNotNull(n);
        return n;
    }
}
