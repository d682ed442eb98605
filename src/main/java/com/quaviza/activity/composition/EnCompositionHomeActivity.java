/*
 * Shows the result of an English composition correction that arrives as a JSON string extra
 * holding an id, a history flag and a result object. The header is filled with the total score,
 * four section progress bars and a pager of three result fragments. A collapsing app bar
 * crossfades two title bars and switches the status bar style. When opened from history, a share
 * card is prepared: a share image URL is fetched, the image is loaded with Glide, and loadStatus
 * (0 nothing, 1 URL known, 2 load failed, 3 image ready) gates the share buttons, which capture
 * screenLayout as a bitmap.
 */
package com.quaviza.activity.composition;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.google.android.material.appbar.AppBarLayout;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.quaviza.BaseApplication;
import com.quaviza.activity.BaseActivity;
import com.quaviza.activity.composition.entity.CompositionCorrectingReport;
import com.quaviza.activity.composition.entity.EnCommitResult;
import com.quaviza.activity.composition.fragment.EnCompositionCorrectingReportFragment;
import com.quaviza.activity.composition.fragment.EnCompositionCorrectingSentenceFragment;
import com.quaviza.activity.composition.fragment.EnContentFragment;
import com.quaviza.activity.composition.fragment.EnExampleFragment;
import com.quaviza.dialog.PermissionRequestTipDialog;
import com.quaviza.entity.AppShareEntity;
import com.quaviza.http.JVolleyUtils;
import com.quaviza.http.RequestCallBack;
import com.quaviza.http.ResponseInfo;
import com.quaviza.manager.ShareManager;
import com.quaviza.observa.SimpleSubscriber;
import com.quaviza.utils.QRCodeUtils;
import com.quaviza.utils.SpannableUtils;
import com.quaviza.utils.StatusBarUtil;
import com.quaviza.utils.ToastUtils;
import com.quaviza.widget.AppBarStateChangeListener;
import com.velviria.R;
import com.velviria.databinding.ActivityEnCompositionHomeBinding;
import com.evbedor.lib.utils.DensityUtil;
import com.evbedor.lib.utils.Images;
import com.news.utils.JsonFactory;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.List;

/**
 * 英文写作批改主页
 */
public class EnCompositionHomeActivity extends BaseActivity {
    /**
     * Page titles for the pager; their count sets getCount, and their order must match the
     * positions 0 to 2 handled in getItem.
     */
    public static String[] titles = new String[]{"批改报告", "逐句批改", "原文批改"};

    private ActivityEnCompositionHomeBinding binding;
    private EnCommitResult enCommitResult;
    private String id = "";
    /**
     * 1 means the screen was opened from history and sharing is enabled; 0 turns the share buttons
     * into "返回修改" buttons that just finish.
     */
    private int fromHistory = 0;

    /**
     * The json must carry "fromHistory", "id" and "result" keys, because onCreate reads all three;
     * with Gson a missing key gives null and the following getAs call throws.
     */
    public static void launch(Context context, String json) {
        Intent intent = new Intent(context, EnCompositionHomeActivity.class);
        intent.putExtra("json", json);
        context.startActivity(intent);
    }

    /**
     * Gives the second title bar's status bar placeholder the same height as the status bar; any
     * failure is only logged.
     */
    @Override
    protected void updateTopStatusHeight() {
        super.updateTopStatusHeight();
        try {
            View toChangView = findViewById(R.id.top_status_bar2);
            if (toChangView != null) {
                ViewGroup.LayoutParams lp = toChangView.getLayoutParams();
                lp.height = getStatusBarHeight();
                toChangView.requestLayout();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityEnCompositionHomeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The whole screen depends on this extra, so it is parsed before any view is filled;
        // initView reads enCommitResult and must run after it.
        JsonObject jsonObject = JsonParser.parseString(getIntent().getStringExtra("json")).getAsJsonObject();
        fromHistory = jsonObject.get("fromHistory").getAsInt();
        id = jsonObject.get("id").getAsString();
        enCommitResult = JsonFactory.fromJson(jsonObject.get("result").getAsJsonObject(), EnCommitResult.class);
        binding.shareSina.setOnClickListener(this::onShareClicked);
        binding.shareDingding.setOnClickListener(this::onShareClicked);
        binding.shareQq.setOnClickListener(this::onShareClicked);
        binding.shareWeixin.setOnClickListener(this::onShareClicked);
        binding.shareWeixinCircle.setOnClickListener(this::onShareClicked);
        binding.translucentLayout.setOnClickListener(this::onViewClicked);
        binding.tvCancel.setOnClickListener(this::onViewClicked);
        binding.menuShare.setOnClickListener(this::onViewClicked);
        binding.menuShare2.setOnClickListener(this::onViewClicked);
        binding.backBtn.setOnClickListener(this::onViewClicked);
        binding.backBtn2.setOnClickListener(this::onViewClicked);
        initView();
        initTopLayout();
        // Only the history mode builds the share card: a QR code of the default share URL, the
        // user's avatar, then the request for the share image that drives loadStatus.
        if (fromHistory == 1) {
            binding.ivQrCode.setImageBitmap(QRCodeUtils.createQRCodeBitmap(AppShareEntity.getDefaultEntity().url));
            Images.getInstance().displayHeader(BaseApplication.getInstance().userIcon, binding.userPic);
            getShareImageUrl();
        }
    }

    private void initView() {
        if (fromHistory == 0) {
            binding.menuShare.setText("返回修改");
            binding.menuShare2.setText("返回修改");
        } else {
            binding.menuShare.setText("分享");
            binding.menuShare2.setText("分享");
        }
        binding.titleContent.setText("批改结果");
        binding.titleContent2.setText("批改结果");
        // The app name string fills the %s placeholder of the promotional line on the share card.
        binding.desc.setText(String.format("英语手写作文 拍照智能批改\n%s帮您快速提高写作水平", getString(cn.smssdk.R.string.app_name)));
        // The total score is truncated to an int before display, so 87.5 becomes "87分", with the
        // digits drawn 40dp high.
        binding.score.setText(SpannableUtils.setNumberSize(DensityUtil.dip2px(this, 40), (int) enCommitResult.result.getTotal_actual() + "分"));
        List<CompositionCorrectingReport.SectionScore> section_scores = enCommitResult.result.getSection_scores();
        // A non-empty list must hold at least four entries in the order word, sentence, structure,
        // content. Full and actual values are strings parsed as floats and truncated, so "15.0"
        // and "12.5" give max 15 and progress 12.
        if (!section_scores.isEmpty()) {
            binding.wordPoint.setMax((int) Float.parseFloat(section_scores.get(0).getFull()));
            binding.sentencePoint.setMax((int) Float.parseFloat(section_scores.get(1).getFull()));
            binding.structurePoint.setMax((int) Float.parseFloat(section_scores.get(2).getFull()));
            binding.contentPoint.setMax((int) Float.parseFloat(section_scores.get(3).getFull()));

            binding.wordPoint.setProgress((int) Float.parseFloat(section_scores.get(0).getActual()));
            binding.sentencePoint.setProgress((int) Float.parseFloat(section_scores.get(1).getActual()));
            binding.structurePoint.setProgress((int) Float.parseFloat(section_scores.get(2).getActual()));
            binding.contentPoint.setProgress((int) Float.parseFloat(section_scores.get(3).getActual()));
        }
        ContentPagerAdapter adapter = new ContentPagerAdapter(getSupportFragmentManager());
        binding.viewPager.setAdapter(adapter);
        binding.indicator.setViewPager(binding.viewPager);
    }

    private void initTopLayout() {
        // The collapsed toolbar keeps at least the action bar plus status bar height, so its
        // content stays below the transparent status bar.
        int actionBarHeight = getResources().getDimensionPixelSize(R.dimen.actionBarSize) + getStatusBarHeight();
        binding.collapsingToolbar.setMinimumHeight(actionBarHeight);
        binding.appbar.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
                super.onOffsetChanged(appBarLayout, i);
                // The offset i runs from 0 (expanded) to minus the total scroll range (collapsed),
                // so f is the collapsed fraction. With range 400 and i = -100, f = 0.25 and the
                // first title bar gets alpha 0.5; with i = -300, f = 0.75 and the second gets
                // alpha 0.5. Each bar is forced to 0 while the other one is showing.
                float f = (float) (0 - i) / appBarLayout.getTotalScrollRange();
                if (f < 0.5f) {
                    binding.titleLayout.setAlpha((0.5f - f) * 2);
                    if (binding.titleLayout2.getAlpha() != 0)
                        binding.titleLayout2.setAlpha(0);
                } else {
                    binding.titleLayout2.setAlpha((f - 0.5f) * 2);
                    if (binding.titleLayout.getAlpha() != 0)
                        binding.titleLayout.setAlpha(0);
                }
            }

            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                switch (state) {
                    case EXPANDED:
                        break;
                    // On collapse the status bar switches to dark text over the outer background
                    // colour. The return value is kept in result and handed back to
                    // StatusBarDarkMode when the bar leaves the collapsed state.
                    case COLLAPSED:
                        //设置状态栏黑色字体
                        result = StatusBarUtil.StatusBarLightMode(EnCompositionHomeActivity.this);
                        binding.appbar.setBackgroundColor(BaseApplication.getThemeColor(R.color.skin_background_outer));
                        break;
                    // Any state other than EXPANDED or COLLAPSED restores light status bar text,
                    // the transparent bar and the blue background.
                    default:
                        //设置状态栏白色字体
                        StatusBarUtil.StatusBarDarkMode(EnCompositionHomeActivity.this, result);
                        StatusBarUtil.transparencyBar(EnCompositionHomeActivity.this);
                        binding.appbar.setBackgroundColor(BaseApplication.getThemeColor(R.color.blue_neutral));
                        break;
                }
            }
        });
    }

    /**
     * Back buttons finish the screen. Share buttons finish it when not opened from history,
     * otherwise they show the translucent share panel. Cancel or a tap on the panel hides it
     * again.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_btn:
            case R.id.back_btn2:
                finish();
                break;
            case R.id.menu_share:
            case R.id.menu_share2:
                if (fromHistory == 0) {
                    finish();
                    break;
                }
                binding.translucentLayout.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_cancel:
            case R.id.translucent_layout:
                binding.translucentLayout.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * FragmentPagerAdapter asks getItem once per position and keeps the fragment. The first two
     * fragments receive the result serialized back to JSON, and the third receives the picture and
     * the source text.
     */
    public class ContentPagerAdapter extends FragmentPagerAdapter {
        public ContentPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            switch (position) {
                case 0:
                    return EnCompositionCorrectingReportFragment.Companion.newInstance(JsonFactory.toJson(enCommitResult));
                case 1:
                    return EnCompositionCorrectingSentenceFragment.Companion.newInstance(id, JsonFactory.toJson(enCommitResult));
                case 2:
                    return EnContentFragment.getInstance(enCommitResult.res_pic, enCommitResult.result.getSource());
            }
            return EnExampleFragment.getInstance();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }

        @Override
        public int getCount() {
            return titles.length;
        }
    }

    /**
     * Builds the drawing cache, then re-measures the view at its current size with EXACTLY specs
     * and lays it out at its current position. The bitmap is taken from the cache before the cache
     * is disabled and destroyed. A null view returns null.
     */
    public static Bitmap getViewBitmap(View view) {
        if (view == null)
            return null;
        view.setDrawingCacheEnabled(true);
        view.buildDrawingCache();

        view.measure(View.MeasureSpec.makeMeasureSpec(view.getWidth(),
                        View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(view.getHeight(),
                        View.MeasureSpec.EXACTLY));
        view.layout((int) view.getX(), (int) view.getY(),
                (int) view.getX() + view.getMeasuredWidth(),
                (int) view.getY() + view.getMeasuredHeight());

        Bitmap bitmap = Bitmap.createBitmap(view.getDrawingCache(),
                0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        view.setDrawingCacheEnabled(false);
        view.destroyDrawingCache();
        return bitmap;
    }

    public void onShareClicked(View view) {
        // Status 0 means the share URL was never received, so it is requested again. Status 1 or 2
        // means the image is not ready, so the load is repeated. Only status 3 reaches the share
        // code, and in both retry cases the user sees the same toast.
        if (loadStatus == 0) {
            getShareImageUrl();
            showToast("分享图片加载失败，正在重试");
            return;
        } else if (loadStatus != 3) {
            getImage();
            showToast("分享图片加载失败，正在重试");
            return;
        }
        // WEIXIN_CIRCLE is the fallback when the clicked view matches none of the ids below.
        SHARE_MEDIA platform = SHARE_MEDIA.WEIXIN_CIRCLE;
        switch (view.getId()) {
            case R.id.share_weixin:
                platform = SHARE_MEDIA.WEIXIN;
                break;
            case R.id.share_weixin_circle:
                platform = SHARE_MEDIA.WEIXIN_CIRCLE;
                break;
            case R.id.share_sina:
                platform = SHARE_MEDIA.SINA;
                break;
            case R.id.share_qq:
                platform = SHARE_MEDIA.QQ;
                break;
            case R.id.share_dingding:
                platform = SHARE_MEDIA.DINGTALK;
                break;
        }
        // Sharing to QQ first asks for storage permission. The tip dialog stays up until the
        // permission result arrives; a grant shares to QQ, and a denial shows a toast without
        // sharing.
        if (platform == SHARE_MEDIA.QQ) {
            PermissionRequestTipDialog request = new PermissionRequestTipDialog(this, "存储权限使用说明", "可可英语将申请获取您的存储权限，以服务文件下载、管理、清理等相关功能。");
            request.show();
            RxPermissions permissions = new RxPermissions(this);
            permissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(new SimpleSubscriber<Boolean>() {
                @Override
                public void onNext(Boolean aBoolean) {
                    request.dismiss();
                    if (aBoolean) {
                        goShare(SHARE_MEDIA.QQ);
                        return;
                    }
                    ToastUtils.showLongToast("分享到QQ需要开启存储权限");
                }
            });
            return;
        }
        goShare(platform);
    }

    /**
     * The bitmap is captured from screenLayout at call time, and a progress dialog covers the
     * share from start to result, error or cancel. The share panel is hidden right after the share
     * starts, without waiting for its callbacks.
     */
    private void goShare(SHARE_MEDIA media) {
        ShareManager.shareSingleImage(this, media, getViewBitmap(binding.screenLayout), 1, new UMShareListener() {
            @Override
            public void onStart(SHARE_MEDIA media) {
                showProgressDialog();
            }

            @Override
            public void onResult(SHARE_MEDIA media) {
                closeProgressDialog();
            }

            @Override
            public void onError(SHARE_MEDIA media, Throwable t) {
                closeProgressDialog();
            }

            @Override
            public void onCancel(SHARE_MEDIA media) {
                closeProgressDialog();
            }
        });
        binding.translucentLayout.setVisibility(View.GONE);
    }

    /**
     * Requests the share info and stores its "share_image" URL. On success loadStatus becomes 1
     * and the image load starts. A null result or a missing field leaves loadStatus at 0, so the
     * next share tap asks again. The progress dialog is closed in onFinish.
     */
    private void getShareImageUrl() {
        showProgressDialog();
        JVolleyUtils.getInstance().send("text_read_getwriteshareinfo", new RequestCallBack<JsonObject>() {
            @Override
            public void onSuccess(ResponseInfo<JsonObject> responseInfo) {
                JsonObject result = responseInfo.result;
                if (result == null)
                    return;
                try {
                    shareImage = result.get("share_image").getAsString();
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

    /**
     * shareImage is the URL from getShareImageUrl, and load is the Glide request, built once and
     * reused for retries.
     */
    String shareImage = "";
    RequestBuilder<Drawable> load;
    int loadStatus = 0;

    /**
     * Only the first call builds the request, so it captures shareImage as it is at that moment.
     * Later calls rerun the same request into the shareImage view. Resources are cached on disk
     * after decoding. The listener records status 2 or 3 and returns false, so Glide still handles
     * the target as usual.
     */
    private void getImage() {
        RequestOptions options = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.RESOURCE);
        if (load == null)
            load = Glide.with(getThis()).load(shareImage).apply(options).listener(new RequestListener<Drawable>() {
                @Override
                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                    loadStatus = 2;
                    return false;
                }

                @Override
                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                    loadStatus = 3;
                    return false;
                }
            });
        load.into(binding.shareImage);
    }

    /**
     * Status bar mode value returned by StatusBarLightMode on collapse and passed back to
     * StatusBarDarkMode; it stays 0 until the first collapse.
     */
    private int result;
}
