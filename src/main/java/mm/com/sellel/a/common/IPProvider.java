/*
 * Fetches an IP address string from the server when constructed and fetches it again whenever a
 * NetworkState event reports a nonzero status. Null bodies and failures retry at once, sharing
 * failCount across the chain until the cap is passed. getIp returns null until a request succeeds.
 */
package mm.com.sellel.a.common;

import javax.inject.Inject;

import mm.com.sellel.a.common.events.NetworkState;
import mm.com.sellel.a.repository.network.service.SellelMainService;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class IPProvider {

    private String ip;
    private SellelMainService sellelMainService;
    private int failCount;
    private static final int MAX_FAIL_COUNT = 5;

    @Inject
    public IPProvider() {
        initialize();
    }

    public String getIp() {
        return ip;
    }

    @Subscribe
    public void onEvent(NetworkState state) {
        // A nonzero status gives a fresh retry budget, so a chain that already gave up can run
        // again.
        if (state.status != 0) {
            failCount = 0;
            updateIP();
        }
    }

    private void initialize() {
        // Registering before the first fetch lets onEvent receive network changes for this
        // instance's whole life.
        EventBus.getDefault().register(this);

        // The server URL comes from a system property and falls back to the built-in default when
        // that property is unset.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(System.getProperty("sellel.server.url", "https://api.music-service.example"))
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        sellelMainService = retrofit.create(SellelMainService.class);

        updateIP();

    }

    private void updateIP() {
        // With a cap of 5, requests go out at failCount 0 through 5, so a run of failures sends
        // six requests and stops at 6.
        if (failCount > MAX_FAIL_COUNT) {
            return;
        }

        sellelMainService.getIpAddress().enqueue(new Callback<IpResponse>() {
            @Override
            public void onResponse(Call<IpResponse> call, Response<IpResponse> response) {
                if (response.body() != null) {
                    ip = response.body().ip;
                    failCount = 0;
                } else {
                    failCount++;
                    updateIP();
                }
            }

            @Override
            public void onFailure(Call<IpResponse> call, Throwable t) {
                failCount++;
                updateIP();
            }
        });

    }

    public static class IpResponse {
        private String ip;
    }
}
