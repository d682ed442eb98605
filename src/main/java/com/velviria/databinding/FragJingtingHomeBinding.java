/*
 * Binds the views of the frag_jingting_home layout so callers reach them through typed final
 * fields instead of repeated lookups. Either inflate overload builds the view tree and passes its
 * root to bind, which finds each required child by id and gives them all to the private
 * constructor. bind can also be called directly on a root that already exists. The binding holds
 * only these references, which the constructor sets once.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaviza.widget.NonInterceptorRecyclerView;
import com.velviria.R;
import com.youth.banner.Banner;

public final class FragJingtingHomeBinding implements ViewBinding {
  /**
   * Holds the view passed to bind, cast to LinearLayout, and getRoot returns it. It is not one of
   * the looked-up children.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final NonInterceptorRecyclerView rcv1;

  @NonNull
  public final NonInterceptorRecyclerView rcv2;

  @NonNull
  public final NonInterceptorRecyclerView rcv4;

  @NonNull
  public final NonInterceptorRecyclerView rcv5;

  @NonNull
  public final NonInterceptorRecyclerView rcvCate;

  @NonNull
  public final NonInterceptorRecyclerView rcvDifficulty;

  @NonNull
  public final SwipeRefreshLayout refresh;

  @NonNull
  public final NestedScrollView scrollview;

  @NonNull
  public final TextView tvAll1;

  @NonNull
  public final TextView tvAll5;

  @NonNull
  public final TextView tvTitle1;

  @NonNull
  public final TextView tvTitle2;

  @NonNull
  public final TextView tvTitle5;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so each argument is non-null
   * when it is stored.
   */
  private FragJingtingHomeBinding(@NonNull LinearLayout rootView, @NonNull Banner banner,
      @NonNull NonInterceptorRecyclerView rcv1, @NonNull NonInterceptorRecyclerView rcv2,
      @NonNull NonInterceptorRecyclerView rcv4, @NonNull NonInterceptorRecyclerView rcv5,
      @NonNull NonInterceptorRecyclerView rcvCate,
      @NonNull NonInterceptorRecyclerView rcvDifficulty,
      @NonNull SwipeRefreshLayout refresh, @NonNull NestedScrollView scrollview,
      @NonNull TextView tvAll1, @NonNull TextView tvAll5, @NonNull TextView tvTitle1,
      @NonNull TextView tvTitle2, @NonNull TextView tvTitle5) {
    this.rootView = rootView;
    this.banner = banner;
    this.rcv1 = rcv1;
    this.rcv2 = rcv2;
    this.rcv4 = rcv4;
    this.rcv5 = rcv5;
    this.rcvCate = rcvCate;
    this.rcvDifficulty = rcvDifficulty;
    this.refresh = refresh;
    this.scrollview = scrollview;
    this.tvAll1 = tvAll1;
    this.tvAll5 = tvAll5;
    this.tvTitle1 = tvTitle1;
    this.tvTitle2 = tvTitle2;
    this.tvTitle5 = tvTitle5;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, exactly as inflate(inflater, null, false) does.
   */
  @NonNull
  public static FragJingtingHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragJingtingHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the layout's own root rather than parent, and bind
    // needs that root. A non-null parent still supplies matching layout params, and attaching is
    // done by hand below.
    View root = inflater.inflate(R.layout.frag_jingting_home, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragJingtingHomeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step stores the id before its lookup, so a break leaves id naming the first missing
    // view. For example, if banner is found and rcv1 is absent, id ends as R.id.rcv1 and no later
    // view is checked.
    missingId: {
      id = R.id.banner;
      // findChildViewById searches only below rootView. If rootView is not a ViewGroup, it returns
      // null, so banner's id is the one reported.
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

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

      id = R.id.rcv4;
      NonInterceptorRecyclerView rcv4 = ViewBindings.findChildViewById(rootView, id);
      if (rcv4 == null) {
        break missingId;
      }

      id = R.id.rcv5;
      NonInterceptorRecyclerView rcv5 = ViewBindings.findChildViewById(rootView, id);
      if (rcv5 == null) {
        break missingId;
      }

      id = R.id.rcvCate;
      NonInterceptorRecyclerView rcvCate = ViewBindings.findChildViewById(rootView, id);
      if (rcvCate == null) {
        break missingId;
      }

      id = R.id.rcvDifficulty;
      NonInterceptorRecyclerView rcvDifficulty = ViewBindings.findChildViewById(rootView, id);
      if (rcvDifficulty == null) {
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

      id = R.id.tvAll5;
      TextView tvAll5 = ViewBindings.findChildViewById(rootView, id);
      if (tvAll5 == null) {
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

      id = R.id.tvTitle5;
      TextView tvTitle5 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle5 == null) {
        break missingId;
      }

      // The cast runs only after all lookups succeed, so a missing child is reported before a
      // wrong root type. A wrong root type throws ClassCastException here.
      return new FragJingtingHomeBinding((LinearLayout) rootView, banner, rcv1, rcv2, rcv4, rcv5,
          rcvCate, rcvDifficulty, refresh, scrollview, tvAll1, tvAll5, tvTitle1, tvTitle2, tvTitle5
          );
    }
    // This is reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry name so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
