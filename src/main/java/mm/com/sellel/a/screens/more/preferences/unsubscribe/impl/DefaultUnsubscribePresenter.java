/*
 * Presenter that runs the unsubscribe request: it shows progress on the bound view, asks the model
 * to unsubscribe, and on the callback hides progress and reports success or failure. The view may
 * be gone by the time the model answers, so the callbacks check it first.
 */
package mm.com.sellel.a.screens.more.preferences.unsubscribe.impl;

import mm.com.sellel.a.common.callback.ObjectCallback;
import mm.com.sellel.a.common.mvp.BasePresenter;
import mm.com.sellel.a.screens.more.preferences.unsubscribe.UnsubscribeModel;
import mm.com.sellel.a.screens.more.preferences.unsubscribe.UnsubscribePresenter;
import mm.com.sellel.a.screens.more.preferences.unsubscribe.UnsubscribeView;

public class DefaultUnsubscribePresenter extends BasePresenter<UnsubscribeView> implements UnsubscribePresenter {

    private UnsubscribeModel model;

    public DefaultUnsubscribePresenter(UnsubscribeModel model) {
        this.model = model;
    }

    @Override
    public void unsubscribe() {
        // view() is used unchecked here, so unsubscribe must be called while a view is bound.
        view().showProgress();
        model.unsubscribe(new ObjectCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean result) {
                // The request can finish after the view is unbound, so each callback checks view()
                // first; the Boolean result and the failure code are not used.
                if (view() != null) {
                    view().hideProgress();
                    view().success();
                }
            }

            @Override
            public void onFailure(int code, String message) {
                if (view() != null) {
                    view().hideProgress();
                    view().fail();
                }
            }
        });
    }
}
