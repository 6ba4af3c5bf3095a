/*
 * Sets up process-wide services at startup and reports when the app moves between foreground and
 * background. onCreate runs a fixed sequence: the Realm database, the Dagger graph that fills the
 * @Inject fields, a connectivity receiver, preferences, locale, and then EventLogger and
 * LogSender, which take the injected repositories. A lifecycle callback counts started activities.
 * The first start sends logs and may refresh the account summary, and the last stop sends logs
 * again.
 */
package mm.com.sellel.a;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.util.Log;

import androidx.multidex.MultiDexApplication;

import com.facebook.soloader.SoLoader;
import com.squareup.leakcanary.LeakCanary;
import com.squareup.leakcanary.RefWatcher;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasActivityInjector;
import dagger.android.HasServiceInjector;

import io.realm.Realm;
import io.realm.RealmConfiguration;

import javax.inject.Inject;

import mm.com.sellel.a.common.LocaleHelper;
import mm.com.sellel.a.common.callback.ObjectCallback;
import mm.com.sellel.a.common.events.NetworkState;
import mm.com.sellel.a.common.utils.DatabaseUtils;
import mm.com.sellel.a.common.utils.DeviceUtils;
import mm.com.sellel.a.common.utils.UserManager;
import mm.com.sellel.a.logging.EventLogger;
import mm.com.sellel.a.logging.LogSender;
import mm.com.sellel.a.model.User;
import mm.com.sellel.a.repository.DatabaseRepository;
import mm.com.sellel.a.repository.network.NetworkRepository;
import mm.com.sellel.a.screens.more.preferences.PreferencesController;

import org.greenrobot.eventbus.EventBus;

public class App extends MultiDexApplication implements HasActivityInjector, HasServiceInjector {

    private static final String APP_LIFECYCLE = "APP_LIFECYCLE";
    private static App instance;
    private RefWatcher refWatcher;
    public static String sDeviceId;

    /**
     * Filled by buildComponent and null until then; activityInjector returns it to dagger.android.
     */
    @Inject
    DispatchingAndroidInjector<Activity> dispatchingAndroidInjector;

    @Inject
    DispatchingAndroidInjector<Service> serviceDispatchingAndroidInjector;

    @Inject
    DatabaseRepository databaseRepository;

    @Inject
    NetworkRepository networkRepository;

    /**
     * Becomes true only after the first foreground start, so until then updateAccountSummary makes
     * no request.
     */
    private boolean isFirstLaunchComplete;
    /**
     * Counts activities that have started but not yet stopped; 0 means none is started.
     */
    private int mRunningActivityCount;

    /**
     * One shared object: initInternetConnectivityReceiver creates it, the receiver rewrites its
     * status field, and that same object is posted on the default EventBus.
     */
    public static NetworkState networkState;

    public static App getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;

        sDeviceId = DeviceUtils.getDeviceId(this);

        refWatcher = LeakCanary.install(this);

        SoLoader.init(this, false);

        // Order matters: buildComponent fills databaseRepository and networkRepository, and
        // initEventLogging and initLogSender pass those on, so those two calls must stay below it.
        initializeDatabase();
        buildComponent();
        initInternetConnectivityReceiver();
        initPreferences();
        initLocale();
        initEventLogging();
        initLogSender();

        registerActivityLifecycleCallbacks(new CustomActivityLifecycleCallbacks());
    }

    /**
     * Realm.init must run before the configuration is built; InitialData is inserted when the
     * Realm file is first created.
     */
    private void initializeDatabase() {
        Realm.init(this);

        RealmConfiguration realmConfiguration = new RealmConfiguration.Builder()
                .schemaVersion(1L)
                .initialData(new DatabaseUtils.InitialData())
                .deleteRealmIfMigrationNeeded()
                .migration(new DatabaseUtils.RealmMigration())
                .build();

        Realm.setDefaultConfiguration(realmConfiguration);
        // Opening and closing an instance at once makes Realm create or open the file now, so
        // initial data and schema handling happen at startup rather than on first use.
        Realm.getInstance(realmConfiguration).close();
    }

    private void initInternetConnectivityReceiver() {
        // The current status is read before the receiver is registered, so the first broadcast has
        // a real value to compare with.
        networkState = new NetworkState(NetworkState.getConnectivityStatus(this));

        final BroadcastReceiver receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(final Context context, final Intent intent) {
                int currentNetworkStatus = NetworkState.getConnectivityStatus(context);
                // Only a change is posted: if status was X and a broadcast reads X again, nothing
                // happens; if it reads Y, status becomes Y and the event is posted once.
                if (currentNetworkStatus != networkState.status) {
                    // Written before posting, so subscribers that read App.networkState see the
                    // same value the event carries.
                    networkState.status = currentNetworkStatus;
                    EventBus.getDefault().post(networkState);
                }
            }
        };
        IntentFilter brfilter = new IntentFilter();
        brfilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(receiver, brfilter);
    }

    private void initPreferences() {
        PreferencesController.getInstance().init(this);
    }

    private void initLocale() {
        LocaleHelper.onAttach(this);
    }

    private void initEventLogging() {
        EventLogger.initialize(this, databaseRepository);
    }

    private void initLogSender() {
        LogSender.initialize(networkRepository, databaseRepository);
    }

    private void buildComponent() {
        // Builds AppComponent with this App bound as its Context, then injects the four @Inject
        // fields of this class.
        DaggerAppComponent.builder().context(this).build().inject(this);
    }

    public static RefWatcher getRefWatcher(Context context) {
        App application = (App) context.getApplicationContext();
        return application.refWatcher;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        LocaleHelper.onAttach(this);
    }

    @Override
    public AndroidInjector<Activity> activityInjector() {
        return dispatchingAndroidInjector;
    }

    @Override
    public AndroidInjector<Service> serviceInjector() {
        return serviceDispatchingAndroidInjector;
    }

    private void updateAccountSummary() {
        // Returns without a request when no user is stored or isFirstLaunchComplete is still
        // false.
        final User user = UserManager.getInstance().getUser();
        if (user != null && isFirstLaunchComplete) {
            networkRepository.getAccountSummary(user.email, user.phoneNumber, new ObjectCallback<User>() {
                @Override
                public void onSuccess(User value) {
                    PreferencesController.getInstance().saveUser(value);

                    UserManager.getInstance().refresh();
                }

                @Override
                public void onFailure(int code, String message) {

                }
            });
        }
    }

    private class CustomActivityLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {

        @Override
        public void onActivityStarted(Activity activity) {
            // The post-increment compares the old value, so only the step from 0 to 1 counts as
            // foreground. Moving from activity A to B, B starts (1 to 2) before A stops (2 to 1),
            // so no transition is reported.
            if (mRunningActivityCount++ == 0) {
                LogSender.getInstance().sendLogs(App.this);
                Log.i(APP_LIFECYCLE, "App went to foreground");
                // Called before isFirstLaunchComplete is set, so on the first foreground it makes
                // no request; from the second foreground on, it fetches the account summary.
                updateAccountSummary();
                isFirstLaunchComplete = true;
            }
        }

        @Override
        public void onActivityStopped(Activity activity) {
            // The pre-decrement fires when the count reaches 0, meaning the last started activity
            // has stopped.
            if (--mRunningActivityCount == 0) {
                LogSender.getInstance().sendLogs(App.this);
                Log.i(APP_LIFECYCLE, "App went to background");
            }
        }

        @Override
        public void onActivityResumed(Activity activity) {

        }

        @Override
        public void onActivityPaused(Activity activity) {

        }

        @Override
        public void onActivityDestroyed(Activity activity) {

        }

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

        }
    }
}
