/*
 * Connects the fragment_audio_collect layout, which has a FrameLayout root, to a ListView and a
 * TextView. inflate builds the tree and calls bind. bind finds listView and then no_article below
 * the root, and throws a NullPointerException naming the first one absent. Once both are found, a
 * binding holding both references is returned.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.R;

public final class FragmentAudioCollectBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ListView listView;

  @NonNull
  public final TextView noArticle;

  /**
   * Private, so the only way to obtain an instance is through bind or the inflate methods that
   * call it.
   */
  private FragmentAudioCollectBinding(@NonNull FrameLayout rootView, @NonNull ListView listView,
      @NonNull TextView noArticle) {
    this.rootView = rootView;
    this.listView = listView;
    this.noArticle = noArticle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAudioCollectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAudioCollectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is added to parent only when attachToParent is true, so the returned binding can
    // also be used with a view that is never attached.
    View root = inflater.inflate(R.layout.fragment_audio_collect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAudioCollectBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Two lookups share this block, and a break from either skips the constructor.
    missingId: {
      id = R.id.listView;
      ListView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      // Tried after listView, so if both are missing only listView is reported.
      id = R.id.no_article;
      TextView noArticle = ViewBindings.findChildViewById(rootView, id);
      if (noArticle == null) {
        break missingId;
      }

      // The FrameLayout cast comes last and throws ClassCastException for a root of any other
      // type.
      return new FragmentAudioCollectBinding((FrameLayout) rootView, listView, noArticle);
    }
    // getRoot is not usable at this point, so the resources are read from the rootView argument to
    // name the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
