/*
 * Gives typed, final references to six child views of the activity_vocab layout and to its
 * LinearLayout root. inflate creates the view tree and passes the root to bind. bind resolves the
 * list, the search image, the title bar, the title text, the back image and the top status view in
 * that order. The first one absent ends the sequence and is named in a NullPointerException, so
 * callers get either a fully filled binding or an exception, never a partial one.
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

public final class ActivityVocabBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView listView;

  @NonNull
  public final ImageView menuSearch;

  /**
   * Resolved by its own id; titleContent and titleGoback are looked up from rootView too, not from
   * titleBar.
   */
  @NonNull
  public final RelativeLayout titleBar;

  @NonNull
  public final TextView titleContent;

  @NonNull
  public final AppCompatImageView titleGoback;

  @NonNull
  public final View topStatusBar;

  private ActivityVocabBinding(@NonNull LinearLayout rootView, @NonNull ListView listView,
      @NonNull ImageView menuSearch, @NonNull RelativeLayout titleBar,
      @NonNull TextView titleContent, @NonNull AppCompatImageView titleGoback,
      @NonNull View topStatusBar) {
    this.rootView = rootView;
    this.listView = listView;
    this.menuSearch = menuSearch;
    this.titleBar = titleBar;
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
  public static ActivityVocabBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a parent and is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVocabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself; it is added by hand afterwards, so parent must
    // be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_vocab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVocabBinding bind(@NonNull View rootView) {
    // Any missing view leaves the block and reports its id below.
    int id;
    // id is set before each lookup, so after a break it holds the one that failed. For example,
    // with listView and menu_search present but title_bar missing, the message names title_bar and
    // the last three ids are not looked up.
    missingId: {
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

      id = R.id.title_bar;
      RelativeLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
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

      // The LinearLayout cast runs only after all six views are found, so a missing view is
      // reported before a wrong root class.
      return new ActivityVocabBinding((LinearLayout) rootView, listView, menuSearch, titleBar,
          titleContent, titleGoback, topStatusBar);
    }
    // getResourceName turns the numeric id into a readable resource name so the message shows
    // which view was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
