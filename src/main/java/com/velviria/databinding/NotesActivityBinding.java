/*
 * Declares the typed view fields for the notes_activity layout on top of the data binding runtime,
 * which supplies the concrete instance. The inflate and bind overloads without a component fill in
 * DataBindingUtil.getDefaultComponent() and forward to the overloads that take one. Those pass the
 * notes_activity layout ID to ViewDataBinding. Subclasses hand already-found views to the
 * constructor, and the final fields keep them for the binding's lifetime.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.velviria.R;
import com.evbedor.lib.widget.PagerSlidingTabStrip;

public abstract class NotesActivityBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView back;

  @NonNull
  public final ConstraintLayout bottomContainer;

  @NonNull
  public final View bottomShadow;

  @NonNull
  public final LinearLayout checkAll;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final TextView delete;

  @NonNull
  public final TextView editEnd;

  @NonNull
  public final TextView editStart;

  @NonNull
  public final PagerSlidingTabStrip indicator;

  @NonNull
  public final ConstraintLayout titleContainer;

  @NonNull
  public final TextView titleContent;

  @NonNull
  public final ViewPager viewpager;

  /**
   * _localFieldCount goes to ViewDataBinding as the number of observed fields this binding tracks.
   * The views follow in field order and are stored unchanged.
   */
  protected NotesActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView back, ConstraintLayout bottomContainer, View bottomShadow,
      LinearLayout checkAll, CheckBox checkbox, TextView delete, TextView editEnd,
      TextView editStart, PagerSlidingTabStrip indicator, ConstraintLayout titleContainer,
      TextView titleContent, ViewPager viewpager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.bottomContainer = bottomContainer;
    this.bottomShadow = bottomShadow;
    this.checkAll = checkAll;
    this.checkbox = checkbox;
    this.delete = delete;
    this.editEnd = editEnd;
    this.editStart = editStart;
    this.indicator = indicator;
    this.titleContainer = titleContainer;
    this.titleContent = titleContent;
    this.viewpager = viewpager;
  }

  @NonNull
  public static NotesActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is whatever was registered with DataBindingUtil.setDefaultComponent,
    // and null when none was.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NotesActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates notes_activity and returns the binding the library associates with
    // that layout, typed as this class.
    return ViewDataBinding.<NotesActivityBinding>inflateInternal(inflater, R.layout.notes_activity, root, attachToRoot, component);
  }

  @NonNull
  public static NotesActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NotesActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the overload above but with no parent, so the root is returned detached and without
    // parent layout params until the caller adds it somewhere.
    return ViewDataBinding.<NotesActivityBinding>inflateInternal(inflater, R.layout.notes_activity, null, false, component);
  }

  @NonNull
  public static NotesActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NotesActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // Delegates to ViewDataBinding.bind, which uses the notes_activity layout ID to choose the
    // binding class. It builds that class over the existing view tree instead of inflating a new
    // one.
    return (NotesActivityBinding)bind(component, view, R.layout.notes_activity);
  }
}
