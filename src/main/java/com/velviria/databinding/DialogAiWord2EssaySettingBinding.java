/*
 * Wraps the dialog_ai_word2_essay_setting layout, exposing a close image, two RecyclerViews, a
 * DrawableBackgroundText and a TextView beneath a LinearLayout root. The inflate overloads inflate
 * detached, attach to a parent only when asked, and end in bind. bind looks up close,
 * recycler_view1, recycler_view2, tvCancel and tvCreate in that order. It builds the binding only
 * if all five exist, and otherwise throws NullPointerException naming the first id not found.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaviza.widget.DrawableBackgroundText;
import com.velviria.R;

/**
 * Views of layout dialog_ai_word2_essay_setting.
 */
public final class DialogAiWord2EssaySettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final RecyclerView recyclerView1;

  @NonNull
  public final RecyclerView recyclerView2;

  @NonNull
  public final DrawableBackgroundText tvCancel;

  @NonNull
  public final TextView tvCreate;

  /**
   * Private; bind is the only caller, so every field holds a view found under the given root.
   */
  private DialogAiWord2EssaySettingBinding(@NonNull LinearLayout rootView, @NonNull ImageView close, @NonNull RecyclerView recyclerView1, @NonNull RecyclerView recyclerView2, @NonNull DrawableBackgroundText tvCancel, @NonNull TextView tvCreate) {
    this.rootView = rootView;
    this.close = close;
    this.recyclerView1 = recyclerView1;
    this.recyclerView2 = recyclerView2;
    this.tvCancel = tvCancel;
    this.tvCreate = tvCreate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAiWord2EssaySettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAiWord2EssaySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation is always unattached so inflate returns the layout root, with the parent, if any,
    // supplying layout parameters only.
    View root = inflater.inflate(R.layout.dialog_ai_word2_essay_setting, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAiWord2EssaySettingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Order sets which id is reported: if both recycler views are missing, only recycler_view1
      // appears in the message.
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.recycler_view1;
      RecyclerView recyclerView1 = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView1 == null) {
        break missingId;
      }

      id = R.id.recycler_view2;
      RecyclerView recyclerView2 = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView2 == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      // The lookup is typed as DrawableBackgroundText, so a view of another class under tvCancel
      // fails at this assignment with ClassCastException.
      DrawableBackgroundText tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvCreate;
      TextView tvCreate = ViewBindings.findChildViewById(rootView, id);
      if (tvCreate == null) {
        break missingId;
      }

      // Reached only once all five views are found; the root cast needs a LinearLayout.
      return new DialogAiWord2EssaySettingBinding((LinearLayout) rootView, close, recyclerView1, recyclerView2, tvCancel, tvCreate);
    }
    // The id kept from the failed step becomes its resource name for the NullPointerException
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
