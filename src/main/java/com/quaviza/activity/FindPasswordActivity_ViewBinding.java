/*
 * Binds the password-recovery screen's views into the activity and routes their events to activity
 * methods. Text changes in the phone, message-code and password fields go to three after-change
 * handlers. Clicks on five views go to one shared click handler, and the hide-password toggle goes
 * to a checked-change handler. Each view that gets a listener is kept in its own field, and each
 * text watcher with it, so unbind can null the activity's fields and then detach exactly what was
 * attached. Construction needs the content view in place, and unbind may run only once.
 */
package com.quaviza.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;
import com.velviria.R;

public class FindPasswordActivity_ViewBinding implements Unbinder {
  private FindPasswordActivity target;

  /**
   * Paired with userPhoneTextWatcher: removeTextChangedListener needs the same watcher instance
   * that was added, so both are kept until unbind.
   */
  private View userPhoneView;

  private TextWatcher userPhoneTextWatcher;

  private View ivPhoneDeleteView;

  private View userMessageCodeView;

  private TextWatcher userMessageCodeTextWatcher;

  private View sendCodeView;

  private View userPasswordView;

  private TextWatcher userPasswordTextWatcher;

  private View loginBtView;

  private View regionCodeView;

  private View hidePasswordView;

  private View titleGobackView;

  public FindPasswordActivity_ViewBinding(FindPasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FindPasswordActivity_ViewBinding(final FindPasswordActivity target, View source) {
    this.target = target;

    target.mTitleContent = Utils.findRequiredViewAsType(source, R.id.title_content, "field 'mTitleContent'", TextView.class);
    // The local view is reused for each lookup that gets a listener, and each result is stored in
    // its own field before the next reassignment because unbind needs them all.
    View view = Utils.findRequiredView(source, R.id.user_phone, "field 'mUserPhone' and method 'afterTextChangedUserPhone'");
    target.mUserPhone = Utils.castView(view, R.id.user_phone, "field 'mUserPhone'", AppCompatEditText.class);
    userPhoneView = view;
    userPhoneTextWatcher = new TextWatcher() {
      @Override
      public void afterTextChanged(Editable p0) {
        // Only this handler receives the text; castParam passes the Editable on as a CharSequence
        // and reports a mismatch with both method names.
        target.afterTextChangedUserPhone(Utils.castParam(p0, "afterTextChanged", 0, "afterTextChangedUserPhone", 0, CharSequence.class));
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }
    };
    ((TextView) view).addTextChangedListener(userPhoneTextWatcher);
    target.mTilPhone = Utils.findRequiredViewAsType(source, R.id.til_phone, "field 'mTilPhone'", TextInputLayout.class);
    // The description names both the field and the method, so a missing id reports each.
    view = Utils.findRequiredView(source, R.id.iv_phone_delete, "field 'mIvPhoneDelete' and method 'onViewClicked'");
    target.mIvPhoneDelete = Utils.castView(view, R.id.iv_phone_delete, "field 'mIvPhoneDelete'", AppCompatImageView.class);
    ivPhoneDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The five click views all call onViewClicked with the clicked view, so the activity must
        // tell them apart from that argument.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_message_code, "field 'mUserMessageCode' and method 'afterTextChangedMessageCode'");
    target.mUserMessageCode = Utils.castView(view, R.id.user_message_code, "field 'mUserMessageCode'", AppCompatEditText.class);
    userMessageCodeView = view;
    userMessageCodeTextWatcher = new TextWatcher() {
      @Override
      public void afterTextChanged(Editable p0) {
        // Unlike the phone watcher, this one passes no text, so the activity has to read the field
        // itself.
        target.afterTextChangedMessageCode();
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }
    };
    ((TextView) view).addTextChangedListener(userMessageCodeTextWatcher);
    target.mTilMessageCode = Utils.findRequiredViewAsType(source, R.id.til_message_code, "field 'mTilMessageCode'", TextInputLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_send_code, "field 'mTvSendCode' and method 'onViewClicked'");
    target.mTvSendCode = Utils.castView(view, R.id.tv_send_code, "field 'mTvSendCode'", TextView.class);
    sendCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_password, "field 'mUserPassword' and method 'afterTextChangedPassword'");
    target.mUserPassword = Utils.castView(view, R.id.user_password, "field 'mUserPassword'", AppCompatEditText.class);
    userPasswordView = view;
    userPasswordTextWatcher = new TextWatcher() {
      @Override
      public void afterTextChanged(Editable p0) {
        // Passes no text either, like the message-code watcher.
        target.afterTextChangedPassword();
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }
    };
    ((TextView) view).addTextChangedListener(userPasswordTextWatcher);
    target.mTilPassword = Utils.findRequiredViewAsType(source, R.id.til_password, "field 'mTilPassword'", TextInputLayout.class);
    view = Utils.findRequiredView(source, R.id.login_bt, "field 'mLoginBt' and method 'onViewClicked'");
    target.mLoginBt = Utils.castView(view, R.id.login_bt, "field 'mLoginBt'", TextView.class);
    loginBtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvRegionCode, "field 'tvRegionCode' and method 'onViewClicked'");
    target.tvRegionCode = Utils.castView(view, R.id.tvRegionCode, "field 'tvRegionCode'", TextView.class);
    regionCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound for its method only: the activity gets no field for this view, yet a missing id still
    // makes this lookup throw.
    view = Utils.findRequiredView(source, R.id.hide_password, "method 'onCheckedChanged'");
    hidePasswordView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onCheckedChanged(p0, p1);
      }
    });
    // Also method-only; the back view shares onViewClicked with the other four click views.
    view = Utils.findRequiredView(source, R.id.title_goback, "method 'onViewClicked'");
    titleGobackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FindPasswordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled first so a repeated unbind hits the check above and throws.
    this.target = null;

    target.mTitleContent = null;
    target.mUserPhone = null;
    target.mTilPhone = null;
    target.mIvPhoneDelete = null;
    target.mUserMessageCode = null;
    target.mTilMessageCode = null;
    target.mTvSendCode = null;
    target.mUserPassword = null;
    target.mTilPassword = null;
    target.mLoginBt = null;
    target.tvRegionCode = null;

    ((TextView) userPhoneView).removeTextChangedListener(userPhoneTextWatcher);
    userPhoneTextWatcher = null;
    userPhoneView = null;
    // Click listeners are cleared by setting null, then the view reference is dropped.
    ivPhoneDeleteView.setOnClickListener(null);
    ivPhoneDeleteView = null;
    ((TextView) userMessageCodeView).removeTextChangedListener(userMessageCodeTextWatcher);
    userMessageCodeTextWatcher = null;
    userMessageCodeView = null;
    sendCodeView.setOnClickListener(null);
    sendCodeView = null;
    ((TextView) userPasswordView).removeTextChangedListener(userPasswordTextWatcher);
    userPasswordTextWatcher = null;
    userPasswordView = null;
    loginBtView.setOnClickListener(null);
    loginBtView = null;
    regionCodeView.setOnClickListener(null);
    regionCodeView = null;
    ((CompoundButton) hidePasswordView).setOnCheckedChangeListener(null);
    hidePasswordView = null;
    titleGobackView.setOnClickListener(null);
    titleGobackView = null;
  }
}
