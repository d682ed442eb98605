/*
 * Gives typed access to the thirteen views of layout downapk_layout_itemview under a
 * RelativeLayout root, among them text views, a CheckBox, a ProgressBar and a RoundProgressBar
 * from the com.quaviza widget library. inflate turns the layout into a view tree and passes its
 * root to bind. bind finds each child by id in declaration order and constructs the binding only
 * once all thirteen are present. A missing view makes bind throw instead of returning a partly
 * filled binding.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaviza.widget.RoundProgressBar;
import com.velviria.R;

public final class DownapkLayoutItemviewBinding implements ViewBinding {
  /**
   * Kept private, so the root is exposed only through getRoot, typed as RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout appInfoLayout;

  @NonNull
  public final TextView appTitle;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final ImageView div1;

  @NonNull
  public final RelativeLayout downLayout;

  @NonNull
  public final TextView downLoadtxt;

  /**
   * A RoundProgressBar, separate from the plain ProgressBar held in progressId; the two have
   * different ids.
   */
  @NonNull
  public final RoundProgressBar installProgress;

  @NonNull
  public final TextView installcounttxt;

  @NonNull
  public final RelativeLayout itemHead;

  @NonNull
  public final ProgressBar progressId;

  @NonNull
  public final TextView rateTxt;

  @NonNull
  public final RelativeLayout rightLayout;

  @NonNull
  public final TextView speedTxt;

  private DownapkLayoutItemviewBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout appInfoLayout, @NonNull TextView appTitle, @NonNull CheckBox checkBox,
      @NonNull ImageView div1, @NonNull RelativeLayout downLayout, @NonNull TextView downLoadtxt,
      @NonNull RoundProgressBar installProgress, @NonNull TextView installcounttxt,
      @NonNull RelativeLayout itemHead, @NonNull ProgressBar progressId, @NonNull TextView rateTxt,
      @NonNull RelativeLayout rightLayout, @NonNull TextView speedTxt) {
    this.rootView = rootView;
    this.appInfoLayout = appInfoLayout;
    this.appTitle = appTitle;
    this.checkBox = checkBox;
    this.div1 = div1;
    this.downLayout = downLayout;
    this.downLoadtxt = downLoadtxt;
    this.installProgress = installProgress;
    this.installcounttxt = installcounttxt;
    this.itemHead = itemHead;
    this.progressId = progressId;
    this.rateTxt = rateTxt;
    this.rightLayout = rightLayout;
    this.speedTxt = speedTxt;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DownapkLayoutItemviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to the three-argument form with no parent. The root element's layout attributes
    // therefore do not become layout parameters until the view is added to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DownapkLayoutItemviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout parameters here, and the explicit addView below
    // does the attaching. Passing true for attachToParent with a null parent fails at that call.
    View root = inflater.inflate(R.layout.downapk_layout_itemview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DownapkLayoutItemviewBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's id.
    int id;
    missingId: {
      id = R.id.app_info_layout;
      // The result type is inferred from the variable. A view with this id but of another class
      // therefore fails with ClassCastException at this assignment rather than yielding null.
      RelativeLayout appInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (appInfoLayout == null) {
        break missingId;
      }

      id = R.id.app_title;
      TextView appTitle = ViewBindings.findChildViewById(rootView, id);
      if (appTitle == null) {
        break missingId;
      }

      id = R.id.checkBox;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.div1;
      ImageView div1 = ViewBindings.findChildViewById(rootView, id);
      if (div1 == null) {
        break missingId;
      }

      id = R.id.down_layout;
      RelativeLayout downLayout = ViewBindings.findChildViewById(rootView, id);
      if (downLayout == null) {
        break missingId;
      }

      id = R.id.downLoadtxt;
      TextView downLoadtxt = ViewBindings.findChildViewById(rootView, id);
      if (downLoadtxt == null) {
        break missingId;
      }

      id = R.id.install_progress;
      RoundProgressBar installProgress = ViewBindings.findChildViewById(rootView, id);
      if (installProgress == null) {
        break missingId;
      }

      id = R.id.installcounttxt;
      TextView installcounttxt = ViewBindings.findChildViewById(rootView, id);
      if (installcounttxt == null) {
        break missingId;
      }

      id = R.id.item_head;
      RelativeLayout itemHead = ViewBindings.findChildViewById(rootView, id);
      if (itemHead == null) {
        break missingId;
      }

      id = R.id.progress_id;
      ProgressBar progressId = ViewBindings.findChildViewById(rootView, id);
      if (progressId == null) {
        break missingId;
      }

      id = R.id.rate_txt;
      TextView rateTxt = ViewBindings.findChildViewById(rootView, id);
      if (rateTxt == null) {
        break missingId;
      }

      id = R.id.right_layout;
      RelativeLayout rightLayout = ViewBindings.findChildViewById(rootView, id);
      if (rightLayout == null) {
        break missingId;
      }

      id = R.id.speed_txt;
      TextView speedTxt = ViewBindings.findChildViewById(rootView, id);
      if (speedTxt == null) {
        break missingId;
      }

      // The root cast requires the layout's root element to be a RelativeLayout. Every child
      // reference has been checked non-null by this point.
      return new DownapkLayoutItemviewBinding((RelativeLayout) rootView, appInfoLayout, appTitle,
          checkBox, div1, downLayout, downLoadtxt, installProgress, installcounttxt, itemHead,
          progressId, rateTxt, rightLayout, speedTxt);
    }
    // Reached only through a break, with id naming the first view not found. For example, it holds
    // R.id.down_layout when appInfoLayout, appTitle, checkBox and div1 were found but down_layout
    // was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
