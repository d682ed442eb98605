/*
 * Wraps the book_setting_view layout, whose root is a LinearLayout, with typed references to its
 * cancel and confirm text views, three counter widgets and two toggles. inflate builds the view
 * tree and hands its root to bind. bind resolves each child by id in field order and either
 * returns a fully populated binding or throws, naming the first missing id. The binding keeps only
 * final references, so all widget state stays in the view tree.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaviza.widget.PlusMinusNum;
import com.quaviza.widget.PlusMinusNumFloat;
import com.velviria.R;
import com.evbedor.lib.widget.ToggleButton;

public final class BookSettingViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView confirm;

  @NonNull
  public final PlusMinusNum pmnSentencesInterval;

  /**
   * Unlike the interval and times counters, this field uses the float variant PlusMinusNumFloat.
   * The view under pmn_sentences_speed must be of that class.
   */
  @NonNull
  public final PlusMinusNumFloat pmnSentencesSpeed;

  @NonNull
  public final PlusMinusNum pmnSentencesTimes;

  /**
   * ToggleButton here is the class from com.evbedor.lib.widget, not the Android widget of the same
   * name. A platform ToggleButton under this id would fail the cast in bind.
   */
  @NonNull
  public final ToggleButton toggleAnchorArea;

  @NonNull
  public final ToggleButton toggleBookTranslate;

  private BookSettingViewBinding(@NonNull LinearLayout rootView, @NonNull TextView cancel,
      @NonNull TextView confirm, @NonNull PlusMinusNum pmnSentencesInterval,
      @NonNull PlusMinusNumFloat pmnSentencesSpeed, @NonNull PlusMinusNum pmnSentencesTimes,
      @NonNull ToggleButton toggleAnchorArea, @NonNull ToggleButton toggleBookTranslate) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.confirm = confirm;
    this.pmnSentencesInterval = pmnSentencesInterval;
    this.pmnSentencesSpeed = pmnSentencesSpeed;
    this.pmnSentencesTimes = pmnSentencesTimes;
    this.toggleAnchorArea = toggleAnchorArea;
    this.toggleBookTranslate = toggleBookTranslate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BookSettingViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BookSettingViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attach false so the call returns the layout root itself.
    // Attaching happens afterwards, and that step needs a non-null parent.
    View root = inflater.inflate(R.layout.book_setting_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BookSettingViewBinding bind(@NonNull View rootView) {
    // On the first missing child view, fall through and report its resource name.
    int id;
    missingId: {
      // Lookups start with cancel. A missing cancel is therefore reported ahead of any other
      // missing view.
      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.confirm;
      TextView confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.pmn_sentences_interval;
      // findChildViewById casts to the local's type without checking. A view of another class
      // under this id throws ClassCastException here, rather than taking the missing-id path.
      PlusMinusNum pmnSentencesInterval = ViewBindings.findChildViewById(rootView, id);
      if (pmnSentencesInterval == null) {
        break missingId;
      }

      id = R.id.pmn_sentences_speed;
      PlusMinusNumFloat pmnSentencesSpeed = ViewBindings.findChildViewById(rootView, id);
      if (pmnSentencesSpeed == null) {
        break missingId;
      }

      id = R.id.pmn_sentences_times;
      PlusMinusNum pmnSentencesTimes = ViewBindings.findChildViewById(rootView, id);
      if (pmnSentencesTimes == null) {
        break missingId;
      }

      id = R.id.toggle_anchor_area;
      ToggleButton toggleAnchorArea = ViewBindings.findChildViewById(rootView, id);
      if (toggleAnchorArea == null) {
        break missingId;
      }

      id = R.id.toggle_book_translate;
      ToggleButton toggleBookTranslate = ViewBindings.findChildViewById(rootView, id);
      if (toggleBookTranslate == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout only at this point, after every child has been found.
      return new BookSettingViewBinding((LinearLayout) rootView, cancel, confirm,
          pmnSentencesInterval, pmnSentencesSpeed, pmnSentencesTimes, toggleAnchorArea,
          toggleBookTranslate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
