/*
 * Inflates the pop_ai_partner_training_custom layout and holds typed, non-null references to its
 * ConstraintLayout root and twenty-two views below it: three LinearLayouts, three RelativeLayouts,
 * one ToggleButton and fifteen TextViews. Both inflate overloads end in bind, which is the one
 * place that looks the views up and builds the instance through the private constructor. Callers
 * get an instance only through these static methods, read the public fields, and host the view
 * returned by getRoot. The object keeps no other state.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.R;
import com.evbedor.lib.widget.ToggleButton;

public final class PopAiPartnerTrainingCustomBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. bind casts the inflated view to ConstraintLayout, so
   * a layout whose top element is another class fails there with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout lin1;

  @NonNull
  public final LinearLayout lin2;

  @NonNull
  public final LinearLayout lin3;

  @NonNull
  public final RelativeLayout option5;

  @NonNull
  public final RelativeLayout option6;

  @NonNull
  public final RelativeLayout option7;

  @NonNull
  public final ToggleButton toggle;

  @NonNull
  public final TextView tvOption1;

  @NonNull
  public final TextView tvOption10;

  @NonNull
  public final TextView tvOption2;

  @NonNull
  public final TextView tvOption5;

  @NonNull
  public final TextView tvOption6;

  @NonNull
  public final TextView tvOption7;

  @NonNull
  public final TextView tvOption8;

  @NonNull
  public final TextView tvOption9;

  @NonNull
  public final TextView tvSpeed1;

  @NonNull
  public final TextView tvSpeed2;

  @NonNull
  public final TextView tvSpeed3;

  @NonNull
  public final TextView tvTitle2;

  @NonNull
  public final TextView tvTitle3;

  @NonNull
  public final TextView tvTitle5;

  @NonNull
  public final TextView tvTitle6;

  /**
   * Private, so bind is the only path that creates an instance. The argument order must match the
   * call at the end of bind: many parameters share the TextView type, so a swap would compile yet
   * wire the wrong view to a field.
   */
  private PopAiPartnerTrainingCustomBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout lin1, @NonNull LinearLayout lin2, @NonNull LinearLayout lin3,
      @NonNull RelativeLayout option5, @NonNull RelativeLayout option6,
      @NonNull RelativeLayout option7, @NonNull ToggleButton toggle, @NonNull TextView tvOption1,
      @NonNull TextView tvOption10, @NonNull TextView tvOption2, @NonNull TextView tvOption5,
      @NonNull TextView tvOption6, @NonNull TextView tvOption7, @NonNull TextView tvOption8,
      @NonNull TextView tvOption9, @NonNull TextView tvSpeed1, @NonNull TextView tvSpeed2,
      @NonNull TextView tvSpeed3, @NonNull TextView tvTitle2, @NonNull TextView tvTitle3,
      @NonNull TextView tvTitle5, @NonNull TextView tvTitle6) {
    this.rootView = rootView;
    this.lin1 = lin1;
    this.lin2 = lin2;
    this.lin3 = lin3;
    this.option5 = option5;
    this.option6 = option6;
    this.option7 = option7;
    this.toggle = toggle;
    this.tvOption1 = tvOption1;
    this.tvOption10 = tvOption10;
    this.tvOption2 = tvOption2;
    this.tvOption5 = tvOption5;
    this.tvOption6 = tvOption6;
    this.tvOption7 = tvOption7;
    this.tvOption8 = tvOption8;
    this.tvOption9 = tvOption9;
    this.tvSpeed1 = tvSpeed1;
    this.tvSpeed2 = tvSpeed2;
    this.tvSpeed3 = tvSpeed3;
    this.tvTitle2 = tvTitle2;
    this.tvTitle3 = tvTitle3;
    this.tvTitle5 = tvTitle5;
    this.tvTitle6 = tvTitle6;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // This is the same view bind received, narrowed from View to ConstraintLayout by the cast in
    // bind.
    return rootView;
  }

  @NonNull
  public static PopAiPartnerTrainingCustomBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached. The caller must add getRoot to a view tree itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopAiPartnerTrainingCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping attachToRoot false lets the inflater build layout params for
    // the root from parent without adding it. The attach happens on the next lines so that bind
    // always receives the layout's own root rather than parent.
    View root = inflater.inflate(R.layout.pop_ai_partner_training_custom, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopAiPartnerTrainingCustomBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The labeled block is left by break as soon as one lookup returns null, and id still holds
    // that view's id for the message built after the block. For example, if both lin3 and tvTitle5
    // are absent, the lookups stop at the third one, so the exception names lin3 and tvTitle5 is
    // never searched.
    missingId: {
      id = R.id.lin1;
      // findChildViewById searches the children of rootView and their subtrees, not rootView
      // itself, and returns null when rootView is not a ViewGroup. Its generic result is cast to
      // the declared type on assignment.
      LinearLayout lin1 = ViewBindings.findChildViewById(rootView, id);
      if (lin1 == null) {
        break missingId;
      }

      id = R.id.lin2;
      LinearLayout lin2 = ViewBindings.findChildViewById(rootView, id);
      if (lin2 == null) {
        break missingId;
      }

      id = R.id.lin3;
      LinearLayout lin3 = ViewBindings.findChildViewById(rootView, id);
      if (lin3 == null) {
        break missingId;
      }

      id = R.id.option5;
      RelativeLayout option5 = ViewBindings.findChildViewById(rootView, id);
      if (option5 == null) {
        break missingId;
      }

      id = R.id.option6;
      RelativeLayout option6 = ViewBindings.findChildViewById(rootView, id);
      if (option6 == null) {
        break missingId;
      }

      id = R.id.option7;
      RelativeLayout option7 = ViewBindings.findChildViewById(rootView, id);
      if (option7 == null) {
        break missingId;
      }

      id = R.id.toggle;
      // The expected type is the ToggleButton imported from com.evbedor.lib.widget. A view of
      // another class under this id fails at this assignment with ClassCastException.
      ToggleButton toggle = ViewBindings.findChildViewById(rootView, id);
      if (toggle == null) {
        break missingId;
      }

      id = R.id.tvOption1;
      TextView tvOption1 = ViewBindings.findChildViewById(rootView, id);
      if (tvOption1 == null) {
        break missingId;
      }

      id = R.id.tvOption10;
      TextView tvOption10 = ViewBindings.findChildViewById(rootView, id);
      if (tvOption10 == null) {
        break missingId;
      }

      id = R.id.tvOption2;
      TextView tvOption2 = ViewBindings.findChildViewById(rootView, id);
      if (tvOption2 == null) {
        break missingId;
      }

      id = R.id.tvOption5;
      TextView tvOption5 = ViewBindings.findChildViewById(rootView, id);
      if (tvOption5 == null) {
        break missingId;
      }

      id = R.id.tvOption6;
      TextView tvOption6 = ViewBindings.findChildViewById(rootView, id);
      if (tvOption6 == null) {
        break missingId;
      }

      id = R.id.tvOption7;
      TextView tvOption7 = ViewBindings.findChildViewById(rootView, id);
      if (tvOption7 == null) {
        break missingId;
      }

      id = R.id.tvOption8;
      TextView tvOption8 = ViewBindings.findChildViewById(rootView, id);
      if (tvOption8 == null) {
        break missingId;
      }

      id = R.id.tvOption9;
      TextView tvOption9 = ViewBindings.findChildViewById(rootView, id);
      if (tvOption9 == null) {
        break missingId;
      }

      id = R.id.tvSpeed1;
      TextView tvSpeed1 = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeed1 == null) {
        break missingId;
      }

      id = R.id.tvSpeed2;
      TextView tvSpeed2 = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeed2 == null) {
        break missingId;
      }

      id = R.id.tvSpeed3;
      TextView tvSpeed3 = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeed3 == null) {
        break missingId;
      }

      id = R.id.tvTitle2;
      TextView tvTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle2 == null) {
        break missingId;
      }

      id = R.id.tvTitle3;
      TextView tvTitle3 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle3 == null) {
        break missingId;
      }

      id = R.id.tvTitle5;
      TextView tvTitle5 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle5 == null) {
        break missingId;
      }

      id = R.id.tvTitle6;
      TextView tvTitle6 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle6 == null) {
        break missingId;
      }

      // This line runs only when all twenty-two lookups succeeded. The cast of rootView to
      // ConstraintLayout comes after the child checks, so a wrong root class shows up only once
      // every id has resolved.
      return new PopAiPartnerTrainingCustomBinding((ConstraintLayout) rootView, lin1, lin2, lin3,
          option5, option6, option7, toggle, tvOption1, tvOption10, tvOption2, tvOption5, tvOption6,
          tvOption7, tvOption8, tvOption9, tvSpeed1, tvSpeed2, tvSpeed3, tvTitle2, tvTitle3,
          tvTitle5, tvTitle6);
    }
    // getResourceName gives the id in package:type/entry form, so the message ends in something
    // like id/lin1. Callers see a NullPointerException here rather than a binding with a null
    // field.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
