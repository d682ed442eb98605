/*
 * Shows a list of featured users, each with a level badge, avatar, name, post count and a follow
 * button whose label and checked state come from the user's attention flag. The adapter registers
 * itself for child clicks, so a tap on the button arrives in onItemChildClick: a checked button
 * leads to a confirmation dialog before unfollowing, an unchecked one follows at once. Both paths
 * end in attention, which sends the friend request through JVolleyUtils, shows the shared loading
 * dialog while it runs, and on success rewrites the entity's flag and calls updateItem so the row
 * rebinds with the new state.
 */
package com.quaviza.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.ImageView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.quaviza.BaseApplication;
import com.quaviza.activity.LoadingDialog;
import com.quaviza.entity.WeiboMaterEntity;
import com.quaviza.http.JVolleyUtils;
import com.quaviza.http.RequestCallBack;
import com.quaviza.http.ResponseInfo;
import com.quaviza.http.UltimateError;
import com.quaviza.utils.LogUtil;
import com.quaviza.utils.NetUtils;
import com.quaviza.utils.NumUtils;
import com.quaviza.widget.niftydialog.Effectstype;
import com.quaviza.widget.niftydialog.NiftyDialogBuilder;
import com.velviria.R;
import com.evbedor.lib.utils.Images;

/**
 * 微博大师
 */

public class WeiboMasterAdapter extends BaseArrayRecyclerAdapter<WeiboMaterEntity> implements BaseRecyclerAdapter.OnItemChildClickListener {
    /**
     * Level badge drawables from BaseApplication, indexed by level minus one.
     */
    private final int[] levelIcon;
    private Activity context;
    /**
     * One loading dialog per adapter, reused by every follow or unfollow request.
     */
    private LoadingDialog loadingDialog;

    public WeiboMasterAdapter(Activity context) {
        this.context = context;
        loadingDialog = new LoadingDialog(context);
        setOnItemChildClickListener(this);
        levelIcon = BaseApplication.getInstance().levelIcon;
    }

    @Override
    public int bindView(int viewtype) {
        return R.layout.item_weibo_master;
    }

    @Override
    public void onBindHolder(ViewHolder holder, WeiboMaterEntity master, int position) {
        if (master == null)
            return;
        // Levels start at 1, so level 1 uses levelIcon[0]. An out-of-range level hides the icon.
        setUserLevel((ImageView) holder.obtainView(R.id.user_level), master.level - 1);
        Images.getInstance().displayHeader(master.getIcon(), (ImageView) holder.obtainView(R.id.user_icon));
        holder.setText(R.id.user_name, master.getUsername() + "");
        holder.setText(R.id.user_info, "动态\t" + NumUtils.NumToThousandUnit(master.getDoingcount()));
        CheckedTextView user_action_bt = (CheckedTextView) holder.obtainView(R.id.user_action);
        // Registers the button for child clicks so taps reach onItemChildClick with this row's
        // position.
        holder.bindChildClick(user_action_bt);
        int flag = master.getAttentionflag();
        // Flags 0 and 1 check the button, which onItemChildClick reads as already following; -1, 2
        // and 3 leave it unchecked with the follow label; any other value leaves the button's text
        // and state unchanged.
        if (flag == -1) {//-1为完全未关注，0为已关注。1为已经相互关注，2为关注了用户，3表示被用户关注
            user_action_bt.setText("关注");
            user_action_bt.setChecked(false);
        } else if (flag == 0) {
            user_action_bt.setText("已关注");
            user_action_bt.setChecked(true);
        } else if (flag == 1) {
            user_action_bt.setText("相互关注");
            user_action_bt.setChecked(true);
        } else if (flag == 2) {
            user_action_bt.setText("关注");
            user_action_bt.setChecked(false);
        } else if (flag == 3) {
            user_action_bt.setText("关注");
            user_action_bt.setChecked(false);
        }
    }

    private void setUserLevel(ImageView view, int level) {
        // Visibility is reset to visible before the range check so a view hidden for an earlier
        // item shows again; for example level 3 gives index 2, while level 0 gives -1 and hides
        // the badge.
        view.setVisibility(View.VISIBLE);
        if (level >= 0 && level < levelIcon.length)
            view.setImageResource(levelIcon[level]);
        else
            view.setVisibility(View.GONE);
    }

    @Override
    public long getItemId(int position) {
        // Uses the user's uid as the stable id; positions without data fall back to the superclass
        // id.
        if (getData(position) == null)
            return super.getItemId(position);
        return getData(position).getUid();
    }


    @Override
    public void onItemChildClick(BaseRecyclerAdapter adapter, BaseRecyclerAdapter.ViewHolder holder, View view, int position) {
        switch (view.getId()) {
            case R.id.user_action:
                // Without a network connection the tap does nothing, so no request or dialog
                // starts.
                if (NetUtils.isNetworkAvailable(context)) {
                    CheckedTextView action = (CheckedTextView) view;
                    if (action.isChecked()) {
                        cancelAttentionWithOption(getData(position), action);
                    } else {
                        attention(getData(position), false, action);
                    }
                }
                break;
        }
    }

    private void cancelAttentionWithOption(final WeiboMaterEntity entity, final CheckedTextView action) {
        // Builds a confirmation dialog from a custom layout that closes on an outside touch and
        // animates in over 500 ms.
        View view = View.inflate(context, R.layout.dialog_cancel_attention, null);
        final NiftyDialogBuilder dialogBuilder = NiftyDialogBuilder.getInstance(context);
        dialogBuilder
                .withTitle(null)
                .withMessage(null)
                .isCancelableOnTouchOutside(true)
                .withDuration(500)
                .withEffect(Effectstype.RotateBottom)
                .setCustomView(view, context)
                .show();

        // Confirming dismisses the dialog and then sends the unfollow request with isCancel set;
        // the cancel button below only dismisses.
        view.findViewById(R.id.bt_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogBuilder.dismiss();
                attention(entity, true, action);
            }
        });
        view.findViewById(R.id.bt_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogBuilder.dismiss();
            }
        });


    }

    /**
     * isCancel selects the endpoint: true sends friend_cancelfriend, false sends friend_addfriend,
     * each with the target's uid as fuid.
     */
    private void attention(final WeiboMaterEntity entity, final boolean isCancel, final CheckedTextView action) {
        final JsonObject params = new JsonObject();
        params.addProperty("fuid", entity.getUid());
        final String method = isCancel ? "friend_cancelfriend" : "friend_addfriend";
        JVolleyUtils.getInstance().send(method, params, new RequestCallBack<JsonElement>() {
            @Override
            public void onStart() {
                super.onStart();
                loadingDialog.showLoading(isCancel ? "取消中.." : "关注中...");
                LogUtil.d("---->method:" + method);
                LogUtil.d("---->params:" + params);
            }

            @Override
            public void onSuccess(ResponseInfo<JsonElement> responseInfo) {
                if (responseInfo != null) {
                    LogUtil.d("--->res:" + responseInfo);
                    // On success an unfollow sets flag -1 and a follow sets flag 0, so after
                    // updateItem rebinds the row the button reads "关注" unchecked or "已关注" checked.
                    entity.setAttentionflag(isCancel ? -1 : 0);
                    updateItem(entity);
                }
            }

            @Override
            public void onFailure(UltimateError uError) {
                super.onFailure(uError);
                // A failed request closes the loading dialog with the failure state; onFinish
                // below closes it with the success state.
                loadingDialog.dismissWithFailure();
            }

            @Override
            public void onFinish(boolean fromSuccess) {
                super.onFinish(fromSuccess);
                loadingDialog.dismissWithSuccess();
            }
        });

    }


}
