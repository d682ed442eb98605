/*
 * Binds the act_ai_chat_home layout, whose root is a RelativeLayout, to twelve final view fields:
 * an EditText, six ImageViews, two RecyclerViews, a SwipeRefreshLayout and two layouts. An
 * instance is built only through bind, which is reached either directly or from an inflate
 * overload that first inflates the layout. bind checks the twelve ids one after another and throws
 * a NullPointerException naming the first id with no matching view. Because of this, a returned
 * instance never holds a null field.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.R;

public final class ActAiChatHomeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout bottom;

  @NonNull
  public final EditText etQuestion;

  @NonNull
  public final ImageView ivAI;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivMenu;

  @NonNull
  public final ImageView ivMic;

  @NonNull
  public final ImageView ivSend;

  @NonNull
  public final RecyclerView rcvRecommend;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout srLayout;

  @NonNull
  public final RelativeLayout title;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so the root and all twelve
   * fields are non-null.
   */
  private ActAiChatHomeBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout bottom,
      @NonNull EditText etQuestion, @NonNull ImageView ivAI, @NonNull ImageView ivClear,
      @NonNull ImageView ivClose, @NonNull ImageView ivMenu, @NonNull ImageView ivMic,
      @NonNull ImageView ivSend, @NonNull RecyclerView rcvRecommend,
      @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout srLayout,
      @NonNull RelativeLayout title) {
    this.rootView = rootView;
    this.bottom = bottom;
    this.etQuestion = etQuestion;
    this.ivAI = ivAI;
    this.ivClear = ivClear;
    this.ivClose = ivClose;
    this.ivMenu = ivMenu;
    this.ivMic = ivMic;
    this.ivSend = ivSend;
    this.rcvRecommend = rcvRecommend;
    this.recyclerView = recyclerView;
    this.srLayout = srLayout;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActAiChatHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // The returned root has no parent and no layout params derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActAiChatHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even with a parent, so inflate returns the layout's root view and not
    // the parent it would otherwise return.
    View root = inflater.inflate(R.layout.act_ai_chat_home, parent, false);
    if (attachToParent) {
      // addView keeps the layout params the inflater built from this parent. A null parent with
      // attachToParent true would throw here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActAiChatHomeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // On a miss, break leaves id at the failing lookup. For example, if rcvRecommend is absent, id
    // is R.id.rcvRecommend and the recyclerView, sr_layout and title lookups never run.
    missingId: {
      id = R.id.bottom;
      LinearLayout bottom = ViewBindings.findChildViewById(rootView, id);
      if (bottom == null) {
        break missingId;
      }

      id = R.id.etQuestion;
      EditText etQuestion = ViewBindings.findChildViewById(rootView, id);
      if (etQuestion == null) {
        break missingId;
      }

      id = R.id.ivAI;
      ImageView ivAI = ViewBindings.findChildViewById(rootView, id);
      if (ivAI == null) {
        break missingId;
      }

      id = R.id.ivClear;
      ImageView ivClear = ViewBindings.findChildViewById(rootView, id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivMenu;
      ImageView ivMenu = ViewBindings.findChildViewById(rootView, id);
      if (ivMenu == null) {
        break missingId;
      }

      id = R.id.ivMic;
      ImageView ivMic = ViewBindings.findChildViewById(rootView, id);
      if (ivMic == null) {
        break missingId;
      }

      id = R.id.ivSend;
      ImageView ivSend = ViewBindings.findChildViewById(rootView, id);
      if (ivSend == null) {
        break missingId;
      }

      id = R.id.rcvRecommend;
      RecyclerView rcvRecommend = ViewBindings.findChildViewById(rootView, id);
      if (rcvRecommend == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.sr_layout;
      // This field is an androidx SwipeRefreshLayout, so the layout must declare that class for
      // sr_layout, or the assignment throws ClassCastException.
      SwipeRefreshLayout srLayout = ViewBindings.findChildViewById(rootView, id);
      if (srLayout == null) {
        break missingId;
      }

      id = R.id.title;
      RelativeLayout title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root passed in must itself be a RelativeLayout, or this cast throws
      // ClassCastException.
      return new ActAiChatHomeBinding((RelativeLayout) rootView, bottom, etQuestion, ivAI, ivClear,
          ivClose, ivMenu, ivMic, ivSend, rcvRecommend, recyclerView, srLayout, title);
    }
    // The message ends with the full resource name of the missing id rather than its raw integer
    // value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
