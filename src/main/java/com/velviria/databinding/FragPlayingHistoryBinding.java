/*
 * Binds frag_playing_history. inflate produces the tree, and bind casts its LinearLayout root,
 * which doubles as frameContent. bind then finds two RecyclerViews and three TextViews by id and
 * passes everything to the private constructor.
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

public final class FragPlayingHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same view as rootView and getRoot.
   */
  @NonNull
  public final LinearLayout frameContent;

  @NonNull
  public final RecyclerView rcv1;

  @NonNull
  public final RecyclerView rcv2;

  @NonNull
  public final TextView tvAll2;

  @NonNull
  public final TextView tvNoData;

  @NonNull
  public final TextView tvTitle2;

  private FragPlayingHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout frameContent, @NonNull RecyclerView rcv1, @NonNull RecyclerView rcv2,
      @NonNull TextView tvAll2, @NonNull TextView tvNoData, @NonNull TextView tvTitle2) {
    this.rootView = rootView;
    this.frameContent = frameContent;
    this.rcv1 = rcv1;
    this.rcv2 = rcv2;
    this.tvAll2 = tvAll2;
    this.tvNoData = tvNoData;
    this.tvTitle2 = tvTitle2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragPlayingHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragPlayingHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Kept unattached during inflation so root is the layout root. A requested attach is done
    // afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.frag_playing_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragPlayingHistoryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // Cast before the lookups, so a wrong root type fails first. The lookups below search only
      // rootView's descendants, never rootView itself.
      LinearLayout frameContent = (LinearLayout) rootView;

      // The lookup order rcv1, rcv2, tvAll2, tvNoData, tvTitle2 decides which id is reported. If
      // rcv1 and tvNoData are both absent, the exception names rcv1.
      id = R.id.rcv1;
      RecyclerView rcv1 = ViewBindings.findChildViewById(rootView, id);
      if (rcv1 == null) {
        break missingId;
      }

      id = R.id.rcv2;
      RecyclerView rcv2 = ViewBindings.findChildViewById(rootView, id);
      if (rcv2 == null) {
        break missingId;
      }

      id = R.id.tvAll2;
      TextView tvAll2 = ViewBindings.findChildViewById(rootView, id);
      if (tvAll2 == null) {
        break missingId;
      }

      id = R.id.tvNoData;
      TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      id = R.id.tvTitle2;
      TextView tvTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle2 == null) {
        break missingId;
      }

      return new FragPlayingHistoryBinding((LinearLayout) rootView, frameContent, rcv1, rcv2,
          tvAll2, tvNoData, tvTitle2);
    }
    // id still holds the failed lookup's id here, and it is turned into a resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
