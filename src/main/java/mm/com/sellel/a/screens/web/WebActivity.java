/*
 * start() puts the URL and title in the intent. onCreate reads them back to title the toolbar and
 * load the page, and a WebViewClient shows the progress bar while each page loads.
 */
package mm.com.sellel.a.screens.web;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import mm.com.sellel.a.R;

/**
 * In-app web page for home banner event links and "url" deep links: a toolbar with the title and
 * an Up arrow over a WebView. Back goes back in the page history first.
 */
public class WebActivity extends AppCompatActivity {

    /**
     * Written by start() and read back in onCreate.
     */
    private static final String EXTRA_URL = "WebActivity.Url";
    private static final String EXTRA_TITLE = "WebActivity.Title";

    private WebView webView;
    private View progressBar;

    public static void start(Activity activity, String url, String title) {
        Intent intent = new Intent(activity, WebActivity.class);
        intent.putExtra(EXTRA_URL, url);
        intent.putExtra(EXTRA_TITLE, title);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        String title = getIntent().getStringExtra(EXTRA_TITLE);
        // A missing title shows as an empty title rather than the activity's label.
        getSupportActionBar().setTitle(title != null ? title : "");

        progressBar = findViewById(R.id.progress_bar);
        webView = findViewById(R.id.webView);
        webView.getSettings().setJavaScriptEnabled(true);
        // With a WebViewClient set, links open inside this WebView instead of handing off to
        // another app.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // Shown on each page start, including redirects, and hidden again when the page
                // finishes.
                progressBar.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                progressBar.setVisibility(View.GONE);
            }
        });

        String url = getIntent().getStringExtra(EXTRA_URL);
        if (!TextUtils.isEmpty(url)) {
            // A deep link may carry the address without its scheme.
            webView.loadUrl(url.contains("://") ? url : "http://" + url);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Up finishes right away, without stepping back through the page history.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // destroy releases the WebView's resources when the screen goes away.
        if (webView != null) {
            webView.destroy();
        }
        super.onDestroy();
    }
}
