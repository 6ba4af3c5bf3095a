/*
 * Model contract for ending the subscription, reporting the outcome through a callback.
 */
package mm.com.sellel.a.screens.more.preferences.unsubscribe;

import mm.com.sellel.a.common.callback.ObjectCallback;

public interface UnsubscribeModel {

    void unsubscribe(ObjectCallback<Boolean> callback);

}
