/*
 * Holds typed references to the eight views of the child_fill_vacancy layout and offers static
 * factories that either inflate that layout or wrap an already inflated view. The inflate
 * overloads reach ViewDataBinding.inflateInternal with the layout id, and bind reaches the base
 * bind with the same id. From that id the data binding library picks the concrete binding that
 * fills the fields. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(), so callers normally supply only the inflater or the view.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velviria.R;

public abstract class ChildFillVacancyBinding extends ViewDataBinding {
  @NonNull
  public final TextView analyze;

  @NonNull
  public final Group analyzeGroup;

  @NonNull
  public final TextView answer;

  @NonNull
  public final TextView articleContent;

  @NonNull
  public final TextView indexIcon;

  @NonNull
  public final TextView info;

  @NonNull
  public final FrameLayout rlParent;

  @NonNull
  public final TextView showAnalyze;

  /**
   * Only subclasses call this. It passes the component, root and observed-field count up, then
   * stores each view the subclass has already located, in the order the subclass supplies them.
   */
  protected ChildFillVacancyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView analyze, Group analyzeGroup, TextView answer, TextView articleContent,
      TextView indexIcon, TextView info, FrameLayout rlParent, TextView showAnalyze) {
    super(_bindingComponent, _root, _localFieldCount);
    this.analyze = analyze;
    this.analyzeGroup = analyzeGroup;
    this.answer = answer;
    this.articleContent = articleContent;
    this.indexIcon = indexIcon;
    this.info = info;
    this.rlParent = rlParent;
    this.showAnalyze = showAnalyze;
  }

  /**
   * A non-null root supplies layout parameters for the inflated view; when attachToRoot is true
   * the inflated tree is also added to it.
   */
  @NonNull
  public static ChildFillVacancyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChildFillVacancyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ChildFillVacancyBinding>inflateInternal(inflater, R.layout.child_fill_vacancy, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the root has no layout parameters from a
   * container until the caller adds it somewhere.
   */
  @NonNull
  public static ChildFillVacancyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChildFillVacancyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ChildFillVacancyBinding>inflateInternal(inflater, R.layout.child_fill_vacancy, null, false, component);
  }

  /**
   * Use on a view already inflated from child_fill_vacancy; the layout id passed down lets the
   * library choose the matching binding before the cast.
   */
  public static ChildFillVacancyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ChildFillVacancyBinding bind(@NonNull View view, @Nullable Object component) {
    return (ChildFillVacancyBinding)bind(component, view, R.layout.child_fill_vacancy);
  }
}
