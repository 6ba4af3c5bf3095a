/*
 * View contract for the main preferences screen; it adds nothing to BindView.
 */
package mm.com.sellel.a.screens.more.preferences;

import mm.com.sellel.a.common.mvp.BindView;

public interface MainPrefView extends BindView {

}
