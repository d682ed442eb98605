/*
 * Lists the students of one class, whose number arrives in the launching intent, and opens a chat
 * with a student when their row is tapped. onCreate wires the views and adapter, registers a
 * refresh listener that calls getData, then requests an automatic refresh. getData asks the
 * "teacher_getstudentlist" endpoint for one page of students, binds the result to the adapter and
 * sets the title count from the adapter's size. The request's finish callback stops the refresh
 * indicator.
 */
package com.quaviza.activity.classroom;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.quaviza.activity.BaseActivity;
import com.quaviza.activity.ChatActivity;
import com.quaviza.activity.classroom.entity.StudentInfo;
import com.quaviza.adapter.BaseArrayRecyclerAdapter;
import com.quaviza.adapter.BaseRecyclerAdapter;
import com.quaviza.http.JVolleyUtils;
import com.quaviza.http.RequestCallBack;
import com.quaviza.http.ResponseInfo;
import com.quaviza.widget.design.divider.ItemDecorationUtils;
import com.quaviza.widget.swipfreshlayout.SwipyRefreshLayout;
import com.quaviza.widget.swipfreshlayout.SwipyRefreshLayoutDirection;
import com.velviria.R;
import com.evbedor.lib.utils.Images;

import java.util.ArrayList;

public class ClassmatesActivity extends BaseActivity implements BaseRecyclerAdapter.OnItemClickListener {

    RecyclerView recyclerView;
    SwipyRefreshLayout srlLayout;
    TextView tvTitleContent;
    private ClassmatesAdapter classmatesAdapter;
    private String classNum;

    /**
     * Puts the class number under the "class_num" extra, the same key onCreate reads back.
     */
    public static void launch(Context context, String classNum) {
        Intent i = new Intent(context, ClassmatesActivity.class);
        i.putExtra("class_num", classNum);
        context.startActivity(i);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_classmates);
        tvTitleContent = (TextView) findViewById(R.id.title_content);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        srlLayout = (SwipyRefreshLayout) findViewById(R.id.srl_layout);
        findViewById(R.id.title_goback).setOnClickListener(v -> finish());
        classNum = getIntent().getStringExtra("class_num");
        // The title shows a count of 0 until the first load reports the real number.
        refreshTitle(0);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setHasFixedSize(true);
        recyclerView.addItemDecoration(ItemDecorationUtils.getCommMagin10Divider(context, true));
        classmatesAdapter = new ClassmatesAdapter();
        classmatesAdapter.setOnItemClickListener(this);
        recyclerView.setAdapter(classmatesAdapter);
        // Every pull, whatever its direction, reloads the whole list, because direction is never
        // read.
        srlLayout.setOnRefreshListener(new SwipyRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(SwipyRefreshLayoutDirection direction) {
                getData();
            }
        });
        // The listener is registered just above, so this automatic refresh has a listener that
        // leads into getData.
        srlLayout.autoRefresh();
    }

    /**
     * Always asks for page 1 with a page size of 100. A class with more than 100 students shows
     * only the first 100 the server returns, because no later page is requested.
     */
    private void getData() {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("class_num", classNum);
        jsonObject.addProperty("PageIndex", 1);
        jsonObject.addProperty("PageSize", 100);
        JVolleyUtils.getInstance().send("teacher_getstudentlist", jsonObject, new RequestCallBack<ArrayList<StudentInfo>>() {
            @Override
            public void onSuccess(final ResponseInfo<ArrayList<StudentInfo>> responseInfo) {
                classmatesAdapter.bindData(true,responseInfo.result);
                // The count comes from the adapter after binding, so it matches the rows actually
                // held rather than any total from the server.
                refreshTitle(classmatesAdapter.getItemCount());
            }

            @Override
            public void onFinish(boolean isSuccess) {
                // onFinish receives a success flag, so the indicator is stopped whether or not the
                // request succeeded.
                srlLayout.setRefreshing(false);
            }
        });
    }

    private void refreshTitle(int num) {
        tvTitleContent.setText("班级成员(" + num + ")");
    }

    @Override
    public void onItemClick(BaseRecyclerAdapter adapter, BaseRecyclerAdapter.ViewHolder holder, View v, int position) {
        // A position with no item yields null, and the tap is then ignored.
        StudentInfo studentInfo = classmatesAdapter.getItem(position);
        if (studentInfo==null)return;
        // The numeric uid becomes a String by concatenation with an empty string before it is
        // passed to the chat screen together with userName.
        ChatActivity.launch(this, studentInfo.uid+"", studentInfo.userName);
    }

    /**
     * Each row uses the item_classmates layout and shows the avatar, the real name and the student
     * id after a label.
     */
    public static class ClassmatesAdapter extends BaseArrayRecyclerAdapter<StudentInfo> {

        @Override
        public void onBindHolder(ViewHolder holder, StudentInfo studentInfo, int position) {
            // Null entries return before any view is touched.
            if (studentInfo==null)return;
            ImageView imageView = (ImageView) holder.obtainView(R.id.user_pic);
            Images.getInstance().displayHeader(studentInfo.ico, imageView);
            holder.setText(R.id.user_name, studentInfo.realName);
            holder.setText(R.id.user_num, "学号:" + studentInfo.studentId);
        }

        @Override
        public int bindView(int viewtype) {
            return R.layout.item_classmates;
        }
    }
}
