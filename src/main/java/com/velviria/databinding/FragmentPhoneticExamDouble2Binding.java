/*
 * Binds the four views of the fragment_phonetic_exam_double_2 layout, rooted in a LinearLayout, to
 * final fields: two phonetic TextViews, a next-button TextView and a RecyclerView. Both inflate
 * overloads end in bind, which can also be called on a root inflated elsewhere. bind either
 * returns an instance with every field set or throws NullPointerException naming the first missing
 * ID.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.R;

public final class FragmentPhoneticExamDouble2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView nextBtn;

  @NonNull
  public final TextView phonetic1;

  @NonNull
  public final TextView phonetic2;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentPhoneticExamDouble2Binding(@NonNull LinearLayout rootView,
      @NonNull TextView nextBtn, @NonNull TextView phonetic1, @NonNull TextView phonetic2,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.nextBtn = nextBtn;
    this.phonetic1 = phonetic1;
    this.phonetic2 = phonetic2;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPhoneticExamDouble2Binding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached, with no parent to resolve its layout params against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPhoneticExamDouble2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is a separate step, and passing true
    // with a null parent throws from addView.
    View root = inflater.inflate(R.layout.fragment_phonetic_exam_double_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPhoneticExamDouble2Binding bind(@NonNull View rootView) {
    // Tracks the ID being looked up so a missing view can be named in the exception.
    int id;
    // Lookups run in the order next_btn, phonetic1, phonetic2, recycler_view. If phonetic1 and
    // recycler_view are both absent, only phonetic1 is reported, because the block is left at the
    // first failure.
    missingId: {
      id = R.id.next_btn;
      TextView nextBtn = ViewBindings.findChildViewById(rootView, id);
      if (nextBtn == null) {
        break missingId;
      }

      id = R.id.phonetic1;
      TextView phonetic1 = ViewBindings.findChildViewById(rootView, id);
      if (phonetic1 == null) {
        break missingId;
      }

      id = R.id.phonetic2;
      TextView phonetic2 = ViewBindings.findChildViewById(rootView, id);
      if (phonetic2 == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Requires rootView to be a LinearLayout; any other class makes this cast throw
      // ClassCastException.
      return new FragmentPhoneticExamDouble2Binding((LinearLayout) rootView, nextBtn, phonetic1,
          phonetic2, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
