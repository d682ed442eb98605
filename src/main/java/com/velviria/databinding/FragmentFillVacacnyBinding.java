/*
 * Maps the fragment_fill_vacacny layout to typed fields: a RelativeLayout root plus ten children
 * looked up by id. container is filled from the root instead of from a lookup, so container and
 * getRoot() return one object. inflate creates the layout and hands its root to bind. bind returns
 * an instance only when each looked-up id resolves, and otherwise throws naming the first id that
 * did not.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.R;

import org.apmem.tools.layouts.FlowLayout;

public final class FragmentFillVacacnyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView answer;

  @NonNull
  public final TextView articleContent;

  /**
   * Same object as rootView, so anything done to it changes the view that getRoot returns.
   */
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final ImageView expandedImage;

  @NonNull
  public final FlowLayout flowLayout;

  @NonNull
  public final FlowLayout flowLayoutPeriodical;

  @NonNull
  public final TextView questionDesc;

  @NonNull
  public final FrameLayout rlParent;

  /**
   * Cannot be the root, because bind casts the root to RelativeLayout while this view is found as
   * a ScrollView.
   */
  @NonNull
  public final ScrollView rootLayout;

  @NonNull
  public final ImageView topImage;

  @NonNull
  public final TextView typeDesc;

  private FragmentFillVacacnyBinding(@NonNull RelativeLayout rootView, @NonNull TextView answer,
      @NonNull TextView articleContent, @NonNull RelativeLayout container,
      @NonNull ImageView expandedImage, @NonNull FlowLayout flowLayout,
      @NonNull FlowLayout flowLayoutPeriodical, @NonNull TextView questionDesc,
      @NonNull FrameLayout rlParent, @NonNull ScrollView rootLayout, @NonNull ImageView topImage,
      @NonNull TextView typeDesc) {
    this.rootView = rootView;
    this.answer = answer;
    this.articleContent = articleContent;
    this.container = container;
    this.expandedImage = expandedImage;
    this.flowLayout = flowLayout;
    this.flowLayoutPeriodical = flowLayoutPeriodical;
    this.questionDesc = questionDesc;
    this.rlParent = rlParent;
    this.rootLayout = rootLayout;
    this.topImage = topImage;
    this.typeDesc = typeDesc;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFillVacacnyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFillVacacnyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only supplies layout params here and attaching happens in
    // the next step.
    View root = inflater.inflate(R.layout.fragment_fill_vacacny, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFillVacacnyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.answer;
      TextView answer = ViewBindings.findChildViewById(rootView, id);
      if (answer == null) {
        break missingId;
      }

      id = R.id.article_content;
      TextView articleContent = ViewBindings.findChildViewById(rootView, id);
      if (articleContent == null) {
        break missingId;
      }

      // The container view is the root itself.
      RelativeLayout container = (RelativeLayout) rootView;

      // The cast to container runs before this lookup, so a root that is not a RelativeLayout
      // throws ClassCastException even when every id exists.
      id = R.id.expanded_image;
      ImageView expandedImage = ViewBindings.findChildViewById(rootView, id);
      if (expandedImage == null) {
        break missingId;
      }

      id = R.id.flowLayout;
      FlowLayout flowLayout = ViewBindings.findChildViewById(rootView, id);
      if (flowLayout == null) {
        break missingId;
      }

      id = R.id.flowLayout_periodical;
      FlowLayout flowLayoutPeriodical = ViewBindings.findChildViewById(rootView, id);
      if (flowLayoutPeriodical == null) {
        break missingId;
      }

      id = R.id.question_desc;
      TextView questionDesc = ViewBindings.findChildViewById(rootView, id);
      if (questionDesc == null) {
        break missingId;
      }

      id = R.id.rl_parent;
      FrameLayout rlParent = ViewBindings.findChildViewById(rootView, id);
      if (rlParent == null) {
        break missingId;
      }

      id = R.id.root_layout;
      ScrollView rootLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootLayout == null) {
        break missingId;
      }

      id = R.id.topImage;
      ImageView topImage = ViewBindings.findChildViewById(rootView, id);
      if (topImage == null) {
        break missingId;
      }

      id = R.id.type_desc;
      TextView typeDesc = ViewBindings.findChildViewById(rootView, id);
      if (typeDesc == null) {
        break missingId;
      }

      // container and the first argument are the same cast root.
      return new FragmentFillVacacnyBinding((RelativeLayout) rootView, answer, articleContent,
          container, expandedImage, flowLayout, flowLayoutPeriodical, questionDesc, rlParent,
          rootLayout, topImage, typeDesc);
    }
    // For example, if answer and article_content resolve but expanded_image does not, id is
    // R.id.expanded_image when the block is left, and that entry's name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
