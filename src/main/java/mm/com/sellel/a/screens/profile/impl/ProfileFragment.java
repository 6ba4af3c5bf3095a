/*
 * Shows the signed-in user's followed artists, albums and playlists in three ProfileCategory
 * sections, each given a cap of five items. The presenter fills the sections through the
 * ProfileView show methods. Taps on an item or on a section's "more" link arrive through the
 * listener interfaces and open the matching detail screen with openFragment. While the host
 * activity implements MainScreenToolbarHelper, the fragment stays registered on it from attach to
 * detach. It puts the toolbar into profile mode with the user's name and avatar, and tapping the
 * avatar opens the profile editor.
 */
package mm.com.sellel.a.screens.profile.impl;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import mm.com.sellel.a.R;
import mm.com.sellel.a.common.mvp.PresenterFragment;
import mm.com.sellel.a.common.utils.PlaylistType;
import mm.com.sellel.a.common.utils.UserManager;
import mm.com.sellel.a.model.FollowItem;
import mm.com.sellel.a.screens.album.impl.AlbumFragment;
import mm.com.sellel.a.screens.artist.impl.ArtistFragment;
import mm.com.sellel.a.screens.follow.FollowFragment;
import mm.com.sellel.a.screens.home.ContentType;
import mm.com.sellel.a.screens.main.impl.MainActivityToolbarListenerAdapter;
import mm.com.sellel.a.screens.main.impl.MainScreenToolbarHelper;
import mm.com.sellel.a.screens.playlist.impl.PlaylistFragment;
import mm.com.sellel.a.screens.profile.ProfilePresenter;
import mm.com.sellel.a.screens.profile.ProfileView;
import mm.com.sellel.a.screens.profile_edit.impl.EditProfileFragment;

public class ProfileFragment extends PresenterFragment<ProfilePresenter, ProfileView>
  implements ProfileView, FollowItemListener, ProfileCategory.FollowCategoryListener {
  public static final String TAG = "More";

  /**
   * Passed to setShowItemCount for each of the three sections.
   */
  private static final int MAX_ITEM_COUNT = 5;

  @BindView(R.id.artist_category) ProfileCategory artistCategory;
  @BindView(R.id.albums_category) ProfileCategory albumsCategory;
  @BindView(R.id.playlist_category) ProfileCategory playlistCategory;
  private MainScreenToolbarHelper mainScreenToolbarHelper;

  @Nullable @Override public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
    @Nullable Bundle savedInstanceState) {
    View root = inflater.inflate(R.layout.fragment_profile, null);
    // Binding must come first: the three category fields stay null until ButterKnife fills them
    // from the inflated layout. The fragment is passed twice to each section, once as the item-tap
    // listener and once as the "more" listener.
    ButterKnife.bind(this, root);
    artistCategory.initProfileCategory(ContentType.ARTIST, this, this);
    artistCategory.setName(getString(R.string.profile_followed_artists));
    artistCategory.setShowItemCount(MAX_ITEM_COUNT);

    albumsCategory.initProfileCategory(ContentType.ALBUM, this, this);
    albumsCategory.setName(getString(R.string.profile_followed_albums));
    albumsCategory.setShowItemCount(MAX_ITEM_COUNT);

    playlistCategory.initProfileCategory(ContentType.PLAYLIST, this, this);
    playlistCategory.setName(getString(R.string.profile_followed_playlist));
    playlistCategory.setShowItemCount(MAX_ITEM_COUNT);
    return root;
  }

  @Override public void onAttach(Context context) {
    super.onAttach(context);
    // If the host does not implement the helper, the field stays null and every later toolbar
    // update does nothing.
    if (context instanceof MainScreenToolbarHelper) {
      mainScreenToolbarHelper = (MainScreenToolbarHelper)context;
      mainScreenToolbarHelper.addListener(toolbarListener);
      updateToolbar();
    }
  }

  // Older platform versions only deliver the Activity variant of onAttach
  @Override public void onAttach(Activity activity) {
    super.onAttach(activity);
    // From M onward the Context overload above does the registration, so this branch only handles
    // older versions.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
      if (activity instanceof MainScreenToolbarHelper) {
        mainScreenToolbarHelper = (MainScreenToolbarHelper)activity;
        mainScreenToolbarHelper.addListener(toolbarListener);
        updateToolbar();
      }
    }
  }

  @Override public void onResume() {
    super.onResume();
    // Runs each time the fragment comes back to the foreground, so the toolbar shows the current
    // UserManager name and avatar, for example after returning from the profile editor.
    updateToolbar();
  }

  @Override public void onDetach() {
    super.onDetach();
    // Unregistering the same listener instance and clearing the field stops the host from calling
    // into a detached fragment and turns later updateToolbar calls into no-ops.
    if (mainScreenToolbarHelper != null) {
      mainScreenToolbarHelper.removeListener(toolbarListener);
      mainScreenToolbarHelper = null;
    }
  }

  /**
   * Does nothing while no toolbar helper is attached.
   */
  private void updateToolbar() {
    if (mainScreenToolbarHelper != null) {
      mainScreenToolbarHelper.setToolbarMode(MainScreenToolbarHelper.Mode.PROFILE);
      mainScreenToolbarHelper.setToolbarTitle(UserManager.getInstance().getUserName());
      mainScreenToolbarHelper.setToolbarAvatarImage(UserManager.getInstance().getImageUrl());
    }
  }

  @Override public void onAlbum(String albumId) {
    openFragment(AlbumFragment.newInstance(albumId), "AlbumFragment");
  }

  @Override public void onPlaylist(String playlistId) {
    openFragment(PlaylistFragment.newInstance(playlistId, PlaylistType.PUBLIC), "PlaylistFragment");
  }

  @Override public void onArtist(String artistId) {
    openFragment(ArtistFragment.newInstance(artistId), "ArtistFragment");
  }

  @Override public void onMore(ContentType type, List<FollowItem> items) {
    // The items are copied into a new ArrayList, so the follow screen gets its own list rather
    // than the section's.
    openFragment(FollowFragment.newInstance(type, new ArrayList<>(items)), "FollowFragment");
  }

  @Override protected ProfileView getBindView() {
    // The presenter drives this fragment directly as its view.
    return this;
  }

  @Override public void showArtists(List<FollowItem> artists) {
    // Each show method hands its whole list to one section and replaces what that section had
    // before.
    artistCategory.setItems(artists);
  }

  @Override public void showAlbums(List<FollowItem> albums) {
    albumsCategory.setItems(albums);
  }

  @Override public void showPlaylists(List<FollowItem> playlists) {
    playlistCategory.setItems(playlists);
  }

  /**
   * Only the avatar tap is handled; every other toolbar callback keeps the adapter's default.
   */
  private class ToolbarListener extends MainActivityToolbarListenerAdapter {
    @Override public void onImageClicked() {
      openFragment(new EditProfileFragment(), "EditProfileFragment");
    }
  }

  /**
   * A single instance is created with the fragment, so the object removed in onDetach is the same
   * one that was added on attach.
   */
  private ToolbarListener toolbarListener = new ToolbarListener();
}
