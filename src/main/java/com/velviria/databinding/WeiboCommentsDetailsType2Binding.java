/*
 * Binds a LinearLayout-rooted comment row holding a text view, an AudioView and a user icon.
 * inflate creates the view unattached, optionally adds it to parent, then calls bind. bind
 * resolves the three children in order: comment text, audio, icon. The first one not found stops
 * the search and is reported by resource name in a NullPointerException.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaviza.widget.TextViewFixTouchConsume;
import com.quaviza.widget.audio.AudioView;
import com.velviria.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class WeiboCommentsDetailsType2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextViewFixTouchConsume commentContent;

  @NonNull
  public final AudioView commentContentAudio;

  @NonNull
  public final RoundedImageView userIcon;

  private WeiboCommentsDetailsType2Binding(@NonNull LinearLayout rootView,
      @NonNull TextViewFixTouchConsume commentContent, @NonNull AudioView commentContentAudio,
      @NonNull RoundedImageView userIcon) {
    this.rootView = rootView;
    this.commentContent = commentContent;
    this.commentContentAudio = commentContentAudio;
    this.userIcon = userIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WeiboCommentsDetailsType2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WeiboCommentsDetailsType2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflating so the inflated view, not parent, is what bind
    // receives; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.weibo_comments_details_type2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WeiboCommentsDetailsType2Binding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this labeled block skips the constructor call and jumps to the error path
    // with id still set to the failed lookup.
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

      id = R.id.user_icon;
      RoundedImageView userIcon = ViewBindings.findChildViewById(rootView, id);
      if (userIcon == null) {
        break missingId;
      }

      // Reached only when all three views were found; the root must be a LinearLayout for the
      // cast.
      return new WeiboCommentsDetailsType2Binding((LinearLayout) rootView, commentContent,
          commentContentAudio, userIcon);
    }
    // getResourceName gives the id in package:type/name form, which makes the exception message
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
