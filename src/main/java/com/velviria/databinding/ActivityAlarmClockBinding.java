/*
 * Wraps the activity_alarm_clock layout in an object whose final fields point at its required
 * child views, including a ListView, a CheckBox and RelativeLayout and LinearLayout containers.
 * The inflate overloads build the tree and pass the root to bind. bind looks each id up in turn
 * and constructs the binding only when none is missing. The first absent id raises a
 * NullPointerException carrying its resource name.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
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

public final class ActivityAlarmClockBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addAlarm;

  @NonNull
  public final LinearLayout bottom;

  @NonNull
  public final CheckBox checkAll;

  @NonNull
  public final TextView deleteAll;

  /**
   * Exposed as the raw RelativeLayout, not a nested binding, so no typed access to its children
   * comes through this field.
   */
  @NonNull
  public final RelativeLayout lewanCommonTitle;

  /**
   * bind only checks that this ListView exists; its rows come from whatever adapter is set on it
   * later.
   */
  @NonNull
  public final ListView listView;

  @NonNull
  public final ImageView menuEdit;

  @NonNull
  public final TextView titleContent;

  @NonNull
  public final AppCompatImageView titleGoback;

  private ActivityAlarmClockBinding(@NonNull LinearLayout rootView, @NonNull TextView addAlarm,
      @NonNull LinearLayout bottom, @NonNull CheckBox checkAll, @NonNull TextView deleteAll,
      @NonNull RelativeLayout lewanCommonTitle, @NonNull ListView listView,
      @NonNull ImageView menuEdit, @NonNull TextView titleContent,
      @NonNull AppCompatImageView titleGoback) {
    this.rootView = rootView;
    this.addAlarm = addAlarm;
    this.bottom = bottom;
    this.checkAll = checkAll;
    this.deleteAll = deleteAll;
    this.lewanCommonTitle = lewanCommonTitle;
    this.listView = listView;
    this.menuEdit = menuEdit;
    this.titleContent = titleContent;
    this.titleGoback = titleGoback;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAlarmClockBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout params are not derived from a container and the
    // view is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAlarmClockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachment off keeps the returned view the layout root rather than the
    // parent, which the root cast in bind relies on.
    View root = inflater.inflate(R.layout.activity_alarm_clock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAlarmClockBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order below and stop at the first null, leaving id set to that view's id
    // for the error path.
    missingId: {
      id = R.id.add_alarm;
      TextView addAlarm = ViewBindings.findChildViewById(rootView, id);
      if (addAlarm == null) {
        break missingId;
      }

      id = R.id.bottom;
      LinearLayout bottom = ViewBindings.findChildViewById(rootView, id);
      if (bottom == null) {
        break missingId;
      }

      id = R.id.checkAll;
      // Assigning to a CheckBox local adds an implicit cast, so a view of another class with this
      // id throws ClassCastException instead of returning null.
      CheckBox checkAll = ViewBindings.findChildViewById(rootView, id);
      if (checkAll == null) {
        break missingId;
      }

      id = R.id.deleteAll;
      TextView deleteAll = ViewBindings.findChildViewById(rootView, id);
      if (deleteAll == null) {
        break missingId;
      }

      id = R.id.lewan_common_title;
      RelativeLayout lewanCommonTitle = ViewBindings.findChildViewById(rootView, id);
      if (lewanCommonTitle == null) {
        break missingId;
      }

      id = R.id.listView;
      ListView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.menu_edit;
      ImageView menuEdit = ViewBindings.findChildViewById(rootView, id);
      if (menuEdit == null) {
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

      // Reached only when all lookups returned non-null; the cast needs a LinearLayout root.
      return new ActivityAlarmClockBinding((LinearLayout) rootView, addAlarm, bottom, checkAll,
          deleteAll, lewanCommonTitle, listView, menuEdit, titleContent, titleGoback);
    }
    // The message is built from the resource name of the id that failed, so the exception points
    // at the layout entry involved.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
