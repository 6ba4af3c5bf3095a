/*
 * Robolectric tests of the More tab's rows. Before each test the app boots, signs a fresh account
 * in without the upsell and opens More; the main field keeps that activity for the tests. The help
 * rows open LinkActivity with the row's title and a web page whose loading panel follows the
 * page-start and page-finish callbacks. Send feedback opens a sheet whose category builds a mail
 * intent wrapped in a chooser, and a toast when no app can take it.
 */
package mm.com.sellel.a.screens.more.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static mm.com.sellel.a.Ui.shown;
import static mm.com.sellel.a.Ui.tap;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;

import host.Host;
import mm.com.sellel.a.R;
import mm.com.sellel.a.Ui;
import mm.com.sellel.a.common.utils.UserManager;
import mm.com.sellel.a.screens.more.about.AboutActivity;
import mm.com.sellel.a.screens.more.link.LinkActivity;
import mm.com.sellel.a.screens.more.preferences.PrefActivity;

@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class MoreJobsTest {

    /**
     * Set anew by boot before each test; every tap on a More row goes through it.
     */
    private Activity main;

    @Before
    public void boot() throws Exception {
        Host.boot();
        main = Ui.mainWithoutUpsell(Ui.freshNumber(Ui.NOT_MPT));
        tap(main, R.id.tab_more);
    }

    /** The More tab's rows open the help pages, Settings and About (version and year). */
    @Test
    public void moreRowsOpenTheHelpPagesSettingsAndAbout() throws Exception {
        // Each pair is a row label and the end of the URL its page must load.
        String[][] pages = {{"FAQ", "/help/faq.php"}, {"Terms and conditions", "/help/tnc.php"}, {"Privacy policy", "/help/privacy.php"}};
        for (String[] page : pages) {
            Activity link = open(page[0]);
            assertEquals(LinkActivity.class, link.getClass());
            assertEquals(page[0], ((androidx.appcompat.app.AppCompatActivity) link).getSupportActionBar().getTitle());
            WebView web = link.findViewById(R.id.webView);
            assertTrue(Shadows.shadowOf(web).getLastLoadedUrl().endsWith(page[1]));
            // The web client's page callbacks are called by hand: start shows the loading panel,
            // finish hides it.
            Shadows.shadowOf(web).getWebViewClient().onPageStarted(web, Shadows.shadowOf(web).getLastLoadedUrl(), null);
            assertTrue(link.findViewById(R.id.loadLinkProgressPanel).isShown());
            Shadows.shadowOf(web).getWebViewClient().onPageFinished(web, Shadows.shadowOf(web).getLastLoadedUrl());
            assertFalse(link.findViewById(R.id.loadLinkProgressPanel).isShown());
        }
        assertEquals(PrefActivity.class, open("Settings").getClass());
        Activity about = open("About");
        assertEquals(AboutActivity.class, about.getClass());
        String text = Host.visibleText(about.getWindow().getDecorView());
        assertTrue(text, text.contains("Version 1.4 (build 27)") && text.contains("© " + Calendar.getInstance().get(Calendar.YEAR) + " Sellel"));
    }

    /** Send feedback: a category from the sheet makes the mail to the feedback address; with no mail app, a toast. */
    @Test
    public void feedbackSheetMailsTheCategoryWithTheAccount() throws Exception {
        tap(main.getWindow().getDecorView(), "Send feedback");
        BottomSheetDialog sheet = shown(BottomSheetDialog.class);
        tap(sheet.getWindow().getDecorView(), "Billing");
        assertFalse(sheet.isShowing());
        Intent chooser = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The mail intent is carried inside the chooser as EXTRA_INTENT.
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        String memberId = UserManager.getInstance().getUser().memberId;
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:feedback@music-app.example", mail.getDataString());
        // The subject is the category in brackets, then the member id: "[Billing] " followed by
        // the id.
        assertEquals("[Billing] " + memberId, mail.getStringExtra(Intent.EXTRA_SUBJECT));
        assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT).contains("Member ID: " + memberId + "\nPlan: Free"));

        // With checkActivities(true), Robolectric throws ActivityNotFoundException for an intent
        // no activity resolves, so the app shows feedback_no_client.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        tap(main.getWindow().getDecorView(), "Send feedback");
        tap(shown(BottomSheetDialog.class).getWindow().getDecorView(), "Other");
        assertEquals(main.getString(R.string.feedback_no_client), ShadowToast.getTextOfLatestToast());
    }

    private Activity open(String row) throws InterruptedException {
        // Drains intents queued by earlier screens, so Host.next returns the activity started by
        // this row's tap.
        while (Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // earlier screens' requests (the permission request) are behind us
        }
        tap(main.getWindow().getDecorView(), row);
        return Host.next();
    }
}
