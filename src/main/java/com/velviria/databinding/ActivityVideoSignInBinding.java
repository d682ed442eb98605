/*
 * Binds the activity_video_sign_in layout to typed fields for its thirteen child views and its
 * LinearLayout root. Either inflate overload inflates that layout and passes it to bind, and bind
 * may also be given a view inflated elsewhere. bind checks every required ID in a fixed order and
 * constructs the binding only when all are found. Otherwise it throws a NullPointerException
 * naming the first absent view.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaviza.widget.MyListView;
import com.velviria.R;

public final class ActivityVideoSignInBinding implements ViewBinding {
  /**
   * Returned by getRoot with the type narrowed to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView continuousCount;

  @NonNull
  public final TextView highestScore;

  @NonNull
  public final MyListView list1;

  @NonNull
  public final MyListView list2;

  @NonNull
  public final RelativeLayout rlSignDay;

  /**
   * Declared as a LinearLayout, so the view under rl_sign_false must be a LinearLayout or a
   * subclass for bind's lookup to succeed.
   */
  @NonNull
  public final LinearLayout rlSignFalse;

  @NonNull
  public final TextView signBtn;

  @NonNull
  public final TextView signCount;

  @NonNull
  public final TextView todayText;

  /**
   * Typed as plain View, so any view class under top_status_bar is accepted and only View methods
   * are reachable without a cast.
   */
  @NonNull
  public final View topStatusBar;

  @NonNull
  public final TextView totalCount;

  @NonNull
  public final TextView tvFalseDes;

  @NonNull
  public final TextView tvGoStudy;

  /**
   * Private: only bind calls it, after confirming every argument is non-null.
   */
  private ActivityVideoSignInBinding(@NonNull LinearLayout rootView,
      @NonNull TextView continuousCount, @NonNull TextView highestScore, @NonNull MyListView list1,
      @NonNull MyListView list2, @NonNull RelativeLayout rlSignDay,
      @NonNull LinearLayout rlSignFalse, @NonNull TextView signBtn, @NonNull TextView signCount,
      @NonNull TextView todayText, @NonNull View topStatusBar, @NonNull TextView totalCount,
      @NonNull TextView tvFalseDes, @NonNull TextView tvGoStudy) {
    this.rootView = rootView;
    this.continuousCount = continuousCount;
    this.highestScore = highestScore;
    this.list1 = list1;
    this.list2 = list2;
    this.rlSignDay = rlSignDay;
    this.rlSignFalse = rlSignFalse;
    this.signBtn = signBtn;
    this.signCount = signCount;
    this.todayText = todayText;
    this.topStatusBar = topStatusBar;
    this.totalCount = totalCount;
    this.tvFalseDes = tvFalseDes;
    this.tvGoStudy = tvGoStudy;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoSignInBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is not attached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoSignInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is forced false so the result is the layout root, never the parent.
    View root = inflater.inflate(R.layout.activity_video_sign_in, parent, false);
    // Manual attach; passing true with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoSignInBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break leaves the block with id still set to the ID that failed, since each step assigns id
    // before searching; e.g. if continuousCount through list2 are found but rl_sign_day is not,
    // rl_sign_day is reported and the remaining eight are skipped.
    missingId: {
      id = R.id.continuousCount;
      // A view found under an ID but of another class fails here with ClassCastException rather
      // than being reported as missing.
      TextView continuousCount = ViewBindings.findChildViewById(rootView, id);
      if (continuousCount == null) {
        break missingId;
      }

      id = R.id.highestScore;
      TextView highestScore = ViewBindings.findChildViewById(rootView, id);
      if (highestScore == null) {
        break missingId;
      }

      id = R.id.list1;
      MyListView list1 = ViewBindings.findChildViewById(rootView, id);
      if (list1 == null) {
        break missingId;
      }

      id = R.id.list2;
      MyListView list2 = ViewBindings.findChildViewById(rootView, id);
      if (list2 == null) {
        break missingId;
      }

      id = R.id.rl_sign_day;
      RelativeLayout rlSignDay = ViewBindings.findChildViewById(rootView, id);
      if (rlSignDay == null) {
        break missingId;
      }

      id = R.id.rl_sign_false;
      LinearLayout rlSignFalse = ViewBindings.findChildViewById(rootView, id);
      if (rlSignFalse == null) {
        break missingId;
      }

      id = R.id.sign_btn;
      TextView signBtn = ViewBindings.findChildViewById(rootView, id);
      if (signBtn == null) {
        break missingId;
      }

      id = R.id.sign_count;
      TextView signCount = ViewBindings.findChildViewById(rootView, id);
      if (signCount == null) {
        break missingId;
      }

      id = R.id.today_text;
      TextView todayText = ViewBindings.findChildViewById(rootView, id);
      if (todayText == null) {
        break missingId;
      }

      id = R.id.top_status_bar;
      View topStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (topStatusBar == null) {
        break missingId;
      }

      id = R.id.totalCount;
      TextView totalCount = ViewBindings.findChildViewById(rootView, id);
      if (totalCount == null) {
        break missingId;
      }

      id = R.id.tv_false_des;
      TextView tvFalseDes = ViewBindings.findChildViewById(rootView, id);
      if (tvFalseDes == null) {
        break missingId;
      }

      id = R.id.tv_go_study;
      TextView tvGoStudy = ViewBindings.findChildViewById(rootView, id);
      if (tvGoStudy == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeed; the root must be a LinearLayout or the
      // cast throws.
      return new ActivityVideoSignInBinding((LinearLayout) rootView, continuousCount, highestScore,
          list1, list2, rlSignDay, rlSignFalse, signBtn, signCount, todayText, topStatusBar,
          totalCount, tvFalseDes, tvGoStudy);
    }
    // The failing ID is turned into its package:type/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
