/*
 * Binds the activity_vip_pay layout into final fields: 24 child views found by id, plus the root,
 * which is exposed both through getRoot and as container. inflate builds the view tree and passes
 * its root to bind. bind looks the ids up one after another and stops at the first one absent,
 * naming it in a NullPointerException. A binding is therefore built only when every lookup
 * succeeds, and each of the 25 public fields is non-null for its whole life.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.R;

public final class ActivityVipPayBinding implements ViewBinding {
  /**
   * The same object as container; getRoot returns it as ConstraintLayout, which holds only because
   * bind casts the root before building.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View alipayItem;

  @NonNull
  public final AppCompatImageView backBtn;

  @NonNull
  public final TextView bottomPrice;

  @NonNull
  public final TextView btnPay;

  @NonNull
  public final CheckBox cbAgreement;

  @NonNull
  public final AppCompatCheckBox checkAlipay;

  @NonNull
  public final CheckBox checkMoney;

  @NonNull
  public final AppCompatCheckBox checkWechat;

  /**
   * Not a child view: bind fills this by casting rootView rather than by an id lookup, so
   * container and getRoot() are the same object.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final AppCompatTextView coupons;

  @NonNull
  public final LinearLayout layoutCoupons;

  @NonNull
  public final ConstraintLayout layoutProduct;

  @NonNull
  public final LinearLayout layoutUpgrade;

  @NonNull
  public final View payTypeBack;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tvPayTitle;

  @NonNull
  public final TextView tvPeriodDays;

  @NonNull
  public final TextView tvProduct;

  @NonNull
  public final AppCompatTextView tvUpgrade;

  @NonNull
  public final AppCompatTextView tvWechat;

  @NonNull
  public final View viewBar1;

  @NonNull
  public final TextView vipTip;

  @NonNull
  public final View wechatItem;

  /**
   * Only bind calls this, and only after every lookup succeeded. bind passes its arguments by
   * position, and many parameters share the type TextView or View. A swapped argument would
   * therefore still compile but leave a field pointing at the wrong view, so the order here must
   * match the call in bind.
   */
  private ActivityVipPayBinding(@NonNull ConstraintLayout rootView, @NonNull View alipayItem,
      @NonNull AppCompatImageView backBtn, @NonNull TextView bottomPrice, @NonNull TextView btnPay,
      @NonNull CheckBox cbAgreement, @NonNull AppCompatCheckBox checkAlipay,
      @NonNull CheckBox checkMoney, @NonNull AppCompatCheckBox checkWechat,
      @NonNull ConstraintLayout container, @NonNull AppCompatTextView coupons,
      @NonNull LinearLayout layoutCoupons, @NonNull ConstraintLayout layoutProduct,
      @NonNull LinearLayout layoutUpgrade, @NonNull View payTypeBack, @NonNull TextView price,
      @NonNull TextView tv1, @NonNull TextView tv2, @NonNull TextView tvPayTitle,
      @NonNull TextView tvPeriodDays, @NonNull TextView tvProduct,
      @NonNull AppCompatTextView tvUpgrade, @NonNull AppCompatTextView tvWechat,
      @NonNull View viewBar1, @NonNull TextView vipTip, @NonNull View wechatItem) {
    this.rootView = rootView;
    this.alipayItem = alipayItem;
    this.backBtn = backBtn;
    this.bottomPrice = bottomPrice;
    this.btnPay = btnPay;
    this.cbAgreement = cbAgreement;
    this.checkAlipay = checkAlipay;
    this.checkMoney = checkMoney;
    this.checkWechat = checkWechat;
    this.container = container;
    this.coupons = coupons;
    this.layoutCoupons = layoutCoupons;
    this.layoutProduct = layoutProduct;
    this.layoutUpgrade = layoutUpgrade;
    this.payTypeBack = payTypeBack;
    this.price = price;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tvPayTitle = tvPayTitle;
    this.tvPeriodDays = tvPeriodDays;
    this.tvProduct = tvProduct;
    this.tvUpgrade = tvUpgrade;
    this.tvWechat = tvWechat;
    this.viewBar1 = viewBar1;
    this.vipTip = vipTip;
    this.wechatItem = wechatItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVipPayBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a parent and is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVipPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout params and never attaches itself. The root is added
    // by hand when asked, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_vip_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVipPayBinding bind(@NonNull View rootView) {
    // Any missing view leaves the block and reports its id below.
    int id;
    // id is assigned before each lookup, so after any break it holds the first id not found. For
    // example, if alipay_item, back_btn and bottom_price exist but btn_pay does not, the exception
    // names btn_pay and the remaining twenty lookups never run.
    missingId: {
      id = R.id.alipay_item;
      // Declared as plain View, so any view class under this id is accepted. Typed lookups such as
      // check_alipay also need the found view to be of the declared class, or the assignment
      // throws ClassCastException instead of the missing-view error.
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

      id = R.id.cbAgreement;
      CheckBox cbAgreement = ViewBindings.findChildViewById(rootView, id);
      if (cbAgreement == null) {
        break missingId;
      }

      id = R.id.check_alipay;
      AppCompatCheckBox checkAlipay = ViewBindings.findChildViewById(rootView, id);
      if (checkAlipay == null) {
        break missingId;
      }

      id = R.id.check_money;
      CheckBox checkMoney = ViewBindings.findChildViewById(rootView, id);
      if (checkMoney == null) {
        break missingId;
      }

      id = R.id.check_wechat;
      AppCompatCheckBox checkWechat = ViewBindings.findChildViewById(rootView, id);
      if (checkWechat == null) {
        break missingId;
      }

      // This cast sits mid-sequence: if the root is not a ConstraintLayout, ClassCastException is
      // thrown here after the first eight lookups succeed, and lookups from coupons onward never
      // run.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.coupons;
      AppCompatTextView coupons = ViewBindings.findChildViewById(rootView, id);
      if (coupons == null) {
        break missingId;
      }

      id = R.id.layoutCoupons;
      LinearLayout layoutCoupons = ViewBindings.findChildViewById(rootView, id);
      if (layoutCoupons == null) {
        break missingId;
      }

      id = R.id.layoutProduct;
      ConstraintLayout layoutProduct = ViewBindings.findChildViewById(rootView, id);
      if (layoutProduct == null) {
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

      id = R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tvPayTitle;
      TextView tvPayTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPayTitle == null) {
        break missingId;
      }

      id = R.id.tvPeriodDays;
      TextView tvPeriodDays = ViewBindings.findChildViewById(rootView, id);
      if (tvPeriodDays == null) {
        break missingId;
      }

      id = R.id.tvProduct;
      TextView tvProduct = ViewBindings.findChildViewById(rootView, id);
      if (tvProduct == null) {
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

      id = R.id.viewBar1;
      View viewBar1 = ViewBindings.findChildViewById(rootView, id);
      if (viewBar1 == null) {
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

      // rootView is cast again and passed next to container, so both the private root and the
      // public container field hold the same object.
      return new ActivityVipPayBinding((ConstraintLayout) rootView, alipayItem, backBtn,
          bottomPrice, btnPay, cbAgreement, checkAlipay, checkMoney, checkWechat, container,
          coupons, layoutCoupons, layoutProduct, layoutUpgrade, payTypeBack, price, tv1, tv2,
          tvPayTitle, tvPeriodDays, tvProduct, tvUpgrade, tvWechat, viewBar1, vipTip, wechatItem);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry name for the message, and would itself throw Resources.NotFoundException
    // if id were not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
