/*
 * Shows two pages of exam questions, the wrong-answer book and the favourites book, each a
 * QuestionsBookFrag filtered by a search type. The search type and starting page come from the
 * intent; the category list fetched from the server names the current type and fills a filter
 * popup. Choosing a category stores the new search type and passes it to every QuestionsBookFrag,
 * both those built in initView and any others the fragment manager holds.
 */
package com.quaviza.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.quaviza.beikao.dialog.PopBeikaoCateFilter;
import com.quaviza.beikao.entity.BeikaoCateTitleEntity;
import com.quaviza.fragment.QuestionsBookFrag;
import com.quaviza.http.JVolleyUtils;
import com.quaviza.http.RequestCallBack;
import com.quaviza.http.ResponseInfo;
import com.velviria.databinding.ActivityWrongTopicBinding;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 错题本
 */
public class WrongTopicActivity extends BaseActivity {
    /**
     * pageIndex 1 opens the favourites page; other values stay on the first page. "search_type" is
     * the same key as KEY_SEARCH_TYPE.
     */
    public static void launch(Context context, int searchType, int pageIndex) {
        Intent intent = new Intent(context, WrongTopicActivity.class);
        intent.putExtra("search_type", searchType);
        intent.putExtra(KEY_PAGE_INDEX, pageIndex);
        context.startActivity(intent);
    }
    public static void launch(Context context, int searchType) {
        launch(context, searchType, 0);
    }

    private ActivityWrongTopicBinding binding;
    private final List<BeikaoCateTitleEntity> cateList = new ArrayList<>();
    private static final String KEY_SEARCH_TYPE = "search_type";
    private static final String KEY_PAGE_INDEX = "KEY_page_index";
    private int searchType;
    private int pageIndex;
    /**
     * Page titles, in the same order as questionsBookFrags.
     */
    private static final List<String> pagerTitles = Arrays.asList("错题本", "收藏本");
    private List<QuestionsBookFrag> questionsBookFrags;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityWrongTopicBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        getCateList();
        initView();
    }

    @Override
    protected boolean isLightStatusBar() {
        return true;
    }

    private void initView() {
        binding.titleGoback.setOnClickListener(v -> finish());
        binding.tvMenu.setOnClickListener(v -> {
            new PopBeikaoCateFilter(this, cateList, binding.title, entity -> {
                searchType = entity.getSearchtype();
                binding.tvMenu.setText(entity.getName());
                // Updates the instances built in initView, including pages not yet shown.
                for (QuestionsBookFrag questionsBookFrag : questionsBookFrags) {
                    questionsBookFrag.updateSearchType(searchType);
                }
                // After a restore, ViewPager2 can show fragments recreated by the manager instead
                // of those in questionsBookFrags; the contains check skips the ones already
                // updated above.
                for (Fragment fragment : getSupportFragmentManager().getFragments()) {
                    if (fragment instanceof QuestionsBookFrag && !questionsBookFrags.contains(fragment)) {
                        ((QuestionsBookFrag) fragment).updateSearchType(searchType);
                    }
                }
            }).show();
        });
        searchType = getIntent().getIntExtra(KEY_SEARCH_TYPE, 0);
        pageIndex = getIntent().getIntExtra(KEY_PAGE_INDEX, 0);
        questionsBookFrags = Arrays.asList(QuestionsBookFrag.newInstance(QuestionsBookFrag.TYPE.QUESTIONS_WRONG, searchType),
                QuestionsBookFrag.newInstance(QuestionsBookFrag.TYPE.QUESTIONS_COLLECTION, searchType));
        WrongTestFragmentAdapter mDetailPagerAdapter = new WrongTestFragmentAdapter(getSupportFragmentManager(), getLifecycle());
        binding.viewPager.setAdapter(mDetailPagerAdapter);
        binding.indicator.setViewPager(binding.viewPager, pagerTitles);
        // With two pages only 1 passes: 0 is already the current page and out-of-range values are
        // ignored. false switches without a scroll animation.
        if (pageIndex > 0 && pageIndex < questionsBookFrags.size()) {
            binding.viewPager.setCurrentItem(pageIndex, false);
        }
    }

    private void getCateList() {
        JVolleyUtils.getInstance().send("exam_gettoplevellist", new RequestCallBack<List<BeikaoCateTitleEntity>>() {
            @Override
            public void onSuccess(ResponseInfo<List<BeikaoCateTitleEntity>> info) {
                // Names the category whose search type matches the current one; the loop stops at
                // the first match, so entries after it keep their checked state.
                cateList.addAll(info.result);
                for (BeikaoCateTitleEntity beikaoCateTitleEntity : cateList) {
                    beikaoCateTitleEntity.setChecked(searchType == beikaoCateTitleEntity.getSearchtype());
                    if (searchType == beikaoCateTitleEntity.getSearchtype()) {
                        binding.tvMenu.setText(beikaoCateTitleEntity.getName());
                        break;
                    }
                }
            }
        });
    }

    private class WrongTestFragmentAdapter extends FragmentStateAdapter {
        public WrongTestFragmentAdapter(@NonNull FragmentManager fragmentManager, @NonNull Lifecycle lifecycle) {
            super(fragmentManager, lifecycle);
        }

        @NonNull
        @Override
        public Fragment createFragment(int position) {
            // Returns the instances built in initView. Pages restored from saved state are other
            // instances, which the filter callback finds in the fragment manager.
            return questionsBookFrags.get(position);
        }

        @Override
        public int getItemCount() {
            return questionsBookFrags.size();
        }
    }
}
