/*
 * Binds group rows with name, announcement, icon and a toggle that joins or leaves the group on
 * the server. A tap reads the toggle's checked state: checked sends a leave request through the
 * Retrofit service, unchecked sends a join request through the Volley helper. On a confirmed
 * change the entity's join flag is updated and the list is refreshed so the toggle rebinds. The
 * same entity object is then posted on the default EventBus with an add or remove action. One
 * loading dialog, built from the activity given at construction, covers both requests.
 */
package com.quaviza.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.quaviza.BaseApplication;
import com.quaviza.activity.LoadingDialog;
import com.quaviza.entity.GroupEntity;
import com.quaviza.entity.GroupJoinRespEntity;
import com.quaviza.entity.ResponseExitGroupEntity;
import com.quaviza.http.JVolleyUtils;
import com.quaviza.http.RequestCallBack;
import com.quaviza.http.ResponseInfo;
import com.quaviza.http.UltimateError;
import com.quaviza.http.restapi.RetrofitService;
import com.quaviza.http.restapi.callback.SimpleCallBack;
import com.quaviza.http.restapi.httpmodel.ResEntity;
import com.quaviza.utils.JsonUtils;
import com.quaviza.utils.StringUtils;
import com.velviria.R;
import com.evbedor.lib.utils.Images;
import com.lidroid.xutils.util.LogUtils;
import com.makeramen.roundedimageview.RoundedImageView;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Response;

public class GroupAdapter extends QuickArrayAdapter<GroupEntity> {

    private LoadingDialog loadingDialog;
    /**
     * Shows or hides the join/leave toggle on every row; it is true by default and takes effect on
     * the next bind.
     */
    private boolean islookMe = true;

    public GroupAdapter(Context context) {
        // The context must be an Activity; any other Context fails this cast at construction.
        loadingDialog = new LoadingDialog((Activity) context);
    }

    public void setIslookMe(boolean islookMe) {
        this.islookMe = islookMe;
    }

    @Override
    public int bindView(int viewtype) {
        return R.layout.item_group;
    }

    @Override
    public void onBindDataHolder(ViewHolder holder, final GroupEntity groupEntity, int position) {
        if (groupEntity == null) return;
        RoundedImageView group_icon = (RoundedImageView) holder.getView(R.id.group_icon);
        TextView group_name = (TextView) holder.getView(R.id.group_name);
        TextView group_announcement = (TextView) holder.getView(R.id.group_announcement);
        final CheckedTextView ctv = (CheckedTextView) holder.getView(R.id.group_join);

        ctv.setVisibility(islookMe ? View.VISIBLE : View.GONE);

        group_name.setText("" + groupEntity.getTagname());
        // A null or empty announcement is replaced by a placeholder meaning there is no
        // announcement yet.
        group_announcement.setText("" + StringUtils.getHtmlText(TextUtils.isEmpty(groupEntity.getAnnouncement()) ? "暂无群公告" : groupEntity.getAnnouncement()));
        Images.getInstance().display(groupEntity.getPic(), group_icon);
        ctv.setChecked(groupEntity.getIsjoin() == 1);
        ctv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The toggle's checked state is only set while binding, from the join flag, so a
                // tap does not flip it; the callbacks below change the flag and refresh the list
                // instead.
                if (ctv.isChecked()) {
                    exitGroup(groupEntity);
                } else {
                    joinGroup(groupEntity);
                }
            }
        });
    }

    @Override
    public long getItemId(int position) {
        // Rows are identified by tag id; a null entry yields 0.
        GroupEntity groupEntity = getData(position);
        if (groupEntity != null) {
            return groupEntity.getTagid();
        }
        return 0;
    }

    private void joinGroup(final GroupEntity groupEntity) {
        if (groupEntity == null) return;
        JsonObject params = new JsonObject();
        params.addProperty("username", "" + BaseApplication.getInstance().userName);
        params.addProperty("tagid", groupEntity.getTagid());
        JVolleyUtils.getInstance().send("mtag_join", params, new RequestCallBack<JsonElement>() {
            @Override
            public void onStart() {
                super.onStart();

                LogUtils.d("---->method:mtag_join");
                LogUtils.d("---->params:" + params);
                loadingDialog.showLoading("加入中...");
            }

            @Override
            public void onSuccess(ResponseInfo<JsonElement> responseInfo) {
                if (responseInfo != null) {
                    try {
                        String info = "" + responseInfo.result;
                        // The result is turned into a string and parsed with Gson; a parse error
                        // lands in the catch below, which closes the dialog as a failure.
                        GroupJoinRespEntity groupJoinRespEntity = JsonUtils.GsonToBean(info, GroupJoinRespEntity.class);
                        if (groupJoinRespEntity != null) {
                            int state = groupJoinRespEntity.getState();
                            // State codes are 0 for group not found, 1 for joined, 2 for group not
                            // public and 3 for already a member; any other state leaves the dialog
                            // for the finish callback to close.
                            if (state == 0) {
                                showToast("小组不存在");
                                loadingDialog.dismissWithFailure();
                            } else if (state == 1) {
                                showToast("加入成功");
                                loadingDialog.dismissWithSuccess();
                                groupEntity.setIsjoin(1);
                                notifyDataSetChanged();

                                // The thread time and subject from the response, and the add
                                // action, are copied onto the same entity before it is posted, so
                                // subscribers receive them with the event.
                                groupEntity.setThreadtime(groupJoinRespEntity.getThreadtime());
                                groupEntity.setThreadsubject(groupJoinRespEntity.getThreadsubject());
                                groupEntity.setAction(GroupEntity.GroupAction.GROUP_ADD);

                                EventBus.getDefault().post(groupEntity);
                            } else if (state == 2) {
                                showToast("该组不公开");
                                loadingDialog.dismissWithFailure();
                            } else if (state == 3) {
                                showToast("你已经加入了改组");

                                // Already being a member is marked as joined locally, but no event
                                // is posted in this case.
                                groupEntity.setIsjoin(1);
                                notifyDataSetChanged();

                                loadingDialog.dismissWithSuccess();
                            }
                        }

                    } catch (Exception e) {
                        LogUtils.d("---->api desc eror:" + e);

                        loadingDialog.dismissWithFailure();
                    }
                }
            }

            @Override
            public void onFailure(UltimateError error) {
                super.onFailure(error);

                loadingDialog.dismissWithFailure();
            }

            @Override
            public void onFinish(boolean fromRemote) {
                super.onFinish(fromRemote);

                // Closes the dialog in cases the branches above leave it open, such as a null
                // response or an unhandled state.
                loadingDialog.dismiss();
            }
        });
    }

    private void exitGroup(final GroupEntity groupEntity) {
        if (groupEntity == null) return;
        // Unlike joining, the dialog is shown here before the call is enqueued.
        loadingDialog.showLoading("退出中...");
        RetrofitService.getInstance().exitGroup(groupEntity.getTagid()).enqueue(new SimpleCallBack<ResponseExitGroupEntity>() {
            @Override
            public void onSuccess(Call<ResEntity<ResponseExitGroupEntity>> call, Response<ResEntity<ResponseExitGroupEntity>> response) {
                // Any reply closes the dialog as a success, even when the body says leaving
                // failed; that case only shows a retry toast.
                loadingDialog.dismissWithSuccess();
                if (response.body() != null && response.body().data != null) {
                    if (response.body().data.status) {
                        showToast("退出成功");
                        groupEntity.setIsjoin(0);
                        notifyDataSetChanged();
                        groupEntity.setAction(GroupEntity.GroupAction.GROUP_REMOVE);
                        EventBus.getDefault().post(groupEntity);
                    } else {
                        showToast("退出失败，请稍后重试");
                    }
                }
            }

            @Override
            public void onFailure(Call<ResEntity<ResponseExitGroupEntity>> call, Throwable t) {
                super.onFailure(call, t);
                loadingDialog.dismissWithFailure();
            }
        });

    }
}
