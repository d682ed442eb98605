/*
 * Binds the fragment_sentence_match layout to a typed holder whose fields are the root
 * LinearLayout and six views reached from it. inflate inflates the layout without attaching,
 * optionally adds it to parent, and passes the root to bind. bind looks up five children in order,
 * leaving the labeled block at the first missing one so the throw can name it; rootLayout is not
 * looked up but is the root itself, so it cannot be missing. A returned binding therefore has all
 * fields non-null.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.R;

import org.apmem.tools.layouts.FlowLayout;

public final class FragmentSentenceMatchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout answerLayout;

  @NonNull
  public final TextView articleContent;

  @NonNull
  public final FlowLayout flowLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final FrameLayout rlParent;

  /**
   * Refers to the same LinearLayout as rootView and getRoot; bind fills it from a cast of the
   * root, not from a lookup.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView typeDesc;

  private FragmentSentenceMatchBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout answerLayout, @NonNull TextView articleContent,
      @NonNull FlowLayout flowLayout, @NonNull RecyclerView recyclerView,
      @NonNull FrameLayout rlParent, @NonNull LinearLayout rootLayout,
      @NonNull TextView typeDesc) {
    this.rootView = rootView;
    this.answerLayout = answerLayout;
    this.articleContent = articleContent;
    this.flowLayout = flowLayout;
    this.recyclerView = recyclerView;
    this.rlParent = rlParent;
    this.rootLayout = rootLayout;
    this.typeDesc = typeDesc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSentenceMatchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSentenceMatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent false here keeps the returned view as the layout root even when parent is
    // given; parent only supplies layout params.
    View root = inflater.inflate(R.layout.fragment_sentence_match, parent, false);
    // Requires a non-null parent when true, else addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSentenceMatchBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.answerLayout;
      LinearLayout answerLayout = ViewBindings.findChildViewById(rootView, id);
      if (answerLayout == null) {
        break missingId;
      }

      id = R.id.article_content;
      TextView articleContent = ViewBindings.findChildViewById(rootView, id);
      if (articleContent == null) {
        break missingId;
      }

      id = R.id.flowLayout;
      FlowLayout flowLayout = ViewBindings.findChildViewById(rootView, id);
      if (flowLayout == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rl_parent;
      FrameLayout rlParent = ViewBindings.findChildViewById(rootView, id);
      if (rlParent == null) {
        break missingId;
      }

      // Casts the root itself; this throws ClassCastException if the layout's root is not a
      // LinearLayout, before the type_desc lookup even runs.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.type_desc;
      TextView typeDesc = ViewBindings.findChildViewById(rootView, id);
      if (typeDesc == null) {
        break missingId;
      }

      return new FragmentSentenceMatchBinding((LinearLayout) rootView, answerLayout, articleContent,
          flowLayout, recyclerView, rlParent, rootLayout, typeDesc);
    }
    // Reached only through a break; the local String may reuse the label's name because Java keeps
    // labels and variables apart. If answerLayout and article_content are found but flowLayout is
    // not, id still holds R.id.flowLayout here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
