/*
 * Shows the stored result of one listening lesson: the score, the time used and a grid with one
 * numbered cell per question. onCreate reads the lesson's ChildBean from the intent and loads the
 * saved TrainingResult by term, unit and lesson. It then fills the views and starts an upload of
 * unsynced listening results. The buttons retry the lesson after clearing local data, move to the
 * next lesson through the home training screen, or open the ranking screen.
 */
package com.quaviza.activity.course.listener.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.quaviza.BaseApplication;
import com.quaviza.activity.BaseActivity;
import com.quaviza.activity.course.HomeListenerTrainActivity;
import com.quaviza.activity.course.entity.ListenerTrainEntity;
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

public class ListeningTrainingResultActivity extends BaseActivity {
    TextView mTvRight, mProgramTitle, mSyncDesc, mTitleContent, mBottomBtn;
    WaveProgressBar mProgress;
    RecyclerView rv;
    LinearLayout mBottomBtn2, mRootView;

    TextView mScore;
    private TrainingResult result;
    private ColorStateList colorStateRed;
    private ColorStateList colorStateGreen;
    int answerSize, answerPadding;
    private ListenerTrainEntity.UnitInfoBean.ChildBean childBean;

    /**
     * Starts this screen for one lesson; the bean travels as a parcelable extra named childBean,
     * which onCreate reads back.
     */
    public static void launch(Context context, ListenerTrainEntity.UnitInfoBean.ChildBean bean) {
        Intent intent = new Intent(context, ListeningTrainingResultActivity.class);
        intent.putExtra("childBean", bean);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.StatusBarLightMode(this);
        childBean = getIntent().getParcelableExtra("childBean");
        setContentView(R.layout.activity_training_result);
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
        findViewById(R.id.back_btn).setOnClickListener(this::onViewClicked);
        mTvRight.setOnClickListener(this::onViewClicked);
        mBottomBtn.setOnClickListener(this::onViewClicked);
        findViewById(R.id.left_btn).setOnClickListener(this::onViewClicked);
        findViewById(R.id.right_btn).setOnClickListener(this::onViewClicked);
        result = TrainingDbManager.getInstance().getResult(childBean.term, childBean.unitid, childBean.lessonid);
        colorStateRed = ContextCompat.getColorStateList(this, R.color.red_neutral);
        colorStateGreen = ContextCompat.getColorStateList(this, R.color.skin_background_outer);
        answerSize = DensityUtil.dip2px(this, 26);
        answerPadding = DensityUtil.dip2px(this, 10);
        // Without a stored result onCreate stops here, so the score and grid stay empty and no
        // upload is started.
        if (result == null) return;
        initData();
        calcTypeResult();
        // Runs after the views are filled; the upload takes its list from TrainingDbManager, not
        // from this result object.
        TrainingCommitManager.getInstance().commitRecordResult(TrainingCommitManager.LISTENING_TYPE);
    }


    /**
     * Fills the grid from result.test_result, one cell per question in list order, with 16dp
     * spacing between cells.
     */
    private void calcTypeResult() {
        ResultAdapter resultAdapter = new ResultAdapter();
        rv.addItemDecoration(new GrideItemDecorationAverage(Utils.dp2px(16), Utils.dp2px(16)));
        rv.setAdapter(resultAdapter);
        resultAdapter.datas.addAll(result.test_result);
        resultAdapter.notifyDataSetChanged();
    }

    /**
     * Scores below 60 get an orange-to-red wave and the single retry button; 60 and above get a
     * blue wave and the two-button row. For example, 59 shows the retry button only and 60 shows
     * the pair.
     */
    private void initData() {
        mProgress.setProgress(result.point);
        if (result.point < 60) {
            mProgress.setColorStartAndEnd(0xffff6200, 0xffff3300);
            mBottomBtn.setVisibility(View.VISIBLE);
            mBottomBtn2.setVisibility(View.GONE);
        } else {
            mProgress.setColorStartAndEnd(0xff84e4ff, 0xff4dc4ff);
            mBottomBtn.setVisibility(View.GONE);
            mBottomBtn2.setVisibility(View.VISIBLE);
        }
        mScore.setText(result.point + "分");
        mProgramTitle.setText("，耗时 " + TimeUtils.getFormatTime2(result.used_time));
    }


    /**
     * right_btn moves on through the HomeListenerTrainActivity instance kept by AppManager and
     * does nothing if that screen is gone or finishing; a lesson that needs VIP shows the VIP
     * prompt instead.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.right_btn:
                HomeListenerTrainActivity activity = AppManager.getActivity(HomeListenerTrainActivity.class);
                if (activity == null || activity.isFinishing()) return;
                if (activity.needVip(childBean)) {
                    activity.showVip(this);
                    return;
                }
                activity.nextTraining(childBean);
                break;
            case R.id.back_btn:
                finish();
                break;
            // Both retry buttons ask for confirmation first, because retrying wipes the local
            // result.
            case R.id.bottom_btn:
            case R.id.left_btn:
                new AlertDialog(this).builder()
                        .setTitle("提示")
                        .setMsg("重新做题将清空本地结果")
                        .setNegativeButton("取消", null)
                        .setPositiveButton("确定", v -> {
                            // The stored exam is cleared by term and lesson, and the saved
                            // position and time by term, unit and lesson. Only then is the detail
                            // screen reopened in mode 1 and this one closed.
                            TrainingDbManager.getInstance().clearExam(childBean.term, childBean.lessonid);
                            TrainingConfig.getInstance().clearRecord(childBean.term, childBean.unitid, childBean.lessonid);
                            ListeningTrainingDetailActivity.launch(getThis(), childBean, 1);
                            finish();
                        }).show();
                break;
            case cn.smssdk.gui.R.id.tv_right:
                RankGroupByCycleActivity.launch(getThis(), childBean.lessonid);
                break;
        }
    }

    class ResultAdapter extends RecyclerView.Adapter<ResultAdapter.ViewHolder> {

        public List<TrainingEntity> datas = new ArrayList<>();

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            ItemResultScoreBinding binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.item_result_score, parent, false);
            // Posted so it runs after layout, when the width is known; setting the height to the
            // width makes each cell square.
            binding.answer.post(() -> {
                ViewGroup.LayoutParams layoutParams = binding.answer.getLayoutParams();
                layoutParams.height = binding.answer.getWidth();
                binding.answer.setLayoutParams(layoutParams);
            });
            return new ViewHolder(binding);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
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
                TrainingEntity t = datas.get(position);
                binding.answer.setText("" + (position + 1));
                // Any score other than 100 marks the cell red with white text; full marks use the
                // themed background and text color.
                if (t.point != 100) {
                    ViewCompat.setBackgroundTintList(binding.answer, colorStateRed);
                    binding.answer.setTextColor(0xffffffff);
                } else {
                    // The tint is removed first because a recycled holder may still carry the red
                    // tint from an earlier question.
                    ViewCompat.setBackgroundTintList(binding.answer, null);
                    ViewCompat.setBackground(binding.answer, BaseApplication.getThemeDrawable(R.drawable.skin_background_out_8));
                    binding.answer.setTextColor(BaseApplication.getThemeColor(R.color.skin_text_color_1));
                }
                // Opens the detail screen in mode 2 at this question's index.
                binding.answer.setOnClickListener(view ->
                        ListeningTrainingDetailActivity.launch(view.getContext(), childBean, 2, position));
            }
        }
    }
}
