/*
 * Binds the fragment_comment_list layout and exposes its input, list, empty-state and refresh
 * views as fields. inflate builds the tree and hands it to bind, which finds each child by id and
 * throws naming the first one missing. The root FrameLayout is stored twice: once privately for
 * getRoot and once in the public rootView field.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.R;
import com.evbedor.lib.widget.RecyclerRefreshLayout;

public final class FragmentCommentListBinding implements ViewBinding {
  /**
   * The trailing underscore keeps this private root field apart from the public rootView field.
   * Both end up referring to the same FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView_;

  @NonNull
  public final CheckedTextView btPublish;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final LinearLayout noData;

  @NonNull
  public final LinearLayout realInputLayout;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * This field is not looked up by id: bind passes the root view itself here, so it is identical
   * to what getRoot returns.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final RecyclerRefreshLayout srlLayout;

  private FragmentCommentListBinding(@NonNull FrameLayout rootView_,
      @NonNull CheckedTextView btPublish, @NonNull EditText etContent, @NonNull LinearLayout noData,
      @NonNull LinearLayout realInputLayout, @NonNull RecyclerView recyclerView,
      @NonNull FrameLayout rootView, @NonNull RecyclerRefreshLayout srlLayout) {
    this.rootView_ = rootView_;
    this.btPublish = btPublish;
    this.etContent = etContent;
    this.noData = noData;
    this.realInputLayout = realInputLayout;
    this.recyclerView = recyclerView;
    this.rootView = rootView;
    this.srlLayout = srlLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static FragmentCommentListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCommentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so it keeps the parent's layout parameters. It is added by
    // hand when requested, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_comment_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCommentListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.bt_publish;
      CheckedTextView btPublish = ViewBindings.findChildViewById(rootView, id);
      if (btPublish == null) {
        break missingId;
      }

      id = R.id.et_content;
      EditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.no_data;
      LinearLayout noData = ViewBindings.findChildViewById(rootView, id);
      if (noData == null) {
        break missingId;
      }

      id = R.id.real_input_layout;
      LinearLayout realInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (realInputLayout == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // This cast sits between lookups but does not change id. A non-FrameLayout root throws a
      // ClassCastException here only if the five earlier lookups succeeded.
      FrameLayout rootView_ = (FrameLayout) rootView;

      id = R.id.srl_layout;
      RecyclerRefreshLayout srlLayout = ViewBindings.findChildViewById(rootView, id);
      if (srlLayout == null) {
        break missingId;
      }

      // The first argument and rootView_ are both casts of the same root, so the private root and
      // the public rootView field get one object.
      return new FragmentCommentListBinding((FrameLayout) rootView, btPublish, etContent, noData,
          realInputLayout, recyclerView, rootView_, srlLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
