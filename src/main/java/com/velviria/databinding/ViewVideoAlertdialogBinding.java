/*
 * Binds a video alert dialog layout with a LinearLayout root. The layout holds a title and a
 * message text, two buttons, a divider image, and paired image and title views for a count and a
 * point. inflate builds the tree and passes its root to bind. bind runs nine required lookups in
 * order, and the root itself serves as lLayoutBg. An exception naming the first missing ID is
 * thrown when any lookup fails.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.R;

public final class ViewVideoAlertdialogBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final Button btnNeg;

  public final Button btnPos;

  public final ImageView countImg;

  public final TextView countTitle;

  public final ImageView imgLine;

  /**
   * Same object as the root returned by getRoot; bind fills it by casting and does no lookup.
   */
  public final LinearLayout lLayoutBg;

  public final ImageView pointImg;

  public final TextView pointTitle;

  public final TextView txtMsg;

  public final TextView txtTitle;

  private ViewVideoAlertdialogBinding(LinearLayout rootView, Button btnNeg, Button btnPos,
      ImageView countImg, TextView countTitle, ImageView imgLine, LinearLayout lLayoutBg,
      ImageView pointImg, TextView pointTitle, TextView txtMsg, TextView txtTitle) {
    this.rootView = rootView;
    this.btnNeg = btnNeg;
    this.btnPos = btnPos;
    this.countImg = countImg;
    this.countTitle = countTitle;
    this.imgLine = imgLine;
    this.lLayoutBg = lLayoutBg;
    this.pointImg = pointImg;
    this.pointTitle = pointTitle;
    this.txtMsg = txtMsg;
    this.txtTitle = txtTitle;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewVideoAlertdialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewVideoAlertdialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent shapes the layout params only. Attaching, when requested, is done by the manual
    // addView below, so a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.view_video_alertdialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewVideoAlertdialogBinding bind(@NonNull View rootView) {
    int id;
    // All nine lookups funnel their failures through this labelled block: the first null sets id
    // and breaks, and the later checks never run.
    missingId: {
      // findChildViewById searches below the root. Both buttons must be descendants, and they are
      // checked before any text or image views.
      Button btnNeg = ViewBindings.findChildViewById(rootView, R.id.btn_neg);
      if (btnNeg == null) {
        id = R.id.btn_neg;
        break missingId;
      }
      Button btnPos = ViewBindings.findChildViewById(rootView, R.id.btn_pos);
      if (btnPos == null) {
        id = R.id.btn_pos;
        break missingId;
      }
      ImageView countImg = ViewBindings.findChildViewById(rootView, R.id.count_img);
      if (countImg == null) {
        id = R.id.count_img;
        break missingId;
      }
      TextView countTitle = ViewBindings.findChildViewById(rootView, R.id.count_title);
      if (countTitle == null) {
        id = R.id.count_title;
        break missingId;
      }
      ImageView imgLine = ViewBindings.findChildViewById(rootView, R.id.img_line);
      if (imgLine == null) {
        id = R.id.img_line;
        break missingId;
      }
      // The root is cast in the middle of the lookups. A root that is not a LinearLayout throws
      // ClassCastException here, after the first five checks have passed and before the last four
      // run.
      LinearLayout lLayoutBg = (LinearLayout) rootView;

      // The remaining checks follow in order. If point_img and txt_title are both missing, only
      // point_img is reported.
      ImageView pointImg = ViewBindings.findChildViewById(rootView, R.id.point_img);
      if (pointImg == null) {
        id = R.id.point_img;
        break missingId;
      }
      TextView pointTitle = ViewBindings.findChildViewById(rootView, R.id.point_title);
      if (pointTitle == null) {
        id = R.id.point_title;
        break missingId;
      }
      TextView txtMsg = ViewBindings.findChildViewById(rootView, R.id.txt_msg);
      if (txtMsg == null) {
        id = R.id.txt_msg;
        break missingId;
      }
      TextView txtTitle = ViewBindings.findChildViewById(rootView, R.id.txt_title);
      if (txtTitle == null) {
        id = R.id.txt_title;
        break missingId;
      }
      // Reached only when every lookup succeeded. The root is passed both as rootView and as
      // lLayoutBg.
      return new ViewVideoAlertdialogBinding((LinearLayout) rootView, btnNeg, btnPos, countImg,
          countTitle, imgLine, lLayoutBg, pointImg, pointTitle, txtMsg, txtTitle);
    }
    // id is set only by a failed lookup's break, and its resource name is put into the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
