/*
 * Shows one reading-comprehension passage with its sub-questions, lets the user answer them page
 * by page and then submits the answers. onCreate reads the launch extras, builds the views in
 * initView, wires clicks in onClick and fetches the passage in getData. parseData turns the
 * fetched passage into paragraph rows for the article list and one TrainingOptionFragment per
 * question in the pager. Answers collect in choiceArray, keyed by page index, from onNextPage and
 * from the inflated EditTexts; prepareSubmit copies them into the question entities and into
 * questionErrorsParams, and addQuestionErrors sends that body, updates local state and opens the
 * result screen. In review mode the timer and answer sheet are hidden, and moving on from the last
 * question opens the result screen directly.
 */
package com.quaviza.activity.examination;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.SparseArray;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dao.exam.ExamTopicId;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.quaviza.activity.BaseActivity;
import com.quaviza.activity.ExaminationBaseActivity;
import com.quaviza.activity.LoadingDialog;
import com.quaviza.activity.ReadingComprehResult;
import com.quaviza.adapter.BaseArrayRecyclerAdapter;
import com.quaviza.adapter.BaseRecyclerAdapter;
import com.quaviza.adapter.CircleNumAdapter;
import com.quaviza.adapter.SimpleBaseFragmentAdapter;
import com.quaviza.daomanager.ExamDaoManager;
import com.quaviza.dialog.MenuPopWindow;
import com.quaviza.dialog.NoteDialog;
import com.quaviza.dialog.ShareDialog;
import com.quaviza.entity.AppShareEntity;
import com.quaviza.entity.QuestionEntity;
import com.quaviza.entity.ResStatus;
import com.quaviza.entity.TopicQuestionEntity;
import com.quaviza.entity.TopicQuestionPresenter;
import com.quaviza.fragment.AbRefreshFragment;
import com.quaviza.fragment.TrainingOptionFragment;
import com.quaviza.http.JVolleyUtils;
import com.quaviza.http.RequestCallBack;
import com.quaviza.http.ResponseInfo;
import com.quaviza.manager.ExamTopicIdManager;
import com.quaviza.utils.LogUtil;
import com.quaviza.utils.OnExpandPageListener;
import com.quaviza.widget.sketchpad.DrawingBoradConstants;
import com.quaviza.widget.sketchpad.IBasePath;
import com.quaviza.widget.slidinguppanel.SlidingUpPanelLayout;
import com.velviria.R;
import com.velviria.databinding.ActivityReadingComprehensionBinding;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public class ReadingComprehensionActivity extends ExaminationBaseActivity implements AbRefreshFragment.OnFragmentViewInflateListener, AbRefreshFragment.OnRequestNextPageListener, AdapterView.OnItemClickListener, RadioGroup.OnCheckedChangeListener {

    /**
     * Intent extra keys shared by launch, launchByIndex and onCreate. KEY_PAGE_INDEX is written
     * only by launchByIndex and read only for the review-mode page jump in parseData.
     */
    private static final String KEY_TYPE = "type";
    private static final String KEY_SEARCH_TYPE = "search_type";
    private static final String KEY_COLUMN_ID = "column_id";
    private static final String KEY_TOPICID_ID = "topic_id";
    private static final String KEY_MODE = "mode";
    private static final String KEY_PAGE_INDEX = "key_page_index";//跳转某一页

    /**
     * type indexes EXAMTITLES for the title row and is sent with the submission. searchType,
     * columnId and topicId are passed to the result screen, and topicId also keys the saved
     * drawing strokes.
     */
    private int type, searchType, columnId, topicId;//试题类型
    private MODE mode;
    private SimpleBaseFragmentAdapter pageAdapter;//viewpager adapter
    /**
     * Answer text per question, keyed by pager position (0 is the first question). onNextPage
     * fills it for choice questions, and prepareSubmit fills it from the EditText of fill-in
     * questions. An empty or missing entry counts as unanswered.
     */
    final SparseArray<String> choiceArray = new SparseArray<>();
    private CircleNumAdapter circleNumAdapter;
    /**
     * Request body for the submission: prepareSubmit adds the "questions" array and
     * addQuestionErrors adds the timing and id fields before sending it.
     */
    JsonObject questionErrorsParams = new JsonObject();
    /**
     * Pager position to open on in review mode; it is 0 when the extra is absent.
     */
    private int pageIndex;

    /**
     * The mode travels as its ordinal and onCreate rebuilds it with MODE.values(), so reordering
     * the enum constants changes which mode an already built intent opens.
     */
    public static void launch(Context context, int type, int search_type, int column_id, int topic_id, MODE mode) {
        Intent intent = new Intent(context, ReadingComprehensionActivity.class);
        intent.putExtra(KEY_TYPE, type);
        intent.putExtra(KEY_SEARCH_TYPE, search_type);
        intent.putExtra(KEY_COLUMN_ID, column_id);
        intent.putExtra(KEY_TOPICID_ID, topic_id);
        intent.putExtra(KEY_MODE, mode.ordinal());
        context.startActivity(intent);
    }

    /**
     * Takes the same extras as launch plus a starting page. parseData uses that page only in
     * review mode and only when it is smaller than the question count.
     */
    public static void launchByIndex(Context context, int type, int search_type, int column_id, int topic_id, MODE mode, int pageIndex) {
        Intent intent = new Intent(context, ReadingComprehensionActivity.class);
        intent.putExtra(KEY_TYPE, type);
        intent.putExtra(KEY_SEARCH_TYPE, search_type);
        intent.putExtra(KEY_COLUMN_ID, column_id);
        intent.putExtra(KEY_TOPICID_ID, topic_id);
        intent.putExtra(KEY_MODE, mode.ordinal());
        intent.putExtra(KEY_PAGE_INDEX, pageIndex);
        context.startActivity(intent);
    }

    /**
     * The loaded passage. It stays null until getData's callback receives a non-null result, and
     * most handlers return early while it is null.
     */
    TopicQuestionEntity topicEntity;
    LoadingDialog loadingDialog;
    private ActivityReadingComprehensionBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityReadingComprehensionBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        type = getIntent().getIntExtra(KEY_TYPE, 0);
        pageIndex = getIntent().getIntExtra(KEY_PAGE_INDEX, 0);
        searchType = getIntent().getIntExtra(KEY_SEARCH_TYPE, 0);
        columnId = getIntent().getIntExtra(KEY_COLUMN_ID, 0);
        topicId = getIntent().getIntExtra(KEY_TOPICID_ID, 0);
        // A missing mode extra defaults to ordinal 0, the first MODE constant.
        mode = MODE.values()[getIntent().getIntExtra(KEY_MODE, 0)];
        loadingDialog = new LoadingDialog(this);
        // The order matters: initView creates adapter and pageAdapter, and parseData needs both
        // once getData delivers its result.
        initView();
        onClick();
        getData();
    }


    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        try {
            // Drawing strokes go into the static DrawingBoradConstants.pathSaveArray under topicId
            // as a new list, so clearing the board in onDestroy does not empty the saved copy.
            // parseData restores them and then clears the store.
            outState.putParcelable("data", topicEntity);
            ArrayList<IBasePath> pathList = new ArrayList<>(binding.drawingBoardView.getmPathList());
            DrawingBoradConstants.pathSaveArray.put(topicId, pathList);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initView() {
        // The chronometer starts counting from now. getChronometerMinute and getChronometerSeconds
        // read it later for saving and submitting.
        binding.titleTimer.setBase(SystemClock.elapsedRealtime());
        binding.titleTimer.setFormat("%s");
        switch (mode) {
            case MODE_EXAM:
                binding.titleTimer.setVisibility(View.VISIBLE);
                binding.titleTimer.start();//开始计时
                break;
            case MODE_REVIEW:
                binding.titleTimer.setVisibility(View.GONE);
                binding.titleTimer.stop();//停止计时
                break;
        }
        //答题卡
        binding.titleAnswerSheet.setVisibility(
                mode == MODE.MODE_EXAM ? View.VISIBLE : View.GONE);
        //真题相关
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter = new ExamContentAdapter();
        binding.recyclerView.setAdapter(adapter);
        //手写板相关
        binding.drawingBoardView.setBackgroundColor(Color.TRANSPARENT);
        // The transparent board stays disabled until the sketchpad button in onClick enables it.
        binding.drawingBoardView.setEnabled(false);
        binding.toolbarSketchpad.sketchpadColor.setOnCheckedChangeListener(this);
        // The initial stroke color follows whichever radio button is checked; later changes go
        // through onCheckedChanged.
        binding.drawingBoardView.
                setStrokeColor(binding.toolbarSketchpad.sketchpadColor.
                        getCheckedRadioButtonId() ==
                        R.id.sketchpad_color_black ? Color.BLACK : Color.RED);
        binding.slidingLayout.setCoveredFadeColor(Color.TRANSPARENT);
        binding.slidingLayout.setPanelSlideListener(new SlidingUpPanelLayout.SimplePanelSlideListener() {
            @Override
            public void onPanelSlide(View panel, float slideOffset) {
                // The toggle is checked whenever slideOffset is nonzero, and the ctvSwitch click
                // handler uses that state to decide whether to collapse or open the panel.
                binding.ctvSwitch.setChecked(slideOffset != 0);
                // The anchor follows the live offset, so the 0.4 check in changeVisible sees where
                // the panel was last dragged.
                binding.slidingLayout.setAnchorPoint(slideOffset);
                // Before layout the height is 0, so the padding step is skipped.
                if (binding.recyclerView.getHeight() <= 0) return;
                // Pads the article list by the area the panel covers, capped at four fifths of its
                // height. With height 1000 and panel top 300 the padding is 700; with top 100 it
                // would be 900 and is cut to 800.
                int paddingBottom = binding.recyclerView.getHeight() - panel.getTop();
                if (paddingBottom > (binding.recyclerView.getHeight() / 5) * 4) {
                    paddingBottom = (binding.recyclerView.getHeight() / 5) * 4;
                }
                binding.recyclerView.setPadding(0, 0, 0, paddingBottom);
            }
        });
        binding.gvFinish.setOnItemClickListener(this);
        circleNumAdapter = new CircleNumAdapter(mode);
        binding.gvFinish.setAdapter(circleNumAdapter);
        binding.pager.addOnPageChangeListener(new OnExpandPageListener(binding.pager) {
            @Override
            public void onPageSelected(int position) {
                // The indicator is 1-based: position 0 of 5 pages shows "1/5".
                binding.ctvIndicator.setText(getIndicator(position + 1 + "",
                        pageAdapter.getCount() + ""));
                // Gives the panel the question list of the selected page. The entry exists only
                // after that page's fragment has reported its view to onFragmentViewInflate.
                binding.slidingLayout.setScrollableView(childRecyclerArray.get(position));
            }

            @Override
            public void onNextField() {
                super.onNextField();
                switch (mode) {
                    case MODE_EXAM:
                        if (topicEntity == null) break;
                        prepareSubmit();
                        break;
                    case MODE_REVIEW:
                        if (topicEntity == null) break;
                        ReadingComprehResult.launch(context, type, columnId, topicId, searchType);
                        break;
                }
            }
        });
        pageAdapter = new SimpleBaseFragmentAdapter(
                getSupportFragmentManager());
        binding.pager.setAdapter(pageAdapter);
    }

    /**
     * Builds the submission from the current answers and switches to the answer sheet. For each
     * question it takes the stored choice, reads the typed text for fill-in questions (option_type
     * 1), checks correctness with questionIsRight and appends {qid, is_right, choice}. Null
     * questions are skipped and do not affect the finished flag. Each call replaces the
     * "questions" array in questionErrorsParams, so calling it again is harmless.
     */
    private void prepareSubmit() {
        if (topicEntity == null) return;
        List<QuestionEntity> list = topicEntity.questions;
        if (list == null) return;
        changeVisible(true);
        // Set to false as soon as one answer is empty, and the header text below depends on it.
        boolean finish = true;// 默认全做完了哦
        JsonArray array = new JsonArray();
        for (int i = 0; i < topicEntity.questions.size(); i++) {
            QuestionEntity entity = list.get(i);
            if (entity == null) continue;
            entity.setChoice(choiceArray.get(i, null));
            if (entity.option_type == 1) {
                // For fill-in questions the text comes from the EditText this page registered in
                // onFragmentViewInflate. An empty field is stored as "" and still counts as
                // unanswered.
                EditText editText = childEditTextArray.get(i);
                if (editText != null) {
                    String content = TextUtils.isEmpty(editText.getText()) ? "" : editText.getText().toString();
                    choiceArray.put(i, content);
                }
            }
            entity.setChoice(choiceArray.get(i, null));
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("qid", entity.getQid());
            jsonObject.addProperty("is_right", questionIsRight(entity.getAnswer(), entity.getChoice()) ? 1 : 0);
            jsonObject.addProperty("choice", entity.getChoice());
            array.add(jsonObject);
            if (TextUtils.isEmpty(choiceArray.get(i, null))) {
                finish = false;
            }
        }
        questionErrorsParams.add("questions", array);
        // Refills the answer sheet grid with the questions whose choices were just set.
        circleNumAdapter.bindData(true, topicEntity.questions);
        binding.submitHeader.setText(finish ? "完成了,提交吧～" : "还没有完成哦,提交么?");
    }

    /**
     * @param submit true 显示提交按钮
     */
    private void changeVisible(boolean submit) {
        // The question header follows the pager and the submit header follows the submit view, so
        // the two pairs are always shown opposite each other.
        binding.pager.setVisibility(submit ? View.GONE : View.VISIBLE);
        binding.questionHeader.setVisibility(binding.pager.getVisibility());
        binding.submitView.setVisibility(submit ? View.VISIBLE : View.GONE);
        binding.submitHeader.setVisibility(binding.submitView.getVisibility());
        if (submit) {
            // A panel anchored below 0.4 is raised to 0.7 and anchored there; a higher anchor is
            // kept.
            if (binding.slidingLayout.getAnchorPoint() < 0.4f) {
                binding.slidingLayout.setAnchorPoint(0.7f);
                binding.slidingLayout.setPanelState(SlidingUpPanelLayout.PanelState.ANCHORED);
            }
        }
    }

    /**
     * Views reported by each question fragment, keyed by the fragment's index in pageAdapter's
     * list. That index matches the pager position and the choiceArray key.
     */
    final SparseArray<RecyclerView> childRecyclerArray = new SparseArray<>();
    final SparseArray<EditText> childEditTextArray = new SparseArray<>();
    private ExamContentAdapter adapter;

    @Override
    public void onFragmentViewInflate(Fragment fragment, View view) {
        // A fragment that is not in the list gets key -1 from indexOf. The scroll view is reset at
        // once in case the reporting fragment is the visible page.
        if (view instanceof RecyclerView) {
            childRecyclerArray.
                    put(pageAdapter.getFragmentsList().indexOf(fragment), (RecyclerView) view);
            binding.slidingLayout.
                    setScrollableView(childRecyclerArray.get(binding.pager.getCurrentItem()));
        }
        if (view instanceof EditText) {
            childEditTextArray.put(pageAdapter.getFragmentsList().indexOf(fragment), (EditText) view);
        }
    }

    private Handler handler = new Handler();

    @Override
    public void onNextPage(Fragment fragment, Object object) {
        try {
            choiceArray.put(binding.pager.getCurrentItem(), (String) object);
            handler.removeCallbacks(delayRunnable);
            handler.postDelayed(delayRunnable, TIME_GONEXT_DELAY);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Moves to the next question with animation, or opens the answer sheet through prepareSubmit
     * when the last page is showing.
     */
    Runnable delayRunnable = new Runnable() {
        @Override
        public void run() {
            if (binding.pager.getCurrentItem() <
                    binding.pager.getAdapter().getCount() - 1) {
                binding.pager.setCurrentItem(binding.pager.getCurrentItem() + 1, true);
            } else {
                prepareSubmit();
            }
        }
    };
    private static final int TIME_GONEXT_DELAY = 500;

    /**
     * Only the left number is colored orange, then "/right" is appended: ("2","5") gives "2/5"
     * with "2" highlighted.
     */
    private SpannableStringBuilder getIndicator(String left, String right) {
        SpannableStringBuilder stringBuilder = new SpannableStringBuilder(left + "");
        stringBuilder.setSpan(new ForegroundColorSpan(getResources().
                        getColor(R.color.keke_font_orange)), 0, stringBuilder.length(),
                0);
        stringBuilder.append("/").append(right);
        return stringBuilder;
    }

    /**
     * 获取试题
     */
    private void getData() {
        // A null result leaves topicEntity null, so submitting, the menu actions and onNextField
        // all do nothing for this passage.
        getContentByTopicId(topicId).subscribe(new BaseActivity.AutoShowDialogSub<TopicQuestionEntity>() {
            @Override
            public void onNext(TopicQuestionEntity topicQuestionEntity) {
                if (topicQuestionEntity == null) {
                    showToast("本篇考题获取失败，换一篇试试吧");
                    return;
                }
                topicEntity = topicQuestionEntity;
                parseData();
            }
        });
    }

    /**
     * Fills both lists from topicEntity. The content is split on runs of CR/LF characters, so
     * blank lines make no empty rows: "A\r\n\r\nB" gives ["A","B"]. The source is inserted at
     * index 0 and becomes the adapter's title row. An exception is printed and the rest of the try
     * block is skipped, but the finally block still restores the drawing.
     */
    private void parseData() {
        try {
            String[] split = topicEntity.content.split("[\r\n]+");
            List<String> list = new ArrayList<>(Arrays.asList(split));
            list.add(0, topicEntity.source);
            adapter.bindData(true, list);
            prepareRelation();//准备题目关联参数
            if (mode == MODE.MODE_REVIEW) {
                binding.titleContent.setText(String.format(Locale.getDefault(), "%d/%d题(试题解析)",
                        topicEntity.topic_index, topicEntity.topic_count));
            } else {
                binding.titleContent.setText(String.format(Locale.getDefault(),
                        "%d/%d题", topicEntity.topic_index, topicEntity.topic_count));
            }
            // Without questions the article is shown but the pager stays empty.
            if (topicEntity.questions == null) return;
            List<Fragment> fragmentList = new ArrayList<>();
            for (int i = 0; i < topicEntity.questions.size(); i++) {
                fragmentList.add(
                        TrainingOptionFragment.newInstance(topicEntity.questions.get(i),
                                mode, topicEntity.type));
            }
            pageAdapter.bindData(true, fragmentList);
            // Keeping every page alive keeps each fragment's views, so childRecyclerArray and
            // childEditTextArray still hold usable views when prepareSubmit runs.
            binding.pager.setOffscreenPageLimit(pageAdapter.getCount());
            binding.ctvIndicator.setText(getIndicator(1 + "", pageAdapter.getCount() + ""));
            // Jumps without animation to the requested page and corrects the indicator, which was
            // just set to page 1.
            if (mode == MODE.MODE_REVIEW && pageIndex < pageAdapter.getCount()) {
                binding.pager.setCurrentItem(pageIndex, false);
                binding.ctvIndicator.setText(getIndicator((pageIndex + 1) + "",
                        pageAdapter.getCount() + ""));
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                // Restores the strokes that onSaveInstanceState saved for this topicId, then
                // clears the whole static store so they are not restored again.
                binding.drawingBoardView.recoveryHistory(
                        DrawingBoradConstants.pathSaveArray.get(topicId));
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                try {
                    DrawingBoradConstants.pathSaveArray.clear();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 准备题目关联参数
     */
    private void prepareRelation() {
        // Stamps every question with this topicId and the passage with columnId before saveHistory
        // stores them.
        if (topicEntity == null || topicEntity.questions == null) return;
        for (QuestionEntity questionEntity : topicEntity.questions) {
            questionEntity.setTopicid(topicId);//确定当前子题属于本篇文章
        }
        topicEntity.columnid = columnId;
    }

    /**
     * 保存考题答案
     */
    private void saveHistory(boolean finish) {
        // Records the finished flag and the whole minutes from the chronometer, truncated by the
        // int cast, then saves the questions and the passage. Any failure, including a null
        // topicEntity, is only logged.
        try {
            topicEntity.finish = finish;
            topicEntity.take_minute = (int) getChronometerMinute(binding.titleTimer);
            TopicQuestionPresenter.saveQuestions(topicEntity.questions);
            TopicQuestionPresenter.saveQuestionTopic(topicEntity);
        } catch (Exception e) {
            LogUtil.d("------>saveHistory Exception：" + e);
        }
    }

    @Override
    public void finish() {
        // Dismisses a visible loading dialog before closing. The submit callback calls finish
        // while that dialog may still be showing.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        super.finish();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        //从答题卡跳回对应题目
        changeVisible(false);
        binding.pager.setCurrentItem(position, false);
    }

    /**
     * 绑定点击事件
     */
    public void onClick() {
        // In exam mode leaving goes through exitWithDialog, just as the back key does in
        // onKeyDown.
        binding.titleGoback.setOnClickListener(v -> {
            if (mode == MODE.MODE_EXAM) exitWithDialog();
            else this.finish();
        });
        binding.titleOther.setOnClickListener(this::dispatchMenu);
        binding.titleNotes.setOnClickListener(v -> new NoteDialog(context, R.style.ActionSheetDialogStyle).show());
        binding.titleSketchpad.setOnClickListener(v -> {
            binding.toolbarSketchpad.toolbarSketchpad.setVisibility(View.VISIBLE);
            binding.drawingBoardView.setEnabled(true);
        });
        binding.toolbarSketchpad.sketchpadClose.setOnClickListener(v -> {
            binding.toolbarSketchpad.toolbarSketchpad.setVisibility(View.INVISIBLE);
            binding.drawingBoardView.setEnabled(false);
        });
        // Stops the timer, saves the answers locally as finished, then sends them to the server.
        binding.btnOk.setOnClickListener(v -> {
            binding.titleTimer.stop();
            saveHistory(true);
            addQuestionErrors();
        });
        binding.toolbarSketchpad.sketchpadClear.setOnClickListener(v -> {
            try {
                binding.drawingBoardView.cleanAllPath();
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
        binding.toolbarSketchpad.btPathBack.setOnClickListener(v -> binding.drawingBoardView.back());
        binding.toolbarSketchpad.btPathForward.setOnClickListener(v -> binding.drawingBoardView.forward());
        // Checked means the panel is off its collapsed position (see onPanelSlide), so a click
        // collapses it; otherwise it opens at anchor 0.7.
        binding.ctvSwitch.setOnClickListener(v -> {
            if (binding.ctvSwitch.isChecked()) {
                binding.slidingLayout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
            } else {
                binding.slidingLayout.setAnchorPoint(0.7f);
                binding.slidingLayout.setPanelState(SlidingUpPanelLayout.PanelState.ANCHORED);
            }
        });
        binding.titleAnswerSheet.setOnClickListener(v -> prepareSubmit());
    }

    private MenuPopWindow pop;

    /**
     * Builds a new popup each time and keeps it in pop, which popItemClick reads items from and
     * dismisses. Non-exam modes use MenuTitlesError and exam mode uses MenuTitlesExam.
     */
    private void dispatchMenu(View anchor) {
        pop = new MenuPopWindow(context, anchor, popItemClick);
        pop.bindMenuData(true,
                mode != MODE.MODE_EXAM ? MenuTitlesError : MenuTitlesExam);
        if (topicEntity != null) pop.setIsCollect(topicEntity.iscollected == 1);
        pop.setTheme(isNight);
        pop.showAsDropDown(anchor);
    }

    /**
     * Dispatches on itemType. Cases 3 and 4 return before pop.dismiss() when no passage is loaded,
     * so the popup stays open.
     */
    AdapterView.OnItemClickListener popItemClick = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            MenuPopWindow.MenuItem itemData = pop.getMenuItem(position);
            if (itemData == null) return;
            switch (itemData.itemType) {
                case 1://切换主题
                    changeTheme();
                    break;
                case 2://分享
                    new ShareDialog(context).
                            setShareType(-1).setAppShareEntity(AppShareEntity.getExamShare()).show();
                    break;
                case 3://收藏/取消收藏
                    if (topicEntity == null) return;
                    ExaminationBaseActivity.collectQuestions(new RequestCallBack<List<ResStatus>>() {
                        @Override
                        public void onSuccess(ResponseInfo<List<ResStatus>> responseInfo) {
                            if (responseInfo == null || responseInfo.result == null ||
                                    responseInfo.result.isEmpty()) return;
                            if (responseInfo.result.get(0).getStatus() == 1) {
                                showToast(topicEntity.iscollected == 1 ? "试题取消收藏" : "试题收藏成功");
                                // Flips the flag between 0 and 1: (1+1)%2 = 0 and (0+1)%2 = 1. The
                                // next request sends the new state.
                                topicEntity.iscollected = (topicEntity.iscollected + 1) % 2;
                            }
                        }
                    }, topicEntity.iscollected == 1, topicEntity.topicid);
                    break;
                case 4://删除错题
                    if (topicEntity == null) return;
                    ExaminationBaseActivity.deleteErrorQuestions(new RequestCallBack<List<ResStatus>>() {
                        @Override
                        public void onSuccess(ResponseInfo<List<ResStatus>> responseInfo) {
                            if (responseInfo == null || responseInfo.result == null ||
                                    responseInfo.result.isEmpty()) {
                                showSnackbar("取消失败");
                                return;
                            }
                            ResStatus resStatus = responseInfo.result.get(0);
                            if (resStatus == null || resStatus.getStatus() != 1) {
                                showSnackbar("取消失败");
                                return;
                            }
                            showSnackbar("取消成功");
                        }
                    }, topicEntity.topicid);
                    break;
                case 5://下一题
                    // Drops the head of this column's topic queue and takes the next id. With none
                    // left the screen just closes; otherwise it closes and relaunches itself for
                    // the next topic with no transition animation.
                    ExamTopicIdManager topicIdHelper = ExamTopicIdManager.getInstance();
                    int column_id = getIntent().getIntExtra(KEY_COLUMN_ID, 0);
                    topicIdHelper.removeFirstByColumnId(column_id);
                    ExamTopicId next = topicIdHelper.getNextTopicIdByColumnId(column_id);
                    if (next == null) {
                        showToast("所有题已经做完");
                        finish();
                        return;
                    }
                    topicEntity = null;
                    finish();
                    launch(ReadingComprehensionActivity.this, type, searchType,
                            column_id, next.getTopicId(), mode);
                    overridePendingTransition(0, 0);
                    break;
            }
            pop.dismiss();
        }
    };

    /**
     * 答题情况
     */
    private void addQuestionErrors() {
        // Adds the timing and id fields to the body and posts it to exam_setexamlog. The
        // "questions" array is there only if prepareSubmit ran first. onSuccess is empty, so all
        // follow-up work is in onFinish.
        if (topicEntity == null) return;
        questionErrorsParams.addProperty("type", type);
        questionErrorsParams.addProperty("minute", getChronometerMinute(binding.titleTimer));
        questionErrorsParams.addProperty("seconds", getChronometerSeconds(binding.titleTimer));
        questionErrorsParams.addProperty("columnid", columnId);//对于不同真题要把对应科目ID传过来
        questionErrorsParams.addProperty("searchtype", searchType);
        JVolleyUtils jVolleyUtils = JVolleyUtils.getInstance();
        jVolleyUtils.send("exam_setexamlog", questionErrorsParams, new RequestCallBack<JsonObject>() {
            @Override
            public void onStart() {
                super.onStart();
                LogUtil.d("------>params:" + questionErrorsParams);
                loadingDialog.showLoading("提交中...");
            }

            @Override
            public void onSuccess(ResponseInfo<JsonObject> responseInfo) {
            }

            @Override
            public void onFinish(boolean isSliceFinish) {
                super.onFinish(isSliceFinish);
                loadingDialog.dismissLoading();
                ReadingComprehResult.launch(context, type, columnId, topicId, searchType);
                ExamTopicIdManager topicIdHelper = ExamTopicIdManager.getInstance();
                topicIdHelper.removeFirstByColumnId(getIntent().getIntExtra(KEY_COLUMN_ID, 0));
                //更改本地状态值
                ExamDaoManager.getInstance().updateStatusByTopicId(topicId, 1);//1表示已做
                finish();
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // In exam mode the back key is consumed and routed to exitWithDialog; any other key, or
        // any key in review mode, keeps the default handling.
        if (mode == MODE.MODE_EXAM && keyCode == KeyEvent.KEYCODE_BACK) {
            exitWithDialog();
            return true;
        } else
            return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Keeps the stroke color in step with the sketchpad radio group; ids other than the two
        // shown leave it unchanged.
        switch (checkedId) {
            case R.id.sketchpad_color_black:
                binding.drawingBoardView.setStrokeColor(Color.BLACK);
                break;
            case R.id.sketchpad_color_red:
                binding.drawingBoardView.setStrokeColor(Color.RED);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing all handler messages keeps a pending delayRunnable from touching the pager
        // after destruction.
        if (handler != null) handler.removeCallbacksAndMessages(null);
        try {
            if (binding.drawingBoardView != null) {
                // Clears the board's strokes. The copy in pathSaveArray is a separate list, so it
                // keeps its entries.
                binding.drawingBoardView.cleanAllPath();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Row 0 is the title row, showing the exam type title and the passage source; every later row
     * is one paragraph. bindView maps each view type to its layout.
     */
    public class ExamContentAdapter extends BaseArrayRecyclerAdapter<String> {
        private static final int VIEW_TYPE_TITLE = 1;
        private static final int VIEW_TYPE_CONTENT = 2;

        ExamContentAdapter() {
        }

        @Override
        public void onBindHolder(BaseRecyclerAdapter.ViewHolder holder, String data, int position) {
            if (getItemViewType(position) == VIEW_TYPE_TITLE) {
                TextView questionTitle = (TextView) holder.obtainView(R.id.question_title);
                TextView questionSource = (TextView) holder.obtainView(R.id.question_source);
                // type is used directly as an index into EXAMTITLES, so it must be within that
                // array's bounds.
                questionTitle.setText(
                        EXAMTITLES[getIntent().getIntExtra(KEY_TYPE, 0)] + ":");
                questionSource.setText(data);
            } else {
                TextView artContent = (TextView) holder.obtainView(R.id.article_content);
                artContent.setText(data);
            }
        }

        @Override
        public int bindView(int viewtype) {
            return viewtype != VIEW_TYPE_TITLE ? R.layout.item_exam_content : R.layout.item_exam_title;
        }

        @Override
        public int getItemViewType(int position) {
            if (position == 0) {
                return VIEW_TYPE_TITLE;
            } else {
                return VIEW_TYPE_CONTENT;
            }
        }
    }
}
