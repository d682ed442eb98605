/*
 * Connects the fragment_article_reading_list2 layout, which has a RelativeLayout root, to four
 * typed children: an image, a nested RelativeLayout, a LinearLayout and a TextView. inflate builds
 * the tree and calls bind. bind checks each child in a fixed order and stops at the first one
 * missing. The constructor is reached only when all four were found, so a built binding never
 * holds a null view.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.R;

public final class FragmentArticleReadingList2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView ivNoData;

  @NonNull
  public final RelativeLayout layoutNoData;

  @NonNull
  public final LinearLayout linList;

  @NonNull
  public final TextView tvNoData;

  /**
   * Takes its arguments in the same order bind collects them; the constructor itself does no
   * checking.
   */
  private FragmentArticleReadingList2Binding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView ivNoData, @NonNull RelativeLayout layoutNoData,
      @NonNull LinearLayout linList, @NonNull TextView tvNoData) {
    this.rootView = rootView;
    this.ivNoData = ivNoData;
    this.layoutNoData = layoutNoData;
    this.linList = linList;
    this.tvNoData = tvNoData;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentArticleReadingList2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentArticleReadingList2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the root itself; attaching is done below with addView so that bind
    // always receives the layout's own root.
    View root = inflater.inflate(R.layout.fragment_article_reading_list2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentArticleReadingList2Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Four lookups share one failure path. If iv_no_data and tv_no_data were both missing, the
    // message would name iv_no_data, because it is tried first.
    missingId: {
      id = R.id.iv_no_data;
      // The lookup result is cast to the declared type on assignment. A view with this id but a
      // different class throws ClassCastException rather than taking the break.
      AppCompatImageView ivNoData = ViewBindings.findChildViewById(rootView, id);
      if (ivNoData == null) {
        break missingId;
      }

      id = R.id.layout_no_data;
      RelativeLayout layoutNoData = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoData == null) {
        break missingId;
      }

      // This id is written in camel case, unlike the snake_case ids around it, and must match the
      // layout exactly.
      id = R.id.linList;
      LinearLayout linList = ViewBindings.findChildViewById(rootView, id);
      if (linList == null) {
        break missingId;
      }

      id = R.id.tv_no_data;
      TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      // The root's RelativeLayout type is checked only here, after all children are found.
      return new FragmentArticleReadingList2Binding((RelativeLayout) rootView, ivNoData,
          layoutNoData, linList, tvNoData);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
