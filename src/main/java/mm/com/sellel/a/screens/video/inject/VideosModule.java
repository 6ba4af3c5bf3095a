package mm.com.sellel.a.screens.video.inject;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;

import mm.com.sellel.a.common.annotations.FragmentScope;
import mm.com.sellel.a.common.mvp.PresenterCache;
import mm.com.sellel.a.screens.video.VideosModel;
import mm.com.sellel.a.screens.video.VideosPresenter;
import mm.com.sellel.a.screens.video.impl.DefaultVideosModel;
import mm.com.sellel.a.screens.video.impl.DefaultVideosPresenter;
import mm.com.sellel.a.screens.video.impl.VideosFragment;

@Module
public abstract class VideosModule {

    /**
     * Requests for VideosModel resolve to DefaultVideosModel, with one instance per fragment scope.
     */
    @Binds
    @FragmentScope
    abstract VideosModel provideModel(DefaultVideosModel defaultVideosModel);

    @Provides
    @FragmentScope
    static VideosPresenter providePresenter(VideosFragment fragment, VideosModel model) {
        // The cache is keyed by the fragment's tag. The lambda supplies a DefaultVideosPresenter
        // bound to the injected model when one is needed.
        return PresenterCache.getInstance().getPresenter(fragment.getTag(),
                () -> new DefaultVideosPresenter(model), PresenterCache.CacheType.TEMPORARY);
    }

}
