/*
 * Finds the child views of the layout activity_readingcompre_result by ID and keeps them as typed,
 * non-null fields. The inflate overloads build the tree from that layout, optionally add it to a
 * parent, and hand the root to bind. bind checks thirteen children in a fixed order, and returns a
 * new instance only if all of them exist; the first missing one ends the search with a
 * NullPointerException naming its ID. There is no nested binding here, so every field is a plain
 * view.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckedTextView;
import android.widget.GridView;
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

/**
 * Each instance is tied to one inflated view tree; binding the same root twice yields two objects
 * holding the same views.
 */
public final class ActivityReadingcompreResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final GridView gvFinish;

  @NonNull
  public final RelativeLayout title;

  @NonNull
  public final CheckedTextView titleContent;

  @NonNull
  public final AppCompatImageView titleGoback;

  /**
   * Declared as ImageView while titleGoback is AppCompatImageView, so either class satisfies this
   * lookup, but the goback view must be an AppCompatImageView.
   */
  @NonNull
  public final ImageView titleOther;

  @NonNull
  public final View topStatusBar;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvPercent;

  @NonNull
  public final TextView tvRepeat;

  @NonNull
  public final TextView tvResult;

  @NonNull
  public final TextView tvReview;

  @NonNull
  public final TextView tvTakeTime;

  /**
   * Only bind calls this, after all thirteen lookups succeed, so no field is ever null.
   */
  private ActivityReadingcompreResultBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnNext, @NonNull GridView gvFinish, @NonNull RelativeLayout title,
      @NonNull CheckedTextView titleContent, @NonNull AppCompatImageView titleGoback,
      @NonNull ImageView titleOther, @NonNull View topStatusBar, @NonNull TextView tvDesc,
      @NonNull TextView tvPercent, @NonNull TextView tvRepeat, @NonNull TextView tvResult,
      @NonNull TextView tvReview, @NonNull TextView tvTakeTime) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.gvFinish = gvFinish;
    this.title = title;
    this.titleContent = titleContent;
    this.titleGoback = titleGoback;
    this.titleOther = titleOther;
    this.topStatusBar = topStatusBar;
    this.tvDesc = tvDesc;
    this.tvPercent = tvPercent;
    this.tvRepeat = tvRepeat;
    this.tvResult = tvResult;
    this.tvReview = tvReview;
    this.tvTakeTime = tvTakeTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReadingcompreResultBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false mean no parent layout params and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReadingcompreResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the returned root is the layout's own LinearLayout;
    // the attach step below is done by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_readingcompre_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReadingcompreResultBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A null lookup breaks out of this block to the throw; only a fully successful run returns
    // from inside it.
    missingId: {
      id = R.id.btn_next;
      Button btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.gv_finish;
      GridView gvFinish = ViewBindings.findChildViewById(rootView, id);
      if (gvFinish == null) {
        break missingId;
      }

      id = R.id.title;
      RelativeLayout title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_content;
      CheckedTextView titleContent = ViewBindings.findChildViewById(rootView, id);
      if (titleContent == null) {
        break missingId;
      }

      id = R.id.title_goback;
      AppCompatImageView titleGoback = ViewBindings.findChildViewById(rootView, id);
      if (titleGoback == null) {
        break missingId;
      }

      id = R.id.title_other;
      ImageView titleOther = ViewBindings.findChildViewById(rootView, id);
      if (titleOther == null) {
        break missingId;
      }

      id = R.id.topStatusBar;
      View topStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (topStatusBar == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_percent;
      TextView tvPercent = ViewBindings.findChildViewById(rootView, id);
      if (tvPercent == null) {
        break missingId;
      }

      id = R.id.tv_repeat;
      TextView tvRepeat = ViewBindings.findChildViewById(rootView, id);
      if (tvRepeat == null) {
        break missingId;
      }

      id = R.id.tv_result;
      TextView tvResult = ViewBindings.findChildViewById(rootView, id);
      if (tvResult == null) {
        break missingId;
      }

      id = R.id.tv_review;
      TextView tvReview = ViewBindings.findChildViewById(rootView, id);
      if (tvReview == null) {
        break missingId;
      }

      id = R.id.tv_take_time;
      TextView tvTakeTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTakeTime == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a LinearLayout, even though
      // all children were found.
      return new ActivityReadingcompreResultBinding((LinearLayout) rootView, btnNext, gvFinish,
          title, titleContent, titleGoback, titleOther, topStatusBar, tvDesc, tvPercent, tvRepeat,
          tvResult, tvReview, tvTakeTime);
    }
    // The resource name is the full form, e.g. "com.velviria:id/tv_desc" when tv_desc is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    // The id kept from the last failed lookup is the one named in the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
