package mm.com.sellel.a.screens.profile.avatar.impl;

import javax.inject.Inject;

import mm.com.sellel.a.common.callback.Callback;
import mm.com.sellel.a.common.utils.UserManager;
import mm.com.sellel.a.model.User;
import mm.com.sellel.a.repository.network.RetrofitNetworkRepository;
import mm.com.sellel.a.screens.profile.avatar.AvatarModel;

/**
 * Uploads through the Retrofit repository (POST members/images) and keeps the returned URL on the
 * user held by UserManager.
 */
public class DefaultAvatarModel implements AvatarModel {

    private final RetrofitNetworkRepository networkRepository;

    @Inject
    public DefaultAvatarModel(RetrofitNetworkRepository networkRepository) {
        this.networkRepository = networkRepository;
    }

    @Override
    public void uploadImage(String imagePath, Callback<String> callback) {
        networkRepository.uploadImage(imagePath, callback);
    }

    @Override
    public String getImageUrl() {
        return UserManager.getInstance().getImageUrl();
    }

    @Override
    public void updateImageUrl(String url) {
        User user = UserManager.getInstance().getUser();
        if (user != null) {
            user.imageUrl = url;
            // setUser tells the user listeners (the main toolbar avatar) and saves the user.
            UserManager.getInstance().setUser(user);
        }
    }
}
