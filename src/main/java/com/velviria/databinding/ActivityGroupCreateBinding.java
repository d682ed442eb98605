/*
 * Wraps the activity_group_create layout in an object holding nine required child views: a Button,
 * two EditTexts, a RecyclerView, a RoundedImageView, the lewanCommonTitle RelativeLayout, two
 * TextViews and an AppCompatImageView. The inflate overloads create the view tree and delegate to
 * bind, which is the only caller of the private constructor. bind checks the ids one at a time and
 * either returns a binding with every field set or throws, naming the first id it could not find.
 * Instances share no state; each call to inflate or bind yields a new object over its own views.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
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
import com.makeramen.roundedimageview.RoundedImageView;

public final class ActivityGroupCreateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final EditText etGroupDesc;

  @NonNull
  public final EditText etGroupName;

  @NonNull
  public final RecyclerView groupTypeRecyclerView;

  @NonNull
  public final RoundedImageView ivGroupIcon;

  @NonNull
  public final RelativeLayout lewanCommonTitle;

  @NonNull
  public final TextView titleContent;

  @NonNull
  public final AppCompatImageView titleGoback;

  @NonNull
  public final TextView tvLimitNameLength;

  private ActivityGroupCreateBinding(@NonNull LinearLayout rootView, @NonNull Button btnOk,
      @NonNull EditText etGroupDesc, @NonNull EditText etGroupName,
      @NonNull RecyclerView groupTypeRecyclerView, @NonNull RoundedImageView ivGroupIcon,
      @NonNull RelativeLayout lewanCommonTitle, @NonNull TextView titleContent,
      @NonNull AppCompatImageView titleGoback, @NonNull TextView tvLimitNameLength) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.etGroupDesc = etGroupDesc;
    this.etGroupName = etGroupName;
    this.groupTypeRecyclerView = groupTypeRecyclerView;
    this.ivGroupIcon = ivGroupIcon;
    this.lewanCommonTitle = lewanCommonTitle;
    this.titleContent = titleContent;
    this.titleGoback = titleGoback;
    this.tvLimitNameLength = tvLimitNameLength;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGroupCreateBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root is detached and gets no layout params from
    // a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGroupCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_group_create, parent, false);
    // Passing a null parent with attachToParent true ends in a NullPointerException from addView,
    // so callers that attach must supply the container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGroupCreateBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Nine lookups run in field order; if et_group_name and tv_limit_name_length are both absent,
    // the third check fails first and the later one is never tried.
    missingId: {
      id = R.id.btn_ok;
      Button btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.et_group_desc;
      EditText etGroupDesc = ViewBindings.findChildViewById(rootView, id);
      if (etGroupDesc == null) {
        break missingId;
      }

      id = R.id.et_group_name;
      EditText etGroupName = ViewBindings.findChildViewById(rootView, id);
      if (etGroupName == null) {
        break missingId;
      }

      id = R.id.groupTypeRecyclerView;
      RecyclerView groupTypeRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (groupTypeRecyclerView == null) {
        break missingId;
      }

      id = R.id.iv_group_icon;
      RoundedImageView ivGroupIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivGroupIcon == null) {
        break missingId;
      }

      id = R.id.lewan_common_title;
      RelativeLayout lewanCommonTitle = ViewBindings.findChildViewById(rootView, id);
      if (lewanCommonTitle == null) {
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

      id = R.id.tv_limit_name_length;
      TextView tvLimitNameLength = ViewBindings.findChildViewById(rootView, id);
      if (tvLimitNameLength == null) {
        break missingId;
      }

      // Argument order must match the constructor exactly. Several parameters share a type (two
      // EditTexts, two TextViews), so swapping them would still compile but would cross the
      // fields.
      return new ActivityGroupCreateBinding((LinearLayout) rootView, btnOk, etGroupDesc, etGroupName,
          groupTypeRecyclerView, ivGroupIcon, lewanCommonTitle, titleContent, titleGoback,
          tvLimitNameLength);
    }
    // Example message: "Missing required view with ID: com.velviria:id/et_group_name".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
