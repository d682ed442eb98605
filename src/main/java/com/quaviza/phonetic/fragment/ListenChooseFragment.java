/*
 * Listening multiple-choice page. It first plays an optional entry clip, then either a single
 * question clip (type 13) or each option's clip in turn, highlighting the option being played. It
 * grades a tap against the first letter of the answer. The SoundExamEntity holds the state:
 * onItemClick writes userSelect and point, updateAnswer derives the locked or open UI from them,
 * and replay resets them. A correct answer moves to the next page after a delay through the
 * handler. A wrong answer shows the error layout.
 */
package com.quaviza.phonetic.fragment;

import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quaroria.kmedia.IPlayer;
import com.quaroria.kmedia.Player;
import com.quaviza.BaseApplication;
import com.quaviza.adapter.BaseRecyclerAdapter;
import com.quaviza.phonetic.adapter.SoundChooseAdapter;
import com.quaviza.phonetic.entity.PhoneticExamDbManager;
import com.quaviza.phonetic.entity.SoundExamEntity;
import com.velviria.R;
import com.evbedor.lib.widget.AnimationImageView;

/**
 * 听音选择题
 */
public class ListenChooseFragment extends BaseExamFragment implements BaseRecyclerAdapter.OnItemClickListener {


    TextView mExamDesc;
    AnimationImageView mIvPlay;
    RecyclerView mRecyclerView;
    View mNextBtn;
    View mErrorLayout;

    private SoundChooseAdapter soundChooseAdapter;
    /**
     * Set by the replay button; when the page is later hidden, the new answer is saved and the
     * flag is cleared.
     */
    private boolean isReplied;
    /**
     * Holds FIRST_PLAY_ID while the entry clip plays, otherwise 0.
     */
    int playId = 0;

    public static ListenChooseFragment getInstance(SoundExamEntity soundExamEntity) {
        ListenChooseFragment fragment = new ListenChooseFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("soundExamEntity", soundExamEntity);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (!isVisibleToUser) {
            // Only after a replay: when leaving the page, the re-answered choice is stored through
            // setFirstUserChoose.
            if (isReplied) {
                setFirstUserChoose();
                isReplied = false;
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_listen_choose, container, false);
        mExamDesc = (TextView) view.findViewById(R.id.exam_desc);
        mIvPlay = (AnimationImageView) view.findViewById(R.id.iv_play);
        mRecyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        mNextBtn = view.findViewById(R.id.next_btn);
        mErrorLayout = view.findViewById(R.id.error_layout);

        mIvPlay.setOnClickListener(this::onViewClicked);
        view.findViewById(R.id.replay).setOnClickListener(this::onViewClicked);
        view.findViewById(R.id.next_btn1).setOnClickListener(this::onViewClicked);

        // Also wires next_btn to onViewClicked(), which is overridden here to cancel any pending
        // auto-advance.
        bindNextButton(view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mExamDesc.setText(soundExamEntity.questionDesc);

        // Creating the adapter is idempotent, because getFirstPlayUrl may already have built it
        // when the page was visible in onCreate.
        initAdapter();
        mRecyclerView.setAdapter(soundChooseAdapter);
        // Restores the UI from any answer already stored on the entity.
        updateAnswer();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.next_btn1:
                onViewClicked();
                break;
            case R.id.replay:
                reExamTest();
                break;
            case R.id.iv_play:
                // Type 13 has one question clip; other types start the option sequence at option
                // 0, and onCompletion continues it.
                if (soundExamEntity.type == 13) {
                    playUrl(soundExamEntity.voiceUrl);
                } else {
                    playUrl(soundExamEntity.optionVoice.get(0));
                    soundChooseAdapter.setCurrentPlayPosition(0);//点击播放还是生效
                }
                break;
        }
    }


    @Override
    public String getFirstPlayUrl() {
        if (soundExamEntity != null) {
            // The entry clip plays only once per instance; setting playId lets onCompletion follow
            // it with the question audio.
            if (isFirstShow && !TextUtils.isEmpty(soundExamEntity.enter_mp3)) {
                playId = FIRST_PLAY_ID;
                isFirstShow = false;
                return soundExamEntity.enter_mp3;
            } else if (soundExamEntity.type == 13) {
                return soundExamEntity.voiceUrl;
            } else {
                // This can run from onCreate, before onActivityCreated, so the adapter is created
                // here on demand.
                initAdapter();
                soundChooseAdapter.setCurrentPlayPosition(0);
                return soundExamEntity.optionVoice.get(0);
            }
        }
        return null;
    }

    private void initAdapter() {
        if (soundChooseAdapter == null) {
            soundChooseAdapter = new SoundChooseAdapter(soundExamEntity.answer);
            soundChooseAdapter.bindData(true, soundExamEntity.option);
        }
    }

    @Override
    public void onStateChanged(int state, boolean playWhenReady) {
        if (state == IPlayer.STATE_READY) {
            if (playWhenReady) {
                mIvPlay.start();
            } else {
                mIvPlay.stop();
            }
        }
    }

    @Override
    public void onCompletion() {
        // Entry clip finished: isFirstShow is now false, so getFirstPlayUrl returns the question
        // audio instead.
        if (FIRST_PLAY_ID == playId) {
            playId = 0;
            playUrl(getFirstPlayUrl());
            return;
        }
        if (soundExamEntity.type == 13)
            mIvPlay.stop();
        else {
            // Steps through the options. When getCount() is 4, finishing positions 0, 1 and 2
            // plays the next one; finishing position 3 stops the animation and clears the
            // highlight with -1.
            if (soundChooseAdapter.currentPlayPosition < soundChooseAdapter.getCount() - 1) {
                playUrl(soundExamEntity.optionVoice.get(soundChooseAdapter.currentPlayPosition + 1));
                soundChooseAdapter.setCurrentPlayPosition(soundChooseAdapter.currentPlayPosition + 1);
            } else {
                mIvPlay.stop();
                soundChooseAdapter.setCurrentPlayPosition(-1);
            }
        }
    }

    @Override
    public void stopAllAnimation() {
        if (mIvPlay != null) {
            mIvPlay.stop();
            soundChooseAdapter.setCurrentPlayPosition(-1);
        }
    }

    private void updateAnswer() {
        if (soundExamEntity != null) {
            // -1 means unanswered: the options accept taps and both result areas are hidden. A
            // valid index locks the list by removing the listener, then shows next for a point of
            // 100 or the error layout otherwise. Any other value leaves the UI unchanged.
            if (soundExamEntity.userSelect == -1) {
                soundChooseAdapter.setCurrentSelectPosition(-1);
                soundChooseAdapter.setOnItemClickListener(this);
                mNextBtn.setVisibility(View.INVISIBLE);
                mErrorLayout.setVisibility(View.GONE);
            } else if (soundExamEntity.userSelect >= 0 && soundExamEntity.userSelect < soundExamEntity.option.size()) {
                if (soundExamEntity.point == 100) {
                    mErrorLayout.setVisibility(View.GONE);
                    mNextBtn.setVisibility(View.VISIBLE);
                } else {
                    mErrorLayout.setVisibility(View.VISIBLE);
                    mNextBtn.setVisibility(View.GONE);
                }
                soundChooseAdapter.setCurrentSelectPosition(soundExamEntity.userSelect);
                soundChooseAdapter.setOnItemClickListener(null);
            }
        }
    }

    @Override
    public void onItemClick(BaseRecyclerAdapter adapter, BaseRecyclerAdapter.ViewHolder holder, View view, int position) {
        soundExamEntity.userSelect = position;

        // Answer letters map to positions by character code: 'A' is 65, so position 0 matches "A"
        // and position 2 matches "C". Only the first character of answer is compared.
        if (soundExamEntity.answer.charAt(0) == position + 65) {
            soundExamEntity.point = 100;
        } else {
            soundExamEntity.point = 0;
        }

        updateAnswer();
        play(soundExamEntity.point);

        // Only the first attempt is saved here; after a replay, replyCount is above 0 and the save
        // happens in setFirstUserChoose.
        if (soundExamEntity.replyCount == 0) {
            PhoneticExamDbManager.getInstance().saveSyncTestEntity(soundExamEntity);
        }
        // A correct answer advances automatically after 1000 ms through message 200, unless next
        // is pressed first.
        if (soundExamEntity.point == 100) {
            Message message = handler.obtainMessage();
            message.what = 200;
            handler.sendMessageDelayed(message, 1000);
        }
    }

    /**
     * Uses the looper of the thread that constructs the fragment; message 200 takes the same path
     * as the next button.
     */
    private Handler handler = new Handler(msg -> {
        if (msg.what == 200) {
            onViewClicked();
            return true;
        }
        return false;
    });

    private void removeMessage() {
        handler.removeMessages(200);
    }

    @Override
    public void onViewClicked() {
        // Drops any queued auto-advance so that one answer cannot advance twice.
        removeMessage();
        super.onViewClicked();
    }

    public void play(int point) {
        try {
            // Right or wrong feedback sound from the app assets, played on the shared default
            // player after stopping its current sound; any exception is only printed.
            String url = point == 100 ? "file:///android_asset/score/exam_right.mp3"
                    : "file:///android_asset/score/exam_error.mp3";
            Player defaultPlayer = BaseApplication.getInstance().playerAssistDialog.getDefaultPlayer();
            if (defaultPlayer.isPlaying()) {//结束播放
                defaultPlayer.stop();
            }
            defaultPlayer.play(Uri.parse(url));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Marks the page as replied so the new answer is saved on leaving, then resets it.
     */
    public final void reExamTest() {
        isReplied = true;
        replyExamTest();
    }

    public void replyExamTest() {
        // Raising replyCount above 0 stops onItemClick from saving directly. The choice and score
        // are cleared, and the question audio plays again because the entry clip has already been
        // used.
        soundExamEntity.replyCount += 1;
        soundExamEntity.userSelect = -1;
        soundExamEntity.point = 0;
        updateAnswer();
        playUrl(getFirstPlayUrl());
    }

    protected void setFirstUserChoose() {
        // Called from setUserVisibleHint, which can fire while the fragment is detached; in that
        // case nothing is saved.
        if (getActivity() == null) {
            return;
        }
        PhoneticExamDbManager.getInstance().updateSyncTest(soundExamEntity);
        updateAnswer();
    }
}
