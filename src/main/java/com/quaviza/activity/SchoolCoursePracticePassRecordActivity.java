/*
 * Lists the sentences that contain the moments recorded on the pass screen and lets the user
 * replay each one. After media release, whether it succeeds or fails, processData maps each
 * recorded position to every sentence whose start–end range holds it and binds those sentences in
 * time order. With no article it calls clearAllPass, and with no records or no matching sentence
 * it moves on to pass step 3. Tapping a row toggles its selection and plays just that sentence's
 * range through playAB; the buttons go to step 1, step 3 or exit.
 */
package com.quaviza.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quaviza.adapter.BaseRecyclerAdapter;
import com.quaviza.adapter.SentenceAdapter;
import com.quaviza.entity.ArticleSentenceEntity;
import com.quaviza.utils.StringUtils;
import com.quaviza.widget.design.divider.ItemDecorationUtils;
import com.velviria.R;
import com.lidroid.xutils.util.LogUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import rx.Subscriber;

/**
 * 备注：学校课程选择记录
 */
public class SchoolCoursePracticePassRecordActivity extends ListenPassToolActivity
        implements View.OnClickListener, BaseRecyclerAdapter.OnItemClickListener{

    Activity context;
    TextView titlerecord;
    RecyclerView recyclerView;
    TextView tvrepeat;
    TextView tvnext;
    TextView tvclose;
    SentenceAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        setContentView(R.layout.activity_school_course_pass_record);
        initView();
        // The progress dialog opens in onStart, and both completion and error close it before
        // building the list.
        releaseSyncMedia(new Subscriber<Object>() {
            @Override
            public void onStart() {
                super.onStart();
                showProgressDialog();
            }

            @Override
            public void onCompleted() {
                closeProgressDialog();
                processData();
            }

            @Override
            public void onError(Throwable e) {
                closeProgressDialog();
                processData();
            }

            @Override
            public void onNext(Object o) {

            }
        });
    }


    private void initView() {
        titlerecord = findViewById(R.id.title_record);

        tvrepeat = findViewById(R.id.tv_repeat);
        tvrepeat.setOnClickListener(this);

        tvnext = findViewById(R.id.tv_next);
        tvnext.setOnClickListener(this);

        tvclose = findViewById(R.id.tv_close);
        tvclose.setOnClickListener(this);

        recyclerView = findViewById(R.id.recyclerview);
        LinearLayoutManager manager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(manager);
        recyclerView.addItemDecoration(ItemDecorationUtils.getCommMagin5Divider(this, true));

        adapter = new SentenceAdapter();

        adapter.setOnItemClickListener(this);

        recyclerView.setAdapter(adapter);
    }

    private void processData() {
        if (p_article_Entity == null) {
            clearAllPass();
            return;
        }
        final List<ArticleSentenceEntity> content = p_article_Entity.getContent();
        // An empty sentence list returns without binding, leaving the list blank.
        if (content == null || content.isEmpty())
            return;
        List<Integer> recordList = p_article_Entity.getRecordList();
        if (recordList == null || recordList.isEmpty()) {
            launch_pass(context, 3);
            finish();
            return;
        }
        // Sorting puts rows in playback order; the set keeps insertion order and drops repeats.
        // For example, records 8000 and 1200 against ranges 0–3200, 3200–7500 and 7500–open give
        // the first and third sentences, and two records inside one sentence give one row.
        Collections.sort(recordList);

        Set<ArticleSentenceEntity> set = new LinkedHashSet<>();
        for (int i = 0; i < recordList.size(); i++) {
            for (int j = 0; j < content.size(); j++) {
                ArticleSentenceEntity entity = content.get(j);
                if (entity != null && recordList.get(i) >= entity.getMillisecond() && recordList.get(i) <= entity.getEnd()) {
                    set.add(entity);
                }
            }
        }

        if (set.isEmpty()) {
            launch_pass(context, 3);
            finish();
        } else {
            // The count shown is the number of matched sentences, not the number of recorded
            // positions.
            titlerecord.setText(StringUtils.setNumColor(getResources().getColor(R.color.keke_font_orange), "已记录" + set.size() + "处"));
            adapter.bindData(true, new ArrayList<>(set));
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_repeat:
                // Repeat opens pass step 1 without closing this screen, while next opens step 3
                // and closes it.
                launch_pass(context, 1);
                break;
            case R.id.tv_next:
                launch_pass(context, 3);
                finish();
                break;
            case R.id.tv_close:
                closeExit();
                break;
        }
    }

    @Override
    public void onItemClick(BaseRecyclerAdapter adapter, BaseRecyclerAdapter.ViewHolder holder, View view, int position) {
        ArticleSentenceEntity content = this.adapter.getData(position);
        if (content == null)
            return;
        // The selection is toggled before playing, so the highlighted row is the one that is
        // playing.
        boolean selected = this.adapter.setSelected(position);
        playConvert(selected, content.getMillisecond(), content.getEnd());
    }

    /**
     * 播放
     */
    private void playConvert(boolean autostart, long start, long end) {
        try {
            prepareMusic();
            // Plays only between the sentence's start and end; any exception is logged and nothing
            // else changes.
            app.player.playAB(String.valueOf(p_chapter_Id), start, end);
        } catch (Exception e) {
            LogUtils.d("----->exc:" + e);
        }
    }
}
