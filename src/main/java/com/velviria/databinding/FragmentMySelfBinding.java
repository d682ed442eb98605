/*
 * Holds typed references to the views of the fragment_my_self layout so callers can reach them
 * without repeated ID lookups. Callers either use one of the two inflate methods, which inflate
 * the layout and pass its root to bind, or call bind directly on a root view they already have.
 * bind looks up sixty child views by ID in a fixed order. Only if every one is found does it hand
 * them all to the private constructor, which stores them in final fields. If any lookup fails,
 * bind throws a NullPointerException naming the first missing ID, so a partly filled instance is
 * never built.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaviza.widget.PullToLeftViewGroup;
import com.quaviza.widget.audio.AudioStateImageView;
import com.velviria.R;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Instances cannot change once built: every reference is a final field set once in the
 * constructor, and because the constructor is private, bind is the only path that creates one.
 * While an instance is held, it keeps every bound view reachable.
 */
public final class FragmentMySelfBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. bind casts its argument to ConstraintLayout before
   * storing it here, so the layout's top element must be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The assignment in bind casts the found view to this field's type. Changing an element's class
   * in the layout therefore means changing the field, the constructor parameter and the local in
   * bind together.
   */
  @NonNull
  public final AudioStateImageView audioImageView;

  @NonNull
  public final ConstraintLayout consBox;

  @NonNull
  public final ConstraintLayout consPrivilege;

  @NonNull
  public final ConstraintLayout consSubscribe;

  @NonNull
  public final ConstraintLayout consTools;

  /**
   * Declared as plain View, so any view class carrying this ID binds here without a cast failure.
   * The same holds for topCard, viewBg and viewSeparate.
   */
  @NonNull
  public final View cycleBackground;

  @NonNull
  public final TextView download;

  @NonNull
  public final RoundedImageView ivAvatar;

  /**
   * Typed LinearLayout, not ImageView, so the layout element with this ID must stay a LinearLayout
   * for the cast in bind to succeed.
   */
  @NonNull
  public final LinearLayout ivEmptySubscribe;

  @NonNull
  public final ImageView ivEmptySubscribeImg;

  @NonNull
  public final ImageView ivState;

  @NonNull
  public final ImageView ivToast;

  @NonNull
  public final ImageView ivVipPic;

  @NonNull
  public final TextView moveTextView;

  @NonNull
  public final LinearLayout moveView;

  @NonNull
  public final ConstraintLayout notLoginContainer;

  @NonNull
  public final PullToLeftViewGroup pullGroup;

  /**
   * This class attaches nothing to the list beyond finding it; any adapter is left to the code
   * that uses the binding.
   */
  @NonNull
  public final RecyclerView rcvSubscribe;

  @NonNull
  public final ImageView signIn;

  @NonNull
  public final TextView studyTab;

  @NonNull
  public final RelativeLayout subscribeLayout;

  @NonNull
  public final TextView toastRed;

  @NonNull
  public final View topCard;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tvBill;

  @NonNull
  public final TextView tvBox;

  @NonNull
  public final TextView tvBuyVip;

  @NonNull
  public final TextView tvClass;

  @NonNull
  public final TextView tvCooperation;

  @NonNull
  public final TextView tvCoupons;

  @NonNull
  public final TextView tvCustomService;

  @NonNull
  public final TextView tvDataSync;

  @NonNull
  public final TextView tvEmptyDes;

  @NonNull
  public final TextView tvExchange;

  @NonNull
  public final TextView tvFansNum;

  @NonNull
  public final TextView tvFocusNum;

  @NonNull
  public final TextView tvFollowWx;

  @NonNull
  public final TextView tvKekeVip;

  @NonNull
  public final TextView tvLearningDifficulty;

  @NonNull
  public final TextView tvLevel;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvMyUpload;

  @NonNull
  public final TextView tvPersonalityCustom;

  @NonNull
  public final TextView tvPrivilege;

  @NonNull
  public final TextView tvRanking;

  @NonNull
  public final TextView tvSettings;

  @NonNull
  public final TextView tvShare;

  @NonNull
  public final TextView tvShareToFriends;

  @NonNull
  public final TextView tvShop;

  @NonNull
  public final TextView tvSignIn;

  @NonNull
  public final TextView tvSubscribe;

  @NonNull
  public final TextView tvTask;

  @NonNull
  public final TextView tvTools;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvVip;

  @NonNull
  public final TextView tvVipDuration;

  @NonNull
  public final TextView tvWeeklyPublication;

  @NonNull
  public final View viewBg;

  @NonNull
  public final View viewSeparate;

  @NonNull
  public final TextView vipDesc;

  /**
   * Called only from bind, after each argument has been null-checked there. It does no checks of
   * its own, so the NonNull annotations rely on bind rather than on runtime tests. Parameter order
   * must match the argument order at the single call in bind. Many parameters share the TextView
   * type, so a swap would still compile and would wire fields to the wrong views.
   */
  private FragmentMySelfBinding(@NonNull ConstraintLayout rootView,
      @NonNull AudioStateImageView audioImageView, @NonNull ConstraintLayout consBox,
      @NonNull ConstraintLayout consPrivilege, @NonNull ConstraintLayout consSubscribe,
      @NonNull ConstraintLayout consTools, @NonNull View cycleBackground,
      @NonNull TextView download, @NonNull RoundedImageView ivAvatar,
      @NonNull LinearLayout ivEmptySubscribe, @NonNull ImageView ivEmptySubscribeImg,
      @NonNull ImageView ivState, @NonNull ImageView ivToast, @NonNull ImageView ivVipPic,
      @NonNull TextView moveTextView, @NonNull LinearLayout moveView,
      @NonNull ConstraintLayout notLoginContainer, @NonNull PullToLeftViewGroup pullGroup,
      @NonNull RecyclerView rcvSubscribe, @NonNull ImageView signIn, @NonNull TextView studyTab,
      @NonNull RelativeLayout subscribeLayout, @NonNull TextView toastRed,
      @NonNull View topCard, @NonNull TextView tv1, @NonNull TextView tvBill,
      @NonNull TextView tvBox, @NonNull TextView tvBuyVip, @NonNull TextView tvClass,
      @NonNull TextView tvCooperation, @NonNull TextView tvCoupons,
      @NonNull TextView tvCustomService, @NonNull TextView tvDataSync,
      @NonNull TextView tvEmptyDes, @NonNull TextView tvExchange, @NonNull TextView tvFansNum,
      @NonNull TextView tvFocusNum, @NonNull TextView tvFollowWx, @NonNull TextView tvKekeVip,
      @NonNull TextView tvLearningDifficulty, @NonNull TextView tvLevel,
      @NonNull TextView tvMore, @NonNull TextView tvMyUpload,
      @NonNull TextView tvPersonalityCustom, @NonNull TextView tvPrivilege,
      @NonNull TextView tvRanking, @NonNull TextView tvSettings, @NonNull TextView tvShare,
      @NonNull TextView tvShareToFriends, @NonNull TextView tvShop, @NonNull TextView tvSignIn,
      @NonNull TextView tvSubscribe, @NonNull TextView tvTask, @NonNull TextView tvTools,
      @NonNull TextView tvUserName, @NonNull TextView tvVip, @NonNull TextView tvVipDuration,
      @NonNull TextView tvWeeklyPublication, @NonNull View viewBg, @NonNull View viewSeparate,
      @NonNull TextView vipDesc) {
    // Plain assignments that touch no view state, so building an instance has no visible effect on
    // the screen.
    this.rootView = rootView;
    this.audioImageView = audioImageView;
    this.consBox = consBox;
    this.consPrivilege = consPrivilege;
    this.consSubscribe = consSubscribe;
    this.consTools = consTools;
    this.cycleBackground = cycleBackground;
    this.download = download;
    this.ivAvatar = ivAvatar;
    this.ivEmptySubscribe = ivEmptySubscribe;
    this.ivEmptySubscribeImg = ivEmptySubscribeImg;
    this.ivState = ivState;
    this.ivToast = ivToast;
    this.ivVipPic = ivVipPic;
    this.moveTextView = moveTextView;
    this.moveView = moveView;
    this.notLoginContainer = notLoginContainer;
    this.pullGroup = pullGroup;
    this.rcvSubscribe = rcvSubscribe;
    this.signIn = signIn;
    this.studyTab = studyTab;
    this.subscribeLayout = subscribeLayout;
    this.toastRed = toastRed;
    this.topCard = topCard;
    this.tv1 = tv1;
    this.tvBill = tvBill;
    this.tvBox = tvBox;
    this.tvBuyVip = tvBuyVip;
    this.tvClass = tvClass;
    this.tvCooperation = tvCooperation;
    this.tvCoupons = tvCoupons;
    this.tvCustomService = tvCustomService;
    this.tvDataSync = tvDataSync;
    this.tvEmptyDes = tvEmptyDes;
    this.tvExchange = tvExchange;
    this.tvFansNum = tvFansNum;
    this.tvFocusNum = tvFocusNum;
    this.tvFollowWx = tvFollowWx;
    this.tvKekeVip = tvKekeVip;
    this.tvLearningDifficulty = tvLearningDifficulty;
    this.tvLevel = tvLevel;
    this.tvMore = tvMore;
    this.tvMyUpload = tvMyUpload;
    this.tvPersonalityCustom = tvPersonalityCustom;
    this.tvPrivilege = tvPrivilege;
    this.tvRanking = tvRanking;
    this.tvSettings = tvSettings;
    this.tvShare = tvShare;
    this.tvShareToFriends = tvShareToFriends;
    this.tvShop = tvShop;
    this.tvSignIn = tvSignIn;
    this.tvSubscribe = tvSubscribe;
    this.tvTask = tvTask;
    this.tvTools = tvTools;
    this.tvUserName = tvUserName;
    this.tvVip = tvVip;
    this.tvVipDuration = tvVipDuration;
    this.tvWeeklyPublication = tvWeeklyPublication;
    this.viewBg = viewBg;
    this.viewSeparate = viewSeparate;
    this.vipDesc = vipDesc;
  }

  /**
   * Returns the same ConstraintLayout on every call, the view bind received. On the inflate paths
   * this is the freshly inflated layout root, never the parent passed in.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for the three-argument form with no parent and no attaching. With a null parent the
   * inflater has no container to build layout params from, so the root's layout_ attributes take
   * effect only once the caller adds it with params of its own.
   */
  @NonNull
  public static FragmentMySelfBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent lets the inflater build layout params for the root that suit the parent's type,
   * even though nothing is attached at that point. attachToRoot is fixed to false because, with
   * true, the inflater returns the parent instead of the layout root, and bind would then receive
   * the wrong view. Attaching, when asked for, is done by hand afterwards.
   */
  @NonNull
  public static FragmentMySelfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_my_self, parent, false);
    // parent is Nullable but must be non-null when attachToParent is true; otherwise this addView
    // call throws a NullPointerException before any binding happens.
    if (attachToParent) {
      parent.addView(root);
    }
    // When attaching, the root is already a child of parent here. A failing lookup in bind
    // therefore throws after the inflated tree has been added.
    return bind(root);
  }

  /**
   * Works on any view whose subtree holds the sixty IDs, including one inflated elsewhere, as long
   * as the top view is a ConstraintLayout. Lookups run in field order, and the first null stops
   * the search, so only the earliest missing ID is reported even when several are absent. A view
   * found under the right ID but of another class fails with a ClassCastException at its
   * assignment, not with the missing-view message.
   */
  @NonNull
  public static FragmentMySelfBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block and set before each lookup, so that after a break it
    // still holds the ID that failed, and the code after the block can name it.
    int id;
    // A labeled block used as a forward jump. Each failed check breaks to the error code after the
    // block, and the successful path leaves only through the return at its end.
    missingId: {
      id = R.id.audio_image_view;
      // findChildViewById is generic in its return type, so this assignment casts the result to
      // the declared type. It yields null when no view with the ID is found, and the check below
      // turns that null into a break.
      AudioStateImageView audioImageView = ViewBindings.findChildViewById(rootView, id);
      if (audioImageView == null) {
        break missingId;
      }

      id = R.id.cons_box;
      ConstraintLayout consBox = ViewBindings.findChildViewById(rootView, id);
      if (consBox == null) {
        break missingId;
      }

      id = R.id.cons_privilege;
      ConstraintLayout consPrivilege = ViewBindings.findChildViewById(rootView, id);
      if (consPrivilege == null) {
        break missingId;
      }

      id = R.id.cons_subscribe;
      ConstraintLayout consSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (consSubscribe == null) {
        break missingId;
      }

      id = R.id.cons_tools;
      ConstraintLayout consTools = ViewBindings.findChildViewById(rootView, id);
      if (consTools == null) {
        break missingId;
      }

      id = R.id.cycle_background;
      View cycleBackground = ViewBindings.findChildViewById(rootView, id);
      if (cycleBackground == null) {
        break missingId;
      }

      id = R.id.download;
      TextView download = ViewBindings.findChildViewById(rootView, id);
      if (download == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      RoundedImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_empty_subscribe;
      LinearLayout ivEmptySubscribe = ViewBindings.findChildViewById(rootView, id);
      if (ivEmptySubscribe == null) {
        break missingId;
      }

      id = R.id.iv_empty_subscribe_img;
      ImageView ivEmptySubscribeImg = ViewBindings.findChildViewById(rootView, id);
      if (ivEmptySubscribeImg == null) {
        break missingId;
      }

      id = R.id.iv_state;
      ImageView ivState = ViewBindings.findChildViewById(rootView, id);
      if (ivState == null) {
        break missingId;
      }

      id = R.id.iv_toast;
      ImageView ivToast = ViewBindings.findChildViewById(rootView, id);
      if (ivToast == null) {
        break missingId;
      }

      id = R.id.iv_vip_pic;
      ImageView ivVipPic = ViewBindings.findChildViewById(rootView, id);
      if (ivVipPic == null) {
        break missingId;
      }

      id = R.id.move_text_view;
      TextView moveTextView = ViewBindings.findChildViewById(rootView, id);
      if (moveTextView == null) {
        break missingId;
      }

      id = R.id.move_view;
      LinearLayout moveView = ViewBindings.findChildViewById(rootView, id);
      if (moveView == null) {
        break missingId;
      }

      // If the layout renames or removes an ID, the matching R.id reference stops compiling, so
      // such a change shows up at build time rather than as a runtime failure in this method.
      id = R.id.notLoginContainer;
      ConstraintLayout notLoginContainer = ViewBindings.findChildViewById(rootView, id);
      if (notLoginContainer == null) {
        break missingId;
      }

      id = R.id.pullGroup;
      PullToLeftViewGroup pullGroup = ViewBindings.findChildViewById(rootView, id);
      if (pullGroup == null) {
        break missingId;
      }

      id = R.id.rcv_subscribe;
      RecyclerView rcvSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (rcvSubscribe == null) {
        break missingId;
      }

      id = R.id.sign_in;
      ImageView signIn = ViewBindings.findChildViewById(rootView, id);
      if (signIn == null) {
        break missingId;
      }

      id = R.id.study_tab;
      TextView studyTab = ViewBindings.findChildViewById(rootView, id);
      if (studyTab == null) {
        break missingId;
      }

      id = R.id.subscribe_layout;
      RelativeLayout subscribeLayout = ViewBindings.findChildViewById(rootView, id);
      if (subscribeLayout == null) {
        break missingId;
      }

      id = R.id.toast_red;
      TextView toastRed = ViewBindings.findChildViewById(rootView, id);
      if (toastRed == null) {
        break missingId;
      }

      id = R.id.top_card;
      View topCard = ViewBindings.findChildViewById(rootView, id);
      if (topCard == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv_bill;
      TextView tvBill = ViewBindings.findChildViewById(rootView, id);
      if (tvBill == null) {
        break missingId;
      }

      id = R.id.tv_box;
      TextView tvBox = ViewBindings.findChildViewById(rootView, id);
      if (tvBox == null) {
        break missingId;
      }

      id = R.id.tv_buy_vip;
      TextView tvBuyVip = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyVip == null) {
        break missingId;
      }

      id = R.id.tv_class;
      TextView tvClass = ViewBindings.findChildViewById(rootView, id);
      if (tvClass == null) {
        break missingId;
      }

      id = R.id.tv_cooperation;
      TextView tvCooperation = ViewBindings.findChildViewById(rootView, id);
      if (tvCooperation == null) {
        break missingId;
      }

      id = R.id.tv_coupons;
      TextView tvCoupons = ViewBindings.findChildViewById(rootView, id);
      if (tvCoupons == null) {
        break missingId;
      }

      id = R.id.tv_custom_service;
      TextView tvCustomService = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomService == null) {
        break missingId;
      }

      id = R.id.tv_data_sync;
      TextView tvDataSync = ViewBindings.findChildViewById(rootView, id);
      if (tvDataSync == null) {
        break missingId;
      }

      id = R.id.tv_empty_des;
      TextView tvEmptyDes = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyDes == null) {
        break missingId;
      }

      id = R.id.tvExchange;
      TextView tvExchange = ViewBindings.findChildViewById(rootView, id);
      if (tvExchange == null) {
        break missingId;
      }

      id = R.id.tv_fans_num;
      TextView tvFansNum = ViewBindings.findChildViewById(rootView, id);
      if (tvFansNum == null) {
        break missingId;
      }

      id = R.id.tv_focus_num;
      TextView tvFocusNum = ViewBindings.findChildViewById(rootView, id);
      if (tvFocusNum == null) {
        break missingId;
      }

      id = R.id.tv_follow_wx;
      TextView tvFollowWx = ViewBindings.findChildViewById(rootView, id);
      if (tvFollowWx == null) {
        break missingId;
      }

      id = R.id.tv_keke_vip;
      TextView tvKekeVip = ViewBindings.findChildViewById(rootView, id);
      if (tvKekeVip == null) {
        break missingId;
      }

      id = R.id.tv_learning_difficulty;
      TextView tvLearningDifficulty = ViewBindings.findChildViewById(rootView, id);
      if (tvLearningDifficulty == null) {
        break missingId;
      }

      id = R.id.tv_level;
      TextView tvLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvLevel == null) {
        break missingId;
      }

      id = R.id.tv_more;
      TextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.tvMyUpload;
      TextView tvMyUpload = ViewBindings.findChildViewById(rootView, id);
      if (tvMyUpload == null) {
        break missingId;
      }

      id = R.id.tv_personality_custom;
      TextView tvPersonalityCustom = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonalityCustom == null) {
        break missingId;
      }

      id = R.id.tv_privilege;
      TextView tvPrivilege = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivilege == null) {
        break missingId;
      }

      id = R.id.tv_ranking;
      TextView tvRanking = ViewBindings.findChildViewById(rootView, id);
      if (tvRanking == null) {
        break missingId;
      }

      id = R.id.tv_settings;
      TextView tvSettings = ViewBindings.findChildViewById(rootView, id);
      if (tvSettings == null) {
        break missingId;
      }

      id = R.id.tv_share;
      TextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      id = R.id.tvShareToFriends;
      TextView tvShareToFriends = ViewBindings.findChildViewById(rootView, id);
      if (tvShareToFriends == null) {
        break missingId;
      }

      id = R.id.tv_shop;
      TextView tvShop = ViewBindings.findChildViewById(rootView, id);
      if (tvShop == null) {
        break missingId;
      }

      id = R.id.tvSignIn;
      TextView tvSignIn = ViewBindings.findChildViewById(rootView, id);
      if (tvSignIn == null) {
        break missingId;
      }

      id = R.id.tv_subscribe;
      TextView tvSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (tvSubscribe == null) {
        break missingId;
      }

      id = R.id.tvTask;
      TextView tvTask = ViewBindings.findChildViewById(rootView, id);
      if (tvTask == null) {
        break missingId;
      }

      id = R.id.tv_tools;
      TextView tvTools = ViewBindings.findChildViewById(rootView, id);
      if (tvTools == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.tv_vip;
      TextView tvVip = ViewBindings.findChildViewById(rootView, id);
      if (tvVip == null) {
        break missingId;
      }

      id = R.id.tvVipDuration;
      TextView tvVipDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvVipDuration == null) {
        break missingId;
      }

      id = R.id.tvWeeklyPublication;
      TextView tvWeeklyPublication = ViewBindings.findChildViewById(rootView, id);
      if (tvWeeklyPublication == null) {
        break missingId;
      }

      id = R.id.view_bg;
      View viewBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBg == null) {
        break missingId;
      }

      id = R.id.view_separate;
      View viewSeparate = ViewBindings.findChildViewById(rootView, id);
      if (viewSeparate == null) {
        break missingId;
      }

      // Last of the sixty lookups. Getting past this check means every required view was found.
      id = R.id.vip_desc;
      TextView vipDesc = ViewBindings.findChildViewById(rootView, id);
      if (vipDesc == null) {
        break missingId;
      }

      // rootView is cast only here, after all lookups, so a root that is not a ConstraintLayout
      // fails with a ClassCastException only once every child has been found. Arguments must
      // follow the constructor's parameter order exactly.
      return new FragmentMySelfBinding((ConstraintLayout) rootView, audioImageView, consBox,
          consPrivilege, consSubscribe, consTools, cycleBackground, download, ivAvatar,
          ivEmptySubscribe, ivEmptySubscribeImg, ivState, ivToast, ivVipPic, moveTextView, moveView,
          notLoginContainer, pullGroup, rcvSubscribe, signIn, studyTab, subscribeLayout, toastRed,
          topCard, tv1, tvBill, tvBox, tvBuyVip, tvClass, tvCooperation, tvCoupons, tvCustomService,
          tvDataSync, tvEmptyDes, tvExchange, tvFansNum, tvFocusNum, tvFollowWx, tvKekeVip,
          tvLearningDifficulty, tvLevel, tvMore, tvMyUpload, tvPersonalityCustom, tvPrivilege,
          tvRanking, tvSettings, tvShare, tvShareToFriends, tvShop, tvSignIn, tvSubscribe, tvTask,
          tvTools, tvUserName, tvVip, tvVipDuration, tvWeeklyPublication, viewBg, viewSeparate,
          vipDesc);
    }
    // Reached only through a break, since the block's sole normal exit is the return above.
    // getResourceName turns the numeric ID into its full name in the package:type/entry form, so
    // the message names the view rather than showing a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers that want to survive a failed bind must catch NullPointerException specifically; no
    // checked exception or null return signals the missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
