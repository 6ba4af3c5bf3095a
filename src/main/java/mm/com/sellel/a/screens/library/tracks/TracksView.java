/*
 * Names the tracks screen's view type; it adds nothing to the common tracks view contract.
 */
package mm.com.sellel.a.screens.library.tracks;

import mm.com.sellel.a.common.tracks.CommonTracksView;

public interface TracksView extends CommonTracksView {}
