/*
 * Screen from the More list that shows the about page, using the shared MoreItemActivity layout
 * handling with its own layout and toolbar title.
 */
package mm.com.sellel.a.screens.more.about;

import android.os.Bundle;

import mm.com.sellel.a.R;
import mm.com.sellel.a.screens.more.common.MoreItemActivity;

public class AboutActivity extends MoreItemActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Runs after super.onCreate, which is where the base class is expected to set up the view
        // for getLayoutId(), so the toolbar exists by this point.
        initToolbar(getString(R.string.more_about));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_about;
    }
}
