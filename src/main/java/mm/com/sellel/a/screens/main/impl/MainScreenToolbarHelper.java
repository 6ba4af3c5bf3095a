/*
 * Contract for a host that controls the main screen's toolbar: its visibility, background, title,
 * avatar image and mode. Listeners are told when the toolbar image is clicked.
 */
package mm.com.sellel.a.screens.main.impl;

import android.graphics.drawable.Drawable;

public interface MainScreenToolbarHelper {
  void setToolbarVisibility(boolean visible);

  void setToolbarBackground(Drawable drawable);

  void setToolbarTitle(CharSequence title);

  void setToolbarAvatarImage(String avatarUrl);

  void setToolbarMode(Mode mode);

  void addListener(Listener listener);

  void removeListener(Listener listener);

  enum Mode {
    DEFAULT,
    PROFILE,
    SEARCH
  }

  interface Listener {
    void onImageClicked();
  }
}
