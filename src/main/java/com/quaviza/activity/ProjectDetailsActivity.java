/*
 * Shows two grids for the exam project chosen by the searchtype extra: an ability grid and a
 * special-training grid, both filled from a single exam_getcolumn response. The received entity is
 * saved in the instance state, and on re-creation it is rebound directly instead of being
 * requested again. The title-bar button opens a popup with four actions: question bank, practice
 * history, share, and a night-mode toggle. Ability taps dispatch by id to word memorizing (after
 * saving the word list), school practice or ProgramSecondaryActivity, while training taps open
 * SpecialTrainingClassify with the same searchtype.
 */
package com.quaviza.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import com.google.gson.JsonObject;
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
import com.quaviza.ui.theme.DarkModeManager;
import com.velviria.R;
import com.evbedor.lib.utils.Images;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.Arrays;
import java.util.List;

public class ProjectDetailsActivity extends BaseActivity implements AdapterView.OnItemClickListener, View.OnClickListener {


    /**
     * Positions 0 to 3 are the cases handled in the popup listener in onClick, and index 3 is also
     * used by setItemChecked and setItemText, so reordering this list changes which action each
     * row runs.
     */
    public static final List<MenuPopWindow.MenuItem> MenuTitles = Arrays.asList(
            new MenuPopWindow.MenuItem(R.mipmap.ic_questions, "我的题库"),
            new MenuPopWindow.MenuItem(R.mipmap.ic_edit_blue, "练习历史"),
            new MenuPopWindow.MenuItem(R.mipmap.ic_share_blue, "分享给好友"),
            new MenuPopWindow.MenuItem(R.drawable.sl_them_icon, "夜间模式"));
    private GridView gridView1;
    private ProjectItemAdapter projectItemAdapter1;
    private Project4jEntity entity;
    private GridView gridView2;
    private TrainingItemAdapter trainingItemAdapter;
    private TextView title_content;
    /**
     * Rebuilt on every menu click and kept in a field so the item listener can dismiss it.
     */
    private MenuPopWindow pop;
    /**
     * Read once in onCreate; the popup's check mark and label reflect the mode at creation.
     */
    private boolean isNight;
    private static final String KEY_SEARCHTYPE = "searchtype";

    /**
     * Ignores a null context or a negative searchtype; readers of the extra fall back to 0.
     */
    public static void launch(Context context, int searchtype) {
        if (context != null && searchtype >= 0) {
            Intent intent = new Intent(context, ProjectDetailsActivity.class);
            intent.putExtra(KEY_SEARCHTYPE, searchtype);
            context.startActivity(intent);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_project_details);
        isNight = DarkModeManager.INSTANCE.getCurrentMode() == DarkModeManager.DarkMode.DARK;
        initView();
        // initView has already created the adapters and title that processData fills; a restored
        // entity skips the request.
        if (savedInstanceState != null && savedInstanceState.getParcelable("data") != null) {
            entity = savedInstanceState.getParcelable("data");
            processData();
        } else {
            getData();
        }
    }

    private void initView() {
        findViewById(R.id.title_goback).setOnClickListener(this);
        findViewById(R.id.title_other).setOnClickListener(this);
        title_content = findViewById(R.id.title_content);
        gridView1 = (GridView) findViewById(R.id.gridView1);
        gridView1.setAdapter(projectItemAdapter1 = new ProjectItemAdapter());
        gridView1.setOnItemClickListener(this);
        gridView2 = (GridView) findViewById(R.id.gridView2);
        gridView2.setAdapter(trainingItemAdapter = new TrainingItemAdapter());
        gridView2.setOnItemClickListener(this);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stores null when no response has arrived yet, which makes the restore check above fall
        // back to getData.
        outState.putParcelable("data", entity);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_goback:
                finish();
                break;
            case R.id.title_other://设置
                pop = new MenuPopWindow(context, v, new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        switch (position) {
                            case 3://夜间模式开关
                                ((BaseActivity) context).changeTheme();
                                break;
                            case 2://分享
                                new ShareDialog(context).setShareType(-1)
                                        .setAppShareEntity(AppShareEntity.getExamShare()).show();
                                break;
                            case 0://我的题库
                                // Both history screens receive the searchtype this activity was
                                // launched with, defaulting to 0.
                                WrongTopicActivity.launch(context, getIntent().getIntExtra(KEY_SEARCHTYPE, 0));
                                break;
                            case 1:
                                PracticeHistoryActivity.launch(context, getIntent().getIntExtra(KEY_SEARCHTYPE, 0));
                                break;
                        }
                        // The popup is dismissed after any position, including unhandled ones.
                        pop.dismiss();
                    }

                });
                pop.bindMenuData(true, MenuTitles);
                pop.setItemChecked(3, isNight);
                // Row 3 shows "日间模式" while night mode is on and "夜间模式" otherwise.
                pop.setItemText(3, isNight ? "日间模式" : "夜间模式");
                pop.showAsDropDown(v);
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (parent == gridView1) {
            Project4jEntity.AbilityEntity data = projectItemAdapter1.getData(position);
            // Entries without params do nothing when tapped.
            if (data != null && data.params != null) {
                // Id 1 copies params into a WordContent of type 1 and saves it through
                // VocabDbAdapter before opening the settings screen, converting cid to a string.
                if (data.id == 1) {
                    VocabDbAdapter db = VocabDbAdapter.getInstance();
                    WordContent wordContent = new WordContent();
                    wordContent.title = data.params.title;
                    wordContent.count = data.params.count;
                    wordContent.cid = data.params.cid + "";
                    wordContent.passcount = data.params.passcount;
                    wordContent.mp3url = data.params.mp3url;
                    wordContent.dburl = data.params.dburl;
                    wordContent.type = 1;
                    db.saveItem(wordContent);
                    MemorizingWordSettingActivity.launch(context, wordContent);
                } else if (data.id == 2) {
                    SchoolProjectPracticeActivity.launch(context, data.params.searchtype, data.name,data.params.level);
                } else if (data.id == 3) {
                    // The catid is turned into a string because ProgramSecondaryActivity picks its
                    // request method from that string; ids other than 1 to 3 do nothing.
                    ProgramSecondaryActivity.launch(context, data.params.catname, "" + data.params.catid);
                }
            }
        } else if (parent == gridView2) {
            SpecialTrainingItem data = trainingItemAdapter.getData(position);
            if (data != null) {
                // Null training entries are ignored.
                SpecialTrainingClassify.launch(context, data, getIntent().getIntExtra(KEY_SEARCHTYPE, 0));
            }
        }
    }

    /**
     * Every cell uses item_project_details, with the icon loaded through Images and the name shown
     * below it.
     */
    class ProjectItemAdapter extends QuickArrayAdapter<Project4jEntity.AbilityEntity> {
        @Override
        public int bindView(int type) {
            return R.layout.item_project_details;
        }

        @Override
        public void onBindDataHolder(QuickBaseAdapter.ViewHolder holder, Project4jEntity.AbilityEntity data, int position) {
            // Null entries are skipped without touching the cell.
            if (data == null) return;
            RoundedImageView project_icon = holder.getView(R.id.project_icon);
            Images.getInstance().display(data.icon, project_icon);
            holder.<TextView>getView(R.id.project_name).setText(data.name);
        }

    }

    /**
     * Only a non-null result replaces entity and redraws, so a failed or empty reply leaves the
     * grids as they were.
     */
    private void getData() {
        JsonObject map = new JsonObject();
        map.addProperty("searchtype", getIntent().getIntExtra(KEY_SEARCHTYPE, 0));
        JVolleyUtils.getInstance().send("exam_getcolumn", map,
                new RequestCallBack<Project4jEntity>() {

                    @Override
                    public void onSuccess(ResponseInfo<Project4jEntity> responseInfo) {
                        if (responseInfo != null && responseInfo.result != null) {
                            entity = responseInfo.result;
                            processData();
                        }
                    }
                }, JVolleyUtils.CACHE_ON_LOAD_LOCAL_NET);
    }

    /**
     * column feeds the training grid, ability the project grid, and name the title; nothing is
     * drawn while entity is null.
     */
    private void processData() {
        if (entity == null) return;
        trainingItemAdapter.bindData(true, entity.column);
        projectItemAdapter1.bindData(true, entity.ability);
        title_content.setText(entity.name);
    }

}
