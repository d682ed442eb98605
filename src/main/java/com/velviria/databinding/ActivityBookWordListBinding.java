/*
 * Binds the activity_book_word_list layout. inflate builds the view tree with the inflater and
 * passes the root to bind. bind looks up nine required children by ID, in the order listed, and
 * constructs the binding only when all are present. The fields are final, so the references stay
 * fixed for the binding's life. A missing child produces an exception naming its resource ID.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.R;

public final class ActivityBookWordListBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RelativeLayout lewanCommonTitle;

    @NonNull
    public final ListView listView;

    @NonNull
    public final LinearLayout llBottom;

    /**
     * Typed as AppCompatImageView, so the layout must declare this ID with that class or a
     * subclass, or the assignment in bind fails with ClassCastException.
     */
    @NonNull
    public final AppCompatImageView menuSearch;

    @NonNull
    public final TextView titleContent;

    /**
     * AppCompatImageView here, while the list and detail bindings type a view with the same ID
     * name as ImageView; each type is checked only against its own layout.
     */
    @NonNull
    public final AppCompatImageView titleGoback;

    /**
     * A RadioGroup in this layout; bind gives no access to its individual buttons, only to the
     * group itself.
     */
    @NonNull
    public final RadioGroup topLayout;

    @NonNull
    public final TextView wordPlay;

    @NonNull
    public final TextView wordTest;

    /**
     * Private, so instances exist only through bind, after all nine lookups succeed.
     */
    private ActivityBookWordListBinding(@NonNull LinearLayout rootView,
            @NonNull RelativeLayout lewanCommonTitle, @NonNull ListView listView,
            @NonNull LinearLayout llBottom, @NonNull AppCompatImageView menuSearch,
            @NonNull TextView titleContent, @NonNull AppCompatImageView titleGoback,
            @NonNull RadioGroup topLayout, @NonNull TextView wordPlay, @NonNull TextView wordTest) {
      this.rootView = rootView;
      this.lewanCommonTitle = lewanCommonTitle;
      this.listView = listView;
      this.llBottom = llBottom;
      this.menuSearch = menuSearch;
      this.titleContent = titleContent;
      this.titleGoback = titleGoback;
      this.topLayout = topLayout;
      this.wordPlay = wordPlay;
      this.wordTest = wordTest;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
      return rootView;
    }

    /**
     * A null parent means the root's layout_* attributes are not applied as layout params, and the
     * view is returned unattached.
     */
    @NonNull
    public static ActivityBookWordListBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityBookWordListBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
      // attachToRoot is false so the return value is the layout root rather than parent;
      // attachment, if requested, happens on the next lines.
      View root = inflater.inflate(R.layout.activity_book_word_list, parent, false);
      // When attachToParent is true, parent must be non-null, since addView is called on it.
      if (attachToParent) {
        parent.addView(root);
      }
      return bind(root);
    }

    @NonNull
    public static ActivityBookWordListBinding bind(@NonNull View rootView) {
      // Stops at the first missing view and reports its resource name.
      int id;
      // Every null lookup leaves the block with id set to the ID that failed, skipping the
      // constructor; when several are missing, the first in this order is named.
      missingId: {
        id = R.id.lewan_common_title;
        RelativeLayout lewanCommonTitle = ViewBindings.findChildViewById(rootView, id);
        if (lewanCommonTitle == null) {
          break missingId;
        }

        // The resource name is listView, in camel case, so the exception message would end in
        // id/listView.
        id = R.id.listView;
        ListView listView = ViewBindings.findChildViewById(rootView, id);
        if (listView == null) {
          break missingId;
        }

        id = R.id.ll_bottom;
        LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
        if (llBottom == null) {
          break missingId;
        }

        id = R.id.menu_search;
        AppCompatImageView menuSearch = ViewBindings.findChildViewById(rootView, id);
        if (menuSearch == null) {
          break missingId;
        }

        id = R.id.title_content;
        TextView titleContent = ViewBindings.findChildViewById(rootView, id);
        if (titleContent == null) {
          break missingId;
        }

        id = R.id.title_goback;
        AppCompatImageView titleGoback = ViewBindings.findChildViewById(rootView, id);
        if (titleGoback == null) {
          break missingId;
        }

        // Example: if every view before this one is found but top_layout is absent, id stays
        // R.id.top_layout and the message ends in id/top_layout; word_play and word_test are then
        // never looked up.
        id = R.id.top_layout;
        RadioGroup topLayout = ViewBindings.findChildViewById(rootView, id);
        if (topLayout == null) {
          break missingId;
        }

        id = R.id.word_play;
        TextView wordPlay = ViewBindings.findChildViewById(rootView, id);
        if (wordPlay == null) {
          break missingId;
        }

        id = R.id.word_test;
        TextView wordTest = ViewBindings.findChildViewById(rootView, id);
        if (wordTest == null) {
          break missingId;
        }

        // Reached only when all nine lookups returned non-null; the root cast happens last.
        return new ActivityBookWordListBinding((LinearLayout) rootView, lewanCommonTitle, listView,
            llBottom, menuSearch, titleContent, titleGoback, topLayout, wordPlay, wordTest);
      }
      // getResourceName maps the failed ID to a package:type/entry name, and throws
      // Resources.NotFoundException if the ID is not known to these resources.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
