/*
 * Binds act_my_upload_article to its back image, intro text, RecyclerRefreshLayout and
 * RecyclerView. The inflate overloads inflate the layout and then delegate to bind. bind resolves
 * the four IDs in order and either constructs the binding or throws on the first one it cannot
 * find, naming its resource.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.lib.widget.RecyclerRefreshLayout;
import com.velviria.R;

/**
 * Views of layout act_my_upload_article.
 */
public final class ActMyUploadArticleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView backBtn;

  @NonNull
  public final TextView tvIntro;

  /**
   * Typed as RecyclerRefreshLayout, so the view under R.id.sr_layout in this layout must be of
   * that class, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final RecyclerRefreshLayout srLayout;

  @NonNull
  public final RecyclerView recyclerView;

  private ActMyUploadArticleBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView backBtn, @NonNull TextView tvIntro, @NonNull RecyclerRefreshLayout srLayout, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.tvIntro = tvIntro;
    this.srLayout = srLayout;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActMyUploadArticleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActMyUploadArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so that the addView call below is the only attachment step; a
    // true attachToParent with a null parent throws there.
    View root = inflater.inflate(R.layout.act_my_upload_article, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActMyUploadArticleBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup jumps out of this block with id unchanged. If back_btn and tvIntro resolve
    // but sr_layout does not, the message reports sr_layout, and recycler_view is never searched.
    missingId: {
      id = R.id.back_btn;
      AppCompatImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.tvIntro;
      TextView tvIntro = ViewBindings.findChildViewById(rootView, id);
      if (tvIntro == null) {
        break missingId;
      }

      id = R.id.sr_layout;
      RecyclerRefreshLayout srLayout = ViewBindings.findChildViewById(rootView, id);
      if (srLayout == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // A root that is not a LinearLayout passes every child lookup and only fails here with
      // ClassCastException.
      return new ActMyUploadArticleBinding((LinearLayout) rootView, backBtn, tvIntro, srLayout, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
