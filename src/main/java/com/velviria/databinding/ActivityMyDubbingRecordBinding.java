/*
 * Inflates activity_my_dubbing_record and resolves eight descendant views of its LinearLayout
 * root, including a CheckBox, a RelativeLayout, a PagerSlidingTabStrip and a ViewPager, into final
 * fields. Creation goes inflate then bind. bind checks the ids one by one in declaration order and
 * either builds the instance through the private constructor or throws, so any binding that exists
 * has all eight references set.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.velviria.R;
import com.evbedor.lib.widget.PagerSlidingTabStrip;

public final class ActivityMyDubbingRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView backBtn;

  @NonNull
  public final CheckBox cbCheckAll;

  @NonNull
  public final PagerSlidingTabStrip indicator;

  @NonNull
  public final RelativeLayout layoutDelete;

  @NonNull
  public final TextView titleContent;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvTitleRight;

  @NonNull
  public final ViewPager viewPager;

  private ActivityMyDubbingRecordBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView backBtn, @NonNull CheckBox cbCheckAll,
      @NonNull PagerSlidingTabStrip indicator, @NonNull RelativeLayout layoutDelete,
      @NonNull TextView titleContent, @NonNull TextView tvDelete, @NonNull TextView tvTitleRight,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.cbCheckAll = cbCheckAll;
    this.indicator = indicator;
    this.layoutDelete = layoutDelete;
    this.titleContent = titleContent;
    this.tvDelete = tvDelete;
    this.tvTitleRight = tvTitleRight;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyDubbingRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyDubbingRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled after inflation rather than by the inflater. With true and a null
    // parent, parent.addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_my_dubbing_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyDubbingRecordBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives all eight checks a single failure exit, and id names the lookup that
    // just ran whenever control leaves by break.
    missingId: {
      id = R.id.back_btn;
      AppCompatImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.cbCheckAll;
      CheckBox cbCheckAll = ViewBindings.findChildViewById(rootView, id);
      if (cbCheckAll == null) {
        break missingId;
      }

      id = R.id.indicator;
      PagerSlidingTabStrip indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      // Lookups continue in order only while earlier ones succeed. For example, with back_btn
      // through indicator present and layoutDelete absent, control breaks here and the remaining
      // four ids are never searched.
      id = R.id.layoutDelete;
      RelativeLayout layoutDelete = ViewBindings.findChildViewById(rootView, id);
      if (layoutDelete == null) {
        break missingId;
      }

      id = R.id.title_content;
      TextView titleContent = ViewBindings.findChildViewById(rootView, id);
      if (titleContent == null) {
        break missingId;
      }

      id = R.id.tvDelete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tvTitleRight;
      TextView tvTitleRight = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleRight == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Only reached once every lookup returned non-null; casting to LinearLayout throws
      // ClassCastException for any other root type.
      return new ActivityMyDubbingRecordBinding((LinearLayout) rootView, backBtn, cbCheckAll,
          indicator, layoutDelete, titleContent, tvDelete, tvTitleRight, viewPager);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message. The
    // exception type is NullPointerException even though no null is dereferenced.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
