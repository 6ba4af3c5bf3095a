package mm.com.sellel.a.common.mvp;

import android.os.Bundle;

import mm.com.sellel.a.common.events.NetworkState;

/**
 * Forwards a screen's lifecycle to its presenter, so activities and fragments share one place
 * that knows the order. A null presenter (injection not done) makes every call a no-op.
 */
public class PresenterDelegator<View extends BindView> {

    private final Presenter<View> presenter;

    public PresenterDelegator(Presenter<View> presenter) {
        this.presenter = presenter;
    }

    public void onCreate(Bundle savedInstanceState) {
        if (presenter != null) {
            presenter.onCreate(savedInstanceState);
        }
    }

    public void bindView(View view) {
        if (presenter != null) {
            presenter.bindView(view);
        }
    }

    public void unbindView() {
        if (presenter != null) {
            presenter.unbindView();
        }
    }

    public void saveState(Bundle outState) {
        if (presenter != null) {
            presenter.saveState(outState);
        }
    }

    public void onNetworkStatusChanged(NetworkState newState) {
        if (presenter != null) {
            presenter.onNetworkStatusChanged(newState);
        }
    }

    public void onDestroy() {
        if (presenter != null) {
            presenter.onDestroy();
        }
    }
}
