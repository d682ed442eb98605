/*
 * Binds the fragment_pic_sort layout, whose root is a ScrollView, to typed fields: an answer
 * LinearLayout, a FlowLayout, three RecyclerViews and a type-description TextView. The root is
 * exposed twice, as the private rootView behind getRoot and as the public rootLayout field, and
 * both point to the same object. bind does the child lookups in a fixed order and throws
 * NullPointerException naming the first missing ID; inflate always goes through bind.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.R;

import org.apmem.tools.layouts.FlowLayout;

public final class FragmentPicSortBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout answerLayout;

  @NonNull
  public final FlowLayout flowLayout;

  @NonNull
  public final RecyclerView questionRecyclerView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView recyclerViewChoose;

  /**
   * Same object as rootView; bind fills it by casting the root, not by searching for it.
   */
  @NonNull
  public final ScrollView rootLayout;

  @NonNull
  public final TextView typeDesc;

  /**
   * bind passes the same ScrollView as both rootView and rootLayout.
   */
  private FragmentPicSortBinding(@NonNull ScrollView rootView, @NonNull LinearLayout answerLayout,
      @NonNull FlowLayout flowLayout, @NonNull RecyclerView questionRecyclerView,
      @NonNull RecyclerView recyclerView, @NonNull RecyclerView recyclerViewChoose,
      @NonNull ScrollView rootLayout, @NonNull TextView typeDesc) {
    this.rootView = rootView;
    this.answerLayout = answerLayout;
    this.flowLayout = flowLayout;
    this.questionRecyclerView = questionRecyclerView;
    this.recyclerView = recyclerView;
    this.recyclerViewChoose = recyclerViewChoose;
    this.rootLayout = rootLayout;
    this.typeDesc = typeDesc;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPicSortBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPicSortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only provides layout params; attaching waits for the check below,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_pic_sort, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPicSortBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up so a missing view can be named in the exception.
    int id;
    // The three RecyclerViews share one type and differ only by ID (question_recycler_view,
    // recycler_view, recycler_view_choose), so swapping those IDs in the layout would bind the
    // wrong list without any error.
    missingId: {
      id = R.id.answerLayout;
      LinearLayout answerLayout = ViewBindings.findChildViewById(rootView, id);
      if (answerLayout == null) {
        break missingId;
      }

      id = R.id.flowLayout;
      FlowLayout flowLayout = ViewBindings.findChildViewById(rootView, id);
      if (flowLayout == null) {
        break missingId;
      }

      id = R.id.question_recycler_view;
      RecyclerView questionRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (questionRecyclerView == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.recycler_view_choose;
      RecyclerView recyclerViewChoose = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewChoose == null) {
        break missingId;
      }

      // The root is taken by casting because findChildViewById searches only the descendants of
      // rootView. The cast runs before the type_desc lookup, so a root that is not a ScrollView
      // throws ClassCastException even if type_desc is also missing.
      ScrollView rootLayout = (ScrollView) rootView;

      id = R.id.type_desc;
      TextView typeDesc = ViewBindings.findChildViewById(rootView, id);
      if (typeDesc == null) {
        break missingId;
      }

      // This cast repeats the one above, so rootView and rootLayout end up referencing one object.
      return new FragmentPicSortBinding((ScrollView) rootView, answerLayout, flowLayout,
          questionRecyclerView, recyclerView, recyclerViewChoose, rootLayout, typeDesc);
    }
    // If, say, flowLayout is absent, id still holds R.id.flowLayout here, and the message ends
    // with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
