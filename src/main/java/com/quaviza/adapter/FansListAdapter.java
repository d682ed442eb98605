/*
 * Shows a follower list in which each row has an avatar, a name, a follower count with a time, and
 * a follow toggle. The adapter listens to its own child clicks. A tap on an unchecked toggle sends
 * a follow request at once, while a tap on a checked one first asks for confirmation and then
 * sends a cancel request. On success, the entity's status becomes 1 or 0 and updateItem rebinds
 * the row. The single LoadingDialog created in the constructor is shared by all requests.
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

/**
 * @see 粉丝列表适配器
 */
@SuppressWarnings("unchecked")
public class FansListAdapter extends BaseArrayRecyclerAdapter<FansEntity> implements BaseRecyclerAdapter.OnItemChildClickListener {
    private LoadingDialog loadingDialog;
    private Drawable atttionEachDrawable;

    public FansListAdapter(Activity context) {
        super(2);
        loadingDialog = new LoadingDialog(context);
        // Bounds are set here because setCompoundDrawables draws a drawable using the bounds it
        // already has.
        atttionEachDrawable = context.getResources().getDrawable(R.drawable.ic_attenion_each_other);
        if (atttionEachDrawable != null) {
            atttionEachDrawable.setBounds(0, 0, atttionEachDrawable.getMinimumWidth(), atttionEachDrawable.getMinimumHeight());
        }

        setOnItemChildClickListener(this);
    }

    @Override
    public void onBindHolder(ViewHolder holder, final FansEntity fansEntity, int position) {
        if(fansEntity == null) return ;
        RoundedImageView headView = holder.obtainView(R.id.fans_icon);
        TextView name_view = holder.obtainView(R.id.fans_name);
        TextView info_view = holder.obtainView(R.id.fans_info);
        CheckedTextView cb_attinotn = holder.obtainView(R.id.fans_action);

        Images.getInstance().displayHeader(fansEntity.getIcon(), headView);
        name_view.setText("" + fansEntity.getUsername());
        info_view.setText("粉丝\t" + NumUtils.NumToThousandUnit(fansEntity.getFansnum()) + " | " + TimeUtils.getStandardNoticeTimeStamp(fansEntity.getDateline()));

        // Status 1 marks a mutual follow. It drives the icon, the checked state and the label
        // together, so each one is reset on every bind of a recycled row.
        cb_attinotn.setCompoundDrawables(fansEntity.getStatus() == 1 ? atttionEachDrawable : null,null,null,null);
        cb_attinotn.setChecked(fansEntity.getStatus() == 1);
        cb_attinotn.setText(fansEntity.getStatus() == 1 ? "互相关注" : "关注");

        // The toggle is registered so that its taps reach onItemChildClick.
        holder.bindChildClick(cb_attinotn);
    }

    @Override
    public long getItemId(int position) {
        // The follower's uid serves as the stable item id.
        return getData(position).getUid();
    }

    @Override
    public void onItemChildClick(BaseRecyclerAdapter adapter, ViewHolder holder, final View view, final int position) {
        int id = view.getId();
        switch (id) {
            case R.id.fans_action:
                CheckedTextView checkedTextView = (CheckedTextView) view;
                // The checked state is read from the view, which reflects the status shown at the
                // last bind.
                if (checkedTextView.isChecked()) {
                    attentionWithOption(getData(position), checkedTextView);
                } else {
                    attention(getData(position), false, checkedTextView);
                }
                break;
        }
    }

    private void attentionWithOption(final FansEntity entity, final CheckedTextView checkedTextView) {
        new AlertDialog(checkedTextView.getContext()).builder().
                setMsg("确定要取消关注?").setNegativeButton("",null).setPositiveButton("", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                attention(entity,true,checkedTextView);
            }
        }).show();
    }

    /**
     * cancel selects both the request name sent as sign_param and the endpoint that is called. The
     * body carries only the target user id, as "fuid".
     */
    private void attention(final FansEntity entity, final boolean cancel, final CheckedTextView checkedTextView) {
        if(entity == null) return ;
        JsonObject requestFormBody = new JsonObject();
        requestFormBody.addProperty("fuid", entity.getUid());
        String sign_param = cancel?"friend_cancelfriend":"friend_addfriend";
        loadingDialog.showLoading(cancel?"取消中...":"关注中...");
        if(cancel){
            RetrofitService.getInstance().refresh(true).cancelFriend(sign_param, requestFormBody).enqueue(new SimpleCallBack<JsonElement>() {
                @Override
                public void onSuccess(Call<ResEntity<JsonElement>> call, Response<ResEntity<JsonElement>> response) {
                    loadingDialog.dismissWithSuccess();
                    // The status is changed only after the server accepts the request, so a failed
                    // call leaves the row as it was.
                    entity.setStatus(0);
                    updateItem(entity);
                }


                @Override
                public void onFailure(Call<ResEntity<JsonElement>> call, Throwable t) {
                    // The base callback's failure handling runs before the loading dialog is
                    // dismissed.
                    super.onFailure(call, t);
                    loadingDialog.dismissWithFailure();
                }
            });
        }else {
            RetrofitService.getInstance().refresh(true).attentionFriend(sign_param, requestFormBody).enqueue(new SimpleCallBack<JsonElement>() {
                @Override
                public void onSuccess(Call<ResEntity<JsonElement>> call, Response<ResEntity<JsonElement>> response) {
                    loadingDialog.dismissWithSuccess();
                    // Marking the status as 1 makes the rebind show the mutual-follow icon and
                    // label.
                    entity.setStatus(1);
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


    @Override
    public int bindView(int viewtype) {
        return R.layout.item_fans_view;
    }
}
