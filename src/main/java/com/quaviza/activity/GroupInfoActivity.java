/*
 * Shows one group's details, fetched by the group id in the launching intent, and lets the user
 * join or leave the group. onCreate builds the views and then getData requests the group info;
 * dispData fills the views and enables the join button. onClick sends a tap on that button to
 * joinGroup or exitGroup, chosen by the loaded is_join flag. Their callbacks update that flag and
 * the button text, and post a GroupEntity on the default EventBus so other screens can add or drop
 * the group. The group id is read from the intent extra on each use and is 0 when missing.
 */
package com.quaviza.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.quaviza.BaseApplication;
import com.quaviza.adapter.GroupAdminAdapter;
import com.quaviza.adapter.GroupManagerApplyAdapter;
import com.quaviza.entity.GroupEntity;
import com.quaviza.entity.GroupInfoEntity;
import com.quaviza.entity.GroupJoinRespEntity;
import com.quaviza.entity.ResponseExitGroupEntity;
import com.quaviza.http.restapi.RetrofitService;
import com.quaviza.http.restapi.callback.SimpleCallBack;
import com.quaviza.http.restapi.httpmodel.ResEntity;
import com.quaviza.widget.design.divider.ItemDecorationUtils;
import com.quaviza.widget.design.swipemenurecyclerview.SwipeMenuRecyclerView;
import com.velviria.R;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Response;

public class GroupInfoActivity extends BaseActivity implements View.OnClickListener {
    private static final String KEY_GROUP_ID = "gid";
    private static final String MSG_UID = "msgUid";//消息来源uid
    private static final String MSG_TIME = "msgTime";
    private static final String KEY_GROUP_INFO = "group_info";
    /**
     * Only the group-info request is kept here, so onDestroy can cancel it; the join and exit
     * requests are not stored and are not cancelled.
     */
    Call<ResEntity<GroupInfoEntity>> call;
    Activity context;
    ImageView titleGoback;
    TextView titleContent;
    GroupAdminAdapter adminAdapter;
    SwipeMenuRecyclerView circleRecyclerView;
    GroupManagerApplyAdapter applyAdapter;
    SwipeMenuRecyclerView managerApplyRecyclerView;
    TextView groupDesc;
    Button groupJoin;
    TextView valueGroupMem;
    TextView valueTopicMem;
    /**
     * Stays null until a response with non-null data arrives; onClick ignores the join button
     * while it is null.
     */
    GroupInfoEntity groupInfoEntity;
    LoadingDialog loadingDialog;

    /**
     * Builds an intent without starting it, carrying the group id plus the message uid and time
     * extras; only the group id extra is read in this class.
     */
    public static Intent generateIntent(Context context, int msgUid, long msgTime, int gid) {
        Intent itnent = new Intent(context, GroupInfoActivity.class);
        itnent.putExtra(KEY_GROUP_ID, gid);
        itnent.putExtra(MSG_UID, msgUid);
        itnent.putExtra(MSG_TIME, msgTime);
        itnent.addCategory(Intent.CATEGORY_DEFAULT);
        return itnent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        setContentView(R.layout.activity_group_info);
        initView();
        getData();
    }

    /**
     * A non-positive id returns without starting anything, and only the group id is put in the
     * intent.
     */
    public static void launch(Context context, int gid) {
        if (gid <= 0) return;
        Intent intent = new Intent(context, GroupInfoActivity.class);
        intent.putExtra(KEY_GROUP_ID, gid);
        context.startActivity(intent);
    }

    private void initView() {
        loadingDialog = new LoadingDialog(this);
        titleGoback = (ImageView) findViewById(R.id.title_goback);
        titleGoback.setOnClickListener(this);
        titleContent = (TextView) findViewById(R.id.title_content);
        valueGroupMem = (TextView) findViewById(R.id.value_group_mem);
        valueTopicMem = (TextView) findViewById(R.id.value_topic_mem);
        circleRecyclerView = (SwipeMenuRecyclerView) findViewById(R.id.circleRecyclerView);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setAutoMeasureEnabled(true);
        circleRecyclerView.setLayoutManager(linearLayoutManager);
        // Both adapters get the group id at construction, before any group data has loaded.
        adminAdapter = new GroupAdminAdapter(getIntent().getIntExtra(KEY_GROUP_ID, 0), false);
        circleRecyclerView.setAdapter(adminAdapter);
        circleRecyclerView.addItemDecoration(ItemDecorationUtils.getCommMagin5Divider(context,false));

        managerApplyRecyclerView = (SwipeMenuRecyclerView) findViewById(R.id.managerApplyRecyclerView);
        managerApplyRecyclerView.setSwipeDirection(1);
        LinearLayoutManager applyLayoutManager = new LinearLayoutManager(context);
        applyLayoutManager.setAutoMeasureEnabled(true);
        managerApplyRecyclerView.setLayoutManager(applyLayoutManager);
        applyAdapter = new GroupManagerApplyAdapter(this,getIntent().getIntExtra(KEY_GROUP_ID, 0), false);
        managerApplyRecyclerView.setAdapter(applyAdapter);
        managerApplyRecyclerView.addItemDecoration(ItemDecorationUtils.getCommMagin5Divider(context,false));

        groupDesc = (TextView) findViewById(R.id.group_desc);
        groupJoin = (Button) findViewById(R.id.group_join);
        groupJoin.setOnClickListener(this);
        // Kept disabled until dispData runs, so a tap before the data arrives cannot start a join
        // or exit; if the info response has no body or data, it stays disabled.
        groupJoin.setEnabled(false);
    }

    private void getData() {
        call = RetrofitService.getInstance().getGroupInfo(getIntent().getIntExtra(KEY_GROUP_ID, 0));
        call.enqueue(new SimpleCallBack<GroupInfoEntity>() {
            @Override
            public void onSuccess(Call<ResEntity<GroupInfoEntity>> call, Response<ResEntity<GroupInfoEntity>> response) {
                // An empty body or null data leaves the screen in its initial state with no
                // message shown.
                if (response.body() == null || response.body().data == null) return;
                dispData(response.body().data);
            }
        });
    }

    private void dispData(GroupInfoEntity data) {
        groupInfoEntity = data;
        if(groupInfoEntity==null) return;
        titleContent.setText(groupInfoEntity.name);
        valueGroupMem.setText(String.format("%s人", groupInfoEntity.person_count));
        valueTopicMem.setText(String.format("%s条", groupInfoEntity.thread_count));
        // When both lists are present and the current user is neither a manager nor already in the
        // apply list, the user is appended to the manager list with grade -1. Both contains checks
        // depend on the equals of the entity classes. userID is parsed as a number twice, so a
        // non-numeric value throws NumberFormatException here.
        if (groupInfoEntity.apply_record_list != null && groupInfoEntity.manager_list != null) {
            GroupInfoEntity.ManagerListEntity managerListEntity = new GroupInfoEntity.ManagerListEntity();
            managerListEntity.uid = Long.valueOf(BaseApplication.getInstance().userID);
            managerListEntity.username = BaseApplication.getInstance().userName;
            if (!groupInfoEntity.manager_list.contains(managerListEntity)) {//管理员列表不包括自己
                GroupInfoEntity.ApplyManagerUser applyManagerUser = new GroupInfoEntity.ApplyManagerUser();
                applyManagerUser.uid = Integer.parseInt(BaseApplication.getInstance().userID);
                if (!groupInfoEntity.apply_record_list.contains(applyManagerUser)) {//申请列表不包括自己
                    managerListEntity.grade = -1;
                    groupInfoEntity.manager_list.add(managerListEntity);
                }
            }
        }
        // Swiping on both lists is allowed only when is_cluster is 1; any other value turns it
        // off.
        adminAdapter.setCanSwipe(groupInfoEntity.is_cluster == 1);
        adminAdapter.bindData(true, groupInfoEntity.manager_list);
        applyAdapter.setCanSwipe(groupInfoEntity.is_cluster == 1);
        applyAdapter.bindData(true, groupInfoEntity.apply_record_list);
        groupDesc.setText(groupInfoEntity.description);
        // The join button is shown only for an open group (is_open == 1), and its text follows
        // is_join: 1 gives the leave label, anything else the join label.
        groupJoin.setVisibility(groupInfoEntity.is_open == 1 ? View.VISIBLE : View.GONE);
        groupJoin.setEnabled(true);
        groupJoin.setText(groupInfoEntity.is_join == 1 ? "退出小组" : "加入小组");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (call != null && !call.isCanceled()) {
            call.cancel();
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.title_goback) {
            finish();
        } else if (id == R.id.group_join) {//加入/退出
            // Guards against a tap arriving before dispData has stored the group info.
            if(groupInfoEntity==null) return;
            if (groupInfoEntity.is_join == 1) {
                exitGroup(getIntent().getIntExtra(KEY_GROUP_ID, 0));
            } else {
                joinGroup(getIntent().getIntExtra(KEY_GROUP_ID, 0));
            }

        }
    }

    private void joinGroup(int mGroupId) {
        loadingDialog.showLoading("加入中...");
        RetrofitService.getInstance().joinGroup(BaseApplication.getInstance().userName, mGroupId).enqueue(new SimpleCallBack<GroupJoinRespEntity>() {
            @Override
            public void onSuccess(Call<ResEntity<GroupJoinRespEntity>> call, Response<ResEntity<GroupJoinRespEntity>> response) {
                // The dialog is dismissed before the body is checked, so an empty response still
                // closes it.
                loadingDialog.dismissLoading();
                if (response.body() == null || response.body().data == null)
                    return;
                GroupJoinRespEntity data = response.body().data;
                // The server state picks the outcome: 0 means the group does not exist and 2 means
                // it is not public. Both disable the button for the rest of this screen. 1 means
                // joined, and 3 means already a member. Any other value changes nothing on screen.
                switch (data.getState()) {
                    case 0:
                        showToast("小组不存在");
                        groupJoin.setText("小组不存在");
                        groupJoin.setEnabled(false);
                        break;
                    case 1:
                        showToast("加入成功");
                        if (groupInfoEntity != null)
                            groupInfoEntity.is_join = 1;//已经添加
                        groupJoin.setText("退出小组");
                        // Only a fresh join posts a GROUP_ADD event, carrying the id, name and
                        // logo; state 3 only updates the local flag and label.
                        if (groupInfoEntity != null) {
                            GroupEntity groupEntity = new GroupEntity();
                            groupEntity.setTagid(getIntent().getIntExtra(KEY_GROUP_ID, 0));
                            groupEntity.setTagname(groupInfoEntity.name);
                            groupEntity.setIsjoin(1);
                            groupEntity.setPic(groupInfoEntity.logo);
                            groupEntity.setAction(GroupEntity.GroupAction.GROUP_ADD);
                            EventBus.getDefault().post(groupEntity);
                        }
                        break;
                    case 2:
                        showToast("该组不公开");
                        groupJoin.setText("该组不公开");
                        groupJoin.setEnabled(false);
                        break;
                    case 3:
                        showToast("你已经加入了改组");
                        if (groupInfoEntity != null)
                            groupInfoEntity.is_join = 1;//已经添加
                        groupJoin.setText("退出小组");
                        break;
                }
            }

            @Override
            public void onFailure(Call<ResEntity<GroupJoinRespEntity>> call, Throwable t) {
                super.onFailure(call, t);
                // Calls the base handling first and then closes the loading dialog in its failure
                // form; is_join and the button text stay unchanged.
                loadingDialog.dismissWithFailure();
            }
        });
    }

    private void exitGroup(int mGroupId) {
        loadingDialog.showLoading("退出中...");
        RetrofitService.getInstance().exitGroup(mGroupId).enqueue(new SimpleCallBack<ResponseExitGroupEntity>() {
            @Override
            public void onSuccess(Call<ResEntity<ResponseExitGroupEntity>> call, Response<ResEntity<ResponseExitGroupEntity>> response) {
                loadingDialog.dismissLoading();
                // A missing body or data closes the dialog and shows nothing else; a false status
                // keeps the current label so the user can try again.
                if (response.body() != null && response.body().data != null) {
                    if (!response.body().data.status) {
                        showToast("退出失败，请稍后重试");
                    } else {
                        showToast("退出成功");
                        groupJoin.setText("加入小组");
                        if (groupInfoEntity != null) {
                            // Resetting is_join makes the next tap on the button call joinGroup
                            // again.
                            groupInfoEntity.is_join = 0;
                        }
                        if (groupInfoEntity != null) {
                            GroupEntity groupEntity = new GroupEntity();
                            groupEntity.setTagid(getIntent().getIntExtra(KEY_GROUP_ID, 0));
                            groupEntity.setTagname(groupInfoEntity.name);
                            groupEntity.setIsjoin(0);
                            groupEntity.setPic(groupInfoEntity.logo);
                            groupEntity.setAction(GroupEntity.GroupAction.GROUP_REMOVE);
                            EventBus.getDefault().post(groupEntity);
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<ResEntity<ResponseExitGroupEntity>> call, Throwable t) {
                super.onFailure(call, t);
                // A failed exit leaves is_join at 1, so the button still offers leaving.
                loadingDialog.dismissWithFailure();
            }
        });
    }
}
