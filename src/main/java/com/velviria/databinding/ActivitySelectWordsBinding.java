/*
 * Inflates activity_select_words and binds its LinearLayout root together with a ListView, a title
 * bar, title text, a back image, a status-bar view and a Scroll_ViewPager. Both inflate overloads
 * feed bind, which resolves the six children in field order. bind returns a binding only when
 * every child exists; the first absent id ends the search and is reported by name.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

@SuppressWarnings("all")
public final class ActivitySelectWordsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView menuListView;

  @NonNull
  public final RelativeLayout title;

  @NonNull
  public final TextView titleContent;

  @NonNull
  public final AppCompatImageView titleGoback;

  /**
   * This is typed as plain View, so only presence is checked, not class.
   */
  @NonNull
  public final View topStatusBar;

  @NonNull
  public final Scroll_ViewPager vpPager;

  private ActivitySelectWordsBinding(@NonNull LinearLayout rootView,
      @NonNull ListView menuListView, @NonNull RelativeLayout title,
      @NonNull TextView titleContent, @NonNull AppCompatImageView titleGoback,
      @NonNull View topStatusBar, @NonNull Scroll_ViewPager vpPager) {
    this.rootView = rootView;
    this.menuListView = menuListView;
    this.title = title;
    this.titleContent = titleContent;
    this.titleGoback = titleGoback;
    this.topStatusBar = topStatusBar;
    this.vpPager = vpPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectWordsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectWordsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView call, while a non-null parent still supplies root's layout
    // params during inflation.
    View root = inflater.inflate(R.layout.activity_select_words, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectWordsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.menu_listView;
      ListView menuListView = ViewBindings.findChildViewById(rootView, id);
      if (menuListView == null) {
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

      // This looks up top_status_bar, not the topStatusBar id that ActivitySearchGroupBinding
      // uses; renaming the id in this layout must keep this spelling in step.
      id = R.id.top_status_bar;
      View topStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (topStatusBar == null) {
        break missingId;
      }

      // A vp_pager view that is not a Scroll_ViewPager fails the assignment with
      // ClassCastException, not with the missing-view message.
      id = R.id.vp_pager;
      Scroll_ViewPager vpPager = ViewBindings.findChildViewById(rootView, id);
      if (vpPager == null) {
        break missingId;
      }

      // This is reached only after all six lookups return non-null, so each field of the binding
      // is set.
      return new ActivitySelectWordsBinding((LinearLayout) rootView, menuListView, title,
          titleContent, titleGoback, topStatusBar, vpPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
