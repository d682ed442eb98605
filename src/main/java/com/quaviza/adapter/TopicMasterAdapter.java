/*
 * Lists group members in rank order with contribution points, a level icon and a follow button
 * whose look comes from is_friend. The row at position 0 whose uid is the logged-in user gets a
 * notice icon instead of a follow button, and tapping it opens an explanation dialog. Tapping an
 * unchecked follow button asks for confirmation before unfollowing, and tapping a checked one
 * follows at once. attention sends the request through RetrofitService behind a shared
 * LoadingDialog and, on success, updates is_friend and calls updateItem so the row is rebound in
 * its new state.
 */
package com.quaviza.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.quaviza.BaseApplication;
import com.quaviza.activity.LoadingDialog;
import com.quaviza.entity.GroupMaster;
import com.quaviza.http.restapi.RetrofitService;
import com.quaviza.http.restapi.callback.SimpleCallBack;
import com.quaviza.http.restapi.httpmodel.ResEntity;
import com.quaviza.utils.NumUtils;
import com.velviria.R;
import com.evbedor.lib.utils.Images;

import retrofit2.Call;
import retrofit2.Response;

public class TopicMasterAdapter extends BaseArrayRecyclerAdapter<GroupMaster> implements BaseRecyclerAdapter.OnItemChildClickListener {
    /**
     * One loading dialog shared by every follow and unfollow request from this adapter.
     */
    private LoadingDialog loadingDialog;
    private Drawable atttionEachDrawable;

    public TopicMasterAdapter(Activity context) {
        loadingDialog = new LoadingDialog(context);
        // Bounds are set once here because setCompoundDrawables draws a drawable only within its
        // own bounds.
        atttionEachDrawable = context.getResources().getDrawable(R.drawable.ic_attenion_each_other);
        if (atttionEachDrawable != null)
            atttionEachDrawable.setBounds(0, 0, atttionEachDrawable.getMinimumWidth(), atttionEachDrawable.getMinimumHeight());
        setOnItemChildClickListener(this);
    }

    @Override
    public void onBindHolder(ViewHolder holder, GroupMaster item, int position) {
        if (item == null) return;
        TextView user_ranking = holder.obtainView(R.id.user_ranking);
        ImageView user_icon = holder.obtainView(R.id.user_icon);
        ImageView user_level = holder.obtainView(R.id.user_level);
        TextView user_name = holder.obtainView(R.id.user_name);
        TextView user_desc = holder.obtainView(R.id.user_desc);
        CheckedTextView attention_action = holder.obtainView(R.id.attention_action);
        ImageView ic_notice = holder.obtainView(R.id.ic_notice);
        // The notice click is bound on every row, but the icon is visible only in the owner row.
        holder.bindChildClick(ic_notice);
        Images.getInstance().displayHeader(item.icon, user_icon);
        user_name.setText(item.username);
        user_desc.setText(String.format("组贡献值:%s", item.point));
        setUserLevel(user_level, item.level - 1);
        // Both conditions are needed: another user's row at position 0 takes the else branch and
        // gets a follow button.
        if (position == 0 && TextUtils.equals(item.uid, BaseApplication.getInstance().userID)) {//群主
            attention_action.setVisibility(View.GONE);
            user_ranking.setBackgroundResource(NumUtils.getUserRankingIcon(position));
            user_ranking.setText("");
            ic_notice.setVisibility(View.VISIBLE);
            attention_action.setVisibility(View.GONE);
        } else {
            ic_notice.setVisibility(View.GONE);
            // The current user's own row at any other position hides the follow button.
            attention_action.setVisibility(TextUtils.equals(item.uid, BaseApplication.getInstance().userID) ? View.GONE : View.VISIBLE);
            user_ranking.setBackgroundResource(NumUtils.getUserRankingIcon(position));
            // Every row gets NumUtils.getUserRankingIcon(position) as background; from position 4
            // up the number is also shown as text, so position 5 shows "5" and positions 0 to 3
            // show only the background.
            user_ranking.setText(position >= 4 ? position + "" : "");
            // Clears a mutual-follow drawable left from a recycled row; only case 1 sets it again.
            attention_action.setCompoundDrawables(null, null, null, null);
            // Checked means not followed (-1, 2 or 3) and shows the follow label; unchecked means
            // followed (0) or mutual (1).
            switch (item.is_friend) {
                case 1: { // 相互关注
                    attention_action.setChecked(false);
                    attention_action.setCompoundDrawables(atttionEachDrawable, null, null, null);
                    attention_action.setText("相互关注");
                    break;
                }
                case 0: { //你已关注
                    attention_action.setChecked(false);
                    attention_action.setText("已关注");
                    break;
                }
                case -1: {
                    attention_action.setChecked(true);
                    attention_action.setText("关注");
                    break;
                }
                case 2: {
                    attention_action.setChecked(true);
                    attention_action.setText("关注");
                    break;
                }
                case 3: {
                    attention_action.setChecked(true);
                    attention_action.setText("关注");
                    break;
                }
            }
            holder.bindChildClick(attention_action);
        }
    }

    @Override
    public void onItemChildClick(BaseRecyclerAdapter adapter, ViewHolder holder, View view, int position) {
        switch (view.getId()) {
            case R.id.attention_action: {
                CheckedTextView attention_each = (CheckedTextView) view;
                // Unchecked means the user already follows this member, so the tap goes through
                // the confirmation dialog to cancel; checked follows directly.
                if (!attention_each.isChecked())
                    attentionWithOption(getData(position), attention_each);
                else
                    attention(getData(position), false, attention_each);
                break;
            }
            case R.id.ic_notice: {
                showNoticeDialog(view.getContext());
                break;
            }
        }
    }

    private void showNoticeDialog(Context context) {
        View view = View.inflate(context, R.layout.dialog_group_master_desc, null);
        // The custom view is set with zero padding on all sides.
        final AlertDialog dialog = new AlertDialog.Builder(context).setView(view, 0, 0, 0, 0).create();
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        view.findViewById(R.id.explain_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }


    @Override
    public int bindView(int viewtype) {
        return R.layout.item_topic_master;
    }


    @Override
    public long getItemId(int position) {
        GroupMaster item = getItem(position);
        if (item != null)
            return Long.valueOf(item.uid);
        return super.getItemId(position);
    }

    private void setUserLevel(ImageView user_level, int level) {
        if (level >= 0 && level < BaseApplication.getInstance().levelIcon.length) {
            user_level.setImageResource(BaseApplication.getInstance().levelIcon[level]);
        } else {
            // Out-of-range levels set resource 0, which clears the image while the view stays
            // visible.
            user_level.setImageResource(0);
        }
    }

    private void attentionWithOption(final GroupMaster entity, final CheckedTextView optionView) {
        // Only the positive button triggers the cancel request; the negative button has no
        // listener.
        new com.quaviza.dialog.AlertDialog(optionView.getContext()).builder()
                .setMsg("确定要取消关注?")
                .setNegativeButton("", null)
                .setPositiveButton("",
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                attention(entity, true, optionView);
                            }
                        }).show();
    }

    private void attention(final GroupMaster entity, final boolean isCancel, final CheckedTextView optionView) {
        if (entity == null) {
            return;
        }
        JsonObject params = new JsonObject();
        params.addProperty("fuid", entity.uid);
        // The action name travels with the params; the two branches below also call different
        // service methods.
        String action = isCancel ? "friend_cancelfriend" : "friend_addfriend";
        loadingDialog.showLoading(isCancel ? "取消中..." : "关注中...");
        if (isCancel) {
            RetrofitService.getInstance().refresh(true).cancelFriend(action, params).enqueue(new SimpleCallBack<JsonElement>() {
                @Override
                public void onSuccess(Call<ResEntity<JsonElement>> call, Response<ResEntity<JsonElement>> response) {
                    loadingDialog.dismissWithSuccess();
                    // -1 makes the rebound row show the checked follow state again.
                    entity.is_friend = -1;
                    // updateItem rebinds this member's row; on failure is_friend is left
                    // unchanged.
                    updateItem(entity);
                }

                @Override
                public void onFailure(Call<ResEntity<JsonElement>> call, Throwable t) {
                    // The base failure handling runs first, then the loading dialog is closed with
                    // its failure state.
                    super.onFailure(call, t);
                    loadingDialog.dismissWithFailure();
                }
            });
        } else {
            RetrofitService.getInstance().refresh(true).attentionFriend(action, params).enqueue(new SimpleCallBack<JsonElement>() {
                @Override
                public void onSuccess(Call<ResEntity<JsonElement>> call, Response<ResEntity<JsonElement>> response) {
                    loadingDialog.dismissWithSuccess();
                    // Following back someone who follows us (2) makes it mutual (1); else 0 (followed).
                    entity.is_friend = entity.is_friend == 2 ? 1 : 0;
                    updateItem(entity);
                }

                @Override
                public void onFailure(Call<ResEntity<JsonElement>> call, Throwable t) {
                    super.onFailure(call, t);
                    loadingDialog.dismissWithFailure();
                }
            });
        }
    }
}
