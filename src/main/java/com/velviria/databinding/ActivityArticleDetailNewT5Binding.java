/*
 * Gives typed access to the 18 child views of activity_article_detail_new_t5, whose root is a
 * CoordinatorLayout. Callers either inflate the layout through one of the inflate overloads or
 * pass an existing tree to bind. bind resolves every ID in a fixed order and throws a
 * NullPointerException naming the first missing view. Otherwise it builds a binding through the
 * private constructor, and that binding never changes afterwards. The entry under
 * banner_discount_coupon is an included layout and is exposed as a BannerDiscountCouponBinding
 * instead of a plain view.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.velviria.R;
import com.evbedor.lib.widget.PagerSlidingTabStrip;

public final class ActivityArticleDetailNewT5Binding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  /**
   * Wraps the included layout found under banner_discount_coupon; its own fields give access to
   * the inner views.
   */
  @NonNull
  public final BannerDiscountCouponBinding bannerDiscountCoupon;

  @NonNull
  public final TextView btnBuy;

  @NonNull
  public final CardView cv;

  @NonNull
  public final ImageView ivThumb;

  @NonNull
  public final AppCompatImageView share;

  /**
   * The tab strip and the ViewPager are only looked up here; nothing in this class links them, so
   * any pairing between them is the caller's job.
   */
  @NonNull
  public final PagerSlidingTabStrip slidingLayout;

  @NonNull
  public final AppCompatImageView titleGoback;

  @NonNull
  public final Toolbar toolBar;

  @NonNull
  public final CollapsingToolbarLayout toolbarLayout;

  @NonNull
  public final TextView tvBarTitle;

  @NonNull
  public final TextView tvCollection;

  @NonNull
  public final TextView tvContactCustomer;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvStudyNum;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final TextView vipPrice;

  /**
   * Assigns every reference as given; bind calls this only after all 18 lookups and the nested
   * bind have succeeded.
   */
  private ActivityArticleDetailNewT5Binding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull BannerDiscountCouponBinding bannerDiscountCoupon,
      @NonNull TextView btnBuy, @NonNull CardView cv, @NonNull ImageView ivThumb,
      @NonNull AppCompatImageView share, @NonNull PagerSlidingTabStrip slidingLayout,
      @NonNull AppCompatImageView titleGoback, @NonNull Toolbar toolBar,
      @NonNull CollapsingToolbarLayout toolbarLayout, @NonNull TextView tvBarTitle,
      @NonNull TextView tvCollection, @NonNull TextView tvContactCustomer,
      @NonNull TextView tvPrice, @NonNull TextView tvStudyNum, @NonNull TextView tvTitle,
      @NonNull ViewPager viewPager, @NonNull TextView vipPrice) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.bannerDiscountCoupon = bannerDiscountCoupon;
    this.btnBuy = btnBuy;
    this.cv = cv;
    this.ivThumb = ivThumb;
    this.share = share;
    this.slidingLayout = slidingLayout;
    this.titleGoback = titleGoback;
    this.toolBar = toolBar;
    this.toolbarLayout = toolbarLayout;
    this.tvBarTitle = tvBarTitle;
    this.tvCollection = tvCollection;
    this.tvContactCustomer = tvContactCustomer;
    this.tvPrice = tvPrice;
    this.tvStudyNum = tvStudyNum;
    this.tvTitle = tvTitle;
    this.viewPager = viewPager;
    this.vipPrice = vipPrice;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // Returns the CoordinatorLayout root that bind received and cast.
    return rootView;
  }

  @NonNull
  public static ActivityArticleDetailNewT5Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityArticleDetailNewT5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so inflate returns the new root and parent serves only to build
    // the root's layout params.
    View root = inflater.inflate(R.layout.activity_article_detail_new_t5, parent, false);
    if (attachToParent) {
      // Passing true with a null parent throws NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityArticleDetailNewT5Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Labeled block: any null lookup breaks out with id set to that view's ID; falling through to
    // the return means none was missing.
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.banner_discount_coupon;
      // Fetched as a plain View because only its presence matters here; the nested binding class
      // handles its contents.
      View bannerDiscountCoupon = ViewBindings.findChildViewById(rootView, id);
      if (bannerDiscountCoupon == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so if the included layout lacks one of its own views,
      // that exception escapes first even when a later outer view is also missing.
      BannerDiscountCouponBinding binding_bannerDiscountCoupon = BannerDiscountCouponBinding.bind(bannerDiscountCoupon);

      id = R.id.btn_buy;
      TextView btnBuy = ViewBindings.findChildViewById(rootView, id);
      if (btnBuy == null) {
        break missingId;
      }

      id = R.id.cv;
      CardView cv = ViewBindings.findChildViewById(rootView, id);
      if (cv == null) {
        break missingId;
      }

      id = R.id.iv_thumb;
      ImageView ivThumb = ViewBindings.findChildViewById(rootView, id);
      if (ivThumb == null) {
        break missingId;
      }

      id = R.id.share;
      // The found view is cast to AppCompatImageView on assignment; a view with this ID but of
      // another class throws ClassCastException, not the missing-view error.
      AppCompatImageView share = ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
        break missingId;
      }

      id = R.id.sliding_layout;
      PagerSlidingTabStrip slidingLayout = ViewBindings.findChildViewById(rootView, id);
      if (slidingLayout == null) {
        break missingId;
      }

      id = R.id.title_goback;
      AppCompatImageView titleGoback = ViewBindings.findChildViewById(rootView, id);
      if (titleGoback == null) {
        break missingId;
      }

      id = R.id.toolBar;
      Toolbar toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.toolbar_layout;
      CollapsingToolbarLayout toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }

      id = R.id.tv_bar_title;
      TextView tvBarTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBarTitle == null) {
        break missingId;
      }

      id = R.id.tv_collection;
      TextView tvCollection = ViewBindings.findChildViewById(rootView, id);
      if (tvCollection == null) {
        break missingId;
      }

      id = R.id.tv_contact_customer;
      TextView tvContactCustomer = ViewBindings.findChildViewById(rootView, id);
      if (tvContactCustomer == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_study_num;
      TextView tvStudyNum = ViewBindings.findChildViewById(rootView, id);
      if (tvStudyNum == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.vip_price;
      TextView vipPrice = ViewBindings.findChildViewById(rootView, id);
      if (vipPrice == null) {
        break missingId;
      }

      // Casting to CoordinatorLayout throws ClassCastException if the inflated root is a different
      // class.
      return new ActivityArticleDetailNewT5Binding((CoordinatorLayout) rootView, appBar,
          binding_bannerDiscountCoupon, btnBuy, cv, ivThumb, share, slidingLayout, titleGoback,
          toolBar, toolbarLayout, tvBarTitle, tvCollection, tvContactCustomer, tvPrice, tvStudyNum,
          tvTitle, viewPager, vipPrice);
    }
    // Resolves the numeric ID to a resource name, for example one ending in id/vip_price, so the
    // message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
