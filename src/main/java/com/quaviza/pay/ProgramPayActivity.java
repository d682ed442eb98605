/*
 * Checkout screen for buying a course: it reads course and price details from the launching
 * intent, loads coupons and the bean balance, and recomputes the amount due whenever the coupon or
 * the bean checkbox changes. updatePrice is the one place that derives the payable amount in cents
 * and sets kekeMoneyPrice, which each order request then sends doubled as kk_currency. Paying
 * posts an order for Alipay or WeChat Pay, depending on which checkbox is set, and hands the
 * returned order data to that SDK. A successful payment shows a toast, finishes the activity and
 * posts a BuyResultMsg on EventBus.
 */
package com.quaviza.pay;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;

import com.alipay.sdk.app.PayTask;
import com.google.gson.JsonObject;
import com.quaviza.activity.BaseActivity;
import com.quaviza.activity.VipPayActivity;
import com.quaviza.activity.user.AccountSecurityActivity;
import com.quaviza.entity.PayResult;
import com.quaviza.http.JVolleyUtils;
import com.quaviza.http.KVolley;
import com.quaviza.http.RequestCallBack;
import com.quaviza.http.ResponseInfo;
import com.quaviza.manager.PlayCostManage;
import com.quaviza.observa.RxStation;
import com.quaviza.pay.dialog.SelectCouponsDialog;
import com.quaviza.pay.entity.BuyResultMsg;
import com.quaviza.pay.entity.CouponsEntity;
import com.quaviza.pay.entity.CouponsOuter;
import com.quaviza.pay.entity.VipTips;
import com.quaviza.utils.LogUtil;
import com.quaviza.utils.SPUtil;
import com.quaviza.utils.SpannableUtils;
import com.quaviza.utils.StatusBarUtil;
import com.quaviza.utils.ToastUtils;
import com.velviria.databinding.ActivityProgramPayBinding;
import com.velviria.wxapi.WeChatPayReq;
import com.evbedor.lib.utils.DensityUtil;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 课程支付页面
 */
public class ProgramPayActivity extends BaseActivity {

    private ActivityProgramPayBinding binding;

    /**
     * 1 means the course is complete; the chapter line then shows only the total.
     */
    private int isFinish;
    public String catId;
    public int catListCount;
    public String catTitle;
    public int total;
    private int playCost = -6;
    private float price;
    /**
     * Bean balance; starts from the stored preference and is replaced by keke_currency when the
     * coupon response arrives. The bean option appears only at 100 or more.
     */
    private int money;
    //可可豆抵扣的金额（分）
    private int kekeMoneyPrice;

    private SelectCouponsDialog selectCouponsDialog;
    private static final int CURRENT_ORDER_TYPE = 1;

    /**
     * Filtered, sorted coupons; the same list is handed to the selection dialog, and positions
     * reported by the dialog index into it.
     */
    private final ArrayList<CouponsEntity> coupons = new ArrayList<>();
    private String weixin;

    /**
     * Extra keys must match the ones read in onCreate; a missing extra falls back to 0 or null
     * there.
     */
    public static void launch(Context context, int playCost, float price, String catId, String catTitle, int total, int catListCount, int isFinish, String weixin) {
        Intent intent = new Intent(context, ProgramPayActivity.class);
        intent.putExtra("playCost", playCost);
        intent.putExtra("price", price);
        intent.putExtra("catId", catId);
        intent.putExtra("catTitle", catTitle);
        intent.putExtra("total", total);
        intent.putExtra("catListCount", catListCount);
        intent.putExtra("isFinish", isFinish);
        intent.putExtra("weixin", weixin);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.StatusBarLightMode(this);
        Intent intent = getIntent();
        playCost = intent.getIntExtra("playCost", 0);
        price = intent.getFloatExtra("price", 0);
        catId = intent.getStringExtra("catId");
        catTitle = intent.getStringExtra("catTitle");
        total = intent.getIntExtra("total", 0);
        catListCount = intent.getIntExtra("catListCount", 0);
        isFinish = intent.getIntExtra("isFinish", 0);
        weixin = intent.getStringExtra("weixin");
        money = SPUtil.get("user_money_total", 0);
        binding = ActivityProgramPayBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initView();
        //计算金额
        updatePrice(binding.checkMoney.isChecked());
        // Asynchronous; until it returns there is no dialog, so the first updatePrice call shows
        // the price with no coupon applied.
        getCouponsData();
    }

    private void initView() {
        binding.backBtn.setOnClickListener(v -> finish());
        binding.alipayItem.setOnClickListener(this::checkPayType);
        binding.wechatItem.setOnClickListener(this::checkPayType);
        binding.kekeMoney.setOnClickListener(v -> {
            binding.checkMoney.setChecked(!binding.checkMoney.isChecked());
            updatePrice(binding.checkMoney.isChecked());
        });
        binding.container.setOnClickListener(v -> finish());
        binding.btnPay.setOnClickListener(v -> goPay());
        // With no coupons the dialog is not opened; the list is fetched again instead.
        binding.courseCoupons.setOnClickListener(v -> {
            if (coupons == null || coupons.size() == 0) {
                showToast("当前没有可用优惠券");
                getCouponsData();
                return;
            }
            initSelectDialog();
            selectCouponsDialog.show();
        });
        // A positive total is preferred; otherwise the number of episodes released so far is the
        // divisor, never less than 1.
        int chapterCount = total > 0 ? total : Math.max(catListCount, 1);
        binding.tvExpire.setVisibility(View.VISIBLE);
        binding.tvExpireDate.setVisibility(View.VISIBLE);
        binding.courseTitle.setText(catTitle);
        binding.tvCount.setVisibility(View.VISIBLE);
        binding.courseChapter.setVisibility(View.VISIBLE);
        // Example: total 30, catListCount 12 and isFinish 0 give 预计更新30期 （已更新12期）.
        if (isFinish == 1) {
            binding.courseChapter.setText(MessageFormat.format("共{0}期（课程已更新完毕）", total));
        } else {
            binding.courseChapter.setText(MessageFormat.format("预计更新{0}期 （已更新{1}期）", total, catListCount));
        }
        // Example: price 0.1 over 30 chapters is 0.00333, rounded to 0.00, then raised to 0.01
        // below.
        float pricePerItem = new BigDecimal(price / chapterCount).setScale(2, RoundingMode.HALF_UP).floatValue();
        if (pricePerItem < 0.01) {//最低显示0.01元
            pricePerItem = 0.01f;
        }
        binding.coursePrice.setText(String.format(Locale.getDefault(), "¥ %.2f (每期仅需%.2f元)", price, pricePerItem));
    }

    /**
     * 结算
     */
    private void goPay() {
        // Stays null when the dialog was never built or nothing is selected; the order requests
        // then omit the voucher fields.
        String coupons_id = null;
        if (selectCouponsDialog != null) {
            CouponsEntity currentSelectEntity = selectCouponsDialog.getCurrentSelectEntity();
            if (currentSelectEntity != null) {
                coupons_id = currentSelectEntity.id;
            }
        }
        // WeChat Pay is used whenever Alipay is not checked.
        if (binding.checkAlipay.isChecked()) {
            sendAliPay(coupons_id);
        } else {
            sendWeChatPay(coupons_id);
        }
    }

    /**
     * Fills vipTip with the server's buy tips; a null result leaves the text unchanged.
     */
    private void getTips() {
        JVolleyUtils.getInstance().send("customer_getbuytips", new RequestCallBack<VipTips>() {
            @Override
            public void onSuccess(ResponseInfo<VipTips> info) {
                if (info.result == null) return;
                binding.vipTip.setText(info.result.buy_tips);
            }
        });
    }

    /**
     * Requests coupons for order type 1 and this course; the callback fills the list, builds or
     * refreshes the dialog, takes the bean balance from the response and reprices.
     */
    private void getCouponsData() {
        KVolley.getCoupons(new RequestCallBack<CouponsOuter>() {
            @Override
            public void onSuccess(ResponseInfo<CouponsOuter> info) {
                if (info.result == null || info.result.vlist == null || info.result.vlist.isEmpty()) {
                    binding.courseCoupons.setText("无可用优惠券");
                } else {
                    for (CouponsEntity couponsEntity : info.result.vlist) {
                        // Coupons with pattern 2 are always kept. Others are skipped if their
                        // price, in cents, exceeds the course price, or if the course price in
                        // cents minus the current bean deduction is below limit_price. Example:
                        // price 19.9 drops a coupon with price 2000, since 20 > 19.9.
                        if (couponsEntity.pattern != 2
                                && (couponsEntity.price / 100F > price
                                || price * 100F - kekeMoneyPrice < couponsEntity.limit_price)) continue;
                        coupons.add(couponsEntity);
                    }
                    // Ordering comes from CouponsEntity's natural order; dialog position 0 is the
                    // first element after sorting.
                    Collections.sort(coupons);
                    initSelectDialog();
                }
                // Runs even when no coupon qualifies, so the bean balance is still refreshed.
                if (info.result != null) {
                    money = info.result.keke_currency;
                }
                updatePrice(binding.checkMoney.isChecked());
            }
        }, CURRENT_ORDER_TYPE, catId);
    }

    /**
     * The first call creates the dialog and shows position 0; later calls pass the new list and
     * keep the dialog's current selection.
     */
    private void initSelectDialog() {
        if (selectCouponsDialog == null) {
            selectCouponsDialog = new SelectCouponsDialog(this, coupons, getStatusBarHeight(), this::updateCouponsView);
            updateCouponsView(0);
        } else {
            selectCouponsDialog.updateData(coupons);
            updateCouponsView(selectCouponsDialog.getCurrentSelect());
        }
    }

    /**
     * Also the dialog's selection callback. Any out-of-range position, such as -1, shows 未选择优惠券;
     * both branches reprice.
     */
    public void updateCouponsView(int position) {
        if (position >= 0 && position < coupons.size()) {
            CouponsEntity couponsEntity = coupons.get(position);
            binding.courseCoupons.setText(couponsEntity.title);
            updatePrice(binding.checkMoney.isChecked());
        } else {
            binding.courseCoupons.setText("未选择优惠券");
            updatePrice(binding.checkMoney.isChecked());
        }
    }

    /**
     * select tells whether the bean deduction is applied. All amounts here are integer cents;
     * price * 100 is truncated to int.
     */
    private void updatePrice(boolean select) {
        int priceLong = (int) (price * 100);
        //优惠券折扣
        if (selectCouponsDialog != null && selectCouponsDialog.getDataSize() > 0) {
            CouponsEntity couponsEntity = selectCouponsDialog.getCurrentSelectEntity();
            if (couponsEntity != null) {
                // The coupon turns the full price in cents into the discounted price; a result
                // below zero is clamped to 0 next.
                priceLong = couponsEntity.getFinalPrice((int) (price * 100));
            }
        }
        if (priceLong < 0) priceLong = 0;
        if (money >= 100) {
            binding.kekeMoney.setVisibility(View.VISIBLE);
            binding.checkMoney.setVisibility(View.VISIBLE);
            // Beans cover at most 25% of the price, rounded down to a multiple of 50 cents, and
            // never more than half the balance. Example: 1990 cents gives 497, trimmed to 450;
            // with a balance of 600, 900 >= 600 so it becomes 300, and the label reads
            // 可用600可可豆抵用3元.
            int moneyCount = priceLong * 25 / 100;
            moneyCount -= moneyCount % 50;//百分之25的金额
            if (moneyCount * 2 >= money) {//如果这个数字的两倍大于等于keke币，则使用所有keke币
                moneyCount = money / 2;
                moneyCount -= moneyCount % 50;
            }
            binding.kekeMoney.setText(MessageFormat.format("可用{0}可可豆抵用{1}元", moneyCount * 2, moneyCount / 100D));
            if (select) {//使用了颗币
                // Stored in cents; the order requests send it doubled as a bean count, two beans
                // per cent.
                kekeMoneyPrice = moneyCount;
                priceLong -= moneyCount;
                binding.checkMoney.setChecked(true);
            } else {
                kekeMoneyPrice = 0;
            }
        } else {
            binding.kekeMoney.setVisibility(View.GONE);
            binding.checkMoney.setVisibility(View.GONE);
            kekeMoneyPrice = 0;
        }
        int textSize = DensityUtil.dip2px(getThis(), 26);
        DecimalFormat df_pay_money = new DecimalFormat("0.00");
        // The payable amount after coupon and beans goes to bottomPrice; the next span shows the
        // undiscounted price.
        SpannableString span = SpannableUtils.setMoneySize(textSize, String.format(Locale.CHINA, "¥ %s", df_pay_money.format(priceLong / 100D)), 2);
        binding.bottomPrice.setText(span);
        span = SpannableUtils.setMoneySize(textSize, String.format(Locale.CHINA, "¥ %s", df_pay_money.format(price * 1D)), 2);
        binding.price.setText(span);
    }

    /**
     * Keeps exactly one of the two pay-type checkboxes set; any view other than the Alipay row
     * selects WeChat.
     */
    private void checkPayType(View view) {
        if (view == binding.alipayItem) {
            binding.checkAlipay.setChecked(true);
            binding.checkWechat.setChecked(false);
        } else {
            binding.checkAlipay.setChecked(false);
            binding.checkWechat.setChecked(true);
        }
    }

    //支付宝下单
    private void sendAliPay(String voucher_id) {
        JsonObject obj = new JsonObject();
        // Same request fields as the WeChat order; new_voucher is sent only with a voucher id.
        obj.addProperty("order_type", 1);
        obj.addProperty("from_id", catId);
        if (!TextUtils.isEmpty(voucher_id)) {
            obj.addProperty("voucher_id", voucher_id);
            obj.addProperty("new_voucher", 1);
        }
        if (kekeMoneyPrice > 0) {
            obj.addProperty("kk_currency", kekeMoneyPrice * 2);
        }
        JVolleyUtils.getInstance().send("customer_getalipayorderinfo", obj, new RequestCallBack<VipPayActivity.AliPay>() {
            @Override
            public void onStart() {
                showProgressDialog();
            }

            @Override
            public void onFinish(boolean success) {
                super.onFinish(success);
                closeProgressDialog();
            }

            @Override
            public void onSuccess(ResponseInfo<VipPayActivity.AliPay> info) {
                // A missing order string ends here without paying or telling the user.
                if (info.result == null || TextUtils.isEmpty(info.result.request_string))
                    return;
                // Status 1 pays straight away; any other status goes through
                // AccountSecurityActivity, whose callback pays with the order string it supplies,
                // and cancelling does nothing.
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
     * 支付宝支付调用
     */
    private void aliPay(String request_string) {
        // PayTask.pay blocks until the Alipay flow ends, so it runs on the computation scheduler
        // and the result is handled on the main thread.
        Observable.just(request_string).map(s -> {
            PayTask alipay = new PayTask(getThis());
            return alipay.pay(s, true);
        }).subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread()).subscribe(s -> {
            PayResult payResult = new PayResult(s);
            String resultStatus = payResult.getResultStatus();
            // Only 9000 counts as success; 8000 and 6001 get their own toasts and every other
            // status is reported as failure.
            if (TextUtils.equals(resultStatus, "9000")) {
                ToastUtils.showLongToast("支付成功");
                finish();
                EventBus.getDefault().post(new BuyResultMsg(catId, weixin));
            } else {
                if (TextUtils.equals(resultStatus, "8000")) {
                    ToastUtils.showLongToast("支付结果确认中");
                } else if (TextUtils.equals(resultStatus, "6001")) {
                    ToastUtils.showLongToast("取消支付");
                } else {
                    ToastUtils.showLongToast("支付失败");
                }
            }
        });
    }


    /**
     * Created and registered on the first WeChat payment and reused afterwards.
     */
    private IWXAPI mMsgApi;
    /**
     * Id of the order awaiting a WeChat response; while empty, every response is ignored.
     */
    String prepayId;
    private RxStation.BuSubscriber<Object> wxPayReceiver;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The bus subscriber is registered only once, so it must be released here or it keeps
        // reacting after the screen is gone.
        if (wxPayReceiver != null) wxPayReceiver.unsubscribe();
    }

    private void sendWeChatPay(String voucher_id) {
        if (mMsgApi == null) {
            // 通过appId得到IWXAPI这个对象
            mMsgApi = WXAPIFactory.createWXAPI(getThis(), null);
            mMsgApi.registerApp("YOUR_WECHAT_APP_ID");
        }

        // Cleared before each new order so a late response for an earlier order no longer matches.
        if (!TextUtils.isEmpty(prepayId)) prepayId = null;

        // One subscriber is registered, on the first call. Responses are filtered by prepayId below.
        if (wxPayReceiver == null) RxStation.bus("wxpay_onresp").receive(wxPayReceiver = new RxStation.BuSubscriber<Object>() {
            @Override
            public void onReceive(Object o) {
                if (o instanceof PayResp) {
                    PayResp resp = (PayResp) o;
                    // Responses whose prepayId differs from the pending order are dropped.
                    if (TextUtils.isEmpty(prepayId) || !prepayId.equals(resp.prepayId))
                        return;//判断是否为同一次支付
                    if (resp.getType() == 5) {//判断是否为微信支付
                        if (resp.errCode == 0) {
                            ToastUtils.showLongToast("支付成功");
                            finish();
                            // The purchase event is posted 100 ms after finish() on the main
                            // looper rather than immediately.
                            new Handler(Looper.getMainLooper()).postDelayed(() -> EventBus.getDefault().post(new BuyResultMsg(catId, weixin)), 100);
                        } else if (resp.errCode == -2) {
                            ToastUtils.showLongToast("取消支付");
                        } else {
                            ToastUtils.showLongToast("支付失败，请重试");
                        }
                        LogUtil.e("wechat pay code = " + resp.errCode);
                    }
                }
            }
        });

        // Stops before any order request when WeChat is missing or its supported API level is
        // below the required value.
        if (!(mMsgApi.isWXAppInstalled() && mMsgApi.getWXAppSupportAPI() >= 570425345)) {
            ToastUtils.showLongToast("您的手机未安装微信或当前版本不支持支付");
            return;
        }
        JsonObject obj = new JsonObject();
        obj.addProperty("order_type", 1);
        obj.addProperty("from_id", catId);
        if (!TextUtils.isEmpty(voucher_id)) {
            obj.addProperty("voucher_id", voucher_id);
            obj.addProperty("new_voucher", 1);
        }
        if (kekeMoneyPrice > 0) {
            obj.addProperty("kk_currency", kekeMoneyPrice * 2);
        }
        JVolleyUtils.getInstance().send("customer_getwxorderinfo", obj, new RequestCallBack<WeChatPayReq>() {
            @Override
            public void onSuccess(ResponseInfo<WeChatPayReq> info) {
                if (info.result == null) return;
                if (info.result.status == 1) {
                    // Set before sendReq so the response for this order passes the prepayId check
                    // in the receiver.
                    prepayId = info.result.prepayId;
                    mMsgApi.sendReq(info.result.toPayReq());
                } else {
                    AccountSecurityActivity.launch(getThis(), new PlayCostManage.WePayCallBack() {
                        @Override
                        public void call(WeChatPayReq weChatPayReq) {
                            // Same ordering as the direct path: the id is recorded before the
                            // request is sent.
                            prepayId = weChatPayReq.prepayId;
                            mMsgApi.sendReq(weChatPayReq.toPayReq());
                        }

                        @Override
                        public void cancel() {
                        }
                    }, info.result);
                }
            }
        });
    }
}
