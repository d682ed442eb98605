/*
 * List adapter for user rows with a follow button. The button's text, checked state and icon come
 * from the row's is_friend code. A tap reads the row back from the button's tag and picks follow
 * or unfollow from that code. It then shows a loading dialog and sends the request. On success the
 * code on the FansEntity moves to a new value, and setUserActionStatus redraws the tapped button
 * in place. Because the code is stored on the entity, any later rebind of that row shows the same
 * state.
 */
package com.quaviza.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.quaviza.activity.LoadingDialog;
import com.quaviza.entity.FansEntity;
import com.quaviza.http.restapi.RetrofitService;
import com.quaviza.http.restapi.callback.SimpleCallBack;
import com.quaviza.http.restapi.httpmodel.ResEntity;
import com.velviria.R;
import com.evbedor.lib.utils.Images;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Response;

public class AddFriendAdapter extends MyBaseAdapter<FansEntity> implements View.OnClickListener {
    /**
     * Built from the constructor's Context, so the adapter must be created with an Activity; any
     * other Context throws ClassCastException here.
     */
    private final LoadingDialog loadingDialog;

    public AddFriendAdapter(Context context, ArrayList<FansEntity> mData) {
        super(context, mData);
        loadingDialog = new LoadingDialog((Activity) context);
    }

    /**
     * Uses the user's uid as the row id; any exception while reading the item, such as an
     * out-of-range position, gives 0.
     */
    @Override
    public long getItemId(int position) {

        try {
            return getItem(position).getUid();
        } catch (Exception e) {
            return 0;
        }
    }

    @Override
    protected void bindView(View convertView, FansEntity item, int position) {
        ImageView myHead = (ImageView) ViewHolder.get(convertView, R.id.user_icon);
        TextView myName = (TextView) ViewHolder.get(convertView, R.id.user_name);
        CheckedTextView myComment = (CheckedTextView) ViewHolder.get(convertView, R.id.user_action);

        Images.getInstance().displayHeader(item.getIcon(), myHead);
        myName.setText(item.getUsername());
        // The tag carries the row's entity because the adapter itself is the single click listener
        // for every row and needs it to know which user was tapped.
        myComment.setTag(item);
        myComment.setOnClickListener(this);
        setUserActionStatus(myComment, item.is_friend);
    }


    /**
     * Codes -1 and 2 show "关注" checked, and codes 0 and 3 show "取消关注" unchecked. Code 1 shows the
     * mutual-follow text unchecked and is the only code with a left icon, since a resource id of 0
     * clears the drawable. Any other code shows its raw value, so unexpected server values are
     * visible on screen.
     */
    public void setUserActionStatus(CheckedTextView userAction, int isFriend) {
        int drawableId = 0;
        if (isFriend == 1) {
            drawableId = R.drawable.ic_attenion_each_other;
        }
        userAction.setCompoundDrawablesWithIntrinsicBounds(drawableId, 0, 0, 0);
        switch (isFriend) {
            case -1:
                userAction.setText("关注");
                userAction.setChecked(true);
                break;
            case 0:
                userAction.setText("取消关注");
                userAction.setChecked(false);
                break;
            case 1:
                userAction.setText("互相关注");
                userAction.setChecked(false);
                break;
            case 2:
                userAction.setText("关注");
                userAction.setChecked(true);
                break;
            case 3:
                userAction.setText("取消关注");
                userAction.setChecked(false);
                break;
            default:
                userAction.setText("is_friend = " + isFriend );
                userAction.setChecked(false);
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_add_friend;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.user_action:
                // 是否关注
                CheckedTextView myComment = (CheckedTextView) view;
                FansEntity data = (FansEntity) myComment.getTag();
                // Codes -1 and 2 send a follow request, while 0, 1 and 3 send an unfollow request;
                // any other code ignores the tap.
                switch (data.is_friend) {
                    case -1:
                        attention(data, false, myComment);
                        break;
                    case 0:
                        attention(data, true, myComment);
                        break;
                    case 1:
                        attention(data, true, myComment);
                        break;
                    case 2:
                        attention(data, false, myComment);
                        break;
                    case 3:
                        attention(data, true, myComment);
                        break;
                    default:

                        break;
                }
                break;
            default:
                break;
        }
    }

    /**
     * Does nothing for a null entity. Otherwise it sends the target's uid as fuid and picks the
     * server method from isCancel. On success or failure it closes the loading dialog it opened;
     * the code on the entity changes only on success.
     */
    private void attention(final FansEntity entity, final boolean isCancel, final CheckedTextView optionView) {
        if (entity == null) {
            return;
        }

        JsonObject object = new JsonObject();
        object.addProperty("fuid", entity.getUid());

        String method = isCancel ? "friend_cancelfriend" : "friend_addfriend";
        loadingDialog.showLoading(isCancel ? "取消中..." : "关注中...");

        if (isCancel) {
            RetrofitService.getInstance().refresh(true)
                    .cancelFriend(method, object)
                    .enqueue(new SimpleCallBack<JsonElement>() {
                        @Override
                        public void onSuccess(Call<ResEntity<JsonElement>> call, Response<ResEntity<JsonElement>> response) {
                            loadingDialog.dismissWithSuccess();
                            // After an unfollow, 0 becomes -1, and 1 and 3 become 2, so for
                            // example a mutual-follow row (1) ends up showing "关注". Cases -1 and 2
                            // are never reached from onClick, which sends them to the follow
                            // branch.
                            switch (entity.is_friend) {
                                case -1:
                                    entity.is_friend = 0;
                                    break;
                                case 0:
                                    entity.is_friend = -1;
                                    break;
                                case 1:
                                    entity.is_friend = 2;
                                    break;
                                case 2:
                                    entity.is_friend = 0;
                                    break;
                                case 3:
                                    entity.is_friend = 2;
                                    break;
                                default:

                                    break;
                            }
                            setUserActionStatus(optionView, entity.is_friend);
                        }

                        @Override
                        public void onFailure(Call<ResEntity<JsonElement>> call, Throwable t) {
                            super.onFailure(call, t);
                            loadingDialog.dismissWithFailure();
                        }
                    });
        } else {
            RetrofitService.getInstance().refresh(true)
                    .attentionFriend(method, object)
                    .enqueue(new SimpleCallBack<JsonElement>() {
                        @Override
                        public void onSuccess(Call<ResEntity<JsonElement>> call, Response<ResEntity<JsonElement>> response) {
                            loadingDialog.dismissWithSuccess();
                            // After a follow, -1 becomes 0 and 2 becomes 1. A row showing "关注" at
                            // code 2 therefore turns into the mutual-follow state with its icon.
                            // Cases 0, 1 and 3 are never reached from onClick, which sends them to
                            // the unfollow branch.
                            switch (entity.is_friend) {
                                case -1:
                                    entity.is_friend = 0;
                                    break;
                                case 0:
                                    entity.is_friend = 2;
                                    break;
                                case 1:
                                    entity.is_friend = 2;
                                    break;
                                case 2:
                                    entity.is_friend = 1;
                                    break;
                                case 3:
                                    entity.is_friend = 2;
                                    break;
                                default:

                                    break;
                            }
                            setUserActionStatus(optionView, entity.is_friend);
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
