/*
 * Plays a chapter's audio while the user marks moments in it by tapping a record button. On create
 * it deletes the chapter's earlier write record, releases media and then requests the article; the
 * handler receives it, calculateMillisecond gives every sentence a start and end range, and
 * playback starts on its own. Two broadcast receivers, filtered to this chapter's id, drive the
 * seek bar, the time labels and the play button, and one player state moves the user on to pass
 * step 2. Each recorded position goes into recordList and is copied onto the article entity, and
 * both receivers are unregistered in onDestroy.
 */
package com.quaviza.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.dao.listenwrite.DaoMaster;
import com.quaviza.entity.ArticleEntity;
import com.quaviza.entity.ArticleSentenceEntity;
import com.quaviza.manager.ArticleManager;
import com.quaviza.receiver.SimplePlayProgressReceiver;
import com.quaviza.receiver.SimplePlayStateReceiver;
import com.quaviza.utils.StringUtils;
import com.velviria.R;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

import rx.Subscriber;

public class SchoolCoursePracticePassActivity extends ListenPassToolActivity
        implements View.OnClickListener {

    CheckedTextView tvplay;
    SeekBar sbmp3;
    TextView mp3playtime;
    TextView mp3timelen;
    TextView btscreening;
    TextView tvscreening;
    /**
     * calculateMillisecond checks the play button with this value, so playback begins as soon as
     * the sentence ranges are ready.
     */
    public static final boolean IS_AUTO_PLAY = true;

    /**
     * Last position and duration from the progress broadcast, in milliseconds as toTime reads
     * them; position stays 0 until the first broadcast, and recordPosition ignores 0.
     */
    private int position;
    private int duration;

    /**
     * A set, so tapping twice at the same position records it once; its size is the number shown
     * in the counter label.
     */
    final Set<Integer> recordList = new HashSet<>();

    /**
     * Created during field setup on the UI thread, so messages are handled there; returning true
     * marks each message as consumed.
     */
    private Handler handler = new Handler(new Handler.Callback() {

        @Override
        public boolean handleMessage(Message msg) {
            // Skips all work once the activity is closing, so no dialog or playback is started for
            // a screen that is going away.
            if (isFinishing())
                return true;
            closeProgressDialog();
            // Message SUCCESS carries the ArticleEntity. Each sentence's range is computed from it,
            // and then playback starts.
            if (msg.what == ArticleManager.SUCCESS) {// 设置阅读文章数据源
                // Only SUCCESS is acted on; any other message just closes the loading dialog.
                p_article_Entity = (ArticleEntity) msg.obj;
                calculateMillisecond();
            }
            return true;
        }
    });

    /**
     * 计算每句的起止毫秒数，保存到章节实体对象里
     */
    private void calculateMillisecond() {
        // Without an article or sentence list nothing is computed and playback is not started.
        if (p_article_Entity == null || p_article_Entity.getContent() == null)
            return;
        for (int i = 0; i < p_article_Entity.getContent().size(); i++) {
            ArticleSentenceEntity entity = p_article_Entity.getContent()
                    .get(i);
            if (entity == null)
                continue;

            // Each sentence runs from its own time to the next sentence's time; for example, times
            // 0, 3200 and 7500 give ranges 0–3200, 3200–7500 and 7500–Integer.MAX_VALUE.
            entity.setMillisecond(entity.getTimeInMillis());

            // The last sentence has no successor, so its end is left open and any later position
            // still falls inside it.
            if (i < p_article_Entity.getContent().size() - 1)
                entity.setEnd(p_article_Entity.getContent().get(i + 1).getTimeInMillis());
            else
                entity.setEnd(Integer.MAX_VALUE);
        }
        tvplay.setChecked(IS_AUTO_PLAY);
        playConvert();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_english_practice_pass);
        initView();
        // Runs before getData, so the earlier record for this chapter is gone before new data
        // loads.
        clearLastWriteData(p_chapter_Id);
        getData();
    }

    /**
     * Opens the write-record database, deletes the row keyed by the chapter id and closes the
     * helper in finally; any exception is swallowed, so a failed delete never stops the screen.
     */
    private void clearLastWriteData(long chapter_Id) {
        DaoMaster.DevOpenHelper helper = null;
        try {
            helper = new DaoMaster.DevOpenHelper(this, "writerecord_db", null);
            SQLiteDatabase db = helper.getWritableDatabase();
            DaoMaster daoMaster = new DaoMaster(db);
            daoMaster.newSession().getWriteRecordDao().deleteByKey(chapter_Id);
        } catch (Exception e) {
        } finally {
            if (helper != null)
                helper.close();
        }
    }

    private BroadcastReceiver seekbroadcast;
    private BroadcastReceiver musicplaybroadcast;

    private void initView() {

        tvplay = findViewById(R.id.tv_play);
        tvplay.setOnClickListener(this);

        sbmp3 = findViewById(R.id.sb_mp3);
        sbmp3.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Seeks by percent, which matches the bar because refreshSeekProgress sets its
                // maximum to 100.
                app.player.seekToByPercent(seekBar.getProgress());
            }
        });

        mp3playtime = findViewById(R.id.mp3_play_time);
        mp3timelen = findViewById(R.id.mp3_time_len);

        btscreening = findViewById(R.id.bt_screening);
        btscreening.setOnClickListener(this);

        tvscreening = findViewById(R.id.tv_screening);
        tvscreening.setOnClickListener(this);
        // The counter starts at zero here and is redrawn by recordPosition.
        tvscreening.setText(StringUtils.setNumColor(getResources().getColor(R.color.keke_font_orange), "已经记录" + recordList.size() + "处"));
        findViewById(R.id.skip).setOnClickListener(this);
        findViewById(R.id.exit).setOnClickListener(this);
        seekbroadcast = new SimplePlayProgressReceiver() {
            @Override
            public void onProgressChanged(String mId, int curPos, int duration) {
                super.onProgressChanged(mId, curPos, duration);
                // Broadcasts for any other audio id are ignored, so another chapter's playback
                // cannot move this bar.
                if (!TextUtils.equals(mId, String.valueOf(p_chapter_Id)))
                    return;
                position = curPos;
                SchoolCoursePracticePassActivity.this.duration = duration;
                refreshSeekProgress(position, SchoolCoursePracticePassActivity.this.duration);
            }

            @Override
            public void onBufferProgressChanged(String mId, int progress) {
                super.onBufferProgressChanged(mId, progress);
                if (!TextUtils.equals(mId, String.valueOf(p_chapter_Id)))
                    return;
                sbmp3.setSecondaryProgress(progress);
            }
        };

        registerReceiver(seekbroadcast, SimplePlayProgressReceiver.getDefaultFilter());

        musicplaybroadcast = new SimplePlayStateReceiver() {
            @Override
            public void onPlayIdStateChange(int playstate, String mId, Context context, Intent intent) {
                super.onPlayIdStateChange(playstate, mId, context, intent);
                if (!TextUtils.equals(mId, String.valueOf(p_chapter_Id)))
                    return;
                // Cases that break fall through to closeProgressDialog below; cases that return
                // leave the dialog as it is, which is why state 2020 can show one.
                switch (playstate) {
                    case 2019:
                        break;
                    case 2020: {
                        showProgressDialog("切换变速框架ing...", true);
                    }
                    return;
                    case 2://正在播放
                        tvplay.setChecked(true);
                        return;
                    case 0:
                    case 3://暂停
                        tvplay.setChecked(false);
                        return;
                    // On state 6 the UI is reset to zero, the user is sent to pass step 2 and this
                    // screen closes.
                    case 6:
                        tvplay.setChecked(false);
                        mp3playtime.setText(toTime(0));
                        sbmp3.setProgress(0);
                        ListenPassToolActivity.launch_pass(context, 2);
                        finish();
                        return;
                    case -2020: {
                        showTips(R.drawable.tips_cry, "音频加速失败\n请稍后重试");
                        tvplay.setChecked(false);
                    }
                    break;
                    case -2: {
                        showTips(R.drawable.tips_cry, "当前网络不给力呀\n小可播放不了\n请检查您的网络后\n再重试下哈");
                        tvplay.setChecked(false);
                    }
                    return;
                    default:
                        return;
                }
                closeProgressDialog();

            }
        };

        registerReceiver(musicplaybroadcast, SimplePlayStateReceiver.getDefaultFilter());
    }

    private void refreshSeekProgress(int position, int duration) {
        // A zero duration would divide by zero below, so nothing is drawn until the real length is
        // known.
        if (duration == 0)
            return;
        sbmp3.setMax(100);
        // Progress is a percent; for example, position 45000 of duration 180000 gives 25, with
        // labels 00:45 and 03:00.
        sbmp3.setProgress(position * 100 / duration);
        mp3playtime.setText(toTime(position));
        mp3timelen.setText(toTime(duration));
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * 获取相关数据
     */
    private void getData() {
        showProgressDialog();
        // The media is released first. The article is requested only on completion, and its result
        // comes back to the handler as message SUCCESS.
        releaseSyncMedia(new Subscriber<Object>() {

            @Override
            public void onCompleted() {
                ArticleManager.initArticleDetails(SchoolCoursePracticePassActivity.this, p_chapter_Id + "", handler, ArticleEntity.class);
            }

            @Override
            public void onError(Throwable e) {
                ArticleManager.initArticleDetails(SchoolCoursePracticePassActivity.this, p_chapter_Id + "", handler, ArticleEntity.class);
            }

            @Override
            public void onNext(Object o) {

            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_play:// 停止/开始
                // Toggling first means playConvert acts on the new state: checked plays, unchecked
                // pauses.
                tvplay.toggle();
                playConvert();
                break;
            case R.id.bt_screening:
                recordPosition();
                break;
            case R.id.skip:
            // Skip and the counter label both move on to pass step 2 and close this screen.
            case R.id.tv_screening:
                launch_pass(context, 2);
                finish();
                break;
            case R.id.exit:
                closeExit();
                break;
        }
    }

    private void recordPosition() {
        // A position of 0 is ignored, so nothing is recorded before the first progress broadcast.
        if (position == 0)
            return;
        recordList.add(position);
        // A new list is copied from the set on each tap, so the entity holds every position
        // recorded so far.
        p_article_Entity.setRecordList(new ArrayList<>(recordList));
        tvscreening.setText(StringUtils.setNumColor(getResources().getColor(R.color.keke_font_orange), "已经记录" + recordList.size() + "处"));
    }

    /**
     * 播放
     */
    private void playConvert() {
        // Any exception while preparing or playing unchecks the button, so it does not show
        // playing when nothing plays.
        if (tvplay.isChecked()) {
            try {
                prepareMusic();
                playOther();
            } catch (Exception ex) {
                tvplay.setChecked(false);
            }
        } else {
            app.player.pause();
        }
    }


    /**
     * When the player is already on this chapter's id it pauses (state 2 with the button selected)
     * or resumes (state 3 with it not selected); in every other case playAudioById starts this
     * chapter from the player.
     */
    private void playOther() {
        try {
            if (app.player
                    .getPlayState() == 2
                    && tvplay.isSelected()
                    && (p_chapter_Id + "")
                    .equals(app.player
                            .getCurMusicId())) {
                app.player.pause();
                return;
            } else if (app.player
                    .getPlayState() == 3
                    && !tvplay.isSelected()
                    && (p_chapter_Id + "")
                    .equals(app.player
                            .getCurMusicId())) {
                app.player.start();
                return;
            }
            app.player.playAudioById(p_chapter_Id
                    + "");
        } catch (Exception e) {
            tvplay.setChecked(false);
        }
    }


    /**
     * Converts milliseconds to mm:ss, dropping whole hours; for example, 3725000 gives 3725
     * seconds, which is 02:05.
     */
    public String toTime(long times) {
        times = times / 1000;
        int minute = (int) ((times / 60) % 60);
        int second = (int) (times % 60);
        return String.format("%02d:%02d", minute, second);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Both receivers were registered in initView; an exception on unregistering is ignored so
        // onDestroy always completes.
        try {
            unregisterReceiver(seekbroadcast);
            unregisterReceiver(musicplaybroadcast);
        } catch (Exception e) {
        }
    }
}
