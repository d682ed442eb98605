/*
 * Binds the fragment_passage_dicatation layout, whose root is a LinearLayout, to nine required
 * child views: three buttons, two image views, two inner LinearLayouts, a ScrollView and a
 * FlowLayout. inflate builds the tree without attaching it, adds it to parent only when asked, and
 * hands the root to bind. bind looks each id up in a fixed order and stops at the first absent
 * one, so a binding object exists only when every view was found.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaviza.widget.flowlayout.FlowLayout;
import com.velviria.R;

public final class FragmentPassageDicatationBinding implements ViewBinding {
  /**
   * Same object as the view passed to bind, typed as LinearLayout for getRoot; the other fields
   * reference its descendants.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bottomBtn;

  @NonNull
  public final Button btSubmit;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final Button btnRepeat;

  @NonNull
  public final LinearLayout footerOptAnswer;

  @NonNull
  public final ImageView icHelp;

  @NonNull
  public final ImageView icNotice;

  @NonNull
  public final ScrollView slContent;

  @NonNull
  public final FlowLayout wordsLayout;

  private FragmentPassageDicatationBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottomBtn, @NonNull Button btSubmit, @NonNull Button btnNext,
      @NonNull Button btnRepeat, @NonNull LinearLayout footerOptAnswer, @NonNull ImageView icHelp,
      @NonNull ImageView icNotice, @NonNull ScrollView slContent, @NonNull FlowLayout wordsLayout) {
    this.rootView = rootView;
    this.bottomBtn = bottomBtn;
    this.btSubmit = btSubmit;
    this.btnNext = btnNext;
    this.btnRepeat = btnRepeat;
    this.footerOptAnswer = footerOptAnswer;
    this.icHelp = icHelp;
    this.icNotice = icNotice;
    this.slContent = slContent;
    this.wordsLayout = wordsLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPassageDicatationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent-derived layout params and stays detached
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPassageDicatationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given to the inflater only to generate layout params. Attaching is done below, so
    // bind always receives the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_passage_dicatation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPassageDicatationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Order matters for the message: if both bottom_btn and words_layout are absent, only
      // bottom_btn is reported, because the first null leaves the block with id still set to it.
      id = R.id.bottom_btn;
      LinearLayout bottomBtn = ViewBindings.findChildViewById(rootView, id);
      if (bottomBtn == null) {
        break missingId;
      }

      id = R.id.bt_submit;
      Button btSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btSubmit == null) {
        break missingId;
      }

      id = R.id.btn_next;
      Button btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btn_repeat;
      Button btnRepeat = ViewBindings.findChildViewById(rootView, id);
      if (btnRepeat == null) {
        break missingId;
      }

      id = R.id.footer_opt_answer;
      LinearLayout footerOptAnswer = ViewBindings.findChildViewById(rootView, id);
      if (footerOptAnswer == null) {
        break missingId;
      }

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

      id = R.id.sl_content;
      ScrollView slContent = ViewBindings.findChildViewById(rootView, id);
      if (slContent == null) {
        break missingId;
      }

      id = R.id.words_layout;
      FlowLayout wordsLayout = ViewBindings.findChildViewById(rootView, id);
      if (wordsLayout == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned views; the cast requires the root to be a
      // LinearLayout.
      return new FragmentPassageDicatationBinding((LinearLayout) rootView, bottomBtn, btSubmit,
          btnNext, btnRepeat, footerOptAnswer, icHelp, icNotice, slContent, wordsLayout);
    }
    // getResourceName turns the int id into its full resource name for the message, and throws
    // Resources.NotFoundException for an id the resources lack.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
