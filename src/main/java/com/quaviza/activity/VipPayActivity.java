/*
 * Shows one VIP product, works out its price after discounts, and pays for it through Alipay or
 * WeChat before refreshing the user's VIP status. Loading runs as a chain of callbacks:
 * getPriceList, then vipCanUpgrade, then getCouponsData, which ends in updatePrice(0), with
 * getBuyTips fetched alongside when the product has a first-period price. All amounts are kept in
 * fen in shared fields. updatePrice recomputes them in a fixed order, and both payment methods
 * read them to build the order request. A successful payment leads to refreshVipInfo, which
 * updates the app's VIP fields, posts a BuyResultMsg and closes the screen.
 */
package com.quaviza.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;

import com.alipay.sdk.app.PayTask;
import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;
import com.quaviza.BaseApplication;
import com.quaviza.activity.onekeylogin.BindPhoneDialog;
import com.quaviza.activity.user.AccountSecurityActivity;
import com.quaviza.dialog.GiveUpPayDialog;
import com.quaviza.dialog.PaymentPrivacyDialog;
import com.quaviza.entity.PayResult;
import com.quaviza.entity.VipCanUpgradeEntity;
import com.quaviza.http.JVolleyUtils;
import com.quaviza.http.KVolley;
import com.quaviza.http.RequestCallBack;
import com.quaviza.http.ResponseInfo;
import com.quaviza.http.UltimateError;
import com.quaviza.manager.PlayCostManage;
import com.quaviza.observa.RxStation;
import com.quaviza.pay.dialog.SelectCouponsDialog;
import com.quaviza.pay.entity.BuyResultMsg;
import com.quaviza.pay.entity.CouponsEntity;
import com.quaviza.pay.entity.CouponsOuter;
import com.quaviza.pay.entity.VipPrice;
import com.quaviza.pay.entity.VipPricesInfo;
import com.quaviza.pay.entity.VipTips;
import com.quaviza.utils.Aes;
import com.quaviza.utils.DevicesId;
import com.quaviza.utils.LogUtil;
import com.quaviza.utils.SPUtil;
import com.quaviza.utils.SpannableUtils;
import com.quaviza.utils.UserSyncServerUtils;
import com.velviria.R;
import com.velviria.databinding.ActivityVipPayBinding;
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
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * VIP购买流程
 */
public class VipPayActivity extends BaseActivity {
    /**
     * Sent as order_type in the upgrade check, the coupon query and both order requests, and
     * copied into the BuyResultMsg after payment.
     */
    private static final int CURRENT_ORDER_TYPE = 2;
    private ActivityVipPayBinding binding;
    /**
     * Stays null until getPriceList succeeds; updatePrice returns early while it is null.
     */
    private VipPrice priceItem;
    /**
     * Index into the server's price list that picks which product this screen sells.
     */
    private int checkedPosition = 0;
    private VipPricesInfo.RedPacket redPacket;
    private List<CouponsEntity> vouchers = new ArrayList<>();
    /**
     * Number of beans applied, always a multiple of 100, because each loop step in
     * discountKekeBeans adds exactly 100.
     */
    private int usedKekeBeans;
    /**
     * Bean balance from the server; discountKekeBeans rounds it down to a multiple of 100 and
     * stores the result back here.
     */
    private int kekeBeans;
    private CouponsEntity checkedCoupon;
    private VipCanUpgradeEntity vipCanUpgradeEntity;
    /**
     * Product price in fen, money * 100. Every *DiscountPrice field and finalPrice below uses the
     * same unit.
     */
    private int originPrice;
    private int kekeBeanDiscountPrice;
    private int couponDiscountPrice;
    private int redPacketDiscountPrice;
    private int upgradeDiscountPrice;
    private int finalPrice;

    /**
     * Preselects list position 1, the second product.
     */
    public static void launch(Context context, int money) {
        launch(context, money, 1);
    }

    public static void launch(Context context, int money, int checkedPosition) {
        Intent intent = new Intent(context, VipPayActivity.class);
        intent.putExtra("money", money);
        intent.putExtra("checkedPosition", checkedPosition);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityVipPayBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The back button goes through onBackPressed, so it can show the give-up dialog, while a
        // tap on the container finishes at once.
        binding.backBtn.setOnClickListener(view -> onBackPressed());
        binding.container.setOnClickListener(v -> finish());
        // The WeChat API is created and registered here, before sendWeChatPay can check for the
        // app or send a request.
        mMsgApi = WXAPIFactory.createWXAPI(this, null);
        mMsgApi.registerApp("WECHAT_APP_ID_PLACEHOLDER");
        // Falls back to 0 when the extra is absent; both launch methods always set it.
        checkedPosition = getIntent().getIntExtra("checkedPosition", 0);
        initView();
        // Starts the loading chain that ends in the first price calculation.
        getPriceList();
    }

    /**
     * Sets usedKekeBeans and kekeBeanDiscountPrice. Beans may cover about a quarter of what is
     * left after the other discounts, at 50 fen per 100 beans. couponDiscountPrice here still
     * holds the value from the previous pass, because updatePrice runs discountCoupon after this
     * method.
     */
    private void discountKekeBeans() {
        //可使用的价格=原价-优惠券
        usedKekeBeans = 0;
        // Starts from the price in fen that is left once the other discounts are taken off.
        int price = originPrice - couponDiscountPrice;
        //续费VIP的订单，需要减去续费金额
        if (vipCanUpgradeEntity != null && vipCanUpgradeEntity.getCanup() == 1) {
            price -= vipCanUpgradeEntity.getCan_reduce_price();
        }
        //红包订单，需要减去红包的价格
        if (redPacket != null) {
            price -= redPacket.amount;
        }
        //可用于抵扣的价格
        price /= 4;

        int discount = 0;

        //每100个可可豆抵扣0.50元
        int kekeBeans = this.kekeBeans;
        // Drops the remainder below 100, e.g. 350 beans become 300, since only whole hundreds can
        // be spent.
        if (kekeBeans >= 100) {
            //先减去不抵扣的
            kekeBeans -= kekeBeans % 100;
            // Keeps the rounded balance, so later passes start from 300.
            this.kekeBeans = kekeBeans;
        }
        // With a cap of 497 and 300 beans the loop runs three times, using 300 beans for 150 fen.
        // With 2000 beans it runs ten times, 497 falling to -3, using 1000 beans for 500 fen,
        // since it only stops once the cap is reached or passed.
        while (price > 0 && kekeBeans >= 100) {
            price -= 50;
            kekeBeans -= 100;
            discount += 50;
            //可使用可可豆
            usedKekeBeans += 100;
        }
        if (discount > 0 && usedKekeBeans > 0) {
            binding.checkMoney.setVisibility(View.VISIBLE);

            // The discount is shown in yuan, so 150 fen reads as 1.5.
            binding.checkMoney.setText(MessageFormat.format("可用{0}可可豆抵用{1}元", usedKekeBeans, discount / 100.));
            // The offer text is shown even when the box is unchecked, but only a checked box
            // lowers the price.
            kekeBeanDiscountPrice = binding.checkMoney.isChecked() ? discount : 0;
        } else {
            binding.checkMoney.setVisibility(View.GONE);
            kekeBeanDiscountPrice = 0;
        }
    }

    /**
     * Leaves redPacketDiscountPrice at its last value when there is no red packet; redPacket is
     * only assigned in getPriceList.
     */
    private void discountReadPacket() {
        //计算当前可用的红包，优惠多少元
        if (redPacket != null) {
            redPacketDiscountPrice = redPacket.amount;
        }
    }

    /**
     * Like the red packet step, this only ever sets the value and never clears it.
     */
    private void discountUpgrade() {
        if (vipCanUpgradeEntity != null && vipCanUpgradeEntity.getCanup() == 1) {
            // Uses can_reduce_price, as the bean cap does.
            upgradeDiscountPrice = vipCanUpgradeEntity.getCan_reduce_price();
        }
    }

    /**
     * 使用的代金券抵扣
     *
     * @param index 需要选中的代金券position
     */
    private void discountCoupon(int index) {
        // A negative index clears the chosen coupon.
        if (index < 0) {
            //取消
            binding.coupons.setText("未选择优惠券");
            checkedCoupon = null;
            couponDiscountPrice = 0;
        } else {
            List<CouponsEntity> couponsEntities = new ArrayList<>();
            //已经抵扣掉的价格
            int discountPrice = originPrice - kekeBeanDiscountPrice - redPacketDiscountPrice - upgradeDiscountPrice;
            for (CouponsEntity entity : vouchers) {
                // Coupons with pattern 2 pass the filter whatever the amounts.
                if (entity.pattern == 2 || ((entity.type == 0 || entity.type == 1) && discountPrice >= entity.price && originPrice >= entity.limit_price)) {
                    couponsEntities.add(entity);
                }
                // The order comes from CouponsEntity's own comparison; the index below selects
                // from this sorted list.
                Collections.sort(couponsEntities);
            }
            // With nothing to offer, tapping the coupon row is disabled and no coupon discount is
            // applied.
            if (couponsEntities.isEmpty()) {
                binding.coupons.setText("无可用优惠券");
                binding.coupons.setOnClickListener(null);
                checkedCoupon = null;
                couponDiscountPrice = 0;
                return;
            }
            // updatePrice(0) from loading or from the bean checkbox selects the first coupon in
            // sorted order.
            checkedCoupon = couponsEntities.get(index);
            binding.coupons.setText(checkedCoupon.title);
            // The dialog gets the same filtered list, so its positions match the indexes used
            // here.
            binding.coupons.setOnClickListener(v -> showCouponsDialog(couponsEntities));
            //计算代金券抵扣的价格
            couponDiscountPrice = checkedCoupon.getCanDiscountPrice(priceItem.money * 100);
        }
    }

    private void showCouponsDialog(List<CouponsEntity> filterCoupons) {
        // updatePrice is passed as the callback, so a coupon picked in the dialog reruns the whole
        // calculation with its index.
        new SelectCouponsDialog(this, filterCoupons, getStatusBarHeight(), this::updatePrice).show();
    }

    /**
     * 协议提示
     *
     * @param autoPayTips autoPayTips
     * @return 带协议链接的提示文本
     */
    private SpannableStringBuilder getAgreementText1(VipTips.AutoPayTips autoPayTips) {
        String title = autoPayTips.title;
        SpannableStringBuilder stringBuilder = new SpannableStringBuilder(title);
        // The linked range covers the eight characters of the agreement title phrase wherever it
        // first appears.
        int start = title.indexOf("自动续费服务协议");
        int end = title.indexOf("自动续费服务协议") + 8;
        stringBuilder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // Opens the URL of the first tag in an in-app web page.
                BaseWebActivity.launch(context, autoPayTips.tags.get(0).url);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // Draws the link in the theme's blue without an underline.
                ds.setColor(BaseApplication.getThemeColor(R.color.blue_neutral));
                ds.setUnderlineText(false);
            }
        }, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return stringBuilder;
    }

    @Override
    protected boolean isLightStatusBar() {
        return true;
    }

    /**
     * 获取代金券及计算抵扣信息
     */
    private void getCouponsData() {
        // Last request of the loading chain. Replacing vouchers and calling updatePrice(0) gives
        // the first full price calculation.
        KVolley.getCoupons(new RequestCallBack<CouponsOuter>() {
            @Override
            public void onSuccess(ResponseInfo<CouponsOuter> responseInfo) {
                vouchers = responseInfo.result.vlist;
                updatePrice(0);
            }
        }, CURRENT_ORDER_TYPE, "");
    }

    /**
     * 获取基础价格信息
     */
    private void getPriceList() {
        // Closed in onFinish, which runs while the upgrade and coupon requests started below may
        // still be pending.
        showProgressDialog();
        KVolley.getVipPrice(new RequestCallBack<VipPricesInfo>() {
            @Override
            public void onSuccess(ResponseInfo<VipPricesInfo> responseInfo) {
                // On an empty result priceItem stays null, so updatePrice does nothing.
                if (responseInfo.result == null || responseInfo.result.mVipUserInfo == null) {
                    return;
                }
                kekeBeans = responseInfo.result.mVipUserInfo.keke_currency;
                priceItem = responseInfo.result.mVipPrices.get(checkedPosition);
                // For example, a money value of 19 gives 1900 fen.
                originPrice = priceItem.money * 100;
                binding.tvProduct.setText(priceItem.title);
                // The period label uses days first, then months, and shows "永久" when both are
                // zero.
                if (priceItem.days > 0) {
                    binding.tvPeriodDays.setText(priceItem.days + "天");
                } else if (priceItem.months > 0) {
                    binding.tvPeriodDays.setText(priceItem.months + "个月");
                } else {
                    binding.tvPeriodDays.setText("永久");
                }
                // A red packet is kept only when it belongs to the selected product.
                if (responseInfo.result.redpacket != null && priceItem.id == responseInfo.result.redpacket.product) {
                    redPacket = responseInfo.result.redpacket;
                }
                // Products with a first-period price show the agreement checkbox and its tip,
                // which the pay button then requires.
                if (priceItem.first_money > 0) {
                    binding.cbAgreement.setVisibility(View.VISIBLE);
                    binding.vipTip.setVisibility(View.VISIBLE);
                    getBuyTips(priceItem.id);
                } else {
                    binding.cbAgreement.setVisibility(View.GONE);
                    binding.vipTip.setVisibility(View.GONE);
                }
                // Continues the loading chain.
                vipCanUpgrade();
            }

            @Override
            public void onFinish(boolean success) {
                super.onFinish(success);
                closeProgressDialog();
            }
        }, 0);
    }

    private void getBuyTips(int fromId) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("from_id", fromId);
        JVolleyUtils.getInstance().send("customer_getbuytips", jsonObject, new RequestCallBack<VipTips>() {
                    @Override
                    public void onSuccess(ResponseInfo<VipTips> responseInfo) {
                        if (responseInfo.result == null) {
                            return;
                        }
                        // Needed so taps on the ClickableSpan in the tip text reach its onClick.
                        binding.vipTip.setMovementMethod(LinkMovementMethod.getInstance());
                        binding.vipTip.setText(getAgreementText1(responseInfo.result.autopay_tips));
                    }

                    @Override
                    public void onFinish(boolean success) {
                        closeProgressDialog();
                    }
                });
    }

    /**
     * Limits the bind-phone prompt to one showing per screen instance; later taps on pay go
     * straight to payment.
     */
    private boolean dialogHasShow;

    private void initView() {
        // Both rows share one handler, which marks the tapped method and unmarks the other.
        binding.alipayItem.setOnClickListener(this::checkPayType);
        binding.wechatItem.setOnClickListener(this::checkPayType);
        //点击可可豆抵扣事件
        binding.checkMoney.setOnClickListener(v -> updatePrice(0));
        //支付逻辑
        binding.btnPay.setOnClickListener(v -> {
            // Without agreement the privacy dialog is shown; confirming it ticks the box and
            // continues to pay().
            if (!binding.cbAgreement.isChecked() && priceItem.first_money > 0) {
                new PaymentPrivacyDialog(this, () -> {
                    binding.cbAgreement.setChecked(true);
                    pay();
                }).show();
                return;
            }
            pay();
        });
    }

    private void pay() {
        // Prompts only while no phone number is stored and the prompt has not been shown yet.
        if (TextUtils.isEmpty(SPUtil.<String>get("set_user_phone", "")) && !dialogHasShow) {
            new BindPhoneDialog(this).showDialog(this::checkPayType);
            dialogHasShow = true;
            return;
        }
        checkPayType();
    }


    private void checkPayType(View v) {
        // Any view other than the Alipay row selects WeChat.
        if (v == binding.alipayItem) {
            binding.checkAlipay.setChecked(true);
            binding.checkWechat.setChecked(false);
        } else {
            binding.checkAlipay.setChecked(false);
            binding.checkWechat.setChecked(true);
        }
    }

    private void checkPayType() {
        // WeChat is used whenever the Alipay box is not checked, including when neither box is.
        if (binding.checkAlipay.isChecked()) {
            sendAliPay(priceItem);
        } else {
            sendWeChatPay(priceItem);
        }
    }

    /**
     * The server builds and prices the order from ids; the optional fields are sent only when that
     * discount applies here.
     */
    private void sendAliPay(VipPrice mData) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("order_type", CURRENT_ORDER_TYPE);
        jsonObject.addProperty("from_id", mData.id);
        if (redPacket != null) {
            jsonObject.addProperty("redpacket_id", redPacket.id);
        }
        if (checkedCoupon != null) {
            jsonObject.addProperty("voucher_id", checkedCoupon.id);
            jsonObject.addProperty("new_voucher", 1);
        }
        if (vipCanUpgradeEntity != null && vipCanUpgradeEntity.getCanup() == 1) {
            jsonObject.addProperty("up_id", vipCanUpgradeEntity.getUp_id());
        }
        //可可豆抵扣
        if (kekeBeanDiscountPrice > 0) {
            // Sent only when the bean box is checked and gives a discount.
            jsonObject.addProperty("kk_currency", usedKekeBeans * 2);
        }
        LogUtil.e("request : " + jsonObject);
        JVolleyUtils.getInstance().send("customer_getalipayorderinfo", jsonObject, new RequestCallBack<AliPay>() {
            @Override
            public void onSuccess(ResponseInfo<AliPay> responseInfo) {
                // A response without a request string is ignored without any message.
                if (responseInfo.result != null && !TextUtils.isEmpty(responseInfo.result.request_string)) {
                    // Status 1 pays at once; any other status first routes the request string
                    // through AccountSecurityActivity, whose callback then starts the payment.
                    if (responseInfo.result.status == 1) {
                        aliPay(responseInfo.result.request_string);
                    } else {
                        AccountSecurityActivity.launch(getThis(), new PlayCostManage.AliPayCallBack() {
                            @Override
                            public void call(String request_string) {
                                aliPay(request_string);
                            }

                            @Override
                            public void cancel() {

                            }
                        }, responseInfo.result.request_string);
                    }
                }
            }

            @Override
            public void onStart() {
                showProgressDialog();
            }

            @Override
            public void onFinish(boolean success) {
                closeProgressDialog();
            }
        });
    }

    /**
     * Set just before a WeChat request is sent, so the receiver can match the reply to the current
     * order.
     */
    String prepayId;
    private RxStation.BuSubscriber<Object> wxPayReceiver;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the bus subscription so no WeChat result reaches a destroyed screen.
        if (wxPayReceiver != null) wxPayReceiver.unsubscribe();
    }

    private void sendWeChatPay(VipPrice item) {
        // Clears the previous order id, so a late reply to an older order no longer matches.
        if (!TextUtils.isEmpty(prepayId)) prepayId = null;
        //微信支付监听
        if (wxPayReceiver == null) RxStation.bus("wxpay_onresp").receive(wxPayReceiver = new RxStation.BuSubscriber<Object>() {
            @Override
            public void onReceive(Object payRespObj) {
                if (payRespObj instanceof PayResp) {
                    PayResp resp = (PayResp) payRespObj;
                    //校验prepayId和回调类型，保证PayResp是来自自己的支付请求
                    if (!TextUtils.isEmpty(prepayId) && prepayId.equals(resp.prepayId) && resp.getType() == 5) {
                        if (resp.errCode == 0) {
                            showToast("支付成功");
                            refreshVipInfo();
                        } else if (resp.errCode == -2) {
                            showToast("取消支付");
                            // Marks a cancelled payment so that leaving the screen asks for
                            // confirmation.
                            cancelWechatPay = true;
                        } else {
                            showToast("支付失败，请重试");
                        }
                    }
                }
            }
        });

        // Stops here when WeChat is missing or its supported API level is below the required
        // value; the receiver registered above stays active.
        if (!(mMsgApi.isWXAppInstalled() && mMsgApi.getWXAppSupportAPI() >= 570425345)) {
            showToast("您的手机未安装微信或当前版本不支持支付");
            return;
        }

        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("order_type", CURRENT_ORDER_TYPE);
        jsonObject.addProperty("from_id", item.id);
        if (redPacket != null) {
            jsonObject.addProperty("redpacket_id", redPacket.id);
        }
        if (checkedCoupon != null) {
            jsonObject.addProperty("voucher_id", checkedCoupon.id);
            jsonObject.addProperty("new_voucher", 1);
        }
        if (vipCanUpgradeEntity != null && vipCanUpgradeEntity.getCanup() == 1) {
            jsonObject.addProperty("up_id", vipCanUpgradeEntity.getUp_id());
        }
        //可可豆抵扣
        if (kekeBeanDiscountPrice > 0) {
            jsonObject.addProperty("kk_currency", usedKekeBeans * 2);
        }
        LogUtil.e("request : " + jsonObject);
        JVolleyUtils.getInstance().send("customer_getwxorderinfo", jsonObject, new RequestCallBack<WeChatPayReq>() {
            @Override
            public void onSuccess(ResponseInfo<WeChatPayReq> responseInfo) {
                if (responseInfo.result == null) return;
                if (responseInfo.result.status == 1) {
                    // The prepay id is stored before sendReq so that the reply can be matched when
                    // it comes back.
                    prepayId = responseInfo.result.prepayId;
                    mMsgApi.sendReq(responseInfo.result.toPayReq());
                } else {
                    AccountSecurityActivity.launch(getThis(), new PlayCostManage.WePayCallBack() {
                        @Override
                        public void call(WeChatPayReq mPayReq) {
                            prepayId = mPayReq.prepayId;
                            mMsgApi.sendReq(mPayReq.toPayReq());
                        }

                        @Override
                        public void cancel() {

                        }
                    }, responseInfo.result);
                }
            }

            @Override
            public void onStart() {
                showProgressDialog();
            }

            @Override
            public void onFinish(boolean success) {
                closeProgressDialog();
            }
        });
    }

    private void aliPay(String orderInfo) {
        // PayTask.pay blocks until the payment ends, so it runs on the computation scheduler and
        // the result is handled on the main thread.
        Observable.just(orderInfo).map(new Func1<String, String>() {
            @Override
            public String call(String orderInfo) {
                PayTask payTask = new PayTask(VipPayActivity.this);
                return payTask.pay(orderInfo, true);
            }
        }).subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<String>() {
            @Override
            public void call(String s) {
                PayResult payResult = new PayResult(s);
                // 支付宝返回此次支付结果及加签，建议对支付宝签名信息拿签约时支付宝提供的公钥做验签
                String resultStatus = payResult.getResultStatus();
                // 判断resultStatus 为9000则代表支付成功
                if (TextUtils.equals(resultStatus, "9000")) {
                    showToast("支付成功");
                    refreshVipInfo();
                } else if (TextUtils.equals(resultStatus, "8000")) {
                    showToast("支付结果确认中");
                } else if (TextUtils.equals(resultStatus, "6001")) {
                    showToast("取消支付");
                    // Marks a cancelled payment so that leaving the screen asks for confirmation.
                    cancelAlipay = true;
                } else {
                    showToast("支付失败");
                }
            }
        });
    }

    public void refreshVipInfo() {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("device_id", DevicesId.getDevicesId(this));
        // Asks the server for the device's current VIP status after a successful payment.
        JVolleyUtils.getInstance().send("customer_isvip", jsonObject, new RequestCallBack<Map<String, String>>() {
            @Override
            public void onSuccess(ResponseInfo<Map<String, String>> responseInfo) {
                try {
                    //购买vip月度产品，自动续费，下次自动续费扣款期限为：3天倒计时
                    if (priceItem.months >= 1) {
                        SPUtil.put("vip_count_down_key", 3);
                    }
                    // A missing or non-numeric field throws here. The catch below then skips the
                    // rest, so nothing is posted and the screen stays open.
                    app.isVip = Integer.parseInt(responseInfo.result.get("is_vip"));
                    app.end_time = Long.parseLong(responseInfo.result.get("end_time"));
                    app.is_changxue = Integer.parseInt(responseInfo.result.get("is_changxue"));
                    app.changxue_end_time = Long.parseLong(responseInfo.result.get("changxue_end_time"));
                    // An is_changxue value of 1 forces platinum to 1, and a changxue end time that
                    // is positive or -1 replaces the platinum end time. A changxue end time of 0
                    // takes platinum_end_time from the response.
                    app.is_platinum = app.is_changxue == 1 ? 1 : Integer.parseInt(responseInfo.result.get("is_platinum"));
                    app.platinum_end_time = app.changxue_end_time > 0 || app.changxue_end_time == -1 ? app.changxue_end_time : Long
                            .parseLong(responseInfo.result.get("platinum_end_time"));
                    SPUtil.put("USER_VIP_TAG",
                            Aes.encrypt(BaseApplication.getInstance().isVip + "_" + JVolleyUtils.getInstance().userId, "10", "10"));
                    // Runs before the event is posted; if a payment was cancelled earlier it shows
                    // the give-up dialog instead of closing.
                    onBackPressed();
                    BuyResultMsg buyResultMsg=new BuyResultMsg();
                    buyResultMsg.from_id=priceItem.id;
                    buyResultMsg.order_type=CURRENT_ORDER_TYPE;
                    // Lets subscribers learn which product and order type were bought.
                    EventBus.getDefault().post(buyResultMsg);
                    finish();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(UltimateError uError) {
                super.onFailure(uError);
                // A 401 answer sends the user to login and logs them out.
                if (uError.code == 401) {
                    LoginActivity.launchLogin(context);
                    UserSyncServerUtils.logout(true);
                }
            }

            @Override
            public void onStart() {
                showProgressDialog();
            }

            @Override
            public void onFinish(boolean success) {
                closeProgressDialog();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // After a cancelled payment, the give-up dialog only leaves when its callback calls the
        // superclass back action.
        if (cancelAlipay || cancelWechatPay) {
            new GiveUpPayDialog(this, 0, binding.tvProduct.getText().toString(), () -> super.onBackPressed()).show();
        } else {
            finish();
        }
    }

    /**
     * Only ever set to true, so once a payment is cancelled every later back press shows the
     * dialog.
     */
    private boolean cancelAlipay, cancelWechatPay;
    private IWXAPI mMsgApi;

    /**
     * 根据优惠券和可可豆抵扣来刷新价格
     */
    private void updatePrice(int couponsPosition) {
        // Also covers calls from the checkbox or the dialog that come before prices have loaded.
        if (priceItem == null || binding == null) {
            return;
        }
        //有首期或续期金额的产品，不显示微信支付
        binding.wechatItem.setVisibility(priceItem.first_money <= 0 && priceItem.next_money <= 0 ? View.VISIBLE : View.GONE);
        binding.tvWechat.setVisibility(priceItem.first_money <= 0 && priceItem.next_money <= 0 ? View.VISIBLE : View.GONE);
        binding.checkWechat.setVisibility(priceItem.first_money <= 0 && priceItem.next_money <= 0 ? View.VISIBLE : View.GONE);

        //处理可可豆抵扣
        discountKekeBeans();
        //处理红包抵扣
        discountReadPacket();
        //处理可升级版本抵扣，vip的升级差价
        discountUpgrade();
        //处理一次性抵扣的几种优惠券的抵扣
        discountCoupon(couponsPosition);

        //优惠后的实际支付金额
        finalPrice = originPrice - couponDiscountPrice - kekeBeanDiscountPrice - redPacketDiscountPrice - upgradeDiscountPrice;

        // The discount steps above run in order because discountCoupon filters on the bean, red
        // packet and upgrade values just computed. For example, 1990 minus a 300 coupon and 150
        // for beans gives 1540, shown as "¥ 15.40".
        int TEXT_SIZE = DensityUtil.dip2px(getThis(), 26);
        DecimalFormat df = new DecimalFormat("0.00");
        // Prices in fen are shown as yuan. Example: 1990 becomes "19.90" and 50 becomes "0.50".
        SpannableString bottomSPM = SpannableUtils.setMoneySize(TEXT_SIZE, String.format(Locale.CHINA, "¥ %s", df.format(finalPrice / 100.)), 2);
        binding.bottomPrice.setText(bottomSPM);
        SpannableString productSPM = SpannableUtils.setMoneySize(TEXT_SIZE, String.format(Locale.CHINA, "¥ %s", df.format(originPrice / 100.)), 2);
        binding.price.setText(productSPM);
    }

    /**
     * 接口，判断VIP产品是否可升级
     */
    private void vipCanUpgrade() {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("order_type", CURRENT_ORDER_TYPE);
        jsonObject.addProperty("from_id", priceItem.id);
        JVolleyUtils.getInstance().send("customer_checkupdatevipproduct", jsonObject, new RequestCallBack<VipCanUpgradeEntity>() {
            @Override
            public void onSuccess(ResponseInfo<VipCanUpgradeEntity> responseInfo) {
                // Stored even when null; every order request checks for null and for getCanup() ==
                // 1 before sending up_id.
                vipCanUpgradeEntity = responseInfo.result;
                if (vipCanUpgradeEntity == null || vipCanUpgradeEntity.getCanup() == 0) {
                    binding.layoutUpgrade.setVisibility(View.GONE);
                } else {
                    binding.layoutUpgrade.setVisibility(View.VISIBLE);
                    // Integer division shows whole yuan, so 1550 fen is shown as 15.
                    binding.tvUpgrade.setText("原【" + vipCanUpgradeEntity.getDes() + "】抵扣" + vipCanUpgradeEntity.getCan_reduce_price() / 100);
                }
                // Coupons are fetched only after the upgrade state is known, because the coupon
                // filter subtracts the upgrade discount.
                getCouponsData();
            }
        });
    }

    /**
     * Gson model for the Alipay order response. Status 1 means the request string can be paid at
     * once; any other value sends it through account verification first.
     */
    public static class AliPay {
        @SerializedName("request_string")
        public String request_string;
        @SerializedName("status")
        public int status;
    }
}
