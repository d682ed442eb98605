/*
 * Binds the activity_check_in_rank layout, whose children include a RadioGroup, two RadioButtons,
 * a Scroll_ViewPager and further image and text views. inflate builds the tree and bind looks up
 * seven children by id in a fixed order, wrapping them in one object once all are found. No wiring
 * between the group, the buttons and the pager happens here; callers get the references and
 * connect them.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaviza.widget.Scroll_ViewPager;
import com.velviria.R;

public final class ActivityCheckInRankBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView menuSearch;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final TextView titleContent;

  @NonNull
  public final AppCompatImageView titleGoback;

  /**
   * type1 and type2 are looked up from the root, not from radioGroup, so bind accepts them
   * anywhere below the root.
   */
  @NonNull
  public final RadioButton type1;

  @NonNull
  public final RadioButton type2;

  /**
   * Typed as Scroll_ViewPager, so the view under the viewPager id must be that class or a
   * subclass.
   */
  @NonNull
  public final Scroll_ViewPager viewPager;

  private ActivityCheckInRankBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView menuSearch, @NonNull RadioGroup radioGroup,
      @NonNull TextView titleContent, @NonNull AppCompatImageView titleGoback,
      @NonNull RadioButton type1, @NonNull RadioButton type2,
      @NonNull Scroll_ViewPager viewPager) {
    this.rootView = rootView;
    this.menuSearch = menuSearch;
    this.radioGroup = radioGroup;
    this.titleContent = titleContent;
    this.titleGoback = titleGoback;
    this.type1 = type1;
    this.type2 = type2;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCheckInRankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCheckInRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attached, if at all, only after inflation, so bind runs on the inflated root; attachToParent
    // true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_check_in_rank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCheckInRankBinding bind(@NonNull View rootView) {
    // Looks up each required child view; breaks out with the id of the first missing one.
    int id;
    missingId: {
      // Lookups run in this order and stop at the first null; with menu_search present and
      // radioGroup absent, id is R.id.radioGroup at the break and the rest are skipped.
      id = R.id.menu_search;
      AppCompatImageView menuSearch = ViewBindings.findChildViewById(rootView, id);
      if (menuSearch == null) {
        break missingId;
      }

      id = R.id.radioGroup;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.title_content;
      TextView titleContent = ViewBindings.findChildViewById(rootView, id);
      if (titleContent == null) {
        break missingId;
      }

      id = R.id.title_goback;
      AppCompatImageView titleGoback = ViewBindings.findChildViewById(rootView, id);
      if (titleGoback == null) {
        break missingId;
      }

      id = R.id.type1;
      RadioButton type1 = ViewBindings.findChildViewById(rootView, id);
      if (type1 == null) {
        break missingId;
      }

      id = R.id.type2;
      RadioButton type2 = ViewBindings.findChildViewById(rootView, id);
      if (type2 == null) {
        break missingId;
      }

      id = R.id.viewPager;
      Scroll_ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // All seven lookups succeeded; the root must be a LinearLayout for this cast to pass.
      return new ActivityCheckInRankBinding((LinearLayout) rootView, menuSearch, radioGroup,
          titleContent, titleGoback, type1, type2, viewPager);
    }
    // Builds a message such as Missing required view with ID: <package>:id/type2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
