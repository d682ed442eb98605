/*
 * Wraps the inflated conversation layout, a LinearLayout root holding a back image, a level label,
 * a sliding tab strip and a ViewPager2. The inflate methods load the layout and hand its root to
 * bind, which resolves the four child ids in order and throws on the first absent one. The root
 * itself is also exposed as layoutCoordinator.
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
import androidx.viewpager2.widget.ViewPager2;

import com.velviria.R;
import com.evbedor.lib.widget.Pager2SlidingTabStrip;

public final class ActivityConversationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  /**
   * Same object as rootView: bind assigns the cast root here rather than searching for a child.
   */
  @NonNull
  public final LinearLayout layoutCoordinator;

  @NonNull
  public final Pager2SlidingTabStrip slidingLayout;

  @NonNull
  public final TextView tvLevel;

  @NonNull
  public final ViewPager2 viewPager;

  private ActivityConversationBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull LinearLayout layoutCoordinator, @NonNull Pager2SlidingTabStrip slidingLayout,
      @NonNull TextView tvLevel, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.layoutCoordinator = layoutCoordinator;
    this.slidingLayout = slidingLayout;
    this.tvLevel = tvLevel;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityConversationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConversationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout root rather than parent; with
    // attachToParent true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_conversation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityConversationBinding bind(@NonNull View rootView) {
    // Breaking out of the block leaves "id" holding the first view that was not found.
    int id;
    missingId: {
      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      // No lookup and no change to id, so this step never takes the missing-view path; a root that
      // is not a LinearLayout fails here with ClassCastException before the remaining lookups.
      LinearLayout layoutCoordinator = (LinearLayout) rootView;

      id = R.id.sliding_layout;
      Pager2SlidingTabStrip slidingLayout = ViewBindings.findChildViewById(rootView, id);
      if (slidingLayout == null) {
        break missingId;
      }

      id = R.id.tvLevel;
      TextView tvLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvLevel == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new ActivityConversationBinding((LinearLayout) rootView, ivBack, layoutCoordinator,
          slidingLayout, tvLevel, viewPager);
    }
    // If sliding_layout is absent after ivBack was found, id holds R.id.sliding_layout and
    // getResourceName turns it into a name ending in id/sliding_layout for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
