/*
 * Declares the data-binding base type for the article word exam list screen: thirteen public view
 * fields, each set once in the constructor, plus static factories. The inflate overloads that take
 * no component pass the default component from DataBindingUtil to their deprecated counterparts.
 * Those counterparts hand this layout's id to ViewDataBinding.inflateInternal. The bind overloads
 * follow the same pattern through ViewDataBinding.bind. A concrete subclass supplies the view
 * instances and the binding logic.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.velviria.R;

public abstract class ArticleWordExamListActivityBinding extends ViewDataBinding {
  @NonNull
  public final TextView addBook;

  @NonNull
  public final CheckBox allSelect;

  @NonNull
  public final TextView allSelectDes;

  @NonNull
  public final AppCompatImageView backBtn;

  @NonNull
  public final View bottomBackground;

  @NonNull
  public final LinearLayout bottomContainer;

  @NonNull
  public final TextView goExam;

  @NonNull
  public final LinearLayout goVip;

  @NonNull
  public final TextView nullDes;

  @NonNull
  public final TextView rank;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView sumWordDes;

  @NonNull
  public final TextView title;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks and goes straight to
   * ViewDataBinding. The view arguments are stored exactly as given, with no null checks.
   */
  protected ArticleWordExamListActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView addBook, CheckBox allSelect, TextView allSelectDes,
      AppCompatImageView backBtn, View bottomBackground, LinearLayout bottomContainer,
      TextView goExam, LinearLayout goVip, TextView nullDes, TextView rank, RecyclerView rv,
      TextView sumWordDes, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addBook = addBook;
    this.allSelect = allSelect;
    this.allSelectDes = allSelectDes;
    this.backBtn = backBtn;
    this.bottomBackground = bottomBackground;
    this.bottomContainer = bottomContainer;
    this.goExam = goExam;
    this.goVip = goVip;
    this.nullDes = nullDes;
    this.rank = rank;
    this.rv = rv;
    this.sumWordDes = sumWordDes;
    this.title = title;
  }

  @NonNull
  public static ArticleWordExamListActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Fills in the default component so callers need not pass one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ArticleWordExamListActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the root gets no layout parameters from a
    // parent.
    return ViewDataBinding.<ArticleWordExamListActivityBinding>inflateInternal(inflater, R.layout.article_word_exam_list_activity, null, false, component);
  }

  @NonNull
  public static ArticleWordExamListActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Routes through the four-argument overload with the default component, keeping the caller's
    // parent and attach choice.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ArticleWordExamListActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The fixed layout id decides which layout this factory produces. When attachToRoot is true
    // and a parent is given, the inflated root is added to it.
    return ViewDataBinding.<ArticleWordExamListActivityBinding>inflateInternal(inflater, R.layout.article_word_exam_list_activity, root, attachToRoot, component);
  }

  public static ArticleWordExamListActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method is deprecated.
   * Use {@link #bind(View)}
   */
  @Deprecated
  public static ArticleWordExamListActivityBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from this layout, and the layout id is passed so the
    // binding created matches it.
    return (ArticleWordExamListActivityBinding)bind(component, view, R.layout.article_word_exam_list_activity);
  }
}
