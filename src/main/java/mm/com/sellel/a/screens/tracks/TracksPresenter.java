/*
 * Tracks-screen presenter contract on top of the shared track presenter, adding translation
 * loading, storage of Home.Item tracks and ranged reads of them.
 */
package mm.com.sellel.a.screens.tracks;

import java.util.List;

import mm.com.sellel.a.common.tracks.CommonTrackPresenter;
import mm.com.sellel.a.model.Home;

public interface TracksPresenter extends CommonTrackPresenter<TracksView> {

    void loadTranslations();

    void setTracks(List<Home.Item> tracks);

    List<Home.Item> getTracks();

    List<Home.Item> getTracks(int firstItem, int itemCount);
}
