/*
 * Binds the fragment_listen_choose layout: a LinearLayout root with an error area, a description
 * text, an animated play image, two next controls, a replay control and a RecyclerView. bind
 * resolves the seven children by ID in order and passes them to the private constructor; the
 * inflate overloads inflate the layout and hand its root to bind. A child that cannot be found
 * ends binding with a NullPointerException naming its resource.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.R;
import com.evbedor.lib.widget.AnimationImageView;

public final class FragmentListenChooseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout errorLayout;

  @NonNull
  public final TextView examDesc;

  /**
   * Bound under iv_play like the ImageView in the word-spell layout; each binding searches only
   * within its own root, so the shared ID name does not clash.
   */
  @NonNull
  public final AnimationImageView ivPlay;

  @NonNull
  public final TextView nextBtn;

  /**
   * nextBtn1 is an AppCompatTextView while nextBtn is a plain TextView; each declared type must
   * match the layout's class or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final AppCompatTextView nextBtn1;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatTextView replay;

  private FragmentListenChooseBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout errorLayout, @NonNull TextView examDesc,
      @NonNull AnimationImageView ivPlay, @NonNull TextView nextBtn,
      @NonNull AppCompatTextView nextBtn1, @NonNull RecyclerView recyclerView,
      @NonNull AppCompatTextView replay) {
    this.rootView = rootView;
    this.errorLayout = errorLayout;
    this.examDesc = examDesc;
    this.ivPlay = ivPlay;
    this.nextBtn = nextBtn;
    this.nextBtn1 = nextBtn1;
    this.recyclerView = recyclerView;
    this.replay = replay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentListenChooseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentListenChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root, which bind needs.
    View root = inflater.inflate(R.layout.fragment_listen_choose, parent, false);
    // Requires a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentListenChooseBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup, so after a break it names the first view that was not
    // found.
    missingId: {
      id = R.id.error_layout;
      LinearLayout errorLayout = ViewBindings.findChildViewById(rootView, id);
      if (errorLayout == null) {
        break missingId;
      }

      id = R.id.exam_desc;
      TextView examDesc = ViewBindings.findChildViewById(rootView, id);
      if (examDesc == null) {
        break missingId;
      }

      id = R.id.iv_play;
      AnimationImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.next_btn;
      TextView nextBtn = ViewBindings.findChildViewById(rootView, id);
      if (nextBtn == null) {
        break missingId;
      }

      id = R.id.next_btn1;
      AppCompatTextView nextBtn1 = ViewBindings.findChildViewById(rootView, id);
      if (nextBtn1 == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.replay;
      AppCompatTextView replay = ViewBindings.findChildViewById(rootView, id);
      if (replay == null) {
        break missingId;
      }

      // Cast assumes the layout root is a LinearLayout.
      return new FragmentListenChooseBinding((LinearLayout) rootView, errorLayout, examDesc, ivPlay,
          nextBtn, nextBtn1, recyclerView, replay);
    }
    // Only reached through a break; the message uses the failed ID's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
