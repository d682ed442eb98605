/*
 * Binds the word settings layout: a ConstraintLayout root holding nine required children, namely
 * four TextViews, two CheckedTextViews and three ToggleButtons. The inflate overloads inflate
 * R.layout.view_word_setting and hand the root to bind. bind looks the views up in field order,
 * stops at the first one missing and reports only that ID. A returned binding therefore has all
 * nine fields set, and they stay fixed for its lifetime.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.R;
import com.evbedor.lib.widget.ToggleButton;

public final class ViewWordSettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView close;

  @NonNull
  public final TextView contentWordAutoAdd;

  @NonNull
  public final TextView contentWordAutoPlay;

  @NonNull
  public final TextView contentWordShowExtra;

  @NonNull
  public final CheckedTextView spellAm;

  @NonNull
  public final CheckedTextView spellEn;

  /**
   * ToggleButton is com.evbedor.lib.widget.ToggleButton, not the platform widget. The layout must
   * use that class under these IDs.
   */
  @NonNull
  public final ToggleButton toggleWordAutoAdd;

  @NonNull
  public final ToggleButton toggleWordAutoPlay;

  @NonNull
  public final ToggleButton toggleWordShowExtra;

  /**
   * The constructor is private, so instances come only from bind, which passes each view only
   * after checking it is non-null.
   */
  private ViewWordSettingBinding(@NonNull ConstraintLayout rootView, @NonNull TextView close,
      @NonNull TextView contentWordAutoAdd, @NonNull TextView contentWordAutoPlay,
      @NonNull TextView contentWordShowExtra, @NonNull CheckedTextView spellAm,
      @NonNull CheckedTextView spellEn, @NonNull ToggleButton toggleWordAutoAdd,
      @NonNull ToggleButton toggleWordAutoPlay, @NonNull ToggleButton toggleWordShowExtra) {
    this.rootView = rootView;
    this.close = close;
    this.contentWordAutoAdd = contentWordAutoAdd;
    this.contentWordAutoPlay = contentWordAutoPlay;
    this.contentWordShowExtra = contentWordShowExtra;
    this.spellAm = spellAm;
    this.spellEn = spellEn;
    this.toggleWordAutoAdd = toggleWordAutoAdd;
    this.toggleWordAutoPlay = toggleWordAutoPlay;
    this.toggleWordShowExtra = toggleWordShowExtra;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewWordSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewWordSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, supplies layout params for the root, which is added manually only
    // when attachToParent is true; in that case parent must be non-null.
    View root = inflater.inflate(R.layout.view_word_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewWordSettingBinding bind(@NonNull View rootView) {
    // id always holds the ID of the lookup in progress, so after a break it names exactly the view
    // that was not found.
    int id;
    missingId: {
      id = R.id.close;
      TextView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.content_word_auto_add;
      TextView contentWordAutoAdd = ViewBindings.findChildViewById(rootView, id);
      if (contentWordAutoAdd == null) {
        break missingId;
      }

      id = R.id.content_word_auto_play;
      TextView contentWordAutoPlay = ViewBindings.findChildViewById(rootView, id);
      if (contentWordAutoPlay == null) {
        break missingId;
      }

      id = R.id.content_word_show_extra;
      TextView contentWordShowExtra = ViewBindings.findChildViewById(rootView, id);
      if (contentWordShowExtra == null) {
        break missingId;
      }

      id = R.id.spell_am;
      CheckedTextView spellAm = ViewBindings.findChildViewById(rootView, id);
      if (spellAm == null) {
        break missingId;
      }

      id = R.id.spell_en;
      CheckedTextView spellEn = ViewBindings.findChildViewById(rootView, id);
      if (spellEn == null) {
        break missingId;
      }

      id = R.id.toggle_word_auto_add;
      // findChildViewById is generic, so the result is cast on assignment. A view of another class
      // under this ID throws ClassCastException instead of yielding null.
      ToggleButton toggleWordAutoAdd = ViewBindings.findChildViewById(rootView, id);
      if (toggleWordAutoAdd == null) {
        break missingId;
      }

      id = R.id.toggle_word_auto_play;
      ToggleButton toggleWordAutoPlay = ViewBindings.findChildViewById(rootView, id);
      if (toggleWordAutoPlay == null) {
        break missingId;
      }

      id = R.id.toggle_word_show_extra;
      ToggleButton toggleWordShowExtra = ViewBindings.findChildViewById(rootView, id);
      if (toggleWordShowExtra == null) {
        break missingId;
      }

      // The cast assumes the inflated root is a ConstraintLayout. It runs only after all nine
      // lookups succeed, so a wrong root type fails here rather than in the lookups.
      return new ViewWordSettingBinding((ConstraintLayout) rootView, close, contentWordAutoAdd,
          contentWordAutoPlay, contentWordShowExtra, spellAm, spellEn, toggleWordAutoAdd,
          toggleWordAutoPlay, toggleWordShowExtra);
    }
    // Example: if close, the three content views and both spell views are found but
    // toggle_word_auto_add is absent, id equals R.id.toggle_word_auto_add and the message names
    // it. toggle_word_auto_play and toggle_word_show_extra are never checked, so a second missing
    // view stays unreported until the first is restored.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
