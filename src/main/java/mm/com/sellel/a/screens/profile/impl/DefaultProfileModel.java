/*
 * Profile model that forwards follow-item requests straight to NetworkRepository, passing the
 * caller's callback through unchanged so results reach it directly.
 */
package mm.com.sellel.a.screens.profile.impl;

import java.util.List;

import javax.inject.Inject;

import mm.com.sellel.a.common.callback.Callback;
import mm.com.sellel.a.model.FollowItem;
import mm.com.sellel.a.repository.network.NetworkRepository;
import mm.com.sellel.a.screens.profile.ProfileModel;

public class DefaultProfileModel implements ProfileModel {
    private final NetworkRepository networkRepository;

    @Inject
    public DefaultProfileModel(NetworkRepository networkRepository) {
        this.networkRepository = networkRepository;
    }

    @Override
    public void getFollowItems(Callback<List<FollowItem>> callback) {
        // No threading or caching is added, so when and on which thread the callback fires is up
        // to the repository.
        networkRepository.getFollowItems(callback);
    }
}
