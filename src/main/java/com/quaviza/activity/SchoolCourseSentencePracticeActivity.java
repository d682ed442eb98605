/*
 * Shows an article's sentences one per pager page, plays each sentence's audio segment between two
 * millisecond marks, and lets the user collect the sentence on the current page. onCreate builds
 * the views and waits for releaseSyncMedia. processData then creates one page per non-null
 * sentence, and dispGuideIMG plays the first segment, after the guide overlay is tapped if it is
 * showing. Each page change recomputes the shared start and end, pauses, replays, and re-syncs the
 * collect checkbox. A play-state receiver reacts only to broadcasts for the current chapter id.
 */
package com.quaviza.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.quaviza.adapter.SimpleBaseFragmentAdapter;
import com.quaviza.constant.KekeConfig;
import com.quaviza.db.SentenceDbAdapter;
import com.quaviza.dialog.RateDialog;
import com.quaviza.entity.ArticleSentenceEntity;
import com.quaviza.entity.SentenceEntity;
import com.quaviza.fragment.SchoolCourseSentenceLookFragment;
import com.quaviza.manager.SentenceManager;
import com.quaviza.receiver.SimplePlayStateReceiver;
import com.quaviza.utils.SPUtil;
import com.quaviza.widget.HorizontalProgressBarWithNumber;
import com.velviria.R;
import com.lidroid.xutils.util.LogUtils;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;

public class SchoolCourseSentencePracticeActivity extends ListenPassToolActivity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {
    Activity context;
    TextView next_step;
    TextView exit;
    BroadcastReceiver musicplaybroadcast;
    TextView tvselect;
    HorizontalProgressBarWithNumber progress_bar;
    ImageView ic_help;
    TextView tvtitle;
    ImageView ivplay;
    ViewPager vppager;
    SimpleBaseFragmentAdapter adapter;
    List<ArticleSentenceEntity> sentences;
    /**
     * Millisecond bounds of the segment on the current page. They are set by the page listener and
     * dispGuideIMG, and read by the play button and the guide tap.
     */
    long start, end;
    private SentenceDbAdapter mSentenceDbAdapter;
    private CheckBox sentenceCollect;
    private RateDialog rateDialog;
    /**
     * True while code sets the collect checkbox itself, so onCheckedChanged does not add or delete
     * a saved sentence.
     */
    private boolean isSetCheck = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.context = this;
        setContentView(R.layout.activity_shcool_couse_sentence_practice);
        mSentenceDbAdapter = SentenceDbAdapter.getInstance();
        initView();

        // processData runs from onCompleted or onError, so no pages are built until
        // releaseSyncMedia finishes.
        releaseSyncMedia(new Subscriber<Object>() {

            @Override
            public void onStart() {
                super.onStart();
                showProgressDialog();
            }

            @Override
            public void onCompleted() {
                closeProgressDialog();
                processData();
            }

            @Override
            public void onError(Throwable e) {
                closeProgressDialog();
                processData();
            }

            @Override
            public void onNext(Object o) {

            }
        });
    }

    private void initView() {
        progress_bar = (HorizontalProgressBarWithNumber) findViewById(R.id.progress_bar);
        tvtitle = (TextView) findViewById(R.id.tv_title);
        ivplay = (ImageView) findViewById(R.id.iv_play);
        tvselect = (TextView) findViewById(R.id.tv_select);
        tvselect.setOnClickListener(this);
        ic_help = (ImageView) findViewById(R.id.ic_help);
        ic_help.setOnClickListener(this);
        next_step = (TextView) findViewById(R.id.next_step);
        next_step.setOnClickListener(this);
        ivplay.setOnClickListener(this);
        vppager = (ViewPager) findViewById(R.id.vp_pager);
        sentenceCollect = (CheckBox) findViewById(R.id.sentence_collect);
        sentenceCollect.setOnCheckedChangeListener(this);
        adapter = new SimpleBaseFragmentAdapter(getSupportFragmentManager());
        vppager.setAdapter(adapter);
        vppager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                start = sentences.get(position).getMillisecond();
                // On the last page the segment runs to the end of the track instead of the
                // sentence's own end. For example, with 5 pages, position 4 plays from its start
                // to app.player.duration().
                end = position == adapter.getCount() - 1 ? app.player.duration() : sentences.get(position).getEnd();
                // Progress max is the page count, so it is 1-based. Page 0 shows 1 and the last
                // page shows the max.
                progress_bar.setProgress(position + 1);
                next_step.setVisibility(position == adapter.getCount() - 1 ? View.VISIBLE : View.GONE);
                // A failure to pause is ignored so that the new segment still plays.
                try {
                    app.player.pause();
                } catch (Exception e) {

                }
                playConvert(start, end);

                isSetCheck = true;
                //收藏
                boolean isCollect = mSentenceDbAdapter.isCollect((int) (p_chapter_Id), position);
                sentenceCollect.setChecked(isCollect);
                isSetCheck = false;
            }
        });
        exit = (TextView) findViewById(R.id.exit);
        exit.setOnClickListener(this);
        findViewById(R.id.skip).setOnClickListener(this);

        rateDialog = new RateDialog(this);
        rateDialog.setEnabled(false);
        rateDialog.setOnSeekListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                try {
                    // Maps seek progress to a speed label by (progress - 5) / 10 with integer
                    // division. Progress 25 gives index 2, and progress 0 to 4 gives index 0. An
                    // index outside AUDIO_SPEED_STR throws, and the catch only prints it, leaving
                    // the label unchanged.
                    tvselect.setText(KekeConfig.AUDIO_SPEED_STR[((seekBar.getProgress() - 5) / 10)]);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        registerReceiver(musicplaybroadcast = new SimplePlayStateReceiver() {
            @Override
            public void onPlayIdStateChange(int playstate, String mid, Context context, Intent intent) {
                super.onPlayIdStateChange(playstate, mid, context, intent);
                // Ignores state changes for any track other than this chapter.
                if (!TextUtils.equals(mid, String.valueOf(p_chapter_Id))) {
                    return;
                }
                // State -2 shows the network tip, 2 enables the rate dialog and starts the play
                // animation, 3 and 6 stop the animation, and 2019 closes the progress dialog. Any
                // other state does nothing.
                switch (playstate) {
                    case -2:
                        showTips(R.drawable.tips_cry, "当前网络不给力呀\n小可播放不了\n请检查您的网络后\n再重试下哈");
                        break;
                    case 2:
                        rateDialog.setEnabled(true);
                        if (ivplay.getDrawable() instanceof AnimationDrawable) {
                            ((AnimationDrawable) ivplay.getDrawable()).start();
                        }
                        break;
                    case 6:
                    case 3:
                        if (ivplay.getDrawable() instanceof AnimationDrawable) {
                            ((AnimationDrawable) ivplay.getDrawable()).stop();
                        }
                        break;
                    case 2019:
                        closeProgressDialog();
                        break;
                }
            }
        }, SimplePlayStateReceiver.getDefaultFilter());
    }

    private void processData() {
        // With no article there is nothing to practise, so the screen opens launch_pass with mode
        // 1 and closes.
        if (p_article_Entity == null) {
            launch_pass(context, 1);
            finish();
            return;
        }
        sentences = p_article_Entity.getContent();
        // An empty or missing content list returns here, leaving the pager empty and playing
        // nothing.
        if (sentences == null || sentences.isEmpty()) {
            return;
        }
        List<Fragment> fragments = new ArrayList<>();
        List<ArticleSentenceEntity> pageSentences = new ArrayList<>();
        // Builds the page fragments and a filtered sentence list in one pass, so page position n
        // always refers to sentences.get(n).
        for (ArticleSentenceEntity sentence : sentences) {
            if (sentence == null) continue;
            pageSentences.add(sentence);
            fragments.add(SchoolCourseSentenceLookFragment.getFragment(sentence));
        }
        sentences = pageSentences;
        progress_bar.setMax(fragments.size());
        adapter.bindData(true, fragments);

        isSetCheck = true;
        // Sets the first page's collect state here because the page listener only runs on a change
        // of page.
        sentenceCollect.setChecked(mSentenceDbAdapter.isCollect((int) (p_chapter_Id), 0));
        isSetCheck = false;
        dispGuideIMG();
    }

    private void dispGuideIMG() {
        try {
            // Falls back to the previous start and end if the first sentence cannot be read.
            start = sentences.get(0).getMillisecond();
            end = sentences.get(0).getEnd();
        } catch (Exception e) {

        }
        // The guide shows until it is first tapped. That tap hides it, stores false so it stays
        // hidden later, and only then starts playback.
        if (SPUtil.get("show_listener_guide", Boolean.TRUE)) {
            View image_guide = findViewById(R.id.image_guide);
            image_guide.setVisibility(View.VISIBLE);
            image_guide.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    v.setVisibility(View.GONE);
                    SPUtil.put("show_listener_guide", Boolean.FALSE);
                    playConvert(start, end);
                }
            });
        } else {
            playConvert(start, end);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.next_step:
                //完成
                launch_pass(context, 4);
                finish();
                break;
            case R.id.tv_select:
                //速度修改
                if (rateDialog == null) return;
                rateDialog.refreshRate();
                rateDialog.show();
                break;
            case R.id.ic_help:
                ((SchoolCourseSentenceLookFragment) adapter.getItem(vppager.getCurrentItem())).dispAllWords();
                break;
            case R.id.exit:
                closeExit();
                break;
            case R.id.iv_play:
                try {
                    // In state 2 with another track loaded, a tap pauses that track. In state 3
                    // with this chapter loaded, a tap resumes from the current position to end, or
                    // replays the whole segment if the position already reached end. Every other
                    // case replays the segment.
                    if (app.player.getPlayState() == 2 && !("" + p_chapter_Id).equals(app.player.getCurMusicId())) {
                        app.player.pause();
                    } else if (app.player.getPlayState() == 3 && ("" + p_chapter_Id).equals(app.player.getCurMusicId())) {
                        if (app.player.position() >= end) {
                            playConvert(start, end);
                        } else {
                            app.player.setAB(app.player.position(), end).play();
                        }
                    } else {
                        playConvert(start, end);
                    }
                } catch (Exception e) {
                }
                break;
            case R.id.skip:
                launch_pass(context, 4);
                break;
        }
    }

    /**
     * 播放
     *
     * @param start
     * @param end
     */
    private void playConvert(long start, long end) {
        try {
            // Loads the chapter's audio only when the player holds a different track, so moving
            // between pages of the same chapter reuses it.
            if (!String.valueOf(p_chapter_Id).equals(app.player.getCurMusicId())) {
                prepareMusic();
            }
            app.player.playAB(String.valueOf(p_chapter_Id), start, end);
            SchoolCourseSentenceLookFragment item = (SchoolCourseSentenceLookFragment) adapter.getItem(vppager.getCurrentItem());
            // Each call counts as a play of the current page, including replays, and the help icon
            // appears once isOverPlay reports true.
            item.setPlayTimes(item.getPlayTimes() + 1);
            ic_help.setVisibility(item.isOverPlay() ? View.VISIBLE : View.INVISIBLE);
        } catch (Exception exc) {
            // Any failure while playing is only logged, so the page stays usable.
            LogUtils.d("----->exc:" + exc);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            // A failure to unregister is ignored so that destruction completes.
            unregisterReceiver(musicplaybroadcast);
        } catch (Exception e) {
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Skips changes made by code via isSetCheck; only user taps save or delete.
        if (isSetCheck) {
            return;
        }
        int currentItem = vppager.getCurrentItem();
        if (isChecked) {
            // Saves the current page's sentence with its category, article title, chapter id, page
            // index and audio, so delSentence can later remove it by chapter id and the same
            // index.
            SentenceEntity sentence = SentenceEntity.fromArticleEntity(sentences.get(currentItem));
            sentence.setSentenceInfo(p_article_Entity.getCatid(), p_article_Entity.getTitle(), (int) p_chapter_Id, currentItem, p_article_Entity.getMp3());
            SentenceManager.addSentence(sentence);
        } else {
            SentenceManager.delSentence((int) p_chapter_Id, currentItem);
        }
    }
}
