/*
 * Binds the item_video_list1 layout to typed view fields. inflate builds the view tree from the
 * layout resource and hands its root to bind, which finds ten child views by ID. bind then passes
 * them, with the root, to the private constructor. The fields are final and set once, so a binding
 * stays tied to the tree it was created from.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemVideoList1Binding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it typed as the layout's
   * top-level RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RoundedImageView categoryPic;

  @NonNull
  public final TextView categoryTime;

  @NonNull
  public final AppCompatTextView categoryTitle;

  @NonNull
  public final AppCompatTextView courseLevel;

  @NonNull
  public final AppCompatImageView isFinish;

  @NonNull
  public final AppCompatTextView isVip;

  @NonNull
  public final AppCompatTextView source;

  @NonNull
  public final AppCompatTextView tvCount;

  @NonNull
  public final AppCompatTextView videoTag;

  @NonNull
  public final TextView videoUpdate;

  private ItemVideoList1Binding(@NonNull RelativeLayout rootView,
      @NonNull RoundedImageView categoryPic, @NonNull TextView categoryTime,
      @NonNull AppCompatTextView categoryTitle, @NonNull AppCompatTextView courseLevel,
      @NonNull AppCompatImageView isFinish, @NonNull AppCompatTextView isVip,
      @NonNull AppCompatTextView source, @NonNull AppCompatTextView tvCount,
      @NonNull AppCompatTextView videoTag, @NonNull TextView videoUpdate) {
    this.rootView = rootView;
    this.categoryPic = categoryPic;
    this.categoryTime = categoryTime;
    this.categoryTitle = categoryTitle;
    this.courseLevel = courseLevel;
    this.isFinish = isFinish;
    this.isVip = isVip;
    this.source = source;
    this.tvCount = tvCount;
    this.videoTag = videoTag;
    this.videoUpdate = videoUpdate;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVideoList1Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout parameters from a container and is not
    // attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoList1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; when parent is non-null it still supplies layout
    // parameters for the root, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.item_video_list1, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, otherwise this addView call fails.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoList1Binding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    // The labeled block runs the lookups in a fixed order. The first one that finds nothing breaks
    // out with id still set to that view's ID. Reaching the return means all ten views were found.
    missingId: {
      id = R.id.category_pic;
      // findChildViewById searches the views below rootView. The result is type-checked at this
      // assignment, so a view with this ID but another class throws ClassCastException.
      RoundedImageView categoryPic = ViewBindings.findChildViewById(rootView, id);
      if (categoryPic == null) {
        break missingId;
      }

      // For example, if category_pic exists but category_time does not, id is left as
      // R.id.category_time, and the exception names that view.
      id = R.id.category_time;
      TextView categoryTime = ViewBindings.findChildViewById(rootView, id);
      if (categoryTime == null) {
        break missingId;
      }

      id = R.id.category_title;
      AppCompatTextView categoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (categoryTitle == null) {
        break missingId;
      }

      id = R.id.course_level;
      AppCompatTextView courseLevel = ViewBindings.findChildViewById(rootView, id);
      if (courseLevel == null) {
        break missingId;
      }

      id = R.id.isFinish;
      AppCompatImageView isFinish = ViewBindings.findChildViewById(rootView, id);
      if (isFinish == null) {
        break missingId;
      }

      id = R.id.is_vip;
      AppCompatTextView isVip = ViewBindings.findChildViewById(rootView, id);
      if (isVip == null) {
        break missingId;
      }

      id = R.id.source;
      AppCompatTextView source = ViewBindings.findChildViewById(rootView, id);
      if (source == null) {
        break missingId;
      }

      id = R.id.tvCount;
      AppCompatTextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.video_tag;
      AppCompatTextView videoTag = ViewBindings.findChildViewById(rootView, id);
      if (videoTag == null) {
        break missingId;
      }

      id = R.id.video_update;
      TextView videoUpdate = ViewBindings.findChildViewById(rootView, id);
      if (videoUpdate == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a RelativeLayout; any other root throws
      // ClassCastException here.
      return new ItemVideoList1Binding((RelativeLayout) rootView, categoryPic, categoryTime,
          categoryTitle, courseLevel, isFinish, isVip, source, tvCount, videoTag, videoUpdate);
    }
    // getResourceName yields the full package:type/entry form of the ID. It is reported as a
    // NullPointerException naming only the first missing view in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
