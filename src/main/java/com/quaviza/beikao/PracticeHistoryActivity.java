/*
 * Shows the practice history as a paged list for one search type, with the same category menu as
 * the wrong-question screen. onCreate starts the category request, sets up the list, menu and
 * refresh layout, and then asks for the first page. getPracticeHistory sends the search type, a
 * page size of 20 and pageIndex, replaces the list on page 1 and appends on later pages, then
 * shows either the list or the no-data view. Pull to refresh, picking a category and tapping the
 * no-data view all go back to page 1, and load more asks for the next page. Tapping an item opens
 * its practice screen in history mode.
 */
package com.quaviza.beikao;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.JsonObject;
import com.quaviza.activity.BaseActivity;
import com.quaviza.beikao.adapter.BeikaoPracticeHistoryAdapter;
import com.quaviza.beikao.dialog.PopBeikaoCateFilter;
import com.quaviza.beikao.entity.BeikaoCateTitleEntity;
import com.quaviza.beikao.entity.BeikaoChapter;
import com.quaviza.http.JVolleyUtils;
import com.quaviza.http.RequestCallBack;
import com.quaviza.http.ResponseInfo;
import com.velviria.databinding.ActivityBeikaoPracticeHistoryBinding;
import com.evbedor.lib.widget.RecyclerRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class PracticeHistoryActivity extends BaseActivity implements RecyclerRefreshLayout.SuperRefreshLayoutListener {
    /**
     * Extra key shared by launch and initView.
     */
    private static final String KEY_SEARCH_TYPE = "search_type";
    private ActivityBeikaoPracticeHistoryBinding binding;
    private int searchType;
    private BeikaoPracticeHistoryAdapter practiceAdapter;
    private final List<BeikaoCateTitleEntity> cateList = new ArrayList<>();
    /**
     * Starts at 1, so the first load from onCreate passes true to bindData and fills the empty
     * list. onRefreshing resets it to 1, which clears the list first.
     */
    private int pageIndex = 1;

    public static void launch(Context context, int searchType) {
        Intent intent = new Intent(context, PracticeHistoryActivity.class);
        intent.putExtra(KEY_SEARCH_TYPE, searchType);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView((binding = ActivityBeikaoPracticeHistoryBinding.inflate(getLayoutInflater())).getRoot());
        getCateList();
        initView();
        // Runs after initView, so searchType already holds the intent value and practiceAdapter
        // exists when the response arrives.
        getPracticeHistory();
    }

    @Override
    protected boolean isLightStatusBar() {
        return true;
    }

    private void initView() {
        binding.titleGoback.setOnClickListener(v -> finish());
        // A new category sets searchType and reloads from page 1 through onRefreshing, so the old
        // category's items are cleared.
        binding.tvMenu.setOnClickListener(v -> new PopBeikaoCateFilter(PracticeHistoryActivity.this, cateList, binding.title, beikaoCateTitleEntity -> {
            searchType = beikaoCateTitleEntity.getSearchtype();
            binding.tvMenu.setText(beikaoCateTitleEntity.getName());
            onRefreshing();
        }).show());
        // Defaults to 0 when the extra is missing.
        searchType = getIntent().getIntExtra(KEY_SEARCH_TYPE, 0);
        binding.rcvCategory.setLayoutManager(new LinearLayoutManager(this));
        practiceAdapter = new BeikaoPracticeHistoryAdapter();
        binding.rcvCategory.setAdapter(practiceAdapter);
        binding.srLayout.setSuperRefreshLayoutListener(this);
        practiceAdapter.setOnItemClickListener((interAdapter, holder, view, position) -> {
            // position indexes the adapter's current items, which include every page loaded so
            // far.
            enterCheckType(practiceAdapter.getItem(position));
        });
        binding.tvNoData.setOnClickListener(v -> {
            // Tapping the empty-state text retries from page 1.
            onRefreshing();
        });
    }

    /**
     * 根据题型进入做题界面
     */
    public void enterCheckType(BeikaoChapter chapter) {
        // Each item opens in history mode on the practice screen chosen by its eid. Eids other
        // than 6 to 11 open nothing.
        switch (chapter.getEid()) {
            case 6: // 完形填空
                BeikaoClozeWordAct.launch(context, chapter, BeikaoBaseActivity.MODE.MODE_HISTORY, 0);
                break;
            case 7: // 段落匹配
                BeikaoParagraphMatchAct.launch(context, chapter, BeikaoBaseActivity.MODE.MODE_HISTORY, 0);
                break;
            case 8: // 阅读理解
                ReadingComprehensionAct.launch(context, chapter, BeikaoBaseActivity.MODE.MODE_HISTORY, 0);
                break;
            case 9: // 7选5
                Beikao7Choose5Act.launch(context, chapter, BeikaoBaseActivity.MODE.MODE_HISTORY, 0);
                break;
            case 10: // 段落排序
                BeikaoParagraphSortAct.launch(context, chapter, BeikaoBaseActivity.MODE.MODE_HISTORY, 0);
                break;
            case 11: // 段落词搜
                BeikaoParagraphWordAct.launch(context, chapter, BeikaoBaseActivity.MODE.MODE_HISTORY, 0);
                break;
        }
    }

    private void getCateList() {
        JVolleyUtils.getInstance().send("exam_gettoplevellist", new RequestCallBack<List<BeikaoCateTitleEntity>>() {

            @Override
            public void onSuccess(ResponseInfo<List<BeikaoCateTitleEntity>> response) {
                // Appends the categories, then marks the one matching the current searchType and
                // shows its name; the loop stops at the first match.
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

    private void getPracticeHistory() {
        // closeProgressDialog in onFinish takes the dialog down after success or failure.
        showProgressDialog();
        JsonObject object = new JsonObject();
        object.addProperty("searchtype", searchType);
        // Page size is fixed at 20; only PageIndex changes between requests.
        object.addProperty("PageSize", 20);
        object.addProperty("PageIndex", pageIndex);
        JVolleyUtils.getInstance().send("exam_getexampreparehistorylist", object,
                new RequestCallBack<List<BeikaoChapter>>() {
                    @Override
                    public void onSuccess(ResponseInfo<List<BeikaoChapter>> response) {
                        // Page 1 replaces the list and later pages append. For example, after one
                        // onLoadMore pageIndex is 2, so the new items join the first page's.
                        practiceAdapter.bindData(pageIndex == 1, response.result);
                        // Tests the adapter's whole list, not this response, so an empty later
                        // page keeps the items already shown.
                        if (practiceAdapter.dataList.isEmpty()) {
                            binding.tvNoData.setVisibility(View.VISIBLE);
                            binding.rcvCategory.setVisibility(View.GONE);
                        } else {
                            binding.tvNoData.setVisibility(View.GONE);
                            binding.rcvCategory.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onFinish(boolean isSuccess) {
                        super.onFinish(isSuccess);
                        // A failed later page is asked for again on the next load more.
                        if (!isSuccess && pageIndex > 1) pageIndex--;
                        // Ends the refresh or load-more indicator whether or not the request
                        // succeeded.
                        binding.srLayout.onComplete();
                        closeProgressDialog();
                    }
                });
    }

    @Override
    public void onRefreshing() {
        // Resetting to 1 makes the next response replace the list.
        pageIndex = 1;
        getPracticeHistory();
    }

    @Override
    public void onLoadMore() {
        // Advances before the request so the callback sees the new page number; onFinish steps it
        // back if the request fails.
        pageIndex++;
        getPracticeHistory();
    }
}
