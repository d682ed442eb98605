/*
 * Binds a layout that is a single TextViewFixTouchConsume, so the root and commentContent are the
 * same view. inflate creates it unattached and optionally adds it to parent. bind then wraps the
 * view with no child lookup.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quaviza.widget.TextViewFixTouchConsume;
import com.velviria.R;

public final class WeiboCommentsDetailsType3Binding implements ViewBinding {
  @NonNull
  private final TextViewFixTouchConsume rootView;

  @NonNull
  public final TextViewFixTouchConsume commentContent;

  private WeiboCommentsDetailsType3Binding(@NonNull TextViewFixTouchConsume rootView,
      @NonNull TextViewFixTouchConsume commentContent) {
    this.rootView = rootView;
    this.commentContent = commentContent;
  }

  @Override
  @NonNull
  public TextViewFixTouchConsume getRoot() {
    return rootView;
  }

  @NonNull
  public static WeiboCommentsDetailsType3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WeiboCommentsDetailsType3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent must be non-null when attachToParent is true, since addView is called on it.
    View root = inflater.inflate(R.layout.weibo_comments_details_type3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WeiboCommentsDetailsType3Binding bind(@NonNull View rootView) {
    // There is no id lookup to fail first here, so null is rejected explicitly.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException unless the view passed in is a TextViewFixTouchConsume.
    TextViewFixTouchConsume commentContent = (TextViewFixTouchConsume) rootView;

    return new WeiboCommentsDetailsType3Binding((TextViewFixTouchConsume) rootView, commentContent);
  }
}
