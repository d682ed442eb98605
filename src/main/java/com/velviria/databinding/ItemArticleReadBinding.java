/*
 * Holds typed references to the views of the item_article_read layout, whose root is a
 * LinearLayout. Both inflate overloads inflate the layout and pass it to bind. bind finds an
 * image, a translation background image, two text views, a translation container and a text view
 * named translucent_view. It throws naming the first missing child, and the private constructor
 * stores all six children once.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.R;
import com.evbedor.lib.widget.ExtractWordTextView;

public final class ItemArticleReadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final AppCompatImageView ivTranslationBg;

  @NonNull
  public final TextView textCn;

  /**
   * Typed as ExtractWordTextView, so the view under text_en must be that class or a subclass.
   */
  @NonNull
  public final ExtractWordTextView textEn;

  @NonNull
  public final RelativeLayout translationLayout;

  @NonNull
  public final TextView translucentView;

  private ItemArticleReadBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivImg,
      @NonNull AppCompatImageView ivTranslationBg, @NonNull TextView textCn,
      @NonNull ExtractWordTextView textEn, @NonNull RelativeLayout translationLayout,
      @NonNull TextView translucentView) {
    this.rootView = rootView;
    this.ivImg = ivImg;
    this.ivTranslationBg = ivTranslationBg;
    this.textCn = textCn;
    this.textEn = textEn;
    this.translationLayout = translationLayout;
    this.translucentView = translucentView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemArticleReadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemArticleReadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; the view is added to it below, and only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_article_read, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemArticleReadBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by name.
    int id;
    // A null lookup breaks out of the block with id still set to that child's ID, so the message
    // names the first view missing in this order.
    missingId: {
      id = R.id.iv_img;
      ImageView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.iv_translation_bg;
      // findChildViewById infers its return type from this variable, so a view of another class
      // under iv_translation_bg fails here with a ClassCastException.
      AppCompatImageView ivTranslationBg = ViewBindings.findChildViewById(rootView, id);
      if (ivTranslationBg == null) {
        break missingId;
      }

      id = R.id.text_cn;
      TextView textCn = ViewBindings.findChildViewById(rootView, id);
      if (textCn == null) {
        break missingId;
      }

      id = R.id.text_en;
      // The same inferred cast applies here: text_en must resolve to an ExtractWordTextView.
      ExtractWordTextView textEn = ViewBindings.findChildViewById(rootView, id);
      if (textEn == null) {
        break missingId;
      }

      id = R.id.translation_layout;
      RelativeLayout translationLayout = ViewBindings.findChildViewById(rootView, id);
      if (translationLayout == null) {
        break missingId;
      }

      id = R.id.translucent_view;
      TextView translucentView = ViewBindings.findChildViewById(rootView, id);
      if (translucentView == null) {
        break missingId;
      }

      // Assumes the layout root is a LinearLayout; any other root fails with a ClassCastException.
      return new ItemArticleReadBinding((LinearLayout) rootView, ivImg, ivTranslationBg, textCn,
          textEn, translationLayout, translucentView);
    }
    // Reached only through a break, so id is the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
