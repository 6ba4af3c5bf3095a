package mm.com.sellel.a.screens.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.experimental.LazyApplication;

import host.Host;
import mm.com.sellel.a.R;
import mm.com.sellel.a.Ui;

@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class WebPageJobsTest {

    @Before
    public void boot() throws Exception {
        Host.boot();
    }

    /** A sellel://url/ link opens the in-app web page on the address (given without its scheme), loaded with its title. */
    @Test
    public void urlDeepLinkOpensTheInAppWebPage() throws Exception {
        Activity main = Ui.mainWithoutUpsell(Ui.freshNumber(Ui.NOT_MPT));
        String address = Host.server().baseUrl().replace("http://", "") + "/images/banner1.png";
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        Host.openLink(main, "sellel://url/" + address);

        Activity web = Host.next();
        assertEquals(WebActivity.class, web.getClass());
        assertEquals(address, ((AppCompatActivity) web).getSupportActionBar().getTitle());
        WebView page = web.findViewById(R.id.webView);
        assertEquals("http://" + address, Host.browse(page));
        // A hidden progress bar shows the page load has completed rather than still running.
        assertFalse(web.findViewById(R.id.progress_bar).isShown());
        // With one page loaded, back finishes the activity.
        web.onBackPressed();
        assertTrue(web.isFinishing());
    }
}
