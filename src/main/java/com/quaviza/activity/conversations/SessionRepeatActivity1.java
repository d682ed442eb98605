/*
 * Runs a sentence-by-sentence read-aloud drill for one article. The SpeechResult comes from one of
 * three sources: the local store, a passed ArticleDetailsT34 in display mode, or a network fetch.
 * Its sentences are shown in a RecyclerView. Tapping a row plays that sentence's span of the
 * source audio through one LocalPlayer, while a second LocalPlayer replays the user's own
 * recording for a row. Recording goes through OralManager, and its callback writes scores and
 * low-scoring words back into the sentence, then refreshes the row and the progress title. Once
 * every sentence is scored, calculationScore merges the recordings into one file and uploads the
 * result, with flags such as isSpeaking, isDisableOral and currentRepeatPosition coordinating
 * playback and recording.
 */
package com.quaviza.activity.conversations;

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
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat;

import com.quaroria.kmedia.IPlayer;
import com.quaroria.kmedia.PlayerListener;
import com.quaviza.BaseApplication;
import com.quaviza.activity.MediaOralBaseActivity;
import com.quaviza.activity.course.board.ConversationsBoardActivity;
import com.quaviza.activity.course.periodical.PeriodicalOralJiuYinActivity;
import com.quaviza.activity.speech.ArticleSpeechAdapter;
import com.quaviza.activity.speech.SpeechResultActivity;
import com.quaviza.activity.speech.SyncSpeechResult;
import com.quaviza.activity.speech.entity.SpeechDbManager;
import com.quaviza.activity.speech.entity.SpeechResult;
import com.quaviza.activity.speech.entity.SpeechSentence;
import com.quaviza.adapter.BaseRecyclerAdapter;
import com.quaviza.arch.DatabaseCreator;
import com.quaviza.dialog.AlertDialog;
import com.quaviza.entity.ArticleDetailsT34;
import com.quaviza.entity.Content;
import com.quaviza.entity.WordEntity;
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
import com.quaviza.utils.StringUtils;
import com.quaviza.widget.design.divider.ItemDecorationUtils;
import com.velviria.R;
import com.velviria.databinding.ActivitySessionRepeat1Binding;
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
import rx.schedulers.Schedulers;

public class SessionRepeatActivity1 extends MediaOralBaseActivity implements BaseRecyclerAdapter.OnItemClickListener, BaseRecyclerAdapter.OnItemChildClickListener {
    protected String mArticleId, title;
    private ActivitySessionRepeat1Binding binding;
    private LinearLayoutManager layoutManager;
    private LocalPlayer player, playerRepeat;
    private SpeechResult speechResult;
    private ResultProgressDialog progressDialog;
    private ArticleDetailsT34 detailsT34;
    private boolean display;
    /**
     * currentRepeatPosition is the row being recorded, or -1 when none; setSpeeching(false) puts
     * it back to -1. currentRepeatPlayerPosition holds the row last chosen for replay or tapped.
     */
    private int currentRepeatPosition = -1, currentRepeatPlayerPosition = -1;
    private String jiuyinFilePre = "";
    private ArticleSpeechAdapter sessionRepeatAdapter;
    private AnimatedVectorDrawableCompat playAnim, rePlayAnim;

    /**
     * Opens the drill from a plain article id. Passing disPlay true switches the screen into
     * display mode, but without an ArticleDetailsT34 extra initData still loads from the store or
     * the network.
     */
    public static void launch(Context context, String news_id, String title, boolean disPlay) {
        Intent intent = new Intent(context, SessionRepeatActivity1.class);
        intent.putExtra("news_id", news_id);
        intent.putExtra("title", title);
        intent.putExtra("disPlay", disPlay);
        context.startActivity(intent);
    }

    /**
     * Opens display mode with the details already in hand, so initData builds the SpeechResult
     * from them without reading the store; no title extra is set, so title stays null on this
     * path.
     */
    public static void launch(Context context, String news_id, ArticleDetailsT34 articleDetailsT34) {
        Intent intent = new Intent(context, SessionRepeatActivity1.class);
        intent.putExtra("news_id", news_id);
        intent.putExtra("articleDetailsT34", articleDetailsT34);
        intent.putExtra("disPlay", true);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The application-wide player is reset first. The page then owns two LocalPlayers: player
        // for the source audio and playerRepeat for replaying the user's recordings.
        BaseApplication.getInstance().player.reset();
        player = new LocalPlayer(context, ILocalPlayer.FRAME_TYPE.SINGLE, 1).setClearAB(false);
        playerRepeat = new LocalPlayer(context, ILocalPlayer.FRAME_TYPE.SINGLE, 1);
        binding = ActivitySessionRepeat1Binding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        EventBus.getDefault().register(this);
        binding.backBtn.setOnClickListener(v -> finish());
        playAnim = AnimatedVectorDrawableCompat.create(this, R.drawable.svg_train_play_anim);
        rePlayAnim = AnimatedVectorDrawableCompat.create(this, R.drawable.svg_train_play_anim);
        mArticleId = getIntent().getStringExtra("news_id");
        // 表示阙音的临时存在的硬盘地址的匹配值
        jiuyinFilePre = getClass().getSimpleName() + mArticleId;
        title = getIntent().getStringExtra("title");
        detailsT34 = getIntent().getParcelableExtra("articleDetailsT34");
        // display defaults to false when the extra is missing. It affects the title text, the
        // hidden buttons, which recording folder is replayed and whether progress is saved on
        // pause.
        display = getIntent().getBooleanExtra("disPlay", false);
        layoutManager = new LinearLayoutManager(this);
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.addItemDecoration(ItemDecorationUtils.getCommMagin5Divider(this, false));
        sessionRepeatAdapter = new ArticleSpeechAdapter();
        sessionRepeatAdapter.hideBottom = true;
        sessionRepeatAdapter.showRole = true;
        sessionRepeatAdapter.setOnItemChildClickListener(this);
        binding.recyclerView.setAdapter(sessionRepeatAdapter);
        binding.rank.setOnClickListener(v -> ConversationsBoardActivity.launch(this, mArticleId));
        // Toggles the source player between 0.8x and 1.0x; isSlow is flipped after the change and
        // is read again in onPrepared, so a newly prepared clip keeps the chosen speed.
        binding.tvSpeed.setOnClickListener((v) -> {
            if (!isSlow) {
                this.player.setPlaybackSpeed(0.8f);
                binding.tvSpeed.setTextColor(ContextCompat.getColor(this, R.color.blue_neutral));
            } else {
                this.player.setPlaybackSpeed(1.0f);
                binding.tvSpeed.setTextColor(ContextCompat.getColor(this, R.color.skin_text_color_common));
            }
            isSlow = !isSlow;
        });
        binding.nextBtn.setOnClickListener((v) -> {
            ConversationChallengesActivity.launch(this, mArticleId);
            finish(false);
        });
        // The initial colour follows the player's current speed: the normal colour at exactly 1.0,
        // the highlight colour otherwise.
        binding.tvSpeed.setTextColor(this.player.getPlaybackSpeed() == 1f ? ContextCompat.getColor(this, R.color.skin_text_color_1) : ContextCompat.getColor(this, R.color.blue_neutral));
        binding.tvSpeed.setVisibility(display ? View.INVISIBLE : View.VISIBLE);
        binding.rank.setVisibility(display ? View.INVISIBLE : View.VISIBLE);
        binding.nextBtn.setVisibility(display ? View.GONE : View.VISIBLE);
        initData();
        initRecord();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (player != null) player.shutdown();
        if (playerRepeat != null) playerRepeat.shutdown();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Listeners are attached here and removed in onPause, so these listeners receive no state
        // changes while the page is paused.
        if (player != null) player.addListener(playerListener);
        if (playerRepeat != null) playerRepeat.addListener(playerListenerRepeat);
        UseTimeUtils.getInstance(UseTimeUtils.TYPE_LISTENER).startTimer();
        // When a result is already loaded, startTime is rebuilt from the stored used_time so the
        // time counter resumes instead of restarting; for example, used_time 120 gives startTime =
        // now - 120000 ms.
        if (speechResult != null) {
            // 同步时间
            SpeechDbManager.getInstance().getSpeechResult(mArticleId, new SimpleSubscriber<SpeechResult>() {
                @Override
                public void onNext(SpeechResult speechResult1) {
                    if (SpeechResult.checkIsNull(speechResult1)) return;
                    startTime = System.currentTimeMillis() - speechResult1.used_time * 1000L;
                }
            });
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (player != null) player.removeListener(playerListener);
        if (playerRepeat != null) playerRepeat.removeListener(playerListenerRepeat);
        UseTimeUtils.getInstance(UseTimeUtils.TYPE_LISTENER).stopTimer();
        // Leaving the page cancels any recording in progress and clears isSpeaking, so the page
        // does not come back in the recording state.
        OralManager.getInstance().cancelRecord();
        isSpeaking = false;
        // 提交后的作品不参与更新
        if (!isCommit && speechResult != null && !(display && detailsT34 != null)) {
            // Elapsed seconds are stored back only for an uncommitted drill outside display mode;
            // a display built from ArticleDetailsT34 is not written to the store here.
            speechResult.used_time = (int) ((System.currentTimeMillis() - startTime) / 1000);
            SpeechDbManager.getInstance().updateResult(speechResult);
        }
    }

    @Override
    public void finish() {
        super.finish();
        // finish also releases both players and nulls them, so the null checks in onPause and
        // onDestroy, which still run afterwards, skip them.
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

    /**
     * 初始化数据
     */
    private void initData() {
        // Display mode copies each Content's stored scores, per-word results and mask words into a
        // fresh SpeechResult and shows it at once, without reading the store.
        if (display && detailsT34 != null) {
            speechResult = new SpeechResult();
            speechResult.point = -1;
            speechResult.title = title;
            speechResult.file_code = RandomStringUtils.randomAlphabetic(4);
            // type is 1 for any article type of 5 or more, else 0; for example, type 3 gives 0 and
            // type 7 gives 1.
            speechResult.type = detailsT34.type >= 5 ? 1 : 0;
            speechResult.news_id = mArticleId;
            speechResult.catid = detailsT34.catid;
            speechResult.playUrl = detailsT34.getPlayUrl();
            speechResult.sentences = new ArrayList<>();
            for (Content content : detailsT34.contents) {
                SpeechSentence sentence = new SpeechSentence(content.en, content.cn, content.millisecond, content.endMillisecond);
                sentence.point = content.score1;
                sentence.result = content.result;
                sentence.fluency = content.fluency;
                sentence.integrity = content.integrity;
                sentence.accuracy = content.pronunciation;
                sentence.maskWords = content.maskWords;
                speechResult.sentences.add(sentence);
            }
            loadArticleSuccess();
            return;
        }
        // Outside display mode the stored result is used when present; an empty result or a read
        // error falls back to fetching the article with getFirstData.
        SpeechDbManager.getInstance().getSpeechResult(mArticleId, new SimpleSubscriber<SpeechResult>() {
            @Override
            public void onNext(SpeechResult speechResult) {
                if (SpeechResult.checkIsNull(speechResult)) {
                    getFirstData();
                    return;
                }
                SessionRepeatActivity1.this.speechResult = speechResult;
                // startTime is backdated by the stored seconds so that used_time keeps
                // accumulating across visits.
                startTime = System.currentTimeMillis() - speechResult.used_time * 1000;
                loadArticleSuccess();
            }

            @Override
            public void onError(Throwable e) {
                getFirstData();
            }
        });
    }

    private void getFirstData() {
        // Fetches the article, showing the progress dialog while the request runs and a tip with
        // the error message on failure.
        ArticleManager.getArticleDetailsT34(mArticleId, new Subscriber<ArticleDetailsT34>() {
            @Override
            public void onStart() {
                showProgressDialog();
            }

            @Override
            public void onCompleted() {
                closeProgressDialog();
            }

            @Override
            public void onError(Throwable throwable) {
                closeProgressDialog();
                showTips(R.drawable.tips_cry, throwable.getMessage());
            }

            @Override
            public void onNext(final ArticleDetailsT34 articleDetailsT34) {
                // A missing article, or one with no sentences, is silently ignored, leaving the
                // list empty.
                if (articleDetailsT34 == null || articleDetailsT34.contents == null || articleDetailsT34.contents.size() == 0) {
                    return;
                }
                // The SpeechResult is built on an io thread. The map returns null only so the
                // stream completes, and loadArticleSuccess then runs on the main thread from
                // onCompleted.
                Observable.just(articleDetailsT34)
                        .map((t) -> {
                            speechResult = new SpeechResult();
                            speechResult.point = -1;
                            speechResult.title = title;
                            speechResult.file_code = RandomStringUtils.randomAlphabetic(4);
                            speechResult.type = t.type >= 5 ? 1 : 0;
                            speechResult.news_id = mArticleId;
                            speechResult.catid = t.catid;
                            speechResult.playUrl = t.getPlayUrl();
                            speechResult.sentences = new ArrayList<>();
                            for (Content content : t.contents) {
                                SpeechSentence sentence = new SpeechSentence(content.en, content.cn, content.millisecond, content.endMillisecond);
                                // Unlike display mode, no scores are copied. Each sentence starts
                                // with no result and with mask words taken from its English text
                                // by StringUtils.getMaskWords using a word-matching pattern.
                                sentence.maskWords = StringUtils.getMaskWords(sentence.en, "[A-Za-z0-9$]+['’:|-]?[A-Za-z0-9,\\.'?!’:|-]+|\\w+");
                                speechResult.sentences.add(sentence);
                            }
                            return null;
                        })
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new SimpleSubscriber<Object>() {
                            @Override
                            public void onCompleted() {
                                // A freshly fetched article starts the time counter from now.
                                startTime = System.currentTimeMillis();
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

    // 播放状态监听
    private final PlayerListener playerListener = new PlayerListener() {
        @Override
        public void onPrepared() {
            super.onPrepared();
            // Reapplies the chosen speed whenever a new clip is prepared: 0.8 when isSlow,
            // otherwise 1.0.
            SessionRepeatActivity1.this.player.setPlaybackSpeed(isSlow ? 0.8f : 1.0f);
        }

        @Override
        public void onStateChanged(final int playbackState) {
            // The play icon lives in the current row. If that row has no visible view holder, the
            // update is handed to the adapter through setOnCurrentPositionVisibleListener and the
            // row is rebound with notifyItemChanged, whose exceptions are ignored.
            BaseRecyclerAdapter.ViewHolder viewHolder = getViewHolder(sessionRepeatAdapter.currentPosition);
            if (viewHolder == null) {
                sessionRepeatAdapter.setOnCurrentPositionVisibleListener(holder -> updatePlayStatus(playbackState, holder));
                try {
                    sessionRepeatAdapter.notifyItemChanged(sessionRepeatAdapter.currentPosition);
                } catch (Exception ignore) {
                }
            } else {
                updatePlayStatus(playbackState, viewHolder);
            }
        }
    };


    // 播放状态监听
    private final PlayerListener playerListenerRepeat = new PlayerListener() {
        @Override
        public void onStateChanged(final int playbackState) {
            // Uses the same deferral as the source listener, but drives the replay animation for
            // the user's recording in the current row.
            BaseRecyclerAdapter.ViewHolder viewHolder = getViewHolder(sessionRepeatAdapter.currentPosition);
            if (viewHolder == null) {
                sessionRepeatAdapter.setOnCurrentPositionVisibleListener(holder -> updateRepeatPlayStatus(playbackState, holder));
                try {
                    sessionRepeatAdapter.notifyItemChanged(sessionRepeatAdapter.currentPosition);
                } catch (Exception ignore) {
                }
            } else {
                updateRepeatPlayStatus(playbackState, viewHolder);
            }
        }
    };

    @Override
    protected boolean isLightStatusBar() {
        return true;
    }

    protected void loadArticleSuccess() {
        // Binds the sentences, plays the current row's source audio and shows the title as if
        // nothing were done. It then recounts finished sentences in the background and updates the
        // title again.
        sessionRepeatAdapter.bindData(true, speechResult.sentences);
        playPosition(sessionRepeatAdapter.currentPosition);
        setTitlePosition(0);
        refreshPosition();
    }

    private void refreshPosition() {
        if (speechResult == null || speechResult.sentences == null || speechResult.sentences.isEmpty()) return;
        // Counts sentences that already have a result on a computation thread and passes the count
        // to setTitlePosition; for example, 3 scored sentences out of 6 rows shows (4/5).
        Observable.<Integer>create(subscriber -> {
                    int position = 0;
                    for (SpeechSentence sentence : speechResult.sentences) {
                        if (sentence.result != null) ++position;
                    }
                    subscriber.onNext(position);
                    subscriber.onCompleted();
                }).subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<Integer>() {
                    @Override
                    public void onNext(Integer position) {
                        setTitlePosition(position);
                    }
                });
    }

    private void toRecord() {
        // Recording uses the adapter's current row. The source audio is paused first, and nothing
        // is recorded if that index has no sentence.
        if (player.isPlaying()) player.pause();
        currentRepeatPosition = sessionRepeatAdapter.currentPosition;
        if (SpeechResult.checkIsNull(speechResult, currentRepeatPosition)) return;
        startRecord(speechResult.sentences.get(currentRepeatPosition).en);
    }

    private void setSpeeching(boolean isSpeaking) {
        this.isSpeaking = isSpeaking;
        try {
            // The flag is stored first, but an invalid index or a row with no visible holder
            // returns before any view or the next button is updated.
            if (currentRepeatPosition < 0 || currentRepeatPosition >= sessionRepeatAdapter.getItemCount())
                return;
            BaseRecyclerAdapter.ViewHolder viewHolder = getViewHolder(currentRepeatPosition);
            if (viewHolder == null) return;
            RelativeLayout container = viewHolder.obtainView(R.id.controller);
            View soundContainer = viewHolder.obtainView(R.id.sine_layout);
            SineWave sineWave = viewHolder.obtainView(R.id.sine_wave);
            AnimationImageView ivPlay = viewHolder.obtainView(R.id.iv_play);
            ivPlay.stop();
            AnimationImageView repeatImageView = viewHolder.obtainView(R.id.repeat_play_animal);
            repeatImageView.stop();
            repeatImageView.setVisibility(View.GONE);
            // While recording, the row's controls are swapped for the sine wave, and the
            // source-play animation is stopped by feeding an ENDED state to playerListener.
            if (SessionRepeatActivity1.this.isSpeaking) {
                container.setVisibility(View.GONE);
                soundContainer.setVisibility(View.VISIBLE);
                sineWave.startAni();
                playerListener.onStateChanged(IPlayer.STATE_ENDED);
            } else {
                container.setVisibility(View.VISIBLE);
                soundContainer.setVisibility(View.GONE);
                sineWave.stopAni();
                // Ending a recording clears currentRepeatPosition, so callers that still need the
                // row index must read it before calling this.
                currentRepeatPosition = -1;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Follows isSpeaking: hidden while recording, visible otherwise.
        binding.nextBtn.setVisibility(isSpeaking ? View.GONE : View.VISIBLE);
    }

    //录音监听
    boolean isSpeaking = false;

    @Override
    public void onItemClick(BaseRecyclerAdapter adapter, BaseRecyclerAdapter.ViewHolder holder, View view, int position) {
        // Row taps are refused while recording. Otherwise the replay player is reset, the
        // recording UI is cleared and the tapped row becomes current and starts playing.
        if (isSpeaking) {
            showToast("等待当前听写结束");
            return;
        }
        playerRepeat.reset();
        playerRepeat.onStateChanged(IPlayer.STATE_ENDED);
        currentRepeatPlayerPosition = position;
        setSpeeching(false);
        sessionRepeatAdapter.setCurrentPosition(position);
        playPosition(sessionRepeatAdapter.currentPosition);
    }

    private int moveOffset;
    /**
     * Used only to post the delayed scroll in playPosition; the callback returns false, so any
     * message would also reach the default handling.
     */
    public Handler moveHandler = new Handler(message -> false);

    private void move(int n) {
        // Out-of-range indexes are ignored. mIndex records the target, and any scroll in flight is
        // stopped before the new one starts.
        if (n < 0 || n >= sessionRepeatAdapter.getItemCount()) return;
        mIndex = n;
        binding.recyclerView.stopScroll();
        smoothMoveToPosition(n);
    }

    boolean move;
    int mIndex;

    private void smoothMoveToPosition(int n) {
        layoutManager = (LinearLayoutManager) binding.recyclerView.getLayoutManager();
        if (layoutManager == null) return;
        int firstItem = layoutManager.findFirstVisibleItemPosition();
        int lastItem = layoutManager.findLastVisibleItemPosition();
        // Rows at or above the first visible one, or past the last visible one, are
        // smooth-scrolled into view; a row already inside that range is centred instead, with
        // moveOffset added to the free space.
        if (n <= firstItem) {
            binding.recyclerView.smoothScrollToPosition(n);
            move = true;
        } else if (n > lastItem) {
            binding.recyclerView.smoothScrollToPosition(n);
            move = true;
        } else {
            View item = binding.recyclerView.getChildAt(n - firstItem);
            int top = item.getTop();
            if (top >= 0) {
                // For example, a 1000 px list, a 200 px row and moveOffset 0 give center 400, so a
                // row whose top is at 600 scrolls by 200. A row cut off at the top edge (top < 0)
                // is left where it is.
                int center = (binding.recyclerView.getHeight() - item.getHeight() + moveOffset) / 2;
                binding.recyclerView.smoothScrollBy(0, top - center);
            }
        }
    }

    /**
     * Lets the delayed runnable carry the row index it was created for, independent of later
     * changes to the current row.
     */
    private static abstract class PositionRunnable implements Runnable {
        int position;

        PositionRunnable(int position) {
            this.position = position;
        }
    }

    private void setTitlePosition(int position) {
        if (sessionRepeatAdapter == null) return;
        // Display mode shows a fixed heading. Otherwise the counter is position+1 capped at item
        // count minus one, over item count minus one; with 6 rows, position 0 gives (1/5) and
        // position 7 gives (5/5).
        binding.titleContent.setText(display ? "回顾详情" : String.format(Locale.getDefault(), "会话跟读(%d/%d)", Math.min(position + 1, sessionRepeatAdapter.getItemCount() - 1), sessionRepeatAdapter.getItemCount() - 1));
    }

    @Override
    public void onItemChildClick(BaseRecyclerAdapter adapter, BaseRecyclerAdapter.ViewHolder holder, View view, int position) {
        int id = view.getId();
        if (id == R.id.record) {
            toRecord();
        } else if (id == R.id.sine_wave) {
            // Tapping the sine wave during recording calls startRecord with null, which stops the
            // recording.
            startRecord(null);
        } else if (id == R.id.iv_play) {
            if (isSpeaking) {
                showToast("请跟读完再收听");
                return;
            }
            // Before toggling the source audio, both play animations are reset and the replay
            // player is reset. A stopped clip resumes with start when isAbEnabled reports true;
            // otherwise play is called.
            playerListener.onStateChanged(IPlayer.STATE_ENDED);
            playerRepeat.reset();
            playerRepeat.onStateChanged(IPlayer.STATE_ENDED);
            if (player.isPlaying()) {
                player.pause();
            } else {
                if (player.isAbEnabled()) player.start();
                else player.play();
            }
        } else if (id == R.id.repeat_container || id == R.id.repeat_play_animal) {
            if (isSpeaking) {
                showToast("请跟读完再收听");
                return;
            }
            // Display mode replays from the challenge folder and the drill from the course session
            // folder, both naming the file by row index. A missing file shows a tip instead.
            String soundPath = display ? getChallengeSoundPath(position) : getSoundPath(position);
            File file = new File(soundPath);
            if (!file.exists()) {
                showTipsDefault("您还没有录音");
                return;
            }
            player.pause();
            playerListener.onStateChanged(IPlayer.STATE_ENDED);
            playerRepeat.reset();
            playerRepeat.onStateChanged(IPlayer.STATE_ENDED);
            // Source audio is paused and the replay player is reset before the recording plays, so
            // only one of the two sounds at a time.
            playerRepeat.play(Uri.parse(file.getAbsolutePath()));
            currentRepeatPlayerPosition = position;
        } else if (id == R.id.content) {
            if (isSpeaking) {
                showToast("等待当前听写结束");
                return;
            }
            if (player.isPlaying()) player.pause();
            playerRepeat.reset();
            playerRepeat.onStateChanged(IPlayer.STATE_ENDED);
            // Tapping the text selects that row and plays its sentence, after pausing the source
            // and resetting the replay player and the recording UI.
            currentRepeatPosition = position;
            setSpeeching(false);
            sessionRepeatAdapter.setCurrentPosition(position);
            playPosition(sessionRepeatAdapter.currentPosition);
        } else if (id == R.id.re_start) {
            new AlertDialog(this)
                    .builder().setTitle("提示")
                    .setMsg("重新跟读将清空本页面所有跟读的记录，确定重新跟读嘛？")
                    .setNegativeButton("", null)
                    .setPositiveButton("确定", view1 -> {
                        // Confirming clears the stored results for this article; restart then
                        // wipes the in-memory scores and the recording files.
                        DatabaseCreator.getInstance().clearSpeechResult(mArticleId);
                        restart();
                    }).show();
        } else if (id == R.id.next) {
            // Submission is refused here once 20 commits have been made; calculationScore checks
            // the count again before merging.
            if (speechResult.commitCount >= 20) {
                showToast("每篇文章只能提交20次");
                return;
            }
            calculationScore();
        } else if (id == R.id.go_jiuyin) {
            // Opens the jiuyin page with the current row's cached words, the temporary-file prefix
            // and the tapped row index.
            PeriodicalOralJiuYinActivity.launch(this,
                    speechResult.sentences.get(sessionRepeatAdapter.currentPosition).jiuyinCache,
                    jiuyinFilePre,
                    position);
        }
    }


    //阙音数据返回
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(List<WordEntity> jiuYinDatas) {
        // Any List<WordEntity> posted on EventBus while this page is registered replaces the
        // current row's jiuyin cache, delivered on the main thread.
        speechResult.sentences.get(sessionRepeatAdapter.currentPosition).jiuyinCache = jiuYinDatas;
    }

    private void calculationScore() {
        // On a computation thread, this sums the scores of finished sentences. Only when every
        // sentence has a result does it check the gates, lay out timings, merge the recordings and
        // save averages. The finished count is emitted afterwards unless a gate or the merge
        // failed.
        Observable.<Integer>create(subscriber -> {
            // 分数
            int point = 0;
            ArrayList<SpeechSentence> sentences = speechResult.sentences;
            // 发音
            int accuracy = 0;
            // 流利
            int fluency = 0;
            // 完整
            int integrity = 0;
            // 完成总数
            int finishCount = 0;
            ArrayList<String> paths = new ArrayList<>();
            for (int i = 0; i < sentences.size(); i++) {
                SpeechSentence sentence = sentences.get(i);
                // A sentence counts as finished when it has a result, and its recording path is
                // collected in row order for the merge.
                if (sentence.result != null) {
                    String speechPath = getSoundPath(i);
                    ++finishCount;
                    point += sentence.point;
                    fluency += sentence.fluency;
                    integrity += sentence.integrity;
                    accuracy += sentence.accuracy;
                    paths.add(getSoundPath(i));
                }
            }
            // 完成才能生成文件并提交
            if (finishCount >= speechResult.sentences.size()) {
                // The total must reach 50 per sentence; for example, 4 sentences need 200, so 199
                // is refused. The result must also have changed since the last commit and stay
                // within the commit limit.
                if (point < 50 * speechResult.sentences.size()) {
                    subscriber.onError(new Exception("分数大于50分才能生成作品"));
                    return;
                } else if (speechResult.isChange == 0) {
                    subscriber.onError(new Exception("当前作品未修改"));
                    return;
                } else if (speechResult.commitCount > 20) {
                    subscriber.onError(new Exception("每篇文章只能提交20次"));
                    return;
                }
                // Sentences are laid end to end on the merged timeline by their recorded
                // durations; durations of 2000 and 3000 ms give spans 0-2000 and 2000-5000.
                long offset = 0;
                for (int i = 0; i < sentences.size(); i++) {
                    SpeechSentence sentence = sentences.get(i);
                    sentence.start = offset;
                    sentence.end = sentence.start + sentence.duration;
                    offset = sentence.end;
                }
                long start = System.currentTimeMillis();
                String filePath = getFilePath();
                try {
                    // Any earlier merged file is deleted first, and a failed delete is ignored.
                    new File(filePath).delete();
                } catch (Exception ignore) {
                }
                try {
                    // Recordings are joined into out.mp3 in row order. A merge failure is reported
                    // as the error, and nothing is saved.
                    Mp3Utils.heBingMP3(paths, filePath, false);
                } catch (Exception e) {
                    subscriber.onError(e);
                    return;
                }
                LogUtil.e("耗时 == " + (System.currentTimeMillis() - start));
                speechResult.used_time = (int) ((System.currentTimeMillis() - startTime) / 1000);
                // Averages use integer division, so points of 80 and 75 over 2 sentences store 77.
                speechResult.point = point / speechResult.sentences.size();
                speechResult.fluency = fluency / speechResult.sentences.size();
                speechResult.integrity = integrity / speechResult.sentences.size();
                speechResult.accuracy = accuracy / speechResult.sentences.size();
                SpeechDbManager.getInstance().updateResult(speechResult);
            }
            subscriber.onNext(finishCount);
            subscriber.onCompleted();
        }).subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<Integer>() {
                    @Override
                    public void onNext(Integer finishCount) {
                        // If fewer sentences are finished than there are rows, a progress toast is
                        // shown and nothing is uploaded. Otherwise the progress dialog opens and
                        // the result and merged file are uploaded.
                        if (finishCount < speechResult.sentences.size()) {
                            showToast(String.format(Locale.CHINA, "跟读训练未完成(%d/%d)", finishCount, speechResult.sentences.size()));
                            return;
                        }
                        if (progressDialog == null) progressDialog = new ResultProgressDialog(getThis());
                        UseTimeUtils.getInstance(UseTimeUtils.TYPE_ORAL).addCurrentNum();
                        progressDialog.setDetail("正在提交成绩...");
                        progressDialog.setProgress(90);
                        progressDialog.show();
                        SyncSpeechResult.getInstance().commitResult(new SyncSpeechResult.UploadCallback() {
                            @Override
                            public void onSuccess(String recordId) {
                                progressDialog.dismiss();
                                // On success the record id is kept, isChange drops to 0 so an
                                // unchanged result is refused next time, and commitCount grows by
                                // one. The result page then opens and this page closes, and
                                // isCommit stops onPause from overwriting the saved record.
                                isCommit = true;
                                speechResult.recordId = recordId;
                                speechResult.isChange = 0;
                                speechResult.commitCount++;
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
                        }, speechResult, getFilePath(), sessionRepeatAdapter.isPublish);
                    }

                    @Override
                    public void onError(Throwable e) {
                        showToast(e.getMessage());
                    }
                });
    }

    /**
     * 重新跟读操作
     */
    public void restart() {
        // On an io thread, every score is zeroed, and each finished sentence loses its result and
        // its recording file, found by index. The list is then rebound from the top on the main
        // thread, and the title is recounted.
        Observable.create(subscriber -> {
            int position = 0;
            for (SpeechSentence sentence : speechResult.sentences) {
                sentence.point = 0;
                if (sentence.result != null) {
                    sentence.result.clear();
                    sentence.result = null;
                    String oldPath = getSoundPath(position);
                    FileUtils.deleteFilesInfo(oldPath);
                }
                position++;
            }
            subscriber.onNext(null);
            subscriber.onCompleted();
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<Object>() {
                    @Override
                    public void onCompleted() {
                        sessionRepeatAdapter.bindData(true, speechResult.sentences);
                        sessionRepeatAdapter.currentPosition = 0;
                        binding.recyclerView.smoothScrollToPosition(0);
                        setTitlePosition(0);
                        refreshPosition();
                    }
                });
    }

    private String getSoundPath(int position) {
        // Recording path for a row in the drill; for example, row 3 resolves to <course session
        // path>/<userId>/<articleId>/3.mp3.
        return String.format(Locale.getDefault(), "%s/%s/%s/%d.mp3", FilePathManager.getInstance().getCourseSessionPath(), userId, mArticleId, position);
    }

    private String getChallengeSoundPath(int position) {
        // Same layout under the challenge folder, used only when replaying in display mode.
        return String.format(Locale.getDefault(), "%s/%s/%s/%d.mp3", FilePathManager.getInstance().getSessionChallengesPath(), userId, mArticleId, position);
    }

    @Override
    protected String getSoundParentPath() {
        // This folder is what getOralPath hands to the recorder; getSoundPath and getFilePath
        // point into the same folder.
        return String.format(Locale.getDefault(), "%s/%s/%s/", FilePathManager.getInstance().getCourseSessionPath(), userId, mArticleId);
    }

    private String getFilePath() {
        return String.format(Locale.getDefault(), "%s/%s/%s/%s.mp3", FilePathManager.getInstance().getCourseSessionPath(), userId, mArticleId, "out");
    }

    private BaseRecyclerAdapter.ViewHolder getViewHolder(int position) {
        try {
            // Maps an adapter position to a child view by subtracting the first visible position;
            // any exception during the lookup returns null.
            int firstItem = layoutManager.findFirstVisibleItemPosition();
            View view = binding.recyclerView.getChildAt(position - firstItem);
            return (BaseRecyclerAdapter.ViewHolder) binding.recyclerView.getChildViewHolder(view);
        } catch (Exception ignore) {
        }
        return null;
    }

    /**
     * Same lookup as getViewHolder, but returns the row's sine wave view cast to the caller's
     * type, or null on any exception.
     */
    private <VIEW extends View> VIEW getViewHolderItem(int position) {
        try {
            int firstItem = layoutManager.findFirstVisibleItemPosition();
            View view = binding.recyclerView.getChildAt(position - firstItem);
            BaseRecyclerAdapter.ViewHolder holder = (BaseRecyclerAdapter.ViewHolder) binding.recyclerView.getChildViewHolder(view);
            return holder.obtainView(R.id.sine_wave);
        } catch (Exception ignore) {
        }
        return null;
    }

    /**
     * 开始或停止评测录音，参数是句子，为空时停止录音
     */
    public void startRecord(final String sentence) {
        // An empty or null sentence stops recording. Otherwise isDisableOral blocks repeat calls
        // until onStart, onResult, onCancel or onError clears it. A call made while already
        // speaking stops the recording instead of starting another.
        if (TextUtils.isEmpty(sentence)) {
            OralManager.getInstance().stopRecord();
            isSpeaking = false;
        } else {
            if (isDisableOral) {
                return;
            }
            isDisableOral = true;
            if (isSpeaking) {
                OralManager.getInstance().stopRecord();
                isSpeaking = false;
            } else {
                LogUtil.e("评测前的数据:" + sentence);
                player.pause();
                playerListener.onStateChanged(IPlayer.STATE_ENDED);
                playerRepeat.reset();
                playerRepeat.onStateChanged(IPlayer.STATE_ENDED);
                // Both players are silenced and their animations reset before the recorder starts,
                // with currentRepeatPosition passed as the row index.
                OralManager.getInstance().startRecord(sentence, currentRepeatPosition, oralCallback);
            }
        }
    }

    /**
     * 录音评测回调
     */

    boolean isDisableOral = false;
    OralCallback oralCallback = new OralCallback() {
        @Override
        public void onStart() {
            // Recording has started: the lock is lifted and the row switches to the sine wave.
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
                // Volume levels drive the sine wave in the recording row when that row is on
                // screen.
                SineWave sineWave = getViewHolderItem(currentRepeatPosition);
                if (sineWave != null) sineWave.setValue(volume);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onResult(ArrayList<WordEntity> resultEntities, OralScore oralScore, double duration) {
            isDisableOral = false;
            isSpeaking = false;
            // 会话跟读
            if (sessionRepeatAdapter == null) return;
            // A result whose row index is no longer valid is dropped.
            if (currentRepeatPosition < 0 || currentRepeatPosition >= speechResult.sentences.size()) return;
            SpeechSentence sentence = speechResult.sentences.get(currentRepeatPosition);
            // An empty word list leaves the sentence unchanged but still shows the success toast
            // and refreshes. A non-empty one stores the scores and the duration in ms (2.5 s
            // becomes 2500) and marks the result as changed.
            if (resultEntities.size() > 0) {
                sentence.result = resultEntities;
                sentence.point = oralScore.point;
                sentence.fluency = oralScore.fluency;
                sentence.integrity = oralScore.integrity;
                sentence.accuracy = oralScore.pronunciation;
                sentence.duration = (long) (duration * 1000);
                speechResult.isChange = 1;
                if (sentence.jiuyinCache == null) {
                    sentence.jiuyinCache = new ArrayList<>();
                }
                sentence.jiuyinCache.clear();
                WordEntity jiuYinEntity;
                //缓存阙音数据
                for (WordEntity entity : sentence.result) {
                    // Words scoring under 60 are copied into jiuyinCache with their score reset to
                    // -1; for example, scores of 45, 80 and 59 keep the first and third words.
                    if (entity.getScore() < 60) {
                        jiuYinEntity = new WordEntity();
                        jiuYinEntity.wordPhonemes = entity.wordPhonemes;
                        jiuYinEntity.span = entity.span;
                        jiuYinEntity.setScore(-1);
                        jiuYinEntity.setValue(entity.getValue());
                        sentence.jiuyinCache.add(jiuYinEntity);
                    }
                }
                // Temporary jiuyin sound files for this row are cleared, since its cached word
                // list was just rebuilt.
                PeriodicalOralJiuYinActivity.clearAllSoundFile(jiuyinFilePre, currentRepeatPosition);
            }
            showToast("打分成功");
            refreshPosition();
            // The index is read before setSpeeching(false), which resets currentRepeatPosition to
            // -1.
            int position = currentRepeatPosition;
            setSpeeching(false);
            sessionRepeatAdapter.notifyItemChanged(position);
        }


        @Override
        public void onCancel() {
            isDisableOral = false;
            isSpeaking = false;
            setSpeeching(false);
        }

        @Override
        public void onError(String msg) {
            isDisableOral = false;
            isSpeaking = false;
            // When the page is finishing, the toast and row refresh are skipped.
            if (isFinishing()) return;
            showToast(msg);
            int position = currentRepeatPosition;
            setSpeeching(false);
            sessionRepeatAdapter.notifyItemChanged(position);
        }
    };

    // 原音播放按钮状态切换
    private void updatePlayStatus(int playerState, BaseRecyclerAdapter.ViewHolder viewHolder) {
        AnimationImageView imageView = viewHolder.obtainView(R.id.iv_play);
        if (imageView == null) return;
        // READY animates the play icon only while the player is actually playing, ENDED stops it,
        // and other states leave it unchanged.
        if (playerState == IPlayer.STATE_READY) {
            if (player.isPlaying()) {
                imageView.start();
            } else {
                imageView.stop();
            }
        } else if (playerState == IPlayer.STATE_ENDED) {
            imageView.stop();
        }
    }


    // 录音回放的播放动画
    private void updateRepeatPlayStatus(int playerState, BaseRecyclerAdapter.ViewHolder viewHolder) {
        AnimationImageView imageView = viewHolder.obtainView(R.id.repeat_play_animal);
        ImageView repeatIcon = viewHolder.obtainView(R.id.repeat_init_icon);
        AppCompatTextView scoreView = viewHolder.obtainView(R.id.repeat_score2);
        if (imageView == null) return;
        // While the replay plays, the animation replaces the icon and score. A READY state with
        // the player stopped, or an ENDED state, hides the animation and shows the score again.
        if (playerState == IPlayer.STATE_READY) {
            if (playerRepeat.isPlaying()) {
                imageView.setVisibility(View.VISIBLE);
                repeatIcon.setVisibility(View.GONE);
                scoreView.setVisibility(View.GONE);
                imageView.start();
            } else {
                imageView.stop();
                imageView.setVisibility(View.GONE);
                scoreView.setVisibility(View.VISIBLE);
                List<WordEntity> result = sessionRepeatAdapter.getItem(sessionRepeatAdapter.currentPosition).result;
            }
        } else if (playerState == IPlayer.STATE_ENDED) {
            imageView.stop();
            imageView.setVisibility(View.GONE);
            scoreView.setVisibility(View.VISIBLE);
            List<WordEntity> result = sessionRepeatAdapter.getItem(sessionRepeatAdapter.currentPosition).result;
        }

    }

    /**
     * 自动播放的播放方法
     */
    private void playPosition(int position) {
        // Nothing plays if the result or the index is invalid. The source Uri is computed once
        // from playUrl and reused for every row.
        if (SpeechResult.checkIsNull(speechResult, position)) return;
        if (playUri == null) playUri = Uri.parse(ArticleManager.extractPath(speechResult.playUrl, 0));
        try {
            SpeechSentence sentence = speechResult.sentences.get(position);
            long start, end = 0;
            start = sentence.startTime;
            end = sentence.endTime;
            // A sentence without an end time runs until the next sentence's start (for example,
            // end 0 with the next start at 5200 gives 5200), or to Integer.MAX_VALUE for the last
            // row. The last row's end is then set to the player's duration whenever that duration
            // is past its start.
            if (end <= 0) {
                if ((position + 1) < speechResult.sentences.size())
                    end = speechResult.sentences.get(position + 1).startTime;
                else end = Integer.MAX_VALUE;
            }
            if (position == sessionRepeatAdapter.getItemCount() - 1 && player.duration() > start) {
                end = player.duration();
            }
            // The A-B range is set before playing through the proxy. About 100 ms later the list
            // scrolls to bring this row into view, centring it if it is already visible.
            player.setAB(start, end).playWithProxy(playUri);
            moveHandler.postDelayed(new PositionRunnable(position) {
                @Override
                public void run() {
                    moveOffset = 0;
                    move(position);
                }
            }, 100);
        } catch (Exception ignore) {
        }
    }

    /**
     * Cached source audio Uri, set by the first playPosition call that gets past the validity
     * check.
     */
    private Uri playUri;
    /**
     * Session start in wall-clock ms, backdated by any saved used_time; used_time is derived as
     * (now - startTime) / 1000.
     */
    private long startTime;
    /**
     * Set after a successful upload, so onPause no longer saves over the committed record.
     */
    boolean isCommit = false;
    /**
     * True when the 0.8x speed is selected.
     */
    private boolean isSlow;
}
