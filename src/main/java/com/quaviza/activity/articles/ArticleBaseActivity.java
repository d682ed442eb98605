/*
 * An abstract base for article reading screens that turns the article menu's buttons into actions:
 * collecting, PDF export, comments, sharing, download, loop and timer dialogs, display settings
 * and a word-level highlight settings sheet. Subclasses supply the channel, collect state,
 * sentence count, PDF flags, share fields and the download action through abstract methods, which
 * the base reads when the menu is built or a button is pressed. onCreate reconciles the stored
 * reading background with the system dark mode and registers with EventBus, and onDestroy
 * unregisters. The nested settings dialog keeps each choice under a string key, through SPUtil
 * normally or through MMKVUtil scoped by the user id when shown over a WaikanDetailAct. Closing
 * that dialog posts a LevelWordEvent.
 */
package com.quaviza.activity.articles;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.quaviza.BaseApplication;
import com.quaviza.TempEvent;
import com.quaviza.activity.CommentsListActivity;
import com.quaviza.activity.ErrorWordCorrectionActivity;
import com.quaviza.activity.MediaBaseActivity;
import com.quaviza.activity.ProgramDetailActivity;
import com.quaviza.activity.VipHomeAct;
import com.quaviza.activity.articles.dialog.ArticleDetailDialog;
import com.quaviza.activity.articles.dialog.ArticleLoopDialog;
import com.quaviza.activity.articles.dialog.LightSettingDialog;
import com.quaviza.activity.articles.dialog.SentenceLoopDialog;
import com.quaviza.activity.articles.dialog.TimingCloseDialog;
import com.quaviza.activity.articles.dialog.WordSettingDialog;
import com.quaviza.activity.articles.entity.RankBean;
import com.quaviza.activity.articles.utils.PlayerConfig;
import com.quaviza.activity.boutique.ProgramHomeActivity;
import com.quaviza.activity.course.main.TaskCenterActivity;
import com.quaviza.activity.pdf.EssayPdfExportPreviewAct;
import com.quaviza.constant.Address;
import com.quaviza.db.ArticleCollectDbAdapter;
import com.quaviza.dialog.KekedouDialog;
import com.quaviza.dialog.PdfChooseLanDialog;
import com.quaviza.dialog.PdfDialog;
import com.quaviza.dialog.PermissionRequestTipDialog;
import com.quaviza.dialog.ShareDialog;
import com.quaviza.dialog.VipTipDialog;
import com.quaviza.entity.AbsChannel;
import com.quaviza.entity.AppShareEntity;
import com.quaviza.entity.ArticleDetailsT12;
import com.quaviza.entity.ArticleDetailsT34;
import com.quaviza.entity.Channel;
import com.quaviza.fragment.ArticleCollectFragment;
import com.quaviza.http.JVolleyUtils;
import com.quaviza.http.RequestCallBack;
import com.quaviza.http.ResponseInfo;
import com.quaviza.http.UltimateError;
import com.quaviza.manager.AppManager;
import com.quaviza.manager.ArticleManager;
import com.quaviza.media.audio.CloseEvent;
import com.quaviza.observa.SimpleSubscriber;
import com.quaviza.ui.theme.DarkModeManager;
import com.quaviza.utils.MMKVUtil;
import com.quaviza.utils.SPUtil;
import com.quaviza.utils.Utils;
import com.quaviza.waikan.WaikanDetailAct;
import com.velviria.R;
import com.velviria.databinding.LevelWordDialogBinding;
import com.velviria.databinding.LevelWordRankItemBinding;
import com.evbedor.lib.widget.ToggleButton;
import com.tbruyelle.rxpermissions.RxPermissions;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Subscriber;

/**
 * Subclasses must implement the abstract accessors below; the menu casts the channel to Channel in
 * several branches, so these screens are expected to return a Channel.
 */
public abstract class ArticleBaseActivity extends MediaBaseActivity {


    /**
     * Set from each successful PDF URL response: true when the result carries a non-empty
     * url_notes, which decides whether the user first picks an export type or goes straight to the
     * essay preview.
     */
    private boolean hasNote;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, so the setContentBackground override called at its end
        // already sees the background id reconciled with dark mode.
        updateInitTheme();

        // Paired with the unregister in onDestroy; without registration the two @Subscribe
        // handlers never run, and without unregistering the bus would keep a reference to a
        // finished activity.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Receives Channel events on the main thread; the base does nothing with them.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventCollection(Channel channel) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventClose(CloseEvent closeEvent) {
        // timingCloseDialog exists only after showTimingCloseDialog has run once, so a CloseEvent
        // that arrives before that is ignored.
        if (timingCloseDialog != null)
            timingCloseDialog.updateRadioCheck();
    }

    /**
     * Hook called at the end of updateInitTheme; empty by default.
     */
    protected void setContentBackground() {

    }

    /**
     * BACKGROUND_NIGHT is forced while dark mode is on. When leaving dark mode, the last stored
     * background id is restored.
     */
    private void updateInitTheme() {
        // The stored id is left untouched when it already agrees with the mode, e.g. dark mode
        // with BACKGROUND_NIGHT already set, or light mode with any non-night id.
        boolean isNight = DarkModeManager.INSTANCE.getCurrentMode() == DarkModeManager.DarkMode.DARK;
        int backgroundId = PlayerConfig.getInstance().getBackgroundId();
        if (isNight && backgroundId != PlayerConfig.BACKGROUND_NIGHT) {
            PlayerConfig.getInstance().setBackgroundId(PlayerConfig.BACKGROUND_NIGHT);
        } else if (!isNight && backgroundId == PlayerConfig.BACKGROUND_NIGHT) {
            PlayerConfig.getInstance().setBackgroundId(PlayerConfig.getInstance().getLastBackgroundId());
        }

        setContentBackground();
    }

    /**
     * This and the three hooks below are called from the LightSettingDialog callbacks set up in
     * showLightSetting; they are empty by default.
     */
    protected void updateTextSize(int id) {

    }

    protected void updateBackground(int id) {

    }

    protected void updateForeground(int id) {

    }

    protected void updateWordSubtitleVisible(boolean subtitleVisible) {

    }

    /**
     * Kept so the collect callbacks, which run after the network request returns, can call
     * updateCollect on the menu that started them; each showDetailMenu call replaces it.
     */
    private ArticleDetailDialog articleDetailDialog;

    protected void showDetailMenu() {
        // Without a channel there is nothing to build the menu for, so no dialog is shown.
        AbsChannel channel = getChannel();
        if (channel == null) return;
        // The constructor takes the PDF flags and collect type read from the subclass at this
        // moment; later changes reach the dialog only through calls such as updateCollect.
        articleDetailDialog = new ArticleDetailDialog(this, channel.getId(), channel.getType(), isPeriodical, getIspdf(), getPdfDown(), getCollectType());
        articleDetailDialog.isPeriodical = isPeriodical;
        articleDetailDialog.setOnClickListener(menuClickListener);
        articleDetailDialog.setOnToggleChanged(onToggleChanged);
        articleDetailDialog.show();
    }

    /**
     * Switching the theme on forces BACKGROUND_NIGHT, and switching it off restores the last
     * background id.
     */
    private final ToggleButton.OnToggleChanged onToggleChanged = (button, on) -> {
        // Only the theme toggle is handled here; toggles with other ids fall through with no
        // effect.
        int id = button.getId();
        if (id == R.id.toggle_theme) {
            if (on) {
                PlayerConfig.getInstance().setBackgroundId(PlayerConfig.BACKGROUND_NIGHT);
            } else {
                PlayerConfig.getInstance().setBackgroundId(PlayerConfig.getInstance().getLastBackgroundId());
            }
            // Reports a usage event under a fixed tag after the background id has been changed.
            TempEvent.e("article6");
        }
    };
    /**
     * Dispatches on the clicked view's id; most branches first call isLoginAndGoLogin and drop the
     * action when it returns false.
     */
    private final View.OnClickListener menuClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int id = v.getId();
            AbsChannel channel = getChannel();
            if (id == R.id.article_album) {
                Channel c = (Channel) channel;
                // A channel with isPeriodical == 2 only closes this screen; otherwise the program
                // detail screen is opened first, and only when no ProgramHomeActivity is currently
                // tracked by AppManager.
                if (c.isPeriodical == 2) {
                    finish(false);
                    return;
                }
                if (AppManager.getActivity(ProgramHomeActivity.class) == null)
                    ProgramDetailActivity.launch(ArticleBaseActivity.this, channel.getCatId(), 0, true, 0, 1, c.skip_type);

                finish(false);
            } else if (id == R.id.article_collection) {
                if (!BaseApplication.getInstance().isLoginAndGoLogin()) {
                    return;
                }
                // Collect type 1 means already collected, so the request uses action 2 to remove
                // it; any other value uses action 0 to add it. For example, getCollectType()
                // returning 1 gives collect = 1 and the removal path.
                int collect = getCollectType() == 1 ? 1 : 0;
                ArticleCollectDbAdapter db = ArticleCollectDbAdapter.getInstance(context);
                List<Channel> channels = new ArrayList<>();
                channels.add((Channel) getChannel());
                if (collect != 0) {
                    // The local database, the subclass state, the open menu and the cached article
                    // detail are updated only inside this callback, after the server request has
                    // succeeded.
                    ArticleCollectFragment.collectChangeRequest(channels, 2, () -> {
                        showTipsDefault("已取消收藏");
                        db.deleteArticleAndNotify(channel.getId());
                        setCollectType(0);
                        articleDetailDialog.updateCollect(false);
                        updateDownloadCollect((Channel) channel, 0);
                    });
                } else {
                    ArticleCollectFragment.collectChangeRequest(channels, 0, () -> {
                        db.saveChannelAndNotify(channel);
                        showTipsDefault("收藏成功");
                        setCollectType(1);
                        articleDetailDialog.updateCollect(true);
                        updateDownloadCollect((Channel) channel, 1);
                    });
                }
            } else if (id == R.id.article_pdf) {
                downloadPdf();
            } else if (id == R.id.article_comments) {
                // The id must be non-empty and all digits before Long.parseLong, e.g. "123" opens
                // the comments list while "" or "a1" does nothing.
                if (channel != null && !TextUtils.isEmpty(channel.getId()) && TextUtils.isDigitsOnly(channel.getId())) {
                    CommentsListActivity.launch(context, CommentsListActivity.RESOURCE_TYPE.TYPE_ARTICLE, Long.parseLong(channel.getId()));
                }
            } else if (id == R.id.article_share) {
                share();
            } else if (id == R.id.article_download) {
                if (BaseApplication.getInstance().isLoginAndGoLogin()) {
                    // When noVipAndSkipTypeIs5 is true for the channel's skip_type, the VIP prompt
                    // replaces the download; the two loop branches below use the same gate.
                    if (noVipAndSkipTypeIs5(((Channel) channel).skip_type)) {
                        VipTipDialog.showDialog();
                    } else {
                        toDownload();
                    }
                }
            } else if (id == R.id.content_word_add) {
                if (BaseApplication.getInstance().isLoginAndGoLogin()) {
                    new WordSettingDialog(context).show();
                }
            } else if (id == R.id.content_loop_sentence) {
                if (BaseApplication.getInstance().isLoginAndGoLogin()) {
                    if (noVipAndSkipTypeIs5(((Channel) channel).skip_type)) {
                        VipTipDialog.showDialog();
                    } else {
                        showSentenceLoopDialog();
                    }
                }
            } else if (id == R.id.content_loop_article) {
                if (BaseApplication.getInstance().isLoginAndGoLogin()) {
                    if (noVipAndSkipTypeIs5(((Channel) channel).skip_type)) {
                        VipTipDialog.showDialog();
                    } else {
                        // The current play mode is passed in so the loop dialog opens with the
                        // active mode already selected.
                        int mode = ArticleBaseActivity.this.msm.getPlayMode();
                        showArticleLoopDialog(mode);
                    }
                }
            } else if (id == R.id.content_close) {
                if (BaseApplication.getInstance().isLoginAndGoLogin()) {
                    showTimingCloseDialog();
                }
            } else if (id == R.id.content_setting) {
                if (BaseApplication.getInstance().isLoginAndGoLogin()) {
                    showLightSetting();
                }
            } else if (id == R.id.content_report_error) {
                if (BaseApplication.getInstance().isLoginAndGoLogin())
                    ErrorWordCorrectionActivity.launch(getThis(), Integer.parseInt(getChannel().getId()), ErrorWordCorrectionActivity.PROGRAM, getShareUrl(), null);
            } else if (id == R.id.level_word) {
                if (BaseApplication.getInstance().isLoginAndGoLogin()) {
                    new LevelWordSettingsDialog(context).show();
                }
            }
        }
    };

    /**
     * Writes the new collect state into the cached article detail so it matches the server. Types
     * 3, 4 and 7 use the ArticleDetailsT34 entity, types 1, 2, 5 and 6 use ArticleDetailsT12, and
     * any other type changes nothing; for example type 5 fetches the T12 detail, sets collect_type
     * and stores it back under the same news_id.
     */
    private void updateDownloadCollect(Channel channel, int collect_type) {
        if (channel.type == 3 || channel.type == 4 || channel.type == 7) {
            ArticleManager.getArticleDetailsT34(channel.news_id, new Subscriber<ArticleDetailsT34>() {
                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {

                }

                @Override
                public void onNext(ArticleDetailsT34 articleDetailsT34) {
                    articleDetailsT34.collect_type = collect_type;
                    ArticleManager.updateArticleEntity(channel.news_id, articleDetailsT34);
                }
            });
        }

        if (channel.type == 1 || channel.type == 2 || channel.type == 5 || channel.type == 6) {
            ArticleManager.getArticleDetailsT12(channel.news_id, new Subscriber<ArticleDetailsT12>() {
                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {

                }

                @Override
                public void onNext(ArticleDetailsT12 articleDetailsT12) {
                    articleDetailsT12.collect_type = collect_type;
                    ArticleManager.updateArticleEntity(channel.news_id, articleDetailsT12);
                }
            });
        }
    }


    /**
     * Returns 1 when the article is collected; the menu treats any other value as not collected.
     */
    protected abstract int getCollectType();

    /**
     * Called with 1 after a successful collect and 0 after a successful removal.
     */
    protected abstract void setCollectType(int isCollection);

    /**
     * Passed to ArticleDetailDialog both as a constructor argument and by assignment to its field.
     */
    public boolean isPeriodical;

    /**
     * Read anew on each use rather than cached, so subclasses may return a different channel over
     * time.
     */
    protected abstract AbsChannel getChannel();

    /**
     * Requires login, then refuses articles with more than 400 sentences. A non-VIP user facing a
     * non-zero PDF cost first sees a confirm dialog: confirming calls requestPdf with that dialog,
     * the other button opens the VIP page. VIP users, or a cost of 0, go straight to
     * requestPdf(null). For example isVip 0 and getPdfDown() 5 shows the dialog, while isVip 1
     * with the same cost does not.
     */
    public void downloadPdf() {
        if (!BaseApplication.getInstance().isLoginAndGoLogin()) {
            return;
        }
        int sentenceSize = getSentenceCount();
        if (sentenceSize > 400) {
            showToast("暂不支持超过400句文章导出");
            return;
        }

        if (BaseApplication.getInstance().isVip != 1 && getPdfDown() != 0) {
            new KekedouDialog(getThis(), "导出PDF文件需扣除" + getPdfDown() + "个可可豆", -1, false, "确定", "会员免费",
                    (aBoolean, tipDialog) -> {
                        if (aBoolean) {
                            requestPdf(tipDialog);
                        } else {
                            VipHomeAct.Companion.launch(getThis(), 0);
                        }
                        tipDialog.dismiss();
                        return null;
                    }).show();
            return;
        }

        requestPdf(null);
    }

    /**
     * Used only for the 400-sentence limit on PDF export.
     */
    protected abstract int getSentenceCount();


    /**
     * Passed to ArticleDetailDialog when the menu is built.
     */
    protected abstract int getIspdf();

    /**
     * The cost shown in the export confirm dialog; 0 skips that dialog.
     */
    protected abstract int getPdfDown();

    /**
     * Called after a successful PDF URL response.
     */
    protected abstract void setPdfDownFree();

    /**
     * Sends the article's news_id to the PDF URL endpoint; a channel that is not a Channel sends 0
     * and leaves catname and title empty. The dialog argument, when given, is dismissed in
     * onFinish whatever the outcome.
     */
    private void requestPdf(Dialog dialog) {
        JsonObject params = new JsonObject();
        String news_id = "";
        String catname = "";
        String title = "";
        if (getChannel() instanceof Channel) {
            news_id = ((Channel) getChannel()).news_id;
            params.addProperty("news_id", ((Channel) getChannel()).news_id);
            catname = ((Channel) getChannel()).catname;
            title = ((Channel) getChannel()).title;
        } else {
            params.addProperty("news_id", 0);
            news_id = "0";
        }
        // Copied into final locals because the lambda and anonymous callback below can only
        // capture effectively final variables, and the three variables above are reassigned.
        final String finalCatname = catname;
        final String finalTitle = title;
        final String finalNews_id = news_id;
        JVolleyUtils.getInstance().send("v9_news_getarticlepdfurl", params, new RequestCallBack<Map<String, String>>() {
            @Override
            public void onSuccess(ResponseInfo<Map<String, String>> stringResponseInfo) {
                // A null response or null result only shows a toast; the free flag and hasNote are
                // not changed.
                if (stringResponseInfo == null || (stringResponseInfo.result == null)) {
                    showToast("请求异常");
                } else {
                    setPdfDownFree();
                    hasNote = !TextUtils.isEmpty(stringResponseInfo.result.get("url_notes"));
                    if (hasNote) {
                        PdfChooseLanDialog chooseLanDialog = new PdfChooseLanDialog(ArticleBaseActivity.this);
                        // The value "essay" opens the essay preview; any other selection opens
                        // PdfDialog with the notes URL, which was non-empty when hasNote was set.
                        chooseLanDialog.setOnLangSelectedListener(lang -> {
                            if (lang.equals("essay")) {
                                EssayPdfExportPreviewAct.Companion.launch(ArticleBaseActivity.this, (Channel) getChannel(), getShareUrl());
                            } else {
                                PdfDialog pdfDialog = new PdfDialog(context, Objects.requireNonNull(stringResponseInfo.result.get("url_notes")), finalCatname, finalTitle, finalNews_id);
                                pdfDialog.show();
                            }
                        });
                        chooseLanDialog.show();
                    } else {
                        EssayPdfExportPreviewAct.Companion.launch(ArticleBaseActivity.this, (Channel) getChannel(), getShareUrl());
                    }
                }
            }

            @Override
            public void onFailure(UltimateError error) {
                super.onFailure(error);
                // Every failure of this request shows the same dialog leading to the task center.
                new KekedouDialog(context, "可可豆不足，\n快努力学习赚取可可豆吧！", R.drawable.kekedou_lack_bg,
                        true, "去赚可可豆", "", (confirmed, tipDialog) -> {
                    TaskCenterActivity.launch(context);
                    tipDialog.dismiss();
                    return null;
                }).show();
            }

            @Override
            public void onFinish(boolean success) {
                super.onFinish(success);
                // Dismisses the dialog passed from downloadPdf; null when no cost dialog was
                // shown.
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        });
    }

    // 显示句子循环播放
    protected void showSentenceLoopDialog() {
        // A new dialog is built on each call, and the loop listener is attached only when the
        // concrete activity implements SentenceLoopDialog.OnLoopChange.
        SentenceLoopDialog loopDialog = new SentenceLoopDialog(this);
        if (this instanceof SentenceLoopDialog.OnLoopChange)
            loopDialog.setOnLoopChangeListener((SentenceLoopDialog.OnLoopChange) this);
        loopDialog.show();
    }

    // 文本循环播放
    protected void showArticleLoopDialog(int mode) {
        // Created once and reused; the play mode is set again before every show so the dialog
        // reflects the current mode.
        if (articleLoopDialog == null) {
            articleLoopDialog = new ArticleLoopDialog(this);
        }
        articleLoopDialog.setPlayMode(mode);
        articleLoopDialog.show();
    }

    /**
     * Both dialogs are created on first use and kept for the activity's life; timingCloseDialog is
     * also read by onEventClose.
     */
    ArticleLoopDialog articleLoopDialog;
    TimingCloseDialog timingCloseDialog;

    // 定时关闭
    protected void showTimingCloseDialog() {
        if (timingCloseDialog == null)
            timingCloseDialog = new TimingCloseDialog(this, getChannel().getType());
        timingCloseDialog.show();
    }

    // 亮度设置
    public void showLightSetting() {
        // Forwards each setting change to the matching update hook, so subclasses apply size,
        // background, foreground and subtitle changes.
        LightSettingDialog dialog = new LightSettingDialog(this);
        dialog.setOnSettingChange(new LightSettingDialog.OnSettingChange() {
            @Override
            public void onTextSizeChange(int id) {
                updateTextSize(id);
            }

            @Override
            public void onBackgroundChange(int id) {
                updateBackground(id);
            }

            @Override
            public void onForegroundChange(int id) {
                updateForeground(id);
            }

            @Override
            public void onWordSubtitleVisible(boolean subtitleVisible) {
                updateWordSubtitleVisible(subtitleVisible);
            }
        });
        dialog.show();
    }


    /**
     * Kept as a field so the permission subscriber can dismiss the explanation dialog once the
     * request returns.
     */
    private PermissionRequestTipDialog permissionRequestTipDialog;

    protected void share() {
        final RxPermissions rxPermissions = new RxPermissions(this);
        // With the storage permission already granted the share opens at once; otherwise an
        // explanation dialog stays up while the system request runs, and the share opens only if
        // the permission is granted.
        boolean hasWriteExternalStorage = rxPermissions.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (!hasWriteExternalStorage) {
            String permissionContent = "示例应用将申请获取您的存储权限，以服务文件下载、管理、清理等相关功能。";
            permissionRequestTipDialog = new PermissionRequestTipDialog(this, "存储权限使用说明", permissionContent);
            permissionRequestTipDialog.show();
            rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(new SimpleSubscriber<Boolean>() {
                @Override
                public void onNext(Boolean granted) {
                    permissionRequestTipDialog.dismiss();
                    if (granted) {
                        doNext();
                    } else {
                        showToast("没有存储权限");
                    }
                }
            });
            return;
        }
        doNext();
    }

    protected abstract String getArticleImage();

    protected abstract String getShareContent();

    protected abstract String getShareUrl();

    protected abstract String getShareTitle();

    /**
     * Builds the share payload and shows the share dialog with share type 2. For any non-empty
     * download path an mp3 URL is set: a path that isHttp accepts is used as is, any other is
     * appended to Address.downLoadUrl. The title is the category name of an open
     * ProgramHomeActivity and stays unset when none is open.
     */
    private void doNext() {
        AppShareEntity shareEntity = new AppShareEntity();
        String download = getChannel().getDownload();
        if (!TextUtils.isEmpty(download) || download != null && download.endsWith("mp3")) {
            boolean isHttp = JVolleyUtils.isHttp(download);
            if (!isHttp) {
                shareEntity.mp3Url = Address.downLoadUrl + download;
            } else {
                shareEntity.mp3Url = download;
            }
        }
        shareEntity.url = getShareUrl();
        ProgramHomeActivity programHomeActivity = AppManager.getActivity(ProgramHomeActivity.class);
        if (programHomeActivity != null) {
            shareEntity.title = programHomeActivity.getCateogryName();
        }
        shareEntity.logo = getArticleImage();
        shareEntity.description = new String[]{getShareContent()};
        ShareDialog shareDialog = new ShareDialog(this);
        shareDialog.setShareType(2).setAppShareEntity(shareEntity).show();
    }


    /**
     * Called from the menu only after login and the VIP check on skip_type have passed.
     */
    protected abstract void toDownload();


    /**
     * Bottom sheet for word highlight settings with two groups. The level group has the
     * ENABLE_LEVEL toggle, the rank list, the tip options and the number options; the book group
     * has the ENABLE_BOOK toggle, the time options and the skill options. Choices are stored as
     * view ids, except the ranks, which are stored as a pipe-joined list of level numbers; all
     * actions except closing require VIP.
     */
    public class LevelWordSettingsDialog extends Dialog {
        /**
         * Fixed when the dialog is built; it decides for the dialog's life whether settings go
         * through SPUtil or through the user-scoped MMKVUtil store.
         */
        private final boolean isWaikan = context instanceof WaikanDetailAct;
        private LevelWordDialogBinding binding;
        private RankAdapter rankAdapter;

        public LevelWordSettingsDialog(Context context) {
            super(context);
        }


        /**
         * Outside Waikan reads delegate to SPUtil.get. In Waikan the typed MMKVUtil getter is
         * picked from the default value's type and scoped by WaikanDetailAct.userId(); e.g.
         * spGet(SELECT_TIP, -1) calls getInt. A default of any other type is returned without
         * reading the store.
         */
        private <T> T spGet(String key, T defaultValue) {
            if (!isWaikan) {
                return (T) SPUtil.get(key, defaultValue);
            }
            if (defaultValue instanceof Boolean) {
                return (T) (Boolean) MMKVUtil.getBoolean(key, (Boolean) defaultValue, WaikanDetailAct.userId());
            }
            if (defaultValue instanceof Integer) {
                return (T) (Integer) MMKVUtil.getInt(key, (Integer) defaultValue, WaikanDetailAct.userId());
            }
            if (defaultValue instanceof String) {
                return (T) MMKVUtil.getString(key, (String) defaultValue, WaikanDetailAct.userId());
            }
            return defaultValue;
        }

        /**
         * Mirrors spGet: outside Waikan any value goes to SPUtil.put, while in Waikan only
         * Boolean, Integer and String values are written and any other type is not stored.
         */
        private void spPut(String key, Object object) {
            if (!isWaikan) {
                SPUtil.put(key, object);
                return;
            }
            if (object instanceof Boolean) {
                MMKVUtil.putBoolean(key, (Boolean) object, WaikanDetailAct.userId());
                return;
            }

            if (object instanceof Integer) {
                MMKVUtil.putInt(key, (Integer) object, WaikanDetailAct.userId());
                return;
            }

            if (object instanceof String) {
                MMKVUtil.putString(key, (String) object, WaikanDetailAct.userId());
            }
        }

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // Inflated without a parent because the result is handed to setContentView.
            binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.level_word_dialog, null, false);
            setContentView(binding.getRoot());
            Window window = getWindow();
            if (window != null) {
                WindowManager.LayoutParams attr = window.getAttributes();
                // Zero decor padding, full width, bottom gravity and a ColorDrawable with the
                // default transparent color make the sheet span the screen edge to edge at the
                // bottom.
                window.getDecorView().setPadding(0, 0, 0, 0);
                attr.width = WindowManager.LayoutParams.MATCH_PARENT;
                attr.height = WindowManager.LayoutParams.WRAP_CONTENT;
                window.setGravity(Gravity.BOTTOM);
                window.setBackgroundDrawable(new ColorDrawable());
            }
            setCancelable(true);

            rankAdapter = new RankAdapter();
            // Every item gets an 8dp top offset and an 8dp right offset, except items whose
            // position modulo the span count equals 4; with a span count of 6, positions 4 and 10
            // get no right offset. The cast requires rankRv to use a GridLayoutManager.
            binding.rankRv.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(@NonNull Rect outRect, int itemPosition, @NonNull RecyclerView parent) {
                    GridLayoutManager layoutManager = (GridLayoutManager) binding.rankRv.getLayoutManager();
                    int spanCount = layoutManager.getSpanCount();

                    int xDP = Utils.dp2px(8);
                    int yDP = Utils.dp2px(8);

                    if (itemPosition % spanCount != 4) {
                        outRect.right = xDP;
                    }

                    outRect.top = yDP;

                }
            });
            binding.rankRv.setAdapter(rankAdapter);
            // 请求文章等级信息
            JVolleyUtils.getInstance().send("word_getarticlewordlevellist", new RequestCallBack<List<RankBean>>() {
                @Override
                public void onSuccess(ResponseInfo<List<RankBean>> stringResponseInfo) {
                    if (stringResponseInfo == null || stringResponseInfo.result == null || stringResponseInfo.result.isEmpty()) {

                    } else {
                        rankAdapter.datas.clear();
                        rankAdapter.datas.addAll(stringResponseInfo.result);

                        boolean enableChooseLevel = spGet(ENABLE_LEVEL, false);
                        binding.toggleLevel.setToggle(enableChooseLevel);
                        rankAdapter.setDefaultOrPreSelect();
                    }
                }
            });

            // For VIPs the click flips the toggle, stores its new state and refreshes the rank,
            // tip and number views; non-VIPs get the VIP prompt and the toggle stays as it is.
            binding.toggleLevel.setOnClickListener(v -> {
                if (BaseApplication.getInstance().isVip == 1) {
                    binding.toggleLevel.toggle(true);
                    spPut(ENABLE_LEVEL, binding.toggleLevel.toggleOn);
                    notifyLevelAnother(FROM_LEVEL_ENABLE);
                } else {
                    VipTipDialog.showDialog();
                }
            });

            // -1 means nothing stored; refreshTipSettings turns it into the first tip option for
            // VIPs. The number, time and skill groups below are restored the same way.
            int selectTip = spGet(SELECT_TIP, -1);
            refreshTipSettings(selectTip);
            binding.tipLight.setOnClickListener(this::tipClic);
            binding.tipRight.setOnClickListener(this::tipClic);
            binding.tipBottom.setOnClickListener(this::tipClic);

            int selectNumber = spGet(SELECT_NUMBER, -1);
            refreshNumberSettings(selectNumber);
            binding.numberShow.setOnClickListener(this::numberClic);
            binding.numberHide.setOnClickListener(this::numberClic);

            boolean enableSelectBook = spGet(ENABLE_BOOK, false);
            // Unlike the level toggle, the book toggle is set at once from storage because no
            // server data is needed for it.
            binding.toggleBook.setToggle(enableSelectBook);
            binding.toggleBook.setOnClickListener(v -> {
                if (BaseApplication.getInstance().isVip == 1) {
                    binding.toggleBook.toggle(true);
                    spPut(ENABLE_BOOK, binding.toggleBook.toggleOn);
                    notifyBookAnother(FROM_BOOK_ENABLE);
                } else {
                    VipTipDialog.showDialog();
                }
            });

            int selectTime = spGet(SELECT_TIME, -1);
            refreshTimeSettings(selectTime);
            binding.timeAll.setOnClickListener(this::timeClic);
            binding.timeOneWeek.setOnClickListener(this::timeClic);
            binding.timeOneMonth.setOnClickListener(this::timeClic);
            binding.timeThreeMonth.setOnClickListener(this::timeClic);
            binding.timeYear.setOnClickListener(this::timeClic);

            int selectSkill = spGet(SELECT_SKILL, -1);
            refreshSkillSettings(selectSkill);
            binding.skillAll.setOnClickListener(this::skillClic);
            binding.skill1.setOnClickListener(this::skillClic);
            binding.skill2.setOnClickListener(this::skillClic);
            binding.skill3.setOnClickListener(this::skillClic);

            binding.close.setOnClickListener(v -> dismiss());
        }

        @Override
        public void dismiss() {
            super.dismiss();
            // Posted on every dismissal, including the close button and cancel, so subscribers
            // learn that settings may have changed.
            EventBus.getDefault().post(new LevelWordEvent());
        }

        /**
         * On the first use ever (INIT_LEVEL not yet set) the click only marks initialization,
         * turns the level toggle on and redraws stored choices, so the clicked option is not
         * selected yet. On later clicks the clicked option is selected when the toggle is on;
         * otherwise the stored tip is redrawn.
         */
        private void tipClic(View view) {
            if (BaseApplication.getInstance().isVip != 1) {
                VipTipDialog.showDialog();
                return;
            }
            // 设置提示开启
            spPut(ENABLE_LEVEL, true);

            boolean isFirst = spGet(INIT_LEVEL, false);
            if (!isFirst) {
                // 保存下第一次开启高亮
                spPut(INIT_LEVEL, true);
                binding.toggleLevel.setToggle(true);
                // 通知提示观察者
                notifyLevelAnother(FROM_LEVEL_ENABLE);
                return;
            }

            // 刷新UI
            if (binding.toggleLevel.toggleOn) {
                int lastId = view.getId();
                refreshTipSettings(lastId);
            } else {
                int tipId = spGet(SELECT_TIP, -1);
                refreshTipSettings(tipId);
            }

            notifyLevelAnother(FROM_LEVEL_TIP);
        }

        /**
         * Same flow as tipClic, applied to the number options.
         */
        private void numberClic(View v) {
            if (BaseApplication.getInstance().isVip != 1) {
                VipTipDialog.showDialog();
                return;
            }
            // 设置提示开启
            spPut(ENABLE_LEVEL, true);
            boolean isFirst = spGet(INIT_LEVEL, false);
            if (!isFirst) {
                // 保存下第一次开启高亮
                spPut(INIT_LEVEL, true);
                binding.toggleLevel.setToggle(true);
                // 通知提示观察者
                notifyLevelAnother(FROM_LEVEL_ENABLE);
                return;
            }

            // 刷新UI
            if (binding.toggleLevel.toggleOn) {
                int lastId = v.getId();
                refreshNumberSettings(lastId);
            } else {
                int tipId = spGet(SELECT_NUMBER, -1);
                refreshNumberSettings(tipId);
            }

            notifyLevelAnother(FROM_LEVEL_NUMBER);
        }

        /**
         * Redraws the level group after a change from the given source. FROM_LEVEL_ENABLE redraws
         * ranks, tip and number. FROM_LEVEL_RANK also turns the toggle on first. FROM_LEVEL_TIP
         * turns the toggle on, redraws ranks and number, then continues into the FROM_LEVEL_NUMBER
         * steps, so the ranks are redrawn twice and the tip once.
         */
        private void notifyLevelAnother(int from) {
            switch (from) {
                case FROM_LEVEL_ENABLE: {
                    rankAdapter.setDefaultOrPreSelect();
                    // 刷新提示设置
                    int tipId = spGet(SELECT_TIP, -1);
                    refreshTipSettings(tipId);
                    // 刷新序号设置
                    int numberId = spGet(SELECT_NUMBER, -1);
                    refreshNumberSettings(numberId);
                    break;
                }
                case FROM_LEVEL_RANK: {
                    binding.toggleLevel.toggleOn();
                    // 刷新等级选择UI
                    rankAdapter.setDefaultOrPreSelect();
                    // 刷新提示设置
                    int tipId = spGet(SELECT_TIP, -1);
                    refreshTipSettings(tipId);
                    // 刷新序号设置
                    int numberId = spGet(SELECT_NUMBER, -1);
                    refreshNumberSettings(numberId);
                    break;
                }
                case FROM_LEVEL_TIP: {
                    binding.toggleLevel.toggleOn();
                    // 刷新等级选择UI
                    rankAdapter.setDefaultOrPreSelect();
                    // 刷新序号设置
                    int numberId = spGet(SELECT_NUMBER, -1);
                    refreshNumberSettings(numberId);
                }
                // falls through
                case FROM_LEVEL_NUMBER: {
                    binding.toggleLevel.toggleOn();
                    // 刷新等级选择UI
                    rankAdapter.setDefaultOrPreSelect();
                    // 刷新提示设置
                    int tipId = spGet(SELECT_TIP, -1);
                    refreshTipSettings(tipId);
                    break;
                }
                default:
                    break;
            }
        }

        /**
         * -1 is replaced by the first tip option only for VIPs, and the result is stored either
         * way, so a non-VIP with nothing stored keeps -1 and nothing is highlighted. All three
         * options are cleared first and the matching one is highlighted only while ENABLE_LEVEL is
         * true.
         */
        private void refreshTipSettings(int viewId) {
            if (viewId == -1 && BaseApplication.getInstance().isVip == 1) {
                viewId = binding.tipLight.getId();
            }

            spPut(SELECT_TIP, viewId);

            setSelectView(binding.tipLight, false);
            setSelectView(binding.tipRight, false);
            setSelectView(binding.tipBottom, false);
            boolean enableChooseLevel = spGet(ENABLE_LEVEL, false);
            if (enableChooseLevel) {
                if (viewId == binding.tipLight.getId()) {
                    setSelectView(binding.tipLight, true);
                } else if (viewId == binding.tipRight.getId()) {
                    setSelectView(binding.tipRight, true);
                } else if (viewId == binding.tipBottom.getId()) {
                    setSelectView(binding.tipBottom, true);
                }
            }
        }

        /**
         * Same rules as refreshTipSettings, with the show option as the VIP default.
         */
        private void refreshNumberSettings(int viewId) {
            if (viewId == -1 && BaseApplication.getInstance().isVip == 1) {
                viewId = binding.numberShow.getId();
            }

            spPut(SELECT_NUMBER, viewId);

            setSelectView(binding.numberShow, false);
            setSelectView(binding.numberHide, false);
            boolean enableChooseLevel = spGet(ENABLE_LEVEL, false);
            if (enableChooseLevel) {
                if (viewId == binding.numberShow.getId()) {
                    setSelectView(binding.numberShow, true);
                } else if (viewId == binding.numberHide.getId()) {
                    setSelectView(binding.numberHide, true);
                }
            }
        }

        /**
         * Redraws the book group. FROM_BOOK_ENABLE redraws time and skill; FROM_BOOK_TIME turns
         * the book toggle on, reapplies the rank selection and redraws skill; FROM_BOOK_SKILL
         * turns the toggle on and redraws time.
         */
        private void notifyBookAnother(int from) {
            switch (from) {
                case FROM_BOOK_ENABLE: {
                    int selectTimeViewId = spGet(SELECT_TIME, -1);
                    refreshTimeSettings(selectTimeViewId);

                    int selectSkillViewId = spGet(SELECT_SKILL, -1);
                    refreshSkillSettings(selectSkillViewId);
                    break;
                }
                case FROM_BOOK_TIME: {
                    binding.toggleBook.toggleOn();

                    rankAdapter.setDefaultOrPreSelect();

                    int selectSkillViewId = spGet(SELECT_SKILL, -1);
                    refreshSkillSettings(selectSkillViewId);
                    break;
                }
                case FROM_BOOK_SKILL: {
                    binding.toggleBook.toggleOn();

                    int selectTimeViewId = spGet(SELECT_TIME, -1);
                    refreshTimeSettings(selectTimeViewId);
                    break;
                }
                default:
                    break;
            }
        }

        /**
         * Same first-use and toggle rules as tipClic, using ENABLE_BOOK and INIT_BOOK for the time
         * options.
         */
        private void timeClic(View v) {
            if (BaseApplication.getInstance().isVip != 1) {
                VipTipDialog.showDialog();
                return;
            }
            // 设置提示开启
            spPut(ENABLE_BOOK, true);

            boolean isFirst = spGet(INIT_BOOK, false);
            if (!isFirst) {
                // 保存下第一次开启高亮
                spPut(INIT_BOOK, true);
                binding.toggleBook.setToggle(true);
                // 通知提示观察者
                notifyBookAnother(FROM_BOOK_ENABLE);
                return;
            }

            // 刷新UI
            if (binding.toggleBook.toggleOn) {
                int lastId = v.getId();
                refreshTimeSettings(lastId);
            } else {
                int selectViewId = spGet(SELECT_TIME, -1);
                refreshTimeSettings(selectViewId);
            }

            notifyBookAnother(FROM_BOOK_TIME);
        }

        /**
         * Unlike tip and number there is no default for -1, so no time option is highlighted until
         * one is picked; the id is still stored first.
         */
        private void refreshTimeSettings(int viewId) {
            spPut(SELECT_TIME, viewId);

            setSelectView(binding.timeAll, false);
            setSelectView(binding.timeOneWeek, false);
            setSelectView(binding.timeOneMonth, false);
            setSelectView(binding.timeThreeMonth, false);
            setSelectView(binding.timeYear, false);

            boolean enableChooseLevel = spGet(ENABLE_BOOK, false);
            if (enableChooseLevel) {
                if (viewId == binding.timeAll.getId()) {
                    setSelectView(binding.timeAll, true);
                } else if (viewId == binding.timeOneWeek.getId()) {
                    setSelectView(binding.timeOneWeek, true);
                } else if (viewId == binding.timeOneMonth.getId()) {
                    setSelectView(binding.timeOneMonth, true);
                } else if (viewId == binding.timeThreeMonth.getId()) {
                    setSelectView(binding.timeThreeMonth, true);
                } else if (viewId == binding.timeYear.getId()) {
                    setSelectView(binding.timeYear, true);
                }
            }
        }

        /**
         * Same flow as timeClic, applied to the skill options.
         */
        private void skillClic(View v) {
            if (BaseApplication.getInstance().isVip != 1) {
                VipTipDialog.showDialog();
                return;
            }

            // 设置提示开启
            spPut(ENABLE_BOOK, true);

            boolean isFirst = spGet(INIT_BOOK, false);
            if (!isFirst) {
                // 保存下第一次开启高亮
                spPut(INIT_BOOK, true);
                binding.toggleBook.setToggle(true);
                // 通知提示观察者
                notifyBookAnother(FROM_BOOK_ENABLE);
                return;
            }

            // 刷新UI
            if (binding.toggleBook.toggleOn) {
                int lastId = v.getId();
                refreshSkillSettings(lastId);
            } else {
                int selectViewId = spGet(SELECT_SKILL, -1);
                refreshSkillSettings(selectViewId);
            }

            notifyBookAnother(FROM_BOOK_SKILL);
        }

        /**
         * Same rules as refreshTimeSettings for the skill options.
         */
        private void refreshSkillSettings(int viewId) {
            spPut(SELECT_SKILL, viewId);

            setSelectView(binding.skillAll, false);
            setSelectView(binding.skill1, false);
            setSelectView(binding.skill2, false);
            setSelectView(binding.skill3, false);

            boolean enableChooseLevel = spGet(ENABLE_BOOK, false);
            if (enableChooseLevel) {
                if (viewId == binding.skillAll.getId()) {
                    setSelectView(binding.skillAll, true);
                } else if (viewId == binding.skill1.getId()) {
                    setSelectView(binding.skill1, true);
                } else if (viewId == binding.skill2.getId()) {
                    setSelectView(binding.skill2, true);
                } else if (viewId == binding.skill3.getId()) {
                    setSelectView(binding.skill3, true);
                }
            }
        }

        /**
         * The only place that styles options, shared by every option group and by the rank items,
         * with theme-aware colors and backgrounds.
         */
        private void setSelectView(TextView textView, boolean isSelect) {
            if (isSelect) {
                textView.setTextColor(BaseApplication.getThemeColor(R.color.blue_neutral));
                textView.setBackground(BaseApplication.getThemeDrawable(R.drawable.background_blue_a12_8));
            } else {
                textView.setTextColor(BaseApplication.getThemeColor(R.color.skin_text_color_1));
                textView.setBackground(BaseApplication.getThemeDrawable(R.drawable.skin_background_out_8));
            }
        }

        /**
         * Storage keys for the level group: ENABLE_LEVEL and INIT_LEVEL are booleans, SELECT_LEVEL
         * is a pipe-joined level list, SELECT_TIP and SELECT_NUMBER hold view ids.
         */
        public static final String ENABLE_LEVEL = "enable_level";
        public static final String SELECT_LEVEL = "select_level";
        public static final String INIT_LEVEL = "init_level";
        public static final String SELECT_TIP = "select_tip";
        public static final String SELECT_NUMBER = "select_number";

        /**
         * Storage keys for the book group, with the same roles as their level counterparts.
         */
        public static final String ENABLE_BOOK = "enable_book";
        public static final String SELECT_TIME = "select_time";
        public static final String SELECT_SKILL = "select_skill";
        public static final String INIT_BOOK = "init_book";

        /**
         * Sources passed to notifyLevelAnother and notifyBookAnother; each picks which groups are
         * redrawn and whether the toggle is forced on.
         */
        public static final int FROM_LEVEL_ENABLE = 0;
        public static final int FROM_LEVEL_RANK = 1;
        public static final int FROM_LEVEL_TIP = 2;
        public static final int FROM_LEVEL_NUMBER = 3;

        public static final int FROM_BOOK_ENABLE = 7;
        public static final int FROM_BOOK_TIME = 8;
        public static final int FROM_BOOK_SKILL = 9;

        /**
         * 等级设置列表
         */
        class RankAdapter extends RecyclerView.Adapter<RankAdapter.RankVH> {
            /**
             * Filled only by the rank list response, which replaces its contents in place.
             */
            private List<RankBean> datas = new ArrayList<>();

            /**
             * After first use, or for non-VIPs, the stored SELECT_LEVEL (default "5") is split on
             * "|" and every bean whose level matches a token is marked; "3|5" marks levels 3 and
             * 5. Each token must parse as an int. For a VIP before first use, only the first bean
             * with level 5 is marked. Flags are only set, never cleared, so earlier selections
             * stay.
             */
            public void setDefaultOrPreSelect() {
                boolean isFirst = spGet(INIT_LEVEL, false);
                if (isFirst || BaseApplication.getInstance().isVip != 1) {
                    String selectLevel = spGet(SELECT_LEVEL, "5");
                    if (!TextUtils.isEmpty(selectLevel)) {
                        String[] splits = selectLevel.split("\\|");
                        for (int i = 0; i < splits.length; i++) {
                            int level = Integer.parseInt(splits[i]);
                            for (RankBean rankBean : datas) {
                                if (rankBean.biaozhu_level == level) {
                                    rankBean.isSelect = true;
                                }
                            }
                        }
                    }
                } else {
                    for (RankBean rankBean : datas) {
                        if (rankBean.biaozhu_level == 5) {
                            rankBean.isSelect = true;
                            break;
                        }
                    }
                }

                // The redraw comes first, then saveSelect rewrites SELECT_LEVEL from the flags now
                // set.
                notifyDataSetChanged();
                saveSelect();
            }

            /**
             * Joins the selected levels in list order, adding "|" after each one that is not the
             * last item. With levels [3,4,5,6] and 3 and 5 selected the result is "3|5|";
             * String.split drops the trailing empty token, so reading it back yields 3 and 5. No
             * selection stores "", which setDefaultOrPreSelect skips.
             */
            public void saveSelect() {
                StringBuilder builder = new StringBuilder("");
                for (int i = 0; i < datas.size(); i++) {
                    RankBean rankBean = datas.get(i);
                    if (rankBean.isSelect) {
                        builder.append(rankBean.biaozhu_level);
                        if (i != datas.size() - 1) {
                            builder.append("|");
                        }
                    }
                }

                spPut(SELECT_LEVEL, builder.toString());
            }

            /**
             * True only when at least two levels are selected, so deselecting one still leaves
             * one.
             */
            public boolean canDis() {
                int selectNum = 0;
                for (RankBean rankBean : datas) {
                    if (rankBean.isSelect) {
                        selectNum += 1;
                    }
                }
                return selectNum > 1;
            }

            @Override
            public RankVH onCreateViewHolder(ViewGroup parent, int viewType) {
                // Inflated with attachToParent false, as RecyclerView attaches item views itself.
                LevelWordRankItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.level_word_rank_item, parent, false);
                return new RankVH(binding);
            }

            @Override
            public void onBindViewHolder(RankVH holder, int position) {
                holder.bindData(position);
            }

            @Override
            public int getItemCount() {
                return datas.size();
            }

            /**
             * 等级Item
             */
            class RankVH extends RecyclerView.ViewHolder {
                private LevelWordRankItemBinding binding;

                public RankVH(LevelWordRankItemBinding binding) {
                    super(binding.getRoot());
                    this.binding = binding;
                }

                public void bindData(int position) {
                    RankBean rankBean = datas.get(position);
                    // The item is highlighted only while ENABLE_LEVEL is true, whatever its stored
                    // flag.
                    binding.levelRankItem.setText(rankBean.biaozhu_title);

                    boolean enableChooseLevel = spGet(ENABLE_LEVEL, false);
                    if (enableChooseLevel) {
                        setSelectView(binding.levelRankItem, rankBean.isSelect);
                    } else {
                        setSelectView(binding.levelRankItem, false);
                    }
                    // Click flow: non-VIPs get the prompt; otherwise levels are enabled, and on
                    // first use the click only initializes and turns the toggle on. Later, while
                    // the toggle is on, the item flips its selection, unless it is the last
                    // selected one, which shows a toast instead. The selection is then saved and
                    // the level group redrawn.
                    binding.levelRankItem.setOnClickListener(v -> {
                        if (BaseApplication.getInstance().isVip != 1) {
                            VipTipDialog.showDialog();
                            return;
                        }
                        // 设置等级开启
                        spPut(ENABLE_LEVEL, true);
                        boolean isFirst = spGet(INIT_LEVEL, false);
                        if (!isFirst) {
                            // 保存下第一次开启高亮
                            spPut(INIT_LEVEL, true);
                            // Qualified with the dialog instance because this holder has its own
                            // binding field that would otherwise shadow it.
                            LevelWordSettingsDialog.this.binding.toggleLevel.setToggle(true);
                            // 通知等级观察者
                            notifyLevelAnother(FROM_LEVEL_ENABLE);
                            return;
                        }

                        // 刷新UI
                        if (LevelWordSettingsDialog.this.binding.toggleLevel.toggleOn) {
                            if (rankBean.isSelect) {
                                if (!canDis()) {
                                    showToast("最少选择一个等级");
                                } else {
                                    rankBean.isSelect = !rankBean.isSelect;
                                }
                            } else {
                                rankBean.isSelect = !rankBean.isSelect;
                            }
                        }
                        // 保存选择等级
                        saveSelect();
                        // 通知等级观察者
                        notifyLevelAnother(FROM_LEVEL_RANK);
                    });
                }
            }
        }
    }

    /**
     * Empty marker posted each time LevelWordSettingsDialog is dismissed; as an inner class it is
     * created with the enclosing activity instance.
     */
    public class LevelWordEvent {

    }
}
