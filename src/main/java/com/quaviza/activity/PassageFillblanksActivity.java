/*
 * Shows passage-style fill-in-the-blank topics as pages of a ViewPager. The static launch helpers
 * put column, mode, type, search type, topic id and sometimes a question position into the Intent.
 * onCreate builds the views, and once resetAndRelease finishes or fails, getData picks an id
 * source by mode: the Intent's topic id, the local store or a server request. Each source fills
 * idsList and calls parseData, which builds one page per id; in exam mode it keeps only the first
 * page and appends an answer sheet. Fragments report their loaded entity through onDataChange into
 * a SparseArray keyed by page index, which the title, popup menu and page listener then read.
 */
package com.quaviza.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckedTextView;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.dao.exam.ExamTopicId;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.quaviza.adapter.SimpleBaseFragmentAdapter;
import com.quaviza.dialog.MenuPopWindow;
import com.quaviza.dialog.ShareDialog;
import com.quaviza.entity.AppShareEntity;
import com.quaviza.entity.ResStatus;
import com.quaviza.entity.TopicQuestionEntity;
import com.quaviza.entity.TopicQuestionPresenter;
import com.quaviza.fragment.AbRefreshFragment;
import com.quaviza.fragment.AnswerSheetFragment;
import com.quaviza.fragment.PassageFillBlanksFragment;
import com.quaviza.http.JVolleyUtils;
import com.quaviza.http.RequestCallBack;
import com.quaviza.http.ResponseInfo;
import com.quaviza.manager.ExamTopicIdManager;
import com.quaviza.ui.theme.DarkModeManager;
import com.quaviza.utils.OnExpandPageListener;
import com.quaviza.utils.SystemUtils;
import com.quaviza.widget.niftydialog.Effectstype;
import com.quaviza.widget.niftydialog.NiftyDialogBuilder;
import com.velviria.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import rx.Subscriber;

/**
 * Receives clicks from the title bar, plus data-change and page-request callbacks from its
 * fragments.
 */
public class PassageFillblanksActivity extends ExaminationBaseActivity implements View.OnClickListener, AbRefreshFragment.OnFragmentDataChangeListener, AbRefreshFragment.OnRequestPageChangeListener {
    /**
     * Every launch helper silently does nothing unless the type argument equals this value;
     * launchView relies on launch to make that check.
     */
    private static final int TYPE_ALLOW = 10;
    private static final String KEY_TYPE = "type";
    private static final String KEY_SEARCHTYPE = "searchtype";
    private static final String KEY_COLUMN_ID = "columnid";
    private static final String KEY_MODE = "mode";
    /**
     * Read once in onCreate. getFirstTopic and getColumnTopicIds overwrite it in the Intent, so
     * later reads such as onNextField see the topic that was actually chosen.
     */
    private static final String KEY_TOPICID_ID = "topicid";
    /**
     * Only launchViewPoint sets this extra; other launches fall back to the default of 0 when
     * parseData passes it to each fragment.
     */
    private static final String KEY_QUESION_POS = "quesion_pos";
    ImageView titleGoback;
    Chronometer titleTimer;
    CheckedTextView titleContent;
    ImageView titleAnswerSheet;
    ImageView titleOther;
    ViewPager viewPager;
    SimpleBaseFragmentAdapter fragmentAdapter;
    /**
     * Read from the Intent in initView before any data is loaded; getData, parseData, the menu,
     * the title and the back key all branch on it.
     */
    MODE mode;
    /**
     * Topic ids, one page per id. Each loader clears the list before refilling it so a second load
     * cannot append duplicates.
     */
    final ArrayList<Integer> idsList = new ArrayList<>();
    /**
     * A new popup is created on every dispatchMenu call, and popItemClick reads this field, so
     * menu clicks always refer to the most recently shown popup.
     */
    MenuPopWindow pop;
    /**
     * Maps page index to the entity that page's fragment reported. A page has no entry until its
     * fragment delivers data, so readers must handle null.
     */
    private final SparseArray<TopicQuestionEntity> topicQuestionEntitySparseArray = new SparseArray<>();
    /**
     * Taken from the Intent in onCreate; getFirstTopic writes the Intent extra but leaves this
     * field unchanged.
     */
    private int topicId;
    /**
     * Handles popup item types 1 to 5: theme switch, share, collect toggle, error removal and
     * moving to the next topic in the column.
     */
    AdapterView.OnItemClickListener popItemClick = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            MenuPopWindow.MenuItem item = pop.getMenuItem(position);
            if (item == null) return;
            // The entity of the page currently shown; it is null if that page has not reported
            // data yet, and cases 3 and 4 then return early.
            final TopicQuestionEntity entity = topicQuestionEntitySparseArray.get(viewPager.getCurrentItem());
            switch (item.itemType) {
                case 1:
                    changeTheme();
                    break;
                case 2:
                    new ShareDialog(context)
                            .setShareType(-1)
                            .setAppShareEntity(AppShareEntity.getExamShare())
                            .show();
                    break;
                case 3:
                    if (entity == null) return;
                    collectQuestions(new RequestCallBack<List<ResStatus>>() {
                        @Override
                        public void onSuccess(ResponseInfo<List<ResStatus>> responseInfo) {
                            if (responseInfo != null && responseInfo.result != null && !responseInfo.result.isEmpty()) {
                                ResStatus status = responseInfo.result.get(0);
                                if (status.getStatus() == 1) {
                                    // The toast text is chosen from the state before the toggle,
                                    // and the toggle runs only when the first status equals 1.
                                    showToast(entity.iscollected == 1 ? "试题取消收藏" : "试题收藏成功");
                                    // Flips between 0 and 1: (1 + 1) % 2 = 0 and (0 + 1) % 2 = 1.
                                    entity.iscollected = (entity.iscollected + 1) % 2;
                                }
                            }
                        }
                    }, entity.iscollected == 1, entity.topicid);
                    break;
                case 4:
                    if (entity == null) return;
                    deleteErrorQuestions(new RequestCallBack<List<ResStatus>>() {
                        @Override
                        public void onSuccess(ResponseInfo<List<ResStatus>> responseInfo) {
                            // A null or empty response and a first status other than 1 both end in
                            // the same failure snackbar.
                            if (responseInfo == null || responseInfo.result == null || responseInfo.result.isEmpty()) {
                                showSnackbar("取消失败");
                                return;
                            }
                            ResStatus status = responseInfo.result.get(0);
                            if (status == null || status.getStatus() != 1) {
                                showSnackbar("取消失败");
                                return;
                            }
                            showSnackbar("取消成功");
                        }
                    }, entity.topicid);
                    break;
                case 5:
                    // Drops the first cached id for this column, then asks the manager for the
                    // next one. The local variable here shadows the topicId field.
                    ExamTopicIdManager manager = ExamTopicIdManager.getInstance();
                    int columnId = getIntent().getIntExtra(KEY_COLUMN_ID, 0);
                    manager.removeFirstByColumnId(columnId);
                    ExamTopicId topicId = manager.getNextTopicIdByColumnId(columnId);
                    // When no id is left, a toast is shown and the method returns before the popup
                    // is dismissed.
                    if (topicId == null) {
                        showToast("所有题已经做完");
                        return;
                    }
                    // Opens a fresh exam activity on the next topic, then closes this one through
                    // the base class's finish(boolean).
                    launch(PassageFillblanksActivity.this, MODE.MODE_EXAM, getIntent().getIntExtra(KEY_TYPE, 0), getIntent().getIntExtra(KEY_COLUMN_ID, 0),
                            getIntent().getIntExtra(KEY_SEARCHTYPE, 0), topicId.getTopicId());
                    finish(false);
                    break;
            }
            pop.dismiss();
        }
    };

    /**
     * Resumes from the last topic stored locally for the column. If nothing is stored or the
     * lookup throws, it starts the exam on question_group_id. A finished topic opens its result
     * screen, and an unfinished one reopens in exam mode.
     */
    public static void launchLast(Context context, int type, int columnid, int serachType, int question_group_id) {
        if (type == TYPE_ALLOW) {
            TopicQuestionEntity entity = null;
            try {
                entity = TopicQuestionPresenter.getLastTopic(columnid);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (entity == null) {
                PassageFillblanksActivity.launch(context, MODE.MODE_EXAM, type, columnid, serachType, question_group_id);
            } else if (entity.finish) {
                ReadingComprehResult.launch(context, type, columnid, entity.topicid, serachType);
            } else {
                PassageFillblanksActivity.launch(context, MODE.MODE_EXAM, type, columnid, serachType, entity.topicid);
            }
        }
    }

    /**
     * Like launchLast, but a finished topic continues with its nexttopicid. If nothing is stored,
     * topic id 0 is passed, which getData treats as a request for the column's first topic. Lookup
     * exceptions are swallowed, so entity stays null.
     */
    public static void launchContinueExam(Context context, int type, int columnid, int serachType) {
        if (type == TYPE_ALLOW) {
            TopicQuestionEntity entity = null;
            try {
                entity = TopicQuestionPresenter.getLastTopic(columnid);
            } catch (Exception e) {
            }
            if (entity == null) {
                PassageFillblanksActivity.launch(context, MODE.MODE_EXAM, type, columnid, serachType, 0);
            } else if (entity.finish) {
                PassageFillblanksActivity.launch(context, MODE.MODE_EXAM, type, columnid, serachType, entity.nexttopicid);
            } else {
                PassageFillblanksActivity.launch(context, MODE.MODE_EXAM, type, columnid, serachType, entity.topicid);
            }
        }
    }

    /**
     * Only the four browsing modes are accepted; any other mode is ignored. Topic id 0 is passed
     * because these modes load whole id lists instead of one topic.
     */
    public static void launchView(Context context, ExaminationBaseActivity.MODE mode, int type, int columnid, int searchType) {
        if (mode == MODE.MODE_COLLECT || mode == MODE.MODE_ERRROR
                || mode == MODE.MODE_VIEW_ALL || mode == MODE.MODE_HISTORY
        ) {
            launch(context, mode, type, columnid, searchType, 0);
        }
    }

    /**
     * Opens review mode on one topic and passes questionPos along so that each page fragment can
     * receive the position.
     */
    public static void launchViewPoint(Context context, int type, int columnid, int searchType, int topicid, int questionPos) {
        if (type == TYPE_ALLOW) {
            Intent intent = new Intent(context, PassageFillblanksActivity.class);
            intent.putExtra(KEY_COLUMN_ID, columnid);
            intent.putExtra(KEY_MODE, MODE.MODE_REVIEW);
            intent.putExtra(KEY_TYPE, type);
            intent.putExtra(KEY_TOPICID_ID, topicid);
            intent.putExtra(KEY_SEARCHTYPE, searchType);
            intent.putExtra(KEY_QUESION_POS, questionPos);
            context.startActivity(intent);
        }
    }

    public static void launch(Context context, MODE mode, int type, int columnid, int searchType, int topicid) {
        if (type == TYPE_ALLOW) {
            Intent intent = new Intent(context, PassageFillblanksActivity.class);
            intent.putExtra(KEY_COLUMN_ID, columnid);
            intent.putExtra(KEY_MODE, mode);
            intent.putExtra(KEY_TYPE, type);
            intent.putExtra(KEY_TOPICID_ID, topicid);
            intent.putExtra(KEY_SEARCHTYPE, searchType);
            context.startActivity(intent);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_passage_fill_blank);
        // Read before initView and getData, because getData's exam branch tests it to decide
        // between a known topic and the first topic.
        this.topicId = getIntent().getIntExtra(KEY_TOPICID_ID, 0);
        initView();
        // Data is loaded once the reset completes or fails.
        resetAndRelease(new Subscriber<Object>() {
            @Override
            public void onCompleted() {
                getData();
            }

            @Override
            public void onError(Throwable e) {
                getData();
            }

            @Override
            public void onNext(Object o) {

            }
        });
    }

    private void initView() {
        mode = (MODE) getIntent().getSerializableExtra(KEY_MODE);
        titleGoback = (ImageView) findViewById(R.id.title_goback);
        titleGoback.setOnClickListener(this);
        titleTimer = (Chronometer) findViewById(R.id.title_timer);
        titleContent = (CheckedTextView) findViewById(R.id.title_content);
        titleAnswerSheet = (ImageView) findViewById(R.id.title_answer_sheet);
        titleAnswerSheet.setOnClickListener(this);
        // The answer-sheet icon is visible only in exam mode, the only mode in which parseData
        // appends an answer sheet page.
        titleAnswerSheet.setVisibility(mode == MODE.MODE_EXAM ? View.VISIBLE : View.GONE);
        titleOther = (ImageView) findViewById(R.id.title_other);
        titleOther.setOnClickListener(this);
        viewPager = (ViewPager) findViewById(R.id.viewPager);
        fragmentAdapter = new SimpleBaseFragmentAdapter(getSupportFragmentManager());
        viewPager.setAdapter(fragmentAdapter);
        viewPager.addOnPageChangeListener(new OnExpandPageListener(viewPager) {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // In exam mode page 0 is always the passage fragment and page 1 the answer sheet.
                // When the sheet is selected, the keyboard is hidden and the sheet is refreshed
                // from page 0's answers and page 0's entity.
                if (mode == MODE.MODE_EXAM) {
                    Fragment fragment = (Fragment) fragmentAdapter.getFragmentsList().get(position);
                    if (fragment instanceof AnswerSheetFragment) {
                        SystemUtils.hideSoftKeyBoard(PassageFillblanksActivity.this);
                        // This cast holds in exam mode because parseData places the passage
                        // fragment first.
                        PassageFillBlanksFragment passageFillBlanksFragment = (PassageFillBlanksFragment) fragmentAdapter.getFragmentsList().get(0);
                        AnswerSheetFragment file = ((AnswerSheetFragment) fragment);
                        file.refreshUI(passageFillBlanksFragment.getAnswerSheet());
                        file.setTopicQuestionEntity(topicQuestionEntitySparseArray.get(0));
                    }
                } else {
                    // Outside exam mode, audio is paused on every page change; any exception is
                    // only logged so that paging continues.
                    try {
                        app.player.pause();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // If this page has not loaded yet, no title is set here; onDataChange sets it
                    // when the data arrives.
                    TopicQuestionEntity entity = topicQuestionEntitySparseArray.get(position);
                    if (entity != null) {
                        setTitleIndiactor(entity.topic_index, entity.topic_count);
                    }
                }
            }

            @Override
            public void onNextField() {
                super.onNextField();
                switch (mode) {
                    case MODE_REVIEW:
                        if (getIntent().getIntExtra(KEY_TOPICID_ID, 0) == 0) {
                            return;
                        }
                        //解析模式下跳转到本篇题目的详细试题解析
                        ReadingComprehResult.launch(context, getIntent().getIntExtra(KEY_TYPE, 0), getIntent().getIntExtra(KEY_COLUMN_ID, 0), getIntent().getIntExtra(KEY_TOPICID_ID, 0), getIntent().getIntExtra(KEY_SEARCHTYPE, 0));
                        break;
                }
            }
        });
    }

    private void getData() {
        switch (mode) {
            case MODE_REVIEW:
            case MODE_EXAM:
                // Exam mode with topic id 0 looks up the first topic. Review mode always falls
                // through and loads the given id, even when it is 0.
                if (mode == MODE.MODE_EXAM && topicId == 0) {
                    getFirstTopic();
                    break;
                }
                this.idsList.clear();
                idsList.add(topicId);
                // The loaded entity is only checked for null here and is not stored; once it
                // exists, parseData builds the pages and each fragment reports its own data
                // through onDataChange.
                PassageFillblanksActivity.this.getContentByTopicId(topicId).subscribe(new AutoShowDialogSub<TopicQuestionEntity>() {
                    @Override
                    public void onNext(TopicQuestionEntity entity) {
                        if (entity == null) {
                            PassageFillblanksActivity.this.showToast("本篇考题获取失败，换一篇试试吧");
                            return;
                        }
                        parseData();
                    }
                });
                break;
            case MODE_COLLECT:
                this.getCollectIds();
                break;
            case MODE_ERRROR:
                this.getErrorIds();
                break;
            case MODE_HISTORY:
                this.getHistoryIds();
                break;
            case MODE_VIEW_ALL:
                this.getColumnTopicIds(false);
                break;
        }
    }

    /**
     * Tries the local store first. If no id is stored or the lookup throws, the list is fetched
     * from the server with isFirst set to true. Otherwise the stored id becomes the Intent topic
     * id and the single page.
     */
    private void getFirstTopic() {
        TopicQuestionPresenter.QuesionsIds ids = null;
        try {
            ids = TopicQuestionPresenter.getFirstColumnTopicId(getIntent().getIntExtra(KEY_COLUMN_ID, 0));
        } catch (Exception e) {
        }
        if (ids == null) {
            getColumnTopicIds(true);
        } else {
            getIntent().putExtra(KEY_TOPICID_ID, ids.topicid);
            this.idsList.clear();
            this.idsList.add(ids.topicid);
            parseData();
        }
    }

    /**
     * On a null response or result, idsList and the pages stay as they were.
     */
    private void getHistoryIds() {
        getHistoryQuesionsIds(getIntent().getIntExtra(KEY_COLUMN_ID, 0), new RequestCallBack<ArrayList<Integer>>() {
            @Override
            public void onSuccess(ResponseInfo<ArrayList<Integer>> responseInfo) {
                if (responseInfo != null && responseInfo.result != null) {
                    idsList.clear();
                    idsList.addAll(responseInfo.result);
                    parseData();
                }
            }
        });
    }

    /**
     * Sends type, search type and column id to the error-id endpoint; on success the returned ids
     * replace idsList and the pages are rebuilt.
     */
    private void getErrorIds() {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("type", getIntent().getIntExtra(KEY_TYPE, 0));
        jsonObject.addProperty("searchtype", getIntent().getIntExtra(KEY_SEARCHTYPE, 0));
        jsonObject.addProperty("columnid", getIntent().getIntExtra(KEY_COLUMN_ID, 0));
        JVolleyUtils.getInstance().send("exam_getquestionerrorids", jsonObject, new RequestCallBack<ArrayList<Integer>>() {
            @Override
            public void onSuccess(ResponseInfo<ArrayList<Integer>> responseInfo) {
                if (responseInfo != null && responseInfo.result != null) {
                    idsList.clear();
                    idsList.addAll(responseInfo.result);
                    parseData();
                }
            }
        });
    }

    /**
     * Same request shape as getErrorIds but sent to the collected-id endpoint; a null response
     * leaves the pages untouched.
     */
    private void getCollectIds() {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("type", getIntent().getIntExtra(KEY_TYPE, 0));
        jsonObject.addProperty("searchtype", getIntent().getIntExtra(KEY_SEARCHTYPE, 0));
        jsonObject.addProperty("columnid", getIntent().getIntExtra(KEY_COLUMN_ID, 0));
        JVolleyUtils.getInstance().send("exam_getquestioncollectids", jsonObject, new RequestCallBack<ArrayList<Integer>>() {
            @Override
            public void onSuccess(ResponseInfo<ArrayList<Integer>> responseInfo) {
                if (responseInfo != null && responseInfo.result != null) {
                    idsList.clear();
                    idsList.addAll(responseInfo.result);
                    parseData();
                }
            }
        });
    }

    /**
     * Sends a body such as {"columnids":[5]} for column 5. Each returned id is paired with the
     * column id and saved locally. With isFirst set only the first id becomes a page; otherwise
     * all ids do.
     */
    private void getColumnTopicIds(final boolean isFirst) {
        JsonObject jsonObject = new JsonObject();
        JsonArray array = new JsonArray();
        array.add(getIntent().getIntExtra(KEY_COLUMN_ID, 0));
        jsonObject.add("columnids", array);
        JVolleyUtils.getInstance().send("exam_getquestionidlist", jsonObject, new RequestCallBack<ArrayList<Integer>>() {
            @Override
            public void onSuccess(ResponseInfo<ArrayList<Integer>> responseInfo) {
                if (responseInfo == null || responseInfo.result == null) {
                    return;
                }
                List<TopicQuestionPresenter.QuesionsIds> listQuestionIds = new ArrayList<>();
                for (int i = 0; i < responseInfo.result.size(); i++) {
                    listQuestionIds.add(new TopicQuestionPresenter.QuesionsIds(responseInfo.result.get(i), getIntent().getIntExtra(KEY_COLUMN_ID, 0)));
                }
                try {
                    // The id list is saved locally before pages are built. If saving throws, the
                    // error is logged and pages are still built.
                    TopicQuestionPresenter.saveCloumnIdList(listQuestionIds);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    if (isFirst) {
                        // If the server returns an empty list, the user is told that no topic
                        // could be loaded.
                        if (responseInfo.result.isEmpty()) {
                            showToast("本篇考题获取失败，换一篇试试吧");
                            return;
                        }
                        // Stored in the Intent so that later reads of KEY_TOPICID_ID see this id
                        // instead of 0.
                        getIntent().putExtra(KEY_TOPICID_ID, responseInfo.result.get(0));
                        idsList.clear();
                        idsList.add(responseInfo.result.get(0));
                        parseData();
                    } else {
                        idsList.clear();
                        idsList.addAll(responseInfo.result);
                        parseData();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    showToast("本篇考题获取失败，换一篇试试吧");
                }
            }
        });
    }

    /**
     * Does nothing on an empty list. With ids [7, 9, 12] in exam mode, three fragments are built,
     * subList keeps the first, and the answer sheet is appended, giving 2 pages. Other modes get 3
     * pages.
     */
    private void parseData() {
        if (idsList.isEmpty()) return;
        List list = new ArrayList<>();
        for (int i = 0; i < idsList.size(); i++) {
            list.add(PassageFillBlanksFragment.newInstance(mode, getIntent().getIntExtra(KEY_TYPE, 0), getIntent().getIntExtra(KEY_COLUMN_ID, 0), idsList.get(i), getIntent().getIntExtra(KEY_SEARCHTYPE, 0), getIntent().getIntExtra(KEY_QUESION_POS, 0)));
        }
        if (mode == MODE.MODE_EXAM) {
            if (list.size() > 1) list = list.subList(0, 1);
            list.add(AnswerSheetFragment.newInstance(getIntent().getIntExtra(KEY_TYPE, 0), getIntent().getIntExtra(KEY_COLUMN_ID, 0), getIntent().getIntExtra(KEY_SEARCHTYPE, 0)));
        }
        fragmentAdapter.bindData(true, list);
    }

    @Override
    public void onDataChange(Fragment fragment, Object data) {
        if (data instanceof TopicQuestionEntity) {
            topicQuestionEntitySparseArray.put(fragmentAdapter.getFragmentsList().indexOf(fragment), (TopicQuestionEntity) data);
            if (viewPager == null) {
                return;
            }
            if (fragmentAdapter.getFragmentsList().indexOf(fragment) == viewPager.getCurrentItem()) {
                setTitleIndiactor(((TopicQuestionEntity) data).topic_index, ((TopicQuestionEntity) data).topic_count);
            }
        }
    }

    /**
     * Error and collect modes use the adapter's page count as the total; for example, the third of
     * 10 collected ids shows 3/10. Review mode adds a parsing suffix, and the other modes use the
     * entity's own total.
     */
    public void setTitleIndiactor(int currPage, int total) {
        if (titleContent == null || fragmentAdapter == null) return;
        if (mode == MODE.MODE_ERRROR
                || mode == MODE.MODE_COLLECT) {
            titleContent.setText(String.format(Locale.getDefault(), "%d/%d题", currPage, fragmentAdapter.getCount()));
        } else if (mode == MODE.MODE_REVIEW) {
            titleContent.setText(String.format(Locale.getDefault(), "%d/%d题(试题解析)", currPage, total));
        } else
            titleContent.setText(String.format(Locale.getDefault(), "%d/%d题", currPage, total));
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.title_goback) {
            onBackPressed();
        } else if (id == R.id.title_other) {
            dispatchMenu(v);
        } else if (id == R.id.title_answer_sheet) {
            // Moves to page 1 only after parseData has added the answer sheet, that is, once the
            // list has more than one page.
            if (mode == MODE.MODE_EXAM) {
                if (fragmentAdapter.getFragmentsList().size() > 1)
                    viewPager.setCurrentItem(1);
            }
        }
    }

    /**
     * Menu items depend on the mode; MODE_VIEW_ALL matches no case, so no item list is bound. The
     * collect state is set only when the current page has reported its entity, and the popup theme
     * follows the current dark mode.
     */
    private void dispatchMenu(View v) {
        TopicQuestionEntity entity = topicQuestionEntitySparseArray.get(viewPager.getCurrentItem());
        pop = new MenuPopWindow(context, v, popItemClick);
        switch (mode) {
            case MODE_COLLECT:
            case MODE_HISTORY:
                pop.bindMenuData(true, MenuTitlesCommon);
                break;
            case MODE_REVIEW:
            case MODE_ERRROR:
                pop.bindMenuData(true, MenuTitlesError);
                break;
            case MODE_EXAM:
                pop.bindMenuData(true, MenuTitlesExam);
                break;
        }
        if (entity != null)
            pop.setIsCollect(entity.iscollected == 1);
        pop.setTheme(DarkModeManager.INSTANCE.getCurrentMode() == DarkModeManager.DarkMode.DARK);
        pop.showAsDropDown(v);
    }

    @Override
    public void onRequestPage(Fragment fragment, Object object, AbRefreshFragment.Direction direction) {
        switch (direction) {
            case LEFT:
                viewPager.setCurrentItem(0, true);
                if (fragmentAdapter.getFragmentsList().isEmpty()) return;
                if (object == null) return;
                Fragment p = (Fragment) fragmentAdapter.getFragmentsList().get(0);
                if (p instanceof PassageFillBlanksFragment)
                    ((PassageFillBlanksFragment) p).requestFoucus(Integer.parseInt(String.valueOf(object)));
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (mode == ExaminationBaseActivity.MODE.MODE_EXAM && keyCode == KeyEvent.KEYCODE_BACK) {
            exitWithDialog();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void exitWithDialog() {
        final View dialogView = View.inflate(context, R.layout.view_dialog_no_title, null);
        TextView content = (TextView) dialogView.findViewById(R.id.content);
        content.setText("确定退出训练?");
        final NiftyDialogBuilder dialogBuilder = NiftyDialogBuilder.getInstance(context);
        dialogView.findViewById(R.id.bt_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogBuilder.dismiss();
                finish();
            }
        });
        dialogBuilder
                .withTitle(null)
                .withMessage(null)
                .isCancelableOnTouchOutside(true)
                .withDuration(500)
                .withEffect(Effectstype.SlideBottom)
                .setCustomView(dialogView, context)
                .show();
    }

    @Override
    protected boolean isLightStatusBar() {
        return true;
    }
}
