package mm.com.sellel.a.screens.profile;

import mm.com.sellel.a.common.mvp.Presenter;

/**
 * Profile presenter; it loads the followed items and shows them through ProfileView.
 */
public interface ProfilePresenter extends Presenter<ProfileView> {
}
