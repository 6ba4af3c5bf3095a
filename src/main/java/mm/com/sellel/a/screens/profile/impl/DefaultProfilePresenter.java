/*
 * Loads followed items through ProfileModel, sorts them by type into artist, album and playlist
 * lists held in fields, and pushes all three to the view. Loading starts in the constructor, and
 * updateView first shows the held lists and then reloads.
 */
package mm.com.sellel.a.screens.profile.impl;

import java.util.ArrayList;
import java.util.List;

import mm.com.sellel.a.common.callback.UniversalCallback;
import mm.com.sellel.a.common.mvp.BasePresenter;
import mm.com.sellel.a.model.FollowItem;
import mm.com.sellel.a.screens.profile.ProfileModel;
import mm.com.sellel.a.screens.profile.ProfilePresenter;
import mm.com.sellel.a.screens.profile.ProfileView;

public class DefaultProfilePresenter extends BasePresenter<ProfileView> implements ProfilePresenter {

    private final ProfileModel profileModel;

    private List<FollowItem> artists = new ArrayList<>();
    private List<FollowItem> albums = new ArrayList<>();
    private List<FollowItem> playlists = new ArrayList<>();

    public DefaultProfilePresenter(ProfileModel profileModel) {
        this.profileModel = profileModel;
        // If the result arrives before a view is attached, updateAll skips drawing and the filled
        // lists wait for updateView.
        execute();
    }

    @Override
    public void updateView() {
        updateAll();
        // Redraws from the held lists at once, then reloads, so the view is updated a second time
        // when the new result arrives.
        execute();
    }

    private void execute() {
        profileModel.getFollowItems(new UniversalCallback<List<FollowItem>>() {
            @Override
            public void onSuccess(List<FollowItem> profileItems) {
                // Clearing first makes each load replace the previous result rather than append to
                // it.
                albums.clear();
                artists.clear();
                playlists.clear();

                for (FollowItem item : profileItems) {
                    // Types are matched as exact strings, and any other value is left out of all
                    // three lists.
                    switch (item.getType()) {
                        case "ARTIST":
                            artists.add(item);
                            break;
                        case "ALBUM":
                            albums.add(item);
                            break;
                        case "PLAYLIST":
                            playlists.add(item);
                            break;
                    }
                }

                updateAll();
            }
        });
    }

    private void updateAll() {
        if (view() != null) {
            view().showAlbums(albums);
            view().showArtists(artists);
            view().showPlaylists(playlists);
        }
    }
}
