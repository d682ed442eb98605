/*
 * Pages through the writing questions of one exam column. getData asks the server for the column's
 * question ids and, on the first success, builds ArticleDetailAdapter, which makes one
 * WritingFragment per id. setTitleContent shows the exam name, with a page counter once data is
 * in, and runs at start, after loading and on each page change. Tapping the title opens a
 * jump-to-page dialog; the right title button opens a share and day/night menu.
 */
package com.quaviza.activity;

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

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.quaviza.dialog.EditDialog;
import com.quaviza.dialog.MenuPopWindow;
import com.quaviza.dialog.ShareDialog;
import com.quaviza.entity.AppShareEntity;
import com.quaviza.fragment.WritingFragment;
import com.quaviza.http.JVolleyUtils;
import com.quaviza.http.RequestCallBack;
import com.quaviza.http.ResponseInfo;
import com.quaviza.http.UltimateError;
import com.evbedor.lib.utils.DensityUtil;
import com.velviria.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 作文练习
 */
public class WritingTranslateActivity extends ExaminationBaseActivity implements View.OnClickListener {
    private int columnId;
    private TextView mTitleContent;
    private ImageView mTitleGoback;
    private ImageView mTitleOther;
    private ViewPager mViewPager;
    private int type;
    private ArticleDetailAdapter articleDetailAdapter;
    private EditDialog editDialog;

    public static void launch(Context context, int columnId, int type) {
        Intent intent = new Intent(context, WritingTranslateActivity.class);
        intent.putExtra("columnId", columnId);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_writing);

        mTitleContent = (TextView) findViewById(R.id.title_content);
        mTitleGoback = (ImageView) findViewById(R.id.title_goback);
        mTitleOther = (ImageView) findViewById(R.id.title_other);
        mTitleContent.setOnClickListener(this);
        mTitleGoback.setOnClickListener(this);
        mTitleOther.setOnClickListener(this);

        mViewPager = (ViewPager) findViewById(R.id.viewPager);

        columnId = getIntent().getIntExtra("columnId", 0);
        // A missing extra gives column 0 and type 6; type is an index into EXAMTITLES.
        type = getIntent().getIntExtra("type", 6);

        setTitleContent(0);
        getData();

        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                setTitleContent(position);
            }
        });
    }

    private void setTitleContent(int position) {
        // EXAMTITLES[type] throws for a type outside the array, and the catch then leaves the
        // title as it was. With 12 ids on page 0 the title is the exam name followed by "(1/12)".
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
        JsonObject postData = new JsonObject();
        // The request body carries the column id as a one-element "columnids" array.
        JsonArray JsonArray = new JsonArray();
        JsonArray.add(columnId);
        postData.add("columnids", JsonArray);
        JVolleyUtils.getInstance().send("exam_getquestionidlist", postData, new RequestCallBack<ArrayList<String>>() {
            @Override
            public void onSuccess(ResponseInfo<ArrayList<String>> info) {

                // Only the first successful result builds the pager; any later result is ignored,
                // so the pages shown do not change.
                if (articleDetailAdapter == null) {
                    articleDetailAdapter = new ArticleDetailAdapter(getSupportFragmentManager(), columnId, info.result, type);
                    mViewPager.setAdapter(articleDetailAdapter);
                    setTitleContent(0);
                }
            }

            @Override
            public void onFailure(UltimateError uError) {
                // A NO_NETWORK_ERROR is dropped once the pager exists. Every other failure, or a NO_NETWORK_ERROR
                // before any data, goes to the default handling.
                if (uError.code == JVolleyUtils.NO_NETWORK_ERROR && articleDetailAdapter != null) {
                    return;
                }
                super.onFailure(uError);
            }
        }, JVolleyUtils.CACHE_ON_LOAD_LOCAL_NET);
    }

    MenuPopWindow pop;

    @Override
    public void onClick(View v) {
        if (v == mTitleGoback) {
            finish();
        } else if (v == mTitleOther) {
            pop = new MenuPopWindow(context, v, new AdapterView.OnItemClickListener() {

                @Override
                public void onItemClick(AdapterView<?> parent, View view, int pos,
                                        long id) {
                    switch (pos) {
                        case 0:
                            new ShareDialog(context).setShareType(-1).setAppShareEntity(AppShareEntity.getExamShare()).show();
                            break;
                        case 1:
                            changeTheme();
                            break;
                        default:
                            break;
                    }
                    pop.dismiss();
                }
            });
            pop.bindMenuData(true, MenuTitles3);
            // Item 1 is the theme switch: it is checked while night mode is on and labelled with
            // the mode it switches to.
            pop.setItemChecked(1, isNight);
            pop.setItemText(1, isNight ? "日间模式" : "夜间模式");
            // The -7dp vertical offset places the menu 7dp higher than its default spot below the
            // button.
            pop.showAsDropDown(v, 0, DensityUtil.dip2px(this, -7));
        } else if (v == mTitleContent) {
            editDialog = new EditDialog(this);
            editDialog.getEdit().setInputType(InputType.TYPE_CLASS_NUMBER);
            editDialog.setEditHint("").setTitle("跳转到页数").setNegativeButton("取消", null).setPositiveButton("确定", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String edit = editDialog.getEditText();
                    if (TextUtils.isEmpty(edit)) {
                        showToast("请输入跳转的页数");
                        return;
                    }
                    // Before the id list arrives there are no pages to jump to.
                    if (articleDetailAdapter == null) {
                        return;
                    }
                    try {
                        int position = Integer.parseInt(edit);
                        // The entry is one-based and clamped to 1..count: with 10 pages, 25 goes
                        // to item 9 and 0 to item 0. A number too large for int throws and is only
                        // logged.
                        if (position > articleDetailAdapter.getCount()) {
                            position = articleDetailAdapter.getCount();
                        }
                        if (position == 0) {
                            position = 1;
                        }
                        mViewPager.setCurrentItem(position - 1);
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                }
            }).show();
        }

    }

    /**
     * Static, so it holds no reference to the activity; it keeps only what each page needs.
     */
    private static class ArticleDetailAdapter extends FragmentPagerAdapter {
        private int columnId;
        private List<String> idList;
        private int type;

        public ArticleDetailAdapter(FragmentManager fm, int columnId, List<String> idList, int type) {
            super(fm);
            this.columnId = columnId;
            this.idList = idList;
            this.type = type;
        }

        @Override
        public Fragment getItem(int position) {
            // Called when a page's fragment is first needed; position indexes idList directly.
            return WritingFragment.getInstance(columnId, idList.get(position), type);
        }

        @Override
        public int getCount() {
            // A null id list counts as no pages.
            if (idList == null)
                return 0;
            return idList.size();
        }
    }

}
