/*
 * Binds the fragment_check_in layout, whose root is a ScrollView, to a CalendarCard and three
 * TextViews. Callers get an instance from inflate, which creates the tree, or from bind on an
 * existing root; bind is the single path that validates each required child and fills the final
 * fields.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaviza.widget.calendar.CalendarCard;
import com.velviria.R;

public final class FragmentCheckInBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final CalendarCard calendarCard1;

  @NonNull
  public final TextView sign;

  @NonNull
  public final TextView topLeft;

  @NonNull
  public final TextView topRight;

  private FragmentCheckInBinding(@NonNull ScrollView rootView,
      @NonNull CalendarCard calendarCard1, @NonNull TextView sign, @NonNull TextView topLeft,
      @NonNull TextView topRight) {
    this.rootView = rootView;
    this.calendarCard1 = calendarCard1;
    this.sign = sign;
    this.topLeft = topLeft;
    this.topRight = topRight;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    // Returns the ScrollView that bind cast and stored, matching the root type of the layout.
    return rootView;
  }

  @NonNull
  public static FragmentCheckInBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCheckInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, then added to parent only when attachToParent is true, which requires a
    // non-null parent in that case.
    View root = inflater.inflate(R.layout.fragment_check_in, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCheckInBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // calendarCard1 is looked up first, so when several views are missing the error names
      // calendarCard1 ahead of the TextViews.
      id = R.id.calendarCard1;
      CalendarCard calendarCard1 = ViewBindings.findChildViewById(rootView, id);
      if (calendarCard1 == null) {
        break missingId;
      }

      id = R.id.sign;
      TextView sign = ViewBindings.findChildViewById(rootView, id);
      if (sign == null) {
        break missingId;
      }

      id = R.id.top_left;
      TextView topLeft = ViewBindings.findChildViewById(rootView, id);
      if (topLeft == null) {
        break missingId;
      }

      id = R.id.top_right;
      TextView topRight = ViewBindings.findChildViewById(rootView, id);
      if (topRight == null) {
        break missingId;
      }

      // A root other than ScrollView makes this cast throw ClassCastException even though all four
      // children were found.
      return new FragmentCheckInBinding((ScrollView) rootView, calendarCard1, sign, topLeft,
          topRight);
    }
    // With calendarCard1 and sign present but top_left missing, id is R.id.top_left and the
    // message ends in id/top_left.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
