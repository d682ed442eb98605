/*
 * Exposes the seventeen views of R.layout.word_exam_category_dialog as public final fields, set
 * once by the constructor. There are six CheckBoxes, each with a TextView of the same name plus
 * "Des", a Guideline, and four more TextViews. The static inflate and bind factories end in
 * ViewDataBinding's inflateInternal or bind with that layout id, and the library chooses the
 * concrete class. Overloads without a component argument fill in
 * DataBindingUtil.getDefaultComponent().
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velviria.R;

public abstract class WordExamCategoryDialogBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox categoryExplainWord;

  @NonNull
  public final TextView categoryExplainWordDes;

  @NonNull
  public final CheckBox categoryListenExplain;

  @NonNull
  public final TextView categoryListenExplainDes;

  @NonNull
  public final CheckBox categorySpell;

  @NonNull
  public final TextView categorySpellDes;

  @NonNull
  public final CheckBox categoryUk;

  @NonNull
  public final TextView categoryUkDes;

  @NonNull
  public final CheckBox categoryUs;

  @NonNull
  public final TextView categoryUsDes;

  @NonNull
  public final CheckBox categoryWordExplain;

  @NonNull
  public final TextView categoryWordExplainDes;

  /**
   * A Guideline is a ConstraintLayout positioning helper that is not drawn; it is held here like
   * any other view.
   */
  @NonNull
  public final Guideline centerHelp;

  @NonNull
  public final TextView close;

  @NonNull
  public final TextView examCategoryTitle;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView voiceCategoryTitle;

  /**
   * Views are passed in field-name order; a subclass must supply them in exactly this order, since
   * each argument is stored in the field of the same position.
   */
  protected WordExamCategoryDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CheckBox categoryExplainWord, TextView categoryExplainWordDes,
      CheckBox categoryListenExplain, TextView categoryListenExplainDes, CheckBox categorySpell,
      TextView categorySpellDes, CheckBox categoryUk, TextView categoryUkDes, CheckBox categoryUs,
      TextView categoryUsDes, CheckBox categoryWordExplain, TextView categoryWordExplainDes,
      Guideline centerHelp, TextView close, TextView examCategoryTitle, TextView title,
      TextView voiceCategoryTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.categoryExplainWord = categoryExplainWord;
    this.categoryExplainWordDes = categoryExplainWordDes;
    this.categoryListenExplain = categoryListenExplain;
    this.categoryListenExplainDes = categoryListenExplainDes;
    this.categorySpell = categorySpell;
    this.categorySpellDes = categorySpellDes;
    this.categoryUk = categoryUk;
    this.categoryUkDes = categoryUkDes;
    this.categoryUs = categoryUs;
    this.categoryUsDes = categoryUsDes;
    this.categoryWordExplain = categoryWordExplain;
    this.categoryWordExplainDes = categoryWordExplainDes;
    this.centerHelp = centerHelp;
    this.close = close;
    this.examCategoryTitle = examCategoryTitle;
    this.title = title;
    this.voiceCategoryTitle = voiceCategoryTitle;
  }

  /**
   * Uses the default component; root may be null only when attachToRoot is false, otherwise the
   * new view is added to root.
   */
  @NonNull
  public static WordExamCategoryDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated form that takes an explicit binding component in place of the default.
   */
  @NonNull
  @Deprecated
  public static WordExamCategoryDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<WordExamCategoryDialogBinding>inflateInternal(inflater, R.layout.word_exam_category_dialog, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, so the dialog view is returned standalone.
   */
  @NonNull
  public static WordExamCategoryDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WordExamCategoryDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<WordExamCategoryDialogBinding>inflateInternal(inflater, R.layout.word_exam_category_dialog, null, false, component);
  }

  /**
   * Wraps a view already inflated from word_exam_category_dialog, using the default component.
   */
  public static WordExamCategoryDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WordExamCategoryDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The library's bind returns a general ViewDataBinding, so the result is cast to this layout's
    // binding type.
    return (WordExamCategoryDialogBinding)bind(component, view, R.layout.word_exam_category_dialog);
  }
}
