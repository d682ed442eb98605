/*
 * Runs one listening pass over an article's audio, letting the user mark sentences as it plays. A
 * progress receiver keeps the seek bar and time labels in step, and a play-state receiver turns
 * player states into button, dialog and tip changes. loadArticleSuccess builds a start time for
 * each content entry and hands msm a position-unit list, which the next/previous buttons and
 * sentence marking use to work with sentence indices. Marked indices build up in a set; when the
 * pass completes it is stored locally and reported to the server, then the record screen opens
 * with those indices or, if none were marked, replay and skip are shown. Both receivers are
 * registered in initView and unregistered in onDestroy.
 */
package com.quaviza.activity.course.c1;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.quaroria.kmedia.utils.Assert;
import com.quaviza.activity.course.CourseBaseActivity;
import com.quaviza.constant.KekeConfig;
import com.quaviza.daomanager.CourseDaoManager;
import com.quaviza.dialog.RateDialog;
import com.quaviza.entity.ArticlePositionUnitList;
import com.quaviza.entity.Content;
import com.quaviza.http.JVolleyUtils;
import com.quaviza.http.RequestCallBack;
import com.quaviza.http.ResponseInfo;
import com.quaviza.media.ILocalPlayer;
import com.quaviza.receiver.SimplePlayProgressReceiver;
import com.quaviza.receiver.SimplePlayStateReceiver;
import com.quaviza.utils.StringUtils;
import com.quaviza.utils.ToastUtils;
import com.velviria.R;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

public class CoursePracticePassActivity extends CourseBaseActivity implements View.OnClickListener {

    /**
     * Copied into the play button's checked state in loadArticleSuccess, so playback starts as
     * soon as the article is ready.
     */
    public static final boolean IS_AUTO_PLAY = true;
    CheckedTextView mTvPlay;
    SeekBar mSbMp3;
    TextView mMp3PlayTime;
    TextView mMp3TimeLen;
    TextView mTvSelect;
    TextView mTvScreening;
    TextView mSkip;
    TextView mReplay;

    /**
     * Latest playback position and length in milliseconds from the progress receiver;
     * recordPosition reads a position of 0 as "nothing played yet".
     */
    private int position, duration;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_course_practice_pass);
        mTvScreening = findViewById(R.id.tv_screening);
        mMp3PlayTime = findViewById(R.id.mp3_play_time);
        mSbMp3 = findViewById(R.id.sb_mp3);
        mMp3TimeLen = findViewById(R.id.mp3_time_len);
        mTvPlay = findViewById(R.id.tv_play);
        mTvSelect = findViewById(R.id.tv_select);
        mSkip = findViewById(R.id.skip);
        mReplay = findViewById(R.id.replay);

        // Every listed view sends its clicks to this activity's onClick switch.
        int[] ids = new int[]{R.id.bt_screening, R.id.tv_play, R.id.previous, R.id.next,
                R.id.tv_select, R.id.skip, R.id.replay, R.id.exit,};
        View.OnClickListener onClickListener = this;
        for (int id : ids) {
            findViewById(id).setOnClickListener(onClickListener);
        }
        // Runs before loadArticleSuccess so the receivers and the rate dialog exist before
        // playback can start.
        initView();

        loadArticleSuccess();
    }

    private BroadcastReceiver seekBroadcast;

    private void initView() {
        firstShowView();
        registerReceiver(
                seekBroadcast = new SimplePlayProgressReceiver() {

                    @Override
                    public void onProgressChanged(String mId, int curPos, int mDuration) {
                        super.onProgressChanged(mId, curPos, mDuration);
                        // The progress broadcast covers whatever the shared player is playing, so
                        // updates for other ids are dropped.
                        if (!TextUtils.equals(mId, mArticleId)) return;
                        position = curPos;
                        duration = mDuration;
                        refreshSeekProgress(position, duration);
                    }

                    @Override
                    public void onBufferProgressChanged(String mId, int bufferPos) {
                        super.onBufferProgressChanged(mId, bufferPos);
                        if (!TextUtils.equals(mId, mArticleId)) return;
                        mSbMp3.setSecondaryProgress(bufferPos);
                    }
                },
                SimplePlayProgressReceiver.getDefaultFilter());
        rateDialog = new RateDialog(this);
        // Stays disabled until the state receiver sees state 2 and enables it.
        rateDialog.setEnabled(false);
        rateDialog.setOnSeekListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                try {
                    // Turns the dialog's progress into an index into the speed labels, e.g.
                    // progress 25 gives (25-5)/10 = 2 and progress 0..14 gives 0; an index past
                    // the array end is caught and leaves the label as it was.
                    mTvSelect.setText(KekeConfig.AUDIO_SPEED_STR[(seekBar.getProgress() - 5) / 10]);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }
        });
        // musicPlayBroadcast is set by its field initializer, so it already exists here.
        registerReceiver(musicPlayBroadcast, SimplePlayStateReceiver.getDefaultFilter());
    }

    /**
     * Restores the screen to its start-of-pass look; the replay button calls it again after
     * clearing the marks.
     */
    private void firstShowView() {
        mReplay.setVisibility(View.INVISIBLE);
        mSkip.setVisibility(View.INVISIBLE);
        mSbMp3.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {}

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {}

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // The bar is always scaled to 0..100 by refreshSeekProgress, so its progress is
                // passed on as a percentage.
                app.player.seekToByPercent(seekBar.getProgress());
            }
        });
        mTvScreening.setText(StringUtils.setNumColor(getResources().getColor(R.color.keke_font_orange), "已经记录" + recordList.size() + "处"));
    }

    private void refreshSeekProgress(int position, int duration) {
        // Avoids dividing by zero before the player has reported a length.
        if (duration == 0) return;
        mSbMp3.setMax(100);
        // Progress is a percentage, e.g. position 30000 of duration 120000 gives 25.
        mSbMp3.setProgress((position * 100 / duration));
        mMp3PlayTime.setText(toTime(position));
        mMp3TimeLen.setText(toTime(duration));
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * Start millisecond of each content entry, at the same index as its sentence; filled by
     * loadArticleSuccess and read by the position-unit list.
     */
    private ArrayList<Integer> paragraphStartPos = new ArrayList<>();

    @Override
    protected int getCourseType() {
        return 0;
    }

    @Override
    protected void loadArticleSuccess() {
        // Returns early until the views are found and the article details are loaded.
        if (mTvScreening == null || mArticleDetailsT34 == null) return;
        paragraphStartPos.clear();
        for (Content content : mArticleDetailsT34.contents)
            paragraphStartPos.add(content.millisecond);
        // From here msm maps playback time to sentence indices through the inner list below.
        msm.setPositionUnitList(new MyArticlePositionUnitList(mArticleId));

        mTvPlay.setChecked(IS_AUTO_PLAY);
        playConvert();
    }

    /**
     * A set, so marking the same sentence twice counts once in the "recorded" label.
     */
    final Set<Integer> recordList = new HashSet<>();

    private void recordPosition() {
        // Nothing is marked before the first progress update has arrived.
        if (position == 0) return;
        recordList.add(msm.getCurrentPositionUnitIndex());
        mTvScreening.setText(StringUtils.setNumColor(getResources().getColor(R.color.keke_font_orange), "已经记录" + recordList.size() + "处"));
    }

    private RateDialog rateDialog;

    /**
     * Checked prepares and starts or resumes the article, unchecked pauses it.
     */
    private void playConvert() {
        if (mTvPlay.isChecked()) {
            try {
                prepareMusic();
                playOther();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            app.player.pause();
        }
    }

    private void playOther() {
        try {
            // Pauses when the player is in state 2 (which the state receiver treats as playing) on
            // this article, resumes when it is in state 3 on this article, and otherwise starts
            // this article from the beginning.
            if (app.player.getPlayState() == 2 && mTvPlay.isSelected()
                    && (mArticleId + "").equals(app.player.getCurMusicId())) {
                app.player.pause();
            } else if (app.player.getPlayState() == 3 && !mTvPlay.isSelected()
                    && (mArticleId + "").equals(app.player.getCurMusicId())) {
                app.player.start();
            } else {
                app.player.playById(mArticleId + "", ILocalPlayer.FRAME_TYPE.ARTICLE_SINGLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Describes the article as sentences for msm: time ranges come from paragraphStartPos and
     * subtitles from the content entries, and every lookup falls back to a default value instead
     * of throwing.
     */
    class MyArticlePositionUnitList extends ArticlePositionUnitList {

        MyArticlePositionUnitList(String articleId) {
            super(articleId);
        }

        @Override
        public int positionUnitSize() {
            try {
                return mArticleDetailsT34.contents.size();
            } catch (Exception e) {
                return 0;
            }
        }

        @Override
        public long getStartPosition(int posUnitIndex) {
            long result = 0;
            try {
                if (paragraphStartPos != null && paragraphStartPos.size() > 0) {
                    result = paragraphStartPos.get(Assert.reviseIndex(posUnitIndex, paragraphStartPos.size()));
                }
            } catch (Exception ignored) {
            }
            return result;
        }

        @Override
        public long getEndPosition(int posUnitIndex) {
            // A sentence ends where the next one starts, e.g. with starts [0, 4000, 9000] index 1
            // ends at 9000, while the last index ends at msm.duration() - 200; a negative index
            // gets Integer.MAX_VALUE.
            long result = Integer.MAX_VALUE;
            if (posUnitIndex < 0) return result;
            try {
                int nextPosUnitIndex = posUnitIndex + 1;
                if (nextPosUnitIndex < positionUnitSize()) {
                    result = getStartPosition(nextPosUnitIndex);
                } else {
                    result = msm.duration() - 200;
                }
            } catch (Exception ignored) {
            }
            return result;
        }

        @Override
        public String getSubtitle(int posUnitIndex) {
            try {
                return mArticleDetailsT34.contents.get(posUnitIndex).en;
            } catch (Exception ignored) {
            }
            return "";
        }

        @Override
        public boolean isSubtitleTranslate() {
            boolean result = false;
            try {
                // Translation subtitles are shown only for articles of type 3.
                result = mArticleDetailsT34.type == 3;
            } catch (Exception ignored) {
            }
            return result;
        }

        @Override
        public String getSubtitleTranslate(int posUnitIndex) {
            try {
                return mArticleDetailsT34.contents.get(posUnitIndex).cn;
            } catch (Exception ignored) {
            }
            return "";
        }

        @Override
        public boolean isSubtitle() {
            return true;
        }
    }


    /**
     * Formats milliseconds as mm:ss and leaves out whole hours, e.g. 3725000 ms is 3725 s, giving
     * minutes 125 / 60 = 2 and seconds 5, so "02:05".
     */
    public String toTime(long times) {

        long second = times / 1000;
        int mm = (int) (second % 3600 / 60);
        int ss = (int) (second % 60);
        return String.format(Locale.getDefault(), "%02d:%02d", mm, ss);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //解绑广播接收器
        try {
            unregisterReceiver(seekBroadcast);
            unregisterReceiver(musicPlayBroadcast);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_play:
                // The toggle runs first so playConvert reads the new checked state.
                mTvPlay.toggle();
                playConvert();
                break;
            case R.id.next:
                nextSentences();

                break;
            case R.id.previous:
                prevSentences();
                break;
            case R.id.tv_select:
                if (rateDialog == null) return;
                rateDialog.refreshRate();
                rateDialog.show();
                break;
            case R.id.skip:
                finish();
                break;
            case R.id.bt_screening:
                recordPosition();
                break;
            case R.id.replay:
                // When the pass has ended, state 6 has unchecked the button, so this toggle checks
                // it again and playConvert starts the article over before the marks are cleared.
                mTvPlay.toggle();
                playConvert();
                recordList.clear();
                firstShowView();
                break;
            case R.id.exit:
                closeExit();
                break;
        }
    }


    /**
     * Reports the finished pass to the server; the response is not used.
     */
    private void sendRecord() {
        JsonObject jsonObject = new JsonObject();
        jsonObject.add("logs", getLogs());
        JVolleyUtils.getInstance().send("course_setstudycourselog", jsonObject, new RequestCallBack<JsonElement>() {
            @Override
            public void onSuccess(ResponseInfo<JsonElement> responseInfo) {

            }
        });
    }

    /**
     * Identifies the pass by category, article id and the server-side type for this course type.
     */
    private JsonElement getLogs() {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("catid", mArticleDetailsT34.catid);
        jsonObject.addProperty("newsid", mArticleId);
        jsonObject.addProperty("type", CourseDaoManager.getServerType(courseType));
        return jsonObject;
    }


    private void nextSentences() {
        // Sentence stepping works only while the player is in state 2 or 3.
        if (mArticleDetailsT34 == null
                || (msm.getPlayState() != 2 && msm.getPlayState() != 3)
                )
            return;
        if (msm.getCurrentPositionUnitIndex() >= mArticleDetailsT34.contents.size() - 1) {
            ToastUtils.showShortToast("后面没有句子了");
            return;
        }
        msm.seekToPositionUnitIndex(msm.getCurrentPositionUnitIndex() + 1);
    }


    private void prevSentences() {
        if (mArticleDetailsT34 == null
                || (msm.getPlayState() != 2 && msm.getPlayState() != 3)
                )
            return;
        if (msm.getCurrentPositionUnitIndex() <= 0) {
            ToastUtils.showShortToast("前面没有句子了");
            return;
        }
        msm.seekToPositionUnitIndex(msm.getCurrentPositionUnitIndex() - 1);
    }

    /**
     * Updates the controls from player state changes for this article only.
     */
    private BroadcastReceiver musicPlayBroadcast = new SimplePlayStateReceiver() {
        @Override
        public void onPlayIdStateChange(int mState, String mId, Context context, Intent intent) {
            super.onPlayIdStateChange(mState, mId, context, intent);
            if (!TextUtils.equals(mId, mArticleId)) return;
            //2020为变速框架准备中
            switch (mState) {
                case 2:
                    if (rateDialog != null) rateDialog.setEnabled(true);
                    mTvPlay.setChecked(true);
                    break;
                case 3:
                    mTvPlay.setChecked(false);
                    break;
                // End of the pass: it is saved and reported, and then the user moves on to the
                // record screen or stays here to replay or skip.
                case 6:
                    CourseDaoManager.getInstance().insertCoursePass(mArticleId, courseType, 1);
                    sendRecord();
                    if (recordList.size() > 0) {
                        // The set is copied into a list for the launch; its order is not fixed,
                        // and the record screen sorts it.
                        launch1Second(context, mArticleId, mArticleDetailsT34, new ArrayList<>(recordList));
                        finish();
                    } else {
                        mReplay.setVisibility(View.VISIBLE);
                        mSkip.setVisibility(View.VISIBLE);
                        mTvPlay.setChecked(false);
                    }
                    break;
                case 0:
                    mTvPlay.setChecked(false);
                    break;
                case 2020:
                    showProgressDialog("切换变速框架ing...", true);
                    break;
                case 2019:
                    closeProgressDialog();
                    break;
                case -2020:
                    showTips(R.drawable.tips_cry, "音频加速失败\n请稍后重试");
                    mTvPlay.setChecked(false);
                    closeProgressDialog();
                    break;
                case -2:
                    showTips(R.drawable.tips_cry, "当前网络不给力呀\n小可播放不了\n请检查您的网络后\n再重试下哈");
                    mTvPlay.setChecked(false);
                    break;
                default:
                    break;
            }

        }
    };

}
