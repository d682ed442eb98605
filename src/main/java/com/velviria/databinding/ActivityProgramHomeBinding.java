/*
 * Wraps the view tree of the program home screen layout in one object so callers reach each
 * required child view through a typed, final field instead of repeated lookups. Both inflate
 * overloads inflate the layout without attaching it, optionally add it to a parent themselves, and
 * then hand the root to bind. bind looks up every required child by id in a fixed order, stops at
 * the first one that is absent, and throws a NullPointerException naming that id. Only when every
 * lookup succeeds does it call the private constructor, so a returned binding never holds a null
 * field.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.quaviza.ai.views.DraggableImageView;
import com.quaviza.emoji.EmojiEditText;
import com.quaviza.widget.audio.AudioStateImageView;
import com.velviria.R;
import com.evbedor.lib.widget.PagerSlidingTabStrip;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Instances are immutable holders: every field is final and assigned once in the constructor, so a
 * binding stays tied to the single view tree it was built from and must be rebuilt if that tree is
 * inflated again.
 */
public final class ActivityProgramHomeBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, whose return type is narrowed to RelativeLayout;
   * bind guarantees this type by casting the root it is given.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final TextView articleCount;

  @NonNull
  public final AppCompatImageView backBtn;

  @NonNull
  public final AppCompatImageView backBtn2;

  @NonNull
  public final AppCompatImageView backgroundImage;

  /**
   * Typed as a plain View, so only View methods such as visibility changes are available without a
   * further cast.
   */
  @NonNull
  public final View badgeService;

  @NonNull
  public final View badgeService2;

  /**
   * Holds the nested binding built from the included view rather than the view itself; the
   * included root is reachable through that binding's own getRoot.
   */
  @NonNull
  public final BannerDiscountCouponBinding bannerDiscountCoupon;

  @NonNull
  public final RelativeLayout bottomLayout;

  /**
   * A CheckedTextView, so it carries a checked state in addition to its text.
   */
  @NonNull
  public final CheckedTextView btPublish;

  @NonNull
  public final TextView btnBuy;

  @NonNull
  public final TextView btnCancelDownload;

  @NonNull
  public final TextView btnContact;

  @NonNull
  public final TextView btnDownload;

  @NonNull
  public final ConstraintLayout buyLayout;

  @NonNull
  public final RoundedImageView categoryPic;

  @NonNull
  public final CheckBox checkSelectAll;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final LinearLayout commentLayout;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final RelativeLayout downloadLayout;

  @NonNull
  public final LinearLayout dynamicLayout;

  @NonNull
  public final EmojiEditText etContent;

  @NonNull
  public final View flipperBg;

  @NonNull
  public final RelativeLayout imageLayout;

  @NonNull
  public final PagerSlidingTabStrip indicator;

  /**
   * Declared with a custom view class; the lookup in bind performs an implicit cast to it, so the
   * layout must use this class for the id.
   */
  @NonNull
  public final DraggableImageView ivAiKeke;

  @NonNull
  public final AudioStateImageView ivPlay;

  @NonNull
  public final AudioStateImageView ivPlay2;

  @NonNull
  public final ConstraintLayout layoutAiKeke;

  @NonNull
  public final AppCompatImageView menuSearch;

  @NonNull
  public final AppCompatImageView menuSearch2;

  @NonNull
  public final AppCompatImageView menuService;

  @NonNull
  public final AppCompatImageView menuService2;

  @NonNull
  public final RelativeLayout menuServiceLayout;

  @NonNull
  public final RelativeLayout menuServiceLayout2;

  @NonNull
  public final AppCompatImageView menuShare;

  @NonNull
  public final AppCompatImageView menuShare2;

  @NonNull
  public final LinearLayout noData;

  @NonNull
  public final TextView personCount;

  @NonNull
  public final TextView subscription;

  @NonNull
  public final TextView title;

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

  @NonNull
  public final View topStatusBar;

  @NonNull
  public final View topStatusBar2;

  @NonNull
  public final TextView tvDifficulty;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final ViewFlipper viewFlipper;

  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final TextView vipPrice;

  /**
   * Private so that bind is the only way to create an instance, which keeps the non-null guarantee
   * in one place. It performs no checks of its own and trusts that bind has already rejected any
   * missing view.
   */
  private ActivityProgramHomeBinding(@NonNull RelativeLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull TextView articleCount, @NonNull AppCompatImageView backBtn,
      @NonNull AppCompatImageView backBtn2, @NonNull AppCompatImageView backgroundImage,
      @NonNull View badgeService, @NonNull View badgeService2,
      @NonNull BannerDiscountCouponBinding bannerDiscountCoupon,
      @NonNull RelativeLayout bottomLayout, @NonNull CheckedTextView btPublish,
      @NonNull TextView btnBuy, @NonNull TextView btnCancelDownload, @NonNull TextView btnContact,
      @NonNull TextView btnDownload, @NonNull ConstraintLayout buyLayout,
      @NonNull RoundedImageView categoryPic, @NonNull CheckBox checkSelectAll,
      @NonNull CollapsingToolbarLayout collapsingToolbar, @NonNull LinearLayout commentLayout,
      @NonNull CoordinatorLayout coordinator, @NonNull RelativeLayout downloadLayout,
      @NonNull LinearLayout dynamicLayout, @NonNull EmojiEditText etContent, @NonNull View flipperBg,
      @NonNull RelativeLayout imageLayout, @NonNull PagerSlidingTabStrip indicator,
      @NonNull DraggableImageView ivAiKeke, @NonNull AudioStateImageView ivPlay,
      @NonNull AudioStateImageView ivPlay2, @NonNull ConstraintLayout layoutAiKeke,
      @NonNull AppCompatImageView menuSearch, @NonNull AppCompatImageView menuSearch2,
      @NonNull AppCompatImageView menuService, @NonNull AppCompatImageView menuService2,
      @NonNull RelativeLayout menuServiceLayout, @NonNull RelativeLayout menuServiceLayout2,
      @NonNull AppCompatImageView menuShare, @NonNull AppCompatImageView menuShare2,
      @NonNull LinearLayout noData, @NonNull TextView personCount, @NonNull TextView subscription,
      @NonNull TextView title, @NonNull TextView titleContent, @NonNull TextView titleContent2,
      @NonNull LinearLayout titleLayout, @NonNull LinearLayout titleLayout2, @NonNull Toolbar toolbar,
      @NonNull View topStatusBar, @NonNull View topStatusBar2, @NonNull TextView tvDifficulty,
      @NonNull TextView tvPrice, @NonNull ViewFlipper viewFlipper, @NonNull ViewPager viewPager,
      @NonNull TextView vipPrice) {
    // Plain assignments with no side effects, so their order has no effect; only the positional
    // order of arguments in the call from bind matters.
    this.rootView = rootView;
    this.appbar = appbar;
    this.articleCount = articleCount;
    this.backBtn = backBtn;
    this.backBtn2 = backBtn2;
    this.backgroundImage = backgroundImage;
    this.badgeService = badgeService;
    this.badgeService2 = badgeService2;
    this.bannerDiscountCoupon = bannerDiscountCoupon;
    this.bottomLayout = bottomLayout;
    this.btPublish = btPublish;
    this.btnBuy = btnBuy;
    this.btnCancelDownload = btnCancelDownload;
    this.btnContact = btnContact;
    this.btnDownload = btnDownload;
    this.buyLayout = buyLayout;
    this.categoryPic = categoryPic;
    this.checkSelectAll = checkSelectAll;
    this.collapsingToolbar = collapsingToolbar;
    this.commentLayout = commentLayout;
    this.coordinator = coordinator;
    this.downloadLayout = downloadLayout;
    this.dynamicLayout = dynamicLayout;
    this.etContent = etContent;
    this.flipperBg = flipperBg;
    this.imageLayout = imageLayout;
    this.indicator = indicator;
    this.ivAiKeke = ivAiKeke;
    this.ivPlay = ivPlay;
    this.ivPlay2 = ivPlay2;
    this.layoutAiKeke = layoutAiKeke;
    this.menuSearch = menuSearch;
    this.menuSearch2 = menuSearch2;
    this.menuService = menuService;
    this.menuService2 = menuService2;
    this.menuServiceLayout = menuServiceLayout;
    this.menuServiceLayout2 = menuServiceLayout2;
    this.menuShare = menuShare;
    this.menuShare2 = menuShare2;
    this.noData = noData;
    this.personCount = personCount;
    this.subscription = subscription;
    this.title = title;
    this.titleContent = titleContent;
    this.titleContent2 = titleContent2;
    this.titleLayout = titleLayout;
    this.titleLayout2 = titleLayout2;
    this.toolbar = toolbar;
    this.topStatusBar = topStatusBar;
    this.topStatusBar2 = topStatusBar2;
    this.tvDifficulty = tvDifficulty;
    this.tvPrice = tvPrice;
    this.viewFlipper = viewFlipper;
    this.viewPager = viewPager;
    this.vipPrice = vipPrice;
  }

  /**
   * Fulfils the ViewBinding contract; callers typically pass this root to setContentView or add it
   * to a container.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same instance on every call, never a copy or a new inflation.
    return rootView;
  }

  /**
   * Convenience form for when there is no parent yet, such as a screen that sets the result as its
   * content view.
   */
  @NonNull
  public static ActivityProgramHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater cannot build layout params for the root from its XML
    // layout attributes, so whoever later adds the root supplies them.
    return inflate(inflater, null, false);
  }

  /**
   * When a parent is given, it is used during inflation to produce the root's layout params even
   * if attachToParent is false.
   */
  @NonNull
  public static ActivityProgramHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false here and attaches manually below, so the returned root is the inflated
    // layout root rather than the parent, which is what bind needs.
    View root = inflater.inflate(R.layout.activity_program_home, parent, false);
    // When attachToParent is true, parent must be non-null; the call on the next line dereferences
    // it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any attachment, so a missing view is reported only after the root has
    // already been added to the parent.
    return bind(root);
  }

  /**
   * Works on any view tree inflated from this layout, including one inflated elsewhere. It fails
   * fast: the first absent id ends the search, so one call reports at most one missing view even
   * if several are absent.
   */
  @NonNull
  public static ActivityProgramHomeBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so that a missing view can be reported by name.
    int id;
    // Labelled block used as a forward jump: each break skips the return and falls through to the
    // throw after the block, with id still holding the id that failed.
    missingId: {
      id = R.id.appbar;
      // findChildViewById is generic and returns null when the id is not found; the declared type
      // of the local fixes the cast, so a view of a different class under this id fails with
      // ClassCastException rather than returning null.
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.article_count;
      TextView articleCount = ViewBindings.findChildViewById(rootView, id);
      if (articleCount == null) {
        break missingId;
      }

      id = R.id.back_btn;
      AppCompatImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.back_btn2;
      AppCompatImageView backBtn2 = ViewBindings.findChildViewById(rootView, id);
      if (backBtn2 == null) {
        break missingId;
      }

      id = R.id.background_image;
      AppCompatImageView backgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImage == null) {
        break missingId;
      }

      id = R.id.badge_service;
      View badgeService = ViewBindings.findChildViewById(rootView, id);
      if (badgeService == null) {
        break missingId;
      }

      id = R.id.badge_service2;
      View badgeService2 = ViewBindings.findChildViewById(rootView, id);
      if (badgeService2 == null) {
        break missingId;
      }

      // Located as a plain View because its type is not needed here; only its presence is checked
      // before it is passed on.
      id = R.id.banner_discount_coupon;
      View bannerDiscountCoupon = ViewBindings.findChildViewById(rootView, id);
      if (bannerDiscountCoupon == null) {
        break missingId;
      }
      // The nested binding is created from the included root, so its children are looked up
      // relative to that view and not relative to this layout's root.
      BannerDiscountCouponBinding bannerDiscountCouponBinding = BannerDiscountCouponBinding.bind(bannerDiscountCoupon);

      // Lookups resume against this layout's root after the nested binding is built, so ids inside
      // the included layout are not checked at this level.
      id = R.id.bottom_layout;
      RelativeLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.bt_publish;
      CheckedTextView btPublish = ViewBindings.findChildViewById(rootView, id);
      if (btPublish == null) {
        break missingId;
      }

      id = R.id.btn_buy;
      TextView btnBuy = ViewBindings.findChildViewById(rootView, id);
      if (btnBuy == null) {
        break missingId;
      }

      id = R.id.btn_cancel_download;
      TextView btnCancelDownload = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelDownload == null) {
        break missingId;
      }

      id = R.id.btn_contact;
      TextView btnContact = ViewBindings.findChildViewById(rootView, id);
      if (btnContact == null) {
        break missingId;
      }

      id = R.id.btn_download;
      TextView btnDownload = ViewBindings.findChildViewById(rootView, id);
      if (btnDownload == null) {
        break missingId;
      }

      id = R.id.buy_layout;
      ConstraintLayout buyLayout = ViewBindings.findChildViewById(rootView, id);
      if (buyLayout == null) {
        break missingId;
      }

      id = R.id.category_pic;
      RoundedImageView categoryPic = ViewBindings.findChildViewById(rootView, id);
      if (categoryPic == null) {
        break missingId;
      }

      id = R.id.check_select_all;
      CheckBox checkSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (checkSelectAll == null) {
        break missingId;
      }

      id = R.id.collapsing_toolbar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.comment_layout;
      LinearLayout commentLayout = ViewBindings.findChildViewById(rootView, id);
      if (commentLayout == null) {
        break missingId;
      }

      id = R.id.coordinator;
      CoordinatorLayout coordinator = ViewBindings.findChildViewById(rootView, id);
      if (coordinator == null) {
        break missingId;
      }

      id = R.id.download_layout;
      RelativeLayout downloadLayout = ViewBindings.findChildViewById(rootView, id);
      if (downloadLayout == null) {
        break missingId;
      }

      // The order of these checks decides which id the error names. For example, if both
      // dynamic_layout and vip_price were absent, the message would name dynamic_layout, because
      // it is checked first and the break stops the search there.
      id = R.id.dynamic_layout;
      LinearLayout dynamicLayout = ViewBindings.findChildViewById(rootView, id);
      if (dynamicLayout == null) {
        break missingId;
      }

      id = R.id.et_content;
      EmojiEditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.flipper_bg;
      View flipperBg = ViewBindings.findChildViewById(rootView, id);
      if (flipperBg == null) {
        break missingId;
      }

      id = R.id.image_layout;
      RelativeLayout imageLayout = ViewBindings.findChildViewById(rootView, id);
      if (imageLayout == null) {
        break missingId;
      }

      id = R.id.indicator;
      PagerSlidingTabStrip indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      // Ids are used exactly as written in the layout, including mixed naming styles such as this
      // one, so a renamed id in the XML must be renamed here as well.
      id = R.id.ivAiKeke;
      DraggableImageView ivAiKeke = ViewBindings.findChildViewById(rootView, id);
      if (ivAiKeke == null) {
        break missingId;
      }

      id = R.id.iv_play;
      AudioStateImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.iv_play2;
      AudioStateImageView ivPlay2 = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay2 == null) {
        break missingId;
      }

      id = R.id.layoutAiKeke;
      ConstraintLayout layoutAiKeke = ViewBindings.findChildViewById(rootView, id);
      if (layoutAiKeke == null) {
        break missingId;
      }

      id = R.id.menu_search;
      AppCompatImageView menuSearch = ViewBindings.findChildViewById(rootView, id);
      if (menuSearch == null) {
        break missingId;
      }

      id = R.id.menu_search2;
      AppCompatImageView menuSearch2 = ViewBindings.findChildViewById(rootView, id);
      if (menuSearch2 == null) {
        break missingId;
      }

      id = R.id.menu_service;
      AppCompatImageView menuService = ViewBindings.findChildViewById(rootView, id);
      if (menuService == null) {
        break missingId;
      }

      id = R.id.menu_service2;
      AppCompatImageView menuService2 = ViewBindings.findChildViewById(rootView, id);
      if (menuService2 == null) {
        break missingId;
      }

      id = R.id.menu_service_layout;
      RelativeLayout menuServiceLayout = ViewBindings.findChildViewById(rootView, id);
      if (menuServiceLayout == null) {
        break missingId;
      }

      id = R.id.menu_service_layout2;
      RelativeLayout menuServiceLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (menuServiceLayout2 == null) {
        break missingId;
      }

      id = R.id.menu_share;
      AppCompatImageView menuShare = ViewBindings.findChildViewById(rootView, id);
      if (menuShare == null) {
        break missingId;
      }

      id = R.id.menu_share2;
      AppCompatImageView menuShare2 = ViewBindings.findChildViewById(rootView, id);
      if (menuShare2 == null) {
        break missingId;
      }

      id = R.id.no_data;
      LinearLayout noData = ViewBindings.findChildViewById(rootView, id);
      if (noData == null) {
        break missingId;
      }

      id = R.id.person_count;
      TextView personCount = ViewBindings.findChildViewById(rootView, id);
      if (personCount == null) {
        break missingId;
      }

      id = R.id.subscription;
      TextView subscription = ViewBindings.findChildViewById(rootView, id);
      if (subscription == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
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
      View topStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (topStatusBar == null) {
        break missingId;
      }

      id = R.id.top_status_bar2;
      View topStatusBar2 = ViewBindings.findChildViewById(rootView, id);
      if (topStatusBar2 == null) {
        break missingId;
      }

      id = R.id.tvDifficulty;
      TextView tvDifficulty = ViewBindings.findChildViewById(rootView, id);
      if (tvDifficulty == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      // The cast happens when the result is assigned, so a widget of another type under this id
      // would throw ClassCastException here rather than produce a missing-view error.
      id = R.id.viewFlipper;
      ViewFlipper viewFlipper = ViewBindings.findChildViewById(rootView, id);
      if (viewFlipper == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Last required lookup; passing it means every field the constructor expects has a non-null
      // value.
      id = R.id.vip_price;
      TextView vipPrice = ViewBindings.findChildViewById(rootView, id);
      if (vipPrice == null) {
        break missingId;
      }

      // The cast requires the root of the given tree to be a RelativeLayout and throws
      // ClassCastException otherwise. Arguments are positional and many share a type, such as the
      // TextView fields, so swapping two of them would still compile but bind the wrong views.
      return new ActivityProgramHomeBinding((RelativeLayout) rootView, appbar, articleCount,
          backBtn, backBtn2, backgroundImage, badgeService, badgeService2,
          bannerDiscountCouponBinding, bottomLayout, btPublish, btnBuy, btnCancelDownload,
          btnContact, btnDownload, buyLayout, categoryPic, checkSelectAll, collapsingToolbar,
          commentLayout, coordinator, downloadLayout, dynamicLayout, etContent, flipperBg,
          imageLayout, indicator, ivAiKeke, ivPlay, ivPlay2, layoutAiKeke, menuSearch, menuSearch2,
          menuService, menuService2, menuServiceLayout, menuServiceLayout2, menuShare, menuShare2,
          noData, personCount, subscription, title, titleContent, titleContent2, titleLayout,
          titleLayout2, toolbar, topStatusBar, topStatusBar2, tvDifficulty, tvPrice, viewFlipper,
          viewPager, vipPrice);
    }
    // This turns the numeric id into its full resource name, such as
    // "com.velviria:id/vip_price", so the message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through a break in the block above; id is then always the last id attempted, so
    // the message names the first view that was not found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
