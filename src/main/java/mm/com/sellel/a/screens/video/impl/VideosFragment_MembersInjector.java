/*
 * Dagger members injector for the videos fragment. Each injectMembers call takes one presenter
 * from the provider and stores it through the field injection of the PresenterFragment base class.
 */
package mm.com.sellel.a.screens.video.impl;

import dagger.MembersInjector;

import javax.inject.Provider;

import mm.com.sellel.a.common.mvp.PresenterFragment_MembersInjector;
import mm.com.sellel.a.screens.video.VideosPresenter;

public final class VideosFragment_MembersInjector implements MembersInjector<VideosFragment> {
  private final Provider<VideosPresenter> presenterProvider;

  public VideosFragment_MembersInjector(Provider<VideosPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<VideosFragment> create(
      Provider<VideosPresenter> presenterProvider) {
    return new VideosFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(VideosFragment instance) {
    // This delegates to the base class's injector because the presenter field is declared on
    // PresenterFragment.
    PresenterFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
  }
}
