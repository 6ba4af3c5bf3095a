/*
 * Shows a payment page inside a dialog's WebView and reports the result to a MsisdnListener.
 * Construction inflates the layout, binds the WebView, turns on JavaScript, and then does one of
 * two things: it loads the redirect URL directly, or it fills a bundled HTML asset with fields
 * from the PaymentRedirectionUrl and PaymentChannel and loads that. A WebViewClient passes each
 * navigation and each page start through updateSub, which looks for the success and fail paths. On
 * a match, updateSub dismisses the dialog and calls the listener.
 */
package mm.com.sellel.a.screens.home.dialog.payment;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.text.TextUtils;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.io.IOException;
import java.io.InputStream;

import mm.com.sellel.a.R;
import mm.com.sellel.a.common.utils.UserManager;
import mm.com.sellel.a.model.PaymentChannel;
import mm.com.sellel.a.model.PaymentRedirectionUrl;

public class WebPaymentDialog extends Dialog {
    @BindView(R.id.webView) WebView webView;

    /**
     * These paths are matched as substrings anywhere in the URL, so the host and query string do
     * not affect the match.
     */
    private static final String SUCCESS_URL = "/snshare/paysuccess.php";
    private static final String FAIL_URL = "/snshare/payfail.php";
    private static final String PENDIND_URL = "/snshare/paypending.php";

    public WebPaymentDialog(Context context, PaymentChannel channel, PaymentRedirectionUrl link, PremiumDialog.MsisdnListener listener) {
        super(context);
        init(channel, link, listener);
    }

    /**
     * Binding has to follow setContentView on the inflated view, because initLink uses webView,
     * which stays null until ButterKnife.bind fills it.
     */
    private void init(PaymentChannel channel, PaymentRedirectionUrl link, PremiumDialog.MsisdnListener listener) {
        View view = getLayoutInflater().inflate(R.layout.dialog_web_payment, null);
        super.setContentView(view);
        ButterKnife.bind(this, view);
        initLink(channel, link, listener);
    }

    private void initLink(PaymentChannel channel, PaymentRedirectionUrl link, PremiumDialog.MsisdnListener msisdnListener) {
        webView.setWebChromeClient(new WebChromeClient());

        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);

        // The check is case-insensitive: a redirect URL containing this gateway marker in any
        // letter case takes the template path, and every other URL is loaded directly in the else
        // branch.
        if (link.getRedirectUrl().toLowerCase().contains("2c2p")) {
            try {
                // Fill the bundled 2c2p form template with the payment data
                InputStream is = getContext().getAssets().open("2c2p.html");

                // The whole asset is read in one call into a buffer sized by available(), then
                // decoded with the platform's default charset.
                int size = is.available();
                byte[] buffer = new byte[size];
                is.read(buffer);
                is.close();

                String html = new String(buffer);
                // Each placeholder in the template is replaced with an HTML-escaped value, so
                // characters such as < or & in the payment data become entities instead of markup.
                html = html.replaceAll("<amount>", TextUtils.htmlEncode(link.getAmount()));
                html = html.replaceAll("<currency>", TextUtils.htmlEncode(link.getCurrency()));
                html = html.replaceAll("<hash_value>", TextUtils.htmlEncode(link.getHashValue()));
                html = html.replaceAll("<merchant_id>", TextUtils.htmlEncode(link.getMerchantId()));
                html = html.replaceAll("<message>", TextUtils.htmlEncode(link.getMessage()));
                html = html.replaceAll("<order_id>", TextUtils.htmlEncode(link.getOrderId()));
                html = html.replaceAll("<payment_description>", TextUtils.htmlEncode(link.getPaymentDescription()));
                html = html.replaceAll("<result_url_1>", TextUtils.htmlEncode(link.getResultUrl1()));
                html = html.replaceAll("<result_url_2>", TextUtils.htmlEncode(link.getResultUrl2()));
                html = html.replaceAll("<version>", TextUtils.htmlEncode(link.getVersion()));
                // getId() returns an object here, so toString() is called before escaping, and a
                // null id throws a NullPointerException.
                html = html.replaceAll("<id>", TextUtils.htmlEncode(link.getId().toString()));
                html = html.replaceAll("<payment_currency>", TextUtils.htmlEncode(channel.getCurrency()));
                html = html.replaceAll("<price>", TextUtils.htmlEncode(channel.getPaymentPrice()));
                html = html.replaceAll("<plan_name>", TextUtils.htmlEncode(channel.getPaymentPlan()));
                html = html.replaceAll("<redirection_link>", TextUtils.htmlEncode(link.getRedirectUrl()));
                // The confirm, description and details texts use their _my resource variants
                // whenever UserManager reports that the user has a stored phone number.
                html = html.replaceAll("<confirm>", UserManager.getInstance().isHaveMyPhoneNumber() ? getContext().getString(R.string.confirm_my) : getContext().getString(R.string.confirm));
                html = html.replaceAll("<title>", getContext().getString(R.string.premium_title));
                html = html.replaceAll("<description>", UserManager.getInstance().isHaveMyPhoneNumber() ? getContext().getString(R.string.you_are_paying_to_sellel_my) : getContext().getString(R.string.you_are_paying_to_sellel));
                // The price string takes three format arguments in order: price, channel currency,
                // and period as text. For a price of "5000" and a period of 30, it gets "5000",
                // the currency, and "30".
                html = html.replaceAll("<details>", UserManager.getInstance().isHaveMyPhoneNumber() ? getContext().getString(R.string.premium_price_my, TextUtils.htmlEncode(channel.getPaymentPrice()), TextUtils.htmlEncode(channel.getCurrency()), TextUtils.htmlEncode(String.valueOf(channel.getPaymentPeriod()))) : getContext().getString(R.string.premium_price, TextUtils.htmlEncode(channel.getPaymentPrice()), TextUtils.htmlEncode(channel.getCurrency()), TextUtils.htmlEncode(String.valueOf(channel.getPaymentPeriod()))));
                settings.setUseWideViewPort(true);
                // With the asset base URL, relative references in the template resolve against the
                // app's bundled assets.
                webView.loadDataWithBaseURL("file:///android_asset/", html, "text/html", "UTF-8", null);
            } catch (IOException e) {
                // If the asset can't be read, the error is only printed and no page is loaded.
                e.printStackTrace();
            }
        } else {
            webView.loadUrl(link.getRedirectUrl());
        }

        // Both shouldOverrideUrlLoading overloads route to updateSub, so older and newer WebView
        // callbacks behave the same. Returning true stops the WebView from loading a success or
        // fail URL itself.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return updateSub(url, channel, msisdnListener);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                return updateSub(request.getUrl().toString(), channel, msisdnListener);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // Page starts are checked as well, because a navigation can reach the result page
                // without passing through shouldOverrideUrlLoading. The boolean result is ignored
                // here.
                updateSub(url, channel, msisdnListener);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                super.onReceivedSslError(view, handler, error);
            }
        });
    }

    /**
     * Returns true only for a success or fail URL, after dismissing the dialog and calling
     * onSuccess or onError with the channel and the customPayment type. Success is tested first,
     * so a URL containing both paths counts as success.
     */
    private Boolean updateSub(String url, PaymentChannel channel, PremiumDialog.MsisdnListener listener) {
        if (url.contains(SUCCESS_URL)) {
            dismiss();
            listener.onSuccess(channel, PremiumDialog.Type.customPayment);
        } else if (url.contains(FAIL_URL)) {
            dismiss();
            listener.onError(channel, PremiumDialog.Type.customPayment);
        } else {
            return false;
        }

        return true;
    }
}
