/*
 * Shows the result report for one finished video exercise. The video is passed in the launch
 * Intent, and any stored dubbing record for the same id is loaded with it. initData persists the
 * sentences on a background thread, recounts finished speech sentences and reads the saved score,
 * then fills the word list and score views on the main thread. The word list lets the user tick
 * spelling words and add the ticked ones that are not yet saved to the new-word book. It also
 * gives ways to retry, review, comment, open rankings or start dubbing. launchPosition links a
 * word-video launch to the row refreshed in onResume.
 */
package com.quaviza.activity.video;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quaviza.BaseApplication;
import com.quaviza.activity.BaseActivity;
import com.quaviza.activity.course.comment.CourseCommentActivity;
import com.quaviza.activity.rank.VideoExamRankActivity;
import com.quaviza.activity.video.adapter.ResultWordAdapter;
import com.quaviza.activity.video.config.VideoExamConfig;
import com.quaviza.activity.video.entity.ExamInfoEntity;
import com.quaviza.activity.video.entity.SentenceDaoManager;
import com.quaviza.activity.video.entity.SentenceInfoEntity;
import com.quaviza.activity.video.entity.SpellWord;
import com.quaviza.activity.video.entity.VideoDetailEntity;
import com.quaviza.activity.video.entity.VideoEntity;
import com.quaviza.activity.video.entity.VideoResultEntity;
import com.quaviza.activity.video.entity.VideoSentence;
import com.quaviza.activity.video.entity.VideoSpeechResultEntity;
import com.quaviza.activity.video.speech.VideoSpeechActivity;
import com.quaviza.adapter.BaseRecyclerAdapter;
import com.quaviza.db.NewWordDbAdapter;
import com.quaviza.dialog.ShareDialog;
import com.quaviza.dubbing.entity.DubbingDaoManager;
import com.quaviza.entity.AppShareEntity;
import com.quaviza.entity.NewWordEntity;
import com.quaviza.http.KVolley;
import com.quaviza.http.RequestCallBack;
import com.quaviza.http.ResponseInfo;
import com.quaviza.manager.AppManager;
import com.quaviza.observa.SimpleSubscriber;
import com.quaviza.utils.NewWordSyncUtils;
import com.velviria.R;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class VideoReportActivity extends BaseActivity implements BaseRecyclerAdapter.OnItemChildClickListener,
        BaseRecyclerAdapter.OnItemClickListener {
    TextView mScore1;
    TextView mScore2;
    TextView mTime;
    TextView mRank;
    RecyclerView mRecyclerView;
    TextView mTitleContent;
    View mCollect;
    TextView mScoreTotal;
    TextView timeM;
    TextView timeS;
    TextView tvCountryRank;
    private VideoDetailEntity videoEntity;
    /**
     * Sentences with a non-empty checked result, counted in refreshSpeechInfo.
     */
    int speechFinishCount;
    /**
     * Equals the sentence count of the video at the last refreshSpeechInfo call.
     */
    int speechTotalCount;
    int scoreSize;

    private ResultWordAdapter resultWordAdapter;

    private VideoSpeechResultEntity speechResultEntity;

    /**
     * Row whose word video was last opened; -1 until a video_play tap, so onResume does nothing
     * before then.
     */
    private int launchPosition = -1;
    TextView tvDubbing;
    /**
     * Dubbing record for the same video id, read from DubbingDaoManager; null when none is stored.
     */
    private VideoEntity videoDubbingResult;

    public static void launch(Context context, VideoDetailEntity videoEntity) {
        Intent intent = new Intent(context, VideoReportActivity.class);
        intent.putExtra("videoEntity", videoEntity);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        videoEntity = getIntent().getParcelableExtra("videoEntity");
        if (videoEntity != null) {
            // Without a video there is no id to look up, so the dubbing record stays null and the
            // dubbing score shows as unfinished.
            videoDubbingResult = DubbingDaoManager.getInstance().getVideoEntity(videoEntity.id);
        }
        setContentView(R.layout.activity_video_report);

        mScore1 = (TextView) findViewById(R.id.score1);
        mScore2 = (TextView) findViewById(R.id.score2);
        mTime = (TextView) findViewById(R.id.time);
        mRank = (TextView)findViewById(R.id.rank);
        mRecyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        mTitleContent = (TextView)findViewById(R.id.title_content);
        mCollect = findViewById(R.id.collect);
        scoreSize = getResources().getDimensionPixelSize(R.dimen.video_score);
        mScoreTotal = (TextView) findViewById(R.id.score_total);
        timeM = (TextView) findViewById(R.id.timeM);
        timeS = (TextView) findViewById(R.id.timeS);
        tvCountryRank = (TextView) findViewById(R.id.tvCountryRank);
        tvDubbing = (TextView) findViewById(R.id.tvDubbing);

        int[] ids = new int[]{R.id.title_goback, R.id.collect, R.id.restart_video, R.id.review, R.id.comment, R.id.rank, R.id.tvCountryRank};
        for (int id : ids) {
            findViewById(id).setOnClickListener(this::onViewClicked);
        }

        resultWordAdapter = new ResultWordAdapter();
        mRecyclerView.setAdapter(resultWordAdapter);
        resultWordAdapter.setOnItemChildClickListener(this);
        resultWordAdapter.setOnItemClickListener(this);
        initData();
        /* 结束其他视频结果界面 */
        AppManager.getAppManager().finishActivityFilter(VideoReportActivity.class, this);
    }

    private void initData() {
        // The DAO writes and reads run on the computation scheduler; only the view updates in
        // onNext run on the main thread. refreshSentences must run before updateCheck, because it
        // sets the check flags that updateCheck reads.
        Observable.create((Observable.OnSubscribe<VideoResultEntity>) subscriber -> {
            refreshSentences();
            refreshSpeechInfo();
            // May emit null when no result is saved; setVideoResult then leaves the score views
            // untouched.
            subscriber.onNext(SentenceDaoManager.getInstance().getVideoResultById(videoEntity.id));
        }).subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SimpleSubscriber<VideoResultEntity>() {
            @Override
            public void onNext(VideoResultEntity videoResultEntity) {
                updateCheck();
                resultWordAdapter.bindData(videoEntity.sentenceInfo);
                setVideoResult(videoResultEntity);
            }
        });
    }

    boolean isUpdateSpeech = false;

    /**
     * Each sentence's result is reset first, so the count reflects the recomputed checked result
     * and not stale data.
     */
    private void refreshSpeechInfo() {
        isUpdateSpeech = true;
        speechFinishCount = 0;
        speechTotalCount = videoEntity.sentenceInfo.size();

        for (int i = 0; i < videoEntity.sentenceInfo.size(); i++) {
            SentenceInfoEntity entity = videoEntity.sentenceInfo.get(i);
            entity.resetResult();
            List<?> resultChecked = entity.getResultChecked();
            if (resultChecked != null && !entity.result.isEmpty()) {
                speechFinishCount++;
            }
        }
        speechResultEntity = SentenceDaoManager.getInstance().getVideoSpeechResultById(videoEntity.id);
    }


    @Override
    public void finish() {
        super.finish();
        try {
            // The shared player is reset on every exit path that goes through finish; any
            // exception is swallowed so the screen still closes.
            BaseApplication.getInstance().player.reset();
        } catch (Exception e) {
        }
    }

    private void setVideoResult(VideoResultEntity videoResultEntity) {
        if (videoResultEntity == null) {
            return;
        }
        // Sixty is the pass mark: scores of 60 and above are green, lower scores are red. The same
        // rule is used for the dubbing score.
        if (videoResultEntity.getTest_score() >= 60) {
            mScore1.setTextColor(BaseApplication.getThemeColor(R.color.green_neutral));
        } else {
            mScore1.setTextColor(BaseApplication.getThemeColor(R.color.red_neutral));
        }
        if (videoResultEntity.getDictate_score() >= 60) {
            mScore2.setTextColor(BaseApplication.getThemeColor(R.color.green_neutral));
        } else {
            mScore2.setTextColor(BaseApplication.getThemeColor(R.color.red_neutral));
        }
        mScore1.setText("" + videoResultEntity.getTest_score());
        mScore2.setText("" + videoResultEntity.getDictate_score());
        updateDubbingPoint();
        mScoreTotal.setText("" + videoResultEntity.getPoint());
        // Used time is in seconds: 135 gives 2 in the minutes view and 135 - 120 = 15 in the
        // seconds view.
        int mp = videoResultEntity.getUsed_time() / 60;
        timeM.setText("" + mp);
        timeS.setText("" + (videoResultEntity.getUsed_time() - mp * 60));
        // A rank of 0 (no rank) or above 99 shows as 99+, so 150 shows 99+ and 7 shows 7.
        mRank.setText(videoResultEntity.rank == 0 || videoResultEntity.rank > 99 ? "99+" : "" + videoResultEntity.rank);
    }

    /**
     * Returns true only when a dubbing record exists with a non-empty sentence list and every
     * sentence has a detail. One sentence without a detail counts as unfinished.
     */
    private boolean videoDubbingFinished() {
        if (videoDubbingResult != null && videoDubbingResult.sentence_list != null && !videoDubbingResult.sentence_list.isEmpty()) {
            for (VideoSentence sentence : videoDubbingResult.sentence_list) {
                if (sentence.detail == null) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    public void updateDubbingPoint() {
        if (videoDubbingFinished()) {
            if (videoDubbingResult.getPoint() >= 60) {
                mTime.setTextColor(BaseApplication.getThemeColor(R.color.green_neutral));
            } else {
                mTime.setTextColor(BaseApplication.getThemeColor(R.color.red_neutral));
            }
            mTime.setText("" + videoDubbingResult.getPoint());
            tvDubbing.setTextColor(BaseApplication.getThemeColor(R.color.skin_text_color_common));
            tvDubbing.setText("跟读配音");
        } else {
            mTime.setTextColor(BaseApplication.getThemeColor(R.color.green_neutral));
            mTime.setText("**");
            tvDubbing.setTextColor(BaseApplication.getThemeColor(R.color.blue_neutral));
            tvDubbing.setText("跟读配音 >");
            tvDubbing.setOnClickListener(view -> {
                // vid is set to the video id before launch.
                videoEntity.vid = videoEntity.id;
                VideoSpeechActivity.launch(this, videoEntity);
            });
        }
    }

    /**
     * Persists every exam and sentence entry. For sentences with filling words, it pre-ticks each
     * spell word scored 0, so missed words start selected for collection.
     */
    private void refreshSentences() {
        for (ExamInfoEntity entity : videoEntity.examInfo) {
            SentenceDaoManager.getInstance().updateExam(entity);
        }
        for (int i = 0; i < videoEntity.sentenceInfo.size(); i++) {
            SentenceInfoEntity entity = videoEntity.sentenceInfo.get(i);
            SentenceDaoManager.getInstance().updateSentence(entity);
            if (entity.fillingWord == null || entity.fillingWord.isEmpty()) {
                continue;
            }
            List<SpellWord> spellWordList = entity.getSpellWordList();
            if (spellWordList == null || spellWordList.isEmpty()) {
                continue;
            }
            for (SpellWord word : spellWordList) {
                word.setCheck(word.getScore() == 0);
            }
        }
    }

    /**
     * restart_video clears the saved record in both SentenceDaoManager and VideoExamConfig before
     * closing. review opens the review screen and closes this one. Both rank views open the same
     * ranking screen.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_goback:
                finish();
                break;
            case R.id.collect:
                collectCheck();
                break;
            case R.id.restart_video:
                SentenceDaoManager.getInstance().clearRecord(videoEntity.id);
                VideoExamConfig.getInstance().clearRecord(videoEntity.id);
                finish();
                break;
            case R.id.review:
                VideoReviewActivity.launch(this, videoEntity);
                finish();
                break;
            case R.id.comment:
                CourseCommentActivity.launch(this, videoEntity.catid, videoEntity.id, 2);
                break;
            case R.id.menu_shear:
                AppShareEntity shareEntity = AppShareEntity.getVideoShare(videoEntity.sharetitle, videoEntity.sharesort, videoEntity.thumb);
                new ShareDialog(this).setShareType(-1).setAppShareEntity(shareEntity).show();
                break;
            case R.id.rank:
            case R.id.tvCountryRank:
                VideoExamRankActivity.launch(this, videoEntity.id);
                break;
        }
    }

    /**
     * Enables the collect button only when at least one ticked spell word is missing from the
     * new-word database. It must be called again after any tick change or word addition so the
     * button state stays current.
     */
    private void updateCheck() {
        List<String> mWords = new ArrayList<>();
        for (SentenceInfoEntity entity : videoEntity.sentenceInfo) {
            if (entity.fillingWord == null || entity.fillingWord.isEmpty()) {
                continue;
            }
            List<SpellWord> spellWordList = entity.getSpellWordList();
            for (SpellWord word : spellWordList) {
                if (!word.isCheck()) {
                    continue;
                }
                if (!NewWordDbAdapter.getInstance().wordExist(word.getEn())) {
                    mWords.add(word.getEn());
                }
            }
        }
        if (mWords.isEmpty()) {
            mCollect.setEnabled(false);
        } else {
            mCollect.setEnabled(true);
        }
    }

    /**
     * Scans the rows bound to the adapter instead of videoEntity, but uses the same tick and
     * not-yet-saved filter as updateCheck.
     */
    private void collectCheck() {
        ArrayList<String> mWords = new ArrayList<>();
        for (SentenceInfoEntity entity : resultWordAdapter.dataList) {
            if (entity.fillingWord == null || entity.fillingWord.isEmpty()) {
                continue;
            }
            List<SpellWord> spellWordList = entity.getSpellWordList();
            for (SpellWord word : spellWordList) {
                if (!word.isCheck()) {
                    continue;
                }
                if (!NewWordDbAdapter.getInstance().wordExist(word.getEn())) {
                    mWords.add(word.getEn());
                }
            }
        }
        if (mWords.isEmpty()) {
            showToast("没有未添加的单词");
            return;
        }

        // Fetches basic data for the missing words in one network call, with the word list as the
        // request body. Each returned entry is added through NewWordSyncUtils, and then the list
        // and the button state are refreshed.
        KVolley.getWordsBasicInNet(new RequestCallBack<ArrayList<NewWordEntity>>() {
            @Override
            public void onSuccess(ResponseInfo<ArrayList<NewWordEntity>> responseInfo) {
                if (responseInfo != null && responseInfo.result != null && !responseInfo.result.isEmpty()) {
                    for (NewWordEntity entity : responseInfo.result) {
                        NewWordSyncUtils.getInstance().addWord(entity);
                    }
                }
                showToast("添加成功");
                resultWordAdapter.notifyDataSetChanged();
                updateCheck();
            }
        }, mWords);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Coming back from the word video screen, only the row that launched it is rebound, and
        // the collect state is recomputed.
        if (launchPosition != -1) {
            resultWordAdapter.notifyItemChanged(launchPosition);
            updateCheck();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        isUpdateSpeech = false;
    }


    @Override
    public void onItemChildClick(BaseRecyclerAdapter adapter, BaseRecyclerAdapter.ViewHolder holder, View view, int position) {
        if (view.getId() == R.id.video_play) {
            // The adapter maps one row position to both its sentence and its spell word. Nothing
            // is launched if either is missing.
            SentenceInfoEntity sentenceInfoEntity = resultWordAdapter.getSentence(position);
            SpellWord spellWord = resultWordAdapter.getItem(position);
            if (sentenceInfoEntity == null || spellWord == null) {
                return;
            }
            VideoWordActivity.launch(this, videoEntity.mp4url, sentenceInfoEntity, spellWord);
            launchPosition = position;
        }
    }

    @Override
    public void onItemClick(BaseRecyclerAdapter adapter, BaseRecyclerAdapter.ViewHolder holder, View itemView, int position) {
        try {
            SpellWord spellWord = resultWordAdapter.getItem(position);
            spellWord.setCheck(!spellWord.isCheck());
            // The "d" payload asks the adapter for a partial rebind of that row instead of a full
            // redraw.
            adapter.notifyItemChanged(position, "d");
            updateCheck();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
