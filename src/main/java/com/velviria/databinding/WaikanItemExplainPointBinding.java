/*
 * Holds typed references to the twenty-seven views of the explain point item layout. Among them
 * are three ExtractWordTextView text views, two guidelines, a RecyclerView and an
 * AnimationImageView. Static inflate overloads create the layout with the default or a given
 * component, and bind overloads wrap a view already inflated from it. All of them pass this
 * layout's resource id to ViewDataBinding.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.velviria.R;
import com.evbedor.lib.widget.AnimationImageView;
import com.evbedor.lib.widget.ExtractWordTextView;
import com.makeramen.roundedimageview.RoundedImageView;

public abstract class WaikanItemExplainPointBinding extends ViewDataBinding {
  @NonNull
  public final ExtractWordTextView analyse;

  @NonNull
  public final LinearLayout analyseContainer;

  @NonNull
  public final TextView analyseTitle;

  @NonNull
  public final ConstraintLayout analyseTranslateContainer;

  /**
   * Guideline views only position other views inside a ConstraintLayout and draw nothing, but they
   * still get fields because the layout gives them ids.
   */
  @NonNull
  public final Guideline guide1;

  @NonNull
  public final Guideline guide2;

  @NonNull
  public final RoundedImageView header;

  /**
   * Typed as plain View, so only base View methods are available without a cast; the same holds
   * for voicePositionBg.
   */
  @NonNull
  public final View helpMarigin;

  @NonNull
  public final ExtractWordTextView info;

  @NonNull
  public final ConstraintLayout infoContainer;

  @NonNull
  public final ImageView ivUnLock1;

  @NonNull
  public final ImageView ivUnLock2;

  @NonNull
  public final LinearLayout lin1;

  @NonNull
  public final LinearLayout lin2;

  @NonNull
  public final LinearLayout lock1;

  @NonNull
  public final LinearLayout lock2;

  @NonNull
  public final RecyclerView sentenceRv;

  @NonNull
  public final ExtractWordTextView translate;

  @NonNull
  public final LinearLayout translateContainer;

  @NonNull
  public final TextView tvTitle1;

  @NonNull
  public final TextView tvTitle2;

  @NonNull
  public final AnimationImageView voiceAni;

  @NonNull
  public final LinearLayout voiceBg;

  @NonNull
  public final ConstraintLayout voiceContainer;

  @NonNull
  public final TextView voicePosition;

  @NonNull
  public final View voicePositionBg;

  @NonNull
  public final TextView voiceTime;

  /**
   * Every field is final and assigned only here, and the subclass passes each view from its slot.
   * Reordering parameters of the same type here without changing the caller would silently swap
   * views between fields.
   */
  protected WaikanItemExplainPointBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ExtractWordTextView analyse, LinearLayout analyseContainer,
      TextView analyseTitle, ConstraintLayout analyseTranslateContainer, Guideline guide1,
      Guideline guide2, RoundedImageView header, View helpMarigin, ExtractWordTextView info,
      ConstraintLayout infoContainer, ImageView ivUnLock1, ImageView ivUnLock2, LinearLayout lin1,
      LinearLayout lin2, LinearLayout lock1, LinearLayout lock2, RecyclerView sentenceRv,
      ExtractWordTextView translate, LinearLayout translateContainer, TextView tvTitle1,
      TextView tvTitle2, AnimationImageView voiceAni, LinearLayout voiceBg,
      ConstraintLayout voiceContainer, TextView voicePosition, View voicePositionBg,
      TextView voiceTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.analyse = analyse;
    this.analyseContainer = analyseContainer;
    this.analyseTitle = analyseTitle;
    this.analyseTranslateContainer = analyseTranslateContainer;
    this.guide1 = guide1;
    this.guide2 = guide2;
    this.header = header;
    this.helpMarigin = helpMarigin;
    this.info = info;
    this.infoContainer = infoContainer;
    this.ivUnLock1 = ivUnLock1;
    this.ivUnLock2 = ivUnLock2;
    this.lin1 = lin1;
    this.lin2 = lin2;
    this.lock1 = lock1;
    this.lock2 = lock2;
    this.sentenceRv = sentenceRv;
    this.translate = translate;
    this.translateContainer = translateContainer;
    this.tvTitle1 = tvTitle1;
    this.tvTitle2 = tvTitle2;
    this.voiceAni = voiceAni;
    this.voiceBg = voiceBg;
    this.voiceContainer = voiceContainer;
    this.voicePosition = voicePosition;
    this.voicePositionBg = voicePositionBg;
    this.voiceTime = voiceTime;
  }

  @NonNull
  public static WaikanItemExplainPointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component; pass attachToRoot true only when root should also
    // become the parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WaikanItemExplainPointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.waikan_item_explain_point and returns its binding; with a null root and
    // attachToRoot false the view comes back detached.
    return ViewDataBinding.<WaikanItemExplainPointBinding>inflateInternal(inflater, R.layout.waikan_item_explain_point, root, attachToRoot, component);
  }

  @NonNull
  public static WaikanItemExplainPointBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null root and no attach, so the caller must add the returned root
    // view to a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WaikanItemExplainPointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<WaikanItemExplainPointBinding>inflateInternal(inflater, R.layout.waikan_item_explain_point, null, false, component);
  }

  public static WaikanItemExplainPointBinding bind(@NonNull View view) {
    // Wraps an existing view without inflating anything; the view is expected to be this layout's
    // root.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WaikanItemExplainPointBinding bind(@NonNull View view, @Nullable Object component) {
    // The mapper picks the binding class by layout id, and the result is cast to this type.
    return (WaikanItemExplainPointBinding)bind(component, view, R.layout.waikan_item_explain_point);
  }
}
