/*
 * Binds the views of the activity_group_info layout to typed, non-null fields so callers don't
 * need their own view lookups. Either inflate overload creates the view tree and passes its root
 * to bind. bind resolves eighteen child ids in a fixed order and builds the binding only when
 * every one is found. The first id it cannot find stops the lookup and raises a
 * NullPointerException naming that id, so a built binding never holds a null view. The instance
 * keeps no state beyond these references, which the constructor sets once.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaviza.widget.design.swipemenurecyclerview.SwipeMenuRecyclerView;
import com.velviria.R;

public final class ActivityGroupInfoBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot. bind casts the view it is given to
   * LinearLayout, so a root of any other class fails there with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every public view field below is final and non-null, because bind checks each lookup before it
   * calls the constructor. Callers can use these fields directly without null checks.
   */
  @NonNull
  public final SwipeMenuRecyclerView circleRecyclerView;

  @NonNull
  public final View divManager;

  @NonNull
  public final View divMem;

  @NonNull
  public final View divTopic;

  @NonNull
  public final TextView groupDesc;

  @NonNull
  public final Button groupJoin;

  @NonNull
  public final RelativeLayout lewanCommonTitle;

  @NonNull
  public final SwipeMenuRecyclerView managerApplyRecyclerView;

  @NonNull
  public final TextView titleCircle;

  @NonNull
  public final TextView titleContent;

  @NonNull
  public final TextView titleDesc;

  @NonNull
  public final AppCompatImageView titleGoback;

  @NonNull
  public final TextView titleGroupMem;

  @NonNull
  public final TextView titleManagerApply;

  @NonNull
  public final TextView titleTopicMem;

  @NonNull
  public final View topStatusBar;

  @NonNull
  public final TextView valueGroupMem;

  @NonNull
  public final TextView valueTopicMem;

  /**
   * Private, so bind is the only way to build an instance, and bind has already checked every
   * argument against null. The constructor only stores the references.
   */
  private ActivityGroupInfoBinding(@NonNull LinearLayout rootView,
      @NonNull SwipeMenuRecyclerView circleRecyclerView, @NonNull View divManager,
      @NonNull View divMem, @NonNull View divTopic, @NonNull TextView groupDesc,
      @NonNull Button groupJoin, @NonNull RelativeLayout lewanCommonTitle,
      @NonNull SwipeMenuRecyclerView managerApplyRecyclerView, @NonNull TextView titleCircle,
      @NonNull TextView titleContent, @NonNull TextView titleDesc,
      @NonNull AppCompatImageView titleGoback, @NonNull TextView titleGroupMem,
      @NonNull TextView titleManagerApply, @NonNull TextView titleTopicMem,
      @NonNull View topStatusBar, @NonNull TextView valueGroupMem,
      @NonNull TextView valueTopicMem) {
    this.rootView = rootView;
    this.circleRecyclerView = circleRecyclerView;
    this.divManager = divManager;
    this.divMem = divMem;
    this.divTopic = divTopic;
    this.groupDesc = groupDesc;
    this.groupJoin = groupJoin;
    this.lewanCommonTitle = lewanCommonTitle;
    this.managerApplyRecyclerView = managerApplyRecyclerView;
    this.titleCircle = titleCircle;
    this.titleContent = titleContent;
    this.titleDesc = titleDesc;
    this.titleGoback = titleGoback;
    this.titleGroupMem = titleGroupMem;
    this.titleManagerApply = titleManagerApply;
    this.titleTopicMem = titleTopicMem;
    this.topStatusBar = topStatusBar;
    this.valueGroupMem = valueGroupMem;
    this.valueTopicMem = valueTopicMem;
  }

  /**
   * Narrows the View return type of ViewBinding.getRoot to LinearLayout, so callers get the
   * concrete root type without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false). With no parent, no container generates layout
   * parameters for the root, and nothing is attached.
   */
  @NonNull
  public static ActivityGroupInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false. If attachToParent is true and parent is
   * null, parent.addView throws a NullPointerException after inflation.
   */
  @NonNull
  public static ActivityGroupInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and attaching by hand below lets the parent shape the root's layout
    // parameters. It also means bind receives the layout's own root rather than the parent, which
    // inflate returns when it attaches.
    View root = inflater.inflate(R.layout.activity_group_info, parent, false);
    if (attachToParent) {
      // Attaching happens before bind runs, so if an id is missing, the root is already in the
      // parent when the exception is thrown.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts a root inflated elsewhere and never inflates anything itself. It only looks up views
   * that sit under rootView.
   */
  @NonNull
  public static ActivityGroupInfoBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id whose
    // lookup just failed.
    int id;
    // Each step writes its id before searching and breaks out on null, so only the first missing
    // id in this order is reported. For example, if div_mem and group_desc are both absent, the
    // error names div_mem and group_desc is never searched. findChildViewById searches the root's
    // descendants, not the root itself.
    missingId: {
      id = R.id.circleRecyclerView;
      SwipeMenuRecyclerView circleRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (circleRecyclerView == null) {
        break missingId;
      }

      id = R.id.div_manager;
      View divManager = ViewBindings.findChildViewById(rootView, id);
      if (divManager == null) {
        break missingId;
      }

      id = R.id.div_mem;
      View divMem = ViewBindings.findChildViewById(rootView, id);
      if (divMem == null) {
        break missingId;
      }

      id = R.id.div_topic;
      View divTopic = ViewBindings.findChildViewById(rootView, id);
      if (divTopic == null) {
        break missingId;
      }

      id = R.id.group_desc;
      TextView groupDesc = ViewBindings.findChildViewById(rootView, id);
      if (groupDesc == null) {
        break missingId;
      }

      id = R.id.group_join;
      Button groupJoin = ViewBindings.findChildViewById(rootView, id);
      if (groupJoin == null) {
        break missingId;
      }

      id = R.id.lewan_common_title;
      RelativeLayout lewanCommonTitle = ViewBindings.findChildViewById(rootView, id);
      if (lewanCommonTitle == null) {
        break missingId;
      }

      id = R.id.managerApplyRecyclerView;
      SwipeMenuRecyclerView managerApplyRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (managerApplyRecyclerView == null) {
        break missingId;
      }

      id = R.id.title_circle;
      TextView titleCircle = ViewBindings.findChildViewById(rootView, id);
      if (titleCircle == null) {
        break missingId;
      }

      id = R.id.title_content;
      TextView titleContent = ViewBindings.findChildViewById(rootView, id);
      if (titleContent == null) {
        break missingId;
      }

      id = R.id.title_desc;
      TextView titleDesc = ViewBindings.findChildViewById(rootView, id);
      if (titleDesc == null) {
        break missingId;
      }

      id = R.id.title_goback;
      AppCompatImageView titleGoback = ViewBindings.findChildViewById(rootView, id);
      if (titleGoback == null) {
        break missingId;
      }

      id = R.id.title_group_mem;
      TextView titleGroupMem = ViewBindings.findChildViewById(rootView, id);
      if (titleGroupMem == null) {
        break missingId;
      }

      id = R.id.title_manager_apply;
      TextView titleManagerApply = ViewBindings.findChildViewById(rootView, id);
      if (titleManagerApply == null) {
        break missingId;
      }

      id = R.id.title_topic_mem;
      TextView titleTopicMem = ViewBindings.findChildViewById(rootView, id);
      if (titleTopicMem == null) {
        break missingId;
      }

      id = R.id.topStatusBar;
      View topStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (topStatusBar == null) {
        break missingId;
      }

      id = R.id.value_group_mem;
      TextView valueGroupMem = ViewBindings.findChildViewById(rootView, id);
      if (valueGroupMem == null) {
        break missingId;
      }

      id = R.id.value_topic_mem;
      TextView valueTopicMem = ViewBindings.findChildViewById(rootView, id);
      if (valueTopicMem == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups returned views. The LinearLayout cast is checked
      // only at runtime and is the last point where bind can fail.
      return new ActivityGroupInfoBinding((LinearLayout) rootView, circleRecyclerView, divManager,
          divMem, divTopic, groupDesc, groupJoin, lewanCommonTitle, managerApplyRecyclerView,
          titleCircle, titleContent, titleDesc, titleGoback, titleGroupMem, titleManagerApply,
          titleTopicMem, topStatusBar, valueGroupMem, valueTopicMem);
    }
    // getResourceName turns the numeric id into its "package:id/name" form, such as
    // "…:id/div_mem". The exception message therefore names the layout id rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
