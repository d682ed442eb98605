/*
 * Wraps the item_recommend_recycler layout so callers reach its seven child views through typed
 * final fields instead of repeated lookups. Both inflate overloads build the view tree and pass it
 * to bind. bind finds each child by id in a fixed order and hands them, with the RelativeLayout
 * root, to the private constructor. getRoot returns that same root.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemRecommendRecyclerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView costTv;

  @NonNull
  public final TextView guanzhu;

  @NonNull
  public final RoundedImageView image;

  @NonNull
  public final TextView kindName;

  @NonNull
  public final TextView num;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView updatetime;

  private ItemRecommendRecyclerBinding(@NonNull RelativeLayout rootView, @NonNull TextView costTv,
      @NonNull TextView guanzhu, @NonNull RoundedImageView image, @NonNull TextView kindName,
      @NonNull TextView num, @NonNull TextView title, @NonNull TextView updatetime) {
    this.rootView = rootView;
    this.costTv = costTv;
    this.guanzhu = guanzhu;
    this.image = image;
    this.kindName = kindName;
    this.num = num;
    this.title = title;
    this.updatetime = updatetime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecommendRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecommendRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. attachToRoot
    // is always false here and attaching is done by the addView below, so when attachToParent is
    // true the parent must be non-null.
    View root = inflater.inflate(R.layout.item_recommend_recycler, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecommendRecyclerBinding bind(@NonNull View rootView) {
    @SuppressWarnings("ResourceType")
    int id;
    // id always holds the id being tried, so a break leaves it on the first child not found. For
    // example, if cost_tv exists but guanzhu does not, the exception names guanzhu and the later
    // ids are never looked up.
    missingId: {
      id = R.id.cost_tv;
      TextView costTv = ViewBindings.findChildViewById(rootView, id);
      if (costTv == null) {
        break missingId;
      }

      id = R.id.guanzhu;
      TextView guanzhu = ViewBindings.findChildViewById(rootView, id);
      if (guanzhu == null) {
        break missingId;
      }

      id = R.id.image;
      RoundedImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.kind_name;
      TextView kindName = ViewBindings.findChildViewById(rootView, id);
      if (kindName == null) {
        break missingId;
      }

      id = R.id.num;
      TextView num = ViewBindings.findChildViewById(rootView, id);
      if (num == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.updatetime;
      TextView updatetime = ViewBindings.findChildViewById(rootView, id);
      if (updatetime == null) {
        break missingId;
      }

      // The cast assumes the layout root is a RelativeLayout; any other root type throws
      // ClassCastException here, after all seven children were found.
      return new ItemRecommendRecyclerBinding((RelativeLayout) rootView, costTv, guanzhu, image,
          kindName, num, title, updatetime);
    }
    // getResourceName turns the numeric id into its package:type/entry name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
