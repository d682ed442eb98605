/*
 * Holds typed references to the views of the fragment_program_list layout, so callers don't have
 * to look them up by ID. inflate builds the layout from a LayoutInflater and passes its root to
 * bind. bind finds each required child and throws a NullPointerException naming the first ID it
 * cannot find; otherwise it builds the instance through the private constructor. The root must be
 * a RelativeLayout. Every field is final and set once, so an instance reflects the view tree as it
 * stood when bind ran.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.velviria.R;

public final class FragmentProgramListBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it typed as RelativeLayout rather
   * than as a plain View.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout bottomDownload;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final TextView close;

  @NonNull
  public final TextView download;

  @NonNull
  public final TextView downloadClick;

  /**
   * Bound to R.id.listView. The tuijian binding maps that same ID to a plain ListView, but here
   * the view found must be a PullToRefreshListView, or the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final PullToRefreshListView listView;

  @NonNull
  public final RelativeLayout rlBuy;

  @NonNull
  public final RelativeLayout rlKefu;

  @NonNull
  public final TextView selectIndex;

  @NonNull
  public final TextView showDownload;

  @NonNull
  public final TextView sort;

  @NonNull
  public final RelativeLayout topView;

  @NonNull
  public final TextView tvPrice;

  /**
   * Private, so instances come only from bind, which passes a view for every parameter only after
   * checking that each lookup returned non-null.
   */
  private FragmentProgramListBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout bottomDownload, @NonNull LinearLayout bottomLayout,
      @NonNull CheckBox checkBox, @NonNull TextView close, @NonNull TextView download,
      @NonNull TextView downloadClick, @NonNull PullToRefreshListView listView,
      @NonNull RelativeLayout rlBuy, @NonNull RelativeLayout rlKefu, @NonNull TextView selectIndex,
      @NonNull TextView showDownload, @NonNull TextView sort, @NonNull RelativeLayout topView,
      @NonNull TextView tvPrice) {
    this.rootView = rootView;
    this.bottomDownload = bottomDownload;
    this.bottomLayout = bottomLayout;
    this.checkBox = checkBox;
    this.close = close;
    this.download = download;
    this.downloadClick = downloadClick;
    this.listView = listView;
    this.rlBuy = rlBuy;
    this.rlKefu = rlKefu;
    this.selectIndex = selectIndex;
    this.showDownload = showDownload;
    this.sort = sort;
    this.topView = topView;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is not attached anywhere and its layout_* attributes get
   * no container to resolve against; the caller must add getRoot to a hierarchy itself.
   */
  @NonNull
  public static FragmentProgramListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater always gets false, so parent only supplies layout parameters for the root, and
   * attaching is done separately by addView. When attachToParent is true, parent must be non-null
   * because addView is called on it.
   */
  @NonNull
  public static FragmentProgramListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_program_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose subtree holds all fourteen required IDs. The result type of each lookup
   * is inferred from its local variable, so a view of another class under a matching ID fails with
   * ClassCastException rather than being skipped.
   */
  @NonNull
  public static FragmentProgramListBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one is reported.
    int id;
    // Each failed lookup breaks out of this block, skipping the constructor and falling through to
    // the throw with id still holding the ID that was not found.
    missingId: {
      id = R.id.bottom_download;
      RelativeLayout bottomDownload = ViewBindings.findChildViewById(rootView, id);
      if (bottomDownload == null) {
        break missingId;
      }

      id = R.id.bottom_layout;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.checkBox;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.close;
      TextView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.download;
      TextView download = ViewBindings.findChildViewById(rootView, id);
      if (download == null) {
        break missingId;
      }

      id = R.id.download_click;
      TextView downloadClick = ViewBindings.findChildViewById(rootView, id);
      if (downloadClick == null) {
        break missingId;
      }

      id = R.id.listView;
      PullToRefreshListView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.rl_buy;
      RelativeLayout rlBuy = ViewBindings.findChildViewById(rootView, id);
      if (rlBuy == null) {
        break missingId;
      }

      id = R.id.rl_kefu;
      RelativeLayout rlKefu = ViewBindings.findChildViewById(rootView, id);
      if (rlKefu == null) {
        break missingId;
      }

      id = R.id.select_index;
      TextView selectIndex = ViewBindings.findChildViewById(rootView, id);
      if (selectIndex == null) {
        break missingId;
      }

      id = R.id.showDownload;
      TextView showDownload = ViewBindings.findChildViewById(rootView, id);
      if (showDownload == null) {
        break missingId;
      }

      id = R.id.sort;
      TextView sort = ViewBindings.findChildViewById(rootView, id);
      if (sort == null) {
        break missingId;
      }

      id = R.id.top_view;
      RelativeLayout topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups succeed. The cast assumes the layout's top-level
      // element is a RelativeLayout.
      return new FragmentProgramListBinding((RelativeLayout) rootView, bottomDownload, bottomLayout,
          checkBox, close, download, downloadClick, listView, rlBuy, rlKefu, selectIndex,
          showDownload, sort, topView, tvPrice);
    }
    // Converts the numeric ID into its resource name so the message is readable. For example, if
    // bottom_download and bottom_layout are found but the check box is absent, id is R.id.checkBox
    // and the message ends with the entry name in package:id/checkBox form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
