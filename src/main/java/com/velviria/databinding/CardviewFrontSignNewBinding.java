/*
 * Wraps the cardview_front_sign_new layout and exposes twenty-two typed final fields, of which cv
 * is the root itself and the rest are child views. inflate builds the tree with LayoutInflater and
 * passes it to bind. bind performs twenty-one child lookups in a fixed order and only constructs
 * the binding when all of them succeed. Any missing id aborts with an exception naming that id, so
 * every field of a returned instance is non-null. The root must be a CardView, because bind casts
 * it directly.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class CardviewFrontSignNewBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView bg;

  @NonNull
  public final ConstraintLayout bottomContainer;

  @NonNull
  public final TextView changeBg;

  @NonNull
  public final TextView continuousCount;

  /**
   * Same object as rootView; bind fills it by casting the root rather than by a child lookup.
   */
  @NonNull
  public final CardView cv;

  @NonNull
  public final TextView dayTime;

  @NonNull
  public final Space headMargin;

  @NonNull
  public final TextView monthTime;

  @NonNull
  public final ImageView qrCord;

  @NonNull
  public final RoundedImageView rivMine;

  /**
   * A ConstraintLayout here, while the field of the same name in CardviewFrontSignBinding is a
   * RelativeLayout. Code that handles both cards cannot share one typed reference for it.
   */
  @NonNull
  public final ConstraintLayout rlBitmap;

  @NonNull
  public final TextView signTimeCount;

  @NonNull
  public final TextView signTimeCountPre;

  @NonNull
  public final ConstraintLayout timeContainer;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv11;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv22;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tv33;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView userName;

  /**
   * Private, so the only way in is bind, which guarantees that every argument is non-null and
   * comes from the same tree.
   */
  private CardviewFrontSignNewBinding(@NonNull CardView rootView, @NonNull ImageView bg,
      @NonNull ConstraintLayout bottomContainer, @NonNull TextView changeBg,
      @NonNull TextView continuousCount, @NonNull CardView cv, @NonNull TextView dayTime,
      @NonNull Space headMargin, @NonNull TextView monthTime, @NonNull ImageView qrCord,
      @NonNull RoundedImageView rivMine, @NonNull ConstraintLayout rlBitmap,
      @NonNull TextView signTimeCount, @NonNull TextView signTimeCountPre,
      @NonNull ConstraintLayout timeContainer, @NonNull TextView tv1, @NonNull TextView tv11,
      @NonNull TextView tv2, @NonNull TextView tv22, @NonNull TextView tv3, @NonNull TextView tv33,
      @NonNull TextView tvDate, @NonNull TextView userName) {
    this.rootView = rootView;
    this.bg = bg;
    this.bottomContainer = bottomContainer;
    this.changeBg = changeBg;
    this.continuousCount = continuousCount;
    this.cv = cv;
    this.dayTime = dayTime;
    this.headMargin = headMargin;
    this.monthTime = monthTime;
    this.qrCord = qrCord;
    this.rivMine = rivMine;
    this.rlBitmap = rlBitmap;
    this.signTimeCount = signTimeCount;
    this.signTimeCountPre = signTimeCountPre;
    this.timeContainer = timeContainer;
    this.tv1 = tv1;
    this.tv11 = tv11;
    this.tv2 = tv2;
    this.tv22 = tv22;
    this.tv3 = tv3;
    this.tv33 = tv33;
    this.tvDate = tvDate;
    this.userName = userName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardviewFrontSignNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the card gets no container layout params until it is added
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardviewFrontSignNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create matching layout params. Attaching is
    // done separately below, so a true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.cardview_front_sign_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardviewFrontSignNewBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id, looks the view up and leaves the block on null. Reaching the return
    // statement means all twenty-one lookups found their view.
    missingId: {
      id = R.id.bg;
      ImageView bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.bottom_container;
      ConstraintLayout bottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomContainer == null) {
        break missingId;
      }

      id = R.id.changeBg;
      TextView changeBg = ViewBindings.findChildViewById(rootView, id);
      if (changeBg == null) {
        break missingId;
      }

      // The id here is continuous_count, while CardviewFrontSignBinding looks up continuousCount.
      // The two layouts spell that view's id differently, so the constants cannot be swapped
      // between the bindings.
      id = R.id.continuous_count;
      TextView continuousCount = ViewBindings.findChildViewById(rootView, id);
      if (continuousCount == null) {
        break missingId;
      }

      // A direct cast instead of a lookup: a root that is not a CardView throws ClassCastException
      // here, before any of the later lookups run.
      CardView cv = (CardView) rootView;

      id = R.id.day_time;
      TextView dayTime = ViewBindings.findChildViewById(rootView, id);
      if (dayTime == null) {
        break missingId;
      }

      id = R.id.head_margin;
      Space headMargin = ViewBindings.findChildViewById(rootView, id);
      if (headMargin == null) {
        break missingId;
      }

      id = R.id.month_time;
      TextView monthTime = ViewBindings.findChildViewById(rootView, id);
      if (monthTime == null) {
        break missingId;
      }

      id = R.id.qr_cord;
      ImageView qrCord = ViewBindings.findChildViewById(rootView, id);
      if (qrCord == null) {
        break missingId;
      }

      id = R.id.riv_mine;
      RoundedImageView rivMine = ViewBindings.findChildViewById(rootView, id);
      if (rivMine == null) {
        break missingId;
      }

      id = R.id.rl_bitmap;
      ConstraintLayout rlBitmap = ViewBindings.findChildViewById(rootView, id);
      if (rlBitmap == null) {
        break missingId;
      }

      id = R.id.sign_time_count;
      TextView signTimeCount = ViewBindings.findChildViewById(rootView, id);
      if (signTimeCount == null) {
        break missingId;
      }

      id = R.id.sign_time_count_pre;
      TextView signTimeCountPre = ViewBindings.findChildViewById(rootView, id);
      if (signTimeCountPre == null) {
        break missingId;
      }

      id = R.id.time_container;
      ConstraintLayout timeContainer = ViewBindings.findChildViewById(rootView, id);
      if (timeContainer == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv11;
      TextView tv11 = ViewBindings.findChildViewById(rootView, id);
      if (tv11 == null) {
        break missingId;
      }

      id = R.id.tv2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv22;
      TextView tv22 = ViewBindings.findChildViewById(rootView, id);
      if (tv22 == null) {
        break missingId;
      }

      id = R.id.tv3;
      TextView tv3 = ViewBindings.findChildViewById(rootView, id);
      if (tv3 == null) {
        break missingId;
      }

      id = R.id.tv33;
      TextView tv33 = ViewBindings.findChildViewById(rootView, id);
      if (tv33 == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.user_name;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      return new CardviewFrontSignNewBinding((CardView) rootView, bg, bottomContainer, changeBg,
          continuousCount, cv, dayTime, headMargin, monthTime, qrCord, rivMine, rlBitmap,
          signTimeCount, signTimeCountPre, timeContainer, tv1, tv11, tv2, tv22, tv3, tv33, tvDate,
          userName);
    }
    // Only reached after a break. id still holds the id that failed, and getResourceName turns it
    // into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
