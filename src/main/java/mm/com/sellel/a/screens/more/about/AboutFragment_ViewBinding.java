/*
 * ButterKnife binder for AboutFragment. It fills the fragment's two text view fields from the
 * inflated view and clears them again when unbind is called.
 */
package mm.com.sellel.a.screens.more.about;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import mm.com.sellel.a.R;

public class AboutFragment_ViewBinding implements Unbinder {
  private AboutFragment target;

  @UiThread
  public AboutFragment_ViewBinding(AboutFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing from the layout or the view is not a
    // TextView; the quoted field name goes into that error message.
    target.version = Utils.findRequiredViewAsType(source, R.id.about_version, "field 'version'", TextView.class);
    target.aboutCopyright = Utils.findRequiredViewAsType(source, R.id.about_copyright, "field 'aboutCopyright'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AboutFragment target = this.target;
    // Clearing target makes this binder single-use, so a second unbind throws instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to the old views.
    target.version = null;
    target.aboutCopyright = null;
  }
}
