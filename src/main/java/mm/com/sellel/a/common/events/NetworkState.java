package mm.com.sellel.a.common.events;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Connectivity status posted on EventBus: 0 none, 1 wifi, 2 mobile data. The field is public and
 * mutable because App's receiver updates one instance and posts it again on every change.
 */
public class NetworkState {

    public int status;

    public NetworkState(int status) {
        this.status = status;
    }

    /**
     * Reads the active network. No network, or one that is not connected, gives 0; any network
     * that is neither wifi nor mobile (ethernet, vpn...) also gives 0, since the app knows only
     * these two kinds.
     */
    public static int getConnectivityStatus(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm != null ? cm.getActiveNetworkInfo() : null;
        if (activeNetwork != null && activeNetwork.isConnected()) {
            if (activeNetwork.getType() == ConnectivityManager.TYPE_WIFI) {
                return 1;
            }
            if (activeNetwork.getType() == ConnectivityManager.TYPE_MOBILE) {
                return 2;
            }
        }
        return 0;
    }
}
