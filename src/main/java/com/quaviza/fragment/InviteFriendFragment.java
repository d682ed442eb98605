/*
 * Runs the invite-friends page. Once the activity is created it requests "friend_invitfriend", and
 * setData fills the description, the user's own invite code and the footer, and keeps the title,
 * link and share text for the share dialog. All clicks go through one switch: opening invite
 * records, copying the code to the clipboard, sharing, or submitting a code the user typed. A
 * submitted code is sent with the device id as "appkey" to "friend_activateauthcode", and only a
 * toast reports success.
 */
package com.quaviza.fragment;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;
import com.quaviza.activity.InviteAnnalActivity;
import com.quaviza.dialog.ShareDialog;
import com.quaviza.entity.AppShareEntity;
import com.quaviza.http.JVolleyUtils;
import com.quaviza.http.RequestCallBack;
import com.quaviza.http.ResponseInfo;
import com.quaviza.utils.DevicesId;
import com.velviria.R;

public class InviteFriendFragment extends BaseFragment implements View.OnClickListener {

    TextView mInviteDesc;
    TextView mInviteAnnal;
    TextView mCopy;
    TextView mShare;
    EditText mEditCode;
    TextView mSubmit;
    TextView mBottomDesc;
    TextView mInviteCode;
    /**
     * Default share text, kept when the server's activate_des is empty; title and shareUrl stay ""
     * and null until setData runs, and share() can be tapped before then.
     */
    String description = "分享内容";
    String title = "";
    String shareUrl;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_invite_friend, container, false);
        mInviteDesc = (TextView) view.findViewById(R.id.invite_desc);
        mInviteAnnal = (TextView) view.findViewById(R.id.invite_annal);
        mInviteCode = (TextView) view.findViewById(R.id.invite_code);
        mCopy = (TextView) view.findViewById(R.id.copy);
        mShare = (TextView) view.findViewById(R.id.share);
        mEditCode = (EditText) view.findViewById(R.id.edit_code);
        mSubmit = (TextView) view.findViewById(R.id.submit);
        mBottomDesc = (TextView) view.findViewById(R.id.bottom_desc);
        setListener();
        return view;
    }

    /**
     * Only these four views take clicks; the invite code, the edit box and the description texts
     * have no listener.
     */
    private void setListener() {
        mInviteAnnal.setOnClickListener(this);
        mCopy.setOnClickListener(this);
        mShare.setOnClickListener(this);
        mSubmit.setOnClickListener(this);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The request starts here, after onCreateView has created the views that setData fills.
        loadData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * A progress dialog covers the page while the request runs.
     */
    private void loadData() {
        showProgressDialog();
        JVolleyUtils.getInstance().send("friend_invitfriend", new RequestCallBack<InviteEntity>() {
            @Override
            public void onSuccess(ResponseInfo<InviteEntity> responseInfo) {
                // Errors thrown by setData, for example from a null result, are caught and
                // printed, which also skips the close call below, so dismissal then rests on
                // onFinish.
                try {
                    InviteEntity entity = responseInfo.result;
                    setData(entity);
                    closeProgressDialog();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFinish(boolean success) {
                // The success flag is not read; the dialog is closed here whenever the callback
                // reports the request finished, even if onSuccess already closed it.
                closeProgressDialog();
            }
        }, JVolleyUtils.CACHE_ON_LOAD_LOCAL_NET);
    }

    /**
     * Fills the three text views from the response; title and shareUrl are replaced even by null
     * values, while description changes only for a non-empty activate_des, so activate_des ""
     * keeps "分享内容".
     */
    private void setData(InviteEntity entity) {
        mInviteDesc.setText(entity.inviteDes);
        mInviteCode.setText(entity.authcode);
        mBottomDesc.setText(entity.bottomDes);
        if (!TextUtils.isEmpty(entity.activateDes))
            description = entity.activateDes;
        title = entity.title;
        shareUrl = entity.url;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.invite_annal:
                InviteAnnalActivity.launch(getActivity());
                break;
            case R.id.copy:
                // Copies the code as currently displayed, not a value from the entity; context
                // comes from the base class.
                ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                cmb.setPrimaryClip(ClipData.newPlainText(null, mInviteCode.getText().toString()));
                showToast("已复制到剪切板");
                break;
            case R.id.share:
                share();
                break;
            case R.id.submit:
                submit();
                break;
        }
    }

    /**
     * Builds the share entity from the fields setData filled; the single description is wrapped in
     * a one-element array.
     */
    private void share() {
        AppShareEntity appShareEntity = new AppShareEntity();
        appShareEntity.description = new String[]{description};
        appShareEntity.title = title;
        appShareEntity.url = shareUrl;
        new ShareDialog(getActivity()).setAppShareEntity(appShareEntity).show();
    }

    /**
     * The code is trimmed, so "  AB12 " is sent as "AB12", and blank input shows a tip without
     * sending anything.
     */
    private void submit() {
        String userKey = DevicesId.getDevicesId(getActivity());
        String code = mEditCode.getText().toString().trim();
        if (TextUtils.isEmpty(code)) {
            showTipsDefault("请输入激活码");
            return;
        }
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("authcode", code);
        jsonObject.addProperty("appkey", userKey);
        // No failure or onFinish override is given here, so the page itself shows nothing when
        // activation fails.
        JVolleyUtils.getInstance().send("friend_activateauthcode", jsonObject, new RequestCallBack<JsonElement>() {
            @Override
            public void onSuccess(ResponseInfo<JsonElement> responseInfo) {
                showToast("激活成功，可可豆已发送到你与你的朋友账户");
            }
        });
    }

    private class InviteEntity {
        @SerializedName(value = "authcode")
        public String authcode;
        @SerializedName(value = "todaycount")
        public int todaycount;
        @SerializedName(value = "todaypoint")
        public int todaypoint;
        @SerializedName(value = "total")
        public String total;
        @SerializedName(value = "totalpoint")
        public String totalpoint;
        @SerializedName(value = "bottom_des")
        public String bottomDes;
        @SerializedName(value = "invite_des")
        public String inviteDes;
        @SerializedName(value = "title")
        public String title;
        @SerializedName(value = "activate_des")
        public String activateDes;
        @SerializedName(value = "url")
        public String url;
    }
}
