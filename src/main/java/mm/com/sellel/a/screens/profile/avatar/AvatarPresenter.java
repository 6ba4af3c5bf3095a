package mm.com.sellel.a.screens.profile.avatar;

import mm.com.sellel.a.common.mvp.Presenter;

public interface AvatarPresenter extends Presenter<AvatarView> {
    /**
     * Uploads the picked image file as the user's new picture.
     */
    void uploadImage(String imagePath);
}
