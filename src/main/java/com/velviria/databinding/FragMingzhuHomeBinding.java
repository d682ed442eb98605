/*
 * Wraps the frag_mingzhu_home layout. inflate builds the tree and passes its root to bind. bind
 * collects four RecyclerViews, a SwipeRefreshLayout, a NestedScrollView and six TextViews by id,
 * then constructs the binding. Callers then read the public final fields, and getRoot returns the
 * LinearLayout root.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.R;

public final class FragMingzhuHomeBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, whose return type is narrowed from View to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rcv1;

  @NonNull
  public final RecyclerView rcv2;

  @NonNull
  public final RecyclerView rcv3;

  @NonNull
  public final RecyclerView rcv4;

  @NonNull
  public final SwipeRefreshLayout refresh;

  @NonNull
  public final NestedScrollView scrollview;

  @NonNull
  public final TextView tvAll1;

  @NonNull
  public final TextView tvAll2;

  @NonNull
  public final TextView tvAll3;

  @NonNull
  public final TextView tvTitle1;

  @NonNull
  public final TextView tvTitle2;

  @NonNull
  public final TextView tvTitle3;

  /**
   * Private, so an instance exists only after bind has found every view.
   */
  private FragMingzhuHomeBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rcv1,
      @NonNull RecyclerView rcv2, @NonNull RecyclerView rcv3, @NonNull RecyclerView rcv4,
      @NonNull SwipeRefreshLayout refresh, @NonNull NestedScrollView scrollview,
      @NonNull TextView tvAll1, @NonNull TextView tvAll2, @NonNull TextView tvAll3,
      @NonNull TextView tvTitle1, @NonNull TextView tvTitle2, @NonNull TextView tvTitle3) {
    this.rootView = rootView;
    this.rcv1 = rcv1;
    this.rcv2 = rcv2;
    this.rcv3 = rcv3;
    this.rcv4 = rcv4;
    this.refresh = refresh;
    this.scrollview = scrollview;
    this.tvAll1 = tvAll1;
    this.tvAll2 = tvAll2;
    this.tvAll3 = tvAll3;
    this.tvTitle1 = tvTitle1;
    this.tvTitle2 = tvTitle2;
    this.tvTitle3 = tvTitle3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragMingzhuHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragMingzhuHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root itself. If parent is given, it
    // only supplies layout params until the addView below.
    View root = inflater.inflate(R.layout.frag_mingzhu_home, parent, false);
    // When attachToParent is true, parent must not be null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragMingzhuHomeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // On the first lookup that returns null, break exits with id still holding that view's id and
    // skips the remaining lookups. The order here, rcv1 first and tvTitle3 last, decides which
    // view is reported when several are missing.
    missingId: {
      id = R.id.rcv1;
      RecyclerView rcv1 = ViewBindings.findChildViewById(rootView, id);
      if (rcv1 == null) {
        break missingId;
      }

      id = R.id.rcv2;
      RecyclerView rcv2 = ViewBindings.findChildViewById(rootView, id);
      if (rcv2 == null) {
        break missingId;
      }

      id = R.id.rcv3;
      RecyclerView rcv3 = ViewBindings.findChildViewById(rootView, id);
      if (rcv3 == null) {
        break missingId;
      }

      id = R.id.rcv4;
      RecyclerView rcv4 = ViewBindings.findChildViewById(rootView, id);
      if (rcv4 == null) {
        break missingId;
      }

      id = R.id.refresh;
      SwipeRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.scrollview;
      NestedScrollView scrollview = ViewBindings.findChildViewById(rootView, id);
      if (scrollview == null) {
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

      id = R.id.tvAll3;
      TextView tvAll3 = ViewBindings.findChildViewById(rootView, id);
      if (tvAll3 == null) {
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

      id = R.id.tvTitle3;
      TextView tvTitle3 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle3 == null) {
        break missingId;
      }

      // Casting rootView assumes bind received this layout's LinearLayout root. Any other root
      // type fails here with ClassCastException.
      return new FragMingzhuHomeBinding((LinearLayout) rootView, rcv1, rcv2, rcv3, rcv4, refresh,
          scrollview, tvAll1, tvAll2, tvAll3, tvTitle1, tvTitle2, tvTitle3);
    }
    // Converts the last assigned id into its resource name so the exception message names the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
