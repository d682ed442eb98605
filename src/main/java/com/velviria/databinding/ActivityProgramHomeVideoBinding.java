/*
 * Binds the activity_program_home_video layout to typed view references. inflate builds the view
 * tree from the layout resource. It attaches the tree to a parent only when asked, then passes the
 * root to bind. bind looks up every required child by resource id, in a fixed order. If all
 * lookups succeed, bind passes the results to the private constructor, which stores them once in
 * final fields. If any lookup fails, bind throws a NullPointerException that names the first
 * missing id. The nested coupon banner gets its own binding object, and getRoot gives back the
 * root that bind was given, cast to RelativeLayout.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.quaroria.kmedia.video.ControlGroupView;
import com.quaroria.kmedia.video.PlayerView;
import com.quaviza.ai.views.DraggableImageView;
import com.quaviza.emoji.EmojiEditText;
import com.quaviza.media.video.LandTouristsControlLayer;
import com.quaviza.media.video.PortTouristsControlLayer;
import com.velviria.R;
import com.evbedor.lib.widget.Pager2SlidingTabStrip;

/**
 * Holds one final reference per required child view, so callers read views as fields instead of
 * calling findViewById repeatedly. Once constructed, an instance never changes what it refers to;
 * to bind a different tree, call bind again and get a new instance.
 */
public final class ActivityProgramHomeVideoBinding implements ViewBinding {
  /**
   * The root passed to bind, narrowed to RelativeLayout by the cast in bind. Any root of another
   * type makes that cast throw a ClassCastException, even when every child lookup has already
   * succeeded.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public view field is marked NonNull because the constructor is only reached after bind
   * has confirmed that every lookup returned a view; no field of a constructed binding is ever
   * null.
   */
  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final TextView articleCount;

  @NonNull
  public final TextView articleNum;

  @NonNull
  public final AppCompatImageView backBtn;

  @NonNull
  public final AppCompatImageView backBtn2;

  /**
   * Typed as plain View, so callers only get the View API on it, with no widget-specific methods;
   * the same applies to the badge and status bar fields below.
   */
  @NonNull
  public final View background;

  @NonNull
  public final AppCompatImageView backgroundImage;

  @NonNull
  public final View badgeService;

  @NonNull
  public final View badgeService2;

  /**
   * Not a View but a second binding, created from the included banner view during bind; reach the
   * banner's own children through its fields rather than through this class.
   */
  @NonNull
  public final BannerDiscountCouponBinding bannerDiscountCoupon;

  @NonNull
  public final RelativeLayout bottomLayout;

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
  public final CheckBox checkSelectAll;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final LinearLayout commentLayout;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final AppCompatImageView download;

  @NonNull
  public final AppCompatImageView download2;

  @NonNull
  public final RelativeLayout downloadLayout;

  @NonNull
  public final EmojiEditText etContent;

  @NonNull
  public final Pager2SlidingTabStrip indicator;

  @NonNull
  public final DraggableImageView ivAiKeke;

  @NonNull
  public final ControlGroupView kCtrlGroup;

  @NonNull
  public final LandTouristsControlLayer kCtrlLayerLand;

  @NonNull
  public final PortTouristsControlLayer kCtrlLayerPort;

  @NonNull
  public final ConstraintLayout layoutAiKeke;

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
  public final AppCompatTextView noData;

  @NonNull
  public final ConstraintLayout playViewContainer;

  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final TextView subscription;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView titleContent;

  @NonNull
  public final TextView titleContent2;

  @NonNull
  public final ConstraintLayout titleLayout;

  @NonNull
  public final ConstraintLayout titleLayout2;

  @NonNull
  public final Toolbar toolbar;

  /**
   * A ConstraintLayout Group is a helper that applies its visibility to the views it references,
   * so toggling this one field changes several views together; it is still looked up and required
   * like any ordinary view.
   */
  @NonNull
  public final Group topGroup;

  @NonNull
  public final View topStatusBar;

  @NonNull
  public final View topStatusBar2;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView videoPlay;

  /**
   * The pager and the tab strip in indicator are separate fields; this class does not connect
   * them, so any link between them must be made by the caller.
   */
  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final TextView vipPrice;

  /**
   * Private, so every instance comes from bind. Arguments are positional and many share a type,
   * such as the many TextView parameters: swapping two in the call inside bind would still compile
   * but would put the wrong view in a field.
   */
  private ActivityProgramHomeVideoBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull TextView articleCount, @NonNull TextView articleNum,
      @NonNull AppCompatImageView backBtn, @NonNull AppCompatImageView backBtn2,
      @NonNull View background, @NonNull AppCompatImageView backgroundImage,
      @NonNull View badgeService, @NonNull View badgeService2,
      @NonNull BannerDiscountCouponBinding bannerDiscountCoupon,
      @NonNull RelativeLayout bottomLayout, @NonNull CheckedTextView btPublish,
      @NonNull TextView btnBuy, @NonNull TextView btnCancelDownload, @NonNull TextView btnContact,
      @NonNull TextView btnDownload, @NonNull ConstraintLayout buyLayout,
      @NonNull CheckBox checkSelectAll, @NonNull CollapsingToolbarLayout collapsingToolbar,
      @NonNull LinearLayout commentLayout, @NonNull CoordinatorLayout coordinator,
      @NonNull AppCompatImageView download, @NonNull AppCompatImageView download2,
      @NonNull RelativeLayout downloadLayout, @NonNull EmojiEditText etContent,
      @NonNull Pager2SlidingTabStrip indicator, @NonNull DraggableImageView ivAiKeke,
      @NonNull ControlGroupView kCtrlGroup, @NonNull LandTouristsControlLayer kCtrlLayerLand,
      @NonNull PortTouristsControlLayer kCtrlLayerPort, @NonNull ConstraintLayout layoutAiKeke,
      @NonNull AppCompatImageView menuService, @NonNull AppCompatImageView menuService2,
      @NonNull RelativeLayout menuServiceLayout, @NonNull RelativeLayout menuServiceLayout2,
      @NonNull AppCompatImageView menuShare, @NonNull AppCompatImageView menuShare2,
      @NonNull AppCompatTextView noData, @NonNull ConstraintLayout playViewContainer,
      @NonNull PlayerView playerView, @NonNull TextView subscription, @NonNull TextView title,
      @NonNull TextView titleContent, @NonNull TextView titleContent2,
      @NonNull ConstraintLayout titleLayout, @NonNull ConstraintLayout titleLayout2,
      @NonNull Toolbar toolbar, @NonNull Group topGroup, @NonNull View topStatusBar,
      @NonNull View topStatusBar2, @NonNull TextView tvPrice, @NonNull TextView videoPlay,
      @NonNull ViewPager2 viewPager, @NonNull TextView vipPrice) {
    // Plain assignments with no checks; non-null is guaranteed by the lookups in bind, not here.
    this.rootView = rootView;
    this.appbar = appbar;
    this.articleCount = articleCount;
    this.articleNum = articleNum;
    this.backBtn = backBtn;
    this.backBtn2 = backBtn2;
    this.background = background;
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
    this.checkSelectAll = checkSelectAll;
    this.collapsingToolbar = collapsingToolbar;
    this.commentLayout = commentLayout;
    this.coordinator = coordinator;
    this.download = download;
    this.download2 = download2;
    this.downloadLayout = downloadLayout;
    this.etContent = etContent;
    this.indicator = indicator;
    this.ivAiKeke = ivAiKeke;
    this.kCtrlGroup = kCtrlGroup;
    this.kCtrlLayerLand = kCtrlLayerLand;
    this.kCtrlLayerPort = kCtrlLayerPort;
    this.layoutAiKeke = layoutAiKeke;
    this.menuService = menuService;
    this.menuService2 = menuService2;
    this.menuServiceLayout = menuServiceLayout;
    this.menuServiceLayout2 = menuServiceLayout2;
    this.menuShare = menuShare;
    this.menuShare2 = menuShare2;
    this.noData = noData;
    this.playViewContainer = playViewContainer;
    this.playerView = playerView;
    this.subscription = subscription;
    this.title = title;
    this.titleContent = titleContent;
    this.titleContent2 = titleContent2;
    this.titleLayout = titleLayout;
    this.titleLayout2 = titleLayout2;
    this.toolbar = toolbar;
    this.topGroup = topGroup;
    this.topStatusBar = topStatusBar;
    this.topStatusBar2 = topStatusBar2;
    this.tvPrice = tvPrice;
    this.videoPlay = videoPlay;
    this.viewPager = viewPager;
    this.vipPrice = vipPrice;
  }

  /**
   * Overrides ViewBinding.getRoot with the narrower RelativeLayout return type, so callers can
   * pass the result to setContentView or use RelativeLayout methods without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, LayoutInflater has no parent to build layout params for the layout's root
   * element. Its size and margin attributes are therefore dropped, which suits an activity passing
   * the result straight to setContentView.
   */
  @NonNull
  public static ActivityProgramHomeVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; when attachToParent is true, addView is
   * called on parent, so it must be non-null.
   */
  @NonNull
  public static ActivityProgramHomeVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachRoot false, so the returned View is the layout root itself and
    // not the parent. The parent, if given, still supplies layout params for the root.
    View root = inflater.inflate(R.layout.activity_program_home_video, parent, false);
    // Attaching here, instead of through the inflater flag, keeps root pointing at the inflated
    // layout, which bind needs in order to cast it to RelativeLayout.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment; the lookups search below root, so the result does not depend
    // on whether root has a parent.
    return bind(root);
  }

  /**
   * Can be called on an already inflated tree, for example one set by setContentView. rootView
   * must be a RelativeLayout and must contain every required id below it. Otherwise this method
   * throws, and no partial binding is returned.
   */
  @NonNull
  public static ActivityProgramHomeVideoBinding bind(@NonNull View rootView) {
    // Each missing required view breaks out of the block with its id for the error below.
    int id;
    // id is overwritten before each lookup, so when a break leaves the block it still holds the id
    // that failed. Lookups run top to bottom, so only the first missing view is reported: if both
    // appbar and toolbar were absent, the message would name appbar.
    missingId: {
      // ViewBindings.findChildViewById looks for the id among the descendants of rootView and
      // returns null when none match; the returned type is inferred from the local variable, so a
      // view of another class with this id would fail with a ClassCastException rather than a
      // null.
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.article_count;
      TextView articleCount = ViewBindings.findChildViewById(rootView, id);
      if (articleCount == null) {
        break missingId;
      }

      id = R.id.article_num;
      TextView articleNum = ViewBindings.findChildViewById(rootView, id);
      if (articleNum == null) {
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

      id = R.id.background;
      View background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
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

      // The included banner is first required to exist as a view here, under the same missing-id
      // rule as every other child.
      id = R.id.banner_discount_coupon;
      View bannerDiscountCoupon = ViewBindings.findChildViewById(rootView, id);
      if (bannerDiscountCoupon == null) {
        break missingId;
      }
      // Binding the banner delegates to its own binding class, which runs its own checks on the
      // banner's children. A failure there throws from inside this block, before this class's
      // remaining lookups run.
      BannerDiscountCouponBinding bindingBannerDiscountCoupon = BannerDiscountCouponBinding.bind(bannerDiscountCoupon);

      // The lookups from here on follow the same pattern. Adding a view to the layout means adding
      // a lookup here, a field, and a constructor parameter, and keeping the constructor call
      // below in matching order.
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

      id = R.id.download;
      AppCompatImageView download = ViewBindings.findChildViewById(rootView, id);
      if (download == null) {
        break missingId;
      }

      id = R.id.download2;
      AppCompatImageView download2 = ViewBindings.findChildViewById(rootView, id);
      if (download2 == null) {
        break missingId;
      }

      id = R.id.download_layout;
      RelativeLayout downloadLayout = ViewBindings.findChildViewById(rootView, id);
      if (downloadLayout == null) {
        break missingId;
      }

      id = R.id.et_content;
      EmojiEditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.indicator;
      Pager2SlidingTabStrip indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.ivAiKeke;
      DraggableImageView ivAiKeke = ViewBindings.findChildViewById(rootView, id);
      if (ivAiKeke == null) {
        break missingId;
      }

      // The two control layer lookups that follow are required like the rest; a layout variant
      // without one of them cannot be bound by this class.
      id = R.id.k_ctrl_group;
      ControlGroupView kCtrlGroup = ViewBindings.findChildViewById(rootView, id);
      if (kCtrlGroup == null) {
        break missingId;
      }

      id = R.id.k_ctrl_layer_land;
      LandTouristsControlLayer kCtrlLayerLand = ViewBindings.findChildViewById(rootView, id);
      if (kCtrlLayerLand == null) {
        break missingId;
      }

      id = R.id.k_ctrl_layer_port;
      PortTouristsControlLayer kCtrlLayerPort = ViewBindings.findChildViewById(rootView, id);
      if (kCtrlLayerPort == null) {
        break missingId;
      }

      id = R.id.layoutAiKeke;
      ConstraintLayout layoutAiKeke = ViewBindings.findChildViewById(rootView, id);
      if (layoutAiKeke == null) {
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
      AppCompatTextView noData = ViewBindings.findChildViewById(rootView, id);
      if (noData == null) {
        break missingId;
      }

      id = R.id.playViewContainer;
      ConstraintLayout playViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (playViewContainer == null) {
        break missingId;
      }

      id = R.id.player_view;
      PlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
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
      ConstraintLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.title_layout2;
      ConstraintLayout titleLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout2 == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // A Group is looked up by id like a normal view, even though it is a layout helper.
      id = R.id.top_group;
      Group topGroup = ViewBindings.findChildViewById(rootView, id);
      if (topGroup == null) {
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

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.video_play;
      TextView videoPlay = ViewBindings.findChildViewById(rootView, id);
      if (videoPlay == null) {
        break missingId;
      }

      // This id is written in camel case rather than with underscores, so the field name matches
      // it directly; use the id exactly as written when changing the layout.
      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.vip_price;
      TextView vipPrice = ViewBindings.findChildViewById(rootView, id);
      if (vipPrice == null) {
        break missingId;
      }

      // Reached only when every lookup above succeeded. The cast on rootView is the one remaining
      // way to fail, and it throws a ClassCastException, not the missing-view error.
      return new ActivityProgramHomeVideoBinding((RelativeLayout) rootView, appbar, articleCount,
          articleNum, backBtn, backBtn2, background, backgroundImage, badgeService, badgeService2,
          bindingBannerDiscountCoupon, bottomLayout, btPublish, btnBuy, btnCancelDownload,
          btnContact, btnDownload, buyLayout, checkSelectAll, collapsingToolbar, commentLayout,
          coordinator, download, download2, downloadLayout, etContent, indicator, ivAiKeke,
          kCtrlGroup, kCtrlLayerLand, kCtrlLayerPort, layoutAiKeke, menuService, menuService2,
          menuServiceLayout, menuServiceLayout2, menuShare, menuShare2, noData, playViewContainer,
          playerView, subscription, title, titleContent, titleContent2, titleLayout, titleLayout2,
          toolbar, topGroup, topStatusBar, topStatusBar2, tvPrice, videoPlay, viewPager, vipPrice);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry name, so the message shows a readable id such as the layout's own name
    // for it rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Fails fast with an exception instead of returning null, so a caller never holds a binding
    // with some fields left unset.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
