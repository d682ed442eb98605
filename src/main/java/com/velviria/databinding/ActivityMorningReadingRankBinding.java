/*
 * Holds the views of activity_morning_reading_rank under a LinearLayout root. These are a back
 * button, a tab strip and a ViewPager2, plus a rlMySort row with position text, rank image,
 * rounded user picture, user name, sign days text and a cbPraise check box. inflate inflates
 * without attaching, adds the root to the parent when asked, and passes it to bind. bind looks up
 * the ten children by id in a fixed order. It builds the binding only when all are found, and
 * otherwise throws NullPointerException naming the first id it cannot find.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.evbedor.lib.widget.Pager2SlidingTabStrip;
import com.makeramen.roundedimageview.RoundedImageView;
import com.velviria.R;

/**
 * Views of layout activity_morning_reading_rank.
 */
public final class ActivityMorningReadingRankBinding implements ViewBinding {
  /**
   * bind casts the root to LinearLayout unchecked, so a layout with another root type throws
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final Pager2SlidingTabStrip indicator;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final RelativeLayout rlMySort;

  @NonNull
  public final TextView position;

  @NonNull
  public final ImageView rankPic;

  /**
   * A RoundedImageView from the com.makeramen.roundedimageview library rather than a platform
   * ImageView.
   */
  @NonNull
  public final RoundedImageView userPic;

  @NonNull
  public final TextView userName;

  @NonNull
  public final TextView signDays;

  @NonNull
  public final CheckBox cbPraise;

  private ActivityMorningReadingRankBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnBack, @NonNull Pager2SlidingTabStrip indicator, @NonNull ViewPager2 viewPager, @NonNull RelativeLayout rlMySort, @NonNull TextView position, @NonNull ImageView rankPic, @NonNull RoundedImageView userPic, @NonNull TextView userName, @NonNull TextView signDays, @NonNull CheckBox cbPraise) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.indicator = indicator;
    this.viewPager = viewPager;
    this.rlMySort = rlMySort;
    this.position = position;
    this.rankPic = rankPic;
    this.userPic = userPic;
    this.userName = userName;
    this.signDays = signDays;
    this.cbPraise = cbPraise;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMorningReadingRankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must not be null, because the root is added with
   * parent.addView.
   */
  @NonNull
  public static ActivityMorningReadingRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root itself, which bind requires; the
    // parent only supplies layout params.
    View root = inflater.inflate(R.layout.activity_morning_reading_rank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMorningReadingRankBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out of this block with id still set to the id of that view, so the
    // throw below can report it.
    missingId: {
      id = R.id.btn_back;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.indicator;
      Pager2SlidingTabStrip indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Lookups after this one target the views inside the rlMySort row, in the same order as the
      // constructor parameters.
      id = R.id.rlMySort;
      RelativeLayout rlMySort = ViewBindings.findChildViewById(rootView, id);
      if (rlMySort == null) {
        break missingId;
      }

      id = R.id.position;
      TextView position = ViewBindings.findChildViewById(rootView, id);
      if (position == null) {
        break missingId;
      }

      id = R.id.rank_pic;
      ImageView rankPic = ViewBindings.findChildViewById(rootView, id);
      if (rankPic == null) {
        break missingId;
      }

      id = R.id.user_pic;
      RoundedImageView userPic = ViewBindings.findChildViewById(rootView, id);
      if (userPic == null) {
        break missingId;
      }

      id = R.id.user_name;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.signDays;
      TextView signDays = ViewBindings.findChildViewById(rootView, id);
      if (signDays == null) {
        break missingId;
      }

      id = R.id.cbPraise;
      CheckBox cbPraise = ViewBindings.findChildViewById(rootView, id);
      if (cbPraise == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeeded; arguments follow the constructor's parameter
      // order.
      return new ActivityMorningReadingRankBinding((LinearLayout) rootView, btnBack, indicator, viewPager, rlMySort, position, rankPic, userPic, userName, signDays, cbPraise);
    }
    // getResourceName converts the int id back to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
