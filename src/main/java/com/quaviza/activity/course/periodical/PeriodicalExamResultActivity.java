/*
 * Shows the stored outcome of one periodical exam attempt: a wave progress bar with the score, the
 * elapsed time, and a grid of numbered answer cells. launch packs the ids into intent extras,
 * onCreate reads them back, loads a TrainingResult through TrainingDbManager and fills the views
 * only when one exists. The buttons either call into the PeriodicalHomeActivity found through
 * AppManager (rank, next stage) or clear stored data and restart the exam. The morning-reading
 * commit type hides the rank and next-stage buttons and uses catid in the result lookup.
 */
package com.quaviza.activity.course.periodical;

import android.annotation.SuppressLint;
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

public class PeriodicalExamResultActivity extends BaseActivity {

    TextView mTvRight;
    TextView mTitleContent;
    WaveProgressBar mProgress;
    TextView mScore;
    TextView mSyncDesc;
    TextView mProgramTitle;
    RecyclerView rv;
    TextView mBottomBtn;
    LinearLayout mRootView;
    LinearLayout mBottomBtn2;
    TextView mLeftBtn;
    TextView mRightBtn;
    int scoreSize;
    int answerSize;
    int answerPadding;

    private ColorStateList colorStateRed;
    private ColorStateList colorStateGreen;
    /**
     * These ids come from the intent and serve both as database keys and as arguments when the
     * exam is relaunched.
     */
    private int news_id = 0;
    private int catid = 0;
    private int curPosition = 0;
    private int type = 0;
    private int commitType;
    private TrainingResult result;

    /**
     * This overload sets commitType to PERIODICAL_TYPE.
     */
    public static void launch(Context context, int catid, int news_id, int curPosition, int type) {
        launch(context, catid, news_id, curPosition, type, TrainingCommitManager.PERIODICAL_TYPE);
    }

    public static void launch(Context context, int catid, int news_id, int curPosition, int type, int commitType) {
        Intent intent = new Intent(context, PeriodicalExamResultActivity.class);
        intent.putExtra("news_id", news_id);
        intent.putExtra("catid", catid);
        intent.putExtra("curPosition", curPosition);
        intent.putExtra("type", type);
        intent.putExtra("commitType", commitType);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing extra reads as 0, or as PERIODICAL_TYPE for commitType, so a launch without
        // extras queries the database with ids of 0.
        commitType = getIntent().getIntExtra("commitType", TrainingCommitManager.PERIODICAL_TYPE);
        news_id = getIntent().getIntExtra("news_id", 0);
        catid = getIntent().getIntExtra("catid", 0);
        curPosition = getIntent().getIntExtra("curPosition", 0);
        type = getIntent().getIntExtra("type", 0);
        StatusBarUtil.StatusBarLightMode(this);
        setContentView(R.layout.activity_training_result);
        scoreSize = getResources().getDimensionPixelSize(R.dimen.scoreSize);
        mTitleContent = findViewById(R.id.title_content);
        mTvRight = findViewById(cn.smssdk.gui.R.id.tv_right);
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
        // The label depends on whether the home activity still in the stack reports that every
        // stage has ended. If no home activity is found, the label reads as the next-stage text.
        PeriodicalHomeActivity activity = AppManager.getActivity(PeriodicalHomeActivity.class);
        if (activity != null && activity.adapter.isAllEnd()) {
            mRightBtn.setText("查看综合报告");
        } else {
            mRightBtn.setText("下一关");
        }
        // INVISIBLE keeps the title-bar slot of tv_right, while GONE drops the right button from
        // the bottom row entirely.
        mTvRight.setVisibility(TrainingCommitManager.MORNING_READING_TYPE == commitType ? View.INVISIBLE : View.VISIBLE);
        mRightBtn.setVisibility(TrainingCommitManager.MORNING_READING_TYPE == commitType ? View.GONE : View.VISIBLE);
        // Morning reading passes catid as the third key. Every other type repeats news_id for all
        // three keys.
        if (commitType == TrainingCommitManager.MORNING_READING_TYPE) {
            result = TrainingDbManager.getInstance().getResult(news_id, news_id, catid);
        } else {
            result = TrainingDbManager.getInstance().getResult(news_id, news_id, news_id);
        }
        colorStateRed = ContextCompat.getColorStateList(this, R.color.red_neutral);
        colorStateGreen = ContextCompat.getColorStateList(this, R.color.skin_background_outer);
        answerSize = DensityUtil.dip2px(this, 26);
        answerPadding = DensityUtil.dip2px(this, 10);
        // Both initData and calcTypeResult dereference result, so they run only after this check.
        // Without a stored result the layout keeps its default contents.
        if (result == null) return;
        initData();
        calcTypeResult();
    }

    private void calcTypeResult() {

        ResultAdapter adapter = new ResultAdapter();
        rv.addItemDecoration(new GrideItemDecorationAverage(Utils.dp2px(16), Utils.dp2px(16)));
        rv.setAdapter(adapter);
        // Each TrainingEntity in test_result becomes one cell in list order, and cell n is
        // labelled n+1.
        adapter.datas.addAll(result.test_result);
        adapter.notifyDataSetChanged();
    }

    private void initData() {
        mProgress.setProgress(result.point);
        // The pass threshold is 60. A point of 59 gives the orange gradient and the single retry
        // button, while 60 gives the blue gradient and the two-button row.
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
        // The comma-prefixed phrase shows used_time as formatted by TimeUtils.getFormatTime2. It
        // is appended after the score text.
        mProgramTitle.setText(String.format("，耗时 %s", TimeUtils.getFormatTime2(result.used_time)));
    }

    /**
     * The inner adapter reads the outer activity's catid, news_id, curPosition, type and
     * commitType when it builds click launches. calcTypeResult fills datas once.
     */
    class ResultAdapter extends RecyclerView.Adapter<ResultAdapter.ViewHolder> {

        public List<TrainingEntity> datas = new ArrayList<>();

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

            ItemResultScoreBinding binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.item_result_score, parent, false);

            // keep each answer cell square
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
                binding.answer.setText((position + 1) + "");
                // Only an exact 100 counts as correct. Any lower point, partial credit included,
                // gives a red tint with white text.
                if (entity.point != 100) {
                    ViewCompat.setBackgroundTintList(binding.answer, colorStateRed);
                    binding.answer.setTextColor(Color.WHITE);
                } else {
                    // Clearing the tint first matters because holders are recycled. A holder last
                    // bound to a red cell would otherwise keep the red tint over the theme
                    // background.
                    ViewCompat.setBackgroundTintList(binding.answer, null);
                    ViewCompat.setBackground(binding.answer, BaseApplication.getThemeDrawable(R.drawable.skin_background_out_8));
                    binding.answer.setTextColor(BaseApplication.getThemeColor(R.color.skin_text_color_1));
                }
                // A tap reopens the exam with the flag set to true and the tapped index. The retry
                // path instead passes false and 0.
                binding.answer.setOnClickListener(view -> PeriodicalExamActivity.launch(getThis(), catid, news_id + "", curPosition, type, true, position, commitType));
            }
        }
    }

    @SuppressLint("NonConstantResourceId")
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_btn:
                finish();
                break;
            case cn.smssdk.gui.R.id.tv_right:
                PeriodicalHomeActivity activity = AppManager.getActivity(PeriodicalHomeActivity.class);
                if (activity != null) {
                    // Showing the rank is delegated to the home activity. If it is not in the
                    // stack, the tap does nothing.
                    activity.goRank();
                }
                break;
            case R.id.bottom_btn:
            case R.id.left_btn:
                // Both the single retry button and the left button of the two-button row share
                // this confirmation dialog.
                new AlertDialog(this).builder().setTitle("提示").setMsg("重新做题将清空本地结果")
                        .setNegativeButton("取消", null).setPositiveButton("确定", view1 -> {
                    // The stored exam and its record are cleared before the relaunch so the new
                    // attempt starts empty. finish then removes this result screen from the back
                    // stack.
                    TrainingDbManager.getInstance().clearExam(news_id, news_id);
                    TrainingConfig.getInstance().clearRecord(news_id, news_id, news_id);
                    PeriodicalExamActivity.launch(getThis(), catid, news_id + "", curPosition, type, false, 0, commitType);
                    finish();
                }).show();
                break;

            case R.id.right_btn:
                PeriodicalHomeActivity homeActivity = AppManager.getActivity(PeriodicalHomeActivity.class);
                // The home activity is asked to advance to the stage after this one, for example
                // from position 2 to 3. The screen closes even when no home activity is found.
                if (homeActivity != null) homeActivity.getNextStep(curPosition + 1);
                finish();
                break;
        }
    }

}
