/*
 * Runs a sentence-by-sentence follow-reading session for one article. It loads any saved
 * SpeechResult from the local store, fetches the article and builds one SpeechSentence per content
 * line. In range mode only the checked lines are used. Scored sentences from the saved result are
 * merged back in by matching English text. Two LocalPlayers are used: player plays the original
 * audio clipped to the current sentence, and playerRepeat plays the learner's recording of a row.
 * OralManager records and scores speech, and oralCallback writes scores and weak words into the
 * shared speechResult. Once every sentence is scored, calculationScore merges the per-row mp3
 * files and submits either a homework or a normal work.
 */
package com.quaviza.activity.speech;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.quaroria.kmedia.IPlayer;
import com.quaroria.kmedia.PlayerListener;
import com.quaviza.BaseApplication;
import com.quaviza.activity.MediaOralBaseActivity;
import com.quaviza.activity.articles.dialog.SpeechTrainingSettingDialog;
import com.quaviza.activity.classroom.FollowReadingHomeworkResultAct;
import com.quaviza.activity.course.periodical.PeriodicalOralJiuYinActivity;
import com.quaviza.activity.speech.entity.SpeechDbManager;
import com.quaviza.activity.speech.entity.SpeechResult;
import com.quaviza.activity.speech.entity.SpeechSentence;
import com.quaviza.adapter.BaseRecyclerAdapter;
import com.quaviza.arch.DatabaseCreator;
import com.quaviza.dialog.AlertDialog;
import com.quaviza.dialog.VipTipDialog;
import com.quaviza.entity.ArticleDetailsT34;
import com.quaviza.entity.Content;
import com.quaviza.entity.WordEntity;
import com.quaviza.manager.AppManager;
import com.quaviza.manager.ArticleManager;
import com.quaviza.manager.FilePathManager;
import com.quaviza.media.ILocalPlayer;
import com.quaviza.media.LocalPlayer;
import com.quaviza.observa.SimpleSubscriber;
import com.quaviza.oral.utils.OralCallback;
import com.quaviza.oral.utils.OralManager;
import com.quaviza.oral.utils.OralScore;
import com.quaviza.time.UseTimeUtils;
import com.quaviza.utils.FileUtils;
import com.quaviza.utils.LogUtil;
import com.quaviza.utils.SPUtil;
import com.quaviza.utils.StringUtils;
import com.quaviza.widget.design.divider.ItemDecorationUtils;
import com.velviria.R;
import com.velviria.databinding.ActivityArticleSpeechBinding;
import com.evbedor.lib.dialog.ResultProgressDialog;
import com.evbedor.lib.utils.Mp3Utils;
import com.evbedor.lib.widget.AnimationImageView;
import com.evbedor.lib.widget.SineWave;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.apache.commons.lang.RandomStringUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class ArticleSpeechActivity extends MediaOralBaseActivity implements BaseRecyclerAdapter.OnItemClickListener, BaseRecyclerAdapter.OnItemChildClickListener {
    /**
     * Sent as the change payload by refreshSentenceText, so word-highlight updates rebind a row
     * with a payload instead of as a plain change.
     */
    private static final String SUBTITLE_PAYLOAD = "subtitle_playing";

    private ActivityArticleSpeechBinding binding;

    /**
     * Homework id from the intent. It is null when started through launch(). When it is non-null,
     * calculationScore submits through submitFollowReadingHomework and opens the homework result
     * screen instead of SpeechResultActivity.
     */
    private String hid;
    private LinearLayoutManager layoutManager;
    protected String mArticleId;
    protected String title;

    /**
     * Adapter index of the row being recorded, with -1 meaning none. It is set by toRecord and by
     * content clicks, passed to OralManager.startRecord, and read by onResult and onVolume.
     * setSpeeching(false) puts it back to -1 only when that row's holder is found.
     */
    private int currentRepeatPosition = -1;
    /**
     * Directory key for the correction screen, built in onCreate from the class simple name plus
     * the article id. For example, article "123" gives "ArticleSpeechActivity123". It is also
     * passed to clearAllSoundFile when a row is rescored.
     */
    private String jiuyinParentPath = "";

    private ResultProgressDialog progressDialog;

    /**
     * Plays the article's original audio between the A/B bounds set in playPosition. Its progress
     * drives subtitle highlighting through playerListener.
     */
    private LocalPlayer player;

    /**
     * Plays back a single recorded mp3 for one row. Its state changes drive the repeat icon and
     * the score view through playerListenerRepeat.
     */
    private LocalPlayer playerRepeat;

    private ArticleSpeechAdapter sessionRepeatAdapter;
    /**
     * Starts the screen in normal mode with no hid, so a finished session is submitted through
     * commitResult.
     */
    public static void launch(Context context, String news_id, String title) {
        Intent intent = new Intent(context, ArticleSpeechActivity.class);
        intent.putExtra("news_id", news_id);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    /**
     * Same as launch but adds the homework id. That switches submission and the result screen to
     * the homework flow.
     */
    public static void launchForHomework(Context context, String news_id, String title, String hid) {
        Intent intent = new Intent(context, ArticleSpeechActivity.class);
        intent.putExtra("news_id", news_id);
        intent.putExtra("title", title);
        intent.putExtra("hid", hid);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //重置全局播放器
        BaseApplication.getInstance().player.reset();
        // Only this player is built with setClearAB(false). playerRepeat plays whole recorded
        // files and sets no A/B range.
        player = new LocalPlayer(context, ILocalPlayer.FRAME_TYPE.SINGLE, 1).setClearAB(false);
        playerRepeat = new LocalPlayer(context, ILocalPlayer.FRAME_TYPE.SINGLE,1);
        binding = ActivityArticleSpeechBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Registration lets onEventMainThread receive List<WordEntity> posts. onDestroy
        // unregisters it.
        EventBus.getDefault().register(this);

        binding.backBtn.setOnClickListener(v -> finish());
        hid = getIntent().getStringExtra("hid");
        mArticleId = getIntent().getStringExtra("news_id");
        // Must run after mArticleId is read, or the key would end in "null".
        jiuyinParentPath = getClass().getSimpleName() + mArticleId;
        title = getIntent().getStringExtra("title");
        layoutManager = new LinearLayoutManager(this);
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.addItemDecoration(ItemDecorationUtils.getCommMagin5Divider(this, true));
        sessionRepeatAdapter = new ArticleSpeechAdapter();
        // A live ArticleSpeechRangeActivity turns on range mode. In that mode publishing is
        // hidden, getFirstData keeps only the checked lines, and the "next" button refuses to
        // build a work. This lookup has to happen before initData because getFirstData reads
        // rangeActivity.
        rangeActivity = AppManager.getActivity(ArticleSpeechRangeActivity.class);
        sessionRepeatAdapter.hidePublish = rangeActivity != null;
        sessionRepeatAdapter.setOnItemChildClickListener(this);
        binding.recyclerView.setAdapter(sessionRepeatAdapter);
        binding.tvSetting.setOnClickListener(v -> {
            // The dialog's choices are applied straight to the adapter and the player here. Saved
            // defaults are read back through SPUtil in loadArticleSuccess and restart.
            new SpeechTrainingSettingDialog(this,(showTranslation, isSimple, isVoiceUS, speed, size) -> {
                sessionRepeatAdapter.setCurrentTextSize(size);
                // isSimple true selects difficulty 0 and false selects 1.
                sessionRepeatAdapter.setCurrentDiff(isSimple ? 0 : 1);
                player.setPlaybackSpeed(speed);
                sessionRepeatAdapter.setShowTranslated(showTranslation);
            }).show();
        });
        // initData is asynchronous, so the list stays empty until loadArticleSuccess binds the
        // sentences.
        initData();
        initRecord();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (player != null) {
            player.removeListener(playerListener);
            player.shutdown();
            player = null;
        }
        if (playerRepeat != null) {
            playerRepeat.removeListener(playerListenerRepeat);
            playerRepeat.shutdown();
            playerRepeat = null;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (player != null) {
            player.addListener(playerListener);
        }
        if (playerRepeat != null) {
            playerRepeat.addListener(playerListenerRepeat);
        }

        UseTimeUtils.getInstance(UseTimeUtils.TYPE_LISTENER).startTimer();
        if (speechResult != null) {
            SpeechDbManager.getInstance().getSpeechResult(mArticleId,new SimpleSubscriber<SpeechResult>() {
                @Override
                public void onNext(SpeechResult result) {
                    if(SpeechResult.checkIsNull(result)) return;
                    startTime = System.currentTimeMillis()-result.used_time*1000L;
                }
            });
        }
    }
    @Override
    protected void onPause() {
        super.onPause();
        if (player != null) {
            player.removeListener(playerListener);
        }
        if (playerRepeat != null) {
            playerRepeat.removeListener(playerListenerRepeat);
        }
        UseTimeUtils.getInstance(UseTimeUtils.TYPE_LISTENER).stopTimer();
        OralManager.getInstance().cancelRecord();
        isSpeaking = false;
        // After a successful submit, isCommit is true and the result saved in the success callback
        // is not written again here.
        if (!isCommit&&speechResult != null) {
            speechResult.used_time = (int) ((System.currentTimeMillis() - startTime) / 1000);
            SpeechDbManager.getInstance().updateResult(speechResult);
        }
    }

    @Override
    public void finish() {
        if (player != null) {
            player.removeListener(playerListener);
            player.shutdown();
            player = null;
        }
        if (playerRepeat != null) {
            playerRepeat.removeListener(playerListenerRepeat);
            playerRepeat.shutdown();
            playerRepeat = null;
        }
        super.finish();
    }

    /**
     * Plays the original audio's state into the play icon of the adapter's current row. When that
     * row is not on screen, the update is handed to the adapter's visible-row listener and the row
     * is notified so it runs when bound. STATE_ENDED also clears all word highlighting.
     */
    private final PlayerListener playerListener = new PlayerListener() {
        @Override
        public void onStateChanged(final int playbackState) {
            if (playbackState == IPlayer.STATE_ENDED) {
                clearSubtitlePlaying(-1);
            }
            BaseRecyclerAdapter.ViewHolder holder = getViewHolder(sessionRepeatAdapter.currentPosition);
            if (holder == null) {
                sessionRepeatAdapter.setOnCurrentPositionVisibleListener(holder1 -> updatePlayStatus(playbackState, holder1));
                try {
                    sessionRepeatAdapter.notifyItemChanged(sessionRepeatAdapter.currentPosition);
                } catch (Exception ignored) {
                }
                return;
            }
            updatePlayStatus(playbackState, holder);
        }

        @Override
        public boolean onPlayProgress(long currentTime, long duration) {
            updateSubtitlePlaying(currentTime);
            return false;
        }
    };

    /**
     * Same dispatch as playerListener but for the recording player, updating the repeat animation
     * and the score view instead of the play icon.
     */
    private final PlayerListener playerListenerRepeat = new PlayerListener() {
        @Override
        public void onStateChanged(final int playbackState) {
            BaseRecyclerAdapter.ViewHolder holder = getViewHolder(sessionRepeatAdapter.currentPosition);
            if (holder == null) {
                sessionRepeatAdapter.setOnCurrentPositionVisibleListener(holder1 -> updateRepeatPlayStatus(playbackState, holder1));
                try {
                    sessionRepeatAdapter.notifyItemChanged(sessionRepeatAdapter.currentPosition);
                } catch (Exception ignored) {
                }
                return;
            }
            updateRepeatPlayStatus(playbackState, holder);
        }
    };

    /**
     * Returns true only when both lists have the same length and the same en text at every index.
     * Chinese text and scores are not compared, and a null list or element throws.
     */
    private boolean equalsList(List<SpeechSentence> list1, List<SpeechSentence> list2) {
        if (list1.size() != list2.size()) return false;
        for (int i = 0; i < list1.size(); i++) {
            if (!TextUtils.equals(list1.get(i).en, list2.get(i).en)) return false;
        }
        return true;
    }

    /**
     * Any saved result that checkIsNull rejects, and any read error, falls back to
     * getFirstData(null). The article still loads, just without restored progress.
     */
    private void initData() {
        SpeechDbManager.getInstance().getSpeechResult(mArticleId,new SimpleSubscriber<SpeechResult>() {
            @Override
            public void onNext(SpeechResult result) {
                if(SpeechResult.checkIsNull(result)){
                    getFirstData(null);
                    return;
                }
                getFirstData(result);
            }

            @Override
            public void onError(Throwable e) {
                getFirstData(null);
            }
        });

    }

    /**
     * Fetches the article with a progress dialog. It then builds a new speechResult on the io
     * scheduler and calls loadArticleSuccess on the main thread once that work completes.
     */
    private void getFirstData(SpeechResult localData) {
        ArticleManager.getArticleDetailsT34(mArticleId, new Subscriber<ArticleDetailsT34>() {
            @Override
            public void onStart() {
                ArticleSpeechActivity.this.showProgressDialog();
            }

            @Override
            public void onCompleted() {
                ArticleSpeechActivity.this.closeProgressDialog();
            }

            @Override
            public void onError(Throwable e) {
                ArticleSpeechActivity.this.closeProgressDialog();
                ArticleSpeechActivity.this.showTips(R.drawable.tips_cry,e.getMessage());
            }

            @Override
            public void onNext(ArticleDetailsT34 articleDetailsT34) {
                // With no contents, speechResult is not built and loadArticleSuccess does not run,
                // so the list stays empty. The dialog still closes in onCompleted.
                if (articleDetailsT34 == null || articleDetailsT34.contents == null || articleDetailsT34.contents.isEmpty()){
                    return;
                }
                Observable.just(articleDetailsT34)
                        .map(new Func1<ArticleDetailsT34, Object>() {
                            @Override
                            public Object call(ArticleDetailsT34 details) {
                                // A new result is built on every load. Only commitCount, isChange,
                                // recordId and used_time are copied from the saved one, and scored
                                // sentences are merged further down.
                                speechResult = new SpeechResult();
                                if (localData != null) {
                                    speechResult.commitCount = localData.commitCount;
                                    speechResult.isChange = localData.isChange;
                                    speechResult.recordId = localData.recordId;
                                    speechResult.used_time = localData.used_time;
                                }
                                // Stays -1 until calculationScore stores the average over all
                                // sentences.
                                speechResult.point = -1;
                                speechResult.title = title;
                                // A new four-letter code is drawn on every load, so it does not
                                // carry over from the saved result.
                                speechResult.file_code = RandomStringUtils.randomAlphabetic(4);
                                // Maps the article type to two values. For example, type 5 or
                                // above gives 1, and type 3 gives 0.
                                speechResult.type = details.type >= 5 ? 1 : 0;
                                speechResult.news_id = mArticleId;
                                speechResult.catid = details.catid;
                                speechResult.playUrl = details.getPlayUrl();
                                speechResult.sentences = new ArrayList<>();
                                for (Content content : details.contents) {
                                    SpeechSentence speechSentence = new SpeechSentence(content.en, content.cn, content.millisecond, content.endMillisecond);
                                    // Tokenizes the English line. The first pattern needs at least
                                    // two characters and may join parts with an apostrophe, colon,
                                    // pipe or hyphen, so "don't" is one token. A single letter
                                    // such as "I" falls through to \w+.
                                    speechSentence.maskWords = StringUtils.getMaskWords(speechSentence.en, "[A-Za-z0-9$]+['’:|-]?[A-Za-z0-9,\\.'?!’:|-]+|\\w+");
                                    // Adds character offsets to each word timing so
                                    // updateSubtitlePlaying can map playback time to a text range.
                                    speechSentence.subtitles = attachSubtitles(speechSentence.en, content.subtitles);
                                    speechResult.sentences.add(speechSentence);
                                }
                                //设置了范围录制时，只使用选中的句子
                                ArrayList<SpeechSentence> rangeList = new ArrayList<>();
                                if (rangeActivity != null) {
                                    List<Content> listChecked = rangeActivity.getCheckedList();
                                    if (listChecked != null) {
                                        for (Content content : listChecked) {
                                            if (content == null) continue;
                                            SpeechSentence speechSentence = new SpeechSentence(content.en, content.cn, content.millisecond, content.endMillisecond);
                                            speechSentence.maskWords = StringUtils.getMaskWords(speechSentence.en, "[A-Za-z0-9$]+['’:|-]?[A-Za-z0-9,\\.'?!’:|-]+|\\w+");
                                            speechSentence.subtitles = attachSubtitles(speechSentence.en, content.subtitles);
                                            rangeList.add(speechSentence);
                                        }
                                    }
                                }
                                if(!rangeList.isEmpty()){
                                    speechResult.sentences = rangeList;
                                }

                                // Each saved sentence that has a result replaces every fresh
                                // sentence with equal en text. Repeated lines therefore share one
                                // stored object. The replacement is the stored object itself, so
                                // its fields, such as subtitles, come from the saved data rather
                                // than the fresh parse.
                                if(localData!=null){
                                    List<SpeechSentence> localSentences = new ArrayList<>();
                                    for (SpeechSentence sentence : localData.sentences) {
                                        // Null entries and unscored saved entries are skipped, so
                                        // those rows start fresh.
                                        if(sentence==null||sentence.result==null) continue;
                                        localSentences.add(sentence);
                                    }
                                    for (SpeechSentence parse : localSentences) {
                                        for (int i = 0; i < speechResult.sentences.size(); i++) {
                                            if(speechResult.sentences.get(i).en.equals(parse.en)){
                                                speechResult.sentences.set(i,parse);
                                            }
                                        }
                                    }
                                }
                                // The emitted value is ignored. Only onCompleted is handled
                                // downstream.
                                return null;
                            }
                        })
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new SimpleSubscriber<Object>(){
                            @Override
                            public void onCompleted() {
                                // The timer starts at load, continuing from any saved used time.
                                startTime = System.currentTimeMillis() - speechResult.used_time * 1000L;
                                loadArticleSuccess();
                            }
                        });
            }
        });
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    protected void loadArticleSuccess() {
        // Applies the saved settings before the first play. The defaults are translation shown,
        // text size 18 and speed 1f.
        boolean isZw = SPUtil.get(SpeechTrainingSettingDialog.Companion.getSHOW_TRANSLATION(),true);
        sessionRepeatAdapter.bindData(true, speechResult.sentences);
        sessionRepeatAdapter.setCurrentTextSize(SPUtil.get(SpeechTrainingSettingDialog.Companion.getTEXT_SIZE(),18));
        sessionRepeatAdapter.setShowTranslated(isZw);
        player.setPlaybackSpeed(SPUtil.get(SpeechTrainingSettingDialog.Companion.getVOICE_SPEED(),1f));
        // Only a warning here, and the session still loads. calculationScore later refuses to
        // merge audio for lists of this size.
        if (speechResult.sentences.size() > 150) {
            new AlertDialog(this).builder().setMsg("文章句子超过150句不支持生成作品").setCancelable(false).setPositiveButton("确认",v->{}).show();
        }
        // 播放当前
        playPosition(sessionRepeatAdapter.currentPosition);
        setTitlePosition(0);
        refreshPosition();
    }

    private void refreshPosition() {
        // Counts sentences that have a result on the computation scheduler and shows the count in
        // the title. For example, 3 scored rows out of 10 show 3.
        if (speechResult == null || speechResult.sentences == null||speechResult.sentences.isEmpty()) return;
        Observable.create((Observable.OnSubscribe<Integer>) subscriber1 -> {
            int count = 0;
            for (SpeechSentence sentence : speechResult.sentences) {
                if (sentence.result != null) count++;
            }
            subscriber1.onNext(count);
            subscriber1.onCompleted();
        })
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<Integer>() {
                    @Override
                    public void onNext(Integer finishCount) {
                        setTitlePosition(finishCount);
                    }
                });
    }

    /**
     * Pauses the original audio and resets the recording player, then forces ended callbacks so
     * their icons stop. It takes the adapter's current row as the recording target and starts
     * scoring with that row's English text. It returns without recording when checkIsNull rejects
     * the result or the index.
     */
    private void toRecord() {
        player.pause();
        playerListener.onStateChanged(IPlayer.STATE_ENDED);
        playerRepeat.reset();
        playerRepeat.onStateChanged(IPlayer.STATE_ENDED);
        currentRepeatPosition = sessionRepeatAdapter.currentPosition;
        if (SpeechResult.checkIsNull(speechResult, currentRepeatPosition)) return;
        startRecord(speechResult.sentences.get(currentRepeatPosition).en);
    }

    /**
     * Updates the recording target row only when its holder is on screen. While recording, the
     * controller is hidden and the sine wave is shown and animated. When recording stops, the
     * reverse happens and the target index is cleared. Both play animations are stopped in either
     * case, and any exception is printed and ignored.
     */
    private void setSpeeching(boolean isSpeaking) {
        this.isSpeaking = isSpeaking;
        try {
            if (currentRepeatPosition >= 0 && currentRepeatPosition < sessionRepeatAdapter.getItemCount()) {
                BaseRecyclerAdapter.ViewHolder holder = getViewHolder(currentRepeatPosition);
                if (holder != null) {
                    RelativeLayout recording_controller = holder.obtainView(R.id.controller);
                    View sine_layout = holder.obtainView(R.id.sine_layout);
                    SineWave sine_wave = (SineWave) holder.obtainView(R.id.sine_wave);
                    AnimationImageView iv_play = holder.obtainView(R.id.iv_play);
                    iv_play.stop();
                    AnimationImageView repeat_play_animal = holder.obtainView(R.id.repeat_play_animal);
                    repeat_play_animal.stop();
                    repeat_play_animal.setVisibility(View.GONE);
                    if (this.isSpeaking) {
                        recording_controller.setVisibility(View.GONE);
                        sine_layout.setVisibility(View.VISIBLE);
                        sine_wave.startAni();
                        // Sends an ended state to the original-audio listener so its icon stops
                        // and all highlighting clears while the mic is live.
                        playerListener.onStateChanged(IPlayer.STATE_ENDED);
                    } else {
                        recording_controller.setVisibility(View.VISIBLE);
                        sine_layout.setVisibility(View.GONE);
                        sine_wave.stopAni();
                        currentRepeatPosition = -1;
                    }
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
    /**
     * Set once in onCreate. When non-null, the screen is in range mode, which getFirstData and the
     * "next" button check.
     */
    private ArticleSpeechRangeActivity rangeActivity;
    @Override
    public void onItemClick(BaseRecyclerAdapter adapter, BaseRecyclerAdapter.ViewHolder holder, View view, int position) {
        if (isSpeaking) {
            showToast("等待当前听写结束");
            return;
        }
        //非会员 只能听规定的句子
        if (position >= 2 && BaseApplication.getInstance().isVip != 1) {
            VipTipDialog.showDialog();
            return;
        }
        playerRepeat.reset();
        playerRepeat.onStateChanged(IPlayer.STATE_ENDED);
        setSpeeching(false);
        sessionRepeatAdapter.setCurrentPosition(position);
        playPosition(sessionRepeatAdapter.currentPosition);
    }
    /**
     * mIndex holds the last target passed to move. move is set true when smoothMoveToPosition has
     * to scroll the target into view.
     */
    int mIndex;
    boolean move;
    /**
     * Out-of-range indexes are ignored. Any fling in progress is stopped first so the new smooth
     * scroll is not fought by it.
     */
    private void move(int index) {
        if (index >= 0 && index < sessionRepeatAdapter.getItemCount()) {
            mIndex = index;
            binding.recyclerView.stopScroll();
            smoothMoveToPosition(index);
        }
    }
    /**
     * Rows at or above the first visible index, or below the last, are scrolled into view. A fully
     * laid-out visible row is scrolled to the vertical center. For example, a 1000 px list, a 200
     * px row and offset 0 give target y = 400, so a row at top 600 scrolls by dy = 200. A row
     * whose top is above the list edge is left alone.
     */
    private void smoothMoveToPosition(int n) {
        layoutManager = (LinearLayoutManager) binding.recyclerView.getLayoutManager();
        if (layoutManager != null) {
            int firstItem = layoutManager.findFirstVisibleItemPosition();
            int lastItem = layoutManager.findLastVisibleItemPosition();
            if (n <= firstItem) {
                binding.recyclerView.smoothScrollToPosition(n);
                move = true;
            } else if (n > lastItem) {
                binding.recyclerView.smoothScrollToPosition(n);
                move = true;
            } else {
                // Child views are indexed from the first visible row, so subtracting firstItem
                // maps the adapter position to a child index.
                View child = binding.recyclerView.getChildAt(n - firstItem);
                int top = child.getTop();
                if (top < 0) return;
                int y = (binding.recyclerView.getHeight() - child.getHeight() + moveOffset) / 2;
                int dy = top - y;
                binding.recyclerView.smoothScrollBy(0, dy);
            }
        }
    }

    private void setTitlePosition(int position) {
        if (sessionRepeatAdapter == null) return;
        // The denominator is the adapter count minus one. For example, 11 items and 3 scored rows
        // show "跟读训练(3/10)".
        binding.titleContent.setText(String.format(Locale.getDefault(), "跟读训练(%d/%d)", position, sessionRepeatAdapter.getItemCount() - 1));
    }

    @Override
    public void onItemChildClick(BaseRecyclerAdapter adapter, BaseRecyclerAdapter.ViewHolder holder, View childView, int position) {
        int id = childView.getId();
        if (id == R.id.record) {
            toRecord();
        } else if (id == R.id.sine_wave) {
            // Passing null takes the empty-data branch of startRecord, which stops the recorder
            // and clears isSpeaking.
            startRecord(null);
        } else if (id == R.id.iv_play) {
            if (isSpeaking) {
                showToast("请跟读完再收听");
                return;
            }
            // Clears highlighting and stops the recording player before touching the original
            // audio. Pressing while playing pauses. If an A/B range is set, start() resumes within
            // it. Otherwise play() starts again.
            playerListener.onStateChanged(IPlayer.STATE_ENDED);
            playerRepeat.reset();
            playerRepeat.onStateChanged(IPlayer.STATE_ENDED);
            if (player.isPlaying()) {
                player.pause();
            } else if (player.isAbEnabled()) {
                player.start();
            } else {
                player.play();
            }
        } else if (id == R.id.repeat_container || id == R.id.repeat_play_animal) {
            if (isSpeaking) {
                showToast("请跟读完再收听");
                return;
            }
            // Recordings are stored by row index, so a row with no file on disk shows a tip
            // instead of playing.
            String filePath = getSoundPath(position);
            File file = new File(filePath);
            if (!file.exists()) {
                showTipsDefault("您还没有录音");
                return;
            }
            player.pause();
            playerListener.onStateChanged(IPlayer.STATE_ENDED);
            playerRepeat.reset();
            playerRepeat.onStateChanged(IPlayer.STATE_ENDED);
            playerRepeat.play(Uri.parse(file.getAbsolutePath()));
        } else if (id == R.id.content) {
            if (isSpeaking) {
                showToast("等待当前听写结束");
                return;
            }
            //非会员 只能听规定的句子
            if (position >= 2 && BaseApplication.getInstance().isVip != 1) {
                VipTipDialog.showDialog();
                return;
            }
            if (player != null && player.isPlaying()) {
                player.pause();
            }
            playerRepeat.reset();
            playerRepeat.onStateChanged(IPlayer.STATE_ENDED);
            currentRepeatPosition = position;
            setSpeeching(false);//重置录音状态
            sessionRepeatAdapter.setCurrentPosition(position);
            playPosition(sessionRepeatAdapter.currentPosition);
        } else if (id == R.id.re_start) {
            // After confirmation, the stored record for the article is deleted and restart clears
            // in-memory scores and recording files.
            new AlertDialog(this).builder().setTitle("提示").setMsg("重新跟读将清空本页面所有跟读的记录，确定重新跟读嘛？").setNegativeButton("", null).setPositiveButton("确定", v -> {
                DatabaseCreator.getInstance().clearSpeechResult(mArticleId);
                restart();
            }).show();
        } else if (id == R.id.next) {//生成作品
            // Range sessions never build a work. The count check here lets commitCount 20 through,
            // but calculationScore then rejects it with the same message once every row is scored.
            if(rangeActivity!=null){
                showToast("跟读，不生成作品");
                return;
            }
            if(speechResult.commitCount>20){
                showToast("每篇文章只能提交20次");
                return;
            }
            calculationScore();

        }else  if(R.id.go_jiuyin == id){
            // Stops both players before opening the correction screen. The word cache comes from
            // the adapter's current row, and the clicked position is passed along with it.
            if (player.isPlaying()) {
                player.pause();
                playerListener.onStateChanged(IPlayer.STATE_ENDED);
            }
            playerRepeat.reset();
            playerRepeat.onStateChanged(IPlayer.STATE_ENDED);
            PeriodicalOralJiuYinActivity.launch(this, speechResult.sentences.get(sessionRepeatAdapter.currentPosition).jiuyinCache,jiuyinParentPath,position);
        }
    }

    /**
     * Any List<WordEntity> posted on the bus replaces the word cache of the adapter's current row.
     * It reads speechResult directly, so it expects the session to be loaded.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(List<WordEntity> list) {
        speechResult.sentences.get(sessionRepeatAdapter.currentPosition).jiuyinCache = list;
    }

    /**
     * On the computation scheduler, sums the scores and collects the recording paths of scored
     * rows. When every row is scored, it checks the average, the change flag and the commit count.
     * It then lays out a timeline, merges the mp3s and stores per-sentence averages. On the main
     * thread, an incomplete count shows progress and a complete one submits.
     */
    private void calculationScore() {
        Observable.create((Observable.OnSubscribe<Integer>) subscriber1 -> {
            ArrayList<SpeechSentence> sentences = speechResult.sentences;
            int finishCount = 0;
            int point = 0;
            int fluency = 0;
            int integrity = 0;
            int accuracy = 0;
            ArrayList<String> filePaths = new ArrayList<>();
            for (int i = 0; i < sentences.size(); i++) {
                SpeechSentence speechSentence = sentences.get(i);
                // Unscored rows add nothing to the sums and contribute no file to the merge.
                if (speechSentence.result == null) continue;
                String audioPath = getSoundPath(i);
                finishCount++;
                point += speechSentence.point;
                fluency += speechSentence.fluency;
                integrity += speechSentence.integrity;
                accuracy += speechSentence.accuracy;
                filePaths.add(getSoundPath(i));
            }
            // An incomplete session skips all checks and only emits its count, which onNext turns
            // into a progress toast.
            if (finishCount >= speechResult.sentences.size()) {
                // The 50 threshold applies to the average, so three sentences at 20 each (60 in
                // total) do not pass.
                if (point < 50 * speechResult.sentences.size()) {
                    subscriber1.onError(new Exception("分数大于50分才能生成作品"));
                    return;
                }
                // isChange is set to 1 by onResult and back to 0 after a successful submit, so
                // resubmitting with no new scores is refused.
                if (speechResult.isChange == 0) {
                    subscriber1.onError(new Exception("当前作品未修改"));
                    return;
                }
                if (speechResult.commitCount >= 20) {
                    subscriber1.onError(new Exception("每篇文章只能提交20次"));
                    return;
                }
                //合成mp3
                long soundTime = 0;
                for (int i = 0; i < sentences.size(); i++) {
                    SpeechSentence sentence = sentences.get(i);
                    sentence.start = soundTime;
                    sentence.end = sentence.start + sentence.duration;
                    soundTime = sentence.end;
                }
                // With more than 150 sentences no mp3 is merged and nothing is emitted.
                if (sentences.size() <= 150) {
                    long currentTimeMillis = System.currentTimeMillis();
                    String filePath = getFilePath();
                    try {
                        // The previous out.mp3 is removed first so the merge writes a fresh file.
                        // A failed delete is ignored.
                        new File(filePath).delete();
                    } catch (Exception ignored) {
                    }
                    try {
                        // Files are merged in row order into getFilePath(). On failure, a toast is
                        // shown and the source returns without emitting, so no submit happens.
                        Mp3Utils.heBingMP3(filePaths, filePath, false);
                    } catch (Exception e) {
                        e.printStackTrace();
                        showToast("合成失败：" + e.getMessage());
                        return;
                    }
                   LogUtil.e("耗时 == " + (System.currentTimeMillis() - currentTimeMillis));
                } else {
                    runOnUiThread(() -> new AlertDialog(ArticleSpeechActivity.this).builder().setMsg("文章句子超过150句不支持生成作品").setCancelable(false).setPositiveButton("确认",v->{}).show());
                    return;
                }
                speechResult.used_time = (int) ((System.currentTimeMillis() - startTime) / 1000);
                // Integer averages over all sentences. For example, 85 + 90 + 77 = 252, divided by
                // 3, gives 84.
                speechResult.point = point / speechResult.sentences.size();
                speechResult.fluency = fluency / speechResult.sentences.size();
                speechResult.integrity = integrity / speechResult.sentences.size();
                speechResult.accuracy = accuracy / speechResult.sentences.size();
                SpeechDbManager.getInstance().updateResult(speechResult);
            }
            // Errors raised above skip this and reach onError, which shows their message as a
            // toast.
            subscriber1.onNext(finishCount);
            subscriber1.onCompleted();
        })
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<Integer>() {
                    @Override
                    public void onNext(Integer finishCount) {
                        // For example, 7 of 10 scored rows show "跟读训练未完成(7/10)".
                        if (finishCount < speechResult.sentences.size()) {
                            showToast(String.format(Locale.CHINA, "跟读训练未完成(%d/%d)", finishCount, speechResult.sentences.size()));
                        } else {
                            // The dialog is created on first submit and reused after that. It is
                            // shown at 90 while the upload runs.
                            if (progressDialog == null) {
                                progressDialog = new ResultProgressDialog(getThis());
                            }
                            UseTimeUtils.getInstance(UseTimeUtils.TYPE_ORAL).addCurrentNum();
                            progressDialog.setDetail("正在提交成绩...");
                            progressDialog.setProgress(90);
                            progressDialog.show();
                            // A non-null hid picks the homework upload. On success, both branches
                            // store the record id, clear isChange, add one to commitCount, save,
                            // open their result screen and finish. isCommit stops onPause from
                            // writing used_time again.
                            if(hid!=null){
                                SyncSpeechResult.getInstance().submitFollowReadingHomework(new SyncSpeechResult.UploadCallback(){
                                    @Override
                                    public void onSuccess(String recordId) {
                                        progressDialog.dismiss();
                                        isCommit = true;
                                        speechResult.recordId = recordId;
                                        speechResult.isChange = 0;
                                        speechResult.commitCount+=1;
                                        SpeechDbManager.getInstance().updateResult(speechResult);
                                        FollowReadingHomeworkResultAct.launch(getThis(), mArticleId, title,hid);
                                        finish();
                                    }

                                    @Override
                                    public void onFailed() {
                                        progressDialog.dismiss();
                                        showToast("作品提交失败，请重试");
                                    }

                                    @Override
                                    public void onFinished() {
                                        progressDialog.dismiss();
                                    }
                                },speechResult,getFilePath(),hid);
                            }else {
                                SyncSpeechResult.getInstance().commitResult(new SyncSpeechResult.UploadCallback() {
                                    @Override
                                    public void onSuccess(String recordId) {
                                        progressDialog.dismiss();
                                        isCommit = true;
                                        speechResult.recordId = recordId;
                                        speechResult.isChange = 0;
                                        speechResult.commitCount+=1;
                                        SpeechDbManager.getInstance().updateResult(speechResult);
                                        SpeechResultActivity.launch(getThis(), mArticleId, title);
                                        finish();
                                    }

                                    @Override
                                    public void onFailed() {
                                        progressDialog.dismiss();
                                        showToast("作品提交失败，请重试");
                                    }

                                    @Override
                                    public void onFinished() {
                                        progressDialog.dismiss();
                                    }
                                },speechResult, getFilePath(), sessionRepeatAdapter.isPublish);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        showToast(e.getMessage());
                    }
                });
    }

    /**
     * Clears point and result for every row and deletes the recording file of each scored row on
     * the io scheduler. The adapter is then rebound with the saved settings and the view returns
     * to row 0. commitCount, isChange and used_time are not reset here.
     */
    public void restart() {
        Observable.create((Observable.OnSubscribe<Object>) subscriber -> {
            int i = 0;
            for (SpeechSentence sentence : speechResult.sentences) {
                sentence.point = 0;
                if (sentence.result != null) {
                    sentence.result.clear();
                    sentence.result = null;
                    FileUtils.deleteFilesInfo(getSoundPath(i));
                }
                i++;
            }
            subscriber.onNext(null);
            subscriber.onCompleted();
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<Object>() {
                    @Override
                    public void onCompleted() {
                        boolean isZw = SPUtil.get(SpeechTrainingSettingDialog.Companion.getSHOW_TRANSLATION(),true);
                        sessionRepeatAdapter.setCurrentTextSize(SPUtil.get(SpeechTrainingSettingDialog.Companion.getTEXT_SIZE(),18));
                        sessionRepeatAdapter.setShowTranslated(isZw);
                        sessionRepeatAdapter.bindData(true, speechResult.sentences);
                        player.setPlaybackSpeed(SPUtil.get(SpeechTrainingSettingDialog.Companion.getVOICE_SPEED(),1f));
                        sessionRepeatAdapter.currentPosition = 0;
                        binding.recyclerView.smoothScrollToPosition(0);
                        setTitlePosition(0);
                        refreshPosition();
                    }
                });
    }

    private String getSoundPath(int position) {
        // One mp3 per row index under the user and article folders, for example
        // ".../<userId>/123/4.mp3" for row 4. This ties a recording to its position, not to its
        // text.
        return String.format(Locale.getDefault(), "%s/%s/%s/%d.mp3", FilePathManager.getInstance().getSoundPath(), userId, mArticleId, position);
    }

    @Override
    protected String getSoundParentPath() {
        return String.format(Locale.getDefault(), "%s/%s/%s/", FilePathManager.getInstance().getSoundPath(), userId, mArticleId);
    }

    private String getFilePath() {
        // Target of the mp3 merge and the file uploaded on submit. Each merge overwrites it.
        return String.format(Locale.getDefault(), "%s/%s/%s/%s.mp3", FilePathManager.getInstance().getSoundPath(), userId, mArticleId, "out");
    }

    /**
     * Maps an adapter position to a child view by subtracting the first visible index. It returns
     * null if any step throws. Callers treat null as "row not on screen".
     */
    private BaseRecyclerAdapter.ViewHolder getViewHolder(int position) {
        try {
            int first = layoutManager.findFirstVisibleItemPosition();
            View child = binding.recyclerView.getChildAt(position - first);
            return (BaseRecyclerAdapter.ViewHolder) binding.recyclerView.getChildViewHolder(child);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Same lookup as getViewHolder, but returns the row's sine_wave view cast to whatever type the
     * caller expects. It returns null on any exception.
     */
    private <VIEW extends View> VIEW getViewHolderItem(int position) {
        try {
            int first = layoutManager.findFirstVisibleItemPosition();
            View child = binding.recyclerView.getChildAt(position - first);
            BaseRecyclerAdapter.ViewHolder viewHolder = (BaseRecyclerAdapter.ViewHolder) binding.recyclerView.getChildViewHolder(child);
            return viewHolder.obtainView(R.id.sine_wave);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * 开始录音评测
     *
     * @param data 为空时停止录音
     */
    public void startRecord(String data) {
        if (TextUtils.isEmpty(data)) {
            OralManager.getInstance().stopRecord();
            this.isSpeaking = false;
            return;
        }
        // isDisableOral blocks a second press until a recorder callback clears it. A press while
        // recording stops the recorder instead of starting a new take, and the flag stays set
        // until onResult, onCancel or onError.
        if (isDisableOral) return;
        isDisableOral = true;
        if (this.isSpeaking) {
            OralManager.getInstance().stopRecord();
            this.isSpeaking = false;
        } else {
            LogUtil.e("评测前的数据:" + data);
            // The row index is passed with the text so the recorder and onResult refer to the same
            // row.
            OralManager.getInstance().startRecord(data, currentRepeatPosition, oralCallback);
        }
    }

    /**
     * True from the recorder's onStart until its result, cancel or error, and cleared on pause.
     * Playback buttons and row changes are refused while it is set.
     */
    boolean isSpeaking = false;
    /**
     * Debounce flag for startRecord. It is set before calling OralManager and cleared by every
     * recorder callback.
     */
    boolean isDisableOral = false;
    /**
     * Receives recorder events and writes them into the row at currentRepeatPosition. Every event
     * clears isDisableOral, so the record button works again.
     */
    OralCallback oralCallback = new OralCallback() {
        @Override
        public void onStart() {
            isDisableOral = false;
            isSpeaking = true;
            setSpeeching(true);
        }

        @Override
        public String getOralPath() {
            return getSoundParentPath();
        }

        @Override
        public void onVolume(int volume) {
            try {
                SineWave sineWave = getViewHolderItem(currentRepeatPosition);
                if (sineWave != null) {
                    sineWave.setValue(volume);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onResult(ArrayList<WordEntity> parentList, OralScore currentOralCache, double duration) {
            isDisableOral = false;
            isSpeaking = false;
            if (sessionRepeatAdapter == null || currentRepeatPosition < 0 || currentRepeatPosition >= speechResult.sentences.size()) {
                return;
            }
            // 获取语音评测的结果内容
            SpeechSentence speechSentence = speechResult.sentences.get(currentRepeatPosition);
            if (!parentList.isEmpty()) {
                speechSentence.result = parentList;
                speechSentence.point = currentOralCache.point;
                speechSentence.fluency = currentOralCache.fluency;
                speechSentence.integrity = currentOralCache.integrity;
                speechSentence.accuracy = currentOralCache.pronunciation;
                speechSentence.duration = (long) (duration * 1000);//录音时长
                speechResult.isChange = 1;
                if (speechSentence.jiuyinCache == null) {
                    speechSentence.jiuyinCache = new ArrayList<>();
                }
                speechSentence.jiuyinCache.clear();
                for (WordEntity entity : speechSentence.result) {
                    // Only words scoring below 60 are copied, with score reset to -1. For example,
                    // a word at 45 is copied and a word at 60 is not.
                    if (entity.getScore() < 60) {
                        WordEntity cache = new WordEntity();
                        cache.wordPhonemes = entity.wordPhonemes;
                        cache.span = entity.span;
                        cache.setScore(-1);
                        cache.setValue(entity.getValue());
                        speechSentence.jiuyinCache.add(cache);
                    }
                }
                // Old correction recordings for this row are deleted because they belong to the
                // previous take.
                PeriodicalOralJiuYinActivity.clearAllSoundFile(jiuyinParentPath, currentRepeatPosition);
            }
            showToast("打分成功");
            refreshPosition();
            // The index is copied because setSpeeching(false) may reset currentRepeatPosition to
            // -1 before the row is notified.
            int currentRepeatPosition1 = currentRepeatPosition;
            setSpeeching(false);
            sessionRepeatAdapter.notifyItemChanged(currentRepeatPosition1);
        }

        @Override
        public void onCancel() {
            isDisableOral = false;
            isSpeaking = false;
            setSpeeching(false);
        }

        // After clearing the flags, no toast or row update is made once the activity is finishing.
        @Override
        public void onError(String errorMsg) {
            isDisableOral = false;
            isSpeaking = false;
            if (isFinishing()) return;
            showToast(errorMsg);
            int position = currentRepeatPosition;
            setSpeeching(false);
            sessionRepeatAdapter.notifyItemChanged(position);
        }
    };


    /**
     * Plays one sentence's clip. The end time is endTime when positive, otherwise the next
     * sentence's startTime, or Integer.MAX_VALUE for the last sentence. For example, startTime
     * 12000, endTime 0 and a next start of 15500 play 12000–15500. For the adapter's last row, the
     * player's duration is used whenever it is greater than the start. Exceptions are swallowed.
     */
    private void playPosition(int position) {
        if (SpeechResult.checkIsNull(speechResult, position)) return;

        // Built once from the first path in playUrl and reused for every row.
        if (playUri == null) playUri = Uri.parse(ArticleManager.extractPath(speechResult.playUrl, 0));
        try {
            SpeechSentence sentence = speechResult.sentences.get(position);
            long start = sentence.startTime;
            long end = sentence.endTime;
            if (end <= 0) {
                int next = position + 1;
                if (next < speechResult.sentences.size()) {
                    end = speechResult.sentences.get(next).startTime;
                } else {
                    end = Integer.MAX_VALUE;
                }
            }
            //最后一句
            if (position == sessionRepeatAdapter.getItemCount() - 1) {
                end = player.duration() > start ? player.duration() : end;
            }
            clearSubtitlePlaying(-1);
            player.setAB(start, end).playWithProxy(playUri);
            // The centering scroll is posted 100 ms later with offset 0. The runnable carries the
            // row index it was created for.
            moveHandler.postDelayed(new PositionRunnable(position) {
                @Override
                public void run() {
                    moveOffset = 0;
                    move(position);
                }
            }, 100);
        } catch (Exception ignored) {
        }
    }

    /**
     * Gives each word a running character range in the sentence. Each word counts its length plus
     * one for the following space, except the last. For example, "I", "like", "tea" give 0+2, 2+5
     * and 7+3. Null words are skipped without advancing, the source list is changed in place and
     * returned, and en is only checked for emptiness.
     */
    private List<Content.Subtitles> attachSubtitles(String en, List<Content.Subtitles> source) {
        if (TextUtils.isEmpty(en) || source == null || source.isEmpty()) {
            return null;
        }
        int startIndex = 0;
        for (int i = 0; i < source.size(); i++) {
            Content.Subtitles subtitle = source.get(i);
            if (subtitle == null || subtitle.w == null) continue;
            subtitle.startIndex = startIndex;
            subtitle.length = i < source.size() - 1 ? subtitle.w.length() + 1 : subtitle.w.length();
            startIndex += subtitle.length;
        }
        return source;
    }

    /**
     * Searches from the last word back to the first whose start s is at or before the playback
     * time. It stores that word's end offset as subtitlePlayingIndex and refreshes the row only
     * when the offset changes. Using the example above, a time past the start of "like" gives 7.
     */
    private void updateSubtitlePlaying(long time) {
        int sentencePosition = sessionRepeatAdapter.currentPosition;
        if (SpeechResult.checkIsNull(speechResult, sentencePosition)) return;
        SpeechSentence sentence = speechResult.sentences.get(sentencePosition);
        List<Content.Subtitles> subtitles = sentence.subtitles;
        if (subtitles == null || subtitles.isEmpty()) return;

        for (int i = subtitles.size() - 1; i >= 0; i--) {
            Content.Subtitles subtitle = subtitles.get(i);
            if (subtitle == null || time < subtitle.s) continue;
            int endIndex = subtitle.startIndex + subtitle.length;
            if (endIndex != sentence.subtitlePlayingIndex) {
                sentence.subtitlePlayingIndex = endIndex;
                refreshSentenceText(sentencePosition);
            }
            break;
        }
        // Highlighting is cleared when the original player is not playing, or when playback has
        // passed the sentence's positive endTime.
        if ((player != null && !player.isPlaying()) || (sentence.endTime > 0 && time >= sentence.endTime)) {
            clearSubtitlePlaying(-1);
        }
    }

    /**
     * Resets subtitlePlayingIndex to 0 on every sentence except exceptPosition, where -1 means
     * clear all. Only rows that had a highlight are refreshed.
     */
    private void clearSubtitlePlaying(int exceptPosition) {
        if (speechResult == null || speechResult.sentences == null) return;
        for (int i = 0; i < speechResult.sentences.size(); i++) {
            if (i == exceptPosition) continue;
            SpeechSentence sentence = speechResult.sentences.get(i);
            if (sentence == null || sentence.subtitlePlayingIndex == 0) continue;
            sentence.subtitlePlayingIndex = 0;
            refreshSentenceText(i);
        }
    }

    private void refreshSentenceText(int position) {
        // Out-of-range positions are ignored, and any exception from the notify is swallowed.
        if (sessionRepeatAdapter == null || position < 0 || position >= sessionRepeatAdapter.getData().size()) return;
        try {
            sessionRepeatAdapter.notifyItemChanged(position, SUBTITLE_PAYLOAD);
        } catch (Exception ignored) {
        }
    }

    /**
     * READY makes the play animation follow player.isPlaying(), and ENDED stops it. Other states
     * leave the icon unchanged.
     */
    private void updatePlayStatus(int playbackState, BaseRecyclerAdapter.ViewHolder holder) {
        AnimationImageView animation = holder.obtainView(R.id.iv_play);
        if (animation == null) return;
        if (playbackState == IPlayer.STATE_READY) {
            if (player.isPlaying()) {
                animation.start();
            } else {
                animation.stop();
            }
        } else if (playbackState == IPlayer.STATE_ENDED) {
            animation.stop();
        }
    }

    /**
     * While the recording plays, the animation is shown and the icon and score are hidden. When it
     * pauses or ends, the animation is hidden and the score is shown again. Only the animation
     * view is null-checked.
     */
    private void updateRepeatPlayStatus(int playbackState, BaseRecyclerAdapter.ViewHolder holder) {
        AnimationImageView animation = holder.obtainView(R.id.repeat_play_animal);
        ImageView imageView = holder.obtainView(R.id.repeat_init_icon);
        AppCompatTextView score = holder.obtainView(R.id.repeat_score2);
        if (animation == null) return;
        if (playbackState == IPlayer.STATE_READY) {
            if (playerRepeat.isPlaying()) {
                animation.setVisibility(View.VISIBLE);
                imageView.setVisibility(View.GONE);
                score.setVisibility(View.GONE);
                animation.start();
            } else {
                animation.stop();
                animation.setVisibility(View.GONE);
                score.setVisibility(View.VISIBLE);
                sessionRepeatAdapter.getItem(sessionRepeatAdapter.currentPosition);
            }
        } else if (playbackState == IPlayer.STATE_ENDED) {
            animation.stop();
            animation.setVisibility(View.GONE);
            score.setVisibility(View.VISIBLE);
            sessionRepeatAdapter.getItem(sessionRepeatAdapter.currentPosition);
        }
    }

    @Override
    protected boolean isLightStatusBar() {
        return true;
    }

    /**
     * Lets a delayed runnable carry the row index it was posted for.
     */
    private static abstract class PositionRunnable implements Runnable {
        int position;

        PositionRunnable(int position) {
            this.position = position;
        }
    }

    /**
     * Created while the activity is constructed, so it runs on that thread's looper. The callback
     * returns false and only posted runnables are used.
     */
    public Handler moveHandler = new Handler(msg -> {
        return false;
    });
    /**
     * Extra pixels added to the centering math in smoothMoveToPosition. playPosition sets it to 0
     * before each move.
     */
    private int moveOffset;

    /**
     * Wall-clock base for used_time, kept so that now minus startTime equals the total time spent.
     * onResume and load rebase it from the saved seconds.
     */
    private long startTime;

    /**
     * Built by getFirstData and null until the article has loaded. The whole session works on it,
     * and SpeechDbManager persists it.
     */
    private SpeechResult speechResult;
    /**
     * Set after a successful submit so onPause does not write used_time over the saved result.
     */
    boolean isCommit = false;
    /**
     * Cached once by playPosition from the article's play URL.
     */
    private Uri playUri;
}
