/*
 * Holds the views of the item_group layout under a LinearLayout root: an announcement text, an
 * icon, a checkable join view and a name. inflate builds the tree and passes it to bind, which
 * finds the four children by id in turn. bind constructs the holder only when all four exist;
 * otherwise it throws a NullPointerException naming the first missing id.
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

public final class ItemGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView groupAnnouncement;

  @NonNull
  public final RoundedImageView groupIcon;

  /**
   * If the view with id group_join is of another type than CheckedTextView, bind fails with a
   * ClassCastException when assigning it.
   */
  @NonNull
  public final CheckedTextView groupJoin;

  @NonNull
  public final TextView groupName;

  private ItemGroupBinding(@NonNull LinearLayout rootView, @NonNull TextView groupAnnouncement,
      @NonNull RoundedImageView groupIcon, @NonNull CheckedTextView groupJoin,
      @NonNull TextView groupName) {
    this.rootView = rootView;
    this.groupAnnouncement = groupAnnouncement;
    this.groupIcon = groupIcon;
    this.groupJoin = groupJoin;
    this.groupName = groupName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params during inflation. The root joins it through
    // addView, and only when attachToParent is set.
    View root = inflater.inflate(R.layout.item_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGroupBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id for the error below.
    int id;
    // With group_announcement present but group_icon absent, id stays R.id.group_icon, and the
    // join and name views are never looked up.
    missingId: {
      id = R.id.group_announcement;
      TextView groupAnnouncement = ViewBindings.findChildViewById(rootView, id);
      if (groupAnnouncement == null) {
        break missingId;
      }

      id = R.id.group_icon;
      RoundedImageView groupIcon = ViewBindings.findChildViewById(rootView, id);
      if (groupIcon == null) {
        break missingId;
      }

      id = R.id.group_join;
      CheckedTextView groupJoin = ViewBindings.findChildViewById(rootView, id);
      if (groupJoin == null) {
        break missingId;
      }

      id = R.id.group_name;
      TextView groupName = ViewBindings.findChildViewById(rootView, id);
      if (groupName == null) {
        break missingId;
      }

      return new ItemGroupBinding((LinearLayout) rootView, groupAnnouncement, groupIcon, groupJoin,
          groupName);
    }
    // getResourceName renders the id as package:type/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
