/*
 * Lists example words grouped by sound in a grid and plays a word's audio when it is tapped.
 * onActivityCreated flattens the groups into one list, putting a header item before each group's
 * words, and lets items of adapter view type 1 take two grid spans. The adapter's current play
 * position marks the playing word; playback state changes and completion clear or reapply it.
 */
package com.quaviza.phonetic.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quaroria.kmedia.IPlayer;
import com.quaviza.adapter.BaseRecyclerAdapter;
import com.quaviza.phonetic.adapter.WordGroupAdapter;
import com.quaviza.phonetic.entity.PhoneticDetailEntity;
import com.velviria.R;

import java.util.ArrayList;

public class PhoneticExam4Fragment extends BaseExamFragment implements BaseRecyclerAdapter.OnItemClickListener {
    RecyclerView mRecyclerView;
    PhoneticDetailEntity phoneticDetailEntity;
    private WordGroupAdapter wordGroupAdapter;

    public static PhoneticExam4Fragment getInstance(PhoneticDetailEntity phoneticDetailEntity) {
        PhoneticExam4Fragment fragment = new PhoneticExam4Fragment();
        fragment.phoneticDetailEntity = phoneticDetailEntity;
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_phone_exam_4, container, false);
        mRecyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        bindNextButton(view);
        return view;
    }

    @Override
    public String getFirstPlayUrl() {
        // The enter_often intro is returned only on the first show; later calls use the base URL.
        if (isFirstShow && !TextUtils.isEmpty(phoneticDetailEntity.enter_often)) {
            isFirstShow = false;
            return phoneticDetailEntity.enter_often;
        }
        return super.getFirstPlayUrl();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (phoneticDetailEntity.groupInfo != null) {
            ArrayList<PhoneticDetailEntity.WordsBean> list = new ArrayList<>();
            // Flattens groups into one list, for example groups A: w1, w2 and B: w3 become header
            // A, w1, w2, header B, w3 at positions 0 to 4.
            for (PhoneticDetailEntity.GroupInfoBean groupInfoBean : phoneticDetailEntity.groupInfo) {
                // group header item: carries only the soundmark, no word
                PhoneticDetailEntity.WordsBean wordsBean = new PhoneticDetailEntity.WordsBean();
                wordsBean.soundmark = groupInfoBean.group;
                list.add(wordsBean);
                list.addAll(groupInfoBean.words);
            }
            wordGroupAdapter = new WordGroupAdapter();
            wordGroupAdapter.bindData(true, list);
            wordGroupAdapter.setOnItemClickListener(this);
            mRecyclerView.setAdapter(wordGroupAdapter);
            RecyclerView.LayoutManager layoutManager = mRecyclerView.getLayoutManager();
            // The span lookup is set only when the layout manager is a GridLayoutManager.
            if (layoutManager instanceof GridLayoutManager) {
                ((GridLayoutManager) layoutManager).setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                    @Override
                    public int getSpanSize(int position) {
                        // Items whose adapter view type is 1 take two spans and all others take
                        // one.
                        if (wordGroupAdapter.getItemViewType(position) == 1) {
                            return 2;
                        }
                        return 1;
                    }
                });
            }
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }


    @Override
    public void onItemClick(BaseRecyclerAdapter adapter, BaseRecyclerAdapter.ViewHolder holder, View view, int position) {
        PhoneticDetailEntity.WordsBean wordsBean = wordGroupAdapter.getItem(position);
        // Items without a word, such as the group headers built above, are ignored.
        if (wordsBean.word == null) return;
        playUrl(wordsBean.wordMp3);
        // Marks the tapped word as the one playing.
        wordGroupAdapter.setCurrentPlayPosition(position);
    }


    @Override
    public void onStateChanged(int playbackState, boolean playWhenReady) {
        if (playbackState == IPlayer.STATE_READY && wordGroupAdapter != null) {
            if (playWhenReady) {
                // Ready and playing reapplies the stored position so the highlight shows; a pause
                // clears it with -1.
                wordGroupAdapter.setCurrentPlayPosition(wordGroupAdapter.currentPlayPosition);
            } else {
                wordGroupAdapter.setCurrentPlayPosition(-1);
            }
        }
    }

    @Override
    public void onCompletion() {
        // The adapter is null before onActivityCreated builds it or when groupInfo is null.
        if (wordGroupAdapter == null) return;
        wordGroupAdapter.setCurrentPlayPosition(-1);
    }
}
