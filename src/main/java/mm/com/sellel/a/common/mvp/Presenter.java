/*
 * Lifecycle contract a host drives on a presenter: create, bind and unbind a view, update, react
 * to network state, save state and destroy.
 */
package mm.com.sellel.a.common.mvp;

import android.os.Bundle;

import mm.com.sellel.a.common.events.NetworkState;

public interface Presenter<View extends BindView> {
    void onCreate(Bundle savedInstanceState);

    void bindView(View view);

    void unbindView();

    void onDestroy();

    void updateView();

    void onNetworkStatusChanged(NetworkState newState);

    void saveState(Bundle outState);
}
