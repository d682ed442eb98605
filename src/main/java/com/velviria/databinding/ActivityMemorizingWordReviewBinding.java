/*
 * Binds the activity_memorizing_word_review layout through view binding, without data binding.
 * inflate creates the view tree and hands its root to bind. bind looks up six required views by ID
 * in a fixed order. It either builds the holder or throws, naming the first ID it could not find.
 * The root is kept private and exposed through getRoot as a LinearLayout.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.R;

public final class ActivityMemorizingWordReviewBinding implements ViewBinding {
  /**
   * Returned by getRoot; the cast in bind assumes the layout's root is a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout lewanCommonTitle;

  @NonNull
  public final ListView listView;

  @NonNull
  public final ImageView menuSearch;

  @NonNull
  public final TextView titleContent;

  @NonNull
  public final AppCompatImageView titleGoback;

  @NonNull
  public final View topStatusBar;

  /**
   * Private, so only bind creates instances and every field has already passed its null check.
   */
  private ActivityMemorizingWordReviewBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout lewanCommonTitle, @NonNull ListView listView,
      @NonNull ImageView menuSearch, @NonNull TextView titleContent,
      @NonNull AppCompatImageView titleGoback, @NonNull View topStatusBar) {
    this.rootView = rootView;
    this.lewanCommonTitle = lewanCommonTitle;
    this.listView = listView;
    this.menuSearch = menuSearch;
    this.titleContent = titleContent;
    this.titleGoback = titleGoback;
    this.topStatusBar = topStatusBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMemorizingWordReviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMemorizingWordReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the returned view is the layout root and not the parent,
    // then adds it by hand. If attachToParent is true and parent is null, addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_memorizing_word_review, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMemorizingWordReviewBinding bind(@NonNull View rootView) {
    // Holds the ID currently being looked up, so the code after the block can name the one that
    // failed.
    int id;
    // Labeled block: any failed lookup breaks out to the error path, and reaching the return means
    // all six views were found.
    missingId: {
      id = R.id.lewan_common_title;
      // findChildViewById searches the views below rootView rather than rootView itself, and
      // returns null when the ID is absent.
      RelativeLayout lewanCommonTitle = ViewBindings.findChildViewById(rootView, id);
      if (lewanCommonTitle == null) {
        break missingId;
      }

      id = R.id.listView;
      ListView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.menu_search;
      ImageView menuSearch = ViewBindings.findChildViewById(rootView, id);
      if (menuSearch == null) {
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

      id = R.id.top_status_bar;
      View topStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (topStatusBar == null) {
        break missingId;
      }

      // Throws ClassCastException if the bound root is not a LinearLayout, such as a view from
      // another layout that happens to hold these IDs.
      return new ActivityMemorizingWordReviewBinding((LinearLayout) rootView, lewanCommonTitle,
          listView, menuSearch, titleContent, titleGoback, topStatusBar);
    }
    // Turns the int ID into its full resource name for the message, so a missing list view is
    // reported by its name instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is raised deliberately even though nothing was dereferenced; callers
    // that want to recover must catch this type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
