/*
 * Shows pending applications to become a group manager, each row swiping open to agree and refuse
 * actions. Both action views are bound as child clicks that go to one handler. That handler sends
 * status 1 for agree or -1 for refuse, together with the group's tag id and the applicant's uid. A
 * shared loading dialog covers the request, and a server status of 1 removes the row for either
 * outcome.
 */
package com.quaviza.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.quaviza.activity.LoadingDialog;
import com.quaviza.entity.GroupInfoEntity;
import com.quaviza.entity.ResStatus;
import com.quaviza.http.restapi.RetrofitService;
import com.quaviza.http.restapi.callback.SimpleCallBack;
import com.quaviza.http.restapi.httpmodel.ResEntity;
import com.quaviza.widget.design.swipemenurecyclerview.SwipeMenuLayout;
import com.velviria.R;
import com.evbedor.lib.utils.Images;
import com.makeramen.roundedimageview.RoundedImageView;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 群管理员申请适配器
 */
public class GroupManagerApplyAdapter extends BaseArrayRecyclerAdapter<GroupInfoEntity.ApplyManagerUser> implements BaseRecyclerAdapter.OnItemChildClickListener {

    LoadingDialog loadingDialog;
    /**
     * Group tag id sent with each decision.
     */
    int tagid;
    /**
     * Applies to every row alike; unlike the admin list, there is no per-row grade check.
     */
    private boolean isCanSwipe;

    public GroupManagerApplyAdapter(Activity activity, int tagid, boolean isCanSwipe) {
        super();
        loadingDialog = new LoadingDialog(activity);
        this.tagid = tagid;
        this.isCanSwipe = isCanSwipe;
        this.setOnItemChildClickListener(this);
    }

    public void setCanSwipe(boolean canSwipe) {
        isCanSwipe = canSwipe;
    }

    @Override
    public void onBindHolder(ViewHolder holder, GroupInfoEntity.ApplyManagerUser entity, final int pos) {
        if (entity == null) return;
        SwipeMenuLayout smenuLayout = (SwipeMenuLayout) holder.obtainView(R.id.swipeMenuLayout);
        smenuLayout.setSwipeEnable(isCanSwipe);
        RoundedImageView user_icon = (RoundedImageView) holder.obtainView(R.id.user_icon);
        TextView user_name = (TextView) holder.obtainView(R.id.user_name);
        Images.getInstance().displayHeader(entity.icon, user_icon);
        user_name.setText(entity.username);
        // Binding both buttons here is what routes their taps to onItemChildClick below.
        View obtainView1 = holder.obtainView(R.id.action_refuse);
        View obtainView2 = holder.obtainView(R.id.action_agree);
        holder.bindChildClick(obtainView1);
        holder.bindChildClick(obtainView2);
    }

    @Override
    public int bindView(int viewtype) {
        return R.layout.item_group_manager_applay_swipe;
    }

    @Override
    public void onItemChildClick(BaseRecyclerAdapter adapter, ViewHolder holder, View view, int position) {
        int id = view.getId();
        if (id == R.id.action_refuse) {
            actionManagerState(position, view, -1);
        } else if (id == R.id.action_agree) {
            actionManagerState(position, view, 1);
        }
    }

    /**
     * 同意拒绝group申请
     *
     * @param status 1 通过，-1 拒绝
     */
    private void actionManagerState(final int pos, final View view, int status) {
        final GroupInfoEntity.ApplyManagerUser pagerEntity = getItem(pos);
        if (pagerEntity == null) return;
        // The loading text depends only on whether status is 1, so any other value shows the
        // refusing label.
        loadingDialog.showLoading(status == 1 ? "同意中..." : "拒绝中...");
        RetrofitService.getInstance().agreeAndRefuseGroupManager(tagid, (int) pagerEntity.uid, status).enqueue(new SimpleCallBack<ResStatus>() {
            @Override
            public void onSuccess(Call<ResEntity<ResStatus>> call, Response<ResEntity<ResStatus>> response) {
                // The dialog closes as a success for any reply, before the body is checked;
                // network errors go to onFailure instead.
                loadingDialog.dismissWithSuccess();
                if (response.body() != null && response.body().data != null) {
                    // This status is the server's result and shadows the requested action: 0 means
                    // the operation failed, 1 that it succeeded.
                    int status = response.body().data.getStatus();
                    if (status == 0) {
                        showSnack(view, "操作失败");
                    } else if (status == 1) {
                        showSnack(view, "操作成功");
                        // The application row is removed on success for both agree and refuse,
                        // wherever it now sits.
                        removeItem(pagerEntity);
                    }
                }
            }

            @Override
            public void onFailure(Call<ResEntity<ResStatus>> call, Throwable t) {
                super.onFailure(call, t);
                loadingDialog.dismissWithFailure();
            }
        });
    }
}
