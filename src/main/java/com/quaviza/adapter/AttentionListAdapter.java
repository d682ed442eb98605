/*
 * Lists followed users, each row with avatar, name, fan count, a time, and a follow button. A
 * status of 1 marks a mutual follow: the button is checked, shows an icon and reads "mutual
 * follow", and any other status reads "followed". Tapping the button on a checked row asks for
 * confirmation first; an unchecked row cancels at once. Cancelling posts the user's uid, shows the
 * one shared loading dialog, and on success removes that user from the list.
 */
package com.quaviza.adapter;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.quaviza.activity.LoadingDialog;
import com.quaviza.dialog.AlertDialog;
import com.quaviza.entity.FansEntity;
import com.quaviza.http.restapi.RetrofitService;
import com.quaviza.http.restapi.callback.SimpleCallBack;
import com.quaviza.http.restapi.httpmodel.ResEntity;
import com.quaviza.utils.NumUtils;
import com.quaviza.utils.TimeUtils;
import com.velviria.R;
import com.evbedor.lib.utils.Images;
import com.makeramen.roundedimageview.RoundedImageView;

import retrofit2.Call;
import retrofit2.Response;

public class AttentionListAdapter extends BaseArrayRecyclerAdapter<FansEntity>
        implements BaseRecyclerAdapter.OnItemChildClickListener {
    private LoadingDialog loadingDialog;

    public AttentionListAdapter(Activity mActivity) {
        // Mode 2 adds one extra row after the data, so data positions are not shifted.
        super(2);
        setOnItemChildClickListener(this);
        loadingDialog = new LoadingDialog(mActivity);

        // Bounds are set once here because setCompoundDrawables draws nothing for a drawable
        // without bounds.
        atttionEachDrawable = mActivity.getResources().getDrawable(R.drawable.ic_attenion_each_other);
        if (atttionEachDrawable != null) {
            atttionEachDrawable.setBounds(0, 0,
                    atttionEachDrawable.getMinimumWidth(), atttionEachDrawable.getMinimumHeight());
        }
    }

    private Drawable atttionEachDrawable;

    @Override
    public void onBindHolder(ViewHolder holder, FansEntity data, int position) {
        if (data == null)
            return;
        RoundedImageView attention_icon = (RoundedImageView) holder.obtainView(R.id.attention_icon);
        TextView attention_name = (TextView) holder.obtainView(R.id.attention_name);
        TextView attention_info = (TextView) holder.obtainView(R.id.attention_info);
        CheckedTextView attention_action = (CheckedTextView) holder.obtainView(R.id.attention_action);

        Images.getInstance().displayHeader(data.getIcon(), attention_icon);
        // Appending an empty string turns a null username into the text "null".
        attention_name.setText(data.getUsername() + "");
        // Shows the fan count through NumUtils with a thousands unit, then the formatted dateline.
        attention_info.setText("粉丝\t" + NumUtils.NumToThousandUnit(data.getFansnum()) + " | " + TimeUtils.getStandardNoticeTimeStamp(data.getDateline()));


        // Passing null for other statuses clears an icon left over from a recycled row.
        attention_action.setCompoundDrawables(data.getStatus() == 1 ? atttionEachDrawable : null, null, null, null);
        attention_action.setChecked(data.getStatus() == 1);
        attention_action.setText(data.getStatus() == 1 ? "互相关注" : "已关注");

        // Routes taps on the button to onItemChildClick, registered in the constructor.
        holder.bindChildClick(attention_action);

    }

    @Override
    public long getItemId(int position) {
        return getData(position).getUid();
    }

    @Override
    public int bindView(int viewtype) {
        return R.layout.item_attentions_view;
    }

    @Override
    public void onItemChildClick(BaseRecyclerAdapter adapter, ViewHolder holder, View childView, int position) {
        switch (childView.getId()) {
            case R.id.attention_action:
                CheckedTextView checkedTextView = (CheckedTextView) childView;
                // Checked means status 1 at bind time, so only mutual follows need confirmation.
                if (checkedTextView.isChecked()) {
                    cancelAttentionWithOption(getData(position), checkedTextView);
                } else
                    cancelAttention(getData(position), checkedTextView);
                break;
        }
    }

    private void cancelAttentionWithOption(FansEntity data, final CheckedTextView checkedTextView) {
        AlertDialog alertDialog = new AlertDialog(checkedTextView.getContext()).builder();
        alertDialog.setMsg("确定要取消关注?");
        // Both buttons get an empty label; only the positive one has an action, which runs the
        // cancel.
        alertDialog.setNegativeButton("", null);
        alertDialog.setPositiveButton("", v -> cancelAttention(data, checkedTextView));
        alertDialog.show();
    }

    private void cancelAttention(FansEntity data, final CheckedTextView checkedTextView) {
        if (data == null) return;
        // The request body is {"fuid": uid}, sent under the action name "friend_cancelfriend".
        JsonObject jsondata = new JsonObject();
        jsondata.addProperty("fuid", data.getUid());
        loadingDialog.showLoading("取消中...");

        RetrofitService.getInstance().cancelFriend("friend_cancelfriend", jsondata).enqueue(new SimpleCallBack<JsonElement>() {
            @Override
            public void onSuccess(Call<ResEntity<JsonElement>> call, Response<ResEntity<JsonElement>> response) {
                loadingDialog.dismissWithSuccess();
                // Removes the first list entry equal to data and notifies its removal; if it is no
                // longer in the list, nothing changes.
                AttentionListAdapter.this.removeItem(data);
            }

            @Override
            public void onFailure(Call<ResEntity<JsonElement>> call, Throwable t) {
                // Keeps the base callback's failure handling before closing the dialog with a
                // failure state.
                super.onFailure(call, t);
                loadingDialog.dismissWithFailure();
            }
        });
    }
}
