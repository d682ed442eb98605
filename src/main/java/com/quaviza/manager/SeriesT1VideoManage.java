/*
 * Manages a paid course series: it holds the course's price, ids, episode counts and episode list,
 * decides whether an episode may play, and runs the purchase dialog with bean, Alipay and WeChat
 * Pay routes. Playback and price setters forward to a linked SeriesDownT1VideoManage so both
 * objects keep the same state. The entry points checkPlayWhetherFree(activity, handler, index) and
 * goBuy may show a phone-binding dialog once, then the cost dialog, whose buy button hands the
 * checked radio id to the listener built in showPayDialog. Every payment route ends in
 * disposeBuyCourseStatus, which swaps the dialog's loader, buttons and message and, on success,
 * marks the course bought and refreshes the list.
 */
package com.quaviza.manager;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.quaviza.activity.VipPayActivity;
import com.quaviza.activity.onekeylogin.BindPhoneDialog;
import com.quaviza.activity.user.AccountSecurityActivity;
import com.quaviza.constant.Constant;
import com.quaviza.entity.PayResult;
import com.quaviza.entity.ProgramDetailItem;
import com.quaviza.http.JVolleyUtils;
import com.quaviza.http.RequestCallBack;
import com.quaviza.http.ResponseInfo;
import com.quaviza.http.UltimateError;
import com.quaviza.observa.RxStation;
import com.quaviza.utils.LogUtil;
import com.quaviza.utils.RU;
import com.quaviza.utils.SPUtil;
import com.quaviza.utils.SpannableUtils;
import com.quaviza.utils.ToastUtils;
import com.velviria.R;
import com.velviria.wxapi.WeChatPayReq;
import com.media.video.jplayer.plugin.series.SeriesManage;
import com.media.video.jplayer.widget.JDropletLoadView;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Locale;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * SeriesManage supplies the current-play setters overridden here and the adapterObservable that is
 * notified after a purchase.
 */
public class SeriesT1VideoManage extends SeriesManage {

    /**
     * Indexed by the player's list index; it may be null, and then the per-episode free check
     * answers false for a paid course.
     */
    public ArrayList<ProgramDetailItem> mData; //最后请求到的数据集合

    public boolean isAddFirst = false; //第一次添加
    public int startPagerIndex = 1; //请求开始页
    public int endPagerIndex = 1; //请求结束页
    public final int PAGER_SIZE = 20; //每页数量
    public final String SORT_DESC = "inputtime desc";
    public final String SORT_ASC = "inputtime asc";
    public static final int BUY_COURSE_RESULT = 11111;
    /**
     * These are the keys that setArguments(Bundle) reads. The total episode count is read under
     * the literal key "total" rather than a constant.
     */
    public static final String CAT_ID = "catId";
    public static final String CAT_TITLE = "catTitle";
    public static final String CAT_IMAGE = "catImage";
    public static final String PLAY_COST = "play_cost";
    public static final String PRICE = "price";
    public static final String CAT_LIST_COUNT = "catListCount";
    public static final String FIRST_ITEM = "firstItem";
    public static final String IS_REVERSE = "isReverse";
    /**
     * -6 marks the price as not yet known, and checkPlayWhetherFree replaces it with the episode's
     * playcost. After that, -1 means bought, 0 means free and a positive value is the bean price.
     */
    int playCost = -6;
    /**
     * Yuan price, shown as ¥%.2f while a non-bean payment method is selected.
     */
    float price;
    public String catId; //课程ID(不是节目ID,类似专辑ID)
    public String catTitle; // 标题
    public String catImage; // 课程图片
    /**
     * A value of zero or less means the course is still ongoing. In that case catListCount is used
     * in the dialog heading and as the per-episode divisor.
     */
    public int total; //总期数
    public int catListCount; //已更新期数
    public boolean isReverse = true;//是否逆序
    private IWXAPI mMsgApi;
    private TextView courseCost;
    private TextView courseCostDetail;
    Dialog courseCostDialog;
    private TextView estate;
    private LinearLayout operation_ll;
    private View ll_estate;
    TextView dialogCostTitleTv;
    private View courseCostDialogContentView;
    private JDropletLoadView buying;
    TextView interactionTv;
    /**
     * Snapshot of the stored bean balance, taken when bean mode is shown.
     */
    private int money;
    protected Handler handler;
    public SeriesDownT1VideoManage seriesDownT1VideoManage;
    int index;
    /**
     * Makes the bind-phone dialog appear at most once per instance; later calls go straight to the
     * pay dialog.
     */
    private boolean dialogHasShow;
    private RadioButton rbAlipay;
    private RadioButton rbWePay;
    private RadioButton rbKekePay;
    /**
     * The selected radio button. It is reset to Alipay each time the dialog is shown, and its id
     * is what the buy button passes on.
     */
    private RadioButton currentPayTypeView = null;

    /**
     * Stores the list reference itself, so later changes the caller makes to that list are seen
     * here.
     */
    public void setArguments(int playCost, float price, String catId, String catTitle, String catImage,
                             int total, int catListCount, ArrayList<ProgramDetailItem> firstitem, boolean isReverse) {
        this.playCost = playCost;
        this.price = price;
        this.catId = catId;
        this.catTitle = catTitle;
        this.catImage = catImage;
        this.total = total;
        this.catListCount = catListCount;
        this.mData = firstitem;
        this.isReverse = isReverse;
    }

    public void setArguments(Bundle bundle) {
        // The -6 default keeps the "unknown price" sentinel when the key is absent.
        playCost = bundle.getInt(PLAY_COST, -6);
        price = bundle.getFloat(PRICE);
        catId = bundle.getString(CAT_ID);
        catTitle = bundle.getString(CAT_TITLE);
        catImage = bundle.getString(CAT_IMAGE);
        total = bundle.getInt("total");
        catListCount = bundle.getInt(CAT_LIST_COUNT);
        // getBoolean defaults to false, so a bundle without this key turns off the field's default
        // of true.
        isReverse = bundle.getBoolean(IS_REVERSE);
        // This stays null if the bundle carries no list.
        mData = bundle.getParcelableArrayList(FIRST_ITEM);
    }


    /*设置缓存管理*/
    public void setSeriesDownT1VideoManage(SeriesDownT1VideoManage downT1VideoManage) {
        // Links the two managers in both directions; passing null throws on the next line.
        this.seriesDownT1VideoManage = downT1VideoManage;
        this.seriesDownT1VideoManage.setSeriesT1VideoManage(this);
    }

    @Override
    public void setCurPlayVID(String curPlayVID) {
        // Forwarded so the linked manager tracks the same current video.
        super.setCurPlayVID(curPlayVID);
        if (seriesDownT1VideoManage != null)
            seriesDownT1VideoManage.setCurPlayVID(curPlayVID);
    }

    @Override
    public void setCurPlayIndex(int curPlayIndex) {
        super.setCurPlayIndex(curPlayIndex);
        if (seriesDownT1VideoManage != null)
            seriesDownT1VideoManage.setCurPlayIndex(curPlayIndex);
    }

    public void setPlayCost(int playCost) {
        // Keeps the linked manager's price in step; disposeBuyCourseStatus relies on this when it
        // marks the course as -1 or 0.
        this.playCost = playCost;
        if (seriesDownT1VideoManage != null)
            seriesDownT1VideoManage.setPlayCost(playCost);
    }

    public int getPlayCost() {
        return playCost;
    }

    public float getPrice() {
        return price;
    }

    public void setData(ArrayList<ProgramDetailItem> data) {
        this.mData = data;
    }

    /**
     * 向服务器报备.(同步操作)
     */
    public boolean costByNewsIdSync(int cost_type, int id, int searchType) {
        try {
            JsonObject params = new JsonObject();
            params.addProperty("searchtype", searchType);

            JsonArray arrIdArray = new JsonArray();
            arrIdArray.add(id);
            params.add(searchType == 0 ? "catids" : "newsids", arrIdArray);
            String currentFunName = cost_type == 1 ? "v9_news_setplaylog" : "v9_news_setdownloadlog";
            // Only the first element of the returned array is examined.
            JsonObject object = JVolleyUtils.getInstance().sendSync(currentFunName, params).data.getAsJsonArray().get(0).getAsJsonObject();
            if (id == object.get(searchType == 0 ? "catid" : "newsid").getAsInt()) {
                switch (object.get("status").getAsInt()) {
                    case 1:
                        // Status 1 carries the new balance, which is cached for isAbilityBuy and
                        // for bean mode.
                        SPUtil.put("user_money_total", object.get("total_point").getAsInt());
                        break;
                    case 2:
                    case 4:
                        break;
                    default:
                        return false;
                }
                return true;
            }
        } catch (Exception ignored) {
        }
        return false;
    }

    /**
     * 检查服务器状态是否可以播放
     *
     * @param dataListIndex videoListView的index;
     * @return true 可以播放  false 不能播放
     */
    public boolean checkPlayWhetherFreeByDataIndex(int dataListIndex) {
        // A course-level price of -1 or 0 lets every episode play without looking at the item.
        if (playCost == -1 || playCost == 0) {
            return true;
        }
        //判断视频是否免费
        if (mData != null) {
            // The index is clamped before the lookup; with 5 items, 7 reads item 4 and -3 reads
            // item 0.
            ProgramDetailItem datas = mData.get(reviseIndex(dataListIndex, mData.size()));
            // Episodes with a playcost of zero or less are free, even when the course itself is
            // paid.
            return datas.playcost <= 0;
        }
        return false;
    }

    /**
     * 修正角标
     */
    private int reviseIndex(int index, int length) {
        // Clamps the index into [0, length-1]; any index of 0 or below maps to 0.
        if (index <= 0) {
            return 0;
        }
        if (index >= length) {
            return length - 1;
        }
        return index;
    }

    /**
     * 检查服务器状态是否可以播放
     *
     * @param playCost 收费 -1=已经购买过了的 0=免费  >0=要收费多少豆子
     * @return true 可以播放  false 不能播放
     */
    public boolean checkPlayWhetherFree(int playCost) {
        // Applies the same rule as the course-level check, but to the value passed in, with no
        // item lookup.
        if (playCost == -1 || playCost == 0) {
            return true;
        }
        return false;
    }

    /**
     * Dispatches on the id of the radio button checked when buy is tapped. Taps are dropped unless
     * RU.isClickAllowed(350L) allows them. Alipay and WeChat both send order type "1" with catId
     * as from_id, while bean payment first checks the phone binding.
     */
    private void showPayDialog(final Activity activity) {
        showCourseCostDialog(activity, catTitle, playCost, new OnPayListener() {
            @Override
            public void onPay(int curId) {
                if (RU.isClickAllowed(350L)) {
                    if (R.id.rb_keke_pay == curId) {
                        //可可豆支付
                        checkIsBind(activity);
                    } else if (R.id.rb_alipay == curId) {
                        sendAliPay("1", catId, activity);
                    } else if (R.id.rb_we_pay == curId) {
                        sendWeChatPay("1", catId, activity);
                    }
                }
            }
        });
    }

    /**
     * Returns true at once when the episode is free. Otherwise it opens the binding and payment
     * dialogs and returns false, and the purchase result arrives later through the dialog.
     */
    public boolean checkPlayWhetherFree(final Activity activity, Handler handler, int index) {
        this.handler = handler;
        this.index = index;
        if (checkPlayWhetherFreeByDataIndex(index)) {
            return true;
        }

        if (TextUtils.isEmpty(catTitle)) {
            catTitle = "未获取到课程标题";
        }
        // Fills in the unknown price from this episode's playcost. It uses the raw index without
        // reviseIndex and sends the value through setPlayCost so the linked manager gets it too.
        if (playCost == -6) {
            if (mData != null)
                setPlayCost(mData.get(index).playcost);
        }

        // 判断用户手机状态;
        if (TextUtils.isEmpty(SPUtil.get("set_user_phone", "")) && !dialogHasShow) {
            // With no stored phone number, only the bind dialog's onError callback leads on to the
            // pay dialog here.
            new BindPhoneDialog(activity).showDialog(new BindPhoneDialog.OnBindResultCallback() {
                @Override
                public void onError() {
                    showPayDialog(activity);
                }
            });
            // Set right after showing, so a later call skips the bind dialog whatever its outcome.
            dialogHasShow = true;
        } else {
            showPayDialog(activity);
        }

        return false;
    }

    /**
     * Shows the pay dialog directly and skips the free check and phone check.
     */
    public void showPayDialog(Activity activity, Handler handler) {
        this.handler = handler;
        showPayDialog(activity);
    }

    /**
     * Follows the same flow as checkPlayWhetherFree but without the free check, so the dialog
     * always opens.
     */
    public void goBuy(final Activity activity, Handler handler) {
        this.handler = handler;
        if (TextUtils.isEmpty(catTitle)) {
            catTitle = "未获取到课程标题";
        }

        //判断用户手机状态;
        if (TextUtils.isEmpty(SPUtil.get("set_user_phone", "")) && !dialogHasShow) {
            new BindPhoneDialog(activity).showDialog(new BindPhoneDialog.OnBindResultCallback() {
                @Override
                public void onError() {
                    showPayDialog(activity);
                }
            });
            dialogHasShow = true;
        } else {
            showPayDialog(activity);
        }
    }

    private void checkIsBind(final Activity activity) {
        // Asks the server whether a mobile number is bound. Status 1 goes straight to the bean
        // purchase; otherwise the account security screen opens, and its callbacks either continue
        // the purchase or close the dialog.
        JVolleyUtils.getInstance().send("customer_isbindmobile", new RequestCallBack<VipPayActivity.AliPay>() {
            @Override
            public void onSuccess(ResponseInfo<VipPayActivity.AliPay> responseInfo) {
                if (responseInfo.result.status == 1) {
                    goBuyCourse();
                } else {
                    AccountSecurityActivity.launch(activity, new PlayCostManage.KekePayCallBack() {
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
                // The loader replaces the buttons while the check runs.
                showBuying(true);
            }

            @Override
            public void onFinish(boolean isUseCache) {
                super.onFinish(isUseCache);
                // Calls interaction, which hides the loader and buttons and shows the text.
                interaction("可可豆支付");
            }
        });

    }

    /**
     * Only hides the dialog; its views and selection stay for reuse.
     */
    public void dismiss() {
        if (courseCostDialog != null) {
            courseCostDialog.dismiss();
        }
    }

    /**
     * Re-applies the 85% width while the dialog is showing; on a 1080-pixel-wide screen that gives
     * 918 pixels. Any exception is swallowed.
     */
    public void adjustingCourseCostDialog(Activity activity) {
        try {
            if (courseCostDialog != null && courseCostDialog.isShowing()) {
                // 宽度取屏幕宽度的85%
                DisplayMetrics dm = activity.getResources().getDisplayMetrics();
                courseCostDialogContentView.setLayoutParams(
                        new FrameLayout.LayoutParams((int) (dm.widthPixels * 0.85), FrameLayout.LayoutParams.WRAP_CONTENT));
            }
        } catch (Exception ignored) {
        }
    }

    /*课程收费dialog*/
    private Dialog showCourseCostDialog(final Activity activity, String title, int cost, final OnPayListener onPayListener) {
        if (courseCostDialog != null) {
            // 宽度取屏幕宽度的85%
            DisplayMetrics dm2 = activity.getResources().getDisplayMetrics();
            courseCostDialogContentView.setLayoutParams(
                    new FrameLayout.LayoutParams((int) (dm2.widthPixels * 0.85), FrameLayout.LayoutParams.WRAP_CONTENT));

            courseCostDialog.show();
            if (currentPayTypeView != null)
                currentPayTypeView.setChecked(false);
            rbAlipay.setChecked(true);
            currentPayTypeView = rbAlipay;
            updateKekePayMode(false);
            showBuying(false);
        } else {
            // The view lookups and listeners below run only on this first build, so the fields
            // they fill are set only once a dialog has been shown.
            courseCostDialogContentView = View.inflate(activity, R.layout.dialog_wei_class_cost, null);
            courseCostDialog = new Dialog(activity, R.style.AlertDialogStyle);
            courseCostDialog.setContentView(courseCostDialogContentView);
            courseCostDialog.show();

            // 宽度取屏幕宽度的85%
            DisplayMetrics dm = activity.getResources().getDisplayMetrics();
            // Layout params are set after setContentView and show, so the content is already
            // attached to the dialog's frame.
            courseCostDialogContentView.setLayoutParams(
                    new FrameLayout.LayoutParams((int) (dm.widthPixels * 0.85), FrameLayout.LayoutParams.WRAP_CONTENT));

            dialogCostTitleTv = courseCostDialogContentView.findViewById(R.id.dialog_cost_title_tv);
            TextView courseTitle = courseCostDialogContentView.findViewById(R.id.course_title_tv);
            courseTitle.setText(title);
            courseCost = courseCostDialogContentView.findViewById(R.id.course_cost_tv);
            courseCostDetail = courseCostDialogContentView.findViewById(R.id.course_cost_detail_tv);
            ll_estate = courseCostDialogContentView.findViewById(R.id.ll_estate);
            estate = courseCostDialogContentView.findViewById(R.id.estate_tv);

            rbKekePay = courseCostDialogContentView.findViewById(R.id.rb_keke_pay);
            rbAlipay = courseCostDialogContentView.findViewById(R.id.rb_alipay);
            rbWePay = courseCostDialogContentView.findViewById(R.id.rb_we_pay);

            if (currentPayTypeView != null)
                currentPayTypeView.setChecked(false);
            rbAlipay.setChecked(true);
            currentPayTypeView = rbAlipay;
            updateKekePayMode(false);

            // Handles taps on the three method rows and ignores them while the loader is visible.
            // The pricing display changes only when switching into or out of bean mode.
            View.OnClickListener payListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (buying != null && buying.isVisible()) {
                        return;
                    }
                    // A tap on the row whose child radio is already selected does nothing; this
                    // assumes each radio is a direct child of its row.
                    if (currentPayTypeView != null && currentPayTypeView.getParent() == v) {
                        return;
                    }
                    if (currentPayTypeView != null)
                        currentPayTypeView.setChecked(false);
                    switch (v.getId()) {
                        case R.id.ll_alipay:
                            if (currentPayTypeView == rbKekePay) {
                                updateKekePayMode(false);
                            }
                            currentPayTypeView = rbAlipay;
                            break;
                        case R.id.ll_we_pay:
                            if (currentPayTypeView == rbKekePay) {
                                updateKekePayMode(false);
                            }
                            currentPayTypeView = rbWePay;
                            break;
                        case R.id.ll_keke_pay:
                            if (currentPayTypeView != rbKekePay) {
                                updateKekePayMode(true);
                            }
                            currentPayTypeView = rbKekePay;
                            ToastUtils.showLongToast("可可豆支付");
                            break;
                    }
                    if (currentPayTypeView != null)
                        currentPayTypeView.setChecked(true);
                    // If a message had hidden the buttons, choosing another method brings them
                    // back.
                    if (operation_ll != null && operation_ll.getVisibility() == View.GONE) {
                        showBuying(false);
                    }
                }
            };

            courseCostDialogContentView.findViewById(R.id.ll_keke_pay).setOnClickListener(payListener);
            courseCostDialogContentView.findViewById(R.id.ll_alipay).setOnClickListener(payListener);
            courseCostDialogContentView.findViewById(R.id.ll_we_pay).setOnClickListener(payListener);
            interactionTv = courseCostDialogContentView.findViewById(R.id.interaction_tv);
            buying = courseCostDialogContentView.findViewById(R.id.buying_jdlv);
            buying.initSetColor(0xFF219EBE);
            buying.initialize("购购买中", 12f);
            operation_ll = courseCostDialogContentView.findViewById(R.id.operation_ll);
            courseCostDialogContentView.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (courseCostDialog != null) {
                        courseCostDialog.dismiss();
                    }
                }
            });

            // Passes the id of the checked radio, so the ids must match the R.id values tested in
            // showPayDialog.
            courseCostDialogContentView.findViewById(R.id.buy_tv)
                    .setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            //购买
                            int curId = currentPayTypeView.getId();
                            onPayListener.onPay(curId);
                        }
                    });

            TextView workTitle = courseCostDialogContentView.findViewById(R.id.complete_works_tv);
            // For example, total 0 and 8 updated gives the "ongoing, 8 updated" text, while total
            // 20 gives "expected 20, 8 updated".
            workTitle.setText(total <= 0 ? String.format(Locale.getDefault(), "课程持续更新中(已更新%d期)", catListCount) : String.format(Locale.getDefault(), "预计更新%d期(已更新%d期)", total, catListCount));

            // Empty here; being package-private, it can be overridden by a subclass in this
            // package to adjust the window.
            initView_CostDialog(courseCostDialog.getWindow());

            // The WeChat row is hidden unless Constant.isCommon is set.
            if (!Constant.isCommon) {
                courseCostDialogContentView.findViewById(R.id.ll_we_pay).setVisibility(View.GONE);
            }
        }
        return courseCostDialog;
    }

    void initView_CostDialog(Window window) {
    }

    /**
     * In bean mode it shows the bean price, a per-episode price of round(playCost / max(1, total
     * or catListCount)) with a floor of 1, and the cached balance. For example, 100 beans over 30
     * updated episodes gives 3. Otherwise it shows the yuan price and a per-episode price rounded
     * to two places with a floor of 0.01; 10 yuan over 3 episodes gives 3.33.
     */
    void updateKekePayMode(boolean keke) {
        if (keke) {
            if (courseCost != null)
                courseCost.setText(playCost + "豆");
            if (courseCostDetail != null) {
                // Using max(1, …) avoids division by zero when both counts are zero.
                int totalValue = Math.max(1, total <= 0 ? catListCount : total);
                int value = new BigDecimal((playCost * 1f) / totalValue).setScale(0, BigDecimal.ROUND_HALF_UP).intValue();
                courseCostDetail.setText(" (每期仅需" + (value < 1 ? 1 : value) + "豆)");
            }
            if (ll_estate != null && estate != null) {
                ll_estate.setVisibility(View.VISIBLE);
                money = SPUtil.get("user_money_total", 0);
                estate.setText(String.valueOf(money));
            }
        } else {
            if (courseCost != null)
                courseCost.setText(String.format(Locale.getDefault(), "¥%.2f", price));
            if (courseCostDetail != null) {
                int totalValue = Math.max(1, total <= 0 ? catListCount : total);
                float f = new BigDecimal((price * 1f) / totalValue).setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
                courseCostDetail.setText(String.format(Locale.getDefault(), " (每期仅需%.2f元)", f < 0.01 ? 0.01f : f));
            }
            if (ll_estate != null) {
                ll_estate.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Hides the loader and buttons and shows the message. A CharSequence is taken so underlined
     * spans are kept.
     */
    void interaction(CharSequence message) {
        if (buying != null && buying.getVisibility() == View.VISIBLE) {
            buying.setVisibility(View.GONE);
        }
        if (operation_ll != null && operation_ll.getVisibility() == View.VISIBLE) {
            operation_ll.setVisibility(View.GONE);
        }
        if (interactionTv != null) {
            if (interactionTv.getVisibility() == View.GONE)
                interactionTv.setVisibility(View.VISIBLE);
            interactionTv.setText(message);
        }
    }

    /**
     * Passing true shows the loader and hides the buttons; false does the reverse. Either way the
     * message line is hidden.
     */
    private void showBuying(boolean b) {
        if (buying != null && buying.getVisibility() == View.VISIBLE && !b) {
            buying.setVisibility(View.GONE);
        } else if (buying != null && buying.getVisibility() == View.GONE && b) {
            buying.setVisibility(View.VISIBLE);
        }
        if (operation_ll != null && operation_ll.getVisibility() == View.VISIBLE && b) {
            operation_ll.setVisibility(View.GONE);
        } else if (operation_ll != null && operation_ll.getVisibility() == View.GONE && !b) {
            operation_ll.setVisibility(View.VISIBLE);
        }
        if (interactionTv != null && interactionTv.getVisibility() == View.VISIBLE) {
            interactionTv.setVisibility(View.GONE);
        }
    }


    /**
     * 可可豆
     */
    private void goBuyCourse() {
        showBuying(true);

        JsonObject params = new JsonObject();
        params.addProperty("searchtype", 0);
        JsonArray arrIdArray = new JsonArray();
        arrIdArray.add(Integer.valueOf(catId));
        params.add("catids", arrIdArray);

        JVolleyUtils.getInstance().send("v9_news_setplaylog", params, new RequestCallBack<JsonElement>() {

            @Override
            public void onSuccess(ResponseInfo<JsonElement> responseInfo) {
                JsonObject object;
                try {
                    object = responseInfo.result.getAsJsonArray().get(0).getAsJsonObject();
                    // The returned catid must match this course; if it does not, the status is not
                    // applied.
                    if (catId.equals(object.get("catid").toString())) {
                        int total_point = object.get("total_point").getAsInt();
                        int status = object.get("status").getAsInt();
                        // The status text is shown before the balance view and the cached balance
                        // are updated.
                        disposeBuyCourseStatus(status);
                        estate.setText(String.valueOf(total_point));
                        SPUtil.put("user_money_total", total_point);
                    } else {
                        interaction("购买课程不匹配,请稍候重试!");
                    }
                } catch (Exception e) {
                    // Any parse failure, such as an empty array or missing fields, ends here.
                    interaction("购买出现异常,请稍候重试!");
                }
            }

            @Override
            public void onFailure(UltimateError uError) {
                super.onFailure(uError);
                buying.setVisibility(View.GONE);
                interactionTv.setVisibility(View.VISIBLE);
                // Code 303 is shown as having no network connection.
                if (uError.code == 303) {
                    interaction("无网络连接,无法购买课程!");
                } else {
                    interaction("购买失败,请稍候重试!");
                }
            }
        });
    }

    /**
     * Maps a purchase status to the dialog's message line. It is used by the bean route with
     * server statuses and by the Alipay and WeChat handlers with 1, 6 or 0. Statuses 0, 1 and 2
     * underline characters 5 to 9, the tap-to-close part, and make the message close the dialog.
     */
    public void disposeBuyCourseStatus(int status) {
        switch (status) {
            case 0:
                interaction(SpannableUtils.setTextUnderline(SpannableUtils.getSpannableString("购买失败,点击返回"), 5, 9));
                interactionTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (courseCostDialog != null) {
                            courseCostDialog.dismiss();
                        }
                    }
                });
                break;
            case 1:
            case 2:
                String content = status == 1 ? "购买成功,点击关闭" : "已经购买,点击关闭";
                interaction(SpannableUtils.setTextUnderline(SpannableUtils.getSpannableString(content), 5, 9));
                interactionTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (courseCostDialog != null) {
                            courseCostDialog.dismiss();
                        }
                    }
                });
                // Marking the course bought makes every episode pass the course-level free check;
                // the adapter is then notified so the list redraws.
                setPlayCost(-1);
                adapterObservable.notifyDataSetChanged();
                break;
            case 3:
                interaction("购买课程不存在,请再次尝试");
                break;
            case 4:
                // 免费课程
                interaction("该课程已经免费,不用购买");
                // A free course is set to 0, which also passes the course-level check, but the
                // list is not notified.
                setPlayCost(0);
                break;
            case 5:
                interaction("抱歉,您的可可豆不足!\n请,尝试用其他支付方式购买.");
                break;
            case 6:
                interaction("购买处理中,请稍候重试");
                break;
            default:
                interaction("未知状态码,请稍候重试");
        }
    }

    /**
     * 支付宝支付
     */
    private void sendAliPay(String order_type, String from_id, final Activity context) {
        JsonObject params = new JsonObject();
        params.addProperty("order_type", order_type);
        params.addProperty("from_id", from_id);

        JVolleyUtils.getInstance().send("customer_getalipayorderinfo", params, new RequestCallBack<VipPayActivity.AliPay>() {
            @Override
            public void onSuccess(ResponseInfo<VipPayActivity.AliPay> responseInfo) {
                if (responseInfo.result != null && !TextUtils.isEmpty(responseInfo.result.request_string)) {
                    if (responseInfo.result.status == 1) {
                        aliPay(context, responseInfo.result.request_string);
                    } else {
                        AccountSecurityActivity.launch(context, new PlayCostManage.AliPayCallBack() {
                            @Override
                            public void call(String request_string) {
                                aliPay(context, request_string);
                            }

                            @Override
                            public void cancel() {
                                dismiss();
                            }
                        }, responseInfo.result.request_string);
                    }
                }
            }

            @Override
            public void onStart() {
                showBuying(true);
            }

            @Override
            public void onFinish(boolean isUseCache) {
                interaction("去支付宝付款喽!");
            }
        });
    }

    /**
     * PayTask.pay blocks, so it runs on the computation scheduler and the result is handled on the
     * main thread. "9000" is treated as success (status 1), "8000" as pending (status 6), and
     * "6001" or anything else as failure (status 0).
     */
    private void aliPay(final Activity context, String request_string) {
        Observable.just(request_string)
                .map(new Func1<String, String>() {
                    @Override
                    public String call(String s) {
                        PayTask aliPay = new PayTask(context);
                        return aliPay.pay(s, true);
                    }
                })
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String s) {
                        PayResult payResult = new PayResult(s);
                        payResult.getResult();
                        String resultStatus = payResult.getResultStatus();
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
     * Pairs the WeChat response with this instance's request. It is cleared at the start of each
     * attempt and set only after the server returns an order.
     */
    String prepayId;
    /**
     * Subscribed once per instance on the "wxpay_onresp" bus and reused by later attempts.
     */
    private RxStation.BuSubscriber<Object> wxPayReceiver;

    /**
     * 微信支付
     */
    private void sendWeChatPay(String order_type, String from_id, final Activity activity) {
        // The API object is created and registered lazily on the first WeChat payment.
        if (mMsgApi == null) {
            mMsgApi = WXAPIFactory.createWXAPI(activity, null);
            mMsgApi.registerApp("YOUR_WECHAT_APP_ID");
        }
        if (!TextUtils.isEmpty(prepayId)) {
            prepayId = null;
        }
        if (wxPayReceiver == null) RxStation.bus("wxpay_onresp").receive(wxPayReceiver = new RxStation.BuSubscriber<Object>() {
            @Override
            public void onReceive(Object obj) {
                if (obj instanceof PayResp) {
                    PayResp resp = (PayResp) obj;
                    // Responses that arrive while no order is pending are ignored.
                    if (TextUtils.isEmpty(prepayId)) {
                        return;
                    }
                    // Only a response with a matching prepay id and a type of 5 is acted on.
                    // errCode 0 counts as success, -2 as cancelled, and any other code as failure.
                    if (prepayId.equals(resp.prepayId) && resp.getType() == 5) {
                        if (resp.errCode == 0) {
                            ToastUtils.showLongToast("支付成功");
                            disposeBuyCourseStatus(1);
                        } else if (resp.errCode == -2) {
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

        if (mMsgApi.isWXAppInstalled()) {
            // 支付需要的版本值不小于570425345
            int wxSdkVersion = mMsgApi.getWXAppSupportAPI();
            // Below this supported API value the payment request is not sent and a toast is shown
            // instead.
            if (wxSdkVersion >= 570425345) {
                JsonObject params = new JsonObject();
                params.addProperty("order_type", order_type);
                params.addProperty("from_id", from_id);

                JVolleyUtils.getInstance().send("customer_getwxorderinfo", params, new RequestCallBack<WeChatPayReq>() {
                    @Override
                    public void onSuccess(ResponseInfo<WeChatPayReq> responseInfo) {
                        if (responseInfo.result == null) {
                            return;
                        }
                        if (responseInfo.result.status == 1) {
                            // The prepay id is stored before sendReq so the bus callback can match
                            // the response.
                            prepayId = responseInfo.result.prepayId;
                            mMsgApi.sendReq(responseInfo.result.toPayReq());
                        } else {
                            AccountSecurityActivity.launch(activity, new PlayCostManage.WePayCallBack() {
                                @Override
                                public void call(WeChatPayReq result) {
                                    prepayId = result.prepayId;
                                    mMsgApi.sendReq(result.toPayReq());
                                }

                                @Override
                                public void cancel() {
                                    dismiss();
                                }
                            }, responseInfo.result);
                        }
                    }

                    @Override
                    public void onStart() {
                        showBuying(true);
                    }

                    @Override
                    public void onFinish(boolean isUseCache) {
                        interaction("去微信付款喽!");
                    }
                });
            } else {
                ToastUtils.showLongToast("您的手机未安装微信或当前版本不支持支付");
            }
        } else {
            ToastUtils.showLongToast("您的手机未安装微信或当前版本不支持支付");
        }
    }

    /**
     * Compares the cached balance, which defaults to 0, with the price; a balance of 50 against a
     * cost of 60 gives false.
     */
    public boolean isAbilityBuy(int playCost) {
        int userM = SPUtil.get("user_money_total", Integer.valueOf(0));
        return userM >= playCost;
    }

    /**
     * Receives the R.id of the selected payment radio button.
     */
    private interface OnPayListener {
        void onPay(int curId);
    }
}
