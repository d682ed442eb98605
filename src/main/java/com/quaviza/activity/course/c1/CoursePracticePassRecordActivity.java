/*
 * Lists the sentences that were marked during a pass and replays any one of them as a start-to-end
 * audio segment. processData reads the "recordList" extra of sentence indices, sorts it, looks up
 * each content entry and binds the result to the adapter; with no article content or no indices
 * the screen closes at once. Tapping a row highlights it and plays that sentence, while the
 * buttons either close the screen, start the pass practice again, or exit.
 */
package com.quaviza.activity.course.c1;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quaroria.kmedia.utils.Assert;
import com.quaviza.activity.course.CourseBaseActivity;
import com.quaviza.adapter.BaseArrayRecyclerAdapter;
import com.quaviza.adapter.BaseRecyclerAdapter;
import com.quaviza.entity.Content;
import com.quaviza.utils.StringUtils;
import com.quaviza.widget.design.divider.ItemDecorationUtils;
import com.velviria.R;
import com.lidroid.xutils.util.LogUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CoursePracticePassRecordActivity extends CourseBaseActivity implements BaseRecyclerAdapter.OnItemClickListener {

    TextView titleRecord;
    RecyclerView recyclerView;
    SentenceAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_course_pass_record);
        titleRecord = findViewById(R.id.title_record);
        recyclerView = findViewById(R.id.recyclerview);
        int[] ids = new int[]{R.id.tv_repeat, R.id.tv_next, R.id.tv_close,};
        // The class does not implement View.OnClickListener, so its onClick is passed as a method
        // reference.
        for (int id : ids) findViewById(id).setOnClickListener(this::onClick);
        initView();
        processData();
    }

    private void initView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        //添加分割线
        recyclerView.addItemDecoration(ItemDecorationUtils.getCommMagin5Divider(this,
                true));
        adapter = new SentenceAdapter();
        adapter.setOnItemClickListener(this);
        recyclerView.setAdapter(adapter);
    }


    private void processData() {
        ArrayList<Integer> recordList = getIntent().getIntegerArrayListExtra("recordList");//播放位置单位数据
        // With no content or no marked indices there is nothing to list, so the screen closes.
        if (mArticleDetailsT34 == null || mArticleDetailsT34.contents == null || mArticleDetailsT34.contents.isEmpty() || recordList == null
                || recordList.isEmpty()) {
            finish();
            return;
        }
        // The indices come from a set with no fixed order; sorting puts the rows in article order.
        Collections.sort(recordList);
        List<Content> data = new ArrayList<>();
        for (int recordIndex : recordList) {
            recordIndex = Assert.reviseIndex(recordIndex, mArticleDetailsT34.contents.size());
            Content contentEntity = mArticleDetailsT34.contents.get(recordIndex);
            data.add(contentEntity);
        }
        titleRecord.setText(StringUtils.setNumColor(getResources().getColor(R.color.keke_font_orange), "已记录" + data.size() + "处"));
        adapter.bindData(true, data);


    }

    @Override
    protected int getCourseType() {
        return 0;
    }

    @Override
    protected void loadArticleSuccess() {

    }

    @Override
    public void onItemClick(BaseRecyclerAdapter adapter, BaseRecyclerAdapter.ViewHolder holder, View view, int position) {
        Content articleSentenceEntity = this.adapter.getData(position);
        if (articleSentenceEntity == null) return;
        // The row is highlighted before playback, and playConvert clears the highlight again if
        // playback throws.
        this.adapter.setSelected(position);
        playConvert(articleSentenceEntity.millisecond, articleSentenceEntity.endMillisecond);
    }

    /**
     * Plays only the span from the sentence's millisecond to its endMillisecond.
     */
    private void playConvert(long startTime, long endMillisecond) {

        try {
            prepareMusic();
            app.player.playAB(mArticleId, startTime, endMillisecond);
        } catch (Exception exc) {
            LogUtils.d("----->exc:" + exc);
            adapter.setSelected(-1);
            showToast("播放失败");
        }

    }


    public static class SentenceAdapter extends BaseArrayRecyclerAdapter<Content> {

        /**
         * Position of the highlighted row; -1 means no row is highlighted.
         */
        private int selectedPos = -1;

        /**
         * Returns whether the selection changed; the whole list is rebound so both the old and the
         * new row are redrawn.
         */
        public boolean setSelected(int pos) {
            if (selectedPos != pos) {
                selectedPos = pos;
                notifyDataSetChanged();
                return true;
            }
            return false;
        }

        /**
         * Background colour of the selected row, with full alpha.
         */
        private static final int color_selected = 0XFFFFDDAD;

        @Override
        public void onBindHolder(BaseRecyclerAdapter.ViewHolder holder, Content articleSentenceEntity, int position) {
            if (articleSentenceEntity == null) return;
            holder.obtainView(R.id.item).setBackgroundColor(selectedPos == position ? color_selected : Color.TRANSPARENT);
            TextView tv_english = (TextView) holder.obtainView(R.id.tv_english);
            TextView tv_chinese = (TextView) holder.obtainView(R.id.tv_chinese);

            tv_english.setText(articleSentenceEntity.en);
            tv_chinese.setText(articleSentenceEntity.cn);
        }

        @Override
        public int bindView(int viewtype) {
            return R.layout.item_sentence;
        }

    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_next:
                finish();
                break;
            case R.id.tv_repeat:
                // Starts the pass practice again for the same article and closes this list.
                launch1First(CoursePracticePassRecordActivity.this, mArticleId);
                finish();
                break;
            case R.id.tv_close:
                closeExit();
                break;
        }
    }
}
