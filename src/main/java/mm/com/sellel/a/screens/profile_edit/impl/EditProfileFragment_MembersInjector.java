/*
 * Supplies EditProfileFragment with its presenter. The create method wraps a presenter provider in
 * an injector. For each fragment, injectMembers takes a presenter from that provider and hands it
 * to the PresenterFragment injection helper.
 */
package mm.com.sellel.a.screens.profile_edit.impl;

import dagger.MembersInjector;

import javax.inject.Provider;

import mm.com.sellel.a.common.mvp.PresenterFragment_MembersInjector;
import mm.com.sellel.a.screens.profile_edit.EditProfilePresenter;

public final class EditProfileFragment_MembersInjector implements MembersInjector<EditProfileFragment> {
  private final Provider<EditProfilePresenter> presenterProvider;

  public EditProfileFragment_MembersInjector(Provider<EditProfilePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<EditProfileFragment> create(
      Provider<EditProfilePresenter> presenterProvider) {
    return new EditProfileFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(EditProfileFragment instance) {
    // A presenter is requested from the provider on every injection, so whether fragments share
    // one depends on how the provider is bound.
    PresenterFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
  }
}
