/*
 * Runs one upload at a time. uploadImage sets loading and calls the model; the callback clears it,
 * stores the returned URL through the model and updates whichever view is bound then. updateView
 * redraws the picture and progress from the model and that flag.
 */
package mm.com.sellel.a.screens.profile.avatar.impl;

import mm.com.sellel.a.common.callback.Callback;
import mm.com.sellel.a.common.mvp.BasePresenter;
import mm.com.sellel.a.screens.profile.avatar.AvatarModel;
import mm.com.sellel.a.screens.profile.avatar.AvatarPresenter;
import mm.com.sellel.a.screens.profile.avatar.AvatarView;

/**
 * Uploads the picked picture and stores its URL on the user. The loading state is kept so that a
 * view bound again during an upload shows the progress.
 */
public class DefaultAvatarPresenter extends BasePresenter<AvatarView> implements AvatarPresenter {

    private final AvatarModel model;
    /**
     * True from uploadImage until either callback, so a second pick in that time is dropped.
     */
    private boolean loading;

    public DefaultAvatarPresenter(AvatarModel model) {
        this.model = model;
    }

    @Override
    public void updateView() {
        super.updateView();
        if (view() != null) {
            view().showAvatar(model.getImageUrl());
            view().showProgress(loading);
        }
    }

    @Override
    public void uploadImage(String imagePath) {
        if (loading) {
            return;
        }
        loading = true;
        if (view() != null) {
            view().showProgress(true);
        }
        model.uploadImage(imagePath, new Callback<String>() {
            @Override
            public void onSuccess(String imageUrl) {
                loading = false;
                // The URL is stored before the view is told, and even when no view is bound, so it
                // is kept if the screen is gone.
                model.updateImageUrl(imageUrl);
                if (view() != null) {
                    view().showProgress(false);
                    view().showAvatar(imageUrl);
                    view().onAvatarUpdated();
                }
            }

            @Override
            public void onFailure(int reasonCode) {
                loading = false;
                if (view() != null) {
                    view().showProgress(false);
                    view().showError(reasonCode);
                }
            }
        });
    }
}
