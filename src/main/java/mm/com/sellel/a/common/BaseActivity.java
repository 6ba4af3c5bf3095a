package mm.com.sellel.a.common;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.DownloadManager;
import android.app.Fragment;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.RemoteException;
import android.support.v4.media.MediaBrowserCompat;
import android.support.v4.media.session.MediaControllerCompat;
import android.util.Log;
import android.util.Pair;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import butterknife.ButterKnife;

import dagger.android.AndroidInjection;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasFragmentInjector;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import mm.com.sellel.a.R;
import mm.com.sellel.a.common.events.EventStartSync;
import mm.com.sellel.a.common.events.LocaleChanged;
import mm.com.sellel.a.common.events.NetworkState;
import mm.com.sellel.a.common.events.TokenExpired;
import mm.com.sellel.a.common.utils.ConcealUtils;
import mm.com.sellel.a.common.utils.TrackStatus;
import mm.com.sellel.a.player.PlaybackService;
import mm.com.sellel.a.screens.library.SyncPlaylistsService;
import mm.com.sellel.a.screens.more.preferences.PreferencesController;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Base of every screen activity. It injects the activity, applies the chosen language, inflates
 * getLayoutId() and binds it, connects to PlaybackService and hands the session controller to the
 * screen, listens to app events while visible (to a language change for its whole life, and is
 * drawn again in it on coming back), turns finished downloads into encrypted offline
 * files, and keeps the per-tab fragment back stacks of the main screen.
 */
public abstract class BaseActivity extends AppCompatActivity implements HasFragmentInjector {

    private static final String TAG = "BaseActivity";
    /**
     * Argument under which a stacked fragment keeps its tag; MainActivity reads it back.
     */
    private static final String TAG_BACK_STACK = "tag_back_stack";
    private static final int REQUEST_STORAGE_PERMISSION = 1001;

    @Inject
    DispatchingAndroidInjector<Fragment> fragmentDispatchingAndroidInjector;

    /**
     * The "session expired" dialog a screen shows on TokenExpired, kept so it is shown once and
     * can be dismissed after a successful re-login.
     */
    protected AlertDialog alertDialogSessionExpired;

    private MediaBrowserCompat mediaBrowser;

    /**
     * Set when the language changes while the activity is open; it is drawn again in the new
     * language when it comes back to the front.
     */
    private boolean localeChanged;

    /**
     * Hears LocaleChanged for the activity's whole life, as a screen left behind Settings is
     * stopped when Settings posts it; the activity itself hears events only while started.
     */
    public class LocaleListener {
        @Subscribe
        public void onLocaleChanged(LocaleChanged event) {
            localeChanged = true;
        }
    }

    private final LocaleListener localeListener = new LocaleListener();

    /**
     * Fragments left behind on each bottom tab, oldest first, as (tab, fragment).
     */
    private final List<Pair<Integer, Fragment>> backStack = new ArrayList<>();
    /**
     * Tab of the latest back-stack call, i.e. the tab on screen.
     */
    private int currentTab;

    private final BroadcastReceiver downloadReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            long downloadId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
            if (downloadId != -1) {
                onDownloadFinished(downloadId);
            }
        }
    };

    private final MediaBrowserCompat.ConnectionCallback connectionCallback = new MediaBrowserCompat.ConnectionCallback() {
        @Override
        public void onConnected() {
            try {
                MediaControllerCompat controller = new MediaControllerCompat(BaseActivity.this, mediaBrowser.getSessionToken());
                MediaControllerCompat.setMediaController(BaseActivity.this, controller);
                BaseActivity.this.onConnected();
            } catch (RemoteException e) {
                Log.e(TAG, "Could not create a media controller", e);
            }
        }
    };

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(LocaleHelper.onAttach(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // PresenterActivity injects before calling here; anything else is injected now, before
        // restored fragments ask for the fragment injector.
        if (fragmentDispatchingAndroidInjector == null) {
            AndroidInjection.inject(this);
        }
        super.onCreate(savedInstanceState);
        // 0 means the activity has no layout of its own (its fragments fill android.R.id.content).
        if (getLayoutId() != 0) {
            setContentView(getLayoutId());
            ButterKnife.bind(this);
            initToolbar();
        }

        mediaBrowser = new MediaBrowserCompat(this, new ComponentName(this, PlaybackService.class), connectionCallback, null);

        // Registered for the activity's whole life, so downloads finishing in the background are
        // still stored.
        IntentFilter filter = new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
        if (Build.VERSION.SDK_INT >= 33) {
            registerReceiver(downloadReceiver, filter, Context.RECEIVER_EXPORTED);
        } else {
            registerReceiver(downloadReceiver, filter);
        }
        EventBus.getDefault().register(localeListener);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        if (localeChanged) {
            recreate();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        if (!mediaBrowser.isConnected()) {
            mediaBrowser.connect();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
        mediaBrowser.disconnect();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(downloadReceiver);
        EventBus.getDefault().unregister(localeListener);
        if (alertDialogSessionExpired != null && alertDialogSessionExpired.isShowing()) {
            alertDialogSessionExpired.dismiss();
        }
    }

    @Override
    public AndroidInjector<Fragment> fragmentInjector() {
        return fragmentDispatchingAndroidInjector;
    }

    /**
     * The layout to inflate, or 0 for none.
     */
    protected abstract int getLayoutId();

    /**
     * Called once the layout is inflated and bound; screens with a toolbar set it up here.
     */
    protected void initToolbar() {
    }

    /**
     * Called when the activity is connected to PlaybackService; its MediaControllerCompat is
     * then available through MediaControllerCompat.getMediaController(this). Happens on every
     * start of the activity.
     */
    public void onConnected() {
    }

    /**
     * A request for a new session arrived (a 401 posts TokenExpired(true), a re-login
     * TokenExpired(false)). Screens that can re-login show or dismiss alertDialogSessionExpired.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void tokenExpired(TokenExpired tokenExpired) {
    }

    /**
     * App posts this when the connection changes (0 none, 1 wifi, 2 mobile data).
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNetworkStateChanged(NetworkState newState) {
    }

    /**
     * Local playlists or tracks changed: the sync service brings the library up to date with
     * the ids in the event (none means everything). Not in offline mode, as in MainActivity.
     */
    @Subscribe
    public void onStartSync(EventStartSync event) {
        if (!PreferencesController.getInstance().isOfflineMode()) {
            SyncPlaylistsService.enqueueWork(this, new Intent(this, SyncPlaylistsService.class).putExtras(event.getBundle()));
        }
    }

    /**
     * A track download ended: DOWNLOADED with the path of its encrypted file, or NONE with an
     * empty path when it failed. The main screen records it for the track with this download id.
     */
    public void onDownloadCompleate(Long collectionId, String mediaId, TrackStatus status) {
    }

    /**
     * The download is stored as filesDir/<track id>, encrypted with Conceal under the track id,
     * which is how Player decrypts it; the plain file (named after the track id too) is deleted.
     * Every live activity hears the broadcast: the first one encrypts, the others find the
     * encrypted file already there and report the same result.
     */
    private void onDownloadFinished(long downloadId) {
        DownloadManager downloadManager = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
        int status = -1;
        String localUri = null;
        Cursor cursor = downloadManager.query(new DownloadManager.Query().setFilterById(downloadId));
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                status = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS));
                localUri = cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI));
            }
            cursor.close();
        }
        // The id no longer pending lets the repository start the sync once all downloads ended.
        DownloadManagerHelper.getInstance().removeId(downloadId);

        if (status == DownloadManager.STATUS_SUCCESSFUL && localUri != null) {
            File downloaded = new File(Uri.parse(localUri).getPath());
            File encrypted = new File(getFilesDir(), downloaded.getName());
            try {
                if (downloaded.exists()) {
                    ConcealUtils.getInstance(this).encryptTo(downloaded, encrypted);
                    downloaded.delete();
                }
                if (encrypted.exists()) {
                    onDownloadCompleate(downloadId, encrypted.getPath(), TrackStatus.DOWNLOADED);
                    return;
                }
            } catch (Exception e) {
                Log.e(TAG, "Could not encrypt download " + downloadId, e);
                encrypted.delete();
            }
            onDownloadCompleate(downloadId, "", TrackStatus.NONE);
        } else if (status == DownloadManager.STATUS_FAILED) {
            onDownloadCompleate(downloadId, "", TrackStatus.NONE);
        }
        // No row: the download was cancelled and removed, and the track was already reset.
    }

    /**
     * Downloads go to external storage, so the permission is asked for up front.
     */
    public void checkStoragePermission() {
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_STORAGE_PERMISSION);
        }
    }

    /**
     * An intent for the class carrying this activity's extras along, e.g. a push payload from
     * the splash screen to the main screen.
     */
    public static Intent MakeIntentWrappingExtras(Activity activity, Class<?> cls) {
        Intent intent = new Intent(activity, cls);
        if (activity.getIntent() != null && activity.getIntent().getExtras() != null) {
            intent.putExtras(activity.getIntent().getExtras());
        }
        return intent;
    }

    /**
     * Shows the fragment in R.id.content on top of the current one; Back returns to it. The main
     * screen replaces this with its per-tab back stacks.
     */
    public void openFragment(Fragment fragment, String tag) {
        getFragmentManager().beginTransaction()
                .replace(R.id.content, fragment, tag)
                .addToBackStack(tag)
                .commit();
    }

    /**
     * Leaves the fragment, with the tag it is shown under, on the tab's back stack.
     */
    public void pushFragmentToBackStack(int position, Fragment fragment, String tag) {
        Bundle arguments = fragment.getArguments();
        if (arguments == null) {
            arguments = new Bundle();
            fragment.setArguments(arguments);
        }
        arguments.putString(TAG_BACK_STACK, tag);
        backStack.add(new Pair<>(position, fragment));
        currentTab = position;
    }

    /**
     * Takes the latest fragment of the tab, or null when the tab has none (show its root then).
     */
    public Fragment popFragmentFromBackStack(int position) {
        currentTab = position;
        for (int i = backStack.size() - 1; i >= 0; i--) {
            if (backStack.get(i).first == position) {
                return backStack.remove(i).second;
            }
        }
        return null;
    }

    /**
     * For Back: the latest fragment of the tab on screen; at the tab's root, the latest fragment
     * left on any other tab, with that tab. Null when every stack is empty (Back leaves).
     */
    public Pair<Integer, Fragment> popFragmentFromBackStack() {
        if (backStack.isEmpty()) {
            return null;
        }
        int index = backStack.size() - 1;
        for (int i = backStack.size() - 1; i >= 0; i--) {
            if (backStack.get(i).first == currentTab) {
                index = i;
                break;
            }
        }
        Pair<Integer, Fragment> entry = backStack.remove(index);
        currentTab = entry.first;
        return entry;
    }

    /**
     * Drops everything of the tab's stack but its first fragment, the tab's root.
     */
    public void resetBackStackToRoot(int position) {
        currentTab = position;
        boolean rootSeen = false;
        for (int i = 0; i < backStack.size(); i++) {
            if (backStack.get(i).first == position) {
                if (rootSeen) {
                    backStack.remove(i--);
                } else {
                    rootSeen = true;
                }
            }
        }
    }

    /**
     * Whether the fragment now shown on the current tab is the tab's root, i.e. nothing of the
     * tab lies under it (no Up arrow then).
     */
    public boolean isRootFragment(Fragment fragment) {
        for (Pair<Integer, Fragment> entry : backStack) {
            if (entry.first == currentTab && entry.second != fragment) {
                return false;
            }
        }
        return true;
    }

    /**
     * Forgets every tab's stack, e.g. before the screen is rebuilt for online mode.
     */
    public void clearBackStack() {
        backStack.clear();
    }
}
