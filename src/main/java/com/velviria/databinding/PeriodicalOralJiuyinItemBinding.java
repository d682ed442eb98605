/*
 * Holds typed, final references to the views of the periodical_oral_jiuyin_item layout, plus
 * static factories that inflate that layout or bind a view already inflated from it. A concrete
 * subclass casts each view and passes it to the protected constructor, which only stores it. No
 * code here sets text, listeners or visibility. The inflate and bind overloads without a component
 * fill in DataBindingUtil.getDefaultComponent() and delegate to the deprecated overloads that take
 * one, which call into ViewDataBinding.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velviria.R;
import com.evbedor.lib.widget.AnimationImageView;
import com.evbedor.lib.widget.SineWave;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Every view field is final and non-null, so the layout must contain a view with each matching id
 * and the element class named here.
 */
public abstract class PeriodicalOralJiuyinItemBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout itemLayout;

  @NonNull
  public final AnimationImageView listenEnIcon;

  @NonNull
  public final AnimationImageView listenEnIcon2;

  @NonNull
  public final RoundedImageView mask;

  @NonNull
  public final TextView meaning;

  @NonNull
  public final FrameLayout recordContainer;

  @NonNull
  public final ImageView repeatCenterIcon;

  @NonNull
  public final TextView score;

  @NonNull
  public final LinearLayout showContainer;

  @NonNull
  public final SineWave sineWave;

  @NonNull
  public final TextView spell;

  @NonNull
  public final LinearLayout spellContainer;

  @NonNull
  public final AppCompatImageView startRecord;

  @NonNull
  public final LinearLayout startRecordContainer;

  @NonNull
  public final LinearLayout stopRecordContainer;

  @NonNull
  public final AnimationImageView userRecord;

  @NonNull
  public final ConstraintLayout userRecordContainer;

  @NonNull
  public final RoundedImageView userRecordHead;

  @NonNull
  public final TextView value;

  /**
   * Arguments are positional, and several share a type: five LinearLayouts, four TextViews, three
   * AnimationImageViews and two RoundedImageViews. A swapped argument would still compile but put
   * the wrong view in a field. _localFieldCount is the number of observable fields to watch and
   * goes straight to ViewDataBinding.
   */
  protected PeriodicalOralJiuyinItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout itemLayout, AnimationImageView listenEnIcon,
      AnimationImageView listenEnIcon2, RoundedImageView mask, TextView meaning,
      FrameLayout recordContainer, ImageView repeatCenterIcon, TextView score,
      LinearLayout showContainer, SineWave sineWave, TextView spell, LinearLayout spellContainer,
      AppCompatImageView startRecord, LinearLayout startRecordContainer,
      LinearLayout stopRecordContainer, AnimationImageView userRecord,
      ConstraintLayout userRecordContainer, RoundedImageView userRecordHead, TextView value) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemLayout = itemLayout;
    this.listenEnIcon = listenEnIcon;
    this.listenEnIcon2 = listenEnIcon2;
    this.mask = mask;
    this.meaning = meaning;
    this.recordContainer = recordContainer;
    this.repeatCenterIcon = repeatCenterIcon;
    this.score = score;
    this.showContainer = showContainer;
    this.sineWave = sineWave;
    this.spell = spell;
    this.spellContainer = spellContainer;
    this.startRecord = startRecord;
    this.startRecordContainer = startRecordContainer;
    this.stopRecordContainer = stopRecordContainer;
    this.userRecord = userRecord;
    this.userRecordContainer = userRecordContainer;
    this.userRecordHead = userRecordHead;
    this.value = value;
  }

  /**
   * As with LayoutInflater, a non-null root supplies layout parameters for the inflated view even
   * when attachToRoot is false; the view is added to root only when attachToRoot is true.
   */
  @NonNull
  public static PeriodicalOralJiuyinItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PeriodicalOralJiuyinItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout resource and returns the binding built for it, typed by
    // the explicit type argument.
    return ViewDataBinding.<PeriodicalOralJiuyinItemBinding>inflateInternal(inflater, R.layout.periodical_oral_jiuyin_item, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes have nothing to resolve against; the
   * caller sets layout parameters when it adds the view.
   */
  @NonNull
  public static PeriodicalOralJiuyinItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PeriodicalOralJiuyinItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PeriodicalOralJiuyinItemBinding>inflateInternal(inflater, R.layout.periodical_oral_jiuyin_item, null, false, component);
  }

  /**
   * For a view that already came from this layout; the default component is supplied here.
   */
  public static PeriodicalOralJiuyinItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PeriodicalOralJiuyinItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the library which binding to create for the view, and the result is cast
    // down to this type.
    return (PeriodicalOralJiuyinItemBinding)bind(component, view, R.layout.periodical_oral_jiuyin_item);
  }
}
