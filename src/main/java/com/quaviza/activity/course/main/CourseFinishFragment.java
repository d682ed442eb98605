/*
 * Shows a paged list of finished courses for the level passed in as searchType, with a summary of
 * study minutes, course count and credits above it. Pulling down from the top reloads page one;
 * pulling up from the bottom asks for the next page. Each response updates the paging fields, the
 * summary texts and the adapter, then shows or hides the empty view. Tapping an item saves its
 * category to the download database and then opens either a report screen or CourseCkDownFrag.
 */
package com.quaviza.activity.course.main;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.quaviza.activity.course.CourseBaseActivity;
import com.quaviza.adapter.BaseRecyclerAdapter;
import com.quaviza.daomanager.CourseDaoManager;
import com.quaviza.db.DownloadDbAdapter;
import com.quaviza.entity.Category;
import com.quaviza.entity.ProgramDetailItem;
import com.quaviza.entity.SchoolCourseFinishEntity;
import com.quaviza.fragment.AppBarActivityFragment;
import com.quaviza.fragment.CourseCkDownFrag;
import com.quaviza.http.JVolleyUtils;
import com.quaviza.http.RequestCallBack;
import com.quaviza.http.ResponseInfo;
import com.quaviza.utils.NumUtils;
import com.quaviza.utils.SpannableUtils;
import com.quaviza.utils.SwipyAppBarScrollListener;
import com.quaviza.widget.design.divider.ItemDecorationUtils;
import com.quaviza.widget.swipfreshlayout.SwipyRefreshLayout;
import com.quaviza.widget.swipfreshlayout.SwipyRefreshLayoutDirection;
import com.velviria.R;

/**
 * 已完成的
 */

public class CourseFinishFragment extends AppBarActivityFragment implements BaseRecyclerAdapter.OnItemClickListener {
    SwipyRefreshLayout srlLayout;
    RecyclerView mRecyclerView;

    /**
     * pageIndex is the page the next request will ask for and pageCount is the total the server
     * last reported; both start at 1.
     */
    int pageIndex = 1, pageCount = 1;
    TextView mCourseLearningTime;
    TextView mCoursePassThrough;
    TextView mCourseKekeBeans;
    View no_data;
    View rootView;
    CourseFinishAdapter adapter;
    Activity context;
    int kekeFontBlue;

    private static final String KEY_SEARCH_TYPE = "searchType";

    /**
     * Builds the fragment with searchType stored in its arguments; getData reads it back as the
     * request level, with 0 if it is missing.
     */
    public static CourseFinishFragment getFragment(int searchType) {
        CourseFinishFragment fragment = new CourseFinishFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_SEARCH_TYPE, searchType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is built once and kept in rootView, so the first load runs only on first
        // creation.
        if (rootView == null) {
            rootView = View.inflate(context = getActivity(), R.layout.fragment_course_project_finish, null);
            bindViews(rootView);
            initView();
            srlLayout.autoRefresh();
        }
        // A view can have only one parent, so the cached view is taken out of its previous
        // container before it is returned again.
        ViewGroup parent = ((ViewGroup) rootView.getParent());
        if (parent != null) {
            parent.removeView(rootView);
        }
        return rootView;
    }

    private void bindViews(View inflate) {
        mCourseLearningTime = (TextView) inflate.findViewById(R.id.course_learning_time);
        mCoursePassThrough = (TextView) inflate.findViewById(R.id.course_pass_through);
        mCourseKekeBeans = (TextView) inflate.findViewById(R.id.course_keke_beans);
        mRecyclerView = (RecyclerView) inflate.findViewById(R.id.recyclerview);
        srlLayout = (SwipyRefreshLayout) inflate.findViewById(R.id.srl_layout);
        no_data = inflate.findViewById(R.id.no_data);
        // This colour is passed to SpannableUtils.setNumberColor for the three summary texts.
        kekeFontBlue = inflate.getResources().getColor(R.color.keke_font_blue);
    }

    private void initView() {
        srlLayout = rootView.findViewById(R.id.srl_layout);
        srlLayout.setOnRefreshListener(new SwipyRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(SwipyRefreshLayoutDirection direction) {
                // TOP reloads from page one; BOTTOM fetches whatever pageIndex the last response
                // left.
                if (direction == SwipyRefreshLayoutDirection.TOP) {
                    getData(true);
                } else if (direction == SwipyRefreshLayoutDirection.BOTTOM) {
                    getData(false);
                }
            }
        });
        LinearLayoutManager manager = new LinearLayoutManager(context);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.addItemDecoration(ItemDecorationUtils.getCommMagin10Divider(context, true));
        adapter = new CourseFinishAdapter();
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.addOnScrollListener(new SwipyAppBarScrollListener(appBarLayout, srlLayout, mRecyclerView));
        adapter.setOnItemClickListener(this);
    }

    /**
     * A refresh resets both counters before the request is built, so the request always asks for
     * page 1 in that case.
     */
    private synchronized void getData(final boolean isRefresh) {
        if (isRefresh) {
            pageCount = 1;
            pageIndex = 1;
        }
        JsonObject object = new JsonObject();
        object.addProperty("operation_flag", 1);
        object.addProperty("PageIndex", pageIndex);
        // The literal key matches KEY_SEARCH_TYPE.
        object.addProperty("level", getArguments().getInt("searchType", 0));
        JVolleyUtils.getInstance().send("course_getstudymsg", object, new RequestCallBack<SchoolCourseFinishEntity>() {

            @Override
            public void onSuccess(ResponseInfo<SchoolCourseFinishEntity> info) {
                if (info != null && info.result != null) {
                    // The bottom pull is allowed only while the page just requested is below
                    // pageCount. For example, asking for page 1 of 3 gives BOTH and sets pageIndex
                    // to 2; asking for page 3 of 3 gives TOP, which ends paging.
                    pageCount = info.responseEntity.pageCount;
                    srlLayout.setDirection(pageIndex >= pageCount ? SwipyRefreshLayoutDirection.TOP : SwipyRefreshLayoutDirection.BOTH);
                    pageIndex = info.responseEntity.pageIndex + 1;
                    parseData(isRefresh, info.result);
                }
                // This runs even when the response has no result, so a failed first load still
                // shows the empty view.
                no_data.setVisibility(adapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onFinish(boolean fromSuccess) {
                super.onFinish(fromSuccess);
                // onFinish runs whether or not the request succeeded, so the spinner is stopped in
                // both cases.
                srlLayout.setRefreshing(false);
            }
        }, pageIndex <= 1 ? JVolleyUtils.CACHE_ON_LOAD_LOCAL_NET : JVolleyUtils.CACHE_OFF);
    }

    private void parseData(boolean isRefresh, SchoolCourseFinishEntity entity) {
        if (entity == null) return;
        updateLogView(entity);
        // The refresh flag goes to the adapter along with the new list.
        adapter.bindData(isRefresh, entity.getList());
    }

    private void updateLogView(SchoolCourseFinishEntity entity) {
        if (entity != null) {
            if (entity.getMystudylog() == null) return;
            // Integer division drops leftover seconds, so 125 seconds shows as 2. Each text holds
            // the number and its unit, then a newline and a label.
            mCourseLearningTime.setText(SpannableUtils.setNumberColor(kekeFontBlue, NumUtils.NumOver1000(entity.getMystudylog().seconds / 60) + "分钟\n学习时间"));
            mCoursePassThrough.setText(SpannableUtils.setNumberColor(kekeFontBlue, NumUtils.NumOver1000(entity.getMystudylog().getStudycount()) + "篇\n课程数"));
            mCourseKekeBeans.setText(SpannableUtils.setNumberColor(kekeFontBlue, NumUtils.NumOver1000(entity.getMystudylog().getCredits()) + "豆\n奖励"));
        }
    }

    @Override
    public void onItemClick(BaseRecyclerAdapter adapter, BaseRecyclerAdapter.ViewHolder holder, View view, int position) {
        // The parameter named adapter shadows the field, so the field is reached through this.
        ProgramDetailItem data = this.adapter.getData(position);
        if (data == null) return;
        Category category = new Category();
        // Concatenating with an empty string turns each value into a String; a null reference
        // would become the text null.
        category.id = data.catid + "";
        category.title = data.catname + "";
        category.icon = data.lmpic + "";
        category.downloadCount = 0;
        category.type = data.type;
        // The category is saved before either screen is opened.
        DownloadDbAdapter.getInstance().saveDownloadCategory(category);

        // Class type 2 opens the report display with SESSION_REPEAT_SECOND; every other type is
        // passed to CourseCkDownFrag.launch along with the item.
        if (data.classtype == 2) {
            CourseBaseActivity.launchReportDisplay(getActivity(), data.id, CourseDaoManager.SESSION_REPEAT_SECOND);
            return;
        }
        CourseCkDownFrag.launch(context, data.classtype, data);
    }

}
