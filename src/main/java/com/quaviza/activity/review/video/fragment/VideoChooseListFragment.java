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

import com.quaviza.activity.review.video.adapter.ExamReviewAdapter;
import com.quaviza.activity.video.entity.ExamInfoEntity;
import com.quaviza.adapter.BaseRecyclerAdapter;

import java.util.ArrayList;

/**
 * Review page of a video's choice questions: each question with the options, the right answer and the
 * user's choice; "解析" opens or closes the analysis. A tap on a question is passed to the hosting activity
 * (when it listens), which plays the part of the video the question is about.
 */
public class VideoChooseListFragment extends Fragment {

    private static final String KEY_LIST = "examInfoEntities";

    public static VideoChooseListFragment newInstance(ArrayList<ExamInfoEntity> examInfoEntities) {
        VideoChooseListFragment fragment = new VideoChooseListFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList(KEY_LIST, examInfoEntities);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        RecyclerView recyclerView = new RecyclerView(inflater.getContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        ExamReviewAdapter adapter = new ExamReviewAdapter();
        recyclerView.setAdapter(adapter);
        ArrayList<ExamInfoEntity> list = getArguments() == null ? null : getArguments().getParcelableArrayList(KEY_LIST);
        adapter.bindData(true, list);
        if (getActivity() instanceof BaseRecyclerAdapter.OnItemClickListener) {
            adapter.setOnItemClickListener((BaseRecyclerAdapter.OnItemClickListener) getActivity());
        }
        adapter.setOnItemChildClickListener((a, holder, view, position) -> {
            ExamInfoEntity entity = adapter.getItem(position);
            if (entity == null) return;
            entity.isShowAnalyze = !entity.isShowAnalyze;
            // A single payload rebinds only the analysis toggle and the highlight.
            adapter.notifyItemChanged(position, "analyze");
        });
        return recyclerView;
    }
}
