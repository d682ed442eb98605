/*
 * Gives typed access to the six required child views of the fragment_examination layout, whose
 * root is a ScrollView. The inflate overloads inflate that layout and pass its root to bind, and
 * bind can also be called directly on a root inflated elsewhere. bind checks the ids one by one
 * and builds the binding only when every one resolves; otherwise it throws with the name of the
 * first missing id.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaviza.widget.Scroll_GridView;
import com.velviria.R;

public final class FragmentExaminationBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView examData;

  @NonNull
  public final Scroll_GridView gridView1;

  @NonNull
  public final Scroll_GridView gridView2;

  @NonNull
  public final Scroll_GridView gridView3;

  @NonNull
  public final TextView lastDay;

  @NonNull
  public final TextView titleVideo;

  private FragmentExaminationBinding(@NonNull ScrollView rootView, @NonNull TextView examData,
      @NonNull Scroll_GridView gridView1, @NonNull Scroll_GridView gridView2,
      @NonNull Scroll_GridView gridView3, @NonNull TextView lastDay, @NonNull TextView titleVideo) {
    this.rootView = rootView;
    this.examData = examData;
    this.gridView1 = gridView1;
    this.gridView2 = gridView2;
    this.gridView3 = gridView3;
    this.lastDay = lastDay;
    this.titleVideo = titleVideo;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentExaminationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentExaminationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the inflater uses parent only for layout params; when
    // requested, the addView below does the attaching and then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_examination, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentExaminationBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the listed order, and the first null breaks out with id still set to that
    // lookup's id, so each call reports at most one missing view.
    missingId: {
      id = R.id.exam_data;
      TextView examData = ViewBindings.findChildViewById(rootView, id);
      if (examData == null) {
        break missingId;
      }

      id = R.id.gridView1;
      Scroll_GridView gridView1 = ViewBindings.findChildViewById(rootView, id);
      if (gridView1 == null) {
        break missingId;
      }

      id = R.id.gridView2;
      Scroll_GridView gridView2 = ViewBindings.findChildViewById(rootView, id);
      if (gridView2 == null) {
        break missingId;
      }

      id = R.id.gridView3;
      Scroll_GridView gridView3 = ViewBindings.findChildViewById(rootView, id);
      if (gridView3 == null) {
        break missingId;
      }

      id = R.id.last_day;
      TextView lastDay = ViewBindings.findChildViewById(rootView, id);
      if (lastDay == null) {
        break missingId;
      }

      id = R.id.title_video;
      TextView titleVideo = ViewBindings.findChildViewById(rootView, id);
      if (titleVideo == null) {
        break missingId;
      }

      return new FragmentExaminationBinding((ScrollView) rootView, examData, gridView1, gridView2,
          gridView3, lastDay, titleVideo);
    }
    // For example, if exam_data and gridView1 resolve but gridView2 does not, the exception
    // message names gridView2's resource entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
