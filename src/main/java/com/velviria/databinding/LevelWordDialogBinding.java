/*
 * Declares typed references to the views of R.layout.level_word_dialog for use with data binding.
 * The class is abstract, and its views arrive through the protected constructor from a concrete
 * subclass. Every static entry point leads to the base ViewDataBinding. The inflate overloads
 * without a component fetch DataBindingUtil.getDefaultComponent() and forward to the overloads
 * that take one, which call inflateInternal with the layout ID. bind does the same through the
 * base bind method.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.velviria.R;
import com.evbedor.lib.widget.ToggleButton;

/**
 * Abstract, so callers never construct it. They get an instance from inflate or bind, whose return
 * value the base class supplies for this layout ID.
 */
public abstract class LevelWordDialogBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout bookControlContainer;

  @NonNull
  public final TextView bookTimeTitle;

  @NonNull
  public final TextView close;

  /**
   * Declared as a plain View, so the layout may use any view class at this ID.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final LinearLayout levelControlContainer;

  @NonNull
  public final LinearLayout numberContainer;

  @NonNull
  public final TextView numberDes;

  @NonNull
  public final TextView numberHide;

  @NonNull
  public final TextView numberShow;

  @NonNull
  public final TextView numberTitle;

  @NonNull
  public final RecyclerView rankRv;

  @NonNull
  public final TextView rankTitle;

  @NonNull
  public final TextView skill1;

  @NonNull
  public final TextView skill2;

  @NonNull
  public final TextView skill3;

  @NonNull
  public final TextView skillAll;

  @NonNull
  public final LinearLayout skillContainer;

  @NonNull
  public final TextView skillLevelTitle;

  @NonNull
  public final TextView timeAll;

  @NonNull
  public final LinearLayout timeContainer;

  @NonNull
  public final TextView timeOneMonth;

  @NonNull
  public final TextView timeOneWeek;

  @NonNull
  public final TextView timeThreeMonth;

  @NonNull
  public final TextView timeYear;

  @NonNull
  public final TextView tipBottom;

  @NonNull
  public final LinearLayout tipContainer;

  @NonNull
  public final TextView tipDes;

  @NonNull
  public final TextView tipLight;

  @NonNull
  public final TextView tipRight;

  @NonNull
  public final TextView tipTitle;

  @NonNull
  public final TextView title;

  /**
   * This ToggleButton is the imported com.evbedor.lib.widget class, not
   * android.widget.ToggleButton.
   */
  @NonNull
  public final ToggleButton toggleBook;

  @NonNull
  public final ToggleButton toggleLevel;

  @NonNull
  public final ImageView vipIcon;

  protected LevelWordDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout bookControlContainer, TextView bookTimeTitle, TextView close, View divider,
      LinearLayout levelControlContainer, LinearLayout numberContainer, TextView numberDes,
      TextView numberHide, TextView numberShow, TextView numberTitle, RecyclerView rankRv,
      TextView rankTitle, TextView skill1, TextView skill2, TextView skill3, TextView skillAll,
      LinearLayout skillContainer, TextView skillLevelTitle, TextView timeAll,
      LinearLayout timeContainer, TextView timeOneMonth, TextView timeOneWeek,
      TextView timeThreeMonth, TextView timeYear, TextView tipBottom, LinearLayout tipContainer,
      TextView tipDes, TextView tipLight, TextView tipRight, TextView tipTitle, TextView title,
      ToggleButton toggleBook, ToggleButton toggleLevel, ImageView vipIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bookControlContainer = bookControlContainer;
    this.bookTimeTitle = bookTimeTitle;
    this.close = close;
    this.divider = divider;
    this.levelControlContainer = levelControlContainer;
    this.numberContainer = numberContainer;
    this.numberDes = numberDes;
    this.numberHide = numberHide;
    this.numberShow = numberShow;
    this.numberTitle = numberTitle;
    this.rankRv = rankRv;
    this.rankTitle = rankTitle;
    this.skill1 = skill1;
    this.skill2 = skill2;
    this.skill3 = skill3;
    this.skillAll = skillAll;
    this.skillContainer = skillContainer;
    this.skillLevelTitle = skillLevelTitle;
    this.timeAll = timeAll;
    this.timeContainer = timeContainer;
    this.timeOneMonth = timeOneMonth;
    this.timeOneWeek = timeOneWeek;
    this.timeThreeMonth = timeThreeMonth;
    this.timeYear = timeYear;
    this.tipBottom = tipBottom;
    this.tipContainer = tipContainer;
    this.tipDes = tipDes;
    this.tipLight = tipLight;
    this.tipRight = tipRight;
    this.tipTitle = tipTitle;
    this.title = title;
    this.toggleBook = toggleBook;
    this.toggleLevel = toggleLevel;
    this.vipIcon = vipIcon;
  }

  @NonNull
  public static LevelWordDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // getDefaultComponent can return null when no default component has been set. The @Nullable
    // component parameter of the four-argument overload accepts that.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(LayoutInflater, int, ViewGroup, boolean, DataBindingComponent)
   */
  @Deprecated
  @NonNull
  public static LevelWordDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Unlike the ViewBinding classes, attachToRoot is passed straight through to inflateInternal,
    // so attachment happens during inflation instead of by a later addView.
    return ViewDataBinding.<LevelWordDialogBinding>inflateInternal(inflater, R.layout.level_word_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static LevelWordDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards to the two-argument overload below, which inflates with no parent and attachToRoot
    // false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.level_word_dialog, null, false, component)
   */
  @Deprecated
  @NonNull
  public static LevelWordDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, LayoutInflater has no parent to build layout params from, so layout_
    // attributes on the layout's root element are ignored for the returned root.
    return ViewDataBinding.<LevelWordDialogBinding>inflateInternal(inflater, R.layout.level_word_dialog, null, false, component);
  }

  public static LevelWordDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(android.view.View, Object)
   */
  @Deprecated
  public static LevelWordDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // Calls the protected static ViewDataBinding.bind with the layout ID so the base class can
    // pick the binding for view, then casts the result to this type.
    return (LevelWordDialogBinding)bind(component, view, R.layout.level_word_dialog);
  }
}
