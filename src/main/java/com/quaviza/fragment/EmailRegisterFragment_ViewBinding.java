/*
 * Connects an EmailRegisterFragment to its layout and routes three buttons to the fragment's
 * single onClick. The constructor stores each view in a fragment field. For each clickable view,
 * it also keeps the view in this binding so that unbind can detach the listener after the
 * fragment's fields are cleared. unbind may run only once.
 */
package com.quaviza.fragment;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velviria.R;

public class EmailRegisterFragment_ViewBinding implements Unbinder {
  private EmailRegisterFragment target;

  /**
   * Kept separately from the fragment field, because unbind nulls that field before it removes
   * this view's click listener.
   */
  private View registerNextView;

  private View clearEditView;

  private View sendNumView;

  /**
   * target is final so the anonymous listeners below can call back into the fragment.
   */
  public EmailRegisterFragment_ViewBinding(final EmailRegisterFragment target, View source) {
    this.target = target;

    target.mUserEmail = Utils.findRequiredViewAsType(source, R.id.user_email, "field 'mUserEmail'", AutoCompleteTextView.class);
    target.mUserName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'mUserName'", EditText.class);
    target.mUserPassword = Utils.findRequiredViewAsType(source, R.id.user_password, "field 'mUserPassword'", EditText.class);
    View view;
    // The error text names both the field and the method, so a missing view reports which binding
    // failed.
    view = Utils.findRequiredView(source, R.id.register_next, "field 'mRegisterNext' and method 'onClick'");
    target.mRegisterNext = Utils.castView(view, R.id.register_next, "field 'mRegisterNext'", TextView.class);
    registerNextView = view;
    // ButterKnife's debouncing listener drops extra clicks that arrive before it re-enables. All
    // three buttons call the same onClick with the clicked view, so the fragment tells them apart
    // by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.clear_edit, "field 'mClearEdit' and method 'onClick'");
    // The clear button is stored as a plain View with no cast.
    target.mClearEdit = view;
    clearEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mCheckNum = Utils.findRequiredViewAsType(source, R.id.check_num, "field 'mCheckNum'", EditText.class);
    view = Utils.findRequiredView(source, R.id.send_num, "field 'mSendNum' and method 'onClick'");
    target.mSendNum = Utils.castView(view, R.id.send_num, "field 'mSendNum'", TextView.class);
    sendNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mHidePassword = Utils.findRequiredViewAsType(source, R.id.hide_password, "field 'mHidePassword'", CheckBox.class);
  }

  @Override
  public void unbind() {
    EmailRegisterFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mUserEmail = null;
    target.mUserName = null;
    target.mUserPassword = null;
    target.mRegisterNext = null;
    target.mClearEdit = null;
    target.mCheckNum = null;
    target.mSendNum = null;
    target.mHidePassword = null;

    // Removing the listeners stops these views from holding the fragment through the anonymous
    // classes after unbinding.
    registerNextView.setOnClickListener(null);
    registerNextView = null;
    clearEditView.setOnClickListener(null);
    clearEditView = null;
    sendNumView.setOnClickListener(null);
    sendNumView = null;
  }
}
