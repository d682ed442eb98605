/*
 * Shows a share panel in a Dialog near the top of the screen and sends each tap to a share target.
 * build() inflates the layout, lets ButterKnife fill the fields, registers this object as their
 * click listener and creates the dialog. setCancelable, setCanceledOnTouchOutside and show all act
 * on that dialog, so build() has to run first. If no share entity was set, onClick falls back to
 * AppShareEntity.getEntity(). Share taps go through ShareManager; SMS starts a messaging activity
 * instead, and cancel only dismisses.
 */
package com.quaviza.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.quaviza.entity.AppShareEntity;
import com.quaviza.manager.ShareManager;
import com.velviria.R;
import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * 内容分享的弹出框
 * {@link ContentMenuDialog#setShareEntity(AppShareEntity)}
 * {@link ContentMenuDialog#build()}
 * <p/>
 * <br/>
 * {@link ContentMenuDialog#setCancelable(boolean)}
 * {@link ContentMenuDialog#setCanceledOnTouchOutside(boolean)}
 * {@link ContentMenuDialog#show()}
 */
public class ContentMenuDialog implements View.OnClickListener {
    @InjectView(R.id.share_weixin)
    LinearLayout mShareWeixin;
    @InjectView(R.id.share_weixin_circle)
    LinearLayout mShareWeixinCircle;
    @InjectView(R.id.share_QZONE)
    LinearLayout mShareQZONE;
    @InjectView(R.id.share_qq)
    LinearLayout mShareQq;
    @InjectView(R.id.share_sina)
    LinearLayout mShareSina;
    @InjectView(R.id.share_msg)
    LinearLayout mShareMsg;
    @InjectView(R.id.share_douban)
    LinearLayout mShareDouban;
    @InjectView(R.id.share_renren)
    LinearLayout mShareRenren;
    @InjectView(R.id.cancel)
    TextView mCancel;

    private Dialog dialog;

    private boolean initialized = false;
    private DisplayMetrics displayMetrics;
    private Context context;

    public ContentMenuDialog(Context context) {
        this.context = context;
        // Read once here; build() uses its screen width.
        this.displayMetrics = context.getResources().getDisplayMetrics();
    }

    /**
     * 初始化ShareEntity数据
     */
    private AppShareEntity shareEntity;
    public ContentMenuDialog setShareEntity(AppShareEntity shareEntity) {
        this.shareEntity = shareEntity;
        return this;
    }

    public ContentMenuDialog build() {
        View v = LayoutInflater.from(context).inflate(R.layout.layout_share_panel, null);
        // The minimum width equals the screen width in pixels, so the panel fills the width of the
        // dialog.
        v.setMinimumWidth(displayMetrics.widthPixels);

        // Must come before bindClickListeners, which dereferences the fields injected here.
        ButterKnife.inject(this, v);
        bindClickListeners();

        dialog = new Dialog(context, R.style.ActionSheetDialogStyle);
        dialog.setContentView(v);

        Window dialogWindow = dialog.getWindow();
        // With top gravity, lp.y is an offset down from the top of the screen: 30 * 4.6f gives
        // 138.0, cast to 138 pixels.
        dialogWindow.setGravity(Gravity.TOP);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.x = 0;
        lp.y = (int) (30 * 4.6f);
        dialogWindow.setAttributes(lp);
        return this;
    }

    /**
     * 绑定事件
     */
    private void bindClickListeners() {
        mShareWeixin.setOnClickListener(this);
        mShareWeixinCircle.setOnClickListener(this);
        mShareQZONE.setOnClickListener(this);
        mShareQq.setOnClickListener(this);
        mShareSina.setOnClickListener(this);
        mShareMsg.setOnClickListener(this);
        mShareDouban.setOnClickListener(this);
        mShareRenren.setOnClickListener(this);
        mCancel.setOnClickListener(this);
    }

    /**
     * Needs build() first, because dialog is only created there.
     */
    public ContentMenuDialog setCancelable(boolean flag) {
        dialog.setCancelable(flag);
        return this;
    }

    public ContentMenuDialog setCanceledOnTouchOutside(boolean cancel) {
        dialog.setCanceledOnTouchOutside(cancel);
        return this;
    }

    public void show() {
        dialog.show();
    }

    @Override
    public void onClick(View v) {
        if (shareEntity == null) {
            shareEntity = AppShareEntity.getEntity();
        }
        // Any view not matched below keeps this default target.
        SHARE_MEDIA share_media = SHARE_MEDIA.WEIXIN_CIRCLE;
        if (v == mShareWeixin) {
            share_media = SHARE_MEDIA.WEIXIN;
        } else if (v == mShareWeixinCircle) {
            share_media = SHARE_MEDIA.WEIXIN_CIRCLE;
        } else if (v == mShareQq) {
            share_media = SHARE_MEDIA.QQ;
        } else if (v == mShareQZONE) {
            share_media = SHARE_MEDIA.QZONE;
        } else if (v == mShareSina) {
            share_media = SHARE_MEDIA.SINA;
        } else if (v == mShareMsg) {
            // Returns before dismiss, so the panel stays open behind the messaging screen.
            shareBySms(shareEntity);
            return;
        } else if (v == mShareDouban) {
            share_media = SHARE_MEDIA.DOUBAN;
        } else if (v == mShareRenren) {
            share_media = SHARE_MEDIA.RENREN;
        } else if (v == mCancel) {
            dialog.dismiss();
            return;
        }
        // Casts context to Activity, so the dialog must be built from an Activity context.
        ShareManager.shareSingle((Activity) context, share_media, shareEntity);
        dialog.dismiss();
    }

    /**
     * 短信分享
     *
     * @param entity AppShareEntity
     */
    private void shareBySms(AppShareEntity entity) {
        // Joins the title, a comma, the download label and the url: title "X" with url "u" gives
        // "X,下载地址u".
        String smsBody = entity.title + "," + "下载地址" + entity.url;
        Uri smsToUri = Uri.parse("smsto:");
        Intent intent = new Intent(Intent.ACTION_VIEW, smsToUri);
        intent.putExtra("sms_body", smsBody);
        intent.setType("vnd.android-dir/mms-sms");
        context.startActivity(intent);
    }
}
