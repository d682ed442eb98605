/*
 * Binds the thirteen required views of the activity_sentence_list layout to typed fields, so
 * callers can use them directly. These include a RecyclerView, edit and order icons, a select-all
 * check box, export and tip texts and a no-data label. Both inflate overloads end in bind, which
 * looks up every id in a fixed order. bind returns a binding only when every lookup succeeded.
 * Otherwise it throws a NullPointerException carrying the name of the first missing id, so no
 * field is ever null.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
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

public final class ActivitySentenceListBinding implements ViewBinding {
  /**
   * Private, and handed out by getRoot as a LinearLayout rather than a plain View.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView backBtn;

  @NonNull
  public final CheckBox checkAll;

  @NonNull
  public final RelativeLayout content;

  @NonNull
  public final ImageView delete;

  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final ImageView ivOrder;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final LinearLayout llEdit;

  @NonNull
  public final ImageView move;

  @NonNull
  public final TextView noData;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvExport;

  @NonNull
  public final TextView tvTip;

  /**
   * Only bind calls this. It stores the already-checked views once, in final fields that never
   * change afterwards.
   */
  private ActivitySentenceListBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView backBtn, @NonNull CheckBox checkAll,
      @NonNull RelativeLayout content, @NonNull ImageView delete, @NonNull ImageView ivEdit,
      @NonNull ImageView ivOrder, @NonNull RecyclerView listView, @NonNull LinearLayout llEdit,
      @NonNull ImageView move, @NonNull TextView noData, @NonNull TextView title,
      @NonNull TextView tvExport, @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.checkAll = checkAll;
    this.content = content;
    this.delete = delete;
    this.ivEdit = ivEdit;
    this.ivOrder = ivOrder;
    this.listView = listView;
    this.llEdit = llEdit;
    this.move = move;
    this.noData = noData;
    this.title = title;
    this.tvExport = tvExport;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySentenceListBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent with attachment off. The root gets no layout params from
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySentenceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachment off and then calling addView lets a parent shape the layout params
    // even when the caller does not want the root attached.
    View root = inflater.inflate(R.layout.activity_sentence_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySentenceListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // id is overwritten before each lookup, so after a break it names the view that was not found.
    // For example, if back_btn, checkAll and content are found but delete is not, the thrown
    // message names delete, and the nine later ids are not searched.
    missingId: {
      id = R.id.back_btn;
      AppCompatImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.checkAll;
      CheckBox checkAll = ViewBindings.findChildViewById(rootView, id);
      if (checkAll == null) {
        break missingId;
      }

      id = R.id.content;
      RelativeLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.delete;
      ImageView delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.ivEdit;
      ImageView ivEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivEdit == null) {
        break missingId;
      }

      id = R.id.ivOrder;
      ImageView ivOrder = ViewBindings.findChildViewById(rootView, id);
      if (ivOrder == null) {
        break missingId;
      }

      id = R.id.listView;
      // The listView id here must resolve to a RecyclerView. The typed lookup casts whatever view
      // carries this id in this layout to that class.
      RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.ll_edit;
      LinearLayout llEdit = ViewBindings.findChildViewById(rootView, id);
      if (llEdit == null) {
        break missingId;
      }

      id = R.id.move;
      ImageView move = ViewBindings.findChildViewById(rootView, id);
      if (move == null) {
        break missingId;
      }

      id = R.id.no_data;
      TextView noData = ViewBindings.findChildViewById(rootView, id);
      if (noData == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tvExport;
      TextView tvExport = ViewBindings.findChildViewById(rootView, id);
      if (tvExport == null) {
        break missingId;
      }

      id = R.id.tvTip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // All thirteen views were found when this line runs. The cast then requires the root itself
      // to be a LinearLayout.
      return new ActivitySentenceListBinding((LinearLayout) rootView, backBtn, checkAll, content,
          delete, ivEdit, ivOrder, listView, llEdit, move, noData, title, tvExport, tvTip);
    }
    // getResourceName turns the numeric id into its full resource name, which is appended to the
    // message of the NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
