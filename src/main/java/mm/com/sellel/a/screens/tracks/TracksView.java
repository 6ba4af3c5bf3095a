/*
 * Tracks-screen view contract adding callbacks for translated tracks and for showing or hiding the
 * loading row.
 */
package mm.com.sellel.a.screens.tracks;

import java.util.List;

import mm.com.sellel.a.common.tracks.CommonTracksView;
import mm.com.sellel.a.model.Home;

public interface TracksView extends CommonTracksView {
    void onShowTranslatedTracks(List<Home.Item> tracks, boolean added);

    void hideLoadingItem();

    void showLoadingItem();
}
