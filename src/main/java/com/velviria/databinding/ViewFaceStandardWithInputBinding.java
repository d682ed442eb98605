/*
 * Wraps the view tree of the view_face_standard_with_input layout, whose root is a LinearLayout,
 * and exposes its controls as final fields so callers need no further id lookups. Control runs one
 * way: either inflate overload builds the tree from the layout resource and passes its root to
 * bind. bind can also be called alone on a tree that is already inflated. It resolves every
 * required child by id and hands them all to the private constructor, or throws if one is absent.
 * After that the object only holds these references, and getRoot returns the top view.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaviza.emoji.CirclePageIndicator;
import com.quaviza.emoji.EmojiEditText;
import com.quaviza.widget.JazzyViewPager;
import com.quaviza.widget.PraiseCheckLayout;
import com.velviria.R;

public final class ViewFaceStandardWithInputBinding implements ViewBinding {
  /**
   * The top of the tree and the same object as faceLayout, because bind passes the one root view
   * into both parameters.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckedTextView btPublish;

  @NonNull
  public final CheckBox cbPlay;

  @NonNull
  public final CheckBox cbRecord;

  @NonNull
  public final EmojiEditText etContent;

  /**
   * Not looked up by id: it is the root cast to LinearLayout, so changes made through it, such as
   * to children or layout params, affect the whole bound tree.
   */
  @NonNull
  public final LinearLayout faceLayout;

  @NonNull
  public final JazzyViewPager facePager;

  @NonNull
  public final CirclePageIndicator indicator;

  @NonNull
  public final ImageView ivVoiceDel;

  @NonNull
  public final LinearLayout llChoosePic;

  @NonNull
  public final LinearLayout llFace;

  @NonNull
  public final LinearLayout llVoice;

  @NonNull
  public final PraiseCheckLayout openVoiceLayout;

  @NonNull
  public final CheckBox rbFace;

  @NonNull
  public final CheckBox rbPic;

  @NonNull
  public final CheckBox rbVoice;

  @NonNull
  public final LinearLayout rgAction;

  @NonNull
  public final TextView tvAlbum;

  @NonNull
  public final TextView tvCamera;

  @NonNull
  public final TextView tvEvalScore;

  /**
   * Private, so instances come only from bind, which has already checked that every argument was
   * found; the constructor itself does no checks.
   */
  private ViewFaceStandardWithInputBinding(@NonNull LinearLayout rootView,
      @NonNull CheckedTextView btPublish, @NonNull CheckBox cbPlay, @NonNull CheckBox cbRecord,
      @NonNull EmojiEditText etContent, @NonNull LinearLayout faceLayout,
      @NonNull JazzyViewPager facePager, @NonNull CirclePageIndicator indicator,
      @NonNull ImageView ivVoiceDel, @NonNull LinearLayout llChoosePic, @NonNull LinearLayout llFace,
      @NonNull LinearLayout llVoice, @NonNull PraiseCheckLayout openVoiceLayout,
      @NonNull CheckBox rbFace, @NonNull CheckBox rbPic, @NonNull CheckBox rbVoice,
      @NonNull LinearLayout rgAction, @NonNull TextView tvAlbum, @NonNull TextView tvCamera,
      @NonNull TextView tvEvalScore) {
    this.rootView = rootView;
    this.btPublish = btPublish;
    this.cbPlay = cbPlay;
    this.cbRecord = cbRecord;
    this.etContent = etContent;
    this.faceLayout = faceLayout;
    this.facePager = facePager;
    this.indicator = indicator;
    this.ivVoiceDel = ivVoiceDel;
    this.llChoosePic = llChoosePic;
    this.llFace = llFace;
    this.llVoice = llVoice;
    this.openVoiceLayout = openVoiceLayout;
    this.rbFace = rbFace;
    this.rbPic = rbPic;
    this.rbVoice = rbVoice;
    this.rgAction = rgAction;
    this.tvAlbum = tvAlbum;
    this.tvCamera = tvCamera;
    this.tvEvalScore = tvEvalScore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFaceStandardWithInputBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and false, so the root gets no layout params from a container, and the
    // caller must add it to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFaceStandardWithInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root rather than the parent, which is
    // what bind needs. A non-null parent still lets the inflater build layout params from the
    // root's layout attributes.
    View root = inflater.inflate(R.layout.view_face_standard_with_input, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFaceStandardWithInputBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id before searching, so when a lookup returns null and the block is
    // left, id still holds the missing view's id. The lookups run in this fixed order, so if two
    // views are absent the earlier one is reported. Example: if et_content is absent, the first
    // three views are found, id becomes R.id.et_content, the null check breaks out, and the
    // exception names et_content.
    missingId: {
      id = R.id.bt_publish;
      // findChildViewById searches the descendants of rootView. The result is cast to the declared
      // type, so an id that belongs to another widget class throws ClassCastException instead of
      // yielding null.
      CheckedTextView btPublish = ViewBindings.findChildViewById(rootView, id);
      if (btPublish == null) {
        break missingId;
      }

      id = R.id.cb_play;
      CheckBox cbPlay = ViewBindings.findChildViewById(rootView, id);
      if (cbPlay == null) {
        break missingId;
      }

      id = R.id.cb_record;
      CheckBox cbRecord = ViewBindings.findChildViewById(rootView, id);
      if (cbRecord == null) {
        break missingId;
      }

      id = R.id.et_content;
      EmojiEditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the root is not a LinearLayout, and it does so
      // before any later id is checked.
      LinearLayout faceLayout = (LinearLayout) rootView;

      id = R.id.face_pager;
      JazzyViewPager facePager = ViewBindings.findChildViewById(rootView, id);
      if (facePager == null) {
        break missingId;
      }

      id = R.id.indicator;
      CirclePageIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.iv_voice_del;
      ImageView ivVoiceDel = ViewBindings.findChildViewById(rootView, id);
      if (ivVoiceDel == null) {
        break missingId;
      }

      id = R.id.ll_choose_pic;
      LinearLayout llChoosePic = ViewBindings.findChildViewById(rootView, id);
      if (llChoosePic == null) {
        break missingId;
      }

      id = R.id.ll_face;
      LinearLayout llFace = ViewBindings.findChildViewById(rootView, id);
      if (llFace == null) {
        break missingId;
      }

      id = R.id.ll_voice;
      LinearLayout llVoice = ViewBindings.findChildViewById(rootView, id);
      if (llVoice == null) {
        break missingId;
      }

      id = R.id.open_voice_layout;
      PraiseCheckLayout openVoiceLayout = ViewBindings.findChildViewById(rootView, id);
      if (openVoiceLayout == null) {
        break missingId;
      }

      id = R.id.rb_face;
      CheckBox rbFace = ViewBindings.findChildViewById(rootView, id);
      if (rbFace == null) {
        break missingId;
      }

      id = R.id.rb_pic;
      CheckBox rbPic = ViewBindings.findChildViewById(rootView, id);
      if (rbPic == null) {
        break missingId;
      }

      id = R.id.rb_voice;
      CheckBox rbVoice = ViewBindings.findChildViewById(rootView, id);
      if (rbVoice == null) {
        break missingId;
      }

      id = R.id.rg_action;
      LinearLayout rgAction = ViewBindings.findChildViewById(rootView, id);
      if (rgAction == null) {
        break missingId;
      }

      id = R.id.tv_album;
      TextView tvAlbum = ViewBindings.findChildViewById(rootView, id);
      if (tvAlbum == null) {
        break missingId;
      }

      id = R.id.tv_camera;
      TextView tvCamera = ViewBindings.findChildViewById(rootView, id);
      if (tvCamera == null) {
        break missingId;
      }

      id = R.id.tv_eval_score;
      TextView tvEvalScore = ViewBindings.findChildViewById(rootView, id);
      if (tvEvalScore == null) {
        break missingId;
      }

      // Reached only after all eighteen lookups succeed; the root goes in twice, as rootView and
      // as faceLayout.
      return new ViewFaceStandardWithInputBinding((LinearLayout) rootView, btPublish, cbPlay,
          cbRecord, etContent, faceLayout, facePager, indicator, ivVoiceDel, llChoosePic, llFace,
          llVoice, openVoiceLayout, rbFace, rbPic, rbVoice, rgAction, tvAlbum, tvCamera,
          tvEvalScore);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message;
    // the exception reaches whoever called bind or inflate.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
