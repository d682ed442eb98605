/*
 * Collects final, typed references to the views of the activity_home_setting layout, whose root is
 * a LinearLayout. The inflate overloads create the layout, optionally attach it to a parent, and
 * pass the root to bind. bind finds all twenty-seven required children in a fixed order and builds
 * the object through the private constructor. If any child is absent, bind stops at the first one
 * and throws with that view's resource name. Nothing else is stored, so the object only keeps the
 * results of lookups made once.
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

import com.quaviza.widget.SettingItemView;
import com.velviria.R;
import com.evbedor.lib.widget.ToggleButton;

public final class ActivityHomeSettingBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot as a LinearLayout, the type that bind casts the root to.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView backBtn;

  @NonNull
  public final RelativeLayout itemAbout;

  @NonNull
  public final RelativeLayout itemAudio;

  @NonNull
  public final RelativeLayout itemCacheManager;

  @NonNull
  public final RelativeLayout itemCommon;

  @NonNull
  public final RelativeLayout itemDict;

  @NonNull
  public final RelativeLayout itemGoPraise;

  @NonNull
  public final RelativeLayout itemJpush;

  @NonNull
  public final RelativeLayout itemPermissions;

  /**
   * Declared with the SettingItemView class, so the layout element with this id must be that class
   * or a subclass for bind to succeed.
   */
  @NonNull
  public final SettingItemView itemStudyTip;

  @NonNull
  public final SettingItemView itemUpdate;

  /**
   * ToggleButton here is the library widget from the imports, not android.widget.ToggleButton, so
   * the layout must use that class for the assignment in bind to pass.
   */
  @NonNull
  public final ToggleButton ivDark;

  @NonNull
  public final ToggleButton ivDeskLyric;

  @NonNull
  public final ToggleButton ivMessagePush;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final TextView logout;

  @NonNull
  public final TextView memorySize;

  @NonNull
  public final RelativeLayout rlCountChange;

  @NonNull
  public final RelativeLayout rlCountManager;

  /**
   * Typed as plain View, so bind accepts any view class under this id.
   */
  @NonNull
  public final View space;

  @NonNull
  public final ToggleButton tbAiKeke;

  @NonNull
  public final ToggleButton tbDeskLyricLock;

  @NonNull
  public final ToggleButton tbLineCtrlSentences;

  @NonNull
  public final TextView titleContent;

  @NonNull
  public final ToggleButton toggleHideStudyRecord;

  @NonNull
  public final ToggleButton togglePush;

  @NonNull
  public final TextView tvVersion;

  /**
   * Called only from bind, after every lookup has returned a non-null view. The argument order
   * must match the call there, because many neighbouring parameters share a type, such as the
   * RelativeLayout and ToggleButton runs, and a swap would still compile.
   */
  private ActivityHomeSettingBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView backBtn, @NonNull RelativeLayout itemAbout,
      @NonNull RelativeLayout itemAudio, @NonNull RelativeLayout itemCacheManager,
      @NonNull RelativeLayout itemCommon, @NonNull RelativeLayout itemDict,
      @NonNull RelativeLayout itemGoPraise, @NonNull RelativeLayout itemJpush,
      @NonNull RelativeLayout itemPermissions, @NonNull SettingItemView itemStudyTip,
      @NonNull SettingItemView itemUpdate, @NonNull ToggleButton ivDark,
      @NonNull ToggleButton ivDeskLyric, @NonNull ToggleButton ivMessagePush,
      @NonNull ImageView ivRight, @NonNull TextView logout, @NonNull TextView memorySize,
      @NonNull RelativeLayout rlCountChange, @NonNull RelativeLayout rlCountManager,
      @NonNull View space, @NonNull ToggleButton tbAiKeke, @NonNull ToggleButton tbDeskLyricLock,
      @NonNull ToggleButton tbLineCtrlSentences, @NonNull TextView titleContent,
      @NonNull ToggleButton toggleHideStudyRecord, @NonNull ToggleButton togglePush,
      @NonNull TextView tvVersion) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.itemAbout = itemAbout;
    this.itemAudio = itemAudio;
    this.itemCacheManager = itemCacheManager;
    this.itemCommon = itemCommon;
    this.itemDict = itemDict;
    this.itemGoPraise = itemGoPraise;
    this.itemJpush = itemJpush;
    this.itemPermissions = itemPermissions;
    this.itemStudyTip = itemStudyTip;
    this.itemUpdate = itemUpdate;
    this.ivDark = ivDark;
    this.ivDeskLyric = ivDeskLyric;
    this.ivMessagePush = ivMessagePush;
    this.ivRight = ivRight;
    this.logout = logout;
    this.memorySize = memorySize;
    this.rlCountChange = rlCountChange;
    this.rlCountManager = rlCountManager;
    this.space = space;
    this.tbAiKeke = tbAiKeke;
    this.tbDeskLyricLock = tbDeskLyricLock;
    this.tbLineCtrlSentences = tbLineCtrlSentences;
    this.titleContent = titleContent;
    this.toggleHideStudyRecord = toggleHideStudyRecord;
    this.togglePush = togglePush;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attachment, so the root is created without a container's layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when a parent is given, so the returned view is always
    // the layout root that bind expects. The parent only lends layout parameters.
    View root = inflater.inflate(R.layout.activity_home_setting, parent, false);
    // If attachToParent is true and parent is null, addView fails, so callers must supply a parent
    // when asking to attach.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeSettingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Every step sets id before looking up its view, so breaking out leaves id holding the view
    // that was not found.
    missingId: {
      // Lookups run in the order listed. When more than one view is missing, only the first
      // missing one in this order is named.
      id = R.id.back_btn;
      AppCompatImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.item_about;
      RelativeLayout itemAbout = ViewBindings.findChildViewById(rootView, id);
      if (itemAbout == null) {
        break missingId;
      }

      id = R.id.item_audio;
      RelativeLayout itemAudio = ViewBindings.findChildViewById(rootView, id);
      if (itemAudio == null) {
        break missingId;
      }

      id = R.id.item_cache_manager;
      RelativeLayout itemCacheManager = ViewBindings.findChildViewById(rootView, id);
      if (itemCacheManager == null) {
        break missingId;
      }

      id = R.id.item_common;
      RelativeLayout itemCommon = ViewBindings.findChildViewById(rootView, id);
      if (itemCommon == null) {
        break missingId;
      }

      id = R.id.item_dict;
      RelativeLayout itemDict = ViewBindings.findChildViewById(rootView, id);
      if (itemDict == null) {
        break missingId;
      }

      id = R.id.item_go_praise;
      RelativeLayout itemGoPraise = ViewBindings.findChildViewById(rootView, id);
      if (itemGoPraise == null) {
        break missingId;
      }

      id = R.id.item_jpush;
      RelativeLayout itemJpush = ViewBindings.findChildViewById(rootView, id);
      if (itemJpush == null) {
        break missingId;
      }

      id = R.id.itemPermissions;
      RelativeLayout itemPermissions = ViewBindings.findChildViewById(rootView, id);
      if (itemPermissions == null) {
        break missingId;
      }

      id = R.id.item_study_tip;
      SettingItemView itemStudyTip = ViewBindings.findChildViewById(rootView, id);
      if (itemStudyTip == null) {
        break missingId;
      }

      id = R.id.item_update;
      SettingItemView itemUpdate = ViewBindings.findChildViewById(rootView, id);
      if (itemUpdate == null) {
        break missingId;
      }

      id = R.id.iv_dark;
      ToggleButton ivDark = ViewBindings.findChildViewById(rootView, id);
      if (ivDark == null) {
        break missingId;
      }

      id = R.id.iv_desk_lyric;
      ToggleButton ivDeskLyric = ViewBindings.findChildViewById(rootView, id);
      if (ivDeskLyric == null) {
        break missingId;
      }

      id = R.id.iv_message_push;
      ToggleButton ivMessagePush = ViewBindings.findChildViewById(rootView, id);
      if (ivMessagePush == null) {
        break missingId;
      }

      id = R.id.iv_right;
      ImageView ivRight = ViewBindings.findChildViewById(rootView, id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.logout;
      TextView logout = ViewBindings.findChildViewById(rootView, id);
      if (logout == null) {
        break missingId;
      }

      id = R.id.memory_size;
      TextView memorySize = ViewBindings.findChildViewById(rootView, id);
      if (memorySize == null) {
        break missingId;
      }

      id = R.id.rl_count_change;
      RelativeLayout rlCountChange = ViewBindings.findChildViewById(rootView, id);
      if (rlCountChange == null) {
        break missingId;
      }

      id = R.id.rl_count_manager;
      RelativeLayout rlCountManager = ViewBindings.findChildViewById(rootView, id);
      if (rlCountManager == null) {
        break missingId;
      }

      id = R.id.space;
      // As with every lookup, the result is cast to the local's type on assignment. For View this
      // cast cannot fail.
      View space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.tbAiKeke;
      ToggleButton tbAiKeke = ViewBindings.findChildViewById(rootView, id);
      if (tbAiKeke == null) {
        break missingId;
      }

      id = R.id.tb_desk_lyric_lock;
      ToggleButton tbDeskLyricLock = ViewBindings.findChildViewById(rootView, id);
      if (tbDeskLyricLock == null) {
        break missingId;
      }

      id = R.id.tb_line_ctrl_sentences;
      ToggleButton tbLineCtrlSentences = ViewBindings.findChildViewById(rootView, id);
      if (tbLineCtrlSentences == null) {
        break missingId;
      }

      id = R.id.title_content;
      TextView titleContent = ViewBindings.findChildViewById(rootView, id);
      if (titleContent == null) {
        break missingId;
      }

      id = R.id.toggleHideStudyRecord;
      ToggleButton toggleHideStudyRecord = ViewBindings.findChildViewById(rootView, id);
      if (toggleHideStudyRecord == null) {
        break missingId;
      }

      id = R.id.togglePush;
      ToggleButton togglePush = ViewBindings.findChildViewById(rootView, id);
      if (togglePush == null) {
        break missingId;
      }

      id = R.id.tv_version;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      // The cast requires the layout root itself to be a LinearLayout. Any other root class fails
      // here with ClassCastException, even after all lookups have passed.
      return new ActivityHomeSettingBinding((LinearLayout) rootView, backBtn, itemAbout, itemAudio,
          itemCacheManager, itemCommon, itemDict, itemGoPraise, itemJpush, itemPermissions,
          itemStudyTip, itemUpdate, ivDark, ivDeskLyric, ivMessagePush, ivRight, logout, memorySize,
          rlCountChange, rlCountManager, space, tbAiKeke, tbDeskLyricLock, tbLineCtrlSentences,
          titleContent, toggleHideStudyRecord, togglePush, tvVersion);
    }
    // The resource name has the package:type/entry form, so a missing tv_version appears with a
    // name ending in id/tv_version.
    String missingId = rootView.getResources().getResourceName(id);
    // Because this is a NullPointerException, a caller must catch that type to recover from an
    // incomplete layout.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
