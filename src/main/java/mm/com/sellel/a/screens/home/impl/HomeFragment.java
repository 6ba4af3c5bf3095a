/*
 * Implements the home screen: a rotating image banner, four top category tabs and a vertical list
 * of Category sections built inside containerHome. HomePresenter drives the screen through the
 * HomeView callbacks (initBanner, addCategory, clearCategories, the setName methods). User actions
 * from tabs, banner, sections and the action menu go back to the presenter or open other screens
 * through openFragment. Deep-link targets passed as arguments are stored in the presenter during
 * onCreate and can be replayed later through openFromDeepLink. The host activity supplies the
 * toolbar helper and the activity-scoped CategoryViewModel that this fragment fills before opening
 * a category screen.
 */
package mm.com.sellel.a.screens.home.impl;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import mm.com.sellel.a.R;
import mm.com.sellel.a.common.events.EventDataSetChanged;
import mm.com.sellel.a.common.events.PlayMedia;
import mm.com.sellel.a.common.mvp.PresenterFragment;
import mm.com.sellel.a.common.utils.PlaylistType;
import mm.com.sellel.a.logging.EventLogger;
import mm.com.sellel.a.model.Home;
import mm.com.sellel.a.model.PlaylistWithTracks;
import mm.com.sellel.a.screens.add_to_playlist.impl.AddToPlaylistFragment;
import mm.com.sellel.a.screens.album.impl.AlbumFragment;
import mm.com.sellel.a.screens.artist.impl.ArtistFragment;
import mm.com.sellel.a.screens.categories.common.CategoryViewModel;
import mm.com.sellel.a.screens.categories.genres.impl.GenresFragment;
import mm.com.sellel.a.screens.categories.hot.impl.HotFragment;
import mm.com.sellel.a.screens.categories.mood.impl.MoodFragment;
import mm.com.sellel.a.screens.home.ContentType;
import mm.com.sellel.a.screens.home.HomePresenter;
import mm.com.sellel.a.screens.home.HomeView;
import mm.com.sellel.a.screens.home.MoreFragment;
import mm.com.sellel.a.screens.main.impl.MainScreenToolbarHelper;
import mm.com.sellel.a.screens.playlist.impl.PlaylistFragment;
import mm.com.sellel.a.screens.playlists.impl.PlayListsFragment;
import mm.com.sellel.a.screens.tracks.impl.TracksFragment;
import mm.com.sellel.a.screens.video.impl.VideosFragment;
import mm.com.sellel.a.screens.web.WebActivity;
import mm.com.sellel.a.ui.view.Category;
import mm.com.sellel.a.ui.widget.ActionMenu;

import org.greenrobot.eventbus.EventBus;

public class HomeFragment extends PresenterFragment<HomePresenter, HomeView> implements
  HomeView, Category.CategoryListener, OnBannerListener, ActionMenu.ActionMenuListener {

  /**
   * Used both as the toolbar title and, lowercased, as the media source name "home".
   */
  public static final String TAG = "HOME";
  /**
   * Argument keys written by newInstance and read back in onCreate.
   */
  public static final String OPEN_NEXT = "OPEN_NEXT";
  public static final String OPEN_NEXT_TYPE = "OPEN_NEXT_TYPE";

  /**
   * Passed to setDelayTime as the gap between banner slides, in milliseconds.
   */
  private final int BANNER_DELAY_TIME = 5000;

  @BindView(R.id.banner)
  Banner banner;
  @BindView(R.id.tv_genres)
  TextView tvGenres;
  @BindView(R.id.tv_mood)
  TextView tvMood;
  @BindView(R.id.tv_hot)
  TextView tvHot;
  @BindView(R.id.tv_video)
  TextView tvVideo;
  @BindView(R.id.container_home)
  LinearLayout containerHome;
  /**
   * Bound in the same order as the tab ids; setVisibleCategories shows them all together.
   */
  @BindViews({R.id.tab_genres, R.id.tab_hot, R.id.tab_mood, R.id.tab_video})
  List<View> viewTopCategories;

  private MainScreenToolbarHelper mainScreenToolbarHelper;
  /**
   * Scoped to the host activity, so every fragment that asks the same activity for
   * CategoryViewModel gets this instance.
   */
  CategoryViewModel model;
  private Unbinder unbinder;

  public static Fragment newInstance(String openNext, String openNextType) {
    Bundle bundle = new Bundle();
    bundle.putString(OPEN_NEXT, openNext);
    // Stored with putSerializable but read with getString in onCreate; this works because the
    // value is a String either way.
    bundle.putSerializable(OPEN_NEXT_TYPE, openNextType);
    Fragment fragment = new HomeFragment();
    fragment.setArguments(bundle);
    return fragment;
  }

  @Override
  protected HomeView getBindView() {
    return this;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // A retained instance keeps its presenter and the pending deep-link category across
    // configuration changes, and onCreate does not run again for it, so the arguments are applied
    // once.
    setRetainInstance(true);
    if (getArguments() != null) {
      presenter.setNextCategory(getArguments().getString(OPEN_NEXT));
      presenter.setNextCategoryType(getArguments().getString(OPEN_NEXT_TYPE));
    }
    // The host must be an AppCompatActivity, or this cast throws ClassCastException.
    model = ViewModelProviders.of((AppCompatActivity)getActivity()).get(CategoryViewModel.class);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_home, null);
    // Kept so onDestroyView can release the bound views when the view hierarchy goes away.
    unbinder = ButterKnife.bind(this, view);
    return view;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // The null check and the reset make repeated calls harmless, because the binding's unbind
    // throws IllegalStateException if it runs a second time.
    if (unbinder != null) {
      unbinder.unbind();
      unbinder = null;
    }
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // The toolbar is updated as soon as the helper is known, before the fragment is resumed.
    if (context instanceof MainScreenToolbarHelper) {
      mainScreenToolbarHelper = (MainScreenToolbarHelper) context;
      updateToolbar();
    }
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // On releases below M the platform Fragment only calls this overload. The version check keeps
    // it from repeating the work of onAttach(Context) on newer releases.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M && activity instanceof MainScreenToolbarHelper) {
      mainScreenToolbarHelper = (MainScreenToolbarHelper) activity;
      updateToolbar();
    }
  }

  @Override
  public void onResume() {
    super.onResume();
    updateToolbar();
  }

  @Override
  public void onDetach() {
    super.onDetach();
    // A retained fragment can outlive its activity; dropping the helper stops updateToolbar from
    // reaching a detached activity.
    mainScreenToolbarHelper = null;
  }

  @Override
  public void onPlayStateChanged(boolean isPlaying) {

  }

  @Override
  public void setShuffleModeEnabled(boolean enabled) {

  }

  @Override
  public void onStart() {
    super.onStart();
    // The banner field is null while no view is bound, for example after onDestroyView has unbound
    // it.
    if (banner != null) {
      banner.startAutoPlay();
    }
  }

  @Override
  public void onStop() {
    super.onStop();
    if (banner != null) {
      banner.stopAutoPlay();
    }
  }

  @OnClick({R.id.tab_genres, R.id.tab_hot, R.id.tab_mood, R.id.tab_video})
  public void onTabClick(View view) {
    // Each tab's tag must be integer text; a missing tag or non-numeric text throws before the
    // presenter is reached.
    getPresenter().onTabClick(Integer.parseInt(view.getTag().toString()));
  }

  @Override
  public void initBanner(Home content) {
    banner.setImageLoader(new ImageLoader() {
      @Override
      public void displayImage(Context context, Object path, ImageView imageView) {
        // Glide is tied to the activity, so loads follow the activity's lifecycle.
        Glide.with(getActivity()).load(path).apply(new RequestOptions().centerCrop()).into(imageView);
      }
    });
    banner.setBannerStyle(1);
    // Only the first banner entry's image list is shown; an empty banner list throws
    // IndexOutOfBoundsException here.
    banner.setImages(content.getBanners().get(0).getImgUrls());
    banner.setBannerAnimation(Transformer.Default);
    banner.setOnBannerListener(this);
    banner.isAutoPlay(true);
    banner.setDelayTime(BANNER_DELAY_TIME);
    banner.setIndicatorGravity(6);
    banner.start();
  }

  @Override
  public Banner getBanner() {
    return banner;
  }

  @Override
  public void setVisibleCategories() {
    for (View view : viewTopCategories) {
      view.setVisibility(View.VISIBLE);
    }
  }

  @Override
  public void addCategory(Home.SubMenu menu) {
    // Each section gets this fragment as its CategoryListener, so its callbacks return here.
    containerHome.addView(new Category(getActivity(), menu, this));
  }

  @Override
  public void clearCategories() {
    containerHome.removeAllViews();
  }

  @Override
  public void onGenres(Home.Category category) {
    // The category is stored before the screen opens, so the new fragment can read it from the
    // shared activity-scoped model.
    model.setData(category);
    openFragment(new GenresFragment(), category.getNames().getName());
  }

  @Override
  public void onHot(Home.Category category) {
    model.setData(category);
    openFragment(new HotFragment(), category.getNames().getName());
  }

  @Override
  public void onMood(Home.Category category) {
    model.setData(category);
    openFragment(new MoodFragment(), category.getNames().getName());
  }

  @Override
  public void onVideo(Home.VideoCategory category) {
    model.setData(category);
    // The video screen also receives the name directly as an argument.
    openFragment(VideosFragment.newInstance(category.getNames().getName()), category.getNames().getName());
  }

  @Override
  public void setNameGenres(String name) {
    tvGenres.setText(name);
  }

  @Override
  public void setNameHot(String name) {
    tvHot.setText(name);
  }

  @Override
  public void setNameMood(String name) {
    tvMood.setText(name);
  }

  @Override
  public void setNameVideo(String name) {
    tvVideo.setText(name);
  }

  @Override
  public void onTrack(List mediaItems, int positionToActivate) {
    // Played through the default EventBus. The event carries this fragment's tag and the source
    // name "home", with the list passed on unchanged.
    EventBus.getDefault().post(new PlayMedia(mediaItems, positionToActivate, getTag(), getMediaSourceName()));
  }

  @Override
  public void addToPlaylist(String trackId) {
    openFragment(AddToPlaylistFragment.newInstance(trackId), getString(R.string.add_to_playlist));
  }

  @Override
  public void onActionList(Object object) {
    // The menu reports the user's choice back to this fragment as its ActionMenuListener.
    new ActionMenu(getActivity(), object)
      .setActionMenuListener(this)
      .show();
  }

  @Override
  public void onAlbum(String albumId) {
    openFragment(AlbumFragment.newInstance(albumId), "AlbumFragment");
  }

  @Override
  public void onShare(String id, String url, String title, String img) {
    getPresenter().shareTrack(getActivity(), id, url, title, img);
  }

  @Override
  public void onDownload(String id, String url) {
    getPresenter().downloadTrack(id, url);
  }

  @Override
  public void onCancelDownload(String id) {
    getPresenter().cancelDownload(id);
  }

  @Override
  public void onRemoveTrack(String track) {
    getPresenter().removeTrack(track);
  }

  @Override
  public void onArtist(String id) {
    openFragment(ArtistFragment.newInstance(id), "ArtistFragment");
  }

  @Override
  public void onPlaylist(Home.Item item) {
    openFragment(PlaylistFragment.newInstance(item.getId(), PlaylistType.PUBLIC), "PlaylistFragment");
  }

  @Override
  public void onEventLink(String eventLink, String title) {
    WebActivity.start(getActivity(), title, eventLink);
  }

  @Override
  public void openNext(Home.SubMenu menu, String type) {
    // A null type throws NullPointerException in the String switch. Types other than the four
    // handled here do nothing; for example "genre" and "mood" share one branch.
    switch (type) {
      case "hot": {

        List<PlaylistWithTracks> playlists = new ArrayList<>();

        // Each item is wrapped one-to-one, so a menu with three items becomes three playlists.
        for (Home.Item item : menu.getItems()) {
          playlists.add(new PlaylistWithTracks(item));
        }

        // The title uses the English name, while onMore uses the locale name.
        openFragment(PlayListsFragment.newInstance(playlists), menu.getNames().getEn());
        break;
      }
      case "home": {
        onMore(menu);
        break;
      }
      case "genre":
      case "mood": {
        openFragment(TracksFragment.newInstance(menu.getItems(), menu.getNames().getEn(), getActivity()), menu.getNames().getEn());
        break;
      }
    }
  }

  @Override
  public void openFromDeepLink(String openNext, String openNextType) {
    // Both values must be set before openNext, which acts on what the presenter currently holds.
    presenter.setNextCategory(openNext);
    presenter.setNextCategoryType(openNextType);
    presenter.openNext();
  }

  @Override
  public void onMore(Home.SubMenu menu) {
    // The first item's type decides for the whole menu. For example, "TRACK" opens a track list
    // and any other valid name opens MoreFragment. An empty item list or a name that is not a
    // ContentType constant throws.
    switch (ContentType.valueOf(menu.getItems().get(0).getType())) {
      case TRACK:
        openFragment(TracksFragment.newInstance(menu.getItems(), menu.getNames().getLocaleName(), getActivity()), menu.getNames().getLocaleName());
        break;
      default:
        openFragment(MoreFragment.newInstance(menu, menu.getNames().getLocaleName()), menu.getNames().getLocaleName());
        break;
    }
    // Logged after either branch, always under the English name.
    EventLogger.getInstance().category(menu.getNames().getEn());
  }

  @Override
  public void OnBannerClick(int position) {
    getPresenter().onBannerClick(position);
  }

  @Override
  public void notifyDataSetChanged() {
    // The cast assumes every child is a Category. That holds while addCategory is the only code
    // that adds views here.
    for (int i = 0; i < containerHome.getChildCount(); i++) {
      Category category = (Category) containerHome.getChildAt(i);
      category.notifyTracksDataSetChanged();
    }
  }

  @Override
  public void notifyDataSetChanged(EventDataSetChanged event) {
    // The event is only forwarded; the presenter decides whether to refresh.
    getPresenter().notifyDataSetChanged();
  }

  @Override
  public void showError(String message) {
    Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
  }

  @Override
  public String getMediaSourceName() {
    // "HOME" becomes "home".
    return TAG.toLowerCase();
  }

  private void updateToolbar() {
    if (mainScreenToolbarHelper != null) {
      // Called from onAttach and onResume so the shared toolbar shows search mode and this
      // screen's title whenever it returns.
      mainScreenToolbarHelper.setToolbarMode(MainScreenToolbarHelper.Mode.SEARCH);
      mainScreenToolbarHelper.setToolbarTitle(TAG);
    }
  }
}
