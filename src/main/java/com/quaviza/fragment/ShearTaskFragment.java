/*
 * Shows a share-reward task screen with a description passed in through newInstance, five share
 * buttons that hand off to ShareManager with a chosen SHARE_MEDIA target, and today and total
 * referral figures. On each resume it first paints figures cached in SPUtil under keys suffixed
 * with userId, then requests "customer_gettaskmsg" with the stored type. The response is written
 * back to that cache and, while the fragment still has an activity, replaces the description, the
 * figures and the five per-platform values. Views are bound in onCreateView and listeners attached
 * in onActivityCreated, so both must run before any click or text update. ShareInfo and
 * ShareConfig are the Gson shapes of the response.
 */
package com.quaviza.fragment;

import android.os.Bundle;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;
import com.quaviza.http.JVolleyUtils;
import com.quaviza.manager.ShareManager;
import com.quaviza.utils.SPUtil;
import com.quaviza.utils.SpannableUtils;
import com.velviria.R;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Locale;

public class ShearTaskFragment extends BaseFragment implements View.OnClickListener {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    TextView mShareDesc;
    LinearLayout mShareWeixinCircle;
    LinearLayout mShareQZONE;
    LinearLayout mShareSina;
    LinearLayout mShareQq;
    LinearLayout mShareWeixin;
    TextView mShear1Text;
    TextView mShear2Text;
    TextView mShear3Text;
    TextView mShear4Text;
    TextView mShear5Text;
    TextView mTodayShareInfo;
    TextView mTotalShareInfo;

    private String mParam1;
    private int type;
    public ShearTaskFragment() {
    }

    /**
     * Packs info and type into fragment arguments so they survive recreation; onCreate reads them
     * back under the same keys.
     */
    public static ShearTaskFragment newInstance(String info, int type) {
        ShearTaskFragment fragment = new ShearTaskFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, info);
        args.putInt(ARG_PARAM2, type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments mParam1 stays null and type stays 0, so loadData then sends type 0.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            type = getArguments().getInt(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_shear_task,container,false);
        mShareWeixinCircle = (LinearLayout) view.findViewById(R.id.share_weixin_circle);
        mShareQZONE = (LinearLayout) view.findViewById(R.id.share_QZONE);
        mShareSina = (LinearLayout) view.findViewById(R.id.share_sina);
        mShareQq = (LinearLayout) view.findViewById(R.id.share_qq);
        mShareWeixin = (LinearLayout) view.findViewById(R.id.share_weixin);
        mShear1Text = (TextView) view.findViewById(R.id.shear1_text);
        mShear2Text = (TextView) view.findViewById(R.id.shear2_text);
        mShear3Text = (TextView) view.findViewById(R.id.shear3_text);
        mShear4Text = (TextView) view.findViewById(R.id.shear4_text);
        mShear5Text = (TextView) view.findViewById(R.id.shear5_text);
        mTodayShareInfo = (TextView) view.findViewById(R.id.today_share_info);
        mTotalShareInfo = (TextView) view.findViewById(R.id.total_share_info);
        mShareDesc = (TextView) view.findViewById(R.id.share_desc);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mShareWeixinCircle.setOnClickListener(this);
        mShareQZONE.setOnClickListener(this);
        mShareSina.setOnClickListener(this);
        mShareQq.setOnClickListener(this);
        mShareWeixin.setOnClickListener(this);
        // Shows the description from the arguments at first; a successful response later replaces
        // it with the server summary.
        mShareDesc.setText(mParam1);
    }

    @Override
    public void onResume() {
        super.onResume();
        // A boxed 0 is the default for every key, so a user with nothing cached sees zeros until
        // the request returns.
        Integer defaultValue = 0;
        // Cached figures are drawn before the request so the screen is filled while loading;
        // argument order is today count, today points, total count, total points.
        setUserShareInfo(SPUtil.get("today_share_app_num_" + userId, defaultValue).intValue(),
                SPUtil.get("today_share_money_" + userId, defaultValue).intValue(),
                SPUtil.get("share_total_count_" + userId, defaultValue).intValue(),
                SPUtil.get("share_total_money_" + userId, defaultValue).intValue());
        loadData();
    }
    private void loadData() {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("type", type);
        JVolleyUtils.getInstance().send("customer_gettaskmsg",jsonObject, new AutoDialogCallBack<ShareInfo>() {
            @Override
            public void onSuccess(ShareInfo response) {
                // The cache is written before the activity check, so a response that arrives after
                // detach still reaches the next onResume.
                SPUtil.put("today_share_app_num_" + userId, Integer.valueOf(response.num));
                SPUtil.put("today_share_money_" + userId, Integer.valueOf(response.point));
                SPUtil.put("share_total_count_" + userId, Integer.valueOf(response.count));
                SPUtil.put("share_total_money_" + userId, Integer.valueOf(response.allpoint));
                // Once the fragment has no activity, the views must not be touched, so UI work
                // stops here.
                if(getActivity() == null) return;
                mShareDesc.setText(response.summary);
                setUserShareInfo(response.num,response.point,response.count,response.allpoint);
                setShareConfig(response);
            }
        });

    }

    private void setShareConfig(ShareInfo info) {
        // When share_config is absent from the response, the five labels keep their layout text.
        if(info.mShareConfig == null) return;
        // Appending "" turns each int into decimal text; a key missing from share_config shows as
        // 0 because the int field keeps its default.
        mShear1Text.setText(info.mShareConfig.share1+"");
        mShear2Text.setText(info.mShareConfig.share2+"");
        mShear3Text.setText(info.mShareConfig.share3+"");
        mShear4Text.setText(info.mShareConfig.share4+"");
        mShear5Text.setText(info.mShareConfig.share5+"");
    }

    private void setUserShareInfo(int todaynum,int todayMoney,int count,int allPoint) {
        // With 3 referrals and 50 points this gives "今日成功推荐：3次，获得可可豆50"; Locale.CHINA fixes how %d
        // is formatted.
        String TodayInfo = String.format(Locale.CHINA,"今日成功推荐：%d次，获得可可豆%d",todaynum,todayMoney);
        String TotalInfo = String.format(Locale.CHINA,"共成功推荐%d次，赚可可豆%d",count,allPoint);
        // Only the today line is passed through SpannableUtils with colour value -831483; the
        // total line is set as plain text.
        SpannableString spannableString = SpannableUtils.setNumberColor(-831483,TodayInfo);
        mTodayShareInfo.setText(spannableString);
        mTotalShareInfo.setText(TotalInfo);
    }

    @Override
    public void onDetach() {
        super.onDetach();

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
    /**
     * Matches the clicked view by identity against the bound layouts; any other view does nothing.
     */
    @Override
    public void onClick(View v) {
        if(v == mShareWeixinCircle){
            ShareManager.shareSingle(getActivity(),SHARE_MEDIA.WEIXIN_CIRCLE);
        }else if(v == mShareQZONE){
            ShareManager.shareSingle(getActivity(),SHARE_MEDIA.QZONE);
        }else if(v == mShareSina){
            ShareManager.shareSingle(getActivity(),SHARE_MEDIA.SINA);
        }else if(v == mShareWeixin){
            ShareManager.shareSingle(getActivity(),SHARE_MEDIA.WEIXIN);
        }else if(v == mShareQq){
            ShareManager.shareSingle(getActivity(),SHARE_MEDIA.QQ);
        }
    }

    /**
     * Gson model of the task response; each SerializedName ties a field to its JSON key.
     */
    public static class ShareInfo{
        @SerializedName("num")
        public int num;
        @SerializedName("point")
        public int point;
        @SerializedName("count")
        public int count;
        @SerializedName("allpoint")
        public int allpoint;
        @SerializedName("summary")
        public String summary;
        @SerializedName("share_config")
        public ShareConfig mShareConfig;

        /**
         * Maps the numeric keys "1" to "5" inside share_config onto share1 to share5, shown in
         * that order by setShareConfig.
         */
        public static class ShareConfig{
            @SerializedName("1")
            public int share1;
            @SerializedName("2")
            public int share2;
            @SerializedName("3")
            public int share3;
            @SerializedName("4")
            public int share4;
            @SerializedName("5")
            public int share5;
        }
    }
}
