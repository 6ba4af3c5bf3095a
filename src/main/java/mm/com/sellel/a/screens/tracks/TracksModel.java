/*
 * Tracks-screen model type that adds nothing to CommonTracksModel.
 */
package mm.com.sellel.a.screens.tracks;

import mm.com.sellel.a.common.tracks.CommonTracksModel;

public interface TracksModel extends CommonTracksModel { }
