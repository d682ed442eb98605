/*
 * Runs a checkout screen for a VIP product: it loads the product price, an optional new-user red
 * packet, an upgrade credit, the user's bean balance and coupons, then computes the amount due and
 * pays it through Alipay or WeChat. Loading is a chain of callbacks: getVipList leads to
 * vipCanUpgrade, then getCouponsData, then initSelectDialog and updateCouponsView, and finally
 * updatePrice. Each later step relies on the fields set by the earlier ones. All amounts are kept
 * in cents, and every discount field is recomputed whenever the coupon selection or the bean
 * checkbox changes. A confirmed payment from either channel finishes the screen and posts a
 * BuyResultMsg on EventBus.
 */
package com.quaviza.pay;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;

import com.alipay.sdk.app.PayTask;
import com.google.gson.JsonObject;
import com.quaviza.activity.BaseActivity;
import com.quaviza.activity.VipPayActivity;
import com.quaviza.activity.user.AccountSecurityActivity;
import com.quaviza.dialog.GiveUpPayDialog;
import com.quaviza.entity.PayResult;
import com.quaviza.entity.VipCanUpgradeEntity;
import com.quaviza.fragment.NewMySelfFragment;
import com.quaviza.http.JVolleyUtils;
import com.quaviza.http.KVolley;
import com.quaviza.http.RequestCallBack;
import com.quaviza.http.ResponseInfo;
import com.quaviza.manager.InitDataManager;
import com.quaviza.manager.PlayCostManage;
import com.quaviza.observa.RxStation;
import com.quaviza.pay.dialog.SelectCouponsDialog;
import com.quaviza.pay.entity.BuyResultMsg;
import com.quaviza.pay.entity.CouponsEntity;
import com.quaviza.pay.entity.CouponsOuter;
import com.quaviza.pay.entity.VipPrice;
import com.quaviza.pay.entity.VipPricesInfo;
import com.quaviza.pay.entity.VipTips;
import com.quaviza.utils.LogUtil;
import com.quaviza.utils.ScreenUtils;
import com.quaviza.utils.SpannableUtils;
import com.quaviza.utils.StatusBarUtil;
import com.quaviza.utils.ToastUtils;
import com.velviria.databinding.ActivityProgramPayBinding;
import com.velviria.wxapi.WeChatPayReq;
import com.evbedor.lib.utils.DensityUtil;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.text.DecimalFormat;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ChangxuePayActivity extends BaseActivity {

    /**
     * Takes money in whole yuan; onCreate multiplies it by 100, so every price field in this class
     * is in cents.
     */
    public static void launch(Context context, int id, String catTitle, int money, int original_money, int order_type) {
        Intent intent = new Intent(context, ChangxuePayActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("catTitle", catTitle);
        intent.putExtra("money", money);
        intent.putExtra("original_money", original_money);
        intent.putExtra("order_type", order_type);
        context.startActivity(intent);
    }

    private ActivityProgramPayBinding binding;
    /**
     * Bean balance; discount() rounds it down to a multiple of 100 and stores the rounded value
     * back here.
     */
    private int kekeBeans;//可可豆个数
    private IWXAPI mMsgApi;//微信的api
    public String catTitle;//课程名称或者朗读
    private int order_type;
    private int money;//从上个页面传下来的价格
    private VipPrice vipPrice;//从vip列表中找到的价格
    private int id;
    /**
     * Every discount field below, and finalPrice, is in cents; a field that is not set stays 0 and
     * subtracts nothing.
     */
    private int couponDiscountPrice;//优惠券抵扣金额

    private List<CouponsEntity> vouchers;//初始化优惠券集合
    private List<CouponsEntity> currentVouchersList;//分类后的优惠券集合
    private CouponsEntity checkedCoupon;//选中的优惠券
    private SelectCouponsDialog selectCouponsDialog;//选择优惠券dialog

    private int upgradeDiscountPrice;//升级抵扣金额
    private VipCanUpgradeEntity vipCanUpgradeEntity;

    private VipPricesInfo.RedPacket redPacket;//新人礼包
    private int redPacketDiscountPrice;//新人礼包抵扣金额
    private int kekeBeanDiscountPrice;//可可豆抵扣金额
    private int discountCent;//可可豆抵扣的金额
    private int usedKekeBeans;//使用的可可豆数量
    private int finalPrice;//最终价格

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!ScreenUtils.isPad(this)) setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        StatusBarUtil.StatusBarLightMode(this);
        Intent intent = getIntent();
        // Registered here and unregistered in onDestroy, so onBuyEvent only receives events while
        // this screen exists.
        EventBus.getDefault().register(this);
        id = intent.getIntExtra("id", 0);
        catTitle = intent.getStringExtra("catTitle");
        // Converts the yuan amount to cents, e.g. an extra of 30 becomes 3000.
        money = intent.getIntExtra("money", 0) * 100;
        order_type = intent.getIntExtra("order_type", 0);
        binding = ActivityProgramPayBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initView();
        // Starts the load chain; coupons are only fetched once a matching VIP price has been
        // found.
        getVipList();
    }

    private void getCouponsData() {
        KVolley.getCoupons(new RequestCallBack<CouponsOuter>() {
            @Override
            public void onSuccess(ResponseInfo<CouponsOuter> info) {
                // Runs first so the bean, red packet and upgrade discounts are current before the
                // coupon threshold below is computed from them.
                updatePrice();
                if (info.result.vlist.isEmpty()) {
                    vouchers = info.result.vlist;
                    binding.courseCoupons.setText("无可用优惠券");
                    checkedCoupon = null;
                    return;
                }
                // Threshold that excludes the coupon discount itself, e.g. 3000 - 600 beans - 0 -
                // 0 = 2400 cents.
                int currentPrice = money - kekeBeanDiscountPrice - redPacketDiscountPrice - upgradeDiscountPrice;
                // Walks backwards so removing an element does not shift the indexes still to be
                // visited; a coupon is kept if its limit_price fits the threshold or its pattern
                // is 2.
                for (int i = info.result.vlist.size() - 1; i >= 0; i--) {
                    CouponsEntity couponsEntity = info.result.vlist.get(i);
                    if (couponsEntity.limit_price <= currentPrice || couponsEntity.pattern == 2) continue;
                    info.result.vlist.remove(couponsEntity);
                }
                vouchers = info.result.vlist;
                binding.couponsTitle.setVisibility(View.VISIBLE);
                binding.courseCoupons.setVisibility(View.VISIBLE);
                binding.courseCoupons.setOnClickListener(v -> {
                    initSelectDialog();
                    selectCouponsDialog.show();
                });
                // Builds or refreshes the dialog immediately, so a default coupon is selected and
                // priced before the user opens the dialog.
                initSelectDialog();
            }
        }, order_type, "");
    }

    private void initView() {
        binding.backBtn.setOnClickListener(v -> onBackPressed());
        // Tapping the outer container closes the screen directly, without the give-up dialog that
        // the back button shows.
        binding.container.setOnClickListener(v -> finish());
        binding.alipayItem.setOnClickListener(this::checkPayType);
        binding.wechatItem.setOnClickListener(this::checkPayType);
        binding.kekeMoney.setOnClickListener(v -> {//点击可可豆区域
            binding.checkMoney.setChecked(!binding.checkMoney.isChecked());
            updatePrice();
        });
        binding.btnPay.setOnClickListener(v -> goPay());
        binding.tvTotalMoney.setVisibility(View.GONE);
        binding.coursePrice.setVisibility(View.GONE);
        binding.courseTitle.setText(catTitle);
        binding.tvCourse.setText("商品");
    }

    /**
     * Any state other than the Alipay box being checked goes to WeChat, including neither box
     * being checked.
     */
    private void goPay() {
        if (binding.checkAlipay.isChecked()) {//支付宝支付
            sendAliPay();
        } else {//微信支付
            sendWeChatPay();
        }
    }

    private void getTips() {
        JVolleyUtils.getInstance().send("customer_getbuytips", new RequestCallBack<VipTips>() {

            @Override
            public void onSuccess(ResponseInfo<VipTips> info) {
                if (info.result == null) return;
                binding.vipTip.setVisibility(View.VISIBLE);
                binding.vipTip.setText(info.result.buy_tips);
            }

        });
    }

    /**
     * Refreshes every discount field and both price labels; it is called after each coupon change,
     * each bean toggle and each coupon reload.
     */
    private void updatePrice() {
        //选中优惠券后的价格
        if (selectCouponsDialog != null && selectCouponsDialog.getDataSize() > 0) {
            CouponsEntity entity = selectCouponsDialog.getCurrentSelectEntity();
            if (entity != null) {
                // vipPrice is non-null here because the dialog is only built after getVipList
                // found a matching price.
                couponDiscountPrice = entity.getCanDiscountPrice(vipPrice.money * 100);
            } else {
                couponDiscountPrice = 0;
            }
        }
        //计算可可豆抵扣后的价格
        discountCent = 0;
        usedKekeBeans = 0;
        discount();
        //新人礼包抵扣价格
        if (redPacket != null) redPacketDiscountPrice = redPacket.amount;
        //课程升级抵扣价格
        if (vipCanUpgradeEntity != null && vipCanUpgradeEntity.getCanup() == 1)
            upgradeDiscountPrice = vipCanUpgradeEntity.getCan_reduce_price();
        finalPrice =//最终要支付的价格
                money - couponDiscountPrice - kekeBeanDiscountPrice - redPacketDiscountPrice - upgradeDiscountPrice;
        // Clamped so that stacked discounts larger than the price show 0.00 rather than a negative
        // amount.
        if (finalPrice < 0) finalPrice = 0;
        int moneySize = DensityUtil.dip2px(getThis(), 26);
        // Two fixed decimals, e.g. 2400 cents is shown as "¥ 24.00".
        DecimalFormat df = new DecimalFormat("0" + "." + "00");
        SpannableString tempSpannable = SpannableUtils.setMoneySize(moneySize, String.format(Locale.CHINA, "¥ %s", df.format(finalPrice / 100D)), 2);
        binding.bottomPrice.setText(tempSpannable);
        binding.price.setText(SpannableUtils.setMoneySize(moneySize, String.format(Locale.CHINA, "¥ %s", df.format(money / 100D)), 2));
    }

    /**
     * Works out the bean discount against the amount left after the coupon, upgrade and red
     * packet. Trace with 3000 cents, no other discounts and 1234 beans: leftCent is 750 and the
     * beans are rounded to 1200. The loop then runs 12 times, giving discountCent 600 and
     * usedKekeBeans 1200, and the label shows 6.0 yuan. The discount is applied only when the
     * checkbox is on.
     */
    private void discount() {
        int left = money - couponDiscountPrice;//减去优惠券价格
        if (vipCanUpgradeEntity != null && vipCanUpgradeEntity.getCanup() == 1) {//减去升级价格
            left -= vipCanUpgradeEntity.getCan_reduce_price();
        }
        if (redPacket != null) left = left - redPacket.amount;//减去新人礼包的金额
        // Caps the bean discount at about a quarter of the remaining amount; a negative remainder
        // gives no discount at all.
        int leftCent = left / 4;//金额的1/4
        int leftKekeBeans = kekeBeans;//可用的可可豆数量，取整到100
        if (leftKekeBeans >= 100) {
            leftKekeBeans -= (leftKekeBeans % 100);
            kekeBeans = leftKekeBeans;
        }
        // Each 100 beans is worth 50 cents, and a step is taken while any cap remains. The last
        // step can therefore pass the quarter by up to 49 cents, e.g. a cap of 30 still yields 50.
        while (leftCent > 0 && leftKekeBeans >= 100) {
            leftCent -= 50;
            leftKekeBeans -= 100;
            discountCent += 50;
            usedKekeBeans += 100;
        }
        boolean isKekeMoneyDiscount = binding.checkMoney.isChecked() && discountCent > 0 && usedKekeBeans > 0;
        // The label shows the beans that could be used even when the checkbox is off; 200 beans
        // equal one yuan.
        binding.kekeMoney.setText(MessageFormat.format("可用{0}可可豆抵用{1}元", usedKekeBeans, usedKekeBeans / 200D));
        // Only this field reaches finalPrice and the order request; discountCent and usedKekeBeans
        // are kept even when it is 0.
        kekeBeanDiscountPrice = isKekeMoneyDiscount ? discountCent : 0;
    }

    /**
     * Keeps the two payment checkboxes mutually exclusive; any view other than the Alipay item
     * selects WeChat.
     */
    private void checkPayType(View view) {
        if (view == binding.alipayItem) {//支付宝项点击
            binding.checkAlipay.setChecked(true);
            binding.checkWechat.setChecked(false);
        } else {//微信项点击
            binding.checkAlipay.setChecked(false);
            binding.checkWechat.setChecked(true);
        }
    }

    /**
     * The order parameters mirror the discounts in finalPrice, so the server receives the same red
     * packet, coupon, upgrade and bean choices that were priced locally.
     */
    private void sendAliPay() {
        JsonObject params = new JsonObject();
        params.addProperty("order_type", order_type);
        params.addProperty("from_id", id);
        if (redPacket != null) params.addProperty("redpacket_id", redPacket.id);
        if (checkedCoupon != null) {
            params.addProperty("voucher_id", checkedCoupon.id);
            params.addProperty("new_voucher", 1);
        }
        if (vipCanUpgradeEntity != null && vipCanUpgradeEntity.getCanup() == 1)
            params.addProperty("up_id", vipCanUpgradeEntity.getUp_id());
        // Beans are sent only when their discount is applied, that is, when the checkbox is on and
        // some beans can be used.
        if (kekeBeanDiscountPrice > 0)
            params.addProperty("kk_currency", usedKekeBeans);
        JVolleyUtils.getInstance().send("customer_getalipayorderinfo", params, new RequestCallBack<VipPayActivity.AliPay>() {

            @Override
            public void onStart() {
                showProgressDialog();
            }

            @Override
            public void onFinish(boolean isSuccess) {
                super.onFinish(isSuccess);
                closeProgressDialog();
            }

            @Override
            public void onSuccess(ResponseInfo<VipPayActivity.AliPay> info) {
                if (info.result == null || TextUtils.isEmpty(info.result.request_string)) return;
                // Status 1 means the returned string can be paid directly. Any other status first
                // sends the user through AccountSecurityActivity, which hands a request string
                // back to aliPay; a cancel there leaves the screen unchanged.
                if (info.result.status == 1) {
                    aliPay(info.result.request_string);
                } else {
                    AccountSecurityActivity.launch(getThis(), new PlayCostManage.AliPayCallBack() {
                        @Override
                        public void call(String request_string) {
                            aliPay(request_string);
                        }

                        @Override
                        public void cancel() {

                        }
                    }, info.result.request_string);
                }
            }
        });
    }

    /**
     * Creates the dialog on the first call and selects position 0. Later calls hand the dialog the
     * refiltered list and reapply whatever index the dialog currently holds.
     */
    private void initSelectDialog() {
        updateCurrentDataList();
        if (selectCouponsDialog == null) {
            // The dialog calls updateCouponsView with the position the user picks, and that call
            // reprices the order.
            selectCouponsDialog = new SelectCouponsDialog(this, currentVouchersList, getStatusBarHeight(), this::updateCouponsView);
            updateCouponsView(0);
        } else {
            selectCouponsDialog.updateData(currentVouchersList);
            updateCouponsView(selectCouponsDialog.getCurrentSelect());
        }
    }

    /**
     * Rebuilds the displayable list from vouchers, keeping only types 0 and 1 whose price does not
     * exceed money. It sorts them by CouponsEntity's own ordering and preselects the first one.
     */
    private void updateCurrentDataList() {
        if (currentVouchersList == null) {
            currentVouchersList = new ArrayList<>();
        } else currentVouchersList.clear();
        if (vouchers != null && !vouchers.isEmpty()) {//筛选出可用的优惠券
            for (CouponsEntity temp : vouchers) {
                if (temp.type == 0 || temp.type == 1) {
                    if (money < temp.price) continue;
                    currentVouchersList.add(temp);
                }
            }
            Collections.sort(currentVouchersList);
        }
        if (currentVouchersList.isEmpty()) {//没有可用优惠券
            binding.courseCoupons.setText("无可用优惠券");
            checkedCoupon = null;
        } else {
            checkedCoupon = currentVouchersList.get(0);
            binding.courseCoupons.setText(currentVouchersList.get(0).title);
        }
    }

    /**
     * A position outside the list, such as -1, clears the coupon; every path ends by repricing.
     */
    public void updateCouponsView(int position) {
        if (position < 0 || position >= currentVouchersList.size()) {
            binding.courseCoupons.setText("未选择优惠券");
            checkedCoupon = null;
            updatePrice();
            return;
        }
        CouponsEntity couponsEntity = currentVouchersList.get(position);
        checkedCoupon = couponsEntity;
        binding.courseCoupons.setText(couponsEntity.title);
        updatePrice();
    }

    /**
     * Tells other subscribers that the product with this id and order type was bought.
     */
    private void postBuySuccessEvent() {
        BuyResultMsg msg = new BuyResultMsg();
        msg.from_id = id;
        msg.order_type = order_type;
        EventBus.getDefault().post(msg);
    }

    private void aliPay(String request_string) {
        // PayTask.pay blocks until the payment UI returns, so it runs on a computation thread and
        // the result is handled on the main thread.
        Observable.just(request_string)
                .map(s -> {
                    PayTask alipay = new PayTask(getThis());
                    return alipay.pay(s, true);
                })
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    PayResult payResult = new PayResult(result);
                    String resultStatus = payResult.getResultStatus();
                    // Only this branch counts as paid: it refreshes the VIP level, closes the
                    // screen and posts the buy event. The other branches just show a toast and
                    // leave the screen open.
                    if (TextUtils.equals(resultStatus, "9000")) {
                        ToastUtils.showLongToast("支付成功");
                        InitDataManager.getUserVipLevel();
                        finish();
                        postBuySuccessEvent();
                    } else if (TextUtils.equals(resultStatus, "8000")) {
                        ToastUtils.showLongToast("支付结果确认中");
                    } else if (TextUtils.equals(resultStatus, "6001")) {
                        ToastUtils.showLongToast("取消支付");
                    } else {
                        ToastUtils.showLongToast("支付失败");
                    }
                });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBuyEvent(NewMySelfFragment.UserLoginEvent payWxEvent) {//登陆事件
        finish();
        postBuySuccessEvent();
    }

    @Override
    public void onBackPressed() {
        // The real back navigation runs only through the dialog's callback; the dialog type is 2
        // for order_type 26 and 1 otherwise.
        new GiveUpPayDialog(this, order_type == 26 ? 2 : 1, binding.courseTitle.getText().toString(), () -> super.onBackPressed())
                .show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Releases the WeChat result subscription; it is null if WeChat pay was never tried.
        if (wxPayReceiver != null) wxPayReceiver.unsubscribe();
    }

    /**
     * Prepay id of the current WeChat order; responses with any other id are ignored.
     */
    String prepayId;
    private RxStation.BuSubscriber<Object> wxPayReceiver;

    /**
     * The API object and the result subscriber are each created once and reused on later taps.
     */
    private void sendWeChatPay() {
        if (mMsgApi == null) {
            mMsgApi = WXAPIFactory.createWXAPI(getThis(), null);
            mMsgApi.registerApp("YOUR_WECHAT_APP_ID");
        }
        // Clears the previous order's id so that a late response for it cannot be taken as the
        // result of the new order.
        if (!TextUtils.isEmpty(prepayId)) prepayId = null;
        if (wxPayReceiver == null) RxStation.bus("wxpay_onresp").receive(wxPayReceiver = new RxStation.BuSubscriber<Object>() {

            @Override
            public void onReceive(Object event) {
                if (event instanceof PayResp) {
                    PayResp payResp = (PayResp) event;
                    //只处理本次下单的微信支付结果（类型5）
                    if (TextUtils.isEmpty(prepayId) || !prepayId.equals(payResp.prepayId) || payResp.getType() != 5)
                        return;
                    // errCode 0 is treated as paid and -2 as cancelled; every other code shows a
                    // retry message.
                    if (payResp.errCode == 0) {//成功
                        ToastUtils.showLongToast("支付成功");
                        InitDataManager.getUserVipLevel();
                        finish();
                        postBuySuccessEvent();
                    } else if (payResp.errCode == -2) {//取消支付
                        ToastUtils.showLongToast("取消支付");
                    } else {
                        ToastUtils.showLongToast("支付失败，请重试");
                    }
                    LogUtil.e("wechat pay code = " + payResp.errCode);
                }
            }
        });
        // Stops before creating an order when WeChat is missing or its supported API level is
        // below the required threshold.
        if (mMsgApi.isWXAppInstalled() && mMsgApi.getWXAppSupportAPI() >= 570425345) {
            JsonObject params = new JsonObject();
            params.addProperty("order_type", order_type);
            params.addProperty("from_id", id);
            if (redPacket != null) params.addProperty("redpacket_id", redPacket.id);
            if (checkedCoupon != null) {
                params.addProperty("voucher_id", checkedCoupon.id);
                params.addProperty("new_voucher", 1);
            }
            if (vipCanUpgradeEntity != null && vipCanUpgradeEntity.getCanup() == 1)
                params.addProperty("up_id", vipCanUpgradeEntity.getUp_id());
            if (kekeBeanDiscountPrice > 0)
                params.addProperty("kk_currency", usedKekeBeans);
            JVolleyUtils.getInstance().send("customer_getwxorderinfo", params, new RequestCallBack<WeChatPayReq>() {
                @Override
                public void onSuccess(ResponseInfo<WeChatPayReq> info) {
                    if (info.result == null) return;
                    if (info.result.status == 1) {
                        // Set before sendReq, so the id is already known when the response arrives
                        // on the bus.
                        prepayId = info.result.prepayId;
                        mMsgApi.sendReq(info.result.toPayReq());
                    } else {
                        // A status other than 1 routes through AccountSecurityActivity, which
                        // returns a request to send; cancel does nothing.
                        AccountSecurityActivity.launch(getThis(), new PlayCostManage.WePayCallBack() {
                            @Override
                            public void call(WeChatPayReq req) {
                                prepayId = req.prepayId;
                                mMsgApi.sendReq(req.toPayReq());
                            }

                            @Override
                            public void cancel() {

                            }
                        }, info.result);
                    }
                }
            });
        } else {
            ToastUtils.showLongToast("您的手机未安装微信或当前版本不支持支付");
        }

    }

    /**
     * The category argument is 1 for order_type 26 and 2 otherwise; the matched price, red packet
     * and bean balance are stored for later pricing.
     */
    private void getVipList() {//获取vip价格等信息
        KVolley.getVipPrice(new RequestCallBack<VipPricesInfo>() {
            @Override
            public void onSuccess(ResponseInfo<VipPricesInfo> info) {
                // Matches on the id passed to launch; if nothing matches, vipPrice stays null and
                // the rest of the chain is skipped.
                for (VipPrice data : info.result.mVipPrices) {
                    if (id == data.id) {
                        vipPrice = data;
                        break;
                    }
                }
                if (vipPrice != null) {
                    binding.tvExpire.setVisibility(View.VISIBLE);
                    binding.tvExpireDate.setVisibility(View.VISIBLE);
                    binding.tvExpireDate.setText(vipPrice.title);
                    // Days take priority over months; a product with neither is shown as
                    // permanent.
                    if (vipPrice.days > 0) {
                        binding.tvExpireDate.setText(vipPrice.days + "天");
                    } else if (vipPrice.months > 0) {
                        binding.tvExpireDate.setText(vipPrice.months + "个月");
                    } else {
                        binding.tvExpireDate.setText("永久");
                    }
                    // The red packet applies only when it targets this exact product.
                    if (info.result.redpacket != null && vipPrice.id == info.result.redpacket.product) {
                        redPacket = info.result.redpacket;
                    }
                    // WeChat is hidden when the product has a first_money or next_money amount
                    // above 0.
                    binding.groupWechat.setVisibility((vipPrice.first_money > 0 || vipPrice.next_money > 0) ? View.GONE : View.VISIBLE);
                }
                kekeBeans = info.result.mVipUserInfo.keke_currency;   //可可豆数量
                if (vipPrice != null) vipCanUpgrade();
            }
        }, order_type == 26 ? 1 : 2);
    }

    /**
     * Asks whether an existing purchase can be upgraded into this product, and sets up the bean
     * controls before loading coupons.
     */
    private void vipCanUpgrade() {//课程升级
        JsonObject params = new JsonObject();
        params.addProperty("order_type", order_type);
        params.addProperty("from_id", vipPrice.id);
        JVolleyUtils.getInstance().send("customer_checkupdatevipproduct", params, new RequestCallBack<VipCanUpgradeEntity>() {
            @Override
            public void onSuccess(ResponseInfo<VipCanUpgradeEntity> info) {
                vipCanUpgradeEntity = info.result;
                if (vipCanUpgradeEntity != null && vipCanUpgradeEntity.getCanup() != 0) {//可升级
                    binding.layoutUpgrade.setVisibility(View.VISIBLE);
                    // The credit is shown in whole yuan by integer division, e.g. 1550 cents is
                    // shown as 15.
                    binding.tvUpgrade.setText("原【" + vipCanUpgradeEntity.getDes() + "】抵扣" + vipCanUpgradeEntity.getCan_reduce_price() / 100);
                } else {
                    binding.layoutUpgrade.setVisibility(View.GONE);
                }
                // Below 100 beans no discount step is possible, so the bean checkbox and label are
                // hidden and the box is left unchecked.
                binding.checkMoney.setChecked(kekeBeans >= 100);
                binding.kekeMoney.setVisibility(kekeBeans >= 100 ? View.VISIBLE : View.GONE);
                binding.checkMoney.setVisibility(kekeBeans >= 100 ? View.VISIBLE : View.GONE);
                // Coupons are loaded last because their threshold depends on the upgrade and bean
                // discounts set above.
                getCouponsData();
            }
        });
    }


}
