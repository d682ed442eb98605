/*
 * Binds item_operation, a RelativeLayout root with six required children: a DonutProgress and five
 * text views. inflate creates the view tree from that layout and hands it to bind. bind resolves
 * the children by id in a fixed order, stops at the first one that is absent and throws a
 * NullPointerException naming it. On success, every field refers to a view inside the root, and
 * getRoot returns that root typed as RelativeLayout.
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

import com.quaviza.widget.circleprogress.DonutProgress;
import com.velviria.R;

public final class ItemOperationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView className;

  /**
   * The binding only stores this DonutProgress; no progress value is set here.
   */
  @NonNull
  public final DonutProgress finishProgress;

  @NonNull
  public final TextView isNew;

  @NonNull
  public final TextView operationDesc;

  @NonNull
  public final TextView operationType;

  @NonNull
  public final TextView title;

  private ItemOperationBinding(@NonNull RelativeLayout rootView, @NonNull TextView className,
      @NonNull DonutProgress finishProgress, @NonNull TextView isNew,
      @NonNull TextView operationDesc, @NonNull TextView operationType, @NonNull TextView title) {
    this.rootView = rootView;
    this.className = className;
    this.finishProgress = finishProgress;
    this.isNew = isNew;
    this.operationDesc = operationDesc;
    this.operationType = operationType;
    this.title = title;
  }

  /**
   * Narrows the ViewBinding return type to RelativeLayout, so callers can use its layout methods
   * without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOperationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOperationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with parent only for layout params; when attachToParent is true, parent must be
    // non-null for addView.
    View root = inflater.inflate(R.layout.item_operation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOperationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // For example, if class_name and finish_progress exist but is_new does not, id is R.id.is_new
    // when the break fires, and the message ends in id/is_new.
    missingId: {
      id = R.id.class_name;
      TextView className = ViewBindings.findChildViewById(rootView, id);
      if (className == null) {
        break missingId;
      }

      id = R.id.finish_progress;
      DonutProgress finishProgress = ViewBindings.findChildViewById(rootView, id);
      if (finishProgress == null) {
        break missingId;
      }

      id = R.id.is_new;
      TextView isNew = ViewBindings.findChildViewById(rootView, id);
      if (isNew == null) {
        break missingId;
      }

      id = R.id.operation_desc;
      TextView operationDesc = ViewBindings.findChildViewById(rootView, id);
      if (operationDesc == null) {
        break missingId;
      }

      id = R.id.operation_type;
      TextView operationType = ViewBindings.findChildViewById(rootView, id);
      if (operationType == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // All six lookups succeeded; the cast throws ClassCastException if the layout's top element
      // is not a RelativeLayout.
      return new ItemOperationBinding((RelativeLayout) rootView, className, finishProgress, isNew,
          operationDesc, operationType, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
