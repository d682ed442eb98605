/*
 * Declares the data-binding class for the fragment_memorizing_word_info layout: final public
 * fields for its word, pronunciation, meaning, root, variant, sentence and analysis views, plus
 * static factories. The class is abstract, and its constructor only receives views that have
 * already been found, handing the binding component, root and observable-field count to
 * ViewDataBinding. Each inflate overload goes through ViewDataBinding.inflateInternal with this
 * layout's ID, and each bind overload goes through ViewDataBinding's bind, so the concrete
 * instance comes from the data-binding library rather than from callers. The overloads without a
 * component parameter fill it in from DataBindingUtil.getDefaultComponent().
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.quaviza.widget.flowlayout.FlowLayout;
import com.velviria.R;
import com.evbedor.lib.widget.AnimationImageView;

public abstract class FragmentMemorizingWordInfoBinding extends ViewDataBinding {
  @NonNull
  public final FlowLayout flowLayout;

  @NonNull
  public final FrameLayout layoutVariant;

  @NonNull
  public final TextView meaning;

  @NonNull
  public final TextView root;

  @NonNull
  public final ImageView rootIcon;

  @NonNull
  public final TextView sentenceLocal;

  @NonNull
  public final TextView sentenceMp3;

  @NonNull
  public final TextView sentenceMp4;

  @NonNull
  public final TextView sentencePaper;

  @NonNull
  public final RecyclerView sentenceRv;

  @NonNull
  public final TextView showMoreSentence;

  @NonNull
  public final ImageView variantIcon;

  @NonNull
  public final TextView word;

  @NonNull
  public final ImageView wordAdd;

  @NonNull
  public final TextView wordAffixes;

  @NonNull
  public final TextView wordAnalyse;

  @NonNull
  public final TextView wordCollins;

  @NonNull
  public final TextView wordDerive;

  @NonNull
  public final TextView wordPhrase;

  @NonNull
  public final TextView wordPron;

  @NonNull
  public final LinearLayout wordPronConainer;

  @NonNull
  public final AnimationImageView wordPronIcon;

  @NonNull
  public final RecyclerView wordRv;

  /**
   * The field count goes to ViewDataBinding and sizes its table of observed fields. Views arrive
   * already resolved, in parameter-list order, and are stored unchanged.
   */
  protected FragmentMemorizingWordInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FlowLayout flowLayout, FrameLayout layoutVariant, TextView meaning, TextView root,
      ImageView rootIcon, TextView sentenceLocal, TextView sentenceMp3, TextView sentenceMp4,
      TextView sentencePaper, RecyclerView sentenceRv, TextView showMoreSentence,
      ImageView variantIcon, TextView word, ImageView wordAdd, TextView wordAffixes,
      TextView wordAnalyse, TextView wordCollins, TextView wordDerive, TextView wordPhrase,
      TextView wordPron, LinearLayout wordPronConainer, AnimationImageView wordPronIcon,
      RecyclerView wordRv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flowLayout = flowLayout;
    this.layoutVariant = layoutVariant;
    this.meaning = meaning;
    this.root = root;
    this.rootIcon = rootIcon;
    this.sentenceLocal = sentenceLocal;
    this.sentenceMp3 = sentenceMp3;
    this.sentenceMp4 = sentenceMp4;
    this.sentencePaper = sentencePaper;
    this.sentenceRv = sentenceRv;
    this.showMoreSentence = showMoreSentence;
    this.variantIcon = variantIcon;
    this.word = word;
    this.wordAdd = wordAdd;
    this.wordAffixes = wordAffixes;
    this.wordAnalyse = wordAnalyse;
    this.wordCollins = wordCollins;
    this.wordDerive = wordDerive;
    this.wordPhrase = wordPhrase;
    this.wordPron = wordPron;
    this.wordPronConainer = wordPronConainer;
    this.wordPronIcon = wordPronIcon;
    this.wordRv = wordRv;
  }

  /**
   * Uses the default binding component; when attachToRoot is true, the inflated tree is added to
   * root.
   */
  @NonNull
  public static FragmentMemorizingWordInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Overload taking an explicit component; the non-deprecated overload above delegates here.
   */
  @NonNull
  @Deprecated
  public static FragmentMemorizingWordInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMemorizingWordInfoBinding>inflateInternal(inflater, R.layout.fragment_memorizing_word_info, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent and without attaching, using the default component.
   */
  @NonNull
  public static FragmentMemorizingWordInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMemorizingWordInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentMemorizingWordInfoBinding>inflateInternal(inflater, R.layout.fragment_memorizing_word_info, null, false, component);
  }

  /**
   * Binds an already inflated view of this layout, using the default component.
   */
  public static FragmentMemorizingWordInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMemorizingWordInfoBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the library returning the binding for fragment_memorizing_word_info, so
    // the view must be the root of that layout.
    return (FragmentMemorizingWordInfoBinding)bind(component, view, R.layout.fragment_memorizing_word_info);
  }
}
