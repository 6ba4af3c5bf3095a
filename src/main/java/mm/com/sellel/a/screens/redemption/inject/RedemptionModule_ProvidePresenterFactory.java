/*
 * Dagger factory for the redemption presenter: get() resolves the fragment and model providers and
 * passes both to RedemptionModule.providePresenter, returning its result after a null check.
 * create builds the factory from the two providers, and the static methods let callers run the
 * same path without an instance.
 */
package mm.com.sellel.a.screens.redemption.inject;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import mm.com.sellel.a.screens.redemption.RedemptionModel;
import mm.com.sellel.a.screens.redemption.RedemptionPresenter;
import mm.com.sellel.a.screens.redemption.impl.RedemptionFragment;

public final class RedemptionModule_ProvidePresenterFactory
        implements Factory<RedemptionPresenter> {
    /**
     * Yields the fragment whose tag keys the presenter lookup.
     */
    private final Provider<RedemptionFragment> profileFragmentProvider;

    private final Provider<RedemptionModel> profileModelProvider;

    public RedemptionModule_ProvidePresenterFactory(
            Provider<RedemptionFragment> profileFragmentProvider,
            Provider<RedemptionModel> profileModelProvider) {
        this.profileFragmentProvider = profileFragmentProvider;
        this.profileModelProvider = profileModelProvider;
    }

    @Override
    public RedemptionPresenter get() {
        return provideInstance(profileFragmentProvider, profileModelProvider);
    }

    public static RedemptionPresenter provideInstance(
            Provider<RedemptionFragment> profileFragmentProvider,
            Provider<RedemptionModel> profileModelProvider) {
        // Each call asks both providers again, fragment first and then model.
        return proxyProvidePresenter(profileFragmentProvider.get(), profileModelProvider.get());
    }

    public static RedemptionModule_ProvidePresenterFactory create(
            Provider<RedemptionFragment> profileFragmentProvider,
            Provider<RedemptionModel> profileModelProvider) {
        return new RedemptionModule_ProvidePresenterFactory(
                profileFragmentProvider, profileModelProvider);
    }

    public static RedemptionPresenter proxyProvidePresenter(
            RedemptionFragment profileFragment, RedemptionModel profileModel) {
        // Because providePresenter is not marked @Nullable, a null result throws
        // NullPointerException carrying this message rather than reaching the injection site.
        return Preconditions.checkNotNull(
                RedemptionModule.providePresenter(profileFragment, profileModel),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
