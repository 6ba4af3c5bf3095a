package mm.com.sellel.a.screens.profile.avatar;

import mm.com.sellel.a.common.mvp.BindView;

public interface AvatarView extends BindView {
    void showAvatar(String imageUrl);

    void showProgress(boolean show);

    /**
     * reasonCode is the repository's failure code (-1 when there is no connection).
     */
    void showError(int reasonCode);

    /**
     * The new picture is uploaded and stored on the user.
     */
    void onAvatarUpdated();
}
