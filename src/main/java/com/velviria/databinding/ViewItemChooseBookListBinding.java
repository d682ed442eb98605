/*
 * Binds view_item_choose_book_list, a LinearLayout root holding one required TextView with id
 * choose_book_item_line. inflate feeds the new root to bind, which finds that child or throws a
 * NullPointerException carrying its resource name. Otherwise bind stores both views in final
 * fields.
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

import com.velviria.R;

public final class ViewItemChooseBookListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView chooseBookItemLine;

  private ViewItemChooseBookListBinding(@NonNull LinearLayout rootView,
      @NonNull TextView chooseBookItemLine) {
    this.rootView = rootView;
    this.chooseBookItemLine = chooseBookItemLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewItemChooseBookListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewItemChooseBookListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout's own root because attachment is off here; a parent, when given, still
    // shapes its layout params.
    View root = inflater.inflate(R.layout.view_item_choose_book_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewItemChooseBookListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // With a single lookup the block has one exit. Either the TextView is found and the binding
    // returned, or id still holds R.id.choose_book_item_line for the message.
    missingId: {
      id = R.id.choose_book_item_line;
      TextView chooseBookItemLine = ViewBindings.findChildViewById(rootView, id);
      if (chooseBookItemLine == null) {
        break missingId;
      }

      // The root is cast after the child lookup, so a root that is not a LinearLayout throws
      // ClassCastException only once the TextView has been found.
      return new ViewItemChooseBookListBinding((LinearLayout) rootView, chooseBookItemLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
