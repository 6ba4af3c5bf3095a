/*
 * Builds a new presenter for PresenterCache when no cached one is found.
 */
package mm.com.sellel.a.common.mvp;

import androidx.annotation.NonNull;

public interface PresenterFactory<View extends BindView, P extends Presenter<View>> {
    @NonNull
    P create();

}
