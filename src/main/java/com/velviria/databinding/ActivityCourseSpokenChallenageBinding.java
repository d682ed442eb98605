/*
 * Binds the seven views of the activity_course_spoken_challenage layout to typed fields. inflate
 * creates the tree and then bind finds each view by ID in a fixed order. bind passes them to the
 * private constructor only when none is missing. If one is missing, it throws a
 * NullPointerException naming that view's resource.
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

import com.quaviza.widget.HorizontalProgressBarWithNumber;
import com.quaviza.widget.Scroll_ViewPager;
import com.velviria.R;

public final class ActivityCourseSpokenChallenageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cbRecord;

  @NonNull
  public final ImageView ivNext;

  /**
   * The repeat-detail binding uses the same progress_bar ID, but each binding searches only under
   * its own root, so the two do not clash.
   */
  @NonNull
  public final HorizontalProgressBarWithNumber progressBar;

  @NonNull
  public final TextView tvClose;

  @NonNull
  public final TextView tvPlay;

  @NonNull
  public final ImageView tvRepeat;

  @NonNull
  public final Scroll_ViewPager vpPager;

  /**
   * Called only from bind with views already checked to be non-null.
   */
  private ActivityCourseSpokenChallenageBinding(@NonNull LinearLayout rootView,
      @NonNull TextView cbRecord, @NonNull ImageView ivNext,
      @NonNull HorizontalProgressBarWithNumber progressBar, @NonNull TextView tvClose,
      @NonNull TextView tvPlay, @NonNull ImageView tvRepeat, @NonNull Scroll_ViewPager vpPager) {
    this.rootView = rootView;
    this.cbRecord = cbRecord;
    this.ivNext = ivNext;
    this.progressBar = progressBar;
    this.tvClose = tvClose;
    this.tvPlay = tvPlay;
    this.tvRepeat = tvRepeat;
    this.vpPager = vpPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCourseSpokenChallenageBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the caller adds the root later, for example with setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCourseSpokenChallenageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters here. Attaching happens below, and only when a
    // non-null parent is given with attachToParent true.
    View root = inflater.inflate(R.layout.activity_course_spoken_challenage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCourseSpokenChallenageBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    // The lookups reach nested views as well as direct children. Each one sets id before it
    // searches, so a break leaves id pointing at the view that was not found.
    missingId: {
      id = R.id.cb_record;
      TextView cbRecord = ViewBindings.findChildViewById(rootView, id);
      if (cbRecord == null) {
        break missingId;
      }

      id = R.id.iv_next;
      ImageView ivNext = ViewBindings.findChildViewById(rootView, id);
      if (ivNext == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      HorizontalProgressBarWithNumber progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tv_close;
      TextView tvClose = ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.tv_play;
      TextView tvPlay = ViewBindings.findChildViewById(rootView, id);
      if (tvPlay == null) {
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

      // The cast fails with ClassCastException unless the layout's root element is a LinearLayout.
      return new ActivityCourseSpokenChallenageBinding((LinearLayout) rootView, cbRecord, ivNext,
          progressBar, tvClose, tvPlay, tvRepeat, vpPager);
    }
    // Turns the failed ID into its resource name for the message, for example id/vp_pager if the
    // pager is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
