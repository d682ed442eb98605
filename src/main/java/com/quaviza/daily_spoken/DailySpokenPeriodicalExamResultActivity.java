/*
 * Shows the stored result of one periodical exam: a wave progress bar and score, the time taken,
 * and a grid of numbered answer cells coloured by whether each question scored 100. onCreate reads
 * the launch extras and loads the TrainingResult from TrainingDbManager, then initData fills the
 * header and calcTypeResult fills the grid. The buttons talk back to a running
 * PeriodicalHomeActivity, found through AppManager, to open the ranking or advance to the next
 * step. Retrying clears the stored exam and record and relaunches PeriodicalExamActivity, while
 * tapping a cell relaunches it at that question.
 */
package com.quaviza.daily_spoken;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.quaviza.BaseApplication;
import com.quaviza.activity.BaseActivity;
import com.quaviza.activity.course.listener.TrainingCommitManager;
import com.quaviza.activity.course.listener.TrainingConfig;
import com.quaviza.activity.course.listener.entity.TrainingDbManager;
import com.quaviza.activity.course.listener.entity.TrainingEntity;
import com.quaviza.activity.course.listener.entity.TrainingResult;
import com.quaviza.activity.course.periodical.PeriodicalExamActivity;
import com.quaviza.activity.course.periodical.PeriodicalHomeActivity;
import com.quaviza.activity.reciteWords.GrideItemDecorationAverage;
import com.quaviza.dialog.AlertDialog;
import com.quaviza.manager.AppManager;
import com.evbedor.lib.utils.DensityUtil;
import com.quaviza.utils.StatusBarUtil;
import com.quaviza.utils.TimeUtils;
import com.quaviza.utils.Utils;
import com.velviria.R;
import com.velviria.databinding.ItemResultScoreBinding;
import com.evbedor.lib.widget.WaveProgressBar;

import java.util.ArrayList;
import java.util.List;

public class DailySpokenPeriodicalExamResultActivity extends BaseActivity {
    int scoreSize;
    int answerSize;
    int answerPadding;
    private TrainingResult result;
    private ColorStateList colorStateRed;
    private ColorStateList colorStateGreen;
    private int commitType;
    TextView mTitleContent;
    TextView mTvRight;
    WaveProgressBar mProgress;
    TextView mScore;
    TextView mSyncDesc;
    TextView mProgramTitle;
    RecyclerView rv;
    TextView mBottomBtn;
    LinearLayout mBottomBtn2;
    LinearLayout mRootView;
    TextView mLeftBtn;
    TextView mRightBtn;
    private int news_id = 0;
    private int catid = 0;
    private int curPosition = 0;
    private int type = 0;
    /**
     * Uses PERIODICAL_TYPE as the commit type, so only callers that need the morning-reading
     * layout and lookup call the six-argument form.
     */
    public static void launch(Context context, int catid,int news_id, int curPosition, int type) {
        launch(context, catid, news_id, curPosition, type, TrainingCommitManager.PERIODICAL_TYPE);
    }

    public static void launch(Context context, int catid,int news_id, int curPosition, int type,int commitType) {
        Intent intent = new Intent(context, DailySpokenPeriodicalExamResultActivity.class);
        intent.putExtra("news_id", news_id);
        intent.putExtra("catid", catid);
        intent.putExtra("curPosition", curPosition);
        intent.putExtra("type", type);
        intent.putExtra("commitType",commitType);
        context.startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Each missing extra falls back to 0, except commitType, which falls back to
        // PERIODICAL_TYPE to match the short launch overload.
        commitType = getIntent().getIntExtra("commitType", TrainingCommitManager.PERIODICAL_TYPE);
        news_id = getIntent().getIntExtra("news_id", 0);
        catid = getIntent().getIntExtra("catid", 0);
        curPosition = getIntent().getIntExtra("curPosition", 0);
        type = getIntent().getIntExtra("type", 0);
        StatusBarUtil.StatusBarLightMode(this);
        setContentView(R.layout.activity_training_result);
        scoreSize = getResources().getDimensionPixelSize(R.dimen.scoreSize);
        mTitleContent = findViewById(R.id.title_content);
        mTvRight   = findViewById(cn.smssdk.gui.R.id.tv_right);
        mProgress = findViewById(R.id.progress);
        mScore = findViewById(R.id.score);
        mSyncDesc = findViewById(R.id.sync_desc);
        mProgramTitle = findViewById(R.id.program_title);
        rv = findViewById(R.id.rv);
        mBottomBtn = findViewById(R.id.bottom_btn);
        mRootView = findViewById(R.id.root_view);
        mBottomBtn2 = findViewById(R.id.bottom_btn2);
        mLeftBtn = findViewById(R.id.left_btn);
        mRightBtn = findViewById(R.id.right_btn);
        findViewById(R.id.back_btn).setOnClickListener(this::onViewClicked);
        mTvRight.setOnClickListener(this::onViewClicked);
        mBottomBtn.setOnClickListener(this::onViewClicked);
        mLeftBtn.setOnClickListener(this::onViewClicked);
        mRightBtn.setOnClickListener(this::onViewClicked);

        // The right button's label depends on a PeriodicalHomeActivity still being alive. If none
        // is found, or its adapter reports that not all steps are done, the next-step label is
        // used.
        PeriodicalHomeActivity activity = AppManager.getActivity(PeriodicalHomeActivity.class);
        if (activity != null && activity.adapter.isAllEnd())
            mRightBtn.setText("查看综合报告");
        else
            mRightBtn.setText("下一关");
        // Morning reading hides both the ranking link and the next-step button. INVISIBLE keeps
        // the title bar slot, while GONE lets the bottom bar reflow.
        mTvRight.setVisibility(TrainingCommitManager.MORNING_READING_TYPE ==commitType ?View.INVISIBLE : View.VISIBLE);
        mRightBtn.setVisibility(TrainingCommitManager.MORNING_READING_TYPE ==commitType ?View.GONE : View.VISIBLE);
        // The lookup key differs by type: morning reading passes catid as the third key, and every
        // other type repeats news_id in all three positions.
        if(commitType==TrainingCommitManager.MORNING_READING_TYPE)
            result = TrainingDbManager.getInstance().getResult(news_id, news_id, catid);
        else
            result = TrainingDbManager.getInstance().getResult(news_id, news_id, news_id);
        colorStateRed = ContextCompat.getColorStateList(this, R.color.red_neutral);
        colorStateGreen = ContextCompat.getColorStateList(this, R.color.skin_background_outer);
        answerSize = DensityUtil.dip2px(this, 26);
        answerPadding = DensityUtil.dip2px(this, 10);


        // With no stored result, the activity stays open with its header and grid unfilled, and
        // only the click handlers are wired.
        if (result == null)
            return;

        initData();
        calcTypeResult();
    }


    /**
     * Sets the adapter first, then copies the per-question entries from result.test_result into it
     * and refreshes. The grid uses 16dp spacing in both directions.
     */
    private void calcTypeResult() {
        ResultAdapter adapter = new ResultAdapter();
        rv.addItemDecoration(new GrideItemDecorationAverage(Utils.dp2px(16), Utils.dp2px(16)));
        rv.setAdapter(adapter);
        adapter.datas.addAll(result.test_result);
        adapter.notifyDataSetChanged();
    }


    private void initData() {

        // The 60-point pass mark selects both the colour and the buttons. For example, 59 gives an
        // orange-red gradient and the single retry button, while 60 gives a blue gradient and the
        // two-button bar with retry and next.
        mProgress.setProgress(result.point);
        if (result.point < 60) {
            mProgress.setColorStartAndEnd(0xFFFF6200, 0xFFFF3300);
            mBottomBtn.setVisibility(View.VISIBLE);
            mBottomBtn2.setVisibility(View.GONE);
        } else {
            mProgress.setColorStartAndEnd(0xFF84E4FF, 0xFF4DC4FF);

            mBottomBtn.setVisibility(View.GONE);
            mBottomBtn2.setVisibility(View.VISIBLE);
        }
        mScore.setText(result.point + "分");
        // used_time goes through TimeUtils.getFormatTime2, and the result is appended after a
        // full-width comma so that it follows the score text.
        mProgramTitle.setText(String.format("，耗时 %s", TimeUtils.getFormatTime2(result.used_time)));
    }


    /**
     * Receives clicks from the back button, ranking link, retry buttons and next button, all
     * registered in onCreate and told apart by view id.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_btn:
                finish();
                break;
            case cn.smssdk.gui.R.id.tv_right:
                PeriodicalHomeActivity activity = AppManager.getActivity(PeriodicalHomeActivity.class);
                if (activity != null) {
                    activity.goRank();
                }
                break;

            case R.id.bottom_btn:
            // Both retry buttons share one confirmation dialog, and only its positive button
            // reaches backTest, so a cancel leaves the stored result intact.
            case R.id.left_btn:
                new AlertDialog(this)
                        .builder()
                        .setTitle("提示")
                        .setMsg("重新做题将清空本地结果")
                        .setNegativeButton("取消", null)
                        .setPositiveButton("确定", v1 -> backTest()).show();

                break;
            case R.id.right_btn:
                activity = AppManager.getActivity(PeriodicalHomeActivity.class);
                if (activity != null) {
                    // Asks the home screen to open the step after this one, then finishes even
                    // when no home activity was found.
                    activity.getNextStep(curPosition + 1);
                }
                finish();
                break;
        }
    }

    /**
     * 再测
     */
    private void backTest() {
        //清空原有的测试记录
        TrainingDbManager.getInstance().clearExam(news_id, news_id);
        // Clears with the same news_id-based keys used for the non-morning lookup in onCreate. The
        // exam is relaunched with false and index 0, unlike a cell tap, which passes true and its
        // own position.
        TrainingConfig.getInstance().clearRecord(news_id,news_id,news_id);
        PeriodicalExamActivity.launch(getThis(), catid,news_id + "", curPosition, type, false, 0, commitType);
        finish();
    }
    /**
     * Inner class, so it reads the activity's colour lists and launch ids directly. datas is
     * filled only by calcTypeResult.
     */
    class ResultAdapter extends RecyclerView.Adapter<ResultAdapter.ViewHolder> {
        public List<TrainingEntity> datas = new ArrayList<>();


        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

            ItemResultScoreBinding binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.item_result_score, parent, false);
            // keep the answer cell square once its width is known
            binding.answer.post(() -> {
                ViewGroup.LayoutParams layoutParams = binding.answer.getLayoutParams();
                layoutParams.height = binding.answer.getWidth();
                binding.answer.setLayoutParams(layoutParams);
            });
            return new ViewHolder(binding);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            holder.bindData(position);
        }

        @Override
        public int getItemCount() {
            return datas.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder {

            private ItemResultScoreBinding binding;


            public ViewHolder(ItemResultScoreBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
            }

            public void bindData(int position) {
                TrainingEntity entity = datas.get(position);
                // Labels are 1-based, so the first entry shows 1.
                binding.answer.setText(position + 1 + "");
                // Only a score of exactly 100 counts as correct, and anything else is shown in
                // red. The red case tints the existing background, while the correct case clears
                // the tint and replaces the background with a theme drawable.
                if (entity.point != 100) {
                    ViewCompat.setBackgroundTintList(binding.answer, colorStateRed);
                    binding.answer.setTextColor(Color.WHITE);
                } else {
                    ViewCompat.setBackgroundTintList(binding.answer, null);
                    ViewCompat.setBackground(binding.answer, BaseApplication.getThemeDrawable(R.drawable.skin_background_out_8));
                    binding.answer.setTextColor(BaseApplication.getThemeColor(R.color.skin_text_color_1));
                }

                // Passes true and this cell's 0-based position, so the exam screen opens at the
                // tapped question's entry.
                binding.answer.setOnClickListener(v ->
                        PeriodicalExamActivity.launch(getThis(), catid, news_id + "", curPosition, type, true, position, commitType));
            }
        }
    }
}
