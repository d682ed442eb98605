/*
 * Binds a layout whose root is a FlowLayout holding a comment text view and an AudioView. The
 * inflate overloads inflate without attaching, add the view to parent on request, and hand it to
 * bind. bind finds the text view first, then the audio view, and throws on the first missing one,
 * naming its id.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaviza.widget.TextViewFixTouchConsume;
import com.quaviza.widget.audio.AudioView;
import com.quaviza.widget.flowlayout.FlowLayout;
import com.velviria.R;

public final class WeiboCommentsDetailsType4Binding implements ViewBinding {
  @NonNull
  private final FlowLayout rootView;

  @NonNull
  public final TextViewFixTouchConsume commentContent;

  @NonNull
  public final AudioView commentContentAudio;

  private WeiboCommentsDetailsType4Binding(@NonNull FlowLayout rootView,
      @NonNull TextViewFixTouchConsume commentContent, @NonNull AudioView commentContentAudio) {
    this.rootView = rootView;
    this.commentContent = commentContent;
    this.commentContentAudio = commentContentAudio;
  }

  @Override
  @NonNull
  public FlowLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WeiboCommentsDetailsType4Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WeiboCommentsDetailsType4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Using false here returns the new view itself for bind; attachToParent true then requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.weibo_comments_details_type4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WeiboCommentsDetailsType4Binding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup so the error path below always names the view that was
    // missing.
    missingId: {
      id = R.id.comment_content;
      TextViewFixTouchConsume commentContent = ViewBindings.findChildViewById(rootView, id);
      if (commentContent == null) {
        break missingId;
      }

      id = R.id.comment_content_audio;
      AudioView commentContentAudio = ViewBindings.findChildViewById(rootView, id);
      if (commentContentAudio == null) {
        break missingId;
      }

      // Both children exist at this point; the cast requires the root to be a FlowLayout.
      return new WeiboCommentsDetailsType4Binding((FlowLayout) rootView, commentContent,
          commentContentAudio);
    }
    // The resource name of the failed id becomes part of the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
