/*
 * Binds frag_my_subscription, whose LinearLayout root also serves as frameContent, so getRoot and
 * frameContent give the same view. bind casts the root first, then finds two
 * NonInterceptorRecyclerViews, a RecyclerView and five TextViews by id. The private constructor
 * stores them in public final fields.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaviza.widget.NonInterceptorRecyclerView;
import com.velviria.R;

public final class FragMySubscriptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as rootView, set from the cast in bind rather than from a child lookup.
   */
  @NonNull
  public final LinearLayout frameContent;

  @NonNull
  public final NonInterceptorRecyclerView rcv1;

  @NonNull
  public final NonInterceptorRecyclerView rcv2;

  @NonNull
  public final RecyclerView rcvCategory;

  @NonNull
  public final TextView tvAll1;

  @NonNull
  public final TextView tvAll2;

  @NonNull
  public final TextView tvNoData;

  @NonNull
  public final TextView tvTitle1;

  @NonNull
  public final TextView tvTitle2;

  /**
   * Receives the root view twice, once as rootView and once as frameContent.
   */
  private FragMySubscriptionBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout frameContent, @NonNull NonInterceptorRecyclerView rcv1,
      @NonNull NonInterceptorRecyclerView rcv2, @NonNull RecyclerView rcvCategory,
      @NonNull TextView tvAll1, @NonNull TextView tvAll2, @NonNull TextView tvNoData,
      @NonNull TextView tvTitle1, @NonNull TextView tvTitle2) {
    this.rootView = rootView;
    this.frameContent = frameContent;
    this.rcv1 = rcv1;
    this.rcv2 = rcv2;
    this.rcvCategory = rcvCategory;
    this.tvAll1 = tvAll1;
    this.tvAll2 = tvAll2;
    this.tvNoData = tvNoData;
    this.tvTitle1 = tvTitle1;
    this.tvTitle2 = tvTitle2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragMySubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragMySubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so root is the layout's own root and parent only shapes its
    // layout params.
    View root = inflater.inflate(R.layout.frag_my_subscription, parent, false);
    // If attachToParent is true and parent is null, this fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragMySubscriptionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // The cast comes before any lookup, so a root that is not a LinearLayout throws
      // ClassCastException even when children are missing. findChildViewById searches only below
      // rootView, so the root is obtained by a cast instead.
      LinearLayout frameContent = (LinearLayout) rootView;

      // Each id is stored before its lookup, and a null result breaks out with id naming that
      // view. For example, if rcv1 is found and rcv2 is missing, id is left as R.id.rcv2.
      id = R.id.rcv1;
      NonInterceptorRecyclerView rcv1 = ViewBindings.findChildViewById(rootView, id);
      if (rcv1 == null) {
        break missingId;
      }

      id = R.id.rcv2;
      NonInterceptorRecyclerView rcv2 = ViewBindings.findChildViewById(rootView, id);
      if (rcv2 == null) {
        break missingId;
      }

      id = R.id.rcvCategory;
      RecyclerView rcvCategory = ViewBindings.findChildViewById(rootView, id);
      if (rcvCategory == null) {
        break missingId;
      }

      id = R.id.tvAll1;
      TextView tvAll1 = ViewBindings.findChildViewById(rootView, id);
      if (tvAll1 == null) {
        break missingId;
      }

      id = R.id.tvAll2;
      TextView tvAll2 = ViewBindings.findChildViewById(rootView, id);
      if (tvAll2 == null) {
        break missingId;
      }

      id = R.id.tvNoData;
      TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      id = R.id.tvTitle1;
      TextView tvTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle1 == null) {
        break missingId;
      }

      id = R.id.tvTitle2;
      TextView tvTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle2 == null) {
        break missingId;
      }

      return new FragMySubscriptionBinding((LinearLayout) rootView, frameContent, rcv1, rcv2,
          rcvCategory, tvAll1, tvAll2, tvNoData, tvTitle1, tvTitle2);
    }
    // Reached only via break. getResourceName gives the readable name of the first missing id for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
