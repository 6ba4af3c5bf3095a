/*
 * Presenter contract for the preferences screen: it starts the account summary load and the MTP
 * check, and exposes the network repository.
 */
package mm.com.sellel.a.screens.more.preferences;

import mm.com.sellel.a.common.mvp.Presenter;
import mm.com.sellel.a.repository.network.NetworkRepository;

public interface PreferencePresenter extends Presenter<PreferenceView> {
    void getAccountSummary();
    NetworkRepository getNetworkRepository();
    void checkMTP();
}
