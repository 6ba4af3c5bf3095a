/*
 * Process-wide registry of presenters keyed by a string tag, with two tiers. The permanent tier
 * holds strong references; the temporary tier holds SoftReferences that the garbage collector may
 * clear under memory pressure. getPresenter checks the permanent tier, then the temporary one. On
 * a miss it builds a presenter through the factory and stores it according to the requested
 * CacheType. NONE builds without storing, so every call returns a new presenter. removePresenter
 * drops a tag from both tiers.
 */
package mm.com.sellel.a.common.mvp;

import androidx.annotation.NonNull;
import androidx.collection.SimpleArrayMap;

import java.lang.ref.SoftReference;
import java.util.HashMap;
import java.util.Map;

public class PresenterCache {

    public enum CacheType {
        NONE,
        TEMPORARY,
        PERMANENT
    }

    private static PresenterCache instance;

    private SimpleArrayMap<String, Presenter> permanentCache = new SimpleArrayMap<>();
    private Map<String, SoftReference<Presenter>> tempCache = new HashMap<>();


    private PresenterCache() {
    }

    public static PresenterCache getInstance() {
        if (instance == null) {
            instance = new PresenterCache();
        }
        return instance;
    }


    public final <V extends BindView, T extends Presenter<V>> T getPresenter(@NonNull String presenterTag,
                                                                             @NonNull PresenterFactory<V, T> factory,
                                                                             @NonNull CacheType cacheType) {
        T presenter = null;
        try {
            // Any exception raised during lookup is swallowed and treated as a cache miss, so the
            // code falls through to the factory.
            presenter = (T) findInCache(presenterTag);
        } catch (Exception ex) {
        }
        if (presenter == null) {
            presenter = factory.create();
            cachePresenter(presenterTag, presenter, cacheType);
        }
        return presenter;
    }

    private Presenter findInCache(String tag) {
        Presenter presenter;

        presenter = permanentCache.get(tag);
        if (presenter != null) {
            return presenter;
        }

        SoftReference<Presenter> tempRef = tempCache.get(tag);
        if (tempRef != null) {
            // A cleared soft reference returns null, which counts as a miss. The stale entry stays
            // in the map until it is overwritten or removed.
            presenter = tempRef.get();
        }
        if (presenter != null) {
            return presenter;
        }

        return null;
    }

    private void cachePresenter(String presenterTag, Presenter presenter, CacheType cacheType) {
        switch (cacheType) {
            case TEMPORARY:
                saveInTempCache(presenterTag, presenter);
                break;

            case PERMANENT:
                saveInPermanentCache(presenterTag, presenter);
                break;
        }
    }

    private void saveInTempCache(String tag, Presenter presenter) {
        tempCache.put(tag, new SoftReference<>(presenter));
    }

    private void saveInPermanentCache(String tag, Presenter presenter) {
        permanentCache.put(tag, presenter);
    }

    public final void removePresenter(String presenterTag) {
        if (this.permanentCache != null) {
            this.permanentCache.remove(presenterTag);
        }
        if (this.tempCache != null) {
            this.tempCache.remove(presenterTag);
        }
    }
}
