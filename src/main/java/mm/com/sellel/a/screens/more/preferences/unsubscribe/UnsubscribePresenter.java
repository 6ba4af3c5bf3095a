/*
 * Presenter contract whose single action starts unsubscription for its bound view.
 */
package mm.com.sellel.a.screens.more.preferences.unsubscribe;

import mm.com.sellel.a.common.mvp.Presenter;

public interface UnsubscribePresenter extends Presenter<UnsubscribeView> {

    void unsubscribe();
}
