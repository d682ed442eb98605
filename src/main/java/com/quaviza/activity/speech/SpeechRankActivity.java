/*
 * Shows a leaderboard for one article: summary figures, the top list, and the current user's own
 * row. The rank type chosen at launch travels as its enum ordinal. It sets the title and the
 * request method, and it decides the display. Speech ranks show the average as a score and each
 * score in points. Other types show an average duration and scores as percentages. Tapping a row
 * opens that user's home page.
 */
package com.quaviza.activity.speech;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;
import com.quaviza.activity.BaseActivity;
import com.quaviza.activity.UserHomeActivity;
import com.quaviza.activity.rank.RankEntity;
import com.quaviza.adapter.BaseRecyclerAdapter;
import com.quaviza.http.JVolleyUtils;
import com.quaviza.http.RequestCallBack;
import com.quaviza.http.ResponseInfo;
import com.quaviza.utils.SpannableUtils;
import com.quaviza.utils.StatusBarUtil;
import com.velviria.R;
import com.evbedor.lib.utils.DensityUtil;

import java.util.ArrayList;
import java.util.Locale;

import org.apache.commons.lang.time.DateFormatUtils;

public class SpeechRankActivity extends BaseActivity {


    TextView mTitleContent;
    TextView mArticleName;
    TextView mAllPersonCount;
    TextView mAvgTime;
    TextView mAvgTitle;
    LinearLayout mLlRank;
    RecyclerView mRecyclerView;
    TextView mMyRank;
    ImageView mRankPic;
    TextView mMyName;
    TextView mMyScore;
    private SpeechRankAdapter speechRankAdapter;
    private RankType rankType;
    private String articleId;
    private int catId;
    /**
     * Medal drawables for ranks 1 to 3, indexed by rank minus one.
     */
    private int[] resIcon = {
            R.drawable.rank_1,
            R.drawable.rank_2,
            R.drawable.rank_3,
    };

    public static void launch(Context context, String articleId, RankType rankType) {
        Intent intent = new Intent(context, SpeechRankActivity.class);
        intent.putExtra("articleId", articleId);
        // The enum travels as its ordinal and onCreate rebuilds it with RankType.values(), so the
        // order of the enum constants decides which type an intent maps to.
        intent.putExtra("rankType", rankType.ordinal());
        context.startActivity(intent);
    }

    /**
     * This variant also sends a category id. The other launch leaves it out, and onCreate then
     * falls back to 0.
     */
    public static void launch(Context context, String articleId, int catId, RankType rankType) {
        Intent intent = new Intent(context, SpeechRankActivity.class);
        intent.putExtra("articleId", articleId);
        intent.putExtra("catId", catId);
        intent.putExtra("rankType", rankType.ordinal());
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.StatusBarLightMode(this);
        articleId = getIntent().getStringExtra("articleId");
        catId = getIntent().getIntExtra("catId", 0);
        // A missing extra defaults to ordinal 0, the first RankType constant.
        rankType = RankType.values()[getIntent().getIntExtra("rankType", 0)];
        setContentView(R.layout.activity_speech_rank);
        mTitleContent = (TextView) findViewById(R.id.title_content);
        mArticleName = (TextView) findViewById(R.id.article_name);
        mAllPersonCount = (TextView) findViewById(R.id.all_people_count);
        mAvgTime = (TextView) findViewById(R.id.avg_time);
        mLlRank = (LinearLayout) findViewById(R.id.ll_rank);
        mRecyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        mMyRank = (TextView) findViewById(R.id.my_rank);
        mRankPic = (ImageView) findViewById(R.id.rank_pic);
        mMyName = (TextView) findViewById(R.id.my_name);
        mMyScore = (TextView) findViewById(R.id.my_score);
        mAvgTitle = (TextView) findViewById(R.id.avg_title);
        findViewById(R.id.title_goback).setOnClickListener(view -> onViewClicked());
        mTitleContent.setText(rankType.name);
        speechRankAdapter = new SpeechRankAdapter(rankType);
        mRecyclerView.setAdapter(speechRankAdapter);
        speechRankAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseRecyclerAdapter adapter, BaseRecyclerAdapter.ViewHolder viewHolder, View view, int position) {
                RankEntity item = speechRankAdapter.getItem(position);
                UserHomeActivity.launch(getThis(), item.uid);
            }
        });
        getData();
    }

    private void getData() {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("news_id", articleId);
        jsonObject.addProperty("catid", catId);
        // The endpoint name comes from the rank type, while the body always carries both the
        // article id and the category id.
        JVolleyUtils.getInstance().send(rankType.method, jsonObject, new RequestCallBack<SpeechRankDetail>() {

            @Override
            public void onSuccess(ResponseInfo<SpeechRankDetail> responseInfo) {
                mArticleName.setText(responseInfo.result.title);
                // Passes a 22dp size to SpannableUtils together with text such as 37人 when
                // people_num is 37.
                mAllPersonCount.setText(SpannableUtils.setNumberSize(DensityUtil.dip2px(getThis(), 22), responseInfo.result.people_num + "人"));
                if (rankType == RankType.TypeSpeech) {
                    String avg_time = responseInfo.result.avg_point + "分";
                    mAvgTime.setText(SpannableUtils.setNumberSize(DensityUtil.dip2px(getThis(), 22), avg_time));
                    mAvgTitle.setText("平均分");
                    // Speech ranks show the user's points with 分. For example, point 85 gives 85分.
                    mMyScore.setText(String.format(Locale.CHINA, "%d分", responseInfo.result.my_sort.point));
                } else {
                    // avg_used_time is treated as seconds and multiplied into milliseconds for
                    // formatting. For example, 125 gives 02分05秒.
                    String avg_time = DateFormatUtils.format(responseInfo.result.avg_used_time * 1000L, "mm分ss秒");
                    mAvgTime.setText(SpannableUtils.setNumberSize(DensityUtil.dip2px(getThis(), 22), avg_time));
                    mAvgTitle.setText("平均用时");
                    // Other ranks show point as a percentage. The %% yields a literal percent
                    // sign, so 85 gives 85%.
                    mMyScore.setText(String.format(Locale.CHINA, "%d%%", responseInfo.result.my_sort.point));
                }

                speechRankAdapter.bindData(true, responseInfo.result.list);
                mMyName.setText(responseInfo.result.my_sort.username);
                // Ranks 1 to 3 show a medal from resIcon[rank - 1], so rank 2 uses rank_2. Any
                // other value, including 0 or below, shows as plain text.
                if (responseInfo.result.my_sort.rank > 3 || responseInfo.result.my_sort.rank < 1) {
                    mMyRank.setVisibility(View.VISIBLE);
                    mRankPic.setVisibility(View.GONE);
                    mMyRank.setText(String.valueOf(responseInfo.result.my_sort.rank));
                } else {
                    mMyRank.setVisibility(View.GONE);
                    mRankPic.setVisibility(View.VISIBLE);
                    mRankPic.setImageResource(resIcon[responseInfo.result.my_sort.rank - 1]);
                }
            }
        });
    }


    public void onViewClicked() {
        finish();
    }

    /**
     * Gson target for the rank response. Each field is bound to the JSON key named in its
     * annotation.
     */
    public static class SpeechRankDetail {
        @SerializedName("title")
        String title;
        @SerializedName("people_num")
        int people_num;
        @SerializedName("avg_used_time")
        int avg_used_time;
        @SerializedName("avg_point")
        int avg_point;
        @SerializedName("my_sort")
        RankEntity my_sort;
        @SerializedName("list")
        ArrayList<RankEntity> list;
    }

}
