/*
 * Holds typed references to the views of the activity_rank_group_by_cycle layout so callers skip
 * repeated lookups. Either inflate overload builds the layout and hands its root to bind. bind
 * looks up eleven required child views by ID and passes them, with the root, to the private
 * constructor. The root must be a LinearLayout and is exposed twice, through getRoot and through
 * the public rootView field. A missing view stops construction with a NullPointerException naming
 * the absent ID.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.velviria.R;
import com.evbedor.lib.widget.PagerSlidingTabStrip;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ActivityRankGroupByCycleBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind fills it with the same LinearLayout as the public rootView field,
   * and the trailing underscore keeps the two names apart.
   */
  @NonNull
  private final LinearLayout rootView_;

  @NonNull
  public final AppCompatImageView backBtn;

  @NonNull
  public final PagerSlidingTabStrip indicator;

  /**
   * Same object as rootView_, because bind passes its cast root into both constructor slots.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView titleContent;

  @NonNull
  public final TextView useTime;

  @NonNull
  public final FrameLayout userLayout;

  @NonNull
  public final TextView userName;

  @NonNull
  public final RoundedImageView userPic;

  @NonNull
  public final TextView userPoint;

  @NonNull
  public final TextView userRank;

  @NonNull
  public final AppCompatImageView userRankPic;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Private, so instances come only from bind, which has already confirmed that every argument is
   * non-null.
   */
  private ActivityRankGroupByCycleBinding(@NonNull LinearLayout rootView_,
      @NonNull AppCompatImageView backBtn, @NonNull PagerSlidingTabStrip indicator,
      @NonNull LinearLayout rootView, @NonNull TextView titleContent, @NonNull TextView useTime,
      @NonNull FrameLayout userLayout, @NonNull TextView userName,
      @NonNull RoundedImageView userPic, @NonNull TextView userPoint, @NonNull TextView userRank,
      @NonNull AppCompatImageView userRankPic, @NonNull ViewPager viewPager) {
    this.rootView_ = rootView_;
    this.backBtn = backBtn;
    this.indicator = indicator;
    this.rootView = rootView;
    this.titleContent = titleContent;
    this.useTime = useTime;
    this.userLayout = userLayout;
    this.userName = userName;
    this.userPic = userPic;
    this.userPoint = userPoint;
    this.userRank = userRank;
    this.userRankPic = userRankPic;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ActivityRankGroupByCycleBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no parent-derived layout parameters and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRankGroupByCycleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the layout root itself rather than the
    // parent, and the parent only supplies layout parameters. Any requested attachment happens on
    // the next line.
    View root = inflater.inflate(R.layout.activity_rank_group_by_cycle, parent, false);
    // A true flag with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRankGroupByCycleBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its ID in id before searching, so breaking out of this block leaves id
    // naming the first view not found, in the order listed. For example, if use_time is absent, id
    // holds R.id.use_time when the block exits.
    missingId: {
      id = R.id.back_btn;
      AppCompatImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.indicator;
      PagerSlidingTabStrip indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      // The cast sits between lookups. A root that is not a LinearLayout throws ClassCastException
      // once back_btn and indicator are found, before title_content is checked.
      LinearLayout rootView_ = (LinearLayout) rootView;

      id = R.id.title_content;
      TextView titleContent = ViewBindings.findChildViewById(rootView, id);
      if (titleContent == null) {
        break missingId;
      }

      id = R.id.use_time;
      TextView useTime = ViewBindings.findChildViewById(rootView, id);
      if (useTime == null) {
        break missingId;
      }

      id = R.id.user_layout;
      FrameLayout userLayout = ViewBindings.findChildViewById(rootView, id);
      if (userLayout == null) {
        break missingId;
      }

      id = R.id.user_name;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.user_pic;
      RoundedImageView userPic = ViewBindings.findChildViewById(rootView, id);
      if (userPic == null) {
        break missingId;
      }

      id = R.id.user_point;
      TextView userPoint = ViewBindings.findChildViewById(rootView, id);
      if (userPoint == null) {
        break missingId;
      }

      id = R.id.user_rank;
      TextView userRank = ViewBindings.findChildViewById(rootView, id);
      if (userRank == null) {
        break missingId;
      }

      id = R.id.user_rank_pic;
      AppCompatImageView userRankPic = ViewBindings.findChildViewById(rootView, id);
      if (userRankPic == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new ActivityRankGroupByCycleBinding((LinearLayout) rootView, backBtn, indicator,
          rootView_, titleContent, useTime, userLayout, userName, userPic, userPoint, userRank,
          userRankPic, viewPager);
    }
    // getResourceName turns the numeric ID into its package:type/entry name, so the message ends
    // in id/use_time when use_time is the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
