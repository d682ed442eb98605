/*
 * Binds the keyboard layout to 29 typed view references under a RelativeLayout root: one
 * GridLayout, two LinearLayouts and 26 TextViews. Each inflate overload inflates
 * R.layout.math_pk_key_board and hands the root to bind. bind looks up every id in
 * field-declaration order and passes the results to the private constructor, which stores them
 * once in final fields. If any view is absent, bind stops at the first gap and throws
 * NullPointerException carrying that id's resource name, so a partly bound instance never exists.
 */
package com.evbedor.lib.widget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.gridlayout.widget.GridLayout;
import androidx.viewbinding.ViewBinding;

import com.evbedor.lib.widget.R;

public final class MathPkKeyBoardBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView eq;

  @NonNull
  public final TextView greater;

  /**
   * keyboard1 is the only container typed as the androidx GridLayout, so the layout must declare
   * that class under keyboard_1 for the cast in bind to succeed.
   */
  @NonNull
  public final GridLayout keyboard1;

  @NonNull
  public final LinearLayout keyboard2;

  @NonNull
  public final LinearLayout keyboard3;

  @NonNull
  public final TextView less;

  @NonNull
  public final TextView number0;

  @NonNull
  public final TextView number1;

  @NonNull
  public final TextView number2;

  @NonNull
  public final TextView number3;

  /**
   * Field names drop the underscores of their ids, so number30 is bound from R.id.number3_0 while
   * number0 comes from R.id.number_0; the number3 set and the plain digit set are separate views.
   */
  @NonNull
  public final TextView number30;

  @NonNull
  public final TextView number31;

  @NonNull
  public final TextView number32;

  @NonNull
  public final TextView number33;

  @NonNull
  public final TextView number34;

  @NonNull
  public final TextView number35;

  @NonNull
  public final TextView number36;

  @NonNull
  public final TextView number37;

  @NonNull
  public final TextView number38;

  @NonNull
  public final TextView number39;

  /**
   * Bound from R.id.number3_delete, distinct from numberDelete, which comes from
   * R.id.number_delete.
   */
  @NonNull
  public final TextView number3Delete;

  @NonNull
  public final TextView number4;

  @NonNull
  public final TextView number5;

  @NonNull
  public final TextView number6;

  @NonNull
  public final TextView number7;

  @NonNull
  public final TextView number8;

  @NonNull
  public final TextView number9;

  @NonNull
  public final TextView numberDelete;

  @NonNull
  public final TextView numberPoint;

  private MathPkKeyBoardBinding(@NonNull RelativeLayout rootView, @NonNull TextView eq,
      @NonNull TextView greater, @NonNull GridLayout keyboard1, @NonNull LinearLayout keyboard2,
      @NonNull LinearLayout keyboard3, @NonNull TextView less, @NonNull TextView number0,
      @NonNull TextView number1, @NonNull TextView number2, @NonNull TextView number3,
      @NonNull TextView number30, @NonNull TextView number31, @NonNull TextView number32,
      @NonNull TextView number33, @NonNull TextView number34, @NonNull TextView number35,
      @NonNull TextView number36, @NonNull TextView number37, @NonNull TextView number38,
      @NonNull TextView number39, @NonNull TextView number3Delete, @NonNull TextView number4,
      @NonNull TextView number5, @NonNull TextView number6, @NonNull TextView number7,
      @NonNull TextView number8, @NonNull TextView number9, @NonNull TextView numberDelete,
      @NonNull TextView numberPoint) {
    this.rootView = rootView;
    this.eq = eq;
    this.greater = greater;
    this.keyboard1 = keyboard1;
    this.keyboard2 = keyboard2;
    this.keyboard3 = keyboard3;
    this.less = less;
    this.number0 = number0;
    this.number1 = number1;
    this.number2 = number2;
    this.number3 = number3;
    this.number30 = number30;
    this.number31 = number31;
    this.number32 = number32;
    this.number33 = number33;
    this.number34 = number34;
    this.number35 = number35;
    this.number36 = number36;
    this.number37 = number37;
    this.number38 = number38;
    this.number39 = number39;
    this.number3Delete = number3Delete;
    this.number4 = number4;
    this.number5 = number5;
    this.number6 = number6;
    this.number7 = number7;
    this.number8 = number8;
    this.number9 = number9;
    this.numberDelete = numberDelete;
    this.numberPoint = numberPoint;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MathPkKeyBoardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MathPkKeyBoardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params for the inflated root; attaching happens through
    // addView below, so attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.math_pk_key_board, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Views are resolved in the order the fields are declared, not numeric order, and the first miss
   * ends the search, so only one id is ever reported. Example: if both number_4 and number3_5 are
   * absent, number3_5 is checked first and is the name in the exception.
   */
  @NonNull
  public static MathPkKeyBoardBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // The labeled block can only be left early through break, which leaves id holding the failed
    // lookup; a full pass returns from inside the block and never reaches the throw.
    missingId: {
      id = R.id.eq;
      TextView eq = (TextView) rootView.findViewById(id);
      if (eq == null) {
        break missingId;
      }

      id = R.id.greater;
      TextView greater = (TextView) rootView.findViewById(id);
      if (greater == null) {
        break missingId;
      }

      // Each container cast must match the layout's declared class, or a ClassCastException is
      // thrown instead of the missing-view NullPointerException.
      id = R.id.keyboard_1;
      GridLayout keyboard1 = (GridLayout) rootView.findViewById(id);
      if (keyboard1 == null) {
        break missingId;
      }

      id = R.id.keyboard_2;
      LinearLayout keyboard2 = (LinearLayout) rootView.findViewById(id);
      if (keyboard2 == null) {
        break missingId;
      }

      id = R.id.keyboard_3;
      LinearLayout keyboard3 = (LinearLayout) rootView.findViewById(id);
      if (keyboard3 == null) {
        break missingId;
      }

      id = R.id.less;
      TextView less = (TextView) rootView.findViewById(id);
      if (less == null) {
        break missingId;
      }

      id = R.id.number_0;
      TextView number0 = (TextView) rootView.findViewById(id);
      if (number0 == null) {
        break missingId;
      }

      id = R.id.number_1;
      TextView number1 = (TextView) rootView.findViewById(id);
      if (number1 == null) {
        break missingId;
      }

      id = R.id.number_2;
      TextView number2 = (TextView) rootView.findViewById(id);
      if (number2 == null) {
        break missingId;
      }

      id = R.id.number_3;
      TextView number3 = (TextView) rootView.findViewById(id);
      if (number3 == null) {
        break missingId;
      }

      // The ten number3_ ids and number3_delete are checked between number_3 and number_4,
      // following field order.
      id = R.id.number3_0;
      TextView number30 = (TextView) rootView.findViewById(id);
      if (number30 == null) {
        break missingId;
      }

      id = R.id.number3_1;
      TextView number31 = (TextView) rootView.findViewById(id);
      if (number31 == null) {
        break missingId;
      }

      id = R.id.number3_2;
      TextView number32 = (TextView) rootView.findViewById(id);
      if (number32 == null) {
        break missingId;
      }

      id = R.id.number3_3;
      TextView number33 = (TextView) rootView.findViewById(id);
      if (number33 == null) {
        break missingId;
      }

      id = R.id.number3_4;
      TextView number34 = (TextView) rootView.findViewById(id);
      if (number34 == null) {
        break missingId;
      }

      id = R.id.number3_5;
      TextView number35 = (TextView) rootView.findViewById(id);
      if (number35 == null) {
        break missingId;
      }

      id = R.id.number3_6;
      TextView number36 = (TextView) rootView.findViewById(id);
      if (number36 == null) {
        break missingId;
      }

      id = R.id.number3_7;
      TextView number37 = (TextView) rootView.findViewById(id);
      if (number37 == null) {
        break missingId;
      }

      id = R.id.number3_8;
      TextView number38 = (TextView) rootView.findViewById(id);
      if (number38 == null) {
        break missingId;
      }

      id = R.id.number3_9;
      TextView number39 = (TextView) rootView.findViewById(id);
      if (number39 == null) {
        break missingId;
      }

      id = R.id.number3_delete;
      TextView number3Delete = (TextView) rootView.findViewById(id);
      if (number3Delete == null) {
        break missingId;
      }

      id = R.id.number_4;
      TextView number4 = (TextView) rootView.findViewById(id);
      if (number4 == null) {
        break missingId;
      }

      id = R.id.number_5;
      TextView number5 = (TextView) rootView.findViewById(id);
      if (number5 == null) {
        break missingId;
      }

      id = R.id.number_6;
      TextView number6 = (TextView) rootView.findViewById(id);
      if (number6 == null) {
        break missingId;
      }

      id = R.id.number_7;
      TextView number7 = (TextView) rootView.findViewById(id);
      if (number7 == null) {
        break missingId;
      }

      id = R.id.number_8;
      TextView number8 = (TextView) rootView.findViewById(id);
      if (number8 == null) {
        break missingId;
      }

      id = R.id.number_9;
      TextView number9 = (TextView) rootView.findViewById(id);
      if (number9 == null) {
        break missingId;
      }

      // number_delete and number_point are the last two lookups, so they are only reported missing
      // when every earlier view was found.
      id = R.id.number_delete;
      TextView numberDelete = (TextView) rootView.findViewById(id);
      if (numberDelete == null) {
        break missingId;
      }

      id = R.id.number_point;
      TextView numberPoint = (TextView) rootView.findViewById(id);
      if (numberPoint == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after all 29 lookups succeed, so a wrong root type
      // surfaces as ClassCastException at this point.
      return new MathPkKeyBoardBinding((RelativeLayout) rootView, eq, greater, keyboard1, keyboard2,
          keyboard3, less, number0, number1, number2, number3, number30, number31, number32,
          number33, number34, number35, number36, number37, number38, number39, number3Delete,
          number4, number5, number6, number7, number8, number9, numberDelete, numberPoint);
    }
    // getResourceName turns the numeric id into its package-qualified name, so the message reads
    // as the resource entry rather than an int.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
