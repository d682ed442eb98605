/*
 * Looks up the views of a program home screen inside a given root view and stores them in the
 * fields of a ProgramHomeActivity. It also attaches one debouncing click listener to each
 * clickable view, and every listener forwards the click to the activity's single onViewClicked
 * method. Either constructor does the binding straight away. unbind then reverses it: it nulls
 * every field it filled and detaches every listener it attached. unbind may run only once per
 * binding instance.
 */
package com.quaviza.activity.boutique;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.quaviza.emoji.EmojiEditText;
import com.quaviza.widget.audio.AudioStateImageView;
import com.velviria.R;
import com.evbedor.lib.widget.PagerSlidingTabStrip;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Keeps the activity and the clickable views so that unbind can undo the same set of bindings that
 * the constructor made.
 */
public class ProgramHomeActivity_ViewBinding implements Unbinder {
  /**
   * Stays non-null from construction until the first unbind. unbind sets it to null and uses that
   * null to detect a second call.
   */
  private ProgramHomeActivity target;

  /**
   * Each View field below holds a view that was given a click listener. unbind needs these
   * references to remove the listeners, because some of these views, such as menu_service, are
   * never stored in the activity.
   */
  private View backBtnView;

  private View menuShareView;

  private View backBtn2View;

  private View menuShare2View;

  private View subscriptionView;

  private View noDataView;

  private View dynamicLayoutView;

  private View buyBtnView;

  private View contactBtnView;

  private View menuSearchView;

  private View menuSearch2View;

  /**
   * The menu_service and menu_service2 views are reachable only through this field and the next
   * one, since the activity has no field for them.
   */
  private View menuServiceView;

  private View menuService2View;

  /**
   * Binds against the window's decor view, so every id below must resolve somewhere in the
   * activity's content hierarchy. Calling this before the activity has a window or a content view
   * ends in a failed lookup.
   */
  public ProgramHomeActivity_ViewBinding(ProgramHomeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Fills the activity's fields in a fixed order. The first id that cannot be found, or whose view
   * has the wrong class, throws, and the bindings after it are left unset.
   */
  public ProgramHomeActivity_ViewBinding(final ProgramHomeActivity target, View source) {
    this.target = target;

    // Holds each clickable view while its field, its stored reference and its listener are set.
    View view;
    // findRequiredViewAsType throws IllegalStateException when the id is absent from source or the
    // view is not the given class. The quoted description goes into that error message.
    target.mBackgroundImage = Utils.findRequiredViewAsType(source, R.id.background_image, "field 'mBackgroundImage'", ImageView.class);
    target.mImageLayout = Utils.findRequiredViewAsType(source, R.id.image_layout, "field 'mImageLayout'", RelativeLayout.class);
    target.mTitle = Utils.findRequiredViewAsType(source, cn.smssdk.R.id.title, "field 'mTitle'", TextView.class);
    target.tvDifficulty = Utils.findRequiredViewAsType(source, R.id.tvDifficulty, "field 'tvDifficulty'", TextView.class);
    target.mPersonCount = Utils.findRequiredViewAsType(source, R.id.person_count, "field 'mPersonCount'", TextView.class);
    target.mArticleCount = Utils.findRequiredViewAsType(source, R.id.article_count, "field 'mArticleCount'", TextView.class);
    target.mCollapsingToolbar = Utils.findRequiredViewAsType(source, R.id.collapsing_toolbar, "field 'mCollapsingToolbar'", CollapsingToolbarLayout.class);
    target.mAppbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'mAppbar'", AppBarLayout.class);
    // For clickable views the lookup and the cast are done separately. This lets the same uncast
    // view be kept in backBtnView for unbind, while the cast copy goes to the activity.
    view = Utils.findRequiredView(source, R.id.back_btn, "field 'mBackBtn' and method 'onViewClicked'");
    target.mBackBtn = Utils.castView(view, R.id.back_btn, "field 'mBackBtn'", AppCompatImageView.class);
    backBtnView = view;
    // DebouncingOnClickListener drops a click that arrives while it is still blocking after a
    // previous click, so a rapid double tap calls onViewClicked once. The activity must tell views
    // apart by the id of p0, because all of the listeners below call the same method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTitleContent = Utils.findRequiredViewAsType(source, R.id.title_content, "field 'mTitleContent'", TextView.class);
    target.mIvPlay = Utils.findRequiredViewAsType(source, R.id.iv_play, "field 'mIvPlay'", AudioStateImageView.class);
    view = Utils.findRequiredView(source, R.id.menu_share, "field 'mMenuShare' and method 'onViewClicked'");
    target.mMenuShare = Utils.castView(view, R.id.menu_share, "field 'mMenuShare'", AppCompatImageView.class);
    menuShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Stored with no cast, so the activity receives a plain View and any layout class fits.
    target.mMenuServiceLayout = Utils.findRequiredView(source, R.id.menu_service_layout, "field 'mMenuServiceLayout'");
    target.mBadgeService = Utils.findRequiredView(source, R.id.badge_service, "field 'mBadgeService'");
    target.mCoordinator = Utils.findRequiredViewAsType(source, R.id.coordinator, "field 'mCoordinator'", CoordinatorLayout.class);
    target.mTitleLayout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'mTitleLayout'", LinearLayout.class);
    // Repeats the back, title, play and share bindings for the ids ending in 2. These views have
    // their own stored references and listeners, separate from the first set.
    view = Utils.findRequiredView(source, R.id.back_btn2, "field 'mBackBtn2' and method 'onViewClicked'");
    target.mBackBtn2 = Utils.castView(view, R.id.back_btn2, "field 'mBackBtn2'", AppCompatImageView.class);
    backBtn2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTitleContent2 = Utils.findRequiredViewAsType(source, R.id.title_content2, "field 'mTitleContent2'", TextView.class);
    target.mIvPlay2 = Utils.findRequiredViewAsType(source, R.id.iv_play2, "field 'mIvPlay2'", AudioStateImageView.class);
    view = Utils.findRequiredView(source, R.id.menu_share2, "field 'mMenuShare2' and method 'onViewClicked'");
    target.mMenuShare2 = Utils.castView(view, R.id.menu_share2, "field 'mMenuShare2'", AppCompatImageView.class);
    menuShare2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mMenuServiceLayout2 = Utils.findRequiredView(source, R.id.menu_service_layout2, "field 'mMenuServiceLayout2'");
    target.mBadgeService2 = Utils.findRequiredView(source, R.id.badge_service2, "field 'mBadgeService2'");
    target.mTitleLayout2 = Utils.findRequiredViewAsType(source, R.id.title_layout2, "field 'mTitleLayout2'", LinearLayout.class);
    target.mIndicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'mIndicator'", PagerSlidingTabStrip.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
    target.mCategoryPic = Utils.findRequiredViewAsType(source, R.id.category_pic, "field 'mCategoryPic'", RoundedImageView.class);
    view = Utils.findRequiredView(source, R.id.subscription, "field 'mSubscription' and method 'onViewClicked'");
    target.mSubscription = Utils.castView(view, R.id.subscription, "field 'mSubscription'", TextView.class);
    subscriptionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // no_data and dynamic_layout are kept as plain Views with no cast. Their listeners still go to
    // onViewClicked like the rest.
    view = Utils.findRequiredView(source, R.id.no_data, "field 'mNoData' and method 'onViewClicked'");
    target.mNoData = view;
    noDataView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mViewFlipper = Utils.findRequiredViewAsType(source, R.id.viewFlipper, "field 'mViewFlipper'", ViewFlipper.class);
    view = Utils.findRequiredView(source, R.id.dynamic_layout, "field 'mDynamicLayout' and method 'onViewClicked'");
    target.mDynamicLayout = view;
    dynamicLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The views from flipper_bg through btn_contact are bound in layout order. Only btn_buy and
    // btn_contact get click listeners here; the price texts are only stored.
    target.flipperBg = Utils.findRequiredView(source, R.id.flipper_bg, "field 'flipperBg'");
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
    target.mVipPrice = Utils.findRequiredViewAsType(source, R.id.vip_price, "field 'mVipPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_buy, "field 'mBtnBuy' and method 'onViewClicked'");
    target.mBtnBuy = Utils.castView(view, R.id.btn_buy, "field 'mBtnBuy'", TextView.class);
    buyBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_contact, "field 'mBtnContact' and method 'onViewClicked'");
    target.mBtnContact = Utils.castView(view, R.id.btn_contact, "field 'mBtnContact'", TextView.class);
    contactBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // None of the download, selection and comment views are clickable through this binding. Any
    // listeners for them have to be attached by the activity itself.
    target.mBuyLayout = Utils.findRequiredView(source, R.id.buy_layout, "field 'mBuyLayout'");
    target.mCheckSelectAll = Utils.findRequiredViewAsType(source, R.id.check_select_all, "field 'mCheckSelectAll'", CheckBox.class);
    target.mBtnDownload = Utils.findRequiredViewAsType(source, R.id.btn_download, "field 'mBtnDownload'", TextView.class);
    target.mBtnCancelDownload = Utils.findRequiredViewAsType(source, R.id.btn_cancel_download, "field 'mBtnCancelDownload'", TextView.class);
    target.mDownloadLayout = Utils.findRequiredViewAsType(source, R.id.download_layout, "field 'mDownloadLayout'", RelativeLayout.class);
    target.mEtContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'mEtContent'", EmojiEditText.class);
    target.mBtPublish = Utils.findRequiredViewAsType(source, R.id.bt_publish, "field 'mBtPublish'", CheckedTextView.class);
    target.mCommentLayout = Utils.findRequiredViewAsType(source, R.id.comment_layout, "field 'mCommentLayout'", LinearLayout.class);
    // Here the lookup and the cast are kept apart like the other clickable views, but the field is
    // an ImageView rather than an AppCompatImageView.
    view = Utils.findRequiredView(source, R.id.menu_search, "field 'menu_search' and method 'onViewClicked'");
    target.menu_search = Utils.castView(view, R.id.menu_search, "field 'menu_search'", ImageView.class);
    menuSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.menu_search2, "field 'menu_search2' and method 'onViewClicked'");
    target.menu_search2 = Utils.castView(view, R.id.menu_search2, "field 'menu_search2'", ImageView.class);
    menuSearch2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mBottomLayout = Utils.findRequiredViewAsType(source, R.id.bottom_layout, "field 'mBottomLayout'", RelativeLayout.class);
    target.layoutAiKeke = Utils.findRequiredView(source, R.id.layoutAiKeke, "field 'layoutAiKeke'");
    // menu_service is bound for its click alone. The description names only the method, so a
    // missing view produces an error about the click binding.
    view = Utils.findRequiredView(source, R.id.menu_service, "method 'onViewClicked'");
    menuServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.menu_service2, "method 'onViewClicked'");
    menuService2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Releases everything the constructor bound. Call it once, when the activity no longer needs its
   * views.
   */
  @Override
  public void unbind() {
    ProgramHomeActivity target = this.target;
    // A second call finds target already null and throws, so the field clearing below happens at
    // most once per instance.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the activity's fields are, so a later call fails at the check above
    // even though the loop of assignments has not finished.
    this.target = null;

    // Nulls every view field the constructor assigned, so the activity stops holding references to
    // its views once they are released.
    target.mBackgroundImage = null;
    target.mImageLayout = null;
    target.mTitle = null;
    target.tvDifficulty = null;
    target.mPersonCount = null;
    target.mArticleCount = null;
    target.mCollapsingToolbar = null;
    target.mAppbar = null;
    target.mBackBtn = null;
    target.mTitleContent = null;
    target.mIvPlay = null;
    target.mMenuShare = null;
    target.mMenuServiceLayout = null;
    target.mBadgeService = null;
    target.mCoordinator = null;
    target.mTitleLayout = null;
    target.mBackBtn2 = null;
    target.mTitleContent2 = null;
    target.mIvPlay2 = null;
    target.mMenuShare2 = null;
    target.mMenuServiceLayout2 = null;
    target.mBadgeService2 = null;
    target.mTitleLayout2 = null;
    target.mIndicator = null;
    target.mViewPager = null;
    target.mCategoryPic = null;
    target.mSubscription = null;
    target.mNoData = null;
    target.mViewFlipper = null;
    target.mDynamicLayout = null;
    target.flipperBg = null;
    target.mTvPrice = null;
    target.mVipPrice = null;
    target.mBtnBuy = null;
    target.mBtnContact = null;
    target.mBuyLayout = null;
    target.mCheckSelectAll = null;
    target.mBtnDownload = null;
    target.mBtnCancelDownload = null;
    target.mDownloadLayout = null;
    target.mEtContent = null;
    target.mBtPublish = null;
    target.mCommentLayout = null;
    target.menu_search = null;
    target.menu_search2 = null;
    target.mBottomLayout = null;
    target.layoutAiKeke = null;

    // Each listener captured target, so detaching it removes the view's path back to the activity.
    // The stored reference is then dropped. After the first unbind these fields are all null, and
    // that is why the check above must come first.
    backBtnView.setOnClickListener(null);
    backBtnView = null;
    menuShareView.setOnClickListener(null);
    menuShareView = null;
    backBtn2View.setOnClickListener(null);
    backBtn2View = null;
    menuShare2View.setOnClickListener(null);
    menuShare2View = null;
    subscriptionView.setOnClickListener(null);
    subscriptionView = null;
    noDataView.setOnClickListener(null);
    noDataView = null;
    dynamicLayoutView.setOnClickListener(null);
    dynamicLayoutView = null;
    buyBtnView.setOnClickListener(null);
    buyBtnView = null;
    contactBtnView.setOnClickListener(null);
    contactBtnView = null;
    menuSearchView.setOnClickListener(null);
    menuSearchView = null;
    menuSearch2View.setOnClickListener(null);
    menuSearch2View = null;
    menuServiceView.setOnClickListener(null);
    menuServiceView = null;
    menuService2View.setOnClickListener(null);
    menuService2View = null;
  }
}
