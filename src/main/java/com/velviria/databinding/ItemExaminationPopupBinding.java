/*
 * Binds item_examination_popup, a RelativeLayout root with a TextView title and two views held
 * only as plain View, bottomDivide and rightDivide. bind looks them up in the order bottom_divide,
 * right_divide, title. The binding is created only once all three are found.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.R;

public final class ItemExaminationPopupBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Declared as View, so any widget type with this id satisfies the lookup; only title must be a
   * TextView.
   */
  @NonNull
  public final View bottomDivide;

  @NonNull
  public final View rightDivide;

  @NonNull
  public final TextView title;

  private ItemExaminationPopupBinding(@NonNull RelativeLayout rootView,
      @NonNull View bottomDivide, @NonNull View rightDivide, @NonNull TextView title) {
    this.rootView = rootView;
    this.bottomDivide = bottomDivide;
    this.rightDivide = rightDivide;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExaminationPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExaminationPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false here the inflater never attaches. parent, when non-null, only supplies layout
    // params, and the attachToParent flag alone decides the addView below.
    View root = inflater.inflate(R.layout.item_examination_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExaminationPopupBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.bottom_divide;
      View bottomDivide = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivide == null) {
        break missingId;
      }

      id = R.id.right_divide;
      View rightDivide = ViewBindings.findChildViewById(rootView, id);
      if (rightDivide == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ItemExaminationPopupBinding((RelativeLayout) rootView, bottomDivide, rightDivide,
          title);
    }
    // A missing title, for example, gives a NullPointerException whose message ends with the
    // resource name for R.id.title. The id reported is always the first one absent in lookup
    // order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
