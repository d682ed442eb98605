/*
 * Wraps the lv_ad_content_item_keywords layout, a RelativeLayout root holding a checkbox and four
 * text views, as typed final fields. Either inflate overload inflates it and hands the root to
 * bind. bind looks up the five children in order and throws a NullPointerException naming the
 * first one it cannot find.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.R;

public final class LvAdContentItemKeywordsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final TextView tvMeaning;

  @NonNull
  public final TextView tvPlay;

  @NonNull
  public final TextView tvSpell;

  @NonNull
  public final TextView tvWord;

  private LvAdContentItemKeywordsBinding(@NonNull RelativeLayout rootView,
      @NonNull CheckBox checkbox, @NonNull TextView tvMeaning, @NonNull TextView tvPlay,
      @NonNull TextView tvSpell, @NonNull TextView tvWord) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.tvMeaning = tvMeaning;
    this.tvPlay = tvPlay;
    this.tvSpell = tvSpell;
    this.tvWord = tvWord;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LvAdContentItemKeywordsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LvAdContentItemKeywordsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching happens on the next lines, and only
    // if requested.
    View root = inflater.inflate(R.layout.lv_ad_content_item_keywords, parent, false);
    // A true flag needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LvAdContentItemKeywordsBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id so it can be reported.
    int id;
    missingId: {
      // Ids are resolved by name through R, so this is the same checkbox id other layouts may use.
      // The lookup is limited to this root's children. If the root is not a ViewGroup, this first
      // lookup fails and checkbox is reported.
      id = R.id.checkbox;
      CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.tv_meaning;
      TextView tvMeaning = ViewBindings.findChildViewById(rootView, id);
      if (tvMeaning == null) {
        break missingId;
      }

      id = R.id.tv_play;
      TextView tvPlay = ViewBindings.findChildViewById(rootView, id);
      if (tvPlay == null) {
        break missingId;
      }

      id = R.id.tv_spell;
      TextView tvSpell = ViewBindings.findChildViewById(rootView, id);
      if (tvSpell == null) {
        break missingId;
      }

      id = R.id.tv_word;
      TextView tvWord = ViewBindings.findChildViewById(rootView, id);
      if (tvWord == null) {
        break missingId;
      }

      // Reached only after all five views were found. The cast throws ClassCastException if the
      // root is not a RelativeLayout.
      return new LvAdContentItemKeywordsBinding((RelativeLayout) rootView, checkbox, tvMeaning,
          tvPlay, tvSpell, tvWord);
    }
    // For example, if tv_spell is missing, checkbox, tv_meaning and tv_play were found and the
    // message names tv_spell.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
