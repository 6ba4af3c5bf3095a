/*
 * Holds the hot category's playlists grouped by submenu and fills them in two network rounds.
 * setCategory must run first, because it builds one PlaylistWithTracks per submenu item and stores
 * the category that loadTracks reads. loadTracks asks the model for all playlists in one request
 * and copies each returned track id list onto the matching entries. getTracks then requests tracks
 * per playlist and pushes each filled playlist to the attached view. getItems hands out this same
 * map, so the fragment's sections and these callbacks work on the same playlist objects.
 */
package mm.com.sellel.a.screens.categories.hot.impl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import mm.com.sellel.a.common.callback.Callback;
import mm.com.sellel.a.common.mvp.BasePresenter;
import mm.com.sellel.a.model.Home;
import mm.com.sellel.a.model.PlayList;
import mm.com.sellel.a.model.PlaylistWithTracks;
import mm.com.sellel.a.model.Track;
import mm.com.sellel.a.screens.categories.hot.HotModel;
import mm.com.sellel.a.screens.categories.hot.HotPresenter;
import mm.com.sellel.a.screens.categories.hot.HotView;

public class DefaultHotPresenter extends BasePresenter<HotView> implements HotPresenter {
    /**
     * Keyed by submenu; each list keeps the item order of its submenu.
     */
    private Map<Home.SubMenu, List<PlaylistWithTracks>> playLists = new HashMap<>();
    private HotModel hotModel;
    private Home.Category category;

    public DefaultHotPresenter(HotModel hotModel) {
        this.hotModel = hotModel;
    }

    @Override
    public void setCategory(Home.Category category) {
        this.category = category;
        for (Home.SubMenu subMenu : category.getSubMenus()) {
            List<PlaylistWithTracks> playlist = new ArrayList<>();
            for (Home.Item item : subMenu.getItems()) {
                playlist.add(new PlaylistWithTracks(item));
            }
            playLists.put(subMenu, playlist);
        }
    }

    @Override
    public void loadTracks() {
        // Comma-separated ids of every playlist in the category
        StringBuilder builder = new StringBuilder();

        for (Home.SubMenu subMenu : category.getSubMenus()) {
            for (Home.Item item : subMenu.getItems()) {
                builder.append(item.getId());
                builder.append(",");
            }
        }

        // Drops the trailing comma: ids 12 and 34 give "12,34," and then "12,34". With no items
        // the builder stays empty, and the model gets an empty string.
        if (builder.length() > 0) {
            builder.setLength(builder.length() - 1);
        }

        hotModel.getHotPlaylists(builder.toString(), new Callback<List<PlayList>>() {
            @Override
            public void onSuccess(List<PlayList> data) {
                if (data != null) {
                    for (PlayList item : data) {
                        // Every entry with a matching id is updated, so an id listed under two
                        // submenus gets its track ids in both. The scan costs the number of
                        // returned playlists times the number of items.
                        for (Map.Entry<Home.SubMenu, List<PlaylistWithTracks>> entry : playLists.entrySet()) {
                            for (PlaylistWithTracks playlistWithTracks : entry.getValue()) {
                                if (item.getPlaylistID().equals(playlistWithTracks.getId())) {
                                    playlistWithTracks.setTracksIds(item.getItems());
                                }
                            }
                        }
                    }
                    getTracks(playLists);

                }
            }

            @Override
            public void onFailure(int errorCode) {

            }
        });
    }

    @Override
    public Map<Home.SubMenu, List<PlaylistWithTracks>> getItems() {
        return playLists;
    }

    private void getTracks(Map<Home.SubMenu, List<PlaylistWithTracks>> data) {
        for (Map.Entry<Home.SubMenu, List<PlaylistWithTracks>> entry : data.entrySet()) {
            for (PlaylistWithTracks playlistWithTracks : entry.getValue()) {
                // One request is sent per playlist. The callback captures this playlist and its
                // submenu entry, so each reply lands on the right one.
                hotModel.getHotPlaylistsTracks(playlistWithTracks.getTracksIds(), new Callback<List<Track>>() {
                    @Override
                    public void onSuccess(List<Track> data) {
                        playlistWithTracks.setTracks(data);
                        // The English submenu name is the section title the fragment looks up.
                        // Without a view, the tracks are still stored on the shared objects.
                        if (view() != null) {
                            view().showTracks(entry.getKey().getNames().getEn(), playlistWithTracks);
                        }
                    }

                    @Override
                    public void onFailure(int errorCode) {

                    }
                });

            }
        }

    }

    @Override
    public void updateView() {
        super.updateView();
    }
}
