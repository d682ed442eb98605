/*
 * Gives typed access to the views of the activity_discovery_group layout. An inflate overload
 * builds the tree, and bind looks up six child ids in a fixed order. On success bind stores all
 * six in a new instance whose root, returned by getRoot, must be a LinearLayout. The first id not
 * found is reported in a NullPointerException, and no instance is created.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaviza.widget.Scroll_ViewPager;
import com.velviria.R;

public final class ActivityDiscoveryGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btNotVerifyGroup;

  @NonNull
  public final ListView menuCategoryOptionListview;

  @NonNull
  public final RelativeLayout title;

  @NonNull
  public final TextView titleContent;

  @NonNull
  public final AppCompatImageView titleGoback;

  /**
   * Scroll_ViewPager comes from another package; bind only checks that a view under vp_pager can
   * be assigned to this type.
   */
  @NonNull
  public final Scroll_ViewPager vpPager;

  /**
   * Private, so an instance exists only after bind has found all six views.
   */
  private ActivityDiscoveryGroupBinding(@NonNull LinearLayout rootView,
      @NonNull Button btNotVerifyGroup, @NonNull ListView menuCategoryOptionListview,
      @NonNull RelativeLayout title, @NonNull TextView titleContent,
      @NonNull AppCompatImageView titleGoback, @NonNull Scroll_ViewPager vpPager) {
    this.rootView = rootView;
    this.btNotVerifyGroup = btNotVerifyGroup;
    this.menuCategoryOptionListview = menuCategoryOptionListview;
    this.title = title;
    this.titleContent = titleContent;
    this.titleGoback = titleGoback;
    this.vpPager = vpPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDiscoveryGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDiscoveryGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching, so LayoutParams come from parent and the value
    // returned is the layout root that bind needs.
    View root = inflater.inflate(R.layout.activity_discovery_group, parent, false);
    // A true flag with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDiscoveryGroupBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported after the block.
    int id;
    // The checks run in field order, so when several views are missing only the first one,
    // starting at bt_notVerifyGroup, is named.
    missingId: {
      id = R.id.bt_notVerifyGroup;
      Button btNotVerifyGroup = ViewBindings.findChildViewById(rootView, id);
      if (btNotVerifyGroup == null) {
        break missingId;
      }

      id = R.id.menu_category_option_listview;
      ListView menuCategoryOptionListview = ViewBindings.findChildViewById(rootView, id);
      if (menuCategoryOptionListview == null) {
        break missingId;
      }

      id = R.id.title;
      RelativeLayout title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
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

      id = R.id.vp_pager;
      Scroll_ViewPager vpPager = ViewBindings.findChildViewById(rootView, id);
      if (vpPager == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root class throws a
      // ClassCastException after all lookups have passed.
      return new ActivityDiscoveryGroupBinding((LinearLayout) rootView, btNotVerifyGroup,
          menuCategoryOptionListview, title, titleContent, titleGoback, vpPager);
    }
    // Converts the failed numeric id into its package:type/entry name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
