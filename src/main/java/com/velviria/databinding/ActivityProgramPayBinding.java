/*
 * Binds the activity_program_pay layout to typed fields. These cover payment-method check boxes,
 * price and coupon texts, upgrade and expiry rows, and a pay button. inflate builds the tree from
 * that layout and hands its root to bind. bind resolves every required child by id, in a fixed
 * order, and throws on the first one absent. The root must be a ConstraintLayout and is held
 * twice: in the private rootView field returned by getRoot, and in the public container field. A
 * binding never changes after construction.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.R;

/**
 * All views are resolved once in bind, so code using a binding can read any field without a null
 * check.
 */
public final class ActivityProgramPayBinding implements ViewBinding {
  /**
   * Private twin of container; getRoot returns it typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as plain View, so the lookup succeeds whatever widget type the layout uses for this
   * id.
   */
  @NonNull
  public final View alipayItem;

  @NonNull
  public final AppCompatImageView backBtn;

  @NonNull
  public final TextView bottomPrice;

  @NonNull
  public final TextView btnPay;

  @NonNull
  public final AppCompatCheckBox checkAlipay;

  @NonNull
  public final AppCompatCheckBox checkMoney;

  @NonNull
  public final AppCompatCheckBox checkWechat;

  /**
   * Filled by casting the root, not by an id lookup, so it is the same object that getRoot
   * returns.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView couponsTitle;

  @NonNull
  public final TextView courseChapter;

  @NonNull
  public final AppCompatTextView courseCoupons;

  @NonNull
  public final TextView coursePrice;

  @NonNull
  public final TextView courseTitle;

  /**
   * A ConstraintLayout Group helper; setting its visibility applies to every view it references in
   * the layout.
   */
  @NonNull
  public final Group groupWechat;

  @NonNull
  public final AppCompatTextView kekeMoney;

  @NonNull
  public final LinearLayout layoutUpgrade;

  /**
   * Plain View like alipayItem and wechatItem, so only the id has to match.
   */
  @NonNull
  public final View payTypeBack;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvCourse;

  @NonNull
  public final TextView tvExpire;

  @NonNull
  public final TextView tvExpireDate;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTotalMoney;

  @NonNull
  public final AppCompatTextView tvUpgrade;

  @NonNull
  public final AppCompatTextView tvWechat;

  @NonNull
  public final TextView vipTip;

  @NonNull
  public final View wechatItem;

  /**
   * Private so that construction passes only through bind. The argument order must match the call
   * at the end of bind, because many parameters share the type TextView and a swap would still
   * compile.
   */
  private ActivityProgramPayBinding(@NonNull ConstraintLayout rootView, @NonNull View alipayItem,
      @NonNull AppCompatImageView backBtn, @NonNull TextView bottomPrice, @NonNull TextView btnPay,
      @NonNull AppCompatCheckBox checkAlipay, @NonNull AppCompatCheckBox checkMoney,
      @NonNull AppCompatCheckBox checkWechat, @NonNull ConstraintLayout container,
      @NonNull TextView couponsTitle, @NonNull TextView courseChapter,
      @NonNull AppCompatTextView courseCoupons, @NonNull TextView coursePrice,
      @NonNull TextView courseTitle, @NonNull Group groupWechat, @NonNull AppCompatTextView kekeMoney,
      @NonNull LinearLayout layoutUpgrade, @NonNull View payTypeBack, @NonNull TextView price,
      @NonNull TextView tvCount, @NonNull TextView tvCourse, @NonNull TextView tvExpire,
      @NonNull TextView tvExpireDate, @NonNull TextView tvTitle, @NonNull TextView tvTotalMoney,
      @NonNull AppCompatTextView tvUpgrade, @NonNull AppCompatTextView tvWechat,
      @NonNull TextView vipTip, @NonNull View wechatItem) {
    this.rootView = rootView;
    this.alipayItem = alipayItem;
    this.backBtn = backBtn;
    this.bottomPrice = bottomPrice;
    this.btnPay = btnPay;
    this.checkAlipay = checkAlipay;
    this.checkMoney = checkMoney;
    this.checkWechat = checkWechat;
    this.container = container;
    this.couponsTitle = couponsTitle;
    this.courseChapter = courseChapter;
    this.courseCoupons = courseCoupons;
    this.coursePrice = coursePrice;
    this.courseTitle = courseTitle;
    this.groupWechat = groupWechat;
    this.kekeMoney = kekeMoney;
    this.layoutUpgrade = layoutUpgrade;
    this.payTypeBack = payTypeBack;
    this.price = price;
    this.tvCount = tvCount;
    this.tvCourse = tvCourse;
    this.tvExpire = tvExpire;
    this.tvExpireDate = tvExpireDate;
    this.tvTitle = tvTitle;
    this.tvTotalMoney = tvTotalMoney;
    this.tvUpgrade = tvUpgrade;
    this.tvWechat = tvWechat;
    this.vipTip = vipTip;
    this.wechatItem = wechatItem;
  }

  /**
   * Returns the same ConstraintLayout as container; callers usually pass it to setContentView.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProgramPayBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root is measured without parent layout params and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProgramPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is hard-coded so the returned view is the inflated root, not the parent, which bind
    // needs. The parent only lends its layout params.
    View root = inflater.inflate(R.layout.activity_program_pay, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProgramPayBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block and its id is reported.
    int id;
    // Each step stores the id before searching. A break therefore leaves id at the view that was
    // not found, and the code after the block reports it.
    missingId: {
      id = R.id.alipay_item;
      // findChildViewById searches the root's descendants, not the root itself. Its generic result
      // is cast to the declared type, so a view of another class under this id throws
      // ClassCastException.
      View alipayItem = ViewBindings.findChildViewById(rootView, id);
      if (alipayItem == null) {
        break missingId;
      }

      id = R.id.back_btn;
      AppCompatImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.bottom_price;
      TextView bottomPrice = ViewBindings.findChildViewById(rootView, id);
      if (bottomPrice == null) {
        break missingId;
      }

      id = R.id.btn_pay;
      TextView btnPay = ViewBindings.findChildViewById(rootView, id);
      if (btnPay == null) {
        break missingId;
      }

      id = R.id.check_alipay;
      AppCompatCheckBox checkAlipay = ViewBindings.findChildViewById(rootView, id);
      if (checkAlipay == null) {
        break missingId;
      }

      id = R.id.check_money;
      AppCompatCheckBox checkMoney = ViewBindings.findChildViewById(rootView, id);
      if (checkMoney == null) {
        break missingId;
      }

      id = R.id.check_wechat;
      AppCompatCheckBox checkWechat = ViewBindings.findChildViewById(rootView, id);
      if (checkWechat == null) {
        break missingId;
      }

      // The root is cast rather than searched, since the lookup never matches the root itself. If
      // the layout's root is not a ConstraintLayout, this throws ClassCastException even though
      // every lookup before it succeeded.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.coupons_title;
      TextView couponsTitle = ViewBindings.findChildViewById(rootView, id);
      if (couponsTitle == null) {
        break missingId;
      }

      id = R.id.course_chapter;
      TextView courseChapter = ViewBindings.findChildViewById(rootView, id);
      if (courseChapter == null) {
        break missingId;
      }

      id = R.id.course_coupons;
      AppCompatTextView courseCoupons = ViewBindings.findChildViewById(rootView, id);
      if (courseCoupons == null) {
        break missingId;
      }

      id = R.id.course_price;
      TextView coursePrice = ViewBindings.findChildViewById(rootView, id);
      if (coursePrice == null) {
        break missingId;
      }

      id = R.id.course_title;
      TextView courseTitle = ViewBindings.findChildViewById(rootView, id);
      if (courseTitle == null) {
        break missingId;
      }

      // Unlike most ids here, this one and the tv ones are camelCase; the R.id constant must match
      // the layout spelling exactly.
      id = R.id.groupWechat;
      Group groupWechat = ViewBindings.findChildViewById(rootView, id);
      if (groupWechat == null) {
        break missingId;
      }

      id = R.id.keke_money;
      AppCompatTextView kekeMoney = ViewBindings.findChildViewById(rootView, id);
      if (kekeMoney == null) {
        break missingId;
      }

      id = R.id.layoutUpgrade;
      LinearLayout layoutUpgrade = ViewBindings.findChildViewById(rootView, id);
      if (layoutUpgrade == null) {
        break missingId;
      }

      id = R.id.pay_type_back;
      View payTypeBack = ViewBindings.findChildViewById(rootView, id);
      if (payTypeBack == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.tvCount;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tvCourse;
      TextView tvCourse = ViewBindings.findChildViewById(rootView, id);
      if (tvCourse == null) {
        break missingId;
      }

      id = R.id.tvExpire;
      TextView tvExpire = ViewBindings.findChildViewById(rootView, id);
      if (tvExpire == null) {
        break missingId;
      }

      id = R.id.tvExpireDate;
      TextView tvExpireDate = ViewBindings.findChildViewById(rootView, id);
      if (tvExpireDate == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTotalMoney;
      TextView tvTotalMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalMoney == null) {
        break missingId;
      }

      id = R.id.tvUpgrade;
      AppCompatTextView tvUpgrade = ViewBindings.findChildViewById(rootView, id);
      if (tvUpgrade == null) {
        break missingId;
      }

      id = R.id.tvWechat;
      AppCompatTextView tvWechat = ViewBindings.findChildViewById(rootView, id);
      if (tvWechat == null) {
        break missingId;
      }

      id = R.id.vip_tip;
      TextView vipTip = ViewBindings.findChildViewById(rootView, id);
      if (vipTip == null) {
        break missingId;
      }

      id = R.id.wechat_item;
      View wechatItem = ViewBindings.findChildViewById(rootView, id);
      if (wechatItem == null) {
        break missingId;
      }

      // The cast root fills both rootView and container, so the two fields always refer to the
      // same object.
      return new ActivityProgramPayBinding((ConstraintLayout) rootView, alipayItem, backBtn,
          bottomPrice, btnPay, checkAlipay, checkMoney, checkWechat, container, couponsTitle,
          courseChapter, courseCoupons, coursePrice, courseTitle, groupWechat, kekeMoney,
          layoutUpgrade, payTypeBack, price, tvCount, tvCourse, tvExpire, tvExpireDate, tvTitle,
          tvTotalMoney, tvUpgrade, tvWechat, vipTip, wechatItem);
    }
    // Resolves the failing id to its package:type/entry name. For example, a layout lacking
    // vip_tip is reported by that resource name, not by its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so callers catching that type also catch a layout missing a
    // required view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
