/*
 * Holds typed references to the views of the item_sentence_page layout so callers can reach them
 * without doing their own lookups. Either inflate overload builds the view tree and passes it to
 * bind. bind looks up twelve child views by id and then constructs the holder. bind can also be
 * called directly on a tree that was inflated elsewhere. Every public field is final and is set
 * once in the private constructor, so a binding always reflects the one tree it was built from.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.R;
import com.evbedor.lib.widget.ExtractWordTextView;
import com.evbedor.lib.widget.ToggleButton;

public final class ItemSentencePageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView fluency;

  @NonNull
  public final ImageView hideCnIcon;

  @NonNull
  public final TextView integrity;

  @NonNull
  public final TextView pagerIndex;

  @NonNull
  public final TextView pronunciation;

  @NonNull
  public final TextView score;

  @NonNull
  public final LinearLayout scoreDescLayout;

  @NonNull
  public final LinearLayout scoreLayout;

  @NonNull
  public final TextView slowRecordTv;

  @NonNull
  public final TextView textCn;

  @NonNull
  public final ExtractWordTextView textEn;

  @NonNull
  public final ToggleButton toggleSlow;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null.
   */
  private ItemSentencePageBinding(@NonNull LinearLayout rootView, @NonNull TextView fluency,
      @NonNull ImageView hideCnIcon, @NonNull TextView integrity, @NonNull TextView pagerIndex,
      @NonNull TextView pronunciation, @NonNull TextView score,
      @NonNull LinearLayout scoreDescLayout, @NonNull LinearLayout scoreLayout,
      @NonNull TextView slowRecordTv, @NonNull TextView textCn, @NonNull ExtractWordTextView textEn,
      @NonNull ToggleButton toggleSlow) {
    this.rootView = rootView;
    this.fluency = fluency;
    this.hideCnIcon = hideCnIcon;
    this.integrity = integrity;
    this.pagerIndex = pagerIndex;
    this.pronunciation = pronunciation;
    this.score = score;
    this.scoreDescLayout = scoreDescLayout;
    this.scoreLayout = scoreLayout;
    this.slowRecordTv = slowRecordTv;
    this.textCn = textCn;
    this.textEn = textEn;
    this.toggleSlow = toggleSlow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSentencePageBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root gets no layout params from a parent and is left
    // detached; the caller adds it wherever it is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSentencePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the returned view is the layout's
    // own root rather than parent. When a parent is given, it only supplies layout params.
    View root = inflater.inflate(R.layout.item_sentence_page, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSentencePageBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the exception.
    int id;
    missingId: {
      // Lookups run in field order, so when several views are missing only the first one is named;
      // for example, fluency is reported before hide_cn_icon.
      id = R.id.fluency;
      // ViewBindings.findChildViewById searches the children of rootView, not rootView itself, and
      // returns null when no child has the id.
      TextView fluency = ViewBindings.findChildViewById(rootView, id);
      if (fluency == null) {
        break missingId;
      }

      id = R.id.hide_cn_icon;
      ImageView hideCnIcon = ViewBindings.findChildViewById(rootView, id);
      if (hideCnIcon == null) {
        break missingId;
      }

      id = R.id.integrity;
      TextView integrity = ViewBindings.findChildViewById(rootView, id);
      if (integrity == null) {
        break missingId;
      }

      id = R.id.pager_index;
      TextView pagerIndex = ViewBindings.findChildViewById(rootView, id);
      if (pagerIndex == null) {
        break missingId;
      }

      id = R.id.pronunciation;
      TextView pronunciation = ViewBindings.findChildViewById(rootView, id);
      if (pronunciation == null) {
        break missingId;
      }

      id = R.id.score;
      TextView score = ViewBindings.findChildViewById(rootView, id);
      if (score == null) {
        break missingId;
      }

      id = R.id.score_desc_layout;
      LinearLayout scoreDescLayout = ViewBindings.findChildViewById(rootView, id);
      if (scoreDescLayout == null) {
        break missingId;
      }

      id = R.id.score_layout;
      LinearLayout scoreLayout = ViewBindings.findChildViewById(rootView, id);
      if (scoreLayout == null) {
        break missingId;
      }

      id = R.id.slow_record_tv;
      TextView slowRecordTv = ViewBindings.findChildViewById(rootView, id);
      if (slowRecordTv == null) {
        break missingId;
      }

      id = R.id.text_cn;
      TextView textCn = ViewBindings.findChildViewById(rootView, id);
      if (textCn == null) {
        break missingId;
      }

      id = R.id.text_en;
      ExtractWordTextView textEn = ViewBindings.findChildViewById(rootView, id);
      if (textEn == null) {
        break missingId;
      }

      id = R.id.toggle_slow;
      ToggleButton toggleSlow = ViewBindings.findChildViewById(rootView, id);
      if (toggleSlow == null) {
        break missingId;
      }

      // The root cast comes only after every lookup succeeds. A root that is not a LinearLayout
      // therefore throws ClassCastException here, not the missing-view error.
      return new ItemSentencePageBinding((LinearLayout) rootView, fluency, hideCnIcon, integrity,
          pagerIndex, pronunciation, score, scoreDescLayout, scoreLayout, slowRecordTv, textCn,
          textEn, toggleSlow);
    }
    // Reached only through a break. For example, a layout lacking hide_cn_icon leaves id at
    // R.id.hide_cn_icon, and the message ends with a name of the form package:id/hide_cn_icon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
