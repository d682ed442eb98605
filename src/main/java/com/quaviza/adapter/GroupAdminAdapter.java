/*
 * Lists a group's managers in swipeable rows, plus a special apply row marked by grade -1 that
 * lets the current user ask to become a manager. The adapter registers itself as its own item and
 * child click listener. A tap on the apply row opens a dialog that sends an application, and a tap
 * on any other row opens that user's home page. The refuse action in a swiped row asks the server
 * to revoke that manager. Rows are removed locally only when the server answers with status 1;
 * status 0 shows a failure snackbar.
 */
package com.quaviza.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.quaviza.BaseApplication;
import com.quaviza.activity.UserHomeActivity;
import com.quaviza.entity.GroupActionResStatus;
import com.quaviza.entity.GroupInfoEntity;
import com.quaviza.entity.ResStatus;
import com.quaviza.http.restapi.RetrofitService;
import com.quaviza.http.restapi.callback.SimpleCallBack;
import com.quaviza.http.restapi.httpmodel.ResEntity;
import com.quaviza.utils.ToastUtils;
import com.quaviza.widget.design.swipemenurecyclerview.SwipeMenuLayout;
import com.velviria.R;
import com.evbedor.lib.utils.Images;
import com.makeramen.roundedimageview.RoundedImageView;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 群管理员 适配器
 */
public class GroupAdminAdapter extends BaseArrayRecyclerAdapter<GroupInfoEntity.ManagerListEntity> implements BaseRecyclerAdapter.OnItemClickListener, BaseRecyclerAdapter.OnItemChildClickListener {
    /**
     * Group id sent with every apply and revoke request.
     */
    private int groupId;
    /**
     * Master switch for swiping; on its own it cannot enable a row, which also needs grade 8.
     */
    private boolean isCanSwipe;

    public GroupAdminAdapter(int groupId, boolean isCanSwipe) {
        super();
        this.groupId = groupId;
        this.isCanSwipe = isCanSwipe;
        setOnItemClickListener(this);
        setOnItemChildClickListener(this);
    }

    public void setCanSwipe(boolean canSwipe) {
        isCanSwipe = canSwipe;
    }

    @Override
    public long getItemId(int position) {
        // Stable ids come from the manager's uid, falling back to the base implementation for a
        // null entry.
        GroupInfoEntity.ManagerListEntity managerListEntity = getItem(position);
        if (managerListEntity != null) {
            return managerListEntity.uid;
        }
        return super.getItemId(position);
    }

    @Override
    public void onBindHolder(ViewHolder holder, final GroupInfoEntity.ManagerListEntity entity, final int pos) {
        if (entity == null) return;
        SwipeMenuLayout smenuLayout = (SwipeMenuLayout) holder.obtainView(R.id.swipeMenuLayout);
        RoundedImageView user_icon = (RoundedImageView) holder.obtainView(R.id.user_icon);
        TextView user_name = (TextView) holder.obtainView(R.id.user_name);
        View refuseView = holder.obtainView(R.id.action_refuse);
        holder.bindChildClick(refuseView);
        // The grade -1 entry stands for the current user: it shows their own icon and a fixed
        // label meaning apply to be leader, in black text, and can never be swiped open.
        if (entity.grade == -1) {
            smenuLayout.setSwipeEnable(false);
            Images.getInstance().displayHeader(BaseApplication.getInstance().userIcon, user_icon);
            user_name.setText("申请组长");
            user_name.setTextColor(user_name.getContext().getResources().getColor(R.color.keke_font_black));
        } else {
            // only entries with grade 8 can be swiped
            smenuLayout.setSwipeEnable(isCanSwipe && entity.grade == 8);
            Images.getInstance().displayHeader(entity.icon, user_icon);
            user_name.setText(entity.username);
            user_name.setTextColor(user_name.getContext().getResources().getColor(R.color.keke_font_blue));
        }
    }

    @Override
    public int bindView(int viewtype) {
        return R.layout.item_group_admin_swipe;
    }

    @Override
    public void onItemClick(BaseRecyclerAdapter adapter, ViewHolder holder, final View view, final int pos) {
        GroupInfoEntity.ManagerListEntity entity = getItem(pos);
        if (entity == null) return;
        if (entity.grade == -1) {//申请
            showDilog(view, pos);
        } else {
            UserHomeActivity.launch(view.getContext(), entity.uid);
        }
    }

    private void showDilog(final View view, final int pos) {
        final GroupInfoEntity.ManagerListEntity entry = getItem(pos);
        final View dialog_view = View.inflate(view.getContext(), R.layout.dailog_group_apply_manager, null);
        final EditText et_apply_msg = (EditText) dialog_view.findViewById(R.id.et_apply_msg);
        TextView bt_ok = (TextView) dialog_view.findViewById(R.id.bt_ok);

        // Zero view spacing lets the inflated layout fill the dialog; cancelling it sends nothing.
        final AlertDialog dialog = new AlertDialog.Builder(view.getContext())
                .setView(dialog_view, 0, 0, 0, 0)
                .setCancelable(true)
                .create();

        bt_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty reason keeps the dialog open and only shows a toast asking for one;
                // otherwise the dialog closes before the request is sent.
                if (TextUtils.isEmpty(et_apply_msg.getText())) {
                    ToastUtils.showShortToast("请输入加群理由!");
                    return;
                }
                dialog.dismiss();
                // The request carries the current user name, the group id and the typed reason; a
                // reply with a null body or a status other than 0 or 1 shows nothing.
                RetrofitService.getInstance().applyGroupManager(BaseApplication.getInstance().userName, groupId, et_apply_msg.getText().toString()).enqueue(new SimpleCallBack<ResStatus>() {
                    @Override
                    public void onSuccess(Call<ResEntity<ResStatus>> call, Response<ResEntity<ResStatus>> response) {
                        if (response.body() != null && response.body().data != null) {
                            int status = response.body().data.getStatus();
                            if (status == 0) {
                                showSnack(view, "提交申请失败");
                            } else if (status == 1) {
                                showSnack(view, "提交申请成功");
                                // On success the apply entry is removed wherever it now sits.
                                removeItem(entry);
                            }
                        }
                    }
                });
            }
        });
        dialog.show();
        // Focus is requested after show so the reason field is active once the dialog is on
        // screen.
        et_apply_msg.requestFocus();
    }

    @Override
    public void onItemChildClick(BaseRecyclerAdapter adapter, ViewHolder holder, View view, int position) {
        int id = view.getId();
        // Only the refuse action is bound as a child click in this adapter, so it is the only id
        // handled.
        if (id == R.id.action_refuse) {
            cancelManager(view, position);//取消管理员
        }
    }

    private void cancelManager(final View view, final int pos) {
        final GroupInfoEntity.ManagerListEntity managerListEntity = getItem(pos);
        if (managerListEntity == null) return;
        // The uid is narrowed to int for the request; after status 1 the captured entry is removed
        // rather than the position, so later shifts in the list do not remove the wrong row.
        RetrofitService.getInstance().cancelGroupManager(groupId, (int) managerListEntity.uid).enqueue(new SimpleCallBack<GroupActionResStatus>() {
            @Override
            public void onSuccess(Call<ResEntity<GroupActionResStatus>> call, Response<ResEntity<GroupActionResStatus>> response) {
                if (response.body() != null && response.body().data != null) {
                    int status = response.body().data.status;
                    if (status == 0) {
                        showSnack(view, "取消失败");
                    } else if (status == 1) {
                        showSnack(view, "取消成功");
                        removeItem(managerListEntity);
                    }
                }
            }
        });
    }
}
