/*
 * Shows a list of dictation sentences in a RecyclerView built in code, with no layout file.
 * newInstance stores the list in the fragment's arguments, onCreateView reads it back for the
 * adapter, and row taps reach the host activity only if it implements the adapter's click
 * listener.
 */
package com.quaviza.activity.review.video.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quaviza.activity.review.video.adapter.DictationReviewAdapter;
import com.quaviza.activity.video.entity.SentenceInfoEntity;
import com.quaviza.adapter.BaseRecyclerAdapter;

import java.util.ArrayList;

/**
 * Review page of a video's dictation: every sentence with its blanks underlined and its translation. A tap
 * on a sentence is passed to the hosting activity (when it listens), which plays that sentence.
 */
public class DictationListFragment extends Fragment {

    /**
     * newInstance and onCreateView must use this same key, or the list reads back as null.
     */
    private static final String KEY_LIST = "sentenceInfoEntities";

    /**
     * The list goes through arguments rather than a constructor because the framework restores
     * arguments when it recreates the fragment.
     */
    public static DictationListFragment newInstance(ArrayList<SentenceInfoEntity> sentenceInfoEntities) {
        DictationListFragment fragment = new DictationListFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList(KEY_LIST, sentenceInfoEntities);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        RecyclerView recyclerView = new RecyclerView(inflater.getContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        DictationReviewAdapter adapter = new DictationReviewAdapter();
        recyclerView.setAdapter(adapter);
        // Missing arguments give a null list, which is still passed to bindData.
        ArrayList<SentenceInfoEntity> list = getArguments() == null ? null : getArguments().getParcelableArrayList(KEY_LIST);
        adapter.bindData(true, list);
        // The instanceof check keeps the cast from throwing when the host does not implement the
        // listener.
        if (getActivity() instanceof BaseRecyclerAdapter.OnItemClickListener) {
            adapter.setOnItemClickListener((BaseRecyclerAdapter.OnItemClickListener) getActivity());
        }
        return recyclerView;
    }
}
