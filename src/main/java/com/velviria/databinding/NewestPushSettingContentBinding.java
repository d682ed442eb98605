/*
 * Binds the views of the newest_push_setting_content layout to typed fields so callers skip
 * repeated lookups. Both inflate overloads end in bind. bind finds each required child by ID and
 * then builds the instance, whose fields never change afterwards. The root RelativeLayout is
 * exposed twice, through getRoot and as rlRootview, and both refer to the same object.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaviza.widget.PlusMinusNum;
import com.velviria.R;

public final class NewestPushSettingContentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox cbIsPush;

  @NonNull
  public final PlusMinusNum pmnPushCount;

  @NonNull
  public final RelativeLayout rlRootview;

  @NonNull
  public final TextView tvCatname;

  private NewestPushSettingContentBinding(@NonNull RelativeLayout rootView, @NonNull CheckBox cbIsPush,
      @NonNull PlusMinusNum pmnPushCount, @NonNull RelativeLayout rlRootview,
      @NonNull TextView tvCatname) {
    this.rootView = rootView;
    this.cbIsPush = cbIsPush;
    this.pmnPushCount = pmnPushCount;
    this.rlRootview = rlRootview;
    this.tvCatname = tvCatname;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewestPushSettingContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewestPushSettingContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false and adds the view just below, so parent still supplies
    // layout params. If attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.newest_push_setting_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewestPushSettingContentBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching. A break therefore leaves id naming the
    // first missing view, which the exception below reports.
    missingId: {
      id = R.id.cb_is_push;
      CheckBox cbIsPush = ViewBindings.findChildViewById(rootView, id);
      if (cbIsPush == null) {
        break missingId;
      }

      id = R.id.pmn_push_count;
      PlusMinusNum pmnPushCount = ViewBindings.findChildViewById(rootView, id);
      if (pmnPushCount == null) {
        break missingId;
      }

      // No lookup happens here because rlRootview is the root itself. A root that is not a
      // RelativeLayout fails with ClassCastException instead of the missing-view error.
      RelativeLayout rlRootview = (RelativeLayout) rootView;

      id = R.id.tv_catname;
      TextView tvCatname = ViewBindings.findChildViewById(rootView, id);
      if (tvCatname == null) {
        break missingId;
      }

      return new NewestPushSettingContentBinding((RelativeLayout) rootView, cbIsPush, pmnPushCount,
          rlRootview, tvCatname);
    }
    // getResourceName turns the numeric ID into a readable package:type/entry name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
