/*
 * ButterKnife binding for the unsubscribe fragment: the constructor finds the title and button in
 * the inflated view, stores them on the fragment and wires the button's click to unsubscribe.
 * unbind undoes all of it once.
 */
package mm.com.sellel.a.screens.more.preferences.unsubscribe.impl;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import mm.com.sellel.a.R;

public class UnsubscribeFragment_ViewBinding implements Unbinder {
  private UnsubscribeFragment target;

  private View unsubscribeButtonView;

  public UnsubscribeFragment_ViewBinding(UnsubscribeFragment target, View source) {
    this.target = target;

    target.moreInfoView = Utils.findRequiredViewAsType(source, R.id.unsubscribe_title, "field 'moreInfoView'", TextView.class);
    View view;
    // The button view is found once and used for both the field and the click listener.
    view = Utils.findRequiredView(source, R.id.unsubscribe_button, "field 'unsubscribe' and method 'unsubscribe'");
    target.unsubscribe = Utils.castView(view, R.id.unsubscribe_button, "field 'unsubscribe'", Button.class);
    unsubscribeButtonView = view;
    // The debouncing listener drops clicks that arrive too close together, which limits duplicate
    // requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.unsubscribe();
      }
    });
  }

  @Override
  public void unbind() {
    UnsubscribeFragment target = this.target;
    // A second unbind is an error, since the target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.moreInfoView = null;
    target.unsubscribe = null;

    // Removing the listener drops the view's reference back to the fragment.
    unsubscribeButtonView.setOnClickListener(null);
    unsubscribeButtonView = null;
  }
}
