/*
 * Runs the conversation read-along screen: it lists an article's sentences, plays the selected
 * sentence's time slice of the article audio, records and scores the user reading it through
 * OralManager, and plays that recording back. Article contents arrive in loadArticleSuccess, which
 * binds them to SessionRepeatAdapter and plays the first selected row. Playback state comes back
 * through musicPlayBroadcast, registered in onCreate and unregistered in onDestroy. isSpeaking and
 * isDisableOral gate recording, and currentRepeatPosition fixes which row the oral callback
 * updates; row clicks are refused while isSpeaking, so that row cannot change mid-recording.
 */
package com.quaviza.activity.conversations;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quaviza.activity.course.CourseBaseActivity;
import com.quaviza.activity.course.board.ConversationsBoardActivity;
import com.quaviza.adapter.BaseRecyclerAdapter;
import com.quaviza.daomanager.CourseDaoManager;
import com.quaviza.entity.Content;
import com.quaviza.entity.WordEntity;
import com.quaviza.manager.FilePathManager;
import com.quaviza.observa.SimpleSubscriber;
import com.quaviza.oral.utils.OralCallback;
import com.quaviza.oral.utils.OralManager;
import com.quaviza.oral.utils.OralScore;
import com.quaviza.receiver.SimplePlayStateReceiver;
import com.quaviza.utils.LogUtil;
import com.quaviza.widget.RoundProgressBar;
import com.quaviza.widget.design.divider.ItemDecorationUtils;
import com.velviria.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Locale;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 会话跟读界面
 */
public class SessionRepeatActivity extends RepeatBaseActivity implements BaseRecyclerAdapter.OnItemClickListener, BaseRecyclerAdapter.OnItemChildClickListener {

    /**
     * A pass count above zero for SESSION_REPEAT_SECOND on this article opens the report screen
     * instead, so a finished conversation is not practised again from here.
     */
    public static void launch(Context context, String articleId) {
        if (CourseDaoManager.getInstance().queryCoursePass(articleId, CourseDaoManager.SESSION_REPEAT_SECOND) > 0) {
            CourseBaseActivity.launchReportDisplay(context, articleId, CourseDaoManager.SESSION_REPEAT_SECOND, 1);
            return;
        }
        Intent intent = new Intent(context, SessionRepeatActivity.class);
        intent.putExtra("articleId", articleId);
        context.startActivity(intent);
    }

    TextView titleContent;
    RecyclerView mRecyclerView;
    private LinearLayoutManager layoutManager;

    private SessionRepeatAdapter sessionRepeatAdapter;
    /**
     * Row being recorded or last scored, copied from the adapter's selection in toRecord so the
     * oral callbacks touch that row. It stays -1 until the first recording, which toRecord and
     * onResult treat as out of range.
     */
    private int currentRepeatPosition = -1;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_session_repeat);
        titleContent = findViewById(R.id.title_content);
        mRecyclerView = findViewById(R.id.recyclerView);

        findViewById(R.id.nextBtn).setOnClickListener(this::onClick);
        findViewById(R.id.menu_right).setOnClickListener(this::onClick);
        findViewById(R.id.rank).setOnClickListener(this::onClick);
        findViewById(R.id.title_goback).setOnClickListener(this::onClick);

        layoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.addItemDecoration(ItemDecorationUtils.getCommMagin5Divider(this, true));
        sessionRepeatAdapter = new SessionRepeatAdapter(this);
        sessionRepeatAdapter.setOnItemClickListener(this);
        sessionRepeatAdapter.setOnItemChildClickListener(this);
        mRecyclerView.setAdapter(sessionRepeatAdapter);

        // A failed registration is only logged, and the screen then gets no play-state updates.
        try {
            registerReceiver(musicPlayBroadcast, SimplePlayStateReceiver.getDefaultFilter());
        } catch (Exception e) {
            e.printStackTrace();
        }
        loadArticleData(false);
        initRecord();
    }

    @Override
    protected void loadArticleSuccess() {
        // The adapter's currentPosition starts at 0, so the first sentence is selected and played
        // as soon as data arrives.
        sessionRepeatAdapter.bindData(true, mArticleDetailsT34.contents);
        playPosition(sessionRepeatAdapter.currentPosition);

        // Shows 0 scored rows at once; refreshPosition then replaces it with the real count once
        // its background count finishes.
        setTitlePosition(0);
        refreshPosition();
    }

    private void refreshPosition() {
        if (mArticleDetailsT34 == null || mArticleDetailsT34.contents == null || mArticleDetailsT34.contents.isEmpty()) {
            return;
        }
        // Counts rows that already carry a word result off the main thread and posts the count to
        // the title. For example, 3 scored rows out of 8 gives "会话跟读(3/8)".
        Observable
                .create((Observable.OnSubscribe<Integer>) subscriber -> {
                    int position = 0;
                    for (Content entity : mArticleDetailsT34.contents) {
                        if (entity.getResult() != null) {
                            position++;
                        }
                    }
                    subscriber.onNext(position);
                    subscriber.onCompleted();
                })
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<Integer>() {
                    @Override
                    public void onNext(Integer position) {
                        setTitlePosition(position);
                    }
                });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (musicPlayBroadcast != null) {
            unregisterReceiver(musicPlayBroadcast);
            musicPlayBroadcast = null;
        }
    }

    private void toRecord() {
        // State 2 is the value the receiver treats as playing, so article audio is paused before
        // the microphone starts.
        if (app.player.getPlayState() == 2) {
            app.player.pause();
        }
        // The row is captured here, not read later, because the adapter selection is what the user
        // sees while the callbacks must keep writing to the recorded row.
        currentRepeatPosition = sessionRepeatAdapter.currentPosition;
        if (mArticleDetailsT34 == null || mArticleDetailsT34.contents == null || mArticleDetailsT34.contents.size() <= currentRepeatPosition || currentRepeatPosition < 0) {
            return;
        }
        // The sentence's English text is the reference the oral engine scores against.
        startRecord(mArticleDetailsT34.contents.get(currentRepeatPosition).en);
    }


    /**
     * Swaps the record bar's background between recording and idle, and on idle clears the volume
     * progress that onVolume drew. It acts on currentRepeatPosition, so it resets the last
     * recorded row even after the selection moves.
     */
    private void setSpeeching(boolean isSpeaking) {
        this.isSpeaking = isSpeaking;
        try {
            RoundProgressBar roundProgressBar = getViewHolderItem(currentRepeatPosition, R.id.record);
            if (isSpeaking && roundProgressBar != null) {
                roundProgressBar.setBackgroundResource(R.drawable.repeat_status);
            } else if (roundProgressBar != null) {
                roundProgressBar.setProgress(0);
                roundProgressBar.setBackgroundResource(R.drawable.playing_status);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rank: {
                ConversationsBoardActivity.launch(this, mArticleId);
                break;
            }
            case R.id.nextBtn: {
                SessionChallengesActivity.launch(this, mArticleId);
                finish(false);
            }
            break;
            case R.id.title_goback: {
                finish();
            }
            break;
        }
    }

    /**
     * Bounds of the slice last chosen by playPosition; the iv_play button replays exactly this
     * slice.
     */
    long start;
    long end;

    private void playPosition(int position) {
        if (mArticleDetailsT34 == null || mArticleDetailsT34.contents == null || mArticleDetailsT34.contents.size() <= position) {
            return;
        }
        try {
            // If reading the row throws, start and end keep the previous slice and playConvert
            // still plays it.
            start = mArticleDetailsT34.contents.get(position).millisecond;
            end = mArticleDetailsT34.contents.get(position).endMillisecond;
            // The last sentence plays to the end of the track when the player's duration is past
            // its start. For example, start 52000, end 55000 and duration 58000 make end 58000.
            if (position == sessionRepeatAdapter.getItemCount() - 1) {
                end = app.player.duration() > start ? app.player.duration() : end;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        playConvert(start, end);
    }

    private void playConvert(long start, long end) {
        try {
            // The article audio is reloaded only when the player holds another id, so playAB can
            // seek within the already prepared track.
            if (!mArticleId.equals(app.player.getCurMusicId())) {
                prepareMusic();
            }
            app.player.playAB(mArticleId, start, end);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onItemClick(BaseRecyclerAdapter parent, BaseRecyclerAdapter.ViewHolder view, View v, int position) {
        // Changing rows mid-recording would leave the callbacks updating a row that is no longer
        // selected, so selection is locked until a result or error arrives.
        if (isSpeaking) {
            showToast("等待当前听写结束");
            return;
        }
        int temp = sessionRepeatAdapter.currentPosition;
        setSpeeching(false);
        sessionRepeatAdapter.currentPosition = position;
        // Both the old and new rows are rebound so the controller panel and highlight move from
        // one to the other.
        sessionRepeatAdapter.notifyItemChanged(temp);
        sessionRepeatAdapter.notifyItemChanged(position);
        playPosition(sessionRepeatAdapter.currentPosition);
    }

    private void setTitlePosition(int position) {
        if (titleContent == null || sessionRepeatAdapter == null) {
            return;
        }
        titleContent.setText(String.format(Locale.getDefault(), "会话跟读(%d/%d)", position, sessionRepeatAdapter.getItemCount()));
    }

    @Override
    public void onItemChildClick(BaseRecyclerAdapter parent, BaseRecyclerAdapter.ViewHolder holder, View view, int position) {
        switch (view.getId()) {
            case R.id.record:
                // Uses the adapter's selection, not the clicked position; the controller with this
                // button is shown only on the selected row. A second tap while recording stops it,
                // through startRecord.
                toRecord();
                break;
            case R.id.iv_play: {
                if (isSpeaking) {
                    showToast("请跟读完再收听");
                    return;
                }
                try {
                    // Toggle: article audio that is playing is paused; otherwise any recording
                    // playback on media player 1 is paused, its bar cleared, and the current slice
                    // replayed.
                    if (app.player.getPlayState() == 2 && mArticleId.equals(app.player.getCurMusicId())) {
                        app.player.pause();
                    } else {
                        try {
                            app.player.getMediaPlayer(1).pause();
                            RoundProgressBar circle = getViewHolderItem(sessionRepeatAdapter.currentPosition, R.id.repeat_play);
                            if (circle == null) {
                                return;
                            }
                            circle.setSelected(false);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        playConvert(start, end);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
            case R.id.repeat_play: {
                // Recordings are looked up by row index in the same directory getOralPath hands to
                // the oral engine, which receives currentRepeatPosition as its index.
                String path = getSoundPath(position);
                File file = new File(path);
                if (!file.exists()) {
                    showTipsDefault("您还没有录音");
                    return;
                }
                if (app.player.getPlayState() == 2) {
                    app.player.pause();
                }
                // Article audio is paused first so the recording and the article do not play
                // together.
                app.player.playByUriIndie(file.getAbsolutePath());
            }
            break;
        }

    }

    /**
     * This drives the repeat_play bar of the current row from play broadcasts for ids other than
     * the article. State 2 marks it selected and 3 and 6 clear it.
     */
    private void setRepeatProgress(int playState, Intent intent) {
        RoundProgressBar roundProgressBar = getViewHolderItem(sessionRepeatAdapter.currentPosition, R.id.repeat_play);
        if (roundProgressBar == null) {
            return;
        }
        switch (playState) {
            case 2:
                roundProgressBar.setSelected(true);
                break;
            case 3:
                roundProgressBar.setSelected(false);
                break;
            case 6:
                roundProgressBar.setSelected(false);
                break;
        }
        if (intent != null) {
            // Duration defaults to 1 so the bar's maximum is never zero. A position outside
            // 0..duration, for example 4500 of 4000, resets the bar to 0 and deselects it.
            int duration = intent.getIntExtra("duration", 1);
            int position = intent.getIntExtra("position", 0);
            roundProgressBar.setMax(duration);
            if (position < 0 || position > duration) {
                position = 0;
                roundProgressBar.setSelected(false);
            }
            roundProgressBar.setProgress(position);
        }
    }

    private BroadcastReceiver musicPlayBroadcast = new SimplePlayStateReceiver() {
        @Override
        public void onPlayIdStateChange(int state, String id, Context context, Intent intent) {
            super.onPlayIdStateChange(state, id, context, intent);
            // Broadcasts for any other id are taken to be recording playback and go to the repeat
            // bar; those for the article drive the play icon animation and dialogs.
            if (!TextUtils.equals(id, String.valueOf(mArticleId))) {
                setRepeatProgress(state, intent);
                return;
            }
            switch (state) {
                case 2:
                    ivPlayStart();
                    break;
                case 3:
                case 6:
                    ivPlayStop();
                    break;
                case -2:
                    showTips(R.drawable.tips_cry, "当前网络不给力呀\n小可播放不了\n请检查您的网络后\n再重试下哈");
                    break;
                case 2019:
                    closeProgressDialog();
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    protected int getCourseType() {
        return 4;
    }

    boolean isSpeaking = false;
    /**
     * Set in startRecord before asking the engine to record and cleared only by onStart, onResult
     * and onError, so repeated taps before the engine answers start nothing.
     */
    boolean isDisableOral = false;//启用评测时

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
                // Volume is drawn straight onto the recording row's bar as progress.
                RoundProgressBar bar = getViewHolderItem(currentRepeatPosition, R.id.record);
                if (bar != null) {
                    bar.setProgress(volume);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onResult(ArrayList<WordEntity> words, OralScore oralScore, double lastResultScore) {
            isDisableOral = false;
            isSpeaking = false;
            // The same range check as toRecord, repeated because currentRepeatPosition may be -1
            // when a result arrives.
            if (currentRepeatPosition < 0 || currentRepeatPosition >= mArticleDetailsT34.contents.size()) {
                return;
            }
            Content contents = mArticleDetailsT34.contents.get(currentRepeatPosition);
            // An empty word list leaves the row's previous result and score untouched, though the
            // success toast still shows.
            if (words.size() > 0) {
                contents.setResult(words);
                contents.setScore1(oralScore.point);
            }
            showToast("打分成功");
            // The title count and the row's score badge are both refreshed from the stored result.
            refreshPosition();
            sessionRepeatAdapter.notifyItemChanged(currentRepeatPosition);
            setSpeeching(false);
        }

        @Override
        public void onError(String errorMsg) {
            isDisableOral = false;
            isSpeaking = false;
            // Flags are reset even while finishing so that state stays consistent, but no UI is
            // touched then.
            if (isFinishing()) return;
            showToast(errorMsg);
            setSpeeching(false);
        }
    };

    @Override
    protected void onPause() {
        super.onPause();
        // Recording is cancelled whenever the screen leaves the foreground, and isSpeaking is
        // cleared so row clicks are not blocked on return.
        OralManager.getInstance().cancelRecord();
        isSpeaking = false;
    }

    private String getSoundPath(int position) {
        // Produces <session path>/<userId>/<articleId>/<row>.mp3; the directory part matches
        // getSoundParentPath.
        return String.format(Locale.getDefault(), "%s/%s/%s/%d.mp3", FilePathManager.getInstance().getCourseSessionPath(), userId, mArticleId, position);
    }

    @Override
    protected String getSoundParentPath() {
        return String.format(Locale.getDefault(), "%s/%s/%s/", FilePathManager.getInstance().getCourseSessionPath(), userId, mArticleId);
    }

    private void ivPlayStop() {
        ImageView animationImageView = getViewHolderItem(sessionRepeatAdapter.currentPosition, R.id.iv_play);
        if (animationImageView != null && animationImageView.getDrawable() instanceof AnimationDrawable) {
            AnimationDrawable animationDrawable = (AnimationDrawable) animationImageView.getDrawable();
            animationDrawable.stop();
        }
    }

    private void ivPlayStart() {
        ImageView animationImageView = getViewHolderItem(sessionRepeatAdapter.currentPosition, R.id.iv_play);
        if (animationImageView != null && animationImageView.getDrawable() instanceof AnimationDrawable) {
            AnimationDrawable animationDrawable = (AnimationDrawable) animationImageView.getDrawable();
            animationDrawable.start();
        }
    }

    /**
     * Converts an adapter position to a child index by subtracting the first visible position;
     * with row 3 first on screen, row 5 is child 2. Off-screen rows make a lookup throw, which is
     * caught and returned as null, so every caller checks for null.
     */
    private <VIEW extends View> VIEW getViewHolderItem(int position, int id) {
        try {
            int index = layoutManager.findFirstVisibleItemPosition();
            View itemView = mRecyclerView.getChildAt(position - index);
            BaseRecyclerAdapter.ViewHolder vh = (BaseRecyclerAdapter.ViewHolder) mRecyclerView.getChildViewHolder(itemView);
            return vh.obtainView(id);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Acts as a toggle: a call while speaking stops the recording instead of starting another, and
     * empty text stops any recording.
     */
    public void startRecord(String text) {
        if (TextUtils.isEmpty(text)) {
            OralManager.getInstance().stopRecord();
            isSpeaking = false;
            return;
        }
        if (isDisableOral) {
            return;
        }
        isDisableOral = true;
        if (isSpeaking) {
            OralManager.getInstance().stopRecord();
            isSpeaking = false;
            return;
        }

        LogUtil.e("评测前的数据:" + text);
        OralManager.getInstance().startRecord(text, currentRepeatPosition, oralCallback);
    }

}
