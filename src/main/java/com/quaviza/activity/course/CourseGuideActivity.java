/*
 * Shows a course's study steps as a vertical timeline and sends taps to the matching exercise,
 * report, leaderboard or comment screen. onCreate builds one row per title/description pair from
 * string resources and wires the listeners. onResume reads the locally stored pass value for the
 * word course and asks the server for each step's status and score. The response is copied into
 * the existing rows by step type, and the adapter redraws them. A row's look depends on its own
 * status and point and on two unlock flags, coursePass1 and isUnLock.
 */
package com.quaviza.activity.course;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;
import com.quaviza.TempEvent;
import com.quaviza.activity.BaseActivity;
import com.quaviza.activity.conversations.SessionChallengesActivity;
import com.quaviza.activity.course.board.SingleLeaderBoardActivity;
import com.quaviza.activity.course.comment.CourseCommentActivity;
import com.quaviza.adapter.BaseArrayRecyclerAdapter;
import com.quaviza.adapter.BaseRecyclerAdapter;
import com.quaviza.daomanager.CourseDaoManager;
import com.quaviza.entity.BaseEntity;
import com.quaviza.http.JVolleyUtils;
import com.quaviza.http.RequestCallBack;
import com.quaviza.http.ResponseInfo;
import com.evbedor.lib.utils.DensityUtil;
import com.quaviza.utils.SpannableUtils;
import com.quaviza.widget.RoundProgressBar;
import com.velviria.R;

import java.util.ArrayList;

public class CourseGuideActivity extends BaseActivity {
    TextView mTitleContent;
    TextView mLeaderBoard;
    TextView mComment;
    RecyclerView mRecyclerView;
    private TimeLineAdapter timeLineAdapter;
    /**
     * Pass value for the word-type course, read from the local DAO on every resume. A value of 1
     * unlocks the later rows in onBindHolder, just as isUnLock does.
     */
    private int coursePass1;
    /**
     * Comes from the server entry whose type is 1, and is true when that entry's status is 1.
     * Either this or coursePass1 == 1 is enough to unlock the later rows.
     */
    private boolean isUnLock;

    /**
     * Every later read of "articleId", "title" and "catid" goes through getIntent(), so callers
     * must open the screen through this method or supply the same extra keys. catid is read back
     * as a long, with 0 as the default.
     */
    public static void launch(Context context, String keyId, long catId, String title) {
        Intent intent = new Intent(context, CourseGuideActivity.class);
        intent.putExtra("articleId", keyId);
        intent.putExtra("title", title);
        intent.putExtra("catid", catId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_course_guide);
        mTitleContent = (TextView) findViewById(R.id.title_content);
        mLeaderBoard = (TextView) findViewById(R.id.leader_board);
        mComment = (TextView) findViewById(R.id.comment);
        mRecyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        findViewById(R.id.title_goback).setOnClickListener(this::onClick);
        mLeaderBoard.setOnClickListener(this::onClick);
        mComment.setOnClickListener(this::onClick);
        mTitleContent.setText(getIntent().getStringExtra("title"));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        timeLineAdapter = new TimeLineAdapter();
        mRecyclerView.setAdapter(timeLineAdapter);
        String[] strings = getResources().getStringArray(R.array.guide_course_titles);
        String[] stringsDesc = getResources().getStringArray(R.array.guide_course_desc);

        ArrayList<ExerciseType> strings1 = new ArrayList<>();
        // Titles and descriptions are paired by index, so any extra entries in the longer array
        // are dropped. For example, 5 titles and 4 descriptions give 4 rows.
        int size = Math.min(strings.length, stringsDesc.length);
        for (int i = 0; i < size; i++) {
            ExerciseType exerciseType = new ExerciseType(strings[i], stringsDesc[i]);
            strings1.add(exerciseType);
        }
        // The rows start with text only. status, point and type stay 0 until getData's response
        // fills them in.
        timeLineAdapter.bindData(true, strings1);
        timeLineAdapter.setOnItemChildClickListener(new BaseRecyclerAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseRecyclerAdapter adapter, BaseRecyclerAdapter.ViewHolder holder, View v, int position) {
                if (v.getId() == R.id.btn_start) {
                    launchByPosition(position);
                    // The analytics key is picked by row position from TempEvent.COURSE_TRAINING.
                    TempEvent.e(getThis(), TempEvent.COURSE_TRAINING[position]);
                }
            }
        });
        timeLineAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseRecyclerAdapter adapter, BaseRecyclerAdapter.ViewHolder holder, View v, int position) {
                TempEvent.e(getThis(), TempEvent.COURSE_TRAINING[position]);
                // The preview row opens its exercise no matter what its status is.
                if (position == 0) {
                    CourseBaseActivity.launch1First(context, getIntent().getStringExtra("articleId"));
                    return;
                }
                ExerciseType type = timeLineAdapter.getItem(position);
                // A status of 0 is also the value before the server has answered, so tapping a
                // later row does nothing until that row has been unlocked.
                if (type.status == 0) {
                    return;
                }
                // Converts the server step type to the local course type to look up a stored pass.
                // A stored pass opens the report, and no pass starts the exercise again.
                int pass = CourseDaoManager.getInstance().queryCoursePass(getIntent().getStringExtra("articleId"), CourseDaoManager.getLocalType(type.type));
                if (pass > 0) {
                    CourseBaseActivity.launchReportDisplay(context, getIntent().getStringExtra("articleId"), CourseDaoManager.getLocalType(type.type));
                } else {
                    launchByPosition(position);
                }
            }
        });
    }

    private void launchByPosition(int position) {
        // Positions outside 0..4 fall through and open nothing.
        switch (position) {
            case 0:
                CourseBaseActivity.launch1First(context, getIntent().getStringExtra("articleId"));
                break;
            case 1:
                CourseBaseActivity.launch2First(context, getIntent().getStringExtra("articleId"));
                break;
            case 2:
                CourseBaseActivity.launch3First(context, getIntent().getStringExtra("articleId"));
                break;
            case 3:
                CourseBaseActivity.launch4First(context, getIntent().getStringExtra("articleId"));
                break;
            case 4:
                SessionChallengesActivity.launch(context, getIntent().getStringExtra("articleId"));
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-read on each resume so the preview button changes right after returning from an
        // exercise. The redraw happens before the network reply, which redraws again.
        coursePass1 = CourseDaoManager.getInstance().queryCoursePass(getIntent().getStringExtra("articleId"), CourseDaoManager.COURSE_TYPE_WORD);
        timeLineAdapter.notifyDataSetChanged();
        getData();
    }

    private void getData() {
        JsonObject object = new JsonObject();
        object.addProperty("newsid", getIntent().getStringExtra("articleId"));
        object.addProperty("catid", getIntent().getLongExtra("catid", 0));
        JVolleyUtils.getInstance().send("course_getstudynavigation", object, new RequestCallBack<GuideEntity>() {
            @Override
            public void onSuccess(ResponseInfo<GuideEntity> responseInfo) {
                if (responseInfo.result != null && responseInfo.result.exerciseTypes != null) {
                    for (ExerciseType exerciseType : responseInfo.result.exerciseTypes) {
                        try {
                            // Server types are 1-based, so type 3 updates the row at index 2. A
                            // type with no matching row throws, and the catch skips that row. The
                            // entry can still set isUnLock below.
                            ExerciseType type = timeLineAdapter.getData().get(exerciseType.type - 1);
                            type.point = exerciseType.point;
                            type.status = exerciseType.status;
                            type.type = exerciseType.type;
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // The unlock flag is taken from the type-1 entry even if copying that
                        // entry into a row failed.
                        if (exerciseType.type == 1) {
                            isUnLock = exerciseType.status == 1;
                        }
                    }
                    timeLineAdapter.notifyDataSetChanged();
                    // The comment count is only updated when the response includes exercise types.
                    setCommentCount(responseInfo.result.commentCount);
                }
            }
        });
    }

    private void setCommentCount(int count) {
        mComment.setText(String.valueOf(count));
    }

    class TimeLineAdapter extends BaseArrayRecyclerAdapter<ExerciseType> {
        /**
         * Pixel size handed to SpannableUtils for the score number inside the progress ring.
         */
        private final int dp17 = DensityUtil.dip2px(context, 17);


        @Override
        public void onBindHolder(ViewHolder holder, ExerciseType guideEntity, int position) {
            if (guideEntity != null) {
                TextView timeNotice, btnStart;
                ImageView ivLook;
                View topLine, bottomLine;
                timeNotice = holder.obtainView(R.id.time_notice);
                topLine = holder.obtainView(R.id.divider_top);
                bottomLine = holder.obtainView(R.id.divider_bottom);
                btnStart = holder.obtainView(R.id.btn_start);
                ivLook = holder.obtainView(R.id.look);
                RelativeLayout rlProgress = holder.obtainView(R.id.rl_progress);
                RoundProgressBar roundProgressBar = holder.obtainView(R.id.roundProgress);
                TextView tvProgress = holder.obtainView(R.id.textProgress);

                holder.setText(R.id.time_title, guideEntity.title + "");
                holder.setText(R.id.time_desc, guideEntity.desc + "");
                // Every view is reset to its default first, because RecyclerView reuses holders
                // and a row could otherwise keep the button or ring drawn for another position.
                btnStart.setSelected(false);
                btnStart.setText("Start");
                // The connector lines are hidden above the first row and below the last, so the
                // timeline starts and ends at a node.
                topLine.setVisibility(position == 0 ? View.INVISIBLE : View.VISIBLE);
                bottomLine.setVisibility(position == getItemCount() - 1 ? View.INVISIBLE : View.VISIBLE);
                btnStart.setVisibility(View.GONE);
                ivLook.setVisibility(View.GONE);
                rlProgress.setVisibility(View.GONE);

                if (position == 0) {
                    timeNotice.setText("预");
                    timeNotice.setEnabled(true);
                    btnStart.setVisibility(View.VISIBLE);
                    // The child click is only bound while the button is visible, so
                    // onItemChildClick fires only for rows that show a start button.
                    holder.bindChildClick(R.id.btn_start);
                    // Once unlocked, the preview row keeps its button but shows it selected with
                    // the text "Finish".
                    if (coursePass1 == 1 || isUnLock) {
                        btnStart.setSelected(true);
                        btnStart.setText("Finish");
                    }
                } else {
                    timeNotice.setText(String.valueOf(position));
                    timeNotice.setEnabled(false);
                    // Locked rows show only the look icon. Unlocked rows with status 1 show a
                    // score ring out of 100. Other unlocked rows show a start button.
                    if (coursePass1 == 1 || isUnLock) {
                        if (guideEntity.status == 1) {
                            btnStart.setVisibility(View.GONE);
                            rlProgress.setVisibility(View.VISIBLE);
                            roundProgressBar.setMax(100);
                            roundProgressBar.setProgress(guideEntity.point);
                            // A point of 85, for example, fills the ring to 85/100 and shows "85"
                            // sized from dp17.
                            tvProgress.setText(SpannableUtils.setNumberSize(dp17, String.valueOf(guideEntity.point)));
                            timeNotice.setEnabled(true);
                        } else {
                            rlProgress.setVisibility(View.GONE);
                            btnStart.setVisibility(View.VISIBLE);
                            holder.bindChildClick(R.id.btn_start);
                        }
                    } else {
                        ivLook.setVisibility(View.VISIBLE);
                        rlProgress.setVisibility(View.GONE);
                        btnStart.setVisibility(View.GONE);
                    }
                }
            }
        }

        @Override
        public int bindView(int viewType) {
            return R.layout.item_course_guide;
        }
    }

    /**
     * Handles the title-bar clicks. The leaderboard is keyed by articleId, and the comments screen
     * by catid with 0 as the default.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_goback:
                finish();
                break;
            case R.id.leader_board:
                SingleLeaderBoardActivity.launch(this, getIntent().getStringExtra("articleId"));
                break;
            case R.id.comment:
                CourseCommentActivity.launch(this, getIntent().getLongExtra("catid", 0), 0);
                break;
            default:
                break;
        }
    }

    /**
     * Gson shape of the course_getstudynavigation result. It carries the comment count and the
     * per-step status list.
     */
    static class GuideEntity {
        @SerializedName("comment_count")
        int commentCount;
        @SerializedName("exercise_types")
        ArrayList<ExerciseType> exerciseTypes;
    }

    /**
     * Used both for local rows (title, desc) and for server entries (status, point, type). Only
     * the three numeric fields are copied from a server entry into a row.
     */
    static class ExerciseType extends BaseEntity {

        @SerializedName("status")
        public int status;
        @SerializedName("point")
        public int point;
        @SerializedName("type")
        public int type;
        public String title;
        public String desc;

        /**
         * Sets the text only. The numeric fields start at 0, which onItemClick treats as locked.
         */
        public ExerciseType(String title, String desc) {
            this.title = title;
            this.desc = desc;
        }
    }
}
