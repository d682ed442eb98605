/*
 * Binds the activity_user_center layout, a RelativeLayout root with 35 views reached by id: 15
 * text views, three image views, ten RelativeLayouts, three LinearLayouts, three ToggleButtons and
 * a RoundedImageView. inflate creates the tree without attaching and passes its root to bind. bind
 * looks up every id in a fixed order and calls the private constructor only when all are present;
 * otherwise it throws a NullPointerException naming the first missing id. A binding therefore
 * never holds a null field, and callers read the public final fields and use getRoot as the
 * screen's content.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.R;
import com.evbedor.lib.widget.ToggleButton;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ActivityUserCenterBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; its type is RelativeLayout because bind casts the
   * passed-in root to that class.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The public fields are sorted by name, and the constructor parameters, the assignments and the
   * lookups in bind follow that same order. A new view should be added at the matching place in
   * all four so the long argument list stays aligned.
   */
  @NonNull
  public final TextView account;

  /**
   * backBtn and ivIsVip are AppCompatImageView while menuSearch is a plain ImageView. Each
   * declared type must match the class under its id, since bind assigns the lookup result straight
   * to it.
   */
  @NonNull
  public final AppCompatImageView backBtn;

  /**
   * bindEmail and bindPhone share the RelativeLayout type with the rl fields further down but are
   * looked up under bind_email and bind_phone.
   */
  @NonNull
  public final RelativeLayout bindEmail;

  @NonNull
  public final RelativeLayout bindPhone;

  /**
   * commonUser, userHomeHeaderView and visitorUser are the three LinearLayout groups. The binding
   * only stores them and sets no visibility or content on them.
   */
  @NonNull
  public final LinearLayout commonUser;

  @NonNull
  public final TextView email;

  @NonNull
  public final TextView emailTitle;

  @NonNull
  public final AppCompatImageView ivIsVip;

  @NonNull
  public final TextView logout;

  @NonNull
  public final ImageView menuSearch;

  @NonNull
  public final TextView nameTitle;

  @NonNull
  public final TextView password;

  @NonNull
  public final TextView passwordTitle;

  @NonNull
  public final TextView phoneNum;

  @NonNull
  public final TextView phoneTitle;

  @NonNull
  public final RelativeLayout rlBindWx;

  @NonNull
  public final RelativeLayout rlDataSync;

  @NonNull
  public final RelativeLayout rlDeleteAccount;

  @NonNull
  public final RelativeLayout rlEmail;

  @NonNull
  public final RelativeLayout rlPassword;

  @NonNull
  public final RelativeLayout rlPhone;

  @NonNull
  public final RelativeLayout rlSettings;

  @NonNull
  public final RelativeLayout rlUserName;

  /**
   * tbQq, tbWeibo and tbWeixin use the ToggleButton from com.evbedor.lib.widget, as the import
   * shows, not the platform class. A platform ToggleButton under these ids would fail the
   * assignment in bind.
   */
  @NonNull
  public final ToggleButton tbQq;

  @NonNull
  public final ToggleButton tbWeibo;

  @NonNull
  public final ToggleButton tbWeixin;

  @NonNull
  public final TextView tvDataSync;

  @NonNull
  public final TextView tvLevel;

  @NonNull
  public final TextView userAttentionNum;

  @NonNull
  public final TextView userFansNum;

  @NonNull
  public final LinearLayout userHomeHeaderView;

  @NonNull
  public final TextView userName;

  /**
   * userPic is typed as RoundedImageView, so the layout must declare that class under user_pic.
   */
  @NonNull
  public final RoundedImageView userPic;

  @NonNull
  public final LinearLayout visitorUser;

  @NonNull
  public final TextView visitorUserName;

  /**
   * Stores the root and all 35 views exactly as given; being private, it is reached only through
   * bind, which checks every argument for null first. Many neighbouring parameters share a type,
   * such as runs of TextView and RelativeLayout, so swapping two of them in the call from bind
   * would still compile but wire the wrong views.
   */
  private ActivityUserCenterBinding(@NonNull RelativeLayout rootView, @NonNull TextView account,
      @NonNull AppCompatImageView backBtn, @NonNull RelativeLayout bindEmail,
      @NonNull RelativeLayout bindPhone, @NonNull LinearLayout commonUser, @NonNull TextView email,
      @NonNull TextView emailTitle, @NonNull AppCompatImageView ivIsVip, @NonNull TextView logout,
      @NonNull ImageView menuSearch, @NonNull TextView nameTitle, @NonNull TextView password,
      @NonNull TextView passwordTitle, @NonNull TextView phoneNum, @NonNull TextView phoneTitle,
      @NonNull RelativeLayout rlBindWx, @NonNull RelativeLayout rlDataSync,
      @NonNull RelativeLayout rlDeleteAccount, @NonNull RelativeLayout rlEmail,
      @NonNull RelativeLayout rlPassword, @NonNull RelativeLayout rlPhone,
      @NonNull RelativeLayout rlSettings, @NonNull RelativeLayout rlUserName,
      @NonNull ToggleButton tbQq, @NonNull ToggleButton tbWeibo, @NonNull ToggleButton tbWeixin,
      @NonNull TextView tvDataSync, @NonNull TextView tvLevel, @NonNull TextView userAttentionNum,
      @NonNull TextView userFansNum, @NonNull LinearLayout userHomeHeaderView,
      @NonNull TextView userName, @NonNull RoundedImageView userPic,
      @NonNull LinearLayout visitorUser, @NonNull TextView visitorUserName) {
    this.rootView = rootView;
    this.account = account;
    this.backBtn = backBtn;
    this.bindEmail = bindEmail;
    this.bindPhone = bindPhone;
    this.commonUser = commonUser;
    this.email = email;
    this.emailTitle = emailTitle;
    this.ivIsVip = ivIsVip;
    this.logout = logout;
    this.menuSearch = menuSearch;
    this.nameTitle = nameTitle;
    this.password = password;
    this.passwordTitle = passwordTitle;
    this.phoneNum = phoneNum;
    this.phoneTitle = phoneTitle;
    this.rlBindWx = rlBindWx;
    this.rlDataSync = rlDataSync;
    this.rlDeleteAccount = rlDeleteAccount;
    this.rlEmail = rlEmail;
    this.rlPassword = rlPassword;
    this.rlPhone = rlPhone;
    this.rlSettings = rlSettings;
    this.rlUserName = rlUserName;
    this.tbQq = tbQq;
    this.tbWeibo = tbWeibo;
    this.tbWeixin = tbWeixin;
    this.tvDataSync = tvDataSync;
    this.tvLevel = tvLevel;
    this.userAttentionNum = userAttentionNum;
    this.userFansNum = userFansNum;
    this.userHomeHeaderView = userHomeHeaderView;
    this.userName = userName;
    this.userPic = userPic;
    this.visitorUser = visitorUser;
    this.visitorUserName = visitorUserName;
  }

  /**
   * Returns the same RelativeLayout that was passed to bind, narrowing the View return type of
   * ViewBinding so callers need no cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserCenterBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's own layout params from the XML have no parent to be built
    // against, so they are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached makes the returned view the layout root, which bind casts.
    // attachToParent set to true requires a non-null parent, since addView is then called on it.
    View root = inflater.inflate(R.layout.activity_user_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so if a lookup fails the exception is thrown while the root remains
    // added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityUserCenterBinding bind(@NonNull View rootView) {
    // Reassigned before each lookup so that, once the block below is left early, it still holds
    // the id that was being searched for.
    int id;
    // Each null lookup breaks out of this labeled block and skips the constructor call. Reaching
    // the return at its end means all 35 views were found.
    missingId: {
      // Lookups follow field order starting with account. For example, if account and back_btn
      // exist but bind_email does not, the third break fires with id equal to R.id.bind_email and
      // the exception names that resource.
      id = R.id.account;
      TextView account = ViewBindings.findChildViewById(rootView, id);
      if (account == null) {
        break missingId;
      }

      id = R.id.back_btn;
      AppCompatImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.bind_email;
      RelativeLayout bindEmail = ViewBindings.findChildViewById(rootView, id);
      if (bindEmail == null) {
        break missingId;
      }

      id = R.id.bind_phone;
      RelativeLayout bindPhone = ViewBindings.findChildViewById(rootView, id);
      if (bindPhone == null) {
        break missingId;
      }

      id = R.id.common_user;
      LinearLayout commonUser = ViewBindings.findChildViewById(rootView, id);
      if (commonUser == null) {
        break missingId;
      }

      id = R.id.email;
      TextView email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.email_title;
      TextView emailTitle = ViewBindings.findChildViewById(rootView, id);
      if (emailTitle == null) {
        break missingId;
      }

      id = R.id.iv_is_vip;
      AppCompatImageView ivIsVip = ViewBindings.findChildViewById(rootView, id);
      if (ivIsVip == null) {
        break missingId;
      }

      id = R.id.logout;
      TextView logout = ViewBindings.findChildViewById(rootView, id);
      if (logout == null) {
        break missingId;
      }

      id = R.id.menu_search;
      ImageView menuSearch = ViewBindings.findChildViewById(rootView, id);
      if (menuSearch == null) {
        break missingId;
      }

      id = R.id.name_title;
      TextView nameTitle = ViewBindings.findChildViewById(rootView, id);
      if (nameTitle == null) {
        break missingId;
      }

      id = R.id.password;
      TextView password = ViewBindings.findChildViewById(rootView, id);
      if (password == null) {
        break missingId;
      }

      id = R.id.password_title;
      TextView passwordTitle = ViewBindings.findChildViewById(rootView, id);
      if (passwordTitle == null) {
        break missingId;
      }

      id = R.id.phone_num;
      TextView phoneNum = ViewBindings.findChildViewById(rootView, id);
      if (phoneNum == null) {
        break missingId;
      }

      id = R.id.phone_title;
      TextView phoneTitle = ViewBindings.findChildViewById(rootView, id);
      if (phoneTitle == null) {
        break missingId;
      }

      // rl_bind_wx through rl_user_name are all assigned to RelativeLayout, so any of those ids
      // holding another view class throws ClassCastException here rather than going through the
      // missing-id path.
      id = R.id.rl_bind_wx;
      RelativeLayout rlBindWx = ViewBindings.findChildViewById(rootView, id);
      if (rlBindWx == null) {
        break missingId;
      }

      id = R.id.rl_data_sync;
      RelativeLayout rlDataSync = ViewBindings.findChildViewById(rootView, id);
      if (rlDataSync == null) {
        break missingId;
      }

      id = R.id.rl_delete_account;
      RelativeLayout rlDeleteAccount = ViewBindings.findChildViewById(rootView, id);
      if (rlDeleteAccount == null) {
        break missingId;
      }

      id = R.id.rl_email;
      RelativeLayout rlEmail = ViewBindings.findChildViewById(rootView, id);
      if (rlEmail == null) {
        break missingId;
      }

      id = R.id.rl_password;
      RelativeLayout rlPassword = ViewBindings.findChildViewById(rootView, id);
      if (rlPassword == null) {
        break missingId;
      }

      id = R.id.rl_phone;
      RelativeLayout rlPhone = ViewBindings.findChildViewById(rootView, id);
      if (rlPhone == null) {
        break missingId;
      }

      id = R.id.rl_settings;
      RelativeLayout rlSettings = ViewBindings.findChildViewById(rootView, id);
      if (rlSettings == null) {
        break missingId;
      }

      id = R.id.rl_user_name;
      RelativeLayout rlUserName = ViewBindings.findChildViewById(rootView, id);
      if (rlUserName == null) {
        break missingId;
      }

      // The three ToggleButton lookups are typed by the library class, so a view of another class
      // under tb_qq, tb_weibo or tb_weixin throws ClassCastException at the assignment.
      id = R.id.tb_qq;
      ToggleButton tbQq = ViewBindings.findChildViewById(rootView, id);
      if (tbQq == null) {
        break missingId;
      }

      id = R.id.tb_weibo;
      ToggleButton tbWeibo = ViewBindings.findChildViewById(rootView, id);
      if (tbWeibo == null) {
        break missingId;
      }

      id = R.id.tb_weixin;
      ToggleButton tbWeixin = ViewBindings.findChildViewById(rootView, id);
      if (tbWeixin == null) {
        break missingId;
      }

      id = R.id.tv_data_sync;
      TextView tvDataSync = ViewBindings.findChildViewById(rootView, id);
      if (tvDataSync == null) {
        break missingId;
      }

      id = R.id.tv_level;
      TextView tvLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvLevel == null) {
        break missingId;
      }

      id = R.id.user_attention_num;
      TextView userAttentionNum = ViewBindings.findChildViewById(rootView, id);
      if (userAttentionNum == null) {
        break missingId;
      }

      id = R.id.user_fans_num;
      TextView userFansNum = ViewBindings.findChildViewById(rootView, id);
      if (userFansNum == null) {
        break missingId;
      }

      id = R.id.user_home_headerView;
      LinearLayout userHomeHeaderView = ViewBindings.findChildViewById(rootView, id);
      if (userHomeHeaderView == null) {
        break missingId;
      }

      id = R.id.user_name;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      // Only a missing user_pic reaches the throw below; a view of another class under that id
      // fails at this assignment instead.
      id = R.id.user_pic;
      RoundedImageView userPic = ViewBindings.findChildViewById(rootView, id);
      if (userPic == null) {
        break missingId;
      }

      id = R.id.visitor_user;
      LinearLayout visitorUser = ViewBindings.findChildViewById(rootView, id);
      if (visitorUser == null) {
        break missingId;
      }

      // This is the last lookup, so passing it means every field of the new binding is non-null.
      id = R.id.visitor_userName;
      TextView visitorUserName = ViewBindings.findChildViewById(rootView, id);
      if (visitorUserName == null) {
        break missingId;
      }

      // The cast to RelativeLayout happens only after every child was found, so a root of another
      // type surfaces as ClassCastException and never as a missing-id error.
      return new ActivityUserCenterBinding((RelativeLayout) rootView, account, backBtn, bindEmail,
          bindPhone, commonUser, email, emailTitle, ivIsVip, logout, menuSearch, nameTitle,
          password, passwordTitle, phoneNum, phoneTitle, rlBindWx, rlDataSync, rlDeleteAccount,
          rlEmail, rlPassword, rlPhone, rlSettings, rlUserName, tbQq, tbWeibo, tbWeixin,
          tvDataSync, tvLevel, userAttentionNum, userFansNum, userHomeHeaderView, userName, userPic,
          visitorUser, visitorUserName);
    }
    // Runs only after a break, using the id left by the failed lookup. getResourceName gives the
    // full "package:type/entry" name, so the message points at the exact entry in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
