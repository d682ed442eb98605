/*
 * Lets the user pick a word-book category from a side menu, where each menu row switches a pager
 * to that category's SelectWordsFragment. getData fetches the category list once. It then fills
 * the menu and builds one fragment per category in the same order, so a menu position is also a
 * page index.
 */
package com.quaviza.activity.reciteWords;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.google.gson.annotations.SerializedName;
import com.quaviza.activity.BaseActivity;
import com.quaviza.adapter.QuickArrayAdapter;
import com.quaviza.adapter.QuickBaseAdapter;
import com.quaviza.adapter.SimpleBaseFragmentAdapter;
import com.quaviza.entity.BaseEntity;
import com.quaviza.http.JVolleyUtils;
import com.quaviza.http.RequestCallBack;
import com.quaviza.http.ResponseInfo;
import com.quaviza.widget.Scroll_ViewPager;
import com.velviria.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 挑选单词书籍的界面。
 */
public class SelectWordsActivity extends BaseActivity {

    ListView menuListView;
    Scroll_ViewPager vpPager;
    private SimplePagerAdapter fragmentAdapter;
    private GroupCategoryAdapter categoryAdapter;

    public static void launch(Context context) {
        Intent intent = new Intent(context, SelectWordsActivity.class);
        context.startActivity(intent);
    }

    TextView titleContent;
    RelativeLayout title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_words);

        titleContent = (TextView) findViewById(R.id.title_content);
        title = (RelativeLayout) findViewById(cn.smssdk.R.id.title);

        menuListView = (ListView)findViewById(R.id.menu_listView);
        vpPager = (Scroll_ViewPager) findViewById(R.id.vp_pager);

        findViewById(R.id.title_goback).setOnClickListener(v -> finish());


        // initView must run first, because the response handler in getData writes into both
        // adapters it creates.
        initView();
        getData();
    }

    private void initView() {
        // Page changes are driven by the menu listener below, which jumps straight to the page
        // without animation.
        vpPager.setLocked(true);

        fragmentAdapter = new SimplePagerAdapter(getSupportFragmentManager());
        vpPager.setAdapter(fragmentAdapter);

        categoryAdapter = new GroupCategoryAdapter();
        menuListView.setAdapter(categoryAdapter);
        // The first row starts checked to match the pager's initial page 0.
        menuListView.setItemChecked(0, true);
        menuListView.setOnItemClickListener(
                (parent, view, position, id) -> vpPager.setCurrentItem(position, false));

    }

    private void getData() {
        JVolleyUtils.getInstance().send("word_getwordtypelist", new RequestCallBack<ArrayList<WordCategoryEntity>>() {
            @Override
            public void onSuccess(ResponseInfo<ArrayList<WordCategoryEntity>> responseInfo) {
                // A null list leaves the menu and the pager empty.
                if (responseInfo.result == null) return;
                categoryAdapter.bindData(true, responseInfo.result);
                initFragment(responseInfo.result);
            }
        }, JVolleyUtils.CACHE_ON_LOAD_LOCAL);
    }

    private void initFragment(List<WordCategoryEntity> dataEntities) {
        // An empty list binds no pages; the menu has already been bound to the same empty list.
        if (dataEntities.isEmpty()) return;
        List result = new ArrayList<>();
        for (WordCategoryEntity entity : dataEntities) {
            if (entity == null) continue;
            // Each page gets only its catid, which the fragment receives through its arguments.
            result.add(SelectWordsFragment.getFragment(entity.catid));
        }
        fragmentAdapter.bindData(true, result);
    }

    /**
     * Gson fills catname and catid from each category object in the response.
     */
    static class WordCategoryEntity extends BaseEntity{
        @SerializedName("catname")
        String catname;

        @SerializedName("catid")
        int catid;
    }

    private static class SimplePagerAdapter extends SimpleBaseFragmentAdapter {
        SimplePagerAdapter(FragmentManager fm) {
            super(fm);
        }

        /**
         * The superclass's destroyItem is not called, so whatever it does when a page is released
         * is skipped.
         */
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
        }
    }

    private static class GroupCategoryAdapter extends QuickArrayAdapter<WordCategoryEntity> {

        @Override
        public void onBindDataHolder(QuickBaseAdapter.ViewHolder holder, WordCategoryEntity groupCategoryEntity, int position) {
            // A null row sets no text and keeps whatever the recycled view showed.
            if (groupCategoryEntity == null) return;
            CheckedTextView textView = (CheckedTextView) holder.getView(cn.smssdk.R.id.text);
            textView.setText(groupCategoryEntity.catname);
        }

        @Override
        public int bindView(int type) {
            return R.layout.item_menu_word;
        }
    }

}
