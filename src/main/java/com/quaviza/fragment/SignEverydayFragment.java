/*
 * Drives a daily sign-in screen with a seven-day streak strip, a sign button, a task list with
 * progress bars, an exchange-gift list and the user's name, avatar and point total. On creation it
 * restores the streak from per-user SPUtil keys, and each onResume refreshes tasks through
 * JVolleyUtils and gifts through an OkHttp GET. Signing posts to the server, stores the returned
 * date and count under the same keys, and greys out the button. mData feeds both TaskAdapter and
 * the item click handler, and mExchangeData is allocated in onCreate so ExchangeAdapter can wrap
 * it in onActivityCreated.
 */
package com.quaviza.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;
import com.quaviza.activity.BindMobileActivity;
import com.quaviza.activity.CreditActivity;
import com.quaviza.activity.InviteFriendActivity;
import com.quaviza.activity.MoneyRecordActivity;
import com.quaviza.activity.ShearActivity;
import com.quaviza.adapter.MyBaseAdapter;
import com.quaviza.constant.ServerUrl;
import com.quaviza.db.PlayTimeDbAdapter;
import com.quaviza.dialog.AlertDialog;
import com.quaviza.http.JVolleyUtils;
import com.quaviza.http.RequestCallBack;
import com.quaviza.http.ResponseInfo;
import com.quaviza.http.UltimateError;
import com.quaviza.manager.AppMarket;
import com.quaviza.utils.DateTools;
import com.quaviza.utils.SPUtil;
import com.quaviza.widget.ShearItemView;
import com.velviria.R;
import com.evbedor.lib.utils.Images;
import com.makeramen.roundedimageview.RoundedImageView;
import com.news.utils.JsonFactory;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 可可豆详情
 */
public class SignEverydayFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Key prefix for the last sign time; userId is appended so each account keeps its own value,
     * stored in seconds since the startup check multiplies it by 1000.
     */
    public static final String SIGN_HISTORY_DATE = "sign_history_date_";
    /**
     * Key prefix for the consecutive sign count, also suffixed with userId.
     */
    public static final String SIGN_NUM = "sign_num_";
    ImageView mDay1;
    ImageView mDay2;
    ImageView mDay3;
    ImageView mDay4;
    ImageView mDay5;
    ImageView mDay6;
    ImageView mDay7;
    TextView mSign;
    ListView mListView;
    RoundedImageView mUserPic;
    TextView mUserName;
    TextView mUserMoney;
    TextView mMyMoney;
    ListView mExchangeListView;

    private TaskAdapter taskAdapter;
    /**
     * Task rows from the last non-empty server list; TaskAdapter reads it, and the click handler
     * indexes it by list position, so both must stay in step.
     */
    private ArrayList<SignInfo.TasklistEntity> mData = new ArrayList<>();
    /**
     * Created in onCreate and then only cleared and refilled in place, because ExchangeAdapter
     * holds this same list instance.
     */
    private ArrayList<ExchangeEntity> mExchangeData = null;
    private ExchangeAdapter exchangeAdapter;
    /**
     * Read once when the activity is created, so play time accumulated while the screen stays open
     * is not reflected until it is recreated.
     */
    private int todayPlayTotalTime;

    public static SignEverydayFragment newInstance() {
        return new SignEverydayFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mExchangeData = new ArrayList<>();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_sign_everyday, container, false);
        mSign = view.findViewById(R.id.sign);
        mListView = view.findViewById(R.id.listView);
        mDay1 = view.findViewById(R.id.day_1);
        mDay2 = view.findViewById(R.id.day_2);
        mDay3 = view.findViewById(R.id.day_3);
        mDay4 = view.findViewById(R.id.day_4);
        mDay5 = view.findViewById(R.id.day_5);
        mDay6 = view.findViewById(R.id.day_6);
        mDay7 = view.findViewById(R.id.day_7);
        mUserPic = view.findViewById(R.id.user_pic);
        mUserName = view.findViewById(R.id.userName);
        mUserMoney = view.findViewById(R.id.user_money);
        mExchangeListView = view.findViewById(R.id.exchangeListView);
        mMyMoney = view.findViewById(R.id.my_money);

        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Registered first; setSignDisable below may remove the sign listener again when today is
        // already signed.
        mSign.setOnClickListener(this);
        mMyMoney.setOnClickListener(this);

        taskAdapter = new TaskAdapter();
        mListView.setAdapter(taskAdapter);
        mListView.setFocusable(false);
        mExchangeListView.setFocusable(false);

        exchangeAdapter = new ExchangeAdapter(getActivity(), mExchangeData);
        mExchangeListView.setAdapter(exchangeAdapter);

        // Both values fall back to 0 when never stored, which makes the check below treat the user
        // as not signed recently.
        Long date = (Long) SPUtil.get(SIGN_HISTORY_DATE + userId, 0L);
        int num = (int) SPUtil.get(SIGN_NUM + userId, 0);
        long zeroTime = DateTools.getTodayZero();
        // The stored seconds are scaled to milliseconds. With today's midnight at T, a sign after
        // T greys the button; a sign before T minus one day means yesterday was missed, so the
        // stored count is reset to 0; a sign during yesterday leaves the streak as is.
        if (zeroTime < date * 1000) {
            //继续置灰
            setSignDisable(num);
        } else if (zeroTime - 86400000L > date * 1000) {
            //清空初始化 num=0
            SPUtil.put(SIGN_NUM + userId, 0);
        }
        // Uses the count read above, before any reset, until loadData replaces it with the server
        // value.
        setSignNum(num);

        todayPlayTotalTime = PlayTimeDbAdapter.getInstance().getTodayPlayTotalTime(userId);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Position maps directly into mData because TaskAdapter draws rows in the same
                // order.
                SignInfo.TasklistEntity entity = mData.get(position);
                // Type 1 opens the share screen and returns early; types 6 and 5 are handled below
                // and any other type does nothing.
                if (entity.type == 1) {
                    ShearActivity.launch(getActivity(), entity.description, entity.type);
                    return;
                }
                if (entity.type == 6) {
                    Intent intent = new Intent(getActivity(), InviteFriendActivity.class);
                    startActivity(intent);
                } else if (entity.type == 5) {
                    AppMarket.start(getActivity());
                    // Reports the task only while its progress is 0; the row itself is not updated
                    // here and changes only after the next loadData.
                    if (entity.num == 0) {
                        doTask();
                    }
                }
            }
        });

        // Cached profile values fill the header at once; loadData overwrites them with server
        // data.
        String money = String.valueOf(SPUtil.get("user_money_total", 0));
        String name = SPUtil.get("set_user_name", "");
        String photo = SPUtil.get("set_user_middle", "");
        mUserName.setText(name);
        mUserMoney.setText(money);
        Images.getInstance().displayHeader(photo, mUserPic);
    }

    /**
     * Reports task type 5 as done; both callbacks are empty, so success and failure are equally
     * silent.
     */
    private void doTask() {
        JsonObject params = new JsonObject();
        params.addProperty("type", 5);
        JVolleyUtils.getInstance().send("customer_dotask", params, new RequestCallBack<JsonElement>() {
            @Override
            public void onFailure(UltimateError uError) {
            }

            @Override
            public void onSuccess(ResponseInfo<JsonElement> responseInfo) {
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Both lists are refetched on every resume, including returns from the screens opened
        // here.
        loadData();
        loadExchange();
    }

    private void loadExchange() {
        String url = ServerUrl.DEFAULT_URL + "/keke/json/other/exchange_andorid.json";
        OkHttpClient okHttpClient = new OkHttpClient();
        final Request request = new Request.Builder()
                .url(url)
                .get()
                .build();
        Call call = okHttpClient.newCall(request);
        // The callback runs off the main thread, so adapter changes are posted to the UI thread
        // below; a network failure is ignored and the old list stays.
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    Type listType = new TypeToken<ArrayList<ExchangeEntity>>() {
                    }.getType();
                    ArrayList<ExchangeEntity> result = JsonFactory.fromJson(response.body().string(), listType);
                    // An empty result leaves the current gift list in place instead of clearing
                    // it.
                    if (result.size() > 0) {
                        // Clearing, refilling and notifying in one UI-thread task keeps the
                        // adapter from seeing a half-updated list.
                        getActivity().runOnUiThread(() -> {
                            mExchangeData.clear();
                            mExchangeData.addAll(result);
                            exchangeAdapter.notifyDataSetChanged();
                        });
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Fetches the task list with newflag 1, showing the progress dialog on start and closing it on
     * success and again on finish.
     */
    private void loadData() {
        JsonObject params = new JsonObject();
        params.addProperty("newflag", 1);
        JVolleyUtils.getInstance().send("customer_tasklist", params, new RequestCallBack<SignInfo>() {
            @Override
            public void onSuccess(ResponseInfo<SignInfo> responseInfo) {
                // Skips all UI work if the fragment is no longer attached when the response
                // arrives.
                if (getActivity() == null)
                    return;
                closeProgressDialog();
                if (responseInfo.result != null)
                    parseData(responseInfo.result);
            }

            @Override
            public void onStart() {
                showProgressDialog();
            }

            @Override
            public void onFinish(boolean isSuccess) {
                closeProgressDialog();
            }
        }, JVolleyUtils.CACHE_ON_LOAD_LOCAL_NET);
    }

    /**
     * The server count overwrites the local one, so the restored value from onActivityCreated is
     * only a placeholder.
     */
    private void parseData(SignInfo result) {
        SPUtil.put(SIGN_NUM + userId, result.sign.num);
        setSignNum(result.sign.num);
        updateUserInfo(result.userinfo);
        if (result.sign.todayflag == 1) {
            //置灰
            //今天已经签过到，重新缓存日期
            SPUtil.put(SIGN_HISTORY_DATE + userId, (System.currentTimeMillis() / 1000));
            setSignDisable(result.sign.num);
        } else {
            setSignEnable();
        }
        // A null or empty task list keeps the rows already shown.
        if (result.tasklist != null && result.tasklist.size() > 0) {
            mData.clear();
            mData.addAll(result.tasklist);
            taskAdapter.notifyDataSetChanged();
        }
    }

    /**
     * A null userinfo or missing field raises an exception that is caught and printed, leaving the
     * header text unchanged.
     */
    private void updateUserInfo(SignInfo.UserinfoEntity userinfo) {
        try {
            mUserName.setText(userinfo.username);
            mUserMoney.setText(String.format("%s可可豆", userinfo.totalpoint));
            Images.getInstance().displayHeader(userinfo.icon, mUserPic);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Resets all seven icons, then lights days 1 to num. Values above 7 are capped at 7, and 0 or
     * negative values leave every icon disabled.
     */
    private void setSignNum(int num) {
        initStatus();
        //非业务 容错 安排
        if (num > 7) {
            num = 7;
        }
        // Cases fall through on purpose: num 3 enters at case 3 and lights days 3, 2 and 1 before
        // reaching the break.
        switch (num) {
            case 7:
                mDay7.setImageResource(R.drawable.day_7_enable);
            case 6:
                mDay6.setImageResource(R.drawable.day_6_enable);
            case 5:
                mDay5.setImageResource(R.drawable.day_5_enable);
            case 4:
                mDay4.setImageResource(R.drawable.day_4_enable);
            case 3:
                mDay3.setImageResource(R.drawable.day_3_enable);
            case 2:
                mDay2.setImageResource(R.drawable.day_2_enable);
            case 1:
                mDay1.setImageResource(R.drawable.day_1_enable);
                break;
        }
    }

    /**
     * Puts every day icon back to disabled so a smaller count after a reset does not keep earlier
     * days lit.
     */
    private void initStatus() {
        mDay7.setImageResource(R.drawable.day_7_disable);
        mDay6.setImageResource(R.drawable.day_6_disable);
        mDay5.setImageResource(R.drawable.day_5_disable);
        mDay4.setImageResource(R.drawable.day_4_disable);
        mDay3.setImageResource(R.drawable.day_3_disable);
        mDay2.setImageResource(R.drawable.day_2_disable);
        mDay1.setImageResource(R.drawable.day_1_disable);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onClick(View v) {
        // Compares view identity, and only the sign button and the my-money view are registered
        // with this listener.
        if (v == mSign) {
            sendSign();
        } else if (v == mMyMoney) {
            Intent intent = new Intent(getActivity(), MoneyRecordActivity.class);
            startActivity(intent);
        }
    }

    /**
     * Requests a sign and, on success, updates points, shows the streak in a toast and persists
     * the date and count under the per-user keys.
     */
    private void sendSign() {
        JVolleyUtils.getInstance().send("customer_sign", new AutoDialogCallBack<SignResult>() {

            @Override
            public void onSuccess(SignResult result) {
                mUserMoney.setText(result.totalpoint);
                showToast("签到成功 , 您已连续打卡" + result.num + "天");
                // The server date goes into the same key that parseData fills with local seconds,
                // so the startup check reads both alike.
                SPUtil.put(SIGN_HISTORY_DATE + userId, result.date);
                SPUtil.put(SIGN_NUM + userId, result.num);
                setSignDisable(result.num);
                setSignNum(result.num);
            }
        });
    }

    /**
     * Restores the click listener removed by setSignDisable, which is needed because disabling
     * alone is reversed here.
     */
    private void setSignEnable() {
        mSign.setOnClickListener(this);
        mSign.setEnabled(true);
        mSign.setText("立即签到");
    }

    /**
     * Removes the listener as well as disabling the button, so the sign request cannot be sent
     * twice in one day.
     */
    private void setSignDisable(int num) {
        //置灰
        mSign.setOnClickListener(null);
        mSign.setEnabled(false);
        // The reward shown comes from getMoneyCount for the current count, for example 3 days
        // gives "明天领取8个".
        mSign.setText(String.format(Locale.getDefault(), "连续签到%d天，明天领取%d个可可豆", num, getMoneyCount(num)));
    }

    /**
     * Exchanging requires a stored phone number; without one the user is sent to the bind dialog
     * and no request is made.
     */
    private void getExchangeUrl() {
        String phone = SPUtil.get("set_user_phone", "");
        if (TextUtils.isEmpty(phone)) {
            showBindPhoneDialog();
            return;
        }
        JVolleyUtils.getInstance().send("customer_getloginurl", null, new AutoDialogCallBack<JsonElement>() {
            @Override
            public void onSuccess(JsonElement result) {
                // Reads the loginurl string field from the response object and opens it in
                // CreditActivity.
                String url = result.getAsJsonObject().getAsJsonPrimitive("loginurl").getAsString();
                CreditActivity.launch(getActivity(), url, -1);
            }
        });
    }

    /**
     * The positive button opens the phone binding screen and the negative one just closes the
     * dialog.
     */
    private void showBindPhoneDialog() {
        new AlertDialog(getActivity()).builder()
                .setMsg("亲，为了您的帐号安全，在可可豆兑换前要绑定手机号。")
                .setNegativeButton("算了，下次吧", null)
                .setPositiveButton("现在就去绑定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        BindMobileActivity.launch(getActivity());
                    }
                }).show();
    }

    /**
     * Maps the streak count to the reward shown: 1→2, 2→5, 3→8, 4→10, 5→15, and every other value,
     * including 0 and 6 or more, gives 20.
     */
    private int getMoneyCount(int num) {
        switch (num) {
            case 1:
                return 2;
            case 2:
                return 5;
            case 3:
                return 8;
            case 4:
                return 10;
            case 5:
                return 15;
        }
        return 20;
    }

    /**
     * Draws each task as a ShearItemView; getItem and getItemId return placeholders, so the click
     * handler reads mData itself.
     */
    private class TaskAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return mData.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = new ShearItemView(getActivity());
            }

            SignInfo.TasklistEntity entity = mData.get(position);
            if (entity.type == 3) {
                // For type 3, progress is raised to at least the locally tracked play time, and
                // the entity is changed in place so later redraws keep it.
                if (entity.num < todayPlayTotalTime) {
                    entity.num = todayPlayTotalTime;
                }
            } else if (entity.type == 5) {
                // Type 5 shows "已领取" when num is 1 and "未领取" for any other value.
                if (entity.num == 1) {
                    entity.buttontitle = "已领取";
                } else
                    entity.buttontitle = "未领取";
            }
            // Strips every digit, slash and parenthesis from the title, so a title like "Play
            // (2/5)" becomes "Play "; doing it again on redraw changes nothing.
            entity.title = entity.title.replaceAll("[0-9/()]", "");

            ShearItemView itemView = (ShearItemView) convertView;
            itemView.setProgressText(entity.buttontitle);
            itemView.setFirstTitle(entity.title);
            itemView.setSecondTitle(entity.description);
            itemView.setMaxProgress(entity.max);
            itemView.setProgress(entity.num);
            return convertView;
        }
    }

    /**
     * Gson model for the task list response: user header, streak state and tasks.
     */
    class SignInfo {

        @SerializedName("userinfo")
        public UserinfoEntity userinfo;

        @SerializedName("sign")
        public SignEntity sign;

        @SerializedName("tasklist")
        public List<TasklistEntity> tasklist;

        public class UserinfoEntity {
            @SerializedName("uid")
            public String uid;

            @SerializedName("username")
            public String username;

            @SerializedName("icon")
            public String icon;

            @SerializedName("totalpoint")
            public String totalpoint;

        }

        /**
         * num is the consecutive sign count and todayflag 1 means today is already signed.
         */
        public class SignEntity {
            @SerializedName("num")
            public int num;

            @SerializedName("todayflag")
            public int todayflag;

        }

        public class TasklistEntity {
            @SerializedName("description")
            public String description;

            @SerializedName("max")
            public int max;

            @SerializedName("num")
            public int num;

            @SerializedName("title")
            public String title;

            @SerializedName("buttontitle")
            public String buttontitle;

            @SerializedName("type")
            public int type;

        }
    }

    /**
     * Gson model for one gift row; isopen 1 enables its exchange button.
     */
    public class ExchangeEntity {

        @SerializedName("image")
        public String image;

        @SerializedName("exchange")
        public String exchange;

        @SerializedName("score")
        public String score;

        @SerializedName("description")
        public String description;

        @SerializedName("opentime")
        public String opentime;

        @SerializedName("isopen")
        public int isopen;

    }

    /**
     * Binds gift rows: image, name, description, score with "个" and opening time on the exchange
     * button.
     */
    public class ExchangeAdapter extends MyBaseAdapter<ExchangeEntity> {

        public ExchangeAdapter(Context context, ArrayList<ExchangeEntity> data) {
            super(context, data);
        }

        @Override
        protected void bindView(View convertView, ExchangeEntity item, int position) {
            ImageView image = ViewHolder.get(convertView, cn.smssdk.R.id.image);
            TextView title = ViewHolder.get(convertView, cn.smssdk.R.id.title);
            TextView surplus = ViewHolder.get(convertView, R.id.surplus);
            TextView payCount = ViewHolder.get(convertView, R.id.pay_count);
            TextView exchange = ViewHolder.get(convertView, R.id.exchange);
            Images.getInstance().display(item.image, image);
            title.setText(item.exchange);
            surplus.setText(item.description);
            payCount.setText(String.format("%s个", item.score));
            exchange.setText(item.opentime);
            // Only open gifts get a click path, which first checks for a bound phone in
            // getExchangeUrl.
            if (item.isopen == 1) {
                exchange.setEnabled(true);
                exchange.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getExchangeUrl();
                    }
                });
            } else {
                exchange.setEnabled(false);
            }
        }

        @Override
        protected int getLayoutId() {
            return R.layout.item_exchange_gift;
        }
    }

    /**
     * Gson model for the sign reply; date is stored under SIGN_HISTORY_DATE and num under
     * SIGN_NUM.
     */
    public class SignResult {
        @SerializedName("date")
        public long date;
        @SerializedName("totalpoint")
        public String totalpoint;
        @SerializedName("point")
        public int point;
        @SerializedName("num")
        public int num;
    }
}
