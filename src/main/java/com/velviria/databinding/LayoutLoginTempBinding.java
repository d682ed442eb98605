/*
 * Wraps a login layout whose root is a LinearLayout and gives typed references to its child views,
 * so callers need no repeated findViewById calls. Both inflate overloads inflate that layout and
 * end in bind. Bind looks up each required child by resource id in a fixed order and stops at the
 * first one it cannot find. If every lookup succeeds, it passes all the views to the private
 * constructor. Each reference is final and fixed at construction, so a binding always points at
 * the views of the one hierarchy it was built from.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.R;

/**
 * Implements ViewBinding so generic code can reach the root through getRoot. Instances only come
 * from bind, because the constructor is private.
 */
public final class LayoutLoginTempBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, whose return type is narrowed to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnPolicy;

  @NonNull
  public final CheckBox checkAgreement;

  /**
   * The four divider fields are typed as plain View, so bind accepts a view of any class under
   * those ids.
   */
  @NonNull
  public final View dividerMessage;

  @NonNull
  public final View dividerPassword;

  @NonNull
  public final View dividerPhone;

  @NonNull
  public final View dividerUsername;

  @NonNull
  public final TextView findPassword;

  @NonNull
  public final CheckBox hidePassword;

  @NonNull
  public final AppCompatImageView iconLogo;

  @NonNull
  public final AppCompatImageView ivDelete;

  @NonNull
  public final AppCompatImageView ivPhoneDelete;

  @NonNull
  public final LinearLayout llLastLoginInfo;

  @NonNull
  public final LinearLayout llMessageCode;

  @NonNull
  public final LinearLayout llUserAccount;

  @NonNull
  public final TextView loginBt;

  @NonNull
  public final LinearLayout loginChat;

  @NonNull
  public final LinearLayout loginQq;

  @NonNull
  public final LinearLayout loginSina;

  @NonNull
  public final LinearLayout loginTourist;

  @NonNull
  public final RadioGroup segmentedTab;

  @NonNull
  public final RadioButton tabLeft;

  @NonNull
  public final RadioButton tabRight;

  @NonNull
  public final TextView tvAppName;

  @NonNull
  public final TextView tvHelp;

  @NonNull
  public final TextView tvLastLoginInfo;

  @NonNull
  public final TextView tvSendCode;

  /**
   * The four edit fields are AppCompatEditText. The XML elements under these ids must inflate to
   * that class or a subclass, or bind fails with a ClassCastException rather than the missing-id
   * error.
   */
  @NonNull
  public final AppCompatEditText userMessageCode;

  @NonNull
  public final AppCompatEditText userName;

  @NonNull
  public final AppCompatEditText userPassword;

  @NonNull
  public final AppCompatEditText userPhone;

  /**
   * Private, so every instance has passed the null checks in bind. Many parameters share a type,
   * so this order must match the argument order in bind's return statement: a swap would still
   * compile and silently bind the wrong view to a field.
   */
  private LayoutLoginTempBinding(@NonNull LinearLayout rootView, @NonNull TextView btnPolicy,
      @NonNull CheckBox checkAgreement, @NonNull View dividerMessage,
      @NonNull View dividerPassword, @NonNull View dividerPhone, @NonNull View dividerUsername,
      @NonNull TextView findPassword, @NonNull CheckBox hidePassword,
      @NonNull AppCompatImageView iconLogo, @NonNull AppCompatImageView ivDelete,
      @NonNull AppCompatImageView ivPhoneDelete, @NonNull LinearLayout llLastLoginInfo,
      @NonNull LinearLayout llMessageCode, @NonNull LinearLayout llUserAccount,
      @NonNull TextView loginBt, @NonNull LinearLayout loginChat, @NonNull LinearLayout loginQq,
      @NonNull LinearLayout loginSina, @NonNull LinearLayout loginTourist,
      @NonNull RadioGroup segmentedTab, @NonNull RadioButton tabLeft, @NonNull RadioButton tabRight,
      @NonNull TextView tvAppName, @NonNull TextView tvHelp, @NonNull TextView tvLastLoginInfo,
      @NonNull TextView tvSendCode, @NonNull AppCompatEditText userMessageCode,
      @NonNull AppCompatEditText userName, @NonNull AppCompatEditText userPassword,
      @NonNull AppCompatEditText userPhone) {
    // Plain assignments only; no view is configured here, so construction changes nothing in the
    // hierarchy.
    this.rootView = rootView;
    this.btnPolicy = btnPolicy;
    this.checkAgreement = checkAgreement;
    this.dividerMessage = dividerMessage;
    this.dividerPassword = dividerPassword;
    this.dividerPhone = dividerPhone;
    this.dividerUsername = dividerUsername;
    this.findPassword = findPassword;
    this.hidePassword = hidePassword;
    this.iconLogo = iconLogo;
    this.ivDelete = ivDelete;
    this.ivPhoneDelete = ivPhoneDelete;
    this.llLastLoginInfo = llLastLoginInfo;
    this.llMessageCode = llMessageCode;
    this.llUserAccount = llUserAccount;
    this.loginBt = loginBt;
    this.loginChat = loginChat;
    this.loginQq = loginQq;
    this.loginSina = loginSina;
    this.loginTourist = loginTourist;
    this.segmentedTab = segmentedTab;
    this.tabLeft = tabLeft;
    this.tabRight = tabRight;
    this.tvAppName = tvAppName;
    this.tvHelp = tvHelp;
    this.tvLastLoginInfo = tvLastLoginInfo;
    this.tvSendCode = tvSendCode;
    this.userMessageCode = userMessageCode;
    this.userName = userName;
    this.userPassword = userPassword;
    this.userPhone = userPhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same root that was passed to bind.
    return rootView;
  }

  /**
   * Inflates with no parent, so the XML root's layout_ attributes are not resolved against any
   * container, and the view is left detached for the caller to place.
   */
  @NonNull
  public static LayoutLoginTempBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must be non-null, because it is dereferenced
   * directly.
   */
  @NonNull
  public static LayoutLoginTempBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater, even when the caller asked to attach. The inflater then
    // uses parent only to build layout params and returns the layout's own root, which bind needs.
    // Passing true would return parent instead.
    View root = inflater.inflate(R.layout.layout_login_temp, parent, false);
    if (attachToParent) {
      // Attaching afterwards still honours the caller's request while keeping root as the layout's
      // LinearLayout.
      parent.addView(root);
    }
    // A freshly inflated layout goes through the same checks, so a layout file that lacks an id
    // fails here.
    return bind(root);
  }

  /**
   * Also accepts a root inflated elsewhere. That root must be a LinearLayout and must hold every
   * required id beneath it; otherwise an exception is thrown and no binding is returned.
   */
  @NonNull
  public static LayoutLoginTempBinding bind(@NonNull View rootView) {
    // Set before every lookup, so after a break it still holds the id that was not found.
    int id;
    // Labeled block: any break skips the return and falls through to the error path, which avoids
    // a nested if for each view.
    missingId: {
      id = R.id.btn_policy;
      // The result is cast to the declared variable type at the call site. A view of an
      // incompatible class under the right id therefore throws ClassCastException here instead of
      // being reported as missing.
      TextView btnPolicy = ViewBindings.findChildViewById(rootView, id);
      if (btnPolicy == null) {
        break missingId;
      }

      // Only the first absent view is reported. For example, if check_agreement is missing, the
      // block breaks with id still equal to R.id.check_agreement, and none of the later ids are
      // searched.
      id = R.id.check_agreement;
      CheckBox checkAgreement = ViewBindings.findChildViewById(rootView, id);
      if (checkAgreement == null) {
        break missingId;
      }

      id = R.id.divider_message;
      View dividerMessage = ViewBindings.findChildViewById(rootView, id);
      if (dividerMessage == null) {
        break missingId;
      }

      id = R.id.divider_password;
      View dividerPassword = ViewBindings.findChildViewById(rootView, id);
      if (dividerPassword == null) {
        break missingId;
      }

      id = R.id.divider_phone;
      View dividerPhone = ViewBindings.findChildViewById(rootView, id);
      if (dividerPhone == null) {
        break missingId;
      }

      id = R.id.divider_username;
      View dividerUsername = ViewBindings.findChildViewById(rootView, id);
      if (dividerUsername == null) {
        break missingId;
      }

      id = R.id.find_password;
      TextView findPassword = ViewBindings.findChildViewById(rootView, id);
      if (findPassword == null) {
        break missingId;
      }

      id = R.id.hide_password;
      CheckBox hidePassword = ViewBindings.findChildViewById(rootView, id);
      if (hidePassword == null) {
        break missingId;
      }

      id = R.id.icon_logo;
      AppCompatImageView iconLogo = ViewBindings.findChildViewById(rootView, id);
      if (iconLogo == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      AppCompatImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.iv_phone_delete;
      AppCompatImageView ivPhoneDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoneDelete == null) {
        break missingId;
      }

      id = R.id.ll_last_login_info;
      LinearLayout llLastLoginInfo = ViewBindings.findChildViewById(rootView, id);
      if (llLastLoginInfo == null) {
        break missingId;
      }

      id = R.id.ll_message_code;
      LinearLayout llMessageCode = ViewBindings.findChildViewById(rootView, id);
      if (llMessageCode == null) {
        break missingId;
      }

      id = R.id.ll_user_account;
      LinearLayout llUserAccount = ViewBindings.findChildViewById(rootView, id);
      if (llUserAccount == null) {
        break missingId;
      }

      id = R.id.login_bt;
      TextView loginBt = ViewBindings.findChildViewById(rootView, id);
      if (loginBt == null) {
        break missingId;
      }

      id = R.id.login_chat;
      LinearLayout loginChat = ViewBindings.findChildViewById(rootView, id);
      if (loginChat == null) {
        break missingId;
      }

      id = R.id.login_qq;
      LinearLayout loginQq = ViewBindings.findChildViewById(rootView, id);
      if (loginQq == null) {
        break missingId;
      }

      id = R.id.login_sina;
      LinearLayout loginSina = ViewBindings.findChildViewById(rootView, id);
      if (loginSina == null) {
        break missingId;
      }

      // Each of the four LinearLayout lookups here and above accepts only a LinearLayout or a
      // subclass under that id.
      id = R.id.login_tourist;
      LinearLayout loginTourist = ViewBindings.findChildViewById(rootView, id);
      if (loginTourist == null) {
        break missingId;
      }

      id = R.id.segmented_tab;
      RadioGroup segmentedTab = ViewBindings.findChildViewById(rootView, id);
      if (segmentedTab == null) {
        break missingId;
      }

      id = R.id.tab_left;
      RadioButton tabLeft = ViewBindings.findChildViewById(rootView, id);
      if (tabLeft == null) {
        break missingId;
      }

      id = R.id.tab_right;
      RadioButton tabRight = ViewBindings.findChildViewById(rootView, id);
      if (tabRight == null) {
        break missingId;
      }

      id = R.id.tvAppName;
      TextView tvAppName = ViewBindings.findChildViewById(rootView, id);
      if (tvAppName == null) {
        break missingId;
      }

      id = R.id.tv_help;
      TextView tvHelp = ViewBindings.findChildViewById(rootView, id);
      if (tvHelp == null) {
        break missingId;
      }

      id = R.id.tv_last_login_info;
      TextView tvLastLoginInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvLastLoginInfo == null) {
        break missingId;
      }

      id = R.id.tv_send_code;
      TextView tvSendCode = ViewBindings.findChildViewById(rootView, id);
      if (tvSendCode == null) {
        break missingId;
      }

      id = R.id.user_message_code;
      AppCompatEditText userMessageCode = ViewBindings.findChildViewById(rootView, id);
      if (userMessageCode == null) {
        break missingId;
      }

      id = R.id.user_name;
      AppCompatEditText userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.user_password;
      AppCompatEditText userPassword = ViewBindings.findChildViewById(rootView, id);
      if (userPassword == null) {
        break missingId;
      }

      // Last check: reaching the return means every lookup found a view of a usable type.
      id = R.id.user_phone;
      AppCompatEditText userPhone = ViewBindings.findChildViewById(rootView, id);
      if (userPhone == null) {
        break missingId;
      }

      // The root cast is checked only now. A root that is not a LinearLayout throws
      // ClassCastException here, after all children were found.
      return new LayoutLoginTempBinding((LinearLayout) rootView, btnPolicy, checkAgreement,
          dividerMessage, dividerPassword, dividerPhone, dividerUsername, findPassword,
          hidePassword, iconLogo, ivDelete, ivPhoneDelete, llLastLoginInfo, llMessageCode,
          llUserAccount, loginBt, loginChat, loginQq, loginSina, loginTourist, segmentedTab,
          tabLeft, tabRight, tvAppName, tvHelp, tvLastLoginInfo, tvSendCode, userMessageCode,
          userName, userPassword, userPhone);
    }
    // getResourceName turns the numeric id into its package:type/name form; for the
    // check_agreement case, the message ends in ":id/check_agreement". It throws
    // Resources.NotFoundException if the id is unknown to the root's resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Fails loudly rather than returning a binding with a null field, which would break the
    // field's NonNull contract.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
