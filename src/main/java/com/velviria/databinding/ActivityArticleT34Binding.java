/*
 * Binds one inflated activity_article_t34 layout to typed references for each view the code
 * requires, so callers use fields instead of repeated id lookups. A caller either inflates the
 * layout through one of the inflate overloads or hands an existing view tree to bind; both routes
 * end in bind. That method resolves every id in a fixed order, stops at the first one it cannot
 * find, and otherwise passes all views to the private constructor. The resulting object holds only
 * final references and exposes the layout's top view through getRoot.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.R;

/**
 * Instances come only from bind, because the constructor is private, so every object holds a
 * reference for each required view. All fields are final and set once, so a binding keeps pointing
 * at the same view objects for its whole life.
 */
public final class ActivityArticleT34Binding implements ViewBinding {
  /**
   * The top ConstraintLayout of the layout, kept private and exposed through getRoot. bind casts
   * the view it is given to this type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView abCancel;

  @NonNull
  public final ConstraintLayout abLayout;

  @NonNull
  public final TextView abReset;

  @NonNull
  public final TextView abTitle;

  @NonNull
  public final AppCompatImageView backBtn;

  @NonNull
  public final View bottomBackground;

  @NonNull
  public final TextView btPublish;

  @NonNull
  public final AppCompatCheckedTextView btnListen;

  @NonNull
  public final AppCompatImageView btnMore;

  @NonNull
  public final AppCompatCheckedTextView btnRate;

  @NonNull
  public final TextView btnRatePeriodical;

  @NonNull
  public final AppCompatCheckedTextView btnRepeat;

  @NonNull
  public final AppCompatImageView btnSingleRepeat;

  @NonNull
  public final AppCompatCheckedTextView btnSuduku;

  @NonNull
  public final AppCompatCheckedTextView btnWord;

  @NonNull
  public final AppCompatCheckedTextView btnWrite;

  /**
   * Unlike the other fields, this holds a nested binding built from the banner's root view by
   * BuyVipBottomBannerBinding.bind, not the raw view. Its own views are reached through that
   * object.
   */
  @NonNull
  public final BuyVipBottomBannerBinding buyBanner;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ConstraintLayout controlLayout;

  @NonNull
  public final LinearLayout controller;

  @NonNull
  public final View editBg;

  @NonNull
  public final AppCompatEditText editContent;

  /**
   * A ConstraintLayout Group is a helper that does not draw anything. Visibility set on it applies
   * to the views it references in the layout.
   */
  @NonNull
  public final Group editGroup;

  @NonNull
  public final AppCompatImageView enToCn;

  @NonNull
  public final LinearLayout layoutSpeed;

  @NonNull
  public final RelativeLayout menuLayout;

  @NonNull
  public final AppCompatImageView menuMore;

  @NonNull
  public final AppCompatImageView menuTeach;

  @NonNull
  public final AppCompatImageView mp3Play;

  @NonNull
  public final ProgressBar playCache;

  @NonNull
  public final TextView playCurrentTime;

  @NonNull
  public final TextView playEndTime;

  @NonNull
  public final AppCompatSeekBar playMp3SeekBar;

  @NonNull
  public final AppCompatImageView playerNext;

  @NonNull
  public final AppCompatImageView playerPrev;

  @NonNull
  public final View spaceView;

  @NonNull
  public final TextView title;

  @NonNull
  public final AppCompatCheckedTextView tvSpeed;

  @NonNull
  public final View viewControl;

  /**
   * Only copies each argument into the field of the same name and checks nothing. bind supplies
   * the arguments after its own null checks.
   */
  private ActivityArticleT34Binding(@NonNull ConstraintLayout rootView, @NonNull TextView abCancel,
      @NonNull ConstraintLayout abLayout, @NonNull TextView abReset, @NonNull TextView abTitle,
      @NonNull AppCompatImageView backBtn, @NonNull View bottomBackground,
      @NonNull TextView btPublish, @NonNull AppCompatCheckedTextView btnListen,
      @NonNull AppCompatImageView btnMore, @NonNull AppCompatCheckedTextView btnRate,
      @NonNull TextView btnRatePeriodical, @NonNull AppCompatCheckedTextView btnRepeat,
      @NonNull AppCompatImageView btnSingleRepeat, @NonNull AppCompatCheckedTextView btnSuduku,
      @NonNull AppCompatCheckedTextView btnWord, @NonNull AppCompatCheckedTextView btnWrite,
      @NonNull BuyVipBottomBannerBinding buyBanner, @NonNull FrameLayout container,
      @NonNull ConstraintLayout controlLayout, @NonNull LinearLayout controller,
      @NonNull View editBg, @NonNull AppCompatEditText editContent, @NonNull Group editGroup,
      @NonNull AppCompatImageView enToCn, @NonNull LinearLayout layoutSpeed,
      @NonNull RelativeLayout menuLayout, @NonNull AppCompatImageView menuMore,
      @NonNull AppCompatImageView menuTeach, @NonNull AppCompatImageView mp3Play,
      @NonNull ProgressBar playCache, @NonNull TextView playCurrentTime, @NonNull TextView playEndTime,
      @NonNull AppCompatSeekBar playMp3SeekBar, @NonNull AppCompatImageView playerNext,
      @NonNull AppCompatImageView playerPrev, @NonNull View spaceView, @NonNull TextView title,
      @NonNull AppCompatCheckedTextView tvSpeed, @NonNull View viewControl) {
    this.rootView = rootView;
    this.abCancel = abCancel;
    this.abLayout = abLayout;
    this.abReset = abReset;
    this.abTitle = abTitle;
    this.backBtn = backBtn;
    this.bottomBackground = bottomBackground;
    this.btPublish = btPublish;
    this.btnListen = btnListen;
    this.btnMore = btnMore;
    this.btnRate = btnRate;
    this.btnRatePeriodical = btnRatePeriodical;
    this.btnRepeat = btnRepeat;
    this.btnSingleRepeat = btnSingleRepeat;
    this.btnSuduku = btnSuduku;
    this.btnWord = btnWord;
    this.btnWrite = btnWrite;
    this.buyBanner = buyBanner;
    this.container = container;
    this.controlLayout = controlLayout;
    this.controller = controller;
    this.editBg = editBg;
    this.editContent = editContent;
    this.editGroup = editGroup;
    this.enToCn = enToCn;
    this.layoutSpeed = layoutSpeed;
    this.menuLayout = menuLayout;
    this.menuMore = menuMore;
    this.menuTeach = menuTeach;
    this.mp3Play = mp3Play;
    this.playCache = playCache;
    this.playCurrentTime = playCurrentTime;
    this.playEndTime = playEndTime;
    this.playMp3SeekBar = playMp3SeekBar;
    this.playerNext = playerNext;
    this.playerPrev = playerPrev;
    this.spaceView = spaceView;
    this.title = title;
    this.tvSpeed = tvSpeed;
    this.viewControl = viewControl;
  }

  /**
   * Returns the same ConstraintLayout that bind received. A caller that inflated with
   * attachToParent false passes this view to setContentView or adds it to a parent.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attaching. The layout params in the XML then
   * have no parent to resolve against.
   */
  @NonNull
  public static ActivityArticleT34Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent may be null only when attachToParent is false. When attachToParent is true, addView
   * is called on it.
   */
  @NonNull
  public static ActivityArticleT34Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when the caller asks to attach. With true, LayoutInflater returns the
    // parent rather than the inflated view, and bind needs the layout's own root. The parent is
    // still used to build layout params for that root.
    View root = inflater.inflate(R.layout.activity_article_t34, parent, false);
    // Attaching by hand after inflating gives the same view tree as inflating with attachToRoot
    // true, while root still refers to the layout's top view.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up every required id under rootView in a fixed order and throws NullPointerException
   * naming the first id that is missing. If all are found, it builds the binding. rootView must
   * itself be a ConstraintLayout, or the cast at the end throws ClassCastException.
   */
  @NonNull
  public static ActivityArticleT34Binding bind(@NonNull View rootView) {
    // Set before each lookup so that, when the block is left early, it still holds the id that
    // failed. The message after the block uses it.
    int id;
    // A labeled block used as an early exit. Any break jumps past the return to the throw below,
    // so the return is reached only when every lookup succeeded.
    missingId: {
      id = R.id.ab_cancel;
      // ViewBindings.findChildViewById searches the views under rootView for the id. It returns
      // null when nothing matches. Assigning the result to TextView casts it, so a view of another
      // type with this id throws ClassCastException here.
      TextView abCancel = ViewBindings.findChildViewById(rootView, id);
      if (abCancel == null) {
        break missingId;
      }

      id = R.id.ab_layout;
      ConstraintLayout abLayout = ViewBindings.findChildViewById(rootView, id);
      if (abLayout == null) {
        break missingId;
      }

      id = R.id.ab_reset;
      TextView abReset = ViewBindings.findChildViewById(rootView, id);
      if (abReset == null) {
        break missingId;
      }

      id = R.id.ab_title;
      TextView abTitle = ViewBindings.findChildViewById(rootView, id);
      if (abTitle == null) {
        break missingId;
      }

      id = R.id.back_btn;
      AppCompatImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.bottom_background;
      // Typed only as View, so any widget carrying this id is accepted. The same holds for editBg,
      // spaceView and viewControl.
      View bottomBackground = ViewBindings.findChildViewById(rootView, id);
      if (bottomBackground == null) {
        break missingId;
      }

      id = R.id.bt_publish;
      TextView btPublish = ViewBindings.findChildViewById(rootView, id);
      if (btPublish == null) {
        break missingId;
      }

      id = R.id.btn_listen;
      AppCompatCheckedTextView btnListen = ViewBindings.findChildViewById(rootView, id);
      if (btnListen == null) {
        break missingId;
      }

      id = R.id.btn_more;
      AppCompatImageView btnMore = ViewBindings.findChildViewById(rootView, id);
      if (btnMore == null) {
        break missingId;
      }

      id = R.id.btn_rate;
      AppCompatCheckedTextView btnRate = ViewBindings.findChildViewById(rootView, id);
      if (btnRate == null) {
        break missingId;
      }

      id = R.id.btn_rate_periodical_;
      TextView btnRatePeriodical = ViewBindings.findChildViewById(rootView, id);
      if (btnRatePeriodical == null) {
        break missingId;
      }

      id = R.id.btn_repeat;
      AppCompatCheckedTextView btnRepeat = ViewBindings.findChildViewById(rootView, id);
      if (btnRepeat == null) {
        break missingId;
      }

      id = R.id.btn_single_repeat;
      AppCompatImageView btnSingleRepeat = ViewBindings.findChildViewById(rootView, id);
      if (btnSingleRepeat == null) {
        break missingId;
      }

      id = R.id.btn_suduku;
      AppCompatCheckedTextView btnSuduku = ViewBindings.findChildViewById(rootView, id);
      if (btnSuduku == null) {
        break missingId;
      }

      id = R.id.btn_word;
      AppCompatCheckedTextView btnWord = ViewBindings.findChildViewById(rootView, id);
      if (btnWord == null) {
        break missingId;
      }

      id = R.id.btn_write;
      AppCompatCheckedTextView btnWrite = ViewBindings.findChildViewById(rootView, id);
      if (btnWrite == null) {
        break missingId;
      }

      id = R.id.buyBanner;
      // Looked up as a plain View because only its id is checked here. It is then handed to the
      // nested binding.
      View buyBanner = ViewBindings.findChildViewById(rootView, id);
      if (buyBanner == null) {
        break missingId;
      }
      // Runs before the remaining lookups. If the banner's own bind throws, the ids after this
      // point are never checked.
      BuyVipBottomBannerBinding binding_buyBanner = BuyVipBottomBannerBinding.bind(buyBanner);

      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.control_layout;
      ConstraintLayout controlLayout = ViewBindings.findChildViewById(rootView, id);
      if (controlLayout == null) {
        break missingId;
      }

      id = R.id.controller;
      LinearLayout controller = ViewBindings.findChildViewById(rootView, id);
      if (controller == null) {
        break missingId;
      }

      id = R.id.edit_bg;
      View editBg = ViewBindings.findChildViewById(rootView, id);
      if (editBg == null) {
        break missingId;
      }

      id = R.id.edit_content;
      AppCompatEditText editContent = ViewBindings.findChildViewById(rootView, id);
      if (editContent == null) {
        break missingId;
      }

      id = R.id.edit_group;
      // Lookups continue in the same order. For example, if edit_group were absent, id would hold
      // R.id.edit_group and the views from en_to_cn onward would not be searched.
      Group editGroup = ViewBindings.findChildViewById(rootView, id);
      if (editGroup == null) {
        break missingId;
      }

      id = R.id.en_to_cn;
      AppCompatImageView enToCn = ViewBindings.findChildViewById(rootView, id);
      if (enToCn == null) {
        break missingId;
      }

      id = R.id.layoutSpeed;
      LinearLayout layoutSpeed = ViewBindings.findChildViewById(rootView, id);
      if (layoutSpeed == null) {
        break missingId;
      }

      id = R.id.menu_layout;
      RelativeLayout menuLayout = ViewBindings.findChildViewById(rootView, id);
      if (menuLayout == null) {
        break missingId;
      }

      id = R.id.menu_more;
      AppCompatImageView menuMore = ViewBindings.findChildViewById(rootView, id);
      if (menuMore == null) {
        break missingId;
      }

      id = R.id.menu_teach;
      AppCompatImageView menuTeach = ViewBindings.findChildViewById(rootView, id);
      if (menuTeach == null) {
        break missingId;
      }

      id = R.id.mp3_play;
      AppCompatImageView mp3Play = ViewBindings.findChildViewById(rootView, id);
      if (mp3Play == null) {
        break missingId;
      }

      id = R.id.play_cache;
      ProgressBar playCache = ViewBindings.findChildViewById(rootView, id);
      if (playCache == null) {
        break missingId;
      }

      id = R.id.play_current_time;
      TextView playCurrentTime = ViewBindings.findChildViewById(rootView, id);
      if (playCurrentTime == null) {
        break missingId;
      }

      id = R.id.play_end_time;
      TextView playEndTime = ViewBindings.findChildViewById(rootView, id);
      if (playEndTime == null) {
        break missingId;
      }

      id = R.id.play_mp3_seek_bar;
      AppCompatSeekBar playMp3SeekBar = ViewBindings.findChildViewById(rootView, id);
      if (playMp3SeekBar == null) {
        break missingId;
      }

      id = R.id.player_next;
      AppCompatImageView playerNext = ViewBindings.findChildViewById(rootView, id);
      if (playerNext == null) {
        break missingId;
      }

      id = R.id.player_prev;
      AppCompatImageView playerPrev = ViewBindings.findChildViewById(rootView, id);
      if (playerPrev == null) {
        break missingId;
      }

      id = R.id.space_view;
      View spaceView = ViewBindings.findChildViewById(rootView, id);
      if (spaceView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tvSpeed;
      AppCompatCheckedTextView tvSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeed == null) {
        break missingId;
      }

      id = R.id.viewControl;
      View viewControl = ViewBindings.findChildViewById(rootView, id);
      if (viewControl == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameter order exactly. Many neighbouring
      // parameters share a type, such as TextView or AppCompatImageView, so swapping two of them
      // would still compile but would put views in the wrong fields.
      return new ActivityArticleT34Binding((ConstraintLayout) rootView, abCancel, abLayout,
          abReset, abTitle, backBtn, bottomBackground, btPublish, btnListen, btnMore, btnRate,
          btnRatePeriodical, btnRepeat, btnSingleRepeat, btnSuduku, btnWord, btnWrite,
          binding_buyBanner, container, controlLayout, controller, editBg, editContent, editGroup,
          enToCn, layoutSpeed, menuLayout, menuMore, menuTeach, mp3Play, playCache,
          playCurrentTime, playEndTime, playMp3SeekBar, playerNext, playerPrev, spaceView, title,
          tvSpeed, viewControl);
    }
    // getResourceName turns the numeric id into its full resource name, of the form
    // package:type/entry. It throws Resources.NotFoundException if the id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports only the first missing view. A layout missing several ids needs repeated runs to
    // find them all.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
