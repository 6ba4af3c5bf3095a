/*
 * Dagger members injector for LyricsFragment. On each injection it takes a LyricsPresenter from
 * its provider and hands it to PresenterFragment_MembersInjector.injectPresenter, which fills the
 * presenter that the base fragment uses.
 */
package mm.com.sellel.a.screens.player.lyrics.impl;

import dagger.MembersInjector;

import javax.inject.Provider;

import mm.com.sellel.a.common.mvp.PresenterFragment_MembersInjector;
import mm.com.sellel.a.screens.player.lyrics.LyricsPresenter;

public final class LyricsFragment_MembersInjector implements MembersInjector<LyricsFragment> {
  private final Provider<LyricsPresenter> presenterProvider;

  public LyricsFragment_MembersInjector(Provider<LyricsPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<LyricsFragment> create(
      Provider<LyricsPresenter> presenterProvider) {
    return new LyricsFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(LyricsFragment instance) {
    // Asks the provider on every injection, so whether the fragment gets a shared or a fresh
    // presenter depends on the provider's scope.
    PresenterFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
  }
}
