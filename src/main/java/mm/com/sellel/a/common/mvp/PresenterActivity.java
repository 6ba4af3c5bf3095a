/*
 * Base activity that owns an injected presenter and relays its lifecycle through a
 * PresenterDelegator. onCreate loads the tag before injection and before super.onCreate, then
 * binds the view immediately rather than in a later callback. Unbinding happens on every destroy.
 * Removing the cache entry and destroying the presenter happen only when finishing. Network
 * changes and state saves are forwarded to the presenter as well.
 */
package mm.com.sellel.a.common.mvp;

import android.os.Bundle;
import android.text.TextUtils;

import dagger.android.AndroidInjection;

import javax.inject.Inject;

import mm.com.sellel.a.common.BaseActivity;
import mm.com.sellel.a.common.events.NetworkState;

public abstract class PresenterActivity<P extends Presenter<View>, View extends BindView> extends BaseActivity {

    @Inject
    protected P presenter;

    private String tag;
    private PresenterDelegator<View> presenterDelegator;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        tag = loadTag(savedInstanceState);
        // Injection runs before super.onCreate, so the presenter field is set before base-class
        // setup and before the delegator wraps it.
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        presenterDelegator = new PresenterDelegator<>(presenter);
        presenterDelegator.onCreate(savedInstanceState);
        presenterDelegator.bindView(getBindView());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenterDelegator.unbindView();
        // The cache entry is dropped, and the presenter destroyed, only when the activity is
        // really finishing; on recreation the restored tag can still find it.
        if (isFinishing()) {
            PresenterCache.getInstance().removePresenter(tag);
            presenterDelegator.onDestroy();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        presenterDelegator.saveState(outState);
        saveTag(outState);
    }

    @Override
    public void onNetworkStateChanged(NetworkState newState) {
        super.onNetworkStateChanged(newState);
        presenterDelegator.onNetworkStatusChanged(newState);
    }

    protected String loadTag(Bundle savedInstanceState) {
        String tag = PresenterUtils.loadTag(savedInstanceState);
        if (TextUtils.isEmpty(tag)) {
            tag = generateTag();
        }
        return tag;
    }

    protected String generateTag() {
        return PresenterUtils.generateUniqueTag();
    }

    protected void saveTag(Bundle outState) {
        // The tag is stored under the shared bundle key, so loadTag returns this same tag on
        // recreation and a cache lookup by tag can find the presenter again.
        PresenterUtils.saveTag(outState, tag);
    }

    public String getTag() {
        return tag;
    }

    public P getPresenter() {
        return presenter;
    }

    protected abstract View getBindView();
}
