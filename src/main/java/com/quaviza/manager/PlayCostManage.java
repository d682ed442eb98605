/*
 * Sells access to a paid course and decides whether it may play. playCost drives the check: -1
 * (bought) and 0 (free) allow playback, and any other value sends a logged-in user to the pay
 * screen, after a one-time phone-binding prompt. A second, in-dialog flow builds a cost dialog
 * with bean, Alipay and WeChat options. It then buys with beans through the server or fetches an
 * order and hands it to the Alipay or WeChat SDK. Every outcome ends in disposeBuyCourseStatus,
 * which shows the result in the dialog and may update playCost. The dialog views are built once
 * and cached in fields, so the view-touching helpers do nothing useful until showCourseCostDialog
 * has run.
 */
package com.quaviza.manager;

import android.app.Activity;
import android.app.Dialog;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.quaviza.BaseApplication;
import com.quaviza.activity.VipPayActivity;
import com.quaviza.activity.onekeylogin.BindPhoneDialog;
import com.quaviza.activity.user.AccountSecurityActivity;
import com.quaviza.constant.Constant;
import com.quaviza.entity.PayResult;
import com.quaviza.http.JVolleyUtils;
import com.quaviza.http.RequestCallBack;
import com.quaviza.http.ResponseInfo;
import com.quaviza.http.UltimateError;
import com.quaviza.observa.RxStation;
import com.quaviza.pay.ProgramPayActivity;
import com.quaviza.utils.LogUtil;
import com.quaviza.utils.SPUtil;
import com.quaviza.utils.SpannableUtils;
import com.quaviza.utils.ToastUtils;
import com.velviria.R;
import com.velviria.wxapi.WeChatPayReq;
import com.media.video.jplayer.widget.JDropletLoadView;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.math.BigDecimal;
import java.text.MessageFormat;
import java.util.Locale;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class PlayCostManage {
    /**
     * -6 means no cost has been set yet; checkPlayWhetherFree stores the cost it is given only
     * while the field still holds this value.
     */
    private int playCost = -6;
    /**
     * List price in yuan, shown as "¥%.2f" when a non-bean method is selected.
     */
    private float price;
    /**
     * VIP cost counted in beans; for a VIP with vipcost above 0 it replaces playCost in bean mode,
     * and vipcost/200 replaces price in yuan mode.
     */
    public float vipcost;
    private float discountcost;
    public String catId;
    public String catTitle;
    public int total;
    public int catListCount;
    private int isFinish;
    public String weixin;
    private RadioButton rbKekePay;
    private RadioButton rbAlipay;
    private RadioButton rbWePay;
    /**
     * Built on the first showCourseCostDialog call and reused afterwards, so the view fields below
     * stay bound to this one dialog.
     */
    Dialog courseCostDialog;
    /**
     * Radio button of the selected payment method; the click listener unchecks it before
     * switching, so only one option is ever checked.
     */
    private RadioButton currentPayTypeView = null;
    private TextView courseCost;
    private TextView courseCostDetail;
    TextView dialogCostTitleTv;
    private View ll_estate;
    private TextView estate;
    /**
     * Bean balance last read from SPUtil "user_money_total"; it is refreshed each time bean mode
     * is shown.
     */
    private int money;
    private IWXAPI mMsgApi;

    /**
     * Copies every course parameter at once; discountcost is stored here but is not read by any
     * code shown in this class.
     */
    public void setArguments(int playCost,float price,float vipcost,float discountcost,String catId,String catTitle,int total,int catListCount,int isFinish) {
        this.playCost = playCost;
        this.price = price;
        this.vipcost = vipcost;
        this.discountcost = discountcost;
        this.catId = catId;
        this.catTitle = catTitle;
        this.total = total;
        this.catListCount = catListCount;
        this.isFinish = isFinish;
    }
    /** 设置播放花费 */
    public void setPlayCost(int playCost) {
        this.playCost = playCost;
    }

    public int getPlayCost() {
        return playCost;
    }
    public float getPrice() {
        return price;
    }

    public boolean checkPlayWhetherFree(Activity activity, Handler handler) {
        return checkPlayWhetherFree(activity,handler,playCost);
    }

    /**
     * Returns true only when the given cost is -1 or 0; every other path returns false, whether or
     * not a screen was opened.
     */
    public boolean checkPlayWhetherFree(Activity activity, Handler handler, int playCost) {
        this.handler = handler;
        // playCost is still stored when it is free, so a later no-argument call will check the
        // cost it was first given.
        if (checkPlayWhetherFree(playCost))
            return true;
        else if (this.playCost == -6)
            setPlayCost(playCost);
        // A user who is not logged in gets nothing here; the method simply returns false.
        if (BaseApplication.getInstance().isLoginAndGoLogin()) {
            // The binding prompt appears at most once per instance because dialogHasShow is never
            // reset; after that, an unbound user goes straight to the pay screen.
            if (TextUtils.isEmpty(SPUtil.get("set_user_phone",""))&&!dialogHasShow){
                new BindPhoneDialog(activity).showDialog(new BindPhoneDialog.OnBindResultCallback() {
                    @Override
                    public void onError() {
                        showPayDialog(activity);
                    }
                });
                dialogHasShow = true;
                return false;
            }else showPayDialog(activity);
        }
        return false;
    }

    /**
     * Result callback handed to AccountSecurityActivity; call() resumes the purchase and cancel()
     * closes the cost dialog.
     */
    public interface KekePayCallBack{
        void call();
        void cancel();
    }
    /**
     * Like KekePayCallBack, except call() receives the Alipay order string so payment can continue
     * after the account step.
     */
    public interface AliPayCallBack{
        void call(String request_string);
        void cancel();
    }
    /**
     * Like KekePayCallBack, except call() receives the WeChat order so its prepayId can be
     * recorded before sending.
     */
    public interface WePayCallBack{
        void call(WeChatPayReq weChatPayReq);
        void cancel();
    }
    /**
     * Asks the server whether a mobile number is bound. Status 1 buys with beans at once;
     * otherwise the account screen opens, and the purchase resumes only through its call()
     * callback.
     */
    private void checkIsBind(Activity activity){
        JVolleyUtils.getInstance().send("customer_isbindmobile", new RequestCallBack<VipPayActivity.AliPay>(){

            @Override
            public void onSuccess(ResponseInfo<VipPayActivity.AliPay> info) {
                if (info.result.status == 1){//status为1已绑定
                    goBuyCourse();
                }else {
                    AccountSecurityActivity.launch(activity, new KekePayCallBack() {
                        @Override
                        public void call() {
                            goBuyCourse();
                        }

                        @Override
                        public void cancel() {
                            dismiss();
                        }
                    });
                }
            }

            @Override
            public void onStart() {
                showBuying(true);
            }

            @Override
            public void onFinish(boolean isRequestOk) {
                super.onFinish(isRequestOk);
                // onFinish replaces the loading indicator with a fixed message naming bean
                // payment.
                interaction("可可豆支付");
            }
        });
    }
    /**
     * Set the first time the phone-binding dialog is shown and checked by checkPlayWhetherFree and
     * goBuy, so the prompt is shared between both paths.
     */
    private boolean dialogHasShow;
    /**
     * The pay screen receives the yuan price; for example, a VIP with vipcost 1000 is sent
     * 1000/200 = 5.0 instead of price.
     */
    private void showPayDialog(Activity activity) {
        float price = this.price;
        if (BaseApplication.getInstance().isVip ==1 && vipcost>0){
            price = vipcost/200;
        }
        ProgramPayActivity.launch(activity, playCost, price, catId, catTitle, total, catListCount, isFinish, weixin);
    }
    public void goBuy(Activity activity, Handler handler) {
        this.handler = handler;
        // A placeholder title ("course title not retrieved") is filled in so later screens never
        // get an empty title.
        if (TextUtils.isEmpty(catTitle))
            catTitle = "未获取到课程标题";
        // Same one-time binding check as checkPlayWhetherFree, but without the login or free-cost
        // checks.
        if (TextUtils.isEmpty(SPUtil.get("set_user_phone",""))&&!dialogHasShow){
            new BindPhoneDialog(activity).showDialog(new BindPhoneDialog.OnBindResultCallback() {
                @Override
                public void onError() {
                    showPayDialog(activity);
                }
            });
            dialogHasShow = true;
            return;
        }
        showPayDialog(activity);
    }
    private LinearLayout operation_ll;
    private JDropletLoadView buying;
    TextView interactionTv;
    /**
     * Shows the cost dialog; the title and position arguments are read only when the dialog is
     * first built, and position is not used.
     */
    private Dialog showCourseCostDialog(Activity activity, String title, int position,final OnPayListener onPayListener) {
        // Reopening resets the dialog to Alipay with the yuan price and the buy buttons visible,
        // without rebuilding the views.
        if (courseCostDialog != null) {
            courseCostDialog.show();
            if (currentPayTypeView != null)
                currentPayTypeView.setChecked(false);
            rbAlipay.setChecked(true);
            currentPayTypeView = rbAlipay;
            updateKekePayMode(false);
            showBuying(false);
            return courseCostDialog;
        }
        View view = View.inflate(activity, R.layout.dialog_wei_class_cost, null);
        courseCostDialog = new Dialog(activity, R.style.AlertDialogStyle);
        courseCostDialog.setContentView(view);
        courseCostDialog.show();
        DisplayMetrics dm = activity.getResources().getDisplayMetrics();
        // The dialog width is 85% of the screen width; for example, 1080 px gives 918 px.
        view.setLayoutParams(new FrameLayout.LayoutParams(((int) (dm.widthPixels * 0.85)), ViewGroup.LayoutParams.WRAP_CONTENT));
        dialogCostTitleTv = view.findViewById(R.id.dialog_cost_title_tv);
        ((TextView) view.findViewById(R.id.course_title_tv)).setText(TextUtils.isEmpty(title) ? "可可课程" :title );
        courseCost = (TextView) view.findViewById(R.id.course_cost_tv);
        courseCostDetail = (TextView) view.findViewById(R.id.course_cost_detail_tv);
        ll_estate = view.findViewById(R.id.ll_estate);
        estate = (TextView) view.findViewById(R.id.estate_tv);
        rbKekePay = (RadioButton) view.findViewById(R.id.rb_keke_pay);
        rbAlipay = (RadioButton) view.findViewById(R.id.rb_alipay);
        rbWePay = (RadioButton) view.findViewById(R.id.rb_we_pay);
        // Alipay is the default selection, so the yuan price fills the cost text on first display.
        if (currentPayTypeView != null)
            currentPayTypeView.setChecked(false);
        rbAlipay.setChecked(true);
        currentPayTypeView = rbAlipay;
        updateKekePayMode(false);
        // One listener serves all three payment rows and tells them apart by the id of the clicked
        // row.
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Selection is locked while the loading indicator shows, so the method cannot
                // change during a request.
                if (buying != null && buying.isVisible())
                    return;
                // Clicking the row that already holds the selected radio button does nothing;
                // getParent() is compared against the clicked row.
                if (currentPayTypeView != null && currentPayTypeView.getParent() == v)
                    return;
                if (currentPayTypeView != null)
                    currentPayTypeView.setChecked(false);
                int id = v.getId();
                // Bean mode is switched on only when entering the bean row and off only when
                // leaving it; moving between Alipay and WeChat keeps the yuan figures as they are.
                if (id == R.id.ll_keke_pay) {
                    if (currentPayTypeView != rbKekePay)
                        updateKekePayMode(true);
                    currentPayTypeView = rbKekePay;
                    ToastUtils.showLongToast("可可豆支付");
                } else if (id == R.id.ll_alipay) {
                    if (currentPayTypeView == rbKekePay)
                        updateKekePayMode(false);
                    currentPayTypeView = rbAlipay;
                } else if (id == R.id.ll_we_pay) {
                    if (currentPayTypeView == rbKekePay)
                        updateKekePayMode(false);
                    currentPayTypeView = rbWePay;
                }
                if (currentPayTypeView != null)
                    currentPayTypeView.setChecked(true);
                // When a result message has hidden the buttons, choosing another method brings the
                // buttons back so the user can try again.
                if (operation_ll != null && operation_ll.getVisibility() == View.GONE)
                    showBuying(false);
            }
        };
        view.findViewById(R.id.ll_keke_pay).setOnClickListener(onClickListener);
        view.findViewById(R.id.ll_alipay).setOnClickListener(onClickListener);
        view.findViewById(R.id.ll_we_pay).setOnClickListener(onClickListener);
        interactionTv = (TextView) view.findViewById(R.id.interaction_tv);
        buying = (JDropletLoadView) view.findViewById(R.id.buying_jdlv);
        buying.initSetColor(0xFF219EBE);
        buying.initialize("购购买中", 12f);
        operation_ll = (LinearLayout) view.findViewById(R.id.operation_ll);
        view.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (courseCostDialog != null)
                    courseCostDialog.dismiss();
            }
        });
        view.findViewById(R.id.buy_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener receives the checked radio button's id, not the row id that the
                // click handler tests.
                onPayListener.onPay(currentPayTypeView.getId());
            }
        });
        TextView completeWorksTv = (TextView) view.findViewById(R.id.complete_works_tv);
        // For total <= 0 the text reads "continuously updating (N released)", for isFinish > 0 "N
        // issues in total (complete)", and otherwise "expected total (released so far)".
        completeWorksTv.setText(total <= 0 ? String.format(Locale.getDefault(), "课程持续更新中(已更新%d期)", catListCount) : (isFinish > 0) ? String.format(Locale.getDefault(), "共%d期(课程已更新完毕)", total) : String.format(Locale.getDefault(), "预计更新%d期(已更新%d期)", total, catListCount));
        initView_CostDialog(courseCostDialog.getWindow());
        // When Constant.isCommon is false, the WeChat row is hidden and only beans and Alipay can
        // be chosen.
        if (!Constant.isCommon)
            view.findViewById(R.id.ll_we_pay).setVisibility(View.GONE);
        return courseCostDialog;
    }
    public void dismiss(){
        if (courseCostDialog!=null)
            courseCostDialog.dismiss();
    }
    /**
     * Rewrites the cost line in beans (isKeke) or yuan and shows the bean balance only in bean
     * mode; the per-issue split uses total, or catListCount (at least 1) when total <= 0.
     */
    void updateKekePayMode(boolean isKeke) {
        if (isKeke){
            // The float is formatted with MessageFormat, so a cost of 100 shows as "100豆".
            float kekecost = playCost;
            if (BaseApplication.getInstance().isVip ==1 && vipcost>0){
                kekecost = vipcost;
            }
            if (courseCost!=null){
                courseCost.setText(MessageFormat.format("{0}豆",kekecost));
            }
            if (courseCostDetail!=null){
                int total = this.total;
                if (total<=0)
                    total = Math.max(1, catListCount);
                // Rounded half-up to whole beans and shown as at least 1; for example, 100 beans
                // over catListCount 3 gives 33.33, shown as 33 per issue.
                int detailCost = new BigDecimal(kekecost/total).setScale(0, BigDecimal.ROUND_HALF_UP).intValue();
                courseCostDetail.setText(MessageFormat.format(" (每期仅需{0}豆)", Math.max(detailCost,1)));
            }
            if (ll_estate!=null&&estate!=null){
                ll_estate.setVisibility(View.VISIBLE);
                // The balance comes from local storage, defaulting to 0, not from the server.
                money = SPUtil.get("user_money_total", 0);
                estate.setText(String.valueOf(money));
            }
        }else {
            // Yuan mode uses price, or vipcost/200 for a VIP with vipcost above 0.
            float cost = price ;
            if (BaseApplication.getInstance().isVip ==1 && vipcost>0){
                cost = vipcost/200;
            }
            if (courseCost!=null){
                courseCost.setText(String.format(Locale.getDefault(), "¥%.2f", cost));
            }
            if (courseCostDetail!=null){
                int total = this.total;
                if (total<=0)
                    total = Math.max(1, catListCount);
                // Rounded half-up to cents and shown as at least 0.01; for example, 0.03 over 10
                // issues gives 0.003, which rounds to 0.00 and is shown as 0.01.
                cost = new BigDecimal(cost/total).setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
                courseCostDetail.setText(String.format(Locale.getDefault(), " (每期仅需%.2f元)",(cost<0.01)?0.01f:cost));
            }
            if (ll_estate!=null){
                ll_estate.setVisibility(View.GONE);
            }
        }
    }
    void initView_CostDialog(Window view) {

    }
    /**
     * Result view: hides both the loading indicator and the buy buttons, and shows text in
     * interactionTv.
     */
    void interaction(CharSequence text) {
        if (buying != null && buying.getVisibility() == View.VISIBLE) {
            buying.setVisibility(View.GONE);
        }
        if (operation_ll != null && operation_ll.getVisibility() == View.VISIBLE) {
            operation_ll.setVisibility(View.GONE);
        }
        if (interactionTv != null) {
            if (interactionTv.getVisibility() == View.GONE)
                interactionTv.setVisibility(View.VISIBLE);
            interactionTv.setText(text);
        }
    }

    /**
     * Shows the loading indicator (show = true) or the buy buttons (show = false), never both, and
     * always hides the result text.
     */
    private void showBuying(boolean show) {
        if (buying != null && buying.getVisibility() == View.VISIBLE && !show) {
            buying.setVisibility(View.GONE);
        } else if (buying != null && buying.getVisibility() == View.GONE && show) {
            buying.setVisibility(View.VISIBLE);
        }
        if (operation_ll != null && operation_ll.getVisibility() == View.VISIBLE && show) {
            operation_ll.setVisibility(View.GONE);
        } else if (operation_ll != null && operation_ll.getVisibility() == View.GONE && !show) {
            operation_ll.setVisibility(View.VISIBLE);
        }
        if (interactionTv != null && interactionTv.getVisibility() == View.VISIBLE) {
            interactionTv.setVisibility(View.GONE);
        }
    }
    /**
     * Spends beans on catId through v9_news_setplaylog. catId must parse as an integer, because
     * Integer.valueOf throws before the request is sent.
     */
    private void goBuyCourse() {
        showBuying(true);
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("searchtype", 0);
        JsonArray array = new JsonArray();
        array.add(Integer.valueOf(catId));
        jsonObject.add("catids", array);
        JVolleyUtils.getInstance().send("v9_news_setplaylog", jsonObject, new RequestCallBack<JsonElement>() {
            @Override
            public void onSuccess(ResponseInfo<JsonElement> responseInfo) {
                try {
                    // Only the first element of the response array is read; a missing element or
                    // field throws and ends in the generic error message.
                    JsonObject jsonObject = responseInfo.result.getAsJsonArray().get(0).getAsJsonObject();
                    // JsonElement.toString() keeps quotes on a string value, so this comparison
                    // matches when the server sends catid as a number.
                    if (catId.equals(jsonObject.get("catid").toString())) {
                        int money = jsonObject.get("total_point").getAsInt();// 总可可豆
                        int status = jsonObject.get("status").getAsInt();
                        // The status is shown first, then the balance from the response is written
                        // both to the dialog and to storage so bean mode shows it next time.
                        disposeBuyCourseStatus(status);
                        estate.setText(String.valueOf(money));
                        SPUtil.put("user_money_total",money);
                    } else {
                        interaction("购买课程不匹配,请稍候重试!");
                    }
                } catch (Exception e) {
                    interaction("购买出现异常,请稍候重试!");
                }
            }

            @Override
            public void onFailure(UltimateError uError) {
                super.onFailure(uError);
                buying.setVisibility(View.GONE);
                interactionTv.setVisibility(View.VISIBLE);
                // Code 303 gets a "no network connection" message; every other failure gets a
                // generic retry message.
                if (uError.code == 303)
                    interaction("无网络连接,无法购买课程!");
                else
                    interaction("购买失败,请稍候重试!");
            }
        });
    }
    /** 处理购买课程状态码 */
    public void disposeBuyCourseStatus(int status) {
        // Maps a purchase status to dialog text: 0 failed, 1 bought, 2 already owned, 3 course
        // missing, 4 already free, 5 not enough beans, 6 still processing, anything else unknown.
        switch (status) {
            case 0:
                // The underline spans characters 5 to 9, which is the "click to go back" part
                // after the four-character phrase and its comma.
                interaction(SpannableUtils.setTextUnderline(SpannableUtils.getSpannableString("购买失败,点击返回"), 5, 9));
                interactionTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (courseCostDialog != null)
                            courseCostDialog.dismiss();
                    }
                });
                break;
            case 1:
            case 2:
                String content = (status == 1) ? "购买成功,点击关闭" : "已经购买,点击关闭";
                interaction(SpannableUtils.setTextUnderline(SpannableUtils.getSpannableString(content), 5, 9));
                interactionTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (courseCostDialog != null)
                            courseCostDialog.dismiss();
                    }
                });
                // -1 marks the course as bought, so the next checkPlayWhetherFree call returns
                // true.
                setPlayCost(-1);
                break;
            case 3:
                interaction("购买课程不存在,请再次尝试");
                break;
            case 4:
                interaction("该课程已经免费,不用购买");
                // 0 marks the course as free, which checkPlayWhetherFree also treats as playable.
                setPlayCost(0);
                break;
            case 5:
                //可可豆不足
                interaction("抱歉,您的可可豆不足!\n请,尝试用其他支付方式购买.");
                break;
            case 6:
                interaction("购买处理中,请稍候重试");
                break;
            default:
                interaction("未知状态码,请稍候重试");
                break;
        }
    }
    /**
     * Prepay id of the WeChat order in progress; the receiver reacts only to a PayResp carrying
     * this id.
     */
    String prepayId;
    /**
     * Bus subscriber created on the first WeChat payment and kept afterwards, so repeated payments
     * do not register it twice.
     */
    private RxStation.BuSubscriber<Object> wxPayReceiver;
    protected Handler handler;
    /** 支付宝支付 */
    private void sendAliPay(String product_type, String from_id, final Activity activity) {
        // Requests Alipay order info for the product type and source id; the returned
        // request_string is the order passed to PayTask.
        JsonObject object = new JsonObject();
        object.addProperty("order_type", product_type);
        object.addProperty("from_id", from_id);
        JVolleyUtils.getInstance().send("customer_getalipayorderinfo", object, new RequestCallBack<VipPayActivity.AliPay>() {
            @Override
            public void onSuccess(ResponseInfo<VipPayActivity.AliPay> info) {
                // A missing result or empty order string stops here and starts no payment.
                if (info.result == null || TextUtils.isEmpty(info.result.request_string))
                    return;
                // Status 1 means a phone is bound, so the order goes straight to Alipay; otherwise
                // payment waits for the account screen's call().
                if (info.result.status == 1){//status为1已绑定
                    aliPay(activity, info.result.request_string);
                    return;
                }
                AccountSecurityActivity.launch(activity, new AliPayCallBack() {
                    @Override
                    public void call(String request_string) {
                        aliPay(activity,request_string);
                    }
                    @Override
                    public void cancel() {
                        dismiss();
                    }
                },info.result.request_string);
            }

            @Override
            public void onStart() {
                showBuying(true);
            }

            @Override
            public void onFinish(boolean isRequestOk) {
                // Runs after every request, so the loading indicator is always replaced by a
                // message telling the user to pay in Alipay.
                interaction("去支付宝付款嘞!");
            }
        });
    }

    /**
     * PayTask.pay blocks until Alipay returns, so it runs on the computation scheduler, and the
     * result is handled on the main thread where views may be changed.
     */
    private void aliPay(final Activity activity,String request_string){
        Observable.just(request_string).map(new Func1<String, String>() {
            @Override
            public String call(String payInfo) {
                PayTask payTask = new PayTask(activity);
                return payTask.pay(payInfo, true);
            }
        }).subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<String>() {
            @Override
            public void call(String result) {
                //同步获取的返回结果
                PayResult payResult = new PayResult(result);
                payResult.getResult();
                // Alipay status 9000 maps to purchase status 1, 8000 to 6 (still confirming), 6001
                // (cancelled) and every other code to 0.
                String resultStatus = payResult.getResultStatus();
                // 判断resultStatus 为9000则代表支付成功
                if (TextUtils.equals(resultStatus, "9000")) {
                    ToastUtils.showLongToast("支付成功");
                    disposeBuyCourseStatus(1);
                } else if (TextUtils.equals(resultStatus, "8000")) {
                    ToastUtils.showLongToast("支付结果确认中");
                    disposeBuyCourseStatus(6);
                } else if (TextUtils.equals(resultStatus, "6001")) {
                    ToastUtils.showLongToast("取消支付");
                    disposeBuyCourseStatus(0);
                } else {
                    ToastUtils.showLongToast("支付失败");
                    disposeBuyCourseStatus(0);
                }
            }
        });
    }
    /**
     * Starts a WeChat payment: registers the API once, clears the previous prepay id, subscribes
     * to pay responses once, and then requests the order.
     */
    private void sendWeChatPay(String product_type, String from_id,final Activity activity) {
        if (mMsgApi == null){
            mMsgApi = WXAPIFactory.createWXAPI(activity, null);
            mMsgApi.registerApp("YOUR_WX_APP_ID");
        }
        // Clearing the old id means a late response to an earlier order cannot match the new one.
        if (!TextUtils.isEmpty(prepayId))
            prepayId = null;
        // Responses come in on the "wxpay_onresp" bus, not through this call's return value.
        if (wxPayReceiver == null) RxStation.bus("wxpay_onresp").receive(wxPayReceiver = new RxStation.BuSubscriber<Object>() {
            @Override
            public void onReceive(Object obj) {
                if (obj instanceof PayResp) {
                    PayResp resp = (PayResp) obj;
                    // A response counts only if it is a pay command whose prepayId equals the
                    // stored one; anything else is ignored.
                    if (!TextUtils.isEmpty(prepayId) && prepayId.equals(resp.prepayId) && resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
                        if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
                            ToastUtils.showLongToast("支付成功");
                            disposeBuyCourseStatus(1);
                        } else if (resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
                            ToastUtils.showLongToast("取消支付");
                            disposeBuyCourseStatus(0);
                        } else {
                            ToastUtils.showLongToast("支付失败，请重试");
                            disposeBuyCourseStatus(0);
                        }
                        LogUtil.e("wechat pay code = " + resp.errCode);
                    }
                }
            }
        });
        // When WeChat is not installed or reports a support level below the constant shown, only a
        // toast appears and no order is requested.
        if (!(mMsgApi.isWXAppInstalled() && mMsgApi.getWXAppSupportAPI() >= 0x22000001)) {
            ToastUtils.showLongToast("您的手机未安装微信或当前版本不支持支付");
        } else {
            JsonObject object = new JsonObject();
            object.addProperty("order_type", product_type);
            object.addProperty("from_id", from_id);
            JVolleyUtils.getInstance().send("customer_getwxorderinfo", object, new RequestCallBack<WeChatPayReq>() {
                @Override
                public void onSuccess(ResponseInfo<WeChatPayReq> info) {
                    if (info.result == null)
                        return;
                    if (info.result.status == 1){//status为1已绑定
                        // The prepay id is stored before sendReq, so the id is already set when
                        // WeChat's response comes back on the bus.
                        prepayId = info.result.prepayId;
                        mMsgApi.sendReq(info.result.toPayReq());
                        return;
                    }
                    // When no phone is bound, the order is passed to the account screen and sent
                    // only if its call() returns it.
                    AccountSecurityActivity.launch(activity, new WePayCallBack() {
                        @Override
                        public void call(WeChatPayReq data) {
                            prepayId = data.prepayId;
                            mMsgApi.sendReq(data.toPayReq());
                        }
                        @Override
                        public void cancel() {
                            dismiss();
                        }
                    },info.result);
                }

                @Override
                public void onStart() {
                    showBuying(true);
                }

                @Override
                public void onFinish(boolean isRequestOk) {
                    // Like the Alipay flow, finishing the request always shows a hand-off message
                    // in place of the loading indicator.
                    interaction("去微信付款嘞!");
                }
            });
        }
    }

    /** 判断当前可可豆是否足够支付price */
    public boolean isAbilityBuy(int price) {
        // Compares the locally stored bean balance, defaulting to 0, with price; for example, a
        // balance of 50 against a price of 60 returns false.
        int money = SPUtil.get("user_money_total", 0);
        return money >= price;
    }
    /**
     * Receives the resource id of the checked payment radio button when the buy button is pressed.
     */
    private interface OnPayListener{
        void onPay(int pay_resid);
    }
    /**
     * 判断是否可以播放
     *
     * @param playCost 课程花费
     * @return 成功已经免费返回<code>true</code>
     */
    private boolean checkPlayWhetherFree(int playCost) {
        // -1 is the bought marker and 0 the free marker, both set by disposeBuyCourseStatus.
        return playCost == -1 || playCost == 0;
    }

    /**
     * Clamps value into 0 to len-1; for example, with len 5, -3 gives 0 and 7 gives 4.
     */
    private int reviseIndex(int value, int len) {
        // 修订索引
        if (value <= 0)
            return 0;
        // With len 0, a positive value gives -1, while a value of 0 or below still gives 0.
        if (value >= len)
            return len - 1;
        return value;
    }
}
