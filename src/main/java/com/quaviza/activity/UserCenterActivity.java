/*
 * Shows the signed-in user's profile screen and lets the user edit it. Name, phone, avatar and the
 * social-account switches are read from SPUtil preferences in initData on every resume. Following
 * and fan counts, level and account-deletion status come from a server request started in onCreate
 * and are kept in userMoreEntity. One onClick routes taps to other screens or actions. Social
 * switches are first set back by onToggle and only change, together with the stored nickname, once
 * the bind or unbind request succeeds. An avatar change runs a server content check, then an OSS
 * upload, then saves the new picture URL.
 */
package com.quaviza.activity;

import Decoder.BASE64Encoder;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.quaviza.BaseApplication;
import com.quaviza.activity.cancellation.DeleteAccountActivity;
import com.quaviza.activity.cancellation.DeleteAccountWaitingActivity;
import com.quaviza.activity.setting.HomeSettingActivity;
import com.quaviza.activity.user.ChangePasswordActivity;
import com.quaviza.activity.user.ChangeUserNameActivity;
import com.quaviza.alioss.PictureUpload;
import com.quaviza.constant.Constant;
import com.quaviza.dialog.ShareDialog;
import com.quaviza.entity.UserMoreEntity;
import com.quaviza.http.JVolleyUtils;
import com.quaviza.http.RequestCallBack;
import com.quaviza.http.ResponseInfo;
import com.quaviza.http.UltimateError;
import com.quaviza.http.ali.OSSProvider;
import com.quaviza.osc.media.SelectImageActivity;
import com.quaviza.osc.media.config.SelectOptions;
import com.evbedor.lib.utils.DensityUtil;
import com.quaviza.utils.SPUtil;
import com.quaviza.utils.SyncDataUtils;
import com.quaviza.utils.UserSyncServerUtils;
import com.quaviza.utils.VipStatusUtil;
import com.quaviza.widget.BadgeView;
import com.velviria.databinding.ActivityUserCenterBinding;
import com.evbedor.lib.utils.Images;
import com.evbedor.lib.widget.ToggleButton;
import com.news.utils.JsonFactory;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.text.MessageFormat;
import java.util.HashMap;
import java.util.Map;

/**
 * 用户中心
 */
public class UserCenterActivity extends ShareBaseActivity implements View.OnClickListener
        , ToggleButton.OnToggleChanged {
    /**
     * View binding inflated in onCreate; every other method reads views through it, so none may
     * run before onCreate.
     */
    private ActivityUserCenterBinding binding;

    public static void launch(Context context) {
        context.startActivity(new Intent(context, UserCenterActivity.class));
    }

    /**
     * Avatar URL read from preferences in initData; updateImage passes this field, not its own
     * local of the same name, to the image cache.
     */
    private String userPic;
    private String mTakePhotoFilePath;
    /**
     * Badge on the fans counter, created in initBadge before loadUserInfo so setUserInfo can show
     * or hide it.
     */
    private BadgeView badgeFans;
    /**
     * Stays null until the first successful loadUserInfo response; the delete-account click checks
     * for that.
     */
    public UserMoreEntity userMoreEntity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Views are inflated and listeners attached before the request starts, so a response that
        // arrives early still finds every view ready.
        super.onCreate(savedInstanceState);
        binding = ActivityUserCenterBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initView();
        initBadge();
        loadUserInfo();
    }

    private void loadUserInfo() {
        RequestCallBack<UserMoreEntity> callBack = new RequestCallBack<UserMoreEntity>() {

            @Override
            public void onSuccess(ResponseInfo<UserMoreEntity> responseInfo) {
                // A null result leaves the previous userMoreEntity in place, and a failure is
                // ignored, so the entity can remain null.
                try {
                    if (responseInfo.result != null) {
                        userMoreEntity = responseInfo.result;
                        setUserInfo();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(UltimateError UltimateError) {

            }
        };
        JVolleyUtils.getInstance().send(
                "customer_getmoresetting", callBack, JVolleyUtils.CACHE_ON_LOAD_LOCAL_NET);
    }

    private void initBadge() {
        // 8 dp is converted to pixels so the badge keeps the same physical size on any screen
        // density.
        int dimension = DensityUtil.dip2px(this, 8);
        badgeFans = new BadgeView(this, binding.userFansNum);
        badgeFans.setHeight(dimension);
        badgeFans.setWidth(dimension);
    }

    private void setUserInfo() {
        // The attention count sits outside the try blocks, so it is written even when the fans or
        // level data below are missing.
        binding.userAttentionNum.setText(String.format("关注\n%s", userMoreEntity.attentionnum));
        try {
            // Fans and level use separate try blocks, so a missing fans object (a
            // NullPointerException here) still lets the level line run.
            binding.userFansNum.setText(String.format("粉丝\n%s", userMoreEntity.fans.num));
            // A newsflag of 1 shows the dot on the fans counter; any other value hides it.
            if (userMoreEntity.fans.newsflag == 1) {
                badgeFans.show();
            } else
                badgeFans.hide();
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            binding.tvLevel.setText(MessageFormat.format("lv {0}", userMoreEntity.levelinfo.level));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so changes made in screens launched from here, such as a new name
        // or a bound phone, appear on return.
        initData();
    }

    private void initView() {
        binding.backBtn.setOnClickListener(this);
        binding.userPic.setOnClickListener(this);
        binding.bindEmail.setOnClickListener(this);
        binding.rlPassword.setOnClickListener(this);
        binding.rlDataSync.setOnClickListener(this);
        binding.rlSettings.setOnClickListener(this);
        // The settings row is hidden, so its click branch in onClick runs only if that row is made
        // visible again.
        binding.rlSettings.setVisibility(View.GONE);
        binding.logout.setOnClickListener(this);

        binding.rlUserName.setOnClickListener(this);
        binding.visitorUserName.setOnClickListener(this);
        binding.bindPhone.setOnClickListener(this);
        binding.rlEmail.setOnClickListener(this);
        binding.rlPhone.setOnClickListener(this);

        binding.userFansNum.setOnClickListener(this);
        binding.userAttentionNum.setOnClickListener(this);
        binding.menuSearch.setOnClickListener(this);
        binding.rlDeleteAccount.setOnClickListener(this);
        // The WeChat binding row is shown only when Constant.isCommon is true.
        if (!Constant.isCommon) {
            binding.rlBindWx.setVisibility(View.GONE);
        }
        binding.tbWeixin.setOnToggleChanged(this);
        binding.tbQq.setOnToggleChanged(this);
        binding.tbWeibo.setOnToggleChanged(this);
    }

    @Override
    public void onToggle(ToggleButton toggleButton, boolean on) {
        // The switch is set back at once, and only a confirmed server result turns it on
        // (sendBind) or off (unBind). For example, tapping the QQ switch on leaves it off until
        // the QQ bind succeeds.
        if (on) {
            toggleButton.setToggleOff(false);
            if (toggleButton == binding.tbWeixin)
                externalLogin(SHARE_MEDIA.WEIXIN);
            else if (toggleButton == binding.tbQq)
                externalLogin(SHARE_MEDIA.QQ);
            else if (toggleButton == binding.tbWeibo)
                externalLogin(SHARE_MEDIA.SINA);
        } else {
            // The switch is turned back on until unBind succeeds; the codes passed here must match
            // the cases handled in unBind and sendBind.
            toggleButton.setToggleOn(false);
            // opentype: 5 = QQ, 6 = 微博, 7 = 微信
            if (toggleButton == binding.tbWeixin)
                unBind(7);
            else if (toggleButton == binding.tbQq)
                unBind(5);
            else if (toggleButton == binding.tbWeibo)
                unBind(6);
        }
    }

    @Override
    protected void onOauthSuccess(ExternalInfo map) {
        // The flag is set to 3 before the external account info is posted to the bind endpoint.
        map.flag = 3;
        sendBind(map);
    }

    private void initData() {
        // Empty strings stand for unset values, and every check below relies on TextUtils.isEmpty.
        userPic = SPUtil.get("set_user_middle", "");
        String userName = SPUtil.get("set_user_name", "");
        String userEmail = SPUtil.get("set_user_email", "");
        String userPhone = SPUtil.get("set_user_phone", "");
        String qq = SPUtil.get("set_user_qq", "");
        String weibo = SPUtil.get("set_user_weibo", "");
        String weixin = SPUtil.get("set_user_weixin", "");

        Images.getInstance().displayHeader(userPic, binding.userPic);
        binding.userName.setText(userName);
        VipStatusUtil.Companion.initSelfVipIcon(binding.ivIsVip);
        // The email binding entry is hidden on every refresh, whatever is stored for the email.
        binding.bindEmail.setVisibility(View.GONE);

        // With no stored phone the visitor layout is shown, with a bind-phone entry; otherwise the
        // regular layout shows the masked number.
        if (TextUtils.isEmpty(userPhone)) {
            binding.visitorUser.setVisibility(View.VISIBLE);
            binding.commonUser.setVisibility(View.GONE);
            binding.visitorUserName.setText(userName);
            binding.bindPhone.setVisibility(View.VISIBLE);
            binding.rlPhone.setVisibility(View.GONE);
        } else {
            binding.visitorUser.setVisibility(View.GONE);
            binding.commonUser.setVisibility(View.VISIBLE);
            binding.account.setText(userName);
            binding.bindPhone.setVisibility(View.GONE);
            binding.rlPhone.setVisibility(View.VISIBLE);
            // The first 3 and last 2 of an 11-digit run are kept, so "13812345678" becomes
            // "138******78". A number without such a digit run is shown unchanged.
            binding.phoneNum.setText(userPhone.replaceAll("(\\d{3})\\d{6}(\\d{2})", "$1******$2"));
        }

        // Each switch is on exactly when a nickname for that platform is stored.
        binding.tbQq.setToggle(!TextUtils.isEmpty(qq));
        binding.tbWeibo.setToggle(!TextUtils.isEmpty(weibo));
        binding.tbWeixin.setToggle(!TextUtils.isEmpty(weixin));
    }

    @Override
    public void onClick(View v) {
        if (v == binding.backBtn) {
            finish();
        } else if (v == binding.userPic) {
            // Opens the picker for a single image, with the camera allowed and a 1000×1000 crop;
            // the first returned path goes to updateImage.
            SelectImageActivity.show(this, new SelectOptions.Builder().setSelectCount(1).setHasCam(true).setCrop(1000, 1000).setCallback(strings -> updateImage(strings[0])).build());
        } else if (v == binding.bindEmail) {
            BindPhoneActivity.launch(UserCenterActivity.this, 2);
        } else if (v == binding.rlPassword) {
            ChangePasswordActivity.launch(UserCenterActivity.this);
        } else if (v == binding.rlUserName) {
            ChangeUserNameActivity.launch(UserCenterActivity.this);
        } else if (v == binding.visitorUserName) {
            ChangeUserNameActivity.launch(UserCenterActivity.this);
        } else if (v == binding.rlDataSync) {
            new SyncDataUtils(UserCenterActivity.this).syncData(null);
        } else if (v == binding.rlSettings) {
            startActivity(new Intent(UserCenterActivity.this,
                    HomeSettingActivity.class));
        } else if (v == binding.logout) {
            showToast("退出登录");
            // Logs out through UserSyncServerUtils and then closes this screen.
            UserSyncServerUtils.logout(true);
            finish();
        } else if (v == binding.bindPhone) {
            BindMobileActivity.launch(UserCenterActivity.this);
        } else if (v == binding.rlEmail) {
            ChangeBindActivity.launch(this, 1, binding.email.getText().toString());
        } else if (v == binding.rlPhone) {
            BindMobileActivity.launch(this);
        } else if (v == binding.userAttentionNum) {
            //关注的人列表
            UserAttentionListActivity.launch(this, Integer.parseInt(userId));

        } else if (v == binding.userFansNum) {
            //粉丝列表
            UserFansListActivity.launch(this, Integer.parseInt(userId));
        } else if (v == binding.menuSearch) {
            new ShareDialog(this).show();
        } else if (v == binding.rlDeleteAccount) {
            if (userMoreEntity == null) {
                showToast("正在获取用户信息，请稍候");
                return;
            }
            // A cancel_status of 0 opens the deletion request, 1 the waiting screen, and 2 only
            // shows a toast; any other value does nothing.
            switch (userMoreEntity.cancel_status) {
                case 0:
                    DeleteAccountActivity.launch(this);
                    break;
                case 1:
                    DeleteAccountWaitingActivity.launch(this);
                    break;
                case 2:
                    showToast("您的账户有订单记录，暂不支持注销账户。");
                    break;
            }
        }
    }

    /**
     * Sends the platform code (5 QQ, 6 Weibo, 7 WeChat) to the unbind endpoint. Only onSuccess is
     * handled, so on failure the switch stays in the on state that onToggle restored.
     */
    private void unBind(final int openType) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("opentype", openType);

        RequestCallBack<JsonElement> callBack = new RequestCallBack<JsonElement>() {
            @Override
            public void onSuccess(ResponseInfo<JsonElement> responseInfo) {
                showToast("解绑成功");
                // The switch is set off and its stored nickname cleared. initData then reloads
                // every view from preferences, so screen and storage agree.
                switch (openType) {
                    case 5:
                        binding.tbQq.setToggleOff(false);
                        SPUtil.put("set_user_qq", "");
                        break;
                    case 6:
                        binding.tbWeibo.setToggleOff(false);
                        SPUtil.put("set_user_weibo", "");
                        break;
                    case 7:
                        binding.tbWeixin.setToggleOff(false);
                        SPUtil.put("set_user_weixin", "");
                        break;
                }
                initData();
            }
        };
        JVolleyUtils.getInstance().send(
                "customer_userdeletebind", jsonObject, callBack);
    }

    private void sendBind(final ExternalInfo info) {
        RequestCallBack<Object> callBack = new RequestCallBack<Object>() {
            @Override
            public void onStart() {
                showProgressDialog();
            }

            @Override
            public void onSuccess(ResponseInfo<Object> responseInfo) {
                closeProgressDialog();
                // The same codes as in unBind decide which switch and preference key get the
                // nickname. Any other openType returns before the success toast.
                if (info.openType == 5) {
                    binding.tbQq.setToggleOn();
                    SPUtil.put("set_user_qq", info.nickname);
                } else if (info.openType == 7) {
                    binding.tbWeixin.setToggleOn();
                    SPUtil.put("set_user_weixin", info.nickname);
                } else if (info.openType == 6) {
                    binding.tbWeibo.setToggleOn();
                    SPUtil.put("set_user_weibo", info.nickname);
                } else
                    return;
                showToast("绑定成功");
            }

            @Override
            public void onFinish(boolean fromSuccess) {
                // Closes the dialog when the request finishes, which covers failures that
                // onSuccess never sees.
                closeProgressDialog();
            }
        };
        JVolleyUtils.getInstance().send("customer_userbind", JsonFactory.toJsonTree(info),
                callBack);
    }

    // 此处为图片设置
    private void updateImage(String path) {
        // The decoded bitmap serves only as a check that the file is a readable image; nothing
        // else uses it.
        Bitmap bm = BitmapFactory.decodeFile(path);
        if (bm == null) {
            return;
        }
        showProgressDialog();
        String bitmapString = "";
        try {
            File file = new File(path);
            FileInputStream inputFile = new FileInputStream(file);
            // The buffer is sized to the whole file, and a single read fills it, before Base64
            // encoding.
            byte[] buffer = new byte[(int) file.length()];
            inputFile.read(buffer);
            inputFile.close();
            BASE64Encoder encoder = new BASE64Encoder();
            bitmapString = encoder.encode(buffer);
        } catch (IOException e) {
            // An IOException is only logged here, leaving bitmapString empty.
            Log.d("Logger", "审核文件异常:" + e);
        }
        // Line breaks are removed so the encoded image goes into the JSON "content" field as a
        // single line.
        bitmapString = bitmapString.replace("\n", "");
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("content", bitmapString);
        // The image is sent for a content check first; the upload runs only in onSuccess, and
        // onFailure shows a toast asking for another picture.
        jsonObject.addProperty("type", 2);

        RequestCallBack<JsonElement> callBack = new RequestCallBack<JsonElement>() {
            @Override
            public void onSuccess(ResponseInfo<JsonElement> responseInfo) {
                final PictureUpload upload = PictureUpload.getInstance(UserCenterActivity.this, OSSProvider.getInstance(1), 1);
                Map<String, String> upPaths = new HashMap<>();
                // 用户 id 左补零到 9 位，用于拼接头像路径
                StringBuilder userIdBuilder = new StringBuilder(userId);
                // The id is left-padded to 9 characters and then split. For example, "12345"
                // becomes "000012345", giving the path data/avatar/000/01/23/45_avatar_big.jpg.
                while (userIdBuilder.length() < 9) {
                    userIdBuilder.insert(0, "0");
                }
                final String userPic = userIdBuilder.substring(7, 9) + "_avatar_big.jpg";
                final String middlePath = MessageFormat.format("data/avatar/{0}/{1}/{2}/{3}",
                        userIdBuilder.substring(0, 3), userIdBuilder.substring(3, 5),
                        userIdBuilder.substring(5, 7), userPic);
                upPaths.put(middlePath, path);
                // UserCenterActivity.this.userPic is the field holding the current avatar URL, not
                // the file name built above; it is passed to the cache with the local path.
                Images.getInstance().setCacheFile(getThis(), UserCenterActivity.this.userPic, path);
                upload.setDatas("pickekenet", upPaths, (data, error) -> {
                    closeProgressDialog();
                    // A non-empty data map means success and a non-empty error map means failure;
                    // if both are empty, only the progress dialog is closed.
                    if (!data.isEmpty()) {
                        runOnUiThread(() -> {
                            showToast("头像上传成功");
                            // The new URL goes to preferences, to the application's userIcon and
                            // to the header view, so later initData calls show the uploaded
                            // picture.
                            SPUtil.put("set_user_middle", "http://picture.app.example/"
                                    + middlePath);
                            BaseApplication.getInstance().userIcon
                                    = "http://picture.app.example/" + middlePath;
                            Images.getInstance().displayHeader("http://picture.app.example/"
                                    + middlePath, binding.userPic);
                            closeProgressDialog();
                        });
                    } else if (!error.isEmpty()) {
                        runOnUiThread(() -> {
                            showToast("头像上传失败，请稍后再试");
                        });
                        closeProgressDialog();
                    }
                });
            }

            @Override
            public void onFailure(UltimateError UltimateError) {
                closeProgressDialog();
                runOnUiThread(() -> showToast("头像审核不合格，请更换后再试"));
            }
        };
        JVolleyUtils.getInstance().send("customer_contentcheck",
                jsonObject, callBack);
    }

    private void goToAppSettings() {
        // Opens the system details page for this package, with request code 5 for any result.
        Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + getPackageName()));
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        startActivityForResult(intent, 5);
    }
}
