/*
 * Lists example words for two contrasted sounds in a grid and plays a word's audio when it is
 * tapped. onActivityCreated flattens each battle group's parallel lists into one WordsBean per
 * word and hands them to WordGroupAdapter. Item clicks pass the audio to the inherited playUrl and
 * mark the adapter's current position. onStateChanged and onCompletion keep that highlight in step
 * with playback, and hiding the fragment clears it and stops baseEvent.
 */
package com.quaviza.phonetic.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quaroria.kmedia.IPlayer;
import com.quaviza.adapter.BaseRecyclerAdapter;
import com.quaviza.phonetic.adapter.WordGroupAdapter;
import com.quaviza.phonetic.entity.PhoneticDetailEntity;
import com.velviria.R;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 单词对决界面2
 */

public class PhoneticExamDouble2Fragment extends BaseExamFragment implements BaseRecyclerAdapter.OnItemClickListener {
    TextView mPhonetic1;
    TextView mPhonetic2;
    RecyclerView mRecyclerView;

    PhoneticDetailEntity phoneticDetailEntity;

    public static PhoneticExamDouble2Fragment getInstance(PhoneticDetailEntity phoneticDetailEntity) {
        final PhoneticExamDouble2Fragment fragment = new PhoneticExamDouble2Fragment();
        fragment.phoneticDetailEntity = phoneticDetailEntity;
        return fragment;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Becoming visible does nothing here; hiding clears the highlight before stopping
        // baseEvent.
        if (!isVisibleToUser) {
            onCompletion();
            if (baseEvent != null) {
                baseEvent.stop();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public String getFirstPlayUrl() {
        // On first show with a non-empty enter_contrast, returns it once and clears isFirstShow;
        // otherwise the base implementation decides.
        if (isFirstShow && !TextUtils.isEmpty(phoneticDetailEntity.enter_contrast)) {
            isFirstShow = false;
            return phoneticDetailEntity.enter_contrast;
        } else {
            return super.getFirstPlayUrl();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_phonetic_exam_double_2, container, false);
        mPhonetic1 = view.findViewById(R.id.phonetic1);
        mPhonetic2 = view.findViewById(R.id.phonetic2);
        mRecyclerView = view.findViewById(R.id.recycler_view);
        bindNextButton(view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // With no battleInfo nothing is populated and wordGroupAdapter stays null, which is why
        // onStateChanged and onCompletion check for null.
        if (phoneticDetailEntity.battleInfo != null) {
            if (phoneticDetailEntity.titles != null && phoneticDetailEntity.titles.size() >= 2) {

                mPhonetic1.setText(MessageFormat.format("[{0}]", phoneticDetailEntity.titles.get(0)));
                mPhonetic2.setText(MessageFormat.format("[{0}]", phoneticDetailEntity.titles.get(1)));
            }
            List<PhoneticDetailEntity.WordsBean> wordsBeans = new ArrayList<>();
            for (PhoneticDetailEntity.BattleInfoBean battleInfoBean : phoneticDetailEntity.battleInfo) {
                // Groups with a null or empty word list add nothing.
                if (battleInfoBean.word == null || battleInfoBean.word.size() <= 0) {
                    continue;
                }
                // The word list sets the count; the other lists are read only where they are long
                // enough. E.g. three words with two soundmarks leave the third bean's soundmark
                // unset.
                for (int i = 0; i < battleInfoBean.word.size(); i++) {
                    PhoneticDetailEntity.WordsBean wordsBean = new PhoneticDetailEntity.WordsBean();
                    wordsBean.word = battleInfoBean.word.get(i);
                    if (battleInfoBean.abstractX != null && i < battleInfoBean.abstractX.size()) {
                        wordsBean.abstractX = battleInfoBean.abstractX.get(i);
                    }
                    if (battleInfoBean.soundmark != null && i < battleInfoBean.soundmark.size()) {
                        wordsBean.soundmark = battleInfoBean.soundmark.get(i);
                    }
                    if (battleInfoBean.wordMp3 != null && i < battleInfoBean.wordMp3.size()) {
                        wordsBean.wordMp3 = battleInfoBean.wordMp3.get(i);
                    }
                    wordsBeans.add(wordsBean);
                }
            }
            wordGroupAdapter = new WordGroupAdapter();
            wordGroupAdapter.bindData(true, wordsBeans);
            wordGroupAdapter.setOnItemClickListener(this);
            mRecyclerView.setAdapter(wordGroupAdapter);
            RecyclerView.LayoutManager layoutManager = mRecyclerView.getLayoutManager();
            // Applied only when the layout's manager is a GridLayoutManager: view type 1 spans two
            // columns and every other type spans one.
            if (layoutManager instanceof GridLayoutManager) {
                ((GridLayoutManager) layoutManager).setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                    @Override
                    public int getSpanSize(int position) {
                        if (wordGroupAdapter.getItemViewType(position) == 1) {
                            return 2;
                        }
                        return 1;
                    }
                });
            }
        }
    }

    private WordGroupAdapter wordGroupAdapter;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onItemClick(BaseRecyclerAdapter adapter, BaseRecyclerAdapter.ViewHolder holder, View view, int position) {
        // Items without a word are ignored; otherwise playback starts and that position is marked
        // as playing.
        PhoneticDetailEntity.WordsBean item = wordGroupAdapter.getItem(position);
        if (item.word == null) {
            return;
        }
        playUrl(item.wordMp3);
        wordGroupAdapter.setCurrentPlayPosition(position);
    }

    @Override
    public void onStateChanged(int playbackState, boolean playWhenReady) {
        // 3: ready state
        if (playbackState == IPlayer.STATE_READY && wordGroupAdapter != null) {
            if (playWhenReady) {
                wordGroupAdapter.setCurrentPlayPosition(wordGroupAdapter.currentPlayPosition);
            } else {
                wordGroupAdapter.setCurrentPlayPosition(-1);
            }
        }
    }

    @Override
    public void onCompletion() {
        // Clears the highlight when playback ends or when called on hide.
        if (wordGroupAdapter != null) {
            wordGroupAdapter.setCurrentPlayPosition(-1);
        }
    }
}
