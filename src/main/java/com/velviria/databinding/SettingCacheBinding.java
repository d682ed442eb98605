/*
 * Binds the setting_cache layout, a LinearLayout root with fifteen required child views. Five of
 * them are ToggleButton widgets from com.evbedor.lib.widget, each with a TextView of matching name
 * (exam, mp3, pic, voice, word); the rest are allCache, deleteCache, titleGoback, topStatusBar and
 * voiceCacheFl. inflate creates the tree and passes its root to bind, which looks up each id in
 * turn and throws a NullPointerException naming the first one absent. The private constructor runs
 * only after every lookup has succeeded.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.R;
import com.evbedor.lib.widget.ToggleButton;

public final class SettingCacheBinding implements ViewBinding {
  /**
   * The root is held privately and exposed only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView allCache;

  @NonNull
  public final LinearLayout deleteCache;

  @NonNull
  public final AppCompatImageView titleGoback;

  @NonNull
  public final ToggleButton toggleExamCache;

  @NonNull
  public final ToggleButton toggleMp3Cache;

  @NonNull
  public final ToggleButton togglePicCache;

  @NonNull
  public final ToggleButton toggleVoiceCache;

  @NonNull
  public final ToggleButton toggleWordCache;

  /**
   * Typed only as View, so bind accepts a view of any class under R.id.topStatusBar.
   */
  @NonNull
  public final View topStatusBar;

  @NonNull
  public final TextView tvExamCache;

  @NonNull
  public final TextView tvMp3Cache;

  @NonNull
  public final TextView tvPicCache;

  @NonNull
  public final TextView tvVoiceCache;

  @NonNull
  public final TextView tvWordCache;

  /**
   * A view of a class other than FrameLayout under R.id.voice_cache_fl makes the assignment in
   * bind fail with ClassCastException.
   */
  @NonNull
  public final FrameLayout voiceCacheFl;

  private SettingCacheBinding(@NonNull LinearLayout rootView, @NonNull TextView allCache,
      @NonNull LinearLayout deleteCache, @NonNull AppCompatImageView titleGoback,
      @NonNull ToggleButton toggleExamCache, @NonNull ToggleButton toggleMp3Cache,
      @NonNull ToggleButton togglePicCache, @NonNull ToggleButton toggleVoiceCache,
      @NonNull ToggleButton toggleWordCache, @NonNull View topStatusBar,
      @NonNull TextView tvExamCache, @NonNull TextView tvMp3Cache, @NonNull TextView tvPicCache,
      @NonNull TextView tvVoiceCache, @NonNull TextView tvWordCache,
      @NonNull FrameLayout voiceCacheFl) {
    this.rootView = rootView;
    this.allCache = allCache;
    this.deleteCache = deleteCache;
    this.titleGoback = titleGoback;
    this.toggleExamCache = toggleExamCache;
    this.toggleMp3Cache = toggleMp3Cache;
    this.togglePicCache = togglePicCache;
    this.toggleVoiceCache = toggleVoiceCache;
    this.toggleWordCache = toggleWordCache;
    this.topStatusBar = topStatusBar;
    this.tvExamCache = tvExamCache;
    this.tvMp3Cache = tvMp3Cache;
    this.tvPicCache = tvPicCache;
    this.tvVoiceCache = tvVoiceCache;
    this.tvWordCache = tvWordCache;
    this.voiceCacheFl = voiceCacheFl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingCacheBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingCacheBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the parent's layout params apply without adding the
    // view; the addView below does the attaching and needs a non-null parent when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.setting_cache, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingCacheBinding bind(@NonNull View rootView) {
    // The first missing required view breaks out with its ID.
    int id;
    // Each step sets id before its lookup, so a break leaves id on the view that was missing; the
    // steps follow field order, so when several views are missing only the first is reported.
    missingId: {
      id = R.id.all_cache;
      TextView allCache = ViewBindings.findChildViewById(rootView, id);
      if (allCache == null) {
        break missingId;
      }

      id = R.id.delete_cache;
      LinearLayout deleteCache = ViewBindings.findChildViewById(rootView, id);
      if (deleteCache == null) {
        break missingId;
      }

      id = R.id.title_goback;
      AppCompatImageView titleGoback = ViewBindings.findChildViewById(rootView, id);
      if (titleGoback == null) {
        break missingId;
      }

      id = R.id.toggle_exam_cache;
      // ToggleButton here is the widget from com.evbedor.lib.widget, not
      // android.widget.ToggleButton. A view of another class under this id will not cast.
      ToggleButton toggleExamCache = ViewBindings.findChildViewById(rootView, id);
      if (toggleExamCache == null) {
        break missingId;
      }

      id = R.id.toggle_mp3_cache;
      ToggleButton toggleMp3Cache = ViewBindings.findChildViewById(rootView, id);
      if (toggleMp3Cache == null) {
        break missingId;
      }

      id = R.id.toggle_pic_cache;
      ToggleButton togglePicCache = ViewBindings.findChildViewById(rootView, id);
      if (togglePicCache == null) {
        break missingId;
      }

      id = R.id.toggle_voice_cache;
      ToggleButton toggleVoiceCache = ViewBindings.findChildViewById(rootView, id);
      if (toggleVoiceCache == null) {
        break missingId;
      }

      id = R.id.toggle_word_cache;
      ToggleButton toggleWordCache = ViewBindings.findChildViewById(rootView, id);
      if (toggleWordCache == null) {
        break missingId;
      }

      // This id is camelCase, unlike the snake_case ids around it, so the layout must keep
      // R.id.topStatusBar exactly.
      id = R.id.topStatusBar;
      View topStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (topStatusBar == null) {
        break missingId;
      }

      id = R.id.tv_exam_cache;
      TextView tvExamCache = ViewBindings.findChildViewById(rootView, id);
      if (tvExamCache == null) {
        break missingId;
      }

      id = R.id.tv_mp3_cache;
      TextView tvMp3Cache = ViewBindings.findChildViewById(rootView, id);
      if (tvMp3Cache == null) {
        break missingId;
      }

      id = R.id.tv_pic_cache;
      TextView tvPicCache = ViewBindings.findChildViewById(rootView, id);
      if (tvPicCache == null) {
        break missingId;
      }

      id = R.id.tv_voice_cache;
      TextView tvVoiceCache = ViewBindings.findChildViewById(rootView, id);
      if (tvVoiceCache == null) {
        break missingId;
      }

      id = R.id.tv_word_cache;
      TextView tvWordCache = ViewBindings.findChildViewById(rootView, id);
      if (tvWordCache == null) {
        break missingId;
      }

      id = R.id.voice_cache_fl;
      FrameLayout voiceCacheFl = ViewBindings.findChildViewById(rootView, id);
      if (voiceCacheFl == null) {
        break missingId;
      }

      // Several arguments share a type, such as the five TextView and five ToggleButton views, so
      // swapping two here would still compile but bind the wrong views; the order must follow the
      // constructor's parameters.
      return new SettingCacheBinding((LinearLayout) rootView, allCache, deleteCache, titleGoback,
          toggleExamCache, toggleMp3Cache, togglePicCache, toggleVoiceCache, toggleWordCache,
          topStatusBar, tvExamCache, tvMp3Cache, tvPicCache, tvVoiceCache, tvWordCache,
          voiceCacheFl);
    }
    // getResourceName gives package:type/entry form, for example com.velviria:id/voice_cache_fl
    // when voiceCacheFl was the one absent.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout mismatch always surfaces as NullPointerException, so callers must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
