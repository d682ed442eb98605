/*
 * Shows a bottom-anchored sheet of share targets and sends an AppShareEntity to the chosen one
 * through ShareManager. The constructor builds the whole sheet at once, so showType fixes which
 * buttons appear. The entity, share type and UMShareListener are read only when a button is
 * clicked, so chained setters can set them afterwards. The two static helpers fill an entity and
 * show the dialog with share type −1. Clicks do nothing unless the context is an Activity, and the
 * QQ target first asks for storage permission.
 */
package com.quaviza.dialog;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.quaviza.activity.articles.ErrorCorrectionActivity;
import com.quaviza.entity.AppShareEntity;
import com.quaviza.manager.ShareManager;
import com.quaviza.utils.ToastUtils;
import com.velviria.R;
import com.velviria.databinding.DialogBottomCommenShareBinding;
import com.quaviza.observa.SimpleSubscriber;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

public class ShareDialog implements View.OnClickListener {
    public static final String SHARE_URL = "https://a.app.qq.com/o/simple.jsp?pkgname=com.velviria";
    private final Context activity;
    private Dialog dialog;
    /**
     * Passed through to ShareManager on each share call; stays 1 unless setShareType changes it.
     */
    private int shearType = 1;
    private AppShareEntity appShareEntity;
    private UMShareListener umShareListener;
    /**
     * Read once in builder(): 1 or more hides four targets, −2 shows the correction entry, and
     * other values keep the layout as inflated.
     */
    private int showType;


    public ShareDialog(Context activity, int showType) {
        this.activity = activity;
        this.showType = showType;
        builder();
    }

    public ShareDialog(Context activity) {
        this(activity, 0);
    }

    public static void getClassInviteDialog(Context context, String title, String description, String groupName,
                                             String cid, String shareUrl, String logo) {

        AppShareEntity entity = new AppShareEntity();
        // A missing title or description gets a default; the default description fills its two
        // placeholders with groupName and cid.
        entity.title = title == null ? "邀请你加入班级一起学习" : title;
        entity.description = new String[]{description != null ? description : String.format("【%s】班号:%s,完成老师布置的作业", groupName, cid)};
        entity.url = shareUrl;

        // A null logo keeps whatever logo a new AppShareEntity starts with.
        if (logo != null) {
            entity.logo = logo;
        }
        new ShareDialog(context)
                .setShareType(-1)
                .setAppShareEntity(entity)
                .show();
    }

    /**
     * Unlike the class invite helper, a null title or description is stored as it is.
     */
    public static void getHomeworkShareDialog(Context context, String title, String description, String shareUrl, String logo) {

        AppShareEntity entity = new AppShareEntity();
        entity.title = title;
        entity.description = new String[]{description};
        entity.url = shareUrl;

        if (logo != null) {
            entity.logo = logo;
        }
        new ShareDialog(context)
                .setShareType(-1)
                .setAppShareEntity(entity)
                .show();
    }


    public ShareDialog setShareType(int shareType) {
        this.shearType = shareType;
        return this;
    }

    public ShareDialog setAppShareEntity(AppShareEntity entity) {
        this.appShareEntity = entity;
        return this;
    }

    private void builder() {

        // The view binding gives direct access to the buttons; each one routes to onClick below,
        // which tells them apart by id.
        DialogBottomCommenShareBinding mBinding = DialogBottomCommenShareBinding.inflate(LayoutInflater.from(activity));
        dialog = new Dialog(activity, R.style.ActionSheetDialogStyle);
        dialog.setContentView(mBinding.getRoot());


        mBinding.shareWeixin.setOnClickListener(this);
        mBinding.shareWeixinCircle.setOnClickListener(this);
        mBinding.shareQq.setOnClickListener(this);
        mBinding.shareQqZone.setOnClickListener(this);
        mBinding.shareSina.setOnClickListener(this);
        mBinding.shareDingding.setOnClickListener(this);
        mBinding.shareCorrect.setOnClickListener(this);
        mBinding.tvCancel.setOnClickListener(this);

        if (showType >= 1) {
            mBinding.shareQq.setVisibility(View.GONE);
            mBinding.shareQqZone.setVisibility(View.GONE);
            mBinding.shareSina.setVisibility(View.GONE);
            mBinding.shareDingding.setVisibility(View.GONE);
        }else if(showType==-2){
            mBinding.shareCorrect.setVisibility(View.VISIBLE);

        }

        // Full width, content height and bottom gravity place the dialog along the bottom edge;
        // getWindow() can return null, hence the check.
        Window dialogWindow = dialog.getWindow();
        if (dialogWindow != null) {
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT; // 宽度
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT; // 高度
            dialogWindow.setAttributes(lp);
            dialogWindow.setGravity(Gravity.BOTTOM);
        }
    }

    public ShareDialog setCancelable(boolean cancel) {
        dialog.setCancelable(cancel);
        return this;
    }
    public ShareDialog setCanceledOnTouchOutside(boolean cancel) {
        dialog.setCanceledOnTouchOutside(cancel);
        return this;
    }

    public ShareDialog setShareListener(UMShareListener umShareListener) {
        this.umShareListener = umShareListener;
        return this;
    }

    public void show() {
        dialog.show();
    }

    @Override
    public void onClick(View v) {
        SHARE_MEDIA media = null;
        if (activity instanceof Activity) {
            // When no entity was set, a default one from AppShareEntity.getEntity() is used and
            // kept for later clicks.
            if (appShareEntity == null) appShareEntity = AppShareEntity.getEntity();
            int id = v.getId();
            if (id == R.id.share_weixin) {
                media = SHARE_MEDIA.WEIXIN;
            } else if (id == R.id.shareCorrect) {
                ErrorCorrectionActivity.launch(activity, appShareEntity.mp3Url, "");
            } else if (id == R.id.share_weixin_circle) {
                media = SHARE_MEDIA.WEIXIN_CIRCLE;
            } else if (id == R.id.share_qq_zone) {
                media = SHARE_MEDIA.QZONE;
            } else if (id == R.id.share_qq) {
                media = SHARE_MEDIA.QQ;
            } else if (id == R.id.share_sina) {
                media = SHARE_MEDIA.SINA;
            } else if (id == R.id.share_dingding) {
                media = SHARE_MEDIA.DINGTALK;
            } else if (id == R.id.tv_cancel) {
                // Cancel only dismisses and returns before any share call.
                if (dialog != null)
                    dialog.dismiss();
                return;
            }
            // The QQ path returns early because its share runs only in the permission callback. If
            // permission is granted it shares and dismisses; if refused it shows a toast and
            // leaves the dialog open for another choice.
            if (media == SHARE_MEDIA.QQ) {
                RxPermissions rxPermissions = new RxPermissions((Activity) activity);
                rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .subscribe(new SimpleSubscriber<Boolean>() {
                            @Override
                            public void onNext(Boolean aBoolean) {
                                if (aBoolean) {
                                    ShareManager.shareSingle(((Activity) activity), SHARE_MEDIA.QQ, appShareEntity, shearType, umShareListener);
                                    dialog.dismiss();
                                } else {
                                    ToastUtils.showLongToast("分享到QQ需要开启存储权限");
                                }
                            }
                        });
                return;
            }
            // Every other button shares with the selected media, and the dialog is dismissed as
            // soon as shareSingle returns.
            ShareManager.shareSingle((Activity) activity, media, appShareEntity, shearType, umShareListener);
            dialog.dismiss();
        }
    }

}
