/*
 * Runs a shadow-reading screen for one video. Its sentences sit in a horizontal paging list, and
 * the current sentence's stretch of video plays between its start and end positions. The user's
 * reading is recorded and scored through OralManager, and recordings play back over the muted
 * video. Once every sentence is scored, FFmpegUtils merges the recordings into a finished dubbing
 * work. The field swm holds the current mode: doSomeWork changes it, and the player listener's
 * callbacks read it to decide whether to start recording, start recording playback or stop. Two
 * players are used: player drives the video and playerRecord plays the saved mp3 for a sentence.
 * Unfinished progress is saved to DubbingDaoManager on pause.
 */
package com.quaviza.activity.video.speech;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.danikula.videocache.HttpProxyCacheServer;
import com.quaroria.kmedia.IPlayer;
import com.quaroria.kmedia.Player;
import com.quaroria.kmedia.PlayerListener;
import com.quaroria.kmedia.exo.ExoMediaPlayer;
import com.quaroria.kmedia.video.PlayerView;
import com.quaviza.BaseApplication;
import com.quaviza.activity.MediaOralBaseActivity;
import com.quaviza.activity.video.VideoDubbingResultActivity;
import com.quaviza.activity.video.entity.SentenceInfoEntity;
import com.quaviza.activity.video.entity.SpeechEntity;
import com.quaviza.activity.video.entity.VideoDetailEntity;
import com.quaviza.activity.video.entity.VideoEntity;
import com.quaviza.activity.video.entity.VideoSentence;
import com.quaviza.dubbing.DubbingDetailActivity;
import com.quaviza.dubbing.DubbingSentenceResultActivity;
import com.quaviza.dubbing.entity.DubbingDaoManager;
import com.quaviza.dubbing.utils.FFmpegUtils;
import com.quaviza.dubbing.utils.VideoDownloadUtils;
import com.quaviza.entity.WordEntity;
import com.quaviza.http.JVolleyUtils;
import com.quaviza.manager.ArticleManager;
import com.quaviza.manager.FilePathManager;
import com.quaviza.media.ILocalPlayer;
import com.quaviza.media.LocalPlayer;
import com.quaviza.media.PlayerSettings;
import com.quaviza.oral.utils.OralCallback;
import com.quaviza.oral.utils.OralManager;
import com.quaviza.oral.utils.OralScore;
import com.quaviza.utils.FileUtils;
import com.quaviza.utils.LogUtil;
import com.quaviza.widget.RoundProgressBar;
import com.velviria.R;
import com.velviria.databinding.ActivityVideoSpeechBinding;
import com.evbedor.lib.dialog.ResultProgressDialog;
import com.evbedor.lib.utils.Images;
import com.evbedor.lib.widget.AnimationImageView;
import com.makeramen.roundedimageview.RoundedImageView;

import java.io.File;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Locale;

public class VideoSpeechActivity extends MediaOralBaseActivity implements View.OnClickListener {

    /**
     * Modes: NORMAL plays the sentence segment with its audio; RECORD plays it muted while
     * recording; PLAY_RECORD plays it muted alongside the saved recording; PLAY_ALL_RECORD plays
     * the whole video muted and starts each sentence's recording as its unit begins.
     */
    private enum SWMode {
        NORMAL,
        RECORD,
        PLAY_RECORD,
        PLAY_ALL_RECORD,
    }

    /**
     * The current mode. doSomeWork compares it with the requested mode to choose a transition, and
     * LocalPlayerListener reads it on every AB and state event.
     */
    SWMode swm = SWMode.NORMAL;
    private Player playerRecord;
    private LocalPlayer player;
    /**
     * Index captured by toRecord when a recording starts, so onResult writes the scores into that
     * sentence even if the selection has changed since.
     */
    private int currentRepeatPosition;
    private VideoSpeechAdapter videoSpeechAdapter;
    private LinearLayoutManager layoutManager;
    private PagerSnapHelper snapHelper;
    private VideoDetailEntity videoDetailEntity;
    /**
     * playUri is the video source, built once in initPlayer; playRecordUri is the mp3 that the
     * listener hands to playerRecord when a segment starts.
     */
    private Uri playUri, playRecordUri;

    ImageView ivPlay;
    AnimationImageView ivPlaying;
    RoundedImageView ivHead;
    RecyclerView mRecyclerView;
    RoundProgressBar mRecord;

    /**
     * isSpeaking is true between OralCallback.onStart and onResult or onError. isDisableOral
     * blocks a second startRecord until one of those callbacks clears it.
     */
    boolean isSpeaking = false;
    boolean isDisableOral = false;
    private VideoDownloadUtils downloadUtils;
    /**
     * The copy that is saved to DubbingDaoManager; its sentence_list is indexed in step with
     * videoDetailEntity.sentenceInfo, and onResult fills both at the same index.
     */
    private VideoEntity dubbingVideo;
    AnimationImageView mIvPlay;
    View repeatPlay;
    TextView tvRecordDesc;
    TextView finish_progress;
    RelativeLayout mController;
    View mPreview;
    PlayerView mPlayerView;

    /**
     * Set only in createResult's onSuccess; it keeps onPause from saving a draft over the finished
     * work.
     */
    private boolean isCommit;
    private ActivityVideoSpeechBinding binding;
    View vPlayPause;
    private View vPlay;
    private View vPause;
    TextView tvJiuyin;

    /**
     * An already stored entity for this vid takes priority: it gets the incoming source and hits,
     * then opens the detail screen when its status is 0 or the incoming jiami is 1, and the result
     * screen otherwise. Only a video with no stored entity opens this activity, passing the
     * VideoDetailEntity as the "videoEntity" extra.
     */
    public static void launch(Context context, VideoDetailEntity videoEntity) {
        VideoEntity entity = DubbingDaoManager.getInstance().getVideoEntity(videoEntity.vid);
        if (entity != null) {
            entity.source = videoEntity.source;
            entity.complete_num = videoEntity.hits;
            entity.play_num = videoEntity.hits;
            if (entity.status == 0 || videoEntity.jiami == 1) {
                Intent intent = new Intent(context, DubbingDetailActivity.class);
                entity.jiami = videoEntity.jiami;
                intent.putExtra("videoDetailEntity", entity);
                context.startActivity(intent);
            } else {
                VideoDubbingResultActivity.launch(context, entity);
            }
        } else {
            Intent intent = new Intent(context, VideoSpeechActivity.class);
            intent.putExtra("videoEntity", videoEntity);
            context.startActivity(intent);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Every later init step dereferences videoDetailEntity, so this activity needs the
        // "videoEntity" extra that launch puts in.
        videoDetailEntity = getIntent().getParcelableExtra("videoEntity");
        binding = ActivityVideoSpeechBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Order matters: initBinding fills the view fields that the other steps use. initPlayer
        // must run before initView, because initView ends with doSomeWork, which calls player.
        initBinding();
        initData();
        initPlayer();
        initView();
        initRecord();
        // The result is ignored here; the call only starts the video download early so that
        // createResult later finds the local mp4.
        checkVideoDownload();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mPlayerView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mPlayerView.onPause();
        // Saves a draft when at least one sentence has scoring detail, which onResult sets. For
        // example, 3 scored sentences out of 10 store finishCount 3; zero scored sentences store
        // nothing.
        if (!isCommit) {
            int finishCount = 0;
            for (VideoSentence item : dubbingVideo.sentence_list) {
                if (item.detail != null) {
                    finishCount++;
                }
            }
            if (finishCount > 0) {
                dubbingVideo.finishCount = finishCount;
                DubbingDaoManager.getInstance().insertVideoDetailEntity(dubbingVideo);
            }
        }
    }

    @Override
    public void finish() {
        // Both players are shut down after the activity finishes, so neither keeps playing or
        // holds resources.
        super.finish();
        mPlayerView.finish();
        if (player != null) {
            player.removeListener(null);
            player.shutdown();
        }
        if (playerRecord != null) {
            playerRecord.shutdown();
        }
    }

    private void initBinding() {
        mRecyclerView = binding.recyclerView;
        mRecord = binding.recordProgress;
        mIvPlay = binding.ivPlay;
        ivHead = binding.repeatHead;
        repeatPlay = binding.repeatContainer;
        ivPlaying = binding.repeatPlayAnimal;
        ivPlay = binding.repeatInitIcon;
        tvJiuyin = binding.errorDetail;

        mController = binding.controller;
        mPreview = binding.preview;
        finish_progress = binding.finishProgress;
        tvRecordDesc = binding.recordDesc;
        mPlayerView = binding.playerView;
        vPlayPause = binding.kCtrlLayerPartMiddle;
        vPlay = binding.vPlay;
        vPause = binding.vPause;
        // Every clickable view routes to onClick, which dispatches on the view id.
        binding.kCtrlLayerPartTop.setOnClickListener(this::onClick);
        binding.repeatContainer.setOnClickListener(this::onClick);
        binding.recordBtn.setOnClickListener(this::onClick);
        binding.ivPlay.setOnClickListener(this::onClick);
        binding.errorDetail.setOnClickListener(this::onClick);
        binding.preview.setOnClickListener(this::onClick);
        binding.kCtrlLayerPartMiddle.setOnClickListener(this::onClick);
    }

    private void initData() {
        // Builds dubbingVideo from the detail entity; it is what onPause, onResult and
        // createResult write and persist.
        dubbingVideo = VideoDetailEntity.toVideoEntity(videoDetailEntity);
        Images.getInstance().displayHeader(BaseApplication.getInstance().userIcon, ivHead);
        mPreview.setVisibility(View.INVISIBLE);
        finish_progress.setVisibility(View.VISIBLE);
    }

    private void initView() {
        videoSpeechAdapter = new VideoSpeechAdapter();
        // The toggle changes only the video player's speed between 0.8 and 1.0; playerRecord
        // always plays at normal speed.
        videoSpeechAdapter.setOnToggleChangedListener((view, isChecked) -> {
            if (isChecked) player.setPlaybackSpeed(0.8f);
            else player.setPlaybackSpeed(1.0f);
        });
        mRecyclerView.setAdapter(videoSpeechAdapter);
        layoutManager = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
        mRecyclerView.setLayoutManager(layoutManager);
        // PagerSnapHelper snaps the list to one sentence per page, and the scroll listener asks it
        // for the snapped view to learn the new position.
        snapHelper = new PagerSnapHelper();
        snapHelper.attachToRecyclerView(mRecyclerView);
        videoSpeechAdapter.bindData(true, videoDetailEntity.sentenceInfo);
        mRecyclerView.addOnScrollListener(new RecyclerViewListener());
        // Selects sentence 0, then plays it. swm is still NORMAL and the player is not yet
        // playable, so doSomeWork reaches playPosition(0, false).
        setCurrentItem(0);
        doSomeWork(0, SWMode.NORMAL);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.k_ctrl_layer_part_top:
                finish();
                break;
            case R.id.repeat_container:
                doSomeWork(videoSpeechAdapter.currentPosition, SWMode.PLAY_RECORD);
                break;
            case R.id.record_btn:
                // A second press while in RECORD matches no inner branch of doSomeWork, so the
                // segment restarts muted. When its start is reached, toRecord sees isSpeaking and
                // stops the recording instead of starting a new one, which leads to scoring.
                tvRecordDesc.setText("点击话筒 完成录音");
                doSomeWork(videoSpeechAdapter.currentPosition, SWMode.RECORD);
                break;
            case R.id.k_ctrl_layer_part_middle:
                // Passing the current swm makes doSomeWork toggle pause and resume. It acts only
                // in the two modes in which setSwm shows this control.
                if (swm == SWMode.NORMAL || swm == SWMode.PLAY_RECORD) {
                    doSomeWork(videoSpeechAdapter.currentPosition, swm);
                }
                break;
            case R.id.iv_play:
                // Listening to the original is refused while a recording is in progress.
                if (isSpeaking) {
                    showToast("请跟读完再收听");
                    return;
                }
                doSomeWork(videoSpeechAdapter.currentPosition, SWMode.NORMAL);
                break;
            case R.id.error_detail:
                // Copies the stored scores of the current sentence into a new VideoSentence for
                // the result screen. This button is visible only when that sentence has a result
                // (see setCurrentItem).
                SentenceInfoEntity infoEntity = videoSpeechAdapter.getItem(videoSpeechAdapter.currentPosition);
                VideoSentence sentence = new VideoSentence();
                sentence.point = infoEntity.speechScore;
                sentence.fluency = infoEntity.fluency;
                sentence.accuracy = infoEntity.pronunciation;
                sentence.integrity = infoEntity.integrity;
                sentence.detail = infoEntity.wordEntities;
                DubbingSentenceResultActivity.launch(this, sentence, "");
                break;
            case R.id.preview:
                // The preview button appears only once every sentence is scored; a jiami value of
                // 1 still blocks generating the work.
                if (videoDetailEntity.jiami == 1) {
                    showToast("该配音暂不支持生成作品");
                    return;
                }
                createResult();
                break;
        }
    }

    private class RecyclerViewListener extends RecyclerView.OnScrollListener {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            // Reacts only when scrolling has settled, so positions passed during a fling are
            // ignored. Both players are reset so the previous segment and recording stop before
            // the new sentence plays. swm itself is not changed, so doSomeWork still branches on
            // the old mode.
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                View view = snapHelper.findSnapView(layoutManager);
                if (view != null) {
                    int pos = layoutManager.getPosition(view);
                    player.reset();
                    playerRecord.reset();
                    setCurrentItem(pos);
                    doSomeWork(pos, SWMode.NORMAL);
                }
            }
        }
    }

    /**
     * Resets the record label and ring, then notifies both the old and the new position so the
     * adapter redraws both items. It counts sentences with a non-empty result to decide between
     * showing preview and showing finish_progress: with 10 sentences, the preview appears only
     * when all 10 have results. The text shows the current position, not the finished count:
     * position 2 of 10 shows 3/10.
     */
    private void setCurrentItem(int currentItem) {
        tvRecordDesc.setText("点击话筒 开始录音");
        mRecord.setProgress(0);
        int position = videoSpeechAdapter.currentPosition;
        videoSpeechAdapter.currentPosition = currentItem;
        videoSpeechAdapter.notifyItemChanged(currentItem);
        videoSpeechAdapter.notifyItemChanged(position);

        SentenceInfoEntity infoEntity = videoSpeechAdapter.getItem(currentItem);
        if (infoEntity.getResultChecked() != null && !infoEntity.result.isEmpty()) {
            tvJiuyin.setVisibility(View.VISIBLE);
        } else {
            tvJiuyin.setVisibility(View.GONE);
        }
        int size = videoDetailEntity.sentenceInfo.size();
        int finishSize = 0;
        for (SentenceInfoEntity item : videoDetailEntity.sentenceInfo) {
            if (item.getResultChecked() != null && !item.result.isEmpty()) {
                finishSize++;
            }
        }
        if (finishSize == size) {
            mPreview.setVisibility(View.VISIBLE);
            finish_progress.setVisibility(View.INVISIBLE);
        } else {
            mPreview.setVisibility(View.INVISIBLE);
            finish_progress.setVisibility(View.VISIBLE);
        }
        finish_progress.setText(MessageFormat.format("完成\n{0}/{1}", videoSpeechAdapter.currentPosition + 1, size));
    }

    @Override
    protected String getSoundParentPath() {
        // OralCallback.getOralPath returns this directory, so recordings are written here, and
        // checkVideoDownload keeps the downloaded mp4 here as well.
        return String.format(Locale.getDefault(), "%s/%s/%s/",
                FilePathManager.getInstance().getVideoDubbingPath(), userId, videoDetailEntity.id);
    }

    /**
     * The recording path for sentence i, for example i = 4 gives ".../4.mp3". PLAY_RECORD and
     * continuous playback look for a file at exactly this path, and startRecord passes the
     * sentence index to OralManager.
     */
    private String getSoundPath(int i) {
        return String.format(Locale.getDefault(), "%s/%s/%s/%d.mp3",
                FilePathManager.getInstance().getVideoDubbingPath(), userId, videoDetailEntity.id, i);
    }

    private void toRecord() {
        currentRepeatPosition = videoSpeechAdapter.currentPosition;
        // Returns silently when the entity or sentence list is missing or the index is out of
        // range, so no recording starts.
        if (videoDetailEntity == null || videoDetailEntity.sentenceInfo == null || videoDetailEntity.sentenceInfo.size() <= currentRepeatPosition || currentRepeatPosition < 0)
            return;
        startRecord(videoDetailEntity.sentenceInfo.get(currentRepeatPosition).en);
    }

    public void startRecord(String oralContent) {
        // An empty or null text is the stop signal: the B-reached handler calls startRecord(null)
        // to end a recording when the segment finishes. This path does not touch isDisableOral.
        if (TextUtils.isEmpty(oralContent)) {
            OralManager.getInstance().stopRecord();
            isSpeaking = false;
            return;
        }
        // isDisableOral stays set until onStart, onResult or onError clears it, so repeated calls
        // in between are ignored. While a recording is running, the call stops it instead, and the
        // stop leads to scoring.
        if (isDisableOral) return;
        isDisableOral = true;
        if (this.isSpeaking) {
            OralManager.getInstance().stopRecord();
        } else {
            LogUtil.e("评测前的数据:" + oralContent);
            OralManager.getInstance().startRecord(oralContent, currentRepeatPosition, oralCallback);
        }
    }

    /**
     * The callbacks update isSpeaking and isDisableOral and, on success, the scores of the
     * sentence at currentRepeatPosition.
     */
    OralCallback oralCallback = new OralCallback() {
        @Override
        public void onStart() {
            isDisableOral = false;
            isSpeaking = true;

        }

        @Override
        public String getOralPath() {
            return getSoundParentPath();
        }

        @Override
        public void onVolume(int volume) {

        }

        @Override
        public void onResult(ArrayList<WordEntity> tempList, OralScore oralScore, double duration) {
            SentenceInfoEntity infoEntity = videoDetailEntity.sentenceInfo.get(currentRepeatPosition);
            // An empty word list leaves the stored scores untouched, but the toast, the redraw and
            // the flag resets below still run.
            if (!tempList.isEmpty()) {
                infoEntity.result = new ArrayList<>();
                for (WordEntity item : tempList) {
                    infoEntity.result.add(SpeechEntity.fromWordEntity(item));
                }
                infoEntity.wordEntities = tempList;
                infoEntity.speechScore = oralScore.point;
                infoEntity.fluency = oralScore.fluency;
                infoEntity.integrity = oralScore.integrity;
                infoEntity.pronunciation = oralScore.pronunciation;


                VideoSentence sentence = dubbingVideo.sentence_list.get(currentRepeatPosition);
                sentence.detail = tempList;
                sentence.integrity = oralScore.integrity;
                sentence.fluency = oralScore.fluency;
                sentence.accuracy = oralScore.pronunciation;
                sentence.point = oralScore.point;
                sentence.durationRecord = duration;
            }
            showToast("打分成功");
            videoSpeechAdapter.notifyItemChanged(currentRepeatPosition);
            // Recomputes the finished count, so scoring the last sentence makes the preview button
            // appear.
            setCurrentItem(currentRepeatPosition);
            isDisableOral = false;
            isSpeaking = false;
        }

        @Override
        public void onError(String msg) {
            // Skips the UI work once the activity is finishing.
            if (isFinishing()) return;
            videoSpeechAdapter.notifyItemChanged(currentRepeatPosition);
            showToast(msg);
            isDisableOral = false;
            isSpeaking = false;
        }
    };

    /**
     * The middle play/pause control is shown only in NORMAL and PLAY_RECORD, the same modes in
     * which onClick acts on it.
     */
    public void setSwm(SWMode swm) {
        this.swm = swm;
        if (swm == SWMode.NORMAL || swm == SWMode.PLAY_RECORD)
            vPlayPause.setVisibility(View.VISIBLE);
        else
            vPlayPause.setVisibility(View.GONE);
    }

    // abState: 1 = started, 3 = stopped
    public void doSomeWork(int cp, SWMode mode) {
        // mode is the requested mode and swm the current one. Every path except PLAY_ALL_RECORD
        // clears the player's position units, which ends continuous playback. A NORMAL request is
        // refused while recording. In NORMAL it pauses, resumes or starts the segment fresh;
        // coming from recording playback it first stops playerRecord and then replays the segment
        // with audio.
        if (mode == SWMode.NORMAL) {
            player.setPositionUnitList(null);
            if (swm == SWMode.RECORD) {
                showTipsDefault("当前正在录音");
            } else if (swm == SWMode.NORMAL) {
                if (player.isPlaying()) {
                    player.pause();
                    updatePlayStatus(SWMode.NORMAL, 3);
                } else if (player.isPlayable()) {
                    player.start();
                    updatePlayStatus(SWMode.NORMAL, 1);
                } else {
                    playPosition(cp, false);
                }
            } else if (swm == SWMode.PLAY_RECORD) {
                playerRecord.stop();
                updatePlayStatus(SWMode.PLAY_RECORD, 3);
                setSwm(mode);
                playPosition(cp, false);
            } else if (swm == SWMode.PLAY_ALL_RECORD) {
                playerRecord.stop();
                player.reset();
                updatePlayStatus(SWMode.PLAY_RECORD, 3);
                showToast("已关闭连续播放");
                setSwm(mode);
                playPosition(cp, false);
            }
        } else if (mode == SWMode.RECORD) {
            // The segment always restarts muted in RECORD; the recording itself begins later, when
            // onABProgress reports the segment start and calls toRecord.
            player.setPositionUnitList(null);
            if (swm == SWMode.NORMAL) {
                updatePlayStatus(SWMode.NORMAL, 3);
            } else if (swm == SWMode.PLAY_RECORD) {
                playerRecord.stop();
                updatePlayStatus(SWMode.PLAY_RECORD, 3);
            } else if (swm == SWMode.PLAY_ALL_RECORD) {
                playerRecord.stop();
                player.reset();
                updatePlayStatus(SWMode.PLAY_RECORD, 3);
                showToast("已关闭连续播放");
            }
            setSwm(mode);
            playPosition(cp, true);
        } else if (mode == SWMode.PLAY_RECORD) {
            // Needs the recording file at getSoundPath(cp). Outside PLAY_RECORD it sets
            // playRecordUri and plays the segment muted; playerRecord is started only at the
            // segment start, so the voice begins together with the video.
            if (swm == SWMode.RECORD) {
                showTipsDefault("当前正在录音");
                return;
            }
            String path = getSoundPath(cp);
            File file = new File(path);
            if (!file.exists()) {
                showTipsDefault("您还没有录音");
                return;
            }
            player.setPositionUnitList(null);
            if (swm == SWMode.PLAY_RECORD) {
                if (player.isPlaying()) {
                    player.pause();
                    updatePlayStatus(SWMode.PLAY_RECORD, 3);
                } else if (player.isPlayable()) {
                    player.start();
                    updatePlayStatus(SWMode.PLAY_RECORD, 1);
                } else {
                    playRecordUri = Uri.parse(file.getAbsolutePath());
                    playPosition(cp, true);
                }
            } else if (swm == SWMode.NORMAL) {
                updatePlayStatus(SWMode.NORMAL, 3);
                setSwm(mode);
                playRecordUri = Uri.parse(file.getAbsolutePath());
                playPosition(cp, true);
            } else if (swm == SWMode.PLAY_ALL_RECORD) {
                playerRecord.stop();
                player.reset();
                updatePlayStatus(SWMode.PLAY_RECORD, 3);
                showToast("已关闭连续播放");
                setSwm(mode);
                playPosition(cp, true);
            }
        } else if (mode == SWMode.PLAY_ALL_RECORD) {
            // Requesting PLAY_ALL_RECORD while already in it turns continuous playback off and
            // returns to NORMAL. Otherwise the A-B bounds are cleared and the whole entity is
            // handed over as position units. The full video then plays with renderer 1 disabled,
            // which is the same call playPosition uses to mute the video, and
            // onPositionUnitProgress starts each sentence's recording.
            if (swm == SWMode.RECORD) {
                showTipsDefault("当前正在录音");
                return;
            }
            if (swm == SWMode.NORMAL) {
                player.reset();
                player.clearAB();
                updatePlayStatus(SWMode.NORMAL, 3);
            } else if (swm == SWMode.PLAY_RECORD) {
                player.reset();
                player.clearAB();
                playerRecord.reset();
                updatePlayStatus(SWMode.PLAY_RECORD, 3);
            } else if (swm == SWMode.PLAY_ALL_RECORD) {
                player.stop();
                playerRecord.stop();
                player.setPositionUnitList(null);
                updatePlayStatus(SWMode.PLAY_RECORD, 3);
                showToast("已关闭连续播放");
                setSwm(SWMode.NORMAL);
                return;
            }
            setSwm(mode);
            player.setPositionUnitList(videoDetailEntity);
            ((ExoMediaPlayer) player.internalPlayer()).setRendererDisabled(1, true);
            player.playWithProxy(playUri);
        }

    }

    private void initPlayer() {
        // Both players play at the same time during recording playback, and neither manages audio
        // focus.
        player = new LocalPlayer(context, ILocalPlayer.FRAME_TYPE.SINGLE, 1);
        player.setEnabledAudioFocusManage(false);
        player.addListener(new LocalPlayerListener());
        mPlayerView.setPlayer(player);
        playUri = Uri.parse(ArticleManager.extractPath(videoDetailEntity.mp4url, 1));

        // A separate ExoMediaPlayer for the saved mp3 recordings, so the video player keeps its
        // own A-B position while a recording plays.
        playerRecord = new Player().init(new ExoMediaPlayer(context, PlayerSettings.getPlayerRendererType()))
                .setEnabledAudioFocusManage(false);
    }

    /**
     * audioDisabled true禁止播放视频音频，用于播放录音
     */
    private void playPosition(int position, boolean audioDisabled) {
        ((ExoMediaPlayer) player.internalPlayer()).setRendererDisabled(1, audioDisabled);
        // Limits playback to the sentence's start and end positions. The listener's onABProgress
        // then reports the segment start and the B point, which start the recording or playback
        // and stop it again.
        player.setAB(videoDetailEntity.getStartPosition(position), videoDetailEntity.getEndPosition(position))
                .playWithProxy(playUri);
    }

    private void updatePlayStatus(final SWMode mode, final int abState) {
        // abState 1 shows the pause icon and 3 the play icon, and only while the middle control is
        // visible.
        if (abState == 1) {
            if (vPlayPause.getVisibility() == View.VISIBLE) {
                vPause.setVisibility(View.VISIBLE);
                vPlay.setVisibility(View.GONE);
            }
        } else if (abState == 3) {
            if (vPlayPause.getVisibility() == View.VISIBLE) {
                vPlay.setVisibility(View.VISIBLE);
                vPause.setVisibility(View.GONE);
            }
        }
        updatePlayStatus(mode, abState, getViewHolder(videoSpeechAdapter.currentPosition));
    }

    /**
     * Nothing changes while a recording is running. Recording playback switches the repeat icons
     * between static and animated; NORMAL starts or stops the mIvPlay animation instead.
     */
    private void updatePlayStatus(SWMode playMode, int abState, VideoSpeechAdapter.SpeechViewHolder holder) {
        if (!isSpeaking) {
            if (playMode == SWMode.PLAY_RECORD || swm == SWMode.PLAY_ALL_RECORD) {
                if (abState == 1) {
                    ivPlay.setVisibility(View.GONE);
                    ivPlaying.setVisibility(View.VISIBLE);
                    ivPlaying.start();
                } else if (abState == 3) {
                    ivPlay.setVisibility(View.VISIBLE);
                    ivPlaying.setVisibility(View.GONE);
                    ivPlaying.stop();
                }
            } else if (playMode == SWMode.NORMAL) {
                if (abState == 1) {
                    mIvPlay.start();
                } else if (abState == 3) {
                    mIvPlay.stop();
                }
            }
        }
    }

    private void updatePlayProgress(int progress, int duration) {
        // Fills the record ring only while recording. A valid pair such as 1500 of 3000 sets max
        // 3000 and progress 1500; any other pair sets progress to the duration.
        if (isSpeaking) {
            if (progress >= 0 && progress <= duration && duration != 0) {
                mRecord.setMax(duration);
                mRecord.setProgress(progress);
            } else {
                mRecord.setProgress(duration);
            }
        }
    }

    private VideoSpeechAdapter.SpeechViewHolder getViewHolder(int position) {
        try {
            // Any exception, such as no laid-out view at that position, yields null. The call also
            // re-reads the layoutManager field from the RecyclerView.
            layoutManager = (LinearLayoutManager) mRecyclerView.getLayoutManager();
            View view = layoutManager.findViewByPosition(position);
            return (VideoSpeechAdapter.SpeechViewHolder) mRecyclerView.getChildViewHolder(view);
        } catch (Exception ignored) {
        }
        return null;
    }

    private class LocalPlayerListener extends PlayerListener {

        @Override
        public void onStateChanged(int playbackState) {
            // Keeps playerRecord in step with the video once it is ready: video playing starts the
            // recording, and video paused pauses it, in PLAY_RECORD and PLAY_ALL_RECORD only.
            if (playbackState == IPlayer.STATE_READY) {
                if (player.isPlaying()) {
                    if (swm == SWMode.PLAY_RECORD) {
                        playerRecord.start();
                    } else if (swm == SWMode.PLAY_ALL_RECORD) {
                        playerRecord.start();
                    }
                } else {
                    if (swm == SWMode.PLAY_RECORD) {
                        playerRecord.pause();
                    } else if (swm == SWMode.PLAY_ALL_RECORD) {
                        playerRecord.pause();
                    }
                }
            }
        }

        @Override
        public void onABProgress(long progress, long duration, int abState) {
            // Adds 12 for each elapsed block of 100 so the ring runs ahead. With duration 3000 and
            // progress 1000, the blocks are 30 − 20 = 10, giving 1120. At progress 3000 the result
            // is 3360, which is clamped to 3000 below.
            progress = progress + ((int) (duration / 100) - (int) ((duration - progress) / 100)) * 12L;
            if (progress >= 0 && duration >= progress) {
                updatePlayProgress((int) progress, (int) duration);
            } else if (progress > duration) {
                updatePlayProgress((int) duration, (int) duration);
            }

            // Segment start: RECORD begins recording through toRecord, and PLAY_RECORD starts
            // playerRecord on playRecordUri, so video and voice start together.
            if (abState == IPlayer.AB_STATE_START) {
                if (swm == SWMode.NORMAL) {
                    updatePlayStatus(SWMode.NORMAL, abState);
                } else if (swm == SWMode.RECORD) {
                    toRecord();
                } else if (swm == SWMode.PLAY_RECORD) {
                    playerRecord.play(playRecordUri);
                    updatePlayStatus(SWMode.PLAY_RECORD, abState);
                }
            } else if (abState == IPlayer.AB_STATE_B_REACHED) {
                // B reached: in RECORD the mode goes back to NORMAL before startRecord(null) stops
                // the recording, which leads to scoring in onResult.
                if (swm == SWMode.NORMAL) {
                    player.stop();
                    updatePlayStatus(SWMode.NORMAL, 3);
                } else if (swm == SWMode.RECORD) {
                    setSwm(SWMode.NORMAL);
                    startRecord(null);
                    player.stop();
                } else if (swm == SWMode.PLAY_RECORD) {
                    player.stop();
                    playerRecord.stop();
                    updatePlayStatus(SWMode.PLAY_RECORD, 3);
                    setSwm(SWMode.NORMAL);
                }
            }
        }

        @Override
        public int onCompletion() {
            // The end of the full video, such as after continuous playback, stops both players and
            // returns to NORMAL.
            player.stop();
            playerRecord.stop();
            setSwm(SWMode.NORMAL);
            return super.onCompletion();
        }

        @Override
        public void onPositionUnitProgress(final long progress, final long duration, final int curUnit, int abState) {
            // A negative unit index means the position is outside every sentence, so it is
            // ignored.
            if (curUnit < 0) {
                return;
            }
            if (abState == IPlayer.POS_UNIT_STATE_START) {
                // Each new unit selects its sentence in the list. A missing recording pauses the
                // video with a tip instead of playing on silently.
                setCurrentItem(curUnit);
                String path = getSoundPath(curUnit);
                File file = new File(path);
                if (file.exists()) {
                    playRecordUri = Uri.parse(file.getAbsolutePath());
                    playerRecord.play(playRecordUri);
                    updatePlayStatus(SWMode.PLAY_RECORD, 1);
                } else {
                    showTipsDefault("您还没有录音");
                    player.pause();
                }
            } else if (abState == IPlayer.POS_UNIT_STATE_END) {
                updatePlayStatus(SWMode.PLAY_RECORD, 3);
            }
        }

    }

    public void createResult() {
        // Needs the local mp4. If it is missing, checkVideoDownload has already started the
        // download, and the user is told to wait and try again.
        if (!checkVideoDownload()) {
            showToast("视频正在缓冲中，请稍候...");
            return;
        }
        FFmpegUtils ffmpeg = FFmpegUtils.getInstance();
        ResultProgressDialog dialog = new ResultProgressDialog(this);
        // Closing the dialog in any way sets isCancel on the shared FFmpegUtils instance.
        dialog.setOnDismissListener(dialog1 -> ffmpeg.isCancel = true);
        dialog.show();
        ffmpeg.setListener(new FFmpegUtils.MergeVideoListener() {
            @Override
            public void onProgress(int progress, int total) {
                // Converts progress to a percentage: 3 of 12 gives 25.
                dialog.setProgress(progress * 100 / total);
            }

            @Override
            public void onSuccess() {
                dialog.dismiss();
                isCommit = true;
                int integrity = 0, accuracy = 0, fluency = 0, point = 0;
                for (VideoSentence entity : dubbingVideo.sentence_list) {
                    integrity += entity.integrity;
                    accuracy += entity.accuracy;
                    fluency += entity.fluency;
                    point += entity.point;
                }
                int size = dubbingVideo.sentence_list.size();
                // Per-sentence scores are averaged and rounded: points 80, 90 and 75 give 245 / 3
                // = 81.67, which becomes 82.
                dubbingVideo.integrity = Math.round(1.0f * integrity / size);
                dubbingVideo.accuracy = Math.round(1.0f * accuracy / size);
                dubbingVideo.fluency = Math.round(1.0f * fluency / size);
                dubbingVideo.point = Math.round(1.0f * point / size);
                // Status 1 makes launch open the result screen for this vid next time instead of
                // the detail screen. The timestamps are in seconds.
                dubbingVideo.status = 1;
                dubbingVideo.dateline = JVolleyUtils.getInstance().currentTimeMillis() / 1000 + "";
                dubbingVideo.time = JVolleyUtils.getInstance().currentTimeMillis() / 1000;
                dubbingVideo.file_code = JVolleyUtils.getInstance().currentTimeMillis() / 1000;
                DubbingDaoManager.getInstance().updateVideoDetail(dubbingVideo);
                VideoDubbingResultActivity.launch(VideoSpeechActivity.this, dubbingVideo);
                finish();
            }

            @Override
            public void onFailure() {
                dialog.dismiss();
                showToast("作品生成失败，请重试");
            }

            @Override
            public void onCancel() {
                dialog.dismiss();
                showToast("已取消");
            }
        });
        // A non-empty returned message is shown to the user; the outcome of the merge arrives
        // through the listener set above.
        String msg = ffmpeg.createAudio(dubbingVideo, getSoundParentPath());
        if (!TextUtils.isEmpty(msg)) {
            showToast(msg);
        }
    }

    /**
     * Returns true only when the mp4 named by vid, larger than 1000 bytes, is in the recording
     * directory. If it is missing, a file of that size in the proxy cache is copied there, and the
     * method returns true. Otherwise a download into cache.mp4 starts with this file as its
     * target, and the method returns false.
     */
    private boolean checkVideoDownload() {
        //本地视频路径
        String path = getSoundParentPath();
        File file = new File(path, dubbingVideo.vid + ".mp4");
        //检查缓存mp4文件
        if (file.exists() && file.length() > 1000) {
            return true;
        }
        //检查代理缓存
        HttpProxyCacheServer proxyCacheServer = BaseApplication.getInstance().player.mediaProxy(false);
        if (proxyCacheServer != null && proxyCacheServer.isCached(dubbingVideo.mp4url)) {
            File cacheFile = proxyCacheServer.getCacheFile(dubbingVideo.mp4url);
            if (cacheFile.exists() && cacheFile.length() > 1000) {
                file.getParentFile().mkdirs();
                FileUtils.copy(cacheFile.getPath(), file.getPath());
                return true;
            }
        }

        //正在下载
        if (downloadUtils == null) downloadUtils = VideoDownloadUtils.getInstance();
        file.getParentFile().mkdirs();
        File temp = new File(path, "cache.mp4");
        downloadUtils.startDownload(dubbingVideo.mp4url, temp, file);
        return false;
    }
}
