/*
 * Binds the activity_edit_class_info layout to nine required child views under a LinearLayout
 * root. Callers inflate the layout through either inflate overload, or pass an already inflated
 * root to bind directly. bind resolves the views in a fixed order and either returns a complete
 * binding or throws, naming the first ID it could not find.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.R;

public final class ActivityEditClassInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btOutClass;

  @NonNull
  public final LinearLayout llStudentId;

  @NonNull
  public final LinearLayout llStudentName;

  @NonNull
  public final TextView menuEdit;

  @NonNull
  public final TextView titleContent;

  @NonNull
  public final AppCompatImageView titleGoback;

  /**
   * Plain View type, so any view class carrying R.id.topStatusBar satisfies bind; only its
   * presence is checked.
   */
  @NonNull
  public final View topStatusBar;

  @NonNull
  public final TextView tvStudentNum;

  @NonNull
  public final TextView tvUserName;

  /**
   * Private, reached only from bind after every lookup has returned a view; it stores the
   * arguments by position without checking them.
   */
  private ActivityEditClassInfoBinding(@NonNull LinearLayout rootView, @NonNull Button btOutClass,
      @NonNull LinearLayout llStudentId, @NonNull LinearLayout llStudentName,
      @NonNull TextView menuEdit, @NonNull TextView titleContent,
      @NonNull AppCompatImageView titleGoback, @NonNull View topStatusBar,
      @NonNull TextView tvStudentNum, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.btOutClass = btOutClass;
    this.llStudentId = llStudentId;
    this.llStudentName = llStudentName;
    this.menuEdit = menuEdit;
    this.titleContent = titleContent;
    this.titleGoback = titleGoback;
    this.topStatusBar = topStatusBar;
    this.tvStudentNum = tvStudentNum;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditClassInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent, so the root gets no layout params from a
    // parent and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditClassInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that bind gets the layout root; with attachToParent true, a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.activity_edit_class_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditClassInfoBinding bind(@NonNull View rootView) {
    // id holds the last looked-up ID, reported if that view is missing.
    int id;
    // The first null lookup leaves this block with id still set. For example, if menu_edit is
    // missing, bt_out_class and both student layouts are found, the throw reports id/menu_edit,
    // and title_content onward is never searched.
    missingId: {
      id = R.id.bt_out_class;
      Button btOutClass = ViewBindings.findChildViewById(rootView, id);
      if (btOutClass == null) {
        break missingId;
      }

      id = R.id.ll_student_id;
      LinearLayout llStudentId = ViewBindings.findChildViewById(rootView, id);
      if (llStudentId == null) {
        break missingId;
      }

      id = R.id.ll_student_name;
      LinearLayout llStudentName = ViewBindings.findChildViewById(rootView, id);
      if (llStudentName == null) {
        break missingId;
      }

      id = R.id.menu_edit;
      TextView menuEdit = ViewBindings.findChildViewById(rootView, id);
      if (menuEdit == null) {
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

      // This layout is searched for R.id.topStatusBar, unlike the top_status_bar ID used by the
      // edit-address binding, so the layout must carry this exact ID.
      id = R.id.topStatusBar;
      View topStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (topStatusBar == null) {
        break missingId;
      }

      id = R.id.tv_student_num;
      TextView tvStudentNum = ViewBindings.findChildViewById(rootView, id);
      if (tvStudentNum == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // The root cast to LinearLayout happens only after all nine lookups succeed; another root
      // class fails here with ClassCastException.
      return new ActivityEditClassInfoBinding((LinearLayout) rootView, btOutClass, llStudentId,
          llStudentName, menuEdit, titleContent, titleGoback, topStatusBar, tvStudentNum,
          tvUserName);
    }
    // getResourceName turns the int ID into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
