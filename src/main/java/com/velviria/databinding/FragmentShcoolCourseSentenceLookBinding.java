/*
 * Binds the fragment_shcool_course_sentence_look layout, whose root is a ScrollView, to typed
 * fields for three views beneath it: a LinearLayout, a TextView and a com.quaviza.widget
 * FlowLayout. inflate produces the root and passes it to bind, which finds the children by id and
 * throws a NullPointerException naming the first id absent.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaviza.widget.flowlayout.FlowLayout;
import com.velviria.R;

public final class FragmentShcoolCourseSentenceLookBinding implements ViewBinding {
  /**
   * The root here is a ScrollView, not a LinearLayout; bind casts its argument to ScrollView, so
   * passing a root of another type throws ClassCastException.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final TextView wordsChinese;

  @NonNull
  public final FlowLayout wordsLayout;

  private FragmentShcoolCourseSentenceLookBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout content, @NonNull TextView wordsChinese,
      @NonNull FlowLayout wordsLayout) {
    this.rootView = rootView;
    this.content = content;
    this.wordsChinese = wordsChinese;
    this.wordsLayout = wordsLayout;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShcoolCourseSentenceLookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShcoolCourseSentenceLookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the ScrollView root; attaching below requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_shcool_course_sentence_look, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShcoolCourseSentenceLookBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.content;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.words_chinese;
      TextView wordsChinese = ViewBindings.findChildViewById(rootView, id);
      if (wordsChinese == null) {
        break missingId;
      }

      id = R.id.words_layout;
      FlowLayout wordsLayout = ViewBindings.findChildViewById(rootView, id);
      if (wordsLayout == null) {
        break missingId;
      }

      return new FragmentShcoolCourseSentenceLookBinding((ScrollView) rootView, content,
          wordsChinese, wordsLayout);
    }
    // content is searched first, so if both content and words_layout are absent the message names
    // content, not words_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
