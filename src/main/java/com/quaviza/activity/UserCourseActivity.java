/*
 * Lists the courses a given user studies and opens one when tapped. The launch method passes the
 * user id and author name. onCreate builds the title from the name, sets up the list and a
 * top-only refresh layout, and autoRefresh starts the first load. getData fetches the whole list
 * from "course_getuserstudylist" in one request without paging. onItemClick first saves the item's
 * category to the download database. It then opens either a report display or the course download
 * screen, depending on classtype.
 */
package com.quaviza.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.quaviza.activity.course.CourseBaseActivity;
import com.quaviza.activity.course.main.CourseFinishAdapter;
import com.quaviza.adapter.BaseRecyclerAdapter;
import com.quaviza.daomanager.CourseDaoManager;
import com.quaviza.db.DownloadDbAdapter;
import com.quaviza.entity.ProgramDetailItem;
import com.quaviza.fragment.CourseCkDownFrag;
import com.quaviza.http.JVolleyUtils;
import com.quaviza.http.RequestCallBack;
import com.quaviza.http.ResponseInfo;
import com.quaviza.widget.design.divider.ItemDecorationUtils;
import com.quaviza.widget.swipfreshlayout.SwipyRefreshLayout;
import com.quaviza.widget.swipfreshlayout.SwipyRefreshLayoutDirection;
import com.velviria.R;

import java.util.ArrayList;

public class UserCourseActivity extends BaseActivity implements BaseRecyclerAdapter.OnItemClickListener {
    /**
     * Read from the "set_user_id" extra, 0 if it is missing; getData sends it as userid.
     */
    private int thisUserId;
    CourseFinishAdapter adapter;
    RecyclerView recyclerview;
    SwipyRefreshLayout srlLayout;
    TextView titleContent;
    /**
     * Null context or a non-positive userId starts nothing.
     */
    public static void launch(Context context, int userId, String authorName) {
        if (context != null && userId > 0) {
            Intent intent = new Intent(context, UserCourseActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            intent.putExtra("set_user_id", userId);
            intent.putExtra("set_user_name", authorName);
            context.startActivity(intent);
        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_course);
        titleContent = findViewById(R.id.title_content);
        recyclerview = findViewById(R.id.recyclerview);
        srlLayout = findViewById(R.id.srl_layout);
        findViewById(R.id.title_goback).setOnClickListener(view -> {
            finish();
        });
        thisUserId = getIntent().getIntExtra("set_user_id",0);
        String authorName = getIntent().getStringExtra("set_user_name");
        // A missing name extra is concatenated as the text "null" in front of the suffix.
        titleContent.setText(authorName+"的课程");
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        recyclerview.setLayoutManager(linearLayoutManager);
        recyclerview.addItemDecoration(ItemDecorationUtils.getCommMagin10Divider(context, true));
        adapter = new CourseFinishAdapter();
        recyclerview.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
        // TOP only: the user can pull to reload from the top, and there is no load-more because
        // the request has no page parameter.
        srlLayout.setDirection(SwipyRefreshLayoutDirection.TOP);
        srlLayout.setOnRefreshListener(new SwipyRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(SwipyRefreshLayoutDirection direction) {
                getData();
            }
        });
        srlLayout.autoRefresh();

    }

    /**
     * Each call replaces the list: bindData always gets true. A null result leaves the current
     * rows as they are.
     */
    public void getData() {
        JsonObject params = new JsonObject();
        params.addProperty("userid", thisUserId);
        JVolleyUtils.getInstance().send("course_getuserstudylist", params, new RequestCallBack<ArrayList<ProgramDetailItem>>() {
            @Override
            public void onSuccess(ResponseInfo<ArrayList<ProgramDetailItem>> response) {
                if (response.result != null) {
                    adapter.bindData(true, response.result);
                }
            }

            @Override
            public void onFinish(boolean success) {
                // Runs with or without success, so the spinner stops on failed requests too.
                srlLayout.setRefreshing(false);
            }
        });
    }
    @Override
    public void onItemClick(BaseRecyclerAdapter adapter, BaseRecyclerAdapter.ViewHolder holder, View view, int position) {
        // Reads through the field because the adapter parameter shadows its name; a null item for
        // the position ends the click with no effect.
        ProgramDetailItem item = this.adapter.getData(position);
        if (null == item) {
            return;
        }
        // Each value is turned into a string with "" + so a null field becomes "null". The
        // category is saved before either screen opens, with a download count of 0.
        com.quaviza.entity.Category element = new com.quaviza.entity.Category();
        element.id = "" + item.catid;
        element.title = "" + item.catname;
        element.icon = "" + item.lmpic;
        element.downloadCount = 0;
        element.type = item.type;
        DownloadDbAdapter.getInstance().saveDownloadCategory(element);
        // classtype 2 goes to the report display with SESSION_REPEAT_SECOND and returns; every
        // other classtype falls through to the download screen with mode 1.
        if (item.classtype == 2) {
            CourseBaseActivity.launchReportDisplay(this,item.id,CourseDaoManager.SESSION_REPEAT_SECOND);
            return;
        }
        CourseCkDownFrag.launch(this.context, 1, item);
    }
}
