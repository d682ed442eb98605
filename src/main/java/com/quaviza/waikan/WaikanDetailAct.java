/*
 * Shows one periodical article in three tabs: original text with timed audio, explanation and
 * exercise, with the inherited player binding msm driving playback. onCreate reads the channel and
 * tab from the intent and builds the views. It then chains initData, getBottomBanner and
 * initArticle: fetch the details, append an optional banner entry, then select the tab and start
 * audio. Player events arrive through LocalPlayerListener callbacks and MusicPlayBroadcast state
 * codes, which update the seek bar, the highlighted sentence and the progress keys in SPUtil. The
 * fields articleDetails, channel and checkedPosition are shared by every step, and most audio
 * paths return early unless checkedPosition is 0, the text tab.
 */
package com.quaviza.waikan;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.GsonUtils;
import com.danikula.videocache.HttpProxyCacheServer;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.quaroria.kmedia.IPlayer;
import com.quaroria.kmedia.PlayerListener;
import com.quaroria.kmedia.assist.MediaQueueListener;
import com.quaroria.kmedia.definition.IMediaItem;
import com.quaviza.BaseApplication;
import com.quaviza.activity.VipHomeAct;
import com.quaviza.activity.articles.ArticleSubtitlesActivity;
import com.quaviza.activity.articles.IRefresh;
import com.quaviza.activity.articles.entity.EditContentDbManager;
import com.quaviza.activity.articles.utils.LevelWordUtils;
import com.quaviza.activity.articles.utils.PlayerConfig;
import com.quaviza.activity.articles.utils.StatisticalUtils;
import com.quaviza.activity.articles.utils.ViewTimerUtils;
import com.quaviza.activity.course.periodical.RefreshPoint;
import com.quaviza.constant.Address;
import com.quaviza.constant.BigJsonConfig;
import com.quaviza.db.DownloadDbAdapter;
import com.quaviza.dialog.AlertDialog;
import com.quaviza.entity.AbsChannel;
import com.quaviza.entity.ArticleDetailsT34;
import com.quaviza.entity.ArticlePositionUnitList;
import com.quaviza.entity.Category;
import com.quaviza.entity.Channel;
import com.quaviza.entity.Content;
import com.quaviza.entity.ProgramDetailItem;
import com.quaviza.entity.RecommendPic;
import com.quaviza.http.JVolleyUtils;
import com.quaviza.http.KVolley;
import com.quaviza.http.RequestCallBack;
import com.quaviza.http.ResponseInfo;
import com.quaviza.manager.ArticleManager;
import com.quaviza.media.LocalPlayerBinding;
import com.quaviza.media.VolumeChangeReceiver;
import com.quaviza.observa.ProgressSubscriber;
import com.quaviza.observa.SimpleSubscriber;
import com.quaviza.pay.entity.VipPrice;
import com.quaviza.pay.entity.VipPricesInfo;
import com.quaviza.ui.theme.DarkModeManager;
import com.quaviza.utils.RU;
import com.quaviza.utils.FileUtils;
import com.quaviza.utils.SPUtil;
import com.quaviza.utils.SystemUtils;
import com.quaviza.utils.TimeUtils;
import com.quaviza.waikan.adapter.IndicatorAdapter;
import com.quaviza.waikan.adapter.WaikanDetailAdapter;
import com.quaviza.waikan.entity.IndicatorEntity;
import com.velviria.R;
import com.velviria.databinding.ActWaikanDetailBinding;
import com.evbedor.lib.utils.SoftKeyboardStateHelper;
import com.news.utils.JsonFactory;
import com.news.utils.manager.DownLoadJsonManager;
import com.news.utils.manager.DownLoadManager;
import com.news.utils.manager.ItemsManager;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Extends the subtitle article base activity, which supplies msm, the loop flags, menus and tips
 * used here; the protected overrides below hand it this article's data and views.
 */
public class WaikanDetailAct extends ArticleSubtitlesActivity implements WaikanFragment.IActivity, IRefresh, RefreshPoint {
    /**
     * Extra that carries the play queue as Gson JSON; onCreate parses it back into channelList.
     */
    private static final String KEY_channel_list = "channel_list";
    private static final String KEY_channel = "channel";
    public static final String WAIKAN_ACCENT = "accent";
    public static final String WAIKAN_ARTICLE_PC_MODE = "article_pc_mode";
    public static final String WAIKAN_AUTO_ADD_WORD = "auto_add_word";
    public static final String WAIKAN_AUTO_PLAY_WORD = "auto_play_word";
    public static final String WAIKAN_BACKGROUND_ID = "background_id";
    public static final String WAIKAN_FONT_SETTING = "font_setting";
    public static final String WAIKAN_FOREGROUND_COLOR = "foreground_color";
    public static final String WAIKAN_LAST_BACKGROUND_ID = "last_background_id";
    public static final String WAIKAN_SHOW_EXTRA = "show_extra";
    public static final String WAIKAN_SINGLE_LOOP_COUNT = "single_loop_count";
    public static final String WAIKAN_SINGLE_LOOP_INTERVAL = "single_loop_interval";
    public static final String WAIKAN_SINGLE_LOOP_OPEN = "single_loop_open";
    public static final String WAIKAN_TEXT_SIZE_ID = "text_size_id";
    public static final String WAIKAN_WORD_SUBTITLE_VISIBLE = "word_subtitle_visible";

    public static String userId() {
        return BaseApplication.getInstance().userID;
    }

    /**
     * Passes the channel as JSON under "channel_str" and the tab index as "checkedPosition" (0
     * text, 1 explanation, 2 exercise); FLAG_ACTIVITY_NEW_TASK lets a non-activity context start
     * it.
     */
    public static void launch(Context context, Channel channel, int positon) {
        Intent starter = new Intent(context, WaikanDetailAct.class);
        starter.putExtra("channel_str", GsonUtils.toJson(channel));
        starter.putExtra("checkedPosition", positon);
        starter.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(starter);
    }

    /**
     * Always opens on the explanation tab (1); the queue extra is written only when a list is
     * given, so onCreate keeps the default empty list otherwise.
     */
    public static void launch(Context context, Channel channel, ArrayList<Channel> channelList) {
        Intent starter = new Intent(context, WaikanDetailAct.class);
        starter.putExtra("channel_str", GsonUtils.toJson(channel));
        starter.putExtra("checkedPosition", 1);
        if (channelList != null)
            starter.putExtra(KEY_channel_list, GsonUtils.toJson(channelList));
        starter.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(starter);
    }

    private ActWaikanDetailBinding binding;
    /**
     * Null until a details request answers, which is why the getters below fall back to 0, "" or
     * null.
     */
    public ArticleDetailsT34 articleDetails;
    private Channel channel;
    /**
     * Play queue mirrored into msm's media queue by playVoice; the current channel is inserted at
     * the front when missing.
     */
    private ArrayList<Channel> channelList = new ArrayList<>();
    private WaikanFragment waikanFragment;
    private WaikanPeriodicalExplainPointFragment waikanExplainFragment;
    private WaikanExerciseFragment waikanExerciseFragment;
    /**
     * Built in initArticle and handed to msm; it reads articleDetails live on each call.
     */
    MyArticlePositionUnitList positionUnitList;
    /**
     * Last display mode returned by the text fragment's nextShowType, also used as the enToCn
     * image level.
     */
    public int currentShowType;

    /**
     * Start time in ms of each content entry, plus one trailing end marker added once playback
     * starts.
     */
    private final ArrayList<Integer> paragraphStartPos = new ArrayList<>();
    /**
     * Last sentence index pushed to the text fragment, so updateLRC only notifies it on a change.
     */
    private int playingItemPosition;
    private ViewTimerUtils viewTimerUtils;
    private IndicatorAdapter indicatorAdapter;

    /**
     * True only when a download item for this news_id exists with SUCCESS status; controls the
     * Wi-Fi prompt and auto-download.
     */
    private boolean isDownloaded = false;
    private MusicPlayBroadcast musicplaybroadcast;
    /**
     * Audio length cached when playback starts; broadcast state 6 reuses it to redraw the time
     * labels.
     */
    private int duration;
    /**
     * SPUtil keys built by setProgressKeys from news_id; broadcast state 2 resets the committed
     * flag and stores the start time under them.
     */
    private String commitedKey = "";
    private String startTimeKey = "";
    private String saveTimeKey = "";
    /**
     * Set on the first pause, so later resumes check whether the player has moved on to another
     * article.
     */
    private boolean isDetectionCurMusicId;
    /**
     * From the "setting_switch_sentence" preference; when true, prev/next step by sentence instead
     * of by article.
     */
    private boolean switchSentenceMode = false;
    /**
     * Index of the selected tab; 0 is the only value on which audio, loops and the controller run.
     */
    private int checkedPosition;
    private final LocalPlayerListener playerListener = new LocalPlayerListener();
    /**
     * Reacts when the media queue skips to another item. With an AB loop open it seeks back to the
     * A sentence instead. A Channel of type 3 or 4 is reloaded in this screen. Any other type
     * closes the screen and opens the article through ArticleManager.enterAD. Every branch returns
     * true.
     */
    private final MediaQueueListener mediaQueueListener = new MediaQueueListener() {
        @Override
        public boolean onSkipQueueIndex(int index) {
            if (isOpenAbLoop) {
                msm.seekToPositionUnitIndex(waikanFragment.getAbStart());
            } else {
                IMediaItem mediaItem = msm.getMediaQueue().getMediaItem(index);
                if (mediaItem instanceof Channel) {
                    Channel ch = (Channel) mediaItem;
                    if (ch.type == 3 || ch.type == 4) {
                        channel = ch;
                        setProgressKeys();
                        initData(0);
                    } else {
                        finish();
                        ArticleManager.enterAD(context, ch);
                    }
                }
            }
            return true;
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        switchSentenceMode = SPUtil.get("setting_switch_sentence", false);
        binding = ActWaikanDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // In dark mode both gradient ends use the same theme colour, giving a flat background;
        // light mode uses two fixed colours.
        int color1 = BaseApplication.getThemeColor(R.color.skin_background_inner);
        int lightStart = Color.parseColor("#DEECFF");
        int lightEnd = Color.parseColor("#DFF6E5");
        if (DarkModeManager.INSTANCE.getCurrentMode() == DarkModeManager.DarkMode.DARK) {
            binding.getRoot().setStartColor(color1);
            binding.getRoot().setEndColor(color1);
        } else {
            binding.getRoot().setStartColor(lightStart);
            binding.getRoot().setEndColor(lightEnd);
        }

        // A Parcelable "channel" extra wins; otherwise the JSON written by launch() under
        // "channel_str" is parsed.
        channel = getIntent().getParcelableExtra("channel");
        checkedPosition = getIntent().getIntExtra("checkedPosition", 1);
        if (channel == null)
            channel = GsonUtils.fromJson(getIntent().getStringExtra("channel_str"), Channel.class);

        String bundle = getIntent().getStringExtra(KEY_channel_list);
        if (!TextUtils.isEmpty(bundle))
            channelList = GsonUtils.fromJson(bundle, new TypeToken<ArrayList<Channel>>() {
            }.getType());


        // A new local binding with audio focus handling is created only when the current one has
        // no internal player.
        if (msm.internalPlayer() == null) {
            msm = new LocalPlayerBinding(this).setEnabledAudioFocusManage(true);
        }

        if (channel != null) {
            // pause() stores periodicalType 4 when leaving on the explanation tab, so a channel
            // restored from that state reopens on tab 1.
            if (channel.periodicalType == 4) checkedPosition = 1;
            setProgressKeys();
        }

        // initView must run before initData, because initArticle later fires the tab listener that
        // initView installs.
        initView();
        initData(0);
        initLoopConfig();

        updatePrevNextView();


        // While the keyboard is open the edit box is lifted by the keyboard height. When it
        // closes, the edit group hides and audio resumes only if the text fragment is visible,
        // undoing the pause in showInputView.
        new SoftKeyboardStateHelper(binding.getRoot()).addSoftKeyboardStateListener(new SoftKeyboardStateHelper.SoftKeyboardStateListener() {
            @Override
            public void onSoftKeyboardOpened(int keyboardHeightInPx) {
                ((ViewGroup.MarginLayoutParams) binding.editBg.getLayoutParams()).bottomMargin = keyboardHeightInPx;
                binding.editBg.requestLayout();
            }

            @Override
            public void onSoftKeyboardClosed() {
                ((ViewGroup.MarginLayoutParams) binding.editBg.getLayoutParams()).bottomMargin = 0;
                binding.editBg.requestLayout();
                binding.editGroup.setVisibility(View.GONE);
                if (waikanFragment != null && waikanFragment.isVisible()) {
                    msm.play();
                }
            }
        });

        // Both requests run alongside the article load; retrialInfo rebuilds a non-text tab once
        // canUse is known.
        getChangxueVipPrice();
        retrialInfo();
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_DPAD_LEFT:
            case KeyEvent.KEYCODE_DPAD_UP:
                if (waikanFragment != null && waikanFragment.getPlayingPosition() > 0) {
                    waikanFragment.onItemClick(null, null, null, waikanFragment.getPlayingPosition() - 1);
                    waikanFragment.scrollTo(waikanFragment.getPlayingPosition());
                } else {
                    showToast("已经是第一句了");
                }
                return true;
            case KeyEvent.KEYCODE_DPAD_RIGHT:
            case KeyEvent.KEYCODE_DPAD_DOWN:
                if (waikanFragment != null && waikanFragment.getPlayingPosition() < positionUnitList.positionUnitSize() - 1) {
                    waikanFragment.onItemClick(null, null, null, waikanFragment.getPlayingPosition() + 1);
                    waikanFragment.scrollTo(waikanFragment.getPlayingPosition());
                } else {
                    showToast("已经是最后一句了");
                }
                return true;
        }
        return super.onKeyUp(keyCode, event);
    }

    /**
     * Each sentence lasts until the next start, unless the next start is earlier; the last or an
     * out-of-order sentence runs to the end of the audio. Example: starts 0, 3000, 7500 with a
     * 10000 ms track give 3000, 4500 and 2500. It needs msm.duration(), so it is called from
     * onPrepared.
     */
    private void addDuration2SentenceContent() {
        for (int i = 0; i < articleDetails.contents.size(); i++) {
            Content content = articleDetails.contents.get(i);
            if (i < articleDetails.contents.size() - 1 && articleDetails.contents.get(i + 1).millisecond >= content.millisecond) {
                content.duration = articleDetails.contents.get(i + 1).millisecond - content.millisecond;
            } else {
                content.duration = msm.duration() - content.millisecond;
            }
        }
    }

    @Override
    protected int currentSentenceDuration() {
        if (waikanFragment == null) return 0;
        if (waikanFragment.getPlayingPosition() >= articleDetails.contents.size() - 1) {
            return articleDetails.contents.get(articleDetails.contents.size() - 1).duration;
        } else {
            return articleDetails.contents.get(waikanFragment.getPlayingPosition()).duration;
        }
    }


    @Override
    protected String getCatId() {
        if (articleDetails == null) return "";
        return articleDetails.catid + "";
    }

    @Override
    protected void setContentBackground() {
        if (binding == null || waikanFragment == null) return;

        waikanFragment.refreshBg();
    }


    private void initView() {
        setContentBackground();// 背景
        // setProgressKeys has already forced isPeriodical to 2 whenever onCreate had a channel, so
        // level 1 is chosen on that path.
        if (channel.isPeriodical == 2 || channel.periodicalType == 3) {
            binding.enToCn.setImageLevel(1);
        } else {
            binding.enToCn.setImageLevel(0);
        }
        binding.buyBanner.ivBuy.setOnClickListener(v -> VipHomeAct.Companion.launch(this, 0));
        // For a non-VIP user with skip_type 5 the buy banner replaces the translation toggle.
        if (noVipAndSkipTypeIs5(channel.skip_type)) {
            binding.buyBanner.buy.setVisibility(View.VISIBLE);
            binding.enToCn.setVisibility(View.GONE);
        } else {
            binding.buyBanner.buy.setVisibility(View.GONE);
            binding.enToCn.setVisibility(View.VISIBLE);
        }

        binding.indicator.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        indicatorAdapter = new IndicatorAdapter();
        binding.indicator.setAdapter(indicatorAdapter);
        // Labels are in tab index order, so checkedPosition 0, 1 and 2 pick text, explanation and
        // exercise.
        indicatorAdapter.bindData(true, Arrays.asList(
                new IndicatorEntity("原文", checkedPosition == 0),
                new IndicatorEntity("讲解", checkedPosition == 1),
                new IndicatorEntity("练习", checkedPosition == 2)));
        indicatorAdapter.setOnItemClickListener((adapter, holder, view, position) -> {
            // Tabs 1 and 2 need a login; if isLoginAndGoLogin returns false, the checks and the
            // fragment stay unchanged.
            if (position > 0 && !BaseApplication.getInstance().isLoginAndGoLogin()) {
                return;
            }
            for (int i = 0; i < indicatorAdapter.dataList.size(); i++) {
                indicatorAdapter.getItem(i).setChecked(i == position);
            }
            indicatorAdapter.notifyDataSetChanged();
            replaceFragment(position);
        });

        // The supplier returns enToCn, the view this helper shows and hides; onScroll and the
        // enToCn click use it.
        viewTimerUtils = ViewTimerUtils.getInstance(() -> binding.enToCn);
        binding.backBtn.setOnClickListener(this);
        binding.menuMore.setOnClickListener(this);
        binding.btnMore.setOnClickListener(this);
        binding.btnSingleRepeat.setOnClickListener(this);

        binding.enToCn.setOnClickListener(this);
        binding.playerPrev.setOnClickListener(this);
        binding.playerNext.setOnClickListener(this);
        binding.mp3Play.setOnClickListener(this);

        // These feature buttons get their click listeners through StatisticalUtils rather than
        // this activity.
        StatisticalUtils statisticalUtils = new StatisticalUtils(this);
        statisticalUtils.setOnClickListener(binding.btnListen);
        statisticalUtils.setOnClickListener(binding.btnSuduku);
        statisticalUtils.setOnClickListener(binding.btnWrite);
        statisticalUtils.setOnClickListener(binding.btnRepeat);
        statisticalUtils.setOnClickListener(binding.btnWord);
        statisticalUtils.setOnClickListener(binding.btnRate);

        binding.cancelRate.setOnClickListener(this);
        binding.rate05.setOnClickListener(this);
        binding.rate08.setOnClickListener(this);
        binding.rate10.setOnClickListener(this);
        binding.rate12.setOnClickListener(this);
        binding.rate15.setOnClickListener(this);
        binding.rate20.setOnClickListener(this);
        initRightView(binding.rateLayout);
        // Long press opens the loop settings dialog; a short press toggles single-sentence loop in
        // onClick.
        binding.btnSingleRepeat.setOnLongClickListener(v -> {
            showSentenceLoopDialog();
            return true;
        });
        binding.abReset.setOnClickListener(this);
        binding.abCancel.setOnClickListener(this);

        // Stays disabled until broadcast state 2 enables it; only user drags seek, so setProgress
        // from refreshSeekProgress does not loop back into msm.
        binding.playMp3SeekBar.setEnabled(false);
        binding.playMp3SeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (fromUser) {
                    msm.seekTo(progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar see) {
            }
        });

        binding.btPublish.setOnClickListener(this);
    }

    @Override
    public void onScroll() {
        viewTimerUtils.hide();
    }

    @Override
    public void showInputView(int which) {
        msm.pause();
        binding.editGroup.setVisibility(View.VISIBLE);
        binding.editContent.requestFocus();
        if (which == 0) {
            binding.editContent.setHint("笔记被精选后，将对所有人公开");
        } else if (which == 1) {
            binding.editContent.setHint("回复主贴");
        } else if (which == 2) {
            binding.editContent.setHint("回复评论");
        }
        SystemUtils.showSoftKeyBoard(this);
    }

    @Override
    public void cleanInputText() {
        binding.editContent.setText("");
    }

    @Override
    public boolean isEnableMusic() {
        return binding.playMp3SeekBar.isEnabled();
    }

    @Override
    public void onClickPosition(int position) {
        if (noVipAndSkipTypeIs5(channel.skip_type)) return;

        if (isOpenAbLoop) {
            msm.seekToPositionUnitIndex(getPositionUnitLoopIndexList().get(position - waikanFragment.getAbStart()));
        } else {
            msm.seekToPositionUnitIndex(position);
            msm.setEnabledPositionUnitLoop(isOpenSingleLoop, singleLoopCount, posUnitLoopInterval);
        }
    }


    /**
     * Rehooks audio only while the text tab is shown; replaceFragment also calls it on a switch to
     * tab 0.
     */
    private void resume() {
        if (checkedPosition != 0) return;

        BaseApplication.getInstance().isVolumeCtrlSentencesInBackground = false;
        if (BaseApplication.getInstance().isVolumeCtrlSentences) {
            VolumeChangeReceiver.i().register(getApplicationContext());
        } else {
            VolumeChangeReceiver.i().unregister();
        }

        try {
            // addListener is wrapped so a failure here does not stop the rest of the resume.
            if (msm != null)
                msm.getMediaQueue().addListener(mediaQueueListener);
        } catch (Exception ignored) {
        }

        // After a pause, if the player is now on a different news_id, this screen closes and the
        // playing article opens instead.
        if (msm != null && isDetectionCurMusicId && !TextUtils.isEmpty(msm.getCurMusicId()) && !msm.getCurMusicId().equals(channel.news_id) && msm.getCurMusic() != null) {
            finish();
            ArticleManager.enterAD(context, msm.getCurMusic());
        }

        registerReceiver();

        // Plays only when requested by the inherited autoPlayFromOnResume flag and no internal
        // player exists; the flag is cleared so it runs once.
        if (autoPlayFromOnResume && msm != null && msm.internalPlayer() == null) {
            playVoice();
            autoPlayFromOnResume = false;
        }
        updateRateView();
        if (msm.isPlaying()) {
            // A pending sentenceSort jump seeks to that sentence's start and is then cleared to -1
            // so it happens once; broadcast state 2 does the same.
            if (channel.sentenceSort > -1) {
                try {
                    msm.setCurrentPositionUnitIndex(channel.sentenceSort);
                    msm.seekTo(articleDetails.contents.get(channel.sentenceSort).millisecond);
                    channel.sentenceSort = -1;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        resume();
    }

    /**
     * The stored speed is scaled by 10 to pick the drawable level and the checked option, e.g. 1.5
     * becomes level 15 and checks rate15. Any level not in the list checks rate10. The top
     * drawable falls back to the theme drawable when the button has none.
     */
    private void updateRateView() {
        //播放速率处理
        Drawable[] drawables = binding.btnRate.getCompoundDrawablesRelative();
        if (drawables[1] == null)
            drawables[1] = BaseApplication.getThemeDrawable(R.drawable.skin_article_rate);
        if (drawables[1] != null) {
            float rate = SPUtil.get("PlaybackSpeed", 1.0f);
            int rateI = (int) (rate * 10);
            drawables[1].setLevel(rateI);
            binding.btnRatePeriodical.setImageLevel(rateI);
            binding.btnRate.setCompoundDrawablesRelativeWithIntrinsicBounds(null, drawables[1], null, null);
            updateSelectRate(rateI == 5 ? binding.rate05 : (rateI == 8 ? binding.rate08 : (rateI == 12 ? binding.rate12 : (rateI == 15 ? binding.rate15 : (rateI == 20 ? binding.rate20 : binding.rate10)))));
        }
    }

    /**
     * Saves the channel as the last played one globally and per user and category, stores the
     * draft note, then detaches listeners and the receiver. Everything shares one try, so an
     * exception skips the remaining steps.
     */
    private void pause() {
        BaseApplication.getInstance().isVolumeCtrlSentencesInBackground = true;
        try {
            isDetectionCurMusicId = true;
            // Records the tab as periodicalType 4 for explanation or 2 otherwise; onCreate reads 4
            // back as tab 1.
            channel.periodicalType = checkedPosition == 1 ? 4 : 2;
            BigJsonConfig.getInstance().putString("LAST_PLAY_CHANNEL", JsonFactory.toJson(channel));
            if (BaseApplication.getInstance().isLogin()) {
                BigJsonConfig.getInstance().putString(BaseApplication.getInstance().userID + "_" + "LAST_PLAY_CHANNEL" + "_" + channel.catid, JsonFactory.toJson(channel));
            }

            EditContentDbManager.getInstance().saveContent(channel.news_id, binding.editContent);

            if (msm != null) {
                msm.getMediaQueue().removeListener(mediaQueueListener);
            }
            if (msm != null) {
                msm.removeListener(playerListener);
            }
            unregisterReceiver(musicplaybroadcast);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        pause();
    }

    /** Forces the channel to isPeriodical 2 and builds its SP keys from it, so they always end in "_2". */
    private void setProgressKeys() {
        channel.isPeriodical = 2;
        // Example: news_id "123" gives "commited123_2", "startTime123_2" and "saveTime123_2".
        commitedKey = "commited" + channel.news_id + "_" + channel.isPeriodical;
        startTimeKey = "startTime" + channel.news_id + "_" + channel.isPeriodical;
        saveTimeKey = "saveTime" + channel.news_id + "_" + channel.isPeriodical;
    }

    /**
     * Adds the player listener and replaces any earlier receiver. An IllegalArgumentException from
     * unregistering is ignored, since pause may already have removed it, so repeated resumes leave
     * one registration.
     */
    public void registerReceiver() {
        msm.addListener(playerListener);
        if (musicplaybroadcast != null) {
            try {
                unregisterReceiver(musicplaybroadcast);
            } catch (IllegalArgumentException ignored) {
            }
        }
        musicplaybroadcast = new MusicPlayBroadcast();
        IntentFilter itFilter = new IntentFilter("com.quaviza.media.voice.broadcast");
        registerReceiver(musicplaybroadcast, itFilter);
    }

    @Override
    public ImageView getPrevView() {
        return binding.playerPrev;
    }

    @Override
    protected ImageView getNextView() {
        return binding.playerNext;
    }

    @Override
    protected ImageView getModeView() {
        return binding.btnSingleRepeat;
    }

    @Override
    public void onLoopAbClick() {
        if (((ViewGroup.MarginLayoutParams) binding.abLayout.getLayoutParams()).bottomMargin != 0) {
            disposePlayerMenu(binding.abLayout);
            waikanFragment.setAbStatus(WaikanDetailAdapter.AB_SELECT_A);
        }
    }

    @Override
    public void updateAbStatus(int abStatus) {
        if (abStatus == WaikanDetailAdapter.AB_SELECT_A) {
            binding.abTitle.setText("选择A点");
            binding.abReset.setVisibility(View.GONE);
        } else if (abStatus == WaikanDetailAdapter.AB_SELECT_B) {
            binding.abTitle.setText("选择B点");
            binding.abReset.setVisibility(View.VISIBLE);
        } else if (abStatus == WaikanDetailAdapter.AB_RUNNING) {
            binding.abTitle.setText("AB区间循环播放中");
            binding.abReset.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void playPositionUnitLoopListIndex(int index) {
        msm.seekToPositionUnitIndex(index);
    }

    @Override
    public void refreshPoint(int point) {
        channel.periodicalPoint = point;
    }

    /**
     * Goes through the same listener as a tab tap, so the login check and fragment swap apply.
     */
    public void switchPage(int position) {
        indicatorAdapter.getOnItemClickListener().onItemClick(indicatorAdapter, null, null, position);
    }

    /**
     * Both branches store the details and continue with getBottomBanner. The sound-list request
     * also copies playurl into the channel's play and download URLs. connectNet is passed through
     * to ArticleManager unchanged.
     */
    public void initData(int connectNet) {
        checkedMp3State();//状态选择
        if (channel.isPeriodical == 2) {
            isPeriodical = true;
            updatePrevNextView();
        }
        if (channel.isPeriodical == 1 && channel.periodicalType == 2) {
            JsonObject params = new JsonObject();
            params.addProperty("news_id", channel.news_id);
            JVolleyUtils.getInstance().send("v9_news_getarticlesoundlist", params, new RequestCallBack<ArticleDetailsT34>() {
                @Override
                public void onSuccess(ResponseInfo<ArticleDetailsT34> responseInfo) {
                    articleDetails = responseInfo.result;
                    channel.playurl = articleDetails.playurl;
                    channel.download = articleDetails.playurl;

                    getBottomBanner();
                }
            });
        } else {
            ArticleManager.getArticleDetailsT34(channel.news_id, connectNet, new ProgressSubscriber<ArticleDetailsT34>(this) {
                @Override
                public void onNext(ArticleDetailsT34 articleDetails) {
                    WaikanDetailAct.this.articleDetails = articleDetails;
                    getBottomBanner();
                }
            });
        }

    }

    /**
     * A details type other than 3 or 4 means this screen cannot show it. The local copy is
     * deleted, the channel gets the real type and mp3 URL, and the article is reopened through
     * enterAD.
     */
    private void initArticle() {
        if (articleDetails.type != 3 && articleDetails.type != 4) {
            //类型不匹配，返回
            showTipsDefault("文章类型与播放界面不匹配\n已为您自动矫正");
            ArticleManager.deleteArticleEntityInLocal(channel.news_id);
            channel.type = articleDetails.type;
            channel.download = articleDetails.mp3;
            finish();
            ArticleManager.enterAD(context, channel);
            return;
        }
        //设置tab
        if (indicatorAdapter.getOnItemClickListener() != null)
            indicatorAdapter.getOnItemClickListener().onItemClick(indicatorAdapter, null, null, checkedPosition);
        binding.editContent.setText(EditContentDbManager.getInstance().getContent(channel.news_id));

        // Rebuilt on every load so a reloaded article does not keep the previous article's times.
        paragraphStartPos.clear();
        for (Content content : articleDetails.contents) {
            paragraphStartPos.add(content.millisecond);
        }
        // Installed before playVoice, so the player has sentence boundaries when playback begins.
        positionUnitList = new MyArticlePositionUnitList(channel.news_id);
        msm.setPositionUnitList(positionUnitList);
        playVoice();

        // The exam button is checked only when the article has a positive ting value.
        boolean checked = !isDisableExam();//可以使用的状态
        binding.btnSuduku.setChecked(checked);
    }

    /**
     * Normalises the contents, then asks for a recommendation banner. If one comes back, its first
     * item is appended as an extra Content, so contents and sentence counts include it.
     * initArticle starts from onFinish, so it waits for the request to end.
     */
    private void getBottomBanner() {
        LevelWordUtils.transformData(articleDetails.contents, true);

        if (isPeriodical) {
            // On periodicals the rate button is hidden but still wired to open the rate panel and
            // close the menu.
            binding.btnRatePeriodical.setVisibility(View.GONE);
            binding.btnRatePeriodical.setOnClickListener(v -> {
                if (!isShowRightView(binding.rateLayout)) {
                    showRightView(binding.rateLayout);
                }
                disposePlayerMenu(binding.menuLayout);
            });
        }

        showProgressDialog();
        JsonObject params = new JsonObject();
        params.addProperty("catid", channel.catid);
        params.addProperty("news_id", channel.news_id);
        JVolleyUtils.getInstance().send("v9_news_getarticleinfobanner", params, new RequestCallBack<ArrayList<RecommendPic>>() {
            @Override
            public void onSuccess(ResponseInfo<ArrayList<RecommendPic>> responseInfo) {
                if (responseInfo.result != null && !responseInfo.result.isEmpty()) {
                    RecommendPic recommendPic = responseInfo.result.get(0);
                    Content content = new Content();
                    content.banner = recommendPic.banner;
                    content.wxMiniUrl = recommendPic.url;
                    articleDetails.contents.add(content);
                }
            }

            @Override
            public void onFinish(boolean isCache) {
                super.onFinish(isCache);
                closeProgressDialog();
                initArticle();
            }
        });
    }

    /**
     * Asks the download manager for this news_id; no item means not downloaded, and an item counts
     * only when its status is SUCCESS.
     */
    private void checkedMp3State() {
        ProgramDetailItem item = ItemsManager.getInstance().updateDownloadItemsStatus(getApplicationContext(), channel.news_id);
        if (item == null) {
            this.isDownloaded = false;
        } else {
            this.isDownloaded = item.getAppStatus() == ProgramDetailItem.SUCCESS;
        }
    }


    /**
     * Saves progress, then swaps the container fragment synchronously with
     * commitNowAllowingStateLoss. checkedPosition is set first because playVoice and resume return
     * early unless it is 0.
     */
    private void replaceFragment(int checked) {
        ArticleManager.savePlayingProgress();
        this.checkedPosition = checked;
        if (checked == 0) {
            channel.periodicalType = 2;
            playVoice();
            articleDetails.lmpic = channel.thumb;
            this.waikanFragment = WaikanFragment.newInstance(articleDetails, channel.news_id, channel.title, isPeriodical, channel.skip_type);
            getSupportFragmentManager().beginTransaction().setReorderingAllowed(true).setCustomAnimations(0, 0).replace(R.id.container, waikanFragment, "WaikanFragment").commitNowAllowingStateLoss();
        } else if (checked == 1) {
            // The JSON round trip makes a separate Channel, so setting periodicalType 4 for the
            // explanation tab leaves this.channel unchanged.
            Channel explainChannel = JsonFactory.fromJson(JsonFactory.toJson(channel), Channel.class);
            explainChannel.periodicalType = 4;
            this.waikanExplainFragment = WaikanPeriodicalExplainPointFragment.Companion.newInstance(explainChannel);
            getSupportFragmentManager().beginTransaction().setReorderingAllowed(true).setCustomAnimations(0, 0).replace(R.id.container, waikanExplainFragment, "WaikanPeriodicalExplainPointFragment").commitNowAllowingStateLoss();
        } else if (checked == 2) {
            this.waikanExerciseFragment = WaikanExerciseFragment.Companion.newInstance(channel, articleDetails, channel.title);
            getSupportFragmentManager().beginTransaction().setReorderingAllowed(true).setCustomAnimations(0, 0).replace(R.id.container, waikanExerciseFragment, "WaikanExerciseFragment").commitNowAllowingStateLoss();
        }

        // The controller, translation toggle and menu belong to the text tab; other tabs hide them
        // and detach audio through pause().
        if (checked == 0) {
            binding.controller.setVisibility(View.VISIBLE);
            binding.enToCn.setVisibility(View.VISIBLE);
            binding.menuMore.setVisibility(View.VISIBLE);
            resume();
        } else {
            binding.controller.setVisibility(View.GONE);
            binding.enToCn.setVisibility(View.GONE);
            binding.menuMore.setVisibility(View.GONE);
            pause();
        }
        checkedPosition = checked;
    }

    public void refreshExerciseProgress() {
        if (waikanExerciseFragment != null) waikanExerciseFragment.requestData(true);
    }

    @Override
    public void onClick(View view) {
        if (!RU.isClickAllowed(RU.BEAR)) return;
        if (view == binding.backBtn) {
            finish();
        } else if (view == binding.menuMore) {
            showDetailMenu();
        } else if (view == binding.btnMore) {
            if (isShowRightView(binding.rateLayout)) {
                showRightView(binding.rateLayout);
            } else {
                disposePlayerMenu(binding.menuLayout);
            }
        } else if (view == binding.btnSingleRepeat) {
            updateLoopMode(!isOpenSingleLoop, singleLoopCount, posUnitLoopInterval);
        } else if (view == binding.enToCn) {
            // If this call reveals the hidden toggle, that is all it does; otherwise the display
            // mode advances.
            if (viewTimerUtils.show()) return;
            if (waikanFragment != null) {
                currentShowType = waikanFragment.nextShowType();
                binding.enToCn.setImageLevel(currentShowType);
            }
        } else if (view == binding.mp3Play) {
            // A playable item toggles pause and start; otherwise the channel is loaded and played
            // from scratch.
            if (msm.isPlayable()) {
                if (msm.isPlaying()) {
                    msm.pause();
                } else {
                    msm.start();
                }
            } else {
                msm.play(channel);
            }
        } else if (view == binding.playerPrev) {
            // Without a loop, the preference picks sentence or article stepping; inside a loop,
            // stepping is always by sentence.
            if (isNotLooping()) {
                if (switchSentenceMode) {
                    prevS();
                } else {
                    prev();
                }
            } else {
                prevS();
            }
        } else if (view == binding.playerNext) {
            if (isNotLooping()) {
                if (switchSentenceMode) {
                    nextS();
                } else {
                    next();
                }
            } else {
                nextS();
            }
        } else if (view == binding.cancelRate) {
            if (isPeriodical) {
                disposePlayerMenu(binding.menuLayout);
            } else {
                showRightView(binding.rateLayout);
            }
        } else if (view == binding.btnRate) {
            showRightView(binding.rateLayout);
        } else if (view == binding.rate05 || view == binding.rate08 || view == binding.rate10 || view == binding.rate12 || view == binding.rate15 || view == binding.rate20) {
            // The speed is read from the label: the first three characters with the dot removed,
            // so a label starting "1.5" gives 15, level 15 and speed 1.5, and "0.5" gives 5.
            String text = ((TextView) view).getText().toString();
            text = text.substring(0, 3).replace(".", "");
            Drawable[] drawables = binding.btnRate.getCompoundDrawablesRelative();
            if (drawables[1] != null) {
                int rate = Integer.parseInt(text);
                drawables[1].setLevel(rate);
                binding.btnRate.setCompoundDrawablesRelativeWithIntrinsicBounds(null, drawables[1], null, null);
                binding.btnRatePeriodical.setImageLevel(rate);
                msm.setPlaybackSpeed(rate / 10f, true);
                updateSelectRate((CheckedTextView) view);
                if (isPeriodical) {
                    disposePlayerMenu(binding.menuLayout);
                } else {
                    showRightView(binding.rateLayout);
                }
            }
        } else if (view == binding.abReset) {
            // Reset clears the points for a new selection; cancel also closes the AB panel and
            // ends the loop.
            waikanFragment.resetAbStatus();
            cleanSentence();
        } else if (view == binding.abCancel) {
            waikanFragment.cancelAbStatus();
            disposePlayerMenu(binding.abLayout);
            abCancel();
        } else if (view == binding.btPublish) {
            Editable content = binding.editContent.getText();
            // Valid text goes to every visible fragment, then the keyboard is hidden, which also
            // hides the edit group and may resume audio.
            if (checkCommentInfo(content)) {
                if (waikanFragment != null && waikanFragment.isVisible()) {
                    waikanFragment.editPublish(content.toString());
                }
                if (waikanExplainFragment != null && waikanExplainFragment.isVisible()) {
                    waikanExplainFragment.editPublish(content.toString());
                }
                if (waikanExerciseFragment != null && waikanExerciseFragment.isVisible()) {
                    waikanExerciseFragment.editPublish(content.toString());
                }
                SystemUtils.hideSoftKeyBoard(this, binding.editContent);
            }
        } else {
            super.onClick(view);
        }
    }

    @Override
    protected int getIspdf() {
        return articleDetails != null ? articleDetails.is_pdf : 0;
    }

    @Override
    protected int getSentenceCount() {
        return articleDetails != null ? articleDetails.contents.size() : 0;
    }

    @Override
    protected int getPdfDown() {
        return articleDetails != null ? articleDetails.pdf_down : 0;
    }

    @Override
    protected int getCollectType() {
        return articleDetails != null ? articleDetails.collect_type : 0;
    }

    @Override
    protected void setCollectType(int type) {
        if (articleDetails != null)
            articleDetails.collect_type = type;
    }

    @Override
    protected void setPdfDownFree() {
        if (articleDetails != null)
            articleDetails.pdf_down = 0;
    }

    /**
     * Accepts non-null text of 4 to 1000 characters inclusive; for example 3 characters are
     * rejected and 4 accepted.
     */
    private boolean checkCommentInfo(CharSequence content) {
        if (content == null) {
            showToast("您还没输入内容");
            return false;
        } else if (content.length() < 4) {
            showToast("笔记字数需要大于4字");
            return false;
        } else if (content.length() > 1000) {
            showToast("笔记字数需要小于1000字");
            return false;
        }
        return true;
    }

    /**
     * Unchecks all six options, then checks the given one, so exactly one speed appears selected.
     */
    private void updateSelectRate(CheckedTextView textView) {
        binding.rate05.setChecked(false);
        binding.rate08.setChecked(false);
        binding.rate10.setChecked(false);
        binding.rate12.setChecked(false);
        binding.rate15.setChecked(false);
        binding.rate20.setChecked(false);
        textView.setChecked(true);
    }

    @Override
    protected boolean isDisableExam() {
        return articleDetails == null || articleDetails.ting <= 0;
    }

    @Override
    protected ArticleDetailsT34 getArticleDetails() {
        return articleDetails;
    }

    /**
     * Runs only on the text tab. It resets the player and turns on loop mode when either single or
     * AB loop is open. The queue is rebuilt from channelList with the current channel made its
     * current index.
     */
    private void playVoice() {
        if (checkedPosition != 0) return;
        msm.reset();
        msm.setEnabledPositionUnitLoop((isOpenSingleLoop || isOpenAbLoop), singleLoopCount, posUnitLoopInterval);
        binding.btnSingleRepeat.setSelected(isOpenSingleLoop);

        if (channelList != null) {
            if (!channelList.contains(channel))
                channelList.add(0, channel);

            msm.getMediaQueue().update(new ArrayList<>(channelList));
            msm.getMediaQueue().setCurrentIndex(channelList.contains(channel) ? channelList.indexOf(channel) : 0);
        }

        // Not downloaded, not cached and flagged for a non-Wi-Fi reminder: a dialog asks first.
        // "仅看文字" does nothing and the other button plays. Otherwise autoplay starts unless the
        // user is non-VIP on skip_type 5.
        if (ArticleManager.isShowNotWifiReminder() && !isDownloaded && !ArticleManager.isCached(channel.news_id)) {
            new AlertDialog(this).builder().setTitle("温馨提示").setMsg("您当前正在使用非WiFi网络，继续播放将产生流量费用").setNegativeButton("仅看文字", null).setPositiveButton("继续播放", v -> msm.play(channel)).show();
        } else {
            if (ArticleManager.isAutoPlay() && !noVipAndSkipTypeIs5(channel.skip_type)) {
                msm.play(channel);
            }
        }
    }

    @Override
    protected ArrayList<Content> getContents() {
        return articleDetails != null && articleDetails.contents != null && !articleDetails.contents.isEmpty() ? articleDetails.contents : null;
    }

    /**
     * The fragment is notified only when the player's sentence index changes, not on every
     * progress tick.
     */
    private void updateLRC() {
        if (waikanFragment == null) return;
        if (playingItemPosition != msm.getCurrentPositionUnitIndex()) {
            playingItemPosition = msm.getCurrentPositionUnitIndex();
            waikanFragment.setIndexOrNotify(playingItemPosition, 100);
        }
    }

    // 更新正在播放的文章item的view状态
    private void disposePlayingStateWithUpdateProgress() {
        binding.playerNext.setEnabled(true);
        binding.playerPrev.setEnabled(true);
        binding.playMp3SeekBar.setEnabled(true);

        // Also stored for broadcast state 6, which redraws the labels from it.
        duration = msm.duration();
        // The end marker is added only while the list and contents have equal size, so repeated
        // state 2 events add it once. Example: 5 starts and a 120000 ms track get a sixth entry of
        // 119800.
        if (paragraphStartPos.isEmpty() || paragraphStartPos.size() != getContents().size()) return;
        paragraphStartPos.add(getContents().size(), duration - 200);
    }

    /**
     * Positions under one second show "00:00". The seek bar maximum is the duration in ms, so a
     * dragged progress value is a ms position for seekTo.
     */
    private void refreshSeekProgress(long currentPosition, long duration) {
        if (currentPosition >= 1000) {
            binding.playCurrentTime.setText(TimeUtils.getFormatTime((int) (currentPosition / 1000)));
        } else {
            binding.playCurrentTime.setText("00:00");
        }
        if (duration > 0) {
            binding.playEndTime.setText(TimeUtils.getFormatTime((int) (duration / 1000)));
        }
        if (currentPosition >= 0 && duration > 0) {
            binding.playMp3SeekBar.setMax((int) duration);
            binding.playMp3SeekBar.setProgress((int) currentPosition);
        }
    }

    @Override
    public void updateCurrent(Channel channel) {
        if (!TextUtils.isEmpty(channel.news_id) && !this.channel.news_id.equals(channel.news_id)) {
            this.channel = channel;
            setProgressKeys();
            initData(0);
        } else {
            showToast("就是当前文章");
        }
    }

    @Override
    protected void updateTextSize(int textSizeId) {
        waikanFragment.updateTextSize(textSizeId);
    }

    @Override
    public void updateBackground(int backgroundId) {
        // The current mode is compared first so applyDarkMode runs only when the mode actually
        // changes.
        boolean isDarkMode = DarkModeManager.INSTANCE.getCurrentMode() == DarkModeManager.DarkMode.DARK;
        int darkMode = isDarkMode ? 1 : 0;
        // BACKGROUND_NIGHT switches to dark mode. Any other id switches to light mode and reapplies
        // the theme.
        if (backgroundId == PlayerConfig.BACKGROUND_NIGHT) {
            //深色
            if (darkMode == 0) {
                DarkModeManager.INSTANCE.applyDarkMode(DarkModeManager.DarkMode.DARK);
            }
        } else {
            if (darkMode != 0) {
                DarkModeManager.INSTANCE.applyDarkMode(DarkModeManager.DarkMode.LIGHT);
            }
            changeTheme();

        }
        // The text fragment repaints in both cases when it exists.
        if (waikanFragment != null)
            waikanFragment.refreshBg();
    }

    @Override
    public void updateForeground(int foreground) {
        if (waikanFragment != null)
            waikanFragment.setForegroundColor(foreground);
    }

    /**
     * Maps each content entry to one player position unit. It reads articleDetails on each call,
     * so a reload changes what the player sees without building a new list. The try blocks turn
     * missing details or a bad index into 0 or "".
     */
    class MyArticlePositionUnitList extends ArticlePositionUnitList {

        public MyArticlePositionUnitList(String postersId) {
            super(postersId);
        }

        @Override
        public int positionUnitSize() {
            try {
                return articleDetails.contents.size();
            } catch (Exception e) {
                return 0;
            }
        }

        @Override
        public long getStartPosition(int index) {
            try {
                return articleDetails.contents.get(index).millisecond;
            } catch (Exception e) {
                return 0;
            }
        }

        /**
         * A positive endMillisecond wins; otherwise a sentence ends where the next starts, and the
         * last one is open-ended with Integer.MAX_VALUE. Example: starts 0, 4000 and 9000 with no
         * ends give 9000 for index 1 and MAX_VALUE for index 2.
         */
        @Override
        public long getEndPosition(int index) {
            int endPosition = articleDetails.contents.get(index).endMillisecond;
            if (endPosition > 0) return endPosition;
            return index >= 0 && index + 1 < positionUnitSize() ? getStartPosition(index + 1) : Integer.MAX_VALUE;
        }

        @Override
        public boolean isSubtitle() {
            return true;
        }

        @Override
        public String getSubtitle(int index) {
            try {
                return articleDetails.contents.get(index).en;
            } catch (Exception e) {
                return "";
            }
        }

        @Override
        public boolean isSubtitleTranslate() {
            try {
                return articleDetails.type == 3;
            } catch (Exception e) {
                return false;
            }
        }

        @Override
        public String getSubtitleTranslate(int index) {
            try {
                return articleDetails.contents.get(index).cn;
            } catch (Exception e) {
                return "";
            }
        }
    }

    /**
     * Player callbacks registered in registerReceiver and removed in pause.
     */
    private class LocalPlayerListener extends PlayerListener {
        @Override
        public void onStateChanged(int state) {
            super.onStateChanged(state);
            // The icon follows msm.isPlaying() on each state change rather than the state value
            // itself.
            if (msm.isPlaying()) {
                binding.mp3Play.setImageResource(R.drawable.svg_btn_play_play);
            } else {
                binding.mp3Play.setImageResource(R.drawable.svg_btn_play_pause);
            }
        }

        @Override
        public void onPrepared() {
            super.onPrepared();
            // On the text tab, an open AB loop is re-enabled with the KEEP interval and starts at
            // loop list entry 0. Sentence durations are computed here because the audio length is
            // known now.
            if (checkedPosition != 0) return;
            if (isOpenAbLoop) {
                setEnabledPositionUnitLoop(true, singleLoopCount, IPlayer.KEEP, true);
                playPositionUnitLoopListIndex(0);
            }
            addDuration2SentenceContent();
            initLoopConfig();
        }

        @Override
        public void onBufferingUpdate(int percent) {
            // Buffer progress is scaled onto the seek bar maximum, e.g. max 200000 and 35% give
            // 70000.
            int duration = binding.playMp3SeekBar.getMax();
            if (duration > 0) {
                binding.playMp3SeekBar.setSecondaryProgress(duration * percent / 100);
            }
            super.onBufferingUpdate(percent);
        }

        @Override
        public boolean onPlayProgress(long position, long duration) {
            refreshSeekProgress(position, duration);
            updateLRC();
            return super.onPlayProgress(position, duration);
        }

        @Override
        public void onPositionUnitProgress(long positionUnitLoopListIndex, long positionUnitIndex, int abstartpoint, int abendpoint) {
            super.onPositionUnitProgress(positionUnitLoopListIndex, positionUnitIndex, abstartpoint, abendpoint);
            if (checkedPosition != 0) return;
            initLoopConfig();
        }
    }

    /**
     * Receives playback state broadcasts. Intents for another action or another news_id are
     * ignored. Each known state code triggers one action, and unknown codes do nothing.
     */
    private class MusicPlayBroadcast extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (!Objects.equals(intent.getAction(), "com.quaviza.media.voice.broadcast")) return;
            if (!channel.news_id.equals(intent.getStringExtra("id"))) return;

            int playingState = intent.getIntExtra("PLAY_STATE_NAME", -1);
            Bundle bundle = intent.getBundleExtra("channel");
            // 带了channel数据但取不到时不处理
            if (bundle != null && bundle.getParcelable("channel") == null) return;

            // -1101, -2 and 0 each show a different warning; for 0 the "info" extra is appended
            // when present.
            if (playingState == -1101) {
                showTips(R.drawable.tips_cry, "亲,当前网络\n不是一般的慢呦\n小可正在努力缓冲...");
            } else if (playingState == -2) {
                showTips(R.drawable.tips_cry, "当前网络不给力呀\n小可播放不了\n请检查您的网络后\n再重试下哈");
            } else if (playingState == 0) {
                String info = intent.getStringExtra("info");
                if (!TextUtils.isEmpty(info)) {
                    showTips(R.drawable.tips_cry, "音频出了点小问题\n请稍后重试\n" + info);
                } else {
                    showTips(R.drawable.tips_cry, "音频出了点小问题\n请稍后重试\n");
                }
            } else if (playingState == 2) {
                // State 2 applies a pending sentence jump once, restores the saved speed and
                // enables the controls. It also marks the session uncommitted with the current
                // time as its start.
                if (channel.sentenceSort != -1) {
                    try {
                        msm.setCurrentPositionUnitIndex(channel.sentenceSort);
                        msm.seekTo(articleDetails.contents.get(channel.sentenceSort).millisecond);
                        channel.sentenceSort = -1;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                msm.setPlaybackSpeed(SPUtil.get("PlaybackSpeed", 1f));
                disposePlayingStateWithUpdateProgress();
                SPUtil.put(commitedKey, false);
                SPUtil.put(startTimeKey, System.currentTimeMillis());
            } else if (playingState == 6) {
                // State 6 resets the time display to zero using the cached duration.
                refreshSeekProgress(0, duration);
            } else if (playingState == 200200) {
                ////下载
                try {
                    // State 200200 auto-downloads only if the article is not downloaded,
                    // auto-download is on, and the broadcast's cacheUrl matches this channel's
                    // play path; any error is ignored.
                    if (!isDownloaded && ArticleManager.isAutoDown()) {
                        String key = intent.getStringExtra("cacheUrl");
                        if (key != null && key.equals(ArticleManager.extractPath(channel.getPlayurl(), 1))) {//对应上了，自动下载
                            downArticle(false);
                        }
                    }
                } catch (Exception ignored) {
                }
            } else if (playingState == 2020) {
                // 2020 opens a progress dialog, -2020 shows a failure tip and closes it, and 2019
                // just closes it.
                showProgressDialog("切换变速框架ing...", true);
            } else if (playingState == -2020) {
                showTips(R.drawable.tips_cry, "音频加速失败\n请稍后重试");
                closeProgressDialog();
            } else if (playingState == 2019) {
                closeProgressDialog();
            }
        }
    }

    @Override
    protected AbsChannel getChannel() {
        // An empty Channel is returned instead of null so the base class can read it before
        // loading.
        return channel == null ? new Channel() : channel;
    }

    @Override
    protected String getShareUrl() {
        if (articleDetails == null) return "";
        return articleDetails.shareurl;
    }

    @Override
    protected String getArticleImage() {
        if (articleDetails == null) return "";
        return articleDetails.lmpic;
    }

    @Override
    protected String getShareTitle() {
        if (articleDetails != null) return articleDetails.catname;
        return "";
    }

    @Override
    protected String getShareContent() {
        // Before details load, the channel title stands in as share text.
        if (articleDetails != null) return articleDetails.title;
        return channel.title;
    }

    @Override
    protected void toDownload() {
        downArticle(true);
    }

    /**
     * Runs on the io scheduler. The automatic call (showDialog false) stops with 0 if a download
     * item already exists. Otherwise it saves the category, queues the JSON task and builds the
     * mp3 item. A cached proxy file is copied when the target is absent, which marks the item
     * SUCCESS with result 1. Otherwise the download starts and -1 is returned.
     */
    private void downArticle(final boolean showDialog) {
        Observable.just(showDialog).map(aBoolean -> {
            if (!aBoolean && ItemsManager.getInstance().updateDownloadItemsStatus(getApplicationContext(), channel.news_id) != null) {
                return 0;//已经添加过了
            }

            Category category = new Category();
            category.id = channel.catid;
            category.title = articleDetails.catname;
            category.icon = articleDetails.lmpic;
            category.type = articleDetails.type + "";
            category.downloadCount = 0;
            DownloadDbAdapter.getInstance().saveDownloadCategory(category);//保存上级目录

            //Article-添加到下载列表
            DownLoadJsonManager.getInstance().addDownloadTask(channel.news_id, null, null);

            //新增文章到本地数据库
            ProgramDetailItem item = ProgramDetailItem.rhcTransform(channel);
            item.download = Address.downLoadUrl + articleDetails.mp3;
            item.setSavedFilePath(DownLoadManager.getInstance().getSavePath() + File.separator + item.id + ".mp3");

            //尝试从缓存拷贝过来
            int copyState = -1;//是否拷贝成功
            try {
                HttpProxyCacheServer cacheServer = msm.mediaProxy(false);
                if (cacheServer != null) {
                    File cacheFile = cacheServer.getCacheFile(ArticleManager.extractPath(channel.getPlayurl(), 1));
                    // Copies only when the cache file exists and nothing is saved yet; any
                    // exception leaves copyState at -1, so a normal download starts.
                    if (cacheFile.exists() && !new File(item.getSavedFilePath()).exists() && FileUtils.copy(cacheFile, new File(item.getSavedFilePath()))) {
                        item.setdownloadProgress(cacheFile.length());
                        item.setTotalBytes(String.valueOf(cacheFile.length()));
                        copyState = 1;
                    }
                }
            } catch (Exception ignored) {
            }

            if (copyState == 1) {
                //无需开启下载了
                item.setAppStatus(ProgramDetailItem.SUCCESS);
            } else {
                item.setAppStatus(ProgramDetailItem.DOWNLOADING);
                DownLoadManager.getInstance().startDownload(item);
            }
            DownloadDbAdapter.getInstance().saveDownloadItems(item);
            return copyState;
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SimpleSubscriber<Integer>() {
            @Override
            public void onNext(Integer integer) {
                // Tips appear only for the user-started download; the automatic call stays silent
                // even on error.
                if (integer == 1) {
                    if (showDialog) showTipsDefault("已加入到离线下载专区\n(秒下)");
                } else {
                    if (showDialog) showTipsDefault("已加入到离线下载专区");
                }
            }

            @Override
            public void onError(Throwable e) {
                if (showDialog) showTipsDefault("下载异常请稍后重试");
            }
        });
    }

    @Override
    protected boolean isLightStatusBar() {
        return true;
    }

    /**
     * Money of the price with id 3, 0 until the request answers; if several match, the last one
     * wins.
     */
    public int changxueYearPrice = 0;

    private void getChangxueVipPrice() {
        KVolley.getVipPrice(new RequestCallBack<VipPricesInfo>() {
            @Override
            public void onSuccess(ResponseInfo<VipPricesInfo> responseInfo) {
                for (VipPrice vipPrice : responseInfo.result.mVipPrices) {
                    if (vipPrice.id == 3) changxueYearPrice = vipPrice.money;
                }
            }
        }, 1);
    }

    public List<Integer> retrialList = new ArrayList<>();
    /**
     * True when either membership flag is 1, the app's is_platinum is nonzero, or this news_id is
     * in the free trial list.
     */
    public boolean canUse;
    public boolean masked;


    private void retrialInfo() {
        JsonObject param = new JsonObject();
        param.addProperty("jump_type", 1);
        JVolleyUtils.getInstance().send("v9_news_getusermagazinefreeinfo", param, new RequestCallBack<JsonElement>() {
            @Override
            public void onSuccess(ResponseInfo<JsonElement> responseInfo) {
                JsonObject jsonObject = responseInfo.result.getAsJsonObject();
                int is_changxue = jsonObject.get("is_changxue").getAsInt();
                int is_platinum = jsonObject.get("is_platinum").getAsInt();
                JsonArray jsonElements = jsonObject.get("list").getAsJsonArray();
                for (JsonElement jsonElement : jsonElements) {
                    retrialList.add(jsonElement.getAsInt());
                }

                canUse = is_changxue == 1 || is_platinum == 1 || BaseApplication.getInstance().is_platinum != 0 || retrialList.contains(Integer.parseInt(channel.news_id));
                // Rebuilds an already shown explanation or exercise tab so it reads the new
                // canUse; the text tab is not rebuilt.
                if (checkedPosition > 0) replaceFragment(checkedPosition);
            }
        });
    }
}
