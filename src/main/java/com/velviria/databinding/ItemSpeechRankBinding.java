/*
 * Binds the item_speech_rank layout: a RelativeLayout root holding two TextViews for position and
 * user name, a score TextView, an ImageView, a nested RelativeLayout and a LinearLayout. Both
 * inflate overloads build the tree and call bind, which resolves the six ids in a fixed order and
 * hands them to the private constructor. The first missing id ends the lookups and is reported by
 * its resource name in a NullPointerException. The fields are final, so a binding always points at
 * the views it was built with.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.R;

public final class ItemSpeechRankBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView position;

  /**
   * Separate from position: this is the RelativeLayout under R.id.position_view, while position is
   * the TextView under R.id.position.
   */
  @NonNull
  public final RelativeLayout positionView;

  @NonNull
  public final ImageView rankPic;

  /**
   * A LinearLayout below the RelativeLayout root, so the two types differ and neither can be cast
   * to the other.
   */
  @NonNull
  public final LinearLayout rightLayout;

  @NonNull
  public final TextView userFraction;

  @NonNull
  public final TextView userName;

  /**
   * position, userFraction and userName are all TextViews, so swapping them in the call from bind
   * would compile but bind the wrong views.
   */
  private ItemSpeechRankBinding(@NonNull RelativeLayout rootView, @NonNull TextView position,
      @NonNull RelativeLayout positionView, @NonNull ImageView rankPic,
      @NonNull LinearLayout rightLayout, @NonNull TextView userFraction,
      @NonNull TextView userName) {
    this.rootView = rootView;
    this.position = position;
    this.positionView = positionView;
    this.rankPic = rankPic;
    this.rightLayout = rightLayout;
    this.userFraction = userFraction;
    this.userName = userName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSpeechRankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSpeechRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the item root comes back even when a parent is given; a non-null parent
    // still supplies layout params.
    View root = inflater.inflate(R.layout.item_speech_rank, parent, false);
    if (attachToParent) {
      // Fails with NullPointerException if the flag is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSpeechRankBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, reported below.
    int id;
    missingId: {
      id = R.id.position;
      // Each lookup overwrites id before searching, so id always names the view that was not
      // found.
      TextView position = ViewBindings.findChildViewById(rootView, id);
      if (position == null) {
        break missingId;
      }

      id = R.id.position_view;
      RelativeLayout positionView = ViewBindings.findChildViewById(rootView, id);
      if (positionView == null) {
        break missingId;
      }

      id = R.id.rank_pic;
      ImageView rankPic = ViewBindings.findChildViewById(rootView, id);
      if (rankPic == null) {
        break missingId;
      }

      id = R.id.right_layout;
      LinearLayout rightLayout = ViewBindings.findChildViewById(rootView, id);
      if (rightLayout == null) {
        break missingId;
      }

      id = R.id.user_fraction;
      TextView userFraction = ViewBindings.findChildViewById(rootView, id);
      if (userFraction == null) {
        break missingId;
      }

      id = R.id.user_name;
      // user_name is checked last; it is reported only when the five earlier ids were all present.
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      return new ItemSpeechRankBinding((RelativeLayout) rootView, position, positionView, rankPic,
          rightLayout, userFraction, userName);
    }
    // getResourceName turns the int id into a readable package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
