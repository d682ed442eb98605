/*
 * Holds typed references to the views of the activity_speech_result_record layout, among them its
 * app bar, collapsing toolbar, coordinator, playback controls and score views. Both inflate
 * overloads produce the view tree and pass it to bind. bind checks each required id in a fixed
 * order, throws on the first absent one, and otherwise hands all views to the private constructor.
 * The root view is stored twice: privately as rootView_ behind getRoot(), and publicly as the
 * rootView field. Both hold the same LinearLayout, cast in bind. Nothing is looked up again once
 * bind returns.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.velviria.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ActivitySpeechResultRecordBinding implements ViewBinding {
  /**
   * The object getRoot() returns; the trailing underscore keeps it apart from the public rootView
   * field, which bind fills with the same reference.
   */
  @NonNull
  private final LinearLayout rootView_;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final AppCompatImageView backBtn;

  @NonNull
  public final TextView btPublish;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final CoordinatorLayout coordinator;

  /**
   * Typed as plain View, like sentenceClick below, so only View members are available on it
   * without a cast.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final LinearLayout iLayerPortT7Bottom;

  @NonNull
  public final AppCompatImageView ivPraise;

  @NonNull
  public final TextView kDurationTv;

  @NonNull
  public final TextView kPositionTv;

  @NonNull
  public final SeekBar kProgressBar;

  @NonNull
  public final RelativeLayout layoutTop;

  @NonNull
  public final AppCompatImageView menuShare;

  @NonNull
  public final AppCompatImageView playBtn;

  @NonNull
  public final TextView playCount;

  /**
   * Not found by id like the other fields: bind fills it with the root view itself, cast to
   * LinearLayout, so it is always the same object that getRoot() returns.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView score;

  @NonNull
  public final TextView scoreAccuracy;

  @NonNull
  public final LinearLayout scoreDesc;

  @NonNull
  public final TextView scoreFluency;

  @NonNull
  public final TextView scoreIntegrity;

  @NonNull
  public final LinearLayout scoreLayout;

  @NonNull
  public final RelativeLayout sendComments;

  @NonNull
  public final View sentenceClick;

  @NonNull
  public final RelativeLayout sentenceLayout;

  @NonNull
  public final RecyclerView sentenceRecycler;

  @NonNull
  public final AppCompatTextView startRecord;

  @NonNull
  public final TextView time;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvPraise;

  @NonNull
  public final TextView tvSource;

  /**
   * RoundedImageView comes from the makeramen library, so that library must be on the classpath
   * for this class to compile; bind types the lookup result as that class.
   */
  @NonNull
  public final RoundedImageView userIcon;

  @NonNull
  public final TextView userName;

  /**
   * Private, so instances exist only through bind, which calls it only after all 33 lookups
   * succeed; every public field is therefore non-null. Many arguments share a type, TextView most
   * of all, so the order here and the order at the call in bind must match, or fields would
   * silently hold the wrong views.
   */
  private ActivitySpeechResultRecordBinding(@NonNull LinearLayout rootView_,
      @NonNull AppBarLayout appbar, @NonNull AppCompatImageView backBtn,
      @NonNull TextView btPublish, @NonNull CollapsingToolbarLayout collapsingToolbar,
      @NonNull FrameLayout container, @NonNull CoordinatorLayout coordinator, @NonNull View divider,
      @NonNull LinearLayout iLayerPortT7Bottom, @NonNull AppCompatImageView ivPraise,
      @NonNull TextView kDurationTv, @NonNull TextView kPositionTv, @NonNull SeekBar kProgressBar,
      @NonNull RelativeLayout layoutTop, @NonNull AppCompatImageView menuShare,
      @NonNull AppCompatImageView playBtn, @NonNull TextView playCount,
      @NonNull LinearLayout rootView, @NonNull TextView score, @NonNull TextView scoreAccuracy,
      @NonNull LinearLayout scoreDesc, @NonNull TextView scoreFluency,
      @NonNull TextView scoreIntegrity, @NonNull LinearLayout scoreLayout,
      @NonNull RelativeLayout sendComments, @NonNull View sentenceClick,
      @NonNull RelativeLayout sentenceLayout, @NonNull RecyclerView sentenceRecycler,
      @NonNull AppCompatTextView startRecord, @NonNull TextView time, @NonNull Toolbar toolbar,
      @NonNull TextView tvPraise, @NonNull TextView tvSource, @NonNull RoundedImageView userIcon,
      @NonNull TextView userName) {
    this.rootView_ = rootView_;
    this.appbar = appbar;
    this.backBtn = backBtn;
    this.btPublish = btPublish;
    this.collapsingToolbar = collapsingToolbar;
    this.container = container;
    this.coordinator = coordinator;
    this.divider = divider;
    this.iLayerPortT7Bottom = iLayerPortT7Bottom;
    this.ivPraise = ivPraise;
    this.kDurationTv = kDurationTv;
    this.kPositionTv = kPositionTv;
    this.kProgressBar = kProgressBar;
    this.layoutTop = layoutTop;
    this.menuShare = menuShare;
    this.playBtn = playBtn;
    this.playCount = playCount;
    this.rootView = rootView;
    this.score = score;
    this.scoreAccuracy = scoreAccuracy;
    this.scoreDesc = scoreDesc;
    this.scoreFluency = scoreFluency;
    this.scoreIntegrity = scoreIntegrity;
    this.scoreLayout = scoreLayout;
    this.sendComments = sendComments;
    this.sentenceClick = sentenceClick;
    this.sentenceLayout = sentenceLayout;
    this.sentenceRecycler = sentenceRecycler;
    this.startRecord = startRecord;
    this.time = time;
    this.toolbar = toolbar;
    this.tvPraise = tvPraise;
    this.tvSource = tvSource;
    this.userIcon = userIcon;
    this.userName = userName;
  }

  /**
   * Returns the same reference bind was given, so it is the view a caller attaches or adds to a
   * hierarchy.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ActivitySpeechResultRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySpeechResultRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is handed to the inflater only so the root's layout params are resolved against
    // it; attaching is always done by hand below, so a true attachToParent requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_speech_result_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attaching, so if a required view is missing the exception is thrown with
    // the root already inside parent.
    return bind(root);
  }

  /**
   * Checks the required children in a fixed order inside the labeled block; a failed check breaks
   * out past the constructor call to the throw at the end, with id still holding the failing id.
   * For example, if appbar and back_btn are found but bt_publish is not, the message names
   * bt_publish, and none of the 30 later ids are checked.
   */
  @NonNull
  public static ActivitySpeechResultRecordBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.appbar;
      // findChildViewById searches below rootView and yields null when no descendant carries the
      // id, which is the case each check tests.
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.back_btn;
      AppCompatImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.bt_publish;
      TextView btPublish = ViewBindings.findChildViewById(rootView, id);
      if (btPublish == null) {
        break missingId;
      }

      id = R.id.collapsing_toolbar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.coordinator;
      CoordinatorLayout coordinator = ViewBindings.findChildViewById(rootView, id);
      if (coordinator == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.i_layer_port_t7_bottom;
      LinearLayout iLayerPortT7Bottom = ViewBindings.findChildViewById(rootView, id);
      if (iLayerPortT7Bottom == null) {
        break missingId;
      }

      id = R.id.iv_praise;
      AppCompatImageView ivPraise = ViewBindings.findChildViewById(rootView, id);
      if (ivPraise == null) {
        break missingId;
      }

      id = R.id.k_duration_tv;
      TextView kDurationTv = ViewBindings.findChildViewById(rootView, id);
      if (kDurationTv == null) {
        break missingId;
      }

      id = R.id.k_position_tv;
      TextView kPositionTv = ViewBindings.findChildViewById(rootView, id);
      if (kPositionTv == null) {
        break missingId;
      }

      id = R.id.k_progress_bar;
      SeekBar kProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (kProgressBar == null) {
        break missingId;
      }

      id = R.id.layout_top;
      RelativeLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }

      id = R.id.menu_share;
      AppCompatImageView menuShare = ViewBindings.findChildViewById(rootView, id);
      if (menuShare == null) {
        break missingId;
      }

      id = R.id.play_btn;
      AppCompatImageView playBtn = ViewBindings.findChildViewById(rootView, id);
      if (playBtn == null) {
        break missingId;
      }

      id = R.id.play_count;
      TextView playCount = ViewBindings.findChildViewById(rootView, id);
      if (playCount == null) {
        break missingId;
      }

      // The cast sits among the lookups, so a root that is not a LinearLayout fails with
      // ClassCastException only after the sixteen ids above were found, and before score is
      // checked.
      LinearLayout rootView_ = (LinearLayout) rootView;

      id = R.id.score;
      TextView score = ViewBindings.findChildViewById(rootView, id);
      if (score == null) {
        break missingId;
      }

      id = R.id.score_accuracy;
      TextView scoreAccuracy = ViewBindings.findChildViewById(rootView, id);
      if (scoreAccuracy == null) {
        break missingId;
      }

      id = R.id.score_desc;
      LinearLayout scoreDesc = ViewBindings.findChildViewById(rootView, id);
      if (scoreDesc == null) {
        break missingId;
      }

      id = R.id.score_fluency;
      TextView scoreFluency = ViewBindings.findChildViewById(rootView, id);
      if (scoreFluency == null) {
        break missingId;
      }

      id = R.id.score_integrity;
      TextView scoreIntegrity = ViewBindings.findChildViewById(rootView, id);
      if (scoreIntegrity == null) {
        break missingId;
      }

      id = R.id.score_layout;
      LinearLayout scoreLayout = ViewBindings.findChildViewById(rootView, id);
      if (scoreLayout == null) {
        break missingId;
      }

      // R.id.sendComments and R.id.tvSource below are camel case while the other ids are not; a
      // Java field name here must match its R.id name exactly, so a rename must change both.
      id = R.id.sendComments;
      RelativeLayout sendComments = ViewBindings.findChildViewById(rootView, id);
      if (sendComments == null) {
        break missingId;
      }

      id = R.id.sentence_click;
      View sentenceClick = ViewBindings.findChildViewById(rootView, id);
      if (sentenceClick == null) {
        break missingId;
      }

      id = R.id.sentence_layout;
      RelativeLayout sentenceLayout = ViewBindings.findChildViewById(rootView, id);
      if (sentenceLayout == null) {
        break missingId;
      }

      id = R.id.sentence_recycler;
      RecyclerView sentenceRecycler = ViewBindings.findChildViewById(rootView, id);
      if (sentenceRecycler == null) {
        break missingId;
      }

      id = R.id.start_record;
      AppCompatTextView startRecord = ViewBindings.findChildViewById(rootView, id);
      if (startRecord == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_praise;
      TextView tvPraise = ViewBindings.findChildViewById(rootView, id);
      if (tvPraise == null) {
        break missingId;
      }

      id = R.id.tvSource;
      TextView tvSource = ViewBindings.findChildViewById(rootView, id);
      if (tvSource == null) {
        break missingId;
      }

      id = R.id.user_icon;
      RoundedImageView userIcon = ViewBindings.findChildViewById(rootView, id);
      if (userIcon == null) {
        break missingId;
      }

      id = R.id.user_name;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      // Reached only when every check passed; the root goes in twice, cast inline for the private
      // rootView_ field and as the local rootView_ for the public rootView field, so both fields
      // end up holding one object.
      return new ActivitySpeechResultRecordBinding((LinearLayout) rootView, appbar, backBtn,
          btPublish, collapsingToolbar, container, coordinator, divider, iLayerPortT7Bottom,
          ivPraise, kDurationTv, kPositionTv, kProgressBar, layoutTop, menuShare, playBtn,
          playCount, rootView_, score, scoreAccuracy, scoreDesc, scoreFluency, scoreIntegrity,
          scoreLayout, sendComments, sentenceClick, sentenceLayout, sentenceRecycler, startRecord,
          time, toolbar, tvPraise, tvSource, userIcon, userName);
    }
    // getResourceName turns the failing int id into its full package:type/entry name, so the
    // message says which view the layout lacks; throwing here keeps the @NonNull return promise.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
