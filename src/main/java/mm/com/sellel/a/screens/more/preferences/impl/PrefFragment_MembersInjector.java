/*
 * Dagger members injector for PrefFragment. For each fragment it hands over, it takes one
 * presenter from the provider and sets it through PreferencePresenterFragment's injector.
 */
package mm.com.sellel.a.screens.more.preferences.impl;

import dagger.MembersInjector;

import javax.inject.Provider;

import mm.com.sellel.a.common.mvp.PreferencePresenterFragment_MembersInjector;
import mm.com.sellel.a.screens.more.preferences.PreferencePresenter;

public final class PrefFragment_MembersInjector implements MembersInjector<PrefFragment> {
  /**
   * Read once per injectMembers call, so each fragment gets the presenter the provider returns at
   * that moment.
   */
  private final Provider<PreferencePresenter> presenterProvider;

  public PrefFragment_MembersInjector(Provider<PreferencePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PrefFragment> create(
      Provider<PreferencePresenter> presenterProvider) {
    return new PrefFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(PrefFragment instance) {
    // The presenter field belongs to PreferencePresenterFragment, so the parent class's injector
    // sets it.
    PreferencePresenterFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
  }
}
