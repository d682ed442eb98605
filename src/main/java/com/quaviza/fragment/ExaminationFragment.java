/*
 * Builds the exam home tab. It fetches a column payload for the current search type through the
 * "exam_getcolumn" request and keeps it in the entity field. That payload drives three grids plus
 * a countdown to the exam date. Data arrives from saved state, from a fetch in onCreate when the
 * arguments carry a non-zero search type, or from setSearchType. processData renders it but does
 * nothing until the views exist, so onViewCreated calls it again once the adapters are built. Grid
 * taps are routed by which grid fired, and a drop-down menu offers the question bank, history,
 * sharing and a theme toggle.
 */
package com.quaviza.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.quaviza.BaseApplication;
import com.quaviza.activity.BaseActivity;
import com.quaviza.activity.GroupDetailsActivity;
import com.quaviza.activity.ProgramSecondaryActivity;
import com.quaviza.activity.WrongTopicActivity;
import com.quaviza.activity.boutique.ProgramHomeActivity;
import com.quaviza.activity.course.MoreCourseActivity;
import com.quaviza.activity.examination.ColumnListActivity;
import com.quaviza.activity.reciteWords.MemorizingWordHomeActivity;
import com.quaviza.activity.reciteWords.MemorizingWordSettingActivity;
import com.quaviza.adapter.QuickArrayAdapter;
import com.quaviza.adapter.QuickBaseAdapter;
import com.quaviza.adapter.TrainingItemAdapter;
import com.quaviza.db.VocabDbAdapter;
import com.quaviza.dialog.MenuPopWindow;
import com.quaviza.dialog.ShareDialog;
import com.quaviza.entity.AppShareEntity;
import com.quaviza.entity.Project4jEntity;
import com.quaviza.entity.SpecialTrainingItem;
import com.quaviza.entity.WordContent;
import com.quaviza.http.JVolleyUtils;
import com.quaviza.http.RequestCallBack;
import com.quaviza.http.ResponseInfo;
import com.quaviza.http.restapi.httpmodel.ReqEntity;
import com.quaviza.ui.theme.DarkModeManager;
import com.quaviza.utils.DateTools;
import com.quaviza.utils.SPUtil;
import com.quaviza.utils.SpannableUtils;
import com.quaviza.widget.Scroll_GridView;
import com.velviria.R;
import com.evbedor.lib.utils.Images;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * 首页-考试页
 */
public class ExaminationFragment extends BaseFragment implements AdapterView.OnItemClickListener {
    /**
     * Serves both as the argument key read in onCreate and as the property name sent in the
     * request JSON.
     */
    public static final String KEY_SEARCHTYPE = "searchtype";
    /**
     * Order matters: showDetailMenu's click switch maps positions 0 to 3 onto these entries, and
     * index 3 is the theme entry whose check state and text are updated before showing.
     */
    public static final List<MenuPopWindow.MenuItem> MenuTitles = Arrays.asList(
            new MenuPopWindow.MenuItem(R.mipmap.ic_questions, "我的题库"),
            new MenuPopWindow.MenuItem(R.mipmap.ic_edit_blue, "练习历史"),
            new MenuPopWindow.MenuItem(R.mipmap.ic_share_blue, "分享给好友"),
            new MenuPopWindow.MenuItem(R.drawable.sl_them_icon, "夜间模式")
    );

    /**
     * Resolved in onCreateView and passed with formatted text to SpannableUtils in processData and
     * in the video adapter.
     */
    int textColorOrange;
    int textColorBlue;
    Scroll_GridView mGridView1;
    Scroll_GridView mGridView2;
    Scroll_GridView mGridView3;// 微课
    TextView mTitleVideo;
    /**
     * lastDay also acts as the sign that the view exists, because processData returns while it is
     * null.
     */
    TextView lastDay, examData;

    /**
     * Read once in onCreate; the menu's check mark and day or night label for the theme entry are
     * derived from it.
     */
    private boolean isNight;
    private MenuPopWindow pop;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_examination, container, false);
        mGridView1 = view.findViewById(R.id.gridView1);
        mGridView2 = view.findViewById(R.id.gridView2);
        mGridView3 = view.findViewById(R.id.gridView3);
        mTitleVideo = view.findViewById(R.id.title_video);
        lastDay = view.findViewById(R.id.last_day);
        examData = view.findViewById(R.id.exam_data);
        textColorOrange = getResources().getColor(R.color.text_color_orange);
        textColorBlue = getResources().getColor(R.color.light_text_blue);
        return view;
    }

    @SuppressWarnings("deprecation")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isNight = DarkModeManager.INSTANCE.getCurrentMode() == DarkModeManager.DarkMode.DARK;
        // If getArguments returns null, the catch sets searchType to 0, which means nothing is
        // fetched until setSearchType supplies a non-zero value.
        try {
            searchType = getArguments().getInt(KEY_SEARCHTYPE, 0);
        } catch (Exception e) {
            searchType = 0;
        }
        // Restored data takes priority over a fetch; with no saved data and searchType 0, nothing
        // loads here.
        if (savedInstanceState == null || savedInstanceState.getParcelable("data") == null) {
            if (searchType != 0) {
                getData();
            }
        } else {
            entity = savedInstanceState.getParcelable("data");
            // At this point the views are not inflated, so lastDay is null and processData returns
            // at once; the actual render happens from onViewCreated.
            processData();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The adapters must exist before processData runs, because it calls bindData on all three.
        initView();
        processData();
    }

    private void initView() {
        projectItemAdapter1 = new ProjectItemAdapter();
        mGridView1.setAdapter(projectItemAdapter1);
        mGridView1.setOnItemClickListener(this);

        trainingItemAdapter = new TrainingItemAdapter();
        mGridView2.setAdapter(trainingItemAdapter);
        mGridView2.setOnItemClickListener(this);

        weikeItemAdapter = new WeikeAdapter();
        mGridView3.setAdapter(weikeItemAdapter);
        mGridView3.setOnItemClickListener(this);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stores null if no data has arrived yet, which onCreate treats the same as having no
        // saved data.
        outState.putParcelable("data", entity);
    }

    /**
     * 菜单弹窗
     */
    public void showDetailMenu(View v) {
        // A new popup is built on every call; the pop field lets the anonymous listener dismiss
        // the current one.
        pop = new MenuPopWindow(context, v, new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Only positions 0 and 1 check login, and they launch only when isLoginAndGoLogin
                // returns true. Position 1 passes an extra argument of 2 to the same activity.
                switch (position) {
                    case 0: {
                        if (BaseApplication.getInstance().isLoginAndGoLogin())
                            WrongTopicActivity.launch(context, searchType);
                        break;
                    }
                    case 1: {
                        if (BaseApplication.getInstance().isLoginAndGoLogin())
                            WrongTopicActivity.launch(context, searchType, 2);
                        break;
                    }
                    case 2: {//分享
                        new ShareDialog(context).setShareType(-1).setAppShareEntity(AppShareEntity.getExamShare()).show();
                        break;
                    }
                    // The host context is cast to BaseActivity to switch theme; as the last case
                    // it flows straight on to the dismiss.
                    case 3: {
                        ((BaseActivity) context).changeTheme();
                    }
                }
                // Runs after every branch, including when a login check returns false.
                pop.dismiss();
            }
        });
        pop.bindMenuData(true, MenuTitles);
        pop.setItemChecked(3, isNight);
        pop.setItemText(3, isNight ? "日间模式" : "夜间模式");
        pop.showAsDropDown(v);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // One listener serves all three grids; the identity of parent picks which adapter's item
        // is read.
        if (parent == mGridView1) {
            Project4jEntity.AbilityEntity data = projectItemAdapter1.getData(position);
            // Entries without params are ignored, even for id 2, whose branch does not read them.
            if (data == null || data.params == null)
                return;
            // data.id chooses the destination; ids other than 1 to 4 do nothing.
            switch (data.id) {
                case 1: {
                    if (BaseApplication.getInstance().isLoginAndGoLogin()) {
                        // The key is per user, so user 42 reads "vocab_id_42". An empty value
                        // leads to storing the item's params as a type-1 WordContent and opening
                        // its settings screen; otherwise the word home screen opens.
                        String vocabId = SPUtil.get("vocab_id_" + JVolleyUtils.getInstance().userId, "");
                        if (TextUtils.isEmpty(vocabId)) {
                            VocabDbAdapter adapter = VocabDbAdapter.getInstance();
                            WordContent content = new WordContent();
                            content.title = data.params.title;
                            content.count = data.params.count;
                            content.cid = "" + data.params.cid;
                            content.passcount = data.params.passcount;
                            content.mp3url = data.params.mp3url;
                            content.dburl = data.params.dburl;
                            content.type = 1;
                            adapter.saveItem(content);
                            MemorizingWordSettingActivity.launch(context, content);
                        } else {
                            MemorizingWordHomeActivity.launch(context);
                        }
                    }
                    break;
                }
                case 2: {
                    MoreCourseActivity.launch(context, R.id.tab_right, true);
                    getActivity();
                    break;
                }
                case 3: {
                    // catid is turned into a string by concatenation with an empty string.
                    ProgramSecondaryActivity.launch(context, data.params.catname, data.params.catid + "");
                    break;
                }
                case 4: {//学习小组
                    if (BaseApplication.getInstance().isLoginAndGoLogin())
                        GroupDetailsActivity.launch(context, data.params.catid);
                    break;
                }

            }
        } else if (parent == mGridView2) {
            // Login is checked before the item is looked up, so nothing is read when it returns
            // false.
            if (BaseApplication.getInstance().isLoginAndGoLogin()) {
                SpecialTrainingItem data = trainingItemAdapter.getData(position);
                if (data != null) {
                    ColumnListActivity.launch(context, searchType, data.getColumnid(), data.getName());
                }
            }
        } else if (parent == mGridView3) {
            Project4jEntity.AbilityEntity data = weikeItemAdapter.getData(position);
            if (data != null && data.params != null) {
                // A type above zero marks a playable program; isBook equal to 1 passes false as
                // the fourth argument, and any other value passes true.
                if (data.params.type > 0) {//可播放
                    ProgramHomeActivity.launch(context, "" + data.params.catid, data.params.type, data.params.dir_type, data.params.isBook == 1 ? false : true, 0);
                } else {
                    showToast("节目已删除，请联系客服");
                }
            }
        }

    }

    private ProjectItemAdapter projectItemAdapter1;
    private TrainingItemAdapter trainingItemAdapter;
    private WeikeAdapter weikeItemAdapter;
    private Project4jEntity entity;

    /**
     * Only success is handled; a null response or result leaves the previous entity and screen
     * untouched.
     */
    private void getData() {
        JsonObject jo = new JsonObject();
        jo.addProperty(KEY_SEARCHTYPE, searchType);
        JVolleyUtils.getInstance().send("exam_getcolumn", jo, new RequestCallBack<Project4jEntity>() {
            @Override
            public void onSuccess(ResponseInfo<Project4jEntity> responseInfo) {
                if (responseInfo == null || responseInfo.result == null)
                    return;
                entity = responseInfo.result;
                processData();
            }
        }, JVolleyUtils.CACHE_ON_LOAD_LOCAL_NET);
    }

    private void processData() {
        if (entity == null || lastDay == null)
            return;
        // The exam timestamp in seconds minus the server-adjusted current time (device seconds
        // plus serverTimeDiff) gives seconds left. That is cast to int and then divided down to
        // whole days, truncating toward zero. For 10 days and 5 hours left: 878400 / 86400 = 10.
        // Only 23 hours past shows 0, and larger past gaps show negative days.
        int day = (int) (entity.timestamp - (ReqEntity.serverTimeDiff + System.currentTimeMillis() / 1000)) / 60 / 60 / 24;

        lastDay.setText(SpannableUtils.setNumberColor(textColorOrange, String.format(Locale.getDefault(), "距离考试还有%d天", day)));
        examData.setText(DateTools.getStrTime_y_m_d(entity.timestamp));
        trainingItemAdapter.bindData(true, entity.column);
        projectItemAdapter1.bindData(true, entity.ability);
        // With no videos, both the grid and its section title are hidden; otherwise they are
        // shown, rebound, and the title is taken from videos_name.
        if (entity.videos == null || entity.videos.size() == 0) {
            mGridView3.setVisibility(View.GONE);
            mTitleVideo.setVisibility(View.GONE);
        } else {
            mGridView3.setVisibility(View.VISIBLE);
            mTitleVideo.setVisibility(View.VISIBLE);
            weikeItemAdapter.bindData(true, entity.videos);
            mTitleVideo.setText(entity.videos_name);
        }
    }

    /**
     * Binds the ability grid on the basis of four items per row. The right divider is hidden on
     * every fourth item and the bottom divider on the last row.
     */
    class ProjectItemAdapter extends QuickArrayAdapter<Project4jEntity.AbilityEntity> {

        @Override
        public int bindView(int viewType) {
            return R.layout.item_project_details;
        }

        @Override
        public void onBindDataHolder(QuickBaseAdapter.ViewHolder holder, Project4jEntity.AbilityEntity data, int position) {
            if (data == null)
                return;
            ImageView project_icon = (ImageView) holder.getView(R.id.project_icon);
            Images.getInstance().display(data.icon_android, project_icon);
            TextView project_name = (TextView) holder.getView(R.id.project_name);
            project_name.setText(data.name);
            View right_line = holder.getView(R.id.right_line);
            View bottom_line = holder.getView(R.id.bottom_line);
            // Positions 3, 7, 11 and so on end a row, so they drop the right divider.
            right_line.setVisibility((position + 1) % 4 == 0 ? View.GONE : View.VISIBLE);
            // count is the size of the last row. With 10 items it is 2, so positions 8 and 9
            // (remaining 2 and 1) hide the bottom line while position 7 (remaining 3) keeps it.
            // With 8 items it becomes 4, so positions 4 to 7 hide it.
            int count = getCount() % 4;
            if (count == 0)
                count = 4;
            // hide the bottom line on the last row
            bottom_line.setVisibility((getCount() - position) > count ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Binds video course cards. Items without params still load their image but clear all three
     * texts, so recycled rows keep no old values.
     */
    class WeikeAdapter extends QuickArrayAdapter<Project4jEntity.AbilityEntity> {

        @Override
        public int bindView(int viewType) {
            return R.layout.item_exam_wei_class_content;
        }

        @Override
        public void onBindDataHolder(QuickBaseAdapter.ViewHolder holder, Project4jEntity.AbilityEntity data, int position) {
            if (data == null)
                return;
            ImageView menu_image = (ImageView) holder.getView(R.id.menu_image);
            TextView menu_title = (TextView) holder.getView(R.id.menu_title);
            TextView course_count = (TextView) holder.getView(R.id.course_count);
            TextView person_count = (TextView) holder.getView(R.id.person_count);
            Images.getInstance().display(data.ipadicon, menu_image);
            if (data.params == null) {
                menu_title.setText(null);
                course_count.setText(null);
                person_count.setText(null);
                return;
            }
            menu_title.setText(data.params.catname);
            // num and peopleCount are formatted with the default locale and passed with the blue
            // colour to SpannableUtils.
            course_count.setText(SpannableUtils.setNumberColor(textColorBlue, String.format(Locale.getDefault(), "%d课时全", data.params.num)));
            person_count.setText(SpannableUtils.setNumberColor(textColorBlue, String.format(Locale.getDefault(), "%d人学习", data.params.peopleCount)));
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * 0 means no search type; neither the onCreate fetch nor setSearchType requests data for it.
     */
    private int searchType;

    /**
     * Ignores 0 and otherwise fetches fresh data, even when the value matches the current one. The
     * result renders at once if the views exist, or later from onViewCreated.
     */
    public void setSearchType(int searchType) {
        if (searchType == 0)
            return;
        this.searchType = searchType;
        getData();
    }
}
