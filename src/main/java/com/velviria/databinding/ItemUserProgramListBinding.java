/*
 * Gives typed access to the item_user_program_list layout: a LinearLayout root holding a
 * RoundedImageView, three TextViews and a CheckedTextView. The inflate overloads build the tree
 * and hand its root to bind. bind looks up the five children in a fixed order and stores them in a
 * new instance. The first child it cannot find ends binding with a NullPointerException naming
 * that id.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemUserProgramListBinding implements ViewBinding {
  /**
   * bind casts the given view to LinearLayout, so any other root type throws a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundedImageView programIcon;

  @NonNull
  public final TextView programInfo;

  @NonNull
  public final TextView programTitle;

  @NonNull
  public final TextView programUpdateTime;

  @NonNull
  public final CheckedTextView userSubscription;

  private ItemUserProgramListBinding(@NonNull LinearLayout rootView,
      @NonNull RoundedImageView programIcon, @NonNull TextView programInfo,
      @NonNull TextView programTitle, @NonNull TextView programUpdateTime,
      @NonNull CheckedTextView userSubscription) {
    this.rootView = rootView;
    this.programIcon = programIcon;
    this.programInfo = programInfo;
    this.programTitle = programTitle;
    this.programUpdateTime = programUpdateTime;
    this.userSubscription = userSubscription;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserProgramListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserProgramListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return the layout root rather than parent; attaching is done below
    // only on request, and throws for a null parent.
    View root = inflater.inflate(R.layout.item_user_program_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserProgramListBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id below.
    int id;
    missingId: {
      // The same program_icon id is read as a plain ImageView in ItemUserProgramBinding. Here the
      // view under that id must be a RoundedImageView, or assigning the lookup result throws a
      // ClassCastException.
      id = R.id.program_icon;
      RoundedImageView programIcon = ViewBindings.findChildViewById(rootView, id);
      if (programIcon == null) {
        break missingId;
      }

      // Lookups run in this order, with id set first each time. For example, if program_info and
      // user_subscription are both missing, the message names program_info.
      id = R.id.program_info;
      TextView programInfo = ViewBindings.findChildViewById(rootView, id);
      if (programInfo == null) {
        break missingId;
      }

      id = R.id.program_title;
      TextView programTitle = ViewBindings.findChildViewById(rootView, id);
      if (programTitle == null) {
        break missingId;
      }

      id = R.id.program_update_time;
      TextView programUpdateTime = ViewBindings.findChildViewById(rootView, id);
      if (programUpdateTime == null) {
        break missingId;
      }

      id = R.id.user_subscription;
      CheckedTextView userSubscription = ViewBindings.findChildViewById(rootView, id);
      if (userSubscription == null) {
        break missingId;
      }

      // Reached only when all five views were found.
      return new ItemUserProgramListBinding((LinearLayout) rootView, programIcon, programInfo,
          programTitle, programUpdateTime, userSubscription);
    }
    // The resource name of the missing id becomes the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
