/*
 * Wraps the comments screen layout so callers reach its views through typed fields instead of
 * repeated lookups. Either inflate overload creates the view tree from the layout resource and
 * hands it to bind, which checks that each required child is present and builds the instance. The
 * root itself must be a KeyboardListenRelativeLayout, and that same object fills both rootView and
 * keyboardRelativeLayout. After construction every field is final and non-null.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaviza.widget.KeyboardListenRelativeLayout;
import com.quaviza.widget.swipfreshlayout.SwipyRefreshLayout;
import com.velviria.R;

/**
 * The type Activity program comments binding.
 */
public final class ActivityProgramCommentsBinding implements ViewBinding {
  /**
   * Kept private so callers reach the root only through getRoot, which returns it typed as the
   * layout class instead of plain View.
   */
  @NonNull
  private final KeyboardListenRelativeLayout rootView;

  /**
   * The Keyboard relative layout.
   */
  @NonNull
  public final KeyboardListenRelativeLayout keyboardRelativeLayout;

  /**
   * The Lewan common title.
   */
  @NonNull
  public final RelativeLayout lewanCommonTitle;

  /**
   * The Listview.
   */
  @NonNull
  public final ListView listview;

  /**
   * The Srl layout.
   */
  @NonNull
  public final SwipyRefreshLayout srlLayout;

  /**
   * The Title content.
   */
  @NonNull
  public final TextView titleContent;

  /**
   * The Title goback.
   */
  @NonNull
  public final AppCompatImageView titleGoback;

  /**
   * The Top status bar.
   */
  @NonNull
  public final View topStatusBar;

  /**
   * Only bind calls this, after confirming every argument is non-null. rootView and
   * keyboardRelativeLayout are passed the same object.
   */
  private ActivityProgramCommentsBinding(@NonNull KeyboardListenRelativeLayout rootView,
      @NonNull KeyboardListenRelativeLayout keyboardRelativeLayout,
      @NonNull RelativeLayout lewanCommonTitle, @NonNull ListView listview,
      @NonNull SwipyRefreshLayout srlLayout, @NonNull TextView titleContent,
      @NonNull AppCompatImageView titleGoback, @NonNull View topStatusBar) {
    this.rootView = rootView;
    this.keyboardRelativeLayout = keyboardRelativeLayout;
    this.lewanCommonTitle = lewanCommonTitle;
    this.listview = listview;
    this.srlLayout = srlLayout;
    this.titleContent = titleContent;
    this.titleGoback = titleGoback;
    this.topStatusBar = topStatusBar;
  }

  @Override
  @NonNull
  public KeyboardListenRelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate activity program comments binding.
   *
   * @param inflater the inflater
   * @return the activity program comments binding
   */
  @NonNull
  public static ActivityProgramCommentsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent and no attachment leaves the caller to place the returned root
    // itself, as an activity does with setContentView.
    return inflate(inflater, null, false);
  }

  /**
   * Inflate activity program comments binding.
   *
   * @param inflater the inflater
   * @param parent the parent
   * @param attachToParent the attach to parent
   * @return the activity program comments binding
   */
  @NonNull
  public static ActivityProgramCommentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout params are resolved against it, while false defers
    // attaching until the explicit addView below.
    View root = inflater.inflate(R.layout.activity_program_comments, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind activity program comments binding.
   *
   * @param rootView the root view
   * @return the activity program comments binding
   */
  @NonNull
  public static ActivityProgramCommentsBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path below. id always
    // holds the most recently requested ID, so that path can name the view that was missing.
    missingId: {
      // The root is not searched for; it is cast directly, so a root of any other type fails here
      // with ClassCastException before any child check.
      KeyboardListenRelativeLayout keyboardRelativeLayout = (KeyboardListenRelativeLayout) rootView;
      // Each id is assigned before its lookup so that a break leaves it pointing at the failing
      // view. If srl_layout is absent, id equals R.id.srl_layout at the break, and the checks for
      // title_content and later views are never reached.
      id = R.id.lewan_common_title;
      RelativeLayout lewanCommonTitle = ViewBindings.findChildViewById(rootView, id);
      if (lewanCommonTitle == null) {
        break missingId;
      }

      id = R.id.listview;
      ListView listview = ViewBindings.findChildViewById(rootView, id);
      if (listview == null) {
        break missingId;
      }

      id = R.id.srl_layout;
      SwipyRefreshLayout srlLayout = ViewBindings.findChildViewById(rootView, id);
      if (srlLayout == null) {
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

      // Reached only when all six child lookups succeeded.
      return new ActivityProgramCommentsBinding((KeyboardListenRelativeLayout) rootView,
          keyboardRelativeLayout, lewanCommonTitle, listview, srlLayout, titleContent, titleGoback,
          topStatusBar);
    }
    // Turns the numeric ID into its resource name so the exception message identifies the missing
    // view. Only the first missing view in check order is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
