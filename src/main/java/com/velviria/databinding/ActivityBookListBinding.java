/*
 * Binds the activity_book_list layout, using the same IDs as the book-detail binding except
 * download. inflate creates the view tree and forwards its root to bind. bind resolves five
 * required children in order and either builds the immutable binding or throws naming the first
 * missing ID.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.R;

public final class ActivityBookListBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView chooseGradeLv;

    @NonNull
    public final RelativeLayout lewanCommonTitle;

    @NonNull
    public final ImageView menuMore;

    @NonNull
    public final TextView titleContent;

    @NonNull
    public final ImageView titleGoback;

    /**
     * Reachable only from bind, after each view below has been found.
     */
    private ActivityBookListBinding(@NonNull LinearLayout rootView,
            @NonNull RecyclerView chooseGradeLv, @NonNull RelativeLayout lewanCommonTitle,
            @NonNull ImageView menuMore, @NonNull TextView titleContent,
            @NonNull ImageView titleGoback) {
      this.rootView = rootView;
      this.chooseGradeLv = chooseGradeLv;
      this.lewanCommonTitle = lewanCommonTitle;
      this.menuMore = menuMore;
      this.titleContent = titleContent;
      this.titleGoback = titleGoback;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
      return rootView;
    }

    /**
     * Passes a null parent and no attachment, so the returned root is detached and gets no layout
     * params from a parent.
     */
    @NonNull
    public static ActivityBookListBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityBookListBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
      // attachToRoot stays false so the returned view is the layout root, which bind needs.
      View root = inflater.inflate(R.layout.activity_book_list, parent, false);
      // Requires a non-null parent when attachToParent is true, because parent.addView is called
      // directly.
      if (attachToParent) {
        parent.addView(root);
      }
      return bind(root);
    }

    @NonNull
    public static ActivityBookListBinding bind(@NonNull View rootView) {
      // Stops at the first missing view and reports its resource name.
      int id;
      // Breaks out on the first null with id holding that ID; later lookups are skipped, so at
      // most one missing view is reported.
      missingId: {
        id = R.id.choose_grade_lv;
        RecyclerView chooseGradeLv = ViewBindings.findChildViewById(rootView, id);
        if (chooseGradeLv == null) {
          break missingId;
        }

        // Example: if choose_grade_lv is present but lewan_common_title is absent, id ends as
        // R.id.lewan_common_title and the message ends in id/lewan_common_title.
        id = R.id.lewan_common_title;
        RelativeLayout lewanCommonTitle = ViewBindings.findChildViewById(rootView, id);
        if (lewanCommonTitle == null) {
          break missingId;
        }

        id = R.id.menu_more;
        ImageView menuMore = ViewBindings.findChildViewById(rootView, id);
        if (menuMore == null) {
          break missingId;
        }

        id = R.id.title_content;
        TextView titleContent = ViewBindings.findChildViewById(rootView, id);
        if (titleContent == null) {
          break missingId;
        }

        id = R.id.title_goback;
        ImageView titleGoback = ViewBindings.findChildViewById(rootView, id);
        if (titleGoback == null) {
          break missingId;
        }

        // All five lookups succeeded, so every field is non-null.
        return new ActivityBookListBinding((LinearLayout) rootView, chooseGradeLv, lewanCommonTitle,
            menuMore, titleContent, titleGoback);
      }
      // getResourceName yields a package:type/entry string for the failed ID, so the message names
      // it readably.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
