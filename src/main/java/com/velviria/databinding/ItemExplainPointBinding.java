/*
 * Declares the data binding class for item_explain_point, a layout whose views include
 * ExtractWordTextView and ConstraintLayout containers, a RecyclerView, two Guidelines, a
 * RoundedImageView and an AnimationImageView. The class extends ViewDataBinding and is abstract,
 * so instances come from the data binding library. Every inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.item_explain_point.
 * Overloads without a component argument fill in DataBindingUtil.getDefaultComponent(), and the
 * deprecated overloads take a caller-supplied component.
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

/**
 * The protected constructor sets the public final view fields once. getRoot is inherited from
 * ViewDataBinding rather than overridden here.
 */
public abstract class ItemExplainPointBinding extends ViewDataBinding {
  @NonNull
  public final ExtractWordTextView analyse;

  @NonNull
  public final LinearLayout analyseContainer;

  @NonNull
  public final TextView analyseTitle;

  @NonNull
  public final ConstraintLayout analyseTranslateContainer;

  @NonNull
  public final Guideline guide1;

  @NonNull
  public final Guideline guide2;

  @NonNull
  public final RoundedImageView header;

  /**
   * Holds a plain View, so its layout entry can be any view type.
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

  protected ItemExplainPointBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ExtractWordTextView analyse, LinearLayout analyseContainer, TextView analyseTitle,
      ConstraintLayout analyseTranslateContainer, Guideline guide1, Guideline guide2,
      RoundedImageView header, View helpMarigin, ExtractWordTextView info,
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
  public static ItemExplainPointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Equivalent to the deprecated four-argument form called with
    // DataBindingUtil.getDefaultComponent().
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemExplainPointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The explicit type argument fixes the return type. The library inflates
    // R.layout.item_explain_point into root when attachToRoot is true, and creates the binding for
    // it.
    return ViewDataBinding.<ItemExplainPointBinding>inflateInternal(inflater, R.layout.item_explain_point, root, attachToRoot, component);
  }

  @NonNull
  public static ItemExplainPointBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemExplainPointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as above with no root and no attaching, so the returned view is detached.
    return ViewDataBinding.<ItemExplainPointBinding>inflateInternal(inflater, R.layout.item_explain_point, null, false, component);
  }

  @NonNull
  public static ItemExplainPointBinding bind(@NonNull View view) {
    // Binds an already inflated view, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemExplainPointBinding bind(@NonNull View view, @Nullable Object component) {
    // Calls the protected static bind of ViewDataBinding with the component, view and layout id.
    // That call returns a general ViewDataBinding, so the result is cast to this class.
    return (ItemExplainPointBinding)bind(component, view, R.layout.item_explain_point);
  }
}
