/*
 * Binds the activity_video_sentence_list layout to typed fields for its six child views and its
 * LinearLayout root. The inflate overloads inflate that layout and hand it to bind. bind looks up
 * each required ID in a fixed order and builds the binding only when every view is found;
 * otherwise it throws, naming the first absent one.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.R;

public final class ActivityVideoSentenceListBinding implements ViewBinding {
  /**
   * Private and exposed through getRoot, which narrows the return type to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Like the other public fields, set once by the constructor and never null, since bind returns
   * only after every lookup succeeded.
   */
  @NonNull
  public final RelativeLayout lewanCommonTitle;

  @NonNull
  public final ImageView menuSort;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView titleContent;

  @NonNull
  public final AppCompatImageView titleGoback;

  @NonNull
  public final TextView tvExport;

  private ActivityVideoSentenceListBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout lewanCommonTitle, @NonNull ImageView menuSort,
      @NonNull RecyclerView recyclerView, @NonNull TextView titleContent,
      @NonNull AppCompatImageView titleGoback, @NonNull TextView tvExport) {
    this.rootView = rootView;
    this.lewanCommonTitle = lewanCommonTitle;
    this.menuSort = menuSort;
    this.recyclerView = recyclerView;
    this.titleContent = titleContent;
    this.titleGoback = titleGoback;
    this.tvExport = tvExport;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoSentenceListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoSentenceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false returns the layout root itself; the parent, if any, only
    // supplies layout params, and attaching happens below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_video_sentence_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoSentenceListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before each lookup, so on a break it holds the first missing ID; e.g. with
    // lewan_common_title and menu_sort present but recycler_view absent, recycler_view is reported
    // and title_content, title_goback and tvExport are never searched.
    missingId: {
      id = R.id.lewan_common_title;
      RelativeLayout lewanCommonTitle = ViewBindings.findChildViewById(rootView, id);
      if (lewanCommonTitle == null) {
        break missingId;
      }

      id = R.id.menu_sort;
      ImageView menuSort = ViewBindings.findChildViewById(rootView, id);
      if (menuSort == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.title_content;
      TextView titleContent = ViewBindings.findChildViewById(rootView, id);
      if (titleContent == null) {
        break missingId;
      }

      id = R.id.title_goback;
      AppCompatImageView titleGoback = ViewBindings.findChildViewById(rootView, id);
      if (titleGoback == null) {
        break missingId;
      }

      id = R.id.tvExport;
      TextView tvExport = ViewBindings.findChildViewById(rootView, id);
      if (tvExport == null) {
        break missingId;
      }

      // The cast requires the bound view to be a LinearLayout and throws ClassCastException
      // otherwise.
      return new ActivityVideoSentenceListBinding((LinearLayout) rootView, lewanCommonTitle,
          menuSort, recyclerView, titleContent, titleGoback, tvExport);
    }
    // The numeric ID becomes a readable package:type/entry name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
