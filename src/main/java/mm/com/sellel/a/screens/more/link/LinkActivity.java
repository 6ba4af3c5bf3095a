/*
 * Shows a single link screen: the activity reads a link string and a title resource id from its
 * intent extras, puts a LinkFragment for that link into the content area and titles the toolbar.
 */
package mm.com.sellel.a.screens.more.link;

import android.os.Bundle;

import mm.com.sellel.a.R;
import mm.com.sellel.a.screens.more.common.MoreItemActivity;

public class LinkActivity extends MoreItemActivity {

    public final static String LINK="LinkActivity.Link";
    public final static String NAME="LinkActivity.Name";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle bundle=getIntent().getExtras();

        // With no extras nothing is added and the toolbar gets no title; NAME must hold a valid
        // string resource id, since getString throws for an unknown one.
        if(bundle!=null) {
            getFragmentManager().beginTransaction().replace(android.R.id.content, LinkFragment.newInstance(bundle.getString(LINK))).commit();
            initToolbar(getString(bundle.getInt(NAME)));
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_link;
    }
}
