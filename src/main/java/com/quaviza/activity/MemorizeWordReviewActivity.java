/*
 * Shows review records for one vocabulary set, one row per level. The set id and name arrive as
 * intent extras from start. Records come from a word_getwordrecordlist request keyed by cid, and
 * vocabId is shared by that request and the row click handler. A tap opens
 * MemorizeWordReviewListActivity for the row's level only when
 * MemorizingWordDbHelper.getInstance(vocabId).checkDataBase() returns true; otherwise a toast is
 * shown.
 */
package com.quaviza.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;
import com.quaviza.adapter.MyBaseAdapter;
import com.quaviza.db.MemorizingWordDbHelper;
import com.quaviza.http.JVolleyUtils;
import com.quaviza.http.RequestCallBack;
import com.quaviza.http.ResponseInfo;
import com.velviria.R;

import java.util.ArrayList;

public class MemorizeWordReviewActivity extends BaseActivity {
    /**
     * These fields are filled by ButterKnife.inject in onCreate and must not be used before that
     * call.
     */
    @InjectView(R.id.listView)
    ListView mListView;
    @InjectView(R.id.title_goback)
    ImageView mTitleGoback;
    @InjectView(R.id.title_content)
    TextView mTitleContent;
    TabAdapter adapter;
    String vocabId;

    /**
     * onCreate reads both extras back under the same keys. A missing catName appears as "null" in
     * the title because of string concatenation.
     */
    public static void start(Context context, String id, String catName) {
        Intent intent = new Intent(context, MemorizeWordReviewActivity.class);
        intent.putExtra("vocabId", id);
        intent.putExtra("catName", catName);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_memorizing_word_review);
        ButterKnife.inject(this);
        vocabId = getIntent().getStringExtra("vocabId");
        String catName = getIntent().getStringExtra("catName");
        // The adapter starts with a null list; rows appear only after loadWordRecords passes data
        // to setDataNotify.
        adapter = new TabAdapter(this, null);
        mListView.setAdapter(adapter);
        mTitleContent.setText("单词复习(" + catName + ")");
        mTitleGoback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Checked on each tap rather than once, so the result reflects the database state
                // at the moment of the tap.
                boolean isDowned = MemorizingWordDbHelper.getInstance(vocabId).checkDataBase();
                if(!isDowned){
                    showToast("词库数据库正在下载中");
                }else{
                    try {
                        ReviewEntity review = (ReviewEntity) adapter.getItem(position);
                        // level is passed minus one, so the level 1 row opens with 0. A failed
                        // cast or lookup is only printed.
                        MemorizeWordReviewListActivity.start(MemorizeWordReviewActivity.this, vocabId, review.level - 1);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
        loadWordRecords();
    }

    private void loadWordRecords() {
        JsonObject params = new JsonObject();
        params.addProperty("cid", vocabId);
        // Only onSuccess is overridden, and a null result leaves the current rows unchanged.
        JVolleyUtils.getInstance().send("word_getwordrecordlist", params, new RequestCallBack<ArrayList<ReviewEntity>>() {
            @Override
            public void onSuccess(ResponseInfo<ArrayList<ReviewEntity>> response) {
                if (response.result != null) {
                    adapter.setDataNotify(response.result);
                }
            }
        });
    }

    /**
     * Gson maps the server's keys onto these fields. word_num is kept as a String, while the other
     * counts are ints.
     */
    public class ReviewEntity {
        @SerializedName("level")
        public int level;
        @SerializedName("catname")
        public String catName;
        @SerializedName("update_time")
        public String updateTime;
        @SerializedName("day_num")
        public int dayNum;
        @SerializedName("word_num")
        public String wordCount;
        @SerializedName("coursed_times")
        public int courseCount;
        @SerializedName("use_time")
        public int useTime;
    }

    public class TabAdapter extends MyBaseAdapter<ReviewEntity> {
        public TabAdapter(@NonNull Context context, ArrayList<ReviewEntity> list) {
            super(context, list);
        }

        @Override
        protected int getLayoutId() {
            return R.layout.item_word_review;
        }

        @Override
        protected void bindView(View view, ReviewEntity item, int position) {
            // Columns hold the level, the time used, the times studied with 次, the days with 天,
            // and a fixed 复习 label. A zero useTime blanks text2. A zero courseCount blanks both
            // text3 and text4.
            TextView text1 = ViewHolder.get(view, R.id.text1);
            TextView text2 = ViewHolder.get(view, R.id.text2);
            TextView text3 = ViewHolder.get(view, R.id.text3);
            TextView text4 = ViewHolder.get(view, R.id.text4);
            TextView text5 = ViewHolder.get(view, R.id.text5);
            text1.setGravity(Gravity.CENTER);
            text1.setText("第" + item.level + "关");
            if (item.useTime == 0) {
                text2.setText("");
            } else {
                text2.setText(formatDuration(item.useTime));
            }
            if (item.courseCount == 0) {
                text3.setText("");
            } else {
                text3.setText(item.courseCount + "次");
            }
            if (item.courseCount == 0) {
                text4.setText("");
            } else {
                text4.setText(item.dayNum + "天");
            }
            text5.setText("复习");
        }
    }


    /**
     * Turns seconds into zero-padded minutes and seconds, adding an hour part only from 60 minutes
     * up. For 3725: m=62 and s=5; h=1 prints 01时, m becomes 2 and prints 02分, then 05秒, giving
     * 01时02分05秒. 59 gives 00分59秒. Hours above 9 print unpadded, so 36000 gives 10时00分00秒.
     */
    private String formatDuration(int secs) {
        StringBuilder sb = new StringBuilder();
        int m = secs / 60;
        int s = secs % 60;
        if (m >= 60) {
            int h = m / 60;
            if (h > 9) {
                sb.append(h);
            } else {
                sb.append(0);
                sb.append(h);
            }
            m = m % 60;
            sb.append("时");
        }
        if (m > 9) {
            sb.append(m);
        } else if (m == 0) {
            sb.append("00");
        } else {
            sb.append(0);
            sb.append(m);
        }
        sb.append("分");
        if (s > 9) {
            sb.append(s);
        } else if (s == 0) {
            sb.append("00");
        } else {
            sb.append(0);
            sb.append(s);
        }
        sb.append("秒");
        return sb.toString();
    }
}
