/*
 * Holds typed references to the views of the activity_publish_topic layout. Either inflate
 * overload builds the view tree and hands its root to bind. bind looks up 22 required children by
 * id in a fixed order and stops at the first one that is absent. Only when all are found does it
 * call the private constructor, which stores each reference once in a final field. The root must
 * be a SoftKeyboardSizeWatchLayout; getRoot returns it, and the same object is also published as
 * skWatchLayout.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.Chronometer;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaviza.emoji.EmojiEditText;
import com.quaviza.emoji.EmojiTextView;
import com.quaviza.widget.RoundProgressBar;
import com.quaviza.widget.SoftKeyboardSizeWatchLayout;
import com.velviria.R;

public final class ActivityPublishTopicBinding implements ViewBinding {

  /**
   * The inflated layout's top view, and the same object that bind passes as skWatchLayout, so both
   * names refer to one view.
   */
  @NonNull
  private final SoftKeyboardSizeWatchLayout rootView;

  @NonNull
  public final TextView actionCompleteRecode;

  @NonNull
  public final TextView actionReRecode;

  @NonNull
  public final TextView actionTitle;

  @NonNull
  public final Button btPublish;

  @NonNull
  public final CheckBox cbPlay;

  @NonNull
  public final EmojiEditText etContent;

  @NonNull
  public final EmojiEditText etTitle;

  @NonNull
  public final FrameLayout flActionLayout;

  @NonNull
  public final EditText inputEval;

  @NonNull
  public final RelativeLayout lewanCommonTitle;

  @NonNull
  public final RecyclerView picRecyclerView;

  @NonNull
  public final RadioButton rbEval;

  @NonNull
  public final RadioButton rbPic;

  @NonNull
  public final RadioButton rbVoice;

  @NonNull
  public final LinearLayout recordView;

  @NonNull
  public final RadioGroup rgAction;

  @NonNull
  public final RelativeLayout rlVoiceLaoyut;

  /**
   * Not looked up by id: bind fills it by casting the root itself, so it is always the object
   * getRoot returns.
   */
  @NonNull
  public final SoftKeyboardSizeWatchLayout skWatchLayout;

  @NonNull
  public final EmojiTextView titleContent;

  @NonNull
  public final AppCompatImageView titleGoback;

  @NonNull
  public final Chronometer titleTimer;

  @NonNull
  public final View vDiv;

  @NonNull
  public final RoundProgressBar voiceRecord;

  /**
   * Private, so instances come only from bind after every lookup has succeeded; no argument
   * reaching here is null.
   */
  private ActivityPublishTopicBinding(@NonNull SoftKeyboardSizeWatchLayout rootView,
      @NonNull TextView actionCompleteRecode, @NonNull TextView actionReRecode,
      @NonNull TextView actionTitle, @NonNull Button btPublish, @NonNull CheckBox cbPlay,
      @NonNull EmojiEditText etContent, @NonNull EmojiEditText etTitle,
      @NonNull FrameLayout flActionLayout, @NonNull EditText inputEval,
      @NonNull RelativeLayout lewanCommonTitle, @NonNull RecyclerView picRecyclerView,
      @NonNull RadioButton rbEval, @NonNull RadioButton rbPic, @NonNull RadioButton rbVoice,
      @NonNull LinearLayout recordView, @NonNull RadioGroup rgAction,
      @NonNull RelativeLayout rlVoiceLaoyut, @NonNull SoftKeyboardSizeWatchLayout skWatchLayout,
      @NonNull EmojiTextView titleContent, @NonNull AppCompatImageView titleGoback,
      @NonNull Chronometer titleTimer, @NonNull View vDiv, @NonNull RoundProgressBar voiceRecord) {
    this.rootView = rootView;
    this.actionCompleteRecode = actionCompleteRecode;
    this.actionReRecode = actionReRecode;
    this.actionTitle = actionTitle;
    this.btPublish = btPublish;
    this.cbPlay = cbPlay;
    this.etContent = etContent;
    this.etTitle = etTitle;
    this.flActionLayout = flActionLayout;
    this.inputEval = inputEval;
    this.lewanCommonTitle = lewanCommonTitle;
    this.picRecyclerView = picRecyclerView;
    this.rbEval = rbEval;
    this.rbPic = rbPic;
    this.rbVoice = rbVoice;
    this.recordView = recordView;
    this.rgAction = rgAction;
    this.rlVoiceLaoyut = rlVoiceLaoyut;
    this.skWatchLayout = skWatchLayout;
    this.titleContent = titleContent;
    this.titleGoback = titleGoback;
    this.titleTimer = titleTimer;
    this.vDiv = vDiv;
    this.voiceRecord = voiceRecord;
  }

  /**
   * Returns the root given to bind, typed as SoftKeyboardSizeWatchLayout rather than plain View.
   */
  @Override
  @NonNull
  public SoftKeyboardSizeWatchLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root is inflated detached and gets no layout params derived from a
   * container.
   */
  @NonNull
  public static ActivityPublishTopicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null, because the root is added to it
   * directly.
   */
  @NonNull
  public static ActivityPublishTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater build layout params for that parent while
    // still returning the layout's own root. With attach true the inflater would return parent
    // instead, and bind would then search the wrong view.
    View root = inflater.inflate(R.layout.activity_publish_topic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after any attach, so a missing view still throws even though the root has already been
    // added to parent.
    return bind(root);
  }

  /**
   * A root of another class passes the first 16 lookups and then fails the cast midway with
   * ClassCastException. A missing child ends in the NullPointerException below.
   */
  @NonNull
  public static ActivityPublishTopicBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Checks run in this fixed order, so when several views are missing only the first is named;
      // e.g. with both et_title and rb_pic absent, the message names et_title.
      id = R.id.action_completeRecode;
      // findChildViewById returns null when no child carries the id, which routes control to the
      // break. A view found under the id but of another class fails the implicit cast with
      // ClassCastException instead.
      TextView actionCompleteRecode = ViewBindings.findChildViewById(rootView, id);
      if (actionCompleteRecode == null) {
        break missingId;
      }

      id = R.id.action_reRecode;
      TextView actionReRecode = ViewBindings.findChildViewById(rootView, id);
      if (actionReRecode == null) {
        break missingId;
      }

      id = R.id.action_title;
      TextView actionTitle = ViewBindings.findChildViewById(rootView, id);
      if (actionTitle == null) {
        break missingId;
      }

      id = R.id.bt_publish;
      Button btPublish = ViewBindings.findChildViewById(rootView, id);
      if (btPublish == null) {
        break missingId;
      }

      id = R.id.cb_play;
      CheckBox cbPlay = ViewBindings.findChildViewById(rootView, id);
      if (cbPlay == null) {
        break missingId;
      }

      id = R.id.et_content;
      EmojiEditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.et_title;
      EmojiEditText etTitle = ViewBindings.findChildViewById(rootView, id);
      if (etTitle == null) {
        break missingId;
      }

      id = R.id.fl_action_layout;
      FrameLayout flActionLayout = ViewBindings.findChildViewById(rootView, id);
      if (flActionLayout == null) {
        break missingId;
      }

      id = R.id.input_eval;
      EditText inputEval = ViewBindings.findChildViewById(rootView, id);
      if (inputEval == null) {
        break missingId;
      }

      id = R.id.lewan_common_title;
      RelativeLayout lewanCommonTitle = ViewBindings.findChildViewById(rootView, id);
      if (lewanCommonTitle == null) {
        break missingId;
      }

      id = R.id.pic_recyclerView;
      RecyclerView picRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (picRecyclerView == null) {
        break missingId;
      }

      id = R.id.rb_eval;
      RadioButton rbEval = ViewBindings.findChildViewById(rootView, id);
      if (rbEval == null) {
        break missingId;
      }

      id = R.id.rb_pic;
      RadioButton rbPic = ViewBindings.findChildViewById(rootView, id);
      if (rbPic == null) {
        break missingId;
      }

      id = R.id.rb_voice;
      RadioButton rbVoice = ViewBindings.findChildViewById(rootView, id);
      if (rbVoice == null) {
        break missingId;
      }

      id = R.id.record_view;
      LinearLayout recordView = ViewBindings.findChildViewById(rootView, id);
      if (recordView == null) {
        break missingId;
      }

      id = R.id.rg_action;
      RadioGroup rgAction = ViewBindings.findChildViewById(rootView, id);
      if (rgAction == null) {
        break missingId;
      }

      id = R.id.rl_voice_laoyut;
      RelativeLayout rlVoiceLaoyut = ViewBindings.findChildViewById(rootView, id);
      if (rlVoiceLaoyut == null) {
        break missingId;
      }

      // The root is taken by cast, not by lookup, because findChildViewById searches only the
      // root's children and never returns the root itself.
      SoftKeyboardSizeWatchLayout skWatchLayout = (SoftKeyboardSizeWatchLayout) rootView;

      id = R.id.title_content;
      EmojiTextView titleContent = ViewBindings.findChildViewById(rootView, id);
      if (titleContent == null) {
        break missingId;
      }

      id = R.id.title_goback;
      AppCompatImageView titleGoback = ViewBindings.findChildViewById(rootView, id);
      if (titleGoback == null) {
        break missingId;
      }

      id = R.id.title_timer;
      Chronometer titleTimer = ViewBindings.findChildViewById(rootView, id);
      if (titleTimer == null) {
        break missingId;
      }

      id = R.id.v_div;
      View vDiv = ViewBindings.findChildViewById(rootView, id);
      if (vDiv == null) {
        break missingId;
      }

      id = R.id.voice_record;
      RoundProgressBar voiceRecord = ViewBindings.findChildViewById(rootView, id);
      if (voiceRecord == null) {
        break missingId;
      }

      // Reached only when every lookup above succeeded; the root is cast again for the rootView
      // parameter and is the same object as skWatchLayout.
      return new ActivityPublishTopicBinding((SoftKeyboardSizeWatchLayout) rootView,
          actionCompleteRecode, actionReRecode, actionTitle, btPublish, cbPlay, etContent, etTitle,
          flActionLayout, inputEval, lewanCommonTitle, picRecyclerView, rbEval, rbPic, rbVoice,
          recordView, rgAction, rlVoiceLaoyut, skWatchLayout, titleContent, titleGoback,
          titleTimer, vDiv, voiceRecord);
    }
    // Reached only through a break, so id holds the first missing view's id. getResourceName turns
    // it into a package:id/name string, e.g. one ending in id/cb_play when cb_play was the first
    // view absent.
    String missingId = rootView.getResources().getResourceName(id);
    // The absence is reported at bind time with that name, so no binding with a null field is ever
    // returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
