/*
 * Records today's study check-in for one activity kind (reading, word recitation or dictation),
 * shows the totals the server sends back, and offers sharing of the result. onCreate picks the
 * kind from the arguments, onCreateView binds the text views and share buttons, and
 * onActivityCreated builds the presenter and then calls getDataOrSign. That method reads today's
 * local totals into a JSON body and posts it. The callback shows a custom toast, stores check-in
 * state, fills the texts and share rewards, and keeps the parsed response in result, which onClick
 * needs before it will share.
 */
package com.quaviza.fragment;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;
import com.quaviza.db.ArticleReadRecordDbAdapter;
import com.quaviza.db.ReciteWordsRecordDb;
import com.quaviza.entity.AppShareEntity;
import com.quaviza.entity.BackWordHistoryEntity;
import com.quaviza.entity.ListenWriteSummary;
import com.quaviza.entity.ReadInfo;
import com.quaviza.entity.StatisticalType;
import com.quaviza.http.JVolleyUtils;
import com.quaviza.http.RequestCallBack;
import com.quaviza.http.ResponseInfo;
import com.quaviza.manager.ShareManager;
import com.quaviza.presenter.ListenWriteLogPresenter;
import com.evbedor.lib.utils.DensityUtil;
import com.quaviza.utils.SPUtil;
import com.quaviza.utils.SpannableUtils;
import com.velviria.R;
import com.lidroid.xutils.util.LogUtils;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Locale;

public class SignStatisticalFragment extends BaseFragment {
    TextView mTopText, mLeftText, mRightText, shear1Text, shear2Text, shear3Text, mShareDesc;
    private StatisticalType statisticalType;
    /**
     * Stays null until a check-in response has been handled in setTopData, so share taps before
     * then do nothing.
     */
    private SignStatistical result;
    private ListenWriteLogPresenter listenWriteLogPresenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The argument holds an enum ordinal: a missing key reads as 0 and picks the first
        // constant, and an index past the end of values() throws.
        statisticalType = StatisticalType.values()[getArguments().getInt("statisticalType")];
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_sign_statistical, container, false);
        mTopText = (TextView) view.findViewById(R.id.topText);
        mLeftText = (TextView) view.findViewById(R.id.leftText);
        mRightText = (TextView) view.findViewById(R.id.rightText);

        shear1Text = (TextView) view.findViewById(R.id.shear1_text);
        shear2Text = (TextView) view.findViewById(R.id.shear2_text);
        shear3Text = (TextView) view.findViewById(R.id.shear3_text);
        mShareDesc = (TextView) view.findViewById(R.id.share_desc);

        view.findViewById(R.id.share_weixin_circle).setOnClickListener(this::onClick);
        view.findViewById(R.id.share_QZONE).setOnClickListener(this::onClick);
        view.findViewById(R.id.share_sina).setOnClickListener(this::onClick);
        view.findViewById(R.id.share_qq).setOnClickListener(this::onClick);
        view.findViewById(R.id.share_weixin).setOnClickListener(this::onClick);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Must be created before getDataOrSign, because the Listener branch queries it while
        // building the request body.
        listenWriteLogPresenter = new ListenWriteLogPresenter(getContext());
        getDataOrSign();
    }

    private void getDataOrSign() {
        final JsonObject json = new JsonObject();
        // "type" is always sent; each branch below adds only the counters that apply to its kind.
        json.addProperty("type", statisticalType.methodType);
        if (statisticalType == StatisticalType.Read) {
            ReadInfo todayCommitInfo = ArticleReadRecordDbAdapter.getInstance(getActivity()).getTodayCommitInfo();
            json.addProperty("word_count", todayCommitInfo.wordCount);
            json.addProperty("seconds", todayCommitInfo.seconds);
            json.addProperty("news_count", todayCommitInfo.articleCount);
        } else if (statisticalType == StatisticalType.Word) {
            BackWordHistoryEntity todayCommitInfo = ReciteWordsRecordDb.getInstance(getActivity()).getTodayCommitInfo();
            json.addProperty("level_count", todayCommitInfo.levelNum);
            json.addProperty("seconds", todayCommitInfo.studyTime);
        } else if (statisticalType == StatisticalType.Listener) {
            // A failed query is only logged and todayCommitInfo stays null, so all four fields are
            // sent as 0 and the check-in still goes ahead.
            ListenWriteSummary todayCommitInfo = null;
            try {
                todayCommitInfo = listenWriteLogPresenter.queryTodayYesterdaySummary();
            } catch (Exception e) {
                e.printStackTrace();
            }
            json.addProperty("word_count", todayCommitInfo == null ? 0 : todayCommitInfo.word_count);
            json.addProperty("right_count", todayCommitInfo == null ? 0 : todayCommitInfo.right_count);
            json.addProperty("seconds", todayCommitInfo == null ? 0 : todayCommitInfo.seconds);
            json.addProperty("news_count", todayCommitInfo == null ? 0 : todayCommitInfo.news_count);
        }
        // The response is parsed into SignStatistical; onStart shows the progress dialog and
        // onFinish closes it, whether the request succeeded or not.
        JVolleyUtils.getInstance().send("customer_studysign", json, new RequestCallBack<SignStatistical>() {

            @Override
            public void onSuccess(ResponseInfo<SignStatistical> responseInfo) {
                // The response can arrive after the fragment is detached; with no activity there
                // is no context for the toast or the database lookups, so the update is dropped.
                if (getActivity() == null) return;
                // Status 1 is treated as a new check-in that earned credit; any other status is
                // shown as already checked in today.
                if (responseInfo.result.status == 1) {
                    showSignToast(statisticalType.name + "打卡成功", "再接再厉，明天继续", responseInfo.result.credit);
                    switch (statisticalType) {
                        case Read:
                            // Both store epoch seconds: Read stores the value cast to int, Word
                            // stores the long value under its own key.
                            SPUtil.put("Read_sign_last_time", (int) (System.currentTimeMillis() / 1000));
                            break;
                        case Word:
                            SPUtil.put("recite_word_sign_last_time_new", System.currentTimeMillis() / 1000);
                            break;
                        case Listener:
                            try {
                                // Sync state 1 is written to today's dictation summary only after
                                // the server accepts the check-in.
                                listenWriteLogPresenter.updateTodayYesterdaySyncState(1);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            break;
                    }
                } else {
                    showSignToast("今天您已经打卡", "再接再厉，明天继续");
                    // Word records the check-in time even when the server reports it was already
                    // done today.
                    if (statisticalType == StatisticalType.Word) {
                        SPUtil.put("recite_word_sign_last_time_new", System.currentTimeMillis() / 1000);
                    }
                }
                if (statisticalType == StatisticalType.Word) {
                    // Word keeps the server's sign count in preferences, under a key suffixed with
                    // the user id.
                    SPUtil.put("recite_word_day_num" + userId, responseInfo.result.topData);
                    ReciteWordsRecordDb.getInstance(getActivity()).getTodayCommitInfo();
                }
                // These run for either status, so the page always shows the server's current
                // totals.
                setTopData(responseInfo.result);
                setShareData(responseInfo.result);

            }

            @Override
            public void onFinish(boolean isSuccess) {
                closeProgressDialog();
            }

            @Override
            public void onStart() {
                showProgressDialog();
                LogUtils.d("---------------->params:" + json);
            }
        });
    }

    private void setShareData(SignStatistical result) {
        // Without share_config, the reward texts and description keep whatever the layout sets.
        if (result.mShareConfig == null)
            return;
        shear1Text.setText(result.mShareConfig.share1 + "");
        shear2Text.setText(result.mShareConfig.share2 + "");
        shear3Text.setText(result.mShareConfig.share3 + "");

        mShareDesc.setText(String.format(Locale.getDefault(), "分享给朋友，可获得%d可可豆", result.mShareConfig.total_credits));
    }

    private void setTopData(SignStatistical result) {
        this.result = result;
        // Each StatisticalType supplies three format patterns. topData is the sign count, leftData
        // a level or article total, and rightData the total seconds, shown in minutes: 61 s gives
        // (61 + 59) / 60 = 2, 60 s gives 1, and 0 gives 0.
        setFocusText(mTopText, String.format(statisticalType.topDesc, result.topData));
        setFocusText(mLeftText, String.format(statisticalType.leftDesc, result.leftData));
        // seconds rounded up to whole minutes
        setFocusText(mRightText, String.format(statisticalType.rightDesc, (result.rightData + 59) / 60));
    }

    private void setFocusText(TextView textView, CharSequence charSequence) {
        // Passes an opaque ARGB colour and a 30dp size, converted to pixels, to
        // SpannableUtils.setNumberColor, and shows the styled text it returns.
        textView.setText(SpannableUtils.setNumberColor(0xFFFFCC33, DensityUtil.dip2px(this, 30), charSequence));
    }

    public void onClick(View view) {
        if (result == null) return;
        // The WEIXIN_CIRCLE default also covers any view id not matched below.
        SHARE_MEDIA type = SHARE_MEDIA.WEIXIN_CIRCLE;
        switch (view.getId()) {
            case R.id.share_QZONE:
                type = SHARE_MEDIA.QZONE;
                break;
            case R.id.share_qq:
                type = SHARE_MEDIA.QQ;
                break;
            case R.id.share_sina:
                type = SHARE_MEDIA.SINA;
                break;
            case R.id.share_weixin:
                type = SHARE_MEDIA.WEIXIN;
                break;
            case R.id.share_weixin_circle:
                type = SHARE_MEDIA.WEIXIN_CIRCLE;
                break;
        }
        // The share call receives the kind's methodType plus 3 as its last argument.
        ShareManager.shareSingle(getActivity(), type, getShareEntity(), statisticalType.methodType + 3);
    }

    private AppShareEntity getShareEntity() {
        AppShareEntity entity = new AppShareEntity();
        entity.title = "可可英语";
        // Each description puts today's figures from the response after the sign count and rounds
        // seconds up to minutes the same way as setTopData; for example, 150 s gives 209 / 60 = 3.
        switch (statisticalType) {
            case Listener:
                entity.description = new String[]{String.format(Locale.getDefault(), "听写打卡第%d天：已听写%d篇文章，听对%s个单词，耗时%d分钟，明天继续",
                        result.topData, result.mTodayNewsCount, result.mTodayRightCount, (result.mTodaySeconds + 59) / 60)};
                break;
            case Read:
                entity.description = new String[]{String.format(Locale.getDefault(), "阅读打卡第%d天：已读完%d篇文章，单词数共%d个，耗时%d分钟，明天继续",
                        result.topData, result.mTodayNewsCount, result.mTodayWordCount, (result.mTodaySeconds + 59) / 60)};
                break;
            case Word:
                entity.description = new String[]{String.format(Locale.getDefault(), "单词打卡第%d天：已闯%d关，背完%d个单词，耗时%d分钟，明天继续",
                        result.topData, result.mTodayLevelCount, result.mTodayWordCount, (result.mTodaySeconds + 59) / 60)};
                break;
        }
        entity.url = "http://a.app.qq.com/o/simple.jsp?pkgname=com.velviria&g_f=991653";
        return entity;
    }

    /**
     * Toast whose view is inflated from view_sign_toast and centred vertically; the setters fill
     * the optional title, message and number rows, make them visible and return this so calls can
     * be chained.
     */
    public static class SignToast extends Toast {
        public SignToast(Context context) {
            super(context);
        }

        public static SignToast makeText(Context context, CharSequence text, int duration) {
            SignToast result = new SignToast(context);

            LayoutInflater inflate = (LayoutInflater)
                    context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Inflated with no parent, because a toast's view has no container.
            View v = inflate.inflate(R.layout.view_sign_toast, null);
            TextView tv = (TextView) v.findViewById(R.id.tips_msg);
            tv.setText(text);
            result.setView(v);
            result.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
            result.setDuration(duration);

            return result;
        }

        public static SignToast makeText(Context context, int resId, int duration)
                throws Resources.NotFoundException {
            // Resolves the string resource first; an unknown id throws
            // Resources.NotFoundException.
            return makeText(context, context.getResources().getText(resId), duration);
        }

        public SignToast setTitle(String title) {
            // The view is null only if none was set; makeText always sets one, so the checks
            // matter only for other callers.
            if (getView() != null) {
                TextView titleTextView = (TextView) getView().findViewById(R.id.tips_title);
                if (titleTextView != null) {
                    titleTextView.setText(title);
                    titleTextView.setVisibility(View.VISIBLE);
                }
            }
            return this;
        }

        public SignToast setMessage(String msg) {
            if (getView() != null) {

                TextView msgTextView = (TextView) getView().findViewById(R.id.tips_msg);
                if (msgTextView != null) {
                    msgTextView.setText(msg);
                    msgTextView.setVisibility(View.VISIBLE);
                }
            }
            return this;
        }

        public SignToast setNum(String num) {
            if (getView() != null) {

                TextView numTextView = (TextView) getView().findViewById(R.id.tips_num);
                if (numTextView != null) {
                    numTextView.setText(num);
                    numTextView.setVisibility(View.VISIBLE);
                }
            }
            return this;
        }


    }

    public void showSignToast(String title, String msg, int num) {
        // The empty text passed to makeText is replaced by setMessage, which writes to the same
        // tips_msg view; a credit of 5 shows as "+5".
        SignToast.makeText(getActivity(), "", Toast.LENGTH_LONG).setTitle(title).setMessage(msg).setNum("+" + num).show();
    }

    public void showSignToast(String title, String msg) {
        SignToast.makeText(getActivity(), "", Toast.LENGTH_LONG).setTitle(title).setMessage(msg).show();
    }

    /**
     * Gson mapping of the check-in response; the field names follow where each value is shown on
     * screen rather than the JSON keys.
     */
    public static class SignStatistical {

        @SerializedName("status")
        public int status;
        @SerializedName("credit")
        public int credit;
        @SerializedName("sign_count")
        public int topData;
        /**
         * Either key fills leftData; Gson reads both names, and if both appear, the last one
         * parsed wins.
         */
        @SerializedName(value = "level_count", alternate = "all_news_count")
        public int leftData;
        /**
         * Total seconds, which setTopData converts to whole minutes, rounding up.
         */
        @SerializedName(value = "all_seconds")
        public int rightData;
        @SerializedName(value = "today_news_count")
        public int mTodayNewsCount;
        @SerializedName(value = "today_level_count")
        public int mTodayLevelCount;
        @SerializedName(value = "today_word_count")
        public int mTodayWordCount;
        @SerializedName(value = "today_seconds")
        public int mTodaySeconds;
        @SerializedName(value = "today_right_count")
        public int mTodayRightCount;
        /**
         * Absent in a response leaves this null, which setShareData checks before use.
         */
        @SerializedName(value = "share_config")
        public ShareConfig mShareConfig;

        /**
         * Reward amounts per share slot: the JSON keys "1", "2" and "3" map to share1, share2 and
         * share3, and total_credits fills the share description.
         */
        public static class ShareConfig {

            @SerializedName(value = "bgimg")
            public String bgimg;
            @SerializedName(value = "2")
            public int share2;
            @SerializedName(value = "1")
            public int share1;
            @SerializedName(value = "3")
            public int share3;

            @SerializedName(value = "total_credits")
            public int total_credits;
        }
    }
}
