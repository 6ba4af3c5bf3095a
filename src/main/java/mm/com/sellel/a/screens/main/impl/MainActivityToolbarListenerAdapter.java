/*
 * Empty toolbar listener; subclasses override onImageClicked only when needed.
 */
package mm.com.sellel.a.screens.main.impl;

public class MainActivityToolbarListenerAdapter implements MainScreenToolbarHelper.Listener {

    @Override
    public void onImageClicked() {

    }
}
