/*
 * Base preference screen that wires an injected presenter into the fragment lifecycle through a
 * PresenterDelegator. onCreate loads or generates a tag, injects the presenter, then creates the
 * delegator around it. The view is bound after onViewCreated and unbound in onDestroyView, and the
 * presenter's onDestroy runs alongside the fragment's. On save, both the presenter state and the
 * tag are written to the bundle.
 */
package mm.com.sellel.a.common.mvp;

import android.os.Bundle;
import android.preference.PreferenceFragment;
import android.text.TextUtils;

import dagger.android.AndroidInjection;

import javax.inject.Inject;

import mm.com.sellel.a.App;

public abstract class PreferencePresenterFragment<P extends Presenter<View>, View extends BindView> extends PreferenceFragment {

    @Inject
    protected P presenter;

    protected String tag;
    private PresenterDelegator<View> presenterDelegator;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tag = loadTag(savedInstanceState);
        // Injection must come before the delegator is built; otherwise the delegator would wrap a
        // null presenter.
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

    /**
     * A saved tag carries over across recreation. With no bundle or an empty tag, a fresh UUID is
     * generated instead.
     */
    protected String loadTag(Bundle savedInstanceState) {
        String tag = PresenterUtils.loadTag(savedInstanceState);
        if (TextUtils.isEmpty(tag)) {
            tag = generateTag();
        }
        return tag;
    }

    protected abstract View getBindView();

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
