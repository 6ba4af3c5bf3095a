/*
 * Supplies the web addresses that the More screen's FAQ, terms and privacy items open. Each getter
 * returns its Playstore constant; the staging constants and the two label strings are not read by
 * any of the getters.
 */
package mm.com.sellel.a.screens.more.common;

    /**
     * Staging = testing site
     * PlayStore = live one
     */


public class Links {
    private static final String FAQPlaystore = "https://www.music-app.example/help/faq.php";
    private static final String staging = "Staging";
    private static final String playstore = "Playstore";

    private static final String termsPlaystore = "https://www.music-app.example/help/tnc.php";
    private static final String termsStaging = "https://stag.music-app.example/help/tnc.php";

    private static final String FAQStaging = "https://stag.music-app.example/help/faq.php";

    private static final String privacyPlaystore = "https://www.music-app.example/help/privacy.php";
    private static final String privacyStaging = "https://stag.music-app.example/help/privacy.php";


    /**
     * Read by MoreItemImpl.Terms each time it builds its bundle, so changing the return value here
     * changes the page that item opens.
     */
    public static String getTerms() {
        return termsPlaystore;
    }

    public static String getFAQ() {
        return FAQPlaystore;
    }

    public static String getLinkPrivacy() {
        return privacyPlaystore;
    }
}
