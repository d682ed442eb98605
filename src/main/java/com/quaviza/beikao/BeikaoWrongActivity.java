/*
 * Shows a two-page pager, the wrong-question book and the favorites book, where each page is a
 * BeikaoWrongFragment that loads questions for one search type, plus a menu that switches that
 * type. launch puts the search type and start page into the intent, and onCreate starts the
 * category request, then builds the views and pages from those extras. Picking a category in
 * PopBeikaoCateFilter stores the new search type, shows its name in the menu and pushes it to the
 * held fragments and to any other BeikaoWrongFragment the fragment manager holds. The category
 * request only fills cateList and sets the menu label.
 */
package com.quaviza.beikao;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.quaviza.activity.BaseActivity;
import com.quaviza.beikao.dialog.PopBeikaoCateFilter;
import com.quaviza.beikao.entity.BeikaoCateTitleEntity;
import com.quaviza.http.JVolleyUtils;
import com.quaviza.http.RequestCallBack;
import com.quaviza.http.ResponseInfo;
import com.velviria.databinding.ActivityWrongTopicBinding;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class BeikaoWrongActivity extends BaseActivity {
    /**
     * Intent extra keys: launch writes them and initView reads them back, so both sides must use
     * these same constants.
     */
    private static final String KEY_SEARCH_TYPE = "search_type";
    private static final String KEY_PAGE_INDEX = "KEY_page_index";
    /**
     * Tab titles by page index; the order must match questionsBookFrags: 0 is the wrong-question
     * page, 1 the favorites page.
     */
    private static final List<String> pagerTitles = Arrays.asList("错题本", "收藏本");
    private ActivityWrongTopicBinding binding;
    private int searchType;
    /**
     * Filled by getCateList and handed to the popup each time the menu is tapped; it stays empty
     * until that request succeeds.
     */
    private final List<BeikaoCateTitleEntity> cateList = new ArrayList<>();
    private List<BeikaoWrongFragment> questionsBookFrags;
    /**
     * Page to show first, taken from the intent; only 0 or 1 selects an existing page.
     */
    private int pageIndex;

    /**
     * pageIndex is a pager position: 0 opens the wrong-question page and 1 the favorites page.
     */
    public static void launch(Context context, int searchType, int pageIndex) {
        Intent intent = new Intent(context, BeikaoWrongActivity.class);
        intent.putExtra(KEY_SEARCH_TYPE, searchType);
        intent.putExtra(KEY_PAGE_INDEX, pageIndex);
        context.startActivity(intent);
    }

    public static void launch(Context context, int searchType) {
        launch(context, searchType, 0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView((binding = ActivityWrongTopicBinding.inflate(getLayoutInflater())).getRoot());
        getCateList();
        initView();
    }

    @Override
    protected boolean isLightStatusBar() {
        return true;
    }

    private void initView() {
        binding.titleGoback.setOnClickListener(v -> finish());
        // The callback changes the shared searchType, and each updateSearchType call also reloads
        // that fragment's data.
        binding.tvMenu.setOnClickListener(v -> new PopBeikaoCateFilter(BeikaoWrongActivity.this, cateList, binding.title, beikaoCateTitleEntity -> {
            searchType = beikaoCateTitleEntity.getSearchtype();
            binding.tvMenu.setText(beikaoCateTitleEntity.getName());
            for (BeikaoWrongFragment frag : questionsBookFrags) {
                frag.updateSearchType(searchType);
            }
            for (Fragment fragment : getSupportFragmentManager().getFragments()) {
                // The contains check skips fragments already updated by the first loop, so none of
                // them reloads twice.
                if (fragment instanceof BeikaoWrongFragment && !questionsBookFrags.contains(fragment)) {
                    ((BeikaoWrongFragment) fragment).updateSearchType(searchType);
                }
            }
        }).show());
        // Both extras default to 0 when the activity is started without them.
        searchType = getIntent().getIntExtra(KEY_SEARCH_TYPE, 0);
        pageIndex = getIntent().getIntExtra(KEY_PAGE_INDEX, 0);
        // A new pair of fragments is built on every onCreate; the order here is the tab order of
        // pagerTitles.
        questionsBookFrags = Arrays.asList(
                BeikaoWrongFragment.newInstance(BeikaoWrongFragment.TYPE.QUESTIONS_WRONG, searchType),
                BeikaoWrongFragment.newInstance(BeikaoWrongFragment.TYPE.QUESTIONS_COLLECTION, searchType));
        WrongTestFragmentAdapter wrongTestFragmentAdapter = new WrongTestFragmentAdapter(getSupportFragmentManager(), getLifecycle());
        binding.viewPager.setAdapter(wrongTestFragmentAdapter);
        binding.indicator.setViewPager(binding.viewPager, pagerTitles);
        // For example, pageIndex 1 jumps to the favorites page without animation, while 0 is
        // already the default page and out-of-range values are ignored.
        if (pageIndex > 0 && pageIndex < questionsBookFrags.size()) {
            binding.viewPager.setCurrentItem(pageIndex, false);
        }
    }

    /**
     * Hands out the instances held in questionsBookFrags. Pages restored from saved state are
     * other instances, so the filter callback also updates those found in the fragment manager.
     */
    private class WrongTestFragmentAdapter extends FragmentStateAdapter {

        public WrongTestFragmentAdapter(@NonNull FragmentManager fragmentManager, @NonNull Lifecycle lifecycle) {
            super(fragmentManager, lifecycle);
        }

        @NonNull
        @Override
        public Fragment createFragment(int position) {
            // Returns the held instance so the filter callback can reach the same object the pager
            // shows.
            return questionsBookFrags.get(position);
        }

        @Override
        public int getItemCount() {
            return questionsBookFrags.size();
        }
    }

    private void getCateList() {
        JVolleyUtils.getInstance().send("exam_gettoplevellist",
                new RequestCallBack<List<BeikaoCateTitleEntity>>() {

                    @Override
                    public void onSuccess(ResponseInfo<List<BeikaoCateTitleEntity>> response) {
                        // Appends the categories, marks the one whose searchtype equals the
                        // current searchType and shows its name in the menu. The loop stops at the
                        // first match.
                        cateList.addAll(response.result);
                        for (BeikaoCateTitleEntity cate : cateList) {
                            cate.setChecked(searchType == cate.getSearchtype());
                            if (searchType == cate.getSearchtype()) {
                                binding.tvMenu.setText(cate.getName());
                                break;
                            }
                        }
                    }
                });
    }
}
