/*
 * Hosts the feedback screen: supplies activity_send_feedback through the parent's getLayoutId hook
 * and titles the toolbar after the base setup in onCreate.
 */
package mm.com.sellel.a.screens.more.send_feedback;

import android.os.Bundle;

import mm.com.sellel.a.R;
import mm.com.sellel.a.screens.more.common.MoreItemActivity;

public class SendFeedbackActivity extends MoreItemActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initToolbar(getString(R.string.more_send_feedback));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_send_feedback;
    }

}
