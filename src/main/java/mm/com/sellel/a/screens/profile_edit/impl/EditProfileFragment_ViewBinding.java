/*
 * Connects EditProfileFragment to its inflated layout and later disconnects it. The constructor
 * finds each required view id in source, casts it to the field's type, and assigns it to the
 * fragment. For the five clickable views it installs listeners that call the matching click
 * methods on the fragment. It keeps references to those five views so that unbind can remove their
 * listeners after the fragment's fields are nulled. unbind may run only once per binding.
 */
package mm.com.sellel.a.screens.profile_edit.impl;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import mm.com.sellel.a.R;

public class EditProfileFragment_ViewBinding implements Unbinder {
  /**
   * A null target marks the bindings as cleared; unbind checks for this.
   */
  private EditProfileFragment target;

  /**
   * Each of these fields holds a clicked view so its listener can be removed in unbind, even for
   * views the fragment keeps no field for.
   */
  private View tvDobView;

  private View tvGenderView;

  private View ivSubEditView;

  private View layoutChangePictureView;

  private View tvLogoutView;

  @UiThread
  public EditProfileFragment_ViewBinding(final EditProfileFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws, naming the field in its message, if the id is missing or the view has
    // the wrong type, so a layout mismatch fails here rather than later.
    target.touchIntercepter = Utils.findRequiredViewAsType(source, R.id.touch_intercepter, "field 'touchIntercepter'", FrameLayout.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
    target.etUsername = Utils.findRequiredViewAsType(source, R.id.et_username, "field 'etUsername'", EditText.class);
    target.etEmail = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'etEmail'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.tvSubscription = Utils.findRequiredViewAsType(source, R.id.tv_subscription, "field 'tvSubscription'", TextView.class);
    // Views that are both a field and a click target are found once, then cast and stored. The
    // description string names both the field and the method for the error message.
    view = Utils.findRequiredView(source, R.id.tv_dob, "field 'tvDob' and method 'onClickDob'");
    target.tvDob = Utils.castView(view, R.id.tv_dob, "field 'tvDob'", TextView.class);
    tvDobView = view;
    // The debouncing listener ignores a click that follows another too closely, so a double tap
    // opens the date picker only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickDob();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_gender, "field 'tvGender' and method 'onClickGender'");
    target.tvGender = Utils.castView(view, R.id.tv_gender, "field 'tvGender'", TextView.class);
    tvGenderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickGender();
      }
    });
    target.pbUsername = Utils.findRequiredViewAsType(source, R.id.pb_username, "field 'pbUsername'", ProgressBar.class);
    target.pbEmail = Utils.findRequiredViewAsType(source, R.id.pb_email, "field 'pbEmail'", ProgressBar.class);
    target.pbPhone = Utils.findRequiredViewAsType(source, R.id.pb_phone, "field 'pbPhone'", ProgressBar.class);
    // This field is a plain View, so it is assigned without a cast.
    target.tvNextRenewalDateTitle = Utils.findRequiredView(source, R.id.tv_next_renewal_date_title, "field 'tvNextRenewalDateTitle'");
    target.tvNextRenewalDate = Utils.findRequiredViewAsType(source, R.id.tv_next_renewal_date, "field 'tvNextRenewalDate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_sub_edit, "field 'ivSubEdit' and method 'onSubEdit'");
    // Like tvNextRenewalDateTitle, ivSubEdit is a plain View and needs no cast.
    target.ivSubEdit = view;
    ivSubEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubEdit();
      }
    });
    // The picture and logout views have click methods but no fragment fields, so only the local
    // references kept here can reach them in unbind.
    view = Utils.findRequiredView(source, R.id.layout_change_picture, "method 'onClickChangeAvatar'");
    layoutChangePictureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickChangeAvatar();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_logout, "method 'onClickLogout'");
    tvLogoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickLogout();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EditProfileFragment target = this.target;
    // A second call throws, because the target was already set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fragment's view fields are nulled, so it holds no views after unbinding; any later
    // access to them would fail.
    target.touchIntercepter = null;
    target.ivAvatar = null;
    target.etUsername = null;
    target.etEmail = null;
    target.etPhone = null;
    target.tvSubscription = null;
    target.tvDob = null;
    target.tvGender = null;
    target.pbUsername = null;
    target.pbEmail = null;
    target.pbPhone = null;
    target.tvNextRenewalDateTitle = null;
    target.tvNextRenewalDate = null;
    target.ivSubEdit = null;

    // Listeners are removed through the kept views because the fragment's fields above are already
    // null, and the picture and logout views never had fields.
    tvDobView.setOnClickListener(null);
    tvDobView = null;
    tvGenderView.setOnClickListener(null);
    tvGenderView = null;
    ivSubEditView.setOnClickListener(null);
    ivSubEditView = null;
    layoutChangePictureView.setOnClickListener(null);
    layoutChangePictureView = null;
    tvLogoutView.setOnClickListener(null);
    tvLogoutView = null;
  }
}
