/*
 * Wraps the fragment_keyboard layout in typed final fields. Its root is a
 * KeyboardListenRelativeLayout holding ten required children, among them checkboxes, an
 * EmojiEditText, a PraiseCheckLayout and two LinearLayouts. The inflate overloads build the view
 * tree and pass it to bind. bind finds each child by id in a fixed order, then passes them all
 * with the root to the private constructor. Any absent id makes bind throw, so callers can use
 * every field without null checks.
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

import com.quaviza.emoji.EmojiEditText;
import com.quaviza.widget.KeyboardListenRelativeLayout;
import com.quaviza.widget.PraiseCheckLayout;
import com.velviria.R;

public final class FragmentKeyboardBinding implements ViewBinding {
  @NonNull
  private final KeyboardListenRelativeLayout rootView;

  @NonNull
  public final CheckedTextView btPublish;

  @NonNull
  public final CheckBox cbPlay;

  @NonNull
  public final CheckBox cbRecord;

  @NonNull
  public final EmojiEditText etContent;

  @NonNull
  public final ImageView ivVoiceDel;

  @NonNull
  public final LinearLayout llVoice;

  @NonNull
  public final PraiseCheckLayout openVoiceLayout;

  @NonNull
  public final CheckBox rbVoice;

  @NonNull
  public final TextView tvEvalScore;

  @NonNull
  public final LinearLayout weiboRealInputLayout;

  private FragmentKeyboardBinding(@NonNull KeyboardListenRelativeLayout rootView,
      @NonNull CheckedTextView btPublish, @NonNull CheckBox cbPlay, @NonNull CheckBox cbRecord,
      @NonNull EmojiEditText etContent, @NonNull ImageView ivVoiceDel,
      @NonNull LinearLayout llVoice, @NonNull PraiseCheckLayout openVoiceLayout,
      @NonNull CheckBox rbVoice, @NonNull TextView tvEvalScore,
      @NonNull LinearLayout weiboRealInputLayout) {
    this.rootView = rootView;
    this.btPublish = btPublish;
    this.cbPlay = cbPlay;
    this.cbRecord = cbRecord;
    this.etContent = etContent;
    this.ivVoiceDel = ivVoiceDel;
    this.llVoice = llVoice;
    this.openVoiceLayout = openVoiceLayout;
    this.rbVoice = rbVoice;
    this.tvEvalScore = tvEvalScore;
    this.weiboRealInputLayout = weiboRealInputLayout;
  }

  @Override
  @NonNull
  public KeyboardListenRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentKeyboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentKeyboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout root, not the parent, comes back. Attaching is done by
    // addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_keyboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentKeyboardBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Each step sets id before searching, so a miss leaves the failing id behind. For example,
      // if the first six views are found but open_voice_layout is missing, the exception names
      // open_voice_layout, and rb_voice, tv_eval_score and weibo_real_input_layout are never
      // looked up.
      id = R.id.bt_publish;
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
      // The generic lookup takes its class from this declaration. A plain EditText or other view
      // with et_content throws ClassCastException here instead of producing the missing-view
      // message.
      EmojiEditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.iv_voice_del;
      ImageView ivVoiceDel = ViewBindings.findChildViewById(rootView, id);
      if (ivVoiceDel == null) {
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

      id = R.id.rb_voice;
      CheckBox rbVoice = ViewBindings.findChildViewById(rootView, id);
      if (rbVoice == null) {
        break missingId;
      }

      id = R.id.tv_eval_score;
      TextView tvEvalScore = ViewBindings.findChildViewById(rootView, id);
      if (tvEvalScore == null) {
        break missingId;
      }

      id = R.id.weibo_real_input_layout;
      LinearLayout weiboRealInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (weiboRealInputLayout == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned views, so every field of the new binding is
      // non-null.
      return new FragmentKeyboardBinding((KeyboardListenRelativeLayout) rootView, btPublish, cbPlay,
          cbRecord, etContent, ivVoiceDel, llVoice, openVoiceLayout, rbVoice, tvEvalScore,
          weiboRealInputLayout);
    }
    // Only breaks arrive here. getResourceName converts the remembered id into a readable name for
    // the NullPointerException text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
