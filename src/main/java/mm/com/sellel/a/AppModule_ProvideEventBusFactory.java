/*
 * Supplies the EventBus returned by AppModule.provideEventBus to the dependency graph, through one
 * stateless factory object.
 */
package mm.com.sellel.a;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.greenrobot.eventbus.EventBus;

public final class AppModule_ProvideEventBusFactory implements Factory<EventBus> {
    /**
     * The factory keeps no fields, so create can return this single shared object.
     */
    private static final AppModule_ProvideEventBusFactory INSTANCE = new AppModule_ProvideEventBusFactory();

    @Override
    public EventBus get() {
        // Each call reaches AppModule.provideEventBus again; this class caches nothing.
        return provideInstance();
    }

    public static EventBus provideInstance() {
        return proxyProvideEventBus();
    }

    public static AppModule_ProvideEventBusFactory create() {
        return INSTANCE;
    }

    public static EventBus proxyProvideEventBus() {
        // Throws NullPointerException with this message if the provider returns null.
        return Preconditions
                .checkNotNull(AppModule.provideEventBus(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
