package mm.com.sellel.a.screens.profile;

import java.util.List;

import mm.com.sellel.a.common.callback.Callback;
import mm.com.sellel.a.model.FollowItem;

/**
 * Data the profile screen needs: what the user follows.
 */
public interface ProfileModel {
    void getFollowItems(Callback<List<FollowItem>> callback);
}
