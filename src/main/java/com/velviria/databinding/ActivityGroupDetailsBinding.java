/*
 * Binds the activity_group_details layout. Its required views include an AppBarLayout, a Toolbar,
 * a TabLayout and a ViewPager, plus the common title parts and a btPublish CheckedTextView. One
 * child, topic_header, is not kept as a plain view: bind wraps it in
 * ItemGroupDetailsHeaderBinding, so this binding nests a second binding, and that class resolves
 * the header's own children. Either inflate overload hands the new tree to bind, which checks each
 * id in order and constructs the object only after all nine are resolved.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.velviria.R;

public final class ActivityGroupDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final CheckedTextView btPublish;

  @NonNull
  public final RelativeLayout lewanCommonTitle;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final TextView titleContent;

  @NonNull
  public final AppCompatImageView titleGoback;

  @NonNull
  public final Toolbar toolbar;

  /**
   * A nested binding for the included header rather than a View; the header's root is reached
   * through topicHeader.getRoot().
   */
  @NonNull
  public final ItemGroupDetailsHeaderBinding topicHeader;

  @NonNull
  public final ViewPager vpPager;

  private ActivityGroupDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull CheckedTextView btPublish,
      @NonNull RelativeLayout lewanCommonTitle, @NonNull TabLayout tabs,
      @NonNull TextView titleContent, @NonNull AppCompatImageView titleGoback,
      @NonNull Toolbar toolbar, @NonNull ItemGroupDetailsHeaderBinding topicHeader,
      @NonNull ViewPager vpPager) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.btPublish = btPublish;
    this.lewanCommonTitle = lewanCommonTitle;
    this.tabs = tabs;
    this.titleContent = titleContent;
    this.titleGoback = titleGoback;
    this.toolbar = toolbar;
    this.topicHeader = topicHeader;
    this.vpPager = vpPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGroupDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is detached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGroupDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_group_details, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGroupDetailsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Nine checks run in field order. topic_header is eighth, so a failure there is reported ahead
    // of a missing vp_pager.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.bt_publish;
      CheckedTextView btPublish = ViewBindings.findChildViewById(rootView, id);
      if (btPublish == null) {
        break missingId;
      }

      id = R.id.lewan_common_title;
      RelativeLayout lewanCommonTitle = ViewBindings.findChildViewById(rootView, id);
      if (lewanCommonTitle == null) {
        break missingId;
      }

      id = R.id.tabs;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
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

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.topic_header;
      // Looked up as a plain View because the typed references come from the nested binding
      // created next.
      View topicHeader = ViewBindings.findChildViewById(rootView, id);
      if (topicHeader == null) {
        break missingId;
      }
      // Runs before vp_pager is checked, so the header's bind call happens even when the pager
      // later turns out to be missing and bind throws.
      ItemGroupDetailsHeaderBinding binding_topicHeader = ItemGroupDetailsHeaderBinding.bind(topicHeader);

      id = R.id.vp_pager;
      ViewPager vpPager = ViewBindings.findChildViewById(rootView, id);
      if (vpPager == null) {
        break missingId;
      }

      // Receives the nested header binding, not the raw topicHeader view found above.
      return new ActivityGroupDetailsBinding((LinearLayout) rootView, appbar, btPublish,
          lewanCommonTitle, tabs, titleContent, titleGoback, toolbar, binding_topicHeader, vpPager);
    }
    // Example message: "Missing required view with ID: com.velviria:id/vp_pager".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
