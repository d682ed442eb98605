/*
 * Declares the typed view fields of the add_word_book_activity layout on top of the data-binding
 * runtime. It also provides static factories that pass the layout id to ViewDataBinding. Every
 * inflate overload ends in inflateInternal and both bind overloads in ViewDataBinding.bind. The
 * concrete instance is therefore produced by that runtime for this layout, not by a constructor
 * call here. Overloads without a component argument fill it in from
 * DataBindingUtil.getDefaultComponent().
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.velviria.R;

/**
 * Abstract because it carries only the view references; variable handling and rebinding belong to
 * a subclass.
 */
public abstract class AddWordBookActivityBinding extends ViewDataBinding {
  @NonNull
  public final TextView addBook;

  @NonNull
  public final CheckBox allSelect;

  @NonNull
  public final TextView allSelectDes;

  @NonNull
  public final View bottomBackground;

  @NonNull
  public final LinearLayout bottomContainer;

  @NonNull
  public final TextView finish;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView title;

  /**
   * Protected so only subclasses construct it. _localFieldCount tells ViewDataBinding how many
   * observable fields to track. The view parameters are in alphabetical field order, and a
   * subclass must pass its views in that same order.
   */
  protected AddWordBookActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView addBook, CheckBox allSelect, TextView allSelectDes, View bottomBackground,
      LinearLayout bottomContainer, TextView finish, RecyclerView rv, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addBook = addBook;
    this.allSelect = allSelect;
    this.allSelectDes = allSelectDes;
    this.bottomBackground = bottomBackground;
    this.bottomContainer = bottomContainer;
    this.finish = finish;
    this.rv = rv;
    this.title = title;
  }

  @NonNull
  public static AddWordBookActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static AddWordBookActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AddWordBookActivityBinding>inflateInternal(inflater, R.layout.add_word_book_activity, root, attachToRoot, component);
  }

  @NonNull
  public static AddWordBookActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static AddWordBookActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, the same as the three-argument form called
    // with null and false.
    return ViewDataBinding.<AddWordBookActivityBinding>inflateInternal(inflater, R.layout.add_word_book_activity, null, false, component);
  }

  public static AddWordBookActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static AddWordBookActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects a view inflated from add_word_book_activity; the layout id lets the runtime
    // choose the binding class for it.
    return (AddWordBookActivityBinding)bind(component, view, R.layout.add_word_book_activity);
  }
}
