/*
 * Presents either all tracks or only downloaded ones, as chosen by setType. getData asks the model
 * for the matching Realm results each time it is called. The base presenter reaches the model
 * through getModel. Change notices are forwarded to the view only while a view is attached.
 */
package mm.com.sellel.a.screens.library.tracks.impl;

import io.realm.OrderedRealmCollection;

import mm.com.sellel.a.common.tracks.CommonTrackBasePresenter;
import mm.com.sellel.a.common.tracks.CommonTracksModel;
import mm.com.sellel.a.common.utils.TrackStatus;
import mm.com.sellel.a.model.realm.RealmTrack;
import mm.com.sellel.a.screens.library.tracks.TracksModel;
import mm.com.sellel.a.screens.library.tracks.TracksPresenter;
import mm.com.sellel.a.screens.library.tracks.TracksView;

public class DefaultTracksPresenter extends CommonTrackBasePresenter<TracksView> implements TracksPresenter {

    TracksModel model;
    TrackStatus type;

    /**
     * type stays null until setType is called, and getData needs it set.
     */
    public DefaultTracksPresenter(TracksModel m) {
        model = m;
    }

    @Override
    public void setType(TrackStatus status) {
        type = status;
    }

    @Override
    public OrderedRealmCollection<RealmTrack> getData() {
        // A null type throws here. DOWNLOADED gives only downloaded tracks, and any other status
        // falls through to all tracks.
        switch (type) {
            case DOWNLOADED:
                return model.findAllDownloadedTracks();
            default: return model.findAllTracks();
        }
    }

    @Override
    protected CommonTracksModel getModel() {
        return model;
    }

    @Override
    public void notifyDataSetChanged() {
        // While no view is attached the notice is dropped, not queued, so a view that attaches
        // later must read getData itself.
        if (isViewAttached()) view().notifyDataSetChanged();
    }

    @Override
    public void onDestroy() {
        // The callback is unregistered first, before the base class runs its own teardown.
        unregisterCallback();
        super.onDestroy();
    }
}
