/*
 * Injects a presenter into a TracklistFragment by taking one from the provider and handing it to
 * PresenterFragment's injector, which sets the inherited presenter field.
 */
package mm.com.sellel.a.screens.library.tracklist.impl;

import dagger.MembersInjector;

import javax.inject.Provider;

import mm.com.sellel.a.common.mvp.PresenterFragment_MembersInjector;
import mm.com.sellel.a.screens.library.tracklist.TracklistPresenter;

public final class TracklistFragment_MembersInjector implements MembersInjector<TracklistFragment> {
  private final Provider<TracklistPresenter> presenterProvider;

  public TracklistFragment_MembersInjector(Provider<TracklistPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<TracklistFragment> create(
      Provider<TracklistPresenter> presenterProvider) {
    return new TracklistFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(TracklistFragment instance) {
    // The provider's get is called on every injection, so whether fragments share one presenter
    // depends on how the provider is scoped.
    PresenterFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
  }
}
