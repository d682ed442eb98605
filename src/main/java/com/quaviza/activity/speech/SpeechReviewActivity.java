/*
 * Shows a stored review of an article's sentences, lets the user play each sentence's slice of the
 * article audio and their own recording of it, and can chain through all recordings one after
 * another. Content is read from one of three stores chosen by reviewType, bound to
 * SpeechReviewAdapter, and the adapter's current position is played at once. Two LocalPlayer
 * instances work side by side: player plays sentence segments by A-B range, and playerRepeat plays
 * per-sentence mp3 recordings. Their state callbacks redraw only the current row's holder.
 * Recording playback also posts a delayed scroll that centers the row, finished by a scroll
 * listener when the row starts off screen.
 */
package com.quaviza.activity.speech;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat;

import com.quaroria.kmedia.IPlayer;
import com.quaroria.kmedia.PlayerListener;
import com.quaviza.BaseApplication;
import com.quaviza.activity.BaseActivity;
import com.quaviza.activity.sudoku.entity.FillingDbManager;
import com.quaviza.activity.sudoku.entity.FillingResult;
import com.quaviza.adapter.BaseRecyclerAdapter;
import com.quaviza.arch.DatabaseCreator;
import com.quaviza.arch.entity.SpeechResult;
import com.quaviza.arch.entity.SudokuResult;
import com.quaviza.entity.ArticleDetailsT34;
import com.quaviza.entity.Content;
import com.quaviza.manager.ArticleManager;
import com.quaviza.manager.FilePathManager;
import com.quaviza.media.ILocalPlayer;
import com.quaviza.media.LocalPlayer;
import com.quaviza.observa.SimpleSubscriber;
import com.quaviza.utils.StatusBarUtil;
import com.quaviza.widget.design.divider.ItemDecorationUtils;
import com.velviria.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Locale;

import rx.Subscriber;

/**
 * Besides handling adapter clicks, the class owns both players; they are created in onCreate and
 * shut down and nulled in finish, so player calls after finish will find null fields.
 */
public class SpeechReviewActivity extends BaseActivity implements BaseRecyclerAdapter.OnItemClickListener, BaseRecyclerAdapter.OnItemChildClickListener {
    /**
     * Index of the sentence whose recording was last started on playerRepeat, -1 before any; a tap
     * on that same row pauses or resumes instead of restarting.
     */
    private int currentRepeatPlayerPosition = -1;
    /**
     * Set by the adapter whenever the current row's holder becomes visible; both player listeners
     * redraw only this holder, so a row scrolled off keeps whatever icon it last had until
     * rebound.
     */
    BaseRecyclerAdapter.ViewHolder currentPositionHolder;
    TextView titleContent;
    TextView mPlayAll;//全部连续跟读
    RecyclerView mRecyclerView;
    protected ArticleDetailsT34 mArticleDetailsT34;
    protected String mArticleId;
    /**
     * 1 loads a sudoku result, 0 a speech result and any other value a filling result (see
     * initData); 0 is also the only type that shows the play-all button and the recording and
     * score views.
     */
    protected int reviewType;
    private SpeechReviewAdapter sessionRepeatAdapter;
    /**
     * Separate drawables for the two players so the segment animation and the recording animation
     * can run and stop independently on the same row.
     */
    private AnimatedVectorDrawableCompat animatedVectorDrawableCompat, animatedVectorDrawableCompatRepeat;
    private LinearLayoutManager layoutManager;

    /**
     * The news_id and reviewType extras written here are the ones onCreate reads back; a missing
     * reviewType defaults to 0.
     */
    public static void launch(Context context, String news_id, int reviewType) {
        Intent intent = new Intent(context, SpeechReviewActivity.class);
        intent.putExtra("news_id", news_id);
        intent.putExtra("reviewType", reviewType);
        context.startActivity(intent);
    }

    /**
     * Resets the application-wide player before building the two local ones so its audio does not
     * overlap this screen. The visibility callback resets the row's play icon to its static form
     * and, for reviewType 0, shows the recording icon while a chain is active and the score
     * otherwise. initData runs last, after the adapter is attached, because loading ends by
     * binding data and playing.
     */
    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.StatusBarLightMode(this);//设置亮色的状态栏，文字图标深色
        BaseApplication.getInstance().player.reset();
        player = new LocalPlayer(context, ILocalPlayer.FRAME_TYPE.SINGLE, 1).setClearAB(false).setEnabledAudioFocusManage(true);
        playerRepeat = new LocalPlayer(context, ILocalPlayer.FRAME_TYPE.SINGLE, 1).setEnabledAudioFocusManage(true);
        setContentView(R.layout.activity_speech_review);
        titleContent = findViewById(R.id.title_content);
        mPlayAll = findViewById(R.id.play_all);
        mRecyclerView = findViewById(R.id.recyclerView);

        findViewById(R.id.title_goback).setOnClickListener(this::onClick);
        mPlayAll.setOnClickListener(this::onClick);

        textColor1 = BaseApplication.getThemeColor(R.color.skin_text_color_1);
        selectColor = ContextCompat.getColor(this, R.color.title_background);

        animatedVectorDrawableCompat = AnimatedVectorDrawableCompat.create(this, R.drawable.svg_train_play_anim);
        animatedVectorDrawableCompatRepeat = AnimatedVectorDrawableCompat.create(this, R.drawable.svg_train_play_anim);
        mArticleId = getIntent().getStringExtra("news_id");
        reviewType = getIntent().getIntExtra("reviewType", 0);
        layoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.addItemDecoration(ItemDecorationUtils.getCommMagin5Divider(this, true));
        mRecyclerView.addOnScrollListener(new RecyclerViewListener());
        sessionRepeatAdapter = new SpeechReviewAdapter(reviewType);
        sessionRepeatAdapter.setOnItemChildClickListener(this);
        sessionRepeatAdapter.setOnCurrentPositionVisibleListener(holder -> {
            currentPositionHolder = holder;
            AppCompatImageView playView = holder.obtainView(R.id.iv_play);
            if (reviewType == 0) {
                playView.setImageResource(R.drawable.svg_train_btn_play);
            } else {
                playView.setImageResource(R.drawable.svg_train_btn_play_sudoku);
            }
            if (reviewType == 0) {
                AppCompatImageView repeatPlayView = holder.obtainView(R.id.repeat_play);
                AppCompatTextView scoreView = holder.obtainView(R.id.repeat_score2);
                if (isLianXu()) {
                    repeatPlayView.setVisibility(View.VISIBLE);
                    scoreView.setVisibility(View.GONE);
                } else {
                    repeatPlayView.setVisibility(View.GONE);
                    scoreView.setVisibility(View.VISIBLE);
                }
            }
        });
        mRecyclerView.setAdapter(sessionRepeatAdapter);
        titleContent.setText("回顾详情");
        if (reviewType == 0) {
            mPlayAll.setVisibility(View.VISIBLE);
        } else {
            mPlayAll.setVisibility(View.GONE);
        }
        initData();
    }

    /**
     * Listeners are attached here and detached in onPause, so UI updates only happen while the
     * activity is in the foreground; playback itself is not paused.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (player != null) {
            player.addListener(playerListener);
        }
        if (playerRepeat != null) {
            playerRepeat.addListener(playerListenerRepeat);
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
    }

    /**
     * Shutting down after super.finish still runs in the same call, and nulling the fields lets
     * the null checks in onResume and onPause skip the players afterwards.
     */
    @Override
    public void finish() {
        super.finish();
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
     * Picks the store by reviewType: the first two are asynchronous subscriptions, while the
     * filling store is read synchronously. In every branch a null result, missing article, null or
     * empty content list, or subscription error closes the screen instead of showing an empty
     * list.
     */
    private void initData() {
        if (reviewType == 1) {
            DatabaseCreator.getInstance().getSudokuResult(mArticleId, new SimpleSubscriber<SudokuResult>() {
                @Override
                public void onNext(SudokuResult result) {
                    if (result != null && result.articleDetailsT34 != null && result.articleDetailsT34.contents != null && !result.articleDetailsT34.contents.isEmpty()) {
                        mArticleDetailsT34 = result.articleDetailsT34;
                        loadArticleSuccess();
                    } else {
                        finish();
                    }
                }

                @Override
                public void onError(Throwable e) {
                    finish();
                }
            });
            return;
        }
        if (reviewType == 0) {
            DatabaseCreator.getInstance().getSpeechResult(mArticleId, new SimpleSubscriber<SpeechResult>() {
                @Override
                public void onNext(SpeechResult result) {
                    if (result != null && result.articleDetailsT34 != null && result.articleDetailsT34.contents != null && !result.articleDetailsT34.contents.isEmpty()) {
                        mArticleDetailsT34 = result.articleDetailsT34;
                        loadArticleSuccess();
                    } else {
                        finish();
                    }
                }

                @Override
                public void onError(Throwable e) {
                    finish();
                }
            });
            return;
        }
        FillingResult fillingResult = FillingDbManager.getInstance().getFillingResult(mArticleId);
        if (fillingResult != null && fillingResult.articleDetailsT34 != null && fillingResult.articleDetailsT34.contents != null && !fillingResult.articleDetailsT34.contents.isEmpty()) {
            mArticleDetailsT34 = fillingResult.articleDetailsT34;
            loadArticleSuccess();
        } else {
            finish();
        }
    }

    /**
     * Fetches the article remotely with a progress dialog around the request; on an error the
     * dialog closes and the message is shown as a tip, and a result with no contents is silently
     * ignored.
     */
    private void getFirstData() {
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
            public void onError(Throwable e) {
                closeProgressDialog();
                showTips(R.drawable.tips_cry, e.getMessage());
            }

            @Override
            public void onNext(ArticleDetailsT34 entity) {
                if (entity != null && entity.contents != null && !entity.contents.isEmpty()) {
                    mArticleDetailsT34 = entity;
                    loadArticleSuccess();
                }
            }
        });
    }

    /**
     * Callers must have set mArticleDetailsT34 with a non-empty contents list first; the adapter's
     * current position after binding decides which sentence plays first.
     */
    protected void loadArticleSuccess() {
        sessionRepeatAdapter.bindData(true, mArticleDetailsT34.contents);
        playPosition(sessionRepeatAdapter.currentPosition);
    }

    /**
     * 去掉长度超过三个字母的单词不超过三个的句子
     *
     * @param contents
     */
    private void audit(ArrayList<Content> contents) {
        // Removing at i and then decrementing i keeps the loop from skipping the element that
        // slides into slot i. Example: "Hello, my dear friend!" filters to Hello(5), my(2),
        // dear(4), friend(6), so num is 3 and the sentence is removed; a fourth word longer than
        // three letters would keep it.
        for (int i = 0; i < contents.size(); i++) {
            int num = 0;
            // The en text is split on runs of spaces again on every use; the split result is never
            // null, so the first check always passes.
            if (contents.get(i).en.split(" +") != null && contents.get(i).en.split(" +").length > 0) {
                for (int j = 0; j < contents.get(i).en.split(" +").length; j++) {
                    if (filterWord(contents.get(i).en.split(" +")[j]).toCharArray().length > 3) {
                        num++;
                    }
                }
            }
            if (num <= 3) {
                contents.remove(i);
                i--;
            }
        }
    }

    /**
     * 过滤单词，去除标点
     *
     * @param word
     * @return
     */
    private String filterWord(String word) {
        String newWord = word.replaceAll("[,.!?:]", "");//去除标点符号
        // Only the position of the first apostrophe is checked: "'tis" and "cats'" lose all
        // apostrophes, while "don't" keeps its one and "o'clock'" keeps both because its first
        // apostrophe is in the middle.
        if (newWord.contains("'")) {//去除首尾的单引号
            if (newWord.indexOf("'") == 0 || newWord.indexOf("'") == newWord.length() - 1) {
                return newWord.replaceAll("[']", "");
            }
        }
        return newWord;
    }

    public void onClick(View v) {

        // The play-all button passes the current chain flag as same, so a tap while a chain runs
        // stops it and a tap otherwise starts a chain at sentence 0.
        switch (v.getId()) {
            case R.id.title_goback:
                finish();
                break;
            case R.id.play_all:
                playLianXu(0, isLianXu());
                break;
        }
    }

    /**
     * Row taps select the row and play its segment without touching the chain flag, unlike the
     * child content tap below.
     */
    @Override
    public void onItemClick(BaseRecyclerAdapter adapter, BaseRecyclerAdapter.ViewHolder holder, View view, int position) {
        sessionRepeatAdapter.setCurrentPosition(position);
        playPosition(sessionRepeatAdapter.currentPosition);
    }

    /**
     * Every child tap first ends any running chain so manual playback and the automatic advance in
     * playerListenerRepeat do not fight over the players.
     */
    @Override
    public void onItemChildClick(BaseRecyclerAdapter adapter, BaseRecyclerAdapter.ViewHolder holder, View view, int position) {
        switch (view.getId()) {
            case R.id.content://选中并播放该句
                setLianXu(false);
                sessionRepeatAdapter.setCurrentPosition(position);
                playPosition(sessionRepeatAdapter.currentPosition);
                break;
            case R.id.iv_play: {
                setLianXu(false);
                // When player already holds a prepared source the button only toggles pause and
                // resume of that source, even if the tapped row differs from the one loaded; only
                // an unprepared player loads the tapped position.
                if (player.isPlayable()) {
                    if (player.isPlaying()) {
                        player.pause();
                    } else {
                        // start() is used when an A-B range is set and play() otherwise; the
                        // choice depends only on isAbEnabled.
                        if (player.isAbEnabled()) {
                            player.start();
                        } else {
                            player.play();
                        }
                    }
                } else {
                    playPosition(position);
                }
                break;
            }
            case R.id.repeat_play://播放录音
            case R.id.repeat_score2:
                setLianXu(false);
                playRepeat(position);
                break;
        }
    }

    private void playRepeat(int position) {
        playRepeat(position, false);
    }

    /**
     * In chain mode a new recording always starts from scratch; outside it, repeated taps on the
     * same playable row toggle pause and resume.
     */
    private void playRepeat(int position, boolean isLianXu) {
        String path = getSoundPath(position);
        File file = new File(path);
        // With no recording file a tip is shown, and currentRepeatPlayerPosition keeps its
        // old value. In continuous mode the chain moves on to the next sentence.
        if (!file.exists()) {
            if (isLianXu) {
                // The advance is posted rather than run inline so it executes after playLianXu has
                // set isLianXu to true; run inline, the check below would see false and the chain
                // would stop at the first missing recording.
                moveHandler.post(() -> {
                    if (!isLianXu()) return;
                    if (sessionRepeatAdapter.currentPosition < sessionRepeatAdapter.getItemCount() - 1) {
                        playLianXu(sessionRepeatAdapter.currentPosition + 1);
                    } else {
                        setLianXu(false);
                    }
                });
            }
            showTipsDefault("您还没有录音");
            return;
        }
        //定位到当前播放项
        PositionRunnable runnable = new PositionRunnable(position) {
            @Override
            public void run() {
                moveOffset = 0;
                move(position);
            }
        };
        moveHandler.postDelayed(runnable, 500);

        if (isLianXu) {
            playerRepeat.play(Uri.parse(file.getAbsolutePath()));
        } else {
            if (playerRepeat.isPlayable() && currentRepeatPlayerPosition == position) {
                if (playerRepeat.isPlaying()) {
                    playerRepeat.pause();
                } else {
                    playerRepeat.start();
                }
            } else {
                playerRepeat.play(Uri.parse(file.getAbsolutePath()));
            }
        }
        currentRepeatPlayerPosition = position;
    }

    /**
     * Recordings live under the sound root, then the user id, the article id and the zero-based
     * sentence index, e.g. root/u1/a9/3.mp3 for the fourth sentence.
     */
    private String getSoundPath(int position) {
        return String.format(Locale.getDefault(), "%s/%s/%s/%d.mp3", FilePathManager.getInstance().getSoundPath(), userId, mArticleId, position);
    }

    /**
     * Maps an adapter position to a visible child by subtracting the first visible position; a
     * position outside the visible range makes the lookup fail and the method returns null.
     */
    private BaseRecyclerAdapter.ViewHolder getViewHolder(int position) {
        try {
            int firstVisiblePosition = layoutManager.findFirstVisibleItemPosition();
            View view = mRecyclerView.getChildAt(position - firstVisiblePosition);
            return (BaseRecyclerAdapter.ViewHolder) mRecyclerView.getChildViewHolder(view);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Positions at or past the contents size are ignored. The audio Uri is built from the
     * article's play URL only on the first call and reused afterwards. Any exception while
     * locating the sentence or starting playback is dropped and nothing plays.
     */
    private void playPosition(int position) {
        if (mArticleDetailsT34 != null && mArticleDetailsT34.contents != null && mArticleDetailsT34.contents.size() > position) {
            if (playUri == null)//无URL
                playUri = Uri.parse(ArticleManager.extractPath(mArticleDetailsT34.getPlayUrl(), 0));
            try {
                Content content = mArticleDetailsT34.contents.get(position);
                long start = content.millisecond;
                // The end of the segment is the sentence's own end when positive, else the next
                // sentence's start, else Integer.MAX_VALUE for the last one. Example: starts of
                // 1000 and 4000 with no end on the first give an A-B range of 1000 to 4000 ms.
                long next = content.getEndPos();
                if (next <= 0) {
                    if (position + 1 < mArticleDetailsT34.contents.size()) {
                        next = mArticleDetailsT34.contents.get(position + 1).millisecond;
                    } else {
                        next = Integer.MAX_VALUE;
                    }
                }

                // For the last row the open-ended MAX_VALUE end is replaced by the track duration,
                // but only when the player already reports a duration past the segment start.
                if (position == sessionRepeatAdapter.getItemCount() - 1 && player.duration() > start)
                    next = player.duration();

                player.setAB(start, next).playWithProxy(playUri);
            } catch (Exception e) {
            }
        }
    }

    /**
     * READY while playing restarts the animation from the beginning: the drawable is cleared,
     * stopped and reassigned before start. READY while paused, ENDED and IDLE all fall back to the
     * static icon chosen by reviewType.
     */
    private void updatePlayStatus(int state, BaseRecyclerAdapter.ViewHolder holder) {
        AppCompatImageView playView = holder.obtainView(R.id.iv_play);
        if (playView != null) {
            if (state == IPlayer.STATE_READY) {
                if (player.isPlaying()) {
                    playView.setImageDrawable(null);
                    animatedVectorDrawableCompat.stop();
                    playView.setImageDrawable(animatedVectorDrawableCompat);
                    animatedVectorDrawableCompat.start();
                } else {
                    animatedVectorDrawableCompat.stop();
                    if (reviewType == 0) {
                        playView.setImageResource(R.drawable.svg_train_btn_play);
                    } else {
                        playView.setImageResource(R.drawable.svg_train_btn_play_sudoku);
                    }
                }
            } else if (state == IPlayer.STATE_ENDED || state == IPlayer.STATE_IDLE) {
                animatedVectorDrawableCompat.stop();
                if (reviewType == 0) {
                    playView.setImageResource(R.drawable.svg_train_btn_play);
                } else {
                    playView.setImageResource(R.drawable.svg_train_btn_play_sudoku);
                }
            }
        }
    }

    /**
     * Only reviewType 0 rows have these views. After playback stops, the score replaces the
     * recording icon only when the current item has a result; without one the replay icon stays
     * visible so the recording can still be played.
     */
    private void updateRepeatPlayStatus(int state, final BaseRecyclerAdapter.ViewHolder holder) {
        if (reviewType == 0) {
            AppCompatImageView recordView = holder.obtainView(R.id.repeat_play);
            AppCompatTextView scoreView = holder.obtainView(R.id.repeat_score2);
            if (recordView != null && scoreView != null) {
                if (state == IPlayer.STATE_READY) {
                    if (playerRepeat.isPlaying()) {
                        recordView.setVisibility(View.VISIBLE);
                        recordView.setImageDrawable(null);
                        animatedVectorDrawableCompatRepeat.stop();
                        recordView.setImageDrawable(animatedVectorDrawableCompatRepeat);
                        animatedVectorDrawableCompatRepeat.start();
                        scoreView.setVisibility(View.GONE);
                    } else {
                        animatedVectorDrawableCompatRepeat.stop();
                        recordView.setImageResource(R.drawable.svg_train_btn_replay_mine);
                        if (sessionRepeatAdapter.getItem(sessionRepeatAdapter.currentPosition).getResult() != null) {
                            recordView.setVisibility(View.GONE);
                            scoreView.setVisibility(View.VISIBLE);
                        }
                    }
                } else if (state == IPlayer.STATE_ENDED || state == IPlayer.STATE_IDLE) {
                    animatedVectorDrawableCompatRepeat.stop();
                    recordView.setImageResource(R.drawable.svg_train_btn_replay_mine);
                    if (sessionRepeatAdapter.getItem(sessionRepeatAdapter.currentPosition).getResult() != null) {
                        recordView.setVisibility(View.GONE);
                        scoreView.setVisibility(View.VISIBLE);
                    }
                }
            }
        }
    }

    /**
     * Drives only the sentence play icon; it holds no chain logic.
     */
    private final PlayerListener playerListener = new PlayerListener() {
        @Override
        public void onStateChanged(final int state) {
            if (currentPositionHolder != null) {
                updatePlayStatus(state, currentPositionHolder);
            }
        }
    };
    private PlayerListener playerListenerRepeat = new PlayerListener() {
        @Override
        public void onStateChanged(final int state) {
            if (currentPositionHolder != null) {
                updateRepeatPlayStatus(state, currentPositionHolder);
            }
        }

        // Advances the chain one sentence per finished recording; after the last index (e.g. index
        // 2 of 3 items) the chain flag is cleared instead.
        @Override
        public int onCompletion() {
            if (isLianXu()) {
                if (sessionRepeatAdapter.currentPosition < sessionRepeatAdapter.getItemCount() - 1) {
                    playLianXu(sessionRepeatAdapter.currentPosition + 1);
                } else {
                    setLianXu(false);
                }
            }
            return super.onCompletion();
        }
    };
    private LocalPlayer player, playerRepeat;
    private Uri playUri;

    /**
     * Any change resets the chain's position marker, so a later playLianXu for the same index
     * restarts rather than being ignored; the play-all text color is restored only when turning
     * the chain off.
     */
    public void setLianXu(boolean lianXu) {
        this.isLianXu = lianXu;
        currentLianXuPlayPosition = -1;
        if (!lianXu) {
            mPlayAll.setTextColor(textColor1);
        }
    }

    public boolean isLianXu() {
        return isLianXu;
    }

    /**
     * Set by playLianXu and cleared through setLianXu; it is the flag both chain advance paths
     * check before moving on.
     */
    private boolean isLianXu = false;
    private int currentLianXuPlayPosition = -1;
    private int textColor1, selectColor;

    /**
     * Used for automatic advances; same=false means it never stops a running chain, it only moves
     * it to the given index.
     */
    public void playLianXu(int position) {
        playLianXu(position, false);
    }

    /**
     * 连续播放全部录音
     */
    public void playLianXu(int position, boolean same) {
        // With a chain running and same true, both players are reset and the chain ends. Otherwise
        // a new chain starts, or the running one moves to a different index; a request for the
        // index already playing in a running chain does nothing.
        if (isLianXu && same) {
            player.reset();
            playerRepeat.reset();
            setLianXu(false);
            mPlayAll.setTextColor(textColor1);
        } else {
            if (!isLianXu || currentLianXuPlayPosition != position) {
                player.reset();
                playerRepeat.reset();
                // Both players are reset before the marker and selection change, so the segment
                // player cannot keep sounding under the recording.
                currentLianXuPlayPosition = position;
                sessionRepeatAdapter.setCurrentPosition(position);
                playRepeat(position, true);
                isLianXu = true;
                mPlayAll.setTextColor(selectColor);
            }
        }
    }

    /**
     * Used only through post and postDelayed in this class; the callback returns false, so posted
     * runnables run normally.
     */
    public Handler moveHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            return false;
        }
    });
    /**
     * Set when a smooth scroll to a row off screen is started, and consumed by
     * RecyclerViewListener to finish centering once scrolling stops.
     */
    boolean move;
    int mIndex;//记录要滚动到的项在RecyclerView中的位置
    /**
     * Extra pixels added before halving in the centering math; the scroll posted by playRepeat
     * resets it to 0.
     */
    private int moveOffset;//移动控制偏移量，依据不同的item布局控制

    // 把选中的消息项滚动到中间
    private void move(int index) {
        // Out-of-range indices are ignored; stopScroll cancels any running fling so the new scroll
        // computes from a settled layout.
        if (index >= 0 && index < sessionRepeatAdapter.getItemCount()) {
            mIndex = index;
            mRecyclerView.stopScroll();

            smoothMoveToPosition(index);
        }
    }

    private void smoothMoveToPosition(final int position) {
        layoutManager = ((LinearLayoutManager) mRecyclerView.getLayoutManager());
        int firstItem = layoutManager.findFirstVisibleItemPosition();
        int lastItem = layoutManager.findLastVisibleItemPosition();
        // The first visible item itself also takes this branch, since it may be only partly shown.
        if (position <= firstItem) {
            // 在当前屏幕之上，则使用smoothScrollToPosition，可以显示出动画效果
            mRecyclerView.smoothScrollToPosition(position);

            move = true;
        } else if (position <= lastItem) {
            // 在当前屏幕中，则计算位置并调用smoothScrollBy
            View view = mRecyclerView.getChildAt(position - firstItem);
            // A row whose top is above the list's top edge is left where it is.
            int top = view.getTop();
            if (top < 0) return;
            int h = mRecyclerView.getHeight();
            int c = view.getHeight(); // 这里假设Item高度都是一样的，否则无法正确定位到中间
            // Example: list height 1000, row height 200 and offset 0 give 400; a row whose top is
            // at 700 is scrolled by 300, leaving its top at 400 and its center at 500, the middle
            // of the list.
            int offset = (h - c + moveOffset) / 2;
            mRecyclerView.smoothScrollBy(0, top - offset);

        } else {
            // 如果要滚动的位置在当前屏幕之下，则使用smoothScrollToPosition,
            // 并且需要在接下来RecyclerView的滚动监听中再调用smoothScrollBy
            mRecyclerView.smoothScrollToPosition(position);

            move = true;
        }
    }

    /**
     * Completes the second step of centering: a smoothScrollToPosition only brings the row into
     * view, so once the list goes idle the same centering math is applied to the now visible row.
     */
    private class RecyclerViewListener extends RecyclerView.OnScrollListener {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            if (move && newState == RecyclerView.SCROLL_STATE_IDLE) {
                move = false;
                layoutManager = (LinearLayoutManager) mRecyclerView.getLayoutManager();
                int firstItem = layoutManager.findFirstVisibleItemPosition();
                // 再次调用smoothScrollBy
                int index = mIndex - firstItem;
                // The bounds check covers the case where the scroll ended without mIndex's row
                // being laid out among the children.
                if (index >= 0 && index < mRecyclerView.getChildCount()) {
                    final View view = mRecyclerView.getChildAt(index);
                    int top = view.getTop();
                    if (top < 0) return;
                    int h = mRecyclerView.getHeight();
                    int c = view.getHeight(); // 这里假设Item高度都是一样的，否则无法正确定位到中间
                    int offset = (h - c + moveOffset) / 2;
                    mRecyclerView.smoothScrollBy(0, top - offset);
                }
            }
        }
    }

    /**
     * Carries the index to scroll to into the delayed task that playRepeat posts, so the runnable
     * needs no reference to the caller's local state.
     */
    private static abstract class PositionRunnable implements Runnable {
        int position;

        PositionRunnable(int position) {
            this.position = position;
        }
    }
}
