package com.quaviza.activity;

import android.Manifest;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.quaviza.BaseApplication;
import com.quaviza.activity.articles.utils.PlayerConfig;
import com.quaviza.activity.setting.SetAlarmActivity;
import com.quaviza.alarmManager.Alarm;
import com.quaviza.alarmManager.Alarms;
import com.quaviza.constant.Address;
import com.quaviza.constant.CommonConfig;
import com.quaviza.db.ArticleCollectDbAdapter;
import com.quaviza.dialog.PermissionRequestTipDialog;
import com.quaviza.dialog.ShareDialog;
import com.quaviza.entity.AbsChannel;
import com.quaviza.entity.AppShareEntity;
import com.quaviza.entity.Channel;
import com.quaviza.http.JVolleyUtils;
import com.quaviza.manager.DialogManager;
import com.quaviza.observa.SimpleSubscriber;
import com.quaviza.receiver.HeadsetPlugReceiver;
import com.quaviza.ui.theme.DarkModeManager;
import com.quaviza.utils.HttpRequestUtil;
import com.quaviza.utils.SPUtil;
import com.quaviza.widget.niftydialog.Effectstype;
import com.quaviza.widget.niftydialog.NiftyDialogBuilder;
import com.velviria.R;
import com.evbedor.lib.utils.ScreenLongUtils;
import com.tbruyelle.rxpermissions.RxPermissions;

/**
 * 文章阅读页基类
 */
@Deprecated
public abstract class ArticleBaseActivity extends com.quaviza.activity.articles.ArticleBaseActivity {

    /**
     * Eight speed icons, in the order their resource names run from ad_speed_0_4 to ad_speed_1_8,
     * so an index into this array picks the icon for one speed step.
     */
    protected int[] speed_res = new int[]{
            R.drawable.ad_speed_0_4,
            R.drawable.ad_speed_0_6,
            R.drawable.ad_speed_0_8,
            R.drawable.ad_speed_1_0,
            R.drawable.ad_speed_1_2,
            R.drawable.ad_speed_1_4,
            R.drawable.ad_speed_1_6,
            R.drawable.ad_speed_1_8,
    };


    /**
     * These defaults are replaced in onCreate by the stored text size and background choices.
     */
    protected int currentTextSizeId = R.dimen.article_sp18;
    protected int currentBackgroundId = R.color.article_background_color_white;
    /**
     * Preference key whose true value means the headset tip was confirmed, after which no receiver
     * is registered.
     */
    protected static final String SP_HEADSET_GUIDE = "headset_guide";
    private boolean isGuideHeadset;
    private HeadsetPlugReceiver headsetPlugReceiver;
    private NiftyDialogBuilder headsetDialog;
    private PermissionRequestTipDialog permissionRequestTipDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Preferences are read after super.onCreate and before the headset check, so later code
        // sees the stored text size and background.
        currentTextSizeId = SPUtil.getArticleTextId();
        currentBackgroundId = SPUtil.get("Article_background_color", currentBackgroundId);
        checkHeadSetGuide();
    }


    /**
     * Registers the headset receiver only when the guide flag is false; a failing preference read
     * leaves the flag false, so the guide still runs.
     */
    private void checkHeadSetGuide() {
        try {
            isGuideHeadset = SPUtil.get(SP_HEADSET_GUIDE, false);
        } catch (Exception e) {
        }
        if (!isGuideHeadset) {
            headsetPlugReceiver = new HeadsetPlugReceiver() {
                @Override
                public void onStateChanged(boolean mediaplayerNeedPause) {
                    // A pause-worthy headset change shows the tip; any other change hides it if it
                    // is showing.
                    if (mediaplayerNeedPause && !isGuideHeadset) {
                        // A dialog still showing is dismissed first so the show call below starts
                        // it afresh rather than stacking it.
                        if (headsetDialog != null && headsetDialog.isShowing()) {
                            headsetDialog.dismiss();
                        }
                        // The dialog and its view are built lazily on the first headset event and
                        // reused after that.
                        if (headsetDialog == null) {
                            View view = View.inflate(context, R.layout.dialog_headset, null);
                            TextView noticeView = (TextView) view.findViewById(R.id.tv_notice);
                            SpannableStringBuilder builder = new SpannableStringBuilder();
                            builder.append("单击播放/暂停\n双击上一句，三击下一句或者到系统设置线控");
                            // Spans use character offsets into the text above; 2 to 7 covers the
                            // characters from 播 through 停, and the last span colours the final
                            // three characters.
                            builder.setSpan(new ForegroundColorSpan(0xFF124B92), 2, 7, 0);
                            builder.setSpan(new ForegroundColorSpan(0xFF124B92), 10, 14, 0);
                            builder.setSpan(new ForegroundColorSpan(0xFF124B92), builder.length() - 3, builder.length(), 0);
                            noticeView.setText(builder);
                            view.findViewById(R.id.bt_ok).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    headsetDialog.dismiss();
                                    // The flag is persisted before unregistering, so later screens
                                    // skip registration in checkHeadSetGuide.
                                    SPUtil.put(SP_HEADSET_GUIDE, true);
                                    unregisterReceiver(headsetPlugReceiver);

                                }
                            });
                            headsetDialog = NiftyDialogBuilder.getInstance(context)
                                    .withTitle(null)
                                    .withMessage(null)
                                    .isCancelableOnTouchOutside(true)
                                    .withDuration(500)
                                    .withEffect(Effectstype.SlideBottom)
                                    .setCustomView(view, context);
                        }

                        headsetDialog.show();
                    } else {
                        if (headsetDialog != null && headsetDialog.isShowing()) {
                            headsetDialog.dismiss();
                        }
                    }
                }
            };
            try {
                // A registration failure is swallowed, leaving the screen without the headset
                // guide.
                registerReceiver(headsetPlugReceiver, headsetPlugReceiver.getHeadsetIntentFilter());
            } catch (Exception e) {
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The receiver may already have been unregistered by the tip's OK button, and Android then
        // throws IllegalArgumentException, which this catch absorbs.
        try {
            if (headsetPlugReceiver != null) {
                unregisterReceiver(headsetPlugReceiver);
            }
        } catch (Exception e) {
        }
    }


    /**
     * Created on the first showDetailMenu call and kept for the life of the activity.
     */
    PopupWindow pw;


    /**
     * Opens the detail menu below the given anchor with a vertical offset of y. The window is
     * dimmed to 0.7 alpha while the popup shows, and its dismiss listener restores 1.0. initData
     * runs on every open, so icons and cached flags match the current settings even though the
     * popup is built once.
     */
    protected void showDetailMenu(View view, int y) {

        if (pw == null) {
            View contentView = View.inflate(this, R.layout.content_menu, null);
            initPopupWindow(contentView);
            pw = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
            pw.setBackgroundDrawable(new ColorDrawable(0x70000000));
            pw.setAnimationStyle(R.style.contentPopupAnim);
            // Being focusable with a non-null background, the popup still dismisses on outside
            // touches and back presses.
            pw.setOutsideTouchable(false);
            pw.setOnDismissListener(new PopupWindow.OnDismissListener() {

                @Override
                public void onDismiss() {
                    WindowManager.LayoutParams lp = getWindow().getAttributes();
                    lp.alpha = 1f; // 0.0~1.0
                    getWindow().setAttributes(lp);
                }
            });
        }
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.7f; // 0.0~1.0
        getWindow().setAttributes(lp);
        initData();
        pw.showAsDropDown(view, 0, y);
    }

    /**
     * These flags are snapshots taken by initData when the menu opens; the click handler toggles
     * from them, and the next open re-reads the stored values.
     */
    boolean isHoldLight, isCollect;
    private boolean isAutoPlay, isAutoDown;
    private boolean shakePhone;
    private Boolean isAutoAdd;


    /**
     * Reads each setting from its store and picks the matching icon. For example, a stored
     * setting_autu_down of false sets isAutoDown false and shows menu_cache_no. isCollect is
     * looked up by the current channel id, so getChannel must be non-null here.
     */
    private void initData() {
        int nightMode = DarkModeManager.INSTANCE.getCurrentMode() == DarkModeManager.DarkMode.DARK ? 1 : 0;
        isCollect = ArticleCollectDbAdapter.getInstance(context).isCollect(getChannel().getId());
        holder.mIvConnect.setImageResource(isCollect ? R.drawable.menu_connected : R.drawable.menu_connect);
        holder.mIvTheme.setImageResource(nightMode != 0 ? R.drawable.menu_theme_light : R.drawable.menu_theme_dark);
        holder.mTvTheme.setText(nightMode != 0 ? "日间模式" : "夜间模式");
        isAutoPlay = SPUtil.get("setting_autu_play", true);
        holder.mIvAutoPlay.setImageResource(isAutoPlay ? R.drawable.menu_auto_play : R.drawable.menu_auto_play_no);
        isAutoDown = SPUtil.get("setting_autu_down", false);
        holder.mIvCache.setImageResource(isAutoDown ? R.drawable.menu_cache : R.drawable.menu_cache_no);
        shakePhone = SPUtil.get("setting_shake_phone", false);
        holder.mIvShake.setImageResource(shakePhone ? R.drawable.menu_shake_to_prev : R.drawable.menu_shake_to_prev_no);
        isHoldLight = CommonConfig.getInstance().isOpenViewLight();
        holder.mIvScreenLight.setImageResource(isHoldLight ? R.drawable.menu_screen_light : R.drawable.menu_screen_light_no);
        isAutoAdd = PlayerConfig.getInstance().isAutoAddWord();
        holder.mIvAutoAdd.setImageResource(isAutoAdd ? R.drawable.menu_auto_add : R.drawable.menu_auto_add_no);
    }

    /**
     * Binds the holder and routes every menu entry, including the root view, through the single
     * menuClick listener. The channel type then decides the extra section: types 3, 4 and 7 show
     * it in full, type 2 shows it without the sentence-loop entry, and any other type hides it. A
     * null channel keeps the listeners but leaves the section as inflated.
     */
    private void initPopupWindow(View contentView) {
        holder = new ViewHolder(contentView);
        holder.mLlFindAll.setOnClickListener(menuClick);
        holder.mLlConnect.setOnClickListener(menuClick);
        holder.mLlShare.setOnClickListener(menuClick);
        holder.mLlComment.setOnClickListener(menuClick);
        holder.mLlScreenLight.setOnClickListener(menuClick);
        holder.mLlTheme.setOnClickListener(menuClick);
        holder.mLlFont.setOnClickListener(menuClick);
        holder.mLlShake.setOnClickListener(menuClick);
        holder.mLlTimeOff.setOnClickListener(menuClick);
        holder.mLlAutoAdd.setOnClickListener(menuClick);
        holder.mLlAutoPlay.setOnClickListener(menuClick);
        holder.mLlCache.setOnClickListener(menuClick);
        holder.mLlDownload.setOnClickListener(menuClick);
        holder.mLlSentenceLoop.setOnClickListener(menuClick);
        holder.mLlArticleLoop.setOnClickListener(menuClick);
        holder.mLlFindFault.setOnClickListener(menuClick);
        holder.mRootView.setOnClickListener(menuClick);

        AbsChannel channel = getChannel();
        if (channel == null) return;
        if (channel.getType() == 3 || channel.getType() == 4 || channel.getType() == 7) {
            holder.mType34.setVisibility(View.VISIBLE);
        } else if (channel.getType() == 2) {
            holder.mType34.setVisibility(View.VISIBLE);
            holder.mLlSentenceLoop.setVisibility(View.GONE);
        } else {
            holder.mType34.setVisibility(View.GONE);
        }

    }


    /**
     * Starts a download, then creates an enabled alarm of type 1 carrying the channel's title and
     * id. The alarm editor is opened only after Alarms.addAlarm, with alarm.id as it stands after
     * that call.
     */
    private void addToAlarm() {
        toDownload();
        AbsChannel channel = getChannel();
        Alarm alarm = new Alarm();
        alarm.enabled = true;
        alarm.alert_title = channel.getTitle();
        alarm.catId = channel.getId();
        alarm.type = 1;
        Alarms.addAlarm(this, alarm);
        SetAlarmActivity.launch(this, alarm.id);
    }

    /**
     * Safe to call when the popup was never created; dismiss errors are logged and swallowed.
     */
    protected void dismissPopup() {
        try {
            if (pw != null)
                pw.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Handles every entry in the detail menu and closes the popup after any click. Toggles write
     * the inverse of the flags cached by initData, so the new value takes effect in the store and
     * is shown the next time the menu opens.
     */
    public View.OnClickListener menuClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            AbsChannel channel = getChannel();
            if (v.getId() == R.id.ll_find_all) {
                int isPeriodical = 0, vip_free = 1, skip_type = 0;
                // For channels that are not Channel, the defaults apply: not periodical, vip_free
                // 1, skip_type 0.
                if (channel instanceof Channel) {
                    isPeriodical = ((Channel) channel).isPeriodical;
                    vip_free = ((Channel) channel).vip_free;
                    skip_type = ((Channel) channel).skip_type;
                }
                ProgramDetailActivity.launch(ArticleBaseActivity.this, channel.getCatId(), 0, true, isPeriodical, vip_free, skip_type);
                finish(false);

            } else if (v.getId() == R.id.ll_connect) {
                // Adds or removes the collection entry according to the isCollect value read when
                // the menu opened.
                ArticleCollectDbAdapter dbAdapter = ArticleCollectDbAdapter.getInstance(context);
                if (isCollect) {
                    dbAdapter.deleteArticleAndNotify(channel.getId());
                    showTipsDefault("已取消收藏");
                } else {
                    dbAdapter.saveChannelAndNotify(channel);
                    showTipsDefault("收藏成功");
                }
            } else if (v.getId() == R.id.ll_share) {
                share();
            } else if (v.getId() == R.id.ll_comment) {
                // Only ids made entirely of digits reach Long.valueOf. For example, "123" opens
                // the comments for 123, while an empty or lettered id does nothing.
                if (channel != null && !TextUtils.isEmpty(channel.getId()) && TextUtils.isDigitsOnly(channel.getId()))
                    CommentsListActivity.launch(context, CommentsListActivity.RESOURCE_TYPE.TYPE_ARTICLE, Long.valueOf(channel.getId()));
            } else if (v.getId() == R.id.ll_screen_light) {
                // The stored value and the static flag both take the inverse of isHoldLight. If
                // the light was held, isOpenLight becomes false; otherwise it becomes true, and
                // keepScreenLongLight applies it to this screen.
                CommonConfig.getInstance().setOpenViewLight(!isHoldLight);
                try {
                    if (isHoldLight) {
                        ScreenLongUtils.isOpenLight = false;
                        ScreenLongUtils.keepScreenLongLight(ArticleBaseActivity.this.getThis());
                    } else {
                        ScreenLongUtils.isOpenLight = true;
                        ScreenLongUtils.keepScreenLongLight(ArticleBaseActivity.this.getThis());
                    }
                } catch (Exception e) {

                }

            } else if (v.getId() == R.id.ll_theme) {
                changeTheme();
            } else if (v.getId() == R.id.ll_font) {
                dismissPopup();
            } else if (v.getId() == R.id.ll_shake) {
                // Unlike the other toggles, this one flips the in-memory flag too and pushes the
                // new value straight to the shared player.
                shakePhone = !shakePhone;
                SPUtil.put("setting_shake_phone", shakePhone);
                BaseApplication.getInstance().player.setShakeControl(shakePhone);
            } else if (v.getId() == R.id.ll_time_off) {//定时关闭
                DialogManager.showListDialog(ArticleBaseActivity.this, null);

            } else if (v.getId() == R.id.ll_auto_add) {//自动生词本
                PlayerConfig.getInstance().setAutoAddWord(!isAutoAdd);
            } else if (v.getId() == R.id.ll_auto_play) {//自动播放
                SPUtil.put("setting_autu_play", !isAutoPlay);
            } else if (v.getId() == R.id.ll_cache) {//自动缓存
                SPUtil.put("setting_autu_down", !isAutoDown);
            } else if (v.getId() == R.id.ll_download) {//download
                toDownload();
            } else if (v.getId() == R.id.ll_sentence_loop) {

            } else if (v.getId() == R.id.ll_article_loop) {
                DialogManager.articlePlayMode_New(ArticleBaseActivity.this, null, msm.getPlayMode());
            } else if (v.getId() == R.id.ll_find_fault) {
                showCheckErrorDialog();
            }
            dismissPopup();

        }
    };
    private ViewHolder holder;
    AlertDialog ad_content_correct;

    /**
     * The submit listener reads the dialog's text box, falling back to a fixed placeholder when it
     * is empty. Radio choices map to types 1, 2 and 3, and anything else, including no selection,
     * maps to 0. The URL-encoded share URL, user name and reason go into the query, the channel id
     * and userId are inserted as they are, and the dialog is closed before the request is sent and
     * the success tip is shown.
     */
    private void showCheckErrorDialog() {
        // The previous dialog is passed back in, and the returned one is kept so the listener can
        // find its views.
        ad_content_correct = DialogManager.adContentCorrect(this, ad_content_correct, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EditText et = (EditText) ad_content_correct.findViewById(R.id.et_chose4);
                String reason = et.getText().toString();
                if (TextUtils.isEmpty(reason)) reason = "用户未填写";
                RadioGroup radioGroup = (RadioGroup) ad_content_correct.findViewById(R.id.radioGroup);
                int selectId = radioGroup.getCheckedRadioButtonId();
                int type = 0;
                if (selectId == R.id.rb_chose1) {
                    type = 1;
                } else if (selectId == R.id.rb_chose2) {
                    type = 2;

                } else if (selectId == R.id.rb_chose3) {
                    type = 3;
                }
                String username = SPUtil.get("set_user_name", "游客");
                String url = String.format("http://api.example/comment/correct.php?newsid=%s&url=%s&userid=%s&username=%s&reason=%s&type=%d", getChannel().getId(), Uri.encode(getShareUrl()), userId, Uri.encode(username), Uri.encode(reason), type);

                ad_content_correct.dismiss();
                HttpRequestUtil.goUrl(url);
                showTips(R.drawable.tips_success, "您的纠错提交成功！");

            }
        });
    }


    @Override
    protected void share() {
        // With storage permission already granted, the share goes ahead at once. Otherwise an
        // explanation dialog is shown while the system request runs, and it is dismissed when the
        // result arrives, whether or not permission was granted.
        RxPermissions rxPermissions = new RxPermissions(this);
        if (rxPermissions.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            doNext();
        } else {
            permissionRequestTipDialog = new PermissionRequestTipDialog(this, "存储权限使用说明", "学习助手将申请获取您的存储权限，以服务文件下载、管理、清理等相关功能。");
            permissionRequestTipDialog.show();
            rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .subscribe(new SimpleSubscriber<Boolean>() {
                        @Override
                        public void onNext(Boolean aBoolean) {
                            permissionRequestTipDialog.dismiss();
                            if (aBoolean) {
                                doNext();
                            } else {
                                showToast("没有存储权限");
                            }
                        }
                    });
        }
    }

    /**
     * Builds a share entity of type 2 from the channel and the subclass's share hooks.
     */
    private void doNext() {
        AppShareEntity shareEntity = new AppShareEntity();
        AbsChannel channel = getChannel();
        String mp3Url = channel.getDownload();
        // The test passes only when mp3Url is non-empty, since null or empty strings fail both
        // parts. A relative path such as "a/b.mp3" becomes Address.downLoadUrl followed by
        // "a/b.mp3", while an http address is used unchanged.
        if (!TextUtils.isEmpty(mp3Url) || (mp3Url != null && mp3Url.endsWith("mp3"))) {
            if (!JVolleyUtils.isHttp(mp3Url)) {
                shareEntity.mp3Url = Address.downLoadUrl + mp3Url;
            } else {
                shareEntity.mp3Url = mp3Url;
            }
        }
        shareEntity.url = getShareUrl();
        shareEntity.title = getShareTitle();
        shareEntity.logo = getArticleImage();
        shareEntity.description = new String[]{getShareContent()};
        new ShareDialog(context).setShareType(2).setAppShareEntity(shareEntity).show();
    }

    public void showTextSizeSelectDialog() {

    }

    /**
     * Subclasses start the article download here; the menu's download entry and addToAlarm both
     * call it.
     */
    @Override
    protected abstract void toDownload();


    /**
     * Looks up the menu's rows, icons and sections once, when the popup content is first inflated.
     */
    static class ViewHolder {
        LinearLayout mLlFindAll;
        LinearLayout mLlConnect;
        LinearLayout mLlShare;
        LinearLayout mLlComment;
        LinearLayout mLlScreenLight;
        LinearLayout mLlTheme;
        LinearLayout mLlFont;
        LinearLayout mLlShake;
        LinearLayout mLlTimeOff;
        LinearLayout mLlAutoAdd;
        LinearLayout mLlAutoPlay;
        LinearLayout mLlCache;
        LinearLayout mLlDownload;
        LinearLayout mLlSentenceLoop;
        LinearLayout mLlArticleLoop;
        LinearLayout mLlFindFault;
        ImageView mIvConnect;
        ImageView mIvTheme;
        TextView mTvTheme;
        ImageView mIvAutoPlay;
        ImageView mIvCache;
        ImageView mIvShake;
        ImageView mIvScreenLight;
        ImageView mIvAutoAdd;
        View mRootView;
        /**
         * Holds the type-dependent entries, such as sentence loop, that initPopupWindow shows or
         * hides by channel type.
         */
        LinearLayout mType34;

        ViewHolder(View view) {
            mLlFindAll = view.findViewById(R.id.ll_find_all);
            mLlConnect = view.findViewById(R.id.ll_connect);
            mLlShare = view.findViewById(R.id.ll_share);
            mLlComment = view.findViewById(R.id.ll_comment);
            mLlScreenLight = view.findViewById(R.id.ll_screen_light);
            mLlTheme = view.findViewById(R.id.ll_theme);
            mLlFont = view.findViewById(R.id.ll_font);
            mLlShake = view.findViewById(R.id.ll_shake);
            mLlTimeOff = view.findViewById(R.id.ll_time_off);
            mLlAutoAdd = view.findViewById(R.id.ll_auto_add);
            mLlAutoPlay = view.findViewById(R.id.ll_auto_play);
            mLlCache = view.findViewById(R.id.ll_cache);
            mLlDownload = view.findViewById(R.id.ll_download);
            mLlSentenceLoop = view.findViewById(R.id.ll_sentence_loop);
            mLlArticleLoop = view.findViewById(R.id.ll_article_loop);
            mLlFindFault = view.findViewById(R.id.ll_find_fault);
            mIvConnect = view.findViewById(R.id.iv_connect);
            mIvTheme = view.findViewById(R.id.iv_theme);
            mTvTheme = view.findViewById(R.id.tv_theme);
            mIvAutoPlay = view.findViewById(R.id.iv_auto_play);
            mIvCache = view.findViewById(R.id.iv_cache);
            mIvShake = view.findViewById(R.id.iv_shake);
            mIvScreenLight = view.findViewById(R.id.iv_screen_light);
            mIvAutoAdd = view.findViewById(R.id.iv_auto_add);
            mRootView = view.findViewById(R.id.root_view);
            mType34 = view.findViewById(R.id.type34);
        }
    }


}
