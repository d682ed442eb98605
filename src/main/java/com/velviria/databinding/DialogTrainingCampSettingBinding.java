/*
 * Binds the views of the dialog_training_camp_setting layout to typed final fields, so callers
 * reach them without repeated lookups. Either inflate overload inflates the layout and hands the
 * new root to bind. bind looks up all thirteen child views by id in a fixed order, and it either
 * builds the binding from all of them or throws on the first one that is absent. The root must be
 * a LinearLayout, which getRoot returns unchanged. The other fields hold a close text view, a
 * ToggleButton and eleven check boxes.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.R;
import com.evbedor.lib.widget.ToggleButton;

public final class DialogTrainingCampSettingBinding implements ViewBinding {
  /**
   * Layout root, kept private and reachable only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView close;

  @NonNull
  public final ToggleButton showTranslation;

  @NonNull
  public final CheckBox spellAm;

  @NonNull
  public final CheckBox spellEn;

  @NonNull
  public final CheckBox tv05;

  @NonNull
  public final CheckBox tv08;

  @NonNull
  public final CheckBox tv10;

  @NonNull
  public final CheckBox tvAllMask;

  @NonNull
  public final CheckBox tvAllShow;

  @NonNull
  public final CheckBox tvKeyWords;

  @NonNull
  public final CheckBox tvL;

  @NonNull
  public final CheckBox tvM;

  @NonNull
  public final CheckBox tvS;

  /**
   * Private, so instances come only from bind, which has already found every argument by the time
   * it calls this.
   */
  private DialogTrainingCampSettingBinding(@NonNull LinearLayout rootView, @NonNull TextView close,
      @NonNull ToggleButton showTranslation, @NonNull CheckBox spellAm, @NonNull CheckBox spellEn,
      @NonNull CheckBox tv05, @NonNull CheckBox tv08, @NonNull CheckBox tv10,
      @NonNull CheckBox tvAllMask, @NonNull CheckBox tvAllShow, @NonNull CheckBox tvKeyWords,
      @NonNull CheckBox tvL, @NonNull CheckBox tvM, @NonNull CheckBox tvS) {
    this.rootView = rootView;
    this.close = close;
    this.showTranslation = showTranslation;
    this.spellAm = spellAm;
    this.spellEn = spellEn;
    this.tv05 = tv05;
    this.tv08 = tv08;
    this.tv10 = tv10;
    this.tvAllMask = tvAllMask;
    this.tvAllShow = tvAllShow;
    this.tvKeyWords = tvKeyWords;
    this.tvL = tvL;
    this.tvM = tvM;
    this.tvS = tvS;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTrainingCampSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so layout attributes on the root are not turned into LayoutParams, and the
    // view is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTrainingCampSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is false even when attaching, because the parent here only supplies
    // LayoutParams. Inflating with true would return the parent rather than the layout root, and
    // bind needs the layout root.
    View root = inflater.inflate(R.layout.dialog_training_camp_setting, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTrainingCampSettingBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id set.
    int id;
    // The labeled block lets any failed lookup jump straight to the error code after it, with id
    // naming the missing view. A complete run returns from inside the block and never reaches that
    // code.
    missingId: {
      id = R.id.close;
      // findChildViewById returns null when no view below rootView carries this id. That null is
      // the only signal of a missing view.
      TextView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      // Lookups run in this order, so the exception names the first missing view in the sequence.
      // For example, with both spell_am and tvS absent, it reports spell_am.
      id = R.id.show_translation;
      ToggleButton showTranslation = ViewBindings.findChildViewById(rootView, id);
      if (showTranslation == null) {
        break missingId;
      }

      id = R.id.spell_am;
      CheckBox spellAm = ViewBindings.findChildViewById(rootView, id);
      if (spellAm == null) {
        break missingId;
      }

      id = R.id.spell_en;
      CheckBox spellEn = ViewBindings.findChildViewById(rootView, id);
      if (spellEn == null) {
        break missingId;
      }

      id = R.id.tv05;
      CheckBox tv05 = ViewBindings.findChildViewById(rootView, id);
      if (tv05 == null) {
        break missingId;
      }

      id = R.id.tv08;
      CheckBox tv08 = ViewBindings.findChildViewById(rootView, id);
      if (tv08 == null) {
        break missingId;
      }

      id = R.id.tv10;
      CheckBox tv10 = ViewBindings.findChildViewById(rootView, id);
      if (tv10 == null) {
        break missingId;
      }

      id = R.id.tvAllMask;
      CheckBox tvAllMask = ViewBindings.findChildViewById(rootView, id);
      if (tvAllMask == null) {
        break missingId;
      }

      id = R.id.tvAllShow;
      CheckBox tvAllShow = ViewBindings.findChildViewById(rootView, id);
      if (tvAllShow == null) {
        break missingId;
      }

      id = R.id.tvKeyWords;
      CheckBox tvKeyWords = ViewBindings.findChildViewById(rootView, id);
      if (tvKeyWords == null) {
        break missingId;
      }

      id = R.id.tvL;
      CheckBox tvL = ViewBindings.findChildViewById(rootView, id);
      if (tvL == null) {
        break missingId;
      }

      id = R.id.tvM;
      CheckBox tvM = ViewBindings.findChildViewById(rootView, id);
      if (tvM == null) {
        break missingId;
      }

      id = R.id.tvS;
      CheckBox tvS = ViewBindings.findChildViewById(rootView, id);
      if (tvS == null) {
        break missingId;
      }

      // The cast requires the bound root to be a LinearLayout. A root of another type fails here
      // with ClassCastException, even after every lookup has succeeded.
      return new DialogTrainingCampSettingBinding((LinearLayout) rootView, close, showTranslation,
          spellAm, spellEn, tv05, tv08, tv10, tvAllMask, tvAllShow, tvKeyWords, tvL, tvM, tvS);
    }
    // Turns the numeric id back into its full resource name, so the message identifies the view by
    // name instead of by an opaque integer.
    String missingId = rootView.getResources().getResourceName(id);
    // bind never returns null. A missing view always surfaces as this NullPointerException.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
