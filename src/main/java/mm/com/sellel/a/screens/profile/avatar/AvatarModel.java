package mm.com.sellel.a.screens.profile.avatar;

import mm.com.sellel.a.common.callback.Callback;

/**
 * Uploads a new profile picture and keeps its URL on the signed-in user.
 */
public interface AvatarModel {
    /**
     * callback receives the URL of the uploaded picture.
     */
    void uploadImage(String imagePath, Callback<String> callback);

    String getImageUrl();

    /**
     * Stores url as the signed-in user's picture, in memory and in preferences.
     */
    void updateImageUrl(String url);
}
