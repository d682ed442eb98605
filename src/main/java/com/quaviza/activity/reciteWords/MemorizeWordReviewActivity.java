/*
 * Shows one vocabulary's memorization record as a list with one row per level. loadData sends a
 * "word_getwordrecordlist" request for the vocabulary and hands the returned ReviewEntity list to
 * TabAdapter. If the request fails, it builds bare rows from the studied-level count instead.
 * Tapping a row first checks through MemorizingWordDbHelper that the vocabulary database exists,
 * then opens MemorizeWordReviewListActivity for that level. launch is the entry point, and its
 * extra keys must match the ones onCreate reads.
 */
package com.quaviza.activity.reciteWords;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;
import com.quaviza.activity.BaseActivity;
import com.quaviza.adapter.MyBaseAdapter;
import com.quaviza.db.MemorizingWordDbHelper;
import com.quaviza.http.JVolleyUtils;
import com.quaviza.http.RequestCallBack;
import com.quaviza.http.ResponseInfo;
import com.quaviza.http.UltimateError;
import com.velviria.R;

import java.util.ArrayList;

/**
 * 背词记录
 */
public class MemorizeWordReviewActivity extends BaseActivity {

    /**
     * @param vocabId      词库id
     * @param catName      词库名
     * @param studyProgress 已背关卡
     */
    public static void launch(Context context, String vocabId, String catName, int studyProgress,int redo_num) {
        // Each key here must match the one read in onCreate; a missing int extra is read back as
        // 0.
        Intent intent = new Intent(context, MemorizeWordReviewActivity.class);
        intent.putExtra("vocabId", vocabId);
        intent.putExtra("catName", catName);
        intent.putExtra("studyProgress", studyProgress);

        intent.putExtra("redo_num", redo_num);

        context.startActivity(intent);
    }

    /**
     * Starts with null data and is filled only from the loadData callbacks, so the list is empty
     * until a response or failure arrives.
     */
    private TabAdapter adapter;
    private String vocabId;
    /**
     * Read only in the failure path of loadData, to build placeholder rows.
     */
    private int studyProgress;
    ListView mListView;
    ImageView mTitleGoback;
    TextView mTitleContent;

    /**
     * Not used on this screen; it is passed through unchanged to the list activity on each row
     * tap.
     */
    private int redo_num;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_memorizing_word_review);
        mListView = (ListView) findViewById(R.id.listView);
        mTitleGoback = (ImageView) findViewById(R.id.title_goback);
        mTitleContent = (TextView) findViewById(R.id.title_content);
        vocabId = getIntent().getStringExtra("vocabId");
        studyProgress = getIntent().getIntExtra("studyProgress", 0);
        String catName = getIntent().getStringExtra("catName");

         redo_num = getIntent().getIntExtra("redo_num", 0);
        adapter = new TabAdapter(this, null);

        mListView.setAdapter(adapter);

        String s = "背词记录(" + catName + ")";
        // "背词记录(" plus ")" is 6 characters, so a 10-character catName gives 16 and is kept whole,
        // while an 11-character one gives 17 and becomes the first 13 characters plus "...", 16 in
        // total.
        if (s.length() > 16){
            s = s.substring(0,13)+"...";
        }
        mTitleContent.setText(s);
        mTitleGoback.setOnClickListener(view -> finish());
        mListView.setOnItemClickListener((adapterView, view, i, l) -> {
            // If the local vocabulary database is not ready, the tap only shows a toast and does
            // not navigate.
            if (!MemorizingWordDbHelper.getInstance(vocabId).checkDataBase()) {
                showToast("词库数据库正在下载中");
                return;
            }
            try {
                ReviewEntity item = adapter.getItem(i);
                // Entity levels count from 1 and the list screen receives level - 1, so the row
                // for level 3 passes 2; any exception here is printed and the tap is dropped.
                MemorizeWordReviewListActivity.launch(this,vocabId,item.level - 1,redo_num);
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
        loadData();
    }

    private void loadData() {
        // The request body is a single property, {"cid": vocabId}.
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("cid", vocabId);
        JVolleyUtils.getInstance().send("word_getwordrecordlist", jsonObject,
                new RequestCallBack<ArrayList<ReviewEntity>>() {
                    @Override
                    public void onSuccess(ResponseInfo<ArrayList<ReviewEntity>> responseInfo) {
                        // A null result leaves the current list as it is.
                        if (responseInfo.result!=null){
                            adapter.notifyDataSetChanged(responseInfo.result);
                        }
                    }

                    @Override
                    public void onFailure(UltimateError error) {
                        // For studyProgress 3 this builds levels 3, 2, 1, newest first. Every
                        // other field keeps its default of 0 or null, so bindView hides the
                        // review-count, time and date views for these rows. With studyProgress 0
                        // or less nothing is shown.
                        if (studyProgress>0){
                            ArrayList<ReviewEntity> reviewEntities = new ArrayList<>();
                            for (int i = studyProgress;i>0;i--){
                                ReviewEntity entity = new ReviewEntity();
                                entity.level = i;
                                reviewEntities.add(entity);
                            }
                            adapter.notifyDataSetChanged(reviewEntities);
                        }
                    }
                });
    }

    /**
     * Formats seconds as mm:ss, or hh:mm:ss once the total reaches an hour. For example, 3725
     * gives minute 62 and second 5, then hour 1 and minute 2, so the result is "01:02:05". 125
     * gives "02:05". Hours above 99 are printed in full, with no upper bound.
     */
    private String secondToString(int second) {
        StringBuilder sb = new StringBuilder();
        int minute = second / 60;
        second = second % 60;
        if (minute >= 60) {
            int hour = minute / 60;
            if (hour > 9) {
                sb.append(hour);
            } else {
                sb.append("0").append(hour);
            }
            sb.append(":");
            minute = minute % 60;
        }
        if (minute > 9) {
            sb.append(minute);
        } else if (minute == 0) {
            sb.append("00");
        } else {
            sb.append("0").append(minute);
        }
        sb.append(":");
        if (second > 9) {
            sb.append(second);
        } else if (second == 0) {
            sb.append("00");
        } else {
            sb.append("0").append(second);
        }
        return sb.toString();
    }

    public class TabAdapter extends MyBaseAdapter<ReviewEntity> {
        public TabAdapter(Context context, ArrayList<ReviewEntity> data) {
            super(context, data);
        }

        @Override
        protected int getLayoutId() {
            return R.layout.item_word_review;
        }

        @Override
        protected void bindView(View view, ReviewEntity data, int position) {
            TextView levelView = ViewHolder.get(view, R.id.level);
            TextView coursedTimesView = ViewHolder.get(view, R.id.coursedTimes);
            TextView useTimeView = ViewHolder.get(view, R.id.useTime);
            TextView dayNumView = ViewHolder.get(view, R.id.dayNum);

            levelView.setText("第 " + data.level + " 关");
            if (data.coursedTimes == 0) {
                coursedTimesView.setVisibility(View.GONE);
            } else {
                coursedTimesView.setVisibility(View.VISIBLE);
                coursedTimesView.setText("复习次数：" + data.coursedTimes + "次");
            }
            if (data.useTime == 0) {
                useTimeView.setVisibility(View.GONE);
            } else {
                useTimeView.setVisibility(View.VISIBLE);
                useTimeView.setText("耗时：" + secondToString(data.useTime));
            }
            // The date line uses coursedTimes, not dayNum, to decide visibility, and shows the
            // server's updateTime text as it is.
            if (data.coursedTimes == 0) {
                dayNumView.setVisibility(View.GONE);
            } else {
                dayNumView.setVisibility(View.VISIBLE);
                dayNumView.setText(data.updateTime);
            }

        }
    }

    public class ReviewEntity {
        @SerializedName("catname")
        public String catname;
        @SerializedName("level")
        public int level;
        @SerializedName("word_num")
        public String wordNum;
        @SerializedName("coursed_times")
        public int coursedTimes;
        @SerializedName("use_time")
        public int useTime;
        @SerializedName("day_num")
        public int dayNum;
        @SerializedName("update_time")
        public String updateTime;
    }
}
