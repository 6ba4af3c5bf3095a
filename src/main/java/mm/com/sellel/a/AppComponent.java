/*
 * Singleton Dagger component built from AppModule; its Builder binds a Context, and inject fills
 * App's fields.
 */
package mm.com.sellel.a;

import android.content.Context;

import dagger.BindsInstance;
import dagger.Component;

import javax.inject.Singleton;

@Singleton
@Component(modules = AppModule.class)
public interface AppComponent {

    @Component.Builder
    interface Builder {

        @BindsInstance
        Builder context(Context context);

        AppComponent build();
    }

    void inject(App app);
}
