/*
 * Runs the entry screen for photo grading of handwritten English compositions: it pulses a button,
 * routes taps to history, comments, the camera or the editor, and builds a share card from the
 * user's avatar, a QR code and a server-provided image. Sharing runs as a chain of steps:
 * getShareImageUrl fetches the image url, sets loadStatus to 1 and calls getImage, whose Glide
 * listener sets loadStatus to 2 or 3. onShareClicked shares only at status 3 and otherwise retries
 * the step that is missing. goShare snapshots mScreenLayout with getViewBitmap and hides the
 * overlay.
 */
package com.quaviza.activity.composition;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.google.gson.JsonObject;
import com.quaviza.BaseApplication;
import com.quaviza.activity.BaseActivity;
import com.quaviza.activity.composition.dialog.PhotoTipDialog;
import com.quaviza.comment.CommentListActivity;
import com.quaviza.dialog.PermissionRequestTipDialog;
import com.quaviza.entity.AppShareEntity;
import com.quaviza.http.JVolleyUtils;
import com.quaviza.http.RequestCallBack;
import com.quaviza.http.ResponseInfo;
import com.quaviza.manager.ShareManager;
import com.quaviza.utils.QRCodeUtils;
import com.quaviza.utils.SPUtil;
import com.quaviza.utils.StatusBarUtil;
import com.quaviza.utils.ToastUtils;
import com.velviria.R;
import com.evbedor.lib.utils.Images;
import com.quaviza.observa.SimpleSubscriber;
import com.makeramen.roundedimageview.RoundedImageView;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

public class EnPhotoHomeActivity extends BaseActivity {


    AppCompatImageView mBtnAnim;
    ImageView mShareImage;
    RoundedImageView mUserPic;
    /**
     * Region captured by getViewBitmap in goShare, so whatever it shows at tap time becomes the
     * shared picture.
     */
    RelativeLayout mScreenLayout;
    /**
     * Overlay holding the share panel; it is shown by the share button and hidden by cancel, by a
     * tap on the overlay itself, or right after goShare.
     */
    RelativeLayout mTranslucentLayout;
    TextView tvShareDesc;
    ImageView ivQrCode;
    TextView goAdd;

    /**
     * Plain intent with no extras; the screen needs no input.
     */
    public static void launch(Context context) {
        context.startActivity(new Intent(context, EnPhotoHomeActivity.class));
    }



    /**
     * Pulse effect for mBtnAnim, built and started once in onCreate.
     */
    private AnimationSet animationSet;
    /**
     * Url of the share image; stays empty until getShareImageUrl succeeds, and getImage loads it.
     */
    String shareImage = "";
    /**
     * Key read through SPUtil in the photo_btn case; missing means 0.
     */
    public static final String EN_PHOTO_COUNT = "en_photo_count";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.StatusBarLightMode(this);
        setContentView(R.layout.activity_en_photo_home);
        mBtnAnim = findViewById(R.id.btn_anim);
        mShareImage = findViewById(R.id.share_image);
        mUserPic = findViewById(R.id.user_pic);
        mScreenLayout = findViewById(R.id.screen_layout);
        mTranslucentLayout = findViewById(R.id.translucent_layout);
        tvShareDesc = findViewById(R.id.desc);
        ivQrCode = findViewById(R.id.iv_qr_code);
        goAdd = findViewById(R.id.go_add);


        // All five share targets go through onShareClicked, which picks the medium from the view
        // id.
        findViewById(R.id.share_sina).setOnClickListener(this::onShareClicked);
        findViewById(R.id.share_dingding).setOnClickListener(this::onShareClicked);
        findViewById(R.id.share_qq).setOnClickListener(this::onShareClicked);
        findViewById(R.id.share_weixin).setOnClickListener(this::onShareClicked);
        findViewById(R.id.share_weixin_circle).setOnClickListener(this::onShareClicked);
        findViewById(R.id.translucent_layout).setOnClickListener(this::onViewClicked);
        findViewById(R.id.tv_cancel).setOnClickListener(this::onViewClicked);
        findViewById(R.id.share).setOnClickListener(this::onViewClicked);
        findViewById(R.id.comments).setOnClickListener(this::onViewClicked);
        findViewById(R.id.photo_btn).setOnClickListener(this::onViewClicked);
        findViewById(R.id.history).setOnClickListener(this::onViewClicked);
        findViewById(R.id.back_btn).setOnClickListener(this::onViewClicked);
        // Requires login, then opens the editor with two empty strings.
        goAdd.setOnClickListener(view -> {
            if (!BaseApplication.getInstance().isLoginAndGoLogin()) return;

            EnCompositionEditActivity.launch(this, "", "");
        });

        // With false, each child keeps its own interpolator and timing instead of the set's.
        animationSet = new AnimationSet(false);
        Interpolator interpolator = new DecelerateInterpolator();
        // Grows from 1x to 1.4x around the view's centre while the alpha below fades from 1 to 0
        // over the same 1000 ms after a 500 ms offset, so the button swells and vanishes on an
        // endless loop.
        ScaleAnimation scaleAnimation = new ScaleAnimation(1f, 1.4f, 1f, 1.4f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimation.setInterpolator(interpolator);
        scaleAnimation.setDuration(1000);
        scaleAnimation.setRepeatCount(Animation.INFINITE);
        scaleAnimation.setFillAfter(true);
        scaleAnimation.setStartOffset(500);
        animationSet.addAnimation(scaleAnimation);

        AlphaAnimation alphaAnimation = new AlphaAnimation(1, 0);
        alphaAnimation.setDuration(1000);
        alphaAnimation.setInterpolator(interpolator);
        alphaAnimation.setRepeatCount(Animation.INFINITE);
        alphaAnimation.setFillAfter(true);
        alphaAnimation.setStartOffset(500);
        animationSet.addAnimation(alphaAnimation);

        mBtnAnim.startAnimation(animationSet);


        String format = String.format("英语手写作文 拍照智能批改\n%s帮您快速提高写作水平", getString(R.string.app_name));
        tvShareDesc.setText(format);
        // The QR code encodes the default share url, so the captured card carries the link.
        Bitmap qrCodeBitmap = QRCodeUtils.createQRCodeBitmap(AppShareEntity.getDefaultEntity().url);
        ivQrCode.setImageBitmap(qrCodeBitmap);
        // When logged out, loadStatus stays 0, so the first share tap starts the fetch instead.
        if (BaseApplication.getInstance().isLogin())
            getShareImageUrl();
    }


    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_btn:
                finish();
                break;
            case R.id.comments:
                // Fixed arguments 1, 38 and a title; no login check, unlike history and camera.
                CommentListActivity.launch(this, 1, 38, "作文批改评论");
                break;
            case R.id.history:
                // Returns without action when isLoginAndGoLogin reports false.
                if (!BaseApplication.getInstance().isLoginAndGoLogin()) return;
                EnLogHistoryListActivity.launch(this);
                break;
            case R.id.photo_btn:
                if (!BaseApplication.getInstance().isLoginAndGoLogin()) return;
                // Non-VIP users see the tip dialog first. It shows 3 minus the stored count, never
                // below 0, so a count of 1 shows 2, and only its left button goes on to the camera.
                if (BaseApplication.getInstance().isVip != 1) {
                    int count = SPUtil.get(EN_PHOTO_COUNT, 0);

                    // In the dialog, a button other than left_btn does nothing in this listener.
                    new PhotoTipDialog(this, 3)
                            .setCount(Math.max(0, 3 - count))
                            .setOnClickListener(view1 -> {
                                if (view1.getId() == R.id.left_btn) {
                                    EnPhotoActivity.launch(getThis());
                                }
                            })
                            .show();
                    return;
                }
                // VIP users (isVip == 1) skip the dialog and go straight to the camera.
                EnPhotoActivity.launch(getThis());
                break;
            case R.id.share:
                mTranslucentLayout.setVisibility(View.VISIBLE);

                // Avatar is reloaded each time the panel opens, so the card shows the current
                // icon.
                Images.getInstance().displayHeader(BaseApplication.getInstance().userIcon, mUserPic);
                break;
            case R.id.tv_cancel:
            case R.id.translucent_layout:
                mTranslucentLayout.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Glide request built on the first getImage call and reused by later retries.
     */
    RequestBuilder<Drawable> load;
    // 0: no share image url yet, 1: url fetched, 2: image load failed, 3: image ready
    int loadStatus = 0;

    public void onShareClicked(View view) {
        // Status 0 refetches the url; 1 or 2 reloads the image. For example, a failed load sets 2,
        // a tap calls getImage again, and only after onResourceReady sets 3 does a later tap
        // share.
        if (loadStatus == 0) {
            getShareImageUrl();
            showToast("分享图片加载失败，正在重试");
            return;
        } else if (loadStatus != 3) {
            getImage();
            showToast("分享图片加载失败，正在重试");
            return;
        }

        // Falls back to WEIXIN_CIRCLE if the id matches no case.
        SHARE_MEDIA shareMedia = SHARE_MEDIA.WEIXIN_CIRCLE;
        switch (view.getId()) {
            case R.id.share_sina:
                shareMedia = SHARE_MEDIA.SINA;
                break;
            case R.id.share_dingding:
                shareMedia = SHARE_MEDIA.DINGTALK;
                break;
            case R.id.share_qq:
                shareMedia = SHARE_MEDIA.QQ;
                break;
            case R.id.share_weixin:
                shareMedia = SHARE_MEDIA.WEIXIN;
                break;
            case R.id.share_weixin_circle:
                shareMedia = SHARE_MEDIA.WEIXIN_CIRCLE;
                break;
        }

        // The QQ case first asks for storage permission, with an explanation dialog shown during
        // the request and dismissed on the answer; a refusal only shows a toast.
        if (shareMedia == SHARE_MEDIA.QQ) {
            PermissionRequestTipDialog permissionRequestTipDialog = new PermissionRequestTipDialog(this
                    , "存储权限使用说明", "可可英语将申请获取您的存储权限，以服务文件下载、管理、清理等相关功能。");
            permissionRequestTipDialog.show();
            new RxPermissions(this)
                    .request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .subscribe(new SimpleSubscriber<Boolean>() {
                        @Override
                        public void onNext(Boolean granted) {
                            permissionRequestTipDialog.dismiss();
                            if (granted) {
                                goShare(SHARE_MEDIA.QQ);
                            } else {
                                ToastUtils.showLongToast("分享到QQ需要开启存储权限");
                            }
                        }
                    });

        } else {
            goShare(shareMedia);
        }
    }

    private void goShare(SHARE_MEDIA shareMedia) {
        // The snapshot is taken at call time, so it holds the loaded share image, avatar and QR
        // code; the progress dialog opened on start is closed on result, error or cancel.
        ShareManager.shareSingleImage(this, shareMedia,  getViewBitmap(mScreenLayout),1, new UMShareListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {
                showProgressDialog();
            }

            @Override
            public void onResult(SHARE_MEDIA share_media) {
                closeProgressDialog();
            }

            @Override
            public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                closeProgressDialog();

            }

            @Override
            public void onCancel(SHARE_MEDIA share_media) {
                closeProgressDialog();

            }
        });

        // Hidden at once, without waiting for the share callbacks.
        mTranslucentLayout.setVisibility(View.GONE);
    }

    /**
     * Returns null for a null view; otherwise it copies the view's drawing cache, cropped to its
     * measured size, into a new bitmap, then turns the cache off and frees it.
     */
    public static Bitmap getViewBitmap(View v) {
        if (null == v) {
            return null;
        }

        v.setDrawingCacheEnabled(true);
        v.buildDrawingCache();
        // Measuring with EXACTLY at the current width and height keeps the view's size, and the
        // layout keeps its current position, so the capture matches what is on screen.
        v.measure(View.MeasureSpec.makeMeasureSpec(v.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(v.getHeight(), View.MeasureSpec.EXACTLY));
        v.layout((int) v.getX(), (int) v.getY(), (int) v.getX() + v.getMeasuredWidth(), (int) v.getY() + v.getMeasuredHeight());

        Bitmap bitmap = Bitmap.createBitmap(v.getDrawingCache(), 0, 0, v.getMeasuredWidth(), v.getMeasuredHeight());
        v.setDrawingCacheEnabled(false);
        v.destroyDrawingCache();

        return bitmap;
    }

    /**
     * Progress dialog is closed in onFinish whatever the outcome.
     */
    private void getShareImageUrl() {
        showProgressDialog();
        JVolleyUtils.getInstance()
                .send("text_read_getwriteshareinfo", new RequestCallBack<JsonObject>() {

                    @Override
                    public void onSuccess(ResponseInfo<JsonObject> responseInfo) {
                        JsonObject info = responseInfo.result;
                        // A null result, or a missing share_image (get returns null, so the caught
                        // exception fires), leaves loadStatus unchanged, so a later share tap can
                        // fetch again.
                        if (info == null) return;
                        try {
                            shareImage = info.get("share_image").getAsString();

                            // Set before getImage so the Glide listener can move it on to 2 or 3.
                            loadStatus = 1;
                            getImage();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFinish(boolean isSuccess) {
                        super.onFinish(isSuccess);
                        closeProgressDialog();
                    }
                });
    }

    private void getImage() {
        RequestOptions options = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE);
        // The builder captures shareImage as it is on the first call; later calls only re-run into
        // on the same request.
        if (load == null)
            load = Glide.with(getThis())
                    .load(shareImage)
                    .apply(options)
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            loadStatus = 2;
                            // Returning false lets Glide go on with its default handling of the
                            // target.
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            loadStatus = 3;
                            return false;
                        }
                    });
        load.into(mShareImage);
    }
}
