/*
 * Binds the activity_read_history layout to thirteen typed view fields plus its LinearLayout root.
 * Construction runs inflate, then bind, then the private constructor. bind checks thirteen
 * required IDs in a fixed order and builds the object only when every one is found. All fields are
 * final and set once, so code holding an instance can use any of them without null checks.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.R;

public final class ActivityReadHistoryBinding implements ViewBinding {
  /**
   * getRoot returns this field. It is the same view bind received, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bottomBtn;

  @NonNull
  public final ImageView deleteMenu;

  @NonNull
  public final TextView download;

  @NonNull
  public final AppCompatImageView goback;

  @NonNull
  public final ListView listView;

  @NonNull
  public final LinearLayout llDate;

  @NonNull
  public final TextView pwDelete;

  @NonNull
  public final RelativeLayout pwSelectAll;

  @NonNull
  public final TextView randomPlay;

  @NonNull
  public final CheckBox selectCheckBox;

  @NonNull
  public final TextView showDownload;

  @NonNull
  public final TextView titleContent;

  @NonNull
  public final RelativeLayout topView;

  /**
   * Private, so every instance passes through bind's null checks first.
   */
  private ActivityReadHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottomBtn, @NonNull ImageView deleteMenu, @NonNull TextView download,
      @NonNull AppCompatImageView goback, @NonNull ListView listView, @NonNull LinearLayout llDate,
      @NonNull TextView pwDelete, @NonNull RelativeLayout pwSelectAll,
      @NonNull TextView randomPlay, @NonNull CheckBox selectCheckBox,
      @NonNull TextView showDownload, @NonNull TextView titleContent,
      @NonNull RelativeLayout topView) {
    this.rootView = rootView;
    this.bottomBtn = bottomBtn;
    this.deleteMenu = deleteMenu;
    this.download = download;
    this.goback = goback;
    this.listView = listView;
    this.llDate = llDate;
    this.pwDelete = pwDelete;
    this.pwSelectAll = pwSelectAll;
    this.randomPlay = randomPlay;
    this.selectCheckBox = selectCheckBox;
    this.showDownload = showDownload;
    this.titleContent = titleContent;
    this.topView = topView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReadHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReadHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the returned view is the layout root, and the parent only
    // shapes its layout parameters.
    View root = inflater.inflate(R.layout.activity_read_history, parent, false);
    // Attachment is done by hand after inflation. A true flag requires a non-null parent, or
    // addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReadHistoryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Labeled block: a failed lookup breaks out with id still holding the ID just tried. Falling
    // past the return is therefore only possible on failure. With thirteen checks, the first
    // absent ID in this order is the one reported, even if later ones are also missing.
    missingId: {
      id = R.id.bottom_btn;
      LinearLayout bottomBtn = ViewBindings.findChildViewById(rootView, id);
      if (bottomBtn == null) {
        break missingId;
      }

      id = R.id.delete_menu;
      ImageView deleteMenu = ViewBindings.findChildViewById(rootView, id);
      if (deleteMenu == null) {
        break missingId;
      }

      id = R.id.download;
      TextView download = ViewBindings.findChildViewById(rootView, id);
      if (download == null) {
        break missingId;
      }

      id = R.id.goback;
      AppCompatImageView goback = ViewBindings.findChildViewById(rootView, id);
      if (goback == null) {
        break missingId;
      }

      // IDs in this layout mix naming styles, such as listView, select_checkBox and showDownload.
      // An R.id reference must match the layout's spelling exactly, or compilation fails.
      id = R.id.listView;
      ListView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.ll_date;
      LinearLayout llDate = ViewBindings.findChildViewById(rootView, id);
      if (llDate == null) {
        break missingId;
      }

      id = R.id.pw_delete;
      TextView pwDelete = ViewBindings.findChildViewById(rootView, id);
      if (pwDelete == null) {
        break missingId;
      }

      id = R.id.pw_select_all;
      RelativeLayout pwSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (pwSelectAll == null) {
        break missingId;
      }

      id = R.id.random_play;
      TextView randomPlay = ViewBindings.findChildViewById(rootView, id);
      if (randomPlay == null) {
        break missingId;
      }

      id = R.id.select_checkBox;
      // The found view is cast to CheckBox at this assignment, so a different widget type under
      // select_checkBox throws ClassCastException rather than returning null.
      CheckBox selectCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (selectCheckBox == null) {
        break missingId;
      }

      id = R.id.showDownload;
      TextView showDownload = ViewBindings.findChildViewById(rootView, id);
      if (showDownload == null) {
        break missingId;
      }

      id = R.id.title_content;
      TextView titleContent = ViewBindings.findChildViewById(rootView, id);
      if (titleContent == null) {
        break missingId;
      }

      id = R.id.top_view;
      RelativeLayout topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      // The LinearLayout cast runs last, so a wrong root type shows up only after all thirteen
      // children are found.
      return new ActivityReadHistoryBinding((LinearLayout) rootView, bottomBtn, deleteMenu,
          download, goback, listView, llDate, pwDelete, pwSelectAll, randomPlay, selectCheckBox,
          showDownload, titleContent, topView);
    }
    // The resource name gives a readable message, for example one ending in id/top_view when
    // top_view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
