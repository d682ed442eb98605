/*
 * Binds the activity_comments_details_new layout to typed fields. inflate builds the tree and
 * passes its root to bind. bind finds seven child views by id and builds the instance with the
 * root cast to LinearLayout. That same root object fills both the private root field and the
 * public rootView field. A missing view ends binding with a NullPointerException naming its id, so
 * every field of a built instance is non-null.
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
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.R;
import com.evbedor.lib.widget.RecyclerRefreshLayout;

public final class ActivityCommentsDetailsNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final AppCompatImageView backBtn;

  @NonNull
  public final TextView btPublish;

  @NonNull
  public final AppCompatEditText etContent;

  @NonNull
  public final RelativeLayout realInputLayout;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Not a separate child view: bind passes the cast root here too, so rootView == root for every
   * instance.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerRefreshLayout srLayout;

  @NonNull
  public final TextView titleContent;

  private ActivityCommentsDetailsNewBinding(@NonNull LinearLayout root,
      @NonNull AppCompatImageView backBtn, @NonNull TextView btPublish,
      @NonNull AppCompatEditText etContent, @NonNull RelativeLayout realInputLayout,
      @NonNull RecyclerView recyclerView, @NonNull LinearLayout rootView,
      @NonNull RecyclerRefreshLayout srLayout, @NonNull TextView titleContent) {
    this.root = root;
    this.backBtn = backBtn;
    this.btPublish = btPublish;
    this.etContent = etContent;
    this.realInputLayout = realInputLayout;
    this.recyclerView = recyclerView;
    this.rootView = rootView;
    this.srLayout = srLayout;
    this.titleContent = titleContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityCommentsDetailsNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to derive layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommentsDetailsNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. attachToRoot stays false so the returned view is
    // the layout root that bind expects.
    View root = inflater.inflate(R.layout.activity_comments_details_new, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCommentsDetailsNewBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below, reporting its id.
    int id;
    // Ids are checked in order back_btn, bt_publish, et_content, real_input_layout, recycler_view,
    // sr_layout, title_content. The earliest missing one is named in the error.
    missingId: {
      id = R.id.back_btn;
      AppCompatImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.bt_publish;
      TextView btPublish = ViewBindings.findChildViewById(rootView, id);
      if (btPublish == null) {
        break missingId;
      }

      id = R.id.et_content;
      AppCompatEditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.real_input_layout;
      RelativeLayout realInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (realInputLayout == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root is cast here, before sr_layout and title_content are looked up. A
      // non-LinearLayout root therefore throws ClassCastException even when those later views are
      // missing, while a missing earlier view still gives the missing-view error first.
      LinearLayout rootView_ = (LinearLayout) rootView;

      id = R.id.sr_layout;
      RecyclerRefreshLayout srLayout = ViewBindings.findChildViewById(rootView, id);
      if (srLayout == null) {
        break missingId;
      }

      id = R.id.title_content;
      TextView titleContent = ViewBindings.findChildViewById(rootView, id);
      if (titleContent == null) {
        break missingId;
      }

      // Casting the root again gives the same object as rootView_, so getRoot() and the rootView
      // field refer to one view.
      return new ActivityCommentsDetailsNewBinding((LinearLayout) rootView, backBtn, btPublish,
          etContent, realInputLayout, recyclerView, rootView_, srLayout, titleContent);
    }
    // Reached only by a break, with id still holding the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
