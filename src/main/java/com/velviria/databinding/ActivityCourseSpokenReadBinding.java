/*
 * Binds the activity_course_spoken_read layout to typed fields: seven required child views plus
 * the LinearLayout root. inflate creates the view tree and delegates to bind, which resolves the
 * seven IDs in order. bind either returns a fully populated instance or throws, so a caller never
 * sees a binding with a null field. The fields are final, so the references stay fixed once bound.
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

public final class ActivityCourseSpokenReadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cbRecord;

  @NonNull
  public final ImageView ivNext;

  @NonNull
  public final ImageView ivPlay;

  /**
   * Typed as HorizontalProgressBarWithNumber, so the view with ID progress_bar must be that class
   * or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final HorizontalProgressBarWithNumber progressBar;

  @NonNull
  public final TextView tvClose;

  @NonNull
  public final ImageView tvRepeat;

  @NonNull
  public final Scroll_ViewPager vpPager;

  private ActivityCourseSpokenReadBinding(@NonNull LinearLayout rootView,
      @NonNull TextView cbRecord, @NonNull ImageView ivNext, @NonNull ImageView ivPlay,
      @NonNull HorizontalProgressBarWithNumber progressBar, @NonNull TextView tvClose,
      @NonNull ImageView tvRepeat, @NonNull Scroll_ViewPager vpPager) {
    this.rootView = rootView;
    this.cbRecord = cbRecord;
    this.ivNext = ivNext;
    this.ivPlay = ivPlay;
    this.progressBar = progressBar;
    this.tvClose = tvClose;
    this.tvRepeat = tvRepeat;
    this.vpPager = vpPager;
  }

  /**
   * Returns the same root that bind received, narrowed to LinearLayout; this is the view to hand
   * to setContentView or a parent.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCourseSpokenReadBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCourseSpokenReadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false, so the returned View is the layout's own root rather than
    // parent, which is what bind and its LinearLayout cast need.
    View root = inflater.inflate(R.layout.activity_course_spoken_read, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails here with a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCourseSpokenReadBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      // Each lookup first stores its ID in id, so a break from any check leaves the failing ID
      // behind for the message below.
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

      id = R.id.iv_play;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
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

      return new ActivityCourseSpokenReadBinding((LinearLayout) rootView, cbRecord, ivNext, ivPlay,
          progressBar, tvClose, tvRepeat, vpPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, a root with the four views before tv_close but no tv_close throws with the
    // tv_close resource name, and the IDs after it are never searched.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
