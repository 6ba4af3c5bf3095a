/*
 * View contract for the all-tracks screen, adding nothing beyond BindView.
 */
package mm.com.sellel.a.screens.library.all_tracks;

import mm.com.sellel.a.common.mvp.BindView;

public interface AllTracksView extends BindView {
}
