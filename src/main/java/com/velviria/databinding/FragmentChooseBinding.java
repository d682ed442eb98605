/*
 * Wraps the fragment_choose layout so its views can be reached as typed fields. Either inflate
 * overload builds the view tree and passes it to bind, or bind can be called directly on a view
 * that already holds this layout. bind resolves the required children by id in a fixed order, and
 * the first one it cannot find stops the whole binding with an exception naming that id.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class FragmentChooseBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This view is not looked up by id: bind fills it with the root view itself, so it is the same
   * object that getRoot returns.
   */
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final ImageView expandedImage;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView resultText;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView typeDesc;

  @NonNull
  public final RoundedImageView wordPic;

  private FragmentChooseBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout container,
      @NonNull ImageView expandedImage, @NonNull RecyclerView recyclerView,
      @NonNull TextView resultText, @NonNull NestedScrollView scrollView, @NonNull TextView title,
      @NonNull TextView typeDesc, @NonNull RoundedImageView wordPic) {
    this.rootView = rootView;
    this.container = container;
    this.expandedImage = expandedImage;
    this.recyclerView = recyclerView;
    this.resultText = resultText;
    this.scrollView = scrollView;
    this.title = title;
    this.typeDesc = typeDesc;
    this.wordPic = wordPic;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChooseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false still lets the parent supply layout parameters.
    // Attaching is then done by hand below, so parent must not be null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.fragment_choose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChooseBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    RelativeLayout container = (RelativeLayout) rootView;

    int id;
    // Each failed lookup breaks out of this block with id still holding the id being searched,
    // which skips the return and reaches the throw below. For example, if expanded_image is found
    // but recycler_view is not, the message names recycler_view and the later ids are never
    // checked.
    missingId: {
      id = R.id.expanded_image;
      ImageView expandedImage = ViewBindings.findChildViewById(rootView, id);
      if (expandedImage == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.result_text;
      TextView resultText = ViewBindings.findChildViewById(rootView, id);
      if (resultText == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.type_desc;
      TextView typeDesc = ViewBindings.findChildViewById(rootView, id);
      if (typeDesc == null) {
        break missingId;
      }

      id = R.id.word_pic;
      RoundedImageView wordPic = ViewBindings.findChildViewById(rootView, id);
      if (wordPic == null) {
        break missingId;
      }

      return new FragmentChooseBinding((RelativeLayout) rootView, container, expandedImage,
          recyclerView, resultText, scrollView, title, typeDesc, wordPic);
    }
    // getResourceName turns the int id into its resource name, so the error shows the layout id
    // instead of a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
