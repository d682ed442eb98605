/*
 * Binds the views of the dialog_speak_chinese layout to typed, non-null fields, so callers reach
 * its edit box, icons, containers and labels without repeated lookups. Callers either use one of
 * the inflate overloads, which always end in bind, or pass an already inflated root straight to
 * bind. bind resolves all twenty-three child IDs before it runs the private constructor, so a
 * built instance never holds a null field. A layout missing any of those children fails with an
 * exception instead of producing a binding. getRoot returns the LinearLayout the binding was built
 * from, and that is the view a caller shows or adds to a container.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.R;
import com.evbedor.lib.widget.ExtractWordTextView;

public final class DialogSpeakChineseBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot; it is the very view handed to bind, cast to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field is set once by the constructor from a view that bind found under the root,
   * so it is non-null and fixed for the life of the binding; inflating again yields a new binding
   * rather than updating these.
   */
  @NonNull
  public final EditText etContent;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final ImageView ivSend;

  @NonNull
  public final ImageView ivTranslateLoading;

  @NonNull
  public final ImageView ivVoice;

  @NonNull
  public final ImageView ivVoiceWave;

  @NonNull
  public final RelativeLayout layoutText;

  @NonNull
  public final LinearLayout linBtn;

  @NonNull
  public final LinearLayout linRecord;

  @NonNull
  public final LinearLayout linThinking;

  @NonNull
  public final TextView reRecording;

  @NonNull
  public final RelativeLayout record;

  @NonNull
  public final TextView tvConfirm;

  /**
   * Typed with a widget class from a separate library, so the layout's tvEn element must be that
   * class or a subclass; a plain TextView there would throw ClassCastException at the assignment
   * in bind.
   */
  @NonNull
  public final ExtractWordTextView tvEn;

  @NonNull
  public final TextView tvInstantTranslation;

  @NonNull
  public final TextView tvIntroduce;

  @NonNull
  public final TextView tvLimit;

  @NonNull
  public final TextView tvRead;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so bind is the only way to build an instance, and bind calls it only after every
   * lookup has succeeded; arguments match the fields one to one in declaration order.
   */
  private DialogSpeakChineseBinding(@NonNull LinearLayout rootView, @NonNull EditText etContent,
      @NonNull ImageView ivCancel, @NonNull ImageView ivClose, @NonNull ImageView ivEdit,
      @NonNull ImageView ivSend, @NonNull ImageView ivTranslateLoading, @NonNull ImageView ivVoice,
      @NonNull ImageView ivVoiceWave, @NonNull RelativeLayout layoutText,
      @NonNull LinearLayout linBtn, @NonNull LinearLayout linRecord,
      @NonNull LinearLayout linThinking, @NonNull TextView reRecording,
      @NonNull RelativeLayout record, @NonNull TextView tvConfirm, @NonNull ExtractWordTextView tvEn,
      @NonNull TextView tvInstantTranslation, @NonNull TextView tvIntroduce,
      @NonNull TextView tvLimit, @NonNull TextView tvRead, @NonNull TextView tvTime,
      @NonNull TextView tvTip, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.etContent = etContent;
    this.ivCancel = ivCancel;
    this.ivClose = ivClose;
    this.ivEdit = ivEdit;
    this.ivSend = ivSend;
    this.ivTranslateLoading = ivTranslateLoading;
    this.ivVoice = ivVoice;
    this.ivVoiceWave = ivVoiceWave;
    this.layoutText = layoutText;
    this.linBtn = linBtn;
    this.linRecord = linRecord;
    this.linThinking = linThinking;
    this.reRecording = reRecording;
    this.record = record;
    this.tvConfirm = tvConfirm;
    this.tvEn = tvEn;
    this.tvInstantTranslation = tvInstantTranslation;
    this.tvIntroduce = tvIntroduce;
    this.tvLimit = tvLimit;
    this.tvRead = tvRead;
    this.tvTime = tvTime;
    this.tvTip = tvTip;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSpeakChineseBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached
    // anywhere; the caller decides where the view goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSpeakChineseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build layout params for the root; attachment is
    // false here and done by hand below, so root is the layout's own LinearLayout rather than the
    // parent that inflate would return when attaching.
    View root = inflater.inflate(R.layout.dialog_speak_chinese, parent, false);
    // attachToParent true requires a non-null parent; with null, addView is called on null and
    // throws NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs the same checks as a direct bind call, so when a child is missing the root may already
    // sit in parent by the time the exception is thrown.
    return bind(root);
  }

  @NonNull
  public static DialogSpeakChineseBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its ID.
    int id;
    // id is overwritten before each lookup, so when a break leaves the block it still holds the ID
    // that came back null. Order only decides which ID gets reported: with both etContent and
    // tvTitle absent, the message names etContent and the later lookups never run.
    missingId: {
      id = R.id.etContent;
      // findChildViewById searches the root's children and their descendants, not the root itself,
      // and returns null when nothing matches.
      EditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.ivCancel;
      ImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivEdit;
      ImageView ivEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivEdit == null) {
        break missingId;
      }

      id = R.id.ivSend;
      ImageView ivSend = ViewBindings.findChildViewById(rootView, id);
      if (ivSend == null) {
        break missingId;
      }

      id = R.id.ivTranslateLoading;
      ImageView ivTranslateLoading = ViewBindings.findChildViewById(rootView, id);
      if (ivTranslateLoading == null) {
        break missingId;
      }

      id = R.id.ivVoice;
      ImageView ivVoice = ViewBindings.findChildViewById(rootView, id);
      if (ivVoice == null) {
        break missingId;
      }

      id = R.id.ivVoiceWave;
      ImageView ivVoiceWave = ViewBindings.findChildViewById(rootView, id);
      if (ivVoiceWave == null) {
        break missingId;
      }

      id = R.id.layoutText;
      RelativeLayout layoutText = ViewBindings.findChildViewById(rootView, id);
      if (layoutText == null) {
        break missingId;
      }

      id = R.id.linBtn;
      LinearLayout linBtn = ViewBindings.findChildViewById(rootView, id);
      if (linBtn == null) {
        break missingId;
      }

      id = R.id.linRecord;
      LinearLayout linRecord = ViewBindings.findChildViewById(rootView, id);
      if (linRecord == null) {
        break missingId;
      }

      id = R.id.linThinking;
      LinearLayout linThinking = ViewBindings.findChildViewById(rootView, id);
      if (linThinking == null) {
        break missingId;
      }

      id = R.id.reRecording;
      TextView reRecording = ViewBindings.findChildViewById(rootView, id);
      if (reRecording == null) {
        break missingId;
      }

      id = R.id.record;
      RelativeLayout record = ViewBindings.findChildViewById(rootView, id);
      if (record == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tvEn;
      ExtractWordTextView tvEn = ViewBindings.findChildViewById(rootView, id);
      if (tvEn == null) {
        break missingId;
      }

      id = R.id.tvInstantTranslation;
      TextView tvInstantTranslation = ViewBindings.findChildViewById(rootView, id);
      if (tvInstantTranslation == null) {
        break missingId;
      }

      id = R.id.tvIntroduce;
      TextView tvIntroduce = ViewBindings.findChildViewById(rootView, id);
      if (tvIntroduce == null) {
        break missingId;
      }

      id = R.id.tvLimit;
      TextView tvLimit = ViewBindings.findChildViewById(rootView, id);
      if (tvLimit == null) {
        break missingId;
      }

      id = R.id.tvRead;
      TextView tvRead = ViewBindings.findChildViewById(rootView, id);
      if (tvRead == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvTip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all twenty-three lookups succeed. The cast requires the root to be a
      // LinearLayout; any other root type throws ClassCastException here rather than the
      // missing-view error.
      return new DialogSpeakChineseBinding((LinearLayout) rootView, etContent, ivCancel, ivClose,
          ivEdit, ivSend, ivTranslateLoading, ivVoice, ivVoiceWave, layoutText, linBtn, linRecord,
          linThinking, reRecording, record, tvConfirm, tvEn, tvInstantTranslation, tvIntroduce,
          tvLimit, tvRead, tvTime, tvTip, tvTitle);
    }
    // getResourceName returns the full name in package:type/entry form, so the message ends in
    // something like id/tvTitle instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // No binding is built on this path, so no partly filled instance ever escapes to the caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
