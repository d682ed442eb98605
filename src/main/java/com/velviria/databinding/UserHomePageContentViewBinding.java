/*
 * Binds the user_home_page_content_view layout to twelve child-view fields: two Scroll_GridView,
 * two Scroll_Listview and eight TextView. Each inflate overload inflates the layout and hands the
 * root to bind. bind looks up each child by id, throws on the first one missing, and otherwise
 * builds the binding. Only final references are held, so the binding reflects the views present
 * when bind ran.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaviza.widget.Scroll_GridView;
import com.quaviza.widget.Scroll_Listview;
import com.velviria.R;

public final class UserHomePageContentViewBinding implements ViewBinding {
  /**
   * Reached through getRoot; bind casts the incoming root to LinearLayout before storing it.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * All twelve public fields are final and non-null once a binding exists, since construction
   * happens only after every lookup succeeds.
   */
  @NonNull
  public final Scroll_GridView gridUserGroups;

  @NonNull
  public final Scroll_GridView gridUserProgram;

  @NonNull
  public final Scroll_Listview listviewUserDictation;

  @NonNull
  public final Scroll_Listview listviewUserHistory;

  @NonNull
  public final TextView userDictationMore;

  @NonNull
  public final TextView userDictationTitle;

  @NonNull
  public final TextView userGroupsMore;

  @NonNull
  public final TextView userGroupsTitle;

  @NonNull
  public final TextView userHistoryMore;

  @NonNull
  public final TextView userHistoryTitle;

  @NonNull
  public final TextView userProgramMore;

  @NonNull
  public final TextView userProgramTitle;

  /**
   * Only bind calls this, after every argument has been found under the same root.
   */
  private UserHomePageContentViewBinding(@NonNull LinearLayout rootView,
      @NonNull Scroll_GridView gridUserGroups, @NonNull Scroll_GridView gridUserProgram,
      @NonNull Scroll_Listview listviewUserDictation,
      @NonNull Scroll_Listview listviewUserHistory, @NonNull TextView userDictationMore,
      @NonNull TextView userDictationTitle, @NonNull TextView userGroupsMore,
      @NonNull TextView userGroupsTitle, @NonNull TextView userHistoryMore,
      @NonNull TextView userHistoryTitle, @NonNull TextView userProgramMore,
      @NonNull TextView userProgramTitle) {
    this.rootView = rootView;
    this.gridUserGroups = gridUserGroups;
    this.gridUserProgram = gridUserProgram;
    this.listviewUserDictation = listviewUserDictation;
    this.listviewUserHistory = listviewUserHistory;
    this.userDictationMore = userDictationMore;
    this.userDictationTitle = userDictationTitle;
    this.userGroupsMore = userGroupsMore;
    this.userGroupsTitle = userGroupsTitle;
    this.userHistoryMore = userHistoryMore;
    this.userHistoryTitle = userHistoryTitle;
    this.userProgramMore = userProgramMore;
    this.userProgramTitle = userProgramTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserHomePageContentViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root is inflated without layout params from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserHomePageContentViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the returned view as the layout's own root; parent, when given, only
    // supplies layout params here.
    View root = inflater.inflate(R.layout.user_home_page_content_view, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The lookup order decides which id is named on failure. For example, if grid_user_program and
   * user_history_title are both absent, grid_user_program is reported because it is checked second
   * and the other tenth.
   */
  @NonNull
  public static UserHomePageContentViewBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.grid_user_groups;
      // The generic result is cast to the field's declared type on assignment, so a view with this
      // id but a different class throws ClassCastException rather than yielding null.
      Scroll_GridView gridUserGroups = ViewBindings.findChildViewById(rootView, id);
      if (gridUserGroups == null) {
        break missingId;
      }

      id = R.id.grid_user_program;
      Scroll_GridView gridUserProgram = ViewBindings.findChildViewById(rootView, id);
      if (gridUserProgram == null) {
        break missingId;
      }

      id = R.id.listview_user_dictation;
      Scroll_Listview listviewUserDictation = ViewBindings.findChildViewById(rootView, id);
      if (listviewUserDictation == null) {
        break missingId;
      }

      id = R.id.listview_user_history;
      Scroll_Listview listviewUserHistory = ViewBindings.findChildViewById(rootView, id);
      if (listviewUserHistory == null) {
        break missingId;
      }

      id = R.id.user_dictation_more;
      TextView userDictationMore = ViewBindings.findChildViewById(rootView, id);
      if (userDictationMore == null) {
        break missingId;
      }

      id = R.id.user_dictation_title;
      TextView userDictationTitle = ViewBindings.findChildViewById(rootView, id);
      if (userDictationTitle == null) {
        break missingId;
      }

      id = R.id.user_groups_more;
      TextView userGroupsMore = ViewBindings.findChildViewById(rootView, id);
      if (userGroupsMore == null) {
        break missingId;
      }

      id = R.id.user_groups_title;
      TextView userGroupsTitle = ViewBindings.findChildViewById(rootView, id);
      if (userGroupsTitle == null) {
        break missingId;
      }

      id = R.id.user_history_more;
      TextView userHistoryMore = ViewBindings.findChildViewById(rootView, id);
      if (userHistoryMore == null) {
        break missingId;
      }

      id = R.id.user_history_title;
      TextView userHistoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (userHistoryTitle == null) {
        break missingId;
      }

      id = R.id.user_program_more;
      TextView userProgramMore = ViewBindings.findChildViewById(rootView, id);
      if (userProgramMore == null) {
        break missingId;
      }

      id = R.id.user_program_title;
      TextView userProgramTitle = ViewBindings.findChildViewById(rootView, id);
      if (userProgramTitle == null) {
        break missingId;
      }

      // Runs only when none of the twelve lookups broke out of the block.
      return new UserHomePageContentViewBinding((LinearLayout) rootView, gridUserGroups,
          gridUserProgram, listviewUserDictation, listviewUserHistory, userDictationMore,
          userDictationTitle, userGroupsMore, userGroupsTitle, userHistoryMore, userHistoryTitle,
          userProgramMore, userProgramTitle);
    }
    // id still holds the last value assigned, which is the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
