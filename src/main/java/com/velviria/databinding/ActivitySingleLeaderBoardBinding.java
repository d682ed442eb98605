/*
 * Binds the activity_single_leader_board layout to ten typed child views plus its LinearLayout
 * root. inflate inflates the layout and calls bind. bind resolves the children in field order: the
 * search menu, the radio group, the title views, the status bar, type1 to type4, then the pager.
 * It stops at the first id that resolves to null and throws a NullPointerException with that id's
 * resource name. Each lookup's declared type is enforced at its assignment, so a view of the wrong
 * class under a listed id raises a ClassCastException instead.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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

/**
 * All view fields are final and set once from bind, so a returned instance never holds a null
 * view.
 */
public final class ActivitySingleLeaderBoardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView menuSearch;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final TextView titleContent;

  @NonNull
  public final AppCompatImageView titleGoback;

  @NonNull
  public final View topStatusBar;

  /**
   * type1 through type4 are looked up on their own, apart from radioGroup; bind does not check
   * that they sit inside it.
   */
  @NonNull
  public final RadioButton type1;

  @NonNull
  public final RadioButton type2;

  @NonNull
  public final RadioButton type3;

  @NonNull
  public final RadioButton type4;

  /**
   * Bound as Scroll_ViewPager, so the view with id viewPager must be that class or a subclass of
   * it.
   */
  @NonNull
  public final Scroll_ViewPager viewPager;

  private ActivitySingleLeaderBoardBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView menuSearch, @NonNull RadioGroup radioGroup,
      @NonNull TextView titleContent, @NonNull AppCompatImageView titleGoback,
      @NonNull View topStatusBar, @NonNull RadioButton type1, @NonNull RadioButton type2,
      @NonNull RadioButton type3, @NonNull RadioButton type4, @NonNull Scroll_ViewPager viewPager) {
    this.rootView = rootView;
    this.menuSearch = menuSearch;
    this.radioGroup = radioGroup;
    this.titleContent = titleContent;
    this.titleGoback = titleGoback;
    this.topStatusBar = topStatusBar;
    this.type1 = type1;
    this.type2 = type2;
    this.type3 = type3;
    this.type4 = type4;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root comes back detached and must be attached by the
   * caller.
   */
  @NonNull
  public static ActivitySingleLeaderBoardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout params to the inflater. addView runs only when attachToParent
   * is true, and then parent must not be null.
   */
  @NonNull
  public static ActivitySingleLeaderBoardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_single_leader_board, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySingleLeaderBoardBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    missingId: {
      // Lookups run in the order written. If menu_search is present but radioGroup is absent, id
      // is R.id.radioGroup when the block is left, and that name goes into the message.
      id = R.id.menu_search;
      ImageView menuSearch = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.topStatusBar;
      View topStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (topStatusBar == null) {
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

      id = R.id.type3;
      RadioButton type3 = ViewBindings.findChildViewById(rootView, id);
      if (type3 == null) {
        break missingId;
      }

      id = R.id.type4;
      RadioButton type4 = ViewBindings.findChildViewById(rootView, id);
      if (type4 == null) {
        break missingId;
      }

      id = R.id.viewPager;
      // ViewBindings.findChildViewById is generic, so the check against Scroll_ViewPager happens
      // on this assignment, not inside the call.
      Scroll_ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed; the cast here still throws if the root is not
      // a LinearLayout.
      return new ActivitySingleLeaderBoardBinding((LinearLayout) rootView, menuSearch, radioGroup,
          titleContent, titleGoback, topStatusBar, type1, type2, type3, type4, viewPager);
    }
    // The resource name is looked up only on failure, so a successful bind never touches the
    // resources for names.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
