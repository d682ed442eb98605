/*
 * Shows a list of groups, each with agree and refuse buttons, and sends the chosen decision to the
 * server. The constructor routes child clicks to onItemChildClick, which turns the button into a
 * verify code and calls verifyGroup. verifyGroup shows a loading dialog, queues the request, and
 * closes the dialog once a success or failure callback arrives. A status of 1 in the reply removes
 * the group from the list. All rows share one lazily created loading dialog.
 */
package com.quaviza.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.quaviza.activity.LoadingDialog;
import com.quaviza.entity.GroupActionResStatus;
import com.quaviza.entity.GroupEntity;
import com.quaviza.http.restapi.RetrofitService;
import com.quaviza.http.restapi.callback.SimpleCallBack;
import com.quaviza.http.restapi.httpmodel.ResEntity;
import com.velviria.R;
import com.evbedor.lib.utils.Images;
import com.makeramen.roundedimageview.RoundedImageView;

import retrofit2.Call;
import retrofit2.Response;

public class GroupVerifyAdapter extends BaseArrayRecyclerAdapter<GroupEntity> implements BaseRecyclerAdapter.OnItemChildClickListener {
    /**
     * Created on the first click whose view context is an Activity and reused for every later
     * request; it stays null otherwise, so each use checks it.
     */
    LoadingDialog loadingDialog;

    public GroupVerifyAdapter() {
        // Sends the clicks registered by bindChildClick in onBindHolder to onItemChildClick below.
        setOnItemChildClickListener(this);
    }

    @Override
    public void onBindHolder(BaseRecyclerAdapter.ViewHolder holder, GroupEntity groupEntity, int i) {
        if (groupEntity == null) return;
        RoundedImageView group_icon = (RoundedImageView) holder.obtainView(R.id.group_icon);
        TextView group_name = (TextView) holder.obtainView(R.id.group_name);
        TextView group_announcement = (TextView) holder.obtainView(R.id.group_announcement);
        Images.getInstance().displayHeader(groupEntity.pic, group_icon);
        group_name.setText(groupEntity.tagname);
        // Falls back to fixed placeholder text when the announcement is null or empty.
        group_announcement.setText(TextUtils.isEmpty(groupEntity.announcement) ? "暂无群公告" : groupEntity.announcement);
        TextView action_refuse = (TextView) holder.obtainView(R.id.action_refuse);
        TextView action_agree = (TextView) holder.obtainView(R.id.action_agree);
        // Only views bound here reach onItemChildClick, so both buttons must be registered on
        // every bind.
        holder.bindChildClick(action_agree);
        holder.bindChildClick(action_refuse);
    }

    @Override
    public void onItemChildClick(BaseRecyclerAdapter adapter, BaseRecyclerAdapter.ViewHolder holder, View child, int position) {
        switch (child.getId()) {
            case R.id.action_agree:
                // Agree sends 1 and refuse sends -1; verifyGroup also picks the loading text by
                // checking for 1.
                verifyGroup(position, child, 1);
                break;
            case R.id.action_refuse:
                verifyGroup(position, child, -1);
                break;
        }
    }

    private void verifyGroup(final int pos, final View view, int verify) {
        // The item object is captured now, so the callback removes this group rather than whatever
        // sits at pos when the reply arrives; an empty position sends no request.
        final GroupEntity item = getItem(pos);
        if (item == null) return;
        if (loadingDialog == null && view.getContext() instanceof Activity) {
            loadingDialog = new LoadingDialog((Activity) view.getContext());
        }
        if (loadingDialog != null) {
            loadingDialog.showLoading(verify == 1 ? "同意中.." : "拒绝中...");
        }
        RetrofitService.getInstance().verifyGroup(item.tagid, verify).enqueue(new SimpleCallBack<GroupActionResStatus>() {
            @Override
            public void onSuccess(Call<ResEntity<GroupActionResStatus>> call, Response<ResEntity<GroupActionResStatus>> response) {
                if (loadingDialog != null) {
                    loadingDialog.dismissWithSuccess();
                }
                // A reply with no body or no data changes nothing beyond closing the dialog.
                if (response.body() != null && response.body().data != null) {
                    // Status 1 removes the row that holds the clicked group, wherever it now sits.
                    // Status 0 only shows a message, and any other value does nothing.
                    switch (response.body().data.status) {
                        case 1:
                            showSnack(view, "操作成功");
                            removeItem(item);
                            break;
                        case 0:
                            showSnack(view, "操作失败");
                            break;
                        default:
                            break;
                    }

                }
            }

            @Override
            public void onFailure(Call<ResEntity<GroupActionResStatus>> call, Throwable t) {
                // Keeps the base callback's failure handling before closing the dialog in its
                // failure state.
                super.onFailure(call, t);
                if (loadingDialog != null) {
                    loadingDialog.dismissWithFailure();
                }
            }
        });

    }

    @Override
    public int bindView(int viewtype) {
        // Every row uses this layout whatever the view type.
        return R.layout.item_group_verify;
    }
}
