/*
 * Holds the LinearLayout root of item_word_review and four text views named coursedTimes, dayNum,
 * level and useTime. Inflation produces the view tree and then calls bind, which looks up the four
 * ids in that fixed order. If every lookup succeeds, bind calls the private constructor; if not,
 * it throws a NullPointerException naming the first missing id. A returned binding therefore
 * always has four non-null text views, all final.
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

import com.velviria.R;

public final class ItemWordReviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView coursedTimes;

  @NonNull
  public final TextView dayNum;

  @NonNull
  public final TextView level;

  @NonNull
  public final TextView useTime;

  /**
   * Private, so every field is set from views that bind has already found.
   */
  private ItemWordReviewBinding(@NonNull LinearLayout rootView, @NonNull TextView coursedTimes,
      @NonNull TextView dayNum, @NonNull TextView level, @NonNull TextView useTime) {
    this.rootView = rootView;
    this.coursedTimes = coursedTimes;
    this.dayNum = dayNum;
    this.level = level;
    this.useTime = useTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWordReviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWordReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the return value is the inflated LinearLayout root and not
    // parent, and parent only contributes layout parameters.
    View root = inflater.inflate(R.layout.item_word_review, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWordReviewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block gives a single exit to the error path; each failed lookup breaks out with
    // id still set to the id it searched for.
    missingId: {
      // Lookups search only the root's descendants, so these four ids must belong to child views.
      id = R.id.coursedTimes;
      TextView coursedTimes = ViewBindings.findChildViewById(rootView, id);
      if (coursedTimes == null) {
        break missingId;
      }

      id = R.id.dayNum;
      TextView dayNum = ViewBindings.findChildViewById(rootView, id);
      if (dayNum == null) {
        break missingId;
      }

      id = R.id.level;
      TextView level = ViewBindings.findChildViewById(rootView, id);
      if (level == null) {
        break missingId;
      }

      id = R.id.useTime;
      TextView useTime = ViewBindings.findChildViewById(rootView, id);
      if (useTime == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException at this cast.
      return new ItemWordReviewBinding((LinearLayout) rootView, coursedTimes, dayNum, level,
          useTime);
    }
    // For example, if coursedTimes and dayNum are found but level is not, id holds R.id.level and
    // the message gives its package:id/level name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
