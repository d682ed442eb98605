/*
 * Shows a bottom-anchored payment sheet for a morning-reading item, started through launch with
 * the item id, title and prices. The price panel is filled only after the keke bean balance
 * arrives, and updatePrice and discount set usedKekeBeans, which both order requests later send as
 * kk_currency. Paying goes through Alipay or WeChat, whichever is checked, with order_type 28 and
 * the item id, and a status other than 1 detours through AccountSecurityActivity first. A
 * successful payment on either path broadcasts "morning_reading_bought", closes
 * MorningReadingCampAdWebActivity and finishes this screen.
 */
package com.quaviza.activity.morningreading;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import com.alipay.sdk.app.PayTask;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.quaviza.activity.BaseActivity;
import com.quaviza.activity.VipPayActivity;
import com.quaviza.activity.user.AccountSecurityActivity;
import com.quaviza.entity.PayResult;
import com.quaviza.http.JVolleyUtils;
import com.quaviza.http.RequestCallBack;
import com.quaviza.http.ResponseInfo;
import com.quaviza.manager.AppManager;
import com.quaviza.manager.PlayCostManage;
import com.quaviza.observa.RxStation;
import com.quaviza.pay.entity.VipTips;
import com.quaviza.utils.LogUtil;
import com.quaviza.utils.SpannableUtils;
import com.quaviza.utils.StatusBarUtil;
import com.quaviza.utils.ToastUtils;
import com.velviria.databinding.ActivityProgramPayBinding;
import com.velviria.wxapi.WeChatPayReq;
import com.evbedor.lib.utils.DensityUtil;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.text.DecimalFormat;
import java.text.MessageFormat;
import java.util.Locale;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MorningReadingPayActivity extends BaseActivity {
    /**
     * Payable amount in cents after any bean discount, written only by updatePrice and discount.
     */
    double finalPrice = 0;
    /**
     * Holds the prepay id of the latest WeChat order; the receiver ignores any PayResp whose
     * prepayId differs.
     */
    String prepayId; // 微信支付

    private int id;
    private IWXAPI mMsgApi;
    public String catTitle;

    /**
     * Price in cents, because onCreate multiplies the passed value by 100.
     */
    private int money;
    private int original_money;
    /**
     * Bean balance from the server; below 100 the discount row and checkbox are hidden.
     */
    private int kekeBeans;
    /**
     * Both are reset on every updatePrice call, so they only ever reflect the latest calculation.
     */
    private int discountCent;
    private int usedKekeBeans;
    private ActivityProgramPayBinding binding;
    private RxStation.BuSubscriber<Object> wxPayReceiver;

    /**
     * money is multiplied by 100 in onCreate, so callers pass whole currency units, not cents.
     */
    public static void launch(Context mContext, int id, String catTitle, int money, int original_money) {
        Intent intent = new Intent(mContext, MorningReadingPayActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("catTitle", catTitle);
        intent.putExtra("money", money);
        intent.putExtra("original_money", original_money);
        mContext.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.StatusBarLightMode(this);

        Intent intent = getIntent();
        this.id = intent.getIntExtra("id", 0);
        this.catTitle = intent.getStringExtra("catTitle");
        // For example, a passed 9 becomes 900 cents.
        this.money = intent.getIntExtra("money", 0) * 100;
        this.original_money = intent.getIntExtra("original_money", 0);
        binding = ActivityProgramPayBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Sizes the window to the full screen width and wraps its height, then pins it to the
        // bottom with a transparent background so it shows as a sheet.
        DisplayMetrics dm = new DisplayMetrics();
        getWindow().setBackgroundDrawable(new ColorDrawable());
        getWindow().getWindowManager().getDefaultDisplay().getMetrics(dm);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.width = dm.widthPixels;
        getWindow().setAttributes(params);
        getWindow().setGravity(Gravity.BOTTOM);

        initView();
        // Until this request succeeds, no price text is set, because updatePrice is otherwise
        // called only from the bean row's click.
        getKekeBeans();
    }

    private void initView() {
        binding.backBtn.setOnClickListener(v -> finish());
        binding.alipayItem.setOnClickListener(this::checkPayType);
        binding.wechatItem.setOnClickListener(this::checkPayType);
        // Tapping the row flips the checkbox and recomputes both price labels at once.
        binding.kekeMoney.setOnClickListener(v -> {
            binding.checkMoney.setChecked(!binding.checkMoney.isChecked());
            updatePrice(binding.checkMoney.isChecked());
        });
        binding.btnPay.setOnClickListener(v -> goPay());
        binding.tvTotalMoney.setVisibility(View.GONE);
        binding.coursePrice.setVisibility(View.GONE);
        binding.courseTitle.setText(catTitle);
        binding.tvCourse.setText("商品");
    }

    private void goPay() {
        if (binding.checkAlipay.isChecked()) {
            sendAliPay();
        } else {
            sendWeChatPay();
        }
    }

    /**
     * Replaces the tip text with buy_tips; a null result leaves the current text in place.
     */
    private void getTips() {
        JVolleyUtils.getInstance().send("customer_getbuytips", new RequestCallBack<VipTips>() {
            @Override
            public void onSuccess(ResponseInfo<VipTips> responseInfo) {
                if (responseInfo.result == null) return;
                binding.vipTip.setText(responseInfo.result.buy_tips);
            }
        });
    }

    /**
     * Uses the bean discount only when it is switched on and at least 100 beans are held;
     * otherwise the full price is due. Cents are divided by 100 and shown with two decimals, so
     * 750 prints as "¥ 750.00"→"¥ 7.50" for the payable price, while the price label always shows
     * the undiscounted money.
     */
    private void updatePrice(boolean isOpenKekeMoney) {
        discountCent = 0;
        usedKekeBeans = 0;
        if (isOpenKekeMoney && kekeBeans >= 100) {
            discount();
        } else {
            finalPrice = money;
        }
        int spansize = DensityUtil.dip2px(getThis(), 26);
        DecimalFormat decimalFormat = new DecimalFormat("#.00");
        String text = String.format(Locale.CHINA, "¥ %s", decimalFormat.format(finalPrice / 100.00));
        SpannableString spannableString = SpannableUtils.setMoneySize(spansize, text, 2);
        binding.bottomPrice.setText(spannableString);
        String text1 = String.format(Locale.CHINA, "¥ %s", decimalFormat.format(money / 100.00));
        binding.price.setText(SpannableUtils.setMoneySize(spansize, text1, 2));
    }

    /**
     * Trades beans in 100-bean steps for 50 cents each, capped by a quarter of the price; the loop
     * keeps stepping while any part of that quarter remains, so the last step rounds up. Example:
     * money 900, beans 350 gives cent 225 and currency 300, three steps, a discount of 150 cents,
     * 300 beans used and a finalPrice of 750.
     */
    private void discount() {
        int cent = money / 4;
        // Integer division drops the part below a whole hundred, so 350 becomes 300.
        int currency = kekeBeans / 100 * 100;
        while (cent > 0 && currency > 0) {
            cent -= 50;
            currency -= 100;
            discountCent += 50;
            usedKekeBeans += 100;
        }
        // This is false only when the loop never ran, which happens when money is under 4 cents
        // and cent starts at 0.
        final boolean discount = discountCent > 0 && usedKekeBeans > 0;
        // The label shows the beans used divided by 200, which matches 50 cents per 100 beans; 300
        // beans shows 1.5.
        binding.kekeMoney.setText(MessageFormat.format("可用{0}可可豆抵用{1}元", usedKekeBeans, usedKekeBeans / 200.0));
        finalPrice = discount ? money - discountCent : money;
    }

    private void getKekeBeans() {
        JVolleyUtils.getInstance().send("customer_getusercurrency", new RequestCallBack<JsonElement>() {
            @Override
            public void onSuccess(ResponseInfo<JsonElement> responseInfo) {
                // Expects a non-null result object with an integer keke_currency field.
                kekeBeans = responseInfo.result.getAsJsonObject().get("keke_currency").getAsInt();
                // Turns the discount on by default whenever the balance is enough to use it.
                binding.checkMoney.setChecked(kekeBeans >= 100);
                binding.kekeMoney.setVisibility(kekeBeans >= 100 ? View.VISIBLE : View.GONE);
                binding.checkMoney.setVisibility(kekeBeans < 100 ? View.GONE : View.VISIBLE);
                updatePrice(binding.checkMoney.isChecked());
            }
        });
    }

    /**
     * Keeps the two checkboxes mutually exclusive; any view other than alipayItem selects WeChat.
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


    private void sendAliPay() {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("order_type", 28);
        jsonObject.addProperty("from_id", id);
        jsonObject.addProperty("new_voucher", 1);
        // kk_currency is left out when no beans are used, so the server prices the order without a
        // bean discount.
        if (usedKekeBeans > 0)
            jsonObject.addProperty("kk_currency", usedKekeBeans);
        // A progress dialog covers the request from start to finish, whatever the outcome.
        JVolleyUtils.getInstance().send("customer_getalipayorderinfo", jsonObject, new RequestCallBack<VipPayActivity.AliPay>() {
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
            public void onSuccess(ResponseInfo<VipPayActivity.AliPay> responseInfo) {
                // A missing result or an empty request string ends the flow silently.
                if (responseInfo.result == null || TextUtils.isEmpty(responseInfo.result.request_string))
                    return;
                // Status 1 pays at once; otherwise AccountSecurityActivity receives the request
                // string and calls back with the string to pay, and its cancel does nothing.
                if (responseInfo.result.status == 1) {
                    aliPay(responseInfo.result.request_string);
                } else {
                    AccountSecurityActivity.launch(getThis(), new PlayCostManage.AliPayCallBack() {
                        @Override
                        public void call(String str) {
                            aliPay(str);
                        }

                        @Override
                        public void cancel() {

                        }
                    }, responseInfo.result.request_string);
                }
            }
        });
    }

    private void aliPay(String request_string) {
        // PayTask.pay blocks until the Alipay flow ends, so it runs on the computation scheduler
        // and the result is handled on the main thread.
        Observable.just(request_string).map(s -> {
            PayTask alipay = new PayTask(getThis());
            return alipay.pay(s, true);
        }).subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread()).subscribe(s -> {
            PayResult payResult = new PayResult(s);
            String resultStatus = payResult.getResultStatus();
            // 9000 is success, 8000 means the result is still being confirmed, and 6001 means the
            // user cancelled; any other code counts as a failure.
            if (TextUtils.equals(resultStatus, "9000")) {
                ToastUtils.showLongToast("支付成功");
                RxStation.bus("morning_reading_bought").send("morning_reading_bought");
                AppManager.getAppManager().finishActivity(MorningReadingCampAdWebActivity.class);
                finish();
            } else if (TextUtils.equals(resultStatus, "8000")) {
                ToastUtils.showLongToast(("支付结果确认中"));
            } else if (TextUtils.equals(resultStatus, "6001")) {
                ToastUtils.showLongToast(("取消支付"));
            } else {
                ToastUtils.showLongToast(("支付失败"));
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The receiver sits on a shared bus, so it is unsubscribed here to stop it from outliving
        // the activity.
        if (wxPayReceiver != null) wxPayReceiver.unsubscribe();
    }

    private void sendWeChatPay() {
        // The API object is created and registered once per activity and reused for later
        // attempts.
        if (null == mMsgApi) {
            mMsgApi = WXAPIFactory.createWXAPI(getThis(), null);
            mMsgApi.registerApp("WECHAT_APP_ID");
        }

        // Clears the previous order's id, so a late response to that order cannot match until the
        // new id is stored.
        if (!TextUtils.isEmpty(prepayId)) {
            prepayId = null;
        }

        // The listener is registered once, before the first order is requested, so a response to
        // this order's sendReq is already being listened for.
        if (wxPayReceiver == null) RxStation.bus("wxpay_onresp").receive(wxPayReceiver = new RxStation.BuSubscriber<Object>() {
            @Override
            public void onReceive(Object object) {
                if (object instanceof PayResp) {
                    PayResp payResp = (PayResp) object;
                    // Until the order request returns, prepayId is null, so any response arriving
                    // before then is dropped.
                    if (!TextUtils.isEmpty(prepayId) && prepayId.equals(payResp.prepayId)) {
                        if (payResp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {

                            if (payResp.errCode == 0) {
                                ToastUtils.showLongToast("支付成功");
                                RxStation.bus("morning_reading_bought").send("morning_reading_bought");
                                AppManager.getAppManager().finishActivity(MorningReadingCampAdWebActivity.class);
                                finish();
                            } else if (payResp.errCode == -2) {
                                ToastUtils.showLongToast("取消支付");
                            } else {
                                ToastUtils.showLongToast("支付失败，请重试");
                            }
                            LogUtil.e("wechat pay code = " + payResp.errCode);
                        }
                    }
                }
            }
        });

        // The order is requested only if WeChat is installed and supports payment; otherwise the
        // user just sees a toast.
        if (mMsgApi.isWXAppInstalled() && mMsgApi.getWXAppSupportAPI() >= com.tencent.mm.opensdk.constants.Build.PAY_SUPPORTED_SDK_INT) {
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("order_type", 28);
            jsonObject.addProperty("from_id", id);
            jsonObject.addProperty("new_voucher", 1);
            if (usedKekeBeans > 0)
                jsonObject.addProperty("kk_currency", usedKekeBeans);
            JVolleyUtils.getInstance().send("customer_getwxorderinfo", jsonObject, new RequestCallBack<WeChatPayReq>() {
                @Override
                public void onSuccess(ResponseInfo<WeChatPayReq> responseInfo) {
                    if (responseInfo.result == null) return;
                    if (responseInfo.result.status == 1) {
                        // The id is stored before sendReq so the receiver can match the response
                        // that follows.
                        prepayId = responseInfo.result.prepayId;
                        mMsgApi.sendReq(responseInfo.result.toPayReq());
                    } else {
                        // Same fallback as the Alipay path: the security screen returns the
                        // payment data to send, and its cancel does nothing.
                        AccountSecurityActivity.launch(getThis(), new PlayCostManage.WePayCallBack() {
                            @Override
                            public void call(WeChatPayReq payData) {
                                prepayId = payData.prepayId;
                                mMsgApi.sendReq(payData.toPayReq());
                            }

                            @Override
                            public void cancel() {
                            }
                        }, responseInfo.result);
                    }
                }
            });
        } else {
            ToastUtils.showLongToast("您的手机未安装微信或当前版本不支持支付");
        }
    }
}
