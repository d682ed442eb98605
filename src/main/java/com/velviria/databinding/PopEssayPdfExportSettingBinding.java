/*
 * Binds the PDF export settings pop-up layout to typed fields. inflate loads
 * R.layout.pop_essay_pdf_export_setting, optionally attaches it to a parent, then hands the root
 * to bind. bind looks up four check boxes, a radio group and four radio buttons by id, in a fixed
 * order. A binding is constructed only once all nine views are found; otherwise bind throws before
 * construction, so a returned binding never holds a null field.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.R;

public final class PopEssayPdfExportSettingBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; bind casts the incoming view to
   * LinearLayout, so the layout's top element must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbNotes;

  @NonNull
  public final CheckBox cbSentence;

  @NonNull
  public final CheckBox cbShowTranslation;

  @NonNull
  public final CheckBox cbWord;

  @NonNull
  public final RadioGroup rgTextSize;

  @NonNull
  public final RadioButton tvLarge;

  @NonNull
  public final RadioButton tvMiddle;

  @NonNull
  public final RadioButton tvSmall;

  @NonNull
  public final RadioButton tvSupperLarge;

  private PopEssayPdfExportSettingBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox cbNotes, @NonNull CheckBox cbSentence, @NonNull CheckBox cbShowTranslation,
      @NonNull CheckBox cbWord, @NonNull RadioGroup rgTextSize, @NonNull RadioButton tvLarge,
      @NonNull RadioButton tvMiddle, @NonNull RadioButton tvSmall,
      @NonNull RadioButton tvSupperLarge) {
    this.rootView = rootView;
    this.cbNotes = cbNotes;
    this.cbSentence = cbSentence;
    this.cbShowTranslation = cbShowTranslation;
    this.cbWord = cbWord;
    this.rgTextSize = rgTextSize;
    this.tvLarge = tvLarge;
    this.tvMiddle = tvMiddle;
    this.tvSmall = tvSmall;
    this.tvSupperLarge = tvSupperLarge;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopEssayPdfExportSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a parent and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopEssayPdfExportSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToRoot false makes inflate return the layout's own root rather than the
    // parent, which is the view bind needs; the parent, when given, only supplies layout params,
    // and attaching is done afterwards by addView. A true attachToParent with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.pop_essay_pdf_export_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopEssayPdfExportSettingBinding bind(@NonNull View rootView) {
    // id always holds the id of the latest lookup, so after a break it names the first missing
    // view: if cbNotes is found but cbSentence is not, id is R.id.cbSentence and later views are
    // never searched.
    int id;
    missingId: {
      id = R.id.cbNotes;
      CheckBox cbNotes = ViewBindings.findChildViewById(rootView, id);
      if (cbNotes == null) {
        break missingId;
      }

      id = R.id.cbSentence;
      CheckBox cbSentence = ViewBindings.findChildViewById(rootView, id);
      if (cbSentence == null) {
        break missingId;
      }

      id = R.id.cbShowTranslation;
      CheckBox cbShowTranslation = ViewBindings.findChildViewById(rootView, id);
      if (cbShowTranslation == null) {
        break missingId;
      }

      id = R.id.cbWord;
      CheckBox cbWord = ViewBindings.findChildViewById(rootView, id);
      if (cbWord == null) {
        break missingId;
      }

      id = R.id.rgTextSize;
      RadioGroup rgTextSize = ViewBindings.findChildViewById(rootView, id);
      if (rgTextSize == null) {
        break missingId;
      }

      id = R.id.tvLarge;
      RadioButton tvLarge = ViewBindings.findChildViewById(rootView, id);
      if (tvLarge == null) {
        break missingId;
      }

      id = R.id.tvMiddle;
      RadioButton tvMiddle = ViewBindings.findChildViewById(rootView, id);
      if (tvMiddle == null) {
        break missingId;
      }

      id = R.id.tvSmall;
      RadioButton tvSmall = ViewBindings.findChildViewById(rootView, id);
      if (tvSmall == null) {
        break missingId;
      }

      id = R.id.tvSupperLarge;
      RadioButton tvSupperLarge = ViewBindings.findChildViewById(rootView, id);
      if (tvSupperLarge == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new PopEssayPdfExportSettingBinding((LinearLayout) rootView, cbNotes, cbSentence,
          cbShowTranslation, cbWord, rgTextSize, tvLarge, tvMiddle, tvSmall, tvSupperLarge);
    }
    // Reached only through a break; getResourceName turns the numeric id into its full resource
    // name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
