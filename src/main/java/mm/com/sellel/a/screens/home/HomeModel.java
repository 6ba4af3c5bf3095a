/*
 * Adds a callback-based fetch of the home content to the shared track model contract.
 */
package mm.com.sellel.a.screens.home;

import mm.com.sellel.a.common.callback.ObjectCallback;
import mm.com.sellel.a.common.tracks.CommonTracksModel;
import mm.com.sellel.a.model.Home;

public interface HomeModel extends CommonTracksModel {
    void getHome(ObjectCallback<Home> callback);
}
