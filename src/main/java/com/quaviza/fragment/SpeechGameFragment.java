/*
 * Plays an article section by section and shows progress for the current section. newInstance
 * stores the article id and the list of section start ids in the arguments, and onCreate copies
 * them. onActivityCreated starts the loading animation and requests the article details, which
 * arrive through the handler; the handler fills contents and starts the section at index. Between
 * onResume and onPause, two receivers listen: progress broadcasts drive mPlayProgress relative to
 * the current section, and play-state broadcasts for this article show the bar or advance to the
 * next section. Tapping mRSoundProgress shows SpeechResultFragment in the child container.
 */
package com.quaviza.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.fragment.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.iflytek.cloud.SpeechEvaluator;
import com.quaviza.entity.ArticleDetailsT34;
import com.quaviza.entity.Content;
import com.quaviza.manager.ArticleManager;
import com.quaviza.widget.CircleImage;
import com.quaviza.widget.RoundProgressBar;
import com.velviria.R;

import java.util.ArrayList;

public class SpeechGameFragment extends BaseFragment implements View.OnClickListener {

    public static final String IDS_KEY = "ids";
    public static final String ARTICLE_ID_KEY = "articleId";
    @InjectView(R.id.pb_play)
    RoundProgressBar mPbPlay;
    @InjectView(R.id.r_sound_progress)
    RoundProgressBar mRSoundProgress;
    @InjectView(R.id.re_start)
    ImageView mReStart;
    @InjectView(R.id.exit)
    ImageView mExit;
    @InjectView(R.id.btn_start)
    TextView mBtnStart;
    @InjectView(R.id.user_pic)
    CircleImage mUserPic;
    @InjectView(R.id.iv_loading)
    ImageView mIvLoading;
    @InjectView(R.id.speeching)
    LinearLayout mSpeeching;
    @InjectView(R.id.current_play)
    TextView mCurrentPlay;
    @InjectView(R.id.next_play)
    TextView mNextPlay;
    @InjectView(R.id.bottom_playing)
    RelativeLayout mBottomPlaying;
    @InjectView(R.id.bottom_pause)
    RelativeLayout mBottomPause;
    @InjectView(R.id.play_progress)
    RoundProgressBar mPlayProgress;

    private AnimationDrawable loadingAnimation;
    private String articleId;
    private SpeechEvaluator evaluator;
    /**
     * Current section position; MusicPlayBroadcast advances it and SeekListener measures progress
     * against it.
     */
    int index = 0;

    private SeekListener seekReceiver;
    private MusicPlayBroadcast musicPlayReceiver;
    /**
     * Section start values, in order. Each section runs from its own entry to the next one.
     */
    ArrayList<Integer> sectionIds = new ArrayList<>();
    ArrayList<Content> contents = new ArrayList<Content>();
    /**
     * Receives the loaded ArticleDetailsT34 in msg.obj. contents is replaced every time;
     * MusicPlayBroadcast bounds index by the size of sectionIds.
     */
    private Handler handler = new Handler(new Handler.Callback() {

        @Override
        public boolean handleMessage(Message msg) {
            ArticleDetailsT34 details = (ArticleDetailsT34) msg.obj;
            // Ids from the arguments take priority; only when none are present is each content's
            // time converted with TimeStr.
            if (sectionIds == null || sectionIds.size() <= 0) {
                for (Content content : details.contents) {
                    sectionIds.add(ArticleManager.TimeStr(content.time));
                }
            }
            contents.clear();
            contents.addAll(details.contents);
            // Hands the current index to the service manager before the section starts playing.
            app.serviceManager.sPara(index);
            playSection(index);
            return true;
        }
    });

    /**
     * Clamps only this local copy of index to the range 0 to size minus 1. With sectionIds [0,
     * 5000, 12000], index 1 plays from 5000 to 12000, while index 2 plays to the value of
     * duration() and index 5 is clamped to 2.
     */
    private void playSection(int index) {
        if (index < 0) index = 0;
        if (index > sectionIds.size() - 1) index = sectionIds.size() - 1;
        int startTime = sectionIds.get(index);
        int stopTime;
        if (index == sectionIds.size() - 1) {
            stopTime = app.serviceManager.duration();
        } else {
            stopTime = sectionIds.get(index + 1);
        }
        try {
            app.serviceManager.playBySectionById(articleId, startTime, stopTime, 1);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * @param articleId 文章id
     * @param ids       分段的文章展示的开始id列表
     */
    public static SpeechGameFragment newInstance(String articleId, ArrayList<Integer> ids) {
        // Both values travel in the arguments bundle, so onCreate reads them back when the
        // fragment is recreated.
        SpeechGameFragment fragment = new SpeechGameFragment();
        Bundle args = new Bundle();
        args.putString(ARTICLE_ID_KEY, articleId);
        args.putIntegerArrayList(IDS_KEY, ids);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            articleId = getArguments().getString(ARTICLE_ID_KEY);
            ArrayList<Integer> ids = getArguments().getIntegerArrayList(IDS_KEY);
            // Without section ids nothing can be played, so getActivity() is finished and a toast is shown.
            if (ids != null && ids.size() > 0) {
                sectionIds.addAll(ids);
            } else {
                getActivity().finish();
                showToast("出现异常");
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_speech_game, container, false);
        // Must run before setListeners, which uses the injected fields.
        ButterKnife.inject(this, view);
        setListeners();
        return view;
    }

    private void setListeners() {
        mBtnStart.setOnClickListener(this);
        mRSoundProgress.setOnClickListener(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with ButterKnife.inject in onCreateView.
        ButterKnife.reset(this);
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The drawable of mIvLoading must be an AnimationDrawable for this cast to succeed.
        loadingAnimation = (AnimationDrawable) mIvLoading.getDrawable();
        loadingAnimation.start();
        evaluator = SpeechEvaluator.createEvaluator(getActivity(), null);
        // With no articleId, no details request is made and the handler never starts playback.
        if (!TextUtils.isEmpty(articleId)) {
            ArticleManager.initArticleDetails(context, articleId, handler, ArticleDetailsT34.class);
        }
    }

    @Override
    public void onClick(View v) {
        if (v == mRSoundProgress) {
            FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
            // Added to the back stack, so Back returns to this screen.
            transaction.replace(R.id.container, SpeechResultFragment.newInstance("", ""));
            transaction.addToBackStack(null);
            transaction.commit();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Fresh receivers are registered on every resume and unregistered in onPause, so
        // registrations stay paired.
        seekReceiver = new SeekListener();
        IntentFilter intentFilter = new IntentFilter("com.quaviza.media.voice.progress.broadcast");
        getActivity().registerReceiver(seekReceiver, intentFilter);

        musicPlayReceiver = new MusicPlayBroadcast();
        IntentFilter filter = new IntentFilter("com.quaviza.media.voice.broadcast");
        getActivity().registerReceiver(musicPlayReceiver,filter);
    }

    @Override
    public void onPause() {
        super.onPause();
        getActivity().unregisterReceiver(seekReceiver);
        getActivity().unregisterReceiver(musicPlayReceiver);
    }

    private class SeekListener extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                if (intent != null) {
                    // If the extras are missing, duration defaults to 1 and position to 0.
                    int duration = intent.getIntExtra("duration", 1);
                    int position = intent.getIntExtra("position", 0);
                    int max = 0;

                    // max is the length of the current section, and progress is the offset into
                    // it. With [0, 5000, 12000] and index 1, position 7000 gives max 7000 and
                    // progress 2000; at index 2 with duration 20000, max is 8000.
                    if (index != sectionIds.size() - 1) {
                        max = sectionIds.get(index + 1) - sectionIds.get(index);
                    } else {
                        max = duration - sectionIds.get(index);
                    }

                    int progress = position - sectionIds.get(index);
                    mPlayProgress.setMax(max);
                    mPlayProgress.setProgress(progress);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private class MusicPlayBroadcast extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Broadcasts about other articles are ignored.
            if (articleId.equals(intent.getStringExtra("id"))) {
                // State values other than 2 and 3 are ignored.
                int i = intent.getIntExtra("PLAY_STATE_NAME", -1);
                switch (i) {
                    case 2://播放
                        mPlayProgress.setVisibility(View.VISIBLE);
                        break;
                    case 3://结束
                        // On state 3, index advances by one but stops at the last section, so the
                        // last section plays again.
                        if (index < sectionIds.size() - 1) {
                            index++;
                        }
                        mPlayProgress.setVisibility(View.GONE);
                        playSection(index);
                        break;
                }
            }
        }
    }
}
