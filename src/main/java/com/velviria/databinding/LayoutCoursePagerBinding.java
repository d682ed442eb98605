/*
 * Wraps an inflated layout_course_pager layout and exposes thirteen of its child views, including
 * a ViewPager, a PagerSlidingTabStrip and a RadioGroup with its two RadioButtons, as typed final
 * fields. Both inflate overloads inflate the layout and pass its root to bind. bind looks up every
 * child by id, in the order the fields are declared, and hands them to the private constructor.
 * Every one of the thirteen views is required. The first one missing stops binding with an
 * exception naming its id, so callers never see a partly filled object.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.velviria.R;
import com.evbedor.lib.widget.PagerSlidingTabStrip;

public final class LayoutCoursePagerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout addBtn;

  @NonNull
  public final ImageView bg;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final RelativeLayout content;

  @NonNull
  public final TextView des;

  @NonNull
  public final AppCompatImageView fabAdd;

  @NonNull
  public final TextView login;

  @NonNull
  public final ConstraintLayout nullContainer;

  @NonNull
  public final RadioButton radio1;

  @NonNull
  public final RadioButton radio2;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final PagerSlidingTabStrip slidingLayout;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Stores references only. Each argument comes from bind, which rejects nulls before getting
   * here.
   */
  private LayoutCoursePagerBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout addBtn, @NonNull ImageView bg, @NonNull FrameLayout container,
      @NonNull RelativeLayout content, @NonNull TextView des, @NonNull AppCompatImageView fabAdd,
      @NonNull TextView login, @NonNull ConstraintLayout nullContainer,
      @NonNull RadioButton radio1, @NonNull RadioButton radio2, @NonNull RadioGroup radioGroup,
      @NonNull PagerSlidingTabStrip slidingLayout, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.addBtn = addBtn;
    this.bg = bg;
    this.container = container;
    this.content = content;
    this.des = des;
    this.fabAdd = fabAdd;
    this.login = login;
    this.nullContainer = nullContainer;
    this.radio1 = radio1;
    this.radio2 = radio2;
    this.radioGroup = radioGroup;
    this.slidingLayout = slidingLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCoursePagerBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach. The caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCoursePagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false so the inflater returns the layout's own root, not the parent.
    // Passing parent still gives that root matching layout parameters. addView runs only for
    // attachToParent, where a null parent fails.
    View root = inflater.inflate(R.layout.layout_course_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCoursePagerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Every assignment to id comes right before its lookup, so the error path below always knows
      // which view was missing.
      id = R.id.add_btn;
      RelativeLayout addBtn = ViewBindings.findChildViewById(rootView, id);
      if (addBtn == null) {
        // Leaves the labeled block at once. The remaining twelve views are not looked up.
        break missingId;
      }

      id = R.id.bg;
      ImageView bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.content;
      RelativeLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.des;
      TextView des = ViewBindings.findChildViewById(rootView, id);
      if (des == null) {
        break missingId;
      }

      id = R.id.fab_add;
      AppCompatImageView fabAdd = ViewBindings.findChildViewById(rootView, id);
      if (fabAdd == null) {
        break missingId;
      }

      id = R.id.login;
      TextView login = ViewBindings.findChildViewById(rootView, id);
      if (login == null) {
        break missingId;
      }

      id = R.id.nullContainer;
      ConstraintLayout nullContainer = ViewBindings.findChildViewById(rootView, id);
      if (nullContainer == null) {
        break missingId;
      }

      id = R.id.radio1;
      RadioButton radio1 = ViewBindings.findChildViewById(rootView, id);
      if (radio1 == null) {
        break missingId;
      }

      id = R.id.radio2;
      RadioButton radio2 = ViewBindings.findChildViewById(rootView, id);
      if (radio2 == null) {
        break missingId;
      }

      id = R.id.radioGroup;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.sliding_layout;
      // The lookup result is typed by the assignment, so a view with this id that is not a
      // PagerSlidingTabStrip throws ClassCastException instead of reaching the error path.
      PagerSlidingTabStrip slidingLayout = ViewBindings.findChildViewById(rootView, id);
      if (slidingLayout == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root is cast only here, after all thirteen lookups succeed, so a root that is not a
      // RelativeLayout fails at this point.
      return new LayoutCoursePagerBinding((RelativeLayout) rootView, addBtn, bg, container, content,
          des, fabAdd, login, nullContainer, radio1, radio2, radioGroup, slidingLayout, viewPager);
    }
    // For example, if radioGroup is missing but every earlier view is present, id equals
    // R.id.radioGroup. getResourceName then turns it into the full name shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
