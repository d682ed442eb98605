/*
 * Shows a numbered step-by-step introduction before a chapter's practice, for listening or
 * speaking according to the searchtype extra, and then opens the matching tool activity. launch
 * carries the searchtype and chapter id as extras, which every later step reads back from the
 * intent. processData picks a pair of string arrays, zips them into GuideEntity items and binds
 * them to TimeLineAdapter, which draws them as numbered rows joined by divider lines. The checkbox
 * stores a per-searchtype flag through SPUtil under a key built from is_guide.
 */
package com.quaviza.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quaviza.adapter.BaseArrayRecyclerAdapter;
import com.quaviza.adapter.BaseRecyclerAdapter;
import com.quaviza.entity.BaseEntity;
import com.quaviza.utils.SPUtil;
import com.velviria.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 备注：学校课程流程介绍
 */
public class SchoolCoursePracticePassGuideActivity extends BaseActivity implements View.OnClickListener {
    private static final String KEY_SEARCHTYPE = "searchtype";
    private static final String KEY_CHAPTER_ID = "chapter_Id";

    /**
     * Does nothing for a null context or a chapter id of 0 or less, so the guide never opens
     * without a valid chapter.
     */
    public static void launch(Context context, int searchtype, long chapter_Id) {
        if (context == null || chapter_Id <= 0)
            return;
        Intent intent = new Intent(context, SchoolCoursePracticePassGuideActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra(KEY_SEARCHTYPE, searchtype);
        // NO_HISTORY keeps this screen off the back stack, so returning from the tool activity
        // skips the guide.
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        intent.putExtra(KEY_CHAPTER_ID, chapter_Id);
        context.startActivity(intent);
    }

    Activity context;
    ImageView titlegoback;
    TextView titlecontent;
    RecyclerView recyclerview;
    CheckBox guide_close;
    TextView next_step;
    TimeLineAdapter adapter;
    /**
     * Format pattern for the preference key; the searchtype fills %1$d, so searchtype 1 gives a
     * key ending in 1 and each practice type keeps its own flag.
     */
    public static final String is_guide = "guide_" + SchoolCoursePracticePassGuideActivity.class.getName() + "%1$d";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        setContentView(R.layout.activity_school_course_listen_guide);
        initView();
    }

    private void initView() {
        titlegoback = findViewById(R.id.title_goback);
        titlegoback.setOnClickListener(this);
        titlecontent = findViewById(R.id.title_content);

        recyclerview = findViewById(R.id.recyclerview);
        recyclerview.setLayoutManager(new LinearLayoutManager(context));
        guide_close = findViewById(R.id.guide_close);
        guide_close.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            // Stores the opposite of the checkbox, so checking it saves false for this
            // searchtype's key.
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                //记录下来不再引导
                SPUtil.put(String.format(is_guide, getIntent().getIntExtra(KEY_SEARCHTYPE, 0)), !isChecked);

            }
        });
        next_step = findViewById(R.id.next_step);
        next_step.setOnClickListener(this);
        adapter = new TimeLineAdapter();
        recyclerview.setAdapter(adapter);

        processData();
    }

    private void processData() {
        try {
            // A missing extra reads as 0, the listening guide.
            int type = getIntent().getIntExtra(KEY_SEARCHTYPE, 0);
            String[] titles;
            String[] descs;
            switch (type) {
                case 0:
                    titlecontent.setText("听力流程介绍");
                    titles = getResources().getStringArray(R.array.guide_listen_titles);
                    descs = getResources().getStringArray(R.array.guide_listen_descs);
                    break;
                case 1:
                    titlecontent.setText("口语流程介绍");
                    titles = getResources().getStringArray(R.array.guide_spoken_titles);
                    descs = getResources().getStringArray(R.array.guide_spoken_descs);
                    break;
                // Any other type falls back to the listening texts but leaves the title as the
                // layout's default.
                default:
                    titles = getResources().getStringArray(R.array.guide_listen_titles);
                    descs = getResources().getStringArray(R.array.guide_listen_descs);
                    break;
            }
            List<GuideEntity> list = new ArrayList<>();
            // Stops at the shorter array, so mismatched lengths never index past an end; 5 titles
            // with 4 descriptions give 4 rows.
            for (int i = 0; i < Math.min(titles.length, descs.length); i++) {
                list.add(new GuideEntity(titles[i], descs[i]));
            }
            adapter.bindData(true, list);
        } catch (Exception e) {
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_goback:
                finish();
                break;
            case R.id.next_step:
                // Only types 0 and 1 open a tool activity; any other type does nothing, and a
                // missing chapter id is passed on as 0.
                int type = getIntent().getIntExtra(KEY_SEARCHTYPE, 0);
                switch (type) {
                    case 0:// 跳转到听力练习
                        ListenPassToolActivity.launch(context, getIntent().getIntExtra(KEY_SEARCHTYPE, 0), getIntent().getLongExtra(KEY_CHAPTER_ID, 0));
                        break;
                    case 1:// 跳转到口语
                        SpokenPassToolActivity.launch(context, getIntent().getIntExtra(KEY_SEARCHTYPE, 0), getIntent().getLongExtra(KEY_CHAPTER_ID, 0));
                        break;
                }
                break;
        }
    }


    /**
     * Holds one title and description pair for a guide row.
     */
    class GuideEntity extends BaseEntity {
        public GuideEntity(String title, String desc) {
            this.title = title;
            this.desc = desc;
        }

        public String title;
        public String desc;
    }

    class TimeLineAdapter extends BaseArrayRecyclerAdapter<GuideEntity> {
        @Override
        public void onBindHolder(BaseRecyclerAdapter.ViewHolder holder, GuideEntity activityLog, int position) {
            if (activityLog == null)
                return;
            // Rows are numbered from 1; the top divider is hidden on the first row and the bottom
            // one on the last, so the line runs only between steps.
            holder.setText(R.id.time_notice, (position + 1) + "");
            holder.setText(R.id.time_title, activityLog.title + "");
            holder.setText(R.id.time_desc, activityLog.desc + "");
            holder.obtainView(R.id.divider_top).setVisibility(position == 0 ? View.INVISIBLE : View.VISIBLE);
            holder.obtainView(R.id.divider_bottom).setVisibility(position == getItemCount() - 1 ? View.INVISIBLE : View.VISIBLE);
        }

        @Override
        public int bindView(int viewtype) {
            return R.layout.item_guide_listener;
        }
    }
}
