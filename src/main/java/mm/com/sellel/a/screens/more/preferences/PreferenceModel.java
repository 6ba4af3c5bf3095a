/*
 * Data operations for the preferences screen: account summary and MSISDN check results arrive
 * through callbacks, and the network repository is handed out directly.
 */
package mm.com.sellel.a.screens.more.preferences;

import mm.com.sellel.a.common.callback.ObjectCallback;
import mm.com.sellel.a.model.User;
import mm.com.sellel.a.model.retrofit.CheckMsisdn;
import mm.com.sellel.a.repository.network.NetworkRepository;

public interface PreferenceModel {
    void getAccountSummary(ObjectCallback<User> callback);
    NetworkRepository getNetworkRepository();
    void isMTP(String string, ObjectCallback<CheckMsisdn> callback);
}
