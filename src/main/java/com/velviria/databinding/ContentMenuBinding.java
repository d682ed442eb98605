/*
 * Gives typed access to the content_menu view tree: seven ImageViews, sixteen ll LinearLayouts,
 * two TextViews, type34 and the root itself. The inflate overloads inflate the layout, optionally
 * add it to a parent, and defer to bind. bind looks up each required child in a fixed order and
 * either builds the binding or throws naming the first id it could not find. All fields are final
 * and set once in the private constructor, so a binding never changes which views it refers to.
 * Adding a child therefore takes a field, a constructor parameter, a lookup in bind and an
 * argument in the final call.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.R;

public final class ContentMenuBinding implements ViewBinding {
  /**
   * Backs getRoot and holds the same object as the public rootView field; the underscore keeps the
   * two names distinct.
   */
  @NonNull
  private final LinearLayout rootView_;

  @NonNull
  public final ImageView ivAutoAdd;

  @NonNull
  public final ImageView ivAutoPlay;

  @NonNull
  public final ImageView ivCache;

  @NonNull
  public final ImageView ivConnect;

  @NonNull
  public final ImageView ivScreenLight;

  @NonNull
  public final ImageView ivShake;

  @NonNull
  public final ImageView ivTheme;

  @NonNull
  public final LinearLayout llArticleLoop;

  @NonNull
  public final LinearLayout llAutoAdd;

  @NonNull
  public final LinearLayout llAutoPlay;

  @NonNull
  public final LinearLayout llCache;

  @NonNull
  public final LinearLayout llComment;

  @NonNull
  public final LinearLayout llConnect;

  @NonNull
  public final LinearLayout llDownload;

  @NonNull
  public final LinearLayout llFindAll;

  @NonNull
  public final LinearLayout llFindFault;

  @NonNull
  public final LinearLayout llFont;

  @NonNull
  public final LinearLayout llScreenLight;

  @NonNull
  public final LinearLayout llSentenceLoop;

  @NonNull
  public final LinearLayout llShake;

  @NonNull
  public final LinearLayout llShare;

  @NonNull
  public final LinearLayout llTheme;

  @NonNull
  public final LinearLayout llTimeOff;

  /**
   * Refers to the same LinearLayout as getRoot(), since bind passes the cast root for both.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvDownload;

  @NonNull
  public final TextView tvTheme;

  @NonNull
  public final LinearLayout type34;

  /**
   * Parameters are in alphabetical order of field name, with the root first, and bind passes them
   * in that order. With this many views of one type, swapping two adjacent arguments still
   * compiles, so keep the order matched to the assignments.
   */
  private ContentMenuBinding(@NonNull LinearLayout rootView_, @NonNull ImageView ivAutoAdd,
      @NonNull ImageView ivAutoPlay, @NonNull ImageView ivCache, @NonNull ImageView ivConnect,
      @NonNull ImageView ivScreenLight, @NonNull ImageView ivShake, @NonNull ImageView ivTheme,
      @NonNull LinearLayout llArticleLoop, @NonNull LinearLayout llAutoAdd,
      @NonNull LinearLayout llAutoPlay, @NonNull LinearLayout llCache,
      @NonNull LinearLayout llComment, @NonNull LinearLayout llConnect,
      @NonNull LinearLayout llDownload, @NonNull LinearLayout llFindAll,
      @NonNull LinearLayout llFindFault, @NonNull LinearLayout llFont,
      @NonNull LinearLayout llScreenLight, @NonNull LinearLayout llSentenceLoop,
      @NonNull LinearLayout llShake, @NonNull LinearLayout llShare, @NonNull LinearLayout llTheme,
      @NonNull LinearLayout llTimeOff, @NonNull LinearLayout rootView,
      @NonNull TextView tvDownload, @NonNull TextView tvTheme, @NonNull LinearLayout type34) {
    this.rootView_ = rootView_;
    this.ivAutoAdd = ivAutoAdd;
    this.ivAutoPlay = ivAutoPlay;
    this.ivCache = ivCache;
    this.ivConnect = ivConnect;
    this.ivScreenLight = ivScreenLight;
    this.ivShake = ivShake;
    this.ivTheme = ivTheme;
    this.llArticleLoop = llArticleLoop;
    this.llAutoAdd = llAutoAdd;
    this.llAutoPlay = llAutoPlay;
    this.llCache = llCache;
    this.llComment = llComment;
    this.llConnect = llConnect;
    this.llDownload = llDownload;
    this.llFindAll = llFindAll;
    this.llFindFault = llFindFault;
    this.llFont = llFont;
    this.llScreenLight = llScreenLight;
    this.llSentenceLoop = llSentenceLoop;
    this.llShake = llShake;
    this.llShare = llShare;
    this.llTheme = llTheme;
    this.llTimeOff = llTimeOff;
    this.rootView = rootView;
    this.tvDownload = tvDownload;
    this.tvTheme = tvTheme;
    this.type34 = type34;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView_;
  }

  /**
   * Inflates with no parent, so the root has no container layout parameters until the caller
   * supplies them.
   */
  @NonNull
  public static ContentMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater always gets false for attaching; when attachToParent is true the root is added
   * afterwards with addView, which needs a non-null parent. A non-null parent still supplies
   * layout parameters.
   */
  @NonNull
  public static ContentMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.content_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Stops at the first missing child, so with both iv_cache and ll_font absent the error names
   * iv_cache only. Each lookup searches the root's descendants but not the root itself, so a root
   * that is not a ViewGroup fails at the first lookup.
   */
  @NonNull
  public static ContentMenuBinding bind(@NonNull View rootView) {
    // Any missing required child leaves the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.iv_auto_add;
      // The result is typed by the local it is assigned to. A view with this id but another class
      // therefore fails with ClassCastException rather than the missing-view error.
      ImageView ivAutoAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAutoAdd == null) {
        break missingId;
      }

      id = R.id.iv_auto_play;
      ImageView ivAutoPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivAutoPlay == null) {
        break missingId;
      }

      id = R.id.iv_cache;
      ImageView ivCache = ViewBindings.findChildViewById(rootView, id);
      if (ivCache == null) {
        break missingId;
      }

      id = R.id.iv_connect;
      ImageView ivConnect = ViewBindings.findChildViewById(rootView, id);
      if (ivConnect == null) {
        break missingId;
      }

      id = R.id.iv_screen_light;
      ImageView ivScreenLight = ViewBindings.findChildViewById(rootView, id);
      if (ivScreenLight == null) {
        break missingId;
      }

      id = R.id.iv_shake;
      ImageView ivShake = ViewBindings.findChildViewById(rootView, id);
      if (ivShake == null) {
        break missingId;
      }

      id = R.id.iv_theme;
      ImageView ivTheme = ViewBindings.findChildViewById(rootView, id);
      if (ivTheme == null) {
        break missingId;
      }

      // From here through ll_time_off each id must resolve to a LinearLayout, and none of them is
      // optional.
      id = R.id.ll_article_loop;
      LinearLayout llArticleLoop = ViewBindings.findChildViewById(rootView, id);
      if (llArticleLoop == null) {
        break missingId;
      }

      id = R.id.ll_auto_add;
      LinearLayout llAutoAdd = ViewBindings.findChildViewById(rootView, id);
      if (llAutoAdd == null) {
        break missingId;
      }

      id = R.id.ll_auto_play;
      LinearLayout llAutoPlay = ViewBindings.findChildViewById(rootView, id);
      if (llAutoPlay == null) {
        break missingId;
      }

      id = R.id.ll_cache;
      LinearLayout llCache = ViewBindings.findChildViewById(rootView, id);
      if (llCache == null) {
        break missingId;
      }

      id = R.id.ll_comment;
      LinearLayout llComment = ViewBindings.findChildViewById(rootView, id);
      if (llComment == null) {
        break missingId;
      }

      id = R.id.ll_connect;
      LinearLayout llConnect = ViewBindings.findChildViewById(rootView, id);
      if (llConnect == null) {
        break missingId;
      }

      id = R.id.ll_download;
      LinearLayout llDownload = ViewBindings.findChildViewById(rootView, id);
      if (llDownload == null) {
        break missingId;
      }

      id = R.id.ll_find_all;
      LinearLayout llFindAll = ViewBindings.findChildViewById(rootView, id);
      if (llFindAll == null) {
        break missingId;
      }

      id = R.id.ll_find_fault;
      LinearLayout llFindFault = ViewBindings.findChildViewById(rootView, id);
      if (llFindFault == null) {
        break missingId;
      }

      id = R.id.ll_font;
      LinearLayout llFont = ViewBindings.findChildViewById(rootView, id);
      if (llFont == null) {
        break missingId;
      }

      id = R.id.ll_screen_light;
      LinearLayout llScreenLight = ViewBindings.findChildViewById(rootView, id);
      if (llScreenLight == null) {
        break missingId;
      }

      id = R.id.ll_sentence_loop;
      LinearLayout llSentenceLoop = ViewBindings.findChildViewById(rootView, id);
      if (llSentenceLoop == null) {
        break missingId;
      }

      id = R.id.ll_shake;
      LinearLayout llShake = ViewBindings.findChildViewById(rootView, id);
      if (llShake == null) {
        break missingId;
      }

      id = R.id.ll_share;
      LinearLayout llShare = ViewBindings.findChildViewById(rootView, id);
      if (llShare == null) {
        break missingId;
      }

      id = R.id.ll_theme;
      LinearLayout llTheme = ViewBindings.findChildViewById(rootView, id);
      if (llTheme == null) {
        break missingId;
      }

      id = R.id.ll_time_off;
      LinearLayout llTimeOff = ViewBindings.findChildViewById(rootView, id);
      if (llTimeOff == null) {
        break missingId;
      }

      // Cast rather than looked up, because the lookup never returns the root itself. It becomes
      // both getRoot() and the rootView field, and a root that is not a LinearLayout throws
      // ClassCastException here.
      LinearLayout rootView0 = (LinearLayout) rootView;

      // Reaching here means all 23 preceding lookups succeeded; the two text views and type34 are
      // the last checks.
      id = R.id.tv_download;
      TextView tvDownload = ViewBindings.findChildViewById(rootView, id);
      if (tvDownload == null) {
        break missingId;
      }

      id = R.id.tv_theme;
      TextView tvTheme = ViewBindings.findChildViewById(rootView, id);
      if (tvTheme == null) {
        break missingId;
      }

      id = R.id.type34;
      LinearLayout type34 = ViewBindings.findChildViewById(rootView, id);
      if (type34 == null) {
        break missingId;
      }

      // Reached only when all 26 lookups found a view, so every argument is non-null as the
      // annotations require.
      return new ContentMenuBinding((LinearLayout) rootView, ivAutoAdd, ivAutoPlay, ivCache,
          ivConnect, ivScreenLight, ivShake, ivTheme, llArticleLoop, llAutoAdd, llAutoPlay, llCache,
          llComment, llConnect, llDownload, llFindAll, llFindFault, llFont, llScreenLight,
          llSentenceLoop, llShake, llShare, llTheme, llTimeOff, rootView0, tvDownload, tvTheme,
          type34);
    }
    // getResourceName turns the numeric id into its full resource name, so the message names the
    // view readably.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
