package mm.com.sellel.a.common;

import android.app.Activity;
import android.app.Fragment;
import android.widget.Toast;

import mm.com.sellel.a.common.events.EventDataSetChanged;
import mm.com.sellel.a.common.events.NetworkState;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Base of the screen fragments. It listens to app events while started (its own subscribers and
 * those of subclasses) and opens other screens through the hosting activity.
 */
public abstract class BaseFragment extends Fragment {

    @Override
    public void onStart() {
        super.onStart();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Shows the fragment through the host's back stack: on the main screen it goes onto the
     * current tab's stack, elsewhere it is put over the current content. Public because nested
     * pages call it on their parent.
     */
    public void openFragment(Fragment fragment, String tag) {
        Activity activity = getActivity();
        if (activity instanceof BaseActivity) {
            ((BaseActivity) activity).openFragment(fragment, tag);
        }
    }

    /**
     * A short toast; nothing when the fragment is no longer attached.
     */
    public void showToast(String message) {
        if (getActivity() != null) {
            Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * App posts this when the connection changes (0 none, 1 wifi, 2 mobile data).
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNetworkStateChanged(NetworkState newState) {
    }

    /**
     * Stored tracks changed (a download finished or was removed, a playlist was edited): screens
     * showing tracks refresh their rows here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void notifyDataSetChanged(EventDataSetChanged event) {
    }
}
