/*
 * Pages through a list of cloze questions, one ClozeWordFragment per question id, with a title
 * that shows the exam type and the page counter. The launch mode decides where the id list comes
 * from: collected, error or history ids through ExaminationBaseActivity helpers, or
 * "exam_getquestionidlist" for a single column. Every source feeds one shared callback that builds
 * the pager adapter. Fragments report their loaded TopicQuestionEntity through onDataChange, and
 * the activity keeps each one by page position. The overflow menu uses the current page's entry to
 * toggle its collected state or remove it from the error list, and it can also switch the theme or
 * open the exam share dialog.
 */
package com.quaviza.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CheckedTextView;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.quaviza.dialog.MenuPopWindow;
import com.quaviza.dialog.ShareDialog;
import com.quaviza.entity.AppShareEntity;
import com.quaviza.entity.ResStatus;
import com.quaviza.entity.TopicQuestionEntity;
import com.quaviza.fragment.AbRefreshFragment;
import com.quaviza.fragment.ClozeWordFragment;
import com.quaviza.fragment.OptionFragment;
import com.quaviza.http.JVolleyUtils;
import com.quaviza.http.RequestCallBack;
import com.quaviza.http.ResponseInfo;
import com.quaviza.ui.theme.DarkModeManager;
import com.velviria.R;

import java.util.ArrayList;
import java.util.List;

public class ClozeDisplayActivity extends ExaminationBaseActivity implements OptionFragment.OptionEvent, AbRefreshFragment.OnFragmentDataChangeListener, View.OnClickListener {
    RelativeLayout mTitle;
    ImageView mTitleGoback;
    CheckedTextView mTitleContent;
    ImageView mTitleOther;
    Chronometer mTitleTimer;
    ViewPager mViewPager;
    private MenuPopWindow pop;
    ArticleDetailAdapter articleDetailAdapter;
    /**
     * Keyed by page position as returned by the adapter's getIndex. A page has an entry only after
     * its fragment has reported data, so the collect and delete menu actions do nothing on a page
     * without one.
     */
    private final SparseArray<TopicQuestionEntity> topicQuestionEntitySparseArray = new SparseArray<>();

    private int columnId;
    private MODE mode;
    private int type;

    public static void launch(Context context, MODE mode, int clumnid, int searchType, int type) {
        // Only the four listed modes start the activity. The mode travels as its ordinal and is
        // rebuilt in onCreate with MODE.values(), so both sides depend on the enum's declaration
        // order. The "serachType" key must match the spelling that getData reads.
        if (mode != MODE.MODE_VIEW_ALL && mode != MODE.MODE_COLLECT && mode != MODE.MODE_ERRROR && mode != MODE.MODE_HISTORY) {
            return;
        }
        Intent intent = new Intent(context, ClozeDisplayActivity.class);
        intent.putExtra("columnId", clumnid);
        intent.putExtra("type", type);
        intent.putExtra("mode", mode.ordinal());
        intent.putExtra("serachType", searchType);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cloze_pager);

        mTitleGoback = (ImageView) findViewById(R.id.title_goback);
        mTitleContent = (CheckedTextView) findViewById(R.id.title_content);
        mTitleOther = (ImageView) findViewById(R.id.title_other);
        mTitleTimer = (Chronometer) findViewById(R.id.title_timer);
        mTitle = (RelativeLayout) findViewById(R.id.title);
        mViewPager = (ViewPager) findViewById(R.id.viewPager);

        columnId = getIntent().getIntExtra("columnId", 0);
        type = getIntent().getIntExtra("type", 0);
        // When the extra is absent, the default 0 picks the first MODE constant.
        mode = MODE.values()[getIntent().getIntExtra("mode", 0)];
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                setTitleContent(position);
            }
        });
        mTitleTimer.setText("");

        mTitleOther.setOnClickListener(this);
        mTitleGoback.setOnClickListener(this);
        getData();

    }

    private void getData() {
        switch (mode) {
            case MODE_COLLECT:
                // The collect and error helpers both take the exam type, the search type and the
                // column id. History needs only the column id.
                ExaminationBaseActivity.getCollectQuesionsIds(type, getIntent().getIntExtra("serachType", 0), columnId, callBack);
                break;
            case MODE_ERRROR:
                ExaminationBaseActivity.getErrorQuesionsIds(type, getIntent().getIntExtra("serachType", 0), columnId, callBack);
                break;
            case MODE_HISTORY:

                ExaminationBaseActivity.getHistoryQuesionsIds(columnId, callBack);

                break;
            case MODE_VIEW_ALL:
                // View-all mode asks for a single column's ids by sending a one-element
                // "columnids" array.
                JsonObject object = new JsonObject();
                JsonArray array = new JsonArray();
                array.add(getIntent().getIntExtra("columnId", 0));
                object.add("columnids", array);
                JVolleyUtils.getInstance().send("exam_getquestionidlist", object, callBack);
                break;
            default:
                break;
        }
    }

    /**
     * Shared by all four id sources. The result is the list of question ids that becomes the
     * adapter's pages.
     */
    private RequestCallBack<ArrayList<Integer>> callBack = new RequestCallBack<ArrayList<Integer>>() {
        @Override
        public void onSuccess(ResponseInfo<ArrayList<Integer>> responseInfo) {
            // The adapter is built only on the first response; any later response leaves the
            // existing pages unchanged.
            if (articleDetailAdapter == null) {
                articleDetailAdapter = new ArticleDetailAdapter(getSupportFragmentManager(), columnId, mode, responseInfo.result,type);
                mViewPager.setAdapter(articleDetailAdapter);
                // The page listener does not fire for the initial page, so the title for page 0 is
                // set here.
                setTitleContent(0);

            }
        }
    };

    private void setTitleContent(int position) {
        try {
            // EXAMTITLES is indexed by the exam type. An out-of-range type throws, which the catch
            // absorbs, leaving the title unchanged. For example, page index 2 of 10 pages shows
            // the title followed by "(3/10)".
            String content = ExaminationBaseActivity.EXAMTITLES[type];
            if (articleDetailAdapter != null) {
                mTitleContent.setText(String.format(content + "(%d/%d)", position + 1, articleDetailAdapter.getCount()));
            } else {
                mTitleContent.setText(content);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onSelectAnswer(int position, int topicPosition) {

    }

    @Override
    public void onDataChange(Fragment fragment, Object data) {
        // Fragments may report other kinds of data; only question entities are kept.
        if (data instanceof TopicQuestionEntity == false)
            return;
        // The fragment's page position becomes the key, so popDisplay can look the entity up by
        // the pager's current item.
        topicQuestionEntitySparseArray.put(articleDetailAdapter.getIndex(fragment), (TopicQuestionEntity) data);
    }

    private static class ArticleDetailAdapter extends FragmentPagerAdapter {
        private List<Integer> idList;
        private MODE mode;
        private int columnId;
        private int type;
        /**
         * A fragment is recorded by position whenever the adapter instantiates it. FragmentPagerAdapter
         * calls getItem only for pages not already held by the fragment manager.
         */
        private SparseArray<Fragment> fragmentSparseArray = new SparseArray<>();

        public ArticleDetailAdapter(FragmentManager fm, int columnId, MODE mode, List<Integer> idList,int type) {
            super(fm);
            this.columnId = columnId;
            this.idList = idList;
            this.mode = mode;
            this.type = type;
        }

        /**
         * Finds a fragment's position by searching the recorded values. It returns -1 when the
         * fragment was never recorded.
         */
        public int getIndex(Fragment fragment) {
            int index = fragmentSparseArray.indexOfValue(fragment);
            return index < 0 ? -1 : fragmentSparseArray.keyAt(index);

        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Records whatever fragment the super call returns, whether getItem just created it or
            // the fragment manager reattached it, so getIndex can resolve both cases.
            Object item = super.instantiateItem(container, position);
            fragmentSparseArray.put(position, (Fragment) item);
            return item;
        }

        @Override
        public Fragment getItem(int position) {

            // Each page position maps to the question id at the same index in idList.
            Fragment fragment = ClozeWordFragment.newInstance(columnId, mode, idList.get(position),type);
            fragmentSparseArray.put(position, fragment);
            return fragment;
        }

        @Override
        public int getCount() {
            return idList == null ? 0 : idList.size();
        }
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
        // This is the current page's reported entity, and it may be null if that page has not
        // reported yet.
        TopicQuestionEntity questionEntity = topicQuestionEntitySparseArray.get(mViewPager.getCurrentItem());
        pop = new MenuPopWindow(context, v, popItemClick);
        // Error mode shows its own set of menu titles; every other mode uses the common set.
        pop.bindMenuData(true, mode == MODE.MODE_ERRROR ? MenuTitlesError : MenuTitlesCommon);
        // The collected state is shown only when the current page's entity is known.
        if (questionEntity != null)
            pop.setIsCollect(questionEntity.iscollected == 1);
        pop.setTheme(DarkModeManager.INSTANCE.getCurrentMode() == DarkModeManager.DarkMode.DARK);
        pop.showAsDropDown(v);

    }

    @Override
    protected boolean isLightStatusBar() {
        return true;
    }

    AdapterView.OnItemClickListener popItemClick = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            final MenuPopWindow.MenuItem menuItem = pop.getMenuItem(position);
            if (menuItem == null) return;
            // Item types handled here: 1 switches the theme, 2 shares, 3 toggles collection, and 4
            // removes the question from the error list.
            switch (menuItem.itemType) {
                case 1:
                    changeTheme();
                    break;
                case 2:
                    new ShareDialog(context).setShareType(-1).setAppShareEntity(AppShareEntity.getExamShare()).show();
                    break;
                case 3:
                    final TopicQuestionEntity entity = topicQuestionEntitySparseArray.get(mViewPager.getCurrentItem());
                    if (entity == null) return;
                    // Passes whether the question is currently collected, together with its topic
                    // id.
                    ExaminationBaseActivity.collectQuestions(new RequestCallBack<List<ResStatus>>() {
                        @Override
                        public void onSuccess(ResponseInfo<List<ResStatus>> data) {
                            if (data != null && data.result != null && !data.result.isEmpty()) {
                                ResStatus status = data.result.get(0);
                                if (status.getStatus() == 1) {
                                    // The toast text is chosen from the state before the flip
                                    // below.
                                    showToast(entity.iscollected == 1 ? "试题取消收藏" : "试题收藏成功");
                                    // Adding 1 mod 2 flips the flag: 1 becomes 0 and 0 becomes 1.
                                    entity.iscollected = (entity.iscollected + 1) % 2;
                                }
                            }
                        }
                    }, entity.iscollected == 1, entity.topicid);

                    break;
                case 4:
                    final TopicQuestionEntity topicQuestionEntity = topicQuestionEntitySparseArray.get(mViewPager.getCurrentItem());
                    if (topicQuestionEntity == null) return;

                    // The outcome comes from the first ResStatus. Status 1 shows a success
                    // snackbar, and any other case, including an empty result, shows the failure
                    // snackbar. The local entity is not changed.
                    ExaminationBaseActivity.deleteErrorQuestions(new RequestCallBack<List<ResStatus>>() {
                        @Override
                        public void onSuccess(ResponseInfo<List<ResStatus>> data) {

                            if (data != null && data.result != null && !data.result.isEmpty()) {
                                ResStatus resStatus = data.result.get(0);
                                if (resStatus != null && resStatus.getStatus() == 1) {
                                    showSnackbar("取消成功");
                                    return;
                                }
                            }
                            showSnackbar("取消失败");
                        }
                    }, topicQuestionEntity.topicid);

                    break;
            }
            // Reached after every item type, including ones no case handles. The earlier returns
            // for a missing menu item or entity skip this dismiss.
            pop.dismiss();
        }
    };
}
