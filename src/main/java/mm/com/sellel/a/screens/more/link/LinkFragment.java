/*
 * Builds a fragment that shows one web page. newInstance puts the URL in the arguments, and
 * onCreateView reads it back after binding the views, turning on JavaScript and installing a page
 * client, in that order. The client shows the progress panel when a load starts and hides it when
 * the load finishes. onDestroyView releases the view bindings.
 */
package mm.com.sellel.a.screens.more.link;

import android.app.Fragment;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import mm.com.sellel.a.R;

/**
 * A web page (FAQ, terms, privacy) shown in LinkActivity, with a progress panel while it loads.
 * Links inside the page open in the same view.
 */
public class LinkFragment extends Fragment {

    /**
     * Key of the URL in the arguments; newInstance writes it and onCreateView reads it.
     */
    private static final String URL = "LinkFragment.Url";

    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.loadLinkProgressPanel)
    View loadLinkProgressPanel;

    private Unbinder unbinder;

    public static Fragment newInstance(String url) {
        LinkFragment fragment = new LinkFragment();
        Bundle args = new Bundle();
        args.putString(URL, url);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_link, container, false);
        // Binding has to come before webView and the panel are used below; the unbinder is
        // released in onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        webView.getSettings().setJavaScriptEnabled(true);
        // The callbacks fire for every load, links followed inside the page included, so the panel
        // reappears on each navigation.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // The panel field is null after unbind, and a page callback can still arrive after
                // the view is destroyed.
                if (loadLinkProgressPanel != null) {
                    loadLinkProgressPanel.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                if (loadLinkProgressPanel != null) {
                    loadLinkProgressPanel.setVisibility(View.GONE);
                }
            }
        });
        // With no arguments or no URL, nothing is loaded and the page stays blank.
        String url = getArguments() != null ? getArguments().getString(URL) : null;
        if (url != null) {
            webView.loadUrl(url);
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulling the unbinder makes a repeated call do nothing instead of unbinding twice.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }
}
