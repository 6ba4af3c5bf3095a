/*
 * Hosts the main screen: a bottom navigation bar switches between tab pages shown in one content
 * container, a toolbar changes its layout by mode, and focusing the search view opens a search
 * page. Pages are kept on per-tab back stacks: before a page is replaced, the one shown is pushed
 * under the current tab position, and back presses or tab reselection pop pages and switch tabs to
 * match. VIEW intents are read as deep links that open albums, playlists, artists, web pages,
 * tracks, home categories or the profile tab. Billing callbacks, subscription status and
 * session-expiry events show dialogs and report results to the presenter.
 */
package mm.com.sellel.a.screens.main.impl;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Fragment;
import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.media.session.MediaControllerCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.android.billingclient.api.Purchase;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.List;

import mm.com.sellel.a.R;
import mm.com.sellel.a.common.BillingManager;
import mm.com.sellel.a.common.events.PlayMedia;
import mm.com.sellel.a.common.events.TokenExpired;
import mm.com.sellel.a.common.mvp.PresenterActivity;
import mm.com.sellel.a.common.utils.PlaylistType;
import mm.com.sellel.a.common.utils.TrackStatus;
import mm.com.sellel.a.common.utils.UserManager;
import mm.com.sellel.a.logging.EventLogger;
import mm.com.sellel.a.model.PaymentChannel;
import mm.com.sellel.a.model.Track;
import mm.com.sellel.a.screens.album.impl.AlbumFragment;
import mm.com.sellel.a.screens.artist.impl.ArtistFragment;
import mm.com.sellel.a.screens.home.dialog.payment.NonMPTDialog;
import mm.com.sellel.a.screens.home.dialog.payment.PremiumDialog;
import mm.com.sellel.a.screens.home.dialog.payment.ReportPaymentDialog;
import mm.com.sellel.a.screens.home.dialog.payment.SubscriptionFailDialog;
import mm.com.sellel.a.screens.home.dialog_subscription.SubscriptionDialog;
import mm.com.sellel.a.screens.home.dialog_subscription.SubscriptionProblemDialog;
import mm.com.sellel.a.screens.home.impl.HomeFragment;
import mm.com.sellel.a.screens.library.SyncPlaylistsService;
import mm.com.sellel.a.screens.library.impl.LibraryFragment;
import mm.com.sellel.a.screens.login.impl.LoginActivity;
import mm.com.sellel.a.screens.main.MainPresenter;
import mm.com.sellel.a.screens.main.MainView;
import mm.com.sellel.a.screens.main.OfflineFragment;
import mm.com.sellel.a.screens.more.common.MoreFragment;
import mm.com.sellel.a.screens.more.preferences.PreferencesController;
import mm.com.sellel.a.screens.player.impl.PlayerActivity;
import mm.com.sellel.a.screens.playlist.impl.PlaylistFragment;
import mm.com.sellel.a.screens.profile.impl.ProfileFragment;
import mm.com.sellel.a.screens.search.impl.SearchFragment;
import mm.com.sellel.a.screens.web.WebActivity;
import mm.com.sellel.a.ui.widget.navigation.BottomNavigationBar;

import org.greenrobot.eventbus.EventBus;

/**
 * Acts as the presenter's view and also as toolbar helper for fragments, query listener for the
 * search view and billing listener; the views below are bound to R.layout.activity_main, and
 * onCreate reads navigationBar right after super.onCreate returns.
 */
public class MainActivity extends PresenterActivity<MainPresenter, MainView> implements
        MainView, SearchView.OnQueryTextListener,
        View.OnFocusChangeListener, MainScreenToolbarHelper, BillingManager.BillingUpdatesListener {

    /**
     * Intent extra key for the selected tab; read on create and for VIEW intents, rewritten on
     * each tab change and reset to home on logout, so a later read of this intent selects the same
     * tab.
     */
    public static final String POSITION = "POSITION";

    @BindView(R.id.navigationBar)
    BottomNavigationBar navigationBar;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.search_view)
    SearchView svSearch;
    @BindView(R.id.toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.toolbar_image)
    ImageView ivToolbarAvatar;
    @BindView(R.id.toolbar_image_edit)
    View ivToolbarEdit;

    /**
     * Fragment that receives query text forwarded from the search view; set when the search page
     * is opened or restored from the back stack, and while it is null typed text is not forwarded.
     */
    private SearchView.OnQueryTextListener searchListener;

    /**
     * Tab position of the page shown now; the shown page is pushed to the back stack under this
     * key before another page replaces it.
     */
    private int lastPosition;
    /**
     * Page in the content container and its tag; both stay null until the first replaceFragment,
     * and pushFragmentToBackStack skips the push while lastFragment is null.
     */
    private Fragment lastFragment;
    private String lastTag;

    /**
     * Set in onConnected; the navigation bar's play, pause, skip and open-player handlers all go
     * through it.
     */
    private MediaControllerCompat controllerCompat;
    private BillingManager mBillingManager;

    /**
     * Fragments subscribed to toolbar avatar, edit and title clicks; each click notifies them in
     * the order they were added.
     */
    private List<Listener> toolbarListeners = new ArrayList<>();
    /**
     * Chosen by fragments through setToolbarMode and read by updateToolbarVisibility.
     */
    private Mode currentToolbarMode;
    public static boolean sWasOpened = false;
    SubscriptionDialog subscriptionDialog;
    /**
     * Kept so onPurchasesUpdated can close the problem dialog after a purchase attempt.
     */
    SubscriptionProblemDialog subscriptionProblemDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The listener goes in before the initial selection below, so a selection callback fired
        // by setSelected reaches NavigationBarListener.
        navigationBar.setNavBarListener(new NavigationBarListener());
        // With no POSITION extra the home tab is selected.
        navigationBar.setSelected(getIntent().getIntExtra(POSITION, BottomNavigationBar.HOME_POSITION));
        // Purchase results come back through this activity's onPurchasesUpdated.
        mBillingManager = new BillingManager(this, this);
        // Playlist sync is queued only when the app is not in offline mode.
        if (!PreferencesController.getInstance().isOfflineMode())
            SyncPlaylistsService.enqueueWork(this, new Intent(this, SyncPlaylistsService.class));
        initSearchView();
        // Runs the launch intent through the same deep-link path as later intents; by now a tab is
        // selected, so a home-category link can reach an existing HOME fragment or be stored for
        // its creation.
        onNewIntent(getIntent());
        checkStoragePermission();
        showSubscriptionAlert();

        getPresenter().updateAccountSummary();

    }

    /**
     * Returns the class used to manage in-app billing
     */
    public BillingManager getBillingManager() {
        return mBillingManager;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls, including the POSITION writes in onTabSelected
        // and onLogout, act on this newest intent.
        setIntent(intent);
        if (TextUtils.equals(Intent.ACTION_VIEW, intent.getAction())) {
            if(navigationBar!=null)
                navigationBar.setSelected(getIntent().getIntExtra(POSITION, BottomNavigationBar.HOME_POSITION));
            if (handleDeeplink(intent.getData())) {
                // Clearing the data means a later pass over this same intent object finds no link
                // to open again.
                intent.setData(null);
            }
        }
    }

    @Override
    public void tokenExpired(TokenExpired tokenExpired) {
        super.tokenExpired(tokenExpired);

        // isShow true opens the session-expired dialog unless one is already showing; false
        // dismisses any open one.
        if (tokenExpired.isShow()) {
            if (alertDialogSessionExpired == null || !alertDialogSessionExpired.isShowing()) {
                AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
                builder.setTitle(getString(R.string.session_expired));
                builder.setMessage(getString(R.string.session_expired_description));
                builder.setPositiveButton(getString(R.string.relogin), (dialogInterface, i) -> {
                    getPresenter().reLogin();
                });
                // Logout first sends action_logout to the media session, then clears the user and
                // opens login only once logOut reports back.
                builder.setNegativeButton(getString(R.string.profile_logout), (dialogInterface, i) -> {
                    MediaControllerCompat mediaController = MediaControllerCompat.getMediaController(MainActivity.this);
                    mediaController.getTransportControls().sendCustomAction("action_logout", null);
                    UserManager.getInstance().logOut(result -> LoginActivity.Start(MainActivity.this));
                });
                alertDialogSessionExpired = builder.show();
            }
        } else {
            if (alertDialogSessionExpired != null) {
                alertDialogSessionExpired.dismiss();
            }
        }

    }

    /**
     * Displays a dialog if the user's subscription plan has some type of alert
     */
    protected void showSubscriptionAlert() {
        // do we have any subscription information already?
        if (UserManager.getInstance().getUser().subscriptionCurrentStatus != null) {
            // check subscription status
            if (UserManager.getInstance().getUser().subscriptionCurrentStatus.equals("ONHOLD") ||
                    UserManager.getInstance().getUser().subscriptionCurrentStatus.equals("PAUSED")) {
                subscriptionProblemDialog = new SubscriptionProblemDialog (MainActivity.this);
                // Full width and not cancelable, so back press cannot close it; onPurchasesUpdated
                // dismisses it after a purchase attempt. ONHOLD or PAUSED takes this branch; any
                // other status, or no status, falls to the free-plan check.
                subscriptionProblemDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
                subscriptionProblemDialog.setCancelable(false);
                subscriptionProblemDialog.show();
            } else // check if the user is on free plan or not
                if (UserManager.getInstance().isFreePlan()) {
                    showSubscribeDialog(PremiumDialog.Type.customPayment);
                }
        } else {
            // check if the user is on free plan or not
            if (UserManager.getInstance().isFreePlan()) {
                showSubscribeDialog(PremiumDialog.Type.customPayment);
            }
        }
    }

    // The host names the target screen, the last path segment the item to open
    protected boolean handleDeeplink(Uri data) {
        // Example: host album with path /123 gives type album and id 123 and opens AlbumFragment
        // for 123; a null uri leaves all three null and the method returns false.
        String type = null, id = null, path = null;
        if (data != null) {
            type = data.getHost();
            id = data.getLastPathSegment();
            path = data.getPath();
        }
        Log.d("Deeplink", "type: " + type + ", id = " + id + ", path = " + path);
        // Screen links need both a host and a last path segment; returning true tells onNewIntent
        // to clear the intent data.
        if (!TextUtils.isEmpty(type) && !TextUtils.isEmpty(id)) {
            switch (type) {
                case "hot":
                case "home":
                case "mood":
                case "genre":
                    // The Home tab's fragment may still be on its way in (just selected or created).
                    getFragmentManager().executePendingTransactions();
                    // With no HOME fragment yet, the category and its type are stored on the
                    // presenter; onTabSelected passes them to the new HomeFragment and then clears
                    // them.
                    HomeFragment homeFragment = (HomeFragment) getFragmentManager().findFragmentByTag("HOME");
                    if (homeFragment == null) {
                        presenter.setNextCategoryType(type);
                        presenter.setNextCategory(id);
                    } else {
                        homeFragment.openFromDeepLink(id, type);
                    }
                    return true;
                case "album":
                    openFragment(AlbumFragment.newInstance(id), "AlbumFragment");
                    return true;
                case "playlist":
                    openFragment(PlaylistFragment.newInstance(id, PlaylistType.PUBLIC), "PlaylistFragment");
                    return true;
                case "player":
                    // The track is fetched through the presenter; playTracks is the view callback
                    // that posts playback with the source label Deeplink.
                    presenter.getTrackById(id);
                    return true;
                case "artist":
                    openFragment(ArtistFragment.newInstance(id), "ArtistFragment");
                    return true;
                case "url":
                    // The path minus one leading slash is passed as both arguments to WebActivity:
                    // host url with path /help/faq opens help/faq. An empty path opens nothing but
                    // still returns true.
                    if (!TextUtils.isEmpty(path)) {
                        if (path.startsWith("/")) {
                            path = path.substring(1);
                        }
                        WebActivity.start(this, path, path);
                    }
                    return true;
                default:
                    break;
            }
        }
        // Links with a host but no last segment: only profile is handled, by selecting the profile
        // tab. A profile link with a segment misses both switches, and unknown hosts return false,
        // leaving the intent data in place.
        if (!TextUtils.isEmpty(type) && TextUtils.isEmpty(id)) {
            switch (type) {
                case "profile":
                    navigationBar.setSelected(BottomNavigationBar.PROFILE_POSITION);
                    return true;
                default:
                    break;
            }
        }
        return false;
    }

    private void initSearchView() {

        SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        svSearch.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
        // Focus changes go to onFocusChange, which opens the search page when the view gains
        // focus.
        svSearch.setFocusable(false);
        svSearch.setOnQueryTextListener(this);
        svSearch.setIconifiedByDefault(false);
        svSearch.setOnQueryTextFocusChangeListener(this);

        // The inner text field is looked up by the support library's id to colour typed text
        // white.
        SearchView.SearchAutoComplete editText
                = svSearch.findViewById(R.id.search_src_text);
        editText.setTextColor(Color.WHITE);

    }

    @Override
    protected void onPause() {
        // Hides the keyboard tied to the search view's window before the activity pauses.
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(svSearch.getWindowToken(), 0);
        super.onPause();
    }

    @Override
    protected MainView getBindView() {
        return this;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initToolbar() {
        setSupportActionBar(toolbar);
        // The default action bar title is blanked because titles are shown in tvToolbarTitle.
        getSupportActionBar().setTitle("");
        super.initToolbar();
    }


    @Override
    public void setToolbarMode(Mode mode) {
        // Each mode change first restores the primary colour background, dropping any drawable a
        // previous page set, then updates which views show.
        currentToolbarMode = mode;
        resetToolbar();
        updateToolbarVisibility();
    }

    @Override
    public void setToolbarTitle(CharSequence title) {
        if (tvToolbarTitle != null)
            tvToolbarTitle.setText(title);
    }

    @Override
    public void setToolbarAvatarImage(String url) {
        // Circle-cropped avatar with the login logo shown while loading and on error; the
        // application context ties the load to the application rather than this activity's
        // lifecycle.
        RequestOptions options = new RequestOptions()
                .circleCrop()
                .error(R.drawable.ic_login_logo)
                .placeholder(R.drawable.ic_login_logo);

        Glide.with(getApplicationContext())
                .load(url)
                .apply(options)
                .into(ivToolbarAvatar);
    }

    @Override
    public void setToolbarBackground(Drawable drawable) {
        if (toolbar != null)
            toolbar.setBackground(drawable);

    }

    private void resetToolbar() {
        setToolbarBackground(new ColorDrawable(ContextCompat.getColor(this, R.color.colorPrimary)));
    }

    @Override
    public void addListener(Listener listener) {
        toolbarListeners.add(listener);
    }

    @Override
    public void removeListener(Listener listener) {
        toolbarListeners.remove(listener);
    }

    @Override
    public void setToolbarVisibility(boolean visible) {
        if (toolbar != null)
            toolbar.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Avatar, edit icon and title all fire the same onImageClicked on every registered listener.
     */
    @OnClick({R.id.toolbar_image, R.id.toolbar_image_edit, R.id.toolbar_title})
    void onToolbarImageClicked() {
        for (Listener next : toolbarListeners) {
            next.onImageClicked();
        }
    }

    @Override
    public void onConnected() {
        super.onConnected();
        // The media controller is available only once the media connection is up, so the player
        // controls rely on this call.
        controllerCompat = MediaControllerCompat.getMediaController(this);
        navigationBar.onConnected();
    }

    @Override
    public void onDownloadCompleate(Long collectionId, String mediaId, TrackStatus status) {
        super.onDownloadCompleate(collectionId, mediaId, status);
        // Passes the finished download's status to the presenter with a null first argument, the
        // media id and its collection id.
        getPresenter().changeTrackStatus(null, mediaId, collectionId, status);
    }

    /**
     * Pushes the page shown now under the current tab before replacing it, so back returns to it.
     */
    public void openFragment(Fragment fragment, String tag) {
        pushFragmentToBackStack();

        replaceFragment(fragment, tag);
    }

    private void replaceFragment(Fragment fragment, String tag) {
        // commitAllowingStateLoss lets the replace go through even after state is saved; the
        // transaction runs later unless, as in backTo, pending transactions are executed.
        getFragmentManager().beginTransaction()
                .replace(R.id.content, fragment, tag)
                .commitAllowingStateLoss();

        // The up arrow shows only for pages that isRootFragment does not treat as a tab root.
        modifyActionBar(!isRootFragment(fragment));

        // in offline mode the toolbar is shown only on the library tab
        if (PreferencesController.getInstance().isOfflineMode()) {
            // In offline mode the toolbar is visible only while lastPosition is the library tab.
            setToolbarVisibility(lastPosition == BottomNavigationBar.LIBRARY_POSITION);
        }

        lastFragment = fragment;
        lastTag = tag;
    }

    private void pushFragmentToBackStack() {
        if (lastFragment != null)
            pushFragmentToBackStack(lastPosition, lastFragment, lastTag);
    }

    private void updateToolbarVisibility() {
        // Returns early while the title, avatar or search view is unbound. PROFILE shows title,
        // avatar and edit icon; SEARCH shows only the search view; any other mode shows only the
        // title.
        if (tvToolbarTitle == null || ivToolbarAvatar == null || svSearch == null) return;
        switch (currentToolbarMode) {
            case PROFILE:
                tvToolbarTitle.setVisibility(View.VISIBLE);
                ivToolbarAvatar.setVisibility(View.VISIBLE);
                svSearch.setVisibility(View.GONE);
                ivToolbarEdit.setVisibility(View.VISIBLE);
                break;
            case SEARCH:
                tvToolbarTitle.setVisibility(View.GONE);
                ivToolbarAvatar.setVisibility(View.GONE);
                svSearch.setVisibility(View.VISIBLE);
                ivToolbarEdit.setVisibility(View.GONE);
                break;
            default:
                tvToolbarTitle.setVisibility(View.VISIBLE);
                ivToolbarAvatar.setVisibility(View.GONE);
                svSearch.setVisibility(View.GONE);
                ivToolbarEdit.setVisibility(View.GONE);
                break;
        }

    }

    /**
     * Sets both the up arrow and the home icon together.
     */
    private void modifyActionBar(boolean visible) {
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(visible);
            getSupportActionBar().setDisplayShowHomeEnabled(visible);
        }
    }

    private void openPage(Fragment newPage, String tag, int position) {
        // In offline mode every position other than 1 gets a fresh OfflineFragment under the
        // requested tag, so a restored back-stack page for those tabs is also swapped for the
        // offline page.
        replaceFragment(PreferencesController.getInstance().isOfflineMode()
                && position != 1
                ? new OfflineFragment() : newPage, tag);
    }


    public static void Start(Activity activity) {
        // Start and start below build the same intent through MakeIntentWrappingExtras.
        activity.startActivity(MakeIntentWrappingExtras(activity, MainActivity.class));
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // The toolbar up arrow behaves exactly like the back button.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void playTracks(String title, List<Track> tracks) {
        // Posts a PlayMedia event that starts at index 0, labelled with the first track's name and
        // the source Deeplink; tracks must hold at least one element.
        EventBus.getDefault().post(new PlayMedia(tracks, 0, tracks.get(0).getTitle().getName(), "Deeplink"));
    }

    @Override
    public void showSubscribeDialog(PremiumDialog.Type type) {
        // Store billing runs through BillingManager as a subs purchase keyed by the product enum
        // name, with its result in onPurchasesUpdated; the msisdn path shows ReportPaymentDialog
        // on success and SubscriptionFailDialog on error.
        new PremiumDialog(this, type, getPresenter().getNetworkRepository())
                .setBillingListener((paymentChannel, productId) ->
                        mBillingManager.initiatePurchaseFlow(productId.name(), paymentChannel, "subs"))
                .setMsisdnListener(new PremiumDialog.MsisdnListener() {
                    @Override
                    public void onSuccess(PaymentChannel paymentChannel, PremiumDialog.Type type) {
                        new ReportPaymentDialog(MainActivity.this, type, paymentChannel, MainActivity.this.getPresenter().getNetworkRepository()).show();
                    }

                    @Override
                    public void onError(PaymentChannel paymentChannel, PremiumDialog.Type type) {
                        new SubscriptionFailDialog(MainActivity.this, type).show();
                    }
                })
                .show();
    }

    @Override
    public void showNonMPTDialog() {
        // The dialog is given onLogout as its callback, so it can lead to the logout confirmation.
        new NonMPTDialog(this, this::onLogout)
                .show();
    }

    @Override
    public void onBackPressed() {
        // While the search view is visible, back first clears the query, its focus and the search
        // page's results, then goes on to normal back handling.
        if (svSearch.getVisibility() == View.VISIBLE) {
            svSearch.setQuery("", false);
            svSearch.clearFocus();
            if (getFragmentManager().findFragmentByTag("SEARCH") != null) {
                ((SearchFragment) getFragmentManager().findFragmentByTag("SEARCH")).getPresenter().clearAll();
            }
        }
        // Pops the most recent page from the back stack and restores it with its tab; with nothing
        // left, the default back behaviour runs.
        Pair<Integer, Fragment> pair = popFragmentFromBackStack();
        if (pair != null) {
            backTo(pair.first, pair.second);
        } else {
            super.onBackPressed();
        }
    }

    public static void start(Activity activity) {
        activity.startActivity(MakeIntentWrappingExtras(activity, MainActivity.class));
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        if (searchListener != null)
            searchListener.onQueryTextSubmit(query);
        // Returning false lets the SearchView run its default action after the search page has
        // been told.
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        if (searchListener != null)
            searchListener.onQueryTextChange(newText);
        return false;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Opens the search page only when gaining focus and no SEARCH fragment exists; the
        // listener is set before the page opens so the first query reaches it.
        if (hasFocus
                && getFragmentManager().findFragmentByTag("SEARCH") == null) {
            SearchFragment searchFragment = new SearchFragment();
            searchListener = searchFragment;
            openFragment(searchFragment, "SEARCH");
        }
    }

    @Override
    public void onBillingClientSetupFinished() {
    }

    @Override
    public void onConsumeFinished(String token, int result) {
    }

    @Override
    public void onPurchasesUpdated(List<Purchase> purchases, @Nullable PaymentChannel paymentChannel,
                                   Integer responseCode, Float price, String orderId, Integer itemCount, String token) {
        // Nothing is shown or reported while the activity is finishing or its window is not on
        // screen.
        if (isFinishing() || !getWindow().getDecorView().getRootView().isShown()) return;

        // With a channel, responseCode 0 shows the report dialog and any other code the fail
        // dialog; both outcomes go to the presenter with the user's member id and region. A null
        // channel reports nothing, but the problem dialog is still dismissed.
        if (paymentChannel != null) {
            if (responseCode == 0) {
                new ReportPaymentDialog(MainActivity.this, PremiumDialog.Type.customPayment, paymentChannel, null).show();
            } else {
                new SubscriptionFailDialog(MainActivity.this, PremiumDialog.Type.customPayment).show();
            }
            getPresenter().upgradeSubscriptionPlan(
                    UserManager.getInstance().getUser().memberId,
                    UserManager.getInstance().getUser().region,
                    paymentChannel.getPaymentCode(),
                    token,
                    responseCode,
                    price,
                    orderId,
                    itemCount);
        }

        // Hide the subscription problem dialog after attempting to upgrade the user subscription plan
        if (subscriptionProblemDialog != null) {
            subscriptionProblemDialog.dismiss();
        }
    }

    private void backTo(int key, Fragment fragment) {

        // The tab is switched only when the restored page belongs to a different tab than the one
        // shown.
        if (key != lastPosition) {
            lastPosition = key;
            navigationBar.selectTab(key);
        }

        // The tag comes from the fragment's tag_back_stack argument, so every page put on the back
        // stack needs that argument.
        replaceFragment(fragment, fragment.getArguments().getString("tag_back_stack"));
        // Runs the replace at once so the restored page is in place before the search listener is
        // reattached.
        getFragmentManager().executePendingTransactions();

        if (fragment instanceof SearchFragment)
            searchListener = (SearchFragment) fragment;
    }

    void onLogout() {
        new MaterialDialog.Builder(this)
                .title(R.string.profile_logout)
                .content(R.string.profile_logout_text)
                .positiveText(android.R.string.ok)
                .onPositive((dialog, which) -> {
                    MediaControllerCompat mediaController = MediaControllerCompat.getMediaController(MainActivity.this);
                    mediaController.getTransportControls().sendCustomAction("action_logout", null);
                    UserManager.getInstance().logOut(result -> {
                        // Resets POSITION to home so a later read of this intent starts on the
                        // home tab.
                        if (getIntent() != null) {
                            getIntent().putExtra(MainActivity.POSITION, BottomNavigationBar.HOME_POSITION);
                        }
                        LoginActivity.Start(MainActivity.this);
                    });
                })
                .negativeText(android.R.string.cancel)
                .autoDismiss(true)
                .show();
    }

    public int getPosition() {
        return navigationBar.getPosition();
    }

    /**
     * Receives player controls and tab events from the bottom bar; the player handlers use
     * controllerCompat, so they depend on onConnected having run.
     */
    private class NavigationBarListener implements BottomNavigationBar.NavBarListener {

        @Override
        public void onPauseResume() {
            // Pauses while playing; in any other playback state it calls play.
            if (controllerCompat.getPlaybackState().getState() == PlaybackStateCompat.STATE_PLAYING)
                controllerCompat.getTransportControls().pause();
            else
                controllerCompat.getTransportControls().play();
        }

        @Override
        public void onNext() {
            controllerCompat.getTransportControls().skipToNext();
        }

        @Override
        public void onPrev() {
            controllerCompat.getTransportControls().skipToPrevious();
        }

        @Override
        public void onClick() {
            // Opens the player only when the session has a queue, sliding it up over an unchanged
            // screen.
            if (controllerCompat.getQueue() != null) {
                startActivity(new Intent(MainActivity.this, PlayerActivity.class));
                overridePendingTransition(R.anim.slide_up, R.anim.slide_no_change);
            }
        }

        @Override
        public void onTabSelected(int position) {
            // The page shown is pushed under the old tab before lastPosition moves to the new one;
            // reversing these steps would file it under the wrong tab.
            pushFragmentToBackStack();
            lastPosition = position;
            // A page stored for the new tab is restored instead of building a fresh root page.
            Fragment backStackFragment = popFragmentFromBackStack(position);
            String menuName = null;
            if (backStackFragment == null) {
                switch (position) {
                    case BottomNavigationBar.HOME_POSITION:
                        menuName = "menu_home";
                        // The home page takes any category stored by a deep link, then the stored
                        // value is cleared so a later home page opens plain.
                        MainActivity.this.openPage(HomeFragment.newInstance(
                                presenter.getNextCategory(),
                                presenter.getNextCategoryType()), "HOME", position);
                        presenter.setNextCategory(null);
                        presenter.setNextCategoryType(null);
                        break;
                    case BottomNavigationBar.LIBRARY_POSITION:
                        menuName = "menu_library";
                        MainActivity.this.openPage(
                                new LibraryFragment(), "LibraryFragment", position);
                        break;
                    case BottomNavigationBar.PROFILE_POSITION:
                        menuName = "menu_profile";
                        MainActivity.this.openPage(
                                new ProfileFragment(), "More", position);
                        break;
                    case BottomNavigationBar.MORE_POSITION:
                        menuName = "menu_more";
                        MainActivity.this.openPage(
                                new MoreFragment(), "More", position);
                        break;
                }
                // Tab selections are logged with the member id only when fresh root pages are
                // built and a user exists; restored pages are not logged.
                if (UserManager.getInstance().getUser() != null) {
                    EventLogger.getInstance().menu(menuName, UserManager.getInstance().getUser().memberId);
                }
            } else {
                MainActivity.this.openPage(
                        backStackFragment, backStackFragment.getArguments().getString("tag_back_stack"), position);
            }

            //save last position
            getIntent().putExtra(MainActivity.POSITION, position);
        }

        @Override
        public void onTabReSelected(int position) {
            // Reselecting trims the tab's stored pages back to its root entry, then pops and shows
            // what remains; if nothing remains, the page shown stays.
            resetBackStackToRoot(position);
            Fragment backStackFragment = popFragmentFromBackStack(position);
            if (backStackFragment != null) {
                MainActivity.this.backTo(position, backStackFragment);
            }
        }
    }
}
