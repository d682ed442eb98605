/*
 * Collects typed references to the ten required views of the activity_course_spoken_roleplay
 * layout, along with its LinearLayout root. Callers either inflate a fresh tree or bind an
 * existing one, and both paths end in bind. bind resolves the ten IDs in a fixed order and builds
 * the object only when none is missing. A missing view aborts with a NullPointerException naming
 * its ID, so no half-filled binding exists. The public final fields are written once in the
 * constructor and read directly afterwards.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaviza.widget.HorizontalProgressBarWithNumber;
import com.quaviza.widget.Scroll_ViewPager;
import com.velviria.R;

public final class ActivityCourseSpokenRoleplayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cbRecord;

  @NonNull
  public final CheckedTextView ctvPlay;

  @NonNull
  public final RelativeLayout passLayout;

  @NonNull
  public final HorizontalProgressBarWithNumber progressBar;

  @NonNull
  public final RelativeLayout recordLayout;

  @NonNull
  public final TextView tvClose;

  /**
   * A separate view from tvClose with its own ID, tv_close2; both are required, so the layout must
   * define both.
   */
  @NonNull
  public final TextView tvClose2;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final ImageView tvRepeat;

  @NonNull
  public final Scroll_ViewPager vpPager;

  /**
   * Takes the views in the same order bind finds them; the root arrives already cast to
   * LinearLayout.
   */
  private ActivityCourseSpokenRoleplayBinding(@NonNull LinearLayout rootView,
      @NonNull TextView cbRecord, @NonNull CheckedTextView ctvPlay,
      @NonNull RelativeLayout passLayout,
      @NonNull HorizontalProgressBarWithNumber progressBar, @NonNull RelativeLayout recordLayout,
      @NonNull TextView tvClose, @NonNull TextView tvClose2, @NonNull TextView tvNext,
      @NonNull ImageView tvRepeat, @NonNull Scroll_ViewPager vpPager) {
    this.rootView = rootView;
    this.cbRecord = cbRecord;
    this.ctvPlay = ctvPlay;
    this.passLayout = passLayout;
    this.progressBar = progressBar;
    this.recordLayout = recordLayout;
    this.tvClose = tvClose;
    this.tvClose2 = tvClose2;
    this.tvNext = tvNext;
    this.tvRepeat = tvRepeat;
    this.vpPager = vpPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCourseSpokenRoleplayBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCourseSpokenRoleplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the return value is the layout root, which bind needs; a given
    // parent still supplies the root's layout params.
    View root = inflater.inflate(R.layout.activity_course_spoken_roleplay, parent, false);
    if (attachToParent) {
      // Requires parent to be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCourseSpokenRoleplayBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      // Storing each ID before its lookup lets the shared exit path report whichever view was
      // missing.
      id = R.id.cb_record;
      TextView cbRecord = ViewBindings.findChildViewById(rootView, id);
      if (cbRecord == null) {
        break missingId;
      }

      id = R.id.ctv_play;
      CheckedTextView ctvPlay = ViewBindings.findChildViewById(rootView, id);
      if (ctvPlay == null) {
        break missingId;
      }

      id = R.id.pass_layout;
      RelativeLayout passLayout = ViewBindings.findChildViewById(rootView, id);
      if (passLayout == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      HorizontalProgressBarWithNumber progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.record_layout;
      RelativeLayout recordLayout = ViewBindings.findChildViewById(rootView, id);
      if (recordLayout == null) {
        break missingId;
      }

      id = R.id.tv_close;
      TextView tvClose = ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.tv_close2;
      TextView tvClose2 = ViewBindings.findChildViewById(rootView, id);
      if (tvClose2 == null) {
        break missingId;
      }

      id = R.id.tv_next;
      TextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tv_repeat;
      ImageView tvRepeat = ViewBindings.findChildViewById(rootView, id);
      if (tvRepeat == null) {
        break missingId;
      }

      id = R.id.vp_pager;
      Scroll_ViewPager vpPager = ViewBindings.findChildViewById(rootView, id);
      if (vpPager == null) {
        break missingId;
      }

      // Every one of the ten lookups succeeded here.
      return new ActivityCourseSpokenRoleplayBinding((LinearLayout) rootView, cbRecord, ctvPlay,
          passLayout, progressBar, recordLayout, tvClose, tvClose2, tvNext, tvRepeat, vpPager);
    }
    // For example, with cb_record through record_layout present but tv_close absent, id equals
    // R.id.tv_close and the message ends with its id/tv_close name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
