package mm.com.sellel.a.screens.library.edit_tracks;

import mm.com.sellel.a.common.mvp.BindView;
import mm.com.sellel.a.model.realm.RealmPlaylist;

public interface EditTracksView extends BindView {
    void setLocalPlaylistInfo(RealmPlaylist realmPlaylist);

    /**
     * Called once the edited track list is saved on the server and locally.
     */
    void onUpdate();

    void showError(String err);
}
