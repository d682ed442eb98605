/*
 * Binds the three required views of the activity_weibo_praise_details layout to final fields of a
 * binding whose root is a LinearLayout. Inflate builds the tree and hands it to bind, and bind
 * throws a NullPointerException naming the first of the three ids it cannot find.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.R;

public final class ActivityWeiboPraiseDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView titleContent;

  @NonNull
  public final AppCompatImageView titleGoback;

  @NonNull
  public final View topStatusBar;

  /**
   * Only bind calls this, and only after all three lookups succeeded.
   */
  private ActivityWeiboPraiseDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView titleContent, @NonNull AppCompatImageView titleGoback,
      @NonNull View topStatusBar) {
    this.rootView = rootView;
    this.titleContent = titleContent;
    this.titleGoback = titleGoback;
    this.topStatusBar = topStatusBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWeiboPraiseDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must not be null, or addView throws a NullPointerException.
   */
  @NonNull
  public static ActivityWeiboPraiseDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_weibo_praise_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWeiboPraiseDetailsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step records its id before searching, so if title_goback is missing, the thrown message
    // names title_goback and topStatusBar is never checked.
    missingId: {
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

      id = R.id.topStatusBar;
      View topStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (topStatusBar == null) {
        break missingId;
      }

      // The cast needs the root of the tree to be a LinearLayout; any other type throws
      // ClassCastException.
      return new ActivityWeiboPraiseDetailsBinding((LinearLayout) rootView, titleContent,
          titleGoback, topStatusBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
