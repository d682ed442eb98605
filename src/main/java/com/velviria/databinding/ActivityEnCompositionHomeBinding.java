/*
 * Wraps the inflated activity_en_composition_home layout in typed references to its root
 * RelativeLayout and forty child views: app bar and toolbar parts, a tab strip with a ViewPager,
 * four ProgressBars, score and title views, and a set of share rows and icons. Both inflate
 * overloads inflate the layout and then call bind, which a caller can also use on a view inflated
 * elsewhere. bind finds every child by id in a fixed order and builds the object only when all
 * forty were found. The first lookup that fails ends the search, and bind throws a
 * NullPointerException naming that id. Because of this, no field of a built instance is ever null.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.velviria.R;
import com.evbedor.lib.widget.PagerSlidingTabStrip;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ActivityEnCompositionHomeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final AppCompatImageView backBtn;

  /**
   * Has its own id, back_btn2, separate from backBtn. bind needs both to exist, and the same holds
   * for the other pairs ending in 2: menuShare2, titleContent2, titleLayout2 and topStatusBar2.
   */
  @NonNull
  public final AppCompatImageView backBtn2;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  /**
   * One of four ProgressBar fields, with sentencePoint, structurePoint and wordPoint. Each has its
   * own id and each is required.
   */
  @NonNull
  public final ProgressBar contentPoint;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final TextView desc;

  /**
   * This type comes from an outside widget library, so the view with id indicator in the layout
   * must be that class or one derived from it. Otherwise the typed assignment in bind fails.
   */
  @NonNull
  public final PagerSlidingTabStrip indicator;

  @NonNull
  public final AppCompatImageView ivDingding;

  @NonNull
  public final AppCompatImageView ivQq;

  /**
   * Declared as a plain ImageView, unlike the other iv fields, which are AppCompatImageView. Any
   * ImageView subclass in the layout is accepted here.
   */
  @NonNull
  public final ImageView ivQrCode;

  @NonNull
  public final AppCompatImageView ivSina;

  @NonNull
  public final AppCompatImageView ivWeixin;

  @NonNull
  public final AppCompatImageView ivWeixinCircle;

  @NonNull
  public final TextView menuShare;

  @NonNull
  public final TextView menuShare2;

  @NonNull
  public final TextView score;

  @NonNull
  public final LinearLayout scoreLayout;

  @NonNull
  public final RelativeLayout screenLayout;

  @NonNull
  public final ProgressBar sentencePoint;

  /**
   * The share rows (RelativeLayout) and the matching iv icons (AppCompatImageView) are looked up
   * separately. The layout must contain both the row and the icon for each share target.
   */
  @NonNull
  public final RelativeLayout shareDingding;

  @NonNull
  public final ImageView shareImage;

  @NonNull
  public final LinearLayout shareLayout;

  @NonNull
  public final RelativeLayout shareQq;

  @NonNull
  public final RelativeLayout shareSina;

  @NonNull
  public final RelativeLayout shareWeixin;

  @NonNull
  public final RelativeLayout shareWeixinCircle;

  @NonNull
  public final ProgressBar structurePoint;

  @NonNull
  public final TextView titleContent;

  @NonNull
  public final TextView titleContent2;

  @NonNull
  public final LinearLayout titleLayout;

  @NonNull
  public final LinearLayout titleLayout2;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Declared as a plain View, so any widget type carrying the top_status_bar id passes bind. The
   * same holds for topStatusBar2.
   */
  @NonNull
  public final View topStatusBar;

  @NonNull
  public final View topStatusBar2;

  @NonNull
  public final RelativeLayout translucentLayout;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final RoundedImageView userPic;

  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final ProgressBar wordPoint;

  /**
   * Private, so bind is the only way to build an instance. That is why the NonNull marks on the
   * fields hold: every argument passed here has already passed a null check.
   */
  private ActivityEnCompositionHomeBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull AppCompatImageView backBtn,
      @NonNull AppCompatImageView backBtn2, @NonNull CollapsingToolbarLayout collapsingToolbar,
      @NonNull ProgressBar contentPoint, @NonNull CoordinatorLayout coordinator,
      @NonNull TextView desc, @NonNull PagerSlidingTabStrip indicator,
      @NonNull AppCompatImageView ivDingding, @NonNull AppCompatImageView ivQq,
      @NonNull ImageView ivQrCode, @NonNull AppCompatImageView ivSina,
      @NonNull AppCompatImageView ivWeixin, @NonNull AppCompatImageView ivWeixinCircle,
      @NonNull TextView menuShare, @NonNull TextView menuShare2, @NonNull TextView score,
      @NonNull LinearLayout scoreLayout, @NonNull RelativeLayout screenLayout,
      @NonNull ProgressBar sentencePoint, @NonNull RelativeLayout shareDingding,
      @NonNull ImageView shareImage, @NonNull LinearLayout shareLayout,
      @NonNull RelativeLayout shareQq, @NonNull RelativeLayout shareSina,
      @NonNull RelativeLayout shareWeixin, @NonNull RelativeLayout shareWeixinCircle,
      @NonNull ProgressBar structurePoint, @NonNull TextView titleContent,
      @NonNull TextView titleContent2, @NonNull LinearLayout titleLayout,
      @NonNull LinearLayout titleLayout2, @NonNull Toolbar toolbar, @NonNull View topStatusBar,
      @NonNull View topStatusBar2, @NonNull RelativeLayout translucentLayout,
      @NonNull TextView tvCancel, @NonNull RoundedImageView userPic, @NonNull ViewPager viewPager,
      @NonNull ProgressBar wordPoint) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.backBtn = backBtn;
    this.backBtn2 = backBtn2;
    this.collapsingToolbar = collapsingToolbar;
    this.contentPoint = contentPoint;
    this.coordinator = coordinator;
    this.desc = desc;
    this.indicator = indicator;
    this.ivDingding = ivDingding;
    this.ivQq = ivQq;
    this.ivQrCode = ivQrCode;
    this.ivSina = ivSina;
    this.ivWeixin = ivWeixin;
    this.ivWeixinCircle = ivWeixinCircle;
    this.menuShare = menuShare;
    this.menuShare2 = menuShare2;
    this.score = score;
    this.scoreLayout = scoreLayout;
    this.screenLayout = screenLayout;
    this.sentencePoint = sentencePoint;
    this.shareDingding = shareDingding;
    this.shareImage = shareImage;
    this.shareLayout = shareLayout;
    this.shareQq = shareQq;
    this.shareSina = shareSina;
    this.shareWeixin = shareWeixin;
    this.shareWeixinCircle = shareWeixinCircle;
    this.structurePoint = structurePoint;
    this.titleContent = titleContent;
    this.titleContent2 = titleContent2;
    this.titleLayout = titleLayout;
    this.titleLayout2 = titleLayout2;
    this.toolbar = toolbar;
    this.topStatusBar = topStatusBar;
    this.topStatusBar2 = topStatusBar2;
    this.translucentLayout = translucentLayout;
    this.tvCancel = tvCancel;
    this.userPic = userPic;
    this.viewPager = viewPager;
    this.wordPoint = wordPoint;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEnCompositionHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, so the root's own layout attributes have no
    // parent to build LayoutParams from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEnCompositionHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    // attachToRoot is not passed to the inflater. The parent only shapes LayoutParams, and the
    // attaching happens below. When attachToRoot is true, parent must be non-null or addView
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_en_composition_home, parent, false);
    if (attachToRoot) {
      parent.addView(root);
    }
    // Both inflate paths end here, so an inflated layout that lacks any required id throws just as
    // a direct bind call would.
    return bind(root);
  }

  @NonNull
  public static ActivityEnCompositionHomeBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so that, after a break, the error path still knows
    // which lookup failed.
    int id;
    missingId: {
      id = R.id.appbar;
      // findChildViewById searches only the children of rootView when it is a ViewGroup, not
      // rootView itself, and returns null when nothing matches. Its generic result takes the type
      // of the variable it is assigned to, so a view of the wrong class fails here rather than
      // later.
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.back_btn;
      AppCompatImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      // For example, if back_btn is found but back_btn2 is missing, id now holds R.id.back_btn2
      // when the break runs. The message names back_btn2, and none of the lookups after it are
      // tried.
      id = R.id.back_btn2;
      AppCompatImageView backBtn2 = ViewBindings.findChildViewById(rootView, id);
      if (backBtn2 == null) {
        break missingId;
      }

      id = R.id.collapsing_toolbar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.content_point;
      ProgressBar contentPoint = ViewBindings.findChildViewById(rootView, id);
      if (contentPoint == null) {
        break missingId;
      }

      id = R.id.coordinator;
      CoordinatorLayout coordinator = ViewBindings.findChildViewById(rootView, id);
      if (coordinator == null) {
        break missingId;
      }

      id = R.id.desc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.indicator;
      PagerSlidingTabStrip indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.iv_dingding;
      AppCompatImageView ivDingding = ViewBindings.findChildViewById(rootView, id);
      if (ivDingding == null) {
        break missingId;
      }

      id = R.id.iv_qq;
      AppCompatImageView ivQq = ViewBindings.findChildViewById(rootView, id);
      if (ivQq == null) {
        break missingId;
      }

      id = R.id.iv_qr_code;
      ImageView ivQrCode = ViewBindings.findChildViewById(rootView, id);
      if (ivQrCode == null) {
        break missingId;
      }

      id = R.id.iv_sina;
      AppCompatImageView ivSina = ViewBindings.findChildViewById(rootView, id);
      if (ivSina == null) {
        break missingId;
      }

      id = R.id.iv_weixin;
      AppCompatImageView ivWeixin = ViewBindings.findChildViewById(rootView, id);
      if (ivWeixin == null) {
        break missingId;
      }

      id = R.id.iv_weixin_circle;
      AppCompatImageView ivWeixinCircle = ViewBindings.findChildViewById(rootView, id);
      if (ivWeixinCircle == null) {
        break missingId;
      }

      id = R.id.menu_share;
      TextView menuShare = ViewBindings.findChildViewById(rootView, id);
      if (menuShare == null) {
        break missingId;
      }

      id = R.id.menu_share2;
      TextView menuShare2 = ViewBindings.findChildViewById(rootView, id);
      if (menuShare2 == null) {
        break missingId;
      }

      id = R.id.score;
      TextView score = ViewBindings.findChildViewById(rootView, id);
      if (score == null) {
        break missingId;
      }

      id = R.id.score_layout;
      LinearLayout scoreLayout = ViewBindings.findChildViewById(rootView, id);
      if (scoreLayout == null) {
        break missingId;
      }

      id = R.id.screen_layout;
      RelativeLayout screenLayout = ViewBindings.findChildViewById(rootView, id);
      if (screenLayout == null) {
        break missingId;
      }

      id = R.id.sentence_point;
      ProgressBar sentencePoint = ViewBindings.findChildViewById(rootView, id);
      if (sentencePoint == null) {
        break missingId;
      }

      id = R.id.share_dingding;
      RelativeLayout shareDingding = ViewBindings.findChildViewById(rootView, id);
      if (shareDingding == null) {
        break missingId;
      }

      id = R.id.share_image;
      ImageView shareImage = ViewBindings.findChildViewById(rootView, id);
      if (shareImage == null) {
        break missingId;
      }

      id = R.id.share_layout;
      LinearLayout shareLayout = ViewBindings.findChildViewById(rootView, id);
      if (shareLayout == null) {
        break missingId;
      }

      id = R.id.share_qq;
      RelativeLayout shareQq = ViewBindings.findChildViewById(rootView, id);
      if (shareQq == null) {
        break missingId;
      }

      id = R.id.share_sina;
      RelativeLayout shareSina = ViewBindings.findChildViewById(rootView, id);
      if (shareSina == null) {
        break missingId;
      }

      id = R.id.share_weixin;
      RelativeLayout shareWeixin = ViewBindings.findChildViewById(rootView, id);
      if (shareWeixin == null) {
        break missingId;
      }

      id = R.id.share_weixin_circle;
      RelativeLayout shareWeixinCircle = ViewBindings.findChildViewById(rootView, id);
      if (shareWeixinCircle == null) {
        break missingId;
      }

      id = R.id.structure_point;
      ProgressBar structurePoint = ViewBindings.findChildViewById(rootView, id);
      if (structurePoint == null) {
        break missingId;
      }

      id = R.id.title_content;
      TextView titleContent = ViewBindings.findChildViewById(rootView, id);
      if (titleContent == null) {
        break missingId;
      }

      id = R.id.title_content2;
      TextView titleContent2 = ViewBindings.findChildViewById(rootView, id);
      if (titleContent2 == null) {
        break missingId;
      }

      id = R.id.title_layout;
      LinearLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.title_layout2;
      LinearLayout titleLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout2 == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.top_status_bar;
      // This View-typed lookup cannot fail on type, only on absence. A missing top_status_bar
      // still ends bind.
      View topStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (topStatusBar == null) {
        break missingId;
      }

      id = R.id.top_status_bar2;
      View topStatusBar2 = ViewBindings.findChildViewById(rootView, id);
      if (topStatusBar2 == null) {
        break missingId;
      }

      id = R.id.translucent_layout;
      RelativeLayout translucentLayout = ViewBindings.findChildViewById(rootView, id);
      if (translucentLayout == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.user_pic;
      RoundedImageView userPic = ViewBindings.findChildViewById(rootView, id);
      if (userPic == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.word_point;
      ProgressBar wordPoint = ViewBindings.findChildViewById(rootView, id);
      if (wordPoint == null) {
        break missingId;
      }

      // The root must itself be a RelativeLayout, or this cast throws ClassCastException even
      // after all forty children were found. The argument order must match the constructor's
      // parameter list exactly, because several neighbouring parameters share a type and the
      // compiler would not catch a swap.
      return new ActivityEnCompositionHomeBinding((RelativeLayout) rootView, appbar, backBtn,
          backBtn2, collapsingToolbar, contentPoint, coordinator, desc, indicator, ivDingding, ivQq,
          ivQrCode, ivSina, ivWeixin, ivWeixinCircle, menuShare, menuShare2, score, scoreLayout,
          screenLayout, sentencePoint, shareDingding, shareImage, shareLayout, shareQq, shareSina,
          shareWeixin, shareWeixinCircle, structurePoint, titleContent, titleContent2, titleLayout,
          titleLayout2, toolbar, topStatusBar, topStatusBar2, translucentLayout, tvCancel, userPic,
          viewPager, wordPoint);
    }
    // Turns the numeric id held from the failed lookup into its resource name for the exception
    // message. For example, a missing word_point gives a name ending in id/word_point.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
