package host;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.job.JobInfo;
import android.app.job.JobWorkItem;
import android.app.Instrumentation;
import android.app.LoadedApk;
import android.content.ContentProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.os.Bundle;
import android.system.ErrnoException;
import android.system.OsConstants;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.media.MediaBrowserServiceCompat;

import butterknife.internal.DebouncingOnClickListener;

import com.facebook.FacebookSdk;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.firebase.auth.FirebaseAuth;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowJobScheduler;
import org.robolectric.shadows.ShadowInstrumentation;
import org.robolectric.shadows.ShadowLinux;
import org.robolectric.shadows.ShadowLoadedApk;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedLooper;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

import mm.com.sellel.a.R;
import mm.com.sellel.a.player.PlaybackService;
import standin.server.ApiServer;

/**
 * The phone's part where Robolectric starts the app, shared by the start and the tests: the server
 * stand-in with the setting that points the app at it, Play services installed, a native-library
 * folder for SoLoader, the Facebook SDK kept on this machine, and the playback service bound when an
 * activity connects to it. The shadows below are named in robolectric.properties; classes using boot()
 * carry {@code @LazyApplication(ON)}, so that it runs before App.onCreate.
 */
public final class Host {
    private static ApiServer server;

    private Host() {
    }

    public static ApiServer server() {
        return server;
    }

    /**
     * What the app's last run left in this JVM and a new process on a phone starts without: the
     * singletons of the app, of its libraries and of the sign-in stand-ins.
     */
    private static final String[][] PROCESS_STATE = {
            {"com.squareup.leakcanary.internal.LeakCanaryInternals", "installedRefWatcher"},
            {"org.greenrobot.eventbus.EventBus", "defaultInstance"},
            {"com.facebook.AccessTokenManager", "instance"},
            {"com.facebook.login.LoginManager", "instance"},
            {"com.google.firebase.analytics.FirebaseAnalytics", "instance"},
            {"mm.com.sellel.a.common.utils.UserManager", "instance"},
            {"mm.com.sellel.a.common.utils.ConcealUtils", "instance"},
            {"mm.com.sellel.a.common.mvp.PresenterCache", "instance"},
            {"mm.com.sellel.a.common.DownloadManagerHelper", "downloadManagerHelper"},
            {"mm.com.sellel.a.logging.LogSender", "instance"},
            {"mm.com.sellel.a.logging.FacebookEventLogger", "instance"},
            {"mm.com.sellel.a.logging.FirebaseEventLogger", "instance"},
            {"mm.com.sellel.a.logging.DatabaseEventLogger", "instance"},
    };

    /** Starts the server stand-in once, plays the host's part, then creates the real App. */
    public static Application boot() throws Exception {
        if (server == null) {
            server = ApiServer.start();
        }
        // The last run's network calls end, and their answers die with its process.
        awaitNetworkCalls();
        ShadowPausedLooper.resetLoopers();
        for (String[] field : PROCESS_STATE) {
            ReflectionHelpers.setStaticField(Class.forName(field[0]), field[1], null);
        }
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
        FirebaseAuth.getInstance().signOut();
        System.setProperty(ApiServer.BASE_URL_PROPERTY, server.baseUrl());
        FacebookSdk.setFacebookDomain("localhost");
        Application app = RuntimeEnvironment.getApplication();
        while (Shadows.shadowOf(app).getNextStartedActivity() != null) {
            // screens the last run asked for
        }
        PlaybackService service = Robolectric.setupService(PlaybackService.class);
        Shadows.shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, PlaybackService.class),
                service.onBind(new Intent(MediaBrowserServiceCompat.SERVICE_INTERFACE)));
        return app;
    }

    /** The phone has Google Play services installed. */
    @Implements(GoogleApiAvailability.class)
    public static class PlayServices {
        @Implementation
        protected int isGooglePlayServicesAvailable(Context context) {
            return ConnectionResult.SUCCESS;
        }
    }

    /** The installed app has a native-library folder, as on a phone. */
    @Implements(value = LoadedApk.class, isInAndroidSdk = false)
    public static class NativeLibraries extends ShadowLoadedApk {
        @RealObject
        private LoadedApk loadedApk;

        @Implementation
        protected ApplicationInfo getApplicationInfo() {
            ApplicationInfo info = ReflectionHelpers.getField(loadedApk, "mApplicationInfo");
            if (info.nativeLibraryDir == null) {
                File libs = new File(System.getProperty("java.io.tmpdir"), "sellel-native-libs");
                libs.mkdirs();
                info.nativeLibraryDir = libs.getPath();
            }
            return info;
        }
    }

    /** The manifest's content providers are installed before Application.onCreate, as on a phone. */
    @Implements(Instrumentation.class)
    public static class Providers extends ShadowInstrumentation {
        @Implementation
        protected void callApplicationOnCreate(Application app) throws Exception {
            ProviderInfo[] providers = app.getPackageManager()
                    .getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS).providers;
            for (ProviderInfo info : providers == null ? new ProviderInfo[0] : providers) {
                ((ContentProvider) Class.forName(info.name).newInstance()).attachInfo(app, info);
            }
            app.onCreate();
        }
    }

    /** The process's links in /proc read as on a phone (SoLoader reads /proc/self/exe for the ABI). */
    @Implements(className = "libcore.io.Linux", isInAndroidSdk = false)
    public static class Processes extends ShadowLinux {
        @Implementation
        protected String readlink(String path) throws ErrnoException {
            try {
                return Files.readSymbolicLink(Paths.get(path)).toString();
            } catch (IOException e) {
                throw new ErrnoException("readlink", OsConstants.ENOENT);
            }
        }
    }

    /**
     * The phone's job scheduler keeps the work enqueued for a job (Robolectric's drops it), so
     * that runJobs() can hand it to the job's service as the system does when the job runs.
     */
    @Implements(className = "android.app.JobSchedulerImpl", isInAndroidSdk = false)
    public static class Jobs extends ShadowJobScheduler.ShadowJobSchedulerImpl {
        static final List<JobWorkItem> WORK = new ArrayList<>();
        static final List<JobInfo> JOBS = new ArrayList<>();
        /** The app the kept work belongs to; a new app (a new test) starts with none. */
        static Application owner;

        @Override
        @Implementation
        public int enqueue(JobInfo job, JobWorkItem work) {
            ownedByThisApp();
            JOBS.add(job);
            WORK.add(work);
            return super.enqueue(job, work);
        }

        static void ownedByThisApp() {
            if (owner != RuntimeEnvironment.getApplication()) {
                owner = RuntimeEnvironment.getApplication();
                JOBS.clear();
                WORK.clear();
            }
        }
    }

    /**
     * Runs the work enqueued so far, as the phone runs due jobs: each job's service is created and
     * handed the work's intent (JobIntentService.onHandleWork), then destroyed. Returns how many
     * items ran.
     */
    @SuppressWarnings("unchecked")
    public static int runJobs() throws Exception {
        Jobs.ownedByThisApp();
        List<JobInfo> jobs = new ArrayList<>(Jobs.JOBS);
        List<JobWorkItem> work = new ArrayList<>(Jobs.WORK);
        Jobs.JOBS.clear();
        Jobs.WORK.clear();
        for (int i = 0; i < jobs.size(); i++) {
            Class<? extends android.app.Service> service =
                    (Class<? extends android.app.Service>) Class.forName(jobs.get(i).getService().getClassName());
            org.robolectric.android.controller.ServiceController<? extends android.app.Service> controller =
                    Robolectric.buildService(service).create();
            ReflectionHelpers.callInstanceMethod(controller.get(), "onHandleWork",
                    ReflectionHelpers.ClassParameter.from(Intent.class, work.get(i).getIntent()));
            controller.destroy();
        }
        return jobs.size();
    }

    /** Opens the manifest's launcher activity, as the phone's launcher does. */
    public static Activity launch() {
        Application app = RuntimeEnvironment.getApplication();
        return bringUp(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
    }

    /** Waits for the next activity the app starts and brings it up, or returns null if none comes. */
    public static Activity next() throws InterruptedException {
        Intent[] started = new Intent[1];
        Application app = RuntimeEnvironment.getApplication();
        runUntil(() -> (started[0] = Shadows.shadowOf(app).getNextStartedActivity()) != null, 5000);
        return started[0] == null ? null : bringUp(started[0]);
    }

    @SuppressWarnings("unchecked")
    private static Activity bringUp(Intent intent) {
        try {
            return Robolectric.buildActivity((Class<? extends Activity>) Class.forName(intent.getComponent().getClassName()), intent)
                    .setup().get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Signs in from the launcher as a person does with a phone number: Splash, Login, the number typed
     * into the phone dialog; returns the screen the app opens then (Main).
     */
    public static Activity signInWithPhone(String number) throws InterruptedException {
        launch();
        typePhoneNumber(next(), number);
        return next();
    }

    /** On Login, a tap on the phone button, the number typed into its dialog, then OK. */
    public static void typePhoneNumber(Activity login, String number) {
        login.findViewById(R.id.login_mobile).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        find(dialog.getWindow().getDecorView(), EditText.class).setText(number);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /**
     * Signs in from the launcher as a person does with Facebook: Splash, Login, the Facebook button
     * (the sign-in stand-in's one user); returns the screen the app opens then (Main).
     */
    public static Activity signInWithFacebook() throws InterruptedException {
        launch();
        next().findViewById(R.id.login_facebook).performClick();
        return next();
    }

    /**
     * Opens a link such as sellel://album/al1 as the phone does when a person taps it: the running
     * singleTask activity that handles it gets it as a new intent.
     */
    public static void openLink(Activity running, String uri) throws InterruptedException {
        Intent intent = new Intent(Intent.ACTION_VIEW, android.net.Uri.parse(uri));
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(running, intent);
        runUntil(() -> false, 300);
    }

    /**
     * The phone's share sheet: takes the chooser the app started last, lets the person pick the
     * given app, and reports the pick back as Android does (the chooser's IntentSender, filled in
     * with EXTRA_CHOSEN_COMPONENT). Returns what was shared (the chooser's EXTRA_INTENT).
     */
    public static Intent chooseShareTarget(ComponentName target) throws Exception {
        Intent chooser = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (chooser == null || !Intent.ACTION_CHOOSER.equals(chooser.getAction())) {
            throw new AssertionError("No share sheet was opened: " + chooser);
        }
        android.content.IntentSender result = chooser.getParcelableExtra(Intent.EXTRA_CHOSEN_COMPONENT_INTENT_SENDER);
        if (result == null) { // the key Android 15 puts it under
            result = chooser.getParcelableExtra("android.intent.extra.CHOOSER_RESULT_INTENT_SENDER");
        }
        if (result != null) {
            result.sendIntent(RuntimeEnvironment.getApplication(), Activity.RESULT_OK,
                    new Intent().putExtra(Intent.EXTRA_CHOSEN_COMPONENT, target), null, null);
            ShadowLooper.idleMainLooper();
        }
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    }

    /** The first view of the given class in a view tree, or null. */
    public static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Lets the app's network calls in flight end and their answers reach it. */
    public static void settle() throws InterruptedException {
        runUntil(Host::networkIdle, 5000);
        ShadowLooper.idleMainLooper();
    }

    /** Lets the app's network calls in flight end, its looper standing still: their answers wait there. */
    public static void awaitNetworkCalls() throws InterruptedException {
        for (int i = 0; i < 250 && !networkIdle(); i++) {
            Thread.sleep(20);
        }
    }

    private static boolean networkIdle() {
        return Thread.getAllStackTraces().keySet().stream().noneMatch(t -> t.getName().startsWith("OkHttp http"));
    }

    /**
     * Lets the main looper and the network threads run until {@code done} holds or the time is up.
     * A wait of 3 s or more is for an answer, not for time to pass: it gets three times as long,
     * as a busy machine answers slower (it ends as soon as the answer is there).
     */
    public static boolean runUntil(java.util.function.BooleanSupplier done, long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + (millis >= 3000 ? 3 * millis : millis);
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            if (done.getAsBoolean()) {
                return true;
            }
            Thread.sleep(20);
        }
        return false;
    }

    /** The text a person sees on a view tree, one line per shown text view. */
    public static String visibleText(View view) {
        StringBuilder out = new StringBuilder();
        collect(view, out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /**
     * The phone's web engine for a WebView the app loaded a URL into: follows the page and its
     * server redirects over HTTP, asking the app's WebViewClient at each hop as a phone's WebView
     * does (shouldOverrideUrlLoading, then onPageStarted and onPageFinished for the page it lands
     * on). Returns the URL it stopped at.
     */
    public static String browse(android.webkit.WebView view) throws IOException {
        android.webkit.WebViewClient client = Shadows.shadowOf(view).getWebViewClient();
        String url = Shadows.shadowOf(view).getLastLoadedUrl();
        for (int hop = 0; url != null && hop < 10; hop++) {
            if (hop > 0 && client != null && client.shouldOverrideUrlLoading(view, url)) {
                return url;
            }
            java.net.HttpURLConnection http = (java.net.HttpURLConnection) new java.net.URL(url).openConnection();
            http.setInstanceFollowRedirects(false);
            int status = http.getResponseCode();
            String location = http.getHeaderField("Location");
            http.disconnect();
            if (status / 100 != 3 || location == null) {
                if (client != null) {
                    client.onPageStarted(view, url, null);
                    client.onPageFinished(view, url);
                }
                return url;
            }
            url = new java.net.URL(new java.net.URL(url), location).toString();
        }
        return url;
    }

    /**
     * The phone's radio receiving a text message: an SMS_RECEIVED broadcast with one GSM
     * SMS-DELIVER PDU (7-bit default alphabet), as the system sends it to the app's receivers.
     */
    public static void deliverSms(String from, String text) {
        java.io.ByteArrayOutputStream pdu = new java.io.ByteArrayOutputStream();
        String digits = from.replaceAll("\\D", "");
        pdu.write(0x00);                       // no SMSC address
        pdu.write(0x04);                       // SMS-DELIVER
        pdu.write(digits.length());
        pdu.write(0x91);                       // international number
        String padded = digits.length() % 2 == 0 ? digits : digits + "F";
        for (int i = 0; i < padded.length(); i += 2) {
            pdu.write(Character.digit(padded.charAt(i + 1), 16) << 4 | Character.digit(padded.charAt(i), 16));
        }
        pdu.write(0x00);                       // protocol id
        pdu.write(0x00);                       // 7-bit default alphabet
        pdu.write(new byte[]{0x52, 0x10, 0x10, 0x21, 0x43, 0x65, 0x00}, 0, 7); // time stamp
        pdu.write(text.length());
        int bits = 0;
        int acc = 0;
        for (char c : text.toCharArray()) {    // letters, digits and space are the same in GSM 7-bit
            acc |= (c & 0x7F) << bits;
            bits += 7;
            while (bits >= 8) {
                pdu.write(acc & 0xFF);
                acc >>>= 8;
                bits -= 8;
            }
        }
        if (bits > 0) {
            pdu.write(acc & 0xFF);
        }
        Intent sms = new Intent("android.provider.Telephony.SMS_RECEIVED");
        sms.putExtra("pdus", new Object[]{pdu.toByteArray()});
        sms.putExtra("format", "3gpp");
        RuntimeEnvironment.getApplication().sendBroadcast(sms);
        ShadowLooper.idleMainLooper();
    }

    /**
     * The phone's Firebase Cloud Messaging client handing a message to the app's messaging service
     * (the manifest's MESSAGING_EVENT service): data entries, plus a notification title and body
     * when {@code notificationTitle} is not null.
     */
    public static void deliverPush(java.util.Map<String, String> data, String notificationTitle, String notificationBody) {
        Bundle bundle = new Bundle();
        data.forEach(bundle::putString);
        if (notificationTitle != null) {
            bundle.putString("gcm.n.e", "1");
            bundle.putString("gcm.n.title", notificationTitle);
            bundle.putString("gcm.n.body", notificationBody);
        }
        messagingService().onMessageReceived(new com.google.firebase.messaging.RemoteMessage(bundle));
        ShadowLooper.idleMainLooper();
    }

    /** The phone's Firebase client telling the app's messaging service of a new registration token. */
    public static void newPushToken(String token) {
        messagingService().onNewToken(token);
    }

    private static com.google.firebase.messaging.FirebaseMessagingService messagingService() {
        Application app = RuntimeEnvironment.getApplication();
        Intent event = new Intent("com.google.firebase.MESSAGING_EVENT").setPackage(app.getPackageName());
        String name = app.getPackageManager().queryIntentServices(event, 0).get(0).serviceInfo.name;
        try {
            return (com.google.firebase.messaging.FirebaseMessagingService) Robolectric
                    .buildService(Class.forName(name).asSubclass(android.app.Service.class)).create().get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * The phone's network changes: the active network becomes the given type
     * (ConnectivityManager.TYPE_WIFI, TYPE_MOBILE) or none (null), and the system broadcasts
     * CONNECTIVITY_ACTION.
     */
    @SuppressWarnings("deprecation")
    public static void setNetwork(Integer type) {
        Application app = RuntimeEnvironment.getApplication();
        android.net.ConnectivityManager cm = (android.net.ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        Shadows.shadowOf(cm).setActiveNetworkInfo(type == null ? null : org.robolectric.shadows.ShadowNetworkInfo.newInstance(
                android.net.NetworkInfo.DetailedState.CONNECTED, type, 0, true, android.net.NetworkInfo.State.CONNECTED));
        app.sendBroadcast(new Intent(android.net.ConnectivityManager.CONNECTIVITY_ACTION));
        ShadowLooper.idleMainLooper();
    }
}
