/*
 * Binds item_notice, whose LinearLayout root holds four required children: title, content and time
 * text views and a BadageCircleImageView icon. The root is also exposed as smContentView, which
 * bind fills with the root itself rather than with a looked-up child. inflate builds the tree and
 * passes it to bind. bind checks each child and throws a NullPointerException naming the first one
 * missing.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaviza.widget.weiboview.BadageCircleImageView;
import com.velviria.R;

public final class ItemNoticeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView noticeContent;

  @NonNull
  public final BadageCircleImageView noticeIcon;

  @NonNull
  public final TextView noticeTime;

  @NonNull
  public final TextView noticeTitle;

  /**
   * The same object as rootView; bind takes it from the root instead of finding it by id, so it
   * can never be reported missing.
   */
  @NonNull
  public final LinearLayout smContentView;

  private ItemNoticeBinding(@NonNull LinearLayout rootView, @NonNull TextView noticeContent,
      @NonNull BadageCircleImageView noticeIcon, @NonNull TextView noticeTime,
      @NonNull TextView noticeTitle, @NonNull LinearLayout smContentView) {
    this.rootView = rootView;
    this.noticeContent = noticeContent;
    this.noticeIcon = noticeIcon;
    this.noticeTime = noticeTime;
    this.noticeTitle = noticeTitle;
    this.smContentView = smContentView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent without attaching, so layout params fit parent; if attachToParent is
    // true, a null parent makes addView throw.
    View root = inflater.inflate(R.layout.item_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNoticeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Only the four children are looked up, so the error path can name only notice_content,
    // notice_icon, notice_time or notice_title, in that order of checking.
    missingId: {
      id = R.id.notice_content;
      TextView noticeContent = ViewBindings.findChildViewById(rootView, id);
      if (noticeContent == null) {
        break missingId;
      }

      id = R.id.notice_icon;
      BadageCircleImageView noticeIcon = ViewBindings.findChildViewById(rootView, id);
      if (noticeIcon == null) {
        break missingId;
      }

      id = R.id.notice_time;
      TextView noticeTime = ViewBindings.findChildViewById(rootView, id);
      if (noticeTime == null) {
        break missingId;
      }

      id = R.id.notice_title;
      TextView noticeTitle = ViewBindings.findChildViewById(rootView, id);
      if (noticeTitle == null) {
        break missingId;
      }

      // The cast requires item_notice's root to be a LinearLayout; otherwise ClassCastException is
      // thrown here before the binding is built.
      LinearLayout smContentView = (LinearLayout) rootView;

      return new ItemNoticeBinding((LinearLayout) rootView, noticeContent, noticeIcon, noticeTime, noticeTitle,
          smContentView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
