/*
 * Wraps the item_article_speech layout, a LinearLayout tree, and holds typed references to 22 of
 * its child views so callers reach them without repeated lookups. Either inflate overload builds
 * the view tree from the layout and passes it to bind. bind can also be called directly on a tree
 * that was inflated elsewhere. bind looks up every child by ID in a fixed order and builds the
 * binding only once all of them are present. Otherwise it throws a NullPointerException naming the
 * first ID not found. The finished binding keeps no other state, and its references never change.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaviza.widget.NumberBubbleTextView;
import com.velviria.R;
import com.evbedor.lib.widget.AnimationImageView;
import com.evbedor.lib.widget.SineWave;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemArticleSpeechBinding implements ViewBinding {
  /**
   * The outermost view of the layout. It is kept private and exposed only through getRoot, and
   * every public field refers to a view found beneath it.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field is final, is assigned once by the constructor, and is non-null in any
   * binding that bind returned.
   */
  @NonNull
  public final LinearLayout bottomPosition;

  @NonNull
  public final View content;

  @NonNull
  public final RelativeLayout controller;

  @NonNull
  public final AppCompatImageView goJiuyin;

  @NonNull
  public final AnimationImageView ivPlay;

  @NonNull
  public final RoundedImageView mask;

  @NonNull
  public final TextView position;

  @NonNull
  public final AppCompatImageView record;

  @NonNull
  public final ConstraintLayout repeatContainer;

  @NonNull
  public final AppCompatImageView repeatHead;

  @NonNull
  public final ImageView repeatInitIcon;

  @NonNull
  public final AnimationImageView repeatPlayAnimal;

  @NonNull
  public final AppCompatTextView repeatScore;

  @NonNull
  public final AppCompatTextView repeatScore2;

  @NonNull
  public final RelativeLayout sineLayout;

  @NonNull
  public final SineWave sineWave;

  @NonNull
  public final TextView tbStop;

  @NonNull
  public final TextView textCn;

  @NonNull
  public final NumberBubbleTextView textEn;

  @NonNull
  public final TextView total;

  @NonNull
  public final TextView tvRole;

  @NonNull
  public final AppCompatImageView vipIcon;

  /**
   * Private, so bind is the only way to obtain an instance. The constructor just stores the
   * references it is given and checks nothing itself.
   */
  private ItemArticleSpeechBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottomPosition, @NonNull View content,
      @NonNull RelativeLayout controller, @NonNull AppCompatImageView goJiuyin,
      @NonNull AnimationImageView ivPlay, @NonNull RoundedImageView mask, @NonNull TextView position,
      @NonNull AppCompatImageView record, @NonNull ConstraintLayout repeatContainer,
      @NonNull AppCompatImageView repeatHead, @NonNull ImageView repeatInitIcon,
      @NonNull AnimationImageView repeatPlayAnimal, @NonNull AppCompatTextView repeatScore,
      @NonNull AppCompatTextView repeatScore2, @NonNull RelativeLayout sineLayout,
      @NonNull SineWave sineWave, @NonNull TextView tbStop, @NonNull TextView textCn,
      @NonNull NumberBubbleTextView textEn, @NonNull TextView total, @NonNull TextView tvRole,
      @NonNull AppCompatImageView vipIcon) {
    this.rootView = rootView;
    this.bottomPosition = bottomPosition;
    this.content = content;
    this.controller = controller;
    this.goJiuyin = goJiuyin;
    this.ivPlay = ivPlay;
    this.mask = mask;
    this.position = position;
    this.record = record;
    this.repeatContainer = repeatContainer;
    this.repeatHead = repeatHead;
    this.repeatInitIcon = repeatInitIcon;
    this.repeatPlayAnimal = repeatPlayAnimal;
    this.repeatScore = repeatScore;
    this.repeatScore2 = repeatScore2;
    this.sineLayout = sineLayout;
    this.sineWave = sineWave;
    this.tbStop = tbStop;
    this.textCn = textCn;
    this.textEn = textEn;
    this.total = total;
    this.tvRole = tvRole;
    this.vipIcon = vipIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the very view passed to bind, already cast to LinearLayout there, so callers can add
    // it to a list or container directly.
    return rootView;
  }

  @NonNull
  public static ItemArticleSpeechBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root gets no layout parameters from a
    // container until one is added.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemArticleSpeechBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is handed to the inflater only so it can build matching layout parameters.
    // Attachment is always deferred here by passing false.
    View root = inflater.inflate(R.layout.item_article_speech, parent, false);
    // When attachToParent is true the parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after the optional attach. If a child ID is missing, the exception is thrown
    // with the view already added to the parent.
    return bind(root);
  }

  @NonNull
  public static ItemArticleSpeechBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view and reports its ID.
    int id;
    // The id variable is declared outside the labeled block so the code after the block can still
    // read the last ID tried.
    missingId: {
      // Lookup order decides which ID is reported. If both content and vip_icon were absent, the
      // check for content fails first and content is the one named.
      id = R.id.bottom_position;
      // findChildViewById searches the root's descendants, and its generic result is cast to the
      // declared type on assignment. A view with this ID but of another class therefore throws
      // ClassCastException instead of being reported as missing.
      LinearLayout bottomPosition = ViewBindings.findChildViewById(rootView, id);
      if (bottomPosition == null) {
        break missingId;
      }

      id = R.id.content;
      View content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.controller;
      RelativeLayout controller = ViewBindings.findChildViewById(rootView, id);
      if (controller == null) {
        break missingId;
      }

      id = R.id.go_jiuyin;
      AppCompatImageView goJiuyin = ViewBindings.findChildViewById(rootView, id);
      if (goJiuyin == null) {
        break missingId;
      }

      id = R.id.iv_play;
      AnimationImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.mask;
      RoundedImageView mask = ViewBindings.findChildViewById(rootView, id);
      if (mask == null) {
        break missingId;
      }

      id = R.id.position;
      TextView position = ViewBindings.findChildViewById(rootView, id);
      if (position == null) {
        break missingId;
      }

      id = R.id.record;
      AppCompatImageView record = ViewBindings.findChildViewById(rootView, id);
      if (record == null) {
        break missingId;
      }

      id = R.id.repeat_container;
      ConstraintLayout repeatContainer = ViewBindings.findChildViewById(rootView, id);
      if (repeatContainer == null) {
        break missingId;
      }

      id = R.id.repeat_head;
      AppCompatImageView repeatHead = ViewBindings.findChildViewById(rootView, id);
      if (repeatHead == null) {
        break missingId;
      }

      id = R.id.repeat_init_icon;
      ImageView repeatInitIcon = ViewBindings.findChildViewById(rootView, id);
      if (repeatInitIcon == null) {
        break missingId;
      }

      id = R.id.repeat_play_animal;
      AnimationImageView repeatPlayAnimal = ViewBindings.findChildViewById(rootView, id);
      if (repeatPlayAnimal == null) {
        break missingId;
      }

      id = R.id.repeat_score;
      AppCompatTextView repeatScore = ViewBindings.findChildViewById(rootView, id);
      if (repeatScore == null) {
        break missingId;
      }

      id = R.id.repeat_score2;
      AppCompatTextView repeatScore2 = ViewBindings.findChildViewById(rootView, id);
      if (repeatScore2 == null) {
        break missingId;
      }

      id = R.id.sine_layout;
      RelativeLayout sineLayout = ViewBindings.findChildViewById(rootView, id);
      if (sineLayout == null) {
        break missingId;
      }

      id = R.id.sine_wave;
      SineWave sineWave = ViewBindings.findChildViewById(rootView, id);
      if (sineWave == null) {
        break missingId;
      }

      id = R.id.tb_stop;
      TextView tbStop = ViewBindings.findChildViewById(rootView, id);
      if (tbStop == null) {
        break missingId;
      }

      id = R.id.text_cn;
      TextView textCn = ViewBindings.findChildViewById(rootView, id);
      if (textCn == null) {
        break missingId;
      }

      id = R.id.text_en;
      NumberBubbleTextView textEn = ViewBindings.findChildViewById(rootView, id);
      if (textEn == null) {
        break missingId;
      }

      id = R.id.total;
      TextView total = ViewBindings.findChildViewById(rootView, id);
      if (total == null) {
        break missingId;
      }

      id = R.id.tvRole;
      TextView tvRole = ViewBindings.findChildViewById(rootView, id);
      if (tvRole == null) {
        break missingId;
      }

      id = R.id.vip_icon;
      AppCompatImageView vipIcon = ViewBindings.findChildViewById(rootView, id);
      if (vipIcon == null) {
        break missingId;
      }

      // Reached only when all 22 lookups found a view. The root is cast to LinearLayout only here,
      // so a root of another type fails with ClassCastException after the children have been
      // checked.
      return new ItemArticleSpeechBinding((LinearLayout) rootView, bottomPosition, content,
          controller, goJiuyin, ivPlay, mask, position, record, repeatContainer, repeatHead,
          repeatInitIcon, repeatPlayAnimal, repeatScore, repeatScore2, sineLayout, sineWave, tbStop,
          textCn, textEn, total, tvRole, vipIcon);
    }
    // Reached only through break, with id holding the ID whose lookup returned null.
    // getResourceName turns it into the full package:type/entry name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
