/*
 * Base fragment that ties an injected presenter to the fragment lifecycle through a
 * PresenterDelegator. The tag is loaded after super.onCreate, and injection fills the presenter
 * before the delegator wraps it. The view is bound once onViewCreated runs and unbound in
 * onDestroyView, so one presenter can serve several successive views. onDestroy destroys the
 * presenter every time the fragment is destroyed, without any finishing check.
 */
package mm.com.sellel.a.common.mvp;

import android.os.Bundle;
import android.text.TextUtils;

import dagger.android.AndroidInjection;

import javax.inject.Inject;

import mm.com.sellel.a.App;
import mm.com.sellel.a.common.BaseFragment;
import mm.com.sellel.a.common.events.NetworkState;

public abstract class PresenterFragment<P extends Presenter<View>, View extends BindView> extends BaseFragment {

    @Inject
    protected P presenter;

    protected String tag;
    private PresenterDelegator<View> presenterDelegator;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tag = loadTag(savedInstanceState);
        AndroidInjection.inject(this);
        presenterDelegator = new PresenterDelegator<>(presenter);
        presenterDelegator.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public void onViewCreated(android.view.View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        presenterDelegator.bindView(getBindView());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        presenterDelegator.unbindView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        App.getRefWatcher(getActivity()).watch(this);
        presenterDelegator.onDestroy();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        presenterDelegator.saveState(outState);
        saveTag(outState);
    }

    @Override
    public void onNetworkStateChanged(NetworkState newState) {
        super.onNetworkStateChanged(newState);
        // Network changes reach the presenter only after the base class has handled them.
        presenterDelegator.onNetworkStatusChanged(newState);
    }

    protected abstract View getBindView();

    /**
     * A tag from a restored bundle takes priority. Without one, such as on first creation with a
     * null bundle, a new UUID string is made.
     */
    protected String loadTag(Bundle savedInstanceState) {
        String tag = PresenterUtils.loadTag(savedInstanceState);
        if (TextUtils.isEmpty(tag)) {
            tag = generateTag();
        }
        return tag;
    }

    protected void saveTag(Bundle outState) {
        PresenterUtils.saveTag(outState, tag);
    }

    protected String generateTag() {
        return PresenterUtils.generateUniqueTag();
    }

    public P getPresenter() {
        return presenter;
    }
}
