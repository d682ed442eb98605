/*
 * Replays a finished video exercise. The log_id of the VideoEntity from launch is sent to
 * listen_video_getdetailexamlog. The response fills two exam lists shown in a two-page ViewPager
 * and supplies the position units the media manager uses for sentence timing. initPlayer runs
 * synchronously in onCreate, while the request completes later, so the player already exists when
 * play is called from the response. MyPlayerListener drives the subtitle line from unit progress
 * and clears a list selection once playback passes the selected sentence's end. Tapping an item in
 * either list seeks to that unit and highlights it. The lifecycle methods pause, rebuild or
 * release the player.
 */
package com.quaviza.activity.review.video;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.CheckedTextView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.quaroria.kmedia.IPlayer;
import com.quaroria.kmedia.PlayerListener;
import com.quaroria.kmedia.utils.Assert;
import com.quaroria.kmedia.video.AControlGroupView;
import com.quaroria.kmedia.video.ControlGroupView;
import com.quaroria.kmedia.video.PlayerView;
import com.quaviza.activity.MediaBaseActivity;
import com.quaviza.activity.review.video.adapter.ISelect;
import com.quaviza.activity.review.video.fragment.DictationListFragment;
import com.quaviza.activity.review.video.fragment.VideoChooseListFragment;
import com.quaviza.activity.video.VideoFirstActivity;
import com.quaviza.activity.video.config.VideoExamConfig;
import com.quaviza.activity.video.entity.ExamInfoEntity;
import com.quaviza.activity.video.entity.SentenceDaoManager;
import com.quaviza.activity.video.entity.SentenceInfoEntity;
import com.quaviza.activity.video.entity.VideoDetailEntity;
import com.quaviza.activity.video.entity.VideoEntity;
import com.quaviza.adapter.BaseRecyclerAdapter;
import com.quaviza.dialog.ShareDialog;
import com.quaviza.entity.IArticlePositionUnit;
import com.quaviza.http.JVolleyUtils;
import com.quaviza.http.RequestCallBack;
import com.quaviza.http.ResponseInfo;
import com.quaviza.manager.ArticleManager;
import com.quaviza.media.ILocalPlayer;
import com.quaviza.time.UseTimeUtils;
import com.quaviza.utils.ToastUtils;
import com.velviria.R;

import java.text.MessageFormat;
import java.util.ArrayList;

/**
 * desc:视频复习详情
 */
public class VideoReviewDetailActivity extends MediaBaseActivity implements BaseRecyclerAdapter.OnItemClickListener {
    TextView mTitleType;
    TextView mCheck;
    CheckedTextView mSpeedPort;
    ViewPager mViewPager;
    PlayerView mPlayerView;
    TextView partSubtitle;
    ControlGroupView controlGroupView;
    private VideoEntity videoEntity;
    private ArrayList<ExamInfoEntity> examInfoEntities;
    private ArrayList<SentenceInfoEntity> sentenceInfoEntities;
    private Uri playPath;

    /**
     * The list adapter whose item was last selected. It is used to clear that highlight when
     * another list is tapped or playback moves past the selection.
     */
    private BaseRecyclerAdapter adapter;
    /**
     * End position of the selected unit. 0 means no selection is being tracked.
     */
    private long currentEndPos=0;

    public static void launch(Context context, VideoEntity videoEntity) {
        Intent intent = new Intent(context, VideoReviewDetailActivity.class);
        intent.putExtra("videoEntity", videoEntity);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The entity must be read before getData, which needs its log_id.
        videoEntity = getIntent().getParcelableExtra("videoEntity");
        setContentView(R.layout.activity_video_review_detail);
        mTitleType = findViewById(R.id.title_type);
        mCheck = findViewById(R.id.check);
        mSpeedPort = findViewById(R.id.text_speed_port);
        mViewPager = findViewById(R.id.viewPager);
        mPlayerView = findViewById(R.id.player_view);
        partSubtitle = findViewById(R.id.part_subtitle);
        int[] clickIds = {R.id.part_top_back, R.id.restart_video, R.id.check, R.id.text_speed_port};
        for (int clickId : clickIds) {
            findViewById(clickId).setOnClickListener(this::onViewClicked);
        }
        // keep the player at a 16:9 ratio of the screen width
        mPlayerView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removing the listener first makes the resize run only once, on the first layout
                // pass.
                mPlayerView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                int widthPixels = getResources().getDisplayMetrics().widthPixels;
                ViewGroup.LayoutParams layoutParams = mPlayerView.getLayoutParams();
                // For example, a 1080 px wide screen gives 1080*9/16 = 607 px of height.
                layoutParams.height = widthPixels * 9 / 16;
                mPlayerView.setLayoutParams(layoutParams);
            }
        });
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Pages are shown as "part 1" and "part 2". The mCheck label names the page that
                // tapping it switches to: page 0 says dictation, and page 1, the dictation list,
                // says comprehension.
                mTitleType.setText(MessageFormat.format("part {0}", position + 1));
                if (position == 0) {
                    mCheck.setText("视频听写");
                } else {
                    mCheck.setText("视频理解");
                }
            }
        });
        getData();
        initPlayer();
    }

    private void getData() {
        JsonObject p = new JsonObject();
        p.addProperty("log_id", videoEntity.log_id);
        JVolleyUtils.getInstance().send("listen_video_getdetailexamlog", p, new RequestCallBack<VideoDetailEntity>() {
            @Override
            public void onSuccess(ResponseInfo<VideoDetailEntity> responseInfo) {
                // A null result leaves the pager empty and starts no playback.
                if (responseInfo.result != null) {
                    examInfoEntities = responseInfo.result.examInfo;
                    sentenceInfoEntities = responseInfo.result.sentenceInfo;
                    // The adapter is set only after both lists are assigned, because its fragments
                    // read those fields when they are created.
                    mViewPager.setAdapter(new VideoReviewPagerAdapter(getSupportFragmentManager()));
                    String s = ArticleManager.extractPath(videoEntity.mp4url, 1);
                    if (!TextUtils.isEmpty(s)) {
                        playPath = Uri.parse(s);
                    }
                    // mediaId is set even when the extracted path is empty, and play then shows
                    // the failure toast because playPath stays null.
                    responseInfo.result.mediaId = s;
                    // These position units give the start and end of each sentence, which
                    // onPositionUnitProgress and onItemClick depend on.
                    msm.setPositionUnitList(responseInfo.result);
                    play();
                }
            }

            @Override
            public void onFinish(boolean success) {
                closeProgressDialog();
            }

            @Override
            public void onStart() {
                showProgressDialog();
            }
        });
    }

    private void initPlayer() {
        controlGroupView = (ControlGroupView) mPlayerView.getControlGroup();
        mPlayerView.requestFocus();
        controlGroupView.setSeekDispatcher(new AControlGroupView.SeekDispatcher() {
            @Override
            public boolean dispatchSeek(IPlayer player, long position) {
                player.seekTo(position);
                // Returning true reports the seek as handled, after seeking the player directly.
                return true;
            }
        });
        // This must happen before setPlayer, which binds the view to the player created here.
        msm.initMedia(ILocalPlayer.FRAME_TYPE.SINGLE, 1);
        msm.player().clearVideo();

        myPlayerListener = new MyPlayerListener();
        msm.addListener(myPlayerListener);


        mPlayerView.setPlayer(msm.player());
        mPlayerView.setOrientationHelper(null, 0);
    }

    private MyPlayerListener myPlayerListener;

    private void play() {
        // playPath is null when extractPath returned an empty string or when no response has
        // arrived yet.
        if (playPath == null) {
            ToastUtils.showTipsDefault("视频播放失败");
            return;
        }
        try {
            msm.playWithProxy(playPath);
        } catch (Exception e) {
            ToastUtils.showTipsDefault("视频播放失败");
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The usage timer for the listening type runs only while the activity is in the
        // foreground.
        if (mPlayerView != null) {
            mPlayerView.onPause();
            UseTimeUtils.getInstance(UseTimeUtils.TYPE_LISTENER).stopTimer();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mPlayerView != null) {
            // No internal player means the media was torn down while paused. It is rebuilt, the
            // view is rebound by clearing and resetting the player, the saved position is queued,
            // and the video is played again. Otherwise the view simply resumes.
            if (msm.internalPlayer() == null) {
                msm.initMedia(ILocalPlayer.FRAME_TYPE.SINGLE, 1);
                mPlayerView.setPlayer(null);
                mPlayerView.setPlayer(msm.player());
                if (mPlayerView.getAutoPlayPauseHelper().haveResumePosition()) {
                    msm.seekToPending(mPlayerView.getAutoPlayPauseHelper().getResumePosition());
                }
                play();
            } else {
                mPlayerView.onResume();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mPlayerView != null) {
            mPlayerView.onDestroy();
        }
    }

    @Override
    public void finish() {
        super.finish();
        if (mPlayerView != null) {
            mPlayerView.finish();
        }
        // Release happens before the listener is removed, and both happen in finish, so the player
        // stops as soon as the activity starts closing.
        if (msm != null) {
            msm.release();
            msm.removeListener(myPlayerListener);
        }
    }

    @Override
    public void onItemClick(BaseRecyclerAdapter adapter, BaseRecyclerAdapter.ViewHolder holder, View convertView, int position) {
        // Only position-unit items react. The seek goes to the unit start, and the current unit
        // index is recalibrated so the next subtitle update matches the tapped sentence.
        Object o = adapter.getItem(position);
        if (o != null && o instanceof IArticlePositionUnit) {
            msm.seekTo(((IArticlePositionUnit) o).getStartPos());
            msm.calibrateCurrentPositionUnitIndex(((IArticlePositionUnit) o).getStartPos());
            if (adapter instanceof ISelect) {
                ((ISelect) adapter).setSelect(position);
                // When the tap comes from the other page's list, that list's highlight is cleared
                // so only one item is selected across both pages.
                if (this.adapter != adapter && this.adapter instanceof ISelect) {
                    ((ISelect) this.adapter).setSelect(-1);
                }
                this.adapter = adapter;
                currentEndPos=((IArticlePositionUnit) o).getEndPos();
            }
        }
    }

    private void updateSubtitle(int index) {
        // -121 is a sentinel meaning the player's current unit index. Any negative index, such as
        // the -1 sent at a unit's end, hides the subtitle.
        if (index == -121) {
            index = msm.getCurrentPositionUnitIndex();
        }
        SentenceInfoEntity entity = sentenceInfoEntities.get(Assert.reviseIndex(index, sentenceInfoEntities.size()));
        if (index < 0) {
            partSubtitle.setVisibility(View.GONE);
        } else {
            partSubtitle.setVisibility(View.VISIBLE);
            partSubtitle.setText(entity.en + "\n" + entity.cn);
        }
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.part_top_back:
                finish();
                break;
            case R.id.restart_video:
                // Saved sentence and exam records for this video are cleared before the first-time
                // flow starts again. This activity stays open beneath it.
                SentenceDaoManager.getInstance().clearRecord(videoEntity.id);
                VideoExamConfig.getInstance().clearRecord(videoEntity.id);
                VideoFirstActivity.launch(this, videoEntity.id);
                break;
            case R.id.check:
                // There are exactly two pages, so this switches between 0 and 1.
                mViewPager.setCurrentItem(mViewPager.getCurrentItem() == 0 ? 1 : 0);
                break;
            case R.id.text_speed_port:
                // The checked state means normal speed. Tapping while checked switches to 0.5x and
                // unchecks, and tapping again restores 1x.
                if (mSpeedPort.isChecked()) {
                    mSpeedPort.setChecked(false);
                    msm.setPlaybackSpeed(0.5f);
                    ToastUtils.showTipsDefault("已开启慢速播放模式");
                } else {
                    mSpeedPort.setChecked(true);
                    msm.setPlaybackSpeed(1f);
                    ToastUtils.showTipsDefault("已关闭慢速播放模式");
                }
                break;
            case R.id.menu_shear:
                new ShareDialog(this).show();
                break;
        }
    }

    /**
     * Page 0 holds the choice exercises and page 1 the dictation sentences. Both are built from
     * the lists loaded by getData.
     */
    private class VideoReviewPagerAdapter extends FragmentPagerAdapter {

        VideoReviewPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            if (position == 0) {
                return VideoChooseListFragment.newInstance(examInfoEntities);
            }
            return DictationListFragment.newInstance(sentenceInfoEntities);
        }

        @Override
        public int getCount() {
            return 2;
        }
    }

    private class MyPlayerListener extends PlayerListener {
        @Override
        public void onPositionUnitProgress(long positionUnitPosition, long positionUnitDuration, int positionUnitIndex, int positionUnitState) {
            // A unit start shows that sentence's English and Chinese lines, and a unit end hides
            // the subtitle by passing -1.
            if (positionUnitState == IPlayer.POS_UNIT_STATE_START) {
                updateSubtitle(positionUnitIndex);
            } else if (positionUnitState == IPlayer.POS_UNIT_STATE_END) {
                updateSubtitle(-1);
            }
        }

        @Override
        public boolean onPlayProgress(long playerPosition, long playerDuration) {
            // For example, with currentEndPos 12000 and a position of 12050, the highlight is
            // cleared and the tracker reset to 0, so this happens once per selection.
            if (currentEndPos!=0&&playerPosition>currentEndPos) {
              currentEndPos=0;
                if(adapter!=null&&adapter instanceof ISelect){
                    ((ISelect) adapter).setSelect(-1);
                }
            }
            return super.onPlayProgress(playerPosition, playerDuration);
        }
    }
}
