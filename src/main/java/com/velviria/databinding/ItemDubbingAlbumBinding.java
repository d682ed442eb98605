/*
 * Declares the data-binding holder for item_dubbing_album, with typed references to the views
 * difficulty, difficultyRatingBar, image, isFinish, time, title and tvSentenceCount. The class is
 * abstract, so every instance is of a subclass that supplies these views through the protected
 * constructor. All inflate overloads end in ViewDataBinding.inflateInternal with this layout ID,
 * and both bind overloads end in the inherited bind. Overloads that take no component use
 * DataBindingUtil.getDefaultComponent().
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velviria.R;
import com.makeramen.roundedimageview.RoundedImageView;

public abstract class ItemDubbingAlbumBinding extends ViewDataBinding {
  @NonNull
  public final TextView difficulty;

  @NonNull
  public final RatingBar difficultyRatingBar;

  @NonNull
  public final RoundedImageView image;

  @NonNull
  public final AppCompatImageView isFinish;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvSentenceCount;

  protected ItemDubbingAlbumBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView difficulty, RatingBar difficultyRatingBar, RoundedImageView image,
      AppCompatImageView isFinish, TextView time, TextView title, TextView tvSentenceCount) {
    // Java requires the ViewDataBinding constructor to receive the component, root view and local
    // field count before the view fields below are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.difficulty = difficulty;
    this.difficultyRatingBar = difficultyRatingBar;
    this.image = image;
    this.isFinish = isFinish;
    this.time = time;
    this.title = title;
    this.tvSentenceCount = tvSentenceCount;
  }

  @NonNull
  public static ItemDubbingAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDubbingAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.item_dubbing_album and attaches the result to root when
    // attachToRoot is true; the explicit type argument gives the return type without a cast.
    return ViewDataBinding.<ItemDubbingAlbumBinding>inflateInternal(inflater, R.layout.item_dubbing_album, root, attachToRoot, component);
  }

  @NonNull
  public static ItemDubbingAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDubbingAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false mean the layout is inflated detached.
    return ViewDataBinding.<ItemDubbingAlbumBinding>inflateInternal(inflater, R.layout.item_dubbing_album, null, false, component);
  }

  public static ItemDubbingAlbumBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDubbingAlbumBinding bind(@NonNull View view, @Nullable Object component) {
    // The inherited bind uses the layout ID to produce the binding for this view, and the result
    // is cast back to this type.
    return (ItemDubbingAlbumBinding)bind(component, view, R.layout.item_dubbing_album);
  }
}
