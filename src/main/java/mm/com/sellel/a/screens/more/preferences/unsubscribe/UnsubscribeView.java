/*
 * Callbacks the unsubscribe presenter drives: progress shown and hidden, then success or failure.
 */
package mm.com.sellel.a.screens.more.preferences.unsubscribe;

import mm.com.sellel.a.common.mvp.BindView;

public interface UnsubscribeView extends BindView {

    void showProgress();

    void hideProgress();

    void success();

    void fail();
}
