/*
 * Presents one spoken-answer exam question. It shows the question, records the learner through
 * OralManager, turns the returned point into a pass or fail score, and lets the learner replay the
 * recording. The host activity must implement TestEvent: the score and reply are written into the
 * SyncTestEntity taken from the arguments, and then TestEvent.commit is called. Visibility drives
 * the replay player: becoming visible prepares it, and hiding resets it. The fields isSpeaking and
 * isDisableOral are shared by startRecord and oralCallback, so only one start or stop request is
 * in flight at a time.
 */
package com.quaviza.activity.articles.exam.fragment;

import android.Manifest;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.quaroria.kmedia.IPlayer;
import com.quaroria.kmedia.Player;
import com.quaroria.kmedia.PlayerListener;
import com.quaroria.kmedia.exo.ExoMediaPlayer;
import com.quaviza.BaseApplication;
import com.quaviza.activity.articles.exam.TestEvent;
import com.quaviza.activity.course.listener.fragment.BaseTimeFragment;
import com.quaviza.activity.articles.exam.entity.SyncTestEntity;
import com.quaviza.dialog.AlertDialog;
import com.quaviza.dialog.PermissionRequestTipDialog;
import com.quaviza.entity.WordEntity;
import com.quaviza.http.JVolleyUtils;
import com.quaviza.manager.FilePathManager;
import com.quaviza.observa.SimpleSubscriber;
import com.quaviza.oral.utils.OralCallback;
import com.quaviza.oral.utils.OralManager;
import com.quaviza.oral.utils.OralScore;
import com.quaviza.utils.FileUtils;
import com.quaviza.utils.LogUtil;
import com.velviria.R;
import com.quaviza.widget.RoundProgressBar;
import com.evbedor.lib.widget.SineWave;

import java.io.File;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Locale;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class KouyuFragment extends BaseTimeFragment {


    /**
     * Stores the entity under the "syncTestEntity" key, which onCreate reads back.
     */
    public static KouyuFragment getInstance(SyncTestEntity entity) {
        KouyuFragment fragment = new KouyuFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("syncTestEntity", entity);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Hiding the page stops replay and restores the play icon. When isNewAudio is set, it also
        // deletes the "_replay" file. The delete must come before clearing the flag, because
        // getSentenceRecordPath picks the file name from that flag.
        if (isVisibleToUser) {
            this.initPlayer();
        } else {
            this.resetPlayer();
            if (isNewAudio) {
                FileUtils.deleteFile(getSentenceRecordPath());
                isNewAudio = false;
            }
        }
    }

    @Override
    public void replyExamTest() {
        updateData();
    }

    /**
     * Pushes the entity's current score to the activity before refreshing the result views;
     * nothing happens once the fragment is detached.
     */
    @Override
    protected void setFirstUserChoose() {
        if (getActivity() != null) {
            event.updateSyncTestScore(syncTestEntity);
            updateData();
        }
    }

    private SyncTestEntity syncTestEntity;
    private TestEvent event;
    private IPlayer recordPlayer;
    /**
     * Switches getSentenceRecordPath and getFileName between the plain "<id>" file and the
     * "<id>_replay" file.
     */
    private boolean isNewAudio;
    private View rootView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The host activity must implement TestEvent, or this cast throws ClassCastException.
        event = (TestEvent) getActivity();
        Bundle bundle = getArguments();
        if (bundle != null) {
            syncTestEntity = bundle.getParcelable("syncTestEntity");
        }
        initRecord();
    }

    /**
     * Creates the recording's parent directory on a computation thread. A failed mkdirs throws,
     * and SimpleSubscriber.onError shows that message as a toast on the main thread.
     */
    protected void initRecord() {
        Observable.create((subscriber -> {
            String path = getSentenceRecordPath();
            File file = new File(path);
            if (!file.getParentFile().exists()) {
                if (!file.getParentFile().mkdirs()) {
                    throw new RuntimeException("初始化评测目录失败");
                }
            }
        })).subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<Object>() {
                    @Override
                    public void onError(Throwable e) {
                        showToast(e.getMessage());
                    }
                });
    }

    /**
     * A question counts as answered once its reply is non-empty; updateData uses this to choose
     * between the result views and the record controls.
     */
    protected boolean isOver() {
        return syncTestEntity != null && !syncTestEntity.replyIsEmpty();
    }

    /**
     * Records the elapsed time into used_time; it is ignored when no entity was passed in.
     */
    protected void updateTime(int time) {
        if (syncTestEntity != null) {
            syncTestEntity.used_time = time;
        }
    }

    /**
     * 跟读测试的题目
     */
    TextView mTitleCn;//问题
    /**
     * 波形
     */
    SineWave mSineWave;
    /**
     * 音量状态
     */
    RoundProgressBar mVolumeProgress;
    /**
     * 录音时控件
     */
    LinearLayout mRlCtrl2;
    /**
     * 录音前控件
     */
    LinearLayout mRlCtrl1;

    TextView mIsRight;

    AppCompatImageView mPlayRecordImage;

    LinearLayout mResultLayout;

    TextView mRightAnswer;

    public static final int RECORD_AUDIO_REQ_CODE = 11;//录音权限请求码

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is cached across view recreation. Inflation, title setup and the first
        // refresh run only once; later calls only rebind the field references.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_kouyu, container, false);
            bindViews(rootView);
            initView();
            updateData();
        } else {
            bindViews(rootView);
        }
        return rootView;
    }

    private void initView() {
        mTitleCn.setText(syncTestEntity.question);
    }

    private void bindViews(@NonNull View rootView) {
        mTitleCn = rootView.findViewById(R.id.title_cn);
        mSineWave = rootView.findViewById(R.id.sine_wave);
        mVolumeProgress = rootView.findViewById(R.id.volume_progress);
        mRlCtrl2 = rootView.findViewById(R.id.rl_ctrl_2);
        mRlCtrl1 = rootView.findViewById(R.id.rl_ctrl_1);
        mIsRight = rootView.findViewById(R.id.isRight);
        mPlayRecordImage = rootView.findViewById(R.id.play_record_image);
        mResultLayout = rootView.findViewById(R.id.result_layout);
        mRightAnswer = rootView.findViewById(R.id.right_answer);

        rootView.findViewById(R.id.tb_stop).setOnClickListener(this::onViewClicked);
        rootView.findViewById(R.id.follow_btn).setOnClickListener(this::onViewClicked);
        rootView.findViewById(R.id.play_record).setOnClickListener(this::onViewClicked);
    }

    /**
     * tb_stop calls startRecord(null), whose empty-sentence branch stops recording. play_record
     * toggles pause and resume when media is already loaded. Otherwise it plays the saved file if
     * it exceeds 1000 bytes; a missing or 500-byte file only shows the "no recording" toast.
     */
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.tb_stop) {
            try {
                if (isSpeaking) {
                    startRecord(null);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (id == R.id.follow_btn) {
            checkRequestPermission();
        } else if (id == R.id.play_record) {
            if (isSpeaking) {
                showToast("正在录音");
                return;
            }
            if (recordPlayer.isPlayable()) {
                if (recordPlayer.isPlaying()) {
                    recordPlayer.pause();
                } else {
                    recordPlayer.start();
                }
                return;
            }
            String path = getSentenceRecordPath();
            File file = new File(path);
            if (file.exists() && file.length() > 1000) {
                recordPlayer.play(Uri.parse(path));
                return;
            }
            showToast("暂无录音");
        }
    }

    /**
     * If the permission is granted, recording starts with the expected answer text. If Android
     * asks for a rationale, a dialog explains first and its positive button requests the
     * permission; otherwise the permission is requested directly.
     */
    public void checkRequestPermission() {
        if (getActivity() == null) return;
        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {//如果没有权限
            if (ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), Manifest.permission.RECORD_AUDIO)) {
                new AlertDialog(getActivity()).builder().setMsg("跟读需要录音权限，请勾选该权限")
                        .setPositiveButton("", view -> requestPermission()).setNegativeButton("", null).setCancelable(false).show();
            } else {
                requestPermission();
            }
        } else {
            startRecord(syncTestEntity.answer);//开始录音
        }
    }

    private PermissionRequestTipDialog permissionRequestTipDialog;

    private void requestPermission() {
        if (getActivity() == null) return;
        // The tip dialog stays up while the system prompt is shown, and onRequestPermissionsResult
        // dismisses it.
        permissionRequestTipDialog = new PermissionRequestTipDialog(context, "为跟读开启麦克风权限吧～", "方便您使用语音输入、语音跟读等功能进行口语练习。");
        permissionRequestTipDialog.show();
        requestPermissions(new String[]{Manifest.permission.RECORD_AUDIO}, RECORD_AUDIO_REQ_CODE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        permissionRequestTipDialog.dismiss();
        doNext(requestCode, grantResults);
    }

    /**
     * Only this fragment's request code is handled. An empty grantResults array, as happens when
     * the prompt is cancelled, takes the denial branch and shows the settings hint.
     */
    private void doNext(int requestCode, int[] grantResults) {
        if (requestCode == RECORD_AUDIO_REQ_CODE) {

            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {//如果同意
                startRecord(syncTestEntity.answer);
            } else {
                if (getActivity() != null)
                    new AlertDialog(getActivity()).builder().setMsg("由于权限限制，口语训练不能正常使用，请在设置-应用-可可英语中开启录音权限").setPositiveButton("", null).setCancelable(false).show();
            }
        }
    }

    /**
     * True from OralCallback.onStart until onResult or onError, so tb_stop can stop the session
     * and play_record is blocked meanwhile.
     */
    boolean isSpeaking = false;
    /**
     * Set when a start or stop is sent to OralManager and cleared only by the callbacks, so
     * repeated taps before a callback arrives are ignored.
     */
    boolean isDisableOral = false;

    /**
     * Builds the layout <syncTestRecordPath>/<userId>/<news_id>/<id>.mp3, so for id 7 the file is
     * "7.mp3", or "7_replay.mp3" when isNewAudio is set. getParentPath and getFileName give the
     * same directory and the base name without ".mp3".
     */
    public String getSentenceRecordPath() {
        if (isNewAudio) {
            return String.format(Locale.CHINA, "%s/%s/%s/%d_replay.mp3", FilePathManager.getInstance().getSyncTestRecordPath(), JVolleyUtils.getInstance().userId, syncTestEntity.news_id, syncTestEntity.id);
        }
        return String.format(Locale.CHINA, "%s/%s/%s/%d.mp3", FilePathManager.getInstance().getSyncTestRecordPath(), JVolleyUtils.getInstance().userId, syncTestEntity.news_id, syncTestEntity.id);
    }

    public String getParentPath() {
        return String.format(Locale.CHINA, "%s/%s/%s/", FilePathManager.getInstance().getSyncTestRecordPath(), JVolleyUtils.getInstance().userId, syncTestEntity.news_id);
    }

    public String getFileName() {
        if (isNewAudio) {
            return String.format(Locale.CHINA, "%d_replay", syncTestEntity.id);
        }
        return String.format(Locale.CHINA, "%d", syncTestEntity.id);
    }

    /**
     * A score of 100 shows a green "correct". Any other score shows red with the right answer, and
     * both control rows are hidden behind the result. Unanswered questions show the pre-record
     * row; rl_ctrl_2 is left to showSineWave. The method returns early with no context, for
     * example once detached.
     */
    private void updateData() {
        if (isOver()) {
            if (getContext() == null) return;
            if (syncTestEntity.score == 100) {
                mIsRight.setTextColor(ContextCompat.getColor(getContext(), R.color.skin_text_green));
                mIsRight.setText("回答正确");
            } else {
                mIsRight.setTextColor(ContextCompat.getColor(getContext(), R.color.red));
                mIsRight.setText("回答错误");
                mRightAnswer.setText(MessageFormat.format("正确答案：{0}", syncTestEntity.answer));
            }
            mRlCtrl1.setVisibility(View.GONE);
            mRlCtrl2.setVisibility(View.GONE);
            mResultLayout.setVisibility(View.VISIBLE);
        } else {
            mRlCtrl1.setVisibility(View.VISIBLE);
            mResultLayout.setVisibility(View.GONE);
        }
    }

    /**
     * An empty or null sentence is the stop command. It stops OralManager and clears isSpeaking
     * even while isDisableOral is set.
     */
    public void startRecord(String sentence) {
        if (TextUtils.isEmpty(sentence)) {
            OralManager.getInstance().stopRecord();
            isSpeaking = false;
            return;
        }
        if (isDisableOral) return;
        isDisableOral = true;
        // On a second call this stops the session. isDisableOral stays true until onResult or
        // onError reports back.
        if (isSpeaking) {
            OralManager.getInstance().stopRecord();
            isSpeaking = false;
        } else {
            LogUtil.e("评测前的数据:" + sentence);
            OralManager.getInstance().startRecord(sentence, getFileName(), oralCallback);
        }
    }

    /**
     * Receives OralManager events on the recording session. It updates the shared flags, the
     * waveform views and the entity, and forwards start and exit to the activity.
     */
    OralCallback oralCallback = new OralCallback() {
        @Override
        public void onStart() {
            isDisableOral = false;
            isSpeaking = true;
            event.startSpeech();
            showSineWave(true);
        }

        @Override
        public String getOralPath() {
            // Gives OralManager the directory that pairs with the name from getFileName.
            return getParentPath();
        }

        @Override
        public void onVolume(int volume) {
            mSineWave.setValue(volume);
            mVolumeProgress.setProgress(volume);
        }

        @Override
        public void onResult(ArrayList<WordEntity> result, OralScore score, double totalScore) {
            isDisableOral = false;
            isSpeaking = false;
            // Any point above 60 becomes 100, otherwise 0: 61 gives 100, and 60 gives 0. The reply
            // becomes "100" or "0", which makes isOver true, so updateData then shows the result.
            syncTestEntity.score = score.point;
            syncTestEntity.score = syncTestEntity.score > 60 ? 100 : 0;
            syncTestEntity.reply = new String[]{syncTestEntity.score + ""};
            showSineWave(false);
            updateData();
            event.exitSpeech();
            event.commit("");
        }

        // Clears both flags so the learner can retry. The reply is left untouched, so the question
        // stays unanswered.
        @Override
        public void onError(String error) {
            isDisableOral = false;
            isSpeaking = false;
            showSineWave(false);
            event.exitSpeech();
            showToast(error);
        }
    };

    /**
     * Swaps the pre-record and recording control rows and starts or stops the waveform animation
     * along with them.
     */
    private void showSineWave(boolean status) {
        if (status) {
            mRlCtrl1.setVisibility(View.GONE);
            mRlCtrl2.setVisibility(View.VISIBLE);
            mSineWave.startAni();
        } else {
            mRlCtrl1.setVisibility(View.VISIBLE);
            mRlCtrl2.setVisibility(View.GONE);
            mSineWave.stopAni();
        }
    }

    /**
     * The player is created lazily once, on the application context, with progress updates every
     * 100 ms. Each time the page becomes visible it is reset and recordPlayerListener is attached
     * again.
     */
    private void initPlayer() {
        if (recordPlayer == null) {
            recordPlayer = ((Player) new Player().init(new ExoMediaPlayer(BaseApplication.getInstance()))).setUpdatePlayProgressDelayMs(100);
        }
        recordPlayer.reset();
        recordPlayer.removeListener(null);
        recordPlayer.addListener(recordPlayerListener);
    }

    /**
     * Releasing and nulling the player lets initPlayer build a fresh one if this instance becomes
     * visible again.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (recordPlayer != null) {
            recordPlayer.release();
            recordPlayer = null;
        }
    }

    /**
     * Resets the player and detaches the listener, then forces the play icon even when no player
     * exists yet.
     */
    private void resetPlayer() {
        IPlayer player = recordPlayer;
        if (player != null) {
            player.reset();
            player.removeListener(recordPlayerListener);
        }
        updatePlayRecordStatus(false);
    }

    private PlayerListener recordPlayerListener = new PlayerListener() {
        @Override
        public void onStateChanged(int state) {
            // The icon is refreshed only on the ready and ended states, using the player's own
            // isPlaying, before the base handling runs.
            if (state == IPlayer.STATE_READY || state == IPlayer.STATE_ENDED) {
                updatePlayRecordStatus(recordPlayer.isPlaying());
            }
            super.onStateChanged(state);
        }
    };

    private void updatePlayRecordStatus(boolean isPlaying) {
        // The image may still be unbound when visibility changes before onCreateView runs.
        if (mPlayRecordImage == null) return;
        if (isPlaying) {
            mPlayRecordImage.setImageResource(R.drawable.svg_train_btn_pause_sudoku);
        } else {
            mPlayRecordImage.setImageResource(R.drawable.svg_train_btn_play_sudoku);
        }
    }
}
