/*
 * Shows vocabulary single-choice questions in a ViewPager, with one VocabularyRadioFragment per
 * question id, and sends the answers when the set is finished. The mode in the intent decides
 * where the id list comes from: intent extras, saved instance state, local storage, or a network
 * request through the shared callBack. Fragments report their loaded entity through onDataChange,
 * which caches it by page position, and their chosen answer through onNextPage, which caches it in
 * choiceArray and moves to the next page after a short delay. prepareSubmit pairs the cached
 * entities with the choices in a bottom-sheet answer grid. Confirming the grid calls submitData,
 * which posts the log, saves history, opens the result screen and closes this screen. ids must be
 * set before processData can build any pages.
 */
package com.quaviza.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.CheckedTextView;
import android.widget.Chronometer;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.dao.exam.ExamTopicId;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.quaviza.adapter.CircleNumAdapter;
import com.quaviza.adapter.SimpleBaseFragmentAdapter;
import com.quaviza.daomanager.ExamDaoManager;
import com.quaviza.dialog.MenuPopWindow;
import com.quaviza.dialog.ShareDialog;
import com.quaviza.entity.AppShareEntity;
import com.quaviza.entity.QuestionEntity;
import com.quaviza.entity.ResStatus;
import com.quaviza.entity.TopicQuestionEntity;
import com.quaviza.entity.TopicQuestionPresenter;
import com.quaviza.entity.TopicQuestionPresenter.QuesionPage;
import com.quaviza.entity.TopicQuestionPresenter.QuesionsIds;
import com.quaviza.fragment.AbRefreshFragment;
import com.quaviza.fragment.VocabularyRadioFragment;
import com.quaviza.http.JVolleyUtils;
import com.quaviza.http.RequestCallBack;
import com.quaviza.http.ResponseInfo;
import com.quaviza.manager.ExamTopicIdManager;
import com.quaviza.utils.LogUtil;
import com.quaviza.utils.OnExpandPageListener;
import com.quaviza.utils.ToastUtils;
import com.quaviza.widget.niftydialog.Effectstype;
import com.quaviza.widget.niftydialog.NiftyDialogBuilder;
import com.velviria.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class VocabularyRadioActivity extends ExaminationBaseActivity implements View.OnClickListener, AbRefreshFragment.OnFragmentDataChangeListener, AbRefreshFragment.OnRequestNextPageListener, AdapterView.OnItemClickListener {
    /**
     * Delay in milliseconds between a recorded choice and the automatic page move; a new choice
     * inside this window cancels the pending move and starts the wait again.
     */
    private static final int TIME_GONEXT_DELAY = 500;
    /**
     * Intent extra keys. KEY_PAGE and KEY_TOPIC_IDS are set only by launchRepeat, launchExam and
     * launchReview, and getNextIdList can also default KEY_PAGE; KEY_POINT_PAGE is set only by
     * launchReview.
     */
    private final static String KEY_TYPE = "type";
    private final static String KEY_SERARCH_TYPE = "serarchType";
    private final static String KEY_COLUMNID = "columnid";
    private final static String KEY_PAGE = "page";
    private final static String KEY_TOPIC_IDS = "key_topic_ids";
    private final static String KEY_MODE = "mode";
    private final static String KEY_POINT_PAGE = "poinPage";
    SimpleBaseFragmentAdapter pagerAdapter;
    ViewPager pager;
    RelativeLayout title;
    ImageView titleGoback;
    CheckedTextView titleContent;
    Chronometer titleTimer;
    ImageView title_answer_sheet;
    ImageView titleNotes;
    ImageView titleOther;
    private MenuPopWindow pop;
    private LoadingDialog loadingDialog;
    /**
     * Page-progress record stored through TopicQuestionPresenter. It is set by callBack,
     * getAllIdsList or getNextIdList, or loaded on demand in saveHistory.
     */
    private QuesionPage quesionPage;
    /**
     * 缓存当前题目
     */
    SparseArray<TopicQuestionEntity> questionEntitySparseArray = new SparseArray<>();

    /**
     * 缓存当前答案
     */
    final SparseArray<String> choiceArray = new SparseArray<>();

    /**
     * Request body built in two steps: prepareSubmit adds "questions", and submitData adds the
     * timing and filter fields and then sends it.
     */
    JsonObject questionErrorsParams = new JsonObject();

    /**
     * Read from the intent in initView; nearly every branch in this class depends on it.
     */
    private MODE mode;
    /**
     * Question ids in page order: pager position i shows ids.get(i).
     */
    private ArrayList<Integer> ids;
    /**
     * Shared by the collect, error and history lookups in getData. It ignores a missing result;
     * otherwise it stores the ids and page info and builds the pages.
     */
    RequestCallBack<ArrayList<Integer>> callBack = new RequestCallBack<ArrayList<Integer>>() {
        @Override
        public void onSuccess(ResponseInfo<ArrayList<Integer>> info) {

            if (info == null || info.result == null) return;
            ids = info.result;
            quesionPage = new QuesionPage(getIntent().getIntExtra(KEY_COLUMNID, 0), info.responseEntity.pageIndex, info.responseEntity.pageCount);
            processData();
        }
    };

    /**
     * Sets no id list or page extra, so getData fetches the ids later according to the mode.
     */
    public static void launch(Context context, MODE mode, int columnId, int serarchType, int type) {
        Intent intent = new Intent(context, VocabularyRadioActivity.class);
        intent.putExtra(KEY_COLUMNID, columnId);
        intent.putExtra(KEY_MODE, mode);
        intent.putExtra(KEY_SERARCH_TYPE, serarchType);
        intent.putExtra(KEY_TYPE, type);

        context.startActivity(intent);
    }

    /**
     * 继续练习,根据保存的练习进度判断
     */
    public static void launchContinueExam(Context context, int columnId, int serarchType, int type) {
        QuesionPage page = null;
        // A lookup failure is only printed, and then page stays null, so practice starts at page 1
        // as if no progress were saved.
        try {
            page = TopicQuestionPresenter.getQuesionPage(columnId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        /**
         * 已有练习进度
         */
        if (page != null) {
            /**
             * 还有未完成的页,从下一页继续
             */
            if (page.finishPageIndex < page.pageCount) {

                // Example: finishPageIndex 2 with pageCount 5 resumes at page 3; finishPageIndex 5
                // with pageCount 5 shows the all-done toast and opens nothing.
                launchExam(context, columnId, serarchType, type, page.finishPageIndex + 1);
            } else
                ToastUtils.showShortToast("已经全部完成了");

        } else
            launchExam(context, columnId, serarchType, type, 1);


    }
    /**
     * 继续练习,
     * 需要保存当前的题目id列表

     * @param ids        试题id
     */
    public static void launchRepeat(Context context, int columnId, int serarchType, int type, int currPage, ArrayList<Integer> ids) {
        // Always uses exam mode and takes the caller's id list instead of pulling the next group,
        // so the same questions come back under page currPage.
        Intent intent = new Intent(context, VocabularyRadioActivity.class);
        intent.putExtra(KEY_COLUMNID, columnId);
        intent.putExtra(KEY_MODE, MODE.MODE_EXAM);
        intent.putExtra(KEY_SERARCH_TYPE, serarchType);
        intent.putExtra(KEY_TYPE, type);
        intent.putExtra(KEY_PAGE, currPage);
        intent.putIntegerArrayListExtra(KEY_TOPIC_IDS, ids);

        context.startActivity(intent);
    }
    /**
     * 继续练习,取下一组试题id,没有则提示已全部完成
     */
    public static void launchExam(Context context, int columnId, int serarchType, int type, int page) {
        Intent intent = new Intent(context, VocabularyRadioActivity.class);
        intent.putExtra(KEY_COLUMNID, columnId);
        intent.putExtra(KEY_MODE, MODE.MODE_EXAM);
        intent.putExtra(KEY_SERARCH_TYPE, serarchType);
        intent.putExtra(KEY_TYPE, type);
        intent.putExtra(KEY_PAGE, page);

        //获取下一组试题id
        List<ExamTopicId> idQuesionList = ExamTopicIdManager.getInstance().getNextIdList(columnId);
        // With no next group, the activity is never started and only the toast appears.
        if (idQuesionList == null || idQuesionList.isEmpty()) {
            ToastUtils.showShortToast("已经完成所有题目");
            return;
        }

        // Stored as an Integer list so that getNextIdList can read it back with
        // getIntegerArrayListExtra.
        intent.putIntegerArrayListExtra(KEY_TOPIC_IDS, ExamTopicIdManager.toIntegerList(idQuesionList));

        context.startActivity(intent);

    }

    /**
     * The ids for this mode come from getAllIdsList, which tries local storage first and the
     * network second.
     */
    public static void launchReviewALL(Context context, int columnId, int serarchType, int type) {
        Intent intent = new Intent(context, VocabularyRadioActivity.class);
        intent.putExtra(KEY_COLUMNID, columnId);
        intent.putExtra(KEY_MODE, MODE.MODE_VIEW_ALL);
        intent.putExtra(KEY_SERARCH_TYPE, serarchType);
        intent.putExtra(KEY_TYPE, type);

        context.startActivity(intent);
    }

    /**
     * @param pointPage   学习的index
     * @param ids         保存的数据,为了方便更新界面化
     */
    public static void launchReview(Context context, int columnId, int serarchType, int type, int page, int pointPage, ArrayList<Integer> ids) {
        // pointPage is the pager index to open first; processData applies it only when it is below
        // the page count.
        Intent intent = new Intent(context, VocabularyRadioActivity.class);
        intent.putExtra(KEY_COLUMNID, columnId);
        intent.putExtra(KEY_MODE, MODE.MODE_REVIEW);
        intent.putExtra(KEY_SERARCH_TYPE, serarchType);
        intent.putExtra(KEY_TYPE, type);
        intent.putExtra(KEY_PAGE, page);
        intent.putExtra(KEY_POINT_PAGE, pointPage);
        intent.putIntegerArrayListExtra(KEY_TOPIC_IDS, ids);

        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reading_compreh_disp);
        this.initView();
        // On recreation, the saved id list and entity cache are restored and the pages rebuilt
        // without calling getData. A missing or empty list falls through to a fresh load.
        if (savedInstanceState != null) {
            ArrayList<Integer> data1 = savedInstanceState.getIntegerArrayList("data");
            this.ids = data1;
            if (data1 != null && !data1.isEmpty()) {
                // The double cast goes through SparseArray<?> because getSparseParcelableArray
                // returns Parcelable values; the cast is unchecked.
                SparseArray<TopicQuestionEntity> data2 = (SparseArray<TopicQuestionEntity>) (SparseArray<?>) savedInstanceState.getSparseParcelableArray("data2");
                if (data2 != null) this.questionEntitySparseArray = data2;
                this.processData();
                return;
            }
        }

        this.getData();
    }

    private void initView() {
        // Read first because the title and timer setup below depend on it.
        mode = (MODE) getIntent().getSerializableExtra(KEY_MODE);

        this.titleGoback = (ImageView) findViewById(R.id.title_goback);

        this.titleGoback.setOnClickListener(this);

        this.titleContent = (CheckedTextView) this.findViewById(R.id.title_content);
        this.titleContent.setText("词汇练习");

        this.titleTimer = (Chronometer) findViewById(R.id.title_timer);
        // "%s" keeps the plain elapsed text (such as "03:27"), which saveHistory later splits on
        // ':'. The base is set to now, so the clock counts time since the screen opened.
        this.titleTimer.setFormat("%s");
        this.titleTimer.setBase(SystemClock.elapsedRealtime());

        this.title_answer_sheet = (ImageView) this.findViewById(R.id.title_answer_sheet);
        // Only exam mode shows and runs the timer and shows the answer-sheet button; other modes
        // stop the timer and hide both.
        if (mode == MODE.MODE_EXAM) {
            this.titleTimer.setVisibility(View.VISIBLE);
            this.title_answer_sheet.setVisibility(View.VISIBLE);
            this.title_answer_sheet.setOnClickListener(this);
            this.titleTimer.start();
        } else {
            this.titleTimer.stop();
            this.titleTimer.setVisibility(View.GONE);
            this.title_answer_sheet.setVisibility(View.GONE);
        }
        this.titleNotes = (ImageView) this.findViewById(R.id.title_notes);
        this.titleOther = (ImageView) this.findViewById(R.id.title_other);
        this.titleOther.setOnClickListener(this);
        this.title = (RelativeLayout) this.findViewById(cn.smssdk.R.id.title);
        this.pager = (ViewPager) this.findViewById(R.id.pager);
        this.pagerAdapter = new SimpleBaseFragmentAdapter(getSupportFragmentManager());
        this.pager.setAdapter(this.pagerAdapter);
        // onPageSelected keeps the title counter in step with the page; onNextField is called by
        // OnExpandPageListener and acts only in exam and review modes.
        this.pager.addOnPageChangeListener(new OnExpandPageListener(pager) {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Exam and review show the entity's own topic_index/topic_count. If the page's
                // fragment has not reported yet, the title waits for onDataChange. Other modes use
                // the position, e.g. position 0 of 12 pages shows "1/12题".
                if (mode == MODE.MODE_EXAM || mode == MODE.MODE_REVIEW) {
                    TopicQuestionEntity entity = questionEntitySparseArray.get(position);
                    if (entity != null)
                        setTitleIndicator(entity.topic_index, entity.topic_count);
                } else
                    setTitleIndicator(position + 1, pagerAdapter.getCount());

            }

            @Override
            public void onNextField() {
                super.onNextField();
                // Exam opens the submit dialog and review opens the result screen with the current
                // ids; every other mode does nothing here.
                switch (mode) {
                    case MODE_EXAM:
                        prepareSubmit();
                        break;
                    case MODE_REVIEW:
                        ReadingComprehResult.launchVocubularyResult(context, getIntent().getIntExtra(KEY_TYPE, 0), getIntent().getIntExtra(KEY_COLUMNID, 0), getIntent().getIntExtra(KEY_SERARCH_TYPE, 0), ids);
                        break;
                }
            }
        });

    }

    /**
     * Returns silently if called before initView has found the title view.
     */
    public void setTitleIndicator(int currPage, int total) {
        if (this.titleContent == null)
            return;
        // Example: (3, 20) gives "3/20题(试题解析)" in review mode and "3/20题" otherwise.
        if (mode == MODE.MODE_REVIEW)
            this.titleContent.setText(String.format(Locale.getDefault(), "%d/%d题(试题解析)", currPage, total));
        else
            this.titleContent.setText(String.format(Locale.getDefault(), "%d/%d题", currPage, total));
    }

    /**
     * Each mode has its own id source. Exam and review read the intent synchronously; collect,
     * error and history answer later through callBack; view-all uses getAllIdsList. History passes
     * only the column id.
     */
    private void getData() {
        if (mode == MODE.MODE_EXAM || mode == MODE.MODE_REVIEW) {
            this.getIdsList();
        } else if (mode == MODE.MODE_COLLECT) {
            //获取收藏的ids
            getCollectQuesionsIds(getIntent().getIntExtra(KEY_TYPE, 0), getIntent().getIntExtra(KEY_SERARCH_TYPE, 0), getIntent().getIntExtra(KEY_COLUMNID, 0), callBack);
        } else if (mode == MODE.MODE_ERRROR) {
            //错误练习
            //获取错误的ids
            getErrorQuesionsIds(getIntent().getIntExtra(KEY_TYPE, 0), getIntent().getIntExtra(KEY_SERARCH_TYPE, 0), getIntent().getIntExtra(KEY_COLUMNID, 0), callBack);
        } else if (mode == MODE.MODE_HISTORY) {
            //获取该栏目的历史记录

            getHistoryQuesionsIds(getIntent().getIntExtra(KEY_COLUMNID, 0), callBack);
        } else if (mode == MODE.MODE_VIEW_ALL) {
            getAllIdsList();
        }
    }

    /**
     * A storage read failure is printed and treated as an empty list, which triggers the network
     * request.
     */
    private void getAllIdsList() {
        List<QuesionsIds> list = null;
        try {
            list = TopicQuestionPresenter.getALLColumnTopicId(getIntent().getIntExtra(KEY_COLUMNID, 0));

        } catch (Exception e) {
            e.printStackTrace();
        }
        if (list == null || list.isEmpty()) {
            JsonObject jsonObject = new JsonObject();
            JsonArray array = new JsonArray();
            // Request body is {"columnids":[columnId]}.
            array.add(getIntent().getIntExtra(KEY_COLUMNID, 0));
            jsonObject.add("columnids", array);
            JVolleyUtils.getInstance().send("exam_getquestionidlist", jsonObject, new RequestCallBack<ArrayList<Integer>>() {
                @Override
                public void onSuccess(ResponseInfo<ArrayList<Integer>> info) {
                    List<QuesionsIds> list = new ArrayList<>();
                    for (int i = 0; i < info.result.size(); i++) {
                        list.add(new QuesionsIds(info.result.get(i), getIntent().getIntExtra(KEY_COLUMNID, 0)));
                    }
                    try {
                        // Page count at ten ids per page, rounded up: 23 ids give ceil(2.3) = 3.
                        int count = (int) Math.ceil(list.size() * 1f / 10);
                        quesionPage = new QuesionPage(count, 0, getIntent().getIntExtra(KEY_COLUMNID, 0));
                        //保存所有试题列表
                        TopicQuestionPresenter.savePageQuesionIds(quesionPage);
                        // If either save throws, the catch skips both the ids assignment and
                        // processData, so no pages appear.
                        TopicQuestionPresenter.saveCloumnIdList(list);

                        ids = info.result;
                        processData();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            });
        } else {
            // Local hit: ids are taken in stored order and no request is sent.
            ids = new ArrayList<>();
            for (int i = 0; i < list.size(); i++) {
                ids.add(list.get(i).topicid);
            }
            processData();
        }
    }

    private void getIdsList() {

        //刷新页面id的缓存列表
        getNextIdList();


    }

    /**
     * 获取下一页列表
     */
    private void getNextIdList() {
        // Ids come only from the KEY_TOPIC_IDS extra; without it the method returns and nothing is
        // built or saved.
        this.ids = getIntent().getIntegerArrayListExtra(KEY_TOPIC_IDS);
        if (ids == null) return;
        List<QuesionsIds> list = new ArrayList<>();
        for (int i = 0; i < ids.size(); i++) {
            list.add(new QuesionsIds(ids.get(i), getIntent().getIntExtra(KEY_COLUMNID, 0)));
        }
        try {
            // Same ten-per-page rounding as in getAllIdsList, e.g. 10 ids give 1 page and 11 give
            // 2.
            int count = (int) Math.ceil(list.size() * 1f / 10);
            quesionPage = new QuesionPage(count, 0, getIntent().getIntExtra(KEY_COLUMNID, 0));
            //保存所有试题列表
            TopicQuestionPresenter.savePageQuesionIds(quesionPage);
            TopicQuestionPresenter.saveCloumnIdList(list);

            // Defaults the page extra to 1, so saveHistory records page 1 as finished when the
            // launcher passed no page.
            if (!this.getIntent().hasExtra(KEY_PAGE)) this.getIntent().putExtra(KEY_PAGE, 1);
            processData();

        } catch (Exception e) {
            // Failures are only logged, and processData is not reached.
            LogUtil.d("----->get save id exe:" + e);
        }

    }

    /**
     * Builds one fragment per id, each given the mode, type, column id and its own question id. It
     * does nothing for a null or empty list.
     */
    private void processData() {
        if (ids == null || ids.isEmpty()) return;
        List<Fragment> fragmentList = new ArrayList<>();
        for (int i = 0; i < ids.size(); i++) {
            fragmentList.add(VocabularyRadioFragment.getInstance(mode, getIntent().getIntExtra(KEY_TYPE, 0), getIntent().getIntExtra(KEY_COLUMNID, 0), ids.get(i)));
        }
        this.pagerAdapter.bindData(true, fragmentList);

        // Review jumps without animation to KEY_POINT_PAGE when it is in range: pointPage 4 with
        // 10 pages opens the fifth page, while 10 or more stays on the first. Collect, error and
        // view-all set "1/N" directly because showing the first page fires no page change.
        switch (mode) {
            case MODE_REVIEW:
                if (getIntent().getIntExtra(KEY_POINT_PAGE, 0) < this.pagerAdapter.getCount())
                    this.pager.setCurrentItem(getIntent().getIntExtra(KEY_POINT_PAGE, 0), false);

                break;
            case MODE_COLLECT:
            case MODE_ERRROR:
            case MODE_VIEW_ALL:
                setTitleIndicator(1, this.pagerAdapter.getCount());
                break;
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        try {
            // Stored under "data" and "data2", the keys onCreate reads back; choiceArray is not
            // part of the saved state.
            outState.putIntegerArrayList("data", this.ids);
            outState.putSparseParcelableArray("data2", this.questionEntitySparseArray);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_goback:
                finish();
                break;
            case R.id.title_answer_sheet:
                // Acts only in exam mode, matching the button's visibility set in initView.
                if (mode == MODE.MODE_EXAM) {
                    prepareSubmit();
                }
                break;
            case R.id.title_other:
                // The menu state comes from the cached entity of the current page. Error mode gets
                // its own menu titles. If the entity has not loaded, the collected flag is left
                // unset.
                TopicQuestionEntity entity = questionEntitySparseArray.get(pager.getCurrentItem());
                pop = new MenuPopWindow(context, v, popItemClick);
                pop.bindMenuData(true, mode == MODE.MODE_ERRROR ? MenuTitlesError : MenuTitlesCommon);
                if (entity != null) pop.setIsCollect(entity.iscollected == 1);
                pop.setTheme(isNight);
                pop.showAsDropDown(v);
                break;

        }
    }

    @Override
    public void onDataChange(Fragment fragment, Object data) {
        if (data instanceof TopicQuestionEntity) {
            // The key is the fragment's index in the adapter list, the same index used for pager
            // positions and for choiceArray keys in prepareSubmit.
            this.questionEntitySparseArray.put(pagerAdapter.getFragmentsList().indexOf(fragment), (TopicQuestionEntity) data);
            if (pager == null || mode == null) return;
            // The title is refreshed from the current page's entity, not from the reporting one,
            // so a neighbouring fragment loading in the background does not change the counter.
            TopicQuestionEntity entity = questionEntitySparseArray.get(pager.getCurrentItem());
            if (entity == null) return;
            if (mode == MODE.MODE_EXAM || mode == MODE.MODE_REVIEW)
                try {
                    setTitleIndicator(entity.topic_index, entity.topic_count);

                } catch (Exception e) {
                    e.printStackTrace();
                }
        }

    }

    @Override
    public void onNextPage(Fragment fragment, Object data) {
        try {
            // data is the chosen answer text, stored under the current page. A failed cast is
            // caught, and then no automatic move is scheduled.
            this.choiceArray.put(this.pager.getCurrentItem(), (String) data);
            // Removing first keeps at most one pending move; picking again within 500 ms restarts
            // the wait.
            this.handler.removeCallbacks(delayRunnable);
            this.handler.postDelayed(delayRunnable, TIME_GONEXT_DELAY);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Created with the thread's looper when the activity is constructed, so delayRunnable runs on
     * the UI thread.
     */
    Handler handler = new Handler();
    Runnable delayRunnable = new Runnable() {
        @Override
        public void run() {
            // Moves one page forward with animation, or opens the submit dialog on the last page.
            // With 10 pages, index 3 goes to 4 and index 9 calls prepareSubmit.
            if (pager.getCurrentItem() < (pager.getAdapter().getCount() - 1)) {
                pager.setCurrentItem(pager.getCurrentItem() + 1, true);

            } else
                prepareSubmit();
        }
    };

    /**
     * 题目完成,提交
     */
    private void prepareSubmit() {
        List<QuestionEntity> quesionList = new ArrayList<>();
        JsonArray array = new JsonArray();
        boolean finish = true;
        // Walks the cached entities in ascending key order and uses the first question of each.
        // Pages whose entity has not loaded, or that have no questions, are left out of both the
        // grid and the JSON array.
        for (int i = 0; i < questionEntitySparseArray.size(); i++) {
            TopicQuestionEntity topicQuestionEntity = questionEntitySparseArray.valueAt(i);
            if (topicQuestionEntity == null || topicQuestionEntity.questions == null || topicQuestionEntity.questions.isEmpty())
                continue;
            QuestionEntity questionEntity = topicQuestionEntity.questions.get(0);
            int key = questionEntitySparseArray.keyAt(i);
            // The choice is null for an unanswered page and is written into the question object
            // itself, so the grid adapter sees it.
            questionEntity.setChoice(choiceArray.get(key, null));
            questionEntity.setColumnid(topicQuestionEntity.columnid);
            quesionList.add(questionEntity);
            JsonObject object = new JsonObject();
            object.addProperty("qid", questionEntity.getQid());
            // Right only when the choice text equals the answer exactly, e.g. "B" and "B".
            // TextUtils.equals also treats two nulls as equal.
            object.addProperty("is_right", TextUtils.equals(questionEntity.getChoice(), questionEntity.getAnswer()) ? 1 : 0);
            object.addProperty("choice", questionEntity.getChoice());

            array.add(object);
            // Any loaded but unanswered page makes finish false. This only changes the header
            // text; submitting is still allowed.
            if (TextUtils.isEmpty(choiceArray.get(key, null))) {
                finish = false;
            }
        }

        // Gson's add replaces an existing member, so reopening the dialog overwrites "questions"
        // instead of appending to it.
        questionErrorsParams.add("questions", array);

        CircleNumAdapter adapter = new CircleNumAdapter(mode);
        adapter.bindData(true, quesionList);
        final Dialog dia = new Dialog(context, R.style.ActionSheetDialogStyle);
        View view = View.inflate(context, R.layout.dialog_vocabulary_radio, null);
        dia.setContentView(view);

        TextView header = (TextView) view.findViewById(R.id.submit_header);
        header.setText(finish ? "完成了,提交吧～" : "还没有完成哦,提交么?");
        GridView girdView = (GridView) view.findViewById(R.id.gv_finish);
        // A grid tap goes to onItemClick, which uses the grid position directly as the pager
        // index.
        girdView.setOnItemClickListener(this);
        girdView.setAdapter(adapter);
        final View ok = view.findViewById(R.id.btn_ok);
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dia.dismiss();
                // The timer is stopped before submitData so the minutes and seconds it reads no
                // longer change.
                titleTimer.stop();

                submitData();
            }
        });

        dia.setCancelable(true);
        dia.setCanceledOnTouchOutside(true); // 外部点击取消

        Window window = dia.getWindow();
        // Without a window the method returns before show, and the dialog never appears.
        if (window == null) {
            return;
        }
        // Full-width sheet anchored to the bottom, fully opaque, with no background dim.
        int width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dia.getWindow().getAttributes();
        lp.alpha = 1.0f;
        lp.dimAmount = 0.0f; // 去背景遮盖
        lp.gravity = Gravity.BOTTOM;
        window.setAttributes(lp);
        dia.show();
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // Used only by the answer grid in the submit dialog; it jumps with animation to the tapped
        // page.
        this.pager.setCurrentItem(i, true);
    }

    /**
     * 提交信息
     */
    private void submitData() {
        // Adds type, elapsed minutes and seconds from the stopped timer, column id and search type
        // to the body that prepareSubmit already filled with "questions".
        questionErrorsParams.addProperty("type", getIntent().getIntExtra(KEY_TYPE, 0));
        questionErrorsParams.addProperty("minute", getChronometerMinute(titleTimer));
        questionErrorsParams.addProperty("seconds", getChronometerSeconds(titleTimer));
        questionErrorsParams.addProperty("columnid", getIntent().getIntExtra(KEY_COLUMNID, 0));
        questionErrorsParams.addProperty("searchtype", getIntent().getIntExtra(KEY_SERARCH_TYPE, 0));
        JVolleyUtils.getInstance().send("exam_setexamlog", questionErrorsParams, new RequestCallBack<JsonObject>() {
            @Override
            public void onStart() {
                super.onStart();
                // The loading dialog is created once and reused for later submits.
                if (loadingDialog == null)
                    loadingDialog = new LoadingDialog(VocabularyRadioActivity.this);
                loadingDialog.showLoading("提交中...");
            }

            @Override
            public void onSuccess(ResponseInfo<JsonObject> info) {

            }

            @Override
            public void onFinish(boolean fromSuccess) {
                // fromSuccess is not checked, so saving history, opening the result screen,
                // updating status and finishing happen after a failed request as well.
                super.onFinish(fromSuccess);
                // History is saved first, marking the page finished, and then the result screen is
                // opened and the stored id status and column list are updated.
                saveHistory(true);
                loadingDialog.dismissLoading();

                ReadingComprehResult.launchVocubularyResult(context, getIntent().getIntExtra(KEY_TYPE, 0), getIntent().getIntExtra(KEY_COLUMNID, 0), getIntent().getIntExtra(KEY_SERARCH_TYPE, 0), ids);
                ExamDaoManager.getInstance().updateStatusByTopicIds(ids);//更新id
                ExamTopicIdManager.getInstance().refreshByColumnId(getIntent().getIntExtra(KEY_COLUMNID, 0));
                finish();
            }
        });
    }

    /**
     * Stamps each cached entity with the finish flag, the current time and the elapsed minutes,
     * saves the entities and their first questions, and then updates the page progress.
     */
    private void saveHistory(boolean finish) {

        try {
            List<QuestionEntity> quesionList = new ArrayList<>();
            List<TopicQuestionEntity> topicQuestionEntityList = new ArrayList<>();
            for (int i = 0; i < questionEntitySparseArray.size(); i++) {
                TopicQuestionEntity topicQuestionEntity = questionEntitySparseArray.valueAt(i);
                if (topicQuestionEntity == null) continue;
                topicQuestionEntity.finish = finish;
                topicQuestionEntity.finishTime = System.currentTimeMillis();
                if (titleTimer != null)
                    topicQuestionEntity.take_minute = Integer.parseInt(TextUtils.isEmpty(titleTimer.getText()) ? "0" : titleTimer.getText().toString().split(":")[0]);
                topicQuestionEntityList.add(topicQuestionEntity);
                if (topicQuestionEntity.questions != null && !topicQuestionEntity.questions.isEmpty())
                    quesionList.add(topicQuestionEntity.questions.get(0));
            }
           //保存历史
            TopicQuestionPresenter.saveQuestionTopics(topicQuestionEntityList);
            TopicQuestionPresenter.saveQuestions(quesionList);

            // Loaded from storage when this session never set it, such as after a restore from
            // saved state.
            if (quesionPage == null)
                quesionPage = TopicQuestionPresenter.getQuesionPage(getIntent().getIntExtra(KEY_COLUMNID, 0));
            if (finish) {
                // launchContinueExam reads this value later and resumes at finishPageIndex + 1.
                quesionPage.finishPageIndex = getIntent().getIntExtra(KEY_PAGE, 1);
            }
            TopicQuestionPresenter.savePageQuesionIds(quesionPage);

        } catch (Exception e) {
            // Any failure is only logged, and saves that ran before it stay in place.
            LogUtil.d("------>saveHistory Exception：" + e);
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // In exam mode, back asks for confirmation instead of closing; other modes use the default
        // handling.
        if (mode == MODE.MODE_EXAM && keyCode == KeyEvent.KEYCODE_BACK) {
            exitWithDialog();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 退出提示框
     */
    @Override
    protected void exitWithDialog() {
        // Confirming closes the screen without submitting or saving history.
        View view = View.inflate(context, R.layout.view_dialog_no_title, null);
        TextView content = (TextView) view.findViewById(R.id.content);
        content.setText("确定退出训练?");
        final NiftyDialogBuilder dialogBuilder = NiftyDialogBuilder.getInstance(context);

        view.findViewById(R.id.bt_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogBuilder.dismiss();
                finish();
            }
        });

        dialogBuilder.withTitle(null).withMessage(null).isCancelableOnTouchOutside(true)
                .withDuration(500).withEffect(Effectstype.SlideBottom).setCustomView(view, context).show();
    }

    @Override
    protected boolean isLightStatusBar() {
        return true;
    }

    /**
     * Handles the title menu for the current page: itemType 1 changes the theme, 2 shares, 3
     * toggles collected, and 4 removes the question from the error list.
     */
    AdapterView.OnItemClickListener popItemClick = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            final MenuPopWindow.MenuItem currentItem = pop.getMenuItem(position);
            if (currentItem == null) return;
            final TopicQuestionEntity entity = questionEntitySparseArray.get(pager.getCurrentItem());

            switch (currentItem.itemType) {
                case 1: {
                    //主题切换
                    changeTheme();//更改主题
                    break;
                }
                case 2: {
                    /******************
                     * 分享
                     ************/
                    ShareDialog shareDialog = new ShareDialog(context).
                            setShareType(-1).setAppShareEntity(AppShareEntity.getExamShare());
                    shareDialog.show();
                    break;
                }
                case 3: {
                    /******************
                     * 收藏
                     ************/
                    if (entity == null) return;

                    collectQuestions(new RequestCallBack<List<ResStatus>>() {
                        @Override
                        public void onSuccess(ResponseInfo<List<ResStatus>> info) {
                            if (info == null || info.result == null || info.result.isEmpty())
                                return;

                            // Status 1 counts as success. The toast text is chosen from the old
                            // state before the toggle: (1 + 1) % 2 = 0 and (0 + 1) % 2 = 1.
                            if (info.result.get(0).getStatus() == 1) {//成功了
                                showToast((entity.iscollected == 1 ? "试题取消收藏" : "试题收藏成功"));
                                entity.iscollected = (entity.iscollected + 1) % 2;
                            }
                        }
                    }, (entity.iscollected == 1), entity.topicid);


                    break;
                }
                case 4: {
                    /******************
                     * 错题删除
                     ************/
                    if (entity == null) return;
                    deleteErrorQuestions(new RequestCallBack<List<ResStatus>>() {
                        @Override
                        public void onSuccess(ResponseInfo<List<ResStatus>> info) {
                            if (info == null || info.result == null || info.result.isEmpty()) {
                                showSnackbar("取消失败");

                                return;
                            }

                            ResStatus status = info.result.get(0);
                            // Only a non-null first status equal to 1 counts as success; a missing
                            // list or any other status shows the failure message.
                            if (status != null && status.getStatus() == 1)
                                showSnackbar("取消成功");
                            else
                                showSnackbar("取消失败");
                        }
                    }, entity.topicid);
                    break;
                }


            }

            // Reached after every handled item except the early returns for a missing entity.
            pop.dismiss();


        }

    };


}
