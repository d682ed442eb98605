/*
 * Provides typed access to the btnNotes and desTv TextViews and the plain View desIcon of the
 * periodical_home_notes_title layout, as an abstract ViewDataBinding. A subclass passes the three
 * views to the protected constructor. Callers obtain an instance through inflate, which ends in
 * ViewDataBinding.inflateInternal with this layout id, or through bind on an existing view.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velviria.R;

public abstract class PeriodicalHomeNotesTitleBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnNotes;

  /**
   * desIcon is typed only as View, so callers get no TextView or ImageView methods without a cast.
   */
  @NonNull
  public final View desIcon;

  @NonNull
  public final TextView desTv;

  protected PeriodicalHomeNotesTitleBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView btnNotes, View desIcon, TextView desTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNotes = btnNotes;
    this.desIcon = desIcon;
    this.desTv = desTv;
  }

  @NonNull
  public static PeriodicalHomeNotesTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component; root may be null here.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PeriodicalHomeNotesTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PeriodicalHomeNotesTitleBinding>inflateInternal(inflater, R.layout.periodical_home_notes_title, root, attachToRoot, component);
  }

  @NonNull
  public static PeriodicalHomeNotesTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PeriodicalHomeNotesTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // This inflates without a parent, so the root view's layout params are not resolved against
    // one.
    return ViewDataBinding.<PeriodicalHomeNotesTitleBinding>inflateInternal(inflater, R.layout.periodical_home_notes_title, null, false, component);
  }

  public static PeriodicalHomeNotesTitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PeriodicalHomeNotesTitleBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds an existing view, which must come from periodical_home_notes_title.
    return (PeriodicalHomeNotesTitleBinding)bind(component, view, R.layout.periodical_home_notes_title);
  }
}
