/*
 * Declares the typed view fields of a sentence list-item layout that is handled by the
 * data-binding library instead of plain view binding. The static inflate and bind methods all
 * funnel into ViewDataBinding, which inflates or maps the layout and returns the concrete subclass
 * registered for it. The shorter overloads differ only in supplying the library's default binding
 * component. The fields are filled once in the constructor from the views the subclass found, so
 * callers can read them as soon as a binding instance exists.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velviria.R;
import com.evbedor.lib.widget.AnimationImageView;
import com.makeramen.roundedimageview.RoundedImageView;

public abstract class MemorizingWordSentenceItemBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout contentContainer;

  @NonNull
  public final AnimationImageView ivPlay;

  @NonNull
  public final RoundedImageView ivThumb;

  @NonNull
  public final View line;

  @NonNull
  public final ImageView playMovieIcon;

  @NonNull
  public final TextView tvSentence;

  @NonNull
  public final TextView tvSentenceCn;

  @NonNull
  public final TextView tvSource;

  /**
   * The local field count tells the base class how many observable fields this binding watches;
   * subclasses pass it together with each view in this parameter order.
   */
  protected MemorizingWordSentenceItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout contentContainer, AnimationImageView ivPlay,
      RoundedImageView ivThumb, View line, ImageView playMovieIcon, TextView tvSentence,
      TextView tvSentenceCn, TextView tvSource) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentContainer = contentContainer;
    this.ivPlay = ivPlay;
    this.ivThumb = ivThumb;
    this.line = line;
    this.playMovieIcon = playMovieIcon;
    this.tvSentence = tvSentence;
    this.tvSentenceCn = tvSentenceCn;
    this.tvSource = tvSource;
  }

  @NonNull
  public static MemorizingWordSentenceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MemorizingWordSentenceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Unlike the plain view bindings, attachment is handled inside the library call, so a true
    // attachToRoot adds the inflated root to root directly.
    return ViewDataBinding.<MemorizingWordSentenceItemBinding>inflateInternal(inflater, R.layout.memorizing_word_sentence_item, root, attachToRoot, component);
  }

  @NonNull
  public static MemorizingWordSentenceItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MemorizingWordSentenceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MemorizingWordSentenceItemBinding>inflateInternal(inflater, R.layout.memorizing_word_sentence_item, null, false, component);
  }

  @NonNull
  public static MemorizingWordSentenceItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MemorizingWordSentenceItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when the view was inflated from this layout, because the base bind picks
    // the binding class by the layout id given here.
    return (MemorizingWordSentenceItemBinding)bind(component, view, R.layout.memorizing_word_sentence_item);
  }
}
