/*
 * Binds the fragment_dictation_item layout, whose root is a CardView, to two ImageViews, five
 * TextViews and a FlowLayout held as final fields. The inflate overloads inflate the layout,
 * optionally add it to a parent, and hand the root to bind. bind looks the eight children up in a
 * fixed order and only constructs the binding once every one is found, so all fields are non-null
 * afterwards.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaviza.widget.flowlayout.FlowLayout;
import com.velviria.R;

public final class FragmentDictationItemBinding implements ViewBinding {
  private final CardView rootView;

  public final ImageView icHelp;

  public final ImageView icNotice;

  public final TextView next;

  public final TextView pagePosition;

  public final TextView tvPlay;

  public final TextView tvSelect;

  public final TextView wordsChinese;

  public final FlowLayout wordsLayout;

  private FragmentDictationItemBinding(CardView rootView, ImageView icHelp, ImageView icNotice,
      TextView next, TextView pagePosition, TextView tvPlay, TextView tvSelect,
      TextView wordsChinese, FlowLayout wordsLayout) {
    this.rootView = rootView;
    this.icHelp = icHelp;
    this.icNotice = icNotice;
    this.next = next;
    this.pagePosition = pagePosition;
    this.tvPlay = tvPlay;
    this.tvSelect = tvSelect;
    this.wordsChinese = wordsChinese;
    this.wordsLayout = wordsLayout;
  }

  @Override
  public CardView getRoot() {
    return rootView;
  }

  public static FragmentDictationItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentDictationItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false here so the addView call is the single point of attachment; with
    // attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.fragment_dictation_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentDictationItemBinding bind(View rootView) {
    int id;
    // Lookups run in field order and stop at the first miss, so if both ic_help and words_layout
    // are absent, only ic_help is reported.
    missingId: {
      id = R.id.ic_help;
      ImageView icHelp = ViewBindings.findChildViewById(rootView, id);
      if (icHelp == null) {
        break missingId;
      }

      id = R.id.ic_notice;
      ImageView icNotice = ViewBindings.findChildViewById(rootView, id);
      if (icNotice == null) {
        break missingId;
      }

      id = R.id.next;
      TextView next = ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }

      id = R.id.pagePosition;
      TextView pagePosition = ViewBindings.findChildViewById(rootView, id);
      if (pagePosition == null) {
        break missingId;
      }

      id = R.id.tv_play;
      TextView tvPlay = ViewBindings.findChildViewById(rootView, id);
      if (tvPlay == null) {
        break missingId;
      }

      id = R.id.tv_select;
      TextView tvSelect = ViewBindings.findChildViewById(rootView, id);
      if (tvSelect == null) {
        break missingId;
      }

      id = R.id.words_chinese;
      TextView wordsChinese = ViewBindings.findChildViewById(rootView, id);
      if (wordsChinese == null) {
        break missingId;
      }

      id = R.id.words_layout;
      // The generic lookup casts to the variable's type, so a view with this id that is not a
      // FlowLayout throws ClassCastException rather than breaking out.
      FlowLayout wordsLayout = ViewBindings.findChildViewById(rootView, id);
      if (wordsLayout == null) {
        break missingId;
      }

      // Reaching this line means all eight lookups succeeded; the root itself must be a CardView
      // for the cast to pass.
      return new FragmentDictationItemBinding((CardView) rootView, icHelp, icNotice, next,
          pagePosition, tvPlay, tvSelect, wordsChinese, wordsLayout);
    }
    // getResourceName turns the numeric id kept from the failed step into its readable resource
    // name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
