/*
 * The shown time is added up over visits: onResume stamps resumedAt, onPause adds the time since
 * then to playedMs, and logPlayed reports the total once, from onPause when the activity is
 * finishing or else from onDestroy.
 */
package mm.com.sellel.a.screens.video.video_player;

import android.os.Bundle;
import android.os.SystemClock;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import mm.com.sellel.a.common.events.NetworkState;
import mm.com.sellel.a.logging.EventLogger;
import mm.com.sellel.a.R;

/**
 * Plays a YouTube video full screen from the Videos tab. No YouTube player library is available, so
 * the video's embed page plays in a WebView. When the screen closes, the time it was shown is
 * logged as the played duration (EventLogger.logVideoPlayed).
 */
public class FullscreenVideoPlayerActivity extends AppCompatActivity {

    public static final String VIDEO_ID = "VIDEO_ID";
    public static final String VIDEO_TITLE = "VIDEO_TITLE";
    /**
     * The video id follows this prefix, and the query asks for autoplay and inline play.
     */
    static final String EMBED_URL = "https://www.youtube.com/embed/";

    private WebView webView;
    private String videoId;
    private String videoTitle;
    private long playedMs;
    private long resumedAt;
    private boolean logged;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_fullscreen_video);

        videoId = getIntent().getStringExtra(VIDEO_ID);
        videoTitle = getIntent().getStringExtra(VIDEO_TITLE);
        ((TextView) findViewById(R.id.tv_title)).setText(videoTitle);

        webView = findViewById(R.id.webView);
        webView.getSettings().setJavaScriptEnabled(true);
        // JavaScript runs the embed player, and lifting the gesture rule lets autoplay start
        // without a tap.
        webView.getSettings().setMediaPlaybackRequiresUserGesture(false);
        webView.setWebChromeClient(new WebChromeClient());
        webView.setWebViewClient(new WebViewClient());
        // Without an id nothing loads, and logPlayed reports nothing.
        if (videoId != null) {
            webView.loadUrl(EMBED_URL + videoId + "?autoplay=1&playsinline=1");
        }
        findViewById(R.id.btn_close).setOnClickListener(v -> finish());
    }

    @Override
    protected void onResume() {
        super.onResume();
        webView.onResume();
        // elapsedRealtime is not affected by changes to the wall clock, so the difference is a
        // true duration.
        resumedAt = SystemClock.elapsedRealtime();
    }

    @Override
    protected void onPause() {
        webView.onPause();
        // Each visible stretch adds its length; for example, resumed at 10 000 ms and paused at 25
        // 000 ms adds 15 000 ms.
        playedMs += SystemClock.elapsedRealtime() - resumedAt;
        if (isFinishing()) {
            logPlayed();
        }
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Also reports when the activity is destroyed without finishing; when onPause has already
        // logged, this call returns at once through the logged flag.
        logPlayed();
        webView.destroy();
        super.onDestroy();
    }

    private void logPlayed() {
        if (logged || videoId == null) {
            return;
        }
        logged = true;
        // The loggers take the title first, then the id (IEventLogger.logVideoPlayed).
        EventLogger.getInstance().logVideoPlayed(videoTitle, videoId, (int) playedMs,
                new NetworkState(NetworkState.getConnectivityStatus(getApplicationContext())));
    }
}
