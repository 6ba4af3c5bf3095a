/*
 * ButterKnife binding for SendFeedbackFragment. The constructor looks up each annotated view in
 * the inflated layout and stores it on the fragment. It also wires the send and upload views to
 * onSendFeedBack and openGallery. unbind() reverses this once, nulling the fields and detaching
 * both listeners.
 */
package mm.com.sellel.a.screens.more.send_feedback;

import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import mm.com.sellel.a.R;

public class SendFeedbackFragment_ViewBinding implements Unbinder {
  private SendFeedbackFragment target;

  private View sendFeedbackView;

  private View uploadImageView;

  @UiThread
  public SendFeedbackFragment_ViewBinding(final SendFeedbackFragment target, View source) {
    this.target = target;

    View view;
    // A required lookup throws at bind time if the layout lacks the id, naming the field and
    // method in the message.
    view = Utils.findRequiredView(source, R.id.send_feedback, "field 'sendFeedback' and method 'onSendFeedBack'");
    target.sendFeedback = view;
    sendFeedbackView = view;
    // The debouncing listener drops clicks repeated in quick succession, so a double tap starts
    // one send.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSendFeedBack();
      }
    });
    target.categorySpinner = Utils.findRequiredViewAsType(source, R.id.category, "field 'categorySpinner'", Spinner.class);
    target.messageEditText = Utils.findRequiredViewAsType(source, R.id.message, "field 'messageEditText'", EditText.class);
    view = Utils.findRequiredView(source, R.id.upload_image, "field 'uploadImage' and method 'openGallery'");
    // The view is first found untyped because it also serves as the click target; castView then
    // checks that it is a TextView.
    target.uploadImage = Utils.castView(view, R.id.upload_image, "field 'uploadImage'", TextView.class);
    uploadImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openGallery();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SendFeedbackFragment target = this.target;
    // A second unbind finds target already cleared and throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sendFeedback = null;
    target.categorySpinner = null;
    target.messageEditText = null;
    target.uploadImage = null;

    sendFeedbackView.setOnClickListener(null);
    sendFeedbackView = null;
    uploadImageView.setOnClickListener(null);
    uploadImageView = null;
  }
}
