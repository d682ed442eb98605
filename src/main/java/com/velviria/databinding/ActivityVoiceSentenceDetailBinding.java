/*
 * Holds typed references to 32 views found inside the activity_voice_sentence_detail layout,
 * together with its LinearLayout root. Calls run in one direction: inflate builds the view tree
 * from the layout, bind looks up each child by id in a fixed order, and the private constructor
 * stores what bind found. If any lookup returns null, bind leaves its labeled block at that id and
 * throws with the id's resource name. So a binding never exists with a missing view, and after
 * construction it holds only these final references and does no further work.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaroria.kmedia.video.ControlGroupView;
import com.quaroria.kmedia.video.ControlLayerView;
import com.quaroria.kmedia.video.PlayerView;
import com.quaviza.widget.ExtractWordTextView;
import com.quaviza.widget.SwipeBufferView;
import com.velviria.R;

public final class ActivityVoiceSentenceDetailBinding implements ViewBinding {
  /**
   * The layout's top-level view, cast to LinearLayout in bind; it is kept private and handed out
   * only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field is final and assigned once in the constructor, so callers can read these
   * references but never replace them; the views they point to stay mutable.
   */
  @NonNull
  public final CheckBox cbPraise;

  @NonNull
  public final ConstraintLayout deriveLock;

  @NonNull
  public final LinearLayout groupAiBottomOperation;

  @NonNull
  public final ImageView ivCopy;

  @NonNull
  public final ImageView ivCorrect;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final ImageView ivThumb;

  @NonNull
  public final ImageView ivUnLock;

  @NonNull
  public final ControlGroupView kCtrlGroup;

  @NonNull
  public final SwipeBufferView kCtrlLayerPartBuffer;

  @NonNull
  public final FrameLayout kCtrlLayerPartMiddle;

  @NonNull
  public final ControlLayerView kCtrlLayerPort;

  @NonNull
  public final ImageView kPause;

  @NonNull
  public final ImageView kPlay;

  @NonNull
  public final LinearLayout layoutAiTitle;

  @NonNull
  public final RelativeLayout layoutContent;

  @NonNull
  public final RelativeLayout lewanCommonTitle;

  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final NestedScrollView scroll;

  @NonNull
  public final TextView sentenceCn;

  @NonNull
  public final TextView sentenceDesc;

  /**
   * Declared as ExtractWordTextView rather than TextView, so bind casts the lookup result to that
   * class; a plain TextView under this id would fail with ClassCastException there.
   */
  @NonNull
  public final ExtractWordTextView sentenceEn;

  @NonNull
  public final TextView titleContent;

  @NonNull
  public final AppCompatImageView titleGoback;

  @NonNull
  public final TextView tvBuyVip;

  @NonNull
  public final ExtractWordTextView tvContent;

  @NonNull
  public final TextView tvFollowUp;

  @NonNull
  public final TextView tvRemainCount;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final TextView tvSource;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final LinearLayout vip;

  /**
   * Takes the views in the same order bind finds them. No checks run here because bind has already
   * rejected nulls before calling it.
   */
  private ActivityVoiceSentenceDetailBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox cbPraise, @NonNull ConstraintLayout deriveLock,
      @NonNull LinearLayout groupAiBottomOperation, @NonNull ImageView ivCopy,
      @NonNull ImageView ivCorrect, @NonNull ImageView ivPlay, @NonNull ImageView ivThumb,
      @NonNull ImageView ivUnLock, @NonNull ControlGroupView kCtrlGroup,
      @NonNull SwipeBufferView kCtrlLayerPartBuffer, @NonNull FrameLayout kCtrlLayerPartMiddle,
      @NonNull ControlLayerView kCtrlLayerPort, @NonNull ImageView kPause, @NonNull ImageView kPlay,
      @NonNull LinearLayout layoutAiTitle, @NonNull RelativeLayout layoutContent,
      @NonNull RelativeLayout lewanCommonTitle, @NonNull PlayerView playerView,
      @NonNull NestedScrollView scroll, @NonNull TextView sentenceCn,
      @NonNull TextView sentenceDesc, @NonNull ExtractWordTextView sentenceEn,
      @NonNull TextView titleContent, @NonNull AppCompatImageView titleGoback,
      @NonNull TextView tvBuyVip, @NonNull ExtractWordTextView tvContent,
      @NonNull TextView tvFollowUp, @NonNull TextView tvRemainCount, @NonNull TextView tvRight,
      @NonNull TextView tvSource, @NonNull TextView tvTitle, @NonNull LinearLayout vip) {
    this.rootView = rootView;
    this.cbPraise = cbPraise;
    this.deriveLock = deriveLock;
    this.groupAiBottomOperation = groupAiBottomOperation;
    this.ivCopy = ivCopy;
    this.ivCorrect = ivCorrect;
    this.ivPlay = ivPlay;
    this.ivThumb = ivThumb;
    this.ivUnLock = ivUnLock;
    this.kCtrlGroup = kCtrlGroup;
    this.kCtrlLayerPartBuffer = kCtrlLayerPartBuffer;
    this.kCtrlLayerPartMiddle = kCtrlLayerPartMiddle;
    this.kCtrlLayerPort = kCtrlLayerPort;
    this.kPause = kPause;
    this.kPlay = kPlay;
    this.layoutAiTitle = layoutAiTitle;
    this.layoutContent = layoutContent;
    this.lewanCommonTitle = lewanCommonTitle;
    this.playerView = playerView;
    this.scroll = scroll;
    this.sentenceCn = sentenceCn;
    this.sentenceDesc = sentenceDesc;
    this.sentenceEn = sentenceEn;
    this.titleContent = titleContent;
    this.titleGoback = titleGoback;
    this.tvBuyVip = tvBuyVip;
    this.tvContent = tvContent;
    this.tvFollowUp = tvFollowUp;
    this.tvRemainCount = tvRemainCount;
    this.tvRight = tvRight;
    this.tvSource = tvSource;
    this.tvTitle = tvTitle;
    this.vip = vip;
  }

  /**
   * Narrows the View return type of ViewBinding to LinearLayout, so callers get LinearLayout
   * methods on the root without a cast. Every call returns the same root object.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * For a caller with no parent container: nothing supplies layout params and nothing is attached,
   * so the caller must place getRoot() itself.
   */
  @NonNull
  public static ActivityVoiceSentenceDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false even when attachToParent is true. When attaching,
   * LayoutInflater returns the parent instead of the inflated view, and bind needs the layout's
   * own root; the parent still supplies the root's layout params.
   */
  @NonNull
  public static ActivityVoiceSentenceDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_voice_sentence_detail, parent, false);
    // Attaching is done by hand here. With attachToParent true the parent must be non-null, or
    // addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind may still throw after addView has run, which leaves the inflated view attached to the
    // parent although no binding is returned.
    return bind(root);
  }

  /**
   * Also works on a view tree inflated elsewhere, as long as its root is a LinearLayout that
   * contains all 32 ids. Lookups run in field order and stop at the first null. For example, if
   * cbPraise and deriveLock are found but groupAiBottomOperation is not, id still holds the
   * groupAiBottomOperation id when the block is left, and that is the name reported.
   */
  @NonNull
  public static ActivityVoiceSentenceDetailBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that it survives the break and still holds the id of
    // the view that was not found.
    int id;
    // The labeled block gives every failed lookup a single exit. Java keeps labels apart from
    // variable names, so the String missingId further down does not clash with this label.
    missingId: {
      // Each step assigns id before its lookup. That order matters because the error path reads id
      // after the break.
      id = R.id.cbPraise;
      // findChildViewById searches below rootView and returns a generic type, so this assignment
      // casts the result to CheckBox. A view of another class with this id throws
      // ClassCastException here instead of reaching the null check.
      CheckBox cbPraise = ViewBindings.findChildViewById(rootView, id);
      if (cbPraise == null) {
        break missingId;
      }

      id = R.id.deriveLock;
      ConstraintLayout deriveLock = ViewBindings.findChildViewById(rootView, id);
      if (deriveLock == null) {
        break missingId;
      }

      id = R.id.groupAiBottomOperation;
      LinearLayout groupAiBottomOperation = ViewBindings.findChildViewById(rootView, id);
      if (groupAiBottomOperation == null) {
        break missingId;
      }

      id = R.id.ivCopy;
      ImageView ivCopy = ViewBindings.findChildViewById(rootView, id);
      if (ivCopy == null) {
        break missingId;
      }

      id = R.id.ivCorrect;
      ImageView ivCorrect = ViewBindings.findChildViewById(rootView, id);
      if (ivCorrect == null) {
        break missingId;
      }

      id = R.id.ivPlay;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.ivThumb;
      ImageView ivThumb = ViewBindings.findChildViewById(rootView, id);
      if (ivThumb == null) {
        break missingId;
      }

      id = R.id.ivUnLock;
      ImageView ivUnLock = ViewBindings.findChildViewById(rootView, id);
      if (ivUnLock == null) {
        break missingId;
      }

      // Underscored ids such as k_ctrl_group map to camel-case fields such as kCtrlGroup, here and
      // for the other underscored ids below.
      id = R.id.k_ctrl_group;
      ControlGroupView kCtrlGroup = ViewBindings.findChildViewById(rootView, id);
      if (kCtrlGroup == null) {
        break missingId;
      }

      id = R.id.k_ctrl_layer_part_buffer;
      SwipeBufferView kCtrlLayerPartBuffer = ViewBindings.findChildViewById(rootView, id);
      if (kCtrlLayerPartBuffer == null) {
        break missingId;
      }

      id = R.id.k_ctrl_layer_part_middle;
      FrameLayout kCtrlLayerPartMiddle = ViewBindings.findChildViewById(rootView, id);
      if (kCtrlLayerPartMiddle == null) {
        break missingId;
      }

      id = R.id.k_ctrl_layer_port;
      ControlLayerView kCtrlLayerPort = ViewBindings.findChildViewById(rootView, id);
      if (kCtrlLayerPort == null) {
        break missingId;
      }

      id = R.id.k_pause;
      ImageView kPause = ViewBindings.findChildViewById(rootView, id);
      if (kPause == null) {
        break missingId;
      }

      id = R.id.k_play;
      ImageView kPlay = ViewBindings.findChildViewById(rootView, id);
      if (kPlay == null) {
        break missingId;
      }

      id = R.id.layoutAiTitle;
      LinearLayout layoutAiTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutAiTitle == null) {
        break missingId;
      }

      id = R.id.layoutContent;
      RelativeLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.lewan_common_title;
      RelativeLayout lewanCommonTitle = ViewBindings.findChildViewById(rootView, id);
      if (lewanCommonTitle == null) {
        break missingId;
      }

      id = R.id.player_view;
      PlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.scroll;
      NestedScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.sentence_cn;
      TextView sentenceCn = ViewBindings.findChildViewById(rootView, id);
      if (sentenceCn == null) {
        break missingId;
      }

      id = R.id.sentence_desc;
      TextView sentenceDesc = ViewBindings.findChildViewById(rootView, id);
      if (sentenceDesc == null) {
        break missingId;
      }

      id = R.id.sentence_en;
      ExtractWordTextView sentenceEn = ViewBindings.findChildViewById(rootView, id);
      if (sentenceEn == null) {
        break missingId;
      }

      id = R.id.title_content;
      TextView titleContent = ViewBindings.findChildViewById(rootView, id);
      if (titleContent == null) {
        break missingId;
      }

      id = R.id.title_goback;
      AppCompatImageView titleGoback = ViewBindings.findChildViewById(rootView, id);
      if (titleGoback == null) {
        break missingId;
      }

      id = R.id.tvBuyVip;
      TextView tvBuyVip = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyVip == null) {
        break missingId;
      }

      id = R.id.tvContent;
      ExtractWordTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvFollowUp;
      TextView tvFollowUp = ViewBindings.findChildViewById(rootView, id);
      if (tvFollowUp == null) {
        break missingId;
      }

      id = R.id.tvRemainCount;
      TextView tvRemainCount = ViewBindings.findChildViewById(rootView, id);
      if (tvRemainCount == null) {
        break missingId;
      }

      id = R.id.tv_right;
      TextView tvRight = ViewBindings.findChildViewById(rootView, id);
      if (tvRight == null) {
        break missingId;
      }

      id = R.id.tvSource;
      TextView tvSource = ViewBindings.findChildViewById(rootView, id);
      if (tvSource == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vip;
      LinearLayout vip = ViewBindings.findChildViewById(rootView, id);
      if (vip == null) {
        break missingId;
      }

      // Reached only when all 32 lookups have succeeded. The cast to LinearLayout comes last, so a
      // root of another type that still holds every id fails here with ClassCastException, not
      // with the missing-view error.
      return new ActivityVoiceSentenceDetailBinding((LinearLayout) rootView, cbPraise, deriveLock,
          groupAiBottomOperation, ivCopy, ivCorrect, ivPlay, ivThumb, ivUnLock, kCtrlGroup,
          kCtrlLayerPartBuffer, kCtrlLayerPartMiddle, kCtrlLayerPort, kPause, kPlay, layoutAiTitle,
          layoutContent, lewanCommonTitle, playerView, scroll, sentenceCn, sentenceDesc, sentenceEn,
          titleContent, titleGoback, tvBuyVip, tvContent, tvFollowUp, tvRemainCount, tvRight,
          tvSource, tvTitle, vip);
    }
    // Turns the numeric id into its full resource name, e.g. com.velviria:id/cbPraise, so the
    // error is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through a break, so the message names the first absent id in lookup order; the
    // ids after it are never checked.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
