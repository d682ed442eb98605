/*
 * Binds the act_mingzhu_list layout, whose root is a ConstraintLayout, to seven child views,
 * including a SwipeRefreshLayout and a RecyclerView. The inflate overloads inflate without
 * attaching and then delegate to bind; the two-argument form also adds the root to a parent on
 * request. bind walks the ids in a fixed order and throws with the name of the first one not
 * found, so a returned binding always has all seven views.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.R;

public final class ActMingzhuListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Looked up by goback, unlike the back_btn and ivBack ids used for back views in the other
   * bindings.
   */
  @NonNull
  public final AppCompatImageView goback;

  @NonNull
  public final ImageView ivFilter;

  @NonNull
  public final RelativeLayout layoutTitle;

  @NonNull
  public final RecyclerView rcv1;

  /**
   * The androidx SwipeRefreshLayout, looked up by swipe_layout. Any refresh listener has to be set
   * on this field.
   */
  @NonNull
  public final SwipeRefreshLayout swipeLayout;

  @NonNull
  public final TextView titleContent;

  @NonNull
  public final TextView tvNoData;

  /**
   * Private; bind calls it only when every one of the seven lookups succeeded.
   */
  private ActMingzhuListBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView goback, @NonNull ImageView ivFilter,
      @NonNull RelativeLayout layoutTitle, @NonNull RecyclerView rcv1,
      @NonNull SwipeRefreshLayout swipeLayout, @NonNull TextView titleContent,
      @NonNull TextView tvNoData) {
    this.rootView = rootView;
    this.goback = goback;
    this.ivFilter = ivFilter;
    this.layoutTitle = layoutTitle;
    this.rcv1 = rcv1;
    this.swipeLayout = swipeLayout;
    this.titleContent = titleContent;
    this.tvNoData = tvNoData;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActMingzhuListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActMingzhuListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root rather than the parent, which is
    // the view bind expects.
    View root = inflater.inflate(R.layout.act_mingzhu_list, parent, false);
    // addView is called on parent without a null check, so attachToParent true needs a real
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActMingzhuListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each step writes id before searching, so a break leaves id naming the view that was
      // absent.
      id = R.id.goback;
      AppCompatImageView goback = ViewBindings.findChildViewById(rootView, id);
      if (goback == null) {
        break missingId;
      }

      id = R.id.ivFilter;
      ImageView ivFilter = ViewBindings.findChildViewById(rootView, id);
      if (ivFilter == null) {
        break missingId;
      }

      id = R.id.layoutTitle;
      RelativeLayout layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.rcv1;
      RecyclerView rcv1 = ViewBindings.findChildViewById(rootView, id);
      if (rcv1 == null) {
        break missingId;
      }

      id = R.id.swipe_layout;
      SwipeRefreshLayout swipeLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeLayout == null) {
        break missingId;
      }

      // R.id.title_content is the same constant that ActHomeCategoryBinding looks up, but here it
      // is searched only beneath this root.
      id = R.id.title_content;
      TextView titleContent = ViewBindings.findChildViewById(rootView, id);
      if (titleContent == null) {
        break missingId;
      }

      id = R.id.tvNoData;
      TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      // Reached only without a break; the root must be a ConstraintLayout for this cast.
      return new ActMingzhuListBinding((ConstraintLayout) rootView, goback, ivFilter, layoutTitle,
          rcv1, swipeLayout, titleContent, tvNoData);
    }
    // For example, with swipe_layout missing, goback, ivFilter, layoutTitle and rcv1 resolve
    // first, and the message carries the resource name of R.id.swipe_layout.
    String missingId = rootView.getResources().getResourceName(id);
    // Failure is an exception, not a null result, so a partly found set of views is never
    // returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
