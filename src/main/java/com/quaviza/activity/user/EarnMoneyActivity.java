/*
 * Lists earnable tasks loaded from customer_gettasklist on every resume and starts the matching
 * flow when a row is tapped. Type 1 opens ShearActivity with the task's description and type, and
 * type 6 opens InviteFriendActivity. Type 5 opens the app market and reports the task through
 * customer_dotask while its num is 0; other types do nothing on tap. TaskAdapter draws mData into
 * ShearItemView rows. Before display it raises type 3 progress to today's local play time, read
 * once in onCreate, and sets the type 5 button label from num.
 */
package com.quaviza.activity.user;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;
import com.quaviza.activity.BaseActivity;
import com.quaviza.activity.InviteFriendActivity;
import com.quaviza.activity.ShearActivity;
import com.quaviza.db.PlayTimeDbAdapter;
import com.quaviza.http.JVolleyUtils;
import com.quaviza.http.RequestCallBack;
import com.quaviza.http.ResponseInfo;
import com.quaviza.http.UltimateError;
import com.quaviza.manager.AppMarket;
import com.quaviza.widget.ShearItemView;
import com.velviria.R;

import java.util.ArrayList;

public class EarnMoneyActivity extends BaseActivity {

    TextView titleContent;
    ListView mListView;
    /**
     * Shared by the adapter and the click listener; replaced as a whole on each successful load.
     */
    private ArrayList<TaskListEntity> mData = new ArrayList<>();
    private TaskAdapter taskAdapter;
    /**
     * Read once in onCreate, so it does not refresh when the screen resumes.
     */
    private int todayPlayTotalTime;

    public static void launch(Context context) {
        context.startActivity(new Intent(context, EarnMoneyActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_earn_money);
        titleContent = (TextView) findViewById(R.id.title_content);
        mListView = (ListView) findViewById(R.id.listView);


        findViewById(R.id.title_goback).setOnClickListener((v) -> onClick());
        titleContent.setText("赚可可豆");

        taskAdapter = new TaskAdapter();
        mListView.setAdapter(taskAdapter);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                TaskListEntity taskListEntity = mData.get(position);
                if (taskListEntity.type == 1) {
                    ShearActivity.launch(EarnMoneyActivity.this, taskListEntity.description, taskListEntity.type);
                } else if (taskListEntity.type == 6) {
                    Intent intent = new Intent(EarnMoneyActivity.this, InviteFriendActivity.class);
                    startActivity(intent);
                } else if (taskListEntity.type == 5) {
                    AppMarket.start(EarnMoneyActivity.this);
                    // Reports only when num is 0; doTask ignores its result, so num stays 0
                    // locally until the next reload in onResume.
                    if(taskListEntity.num==0) {
                        doTask();
                    }
                }
            }
        });
        todayPlayTotalTime = PlayTimeDbAdapter.getInstance().getTodayPlayTotalTime(userId);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading here refreshes progress after returning from a task screen or the app market.
        getData();
    }

    /**
     * Reports task type 5 as done; both callbacks are empty, so neither success nor failure
     * changes the screen.
     */
    private void doTask(){
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("type", 5);

        JVolleyUtils.getInstance().send("customer_dotask", jsonObject, new RequestCallBack<JsonElement>() {
            @Override
            public void onSuccess(ResponseInfo<JsonElement> info) {

            }

            @Override
            public void onFailure(UltimateError uError) {

            }
        });
    }

    private void getData() {
        // The progress dialog shows only while the list is empty, so later reloads update without
        // it.
        if (mData.size() == 0) {
            showProgressDialog();
        }
        JVolleyUtils.getInstance().send("customer_gettasklist", new RequestCallBack<ArrayList<TaskListEntity>>() {
            @Override
            public void onSuccess(ResponseInfo<ArrayList<TaskListEntity>> info) {
                // Clearing before addAll replaces the list instead of merging it with the old
                // rows.
                mData.clear();
                mData.addAll(info.result);
                taskAdapter.notifyDataSetChanged();
                closeProgressDialog();
            }

            @Override
            public void onFinish(boolean issuccess) {
                // Closes the dialog whether or not the request succeeded.
                closeProgressDialog();
            }
        });


    }


    public void onClick() {
        finish();
    }


    private class TaskAdapter extends BaseAdapter {
        public TaskAdapter() {

        }

        @Override
        public int getCount() {
            return mData.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Rows are reused as-is when given; each row is assumed to be a ShearItemView by the
            // cast below.
            if (convertView == null) {
                convertView = new ShearItemView(EarnMoneyActivity.this);

            }
            TaskListEntity taskListEntity = mData.get(position);

            // Type 3 progress shows the larger of server num and local play time, e.g. server 20
            // and local 35 shows 35; the entity itself is changed.
            if(taskListEntity.type == 3){
                if(taskListEntity.num<todayPlayTotalTime) {
                    taskListEntity.num = todayPlayTotalTime;
                }
            }else if(taskListEntity.type == 5){
                // num 1 means claimed and shows 已领取; any other value shows 未领取.
                if(taskListEntity.num ==1){
                    taskListEntity.buttontitle = "已领取";
                }else {
                    taskListEntity.buttontitle = "未领取";
                }
            }
            // Strips digits, '/', '(' and ')', e.g. "收听30分钟(0/30)" becomes "收听分钟"; the result is
            // written back, so binding the row again leaves it unchanged.
            taskListEntity.title = taskListEntity.title.replaceAll("[0-9/()]","");
            ShearItemView view = (ShearItemView) convertView;
            view.setProgressText(taskListEntity.buttontitle);
            view.setFirstTitle(taskListEntity.title);
            view.setSecondTitle(taskListEntity.description);
            // max and num set the row's progress range and current value.
            view.setMaxProgress(taskListEntity.max);
            view.setProgress(taskListEntity.num);
            return convertView;
        }
    }


    /**
     * One task row from customer_gettasklist; num may be changed locally by the adapter before
     * display.
     */
    public static class TaskListEntity {

        @SerializedName("title")
        public String title;        //任务标题
        @SerializedName("type")
        public int type;            //任务类型 1:分享 3:收听时长 5:应用市场 6:邀请好友
        @SerializedName("description")
        public String description;  //任务说明
        @SerializedName("max")
        public int max;             //任务最大完成值
        @SerializedName("num")
        public int num;             //任务已完成值
        @SerializedName("buttontitle")
        String buttontitle;         //按钮标题
    }
}
