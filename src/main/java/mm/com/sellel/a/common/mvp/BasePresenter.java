/*
 * Base presenter that holds its view through a WeakReference, so a presenter outliving its screen
 * does not keep that view reachable. bindView stores the view and immediately calls updateView;
 * unbindView clears it. The lifecycle hooks are empty for subclasses to override. The status
 * constants run from 0 to 4 for loading state.
 */
package mm.com.sellel.a.common.mvp;

import android.os.Bundle;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.ref.WeakReference;

import mm.com.sellel.a.common.events.NetworkState;

public abstract class BasePresenter<View extends BindView> implements Presenter<View> {
    @Retention(RetentionPolicy.SOURCE)
    protected @interface LoadingState {
    }

    protected static final int STATUS_NONE = 0;
    protected static final int STATUS_LOADING = STATUS_NONE + 1;
    protected static final int STATUS_READY = STATUS_NONE + 2;
    protected static final int STATUS_LOADED_ALL = STATUS_NONE + 3;
    protected static final int STATUS_REFRESHING = STATUS_NONE + 4;

    private WeakReference<View> view;

    @Override
    public void bindView(View view) {
        this.view = new WeakReference<>(view);
        updateView();
    }

    @Override
    public void unbindView() {
        this.view = null;
    }

    @Override
    public void onDestroy() {
    }

    /**
     * Returns null both when unbound and when the referenced view has been garbage-collected, so
     * callers must null-check.
     */
    protected View view() {
        if (view == null) {
            return null;
        }
        return view.get();
    }

    @Override
    public void updateView() {
    }

    @Override
    public void onNetworkStatusChanged(NetworkState newState) {
    }

    @Override
    public void saveState(Bundle outState) {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

    }

    public boolean isViewAttached() {
        return view != null && view.get() != null;
    }
}
