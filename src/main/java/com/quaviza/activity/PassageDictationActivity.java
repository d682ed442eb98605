/*
 * Shows listening-dictation topics in a ViewPager, with one PassageDicatationFragment per page.
 * The static launch helpers put the column id, mode, type, topic id and search type into the
 * Intent, and they start nothing unless type is 9. When the subscriber passed to resetAndRelease
 * finishes, getData either builds a single fragment from the Intent's topic id (exam and review)
 * or asks the server for a list of topic ids and builds one fragment per id. Each fragment reports
 * its loaded TopicQuestionEntity through onDataChange, which stores it by page index. The page
 * listener, the title indicator and the overflow menu then read the entry for the current page.
 */
package com.quaviza.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckedTextView;
import android.widget.Chronometer;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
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
import com.quaviza.fragment.PassageDicatationFragment;
import com.quaviza.http.JVolleyUtils;
import com.quaviza.http.RequestCallBack;
import com.quaviza.http.ResponseInfo;
import com.quaviza.manager.ExamTopicIdManager;
import com.quaviza.ui.theme.DarkModeManager;
import com.velviria.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import rx.Subscriber;

/**
 * 听力听写
 */
public class PassageDictationActivity extends ExaminationBaseActivity implements View.OnClickListener, AbRefreshFragment.OnFragmentDataChangeListener {
    /**
     * Intent extra keys that launch writes and the activity reads back, always with a default of 0
     * for the int extras.
     */
    private static final String KEY_TYPE = "type";
    private static final String KEY_COLUMN_ID = "columnid";
    private static final String KEY_MODE = "mode";
    private static final String KEY_SEARCHTYPE = "searchtype";
    private static final String KEY_TOPICID_ID = "topicid";
    /**
     * Each launch helper compares type against this value and does nothing at all when they
     * differ.
     */
    private static final int TYPE_ALLOW = 9;
    /**
     * Read from the Intent in initView, then used to choose the loading path in getData, the title
     * format and the menu set.
     */
    public ExaminationBaseActivity.MODE mode;
    private CheckedTextView title_content;
    private ViewPager viewPager;
    private SimpleBaseFragmentAdapter fragmentAdapter;
    private Subscriber<Object> subscriber;
    private MenuPopWindow pop;

    /**
     * Keyed by each fragment's index in the adapter list and filled only by onDataChange, so a
     * page has no entry until its fragment reports data.
     */
    private final SparseArray<TopicQuestionEntity> topicQuestionEntitySparseArray = new SparseArray<>();

    /**
     * Resumes at the last recorded topic of collectId. With no record it runs an exam on the given
     * topicId, for a finished topic it opens that topic in review, and otherwise it runs an exam
     * on the same topic. If getLastTopic throws, the exception is printed and the call behaves as
     * if there were no record.
     */
    public static void launchLast(Context context, int type, int collectId, int searchtype, int topicId) {
        if (type == TYPE_ALLOW) {
            TopicQuestionEntity lastTopic = null;
            try {
                lastTopic = TopicQuestionPresenter.getLastTopic(collectId);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (lastTopic == null) {
                launch(context, MODE.MODE_EXAM, type, collectId, searchtype, topicId);
            } else {
                if (lastTopic.finish) {
                    launch(context, MODE.MODE_REVIEW, type, collectId, searchtype, lastTopic.topicid);
                } else {
                    launch(context, MODE.MODE_EXAM, type, collectId, searchtype, lastTopic.topicid);
                }
            }
        }
    }

    /**
     * Unlike launchLast, a finished last topic moves on to its nexttopicid in exam mode, and with
     * no record the topic id is 0.
     */
    public static void launchContinueExam(Context context, int type, int collectId, int searchtype) {
        if (type == TYPE_ALLOW) {
            TopicQuestionEntity lastTopic = null;
            try {
                lastTopic = TopicQuestionPresenter.getLastTopic(collectId);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (lastTopic == null) {
                launch(context, MODE.MODE_EXAM, type, collectId, searchtype, 0);
            } else {
                if (lastTopic.finish) {
                    launch(context, MODE.MODE_EXAM, type, collectId, searchtype, lastTopic.nexttopicid);
                } else {
                    launch(context, MODE.MODE_EXAM, type, collectId, searchtype, lastTopic.topicid);
                }
            }
        }
    }

    /**
     * Accepts only the four list modes, which load their topic ids from the server in getData, so
     * the topic id passed here is 0 and goes unread.
     */
    public static void launchView(Context context, MODE mode, int type, int collectId, int searchtype) {
        if (type == TYPE_ALLOW && (mode == MODE.MODE_COLLECT || mode == MODE.MODE_ERRROR || mode == MODE.MODE_VIEW_ALL || mode == MODE.MODE_HISTORY)) {
            launch(context, mode, type, collectId, searchtype, 0);
        }
    }

    /**
     * Writes all five extras, so every getIntExtra default elsewhere applies only when the
     * activity is started some other way.
     */
    public static void launch(Context context, MODE mode, int type, int collectId, int searchtype, int topicId) {
        if (type == TYPE_ALLOW) {
            Intent intent = new Intent(context, PassageDictationActivity.class);
            intent.putExtra(KEY_COLUMN_ID, collectId);
            intent.putExtra(KEY_MODE, mode);
            intent.putExtra(KEY_TYPE, type);
            intent.putExtra(KEY_TOPICID_ID, topicId);
            intent.putExtra(KEY_SEARCHTYPE, searchtype);
            context.startActivity(intent);
        }
    }

    /**
     * Removes every fragment the adapter holds in one transaction. It commits allowing state loss
     * so it can run after state has been saved, and any exception is swallowed.
     */
    @Override
    public void recreate() {
        super.recreate();
        try {
            FragmentManager supportFragmentManager = getSupportFragmentManager();
            FragmentTransaction transaction = supportFragmentManager.beginTransaction();
            for (Fragment fragment : fragmentAdapter.getFragmentsList()) {
                transaction.remove(fragment);
            }
            transaction.commitAllowingStateLoss();
        } catch (Exception ignore) {
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_passage_dicatation);
        // Must run before the subscriber is created, because getData reads mode and
        // fragmentAdapter, which initView sets.
        initView();
        // Data loading starts from onCompleted or onError. onPause unsubscribes this subscriber, so a
        // load cut short there never reaches getData.
        resetAndRelease(subscriber = new Subscriber<Object>() {
            @Override
            public void onStart() {
                super.onStart();
                showProgressDialog();
            }

            @Override
            public void onCompleted() {
                closeProgressDialog();
                getData();
            }

            @Override
            public void onError(Throwable e) {
                closeProgressDialog();
                // A failure still goes on to load the pages, just like a normal completion.
                getData();
            }

            @Override
            public void onNext(Object o) {
            }
        });

    }

    private void initView() {
        // Every launch helper sets this extra. getData switches on it, so it must not be null.
        mode = (MODE) getIntent().getSerializableExtra(KEY_MODE);
        findViewById(R.id.title_goback).setOnClickListener(this);
        Chronometer title_timer = (Chronometer) findViewById(R.id.title_timer);
        title_content = (CheckedTextView) findViewById(R.id.title_content);
        title_content.setText("听力听写");
        findViewById(R.id.title_content).setOnClickListener(this);

        findViewById(R.id.title_other).setOnClickListener(this);

        viewPager = (ViewPager) findViewById(R.id.pager);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Exam and review have a single fragment, so the indicator comes from the entity's
                // topic_index and topic_count rather than from the page position.
                if (mode == MODE.MODE_EXAM || mode == MODE.MODE_REVIEW) {
                    TopicQuestionEntity questionEntity = topicQuestionEntitySparseArray.get(position);
                    if (questionEntity != null) {
                        setTitleIndiactor(questionEntity.topic_index, questionEntity.topic_count);
                    }
                } else {
                    // List modes pause the shared player when the page changes and number the
                    // pages from their position. For example, page index 2 of 12 shows "3/12题".
                    try {
                        app.player.pause();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    setTitleIndiactor(position + 1, (viewPager.getAdapter()).getCount());
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        // Starts empty and is filled later by bindData, either from parseData or from
        // parsePageData.
        fragmentAdapter = new SimpleBaseFragmentAdapter(getSupportFragmentManager());
        viewPager.setAdapter(fragmentAdapter);
    }

    /**
     * Exam and review build their fragment directly. Every other mode first requests a list of
     * topic ids and builds pages in parsePageData, and a null result leaves the pager empty.
     */
    private void getData() {
        switch (mode) {
            case MODE_EXAM:
            case MODE_REVIEW:
                parseData();
                break;
            case MODE_COLLECT:
                // The collect and error requests send the type, search type and column id, while
                // the history request sends only the column id.
                getCollectQuesionsIds(getIntent().getIntExtra(KEY_TYPE, 0), getIntent().getIntExtra(KEY_SEARCHTYPE, 0), getIntent().getIntExtra(KEY_COLUMN_ID, 0),
                        new RequestCallBack<ArrayList<Integer>>() {
                            @Override
                            public void onSuccess(ResponseInfo<ArrayList<Integer>> responseInfo) {
                                if (responseInfo.result != null) {
                                    parsePageData(responseInfo.result);
                                }
                            }
                        });
                break;
            case MODE_ERRROR:
                getErrorQuesionsIds(getIntent().getIntExtra(KEY_TYPE, 0), getIntent().getIntExtra(KEY_SEARCHTYPE, 0), getIntent().getIntExtra(KEY_COLUMN_ID, 0),
                        new RequestCallBack<ArrayList<Integer>>() {
                            @Override
                            public void onSuccess(ResponseInfo<ArrayList<Integer>> responseInfo) {
                                if (responseInfo.result != null) {
                                    parsePageData(responseInfo.result);
                                }
                            }
                        });
                break;
            case MODE_HISTORY:
                getHistoryQuesionsIds(getIntent().getIntExtra(KEY_COLUMN_ID, 0), new RequestCallBack<ArrayList<Integer>>() {
                    @Override
                    public void onSuccess(ResponseInfo<ArrayList<Integer>> responseInfo) {
                        if (responseInfo.result != null) {
                            parsePageData(responseInfo.result);
                        }
                    }
                });
                break;
            case MODE_VIEW_ALL:
                // View-all lists every topic id of the column, sent as the single id in "columnids".
                JsonObject params = new JsonObject();
                JsonArray columnIds = new JsonArray();
                columnIds.add(getIntent().getIntExtra(KEY_COLUMN_ID, 0));
                params.add("columnids", columnIds);
                // Sends the request to the "exam_getquestionidlist" endpoint, and the result is
                // read as a list of integer topic ids.
                JVolleyUtils.getInstance().send("exam_getquestionidlist", params, new RequestCallBack<ArrayList<Integer>>() {
                    @Override
                    public void onSuccess(ResponseInfo<ArrayList<Integer>> responseInfo) {
                        if (responseInfo.result != null) {
                            parsePageData(responseInfo.result);
                        }
                    }
                });
                break;
        }
    }

    private void parseData() {
        // The single fragment gets the Intent's topic id, so the fragment itself decides which
        // topic to show and reports it back through onDataChange.
        fragmentAdapter.bindData(true, Arrays.asList(PassageDicatationFragment.newInstance(mode, getIntent().getIntExtra(KEY_TYPE, 0), getIntent().getIntExtra(KEY_COLUMN_ID, 0), getIntent().getIntExtra(KEY_TOPICID_ID, 0), getIntent().getIntExtra(KEY_SEARCHTYPE, 0))));
    }

    /**
     * An empty or null list returns early and leaves the adapter unchanged. Otherwise there is one
     * fragment per id in server order, so page i shows ids.get(i), and that index is also the key
     * used in the SparseArray.
     */
    private void parsePageData(List<Integer> ids) {
        if (ids == null || ids.isEmpty()) {
            return;
        }
        List<Fragment> list = new ArrayList<>();
        for (int i = 0; i < ids.size(); i++) {
            list.add(PassageDicatationFragment.newInstance(mode, getIntent().getIntExtra(KEY_TYPE, 0), getIntent().getIntExtra(KEY_COLUMN_ID, 0), (ids.get(i)), getIntent().getIntExtra(KEY_SEARCHTYPE, 0)));
        }
        fragmentAdapter.bindData(true, list);
    }

    @Override
    public void onClick(View v) {
        // title_content also registers this listener, but its clicks match no case and do nothing.
        switch (v.getId()) {
            case R.id.title_goback:
                finish();
                break;
            case R.id.title_other:
                popDisplay(v);
                break;
        }
    }

    /**
     * Picks the menu by mode: exam uses MenuTitlesExam, review and error use MenuTitlesError, and
     * the three list modes use MenuTitlesCommon. The collect state is set only once the current
     * page's entity has arrived, and the dark flag follows DarkModeManager.
     */
    private void popDisplay(View parent) {
        TopicQuestionEntity questionEntity = topicQuestionEntitySparseArray.get(viewPager.getCurrentItem());
        pop = new MenuPopWindow(context, parent, popItemClick);
        switch (mode) {
            case MODE_EXAM:
                pop.bindMenuData(true, MenuTitlesExam);
                break;
            case MODE_REVIEW:
            case MODE_ERRROR:
                pop.bindMenuData(true, MenuTitlesError);
                break;
            case MODE_HISTORY:
            case MODE_COLLECT:
            case MODE_VIEW_ALL:
                pop.bindMenuData(true, MenuTitlesCommon);
                break;
        }
        if (questionEntity != null) {
            pop.setIsCollect(questionEntity.iscollected == 1);
        }
        pop.setTheme(DarkModeManager.INSTANCE.getCurrentMode() == DarkModeManager.DarkMode.DARK);
        pop.showAsDropDown(parent);
    }

    /**
     * Review mode adds "(试题解析)", so 2 and 10 give "2/10题(试题解析)". The null guard covers calls made
     * before initView.
     */
    public void setTitleIndiactor(int currPage, int totalPage) {
        if (title_content == null) {
            return;
        }
        if (mode == MODE.MODE_REVIEW) {
            title_content.setText(String.format(Locale.getDefault(), "%d/%d题(试题解析)", currPage, totalPage));
        } else {
            title_content.setText(String.format(Locale.getDefault(), "%d/%d题", currPage, totalPage));
        }
    }

    /**
     * Finds the page by indexOf on the adapter list and stores the entity under that index. The
     * title changes only in exam or review mode, and only when the reporting fragment is the page
     * on screen, so a neighbouring page that loads early cannot overwrite it. Any exception is
     * swallowed.
     */
    @Override
    public void onDataChange(Fragment fragment, Object data) {
        if (data instanceof TopicQuestionEntity) {
            try {
                topicQuestionEntitySparseArray.put(fragmentAdapter.getFragmentsList().indexOf(fragment), (TopicQuestionEntity) data);
                if (viewPager != null && mode != null && (mode == MODE.MODE_EXAM || mode == MODE.MODE_REVIEW)) {
                    if (fragmentAdapter.getFragmentsList().indexOf(fragment) == viewPager.getCurrentItem()) {
                        TopicQuestionEntity questionEntity = (TopicQuestionEntity) data;
                        setTitleIndiactor(questionEntity.topic_index, questionEntity.topic_count);
                    }
                }
            } catch (Exception ignore) {
            }
        }
    }

    /**
     * Handles menu item types 1 to 5 for the page on screen. The collect and un-report cases
     * return without dismissing the menu when that page's entity has not arrived yet.
     */
    AdapterView.OnItemClickListener popItemClick = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            MenuPopWindow.MenuItem menuItem = pop.getMenuItem(position);
            if (menuItem != null) {
                TopicQuestionEntity entity = topicQuestionEntitySparseArray.get(viewPager.getCurrentItem());
                switch (menuItem.itemType) {
                    case 1://主题
                        changeTheme();
                        break;
                    case 2://分享
                        new ShareDialog(context).setShareType(-1).setAppShareEntity(AppShareEntity.getExamShare()).show();
                        break;
                    case 3://收藏
                        if (entity == null) return;
                        // Passes the current collected state together with the topic id. On status
                        // 1 it toasts the message chosen by the old state, then flips iscollected
                        // with (x + 1) % 2, so 1 becomes 0 and 0 becomes 1.
                        collectQuestions(new RequestCallBack<List<ResStatus>>() {
                            @Override
                            public void onSuccess(ResponseInfo<List<ResStatus>> responseInfo) {
                                if (responseInfo != null && responseInfo.result != null && !responseInfo.result.isEmpty()) {
                                    ResStatus t = responseInfo.result.get(0);
                                    if ((t.getStatus() == 1)) {
                                        showToast(entity.iscollected == 1 ? "试题取消收藏" : "试题收藏成功");
                                        entity.iscollected = (entity.iscollected + 1) % 2;
                                    }
                                }
                            }
                        }, entity.iscollected == 1, entity.topicid);
                        break;
                    case 4://取消报错
                        if (entity == null) return;
                        // Only a first ResStatus that is present with status 1 counts as success.
                        // A null or empty result, or any other status, shows the failure message.
                        deleteErrorQuestions(new RequestCallBack<List<ResStatus>>() {
                            @Override
                            public void onSuccess(ResponseInfo<List<ResStatus>> responseInfo) {
                                if (responseInfo != null && responseInfo.result != null && !responseInfo.result.isEmpty()) {
                                    ResStatus t = responseInfo.result.get(0);
                                    if (t != null && t.getStatus() == 1) {
                                        showSnackbar("取消成功");
                                    } else {
                                        showSnackbar("取消失败");
                                    }
                                } else {
                                    showSnackbar("取消失败");
                                }
                            }
                        }, entity.topicid);
                        break;
                    case 5://切换
                        // Drops the head of this column's queued topic ids, then takes the next
                        // one. If none is left it toasts and returns with the menu still open.
                        // Otherwise it starts a new exam activity on that topic and finishes this
                        // one.
                        ExamTopicIdManager topicIdManager = ExamTopicIdManager.getInstance();
                        int columnid = getIntent().getIntExtra(KEY_COLUMN_ID, 0);
                        topicIdManager.removeFirstByColumnId(columnid);
                        ExamTopicId topicId = topicIdManager.getNextTopicIdByColumnId(columnid);
                        if (topicId == null) {
                            showToast("所有题已经做完");
                            return;
                        }
                        launch(PassageDictationActivity.this, MODE.MODE_EXAM, getIntent().getIntExtra(KEY_TYPE, 0), getIntent().getIntExtra(KEY_COLUMN_ID, 0), getIntent().getIntExtra(KEY_SEARCHTYPE, 0), topicId.getTopicId());
                        finish(false);
                        break;
                }
                pop.dismiss();
            }
        }
    };

    @Override
    protected void onPause() {
        // Closes the dialog, stops the pending load and pauses the shared player so audio stops
        // when the screen is left. Exceptions are ignored.
        super.onPause();
        try {
            closeProgressDialog();
            if (subscriber != null) {
                subscriber.unsubscribe();
            }
            app.player.pause();
        } catch (Exception ignore) {
        }
    }

    @Override
    protected void onDestroy() {
        // Releases the adapter's fragments in the same way as recreate, also ignoring any
        // exception.
        super.onDestroy();
        try {
            FragmentManager supportFragmentManager = getSupportFragmentManager();
            FragmentTransaction transaction = supportFragmentManager.beginTransaction();
            for (Fragment fragment : fragmentAdapter.getFragmentsList()) {
                transaction.remove(fragment);
            }
            transaction.commitAllowingStateLoss();
        } catch (Exception ignore) {
        }
    }
}
