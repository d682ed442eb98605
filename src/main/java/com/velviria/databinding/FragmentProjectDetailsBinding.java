/*
 * Holds typed references to the six child views of the fragment_project_details layout, whose root
 * is a LinearLayout. inflate creates the layout and passes its root to bind. bind finds each child
 * by ID in a fixed order and calls the private constructor only if all are present. The first
 * missing ID stops the lookups and is reported by resource name in a NullPointerException.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaviza.widget.Scroll_GridView;
import com.velviria.R;

public final class FragmentProjectDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This field and gridView2 are both Scroll_GridView, so both IDs must resolve to that class or a
   * subclass.
   */
  @NonNull
  public final Scroll_GridView gridView1;

  @NonNull
  public final Scroll_GridView gridView2;

  @NonNull
  public final RelativeLayout title;

  /**
   * titleContent and titleOther are CheckedTextView, so plain TextViews under those IDs would fail
   * the cast in bind.
   */
  @NonNull
  public final CheckedTextView titleContent;

  @NonNull
  public final AppCompatImageView titleGoback;

  @NonNull
  public final CheckedTextView titleOther;

  /**
   * Private, so only bind creates instances, after confirming that all six lookups returned
   * non-null.
   */
  private FragmentProjectDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull Scroll_GridView gridView1, @NonNull Scroll_GridView gridView2,
      @NonNull RelativeLayout title, @NonNull CheckedTextView titleContent,
      @NonNull AppCompatImageView titleGoback, @NonNull CheckedTextView titleOther) {
    this.rootView = rootView;
    this.gridView1 = gridView1;
    this.gridView2 = gridView2;
    this.title = title;
    this.titleContent = titleContent;
    this.titleGoback = titleGoback;
    this.titleOther = titleOther;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProjectDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only shapes the root's layout parameters during inflation; addView attaches it
   * afterwards, and needs a non-null parent when attachToParent is true.
   */
  @NonNull
  public static FragmentProjectDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_project_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup result is cast to its local's type, so a view of the wrong class under a matching
   * ID fails with ClassCastException before the missing-ID check applies.
   */
  @NonNull
  public static FragmentProjectDetailsBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one is reported.
    int id;
    // Any break lands at the throw, with id holding the ID of the lookup that failed.
    missingId: {
      id = R.id.gridView1;
      Scroll_GridView gridView1 = ViewBindings.findChildViewById(rootView, id);
      if (gridView1 == null) {
        break missingId;
      }

      id = R.id.gridView2;
      Scroll_GridView gridView2 = ViewBindings.findChildViewById(rootView, id);
      if (gridView2 == null) {
        break missingId;
      }

      id = R.id.title;
      RelativeLayout title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_content;
      CheckedTextView titleContent = ViewBindings.findChildViewById(rootView, id);
      if (titleContent == null) {
        break missingId;
      }

      id = R.id.title_goback;
      AppCompatImageView titleGoback = ViewBindings.findChildViewById(rootView, id);
      if (titleGoback == null) {
        break missingId;
      }

      id = R.id.title_other;
      CheckedTextView titleOther = ViewBindings.findChildViewById(rootView, id);
      if (titleOther == null) {
        break missingId;
      }

      // Reached only when all six views are found. The cast needs the layout's top-level element
      // to be a LinearLayout.
      return new FragmentProjectDetailsBinding((LinearLayout) rootView, gridView1, gridView2, title,
          titleContent, titleGoback, titleOther);
    }
    // For example, if gridView1 and gridView2 are found but title is absent, id is R.id.title and
    // the message ends with its package:id/title name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
