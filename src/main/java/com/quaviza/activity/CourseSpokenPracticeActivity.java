/*
 * Plays the current chapter's audio and highlights the sentence being spoken. Once
 * releaseSyncMedia ends, whether it completes or fails, the article is loaded, each sentence gets
 * a start-to-end time window, the list is bound to the adapter and playback starts. Two receivers
 * are registered in onResume and unregistered in onPause, and both ignore broadcasts for other
 * chapter ids. One mirrors player state onto the play toggle and tips, and the other maps the
 * reported position to the sentence whose window contains it. The floating button cycles the
 * adapter display EN, EC, NO and back to EN.
 */
package com.quaviza.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.quaviza.BaseApplication;
import com.quaviza.adapter.SpokenSessionAdapter;
import com.quaviza.entity.ArticleEntity;
import com.quaviza.entity.ArticleSentenceEntity;
import com.quaviza.entity.Channel;
import com.quaviza.manager.ArticleManager;
import com.quaviza.utils.LogUtil;
import com.velviria.R;

import java.util.ArrayList;

import rx.Subscriber;

public class CourseSpokenPracticeActivity extends SpokenPassToolActivity implements View.OnClickListener {
    RecyclerView recyclerView;
    MusicPlayBroadcast musicplaybroadcast;
    SeekBroadcast seekbroadcast;
    /**
     * Constant true, so processData always starts playback right after binding the sentences.
     */
    private static final boolean IS_AUTO_PLAY = true;
    FloatingActionButton fabChange;
    SpokenSessionAdapter adapter;
    LinearLayoutManager mLinearLayoutManager;
    TextView tvtitle;
    TextView tvprevious;
    CheckedTextView ctvplay;
    TextView tvnext;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_course_spoken_practice);
        initView();
        // The article is fetched once releaseSyncMedia finishes. On error the progress dialog is
        // closed and getData still runs.
        releaseSyncMedia(new Subscriber<Object>() {
            @Override
            public void onStart() {
                super.onStart();
                showProgressDialog();
            }

            @Override
            public void onCompleted() {
                closeProgressDialog();
                getData();
            }

            @Override
            public void onError(Throwable e) {
                closeProgressDialog();
                getData();
            }

            @Override
            public void onNext(Object o) {

            }
        });
    }

    private void initView(){
        tvtitle = (TextView) findViewById(R.id.tv_title);
        tvprevious = (TextView) findViewById(R.id.tv_previous);
        ctvplay = (CheckedTextView) findViewById(R.id.ctv_play);
        ctvplay.setOnClickListener(this);
        tvnext = (TextView) findViewById(R.id.tv_next);
        tvprevious.setOnClickListener(this);
        tvnext.setOnClickListener(this);
        fabChange = (FloatingActionButton) findViewById(R.id.fab_change);
        fabChange.setOnClickListener(this);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerview);
        mLinearLayoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(mLinearLayoutManager);
        adapter = new SpokenSessionAdapter(SpokenSessionAdapter.DISP_TYPE.EN);
        recyclerView.setAdapter(adapter);
    }
    @Override
    protected void onResume() {
        super.onResume();
        seekbroadcast = new SeekBroadcast();
        // These action strings must match the ones the player broadcasts, or no state or position
        // updates arrive.
        IntentFilter seekbroadcastFilter = new IntentFilter("com.quaviza.media.voice.progress.broadcast");
        // New receivers are made on each resume and paired with the unregister calls in onPause,
        // so only one pair is registered at a time.
        registerReceiver(seekbroadcast, seekbroadcastFilter);
        musicplaybroadcast = new MusicPlayBroadcast();
        IntentFilter playbroadcastFilter = new IntentFilter("com.quaviza.media.voice.broadcast");
        registerReceiver(musicplaybroadcast, playbroadcastFilter);
    }
    @Override
    protected void onPause() {
        super.onPause();
        if (seekbroadcast != null) {
            unregisterReceiver(seekbroadcast);
        }
        if (musicplaybroadcast != null) {
            unregisterReceiver(musicplaybroadcast);
        }
    }
    private void getData(){
        // The chapter id is passed as text. onNext stores the article and then derives sentence
        // timings, which in turn binds the list and starts playback.
        ArticleManager.getArticleEntity(String.valueOf(p_chapter_Id),new Subscriber<ArticleEntity>(){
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
                // On failure only a tip is shown, and the list stays empty.
                showTips(R.drawable.tips_cry,"网络不帮忙,请检查网络");
            }

            @Override
            public void onNext(ArticleEntity articleDetails) {
                p_article_Entity = articleDetails;
                calculateMillisecond();
            }
        });
    }


    /**
     * Each sentence starts at its own time and ends where the next one starts, and the last ends
     * at Integer.MAX_VALUE. For example, starts of 0, 4000 and 9000 give windows [0,4000),
     * [4000,9000) and [9000,MAX).
     */
    private void calculateMillisecond() {
        if (p_article_Entity == null || p_article_Entity.getContent() == null) return;
        for (int i = 0; i < p_article_Entity.getContent().size(); i++) {
            ArticleSentenceEntity entity = p_article_Entity.getContent().get(i);
            if (entity != null) {
                entity.setMillisecond(entity.getTimeInMillis());
                if (i < p_article_Entity.getContent().size() - 1) {
                    ArticleSentenceEntity next = p_article_Entity.getContent().get(i + 1);
                    entity.setEnd(next.getTimeInMillis());
                } else {
                    entity.setEnd(Integer.MAX_VALUE);
                }
            }
        }
        processData();
    }

    private void processData() {
        if (p_article_Entity == null || p_article_Entity.getContent() == null) return;
        adapter.bindData(true,p_article_Entity.getContent());
        if (IS_AUTO_PLAY) {
            playConvert();
        }
    }

    /**
     * Toggling first means the checked state afterwards is the requested one: checked starts
     * playback, and unchecked pauses it.
     */
    private void playConvert() {
        ctvplay.toggle();
        ctvplay.setText(ctvplay.isChecked() ? "暂停" : "继续播放");
        if (ctvplay.isChecked()) {
            try {
                ArrayList<Channel> list = new ArrayList<>();
                Channel entity = new Channel();
                entity.news_id = p_chapter_Id + "";
                entity.download = p_article_Entity.getMp3();
                entity.type = p_article_Entity.getType();
                entity.title = p_article_Entity.getTitle();
                list.add(entity);
                // The player queue is handed a one-item list for this chapter's mp3 before play is
                // requested.
                BaseApplication.getInstance().player.getMediaQueue().update(list);
                playOther();
            } catch (Exception e) {
                LogUtil.d("----->exc:" + e);
                // Any failure while queuing rolls the toggle back to unchecked, so the button
                // matches the silent player.
                ctvplay.setChecked(false);
                ctvplay.setText("继续播放");
                showTips(R.drawable.tips_cry,"音频出了点小问题\n请重试或跳过");
            }
        }else{
            app.player.pause();
        }
    }

    /**
     * Pauses or resumes only when the player's current id is this chapter and the state and
     * selected checks match. Otherwise it clears the highlight and plays this chapter by id.
     */
    private void playOther() {
        // 正在播放此歌曲,暂停
        if (app.player.getPlayState() == 2 && ctvplay.isSelected() && ((p_chapter_Id + "").equals(app.player.getCurMusicId()))) {
            app.player.pause();
        }
        // 播放此歌曲
        else if (app.player.getPlayState() == 3 && !ctvplay.isSelected() && ((p_chapter_Id + "").equals(app.player.getCurMusicId()))) {
            app.player.start();
        } else {
            adapter.cancelAllSelected();
            app.player.playAudioById(p_chapter_Id + "");
        }
    }


    /**
     * A linear scan where the first window containing the position wins: 5000 with the windows
     * above selects index 1. Position 0 is ignored, and 0 is also the default when a broadcast
     * lacks the extra.
     */
    private void calculateAdapterPos(int musPosition) {
        if (musPosition == 0)return;
        for (int i = 0; i < adapter.getData().size(); i++) {
            ArticleSentenceEntity sentence = adapter.getData(i);
            if (sentence == null){
                continue;
            }
            long start = sentence.getMillisecond();
            long end = sentence.getEnd();
            if (musPosition >= start && musPosition < end) {
                // The list scrolls only when setSelectedTo returns true.
                if(adapter.setSelectedTo(i)) {
                    mLinearLayoutManager.smoothScrollToPosition(recyclerView, null, i);
                }
                break;
            }
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_previous:
                closeExit();
                break;
            case R.id.tv_next:
                launchNext(this);
                break;
            case R.id.ctv_play:
                playConvert();
                break;
            case R.id.fab_change:
                // The icon set in each case differs from the mode being entered.
                switch (adapter.dispType){
                    case EN:
                        fabChange.setImageResource(R.drawable.ic_ch_en);
                        adapter.setDispType(SpokenSessionAdapter.DISP_TYPE.EC);
                        break;
                    case EC:
                        fabChange.setImageResource(R.drawable.ic_ec_null);
                        adapter.setDispType(SpokenSessionAdapter.DISP_TYPE.NO);
                        break;
                    case NO:
                        fabChange.setImageResource(R.drawable.ic_en_ch);
                        adapter.setDispType(SpokenSessionAdapter.DISP_TYPE.EN);
                        break;
                }
                break;
        }
    }
    private class MusicPlayBroadcast extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The action is checked again here, and broadcasts for other chapters are dropped
            // before any UI change.
            if (!intent.getAction().equals("com.quaviza.media.voice.broadcast")) return;
            if (!(p_chapter_Id + "").equals(intent.getStringExtra("id"))) {
                return;
            }
            Channel ch = new Channel();
            int state = intent.getIntExtra("PLAY_STATE_NAME", -1);
            Bundle bu = intent.getBundleExtra("channel");
            // A broadcast that has a bundle but no "channel" parcelable is dropped, while one with
            // no bundle at all goes on to the state switch.
            if (bu!=null && (ch = bu.getParcelable("channel")) == null) {
               return;
            }
            // An unlisted state, or the -1 default for a missing extra, leaves the UI unchanged.
            switch (state) {
                case 2:
                    ctvplay.setChecked(true);
                    ctvplay.setText("暂停");
                    break;
                case 3:
                    ctvplay.setChecked(false);
                    ctvplay.setText("继续播放");
                    break;
                case 1:
                    showToast("Loading...");
                    break;
                case 0:
                    ctvplay.setChecked(false);
                    ctvplay.setText("继续播放");
                    showTips(R.drawable.tips_cry,"音频出了点小问题\n请重试或跳过");
                    break;
                case -2:
                    ctvplay.setChecked(false);
                    ctvplay.setText("继续播放");
                    showTips(R.drawable.tips_cry,"当前网络不给力呀\n小可播放不了\n请检查您的网络后\n再重试下哈");
                    break;
                case 6:
                    LogUtil.d("----->commplet....");
                    // This branch highlights every sentence and resets the toggle so playback can
                    // start again.
                    adapter.setAllSelected();
                    ctvplay.setChecked(false);
                    ctvplay.setText("继续播放");
                    break;
            }
        }
    }
    private class SeekBroadcast extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (!(p_chapter_Id + "").equals(intent.getStringExtra("id"))) {
                return;
            }
            boolean isbutton = intent.getBooleanExtra("isBU", false);
            // Positions flagged isBU never move the highlight.
            if (isbutton) {
                return;
            }
            int position = intent.getIntExtra("position", 0);

            calculateAdapterPos(position);
        }
    }
}
