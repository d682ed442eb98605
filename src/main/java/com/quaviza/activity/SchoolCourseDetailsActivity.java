/*
 * launchTransition puts the search type, category id and name into the intent, and onCreate reads
 * them back. When the caller is an activity, launchTransition also starts a shared-element
 * transition whose name onCreate also gives the course picture. onCreate connects the
 * pull-to-refresh list to getData and asks for page 1. Pulling down resets pageIndex to 1, and
 * pulling up increments it before the request goes out. getData's callback fills the header on
 * page 1, binds the chapter rows, and steps pageIndex back when a later page brings nothing. A
 * chapter tap reaches CourseCkDownFrag only when isLoginAndGoLogin returns true.
 */
package com.quaviza.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.core.app.ActivityOptionsCompat;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evbedor.lib.utils.Images;
import com.google.gson.JsonObject;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.quaviza.BaseApplication;
import com.quaviza.adapter.BaseRecyclerAdapter;
import com.quaviza.adapter.SchoolCourseChapterAdapter2;
import com.quaviza.entity.ProgramDetailItem;
import com.quaviza.entity.SchoolCourseDetailsEntity;
import com.quaviza.fragment.CourseCkDownFrag;
import com.quaviza.http.JVolleyUtils;
import com.quaviza.http.RequestCallBack;
import com.quaviza.http.ResponseInfo;
import com.velviria.databinding.ActivitySchoolCourseDetailsBinding;

/**
 * Chapters of one school course (class-level project practice): the course picture, title and
 * introduction above a paged chapter list (v9_news_getchapterlist, 20 per page). A chapter opens
 * through CourseCkDownFrag, which downloads it first when needed.
 */
public class SchoolCourseDetailsActivity extends BaseActivity implements BaseRecyclerAdapter.OnItemClickListener {
    /**
     * Intent extra keys written by launchTransition and read by onCreate, so both sides must use
     * these same constants.
     */
    private static final String KEY_SEARCHTYPE = "key_searchtype";
    private static final String KEY_CATID = "key_catid";
    private static final String KEY_CATNAME = "key_catname";

    private ActivitySchoolCourseDetailsBinding binding;
    private SchoolCourseChapterAdapter2 adapter;
    private int searchType;
    private int catid;
    /**
     * The 1-based page of the latest request. Pull-up advances it before sending, and pull-down
     * puts it back to 1.
     */
    private int pageIndex = 1;

    /**
     * Opens the course; the tapped course picture moves into this screen when the caller is an
     * activity.
     */
    public static void launchTransition(Context context, View sharedView, int searchType, int catid, String catname) {
        Intent intent = new Intent(context, SchoolCourseDetailsActivity.class);
        intent.putExtra(KEY_SEARCHTYPE, searchType);
        intent.putExtra(KEY_CATID, catid);
        intent.putExtra(KEY_CATNAME, catname);
        // A scene transition needs an Activity and a shared view. From any other context, or with
        // no view, the screen opens without the animation.
        if (context instanceof Activity && sharedView != null) {
            String name = ViewCompat.getTransitionName(sharedView);
            // A view with no transition name gets "program_icon", the same name onCreate gives
            // couseImg, so the two ends of the transition match.
            if (TextUtils.isEmpty(name)) {
                name = "program_icon";
                ViewCompat.setTransitionName(sharedView, name);
            }
            ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation((Activity) context, sharedView, name);
            context.startActivity(intent, options.toBundle());
        } else {
            context.startActivity(intent);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySchoolCourseDetailsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Missing extras fall back to 0 for both searchType and catid.
        searchType = getIntent().getIntExtra(KEY_SEARCHTYPE, 0);
        catid = getIntent().getIntExtra(KEY_CATID, 0);
        // The caller's name is shown until page 1 arrives with a non-empty channel name to replace
        // it.
        binding.titleContent.setText(getIntent().getStringExtra(KEY_CATNAME));
        // This must equal the name launchTransition puts on the shared view, or the picture will
        // not animate into place.
        ViewCompat.setTransitionName(binding.couseImg, "program_icon");
        binding.titleGoback.setOnClickListener(v -> onBackPressed());

        adapter = new SchoolCourseChapterAdapter2(searchType);
        adapter.setOnItemClickListener(this);
        RecyclerView recyclerView = binding.prv.getRefreshableView();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        // BOTH allows pull-down to refresh and pull-up for the next page. onSuccess narrows this
        // to PULL_FROM_START once every row is loaded.
        binding.prv.setMode(PullToRefreshBase.Mode.BOTH);
        binding.prv.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<RecyclerView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                pageIndex = 1;
                getData();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                pageIndex++;
                getData();
            }
        });
        getData();
    }

    private void getData() {
        JsonObject params = new JsonObject();
        params.addProperty("catid", catid);
        params.addProperty("PageIndex", pageIndex);
        params.addProperty("PageSize", 20);
        params.addProperty("Sort", "inputtime desc");
        // Records the page this request asks for, so onFinish can tell whether pageIndex has
        // changed since it was sent.
        final int requestPage = pageIndex;
        JVolleyUtils.getInstance().send("v9_news_getchapterlist", params, new RequestCallBack<SchoolCourseDetailsEntity>() {
            // Set only when a non-null result arrives. onFinish reads it to decide whether to step
            // pageIndex back.
            private boolean loaded;

            @Override
            public void onSuccess(ResponseInfo<SchoolCourseDetailsEntity> info) {
                if (info == null || info.result == null) return;
                loaded = true;
                SchoolCourseDetailsEntity entity = info.result;
                // The header is refreshed only for page 1. bindData gets true there and false for
                // later pages.
                if (pageIndex == 1) {
                    if (!TextUtils.isEmpty(entity.getChannel())) binding.titleContent.setText(entity.getChannel());
                    binding.courseIntro.setText(entity.getIntro());
                    Images.getInstance().display(entity.getLmpic(), binding.couseImg);
                }
                adapter.bindData(pageIndex == 1, entity.getList());
                // Paging up stops once every chapter of the course is shown.
                binding.prv.setMode(adapter.getCount() >= entity.getRowcount() ? PullToRefreshBase.Mode.PULL_FROM_START : PullToRefreshBase.Mode.BOTH);
            }

            @Override
            public void onFinish(boolean isSuccess) {
                // Example: a pull-up from page 2 sends page 3. If no result comes back and
                // pageIndex is still 3, it returns to 2, so the next pull-up asks for page 3
                // again. Page 1 is never stepped back.
                if (!loaded && requestPage > 1 && pageIndex == requestPage) pageIndex--;
                // Stops the pull indicator whether or not data arrived.
                binding.prv.onRefreshComplete();
            }
        });
    }

    @Override
    public void onItemClick(BaseRecyclerAdapter baseRecyclerAdapter, BaseRecyclerAdapter.ViewHolder viewHolder, View view, int position) {
        ProgramDetailItem item = adapter.getData(position);
        // A null item, or a false result from isLoginAndGoLogin, leaves the tap with no effect.
        if (item != null && BaseApplication.getInstance().isLoginAndGoLogin()) {
            CourseCkDownFrag.launch(this, searchType, item);
        }
    }
}
