/*
 * Presenter contract for the all-tracks screen, typed to AllTracksView, adding no methods.
 */
package mm.com.sellel.a.screens.library.all_tracks;

import mm.com.sellel.a.common.mvp.Presenter;

public interface AllTracksPresenter extends Presenter<AllTracksView> {
}
