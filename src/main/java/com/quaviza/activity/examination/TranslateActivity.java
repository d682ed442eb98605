/*
 * Pages through every topic id stored for one column, each shown by its own ExamTranslateFragment
 * inside a ViewPager. The title shows the exam name plus the current page out of the total, and it
 * is refreshed on every page change. The top bar offers back, a menu for sharing and theme
 * switching, and a jump-to-page dialog that opens when the title is tapped.
 */
package com.quaviza.activity.examination;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.quaviza.activity.ExaminationBaseActivity;
import com.quaviza.daomanager.ExamDaoManager;
import com.quaviza.dialog.EditDialog;
import com.quaviza.dialog.MenuPopWindow;
import com.quaviza.dialog.ShareDialog;
import com.quaviza.entity.AppShareEntity;
import com.quaviza.ui.theme.DarkModeManager;
import com.evbedor.lib.utils.DensityUtil;
import com.velviria.R;

import java.util.List;

public class TranslateActivity extends ExaminationBaseActivity implements View.OnClickListener {
    private TextView mTitleContent;
    private ImageView mTitleGoback;
    private ImageView mTitleOther;
    private ViewPager mViewPager;
    private int columnId;
    private ArticleDetailAdapter articleDetailAdapter;
    private EditDialog editDialog;
    private boolean isNight;
    private int type;

    public static void launch(Context context, int columnId, int type) {
        Intent intent = new Intent(context, TranslateActivity.class);
        intent.putExtra("columnId", columnId);
        intent.putExtra("type",type);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_writing);

        // The mode is read once at creation; the menu uses it to show which theme action applies.
        isNight = DarkModeManager.INSTANCE.getCurrentMode() == DarkModeManager.DarkMode.DARK;
        mTitleContent = (TextView) findViewById(R.id.title_content);
        mTitleGoback = (ImageView) findViewById(R.id.title_goback);
        mTitleOther = (ImageView) findViewById(R.id.title_other);

        mTitleContent.setOnClickListener(this);
        mTitleGoback.setOnClickListener(this);
        mTitleOther.setOnClickListener(this);
        mViewPager = (ViewPager) findViewById(R.id.viewPager);
        columnId = getIntent().getIntExtra("columnId", 0);
        // The default type here is 6, while the fragment defaults to 0 when its argument is
        // missing.
        type = getIntent().getIntExtra("type",6);
        // The adapter does not exist yet, so this first call shows the bare title without a page
        // count.
        setTitleContent(0);

        getData();
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {

                setTitleContent(position);

            }
        });

    }

    /**
     * Shows the title for the current type, with "(position+1/count)" once the adapter exists,
     * e.g. position 2 of 10 gives "(3/10)". An index outside EXAMTITLES, or any other failure, is
     * caught and printed, and the title stays unchanged.
     */
    private void setTitleContent(int position) {
        try {
            String title = EXAMTITLES[type];
            if (articleDetailAdapter != null) {
                mTitleContent.setText(String.format(title + "(%d/%d)", position + 1, articleDetailAdapter.getCount()));
            } else {
                mTitleContent.setText(title);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void getData() {

        // Ids are read synchronously from the local store, and the list order sets the page order.
        List<Integer> ids = ExamDaoManager.getInstance().queryAllTopicByColumnId(columnId);
        // The guard makes sure the adapter is created and attached only once, then recounts the
        // title now that the total is known.
        if (articleDetailAdapter == null) {
            articleDetailAdapter = new ArticleDetailAdapter(getSupportFragmentManager(), columnId, ids, type);
            mViewPager.setAdapter(articleDetailAdapter);
            setTitleContent(0);
        }
    }


    MenuPopWindow pop;

    @Override
    public void onClick(View v) {
        if (v == mTitleGoback) {
            finish();
        } else if (v == mTitleOther) {
            // A new popup is built on each tap and stored in the field, so the item listener can
            // dismiss it after handling either choice.
            pop = new MenuPopWindow(context, v, new AdapterView.OnItemClickListener() {

                @Override

                public void onItemClick(AdapterView<?> adapterView, View view, int pos, long id) {

                    switch (pos) {
                        case 0: {
                            new ShareDialog(context).setShareType(-1).setAppShareEntity(AppShareEntity.getExamShare()).show();
                            break;
                        }
                        case 1: {
                            changeTheme();
                            break;
                        }

                    }
                    pop.dismiss();
                }

            });

            pop.bindMenuData(true, MenuTitles3);
            // Item 1 is the theme toggle. It is checked in night mode, and its label names the
            // mode it would switch to.
            pop.setItemChecked(1, isNight);
            pop.setItemText(1, isNight ? "日间模式" : "夜间模式");
            // The vertical offset of -7dp pulls the menu up slightly to overlap the button.
            pop.showAsDropDown(v, 0, DensityUtil.dip2px(this, -7));

        } else if (v == mTitleContent) {
            // The keyboard is limited to digits, but the text is still parsed and checked before
            // it is used.
            editDialog = new EditDialog(this);
            editDialog.getEdit().setInputType(InputType.TYPE_CLASS_NUMBER);
            editDialog.setEditHint("").setTitle("跳转到页数").setNegativeButton("取消", null).setPositiveButton("确定", new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    String number = editDialog.getEditText();
                    if (TextUtils.isEmpty(number)) {
                        showToast("请输入跳转的页数");
                        return;
                    }
                    try {
                        int i = Integer.parseInt(number);
                        // Converts the 1-based page number to a pager index after clamping. With
                        // 12 pages, input 20 becomes 12 and selects index 11, and input 0 becomes
                        // 1 and selects index 0. Text that fails to parse is caught and ignored.
                        if (i > articleDetailAdapter.getCount()) {
                            i = articleDetailAdapter.getCount();
                        }
                        if (i == 0) {
                            i = 1;
                        }
                        mViewPager.setCurrentItem(i - 1);
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }

                }
            }).show();
        }
    }

    /**
     * Turns each position into a new fragment for the topic id at that index. All pages share the
     * column id and type given to the constructor.
     */
    private static class ArticleDetailAdapter extends FragmentPagerAdapter {
        private List<Integer> idList;
        private int columnId;
        private int type;

        ArticleDetailAdapter(FragmentManager fm, int columnId, List<Integer> idList, int type) {
            super(fm);
            this.columnId = columnId;
            this.idList = idList;
            this.type = type;
        }

        @Override
        public Fragment getItem(int position) {

            return ExamTranslateFragment.getInstance(columnId, idList.get(position),type);

        }

        @Override
        public int getCount() {
            // A null id list yields zero pages instead of a NullPointerException.
            return idList == null ? 0 : idList.size();
        }
    }
}
