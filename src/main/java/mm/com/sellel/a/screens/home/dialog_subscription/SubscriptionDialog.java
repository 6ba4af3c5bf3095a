package mm.com.sellel.a.screens.home.dialog_subscription;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.ButterKnife;

import mm.com.sellel.a.R;

/**
 * The Google Play subscriptions page in a dialog, where the user fixes or manages a held, paused or
 * cancelled subscription. Only shows the page: nothing here changes the user's plan.
 */
public class SubscriptionDialog extends Dialog {

    static final String SUBSCRIPTIONS_URL = "https://play.google.com/store/account/subscriptions";

    @BindView(R.id.webView)
    WebView webView;

    public SubscriptionDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_subscription);
        ButterKnife.bind(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(SUBSCRIPTIONS_URL);
    }
}
