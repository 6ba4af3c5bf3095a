/*
 * Checks two network jobs of the app. First, a sign-up sends the public IP the app fetched from
 * the server. Second, only a real change of connection type reaches the event bus as a
 * NetworkState. A Statuses subscriber is registered on the default EventBus around the network
 * switches. It records each status in order, so the test can compare the list with the expected
 * one.
 */
package mm.com.sellel.a.common;

import static org.junit.Assert.assertEquals;

import android.net.ConnectivityManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import host.Host;
import mm.com.sellel.a.Ui;
import mm.com.sellel.a.common.events.NetworkState;

@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class ConnectivityJobsTest {

    @Before
    public void boot() throws Exception {
        Host.boot();
    }

    /**
     * The public IP the app fetched from the server goes with a sign-up; each real change of
     * the phone's network is posted as a NetworkState (1 wifi, 0 none, 2 mobile), an unchanged one
     * is not.
     */
    @Test
    public void signUpCarriesTheFetchedIpAndNetworkChangesArePosted() throws Exception {
        Ui.mainWithoutUpsell(Ui.freshNumber(Ui.NOT_MPT));
        // The host's server answers the IP fetch with the loopback address, so that is what the
        // account record holds.
        assertEquals("127.0.0.1", Ui.account().signUpIp);

        Statuses statuses = new Statuses();
        EventBus.getDefault().register(statuses);
        Host.setNetwork(ConnectivityManager.TYPE_WIFI);
        // The same wifi type a second time is no change, so no second 1 is posted: four switches
        // give the three statuses 1, 0, 2.
        Host.setNetwork(ConnectivityManager.TYPE_WIFI);
        Host.setNetwork(null);
        Host.setNetwork(ConnectivityManager.TYPE_MOBILE);
        // Unregistering before the assertion keeps any later network events out of the list being
        // checked.
        EventBus.getDefault().unregister(statuses);
        assertEquals(Arrays.asList(1, 0, 2), statuses.seen);
    }

    public static class Statuses {
        final List<Integer> seen = new ArrayList<>();

        @Subscribe
        public void onEvent(NetworkState state) {
            // Only the status number is kept, in the order the events arrive, which is what the
            // assertion compares.
            seen.add(state.status);
        }
    }
}
