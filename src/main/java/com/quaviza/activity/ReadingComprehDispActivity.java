/*
 * Shows reading-comprehension questions in a ViewPager, with one fragment per question id. The
 * mode passed in the launch intent picks where the ids come from: the collected, error or history
 * lists fetched through the base activity, or, for view-all, a locally stored id list for the
 * column that falls back to a server request. onCreate builds the views and calls getData only
 * after resetAndRelease completes. bindData then turns the ids into fragments for the adapter.
 * Each fragment reports its loaded question through onDataChange, and the overflow menu reads that
 * per-page entity to show and change the collected state or remove the question from the error
 * list.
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
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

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
import com.quaviza.fragment.ReadingComprehensionFragment;
import com.quaviza.http.JVolleyUtils;
import com.quaviza.http.RequestCallBack;
import com.quaviza.http.ResponseInfo;
import com.quaviza.ui.theme.DarkModeManager;
import com.velviria.R;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;

public class ReadingComprehDispActivity extends ExaminationBaseActivity implements View.OnClickListener, AbRefreshFragment.OnFragmentDataChangeListener {
    /**
     * Intent extra keys, written by launch and read back with defaults of 0 wherever the activity
     * needs type, search type or column id.
     */
    private static final String KEY_MODE = "mode";
    private static final String KEY_COLUMNID = "columnid";
    private static final String KEY_TYPE = "type";
    private static final String KEY_SEARCHTYPE = "searchtype";
    private ViewPager pager;
    private CheckedTextView titlecontent;
    private SimpleBaseFragmentAdapter fragmentAdapter;
    private int type;
    /**
     * Read from the serializable extra and switched on in getData, so a launch without this extra
     * leaves nothing to switch on; launch always sets it.
     */
    private ExaminationBaseActivity.MODE mode;
    private MenuPopWindow pop;
    /**
     * List order matches pager order, so a fragment's index here is its page position;
     * onDataChange relies on this.
     */
    private List<ReadingComprehensionFragment> fragments = new ArrayList<>();

    /**
     * Callers must pass a mode; the enum travels as a Serializable extra.
     */
    public static void launch(Context context, ExaminationBaseActivity.MODE mode, int type, int searchtype, int columnid) {
        Intent intent = new Intent(context, ReadingComprehDispActivity.class);
        intent.putExtra(KEY_MODE, mode);
        intent.putExtra(KEY_TYPE, type);
        intent.putExtra(KEY_COLUMNID, columnid);
        intent.putExtra(KEY_SEARCHTYPE, searchtype);
        context.startActivity(intent);
    }

    public static void launchViewAll(Context context, int type, int searchtype, int columnid) {
        launch(context, ExaminationBaseActivity.MODE.MODE_VIEW_ALL, type, searchtype, columnid);
    }

    /**
     * Maps page position to the question entity its fragment has reported; a page stays absent
     * until its fragment calls onDataChange, so readers must handle null.
     */
    private final SparseArray<TopicQuestionEntity> topicQuestionEntitySparseArray = new SparseArray<>();

    @Override
    protected boolean isLightStatusBar() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reading_compreh_disp);
        initView();
        // Questions are loaded only once this completes; onError and onNext do nothing, so a
        // failure leaves the pager empty.
        resetAndRelease(new Subscriber<Object>() {
            @Override
            public void onCompleted() {
                getData();
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(Object o) {

            }
        });
    }

    private void initView() {
        // The type also indexes EXAMTITLES for the title text, so it must lie within that array's
        // range.
        type = getIntent().getIntExtra(KEY_TYPE, 0);
        mode = (ExaminationBaseActivity.MODE) getIntent().getSerializableExtra(KEY_MODE);
        RelativeLayout title = (RelativeLayout) findViewById(R.id.title);
        ImageView title_other = (ImageView) findViewById(R.id.title_other);
        title_other.setOnClickListener(this);
        ImageView title_notes = (ImageView) findViewById(R.id.title_notes);
        Chronometer title_timer = (Chronometer) findViewById(R.id.title_timer);
        title_timer.setText("");
        titlecontent = (CheckedTextView) findViewById(R.id.title_content);
        titlecontent.setText(EXAMTITLES[getIntent().getIntExtra(KEY_TYPE, 0)]);
        ImageView title_goback = (ImageView) findViewById(R.id.title_goback);
        title_goback.setOnClickListener(this);
        pager = (ViewPager) findViewById(R.id.pager);
        fragmentAdapter = new SimpleBaseFragmentAdapter(getSupportFragmentManager());
        pager.setAdapter(fragmentAdapter);
        // On each page change, any audio from the previous question is paused and the position
        // counter is refreshed.
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                try {
                    // Any exception from the shared player, such as when none exists yet, is
                    // swallowed so paging still works.
                    app.player.pause();
                } catch (Exception e) {

                }
                // Position is zero-based, so selecting the third of ten pages (position 2) shows
                // the title followed by "(3/10)".
                titlecontent.setText(String.format(EXAMTITLES[getIntent().getIntExtra(KEY_TYPE, 0)] + "(%d/%d)", position + 1, fragmentAdapter.getCount()));
            }
        });
    }

    private void getData() {
        switch (mode) {
            case MODE_COLLECT:

                // The collected-questions query uses type, search type and column id; a null
                // response or result is ignored and no pages are added.
                getCollectQuesionsIds(type, getIntent().getIntExtra(KEY_SEARCHTYPE, 0), getIntent().getIntExtra(KEY_COLUMNID, 0), new RequestCallBack<List<Integer>>() {
                    @Override
                    public void onSuccess(ResponseInfo<List<Integer>> info) {
                        if (info != null && info.result != null) {
                            bindData(info.result);
                        }
                    }
                });
                break;
            case MODE_ERRROR:

                getErrorQuesionsIds(type, getIntent().getIntExtra(KEY_SEARCHTYPE, 0), getIntent().getIntExtra(KEY_COLUMNID, 0), new RequestCallBack<List<Integer>>() {
                    @Override
                    public void onSuccess(ResponseInfo<List<Integer>> info) {
                        if (info != null && info.result != null) {
                            bindData(info.result);
                        }
                    }
                });
                break;
            case MODE_HISTORY:

                // The history query is scoped by column id only.
                getHistoryQuesionsIds(getIntent().getIntExtra(KEY_COLUMNID, 0), new RequestCallBack<List<Integer>>() {
                    @Override
                    public void onSuccess(ResponseInfo<List<Integer>> info) {
                        if (info != null && info.result != null) {
                            bindData(info.result);
                        }
                    }
                });
                break;
            case MODE_VIEW_ALL:
                getAllIdsList();
                break;
        }
    }

    /**
     * Prefers the id list stored for the column and only goes to the server when that list is
     * missing or empty.
     */
    private void getAllIdsList() {
        List<TopicQuestionPresenter.QuesionsIds> list = null;
        try {
            // A failure while reading the stored list is treated like an empty list, which
            // triggers the network request.
            list = TopicQuestionPresenter.getALLColumnTopicId(getIntent().getIntExtra(KEY_COLUMNID, 0));
        } catch (Exception e) {
        }
        if (list == null || list.isEmpty()) {
            // The request body has the form {"columnids":[columnid]} with the single column from
            // the intent.
            JsonObject parmer = new JsonObject();
            JsonArray columnids = new JsonArray();
            columnids.add(getIntent().getIntExtra(KEY_COLUMNID, 0));
            parmer.add("columnids", columnids);
            JVolleyUtils.getInstance().send("exam_getquestionidlist", parmer, new RequestCallBack<ArrayList<Integer>>() {
                @Override
                public void onSuccess(ResponseInfo<ArrayList<Integer>> info) {
                    if (info == null || info.result == null) return;
                    // Each returned id is paired with the current column id so the next view-all
                    // launch can load from the stored list.
                    List<TopicQuestionPresenter.QuesionsIds> list = new ArrayList<>();
                    for (int i = 0; i < info.result.size(); i++) {
                        list.add(new TopicQuestionPresenter.QuesionsIds(info.result.get(i), getIntent().getIntExtra(KEY_COLUMNID, 0)));
                    }
                    // When saving the list throws, the fetched ids are still bound; only the
                    // local copy is missing.
                    try {
                        TopicQuestionPresenter.saveCloumnIdList(list);
                    } catch (Exception e) {
                    }
                    bindData(info.result);
                }
            });
        } else {
            // Keeps the stored order, so pages follow the order in which ids were saved.
            List<Integer> integers = new ArrayList<>();
            for (int i = 0; i < list.size(); i++) {
                integers.add(list.get(i).topicid);
            }
            bindData(integers);
        }
    }

    /**
     * Replaces the current fragments with one per id. The title counter starts at page 1, so five
     * ids give "(1/5)". An empty list gives no pages and "(1/0)".
     */
    private void bindData(List<Integer> indexs) {
        if (indexs == null) return;
        fragments.clear();
        for (int i = 0; i < indexs.size(); i++) {
            fragments.add(ReadingComprehensionFragment.newInstance(mode, type, indexs.get(i), getIntent().getIntExtra(KEY_COLUMNID, 0)));
        }
        titlecontent.setText(String.format(EXAMTITLES[getIntent().getIntExtra(KEY_TYPE, 0)] + "(%d/%d)", 1, fragments.size()));
        fragmentAdapter.bindData(true, fragments);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_goback:
                finish();
                break;
            case R.id.title_other:
                popDisplay(v);
                break;
        }
    }

    private void popDisplay(View v) {
        // The menu reflects the current page's question; if that page has not reported its entity
        // yet, the collect state is left unset.
        TopicQuestionEntity entity = topicQuestionEntitySparseArray.get(pager.getCurrentItem());
        pop = new MenuPopWindow(context, v, popItemClick);
        // Error mode shows the error-specific menu titles; every other mode uses the common set.
        pop.bindMenuData(true, mode == MODE.MODE_ERRROR ? MenuTitlesError : MenuTitlesCommon);
        if (entity != null) pop.setIsCollect(entity.iscollected == 1);
        pop.setTheme(DarkModeManager.INSTANCE.getCurrentMode() == DarkModeManager.DarkMode.DARK);
        pop.showAsDropDown(v);
    }

    /**
     * Dispatches on the menu item's itemType: 1 theme, 2 share, 3 collect toggle, 4 remove from
     * the error list.
     */
    AdapterView.OnItemClickListener popItemClick = new AdapterView.OnItemClickListener() {

        @Override
        public void onItemClick(AdapterView<?> parent, View view,
                                int position, long id) {
            MenuPopWindow.MenuItem menuItem = pop.getMenuItem(position);
            if (menuItem == null) return;
            TopicQuestionEntity entity = topicQuestionEntitySparseArray.get(pager.getCurrentItem());
            switch (menuItem.itemType) {
                case 1: // theme change
                    changeTheme();
                    break;
                case 2: // share
                    new ShareDialog(context)
                            .setShareType(-1)
                            .setAppShareEntity(AppShareEntity.getExamShare())
                            .show();
                    break;
                case 3: // collect / uncollect
                    // Returning here skips pop.dismiss below, so the menu stays open when the page
                    // has no entity yet.
                    if (entity == null) return;
                    // The second argument passes the current collected state, so an already
                    // collected question is sent as a removal and an uncollected one as an add.
                    ExaminationBaseActivity.collectQuestions(new RequestCallBack<List<ResStatus>>() {
                        @Override
                        public void onSuccess(ResponseInfo<List<ResStatus>> info) {
                            if (info != null && info.result != null && !info.result.isEmpty() && info.result.get(0).getStatus() == 1) {
                                // The message is chosen before the flag flips, so it describes the
                                // action just done.
                                showToast(entity.iscollected == 1 ? "试题取消收藏" : "试题收藏成功");

                                // Toggles between 0 and 1: from 1 it becomes 2 % 2 = 0, and from 0
                                // it becomes 1 % 2 = 1; only a status of 1 in the first result
                                // flips it.
                                entity.iscollected = ((++entity.iscollected) % 2);
                            }
                        }
                    }, entity.iscollected == 1, entity.topicid);
                    break;
                case 4: // delete from error questions
                    if (entity == null) return;
                    ExaminationBaseActivity.deleteErrorQuestions(new RequestCallBack<List<ResStatus>>() {

                        @Override
                        public void onSuccess(ResponseInfo<List<ResStatus>> info) {
                            // A null or empty result and a status other than 1 all show the same
                            // failure message; the entity itself is not changed either way.
                            if (info == null || info.result == null || info.result.isEmpty()) {
                                showSnackbar("取消失败");
                                return;
                            }
                            ResStatus status = info.result.get(0);
                            if (status == null || status.getStatus() != 1) {
                                showSnackbar("取消失败");
                                return;
                            }
                            showSnackbar("取消成功");
                        }
                    }, entity.topicid);
                    break;
            }

            // Reached for theme, share, unknown item types, and collect or delete when an entity
            // exists.
            pop.dismiss();
        }
    };

    @Override
    public void onDataChange(Fragment fragment, Object data) {
        // Only question entities are kept; other data reported by fragments is ignored.
        if (!(data instanceof TopicQuestionEntity)) return;
        // The key is the fragment's page position; a fragment no longer in the list gets indexOf
        // -1 and is stored under that key.
        topicQuestionEntitySparseArray.put(fragments.indexOf(fragment), (TopicQuestionEntity) data);
    }
}
